/*
 * Keeps one static list of activities in the order they were added, so its last element is the
 * newest. Lookups walk the list from the end so the newest match of a class wins, and both finish
 * methods iterate over a copy while they finish and unregister activities.
 */
package com.ys.module.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的 Activity 栈：创建时 addActivity，销毁时 removeActivity，栈顶为最后打开的。
 */
public class ActivityCollectorUtils {

    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollectorUtils() {
    }

    public static void addActivity(Activity activity) {
        // Adding an activity that is already listed keeps its old position; it is not moved to the
        // top.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 栈顶（最后打开）的 Activity，栈空时为 null
     */
    public static Activity getLastActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 栈中该类的 Activity（最近打开的那个），没有时为 null
     */
    public static Activity getActivity(Class<?> cls) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            // Class comparison is exact, so a subclass of cls does not match.
            if (activities.get(i).getClass() == cls) {
                return activities.get(i);
            }
        }
        return null;
    }

    /**
     * 栈中是否有该类的 Activity（按类精确比较）
     */
    public static boolean isActivityExist(Class<?> cls) {
        return getActivity(cls) != null;
    }

    /**
     * 关闭除 cls 以外的所有 Activity
     */
    public static void finishOther(Class<?> cls) {
        // Iterates a copy, so removing from the list inside the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() != cls) {
                activities.remove(activity);
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭所有 Activity
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}

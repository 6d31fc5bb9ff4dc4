/*
 * Eagerly created singleton that keeps a set of TargetListener callbacks. On notify it hands the
 * given target string, unchanged and null included, to each of them.
 */
package com.lanremex.mefit.observerModule;

import java.util.HashSet;

public class TargetHelper {



    private static final TargetHelper ourInstance = new TargetHelper();

    public static TargetHelper getInstance() {
        return ourInstance;
    }

    private HashSet<TargetListener> targetListeners = new HashSet<>();

    private TargetHelper() {
    }

    /**
     * 注册监听
     */
    public void registerListener(TargetListener targetListener) {
        // A listener equal to one already registered is not added again, so each listener gets one
        // call per notify.
        if (!targetListeners.contains(targetListener)) {
            targetListeners.add(targetListener);
        }
    }

    /**
     * 解除注册
     */
    public void unRegisterListener(TargetListener targetListener) {
        if (targetListeners.contains(targetListener)) {
            targetListeners.remove(targetListener);
        }
    }

    /**
     * 通知
     */
    public void notify(String target) {
        for (TargetListener targetListener : targetListeners) {
            targetListener.onCurrentTarget(target);
        }
    }

    /*
     * 当前目标的回调接口
     * */
    public interface TargetListener {
        void onCurrentTarget(String target);
    }

}

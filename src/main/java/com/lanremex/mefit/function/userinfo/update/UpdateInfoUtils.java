/*
 * Keeps one lazily created shared instance holding registered listeners, and updateUserInfo calls
 * update on each listener currently registered.
 */
package com.lanremex.mefit.function.userinfo.update;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 更新用户信息工具类
 *
 */
public class UpdateInfoUtils {
    private Set<UserListener> infoSet;
    private static UpdateInfoUtils utils;

    private UpdateInfoUtils() {
        // A copy-on-write set ignores duplicate adds and lets listeners remove themselves during
        // updateUserInfo without breaking the loop.
        infoSet = new CopyOnWriteArraySet<>();
    }

    /**
     * Synchronized so that simultaneous first calls create only one instance.
     */
    public static synchronized UpdateInfoUtils init() {
        if (utils == null) {
            utils = new UpdateInfoUtils();
        }
        return utils;
    }


    public void addListener(UserListener listener) {
        this.infoSet.add(listener);
    }

    public void removeListener(UserListener listener) {
        this.infoSet.remove(listener);
    }

    public void updateUserInfo() {
        if (infoSet != null) {
            for (UserListener listener : infoSet) {
                listener.update();
            }
        }

    }


}

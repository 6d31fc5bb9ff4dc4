/*
 * Callback that UpdateInfoUtils.updateUserInfo invokes on each registered listener.
 */
package com.lanremex.mefit.function.userinfo.update;

/**
 * UpdateInfoUtils观察者
 *
 */
public interface UserListener {
    void update();
}

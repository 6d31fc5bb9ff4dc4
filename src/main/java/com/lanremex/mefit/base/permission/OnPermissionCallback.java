package com.lanremex.mefit.base.permission;

import java.util.List;

/**
 * PermissionsMG 申请权限的结果
 */
public interface OnPermissionCallback {

    /**
     * 有权限被授予
     *
     * @param granted 已授予的权限
     * @param all     申请的权限是否全部授予
     */
    void hasPermission(List<String> granted, boolean all);

    /**
     * 有权限被拒绝
     *
     * @param denied 被拒绝的权限
     * @param never  是否有权限被永久拒绝（只能去设置页打开）
     */
    void noPermission(List<String> denied, boolean never);
}

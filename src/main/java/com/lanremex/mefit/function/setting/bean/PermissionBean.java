/*
 * Immutable row for the permission list: title, description, permission name and the grant state
 * at build time; with no setters, a new bean is needed after a permission result.
 */
package com.lanremex.mefit.function.setting.bean;

/**
 * 权限中心列表项：名称、用途说明、权限名、是否已授予
 */
public class PermissionBean {

    private String title;
    private String des;
    private String permission;
    private boolean granted;

    public PermissionBean(String title, String des, String permission, boolean granted) {
        this.title = title;
        this.des = des;
        this.permission = permission;
        this.granted = granted;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getPermission() {
        return permission;
    }

    public boolean isGranted() {
        return granted;
    }
}

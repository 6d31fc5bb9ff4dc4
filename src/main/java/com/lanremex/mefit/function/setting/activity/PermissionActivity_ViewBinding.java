/*
 * Looks up the title bar and the permission RecyclerView under a root view and stores them in
 * PermissionActivity's fields. unbind sets both back to null, and no click listeners are attached
 * here.
 */
package com.lanremex.mefit.function.setting.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class PermissionActivity_ViewBinding implements Unbinder {
    private PermissionActivity target;

    public PermissionActivity_ViewBinding(PermissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is missing or the view is of
     * another type, so the layout must keep both ids.
     */
    public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.permissionRecyclerview = Utils.findRequiredViewAsType(source, R.id.permission_recyclerview, "field 'permissionRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PermissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.permissionRecyclerview = null;
    }
}

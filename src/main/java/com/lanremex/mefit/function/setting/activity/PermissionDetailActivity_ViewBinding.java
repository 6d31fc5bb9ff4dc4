/*
 * Binds a PermissionDetailActivity. The constructor fills four view fields (a title bar, an image
 * and two text views) from a root view. It attaches one shared handler, the activity's onClick, to
 * both the go-setting layout and the read-privacy text, so any difference in handling has to come
 * from the view argument. unbind reverses the work in the same grouping.
 */
package com.lanremex.mefit.function.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class PermissionDetailActivity_ViewBinding implements Unbinder {
    private PermissionDetailActivity target;

    /**
     * Kept only so unbind can detach the listeners; the activity receives no reference to these
     * two views.
     */
    private View goSettingView;
    private View readPrivacyView;

    public PermissionDetailActivity_ViewBinding(PermissionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public PermissionDetailActivity_ViewBinding(final PermissionDetailActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.permissionImg = Utils.findRequiredViewAsType(source, R.id.permission_detail_img, "field 'permissionImg'", ImageView.class);
        target.reasonTitleTv = Utils.findRequiredViewAsType(source, R.id.permission_detail_reason_title_tv, "field 'reasonTitleTv'", TextView.class);
        target.reasonDesTv = Utils.findRequiredViewAsType(source, R.id.permission_detail_reason_des_tv, "field 'reasonDesTv'", TextView.class);
        goSettingView = Utils.findRequiredView(source, R.id.permission_detail_go_setting_ll, "method 'onClick'");
        goSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        readPrivacyView = Utils.findRequiredView(source, R.id.permission_detail_read_privacy_tv, "method 'onClick'");
        readPrivacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views means a repeated unbind throws at the check above
        // instead of running on half-cleared state.
        this.target = null;

        target.titleBar = null;
        target.permissionImg = null;
        target.reasonTitleTv = null;
        target.reasonDesTv = null;

        // Removing each listener drops its captured reference to the activity, so a view that
        // outlives the activity does not keep it reachable.
        goSettingView.setOnClickListener(null);
        goSettingView = null;
        readPrivacyView.setOnClickListener(null);
        readPrivacyView = null;
    }
}

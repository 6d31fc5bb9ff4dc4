/*
 * Connects SettingActivity to its layout. Three views are stored in the activity's fields, and
 * four rows (version, privacy, feedback, cancel account) all forward clicks to the activity's
 * single click method. Because one method gets every click, the activity can only tell the rows
 * apart by the view it is given. The row views are kept here only so unbind can remove their
 * listeners; unbind also nulls the three activity fields and may be called once.
 */
package com.lanremex.mefit.function.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Each row view is held so its listener can be cleared in unbind; the activity never sees
     * these references.
     */
    private View versionView;
    private View privacyView;
    private View feedbackView;
    private View cancelAccountView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order and the first missing or mistyped id throws, leaving later fields
     * unset, so the layout must contain every id used here.
     */
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.tv_vesion_name = Utils.findRequiredViewAsType(source, R.id.tv_vesion_name, "field 'tv_vesion_name'", TextView.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
        versionView = Utils.findRequiredView(source, R.id.rl_vesion, "method 'click'");
        versionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        privacyView = Utils.findRequiredView(source, R.id.setting_privacy_rl, "method 'click'");
        privacyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.setting_feedback_rl, "method 'click'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        cancelAccountView = Utils.findRequiredView(source, R.id.setting_cancel_account_rl, "method 'click'");
        cancelAccountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies to a local so the fields can still be cleared after this.target is set to null,
        // which makes a repeated call fail at the next check.
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.tv_vesion_name = null;
        target.tvRegister = null;

        versionView.setOnClickListener(null);
        versionView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        cancelAccountView.setOnClickListener(null);
        cancelAccountView = null;
    }
}

/*
 * Looks up the views RegisterActivity needs from a root view and stores each one in a field of the
 * activity. It routes taps on the confirm button, the go-login text and the account-delete image
 * to the activity's single onClick. Every lookup is required, so construction fails unless the
 * layout already holds all of these views. unbind reverses the work exactly once: it drops the
 * activity reference, nulls the activity's fourteen view fields and detaches the three listeners.
 */
package com.lanremex.mefit.function.login.activity;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The three clickable views are held here so unbind can reach them again; the go-login and
     * delete views have no activity field at all.
     */
    private android.view.View view7f0905b1;
    private android.view.View view7f0902b9;
    private android.view.View view7f0905af;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so setContentView must already have run, or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, android.view.View source) {
        this.target = target;
        // Each ButterKnife required lookup throws IllegalStateException naming the quoted field if
        // the ID is absent or the view has another type. A layout change therefore fails here
        // rather than as a later null in the activity.
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.accountEt = Utils.findRequiredViewAsType(source, R.id.register_account_et, "field 'accountEt'", EditText.class);
        target.pwdEt = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'pwdEt'", EditText.class);
        target.confirmPwdEt = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_et, "field 'confirmPwdEt'", EditText.class);
        target.pwdVisibleCb = Utils.findRequiredViewAsType(source, R.id.register_pwd_visible_cb, "field 'pwdVisibleCb'", CheckBox.class);
        target.pwdConfirmVisibleCb = Utils.findRequiredViewAsType(source, R.id.register_pwd_confirm_visible_cb, "field 'pwdConfirmVisibleCb'", CheckBox.class);
        target.pwdLl = Utils.findRequiredViewAsType(source, R.id.register_pwd_rl, "field 'pwdLl'", LinearLayout.class);
        target.confirmPwdLl = Utils.findRequiredViewAsType(source, R.id.register_confirm_pwd_rl, "field 'confirmPwdLl'", LinearLayout.class);
        // The view is fetched untyped first and then cast, because the same reference serves the
        // Button field, the listener and unbind.
        view7f0905b1 = Utils.findRequiredView(source, R.id.register_confirm_btn, "field 'confirmBtn' and method 'onClick'");
        target.confirmBtn = Utils.castView(view7f0905b1, R.id.register_confirm_btn, "field 'confirmBtn'", Button.class);
        // DebouncingOnClickListener drops further clicks until the main thread runs its queued
        // re-enable, so a rapid double tap on confirm reaches onClick once.
        view7f0905b1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // All three listeners pass only the tapped view to the same onClick, so that
                // method has nothing else to tell them apart by.
                target.onClick(p0);
            }
        });
        target.login_or_register_ll = Utils.findRequiredViewAsType(source, R.id.login_or_register_ll, "field 'login_or_register_ll'", LinearLayout.class);
        target.privacy_user_rl = Utils.findRequiredViewAsType(source, R.id.privacy_user_rl, "field 'privacy_user_rl'", LinearLayout.class);
        target.userPrivacyTv = Utils.findRequiredViewAsType(source, R.id.user_privacy_tv, "field 'userPrivacyTv'", TextView.class);
        target.privacy_user_cb = Utils.findRequiredViewAsType(source, R.id.privacy_user_cb, "field 'privacy_user_cb'", CheckBox.class);
        view7f0902b9 = Utils.findRequiredView(source, R.id.go_login_tv, "method 'onClick'");
        view7f0902b9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f0905af = Utils.findRequiredView(source, R.id.register_account_delete_img, "method 'onClick'");
        view7f0905af.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.lanremex.mefit.function.login.activity.RegisterActivity target = this.target;
        // Clearing target first makes a second unbind call fail here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;
        target.accountEt = null;
        target.pwdEt = null;
        target.confirmPwdEt = null;
        target.pwdVisibleCb = null;
        target.pwdConfirmVisibleCb = null;
        target.pwdLl = null;
        target.confirmPwdLl = null;
        target.confirmBtn = null;
        target.login_or_register_ll = null;
        target.privacy_user_rl = null;
        target.userPrivacyTv = null;
        target.privacy_user_cb = null;

        // Each anonymous listener captures the activity, so removing it breaks the view's path
        // back to the activity after unbind.
        view7f0905b1.setOnClickListener(null);
        view7f0905b1 = null;
        view7f0902b9.setOnClickListener(null);
        view7f0902b9 = null;
        view7f0905af.setOnClickListener(null);
        view7f0905af = null;
    }
}

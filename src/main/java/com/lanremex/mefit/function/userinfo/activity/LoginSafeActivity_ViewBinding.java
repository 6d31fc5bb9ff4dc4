/*
 * Connects LoginSafeActivity to its layout through ButterKnife. The constructor binds the title
 * container and the title bar into the activity. It then attaches debounced listeners to two rows,
 * both of which call the activity's onClick(View). unbind() reverses all of this once and throws
 * if it is called again.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class LoginSafeActivity_ViewBinding implements Unbinder {
    private LoginSafeActivity target;

    private View changePwdRlView;
    private View bindRlView;

    /**
     * Looks views up under the window decor view, so setContentView must already have run.
     */
    public LoginSafeActivity_ViewBinding(LoginSafeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginSafeActivity_ViewBinding(final LoginSafeActivity target, View source) {
        this.target = target;

        View view;
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.login_safe_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);

        view = Utils.findRequiredView(source, R.id.login_safe_change_pwd_rl, "method 'onClick'");
        changePwdRlView = view;
        // Both rows share onClick, which gets the tapped row and must branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_safe_bind_rl, "method 'onClick'");
        bindRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginSafeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the views are cleared makes a second unbind() fail at the check
        // above.
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;

        changePwdRlView.setOnClickListener(null);
        changePwdRlView = null;
        bindRlView.setOnClickListener(null);
        bindRlView = null;
    }
}

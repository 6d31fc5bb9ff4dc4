/*
 * Connects AccountActivity to its layout through ButterKnife. The constructor looks up five
 * display views by id and stores them straight into the activity's fields. It then attaches a
 * debounced click listener to four rows, and all four forward to the activity's single click(View)
 * method. Each clickable row is also kept in a field here, so unbind() can later detach its
 * listener and drop every reference. unbind() may run only once; a second call throws.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

import me.panpf.sketch.SketchImageView;

public class AccountActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), and that null is how a repeated unbind() is detected.
     */
    private AccountActivity target;

    private View headRlView;
    private View userInfoRlView;
    private View loginSafeRlView;
    private View logoutLlView;

    /**
     * Searches the whole window decor view, so the views are only found after the activity's
     * content layout has been set.
     */
    public AccountActivity_ViewBinding(AccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountActivity_ViewBinding(final AccountActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view is another type, and the
        // quoted text names the field in that message. A layout change therefore fails at bind
        // time instead of leaving a null field.
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.account_head_img, "field 'headImg'", SketchImageView.class);
        target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.account_nickname_tv, "field 'nicknameTv'", TextView.class);
        target.emailTv = Utils.findRequiredViewAsType(source, R.id.account_email_tv, "field 'emailTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.account_head_rl, "method 'click'");
        headRlView = view;
        // All four listeners pass the tapped row to the same click(View), so the activity has to
        // tell the rows apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_user_info_rl, "method 'click'");
        userInfoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_login_safe_rl, "method 'click'");
        loginSafeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_logout_ll, "method 'click'");
        logoutLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;
        target.headImg = null;
        target.nicknameTv = null;
        target.emailTv = null;

        // The anonymous listeners capture the activity, so they must be removed here to release
        // it; nulling the fields alone would not.
        headRlView.setOnClickListener(null);
        headRlView = null;
        userInfoRlView.setOnClickListener(null);
        userInfoRlView = null;
        loginSafeRlView.setOnClickListener(null);
        loginSafeRlView = null;
        logoutLlView.setOnClickListener(null);
        logoutLlView = null;
    }
}

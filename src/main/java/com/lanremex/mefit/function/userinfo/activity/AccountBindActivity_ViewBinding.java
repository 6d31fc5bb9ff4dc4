/*
 * Connects AccountBindActivity to its layout through ButterKnife. The constructor fills eight
 * activity fields from the given source view: the title bar, four status texts, an empty-state
 * view and two container layouts. It then hangs a debounced listener on four clickable rows, and
 * every one of them calls the activity's onClick(View). The rows are also remembered in fields
 * here so unbind() can remove their listeners. unbind() nulls the activity's fields and releases
 * this binder's own references, and it throws if it is called a second time.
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
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class AccountBindActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(); null afterwards, which marks the binder as spent.
     */
    private AccountBindActivity target;

    private View googleRlView;
    private View emailRlView;
    private View wechatRlView;
    private View qqRlView;

    /**
     * Binds against the window decor view, so it must run after the content layout is in place or
     * every required lookup fails.
     */
    public AccountBindActivity_ViewBinding(AccountBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        // The quoted text only labels the field in the error thrown when the view is missing or of
        // the wrong type; it plays no part in the lookup.
        target.google_status_tv = Utils.findRequiredViewAsType(source, R.id.account_bind_google_status_tv, "field 'googleStatusTv'", TextView.class);
        target.email_status_tv = Utils.findRequiredViewAsType(source, R.id.account_bind_email_status_tv, "field 'emailStatusTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.account_bind_empty_view, "field 'emptyView'", QMUIEmptyView.class);
        target.account_bind_wechat_status_tv = Utils.findRequiredViewAsType(source, R.id.account_bind_wechat_status_tv, "field 'account_bind_wechat_status_tv'", TextView.class);
        target.account_bind_qq_status_tv = Utils.findRequiredViewAsType(source, R.id.account_bind_qq_status_tv, "field 'account_bind_qq_status_tv'", TextView.class);
        // Both container layouts are required, so the layout must define both ids; if either is
        // missing, the whole bind throws.
        target.ll_guoNei = Utils.findRequiredViewAsType(source, R.id.ll_guoNei, "field 'll_guoNei'", LinearLayout.class);
        target.ll_haiWai = Utils.findRequiredViewAsType(source, R.id.ll_haiWai, "field 'll_haiWai'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.account_bind_google_rl, "method 'onClick'");
        googleRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Each of the four rows forwards the clicked view to one shared onClick, which
                // receives the row itself as its argument.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_bind_email_rl, "method 'onClick'");
        emailRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_bind_wechat_rl, "method 'onClick'");
        wechatRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.account_bind_qq_rl, "method 'onClick'");
        qqRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binder as used, so any later unbind() hits the check
        // above and throws.
        this.target = null;

        target.titleBar = null;
        target.google_status_tv = null;
        target.email_status_tv = null;
        target.emptyView = null;
        target.account_bind_wechat_status_tv = null;
        target.account_bind_qq_status_tv = null;
        target.ll_guoNei = null;
        target.ll_haiWai = null;

        // Removing each listener releases the anonymous class's captured reference to the
        // activity.
        googleRlView.setOnClickListener(null);
        googleRlView = null;
        emailRlView.setOnClickListener(null);
        emailRlView = null;
        wechatRlView.setOnClickListener(null);
        wechatRlView = null;
        qqRlView.setOnClickListener(null);
        qqRlView = null;
    }
}

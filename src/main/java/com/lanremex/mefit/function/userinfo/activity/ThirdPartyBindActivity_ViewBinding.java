/*
 * Connects ThirdPartyBindActivity to its layout through ButterKnife. Twelve display views,
 * including two image loaders and an empty-state view, are looked up by id and stored in the
 * activity. The bind button is bound both as a field and as a click source: its debounced listener
 * calls onClickBind(View). It is the only view whose listener this binder must later remove.
 * unbind() clears the thirteen activity fields and that listener, and it throws on a second call.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import me.panpf.sketch.SketchImageView;

public class ThirdPartyBindActivity_ViewBinding implements Unbinder {
    private ThirdPartyBindActivity target;

    /**
     * Kept separately from the activity's bindBtn field because unbind() nulls that field before
     * it detaches the listener.
     */
    private View bindBtnView;

    /**
     * Uses the window decor view as the search root, so it is only valid once the layout has been
     * inflated into the window.
     */
    public ThirdPartyBindActivity_ViewBinding(ThirdPartyBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ThirdPartyBindActivity_ViewBinding(final ThirdPartyBindActivity target, View source) {
        this.target = target;

        View view;
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        target.bindBgRl = Utils.findRequiredViewAsType(source, R.id.bind_text_rl, "field 'bindBgRl'", RelativeLayout.class);
        target.bindImg = Utils.findRequiredViewAsType(source, R.id.bind_true_img, "field 'bindImg'", ImageView.class);
        target.bindText = Utils.findRequiredViewAsType(source, R.id.bind_text, "field 'bindText'", TextView.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.my_head_img, "field 'headImg'", SketchImageView.class);
        target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.my_nickname_tv, "field 'nickNameTv'", TextView.class);
        target.boundStatusImg = Utils.findRequiredViewAsType(source, R.id.bound_status_img, "field 'boundStatusImg'", ImageView.class);
        target.boundStatusTv = Utils.findRequiredViewAsType(source, R.id.bound_status_tv, "field 'boundStatusTv'", TextView.class);
        target.boundHeadImg = Utils.findRequiredViewAsType(source, R.id.third_party_head_img, "field 'boundHeadImg'", SketchImageView.class);

        // The button is found once and then cast, so one lookup serves both the field and the
        // listener. The quoted text names both uses in any failure message.
        view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onClickBind'");
        // castView throws if the view with this id is not a Button, rather than leaving the field
        // mismatched.
        target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", Button.class);
        bindBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBind(v);
            }
        });

        // These two lookups follow the listener setup, but nothing depends on that order; each one
        // fails independently if its id is missing.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.account_bind_empty_view, "field 'emptyView'", QMUIEmptyView.class);
        target.third_party_account_tv = Utils.findRequiredViewAsType(source, R.id.third_party_account_tv, "field 'third_party_account_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        ThirdPartyBindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target here is what makes a repeated unbind() throw at the check above.
        this.target = null;

        target.titleName = null;
        target.backImg = null;
        target.bindBgRl = null;
        target.bindImg = null;
        target.bindText = null;
        target.headImg = null;
        target.nickNameTv = null;
        target.boundStatusImg = null;
        target.boundStatusTv = null;
        target.boundHeadImg = null;
        target.bindBtn = null;
        target.emptyView = null;
        target.third_party_account_tv = null;

        // Detaching the listener drops its captured reference to the activity, so the activity can
        // be released even while the button view is still alive.
        bindBtnView.setOnClickListener(null);
        bindBtnView = null;
    }
}

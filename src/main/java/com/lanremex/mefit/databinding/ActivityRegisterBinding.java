/*
 * Holds typed references to the views of the activity_register layout: three EditTexts, three
 * CheckBoxes, three ImageViews, a Button, two text views and the LinearLayouts that group them. A
 * caller gets an instance from inflate, which builds the layout and hands its root to bind, or
 * calls bind directly on a view tree it already has. bind looks up each required child by id and
 * fails the whole binding if any one is absent, so every public field is non-null once an instance
 * exists. getRoot returns the outer RelativeLayout, which the caller sets as content or attaches
 * itself.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

/**
 * The constructor is private, so instances come only from bind, and each final field is set
 * exactly once there.
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, the one method ViewBinding declares.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MarqueeTextView goLoginTv;

    @NonNull
    public final ImageView ivLoginIndicator;

    @NonNull
    public final ImageView ivSignUpIndicator;

    @NonNull
    public final LinearLayout loginOrRegisterLl;

    @NonNull
    public final CheckBox privacyUserCb;

    @NonNull
    public final LinearLayout privacyUserRl;

    @NonNull
    public final ImageView registerAccountDeleteImg;

    @NonNull
    public final EditText registerAccountEt;

    @NonNull
    public final Button registerConfirmBtn;

    @NonNull
    public final EditText registerConfirmPwdEt;

    @NonNull
    public final LinearLayout registerConfirmPwdRl;

    @NonNull
    public final CheckBox registerPwdConfirmVisibleCb;

    @NonNull
    public final EditText registerPwdEt;

    @NonNull
    public final LinearLayout registerPwdRl;

    @NonNull
    public final CheckBox registerPwdVisibleCb;

    /**
     * Typed as plain View, so a caller must cast it or search inside it to reach anything it
     * contains.
     */
    @NonNull
    public final View registerTitle;

    @NonNull
    public final TextView userPrivacyTv;

    private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull MarqueeTextView goLoginTv,
            @NonNull ImageView ivLoginIndicator, @NonNull ImageView ivSignUpIndicator,
            @NonNull LinearLayout loginOrRegisterLl, @NonNull CheckBox privacyUserCb,
            @NonNull LinearLayout privacyUserRl, @NonNull ImageView registerAccountDeleteImg,
            @NonNull EditText registerAccountEt, @NonNull Button registerConfirmBtn,
            @NonNull EditText registerConfirmPwdEt, @NonNull LinearLayout registerConfirmPwdRl,
            @NonNull CheckBox registerPwdConfirmVisibleCb, @NonNull EditText registerPwdEt,
            @NonNull LinearLayout registerPwdRl, @NonNull CheckBox registerPwdVisibleCb,
            @NonNull View registerTitle, @NonNull TextView userPrivacyTv) {
        // Arguments arrive in the order bind passes them; several share a type (three EditTexts,
        // three CheckBoxes, three ImageViews, four LinearLayouts), so swapping two would still
        // compile but wire the wrong views.
        this.rootView = rootView;
        this.goLoginTv = goLoginTv;
        this.ivLoginIndicator = ivLoginIndicator;
        this.ivSignUpIndicator = ivSignUpIndicator;
        this.loginOrRegisterLl = loginOrRegisterLl;
        this.privacyUserCb = privacyUserCb;
        this.privacyUserRl = privacyUserRl;
        this.registerAccountDeleteImg = registerAccountDeleteImg;
        this.registerAccountEt = registerAccountEt;
        this.registerConfirmBtn = registerConfirmBtn;
        this.registerConfirmPwdEt = registerConfirmPwdEt;
        this.registerConfirmPwdRl = registerConfirmPwdRl;
        this.registerPwdConfirmVisibleCb = registerPwdConfirmVisibleCb;
        this.registerPwdEt = registerPwdEt;
        this.registerPwdRl = registerPwdRl;
        this.registerPwdVisibleCb = registerPwdVisibleCb;
        this.registerTitle = registerTitle;
        this.userPrivacyTv = userPrivacyTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, typed as RelativeLayout rather than View so
        // callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params and is not attached, so the caller
        // must attach it, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root rather than
        // parent; a non-null parent only supplies layout params for that root.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        // Attaching with addView keeps root as the view handed to bind; parent must be non-null
        // whenever attachToParent is true, or this call throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each successful lookup falls through to the next, and a break skips the constructor and
        // lands on the error path with id still holding the id that was not found. Because the
        // lookups run in a fixed order, only the first missing id in that order is reported when
        // several are absent.
        missingId: {
            id = R.id.go_login_tv;
            // findChildViewById returns null when no view under rootView carries the id. A view of
            // another class under this id fails with ClassCastException at this assignment instead
            // of taking the missing-id path.
            MarqueeTextView goLoginTv = ViewBindings.findChildViewById(rootView, id);
            if (goLoginTv == null) {
                break missingId;
            }

            id = R.id.iv_login_indicator;
            ImageView ivLoginIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivLoginIndicator == null) {
                break missingId;
            }

            id = R.id.iv_sign_up_indicator;
            ImageView ivSignUpIndicator = ViewBindings.findChildViewById(rootView, id);
            if (ivSignUpIndicator == null) {
                break missingId;
            }

            id = R.id.login_or_register_ll;
            LinearLayout loginOrRegisterLl = ViewBindings.findChildViewById(rootView, id);
            if (loginOrRegisterLl == null) {
                break missingId;
            }

            id = R.id.privacy_user_cb;
            CheckBox privacyUserCb = ViewBindings.findChildViewById(rootView, id);
            if (privacyUserCb == null) {
                break missingId;
            }

            id = R.id.privacy_user_rl;
            LinearLayout privacyUserRl = ViewBindings.findChildViewById(rootView, id);
            if (privacyUserRl == null) {
                break missingId;
            }

            id = R.id.register_account_delete_img;
            ImageView registerAccountDeleteImg = ViewBindings.findChildViewById(rootView, id);
            if (registerAccountDeleteImg == null) {
                break missingId;
            }

            id = R.id.register_account_et;
            EditText registerAccountEt = ViewBindings.findChildViewById(rootView, id);
            if (registerAccountEt == null) {
                break missingId;
            }

            id = R.id.register_confirm_btn;
            Button registerConfirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerConfirmBtn == null) {
                break missingId;
            }

            id = R.id.register_confirm_pwd_et;
            EditText registerConfirmPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (registerConfirmPwdEt == null) {
                break missingId;
            }

            id = R.id.register_confirm_pwd_rl;
            LinearLayout registerConfirmPwdRl = ViewBindings.findChildViewById(rootView, id);
            if (registerConfirmPwdRl == null) {
                break missingId;
            }

            id = R.id.register_pwd_confirm_visible_cb;
            CheckBox registerPwdConfirmVisibleCb = ViewBindings.findChildViewById(rootView, id);
            if (registerPwdConfirmVisibleCb == null) {
                break missingId;
            }

            id = R.id.register_pwd_et;
            EditText registerPwdEt = ViewBindings.findChildViewById(rootView, id);
            if (registerPwdEt == null) {
                break missingId;
            }

            id = R.id.register_pwd_rl;
            LinearLayout registerPwdRl = ViewBindings.findChildViewById(rootView, id);
            if (registerPwdRl == null) {
                break missingId;
            }

            id = R.id.register_pwd_visible_cb;
            CheckBox registerPwdVisibleCb = ViewBindings.findChildViewById(rootView, id);
            if (registerPwdVisibleCb == null) {
                break missingId;
            }

            id = R.id.register_title;
            View registerTitle = ViewBindings.findChildViewById(rootView, id);
            if (registerTitle == null) {
                break missingId;
            }

            id = R.id.user_privacy_tv;
            TextView userPrivacyTv = ViewBindings.findChildViewById(rootView, id);
            if (userPrivacyTv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view. The cast requires the layout
            // root to be a RelativeLayout.
            return new ActivityRegisterBinding((RelativeLayout) rootView, goLoginTv,
                    ivLoginIndicator, ivSignUpIndicator, loginOrRegisterLl, privacyUserCb,
                    privacyUserRl, registerAccountDeleteImg, registerAccountEt, registerConfirmBtn,
                    registerConfirmPwdEt, registerConfirmPwdRl, registerPwdConfirmVisibleCb,
                    registerPwdEt, registerPwdRl, registerPwdVisibleCb, registerTitle, userPrivacyTv);
        }
        // getResourceName turns the int id into a readable name of the form package:id/go_login_tv
        // for the message. It throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a binding never exists with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

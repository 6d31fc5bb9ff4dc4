/*
 * Binds the activity_account_bind layout to typed fields. inflate loads the layout and passes its
 * root to bind. bind looks up each required child by id and either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Callers then reach the
 * status texts, arrow images, clickable rows, empty view and the two LinearLayout groups through
 * final fields, and getRoot gives the top RelativeLayout to use as content.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class ActivityAccountBindBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts the view it receives to RelativeLayout, so passing a view
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the email, Google, QQ and WeChat rows has three fields: an arrow image, the row's
   * RelativeLayout and a status TextView.
   */
  @NonNull
  public final ImageView accountBindEmailArrowImg;

  @NonNull
  public final RelativeLayout accountBindEmailRl;

  @NonNull
  public final TextView accountBindEmailStatusTv;

  /**
   * QMUI empty view in the layout; like every field here, bind must find it or no binding is
   * built.
   */
  @NonNull
  public final QMUIEmptyView accountBindEmptyView;

  @NonNull
  public final ImageView accountBindGoogleArrowImg;

  @NonNull
  public final RelativeLayout accountBindGoogleRl;

  @NonNull
  public final TextView accountBindGoogleStatusTv;

  @NonNull
  public final ImageView accountBindQqArrowImg;

  @NonNull
  public final RelativeLayout accountBindQqRl;

  @NonNull
  public final TextView accountBindQqStatusTv;

  /**
   * Typed as plain View, so any view type carrying this id passes the lookup.
   */
  @NonNull
  public final View accountBindTitle;

  @NonNull
  public final ImageView accountBindWechatArrowImg;

  @NonNull
  public final RelativeLayout accountBindWechatRl;

  @NonNull
  public final TextView accountBindWechatStatusTv;

  /**
   * llGuoNei and llHaiWai are two separate LinearLayout containers, and both must be present in
   * the layout.
   */
  @NonNull
  public final LinearLayout llGuoNei;

  @NonNull
  public final LinearLayout llHaiWai;

  /**
   * Only bind calls this constructor, after each reference has passed its null check, so the
   * fields are stored as given.
   */
  private ActivityAccountBindBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountBindEmailArrowImg, @NonNull RelativeLayout accountBindEmailRl,
      @NonNull TextView accountBindEmailStatusTv, @NonNull QMUIEmptyView accountBindEmptyView,
      @NonNull ImageView accountBindGoogleArrowImg, @NonNull RelativeLayout accountBindGoogleRl,
      @NonNull TextView accountBindGoogleStatusTv, @NonNull ImageView accountBindQqArrowImg,
      @NonNull RelativeLayout accountBindQqRl, @NonNull TextView accountBindQqStatusTv,
      @NonNull View accountBindTitle, @NonNull ImageView accountBindWechatArrowImg,
      @NonNull RelativeLayout accountBindWechatRl, @NonNull TextView accountBindWechatStatusTv,
      @NonNull LinearLayout llGuoNei, @NonNull LinearLayout llHaiWai) {
    this.rootView = rootView;
    this.accountBindEmailArrowImg = accountBindEmailArrowImg;
    this.accountBindEmailRl = accountBindEmailRl;
    this.accountBindEmailStatusTv = accountBindEmailStatusTv;
    this.accountBindEmptyView = accountBindEmptyView;
    this.accountBindGoogleArrowImg = accountBindGoogleArrowImg;
    this.accountBindGoogleRl = accountBindGoogleRl;
    this.accountBindGoogleStatusTv = accountBindGoogleStatusTv;
    this.accountBindQqArrowImg = accountBindQqArrowImg;
    this.accountBindQqRl = accountBindQqRl;
    this.accountBindQqStatusTv = accountBindQqStatusTv;
    this.accountBindTitle = accountBindTitle;
    this.accountBindWechatArrowImg = accountBindWechatArrowImg;
    this.accountBindWechatRl = accountBindWechatRl;
    this.accountBindWechatStatusTv = accountBindWechatStatusTv;
    this.llGuoNei = llGuoNei;
    this.llHaiWai = llHaiWai;
  }

  /**
   * Returns the same root view that was passed to bind, for use with setContentView or a parent
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so layout parameters declared on the root are
   * not applied until the caller adds the view to a parent.
   */
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching LayoutParams. Passing false for attachment
    // keeps inflate returning the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_account_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only on one made by inflate.
   */
  @NonNull
  public static ActivityAccountBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing; a full success returns from inside the block, so the code after it runs only on a
    // miss.
    missingId: {
      id = R.id.account_bind_email_arrow_img;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id.
      ImageView accountBindEmailArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (accountBindEmailArrowImg == null) {
        break missingId;
      }

      id = R.id.account_bind_email_rl;
      RelativeLayout accountBindEmailRl = ViewBindings.findChildViewById(rootView, id);
      if (accountBindEmailRl == null) {
        break missingId;
      }

      id = R.id.account_bind_email_status_tv;
      TextView accountBindEmailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBindEmailStatusTv == null) {
        break missingId;
      }

      id = R.id.account_bind_empty_view;
      QMUIEmptyView accountBindEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (accountBindEmptyView == null) {
        break missingId;
      }

      id = R.id.account_bind_google_arrow_img;
      ImageView accountBindGoogleArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (accountBindGoogleArrowImg == null) {
        break missingId;
      }

      id = R.id.account_bind_google_rl;
      RelativeLayout accountBindGoogleRl = ViewBindings.findChildViewById(rootView, id);
      if (accountBindGoogleRl == null) {
        break missingId;
      }

      id = R.id.account_bind_google_status_tv;
      TextView accountBindGoogleStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBindGoogleStatusTv == null) {
        break missingId;
      }

      id = R.id.account_bind_qq_arrow_img;
      ImageView accountBindQqArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (accountBindQqArrowImg == null) {
        break missingId;
      }

      id = R.id.account_bind_qq_rl;
      RelativeLayout accountBindQqRl = ViewBindings.findChildViewById(rootView, id);
      if (accountBindQqRl == null) {
        break missingId;
      }

      id = R.id.account_bind_qq_status_tv;
      TextView accountBindQqStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBindQqStatusTv == null) {
        break missingId;
      }

      id = R.id.account_bind_title;
      View accountBindTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountBindTitle == null) {
        break missingId;
      }

      id = R.id.account_bind_wechat_arrow_img;
      ImageView accountBindWechatArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (accountBindWechatArrowImg == null) {
        break missingId;
      }

      id = R.id.account_bind_wechat_rl;
      RelativeLayout accountBindWechatRl = ViewBindings.findChildViewById(rootView, id);
      if (accountBindWechatRl == null) {
        break missingId;
      }

      id = R.id.account_bind_wechat_status_tv;
      TextView accountBindWechatStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (accountBindWechatStatusTv == null) {
        break missingId;
      }

      id = R.id.ll_guoNei;
      LinearLayout llGuoNei = ViewBindings.findChildViewById(rootView, id);
      if (llGuoNei == null) {
        break missingId;
      }

      id = R.id.ll_haiWai;
      LinearLayout llHaiWai = ViewBindings.findChildViewById(rootView, id);
      if (llHaiWai == null) {
        break missingId;
      }

      // Every required child has been found at this point, so the binding can be built.
      return new ActivityAccountBindBinding((RelativeLayout) rootView, accountBindEmailArrowImg,
          accountBindEmailRl, accountBindEmailStatusTv, accountBindEmptyView,
          accountBindGoogleArrowImg, accountBindGoogleRl, accountBindGoogleStatusTv,
          accountBindQqArrowImg, accountBindQqRl, accountBindQqStatusTv, accountBindTitle,
          accountBindWechatArrowImg, accountBindWechatRl, accountBindWechatStatusTv, llGuoNei,
          llHaiWai);
    }
    // getResourceName gives the full package:id/name form, e.g. com.lanremex.mefit:id/ll_haiWai,
    // which makes the error point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

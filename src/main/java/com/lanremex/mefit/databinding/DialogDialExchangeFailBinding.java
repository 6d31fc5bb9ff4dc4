/*
 * Binds the dialog_dial_exchange_fail layout, which has a RelativeLayout root. inflate creates the
 * tree, and bind resolves seven children by ID: a LinearLayout, an ImageView and five TextViews.
 * Each child is checked before the holder is built. Callers get typed references for filling in
 * the texts and wiring the LinearLayout, plus getRoot for the dialog content. Binding is
 * all-or-nothing: one absent child aborts with a NullPointerException naming it, and a root of
 * another type fails on the cast.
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

/**
 * 表盘兑换-弹窗-兑换失败
 */
public final class DialogDialExchangeFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only container among the bound children; the rest are one image and five text views, all
   * resolved from the same root.
   */
  @NonNull
  public final LinearLayout dialogDialExchangeFailBtnLl;

  @NonNull
  public final TextView dialogDialExchangeFailCountdownTv;

  @NonNull
  public final TextView dialogDialExchangeFailExistingTv;

  @NonNull
  public final ImageView dialogDialExchangeFailImg;

  @NonNull
  public final TextView dialogDialExchangeFailNeedTv;

  @NonNull
  public final TextView dialogDialExchangeFailTaskTv;

  @NonNull
  public final TextView dialogDialExchangeFailVideoTv;

  private DialogDialExchangeFailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dialogDialExchangeFailBtnLl,
      @NonNull TextView dialogDialExchangeFailCountdownTv,
      @NonNull TextView dialogDialExchangeFailExistingTv,
      @NonNull ImageView dialogDialExchangeFailImg, @NonNull TextView dialogDialExchangeFailNeedTv,
      @NonNull TextView dialogDialExchangeFailTaskTv, @NonNull TextView dialogDialExchangeFailVideoTv) {
    this.rootView = rootView;
    this.dialogDialExchangeFailBtnLl = dialogDialExchangeFailBtnLl;
    this.dialogDialExchangeFailCountdownTv = dialogDialExchangeFailCountdownTv;
    this.dialogDialExchangeFailExistingTv = dialogDialExchangeFailExistingTv;
    this.dialogDialExchangeFailImg = dialogDialExchangeFailImg;
    this.dialogDialExchangeFailNeedTv = dialogDialExchangeFailNeedTv;
    this.dialogDialExchangeFailTaskTv = dialogDialExchangeFailTaskTv;
    this.dialogDialExchangeFailVideoTv = dialogDialExchangeFailVideoTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialExchangeFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialExchangeFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent here only on request, and a null
    // parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.dialog_dial_exchange_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialExchangeFailBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, and id is updated before each one, so a break always
    // leaves the failing ID in place. For example, a missing dialog_dial_exchange_fail_img is the
    // one reported even if the three TextViews looked up after it are gone as well.
    missingId: {
      id = R.id.dialog_dial_exchange_fail_btn_ll;
      LinearLayout dialogDialExchangeFailBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailBtnLl == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_countdown_tv;
      TextView dialogDialExchangeFailCountdownTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailCountdownTv == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_existing_tv;
      TextView dialogDialExchangeFailExistingTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailExistingTv == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_img;
      ImageView dialogDialExchangeFailImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailImg == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_need_tv;
      TextView dialogDialExchangeFailNeedTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailNeedTv == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_task_tv;
      TextView dialogDialExchangeFailTaskTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailTaskTv == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_fail_video_tv;
      TextView dialogDialExchangeFailVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeFailVideoTv == null) {
        break missingId;
      }

      // Reached only when all seven were found. The RelativeLayout cast is unchecked, so changing
      // the layout's root type breaks here rather than at a lookup.
      return new DialogDialExchangeFailBinding((RelativeLayout) rootView,
          dialogDialExchangeFailBtnLl, dialogDialExchangeFailCountdownTv,
          dialogDialExchangeFailExistingTv, dialogDialExchangeFailImg, dialogDialExchangeFailNeedTv,
          dialogDialExchangeFailTaskTv, dialogDialExchangeFailVideoTv);
    }
    // The message uses the resource name rather than the raw integer, so a failure reads as the
    // layout ID, for example one ending in id/dialog_dial_exchange_fail_task_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_dial_exchange_success layout. inflate creates it, and bind finds one TextView
 * and one ImageView under the RelativeLayout root and returns them in a holder. If either child is
 * missing, bind throws instead of returning a partial binding.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * 表盘兑换-弹窗-兑换成功
 */
public final class DialogDialExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView rather than a Button, so any tap handling is up to the caller, who sets a click
   * listener on it.
   */
  @NonNull
  public final TextView dialogDialExchangeSuccessBtnTv;

  @NonNull
  public final ImageView dialogDialExchangeSuccessImg;

  private DialogDialExchangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogDialExchangeSuccessBtnTv,
      @NonNull ImageView dialogDialExchangeSuccessImg) {
    this.rootView = rootView;
    this.dialogDialExchangeSuccessBtnTv = dialogDialExchangeSuccessBtnTv;
    this.dialogDialExchangeSuccessImg = dialogDialExchangeSuccessImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDialExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDialExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which makes a
    // non-null parent a precondition in that case.
    View root = inflater.inflate(R.layout.dialog_dial_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDialExchangeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups, text first. If both are missing, the reported ID is
    // dialog_dial_exchange_success_btn_tv, because the block exits at the first null.
    missingId: {
      id = R.id.dialog_dial_exchange_success_btn_tv;
      TextView dialogDialExchangeSuccessBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeSuccessBtnTv == null) {
        break missingId;
      }

      id = R.id.dialog_dial_exchange_success_img;
      ImageView dialogDialExchangeSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDialExchangeSuccessImg == null) {
        break missingId;
      }

      // Both children were found; the unchecked cast requires the layout root to be a
      // RelativeLayout.
      return new DialogDialExchangeSuccessBinding((RelativeLayout) rootView,
          dialogDialExchangeSuccessBtnTv, dialogDialExchangeSuccessImg);
    }
    // Only a break reaches here; the missing view's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

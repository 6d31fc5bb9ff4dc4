/*
 * Gives typed, final references to the required children of the basecamera_title_bar_layout layout
 * under a LinearLayout root. These are left and right groups, each with an icon, a text and a
 * containing RelativeLayout, plus a title text. inflate inflates the layout and passes its root to
 * bind. bind resolves the children in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first id it could not find.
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

public final class BasecameraTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftIconView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final RelativeLayout leftView;

  @NonNull
  public final ImageView rightIconView;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RelativeLayout rightView;

  @NonNull
  public final TextView titleTxtView;

  private BasecameraTitleBarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftIconView, @NonNull TextView leftText,
      @NonNull RelativeLayout leftView, @NonNull ImageView rightIconView,
      @NonNull TextView rightText, @NonNull RelativeLayout rightView,
      @NonNull TextView titleTxtView) {
    this.rootView = rootView;
    this.leftIconView = leftIconView;
    this.leftText = leftText;
    this.leftView = leftView;
    this.rightIconView = rightIconView;
    this.rightText = rightText;
    this.rightView = rightView;
    this.titleTxtView = titleTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params for the root without attaching it; the flag below decides
    // attachment.
    View root = inflater.inflate(R.layout.basecamera_title_bar_layout, parent, false);
    // A true flag assumes a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraTitleBarLayoutBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id in `id`.
    int id;
    // Because id is overwritten before each lookup, a break names the failing child. For example,
    // if every left-side view and right_icon_view resolve but rightText does not, id is left as
    // R.id.rightText, and rightView and title_txtView are not looked up. With several children
    // absent, only the earliest in this order is reported.
    missingId: {
      id = R.id.left_icon_view;
      ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.leftView;
      RelativeLayout leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.right_icon_view;
      ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      id = R.id.rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.rightView;
      RelativeLayout rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.title_txtView;
      TextView titleTxtView = ViewBindings.findChildViewById(rootView, id);
      if (titleTxtView == null) {
        break missingId;
      }

      // Reached only when all seven children exist; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new BasecameraTitleBarLayoutBinding((LinearLayout) rootView, leftIconView, leftText,
          leftView, rightIconView, rightText, rightView, titleTxtView);
    }
    // getResourceName converts the failed numeric id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

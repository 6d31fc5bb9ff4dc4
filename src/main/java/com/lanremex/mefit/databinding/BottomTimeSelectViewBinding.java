/*
 * Gives typed access to the bottom_time_select_view layout: hour, minute and morning/afternoon
 * LoopView wheels, cancel and confirm controls that are TextViews despite their names, and a title
 * TextView. inflate creates the tree and passes the root to bind. bind checks the six children in
 * declaration order before building the binding, and throws with the name of the first one that is
 * missing.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.weigan.loopview.LoopView;

public final class BottomTimeSelectViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LoopView hourLoopView;

  @NonNull
  public final LoopView minLoopView;

  @NonNull
  public final LoopView morningAfternoon;

  @NonNull
  public final TextView titleName;

  private BottomTimeSelectViewBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView confirmBtn, @NonNull LoopView hourLoopView, @NonNull LoopView minLoopView,
      @NonNull LoopView morningAfternoon, @NonNull TextView titleName) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.hourLoopView = hourLoopView;
    this.minLoopView = minLoopView;
    this.morningAfternoon = morningAfternoon;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTimeSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself. Attaching, when
    // requested, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_time_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTimeSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit. Any null lookup breaks out with id naming
    // that view, skipping the constructor.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.hour_loop_view;
      LoopView hourLoopView = ViewBindings.findChildViewById(rootView, id);
      if (hourLoopView == null) {
        break missingId;
      }

      id = R.id.min_loop_view;
      LoopView minLoopView = ViewBindings.findChildViewById(rootView, id);
      if (minLoopView == null) {
        break missingId;
      }

      id = R.id.morning_afternoon;
      LoopView morningAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (morningAfternoon == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The cast assumes the root of bottom_time_select_view is a LinearLayout.
      return new BottomTimeSelectViewBinding((LinearLayout) rootView, cancelBtn, confirmBtn,
          hourLoopView, minLoopView, morningAfternoon, titleName);
    }
    // Reports the missing view by resource name, then throws NullPointerException, so bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

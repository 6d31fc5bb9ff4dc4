/*
 * Binds the single CycleWheel of the weight selection layout, under a LinearLayout root. Inflating
 * goes through bind, which either finds the wheel by id and returns the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CycleWheel;

public final class ViewSelectWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CycleWheel selectWeightWheel;

  /**
   * Private, so a binding exists only once bind has found the wheel.
   */
  private ViewSelectWeightBinding(@NonNull LinearLayout rootView,
      @NonNull CycleWheel selectWeightWheel) {
    this.rootView = rootView;
    this.selectWeightWheel = selectWeightWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.view_select_weight, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectWeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With just one lookup, breaking out always means the wheel itself was absent.
    missingId: {
      id = R.id.select_weight_wheel;
      CycleWheel selectWeightWheel = ViewBindings.findChildViewById(rootView, id);
      if (selectWeightWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a LinearLayout.
      return new ViewSelectWeightBinding((LinearLayout) rootView, selectWeightWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the child_item_data layout, whose root is a RelativeLayout. The layout
 * holds a nested step RelativeLayout, a delete ImageView, a measure LinearLayout and five
 * TextViews for date, status, measure time, time and unit. Each inflate overload produces the tree
 * and routes it through bind. bind resolves all eight children by id before the private
 * constructor runs. Unlike most bindings shown here, getRoot returns a RelativeLayout, so code
 * holding the root gets that type directly.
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

public final class ChildItemDataBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind. A layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RelativeLayout itemChildStepRl;

  @NonNull
  public final ImageView itemDeleteIv;

  @NonNull
  public final LinearLayout itemMeasureLl;

  @NonNull
  public final TextView measureStatusTv;

  @NonNull
  public final TextView measureTimeTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unitTv;

  private ChildItemDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull RelativeLayout itemChildStepRl, @NonNull ImageView itemDeleteIv,
      @NonNull LinearLayout itemMeasureLl, @NonNull TextView measureStatusTv,
      @NonNull TextView measureTimeTv, @NonNull TextView timeTv, @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.itemChildStepRl = itemChildStepRl;
    this.itemDeleteIv = itemDeleteIv;
    this.itemMeasureLl = itemMeasureLl;
    this.measureStatusTv = measureStatusTv;
    this.measureTimeTv = measureTimeTv;
    this.timeTv = timeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root is detached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout root that bind expects. The
    // optional parent only shapes layout params.
    View root = inflater.inflate(R.layout.child_item_data, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed from date_tv to unit_tv and stop at the first null, with id left holding
    // that view's id. For example, a missing item_delete_iv skips the last five lookups.
    missingId: {
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.item_child_step_rl;
      RelativeLayout itemChildStepRl = ViewBindings.findChildViewById(rootView, id);
      if (itemChildStepRl == null) {
        break missingId;
      }

      id = R.id.item_delete_iv;
      ImageView itemDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteIv == null) {
        break missingId;
      }

      id = R.id.item_measure_ll;
      LinearLayout itemMeasureLl = ViewBindings.findChildViewById(rootView, id);
      if (itemMeasureLl == null) {
        break missingId;
      }

      id = R.id.measure_status_tv;
      TextView measureStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (measureStatusTv == null) {
        break missingId;
      }

      id = R.id.measure_time_tv;
      TextView measureTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no field of the new binding is null.
      return new ChildItemDataBinding((RelativeLayout) rootView, dateTv, itemChildStepRl,
          itemDeleteIv, itemMeasureLl, measureStatusTv, measureTimeTv, timeTv, unitTv);
    }
    // The numeric id is turned into its resource name for the message, then the method ends by
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

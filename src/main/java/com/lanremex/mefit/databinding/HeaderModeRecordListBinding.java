/*
 * Holds typed references to the views of the header_mode_record_list layout: a LinearLayout root
 * with three TextViews whose IDs name a total distance, its unit and a total of times. inflate
 * creates the view tree and passes it to bind, which finds the three TextViews by ID and throws if
 * any is absent. Otherwise bind wraps them with the root, so each public field of an instance is
 * non-null.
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

public final class HeaderModeRecordListBinding implements ViewBinding {
  /**
   * The layout's top element, taken directly from the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerModeRecordTotalDistanceTv;

  @NonNull
  public final TextView headerModeRecordTotalDistanceUnitTv;

  @NonNull
  public final TextView headerModeRecordTotalTimesTv;

  private HeaderModeRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerModeRecordTotalDistanceTv,
      @NonNull TextView headerModeRecordTotalDistanceUnitTv,
      @NonNull TextView headerModeRecordTotalTimesTv) {
    this.rootView = rootView;
    this.headerModeRecordTotalDistanceTv = headerModeRecordTotalDistanceTv;
    this.headerModeRecordTotalDistanceUnitTv = headerModeRecordTotalDistanceUnitTv;
    this.headerModeRecordTotalTimesTv = headerModeRecordTotalTimesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderModeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderModeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added below only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.header_mode_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderModeRecordListBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the block can name the view that
    // was not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so with several views missing only the first in this order
      // is reported.
      id = R.id.header_mode_record_total_distance_tv;
      TextView headerModeRecordTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (headerModeRecordTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.header_mode_record_total_distance_unit_tv;
      TextView headerModeRecordTotalDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (headerModeRecordTotalDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.header_mode_record_total_times_tv;
      TextView headerModeRecordTotalTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (headerModeRecordTotalTimesTv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
      return new HeaderModeRecordListBinding((LinearLayout) rootView, headerModeRecordTotalDistanceTv,
          headerModeRecordTotalDistanceUnitTv, headerModeRecordTotalTimesTv);
    }
    // Example: if header_mode_record_total_times_tv is absent, the two earlier lookups succeed and
    // the message ends with package:id/header_mode_record_total_times_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

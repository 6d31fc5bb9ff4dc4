/*
 * Binds the layout_summary_pace layout, whose RelativeLayout root has one required child found by
 * ID. bind returns a binding only if that child exists and throws a NullPointerException naming it
 * otherwise; both inflate overloads end in bind.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.R;

public final class LayoutSummaryPaceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID, and callers must cast it to
   * use anything beyond View methods.
   */
  @NonNull
  public final View summaryPaceItemProgressView;

  private LayoutSummaryPaceBinding(@NonNull RelativeLayout rootView,
      @NonNull View summaryPaceItemProgressView) {
    this.rootView = rootView;
    this.summaryPaceItemProgressView = summaryPaceItemProgressView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryPaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryPaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so this layout's root is returned, then added to parent by
    // hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_summary_pace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryPaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.summary_pace_item_progress_view;
      View summaryPaceItemProgressView = ViewBindings.findChildViewById(rootView, id);
      if (summaryPaceItemProgressView == null) {
        break missingId;
      }

      return new LayoutSummaryPaceBinding((RelativeLayout) rootView, summaryPaceItemProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With a single lookup, a failure here always names summary_pace_item_progress_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

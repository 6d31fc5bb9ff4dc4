/*
 * Binds the sport summary layout, R.layout.activity_sport_summary. It exposes the
 * CoordinatorLayout root plus a scrolling bottom sheet, a map container and a back image as typed
 * final fields. The inflate overloads inflate the layout and pass the root to bind, which checks
 * the three ids in order and builds the object only when all three exist.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.R;

public final class ActivitySportSummaryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final FrameLayout rlMap;

  @NonNull
  public final ImageView sportSummaryBackImg;

  private ActivitySportSummaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull FrameLayout rlMap,
      @NonNull ImageView sportSummaryBackImg) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rlMap = rlMap;
    this.sportSummaryBackImg = sportSummaryBackImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than the parent; attachment happens
    // only through addView when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On the first missing id, control leaves this block with id naming that view. For example, if
    // rl_map is absent, bottom_sheet has already been found and the message names rl_map's
    // resource.
    missingId: {
      id = R.id.bottom_sheet;
      NestedScrollView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.rl_map;
      FrameLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.sport_summary_back_img;
      ImageView sportSummaryBackImg = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryBackImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout; it runs only
      // after all three lookups succeed.
      return new ActivitySportSummaryBinding((CoordinatorLayout) rootView, bottomSheet, rlMap,
          sportSummaryBackImg);
    }
    // Converts the numeric id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

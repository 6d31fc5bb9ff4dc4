/*
 * Holds typed references to the views of the fragment_new_sport layout: a LinearLayout root with
 * two TextViews, two inner LinearLayouts, an ImageView, a SwipeMenuRecyclerView and a plain
 * status-bar View. inflate builds the view tree from the layout and passes it to bind, and bind
 * can also be called on a tree the caller already holds. bind looks up all seven children by ID
 * and calls the private constructor only after each one is found, so no public field of an
 * instance is null.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class FragmentNewSportBinding implements ViewBinding {
  /**
   * The layout's top element, returned by getRoot. It is not looked up by ID but cast from the
   * view handed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gpsSportDistanceTv;

  @NonNull
  public final TextView gpsSportMonthTv;

  @NonNull
  public final LinearLayout refDistance;

  @NonNull
  public final LinearLayout sportTopLayout;

  @NonNull
  public final ImageView startSportBtn;

  /**
   * Comes from a third-party swipe-menu library, so the layout element with this ID must be that
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwipeMenuRecyclerView swipeMenuRecyclerView;

  @NonNull
  public final View viewStatusBar;

  private FragmentNewSportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView gpsSportDistanceTv, @NonNull TextView gpsSportMonthTv,
      @NonNull LinearLayout refDistance, @NonNull LinearLayout sportTopLayout,
      @NonNull ImageView startSportBtn, @NonNull SwipeMenuRecyclerView swipeMenuRecyclerView,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.gpsSportDistanceTv = gpsSportDistanceTv;
    this.gpsSportMonthTv = gpsSportMonthTv;
    this.refDistance = refDistance;
    this.sportTopLayout = sportTopLayout;
    this.startSportBtn = startSportBtn;
    this.swipeMenuRecyclerView = swipeMenuRecyclerView;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewSportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to inflate as false and the root is added by hand below, so the
    // parent only supplies layout params; when attachToParent is true the parent must not be null,
    // or addView fails.
    View root = inflater.inflate(R.layout.fragment_new_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSportBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // came back null.
    int id;
    missingId: {
      id = R.id.gps_sport_distance_tv;
      // findChildViewById searches the root's descendants only, never the root itself, and returns
      // null if nothing matches.
      TextView gpsSportDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (gpsSportDistanceTv == null) {
        break missingId;
      }

      id = R.id.gps_sport_month_tv;
      TextView gpsSportMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (gpsSportMonthTv == null) {
        break missingId;
      }

      id = R.id.ref_distance;
      LinearLayout refDistance = ViewBindings.findChildViewById(rootView, id);
      if (refDistance == null) {
        break missingId;
      }

      id = R.id.sport_top_layout;
      LinearLayout sportTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportTopLayout == null) {
        break missingId;
      }

      id = R.id.start_sport_btn;
      ImageView startSportBtn = ViewBindings.findChildViewById(rootView, id);
      if (startSportBtn == null) {
        break missingId;
      }

      id = R.id.swipeMenuRecyclerView;
      SwipeMenuRecyclerView swipeMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentNewSportBinding((LinearLayout) rootView, gpsSportDistanceTv,
          gpsSportMonthTv, refDistance, sportTopLayout, startSportBtn, swipeMenuRecyclerView,
          viewStatusBar);
    }
    // Example: if start_sport_btn is absent, the four lookups before it succeed, id still equals
    // R.id.start_sport_btn at the break, and the message ends with a name of the form
    // package:id/start_sport_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_sport layout: a LinearLayout root with a
 * CustomViewPager, a status-bar View, a title View, and four entries named cycling, indoor, run
 * and walking. Each of the four entries has its own LinearLayout container, ImageView and
 * MarqueeTextView title. inflate builds the tree from the layout and hands it to bind, which may
 * also be called on an existing tree. bind finds all fifteen children by ID in a fixed order and
 * builds an instance only when each one is present, so the public fields are never null.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CustomViewPager;
import com.ys.module.view.MarqueeTextView;

public final class FragmentSportBinding implements ViewBinding {
  /**
   * The top element of the layout, taken from the view passed to bind rather than found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentSportCycling;

  @NonNull
  public final LinearLayout fragmentSportIndoor;

  @NonNull
  public final LinearLayout fragmentSportRun;

  /**
   * Typed as the app's own CustomViewPager, so the element with this ID must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomViewPager fragmentSportViewPager;

  @NonNull
  public final LinearLayout fragmentSportWalking;

  @NonNull
  public final ImageView ivSportCycling;

  @NonNull
  public final ImageView ivSportIndoor;

  @NonNull
  public final ImageView ivSportRun;

  @NonNull
  public final ImageView ivSportWalking;

  /**
   * Declared as a plain View, so any view type with this ID satisfies the lookup; code needing a
   * specific type must cast it.
   */
  @NonNull
  public final View sleepTitleLayout;

  /**
   * MarqueeTextView comes from a separate module; the four title fields all need that exact class
   * in the layout.
   */
  @NonNull
  public final MarqueeTextView sportCyclingTitleTv;

  @NonNull
  public final MarqueeTextView sportIndoorTitleTv;

  @NonNull
  public final MarqueeTextView sportRunTitleTv;

  @NonNull
  public final MarqueeTextView sportWalkingTitleTv;

  @NonNull
  public final View viewStatusBar;

  /**
   * Private so that instances come only from bind, after each argument has been found.
   */
  private FragmentSportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSportCycling, @NonNull LinearLayout fragmentSportIndoor,
      @NonNull LinearLayout fragmentSportRun, @NonNull CustomViewPager fragmentSportViewPager,
      @NonNull LinearLayout fragmentSportWalking, @NonNull ImageView ivSportCycling,
      @NonNull ImageView ivSportIndoor, @NonNull ImageView ivSportRun,
      @NonNull ImageView ivSportWalking, @NonNull View sleepTitleLayout,
      @NonNull MarqueeTextView sportCyclingTitleTv, @NonNull MarqueeTextView sportIndoorTitleTv,
      @NonNull MarqueeTextView sportRunTitleTv, @NonNull MarqueeTextView sportWalkingTitleTv,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.fragmentSportCycling = fragmentSportCycling;
    this.fragmentSportIndoor = fragmentSportIndoor;
    this.fragmentSportRun = fragmentSportRun;
    this.fragmentSportViewPager = fragmentSportViewPager;
    this.fragmentSportWalking = fragmentSportWalking;
    this.ivSportCycling = ivSportCycling;
    this.ivSportIndoor = ivSportIndoor;
    this.ivSportRun = ivSportRun;
    this.ivSportWalking = ivSportWalking;
    this.sleepTitleLayout = sleepTitleLayout;
    this.sportCyclingTitleTv = sportCyclingTitleTv;
    this.sportIndoorTitleTv = sportIndoorTitleTv;
    this.sportRunTitleTv = sportRunTitleTv;
    this.sportWalkingTitleTv = sportWalkingTitleTv;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; it is added below only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it names the lookup that failed.
    int id;
    missingId: {
      // Lookups run in this order, and a break stops at the first null, so when several views are
      // missing only the earliest one below is reported.
      id = R.id.fragment_sport_cycling;
      LinearLayout fragmentSportCycling = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportCycling == null) {
        break missingId;
      }

      id = R.id.fragment_sport_indoor;
      LinearLayout fragmentSportIndoor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportIndoor == null) {
        break missingId;
      }

      id = R.id.fragment_sport_run;
      LinearLayout fragmentSportRun = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportRun == null) {
        break missingId;
      }

      id = R.id.fragment_sport_view_pager;
      // The generic result is cast to CustomViewPager on assignment; a different view type with
      // this ID throws ClassCastException instead of reaching the missing-view path.
      CustomViewPager fragmentSportViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_sport_walking;
      LinearLayout fragmentSportWalking = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportWalking == null) {
        break missingId;
      }

      id = R.id.iv_sport_cycling;
      ImageView ivSportCycling = ViewBindings.findChildViewById(rootView, id);
      if (ivSportCycling == null) {
        break missingId;
      }

      id = R.id.iv_sport_indoor;
      ImageView ivSportIndoor = ViewBindings.findChildViewById(rootView, id);
      if (ivSportIndoor == null) {
        break missingId;
      }

      id = R.id.iv_sport_run;
      ImageView ivSportRun = ViewBindings.findChildViewById(rootView, id);
      if (ivSportRun == null) {
        break missingId;
      }

      id = R.id.iv_sport_walking;
      ImageView ivSportWalking = ViewBindings.findChildViewById(rootView, id);
      if (ivSportWalking == null) {
        break missingId;
      }

      id = R.id.sleep_title_layout;
      View sleepTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleLayout == null) {
        break missingId;
      }

      id = R.id.sport_cycling_title_tv;
      MarqueeTextView sportCyclingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCyclingTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_indoor_title_tv;
      MarqueeTextView sportIndoorTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportIndoorTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_run_title_tv;
      MarqueeTextView sportRunTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportRunTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_walking_title_tv;
      MarqueeTextView sportWalkingTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportWalkingTitleTv == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all fifteen children were found.
      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new FragmentSportBinding((LinearLayout) rootView, fragmentSportCycling,
          fragmentSportIndoor, fragmentSportRun, fragmentSportViewPager, fragmentSportWalking,
          ivSportCycling, ivSportIndoor, ivSportRun, ivSportWalking, sleepTitleLayout,
          sportCyclingTitleTv, sportIndoorTitleTv, sportRunTitleTv, sportWalkingTitleTv,
          viewStatusBar);
    }
    // Example: if sport_run_title_tv is missing, the twelve lookups before it succeed, id still
    // holds R.id.sport_run_title_tv, and the thrown message ends with a name of the form
    // package:id/sport_run_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

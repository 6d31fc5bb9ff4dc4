/*
 * Binds the sport tracking layout, R.layout.activity_sport_google, into one object of typed final
 * fields, so callers reach each widget without their own lookups. Callers either inflate the
 * layout through an inflate overload or pass an already inflated root to bind. Both paths end in
 * bind, which looks up every required child by id and only then calls the private constructor. The
 * fields never change after construction, and getRoot returns the RelativeLayout that contains all
 * of them. If any required id is absent from the layout, bind throws instead of returning a partly
 * filled binding.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.R;

/**
 * Holds one reference per required view; every field is non-null because bind constructs the
 * object only after all lookups succeed.
 */
public final class ActivitySportGoogleBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind also stores this same object in
   * sportKeepOnRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sportAboutToStart;

  @NonNull
  public final TextView sportAverageSpeedTv;

  @NonNull
  public final TextView sportBurnedTv;

  @NonNull
  public final TextView sportContinueTv;

  @NonNull
  public final FrameLayout sportCountDownFl;

  @NonNull
  public final TextView sportCountDownTv;

  @NonNull
  public final TextView sportDataRightDescriptionTv;

  @NonNull
  public final TextView sportDataRightTv;

  @NonNull
  public final RelativeLayout sportDataRl;

  @NonNull
  public final TextView sportDistanceTv;

  @NonNull
  public final TextView sportDurationTv;

  @NonNull
  public final TextView sportEndTv;

  @NonNull
  public final ImageView sportGpsImg;

  @NonNull
  public final LinearLayout sportGpsLl;

  @NonNull
  public final TextView sportGpsTv;

  @NonNull
  public final ImageView sportHideMapImg;

  /**
   * Not found by a child lookup: bind stores the root view here, so this field and getRoot refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout sportKeepOnRl;

  @NonNull
  public final TextView sportMapAverageSpeedTv;

  @NonNull
  public final TextView sportMapBurnedTv;

  @NonNull
  public final RelativeLayout sportMapDataRl;

  @NonNull
  public final TextView sportMapDistanceTv;

  @NonNull
  public final TextView sportMapDurationTv;

  @NonNull
  public final FrameLayout sportMapFrame;

  @NonNull
  public final TextView sportPauseTv;

  @NonNull
  public final LinearLayout sportPauseViewLl;

  @NonNull
  public final TextView sportShowMapTv;

  /**
   * Typed as plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View sportStatusView;

  @NonNull
  public final TextView sportTitleTv;

  /**
   * Private, so bind (after checking that every view exists) is the only way to get an instance;
   * it only copies the references it is given.
   */
  private ActivitySportGoogleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sportAboutToStart, @NonNull TextView sportAverageSpeedTv,
      @NonNull TextView sportBurnedTv, @NonNull TextView sportContinueTv,
      @NonNull FrameLayout sportCountDownFl, @NonNull TextView sportCountDownTv,
      @NonNull TextView sportDataRightDescriptionTv, @NonNull TextView sportDataRightTv,
      @NonNull RelativeLayout sportDataRl, @NonNull TextView sportDistanceTv,
      @NonNull TextView sportDurationTv, @NonNull TextView sportEndTv,
      @NonNull ImageView sportGpsImg, @NonNull LinearLayout sportGpsLl,
      @NonNull TextView sportGpsTv, @NonNull ImageView sportHideMapImg,
      @NonNull RelativeLayout sportKeepOnRl, @NonNull TextView sportMapAverageSpeedTv,
      @NonNull TextView sportMapBurnedTv, @NonNull RelativeLayout sportMapDataRl,
      @NonNull TextView sportMapDistanceTv, @NonNull TextView sportMapDurationTv,
      @NonNull FrameLayout sportMapFrame, @NonNull TextView sportPauseTv,
      @NonNull LinearLayout sportPauseViewLl, @NonNull TextView sportShowMapTv,
      @NonNull View sportStatusView, @NonNull TextView sportTitleTv) {
    this.rootView = rootView;
    this.sportAboutToStart = sportAboutToStart;
    this.sportAverageSpeedTv = sportAverageSpeedTv;
    this.sportBurnedTv = sportBurnedTv;
    this.sportContinueTv = sportContinueTv;
    this.sportCountDownFl = sportCountDownFl;
    this.sportCountDownTv = sportCountDownTv;
    this.sportDataRightDescriptionTv = sportDataRightDescriptionTv;
    this.sportDataRightTv = sportDataRightTv;
    this.sportDataRl = sportDataRl;
    this.sportDistanceTv = sportDistanceTv;
    this.sportDurationTv = sportDurationTv;
    this.sportEndTv = sportEndTv;
    this.sportGpsImg = sportGpsImg;
    this.sportGpsLl = sportGpsLl;
    this.sportGpsTv = sportGpsTv;
    this.sportHideMapImg = sportHideMapImg;
    this.sportKeepOnRl = sportKeepOnRl;
    this.sportMapAverageSpeedTv = sportMapAverageSpeedTv;
    this.sportMapBurnedTv = sportMapBurnedTv;
    this.sportMapDataRl = sportMapDataRl;
    this.sportMapDistanceTv = sportMapDistanceTv;
    this.sportMapDurationTv = sportMapDurationTv;
    this.sportMapFrame = sportMapFrame;
    this.sportPauseTv = sportPauseTv;
    this.sportPauseViewLl = sportPauseViewLl;
    this.sportShowMapTv = sportShowMapTv;
    this.sportStatusView = sportStatusView;
    this.sportTitleTv = sportTitleTv;
  }

  /**
   * Overrides ViewBinding's getRoot with the concrete RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivitySportGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, so bind
    // always receives the layout's own root; any attachment is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sport_google, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as an activity's content view, by
   * looking up each required child by id in declaration order.
   */
  @NonNull
  public static ActivitySportGoogleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so control falls through to the exception; reaching the return means every lookup
    // succeeded. For example, if sport_gps_tv is absent, the fourteen lookups before it succeed,
    // id holds R.id.sport_gps_tv and the message names that resource.
    missingId: {
      id = R.id.sport_about_to_start;
      // findChildViewById searches the descendants of rootView, so these ids may sit at any depth,
      // not only among its direct children.
      TextView sportAboutToStart = ViewBindings.findChildViewById(rootView, id);
      if (sportAboutToStart == null) {
        break missingId;
      }

      id = R.id.sport_average_speed_tv;
      TextView sportAverageSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportAverageSpeedTv == null) {
        break missingId;
      }

      id = R.id.sport_burned_tv;
      TextView sportBurnedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportBurnedTv == null) {
        break missingId;
      }

      id = R.id.sport_continue_tv;
      TextView sportContinueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportContinueTv == null) {
        break missingId;
      }

      id = R.id.sport_count_down_fl;
      FrameLayout sportCountDownFl = ViewBindings.findChildViewById(rootView, id);
      if (sportCountDownFl == null) {
        break missingId;
      }

      id = R.id.sport_count_down_tv;
      TextView sportCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountDownTv == null) {
        break missingId;
      }

      id = R.id.sport_data_right_description_tv;
      TextView sportDataRightDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDataRightDescriptionTv == null) {
        break missingId;
      }

      id = R.id.sport_data_right_tv;
      TextView sportDataRightTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDataRightTv == null) {
        break missingId;
      }

      id = R.id.sport_data_rl;
      RelativeLayout sportDataRl = ViewBindings.findChildViewById(rootView, id);
      if (sportDataRl == null) {
        break missingId;
      }

      id = R.id.sport_distance_tv;
      TextView sportDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_duration_tv;
      TextView sportDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_end_tv;
      TextView sportEndTv = ViewBindings.findChildViewById(rootView, id);
      if (sportEndTv == null) {
        break missingId;
      }

      id = R.id.sport_gps_img;
      ImageView sportGpsImg = ViewBindings.findChildViewById(rootView, id);
      if (sportGpsImg == null) {
        break missingId;
      }

      id = R.id.sport_gps_ll;
      LinearLayout sportGpsLl = ViewBindings.findChildViewById(rootView, id);
      if (sportGpsLl == null) {
        break missingId;
      }

      id = R.id.sport_gps_tv;
      TextView sportGpsTv = ViewBindings.findChildViewById(rootView, id);
      if (sportGpsTv == null) {
        break missingId;
      }

      id = R.id.sport_hide_map_img;
      ImageView sportHideMapImg = ViewBindings.findChildViewById(rootView, id);
      if (sportHideMapImg == null) {
        break missingId;
      }

      // No id lookup here: the root itself is used. This cast throws ClassCastException if
      // rootView is not a RelativeLayout, and it runs before the map lookups that follow, so such
      // a root fails with that exception even if later ids are also missing.
      RelativeLayout sportKeepOnRl = (RelativeLayout) rootView;

      id = R.id.sport_map_average_speed_tv;
      TextView sportMapAverageSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportMapAverageSpeedTv == null) {
        break missingId;
      }

      id = R.id.sport_map_burned_tv;
      TextView sportMapBurnedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportMapBurnedTv == null) {
        break missingId;
      }

      id = R.id.sport_map_data_rl;
      RelativeLayout sportMapDataRl = ViewBindings.findChildViewById(rootView, id);
      if (sportMapDataRl == null) {
        break missingId;
      }

      id = R.id.sport_map_distance_tv;
      TextView sportMapDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportMapDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_map_duration_tv;
      TextView sportMapDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportMapDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_map_frame;
      FrameLayout sportMapFrame = ViewBindings.findChildViewById(rootView, id);
      if (sportMapFrame == null) {
        break missingId;
      }

      id = R.id.sport_pause_tv;
      TextView sportPauseTv = ViewBindings.findChildViewById(rootView, id);
      if (sportPauseTv == null) {
        break missingId;
      }

      id = R.id.sport_pause_view_ll;
      LinearLayout sportPauseViewLl = ViewBindings.findChildViewById(rootView, id);
      if (sportPauseViewLl == null) {
        break missingId;
      }

      id = R.id.sport_show_map_tv;
      TextView sportShowMapTv = ViewBindings.findChildViewById(rootView, id);
      if (sportShowMapTv == null) {
        break missingId;
      }

      id = R.id.sport_status_view;
      View sportStatusView = ViewBindings.findChildViewById(rootView, id);
      if (sportStatusView == null) {
        break missingId;
      }

      id = R.id.sport_title_tv;
      TextView sportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportTitleTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; by this point the earlier cast for
      // sportKeepOnRl has already succeeded.
      return new ActivitySportGoogleBinding((RelativeLayout) rootView, sportAboutToStart,
          sportAverageSpeedTv, sportBurnedTv, sportContinueTv, sportCountDownFl, sportCountDownTv,
          sportDataRightDescriptionTv, sportDataRightTv, sportDataRl, sportDistanceTv,
          sportDurationTv, sportEndTv, sportGpsImg, sportGpsLl, sportGpsTv, sportHideMapImg,
          sportKeepOnRl, sportMapAverageSpeedTv, sportMapBurnedTv, sportMapDataRl,
          sportMapDistanceTv, sportMapDurationTv, sportMapFrame, sportPauseTv, sportPauseViewLl,
          sportShowMapTv, sportStatusView, sportTitleTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // says which view is missing instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; a layout that lacks a
    // required view fails when bind runs, not later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

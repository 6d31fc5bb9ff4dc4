/*
 * Wraps the inflated points detail layout so callers get typed references to its views instead of
 * looking each one up. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated view straight to bind. bind looks up nine
 * child views by resource id and builds the binding only when every one is found; otherwise it
 * throws, naming the first id it could not find. The fields are final, so the references do not
 * change once bind returns.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.view.NestedListView;
import com.lanremex.mefit.R;

/**
 * Points detail page
 */
public final class ActivityPointsDetailBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException before any binding exists.
   */
  private final LinearLayout rootView;

  /**
   * Available points
   */
  public final TextView pointsDetailAvailableTv;

  public final LinearLayout pointsDetailEarnLl;

  /**
   * Loading image
   */
  public final ImageView pointsDetailLoadImg;

  /**
   * Loading
   */
  public final LinearLayout pointsDetailLoadLl;

  /**
   * Loading progress bar
   */
  public final ProgressBar pointsDetailLoadProgressBar;

  public final TextView pointsDetailLoadTv;

  public final LinearLayout pointsDetailMallLl;

  /**
   * Points record list
   */
  public final NestedListView pointsDetailRecordList;

  public final View pointsDetailTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked that no argument is
   * null.
   */
  private ActivityPointsDetailBinding(LinearLayout rootView,
      TextView pointsDetailAvailableTv, LinearLayout pointsDetailEarnLl, ImageView pointsDetailLoadImg,
      LinearLayout pointsDetailLoadLl, ProgressBar pointsDetailLoadProgressBar,
      TextView pointsDetailLoadTv, LinearLayout pointsDetailMallLl,
      NestedListView pointsDetailRecordList, View pointsDetailTitle) {
    this.rootView = rootView;
    this.pointsDetailAvailableTv = pointsDetailAvailableTv;
    this.pointsDetailEarnLl = pointsDetailEarnLl;
    this.pointsDetailLoadImg = pointsDetailLoadImg;
    this.pointsDetailLoadLl = pointsDetailLoadLl;
    this.pointsDetailLoadProgressBar = pointsDetailLoadProgressBar;
    this.pointsDetailLoadTv = pointsDetailLoadTv;
    this.pointsDetailMallLl = pointsDetailMallLl;
    this.pointsDetailRecordList = pointsDetailRecordList;
    this.pointsDetailTitle = pointsDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching. The parent is still used to build the root's layout
    // params, but inflate then returns the new root rather than the parent, so bind searches the
    // right tree. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_points_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break from this labelled block leaves id
    // holding the first missing view's id. Lookups run in field order: if both the earn and mall
    // layouts were absent, the error would name points_detail_earn_ll.
    missingId: {
      id = R.id.points_detail_available_tv;
      TextView pointsDetailAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailAvailableTv == null) {
        break missingId;
      }

      id = R.id.points_detail_earn_ll;
      LinearLayout pointsDetailEarnLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailEarnLl == null) {
        break missingId;
      }

      id = R.id.points_detail_load_img;
      ImageView pointsDetailLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailLoadImg == null) {
        break missingId;
      }

      id = R.id.points_detail_load_ll;
      LinearLayout pointsDetailLoadLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailLoadLl == null) {
        break missingId;
      }

      id = R.id.points_detail_load_progress_bar;
      ProgressBar pointsDetailLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.points_detail_load_tv;
      TextView pointsDetailLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailLoadTv == null) {
        break missingId;
      }

      id = R.id.points_detail_mall_ll;
      LinearLayout pointsDetailMallLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailMallLl == null) {
        break missingId;
      }

      id = R.id.points_detail_record_list;
      NestedListView pointsDetailRecordList = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailRecordList == null) {
        break missingId;
      }

      id = R.id.points_detail_title;
      View pointsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailTitle == null) {
        break missingId;
      }

      return new ActivityPointsDetailBinding((LinearLayout) rootView, pointsDetailAvailableTv,
          pointsDetailEarnLl, pointsDetailLoadImg, pointsDetailLoadLl, pointsDetailLoadProgressBar,
          pointsDetailLoadTv, pointsDetailMallLl, pointsDetailRecordList, pointsDetailTitle);
    }
    // Reached only through a break; turns the numeric id into its full resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

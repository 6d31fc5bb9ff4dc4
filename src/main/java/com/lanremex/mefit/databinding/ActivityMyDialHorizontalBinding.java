/*
 * Gives typed access to the seven views with ids in the activity_my_dial_horizontal layout, whose
 * root is a RelativeLayout. inflate builds the view tree and passes its root to bind, and bind can
 * also be called directly on an existing root. Either way bind checks every id below the root in a
 * fixed order and builds the binding only when all seven are present. The fields are final and the
 * class keeps no other state.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class ActivityMyDialHorizontalBinding implements ViewBinding {
  /**
   * The view bind was given, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two RecyclerViews in this binding; it and myDialHorizontalRecycler come from different
   * ids, so each can be given its own adapter.
   */
  @NonNull
  public final RecyclerView myDialHorizontalDialRecycler;

  @NonNull
  public final QMUIEmptyView myDialHorizontalEmptyView;

  @NonNull
  public final ImageView myDialHorizontalGoMarketImg;

  @NonNull
  public final ImageView myDialHorizontalIdImg;

  @NonNull
  public final ImageView myDialHorizontalPreviewImg;

  @NonNull
  public final RecyclerView myDialHorizontalRecycler;

  /**
   * Held as a plain View; any subclass behaviour needs a cast by the caller.
   */
  @NonNull
  public final View myDialHorizontalTitle;

  /**
   * Reached only through bind, once all seven lookups have returned non-null views.
   */
  private ActivityMyDialHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myDialHorizontalDialRecycler,
      @NonNull QMUIEmptyView myDialHorizontalEmptyView,
      @NonNull ImageView myDialHorizontalGoMarketImg, @NonNull ImageView myDialHorizontalIdImg,
      @NonNull ImageView myDialHorizontalPreviewImg, @NonNull RecyclerView myDialHorizontalRecycler,
      @NonNull View myDialHorizontalTitle) {
    this.rootView = rootView;
    this.myDialHorizontalDialRecycler = myDialHorizontalDialRecycler;
    this.myDialHorizontalEmptyView = myDialHorizontalEmptyView;
    this.myDialHorizontalGoMarketImg = myDialHorizontalGoMarketImg;
    this.myDialHorizontalIdImg = myDialHorizontalIdImg;
    this.myDialHorizontalPreviewImg = myDialHorizontalPreviewImg;
    this.myDialHorizontalRecycler = myDialHorizontalRecycler;
    this.myDialHorizontalTitle = myDialHorizontalTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDialHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDialHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can shape the root's layout params
    // without attaching; attaching, if asked for, follows as its own step.
    View root = inflater.inflate(R.layout.activity_my_dial_horizontal, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and parent is null, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDialHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Checks run in this order; with the dial recycler present but the empty view missing, the
      // second check breaks, id names my_dial_horizontal_empty_view, and the remaining five ids
      // are not looked up.
      id = R.id.my_dial_horizontal_dial_recycler;
      RecyclerView myDialHorizontalDialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalDialRecycler == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_empty_view;
      QMUIEmptyView myDialHorizontalEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalEmptyView == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_go_market_img;
      ImageView myDialHorizontalGoMarketImg = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalGoMarketImg == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_id_img;
      ImageView myDialHorizontalIdImg = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalIdImg == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_preview_img;
      ImageView myDialHorizontalPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalPreviewImg == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_recycler;
      RecyclerView myDialHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.my_dial_horizontal_title;
      View myDialHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (myDialHorizontalTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with ClassCastException instead of
      // the missing-view error.
      return new ActivityMyDialHorizontalBinding((RelativeLayout) rootView,
          myDialHorizontalDialRecycler, myDialHorizontalEmptyView, myDialHorizontalGoMarketImg,
          myDialHorizontalIdImg, myDialHorizontalPreviewImg, myDialHorizontalRecycler,
          myDialHorizontalTitle);
    }
    // Resource name of the first id that failed, used in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_ble_scan layout, whose root is a RelativeLayout.
 * Its nine children are two ImageViews, two RelativeLayouts, a ProgressBar, a ListView, two
 * TextViews and one exposed only as a plain View. inflate creates the tree and passes the root to
 * bind, which looks each child up by id in field-name order. bind either passes them all to the
 * private constructor or throws on the first one absent. Because that constructor is reachable
 * only through bind, every field of an instance is non-null and belongs to the same view tree.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityBleScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bleSearchCenterAnimIv;

  @NonNull
  public final ImageView bleSearchCenterIv;

  @NonNull
  public final RelativeLayout bleSearchNoResultRl;

  @NonNull
  public final ProgressBar bleSearchProgress;

  @NonNull
  public final RelativeLayout bleSearchRefreshRl;

  @NonNull
  public final TextView bleSearchRefreshTv;

  @NonNull
  public final ListView bleSearchResultList;

  @NonNull
  public final TextView bleSearchResultTv;

  /**
   * Declared as View, so bind accepts any view class under ble_search_title, and callers must cast
   * to reach anything beyond the View API.
   */
  @NonNull
  public final View bleSearchTitle;

  private ActivityBleScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bleSearchCenterAnimIv, @NonNull ImageView bleSearchCenterIv,
      @NonNull RelativeLayout bleSearchNoResultRl, @NonNull ProgressBar bleSearchProgress,
      @NonNull RelativeLayout bleSearchRefreshRl, @NonNull TextView bleSearchRefreshTv,
      @NonNull ListView bleSearchResultList, @NonNull TextView bleSearchResultTv,
      @NonNull View bleSearchTitle) {
    this.rootView = rootView;
    this.bleSearchCenterAnimIv = bleSearchCenterAnimIv;
    this.bleSearchCenterIv = bleSearchCenterIv;
    this.bleSearchNoResultRl = bleSearchNoResultRl;
    this.bleSearchProgress = bleSearchProgress;
    this.bleSearchRefreshRl = bleSearchRefreshRl;
    this.bleSearchRefreshTv = bleSearchRefreshTv;
    this.bleSearchResultList = bleSearchResultList;
    this.bleSearchResultTv = bleSearchResultTv;
    this.bleSearchTitle = bleSearchTitle;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, typed narrower than ViewBinding's
   * View so callers can use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_ble_scan, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleScanBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup returning null breaks out of this block with id holding the failed value, so the
    // constructor is never reached with a null child.
    missingId: {
      id = R.id.ble_search_center_anim_iv;
      final ImageView bleSearchCenterAnimIv = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchCenterAnimIv == null) {
        break missingId;
      }

      id = R.id.ble_search_center_iv;
      final ImageView bleSearchCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchCenterIv == null) {
        break missingId;
      }

      id = R.id.ble_search_no_result_rl;
      final RelativeLayout bleSearchNoResultRl = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchNoResultRl == null) {
        break missingId;
      }

      id = R.id.ble_search_progress;
      final ProgressBar bleSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchProgress == null) {
        break missingId;
      }

      id = R.id.ble_search_refresh_rl;
      final RelativeLayout bleSearchRefreshRl = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchRefreshRl == null) {
        break missingId;
      }

      id = R.id.ble_search_refresh_tv;
      final TextView bleSearchRefreshTv = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchRefreshTv == null) {
        break missingId;
      }

      id = R.id.ble_search_result_list;
      final ListView bleSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchResultList == null) {
        break missingId;
      }

      id = R.id.ble_search_result_tv;
      final TextView bleSearchResultTv = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchResultTv == null) {
        break missingId;
      }

      id = R.id.ble_search_title;
      // This assignment targets plain View, so no narrowing cast applies; only absence, not the
      // view's class, can make this lookup fail.
      final View bleSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all nine
      // children were found.
      return new ActivityBleScanBinding((RelativeLayout) rootView, bleSearchCenterAnimIv,
          bleSearchCenterIv, bleSearchNoResultRl, bleSearchProgress, bleSearchRefreshRl,
          bleSearchRefreshTv, bleSearchResultList, bleSearchResultTv, bleSearchTitle);
    }
    // For instance, a layout lacking ble_search_progress passes the first three lookups and breaks
    // at the fourth with id holding that value. The exception text then becomes the prefix
    // followed by that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

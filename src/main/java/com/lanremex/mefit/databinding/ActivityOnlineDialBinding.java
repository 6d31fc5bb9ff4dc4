/*
 * Wraps the inflated activity_online_dial layout, giving typed access to a TabLayout, a title view
 * and a ViewPager under a LinearLayout root. inflate produces the view tree and passes it to bind,
 * which resolves the three ids in order and builds the instance only when all exist. A missing id
 * stops binding with an exception naming it.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;

public final class ActivityOnlineDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout onlineDialTab;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View onlineDialTitle;

  @NonNull
  public final ViewPager onlineDialVp;

  private ActivityOnlineDialBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout onlineDialTab, @NonNull View onlineDialTitle,
      @NonNull ViewPager onlineDialVp) {
    this.rootView = rootView;
    this.onlineDialTab = onlineDialTab;
    this.onlineDialTitle = onlineDialTitle;
    this.onlineDialVp = onlineDialVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root; attaching happens just below.
    View root = inflater.inflate(R.layout.activity_online_dial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineDialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out keeps the failing id in id for the report after the block.
    missingId: {
      id = R.id.online_dial_tab;
      TabLayout onlineDialTab = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialTab == null) {
        break missingId;
      }

      id = R.id.online_dial_title;
      View onlineDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialTitle == null) {
        break missingId;
      }

      id = R.id.online_dial_vp;
      ViewPager onlineDialVp = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialVp == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout.
      return new ActivityOnlineDialBinding((LinearLayout) rootView, onlineDialTab, onlineDialTitle,
          onlineDialVp);
    }
    // The full resource name, e.g. com.lanremex.mefit:id/online_dial_vp, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

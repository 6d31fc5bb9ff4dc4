/*
 * Holds direct references to the views of the activity_main layout so callers need no repeated
 * lookups. Instances come only from bind, reached either with an already inflated view or through
 * the inflate overloads, which inflate the layout and then delegate to bind. bind looks up seven
 * views under the root in a fixed order and either returns a binding whose fields are all non-null
 * or throws, naming the first view it could not find. getRoot hands back the root so it can be
 * passed to setContentView or added to a hierarchy.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that type, and only exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup mainBottomNavigatorRg;

  @NonNull
  public final ViewPager mainContainerVp;

  @NonNull
  public final RadioButton mainTabDataRbtn;

  @NonNull
  public final RadioButton mainTabHealthRbtn;

  @NonNull
  public final RadioButton mainTabMyRbtn;

  @NonNull
  public final RadioButton mainTabSportRbtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private so that bind is the only creator, which is what allows every field to be marked
   * non-null.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup mainBottomNavigatorRg, @NonNull ViewPager mainContainerVp,
      @NonNull RadioButton mainTabDataRbtn, @NonNull RadioButton mainTabHealthRbtn,
      @NonNull RadioButton mainTabMyRbtn, @NonNull RadioButton mainTabSportRbtn,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.mainBottomNavigatorRg = mainBottomNavigatorRg;
    this.mainContainerVp = mainContainerVp;
    this.mainTabDataRbtn = mainTabDataRbtn;
    this.mainTabHealthRbtn = mainTabHealthRbtn;
    this.mainTabMyRbtn = mainTabMyRbtn;
    this.mainTabSportRbtn = mainTabSportRbtn;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then attaches
    // by hand; this keeps the returned root the layout's own root rather than the parent. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id, skipping the
    // remaining lookups; with several views absent, the earliest in this order is reported, e.g.
    // missing main_container_vp and tabLayout gives an error for main_container_vp.
    missingId: {
      id = R.id.main_bottom_navigator_rg;
      RadioGroup mainBottomNavigatorRg = ViewBindings.findChildViewById(rootView, id);
      if (mainBottomNavigatorRg == null) {
        break missingId;
      }

      id = R.id.main_container_vp;
      ViewPager mainContainerVp = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerVp == null) {
        break missingId;
      }

      id = R.id.main_tab_data_rbtn;
      RadioButton mainTabDataRbtn = ViewBindings.findChildViewById(rootView, id);
      if (mainTabDataRbtn == null) {
        break missingId;
      }

      id = R.id.main_tab_health_rbtn;
      RadioButton mainTabHealthRbtn = ViewBindings.findChildViewById(rootView, id);
      if (mainTabHealthRbtn == null) {
        break missingId;
      }

      id = R.id.main_tab_my_rbtn;
      RadioButton mainTabMyRbtn = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMyRbtn == null) {
        break missingId;
      }

      id = R.id.main_tab_sport_rbtn;
      RadioButton mainTabSportRbtn = ViewBindings.findChildViewById(rootView, id);
      if (mainTabSportRbtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, such as a view
      // inflated from another layout.
      return new ActivityMainBinding((RelativeLayout) rootView, mainBottomNavigatorRg,
          mainContainerVp, mainTabDataRbtn, mainTabHealthRbtn, mainTabMyRbtn, mainTabSportRbtn,
          tabLayout);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

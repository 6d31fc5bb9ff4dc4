/*
 * Binds ten views of the looping home layout (step text, progress ring, root layout, bottom tab
 * list, device status and weather views, scroll view) into the fragment's fields. No click
 * listeners are attached, so unbind only has to null the fields before the base unbind.
 */
package com.lanremex.mefit.function.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment_ViewBinding;
import com.lanremex.mefit.view.CircleProgressView;

public class LoopHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared on unbind; a second unbind sees null and throws.
   */
  private LoopHomeFragment target;

  public LoopHomeFragment_ViewBinding(LoopHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another class.
    target.tvTotalStep = Utils.findRequiredViewAsType(source, R.id.total_step_tv, "field 'tvTotalStep'", TextView.class);
    target.tvStepDistance = Utils.findRequiredViewAsType(source, R.id.home_distance_tv, "field 'tvStepDistance'", TextView.class);
    target.tvStepCalorie = Utils.findRequiredViewAsType(source, R.id.home_calorie_tv, "field 'tvStepCalorie'", TextView.class);
    target.homeRootSkinLayout = Utils.findRequiredViewAsType(source, R.id.home_root_layout, "field 'homeRootSkinLayout'", LinearLayout.class);
    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.home_step_progress, "field 'stepProgressBar'", CircleProgressView.class);
    target.bottomTabRecycler = Utils.findRequiredViewAsType(source, R.id.home_bottom_tab_recycler, "field 'bottomTabRecycler'", RecyclerView.class);
    // Unlike the other home binding, the device status image here is only a field and receives no
    // click listener.
    target.deviceStatusImg = Utils.findRequiredViewAsType(source, R.id.home_device_status_img, "field 'deviceStatusImg'", ImageView.class);
    target.weatherIconImg = Utils.findRequiredViewAsType(source, R.id.home_weather_icon_img, "field 'weatherIconImg'", ImageView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.home_weather_city_temp_tv, "field 'weatherTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_nested_scroll, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LoopHomeFragment target = this.target;
    // Guards against unbinding twice, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the fragment instance still exists.
    target.tvTotalStep = null;
    target.tvStepDistance = null;
    target.tvStepCalorie = null;
    target.homeRootSkinLayout = null;
    target.stepProgressBar = null;
    target.bottomTabRecycler = null;
    target.deviceStatusImg = null;
    target.weatherIconImg = null;
    target.weatherTv = null;
    target.scrollView = null;

    // Base cleanup runs last, once this class's own fields are cleared.
    super.unbind();
  }
}

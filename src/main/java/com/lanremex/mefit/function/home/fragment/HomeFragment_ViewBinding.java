/*
 * Binds the home screen's views into the fragment and routes clicks on ten views to the fragment's
 * single click(View) handler. The bound views include the refresh layout, step figures and
 * progress ring, weather views, scroll view and bottom tab list. Three clickable views (device
 * status image, watch-face banner, scan-connect image) are also stored as fragment fields; the
 * other seven get only a listener. Everything is resolved in the constructor, which throws at the
 * first missing or mistyped id. Unbind clears the stored target, nulls the fragment's fields,
 * detaches all ten listeners and then calls the base unbind. A second unbind throws.
 */
package com.lanremex.mefit.function.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment_ViewBinding;
import com.lanremex.mefit.view.CircleProgressView;

public class HomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it both to reach the fragment and to
   * detect a repeated call.
   */
  private HomeFragment target;

  /**
   * One entry for each view that gets a listener. These let unbind detach listeners from views the
   * fragment itself does not keep, such as the edit-card text and the four activity shortcuts.
   */
  private View deviceStatusImgView;
  private View bannerRlView;
  private View homeScanConnectImgView;
  private View editCardTvView;
  private View bannerCloseImgView;
  private View sportRlView;
  private View walkingLlView;
  private View runLlView;
  private View cyclingLlView;
  private View indoorLlView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that is both a field and a click source, so the view is found once and
    // then cast and wired.
    View view;
    // A missing id or a view of another class throws IllegalStateException whose message includes
    // the quoted field name, pointing straight at the broken layout reference.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvTotalStep = Utils.findRequiredViewAsType(source, R.id.total_step_tv, "field 'tvTotalStep'", TextView.class);
    target.tvStepDistance = Utils.findRequiredViewAsType(source, R.id.home_distance_tv, "field 'tvStepDistance'", TextView.class);
    target.tvStepCalorie = Utils.findRequiredViewAsType(source, R.id.home_calorie_tv, "field 'tvStepCalorie'", TextView.class);
    target.homeRootSkinLayout = Utils.findRequiredViewAsType(source, R.id.home_root_layout, "field 'homeRootSkinLayout'", LinearLayout.class);
    target.todayDistanceUnitTv = Utils.findRequiredViewAsType(source, R.id.home_today_distance_unit_tv, "field 'todayDistanceUnitTv'", TextView.class);
    target.bottomTabRecycler = Utils.findRequiredViewAsType(source, R.id.home_bottom_tab_recycler, "field 'bottomTabRecycler'", RecyclerView.class);
    // The description names both the field and the method, so a failure message shows that this
    // one id backs a field and a click binding.
    view = Utils.findRequiredView(source, R.id.home_device_status_img, "field 'deviceStatusImg' and method 'click'");
    target.deviceStatusImg = Utils.castView(view, R.id.home_device_status_img, "field 'deviceStatusImg'", ImageView.class);
    deviceStatusImgView = view;
    // Every listener forwards the clicked view unchanged, so click(View) has to tell the ten
    // sources apart from the view it receives. The debouncing base suppresses repeat clicks until
    // the main thread has run the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.weatherIconImg = Utils.findRequiredViewAsType(source, R.id.home_weather_icon_img, "field 'weatherIconImg'", ImageView.class);
    target.weatherTv = Utils.findRequiredViewAsType(source, R.id.home_weather_city_temp_tv, "field 'weatherTv'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_nested_scroll, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.home_banner_watch_face_rl, "field 'bannerRl' and method 'click'");
    target.bannerRl = Utils.castView(view, R.id.home_banner_watch_face_rl, "field 'bannerRl'", RelativeLayout.class);
    bannerRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.stepProgressBar = Utils.findRequiredViewAsType(source, R.id.home_step_progress, "field 'stepProgressBar'", CircleProgressView.class);
    // This field name keeps its underscores; the binding writes to exactly the field name shown,
    // so renaming it in the fragment breaks this line.
    view = Utils.findRequiredView(source, R.id.home_scan_connect_img, "field 'home_scan_connect_img' and method 'click'");
    target.home_scan_connect_img = Utils.castView(view, R.id.home_scan_connect_img, "field 'home_scan_connect_img'", ImageView.class);
    homeScanConnectImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These four text views are plain fields with no listener, so unbind only nulls them.
    target.tv_dayTime = Utils.findRequiredViewAsType(source, R.id.tv_dayTime, "field 'tv_dayTime'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_target_value = Utils.findRequiredViewAsType(source, R.id.tv_target_value, "field 'tv_target_value'", TextView.class);
    target.total_step_target_tv = Utils.findRequiredViewAsType(source, R.id.total_step_target_tv, "field 'total_step_target_tv'", TextView.class);
    // A listener-only view: the fragment has no field for it, and this binding class holds the
    // only reference kept for detaching later.
    view = Utils.findRequiredView(source, R.id.home_edit_card_tv, "method 'click'");
    editCardTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_banner_close_img, "method 'click'");
    bannerCloseImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sport, "method 'click'");
    sportRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The walking, run, cycling and indoor shortcuts follow the same listener-only pattern, all
    // sending the view to click(View).
    view = Utils.findRequiredView(source, R.id.ll_home_walking, "method 'click'");
    walkingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_run, "method 'click'");
    runLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_cycling, "method 'click'");
    cyclingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_indoor, "method 'click'");
    indoorLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Because target is cleared before anything else, a repeated call throws here instead of
    // running into the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before listeners are removed. The two steps touch separate references, so
    // their order does not matter, but both must happen before the base unbind.
    target.refreshLayout = null;
    target.tvTotalStep = null;
    target.tvStepDistance = null;
    target.tvStepCalorie = null;
    target.homeRootSkinLayout = null;
    target.todayDistanceUnitTv = null;
    target.bottomTabRecycler = null;
    target.deviceStatusImg = null;
    target.weatherIconImg = null;
    target.weatherTv = null;
    target.scrollView = null;
    target.bannerRl = null;
    target.stepProgressBar = null;
    target.home_scan_connect_img = null;
    target.tv_dayTime = null;
    target.tv_progress = null;
    target.tv_target_value = null;
    target.total_step_target_tv = null;

    // Each listener holds the fragment through the captured target. Clearing it here, then
    // dropping the binding's own reference, leaves no path from these views back to the fragment.
    deviceStatusImgView.setOnClickListener(null);
    deviceStatusImgView = null;
    bannerRlView.setOnClickListener(null);
    bannerRlView = null;
    homeScanConnectImgView.setOnClickListener(null);
    homeScanConnectImgView = null;
    editCardTvView.setOnClickListener(null);
    editCardTvView = null;
    bannerCloseImgView.setOnClickListener(null);
    bannerCloseImgView = null;
    sportRlView.setOnClickListener(null);
    sportRlView = null;
    walkingLlView.setOnClickListener(null);
    walkingLlView = null;
    runLlView.setOnClickListener(null);
    runLlView = null;
    cyclingLlView.setOnClickListener(null);
    cyclingLlView = null;
    indoorLlView.setOnClickListener(null);
    indoorLlView = null;

    // Base unbind runs after all subclass state is gone.
    super.unbind();
  }
}

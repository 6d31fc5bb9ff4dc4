/*
 * Binds the data screen's views from an inflated layout into the fragment's fields and routes
 * clicks on five containers to the fragment's single onViewClicked handler. The views are the
 * history charts, the summary text views, the tab layout and the arc view. The constructor does
 * every lookup at once and throws at the first required id that is absent or of the wrong type.
 * Unbind undoes the binding and may run only once: it clears the stored target, nulls each field
 * it set, detaches every listener it attached, then calls the base binding's unbind.
 */
package com.lanremex.mefit.function.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment_ViewBinding;
import com.lanremex.mefit.view.ArcView;
import com.lanremex.mefit.viewModule.history.HistoryBpDataView;
import com.lanremex.mefit.viewModule.history.HistoryDataView;
import com.lanremex.mefit.viewModule.history.HistoryHrBarView;
import com.lanremex.mefit.viewModule.history.HistoryTempDataView;

public class DataFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Kept only so unbind can reach the fragment. It becomes null after the first unbind, and that
   * null is how a repeated call is detected.
   */
  private DataFragment target;

  /**
   * Clickable views are kept here as well as on the fragment. This lets unbind detach listeners
   * even from the sport-step and sleep containers, which have no fragment field.
   */
  private View tempContainerView;
  private View hrContainerView;
  private View bpContainerView;
  private View sportStepView;
  private View sleepContainerView;

  public DataFragment_ViewBinding(DataFragment target, View source) {
    super(target, source);

    this.target = target;

    // Scratch variable for views that need both a field and a listener, so each such view is
    // looked up only once.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is not of the given class. A layout change therefore fails here rather
    // than as a later null on the fragment.
    target.hdvStepView = Utils.findRequiredViewAsType(source, R.id.hdvStepView, "field 'hdvStepView'", HistoryDataView.class);
    target.hdvSleepView = Utils.findRequiredViewAsType(source, R.id.hdvSleepView, "field 'hdvSleepView'", HistoryDataView.class);
    target.hdvHrView = Utils.findRequiredViewAsType(source, R.id.hdvHrView, "field 'hdvHrView'", HistoryHrBarView.class);
    target.hdvBpView = Utils.findRequiredViewAsType(source, R.id.hdvBpView, "field 'hdvBpView'", HistoryBpDataView.class);
    target.activeDateTv = Utils.findRequiredViewAsType(source, R.id.data_active_date_tv, "field 'activeDateTv'", TextView.class);
    target.totalStepTv = Utils.findRequiredViewAsType(source, R.id.data_total_step_tv, "field 'totalStepTv'", TextView.class);
    target.totalDistanceTv = Utils.findRequiredViewAsType(source, R.id.data_total_distance_tv, "field 'totalDistanceTv'", TextView.class);
    target.dayAverStepTv = Utils.findRequiredViewAsType(source, R.id.data_day_aver_step_tv, "field 'dayAverStepTv'", TextView.class);
    target.doneTimesTv = Utils.findRequiredViewAsType(source, R.id.data_done_times_tv, "field 'doneTimesTv'", TextView.class);
    target.tempDataView = Utils.findRequiredViewAsType(source, R.id.hdvTempView, "field 'tempDataView'", HistoryTempDataView.class);
    view = Utils.findRequiredView(source, R.id.data_temp_container_ll, "field 'tempContainerLl' and method 'onViewClicked'");
    // castView only checks the type of the view already found, so the field and the listener below
    // always refer to the same instance.
    target.tempContainerLl = Utils.castView(view, R.id.data_temp_container_ll, "field 'tempContainerLl'", LinearLayout.class);
    tempContainerView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a fast double tap yields one onViewClicked call. The
    // anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.distanceUnitTv = Utils.findRequiredViewAsType(source, R.id.history_all_distance_unit_tv, "field 'distanceUnitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.data_hr_container_ll, "field 'hrContainerLl' and method 'onViewClicked'");
    target.hrContainerLl = Utils.castView(view, R.id.data_hr_container_ll, "field 'hrContainerLl'", LinearLayout.class);
    hrContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_bp_container_ll, "field 'bpContainerLl' and method 'onViewClicked'");
    target.bpContainerLl = Utils.castView(view, R.id.data_bp_container_ll, "field 'bpContainerLl'", LinearLayout.class);
    bpContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.arcView = Utils.findRequiredViewAsType(source, R.id.arcView, "field 'arcView'", ArcView.class);
    // This container has no fragment field; only its listener is bound, and the view is remembered
    // for unbind.
    view = Utils.findRequiredView(source, R.id.data_sport_step_ll, "method 'onViewClicked'");
    sportStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_sleep_container_ll, "method 'onViewClicked'");
    sleepContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DataFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the fragment's references to the torn-down view hierarchy, so its views
    // can be released while the fragment lives on.
    target.hdvStepView = null;
    target.hdvSleepView = null;
    target.hdvHrView = null;
    target.hdvBpView = null;
    target.activeDateTv = null;
    target.totalStepTv = null;
    target.totalDistanceTv = null;
    target.dayAverStepTv = null;
    target.doneTimesTv = null;
    target.tempDataView = null;
    target.tempContainerLl = null;
    target.distanceUnitTv = null;
    target.hrContainerLl = null;
    target.bpContainerLl = null;
    target.tabLayout = null;
    target.arcView = null;

    // Removing each listener breaks the link from the view back to the fragment held by the
    // listener.
    tempContainerView.setOnClickListener(null);
    tempContainerView = null;
    hrContainerView.setOnClickListener(null);
    hrContainerView = null;
    bpContainerView.setOnClickListener(null);
    bpContainerView = null;
    sportStepView.setOnClickListener(null);
    sportStepView = null;
    sleepContainerView.setOnClickListener(null);
    sleepContainerView = null;

    // Base cleanup runs last, after this class has cleared everything it bound.
    super.unbind();
  }
}

/*
 * Binds GluInputActivity's title bar, ruler wheel and text views to its fields, and sends taps on
 * seven views to its onClick(View). Four of those, the fasting and three after-meal labels, are
 * also fields. The date row, time row and confirm button are click-only and kept here so unbind()
 * can detach them. unbind() may run once; it nulls the fields, then clears every listener.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.GluRulerWheel;

public class GluInputActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); it doubles as the check for an already-released
   * binding.
   */
  private GluInputActivity target;

  private View fastingTvView;

  private View afterMeal1TvView;

  private View afterMeal2TvView;

  private View afterMeal3TvView;

  private View recordDateLlView;

  private View measureTimeLlView;

  private View confirmButtonView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups throw.
   */
  public GluInputActivity_ViewBinding(GluInputActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source with a compatible class; a missing or mistyped view
   * throws with the quoted description.
   */
  public GluInputActivity_ViewBinding(final GluInputActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.gluDataTv = Utils.findRequiredViewAsType(source, R.id.glu_data_tv, "field 'gluDataTv'", TextView.class);
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.select_glu_ruler_view, "field 'rulerView'", GluRulerWheel.class);
    target.recordDateTv = Utils.findRequiredViewAsType(source, R.id.record_date_tv, "field 'recordDateTv'", TextView.class);
    target.measureTimeTv = Utils.findRequiredViewAsType(source, R.id.measure_time_tv, "field 'measureTimeTv'", TextView.class);
    // Found untyped, then cast, so one instance serves as the field, the saved reference and the
    // listener host.
    view = Utils.findRequiredView(source, R.id.fasting_tv, "field 'fastingTv' and method 'onClick'");
    target.fastingTv = Utils.castView(view, R.id.fasting_tv, "field 'fastingTv'", TextView.class);
    fastingTvView = view;
    // Debounced wrapper: quick repeat taps are dropped before reaching onClick, which all seven
    // views share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_meal_1_tv, "field 'afterMeal1Tv' and method 'onClick'");
    target.afterMeal1Tv = Utils.castView(view, R.id.after_meal_1_tv, "field 'afterMeal1Tv'", TextView.class);
    afterMeal1TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_meal_2_tv, "field 'afterMeal2Tv' and method 'onClick'");
    target.afterMeal2Tv = Utils.castView(view, R.id.after_meal_2_tv, "field 'afterMeal2Tv'", TextView.class);
    afterMeal2TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.after_meal_3_tv, "field 'afterMeal3Tv' and method 'onClick'");
    target.afterMeal3Tv = Utils.castView(view, R.id.after_meal_3_tv, "field 'afterMeal3Tv'", TextView.class);
    afterMeal3TvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Click-only views have no target field, so the reference saved in this class is the only one
    // later used to remove the listener.
    view = Utils.findRequiredView(source, R.id.record_date_ll, "method 'onClick'");
    recordDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_time_ll, "method 'onClick'");
    measureTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onClick'");
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GluInputActivity target = this.target;
    // Throws on a second call because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.gluDataTv = null;
    target.rulerView = null;
    target.recordDateTv = null;
    target.measureTimeTv = null;
    target.fastingTv = null;
    target.afterMeal1Tv = null;
    target.afterMeal2Tv = null;
    target.afterMeal3Tv = null;

    // Each anonymous listener captures target, so clearing them stops the views from keeping the
    // activity reachable.
    fastingTvView.setOnClickListener(null);
    fastingTvView = null;
    afterMeal1TvView.setOnClickListener(null);
    afterMeal1TvView = null;
    afterMeal2TvView.setOnClickListener(null);
    afterMeal2TvView = null;
    afterMeal3TvView.setOnClickListener(null);
    afterMeal3TvView = null;
    recordDateLlView.setOnClickListener(null);
    recordDateLlView = null;
    measureTimeLlView.setOnClickListener(null);
    measureTimeLlView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}

/*
 * Binds the temperature-test screen: a title bar, an on/off checkbox and three text views for
 * start time, end time and repeat cycle. It also sends taps on the three matching rows to the
 * activity's click(View). The rows are kept in private fields so unbind can remove their listeners
 * after nulling the activity's five view fields. A second unbind throws.
 */
package com.lanremex.mefit.function.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class TemperatureTestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private TemperatureTestActivity target;

  /**
   * These row views are not exposed to the activity; they are held only for listener removal in
   * unbind.
   */
  private View startTimeRlView;
  private View endTimeRlView;
  private View cycRlView;

  public TemperatureTestActivity_ViewBinding(TemperatureTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target parameter is final because the anonymous listeners below capture it.
   */
  public TemperatureTestActivity_ViewBinding(final TemperatureTestActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.switchCb = Utils.findRequiredViewAsType(source, R.id.temperature_test_cb, "field 'switchCb'", CheckBox.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.temperature_test_start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.temperature_test_end_time_tv, "field 'endTimeTv'", TextView.class);
    target.repeatCycTv = Utils.findRequiredViewAsType(source, R.id.temperature_test_repeat_cyc_tv, "field 'repeatCycTv'", TextView.class);
    // Only the rows get listeners. The text views inside them are bound as plain fields, so a tap
    // is reported with the row as clickedView.
    view = Utils.findRequiredView(source, R.id.temperature_test_start_time_rl, "method 'click'");
    startTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_test_end_time_rl, "method 'click'");
    endTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.temperature_test_cyc_rl, "method 'click'");
    cycRlView = view;
    // The cycle row shares click with the two time rows, so the activity must branch on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TemperatureTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.switchCb = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.repeatCycTv = null;

    // Listeners are removed so the captured target is no longer reachable through these views.
    startTimeRlView.setOnClickListener(null);
    startTimeRlView = null;
    endTimeRlView.setOnClickListener(null);
    endTimeRlView = null;
    cycRlView.setOnClickListener(null);
    cycRlView = null;
  }
}

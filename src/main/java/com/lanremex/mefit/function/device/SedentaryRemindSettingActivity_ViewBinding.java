/*
 * Finds the sedentary-reminder settings views under a root view and stores them in the activity's
 * fields. It also sends taps on four rows to the activity's single click(View) method. Every
 * lookup is required: a missing id or a view of the wrong type throws an exception that names the
 * field or method. unbind() undoes the work once. It nulls the seven view fields, removes the four
 * listeners and drops the target, and a second call throws.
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

public class SedentaryRemindSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private SedentaryRemindSettingActivity target;

  /**
   * Row views are held here only so unbind can remove their listeners, because the activity has no
   * fields for them.
   */
  private View rlSedentaryTimeView;
  private View rlSedentaryStartTimeView;
  private View rlSedentaryEndTimeView;
  private View rlSedentaryRepeatTimeView;

  public SedentaryRemindSettingActivity_ViewBinding(SedentaryRemindSettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SedentaryRemindSettingActivity_ViewBinding(final SedentaryRemindSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_no_disturbing = Utils.findRequiredViewAsType(source, R.id.cb_no_disturbing, "field 'cb_no_disturbing'", CheckBox.class);
    target.cb_sedentary_switch = Utils.findRequiredViewAsType(source, R.id.cb_sedentary_switch, "field 'cb_sedentary_switch'", CheckBox.class);
    target.item_tv_sedentary_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_time, "field 'item_tv_sedentary_time'", TextView.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    target.tv_report_value = Utils.findRequiredViewAsType(source, R.id.tv_report_value, "field 'tv_report_value'", TextView.class);
    // The description string is not used for the lookup itself; it only appears in the exception
    // message when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_sedentary_time, "method 'click'");
    rlSedentaryTimeView = view;
    // All four rows call the same target.click, so the activity must tell them apart by the
    // clicked view's id. The ButterKnife debouncing listener drops rapid repeat taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    rlSedentaryStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_end_time, "method 'click'");
    rlSedentaryEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_repeat_time, "method 'click'");
    rlSedentaryRepeatTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SedentaryRemindSettingActivity target = this.target;
    // The target is read and checked before it is cleared, so a second unbind fails with a clear
    // message instead of a NullPointerException on the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_no_disturbing = null;
    target.cb_sedentary_switch = null;
    target.item_tv_sedentary_time = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;
    target.tv_report_value = null;

    // Each anonymous listener captures target, so removing it stops these views from keeping the
    // activity reachable after unbind.
    rlSedentaryTimeView.setOnClickListener(null);
    rlSedentaryTimeView = null;
    rlSedentaryStartTimeView.setOnClickListener(null);
    rlSedentaryStartTimeView = null;
    rlSedentaryEndTimeView.setOnClickListener(null);
    rlSedentaryEndTimeView = null;
    rlSedentaryRepeatTimeView.setOnClickListener(null);
    rlSedentaryRepeatTimeView = null;
  }
}

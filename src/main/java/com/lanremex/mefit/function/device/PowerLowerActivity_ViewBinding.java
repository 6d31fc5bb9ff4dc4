/*
 * Binds the title bar, the switch checkbox and two time labels of PowerLowerActivity, and wires
 * the start-time and end-time rows so that taps call target.click with the tapped row. Those two
 * rows are not stored on the activity, so this object keeps them itself so that unbind can detach
 * their listeners.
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

public class PowerLowerActivity_ViewBinding implements Unbinder {
  private PowerLowerActivity target;

  private View startTimeClickView;

  private View endTimeClickView;

  public PowerLowerActivity_ViewBinding(PowerLowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PowerLowerActivity_ViewBinding(final PowerLowerActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.cb_switch = Utils.findRequiredViewAsType(source, R.id.cb_switch, "field 'cb_switch'", CheckBox.class);
    target.item_tv_sedentary_start_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_start_time, "field 'item_tv_sedentary_start_time'", TextView.class);
    target.item_tv_sedentary_end_time = Utils.findRequiredViewAsType(source, R.id.item_tv_sedentary_end_time, "field 'item_tv_sedentary_end_time'", TextView.class);
    // Only a method is bound here, so the row is stored in startTimeClickView rather than on the
    // activity; click receives the row view and must tell the two rows apart by that view.
    view = Utils.findRequiredView(source, R.id.rl_sedentary_start_time, "method 'click'");
    startTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sedentary_end_time, "method 'click'");
    endTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PowerLowerActivity target = this.target;
    // The target is nulled before clearing, so a repeated unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.cb_switch = null;
    target.item_tv_sedentary_start_time = null;
    target.item_tv_sedentary_end_time = null;

    startTimeClickView.setOnClickListener(null);
    startTimeClickView = null;
    endTimeClickView.setOnClickListener(null);
    endTimeClickView = null;
  }
}

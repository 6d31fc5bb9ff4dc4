/*
 * Binds GluRecordActivity's title bar, record list and date label to its fields, and routes taps
 * on the left_data_iv and right_data_iv views to its onClick(View). Those two views have no target
 * fields; this class keeps them only so unbind(), which may run once, can detach their listeners.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class GluRecordActivity_ViewBinding implements Unbinder {
  private GluRecordActivity target;

  private View leftDataIvView;

  private View rightDataIvView;

  /**
   * Roots the lookups at the window's decor view, so the activity's content view must be set
   * first.
   */
  public GluRecordActivity_ViewBinding(GluRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GluRecordActivity_ViewBinding(final GluRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    target.gluRecycler = Utils.findRequiredViewAsType(source, R.id.history_glu_recycler, "field 'gluRecycler'", RecyclerView.class);
    target.showTimeTv = Utils.findRequiredViewAsType(source, R.id.hr_show_date_time_tv, "field 'showTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_data_iv, "method 'onClick'");
    leftDataIvView = view;
    // Debounced: rapid repeat taps are dropped, and both views share onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_data_iv, "method 'onClick'");
    rightDataIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GluRecordActivity target = this.target;
    // A second unbind() throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tb_title = null;
    target.gluRecycler = null;
    target.showTimeTv = null;

    // Removing the listeners, which capture target, stops these views from keeping the activity
    // reachable.
    leftDataIvView.setOnClickListener(null);
    leftDataIvView = null;
    rightDataIvView.setOnClickListener(null);
    rightDataIvView = null;
  }
}

/*
 * Finds four views of the dial-list screen and stores them in the activity's fields: a title
 * container, a swipe-refresh layout, a title bar and a recycler view. No clicks are wired, so
 * unbind only nulls these fields and clears the target, throwing on a second call.
 */
package com.lanremex.mefit.function.dial.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class MoreDialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the repeat-unbind check.
   */
  private MoreDialActivity target;

  public MoreDialActivity_ViewBinding(MoreDialActivity target) {
    // Requires the activity's content view to be set already, because every lookup below is
    // required.
    this(target, target.getWindow().getDecorView());
  }

  public MoreDialActivity_ViewBinding(MoreDialActivity target, View source) {
    this.target = target;

    target.titleLl = Utils.findRequiredViewAsType(source, R.id.online_dial_title, "field 'titleLl'", LinearLayout.class);
    // The refresh layout's id has a my_dial prefix, and this lookup fails if the current layout
    // does not contain it.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_dial_refresh_view, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dial_more_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreDialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a concurrent or later unbind is rejected.
    this.target = null;

    target.titleLl = null;
    target.swipeRefreshLayout = null;
    target.titleBar = null;
    target.recyclerView = null;
  }
}

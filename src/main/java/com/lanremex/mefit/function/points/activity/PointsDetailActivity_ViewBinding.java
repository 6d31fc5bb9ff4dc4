/*
 * Binds PointsDetailActivity's title, record list, available-points text and load-more row (with
 * its progress bar, image and text) from a root view into the activity. Taps on the load row and
 * on the mall and earn rows go to the activity's onClick. The load row is the only clickable view
 * also stored in the activity; the mall and earn rows exist only in this binding. unbind, allowed
 * once, nulls the eight fields and detaches the three listeners.
 */
package com.lanremex.mefit.function.points.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.sportmodule.view.NestedListView;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class PointsDetailActivity_ViewBinding implements Unbinder {
    private PointsDetailActivity target;

    private android.view.View view7f09053e;
    private android.view.View view7f090541;
    private android.view.View view7f09053c;

    public PointsDetailActivity_ViewBinding(PointsDetailActivity target) {
        // Uses the decor view as the root, so the activity's layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PointsDetailActivity_ViewBinding(final PointsDetailActivity target, android.view.View source) {
        this.target = target;
        target.titleLl = Utils.findRequiredViewAsType(source, R.id.points_detail_title, "field 'titleLl'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        // listView must be a NestedListView from the sport module; a plain ListView under this ID
        // would fail the type check and throw.
        target.listView = Utils.findRequiredViewAsType(source, R.id.points_detail_record_list, "field 'listView'", NestedListView.class);
        target.availableTv = Utils.findRequiredViewAsType(source, R.id.points_detail_available_tv, "field 'availableTv'", TextView.class);
        // The load row is looked up once and reused for both the LinearLayout field and its
        // listener, and it is kept here for unbind.
        view7f09053e = Utils.findRequiredView(source, R.id.points_detail_load_ll, "field 'loadLl' and method 'onClick'");
        target.loadLl = Utils.castView(view7f09053e, R.id.points_detail_load_ll, "field 'loadLl'", LinearLayout.class);
        view7f09053e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The progress bar, image and text are bound without listeners, so the activity can update
        // the load row's state while taps on the row itself reach onClick.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.points_detail_load_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.loadImg = Utils.findRequiredViewAsType(source, R.id.points_detail_load_img, "field 'loadImg'", ImageView.class);
        target.loadTv = Utils.findRequiredViewAsType(source, R.id.points_detail_load_tv, "field 'loadTv'", TextView.class);
        // The mall and earn rows are click targets only, with no activity field; onClick sees them
        // just as the view argument.
        view7f090541 = Utils.findRequiredView(source, R.id.points_detail_mall_ll, "method 'onClick'");
        view7f090541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f09053c = Utils.findRequiredView(source, R.id.points_detail_earn_ll, "method 'onClick'");
        view7f09053c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.lanremex.mefit.function.points.activity.PointsDetailActivity target = this.target;
        // Clearing target first means a second unbind call throws here instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleLl = null;
        target.titleBar = null;
        target.listView = null;
        target.availableTv = null;
        target.loadLl = null;
        target.progressBar = null;
        target.loadImg = null;
        target.loadTv = null;

        // Removing each listener drops its captured reference to the activity, so the three
        // clickable rows no longer keep it reachable.
        view7f09053e.setOnClickListener(null);
        view7f09053e = null;
        view7f090541.setOnClickListener(null);
        view7f090541 = null;
        view7f09053c.setOnClickListener(null);
        view7f09053c = null;
    }
}

/*
 * Wires a PointsMissionActivity to its layout. The two-argument constructor looks up every view by
 * id under a root view and stores it in the activity's fields. It also attaches a click listener
 * to each of the seven "go" text views, and every listener forwards to target.onClick(View). Those
 * seven views are also kept in this object's own fields, because unbind needs them to detach the
 * listeners. Build this only after the activity's content is in place, and call unbind at most
 * once; after that, both the activity's fields and this object's references are null.
 */
package com.lanremex.mefit.function.points.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class PointsMissionActivity_ViewBinding implements Unbinder {
    /**
     * A non-null target marks the bindings as live, and unbind uses it as a one-shot guard.
     */
    private PointsMissionActivity target;

    /**
     * Each of these seven fields keeps a view that received a listener in the constructor, so
     * unbind can call setOnClickListener(null) on exactly those views.
     */
    private View view7f09054e;
    private View view7f090546;
    private View view7f090557;
    private View view7f09054c;
    private View view7f090549;
    private View view7f090550;
    private View view7f090554;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window. If this runs before the content view is set, the required lookups below find nothing
     * and the constructor throws.
     */
    public PointsMissionActivity_ViewBinding(PointsMissionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PointsMissionActivity_ViewBinding(final PointsMissionActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent under source or the view is not of the
        // given class; the quoted text only names the field in that error message. A missing view
        // aborts binding partway, leaving the fields bound before it set.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.firstVideoAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_first_video_award_tv, "field 'firstVideoAwardTv'", TextView.class);
        target.completeProfileAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_complete_profile_award_tv, "field 'completeProfileAwardTv'", TextView.class);
        target.watchVideoAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_video_award_tv, "field 'watchVideoAwardTv'", TextView.class);
        target.exchangeDialAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_exchange_dial_award_tv, "field 'exchangeDialAwardTv'", TextView.class);
        target.diyDialAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_diy_dial_award_tv, "field 'diyDialAwardTv'", TextView.class);
        target.keepWorkoutAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_keep_workout_award_tv, "field 'keepWorkoutAwardTv'", TextView.class);
        target.realtimeTestAwardTv = Utils.findRequiredViewAsType(source, R.id.points_mission_realtime_test_award_tv, "field 'realtimeTestAwardTv'", TextView.class);

        // Splitting the lookup into findRequiredView and castView lets this object keep the
        // untyped View for unbinding while the activity field gets the TextView; both refer to the
        // same object.
        view7f09054e = Utils.findRequiredView(source, R.id.points_mission_first_video_go_tv, "field 'firstVideoGoTv' and method 'onClick'");
        target.firstVideoGoTv = Utils.castView(view7f09054e, R.id.points_mission_first_video_go_tv, "field 'firstVideoGoTv'", TextView.class);
        // The debouncing listener drops a click that arrives before an earlier debounced click has
        // been handled, so a fast double tap reaches onClick once. All seven buttons call the same
        // target.onClick, which receives the clicked view and has to tell the buttons apart from
        // it.
        view7f09054e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090546 = Utils.findRequiredView(source, R.id.points_mission_complete_profile_go_tv, "field 'completeProfileGoTv' and method 'onClick'");
        target.completeProfileGoTv = Utils.castView(view7f090546, R.id.points_mission_complete_profile_go_tv, "field 'completeProfileGoTv'", TextView.class);
        view7f090546.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090557 = Utils.findRequiredView(source, R.id.points_mission_video_go_tv, "field 'videoGoTv' and method 'onClick'");
        target.videoGoTv = Utils.castView(view7f090557, R.id.points_mission_video_go_tv, "field 'videoGoTv'", TextView.class);
        view7f090557.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09054c = Utils.findRequiredView(source, R.id.points_mission_exchange_dial_go_tv, "field 'exchangeDialGoTv' and method 'onClick'");
        target.exchangeDialGoTv = Utils.castView(view7f09054c, R.id.points_mission_exchange_dial_go_tv, "field 'exchangeDialGoTv'", TextView.class);
        view7f09054c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090549 = Utils.findRequiredView(source, R.id.points_mission_diy_dial_go_tv, "field 'diyDialGoTv' and method 'onClick'");
        target.diyDialGoTv = Utils.castView(view7f090549, R.id.points_mission_diy_dial_go_tv, "field 'diyDialGoTv'", TextView.class);
        view7f090549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090550 = Utils.findRequiredView(source, R.id.points_mission_keep_workout_go_tv, "field 'keepWorkoutGoTv' and method 'onClick'");
        target.keepWorkoutGoTv = Utils.castView(view7f090550, R.id.points_mission_keep_workout_go_tv, "field 'keepWorkoutGoTv'", TextView.class);
        view7f090550.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f090554 = Utils.findRequiredView(source, R.id.points_mission_realtime_test_go_tv, "field 'realtimeTestGoTv' and method 'onClick'");
        target.realtimeTestGoTv = Utils.castView(view7f090554, R.id.points_mission_realtime_test_go_tv, "field 'realtimeTestGoTv'", TextView.class);
        view7f090554.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });


        // The counters, the LinearLayout and the empty view get no listeners, so they need only
        // the typed lookup and no retained field here.
        target.noviceTaskNumTv = Utils.findRequiredViewAsType(source, R.id.points_mission_novice_task_num_tv, "field 'noviceTaskNumTv'", TextView.class);
        target.dailyTaskNumTv = Utils.findRequiredViewAsType(source, R.id.points_mission_daily_task_num_tv, "field 'dailyTaskNumTv'", TextView.class);

        target.newUserLl = Utils.findRequiredViewAsType(source, R.id.points_mission_new_user_ll, "field 'newUserLl'", LinearLayout.class);

        target.emptyView = Utils.findRequiredViewAsType(source, R.id.points_mission_empty_view, "field 'emptyView'", QMUIEmptyView.class);

    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first means a second call finds null and
        // throws instead of touching the views again.
        PointsMissionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its view references; a field added to
        // the constructor must also be cleared here.
        target.titleBar = null;
        target.firstVideoAwardTv = null;
        target.completeProfileAwardTv = null;
        target.watchVideoAwardTv = null;
        target.exchangeDialAwardTv = null;
        target.diyDialAwardTv = null;
        target.keepWorkoutAwardTv = null;
        target.realtimeTestAwardTv = null;
        target.firstVideoGoTv = null;
        target.completeProfileGoTv = null;
        target.videoGoTv = null;
        target.exchangeDialGoTv = null;
        target.diyDialGoTv = null;
        target.keepWorkoutGoTv = null;
        target.realtimeTestGoTv = null;

        target.noviceTaskNumTv = null;
        target.dailyTaskNumTv = null;

        target.newUserLl = null;
        target.emptyView = null;

        // Detaching each listener removes the anonymous listener, which captures target, from its
        // view; the field is then nulled so this object no longer holds the view either.
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f090546.setOnClickListener(null);
        view7f090546 = null;
        view7f090557.setOnClickListener(null);
        view7f090557 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f090554.setOnClickListener(null);
        view7f090554 = null;

    }
}

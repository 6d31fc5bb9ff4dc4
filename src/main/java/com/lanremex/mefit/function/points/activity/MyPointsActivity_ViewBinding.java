/*
 * Connects MyPointsActivity to its layout by storing its balance, banner, video reward, sign-in
 * and mission views in the activity's fields. It also attaches a debounced click listener to
 * eleven views, all forwarding to the activity's one onClick. Four of those clickable views (watch
 * video, limit image, sign-in text and strategy image) are also activity fields. The other seven
 * (the mall, earn and detail text/image pairs and the exchange text) are reachable only through
 * this binding. unbind undoes this once, nulling seventeen fields and detaching all eleven
 * listeners.
 */
package com.lanremex.mefit.function.points.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.CircleProgressView;
import com.superluo.textbannerlibrary.TextBannerView;

public class MyPointsActivity_ViewBinding implements Unbinder {
    private MyPointsActivity target;

    /**
     * One field for each clickable view, eleven in all, each kept only so unbind can detach its
     * listener.
     */
    private android.view.View view7f0904d6;
    private android.view.View view7f0904d2;
    private android.view.View view7f09055e;
    private android.view.View view7f0904d0;
    private android.view.View view7f0904cd;
    private android.view.View view7f0904cb;
    private android.view.View view7f0904c9;
    private android.view.View view7f090544;
    private android.view.View view7f0904cc;
    private android.view.View view7f0904ca;
    private android.view.View view7f0904c8;

    public MyPointsActivity_ViewBinding(MyPointsActivity target) {
        // Searches from the window's decor view, so the content view must be set before
        // constructing the binding.
        this(target, target.getWindow().getDecorView());
    }

    public MyPointsActivity_ViewBinding(final MyPointsActivity target, android.view.View source) {
        this.target = target;
        // Lookups run in the order written. The first missing or mistyped view throws
        // IllegalStateException, leaving every later field unset and every later view without its
        // listener.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        // The view under this ID must be a SwipeRefreshLayout or a subclass of it, or the type
        // check fails here.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.my_points_refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.my_points_balance_tv, "field 'balanceTv'", TextView.class);
        // TextBannerView comes from a separate library; the same required-type rule applies to it.
        target.textBanner = Utils.findRequiredViewAsType(source, R.id.my_points_text_banner, "field 'textBanner'", TextBannerView.class);
        target.videoNumTv = Utils.findRequiredViewAsType(source, R.id.my_points_video_num_tv, "field 'videoNumTv'", TextView.class);
        // videoTimerProgress must be the app's CircleProgressView, not a stock progress bar.
        target.videoTimerProgress = Utils.findRequiredViewAsType(source, R.id.my_points_video_timer_progress, "field 'videoTimerProgress'", CircleProgressView.class);
        // Fetched untyped first so one reference serves the TextView field, the listener and
        // unbind; the later clickable fields follow the same pattern.
        view7f0904d6 = Utils.findRequiredView(source, R.id.my_points_watch_video_tv, "field 'watchVideoTv' and method 'onClick'");
        target.watchVideoTv = Utils.castView(view7f0904d6, R.id.my_points_watch_video_tv, "field 'watchVideoTv'", TextView.class);
        view7f0904d6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The limit image is both a field and a click target, so the activity can change it and
        // also react when it is tapped.
        view7f0904d2 = Utils.findRequiredView(source, R.id.my_points_video_limit_img, "field 'limitImg' and method 'onClick'");
        target.limitImg = Utils.castView(view7f0904d2, R.id.my_points_video_limit_img, "field 'limitImg'", ImageView.class);
        view7f0904d2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.signInRecycler = Utils.findRequiredViewAsType(source, R.id.points_sign_in_recycler, "field 'signInRecycler'", RecyclerView.class);
        target.signInLastRl = Utils.findRequiredViewAsType(source, R.id.points_sign_in_last_rl, "field 'signInLastRl'", RelativeLayout.class);
        target.signCashAwardTv = Utils.findRequiredViewAsType(source, R.id.points_sign_award_last_tv, "field 'signCashAwardTv'", TextView.class);
        target.signVideoAwardTv = Utils.findRequiredViewAsType(source, R.id.points_sign_award_video_last_tv, "field 'signVideoAwardTv'", TextView.class);
        // The sign-in text is likewise both a field and a click target, routed to the same onClick
        // as the video and strategy views.
        view7f09055e = Utils.findRequiredView(source, R.id.points_sign_in_tv, "field 'signInTv' and method 'onClick'");
        target.signInTv = Utils.castView(view7f09055e, R.id.points_sign_in_tv, "field 'signInTv'", TextView.class);
        view7f09055e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.continuousDayTv = Utils.findRequiredViewAsType(source, R.id.points_sign_in_continuous_day_tv, "field 'continuousDayTv'", TextView.class);
        target.lastBadgeTv = Utils.findRequiredViewAsType(source, R.id.points_sign_in_last_badge_tv, "field 'lastBadgeTv'", TextView.class);
        view7f0904d0 = Utils.findRequiredView(source, R.id.my_points_strategy_img, "field 'strategyImg' and method 'onClick'");
        target.strategyImg = Utils.castView(view7f0904d0, R.id.my_points_strategy_img, "field 'strategyImg'", ImageView.class);
        view7f0904d0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        target.missionNumTv = Utils.findRequiredViewAsType(source, R.id.my_points_mission_num_tv, "field 'missionNumTv'", TextView.class);
        // From here on, the clickable views have no activity field. Mall, earn and detail each
        // have a text and an image, and together with the exchange text that makes seven views
        // with identical listeners.
        view7f0904cd = Utils.findRequiredView(source, R.id.my_points_mall_tv, "method 'onClick'");
        // ButterKnife's debounce gate is shared by every DebouncingOnClickListener. Tapping the
        // mall text and then another bound view in quick succession therefore yields one onClick
        // call, not two.
        view7f0904cd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // onClick receives only the tapped view. The activity must tell the text and image
                // of each pair, and all eleven views, apart by that view alone.
                target.onClick(p0);
            }
        });
        view7f0904cb = Utils.findRequiredView(source, R.id.my_points_earn_tv, "method 'onClick'");
        view7f0904cb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f0904c9 = Utils.findRequiredView(source, R.id.my_points_detail_tv, "method 'onClick'");
        view7f0904c9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f090544 = Utils.findRequiredView(source, R.id.points_go_exchange_tv, "method 'onClick'");
        view7f090544.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f0904cc = Utils.findRequiredView(source, R.id.my_points_mall_img, "method 'onClick'");
        view7f0904cc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f0904ca = Utils.findRequiredView(source, R.id.my_points_earn_img, "method 'onClick'");
        view7f0904ca.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view7f0904c8 = Utils.findRequiredView(source, R.id.my_points_detail_img, "method 'onClick'");
        view7f0904c8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        com.lanremex.mefit.function.points.activity.MyPointsActivity target = this.target;
        // Clearing target before anything else makes a repeat unbind fail here rather than touch
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The seventeen activity fields are nulled so the activity stops holding these views after
        // unbind.
        target.titleBar = null;
        target.refreshLayout = null;
        target.balanceTv = null;
        target.textBanner = null;
        target.videoNumTv = null;
        target.videoTimerProgress = null;
        target.watchVideoTv = null;
        target.limitImg = null;
        target.signInRecycler = null;
        target.signInLastRl = null;
        target.signCashAwardTv = null;
        target.signVideoAwardTv = null;
        target.signInTv = null;
        target.continuousDayTv = null;
        target.lastBadgeTv = null;
        target.strategyImg = null;
        target.missionNumTv = null;

        // Listeners are removed in the order they were set. Each one captures the activity, so
        // clearing them breaks the views' path back to it.
        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
        view7f0904d2.setOnClickListener(null);
        view7f0904d2 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f0904d0.setOnClickListener(null);
        view7f0904d0 = null;
        view7f0904cd.setOnClickListener(null);
        view7f0904cd = null;
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c9.setOnClickListener(null);
        view7f0904c9 = null;
        view7f090544.setOnClickListener(null);
        view7f090544 = null;
        view7f0904cc.setOnClickListener(null);
        view7f0904cc = null;
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
        view7f0904c8.setOnClickListener(null);
        view7f0904c8 = null;
    }
}

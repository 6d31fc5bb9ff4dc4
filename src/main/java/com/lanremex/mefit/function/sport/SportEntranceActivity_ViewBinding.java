/*
 * Binds SportEntranceActivity to its layout. Ten view fields (four title texts, four icons and a
 * ViewPager) are filled from a root view. Four sport entries (walking, run, cycling, indoor) each
 * forward clicks to the activity's onViewClicked, so the activity tells the entries apart only by
 * the view passed in. The entry views stay in this object only so unbind can detach their
 * listeners, after which it nulls the ten activity fields.
 */
package com.lanremex.mefit.function.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class SportEntranceActivity_ViewBinding implements Unbinder {
    private SportEntranceActivity target;

    /**
     * Held only for unbind. The activity's own fields hold the title and icon views, not these
     * clickable views.
     */
    private View walkingView;
    private View runView;
    private View cyclingView;
    private View indoorView;

    /**
     * Searches from the decor view, so call this only after the layout is set on the activity.
     */
    public SportEntranceActivity_ViewBinding(SportEntranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * If any id below is absent or has another view type, the lookup throws and binding stops
     * partway, with earlier fields already set on the activity.
     */
    public SportEntranceActivity_ViewBinding(final SportEntranceActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.walkingTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_walking_title_tv, "field 'walkingTitleTv'", TextView.class);
        target.runTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_run_title_tv, "field 'runTitleTv'", TextView.class);
        target.cyclingTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_cycling_title_tv, "field 'cyclingTitleTv'", TextView.class);
        target.indoorTitleTv = Utils.findRequiredViewAsType(source, R.id.sport_indoor_title_tv, "field 'indoorTitleTv'", TextView.class);
        target.ivSportWalking = Utils.findRequiredViewAsType(source, R.id.iv_sport_walking, "field 'ivSportWalking'", ImageView.class);
        target.ivSportRun = Utils.findRequiredViewAsType(source, R.id.iv_sport_run, "field 'ivSportRun'", ImageView.class);
        target.ivSportCycling = Utils.findRequiredViewAsType(source, R.id.iv_sport_cycling, "field 'ivSportCycling'", ImageView.class);
        target.ivSportIndoor = Utils.findRequiredViewAsType(source, R.id.iv_sport_indoor, "field 'ivSportIndoor'", ImageView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_sport_view_pager, "field 'viewPager'", ViewPager.class);
        walkingView = Utils.findRequiredView(source, R.id.fragment_sport_walking, "method 'onViewClicked'");
        // The debouncing listener ignores a tap that comes before the previous click has been
        // handled, so rapid taps on an entry do not call onViewClicked twice.
        walkingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        runView = Utils.findRequiredView(source, R.id.fragment_sport_run, "method 'onViewClicked'");
        runView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        cyclingView = Utils.findRequiredView(source, R.id.fragment_sport_cycling, "method 'onViewClicked'");
        cyclingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        indoorView = Utils.findRequiredView(source, R.id.fragment_sport_indoor, "method 'onViewClicked'");
        indoorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SportEntranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above.
        this.target = null;

        target.tb_title = null;
        target.walkingTitleTv = null;
        target.runTitleTv = null;
        target.cyclingTitleTv = null;
        target.indoorTitleTv = null;
        target.ivSportWalking = null;
        target.ivSportRun = null;
        target.ivSportCycling = null;
        target.ivSportIndoor = null;
        target.viewPager = null;

        // Detaching the listeners removes the captured activity reference from each entry view.
        walkingView.setOnClickListener(null);
        walkingView = null;
        runView.setOnClickListener(null);
        runView = null;
        cyclingView.setOnClickListener(null);
        cyclingView = null;
        indoorView.setOnClickListener(null);
        indoorView = null;
    }
}

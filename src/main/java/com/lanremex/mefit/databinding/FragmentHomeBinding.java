/*
 * Binds the views of the home-screen layout to typed, final fields, so callers reach each child
 * without repeated ID lookups. Both inflate overloads inflate R.layout.fragment_home, attach the
 * result to a parent only when asked, and pass it to bind. bind looks up each required child by
 * resource ID in a fixed order and builds the holder through the private constructor. If a lookup
 * comes back null, bind stops and throws a NullPointerException naming that ID. The result exposes
 * the layout's LinearLayout root through getRoot and the children as public fields.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CircleProgressView;
import com.ys.module.view.MarqueeTextView;

/**
 * Immutable holder. The constructor is private, so instances come only from bind, and no field is
 * reassigned after construction.
 */
public final class FragmentHomeBinding implements ViewBinding {

    /**
     * Each public field below is assigned once in the constructor with a view that bind has
     * already checked is non-null.
     */
    public final CardView cvAddDev;

    public final ImageView homeBannerCloseImg;

    public final TextView homeBannerMsgTv;

    public final RelativeLayout homeBannerWatchFaceRl;

    public final RecyclerView homeBottomTabRecycler;

    public final TextView homeCalorieTv;

    public final ImageView homeDeviceStatusImg;

    public final TextView homeDistanceTv;

    public final TextView homeEditCardTv;

    public final NestedScrollView homeNestedScroll;

    public final SwipeRefreshLayout homeRefreshLayout;

    /**
     * Not found by ID: bind fills it with the root view itself, cast to LinearLayout, so it is the
     * same object that getRoot returns.
     */
    public final LinearLayout homeRootLayout;

    public final ImageView homeScanConnectImg;

    /**
     * Typed as the app's own CircleProgressView, so the lookup in bind casts to that class and
     * fails if the layout declares a different view type under this ID.
     */
    public final CircleProgressView homeStepProgress;

    public final RelativeLayout homeTitleRl;

    public final TextView homeTitleTv;

    public final TextView homeTodayDistanceUnitTv;

    public final ImageView homeWatchFaceImg;

    public final MarqueeTextView homeWeatherCityTempTv;

    public final ImageView homeWeatherIconImg;

    public final LinearLayout llHomeCycling;

    public final LinearLayout llHomeIndoor;

    public final LinearLayout llHomeRun;

    public final LinearLayout llHomeWalking;

    public final RelativeLayout rlSport;

    public final TextView totalStepTargetTv;

    public final TextView totalStepTv;

    public final MarqueeTextView tvCalorieInfo;

    public final TextView tvDayTime;

    public final MarqueeTextView tvDistanceInfo;

    public final TextView tvProgress;

    public final TextView tvSportInfo;

    public final MarqueeTextView tvTargetInfo;

    public final TextView tvTargetValue;

    public final TextView tvTodaySteps;

    /**
     * Declared as a plain View, so any widget type under this ID satisfies the lookup.
     */
    public final View viewStatusBar;

    /**
     * Backing field for getRoot; it holds the same instance as homeRootLayout.
     */
    private final LinearLayout rootView;

    /**
     * Takes the root first and then each child in field order. Callers must pass arguments in
     * exactly this positional order, because many parameters share a type and a swap would still
     * compile.
     */
    private FragmentHomeBinding(LinearLayout rootView, CardView cvAddDev, ImageView homeBannerCloseImg, TextView homeBannerMsgTv, RelativeLayout homeBannerWatchFaceRl, RecyclerView homeBottomTabRecycler, TextView homeCalorieTv, ImageView homeDeviceStatusImg, TextView homeDistanceTv, TextView homeEditCardTv, NestedScrollView homeNestedScroll, SwipeRefreshLayout homeRefreshLayout, LinearLayout homeRootLayout, ImageView homeScanConnectImg, CircleProgressView homeStepProgress, RelativeLayout homeTitleRl, TextView homeTitleTv, TextView homeTodayDistanceUnitTv, ImageView homeWatchFaceImg, MarqueeTextView homeWeatherCityTempTv, ImageView homeWeatherIconImg, LinearLayout llHomeCycling, LinearLayout llHomeIndoor, LinearLayout llHomeRun, LinearLayout llHomeWalking, RelativeLayout rlSport, TextView totalStepTargetTv, TextView totalStepTv, MarqueeTextView tvCalorieInfo, TextView tvDayTime, MarqueeTextView tvDistanceInfo, TextView tvProgress, TextView tvSportInfo, MarqueeTextView tvTargetInfo, TextView tvTargetValue, TextView tvTodaySteps, View viewStatusBar) {
        this.rootView = rootView;
        this.cvAddDev = cvAddDev;
        this.homeBannerCloseImg = homeBannerCloseImg;
        this.homeBannerMsgTv = homeBannerMsgTv;
        this.homeBannerWatchFaceRl = homeBannerWatchFaceRl;
        this.homeBottomTabRecycler = homeBottomTabRecycler;
        this.homeCalorieTv = homeCalorieTv;
        this.homeDeviceStatusImg = homeDeviceStatusImg;
        this.homeDistanceTv = homeDistanceTv;
        this.homeEditCardTv = homeEditCardTv;
        this.homeNestedScroll = homeNestedScroll;
        this.homeRefreshLayout = homeRefreshLayout;
        this.homeRootLayout = homeRootLayout;
        this.homeScanConnectImg = homeScanConnectImg;
        this.homeStepProgress = homeStepProgress;
        this.homeTitleRl = homeTitleRl;
        this.homeTitleTv = homeTitleTv;
        this.homeTodayDistanceUnitTv = homeTodayDistanceUnitTv;
        this.homeWatchFaceImg = homeWatchFaceImg;
        this.homeWeatherCityTempTv = homeWeatherCityTempTv;
        this.homeWeatherIconImg = homeWeatherIconImg;
        this.llHomeCycling = llHomeCycling;
        this.llHomeIndoor = llHomeIndoor;
        this.llHomeRun = llHomeRun;
        this.llHomeWalking = llHomeWalking;
        this.rlSport = rlSport;
        this.totalStepTargetTv = totalStepTargetTv;
        this.totalStepTv = totalStepTv;
        this.tvCalorieInfo = tvCalorieInfo;
        this.tvDayTime = tvDayTime;
        this.tvDistanceInfo = tvDistanceInfo;
        this.tvProgress = tvProgress;
        this.tvSportInfo = tvSportInfo;
        this.tvTargetInfo = tvTargetInfo;
        this.tvTargetValue = tvTargetValue;
        this.tvTodaySteps = tvTodaySteps;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the inflated layout's root, the view a fragment would hand back as its content.
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated without parent layout params and is
     * not attached anywhere.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since parent.addView is called
     * on it directly.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes the parent so its layout params can be generated for the root, but always passes
        // false for attaching. That way the inflater returns the layout root itself rather than
        // the parent, which bind needs.
        View view = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, gives the same end state as inflating with attach
            // set to true, while keeping view pointing at the layout root.
            parent.addView(view);
        }
        // Lookup and validation are shared with callers that inflate the view themselves and call
        // bind directly.
        return bind(view);
    }

    /**
     * Expects a view inflated from fragment_home whose root is a LinearLayout; any other root
     * fails with a ClassCastException at the cast below.
     */
    public static FragmentHomeBinding bind(View rootView) {
        // Updated before every lookup, so after a break it holds the ID of the first view that was
        // not found.
        int id;
        // Labelled block: every failed lookup breaks out to the error path after the block,
        // skipping construction entirely, so no partly filled binding can exist.
        missingId: {
            id = R.id.cv_addDev;
            // findChildViewById is generic, so the assignment casts the result to the variable's
            // type. A view of the wrong class under this ID therefore throws ClassCastException
            // rather than returning null.
            CardView cvAddDev = ViewBindings.findChildViewById(rootView, id);
            if (cvAddDev == null) {
                break missingId;
            }

            // Lookups run in field order, and the error reports only the first miss. If several
            // IDs are absent, fixing one can reveal the next on the following run.
            id = R.id.home_banner_close_img;
            ImageView homeBannerCloseImg = ViewBindings.findChildViewById(rootView, id);
            if (homeBannerCloseImg == null) {
                break missingId;
            }

            id = R.id.home_banner_msg_tv;
            TextView homeBannerMsgTv = ViewBindings.findChildViewById(rootView, id);
            if (homeBannerMsgTv == null) {
                break missingId;
            }

            id = R.id.home_banner_watch_face_rl;
            RelativeLayout homeBannerWatchFaceRl = ViewBindings.findChildViewById(rootView, id);
            if (homeBannerWatchFaceRl == null) {
                break missingId;
            }

            id = R.id.home_bottom_tab_recycler;
            RecyclerView homeBottomTabRecycler = ViewBindings.findChildViewById(rootView, id);
            if (homeBottomTabRecycler == null) {
                break missingId;
            }

            id = R.id.home_calorie_tv;
            TextView homeCalorieTv = ViewBindings.findChildViewById(rootView, id);
            if (homeCalorieTv == null) {
                break missingId;
            }

            id = R.id.home_device_status_img;
            ImageView homeDeviceStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (homeDeviceStatusImg == null) {
                break missingId;
            }

            id = R.id.home_distance_tv;
            TextView homeDistanceTv = ViewBindings.findChildViewById(rootView, id);
            if (homeDistanceTv == null) {
                break missingId;
            }

            id = R.id.home_edit_card_tv;
            TextView homeEditCardTv = ViewBindings.findChildViewById(rootView, id);
            if (homeEditCardTv == null) {
                break missingId;
            }

            // The scroll and refresh containers are looked up like any other child. Views nested
            // inside them are still found because the search goes through descendants of the root.
            id = R.id.home_nested_scroll;
            NestedScrollView homeNestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (homeNestedScroll == null) {
                break missingId;
            }

            id = R.id.home_refresh_layout;
            SwipeRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast instead of looked up, since the child search does not test the root
            // view itself. No null check is needed here because rootView is the argument, and id
            // is left unchanged.
            LinearLayout homeRootLayout = (LinearLayout) rootView;

            id = R.id.home_scan_connect_img;
            ImageView homeScanConnectImg = ViewBindings.findChildViewById(rootView, id);
            if (homeScanConnectImg == null) {
                break missingId;
            }

            id = R.id.home_step_progress;
            // Resolved through the app's custom view class; the instance found is used as is, and
            // none of its state is read here.
            CircleProgressView homeStepProgress = ViewBindings.findChildViewById(rootView, id);
            if (homeStepProgress == null) {
                break missingId;
            }

            id = R.id.home_title_rl;
            RelativeLayout homeTitleRl = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleRl == null) {
                break missingId;
            }

            id = R.id.home_title_tv;
            TextView homeTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (homeTitleTv == null) {
                break missingId;
            }

            id = R.id.home_today_distance_unit_tv;
            TextView homeTodayDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (homeTodayDistanceUnitTv == null) {
                break missingId;
            }

            id = R.id.home_watch_face_img;
            ImageView homeWatchFaceImg = ViewBindings.findChildViewById(rootView, id);
            if (homeWatchFaceImg == null) {
                break missingId;
            }

            id = R.id.home_weather_city_temp_tv;
            // The marquee text views are found the same way as plain TextViews; only the declared
            // type differs, which decides the cast.
            MarqueeTextView homeWeatherCityTempTv = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherCityTempTv == null) {
                break missingId;
            }

            id = R.id.home_weather_icon_img;
            ImageView homeWeatherIconImg = ViewBindings.findChildViewById(rootView, id);
            if (homeWeatherIconImg == null) {
                break missingId;
            }

            id = R.id.ll_home_cycling;
            LinearLayout llHomeCycling = ViewBindings.findChildViewById(rootView, id);
            if (llHomeCycling == null) {
                break missingId;
            }

            id = R.id.ll_home_indoor;
            LinearLayout llHomeIndoor = ViewBindings.findChildViewById(rootView, id);
            if (llHomeIndoor == null) {
                break missingId;
            }

            id = R.id.ll_home_run;
            LinearLayout llHomeRun = ViewBindings.findChildViewById(rootView, id);
            if (llHomeRun == null) {
                break missingId;
            }

            id = R.id.ll_home_walking;
            LinearLayout llHomeWalking = ViewBindings.findChildViewById(rootView, id);
            if (llHomeWalking == null) {
                break missingId;
            }

            id = R.id.rl_sport;
            RelativeLayout rlSport = ViewBindings.findChildViewById(rootView, id);
            if (rlSport == null) {
                break missingId;
            }

            id = R.id.total_step_target_tv;
            TextView totalStepTargetTv = ViewBindings.findChildViewById(rootView, id);
            if (totalStepTargetTv == null) {
                break missingId;
            }

            id = R.id.total_step_tv;
            TextView totalStepTv = ViewBindings.findChildViewById(rootView, id);
            if (totalStepTv == null) {
                break missingId;
            }

            id = R.id.tv_calorie_info;
            MarqueeTextView tvCalorieInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvCalorieInfo == null) {
                break missingId;
            }

            id = R.id.tv_dayTime;
            TextView tvDayTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDayTime == null) {
                break missingId;
            }

            id = R.id.tv_distance_info;
            MarqueeTextView tvDistanceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvDistanceInfo == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_sport_info;
            TextView tvSportInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSportInfo == null) {
                break missingId;
            }

            id = R.id.tv_target_info;
            MarqueeTextView tvTargetInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetInfo == null) {
                break missingId;
            }

            id = R.id.tv_target_value;
            TextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTargetValue == null) {
                break missingId;
            }

            id = R.id.tv_todaySteps;
            TextView tvTodaySteps = ViewBindings.findChildViewById(rootView, id);
            if (tvTodaySteps == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            // Last required view. Reaching the return below means every lookup above produced a
            // non-null view of the expected type.
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout a second time for the private root field; it yields
            // the same object already held in homeRootLayout.
            return new FragmentHomeBinding((LinearLayout) rootView, cvAddDev, homeBannerCloseImg, homeBannerMsgTv, homeBannerWatchFaceRl, homeBottomTabRecycler, homeCalorieTv, homeDeviceStatusImg, homeDistanceTv, homeEditCardTv, homeNestedScroll, homeRefreshLayout, homeRootLayout, homeScanConnectImg, homeStepProgress, homeTitleRl, homeTitleTv, homeTodayDistanceUnitTv, homeWatchFaceImg, homeWeatherCityTempTv, homeWeatherIconImg, llHomeCycling, llHomeIndoor, llHomeRun, llHomeWalking, rlSport, totalStepTargetTv, totalStepTv, tvCalorieInfo, tvDayTime, tvDistanceInfo, tvProgress, tvSportInfo, tvTargetInfo, tvTargetValue, tvTodaySteps, viewStatusBar);
        }
        // Converts the numeric ID saved before the failed lookup into its resource name, in the
        // package:type/entry form. For example, if only home_title_tv is absent, every earlier
        // lookup passes and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a layout that lacks a view this binding requires, such as a layout variant where
        // one of these IDs was removed. The exception propagates to whichever inflate or bind
        // caller started the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

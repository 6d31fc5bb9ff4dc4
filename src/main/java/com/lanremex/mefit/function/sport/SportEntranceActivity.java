/*
 * Shows an entry screen with four sport pages: walking, running, cycling and indoor running. Each
 * page shows this week's session count and distance, with buttons to start a session, open its
 * history or open settings. init inflates the four page views once and hands them to a ViewPager.
 * changeIndicator keeps the tab titles and icons in step with the selected page and stores its
 * index in sportMode, which the start and history actions read. setDataShow sums stored sport
 * records from Monday through today into the pages; onResume, the end of a session and unit
 * changes all rerun it. A session starts only after a permission check and a location-services
 * check.
 */
package com.lanremex.mefit.function.sport;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirolor.skin.SkinChangeHelper;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.SportActivity;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.brirolor.sportmodule.utils.SportUtils;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.event.UnitChangeEvent;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.TypefaceUtils;
import com.lanremex.mefit.view.CusPermissionPop;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;
import com.ys.module.view.MarqueeTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with three helper singletons and EventBus in init and unregisters from all four in
 * onDestroy, so each registration must keep a matching unregister to avoid callbacks into a
 * destroyed activity.
 */
public class SportEntranceActivity extends BaseActivity implements
        SkinChangeHelper.SkinChangeListener, SportEndHelper.SportEndListener,
        UnitChangeHelper.UnitChangeListener {
    private CusPermissionPop cusPermissionPop;
    ImageView ivSportWalking;
    TextView walkingTitleTv;
    ImageView ivSportRun;
    TextView runTitleTv;
    ImageView ivSportCycling;
    TextView cyclingTitleTv;
    ImageView ivSportIndoor;
    TextView indoorTitleTv;

    /**
     * Two fixed decimals with the default HALF_EVEN rounding, so 3.24783 becomes "3.25" and an
     * empty week shows "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Null until the first setDataShow; afterwards it holds the Monday of the week last summed, at
     * the time of day of that call, and drives the refresh check in setDataShow.
     */
    private Calendar mCalendar;
    TitleBar tb_title;
    /**
     * Filled in init in page order, so index 0 to 3 matches the ViewPager page and the sport mode.
     */
    private List<TextView> indicatorList = new ArrayList<>();
    private List<ImageView> indicatorImgList = new ArrayList<>();
    /**
     * The four page views, inflated once and reused by the adapter; setDataShow and the unit and
     * skin handlers address them by index 0 to 3.
     */
    private List<View> mPagers = new ArrayList<>();
    private View mFragmentSportWalking;
    private View mFragmentSportRun;
    private View mFragmentSportCycling;
    private View mFragmentSportIndoor;
    ViewPager viewPager;
    /**
     * Index of the current page, which is also the sport mode passed to SportActivity and
     * ModeRecordActivity; seeded from the launch intent and updated by changeIndicator.
     */
    private int sportMode = 0;
    /**
     * 统计数据是否为公制，true-公制，false-英制
     */
    private boolean isMetric = true;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_sport;
    }


    @Override
    protected void onCreateMap(@Nullable Bundle savedInstanceState) {
        // Reads the initial page from the launching intent, so that intent is expected to carry
        // extras with an int named "value" in the range 0 to 3.
        super.onCreateMap(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        sportMode = bundle.getInt("value");
    }

    @Override
    protected void init() {
        // Must run first, because every later step uses the views it looks up.
        initViewIds();

        TencentMapInitializer.setAgreePrivacy(true);

        tb_title.setTitle(R.string.sport_title, ContextCompat.getColor(this, com.ys.module.R.color.black));

        tb_title.setTitleBg(R.color.trans);

        tb_title.setLeftImage(R.mipmap.icon_left_arrow_black);
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        SkinChangeHelper.getInstance().registerListener(this);
        SportEndHelper.getInstance().registerListener(this);
        EventBus.getDefault().register(this);
        UnitChangeHelper.getInstance().registerListener(this);
        TypefaceUtils.setPingFangBold(walkingTitleTv, runTitleTv, cyclingTitleTv, indoorTitleTv);

        indicatorList.add(walkingTitleTv);
        indicatorList.add(runTitleTv);
        indicatorList.add(cyclingTitleTv);
        indicatorList.add(indoorTitleTv);

        indicatorImgList.add(ivSportWalking);
        indicatorImgList.add(ivSportRun);
        indicatorImgList.add(ivSportCycling);
        indicatorImgList.add(ivSportIndoor);
        // The loop count 4 must match the number of tabs added to indicatorList and
        // indicatorImgList above.
        for (int i = 0; i < 4; i++) {
            View view = getLayoutInflater().inflate(R.layout.view_fragment_sport_mode_choose, null);
            setWeekStatisticsStyle(view, i);
            view.findViewById(R.id.fragment_sport_start_img).setOnClickListener(v -> permissionStartSport());
            // The lambda reads the sportMode field when clicked rather than the loop index, so
            // history opens for whichever page is selected at that moment.
            view.findViewById(R.id.fragment_sport_history_img).setOnClickListener(v -> {
                Intent intent = new Intent(this, ModeRecordActivity.class);
                intent.putExtra("sportMode", sportMode);
                startActivity(intent);
            });
            view.findViewById(R.id.fragment_sport_setting_img).setOnClickListener(v -> {
                startActivity(new Intent(this, SportSettingActivity.class));
            });
            mPagers.add(view);
        }

        // Serves the pre-built views instead of inflating new ones; the page object is the view
        // itself, which is why isViewFromObject compares by identity.
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPagers.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {

                View v = mPagers.get(position);
                // Android refuses to add a view that already has a parent, so this depends on
                // destroyItem removing the view before the pager instantiates the same position
                // again.
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };

        // The adapter reads mPagers, so it must be set only after the loop has filled all four
        // pages.
        viewPager.setAdapter(mPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab colours, icons and sportMode in step with swipes as well as tab
                // taps.
                changeIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //初始化一次当前周的统计数据
        setDataShow(true);
        // The indicator is set explicitly as well, because ViewPager does not report
        // onPageSelected when the requested item is already the current one (page 0 on a fresh
        // pager).
        viewPager.setCurrentItem(sportMode);
        changeIndicator(sportMode);
    }

    /**
     * Starts a session directly when every needed permission is already held. Otherwise it shows
     * an explanation dialog first and asks for the permissions only after the user taps allow.
     */
    private void permissionStartSport() {
        String msg = getResources().getString(R.string.dialog_msg_permission_sport);
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        // Activity recognition is a runtime permission only from Android 10 (API 29); on those
        // versions the dialog uses a message that covers both permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionList.add("android.permission.ACTIVITY_RECOGNITION");
            msg = getResources().getString(R.string.permission_request_sport_msg);
        }
        if (!PermissionsMG.isHasPermission(this, permissionList)) {
            MsgBottomDialog bottomDialog = new MsgBottomDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.dialog_title_permission))
                    .setMsg(msg)
                    .setDes(getResources().getString(R.string.dialog_des_permission))
                    .setOnCancelClickListener(getResources().getString(R.string.text_deny), null)
                    .setOnConfirmClickListener(getResources().getString(R.string.text_allow), dialog -> {
                        dialog.dismiss();
                        // Starts the session only when all requested permissions are granted. With
                        // partial grants nothing happens and the user has to tap start again.
                        PermissionsMG.with(this).permission(permissionList).request(new OnPermissionCallback() {
                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                if (all) {
                                    startSport();
                                }
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                // When the callback's quick flag is set, the user is sent to this
                                // app's system details page. NEW_TASK is added to the intent
                                // there.
                                if (quick) {
                                    Intent intent = new Intent();
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                        });
                    }).build();
            bottomDialog.show();
            // Returns so the session is not started before the permission result arrives.
            return;
        }
        startSport();
    }

    @Override
    protected void onDestroy() {
        SkinChangeHelper.getInstance().unRegisterListener(this);
        SportEndHelper.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        UnitChangeHelper.getInstance().unRegisterListener(this);
        // Unregisters before super so no singleton or EventBus still holds this activity after it
        // is destroyed.
        super.onDestroy();
    }

    /**
     * 设置每周的统计样式
     *
     * @param view
     */
    private void setWeekStatisticsStyle(View view, int sportMode) {
        int unit = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = (unit == 1);
        LinearLayout fragmentSportPeekDataLl = view.findViewById(R.id.fragment_sport_week_statistics_ll);
        switch (sportMode) {
            case 0:
                //健走
                fragmentSportPeekDataLl.setBackgroundResource(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                        com.brirolor.skin.R.mipmap.bg_sport_statistics_walking : com.brirolor.skin.R.mipmap.bg_sport_statistics_walking_dark);
                break;
            case 1:
                //跑步
                fragmentSportPeekDataLl.setBackgroundResource(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                        com.brirolor.skin.R.mipmap.bg_sport_statistics_run : com.brirolor.skin.R.mipmap.bg_sport_statistics_run_dark);
                break;
            case 2:
                //骑行
                fragmentSportPeekDataLl.setBackgroundResource(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                        com.brirolor.skin.R.mipmap.bg_sport_statistics_cycling : com.brirolor.skin.R.mipmap.bg_sport_statistics_cycling_dark);
                break;
            case 3:
                //室内跑
                fragmentSportPeekDataLl.setBackgroundResource(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                        com.brirolor.skin.R.mipmap.bg_sport_statistics_indoor : com.brirolor.skin.R.mipmap.bg_sport_statistics_indoor_dark);
                break;
        }
        TextView fragmentSportPeekUnitTv = view.findViewById(R.id.fragment_sport_week_unit_tv);
        fragmentSportPeekUnitTv.setText(isMetric ? R.string.text_km : R.string.step_distance_unit_mile);
    }

    private void startSport() {
        goSportActivity();
    }

    /**
     * 跳转到运动界面
     */
    private void goSportActivity() {
        // Location services must be on before SportActivity opens. Otherwise a dialog offers the
        // system location settings, and the user must tap start again after enabling them.
        if (SportUtils.isLocationOn(this)) {
            Intent intent = new Intent(this, SportActivity.class);
            intent.putExtra("sportMode", sportMode);
            startActivity(intent);
        } else {
            //定位未开启
            final QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setTitle(getString(R.string.sport_open_gps_title))
                    .setMessage(getString(R.string.sport_open_gps_msg))
                    .addAction(getString(R.string.cancenl), (dialog1, index) -> dialog1.dismiss())
                    .addAction(getString(R.string.go_set), (dialog1, index) -> {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                        dialog1.dismiss();
                    })
                    .create();
            // Not cancelable, so the dialog closes only through one of its two actions.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Sums this week's sessions per sport and writes the distance and count onto each page.
     * Passing true always recomputes. Passing false, as onResume does, skips the work when the
     * last computed week is judged still current.
     */
    public void setDataShow(boolean byBleSyncFinish) {

        // Skip test: after a run on Wednesday at 10:00, mCalendar holds Monday 10:00. A resume on
        // the following Sunday at 9:00 gives today minus six days = Monday 9:00, which is not
        // after Monday 10:00, so it returns. The next Monday at 11:00 gives the previous Tuesday
        // 11:00, which is after it, so it recomputes.
        if (mCalendar != null) {
            if (!byBleSyncFinish) {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, -6);
                Date todayLater = calendar.getTime();
                Date mCalendarDate = mCalendar.getTime();
                if (!todayLater.after(mCalendarDate)) {
                    return;
                }
            }
        }
        mCalendar = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday=1 to Saturday=7. Subtracting one and mapping Sunday's 0 to 7
        // numbers the days Monday=1 through Sunday=7, which is the number of days since Monday,
        // today included.
        int weekFromSunday = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekFromSunday == 0) {
            weekFromSunday = 7;
        }
        List<SportDataBean> stepTimeBeans = new ArrayList<>();
        // Walks backwards from today, moving one day per step after the first. On a Wednesday (3)
        // it queries Wednesday, Tuesday and Monday, and it leaves mCalendar on Monday for the next
        // skip test.
        for (int i = 0; i < weekFromSunday; i++) {
            if (i != 0) {
                mCalendar.add(Calendar.DATE, -1);
            }
            String date = DateUtils.YYYY_MM_DD_DATA.format(mCalendar.getTime());
            List<SportDataBean> data = SportDataManagerFactory.getInstance().getSportDataManager().queryByDate(date);
            // A null result from queryByDate is treated as a day without records.
            if (null != data) {
                stepTimeBeans.addAll(data);
            }
        }
        double walkingDistance = 0, runDistance = 0, cyclingDistance = 0, indoorDistance = 0;
        int walkingTime = 0, runTime = 0, cyclingTime = 0, indoorTime = 0;
        // Each record counts as one session of its mode and adds its distance. Records with a mode
        // outside 0 to 3 are ignored, and an empty week leaves every total at zero.
        if (stepTimeBeans.size() > 0) {
            for (SportDataBean stepTimeBean : stepTimeBeans) {
                int sportMode = stepTimeBean.getSportMode();
                switch (sportMode) {
                    case 0:
                        //步行
                        walkingTime = walkingTime + 1;
                        walkingDistance = walkingDistance + stepTimeBean.getDistance();
                        break;
                    case 1:
                        //跑步
                        runTime = runTime + 1;
                        runDistance = runDistance + stepTimeBean.getDistance();
                        break;
                    case 2:
                        //骑行
                        cyclingTime = cyclingTime + 1;
                        cyclingDistance = cyclingDistance + stepTimeBean.getDistance();
                        break;
                    case 3:
                        //室内跑
                        indoorTime = indoorTime + 1;
                        indoorDistance = indoorDistance + stepTimeBean.getDistance();
                        break;
                }
            }
        }
        TextView fragmentSportWeeWalkDistanceTv = mPagers.get(0).findViewById(R.id.fragment_sport_distance_tv);
        // The stored distance is divided by 1000 for the km figure, and the kilometre value is
        // multiplied by 0.621 for miles. For example, 5230 shows "5.23" in metric or 5.23 × 0.621
        // = 3.24783, shown as "3.25", in imperial.
        fragmentSportWeeWalkDistanceTv.setText(decimalFormat.format(isMetric ? (walkingDistance / 1000) : ((walkingDistance / 1000) * 0.621)));
        TextView fragmentSportWeekRunDistanceTv = mPagers.get(1).findViewById(R.id.fragment_sport_distance_tv);
        fragmentSportWeekRunDistanceTv.setText(decimalFormat.format(isMetric ? (runDistance / 1000) : ((runDistance / 1000) * 0.621)));
        TextView fragmentSportWeekCyclingDistanceTv = mPagers.get(2).findViewById(R.id.fragment_sport_distance_tv);
        fragmentSportWeekCyclingDistanceTv.setText(decimalFormat.format(isMetric ? (cyclingDistance / 1000) : ((cyclingDistance / 1000) * 0.621)));
        TextView fragmentSportWeekIndoorDistanceTv = mPagers.get(3).findViewById(R.id.fragment_sport_distance_tv);
        fragmentSportWeekIndoorDistanceTv.setText(decimalFormat.format(isMetric ? (indoorDistance / 1000) : ((indoorDistance / 1000) * 0.621)));

        // The week line joins the "this week" string, the sport name, the session count and the
        // times suffix; MarqueeTextView lets long translations scroll.
        MarqueeTextView fragmentSportWeekTotalTv = mPagers.get(0).findViewById(R.id.fragment_sport_week_total_tv);
        fragmentSportWeekTotalTv.setText(getString(R.string.text_this_week) + getString(R.string.text_walking) + ": " + walkingTime + getString(R.string.text_times));
        MarqueeTextView fragmentSportWeekTotalTv2 = mPagers.get(1).findViewById(R.id.fragment_sport_week_total_tv);
        fragmentSportWeekTotalTv2.setText(getString(R.string.text_this_week) + getString(R.string.text_run) + ": " + runTime + getString(R.string.text_times));
        MarqueeTextView fragmentSportWeekTotalTv3 = mPagers.get(2).findViewById(R.id.fragment_sport_week_total_tv);
        fragmentSportWeekTotalTv3.setText(getString(R.string.text_this_week) + getString(R.string.text_cycling) + ": " + cyclingTime + getString(R.string.text_times));
        MarqueeTextView fragmentSportWeekTotalTv4 = mPagers.get(3).findViewById(R.id.fragment_sport_week_total_tv);
        fragmentSportWeekTotalTv4.setText(getString(R.string.text_this_week) + getString(R.string.text_indoor_running) + ": " + indoorTime + getString(R.string.text_times));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes false so returning to the screen recomputes only when the summed week looks
        // outdated; see the check at the top of setDataShow.
        setDataShow(false);
    }

    private void changeIndicator(int position) {
        // Storing the index here is what makes the start and history buttons act on the visible
        // page.
        sportMode = position;
        for (int i = 0; i < indicatorList.size(); i++) {
            if (i != position) {
                indicatorList.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_sport_navigator_text_normal));
            } else {
                // The selected tab gets the highlight colour and every other tab gets the normal
                // navigator colour.
                indicatorList.get(position).setTextColor(getResources().getColor(R.color.color_red_7));
            }
        }

        changeIndicatorImg(position);
    }

    /**
     * First gives all four tabs their inactive icons, then swaps in the active icon for the
     * selected position. A position outside 0 to 3 leaves every tab inactive.
     */
    private void changeIndicatorImg(int position) {
        sportMode = position;
        for (int i = 0; i < indicatorImgList.size(); i++) {
            if (i == 0) {
                indicatorImgList.get(i).setImageResource(R.mipmap.icon_healthy_unwalking);
            } else if (i == 1) {
                indicatorImgList.get(i).setImageResource(R.mipmap.icon_home_unrun);
            } else if (i == 2) {
                indicatorImgList.get(i).setImageResource(R.mipmap.icon_home_tab_uncycling);
            } else if (i == 3) {
                indicatorImgList.get(i).setImageResource(R.mipmap.icon_indoor_unrunning);
            }
        }

        for (int i = 0; i < indicatorImgList.size(); i++) {
            if (i == position) {
                if (i == 0) {
                    indicatorImgList.get(i).setImageResource(R.mipmap.icon_healthy_walking);
                } else if (i == 1) {
                    indicatorImgList.get(i).setImageResource(R.mipmap.icon_home_run);
                } else if (i == 2) {
                    indicatorImgList.get(i).setImageResource(R.mipmap.icon_home_tab_cycling);
                } else if (i == 3) {
                    indicatorImgList.get(i).setImageResource(R.mipmap.icon_indoor_running);
                }
            }
        }
    }

    @Override
    public void onSkinChange() {
        // Pages are restyled in place because they are built once and not re-inflated when the
        // skin changes.
        for (int i = 0; i < mPagers.size(); i++) {
            setWeekStatisticsStyle(mPagers.get(i), i);
        }
    }

    @Override
    public void onSportEnd() {
        LogUtils.w("onSportEnd----------onSportEnd");
        // Forces a recount so a session that just finished appears without waiting for the skip
        // check.
        setDataShow(true);
        // Updates task entry "6" in AppConfig to "1", but only when isTaskReceive reports that
        // entry.
        if (AppConfig.getInstance().isTaskReceive("6")) {
            AppConfig.getInstance().setTask("6", "1");
        }
    }

    /**
     * Delivered on the main thread, which is required because the handler updates views. It
     * recomputes the totals and then re-applies each page's background and unit label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnitChange(UnitChangeEvent event) {
        setDataShow(true);
        for (int i = 0; i < mPagers.size(); i++) {
            setWeekStatisticsStyle(mPagers.get(i), i);
        }
    }

    @Override
    public void onUnitChange() {
        // isMetric is refreshed before setDataShow runs, so the totals are converted with the new
        // unit. The labels use unit_distance for metric and the mile string otherwise.
        int unit = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = (unit == 1);
        for (int i = 0; i < mPagers.size(); i++) {
            if (isMetric) {
                TextView fragmentSportWeekUnitTv = mPagers.get(i).findViewById(R.id.fragment_sport_week_unit_tv);
                fragmentSportWeekUnitTv.setText(R.string.unit_distance);
            } else {
                TextView fragmentSportWeekUnitTv = mPagers.get(i).findViewById(R.id.fragment_sport_week_unit_tv);
                fragmentSportWeekUnitTv.setText(R.string.step_distance_unit_mile);
            }
        }
        setDataShow(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Maps a tab container to its page. Any id not matched, including the walking tab, falls
     * through to page 0. The indicator is updated and the pager moved to that page.
     */
    void onViewClicked(View view) {
        int i = 0;
        switch (view.getId()) {
            case R.id.fragment_sport_indoor:
                i = 3;
                break;
            case R.id.fragment_sport_cycling:
                i = 2;
                break;
            case R.id.fragment_sport_run:
                i = 1;
                break;
        }
        changeIndicator(i);
        viewPager.setCurrentItem(i);
    }

    private void initViewIds(){
        tb_title = findViewById(R.id.tb_title);
        walkingTitleTv = findViewById(R.id.sport_walking_title_tv);
        runTitleTv = findViewById(R.id.sport_run_title_tv);
        cyclingTitleTv = findViewById(R.id.sport_cycling_title_tv);
        indoorTitleTv = findViewById(R.id.sport_indoor_title_tv);
        ivSportWalking = findViewById(R.id.iv_sport_walking);
        ivSportRun = findViewById(R.id.iv_sport_run);
        ivSportCycling = findViewById(R.id.iv_sport_cycling);
        ivSportIndoor = findViewById(R.id.iv_sport_indoor);
        viewPager = findViewById(R.id.fragment_sport_view_pager);
        mFragmentSportWalking = findViewById(R.id.fragment_sport_walking);
        mFragmentSportRun = findViewById(R.id.fragment_sport_run);
        mFragmentSportCycling = findViewById(R.id.fragment_sport_cycling);
        mFragmentSportIndoor = findViewById(R.id.fragment_sport_indoor);
        // All four tab containers share onViewClicked, which tells them apart by view id.
        mFragmentSportWalking.setOnClickListener(view -> SportEntranceActivity.this.onViewClicked(view));
        mFragmentSportRun.setOnClickListener(view -> SportEntranceActivity.this.onViewClicked(view));
        mFragmentSportCycling.setOnClickListener(view -> SportEntranceActivity.this.onViewClicked(view));
        mFragmentSportIndoor.setOnClickListener(view -> SportEntranceActivity.this.onViewClicked(view));
    }
}

/*
 * Shows the history summary page: step, sleep, heart-rate, blood-pressure and temperature charts,
 * plus step totals for the last 7, 30 or 365 days. A week/month/year tab picks the range, which is
 * kept in lastSelect. Every refresh path (tab change, setShow, update, data sync, unit change)
 * ends in updateWeekData with that range, most of them after a short delay on a main-thread
 * Handler. BleDataUtils flags show or hide the heart-rate, blood-pressure and temperature sections
 * and also decide whether their data is queried. Tapping a section opens its history screen.
 */
package com.lanremex.mefit.function.home.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.sleep.SleepServiceImpl;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.databaseMoudle.temp.TempServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfBpActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfHrActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfSleepActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfStepActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfTempActivity;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.ArcView;
import com.lanremex.mefit.viewModule.history.HistoryBpDataView;
import com.lanremex.mefit.viewModule.history.HistoryDataBean;
import com.lanremex.mefit.viewModule.history.HistoryDataView;
import com.lanremex.mefit.viewModule.history.HistoryHrBarView;
import com.lanremex.mefit.viewModule.history.HistoryTempDataView;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataFragment extends BaseFragment implements DataSyncHelper.DataSyncListener, UnitChangeHelper.UnitChangeListener {


    HistoryBpDataView hdvBpView;
    HistoryHrBarView hdvHrView;
    TextView activeDateTv;
    TextView totalStepTv;
    TextView totalDistanceTv;
    TextView dayAverStepTv;
    TextView doneTimesTv;
    TextView distanceUnitTv;

    private final StepServiceImpl stepService = StepServiceImpl.getInstance();
    private final SleepServiceImpl sleepService = SleepServiceImpl.getInstance();
    private final HrServiceImpl hrService = HrServiceImpl.getInstance();
    private final BpServiceImpl bpService = BpServiceImpl.getInstance();
    private final TempServiceImpl tempService = TempServiceImpl.getInstance();

    LinearLayout tempContainerLl;

    HistoryDataView hdvStepView;
    HistoryDataView hdvSleepView;
    HistoryTempDataView tempDataView;
    LinearLayout hrContainerLl;
    LinearLayout bpContainerLl;

    @Override
    protected void init() {
        // Views must be bound first, because the setCanTouch calls below and every later refresh
        // use these fields.
        initViewIds(mView);
        hdvStepView.setCanTouch(true);
        hdvSleepView.setCanTouch(true);
        hdvHrView.setCanTouch(true);
        // Registered here and removed in onDestroy, so sync and unit callbacks reach this fragment
        // for its whole lifetime.
        DataSyncHelper.getInstance().registerListener(this);
        UnitChangeHelper.getInstance().registerListener(this);

        initTabLayout();

    }

    TabLayout tabLayout;
    ArcView arcView;

    /**
     * Range code passed to the services: 1 is week, 2 is month and 3 is year, mapped from tab
     * positions 0, 1 and 2. It starts at 1 because the first tab added is selected before the
     * listener below is attached, so no callback sets it.
     */
    private int lastSelect = 1;

    private void initTabLayout() {
        TabLayout.Tab tab1 = tabLayout.newTab();
        tabLayout.addTab(tab1);
        tab1.setText(getString(R.string.date_week));
        TabLayout.Tab tab2 = tabLayout.newTab();
        tabLayout.addTab(tab2);
        tab2.setText(getString(R.string.date_month));
        TabLayout.Tab tab3 = tabLayout.newTab();
        tabLayout.addTab(tab3);
        tab3.setText(getString(R.string.date_year));

        // Only selecting a different tab reloads; reselecting the current tab just logs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LogUtils.i("aaaaa");
                switch (tab.getPosition()) {
                    case 0:
                        lastSelect = 1;
                        break;
                    case 1:
                        lastSelect = 2;
                        break;
                    case 2:
                        lastSelect = 3;
                        break;
                }
                update();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LogUtils.i("bbbb");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                LogUtils.i("cccc");
            }
        });
    }

    /**
     * Bound to the main looper, so delayed refreshes run on the UI thread and can touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns early when views are not bound yet, that is, before init has run.
     */
    public void setShow() {
        if (null == hrContainerLl) return;
        hrContainerLl.setVisibility(BleDataUtils.isShowHeartRate ? View.VISIBLE : View.GONE);
        bpContainerLl.setVisibility(BleDataUtils.isShowBloodPressure ? View.VISIBLE : View.GONE);
        tempContainerLl.setVisibility(BleDataUtils.isShowTemperature ? View.VISIBLE : View.GONE);
        // The reload waits 500 ms and is skipped if the fragment is no longer attached by then,
        // since updateWeekData reads strings through getString, which needs an attached fragment.
        handler.postDelayed(() -> {
            if (isAdded()) {
                updateWeekData(lastSelect);
            }
        }, 500);
    }

    public void update() {
        // Both the visibility changes and the reload run 100 ms later on the main thread; the
        // reload is skipped if the fragment has been detached.
        handler.postDelayed(() -> {
            hrContainerLl.setVisibility(BleDataUtils.isShowHeartRate ? View.VISIBLE : View.GONE);
            bpContainerLl.setVisibility(BleDataUtils.isShowBloodPressure ? View.VISIBLE : View.GONE);
            tempContainerLl.setVisibility(BleDataUtils.isShowTemperature ? View.VISIBLE : View.GONE);
            if (isAdded()) {
                updateWeekData(lastSelect);
            }
        }, 100);
    }

    /**
     * 更新周/月/年数据
     */
    private void updateWeekData(int type) {
        // 运动步数数据
        List last7DaySteps = stepService.getWeekMonthAndYearData(type);
        // Step and sleep charts are always refreshed; the heart-rate, blood-pressure and
        // temperature queries run only when their section is shown.
        LogUtils.e("db step ==" + JsonUtils.toJson(last7DaySteps));
        hdvStepView.setData(last7DaySteps, 1);
        // 睡眠数据
        List last7DaySleep = sleepService.getWeekMonthAndYearData(type);
        LogUtils.e("db sleep == " + JsonUtils.toJson(last7DaySleep));
        hdvSleepView.setData(last7DaySleep, 2);
        //心率数据
        if (BleDataUtils.isShowHeartRate) {
            List historyHrBeans = hrService.getPointData(type);
            LogUtils.e("db hr == " + JsonUtils.toJson(historyHrBeans));
            hdvHrView.setData(historyHrBeans);
        }
        // 血压数据
        if (BleDataUtils.isShowBloodPressure) {
            List last7DayBp = bpService.getWeekMonthAndYearData(type);
            LogUtils.e("db bp == " + JsonUtils.toJson(last7DayBp));
            hdvBpView.setBpData(last7DayBp);
        }
        if (BleDataUtils.isShowTemperature) {
            List<HistoryDataBean> historyTemBeans = tempService.getPointData(type);
            tempDataView.setTempData(historyTemBeans);
        }


        // Holds one entry per day that has step data. Days returning null are left out, so the
        // list can be shorter than days.
        List<DayStepEntity> dayStepEntities = new ArrayList<>();
        int days = 7;
        //近7/30/365天运动步数总计
        if (type == 1) {
            days = 7;
            activeDateTv.setText(getString(R.string.data_last_seven_active));
        } else if (type == 2) {
            days = 30;
            activeDateTv.setText(getString(R.string.data_last_thirty_active));
        } else {
            days = 365;
            activeDateTv.setText(getString(R.string.data_last_year_active));
        }

        // i counts back from today: i = 0 is today and i = 6 is six days ago for the week range.
        // Each day is a separate totalDataByMinuteData call, so the year range makes 365 service
        // calls per refresh.
        for (int i = 0; i < days; i++) {
            String currentDateString = StringUtils.yyyy_MM_dd.format(DateUtils.getTheDayAfterDate(new Date(), -i));
            DayStepEntity dayStepEntity = stepService.totalDataByMinuteData(currentDateString);
            if (null != dayStepEntity) {
                dayStepEntities.add(dayStepEntity);
            }
        }

        int last7DayStepTotal = 0;
        int last7DayMileageTotal = 0;
        int last7DayDoneTimes = 0;

        // Steps and distance arrive as strings and are parsed for each day, so a value that is not
        // an integer throws NumberFormatException. A day counts as done when its steps reach the
        // stored goal, which is read as a String and defaults to "5000"; for example, 5000 steps
        // meets a 5000 goal.
        for (DayStepEntity dayStepEntity : dayStepEntities) {
            last7DayStepTotal += Integer.parseInt(dayStepEntity.getSteps());
            last7DayMileageTotal += Integer.parseInt(dayStepEntity.getDistance());
            if (Integer.parseInt(dayStepEntity.getSteps()) >= Integer.parseInt((String) SpUtils.getData("key_step_aim", "5000"))) {
                last7DayDoneTimes += 1;
            }
        }
        doneTimesTv.setText(String.valueOf(last7DayDoneTimes));
        totalStepTv.setText(String.valueOf(last7DayStepTotal));
        // Divides by the length of the range, not by the number of days found, using integer
        // division: 30000 steps over the week range shows 30000 / 7 = 4285.
        dayAverStepTv.setText(String.valueOf(last7DayStepTotal / days));
        // Distance totals are treated as metres here; for example, 10000 becomes 10.0 km.
        float mileageKm = last7DayMileageTotal / 1000f; // 转km
        // Unit setting 1, the default, means metric; any other value shows miles.
        boolean isMetric = (int) SpUtils.getData("key_device_unit", 1) == 1; // 公制（kg, Km）
        // Zero skips the two-decimal format and shows "0.0". Otherwise 10.0 km shows "10.00", or
        // in miles 10.0 × 0.621 shows "6.21".
        if (mileageKm == 0) {
            totalDistanceTv.setText(String.valueOf(mileageKm));
        } else {
            String distanceString = isMetric ? Utils.getDecimalFormat("0.00").format(mileageKm) : Utils.getDecimalFormat("0.00").format(mileageKm * 0.621);
            totalDistanceTv.setText(distanceString);
        }
        distanceUnitTv.setText(isMetric ? getString(R.string.step_distance_unit_km) : getString(R.string.step_distance_unit_mile));
    }


    /**
     * Does the same as setShow: visibility changes at once, and the data reload follows 500 ms
     * later if the fragment is still attached.
     */
    @Override
    public void onDataSyncSuccess(int type) {
        if (null == hrContainerLl) return;
        hrContainerLl.setVisibility(BleDataUtils.isShowHeartRate ? View.VISIBLE : View.GONE);
        bpContainerLl.setVisibility(BleDataUtils.isShowBloodPressure ? View.VISIBLE : View.GONE);
        tempContainerLl.setVisibility(BleDataUtils.isShowTemperature ? View.VISIBLE : View.GONE);
        handler.postDelayed(() -> {
            if (isAdded()) {
                updateWeekData(lastSelect);
            }
        }, 500);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so the singleton helpers stop holding and calling
        // this fragment.
        DataSyncHelper.getInstance().unRegisterListener(this);
        UnitChangeHelper.getInstance().unRegisterListener(this);
        super.onDestroy();
    }



    /**
     * Each section opens its history screen with dayIndex 0, except the temperature screen, which
     * gets no dayIndex extra.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.data_sport_step_ll:
                Intent intent = new Intent(getActivity(), HistoryOfStepActivity.class);
                intent.putExtra("dayIndex", 0);
                startActivity(intent);
                break;
            case R.id.data_sleep_container_ll:
                intent = new Intent(getActivity(), HistoryOfSleepActivity.class);
                intent.putExtra("dayIndex", 0);
                startActivity(intent);
                break;
            case R.id.data_hr_container_ll:
                intent = new Intent(getActivity(), HistoryOfHrActivity.class);
                intent.putExtra("dayIndex", 0);
                startActivity(intent);
                break;
            case R.id.data_bp_container_ll:
                intent = new Intent(getActivity(), HistoryOfBpActivity.class);
                intent.putExtra("dayIndex", 0);
                startActivity(intent);
                break;
            case R.id.data_temp_container_ll:
                intent = new Intent(getActivity(), HistoryOfTempActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_history_all;
    }

    /**
     * Reloads at once, without delay, so the distance text and unit label switch to the new unit.
     */
    @Override
    public void onUnitChange() {
        updateWeekData(lastSelect);
    }

    private View mDataSportStepLl;
    private View mDataSleepContainerLl;
    private View mDataHrContainerLl;
    private View mDataBpContainerLl;
    private View mDataTempContainerLl;

    /**
     * The heart-rate, blood-pressure and temperature containers are looked up twice by the same
     * ids, once for visibility and once as click targets, so both fields refer to the same view.
     */
    private void initViewIds(View view) {
        hdvStepView = view.findViewById(R.id.hdvStepView);
        hdvSleepView = view.findViewById(R.id.hdvSleepView);
        hdvHrView = view.findViewById(R.id.hdvHrView);
        hdvBpView = view.findViewById(R.id.hdvBpView);
        activeDateTv = view.findViewById(R.id.data_active_date_tv);
        totalStepTv = view.findViewById(R.id.data_total_step_tv);
        totalDistanceTv = view.findViewById(R.id.data_total_distance_tv);
        dayAverStepTv = view.findViewById(R.id.data_day_aver_step_tv);
        doneTimesTv = view.findViewById(R.id.data_done_times_tv);
        tempDataView = view.findViewById(R.id.hdvTempView);
        tempContainerLl = view.findViewById(R.id.data_temp_container_ll);
        distanceUnitTv = view.findViewById(R.id.history_all_distance_unit_tv);
        hrContainerLl = view.findViewById(R.id.data_hr_container_ll);
        bpContainerLl = view.findViewById(R.id.data_bp_container_ll);
        tabLayout = view.findViewById(R.id.tabLayout);
        arcView = view.findViewById(R.id.arcView);
        mDataSportStepLl = view.findViewById(R.id.data_sport_step_ll);
        mDataSleepContainerLl = view.findViewById(R.id.data_sleep_container_ll);
        mDataHrContainerLl = view.findViewById(R.id.data_hr_container_ll);
        mDataBpContainerLl = view.findViewById(R.id.data_bp_container_ll);
        mDataTempContainerLl = view.findViewById(R.id.data_temp_container_ll);
        // Every section routes to onViewClicked, which picks the target screen from the clicked
        // view's id.
        mDataSportStepLl.setOnClickListener(view1 -> onViewClicked(view1));
        mDataSleepContainerLl.setOnClickListener(view1 -> onViewClicked(view1));
        mDataHrContainerLl.setOnClickListener(view1 -> onViewClicked(view1));
        mDataBpContainerLl.setOnClickListener(view1 -> onViewClicked(view1));
        mDataTempContainerLl.setOnClickListener(view1 -> onViewClicked(view1));
    }
}

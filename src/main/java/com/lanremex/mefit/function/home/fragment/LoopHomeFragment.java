/*
 * Drives the home screen of a fitness band app, showing today's step total, distance, calories,
 * goal progress, device connection state, the weather and a list of cards. init binds the views,
 * sets the device icon and registers with EventBus and with seven helper singletons; onDestroy
 * undoes these registrations. Step data is cached in todayTotalStepData, loaded from the step
 * service when the cache is empty and replaced or cleared by sync and step callbacks. Each render
 * goes through updateStepDataAndProgress, which posts to the UI thread. The card list is rebuilt
 * from saved order and BleDataUtils capability flags whenever the skin changes or a device notify
 * succeeds.
 */
package com.lanremex.mefit.function.home.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinChangeHelper;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepDataHelper;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.event.HomeScrollStopEvent;
import com.lanremex.mefit.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.observerModule.TargetHelper;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CircleProgressView;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each implemented listener interface matches one registration in init and one unregistration in
 * onDestroy, so adding an interface here needs both calls added as well.
 */
public class LoopHomeFragment extends BaseFragment implements BleStateListener, DataSyncHelper.DataSyncListener, TargetHelper.TargetListener, StepDataHelper.StepDataCallback, UnitChangeHelper.UnitChangeListener, SkinChangeHelper.SkinChangeListener, SportEndHelper.SportEndListener {

    /**
     * Singleton step store, read only by queryData when the cached day total is empty.
     */
    private StepServiceImpl stepService = StepServiceImpl.getInstance();

    //今日总的运动步数信息
    private DayStepEntity todayTotalStepData = null;

    TextView tvTotalStep;
    TextView tvStepDistance;
    TextView tvStepCalorie;
    CircleProgressView stepProgressBar;
    ImageView deviceStatusImg;
    ImageView weatherIconImg;
    TextView weatherTv;
    LinearLayout homeRootSkinLayout;
    RecyclerView bottomTabRecycler;
    private HomeBottomTabAdapter homeBottomTabAdapter;
    NestedScrollView scrollView;
    /**
     * Last weather received, kept so onUnitChange can redraw the temperature in the new unit
     * without waiting for another event.
     */
    private NetWeatherBean.DayWeatherBean weatherBean = null;
    /**
     * Bound to the main looper, so the delayed tasks posted here (updateSelect and setBottomGrid)
     * run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {
        // Views must be bound first, because every later step in init and every callback writes to
        // these fields.
        initViewIds(mView);
        DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(mActivity);
        // Three icon states: bound and connected, bound but not connected, or no bound device
        // (also when nothing is stored).
        if (deviceBean != null && deviceBean.isBandle()) {
            if (MBleManager.getInstance().isConnect()) {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_connect);
            } else {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unconnect);
            }
        } else {
            deviceStatusImg.setImageResource(R.mipmap.icon_device_unbind);
        }
        // Registered here and released in onDestroy; a listener left registered would keep calling
        // into a destroyed fragment.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);
        DataSyncHelper.getInstance().registerListener(this);
        StepDataHelper.getInstance().registerCallback(this);
        TargetHelper.getInstance().registerListener(this);
        UnitChangeHelper.getInstance().registerListener(this);
        SkinChangeHelper.getInstance().registerListener(this);
        SportEndHelper.getInstance().registerListener(this);
        bottomTabRecycler.setFocusable(false);
        setBottomGrid();
        setProgressColor();
        // The first data load waits 500 ms and runs after setBottomGrid, which matters because
        // queryData calls homeBottomTabAdapter.refreshData and needs the adapter to exist.
        handler.postDelayed(this::updateSelect, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showWeatherInfo(NetWeatherBean.DayWeatherBean weatherBean) {
        // A null event is ignored, leaving the previous icon, text and cached weatherBean
        // unchanged.
        if (weatherBean != null) {
            this.weatherBean = weatherBean;
            int imgId;
            // Each pair of day and night codes shares one icon; any code not listed falls back to
            // the default icon.
            switch (weatherBean.getIcon()) {
                case "01d":
                case "01n":
                    imgId = R.mipmap.icon_weather_clear;
                    break;
                case "02d":
                case "02n":
                    imgId = R.mipmap.icon_weather_few_clouds;
                    break;
                case "03d":
                case "03n":
                    imgId = R.mipmap.icon_weather_scattered_clouds;
                    break;
                case "04d":
                case "04n":
                    imgId = R.mipmap.icon_weather_broken_clouds;
                    break;
                case "09d":
                case "09n":
                    imgId = R.mipmap.icon_weather_shower_rain;
                    break;
                case "10d":
                case "10n":
                    imgId = R.mipmap.icon_weather_rain;
                    break;
                case "11d":
                case "11n":
                    imgId = R.mipmap.icon_weather_thunderstorm;
                    break;
                case "13d":
                case "13n":
                    imgId = R.mipmap.icon_weather_snow;
                    break;
                case "50d":
                case "50n":
                    imgId = R.mipmap.icon_weather_mist;
                    break;
                default:
                    imgId = R.mipmap.icon_weather_default;
                    break;
            }
            weatherIconImg.setImageResource(imgId);
            // The range is widened outward to whole degrees, and equal ends are split so the text
            // never shows a single value; for example min 12.3 and max 12.0 give 12 and 12, so min
            // becomes 11.
            double min = Math.floor(weatherBean.getTempMin());
            double max = Math.ceil(weatherBean.getTempMax());
            if (max == min) {
                min -= 1;
            }
            // 0 = 摄氏度
            if (BleDataUtils.temperatureUnit == 0) {
                weatherTv.setText(" " + StringUtils.removeDecimal(String.valueOf(min)) + "~" + StringUtils.removeDecimal(String.valueOf(max)) + "℃");
            } else {
                // The converted ends are computed from the already rounded Celsius values, so the
                // 11 to 12 example becomes about 51.8 to 53.6 before StringUtils.removeDecimal.
                weatherTv.setText(" " + StringUtils.removeDecimal(String.valueOf(min * 1.8 + 32)) + "~" + StringUtils.removeDecimal(String.valueOf(max * 1.8 + 32)) + "℉");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setScroll(HomeScrollStopEvent event) {
        LogUtils.w("loop setScroll");
        // Applies the scroll position carried by the event to this fragment's NestedScrollView.
        scrollView.scrollTo(event.getScrollX(), event.getScrollY());
    }

    /**
     * 设置-底部网格布局
     */
    public void setBottomGrid() {
        // Saved card order is stored as a JSON list under key_card_order; a null result means no
        // order has been saved yet.
        List<Integer> cardOrderList = (List<Integer>) SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType());
        // With a saved order, the user's sequence is kept: supported cards that are missing are
        // appended at the end, and unsupported ones are removed, while cards 1 and 2 are neither
        // added nor removed here.
        if (cardOrderList != null) {
            if (BleDataUtils.isShowHeartRate) {
                if (!cardOrderList.contains(0)) {
                    cardOrderList.add(0);
                }
            } else {
                // The Integer cast makes remove delete the element with value 0; without it
                // List.remove(int) would remove by index instead.
                cardOrderList.remove((Integer) 0);
            }
            if (BleDataUtils.isShowBloodPressure) {
                if (!cardOrderList.contains(3)) {
                    cardOrderList.add(3);
                }
            } else {
                cardOrderList.remove((Integer) 3);
            }
            if (BleDataUtils.isShowTemperature) {
                if (!cardOrderList.contains(4)) {
                    cardOrderList.add(4);
                }
            } else {
                cardOrderList.remove((Integer) 4);
            }
            if (BleDataUtils.isSupportBloodOxygen) {
                if (!cardOrderList.contains(5)) {
                    cardOrderList.add(5);
                }
            } else {
                cardOrderList.remove((Integer) 5);
            }
            // Each tested bit of supportSportMode controls one card; for example 0xC0 passes the
            // 0x80 and 0x40 tests, so cards 6 and 7 are kept and cards 8 and 9 are removed.
            if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
                if (!cardOrderList.contains(6)) {
                    cardOrderList.add(6);
                }
            } else {
                cardOrderList.remove((Integer) 6);
            }
            if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
                if (!cardOrderList.contains(7)) {
                    cardOrderList.add(7);
                }
            } else {
                cardOrderList.remove((Integer) 7);
            }
            if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
                if (!cardOrderList.contains(8)) {
                    cardOrderList.add(8);
                }
            } else {
                cardOrderList.remove((Integer) 8);
            }
            if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
                if (!cardOrderList.contains(9)) {
                    cardOrderList.add(9);
                }
            } else {
                cardOrderList.remove((Integer) 9);
            }
        } else {
            // Without a saved order, cards 1 and 2 are always present and the others follow in
            // ascending order, each gated by the same flags as above.
            cardOrderList = new ArrayList<>();
            if (BleDataUtils.isShowHeartRate) {
                cardOrderList.add(0);
            }
            cardOrderList.add(1);
            cardOrderList.add(2);
            if (BleDataUtils.isShowBloodPressure) {
                cardOrderList.add(3);
            }
            if (BleDataUtils.isShowTemperature) {
                cardOrderList.add(4);
            }
            if (BleDataUtils.isSupportBloodOxygen) {
                cardOrderList.add(5);
            }
            if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
                cardOrderList.add(6);
            }
            if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
                cardOrderList.add(7);
            }
            if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
                cardOrderList.add(8);
            }
            if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
                cardOrderList.add(9);
            }
        }
        SkinType skinType = SkinManager.getInstance().getCurSkinType();
        // A new adapter is made only on first use or when the skin type differs from the one the
        // adapter was built for, because the item layout is fixed when the adapter is constructed.
        if (homeBottomTabAdapter == null || skinType != homeBottomTabAdapter.getType()) {
            switch (skinType) {
                case SKIN_LIST_DARK:
                    homeBottomTabAdapter = new HomeBottomTabAdapter(R.layout.item_home_bottom_tab_list_drak, cardOrderList, skinType);
                    int drakDecorationCount = bottomTabRecycler.getItemDecorationCount();
                    if (drakDecorationCount > 0) {
                        for (int i = 0; i < drakDecorationCount; i++) {
                            bottomTabRecycler.removeItemDecorationAt(i);
                        }
                    }
                    break;
                default:
                    homeBottomTabAdapter = new HomeBottomTabAdapter(R.layout.item_home_bottom_tab_list, cardOrderList, skinType);
                    int lightDecorationCount = bottomTabRecycler.getItemDecorationCount();
                    if (lightDecorationCount > 0) {
                        for (int i = 0; i < lightDecorationCount; i++) {
                            bottomTabRecycler.removeItemDecorationAt(i);
                        }
                    }
                    break;
            }
            // Layout manager and adapter are attached only together with a new adapter; otherwise
            // the existing adapter just receives the new list below.
            bottomTabRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            bottomTabRecycler.setAdapter(homeBottomTabAdapter);
        }
        // Runs on every call, so a flag change with no skin change still updates the visible
        // cards.
        homeBottomTabAdapter.setList(cardOrderList);
        homeBottomTabAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    private void updateSelect() {
        queryData();
    }

    private void queryData() {
        // Today's date string is the key used to total the stored minute data.
        String currentDate = DateUtils.YYYY_MM_DD_DATA.format(new Date());

        // The store is read only when nothing is cached, so a sync must clear todayTotalStepData
        // (sync type 6) or replace it through onCurrentTotalData before fresher figures appear.
        if (todayTotalStepData == null) {
            todayTotalStepData = stepService.totalDataByMinuteData(currentDate);
            LogUtils.e("今天的总统计数据:" + JsonUtils.toJson(todayTotalStepData));
        }
        // Card contents are refreshed on every query, even when the step total came from the
        // cache.
        homeBottomTabAdapter.refreshData();
        updateStepDataAndProgress(todayTotalStepData);
    }

    @Override
    public void onDestroy() {
        // Mirrors the registrations in init.
        MBleManager.getInstance().removeConnectStateListener(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
        StepDataHelper.getInstance().unRegisterCallback(this);
        TargetHelper.getInstance().unRegisterListener(this);
        UnitChangeHelper.getInstance().unRegisterListener(this);
        SkinChangeHelper.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        SportEndHelper.getInstance().unRegisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onDataSyncSuccess(int syncType) {
        // Skips callbacks that arrive after detach or before initViewIds has bound the views.
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        // Sync results may arrive off the UI thread, so view updates and the following query are
        // posted to it.
        getActivity().runOnUiThread(() -> {
            switch (syncType) {
                // 6: 清空当前显示的数据
                case 6:
                    stepProgressBar.setProgress(0);
                    tvTotalStep.setText("0");
                    tvStepDistance.setText("0");
                    tvStepCalorie.setText("0");
                    // Clearing the cache makes the queryData call below reload the day's total
                    // from the step service.
                    todayTotalStepData = null;
                    break;
            }
            // 查询数据
            queryData();
        });
    }

    @Override
    public void onCurrentTarget(String target) {
        // Without a cached total there is nothing to attach the target to, so the new goal is only
        // shown after data next loads.
        if (getActivity() == null || todayTotalStepData == null) {
            return;
        }
        if (TextUtils.isEmpty(target)) {
            // An empty target falls back to a goal of 5000 steps.
            todayTotalStepData.setAim("5000");
        } else {
            todayTotalStepData.setAim(target);
        }
        updateStepDataAndProgress(todayTotalStepData);
    }

    @Override
    public void onCurrentTotalData(DayStepEntity todayTotalStepData) {
        // Pushed totals replace the cache, so later unit, target and query redraws use them.
        this.todayTotalStepData = todayTotalStepData;
        updateStepDataAndProgress(todayTotalStepData);
    }

    /**
     * 更新步数、距离、卡路里及进度
     */
    private void updateStepDataAndProgress(DayStepEntity stepEntity) {
        if (getActivity() == null) {
            return;
        }
        // Both branches touch views, and callers include non-UI callbacks, hence the post.
        getActivity().runOnUiThread(() -> {
            if (stepEntity != null) {
                tvTotalStep.setText(stepEntity.getSteps());
                // The unit setting defaults to 1, which is treated as metric.
                boolean unitMetric = ((int) SpUtils.getData("key_device_unit", 1)) == 1;
                // The stored distance is divided by 1000 and, for the non-metric unit, scaled by
                // 0.621; for example 3200 shows as "3.20" metric or "1.99" otherwise.
                float distance = Float.parseFloat(stepEntity.getDistance()) / 1000f;
                if (distance == 0) {
                    tvStepDistance.setText(distance + "");
                } else {
                    tvStepDistance.setText(unitMetric ? Utils.getDecimalFormat("0.00").format(distance) : Utils.getDecimalFormat("0.00").format(distance * 0.621));
                }
                // Calories are also divided by 1000; zero is printed as the float text "0.0"
                // rather than through the two-decimal format.
                float calorie = Float.parseFloat(stepEntity.getCalorie()) / 1000f;
                if (calorie == 0) {
                    tvStepCalorie.setText(calorie + "");
                } else {
                    tvStepCalorie.setText(Utils.getDecimalFormat("0.00").format(calorie));
                }
                // Empty step text gives zero progress instead of failing in Integer.parseInt.
                if (TextUtils.isEmpty(stepEntity.getSteps())) {
                    stepProgressBar.setProgress(0);
                } else {
                    int step = Integer.parseInt(stepEntity.getSteps());
                    int progress = 0;
                    if (!TextUtils.isEmpty(stepEntity.getAim())) {
                        // Progress is a percentage truncated to an int and not capped; 3000 steps
                        // against a 5000 goal gives 60, and passing the goal gives values above
                        // 100.
                        progress = (int) (step * 100f / Integer.parseInt(stepEntity.getAim()));
                    }
                    stepProgressBar.setProgress(progress);
                }
            } else {
                // No data shows zeros everywhere, matching the clearing done for sync type 6.
                stepProgressBar.setProgress(0);
                tvTotalStep.setText("0");
                tvStepDistance.setText("0");
                tvStepCalorie.setText("0");
            }
        });
    }

    @Override
    public void onStartConnect() {
    }

    @Override
    public void onConnectSuccess() {
        // Same detach and unbound-view guards as the other BLE callbacks.
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        deviceStatusImg.setImageResource(R.mipmap.icon_device_connect);
    }

    @Override
    public void onConnectFail(String msg) {
    }

    @Override
    public void onDisConnected(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        // Reads the stored device again, so a device unbound meanwhile shows the unbound icon
        // instead of the disconnected one.
        mActivity.runOnUiThread(() -> {
            DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(mActivity);
            if (deviceBean != null && deviceBean.isBandle()) {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unconnect);
            } else {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unbind);
            }
        });
    }

    @Override
    public void onNotifySuccess(String msg) {
        // Rebuilds the card list a second after notify succeeds, reading the BleDataUtils
        // capability flags again at that point.
        handler.postDelayed(this::setBottomGrid, 1000);
    }

    @Override
    public void onNotifyFail(String msg) {

    }

    @Override
    public void onGet15MinuteDataList() {

    }

    @Override
    public void onUnitChange() {
        // Redraws the step figures and, when weather has been received, replays it so the
        // temperature is shown in the current unit.
        updateStepDataAndProgress(todayTotalStepData);
        if (weatherBean != null) {
            showWeatherInfo(weatherBean);
        }
    }

    @Override
    public void onSkinChange() {
        // Skin changes can swap the adapter's item layout and the progress colours, so both are
        // rebuilt.
        setBottomGrid();
        setProgressColor();
    }

    private void setProgressColor() {
        // Light skin uses translucent white inside and white outside; every other skin uses the
        // #30EBE0 shades, and postInvalidate asks for a redraw.
        stepProgressBar.setInColor(Color.parseColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? "#80ffffff" : "#8030EBE0"));
        stepProgressBar.setOutColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.WHITE : Color.parseColor("#30EBE0"));
        stepProgressBar.postInvalidate();
    }

    @Override
    public void onSportEnd() {
        // A finished sport session only refreshes card contents; the step cache is left as it is.
        homeBottomTabAdapter.refreshData();
    }


    private void initViewIds(View viewIds) {
        // Every field the fragment writes to is looked up here from the inflated layout.
        tvTotalStep = viewIds.findViewById(R.id.total_step_tv);
        tvStepDistance = viewIds.findViewById(R.id.home_distance_tv);
        tvStepCalorie = viewIds.findViewById(R.id.home_calorie_tv);
        homeRootSkinLayout = viewIds.findViewById(R.id.home_root_layout);
        stepProgressBar = viewIds.findViewById(R.id.home_step_progress);
        bottomTabRecycler = viewIds.findViewById(R.id.home_bottom_tab_recycler);
        deviceStatusImg = viewIds.findViewById(R.id.home_device_status_img);
        weatherIconImg = viewIds.findViewById(R.id.home_weather_icon_img);
        weatherTv = viewIds.findViewById(R.id.home_weather_city_temp_tv);
        scrollView = viewIds.findViewById(R.id.home_nested_scroll);
    }
}

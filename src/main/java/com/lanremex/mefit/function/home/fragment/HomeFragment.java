/*
 * Drives a home screen that shows today's steps, distance, calories and goal ring, a grid of
 * feature cards, a Bluetooth device status icon and a weather line. init binds the views, restores
 * the step goal and distance unit, and registers this fragment with seven helper singletons and
 * EventBus; onDestroy undoes every one of these registrations. It then starts the step query, the
 * Bluetooth-enable request and the weather lookup. Weather moves through getWeatherInfo,
 * getLocation, getAddress, getWeatherRun, getWeather and showWeatherInfo, which schedules the next
 * refresh and sendWeatherRun to push the forecast to a connected device. One main-looper handler
 * carries all delayed work: scroll debouncing, connect timeouts, retries and the QR-scan connect
 * flow.
 */
package com.lanremex.mefit.function.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.reflect.TypeToken;
import com.brirolor.skin.SkinChangeHelper;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.SportConfigure;
import com.brirolor.sportmodule.observer.SportEndHelper;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.bean.WeatherBean;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.SportIssuedUtil;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepDataHelper;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.event.HomeScrollStopEvent;
import com.lanremex.mefit.event.UnitChangeEvent;
import com.lanremex.mefit.function.device.BleScanActivity;
import com.lanremex.mefit.function.device.ScanCodeActivity;
import com.lanremex.mefit.function.device.SportModeActivity;
import com.lanremex.mefit.function.home.activity.BoMeasureActivity;
import com.lanremex.mefit.function.home.activity.BpMeasureActivity;
import com.lanremex.mefit.function.home.activity.EditCardActivity;
import com.lanremex.mefit.function.home.activity.HrMeasureActivity;
import com.lanremex.mefit.function.home.activity.TempMeasureActivity;
import com.lanremex.mefit.function.home.fragment.adapter.HomeBottomTabAdapter;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfSleepActivity;
import com.lanremex.mefit.function.points.activity.MyPointsActivity;
import com.lanremex.mefit.function.sport.SportEntranceActivity;
import com.lanremex.mefit.function.sport.SportRecordActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.observerModule.DataSyncHelper;
import com.lanremex.mefit.observerModule.TargetHelper;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CircleProgressView;
import com.lanremex.mefit.view.CusPermissionPop;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callbacks of the BLE manager and of several observer helpers, so most entry
 * points after init are driven from outside. Several of them can arrive before the views are bound
 * or after the activity is gone, which is why many methods check getActivity() and tvStepCalorie
 * first.
 */
public class HomeFragment extends BaseFragment implements BleStateListener, DataSyncHelper.DataSyncListener, TargetHelper.TargetListener, StepDataHelper.StepDataCallback, SwipeRefreshLayout.OnRefreshListener, UnitChangeHelper.UnitChangeListener, SkinChangeHelper.SkinChangeListener, SportEndHelper.SportEndListener {
    SwipeRefreshLayout refreshLayout;
    TextView tvTotalStep;
    TextView tvStepDistance;
    TextView tvStepCalorie;
    /**
     * What values of the handler's Message.what select which branch in handleMessage.
     */
    private final int SELECT_STEP_TARGET_CODE = 10002;
    private final int SCROLL_STOP_CODE = 10003;
    private final int SET_BANNER_DISMISS_CODE = 10004;
    LinearLayout homeRootSkinLayout;
    RecyclerView bottomTabRecycler;
    private HomeBottomTabAdapter homeBottomTabAdapter;

    /**
     * Builds today's totals from stored minute data in queryData.
     */
    private StepServiceImpl stepService = StepServiceImpl.getInstance();

    TextView todayDistanceUnitTv;
    ImageView deviceStatusImg;
    TextView weatherTv;
    ImageView weatherIconImg;

    NestedScrollView scrollView;

    /**
     * Chosen once in init, either from AppConfig or from the device unit preference, and used only
     * for the initial distance unit label; later unit changes read the preference or the event
     * directly.
     */
    private boolean isMetric = true;

    RelativeLayout bannerRl;
    /**
     * Cached totals for today. queryData rebuilds them only while this is null, so a sync with
     * what == 6 sets it to null to force a fresh computation.
     */
    private DayStepEntity todayTotalStepData = null;

    CircleProgressView stepProgressBar;
    TextView tv_progress;
    TextView tv_target_value;
    TextView total_step_target_tv;
    ImageView home_scan_connect_img;

    /**
     * Throttle flag for pull-to-refresh: cleared when a history request is written and set again 5
     * seconds later, so a second pull inside that window sends nothing.
     */
    private boolean isRefreshTime = true;

    /**
     * Goal choices "1000" to "20000" in steps of 1000, filled in init; a SELECT_STEP_TARGET_CODE
     * message carries an index into this list.
     */
    private List<String> itemTargetList = new ArrayList<>();
    /**
     * Current step goal as text. It defaults to "5000" and is overwritten from the "key_step_aim"
     * preference in init and by onCurrentTarget.
     */
    private String strTargetValue = "5000";
    private LocationManager locationManager;
    private String cityName = "";
    private String positionLon = "";
    private String positionLat = "";
    private NetWeatherBean.DayWeatherBean weatherBean = null;
    /**
     * Last scroll offsets, copied in by the scroll listener and sent with HomeScrollStopEvent once
     * scrolling pauses.
     */
    private int scrollX = 0;
    private int scrollY = 0;

    /**
     * Bound to the main looper so that every posted runnable and message below runs on the UI
     * thread, whatever thread posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SELECT_STEP_TARGET_CODE) {
                // msg.obj must be a boxed Integer index; any other type fails the cast.
                int pos = (int) msg.obj;
                // Indexes past the 20 entries are ignored. For example, index 4 selects "5000" and
                // index 19 selects "20000".
                if (pos >= itemTargetList.size()) {
                    return;
                }
                strTargetValue = itemTargetList.get(pos);
                // The goal is written to the device only when connected, but it is always saved
                // and broadcast, so the app and the device can differ until the next write.
                if (mActivity.isConnectForNull()) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setSportTarget(Integer.parseInt(strTargetValue)));
                }
                // Persisting under "key_step_aim" lets init restore the goal on the next launch.
                SpUtils.saveData("key_step_aim", strTargetValue);
                // TargetHelper notifies its listeners, and this fragment is one of them, so
                // onCurrentTarget then refreshes the labels and the progress ring.
                TargetHelper.getInstance().notify(strTargetValue);
            } else if (msg.what == SCROLL_STOP_CODE) {
                EventBus.getDefault().post(new HomeScrollStopEvent(scrollX, scrollY));
            } else if (msg.what == SET_BANNER_DISMISS_CODE) {

            }
        }
    };
    private View mHomeEditCardTv;
    private View mHomeDeviceStatusImg;
    private View mHomeBannerCloseImg;
    private View mHomeBannerWatchFaceRl;
    private View mHomeScanConnectImg;
    TextView tv_dayTime;

    /**
     * Called by BaseFragment after the layout from setLayoutId has been inflated into mView;
     * initViewIds must run first because every later step touches the bound views.
     */
    @Override
    protected void init() {
        initViewIds(mView);

        // Three icon states: a bound device that is connected, a bound device that is not
        // connected, and no bound device (or no stored device at all).
        DeviceBean data = SharePreferenceDevice.readShareDevice(mActivity);
        if (data != null && data.isBandle()) {
            if (MBleManager.getInstance().isConnect()) {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_connect);
            } else {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unbind);
            }
        } else {
            deviceStatusImg.setImageResource(R.mipmap.icon_device_unconnect);
        }
        // Picks the scan icon that matches the current skin.
        setScanConnectImgRes();
        // The order matters: after these registrations, callbacks can reach this fragment at any
        // time, and onDestroy removes the same seven listeners plus EventBus.
        MBleManager.getInstance().addConnectStateListener(this);
        DataSyncHelper.getInstance().registerListener(this);
        StepDataHelper.getInstance().registerCallback(this);
        TargetHelper.getInstance().registerListener(this);
        UnitChangeHelper.getInstance().registerListener(this);
        SkinChangeHelper.getInstance().registerListener(this);
        SportEndHelper.getInstance().registerListener(this);
        EventBus.getDefault().register(this);

        refreshLayout.setOnRefreshListener(this);
        // The stored goal is read back as a String cast, so the preference must hold a String; the
        // default is "5000".
        String stepAim = (String) SpUtils.getData("key_step_aim", "5000");
        strTargetValue = stepAim;
        tv_target_value.setText(stepAim);
        total_step_target_tv.setText(getString(R.string.step_target_text) + ":" + strTargetValue);

        bottomTabRecycler.setFocusable(false);

        // When the device does not offer a unit switch, the app-wide setting wins; otherwise
        // "key_device_unit" equal to 1 means metric.
        if (!BleDataUtils.isShowUnitSwitch) {
            isMetric = AppConfig.getInstance().isMetric();
        } else {
            isMetric = (int) SpUtils.getData("key_device_unit", 1) == 1;
        }
        todayDistanceUnitTv.setText(isMetric ? R.string.unit_distance : R.string.step_distance_unit_mile);

        // Must run before updateSelect fires, because queryData calls
        // homeBottomTabAdapter.refreshData and would fail on a null adapter.
        setBottomGrid();

        // Cleared first so that a repeated init does not append a second set of 20 goals.
        itemTargetList.clear();
        for (int index = 1; index <= 20; index++) {
            itemTargetList.add("" + index * 1000);
        }
        // The 500 ms delay gives the layout time before the first step query fills the ring and
        // labels.
        handler.postDelayed(this::updateSelect, 500);
        //有scan_connect权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
            // On Android 12 and later, requesting Bluetooth enable needs BLUETOOTH_CONNECT, so the
            // request is made only once that permission is granted; older versions request it
            // unconditionally.
            enableBluetooth();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            enableBluetooth();
        }
        // The lambda parameters scrollX and scrollY shadow the fields, hence the explicit this.
        // below.
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            // Debounce: every scroll change cancels the pending stop message and re-posts it 200
            // ms later, so HomeScrollStopEvent fires once, 200 ms after the last movement.
            handler.removeMessages(SCROLL_STOP_CODE);
            handler.sendEmptyMessageDelayed(SCROLL_STOP_CODE, 200);
        });
        // Shows today's date in the month/day pattern from DateUtils.
        tv_dayTime.setText(DateUtils.MMddSmp.format(new Date()));

        // Starts the weather chain; it may end in a cached display or a location lookup.
        getWeatherInfo();
    }

    private Dialog mTipDialog;
    private LottieAnimationView connectStateView;
    private TextView connectStateTv;

    /**
     * Only asks when Bluetooth is off. Any failure to start the system enable dialog is printed
     * and otherwise ignored, and the result (request code 0) is not handled in onActivityResult.
     */
    private void enableBluetooth() {
        if (!MBleManager.getInstance().isBluetoothEnabled()) {
            try {
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dark list skin uses the light scan icon so that it stays visible; every other skin uses
     * the normal icon.
     */
    private void setScanConnectImgRes() {
        SkinType curSkinType = SkinManager.getInstance().getCurSkinType();
        home_scan_connect_img.setImageResource(curSkinType == SkinType.SKIN_LIST_DARK ? R.mipmap.icon_home_scan_light : R.mipmap.icon_home_scan);
    }

    /**
     * Decides between showing the cached weather and fetching a new position. The cache is used
     * when it is the same day and either the last network fetch (AppConfig limit time) or the
     * cached bean itself is no more than 15 minutes old; otherwise getLocation starts a fresh
     * lookup.
     */
    private void getWeatherInfo() {
        WeatherBean weatherBean = SpUtils.getShareData("key_last_weather", WeatherBean.class);
        // "key_limit_time_newday" is compared in seconds; with the default 0L, any current time
        // counts as a new day, so a first run always fetches.
        boolean isNewDay = System.currentTimeMillis() / 1000 - (long) SpUtils.getData("key_limit_time_newday", 0L) > 0;
        LogUtils.d("getWeatherInfo isNewDay: " + isNewDay);
        if (!isNewDay && weatherBean != null) { //没跨天
            // 1000 * 60 * 15 is 900,000 ms. Once the app-wide fetch is older than that, the cached
            // bean is still used if its own timestamp is under 15 minutes old.
            if (System.currentTimeMillis() - AppConfig.getInstance().getLimitTime() > 1000 * 60 * 15) {//距离上次获取时间大于15分钟
                if (weatherBean != null && System.currentTimeMillis() - weatherBean.getTimeMillis() <= 1000 * 60 * 15) {//距离上次获取时间小于15分钟
                    cityName = weatherBean.getCityName();
                    showWeatherInfo(weatherBean.getWeatherBean());
                } else {
                    // Both timestamps are stale, so a new position and weather fetch are needed.
                    getLocation();
                }
            } else {
                if (weatherBean != null) {
                    cityName = weatherBean.getCityName();
                    showWeatherInfo(weatherBean.getWeatherBean());
                }
            }
        } else {//跨天
            // A new day, or no cached weather at all, always triggers a fresh lookup.
            getLocation();
        }
    }

    /**
     * A connection in progress blocks the scan with a toast. When no device is connected,
     * auto-reconnect is turned off and any link is dropped before the scan page opens, so the
     * manager does not reconnect behind the user's choice.
     */
    private void startSearch() {
        //先判断是否正在链接
        if (MBleManager.getInstance().isConnecting()) {
            ToastTool.showNormalShort(getActivity(), getString(R.string.connectting_text));
            return;
        }
        // An already-connected device only produces a toast; no scan page is opened.
        if (!MBleManager.getInstance().isConnect()) {
            MBleManager.getInstance().setReconnect(false);
            MBleManager.getInstance().disconnect();
            showActivity(BleScanActivity.class);
        } else {
            ToastTool.showNormalShort(getActivity(), getString(R.string.text_bracelet_connect));
        }
    }

    /**
     * Handles two request codes: 1001 (location plus, on Android 12 and later, a second permission
     * that must also be granted) leads to startSearch and a weather refresh, and 11001 (the
     * QR-scan set from click) opens the QR scanner or explains the denial.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation popup shown by click is dismissed whatever the result.
        if (cusPermissionPop != null) {
            cusPermissionPop.dismiss();
        }
        // True only if every requested permission was granted. An empty grantResults array leaves
        // it true.
        boolean isHasPermission = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isHasPermission = false;
                break;
            }
        }
        // For 1001 only the first result, and on Android 12 and later the second, are checked. The
        // weather refresh runs whenever the first is granted, even if the second was refused.
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        startSearch();
                    }
                } else {
                    startSearch();
                }
                getWeatherInfo();
            }
        } else if (requestCode == 11001) {
            // For 11001 all permissions must be granted, and Bluetooth must also be on, before the
            // scanner opens; its result comes back in onActivityResult under REQUEST_SCAN_QRCODE.
            if (isHasPermission) {
                if (MBleManager.getInstance().isBluetoothEnabled()) {
                    Intent intent = new Intent(mActivity, ScanCodeActivity.class);
                    startActivityForResult(intent, REQUEST_SCAN_QRCODE);
                } else {
                    ToastTool.showNormalLong(mActivity, getString(R.string.msg_open_ble));
                }

            } else {
                // Android 12 and later gets a different message, since the Bluetooth permissions
                // were part of the request.
                String title = getString(R.string.permission_no_scan_connect);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    title = getString(R.string.permission_no_scan_connect12);
                }
                // A non-cancelable dialog forces a choice between dismissing it and opening this
                // app's system settings page.
                QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle(getString(R.string.hint_text))
                        .setMessage(title)
                        .addAction(getString(R.string.cancenl), (dialog, index) -> dialog.dismiss())
                        .addAction(getString(R.string.go_set), (dialog, which) -> {
                            dialog.dismiss();
                            goSettingPage();
                        })
                        .create();
                qmuiDialog.setCancelable(false);
                qmuiDialog.show();
            }
        }
    }

    /**
     * Opens the system details page for this package, where the user can grant the permissions by
     * hand; NEW_TASK lets it start outside this task.
     */
    private void goSettingPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mActivity.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Without fine location it returns silently, leaving the weather line unchanged. The network
     * provider is preferred over GPS, and with neither enabled nothing happens.
     */
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed, so the choice below never picks a disabled one.
        List<String> providers = locationManager.getProviders(true);
        String applicableProvider = "";
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            applicableProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            applicableProvider = LocationManager.GPS_PROVIDER;
        } else {
            return;
        }
        // A cached last fix is used at once. With none, updates are requested at least 1000 ms and
        // 1 m apart, delivered on the main looper to locationListener, which stops after the first
        // fix.
        Location location = locationManager.getLastKnownLocation(applicableProvider);
        if (location != null) {
            LogUtils.e("经度: " + location.getLongitude() + " 纬度: " + location.getLatitude());
            getAddress(location);
        } else {
            //监视地理位置变化
            locationManager.requestLocationUpdates(applicableProvider, 1000, 1, locationListener, Looper.getMainLooper());
        }
    }

    /**
     * One-shot listener: the first fix unregisters it and resolves the address, so it never keeps
     * receiving updates.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LogUtils.e("onLocationChanged 经度: " + location.getLongitude() + " 纬度: " + location.getLatitude());
            // Removed before geocoding so that a slow getAddress cannot receive a second fix.
            locationManager.removeUpdates(locationListener);
            getAddress(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Resolves the city name for the fix and stores the coordinates for getWeatherRun. The
     * geocoder lookup blocks on the calling thread (here the main thread), and an IOException is
     * only logged, so the weather chain stops for that fix.
     */
    private void getAddress(Location location) {
        Geocoder geocoder = new Geocoder(mActivity);
        LogUtils.e("Geocoder.isPresent: " + Geocoder.isPresent());
        try {
            //返回地址信息列表
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            // Null or empty results leave cityName and the coordinates unchanged and schedule
            // nothing.
            if (addresses == null) {
                return;
            }
            LogUtils.e("address size: " + addresses.size());
            if (addresses.size() > 0) {
                Address address = addresses.get(0);
                // An address with no locality gives an empty city, which still goes to AppConfig
                // and into the weather query.
                if (!TextUtils.isEmpty(address.getLocality())) {
                    cityName = address.getLocality();
                } else {
                    cityName = "";
                }
                AppConfig.getInstance().setCityName(cityName);
                positionLon = String.valueOf(location.getLongitude());
                positionLat = String.valueOf(location.getLatitude());
                // Removing before posting keeps a single pending getWeatherRun; the 5-second delay
                // (1000 * 5 ms) defers the network fetch.
                handler.removeCallbacks(getWeatherRun);
                handler.postDelayed(getWeatherRun, 1000 * 5);
            }
        } catch (IOException e) {
            LogUtils.e("getAddress Exception: " + e.toString());
        }
    }

    /**
     * Runs after geocoding, 15 minutes after each display, and as the retry target of failed
     * fetches. It needs stored coordinates; then it shows cached weather if the last fetch is
     * within 15 minutes, or fetches anew. Separately it fetches the 7-day forecast when the device
     * supports it and none is cached.
     */
    private Runnable getWeatherRun = new Runnable() {
        @Override
        public void run() {
            // Empty coordinates skip the current-weather step, but the 7-day branch below still
            // runs and sends empty lat and lon.
            if (!TextUtils.isEmpty(positionLon) && !TextUtils.isEmpty(positionLat)) {
                WeatherBean weatherBean = SpUtils.getShareData("key_last_weather", WeatherBean.class);
                // The cache check uses only the app-wide limit time here, not the bean's own
                // timestamp as getWeatherInfo does.
                if (weatherBean != null && System.currentTimeMillis() - AppConfig.getInstance().getLimitTime() <= 1000 * 60 * 15) {
                    cityName = weatherBean.getCityName();
                    showWeatherInfo(weatherBean.getWeatherBean());
                } else {
                    getWeather(positionLon, positionLat);
                }
            }

            // Runs only while AppConfig holds no 7-day bean, so once a fetch succeeds this branch
            // stops repeating.
            if (BleDataUtils.isSupport7Weather && AppConfig.getInstance().getNetWeatherBean() == null) {
                // The query map gets lat, lon and city added, then a signature computed over those
                // entries, which must be added last so it is not part of its own input.
                Map<String, String> queryMap = Constans.getQueryMap("YOUR_WEATHER_APP_ID");
                queryMap.put("lat", positionLat);
                queryMap.put("lon", positionLon);
                queryMap.put("city", cityName);
                String sign = SignUtils.getSign(queryMap, false, "YOUR_WEATHER_SIGN_KEY");
                queryMap.put("sign", sign);
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().get7DayWeather(queryMap), weatherBean -> {
                    AppConfig.getInstance().setLimitTime(System.currentTimeMillis());
                    AppConfig.getInstance().setNetWeatherBean(weatherBean);

                    // A connected device gets the forecast pushed at once; otherwise
                    // sendWeatherRun is tried in 10 seconds, and it does nothing unless a device
                    // is connected by then.
                    if (MBleManager.getInstance().isConnect()) {
                        handler.removeCallbacks(sendWeatherRun);
                        handler.post(sendWeatherRun);
                    } else {
                        handler.removeCallbacks(sendWeatherRun);
                        handler.postDelayed(sendWeatherRun, 1000 * 10);
                    }
                }, throwable -> {
                    // Any error schedules the whole runnable again in 60 seconds.
                    handler.removeCallbacks(getWeatherRun);
                    handler.postDelayed(getWeatherRun, 60 * 1000);
                });
            }

        }
    };

    /**
     * Fetches weather for the given coordinates. It chooses the 7-day request when the day has
     * rolled over or the last fetch is more than 4 hours old (1000 * 60 * 60 * 4 = 14,400,000 ms),
     * else the single-day request. Either success path ends in showWeatherInfo, and failures
     * reschedule getWeatherRun.
     */
    private void getWeather(String lon, String lat) {
        LogUtils.d("getWeather: " + lon + " " + lat + " " + cityName);
        // Empty coordinates return before anything is stored or requested.
        if (TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat)) {
            return;
        }
        positionLon = lon;
        positionLat = lat;
        // Same signed query as the 7-day branch of getWeatherRun: the parameters go in first and
        // the signature is added last.
        Map<String, String> queryMap = Constans.getQueryMap("YOUR_WEATHER_APP_ID");
        queryMap.put("lat", lat);
        queryMap.put("lon", lon);
        queryMap.put("city", cityName);
        String sign = SignUtils.getSign(queryMap, false, "YOUR_WEATHER_SIGN_KEY");
        queryMap.put("sign", sign);
        // Same seconds-based day-rollover test as getWeatherInfo; a default of 0 always means a
        // new day.
        boolean isNewDay = System.currentTimeMillis() / 1000 - (long) SpUtils.getData("key_limit_time_newday", 0L) > 0;
        LogUtils.d("isNewDay: " + isNewDay);
        if (isNewDay || System.currentTimeMillis() - AppConfig.getInstance().getLimitTime() > 1000 * 60 * 60 * 4) { //获取7天的天气信息
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().get7DayWeather(queryMap), weatherBean -> {
                AppConfig.getInstance().setLimitTime(System.currentTimeMillis());
                // Only the first day of the list becomes the displayed and cached current weather;
                // the full list is kept both in preferences and in AppConfig.
                if (weatherBean.getList() != null && weatherBean.getList().size() > 0) {
                    SpUtils.saveJsonData("key_last_weather", new WeatherBean(System.currentTimeMillis(), cityName, weatherBean.getList().get(0)));
                    SpUtils.saveJsonData("key_7_days_weather", weatherBean);
                    AppConfig.getInstance().setNetWeatherBean(weatherBean);
                    showWeatherInfo(weatherBean.getList().get(0));
                } else {
                    // An empty or missing list counts as a failure and retries through
                    // getWeatherRun in 60 seconds, although the limit time has already been
                    // refreshed.
                    handler.removeCallbacks(getWeatherRun);
                    handler.postDelayed(getWeatherRun, 60 * 1000);
                }
            }, throwable -> {
                handler.removeCallbacks(getWeatherRun);
                handler.postDelayed(getWeatherRun, 60 * 1000);
            });
        } else {
            // The single-day response is cached with the current city and time, so getWeatherInfo
            // can reuse it for 15 minutes.
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().getWeather(queryMap), weatherBean -> {
                AppConfig.getInstance().setLimitTime(System.currentTimeMillis());
                SpUtils.saveJsonData("key_last_weather", new WeatherBean(System.currentTimeMillis(), cityName, weatherBean));
                showWeatherInfo(weatherBean);
            }, throwable -> {
                handler.removeCallbacks(getWeatherRun);
                // Single-day failures back off for 5 minutes (60 * 1000 * 5 ms), against 60
                // seconds for the 7-day request.
                handler.postDelayed(getWeatherRun, 60 * 1000 * 5);
            });
        }
    }

    /**
     * A null result is ignored. Otherwise it remembers the day for sendWeatherRun and
     * onUnitChange, sets the icon and the min~max text, posts the bean on EventBus, and schedules
     * both the next refresh and the device push.
     */
    private void showWeatherInfo(NetWeatherBean.DayWeatherBean result) {
        if (result != null) {
            weatherBean = result;
            // Icon codes not listed below keep the default weather icon.
            int resId = R.mipmap.icon_weather_default;
            switch (result.getIcon()) {
                case "01d":
                case "01n":
                    resId = R.mipmap.icon_weather_clear;
                    break;
                case "02d":
                case "02n":
                    resId = R.mipmap.icon_weather_few_clouds;
                    break;
                case "03d":
                case "03n":
                    resId = R.mipmap.icon_weather_scattered_clouds;
                    break;
                case "04d":
                case "04n":
                    resId = R.mipmap.icon_weather_broken_clouds;
                    break;
                case "09d":
                case "09n":
                    resId = R.mipmap.icon_weather_shower_rain;
                    break;
                case "10d":
                case "10n":
                    resId = R.mipmap.icon_weather_rain;
                    break;
                case "11d":
                case "11n":
                    resId = R.mipmap.icon_weather_thunderstorm;
                    break;
                case "13d":
                case "13n":
                    resId = R.mipmap.icon_weather_snow;
                    break;
                case "50d":
                case "50n":
                    resId = R.mipmap.icon_weather_mist;
                    break;
            }
            weatherIconImg.setImageResource(resId);
            // The low is rounded down and the high rounded up, so 18.4 and 23.2 show as 18~24.
            int minTemp = (int) Math.floor(result.getTempMin());
            int maxTemp = (int) Math.ceil(result.getTempMax());
            // Equal bounds are widened by one degree, e.g. 20.0 and 20.0 become 19~20, so the
            // range never shows a single value twice.
            if (maxTemp == minTemp) {
                minTemp--;
            }
            // A city that is null or the literal text "null" shows as empty, so the line starts
            // with a space.
            if (cityName == null || "null".equalsIgnoreCase(cityName)) {
                cityName = "";
            }
            // Other subscribers receive the same day bean that is displayed here.
            EventBus.getDefault().post(result);
            //0为摄氏度、1为华氏度
            if ((int) SpUtils.getData("key_device_temperature_unit", 0) == 0) {
                // The integer bounds are joined with "~" and the Celsius sign after the city.
                weatherTv.setText(cityName + " " + StringUtils.removeDecimal(String.valueOf(minTemp)) + "~" + StringUtils.removeDecimal(String.valueOf(maxTemp)) + "℃");
            } else {
                // Converted as C * 1.8 + 32, so 19 becomes 66.2; the double is then passed through
                // StringUtils.removeDecimal.
                weatherTv.setText(cityName + " " + StringUtils.removeDecimal(String.valueOf(minTemp * 1.8 + 32)) + "~" + StringUtils.removeDecimal(String.valueOf(maxTemp * 1.8 + 32)) + "℉");
            }
            //每15分钟自动刷新当前位置天气信息
            handler.removeCallbacks(getWeatherRun);
            // Together with getWeatherRun, this makes a loop that refreshes the weather every 15
            // minutes (900,000 ms) while the fragment lives.
            handler.postDelayed(getWeatherRun, 1000 * 60 * 15);

            // The push is delayed 2 seconds and any earlier pending push is cancelled, so a quick
            // run of updates sends once.
            handler.removeCallbacks(sendWeatherRun);
            handler.postDelayed(sendWeatherRun, 1000 * 2);
        }
    }

    /**
     * Request code for ScanCodeActivity, matched in onActivityResult.
     */
    private final int REQUEST_SCAN_QRCODE = 10005;

    /**
     * Explanation popup for the QR-scan permission request, created on first use and dismissed in
     * onRequestPermissionsResult.
     */
    private CusPermissionPop cusPermissionPop;

    private View mRlSport;
    private View mLlHomeWalking;
    private View mLlHomeRun;
    private View mLlHomeCycling;
    private View mLlHomeIndoor;

    /**
     * Single click handler for the views wired in initViewIds. The first chain covers the
     * edit-card, device-status, banner and sport-entry views, and the separate if below handles
     * the scan-connect icon, whose id is not in that chain. The sport entries open
     * SportEntranceActivity with index 0 to 3.
     */
    void click(View v) {
        if (v.getId() == R.id.home_edit_card_tv) {
            // Request code 1000 makes onActivityResult rebuild the card grid after editing.
            startActivityForResult(new Intent(mActivity, EditCardActivity.class), 1000);
        } else if (v.getId() == R.id.home_device_status_img) {
            // false means: open the scan page for a new device rather than call startSearch.
            checkScanPermission(false);
        } else if (v.getId() == R.id.home_banner_close_img) {

        } else if (v.getId() == R.id.home_banner_watch_face_rl) {
            // Opens only when the device supports watch faces and MainActivity reports both
            // connected and synced; otherwise the tap does nothing.
            if (BleDataUtils.isSupportWatchFaceSet) {
                if (mActivity.isConnect() && mActivity.isSync()) {
                    showActivity(MyPointsActivity.class);
                }
            }
        } else if (v.getId() == R.id.rl_sport) {
            // The sport card and the walking entry both open index 0.
            showActivity(SportEntranceActivity.class, 0);
        } else if (v.getId() == R.id.ll_home_walking) {
            showActivity(SportEntranceActivity.class, 0);
        } else if (v.getId() == R.id.ll_home_run) {
            showActivity(SportEntranceActivity.class, 1);
        } else if (v.getId() == R.id.ll_home_cycling) {
            showActivity(SportEntranceActivity.class, 2);
        } else if (v.getId() == R.id.ll_home_indoor) {
            showActivity(SportEntranceActivity.class, 3);
        }
        if (v.getId() == R.id.home_scan_connect_img) {
            // Clears the unbind flag before the QR flow, which ends in a fresh connect.
            AppConfig.getInstance().setPerformUnbind(false);
            if (MBleManager.getInstance().isConnect()) {
                ToastTool.showNormalShort(mActivity, R.string.text_bracelet_connect);
                return;
            }
            // The popup is made once and reused; it shows above the status bar while the system
            // permission dialog is open.
            if (cusPermissionPop == null) {
                cusPermissionPop = new CusPermissionPop(getContext());
            }
            // view_status_bar comes from BaseFragment.
            cusPermissionPop.showAtLocation(view_status_bar, Gravity.TOP, 0, 0);
            String msgTips = getString(R.string.permission_camera_location_tip);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                msgTips = getString(R.string.permission_camera_location_connect_tip);
            }
            cusPermissionPop.setContent(msgTips);
            // Camera and fine location are always requested; Android 12 and later add the
            // Bluetooth scan and connect permissions. The result arrives under code 11001.
            List<String> permissionList = new ArrayList<>();
            permissionList.add(Manifest.permission.CAMERA);
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
                permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 11001);
        }
    }

    /**
     * Requests location (plus Bluetooth scan and connect on Android 12 and later) after an
     * explanatory dialog, or skips straight to the action when they are held. isAdd true leads to
     * startSearch; false stops any scan, drops a pending connection and opens the scan page, but
     * only while no device is connected.
     */
    private void checkScanPermission(boolean isAdd) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN);
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT);
        }
        String msgTips = getString(R.string.permission_camera_location_tip);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            msgTips = getString(R.string.permission_camera_location_connect_tip);
        }

        // The rationale dialog is shown only when at least one permission is missing; msgTips is
        // built but not used on either path.
        if (!PermissionsMG.isHasPermission(getActivity(), permissionList)) {
            String title = getString(R.string.permission_no_location_msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                title = getString(R.string.dialog_msg_permission_ble_android12);
            }
            // Non-cancelable dialog: deny only closes it, and allow starts the runtime request
            // through PermissionsMG.
            QMUIDialog qmuiDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle(R.string.hint_text)
                    .setMessage(title)
                    .addAction(getString(R.string.text_deny), (dialog, index) -> dialog.dismiss())
                    .addAction(getString(R.string.text_allow), (dialog, which) -> {
                        dialog.dismiss();
                        PermissionsMG.with(mActivity)
                                .permission(permissionList)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        // The action runs only when every permission was granted;
                                        // a partial grant does nothing.
                                        if (isAll) {
                                            // isAdd is captured from the outer call, so both paths
                                            // behave the same after the request.
                                            if (isAdd) {
                                                startSearch();
                                            } else {
                                                //先判断是否正在链接
                                                if (!MBleManager.getInstance().isConnect()) {//当前没有连接设备
                                                    // An active scan or a half-made connection is
                                                    // stopped first, so the scan page starts with a free
                                                    // adapter.
                                                    if (MBleManager.getInstance().isScanning()) {
                                                        MBleManager.getInstance().stopScan();
                                                    }
                                                    if (MBleManager.getInstance().isConnecting()) {
                                                        MBleManager.getInstance().disconnect();
                                                    }
                                                    showActivity(BleScanActivity.class);
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        // quick marks a permanent denial, which can only be undone
                                        // from the app settings page.
                                        if (quick) {
                                            //被永久拒绝授权，请手动授予定位权限
                                            PermissionsMG.OpenAppSetting(mActivity);
                                        }
                                    }
                                });

                    })
                    .create();
            qmuiDialog.setCancelable(false);
            qmuiDialog.show();
        } else {
            // Permissions already held: the same branching as the callback above, with no dialog.
            if (isAdd) {
                startSearch();
            } else {
                //先判断是否正在链接
                if (!MBleManager.getInstance().isConnect()) {
                    if (MBleManager.getInstance().isScanning()) {
                        MBleManager.getInstance().stopScan();
                    }
                    if (MBleManager.getInstance().isConnecting()) {
                        MBleManager.getInstance().disconnect();
                    }
                    showActivity(BleScanActivity.class);
                }
            }
        }
    }

    /**
     * States of the QR connect dialog. The animation-end listener dismisses the dialog only in the
     * success and fail states.
     */
    private final int CONNECTING = 1003;
    private final int CONNECT_SUCCESS = 1004;
    private final int CONNECT_FAIL = 1005;
    /**
     * Reset to CONNECTING at each QR connect attempt.
     */
    private int connectState = CONNECTING;
    /**
     * MAC address parsed from the last QR scan. scanListener matches it and connects to it.
     */
    private String scanMac;
    /**
     * Timeout check posted 25 seconds after a QR connect starts: a connected device dismisses the
     * dialog, and anything else shows the fail animation.
     */
    private final Runnable connectRun = () -> {
        if (MBleManager.getInstance().isConnect()) {
            disTipDlg();
        } else {
            connectFail();
        }
    };

    /**
     * Two results are handled: 1000 from the card editor rebuilds the grid, and
     * REQUEST_SCAN_QRCODE parses a MAC from the scanned text and starts a scan-then-connect with a
     * progress dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {//展示页面改变，回调设置Fragment
            setBottomGrid();
        } else if (requestCode == REQUEST_SCAN_QRCODE) {
            // A cancelled scan or missing data is ignored silently; only empty text gets a toast.
            if (Activity.RESULT_OK == resultCode && data != null) {
                String scanResult = data.getStringExtra("scanResult");
                if (TextUtils.isEmpty(scanResult)) {
                    ToastTool.showNormalLong(mActivity, getString(R.string.text_qrcode_cannot_recognize));
                    return;
                }
                String deviceMac = null;
                // Text that starts with "LE" and is longer than 20 characters takes characters 3
                // to 19, i.e. 17 characters after a three-character prefix; for example
                // "LE:AA:BB:CC:DD:EE:FF" yields "AA:BB:CC:DD:EE:FF".
                if (scanResult.startsWith("LE") && scanResult.length() > 20) {
                    deviceMac = scanResult.substring(3, 20); //LE前缀后的MAC
                } else if (scanResult.contains("?para=")) {
                    // Otherwise everything after "?para=" is taken (the index plus its 6
                    // characters), so trailing text makes the length test below fail.
                    deviceMac = scanResult.substring(scanResult.indexOf("?para=") + 6); //?para=后的MAC
                }
                LogUtils.e("deviceMac: " + deviceMac);
                // Only a 17-character result, the length of a colon-separated six-byte MAC, is
                // accepted; anything else shows the wrong-QR toast.
                if (!TextUtils.isEmpty(deviceMac) && deviceMac.length() == 17) {
                    scanMac = deviceMac;
                    // The dialog is built once and reused for later scans.
                    if (connectStateView == null) {
                        initConnectStatesDialog();
                    }
                    // The state is set before playing so that a looping animation never triggers
                    // dismissal; the infinite repeat means onAnimationEnd does not fire while
                    // connecting.
                    connectState = CONNECTING;
                    connectStateView.setAnimation("ble_connecting.json");
                    connectStateView.setRepeatCount(ValueAnimator.INFINITE);
                    connectStateView.playAnimation();
                    connectStateTv.setText(R.string.connectting_text);
                    mTipDialog.show();//显示加载圈
                    // The timeout is posted before scanning starts; connectFail removes it, but a
                    // successful connect does not, so it still fires and dismisses the dialog.
                    handler.postDelayed(connectRun, 25 * 1000);
                    // Any running scan or pending connection is dropped so that scanListener
                    // controls the new scan.
                    if (MBleManager.getInstance().isScanning()) {
                        MBleManager.getInstance().stopScan();
                    }
                    if (MBleManager.getInstance().isConnecting()) {
                        MBleManager.getInstance().disconnect();
                    }
                    // scanListener stops the scan when the MAC is seen, and the stop callback then
                    // connects.
                    MBleManager.getInstance().startScan(scanListener);
                } else {
                    ToastTool.showNormalLong(mActivity, getString(R.string.text_wrong_qrcode));
                }
            }
        }
    }

    /**
     * Scan callbacks for the QR flow: finding the scanned MAC (case-insensitive) stops the scan,
     * and every scan stop connects to scanMac if one is set.
     */
    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onScanStart() {

        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral mDevice, ScanResult mScanRecord) {
            if (scanMac != null && mDevice.getAddress().equalsIgnoreCase(scanMac)) {
                MBleManager.getInstance().stopScan();
            }
        }

        @Override
        public void onScanStop() {
            // Connects on any stop while scanMac is set, including a stop that was not caused by a
            // match.
            if (scanMac != null) {
                MBleManager.getInstance().connect(scanMac);
            }
        }

        @Override
        public void onScanFail() {

        }
    };

    /**
     * Builds the connect-progress dialog and keeps its text and animation views in fields for
     * showSuccessAnt and connectFail. It is non-cancelable, has a transparent window background
     * and is screen width minus 40 dp wide.
     */
    private void initConnectStatesDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_ble_connect, null);
        connectStateTv = view.findViewById(R.id.ble_connect_state_tv);
        connectStateView = view.findViewById(R.id.ble_connect_animation_view);
        connectStateView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Success and fail animations play once, so their end closes the dialog; in the
                // CONNECTING state the end is ignored.
                switch (connectState) {
                    case CONNECT_SUCCESS:
                        disTipDlg();
                        break;
                    case CONNECT_FAIL:
                        disTipDlg();
                        break;

                }
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });
        mTipDialog = new Dialog(getContext());
        mTipDialog.setContentView(view);
        mTipDialog.setCancelable(false);
        Window dialogWindow = mTipDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);//消除边框
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px wide screen at density 3.0 gives 1080 - 120 = 960 px.
        lp.width = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 40);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

    }

    /**
     * Switches the dialog to the one-shot success animation, whose end dismisses it through the
     * listener. It does nothing before the dialog has been built.
     */
    public void showSuccessAnt() {
        if (connectStateView != null && connectStateTv != null) {
            connectState = CONNECT_SUCCESS;
            connectStateView.setAnimation("ble_connect_success.json");
            connectStateView.setRepeatCount(0);
            connectStateView.playAnimation();
            connectStateTv.setText(R.string.text_device_connect);
        }
    }

    /**
     * Safe to call when the dialog was never built or is already hidden.
     */
    public void disTipDlg() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Cancels the pending timeout and, on the UI thread, plays the one-shot fail animation; the
     * animation end then dismisses the dialog.
     */
    private void connectFail() {
        handler.removeCallbacks(connectRun);
        mActivity.runOnUiThread(() -> {
            connectState = CONNECT_FAIL;
            if (connectStateView != null && connectStateTv != null) {
                connectStateView.setAnimation("ble_connect_fail.json");
                connectStateView.setRepeatCount(0);
                connectStateView.playAnimation();
                connectStateTv.setText(R.string.connect_fail_text);
            }
        });
    }

    /**
     * Builds the list of card ids for the bottom grid and shows it. A saved order under
     * "key_card_order" is kept, and then ids are added or removed to match the device capabilities
     * in BleDataUtils. Without a saved order a default list is built. The adapter is recreated
     * only when there is none or the skin changed.
     */
    public void setBottomGrid() {
        List<Integer> arrayObjects = (List<Integer>) SpUtils.getShareData("key_card_order", new TypeToken<List<Integer>>() {
        }.getType());
        // Newly supported ids are appended at the end, so the user's saved order of the rest is
        // kept; the changed list is not written back to preferences.
        if (arrayObjects != null) {
            if (BleDataUtils.isShowHeartRate) {
                if (!arrayObjects.contains(0)) {
                    arrayObjects.add(0);
                }
            } else {
                // The cast selects List.remove(Object), removing the value 0 rather than the
                // element at index 0.
                arrayObjects.remove((Integer) 0);
            }
            if (BleDataUtils.isShowBloodPressure) {
                if (!arrayObjects.contains(3)) {
                    arrayObjects.add(3);
                }
            } else {
                arrayObjects.remove((Integer) 3);
            }
            if (BleDataUtils.isShowTemperature) {
                if (!arrayObjects.contains(4)) {
                    arrayObjects.add(4);
                }
            } else {
                arrayObjects.remove((Integer) 4);
            }
            if (BleDataUtils.isSupportBloodOxygen) {
                if (!arrayObjects.contains(5)) {
                    arrayObjects.add(5);
                }
            } else {
                arrayObjects.remove((Integer) 5);
            }
            // supportSportMode bits 0x80, 0x40, 0x20 and 0x10 control ids 6, 7, 8 and 9. For
            // example 0xA0 has 0x80 and 0x20 set, giving cards 6 and 8.
            if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
                if (!arrayObjects.contains(6)) {
                    arrayObjects.add(6);
                }
            } else {
                arrayObjects.remove((Integer) 6);
            }
            if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
                if (!arrayObjects.contains(7)) {
                    arrayObjects.add(7);
                }
            } else {
                arrayObjects.remove((Integer) 7);
            }
            if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
                if (!arrayObjects.contains(8)) {
                    arrayObjects.add(8);
                }
            } else {
                arrayObjects.remove((Integer) 8);
            }
            if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
                if (!arrayObjects.contains(9)) {
                    arrayObjects.add(9);
                }
            } else {
                arrayObjects.remove((Integer) 9);
            }
        } else {
            // Default order: 0, 1, 2, 3, 4, 5, then 6 to 9, where only 1 and 2 are always present
            // and the rest depend on the same flags as above.
            arrayObjects = new ArrayList<>();
            if (BleDataUtils.isShowHeartRate) {
                arrayObjects.add(0);
            }
            arrayObjects.add(1);
            arrayObjects.add(2);
            if (BleDataUtils.isShowBloodPressure) {
                arrayObjects.add(3);
            }
            if (BleDataUtils.isShowTemperature) {
                arrayObjects.add(4);
            }
            if (BleDataUtils.isSupportBloodOxygen) {
                arrayObjects.add(5);
            }
            if ((BleDataUtils.supportSportMode & 0x80) == 0x80) {
                arrayObjects.add(6);
            }
            if ((BleDataUtils.supportSportMode & 0x40) == 0x40) {
                arrayObjects.add(7);
            }
            if ((BleDataUtils.supportSportMode & 0x20) == 0x20) {
                arrayObjects.add(8);
            }
            if ((BleDataUtils.supportSportMode & 0x10) == 0x10) {
                arrayObjects.add(9);
            }
        }

        // Each adapter remembers its skin, so a skin change forces a new adapter with the matching
        // item layout.
        SkinType curSkinType = SkinManager.getInstance().getCurSkinType();
        if (homeBottomTabAdapter == null || curSkinType != homeBottomTabAdapter.getType()) {
            switch (curSkinType) {
                case SKIN_LIST_DARK:
                    homeBottomTabAdapter = new HomeBottomTabAdapter(R.layout.item_home_bottom_tab_list_drak, arrayObjects, curSkinType);
                    // Existing item decorations are removed when the adapter is swapped, for both
                    // skins.
                    int count = bottomTabRecycler.getItemDecorationCount();
                    if (count > 0) {
                        for (int i = 0; i < count; i++) {
                            bottomTabRecycler.removeItemDecorationAt(i);
                        }
                    }
                    break;
                default:
                    homeBottomTabAdapter = new HomeBottomTabAdapter(R.layout.item_home_bottom_tab_list, arrayObjects, curSkinType);
                    int itemDecorationCount = bottomTabRecycler.getItemDecorationCount();
                    if (itemDecorationCount > 0) {
                        for (int i = 0; i < itemDecorationCount; i++) {
                            bottomTabRecycler.removeItemDecorationAt(i);
                        }
                    }
                    break;
            }
            // Tapping a card dispatches on its id. Ids 0, 3, 4 and 5 open measurement pages only
            // while connected; 1 and 2 always open sleep history and sport records; 8, 6, 7 and 9
            // open SportModeActivity with index 0 to 3.
            homeBottomTabAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The id comes from the adapter's data at the tapped position, not from the
                // position itself, so it follows any reordering.
                int id = (int) homeBottomTabAdapter.getData().get(position);
                switch (id) {
                    case 0:
                        if (mActivity.isConnect()) {
                            showActivity(HrMeasureActivity.class);
                        }
                        break;
                    case 3:
                        if (mActivity.isConnect()) {
                            showActivity(BpMeasureActivity.class);
                        }
                        break;
                    case 4:
                        if (mActivity.isConnect()) {
                            showActivity(TempMeasureActivity.class);
                        }
                        break;
                    case 5:
                        if (mActivity.isConnect()) {
                            showActivity(BoMeasureActivity.class);
                        }
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), HistoryOfSleepActivity.class));
                        break;
                    case 8:
                        showActivity(SportModeActivity.class, 0);
                        break;
                    case 6:
                        showActivity(SportModeActivity.class, 1);
                        break;
                    case 7:
                        showActivity(SportModeActivity.class, 2);
                        break;
                    case 9:
                        showActivity(SportModeActivity.class, 3);
                        break;
                    case 2:
                        startActivity(new Intent(mActivity, SportRecordActivity.class));
                        break;
                }
            });
            bottomTabRecycler.setAdapter(homeBottomTabAdapter);
        }
        // Runs on every call, so a reused adapter still gets the new list and refreshes.
        homeBottomTabAdapter.setList(arrayObjects);
        homeBottomTabAdapter.notifyDataSetChanged();
        homeBottomTabAdapter.refreshData();
    }

    /**
     * Delayed entry from init that runs the first step query.
     */
    private void updateSelect() {
        queryData();
    }

    /**
     * Computes today's totals only when none are cached, then refreshes the cards and the step
     * views. The adapter must already exist.
     */
    private void queryData() {
        String today = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        // Today's key uses the yyyy-MM-dd style format from DateUtils, matching how
        // totalDataByMinuteData looks up minute data.
        if (todayTotalStepData == null) {
            todayTotalStepData = stepService.totalDataByMinuteData(today);
            LogUtils.e("今天的总统计数据:" + JsonUtils.toJson(todayTotalStepData));
        }
        homeBottomTabAdapter.refreshData();
        updateStepDataAndProgress(todayTotalStepData);
    }

    /**
     * Removes exactly the registrations made in init, before the base class tears down, so no
     * helper calls back into a dead fragment.
     */
    @Override
    public void onDestroy() {
        MBleManager.getInstance().removeConnectStateListener(this);
        DataSyncHelper.getInstance().unRegisterListener(this);
        StepDataHelper.getInstance().unRegisterCallback(this);
        TargetHelper.getInstance().unRegisterListener(this);
        UnitChangeHelper.getInstance().unRegisterListener(this);
        SkinChangeHelper.getInstance().unRegisterListener(this);
        SportEndHelper.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called from the sync helper, possibly off the UI thread, hence the hop to runOnUiThread. The
     * checks return early when the fragment is detached or its views are not yet bound.
     */
    @Override
    public void onDataSyncSuccess(int what) {
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            LogUtils.e("debug==开始通知刷新界面数据了" + what);
            // Code 6 clears the displayed numbers and the cache, so the queryData below recomputes
            // today's totals from stored data; other codes only refresh from the existing cache.
            if (what == 6) {//清空界面数据
                stepProgressBar.setProgress(0);
                tv_progress.setText("0");
                tvTotalStep.setText("0");
                tvStepDistance.setText("0");
                tvStepCalorie.setText("0");
                todayTotalStepData = null;
            }
            queryData();
        });
    }

    /**
     * Applies a new goal to the labels and to the cached day so that the progress ring uses it. An
     * empty value falls back to "5000".
     */
    @Override
    public void onCurrentTarget(String targetValue) {
        if (getActivity() == null) {
            return;
        }
        if (TextUtils.isEmpty(targetValue)) {
            strTargetValue = "5000";
            if (todayTotalStepData != null) {
                todayTotalStepData.setAim("5000");
            }
            tv_target_value.setText(strTargetValue);
            total_step_target_tv.setText(getString(R.string.step_target_text) + ":" + strTargetValue);
        } else {
            strTargetValue = targetValue;
            if (todayTotalStepData != null) {
                todayTotalStepData.setAim(strTargetValue);
            }
            tv_target_value.setText(strTargetValue);
            total_step_target_tv.setText(getString(R.string.step_target_text) + ":" + strTargetValue);
        }
        updateStepDataAndProgress(todayTotalStepData);
    }

    /**
     * Replaces the cache with the totals pushed by StepDataHelper; a null value shows zeros.
     */
    @Override
    public void onCurrentTotalData(DayStepEntity todayTotalStepData) {
        this.todayTotalStepData = todayTotalStepData;
        updateStepDataAndProgress(todayTotalStepData);
    }

    /**
     * Pull-to-refresh. It always records the time in AppConfig and hides the spinner after 400 ms.
     * Only when connected, with the device in the GENERAL data state and outside the 5-second
     * throttle, does it request today's history and refresh the weather.
     */
    @Override
    public void onRefresh() {
        AppConfig.getInstance().addLimitTime(System.currentTimeMillis());
        if (mActivity.isConnect() && NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL && isRefreshTime) {
            isRefreshTime = false;
            NotifyWriteUtils.getInstance().write(SportIssuedUtil.todayHistory());
            // Re-arms the throttle 5 seconds after a request.
            handler.postDelayed(() -> isRefreshTime = true, 5000);
            getWeatherInfo();
        }
        handler.postDelayed(() -> refreshLayout.setRefreshing(false), 400);
    }

    /**
     * Declared but not used by the step display, which relies on Utils formatters instead.
     */
    private final DecimalFormat fnum = new DecimalFormat("#.#");

    /**
     * Renders a day's totals on the UI thread: steps as text, distance in km or miles, calories in
     * thousands and the goal percentage. A null day shows zeros everywhere.
     */
    private void updateStepDataAndProgress(DayStepEntity dayStepEntity) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            LogUtils.e("显示的数据:" + (dayStepEntity != null) + ";" + JsonUtils.toJson(dayStepEntity));
            if (dayStepEntity != null) {
                tvTotalStep.setText(dayStepEntity.getSteps());
                // Read again on every render, so a unit change shows up without touching the
                // cached day.
                int mettricSetting = (int) SpUtils.getData("key_device_unit", 1);
                boolean isUnitMetric = mettricSetting == 1;
                //以米为单位
                float distance = Float.parseFloat(dayStepEntity.getDistance()) / 1000f;
                // Zero is printed as the float text "0.0" and skips the formatter.
                if (distance == 0.0f) {
                    tvStepDistance.setText(distance + "");
                } else {
                    if (isUnitMetric) {
                        tvStepDistance.setText(Utils.formatDistance(distance));
                    } else {
                        // Kilometres times 0.621 give miles; e.g. a distance of "3200" becomes 3.2
                        // km, then 1.9872 before formatDistance.
                        tvStepDistance.setText(Utils.formatDistance(distance * 0.621));
                    }
                }

                //以千卡为单位
                float calorie = Float.parseFloat(dayStepEntity.getCalorie()) / 1000f;
                // The stored calorie value is divided by 1000; e.g. "125400" shows as "125.40",
                // and zero shows as "0.0".
                if (calorie == 0) {
                    tvStepCalorie.setText(calorie + "");
                } else {
                    tvStepCalorie.setText(Utils.getDecimalFormat("0.00").format(calorie));
                }
                if (TextUtils.isEmpty(dayStepEntity.getSteps())) {
                    stepProgressBar.setProgress(0);
                    tv_progress.setText("0");
                } else {
                    // The steps and the goal must be integer text; anything else makes parseInt
                    // throw inside this UI runnable.
                    int progress = 0;
                    float steps = Integer.parseInt(dayStepEntity.getSteps());
                    if (!TextUtils.isEmpty(dayStepEntity.getAim())) {
                        // Float division: 3750 steps against 5000 gives 75; a goal of "0" gives
                        // infinity, which the int cast turns into Integer.MAX_VALUE and so 100%.
                        progress = (int) (steps * 100 / Integer.parseInt(dayStepEntity.getAim()));
                    }
                    // Anything over the goal is capped, e.g. 6000 of 5000 would be 120 and shows
                    // as 100%.
                    if (progress >= 100) {
                        tv_progress.setText("100%");
                        stepProgressBar.setProgress(100);
                    } else {
                        stepProgressBar.setProgress(progress);
                        tv_progress.setText(progress + "%");
                    }
                }
            } else {
                stepProgressBar.setProgress(0);
                tv_progress.setText("0");
                tvTotalStep.setText("0");
                tvStepDistance.setText("0");
                tvStepCalorie.setText("0");
            }
        });

    }

    /**
     * Schedules a weather push 15 seconds after connecting, unless readData for the OTA UUID pair
     * returns true. Then, if the views exist, it saves the device when the stored one does not
     * match and shows the connected icon.
     */
    @Override
    public void onConnectSuccess() {
        // sendWeatherRun performs the same readData check and skips the push when it returns true.
        if (!MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610)) {
            handler.removeCallbacks(sendWeatherRun);
            handler.postDelayed(sendWeatherRun, 1000 * 15);
        }
        // The weather push is scheduled before these guards, so it is queued even when the
        // fragment has no views.
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        // The stored device counts as the same when its MAC equals the connected address, or when
        // its transformed form from getNewAddress does; otherwise the new address and name are
        // saved as not bound.
        DeviceBean data = SharePreferenceDevice.readShareDevice(mActivity);
        String address = MBleManager.getInstance().getDeviceAddress();
        if (data == null || !(address.equals(getNewAddress(data)) || data.getmMac().equals(address))) {
            SharePreferenceDevice.saveShareDevice(mActivity, new DeviceBean(address, MBleManager.getInstance().getDeviceName(), false));
        }
        deviceStatusImg.setImageResource(R.mipmap.icon_device_connect);
    }

    /**
     * Replaces the last two hex digits of the stored MAC with that byte XORed with 0x55; e.g.
     * "...:1A" becomes 0x1A ^ 0x55 = 0x4F, formatted by HexUtil and upper-cased.
     */
    private String getNewAddress(DeviceBean data) {
        String address = data.getmMac();
        // Assumes at least two characters; a shorter MAC makes substring throw.
        String endChar = address.substring(address.length() - 2);
        byte[] endBytes = HexUtil.hexStringToBytes(endChar);
        // The byte is sign-extended into an int, so values from 0x80 upward become negative before
        // the XOR.
        int newEnder = endBytes[0];
        newEnder ^= 0x55;
        String endNewAddress = HexUtil.formatHexString(newEnder).toUpperCase();
        return address.substring(0, address.length() - 2) + endNewAddress;
    }

    /**
     * Cancels any pending weather push, then on the UI thread shows the bound-but-disconnected or
     * unbound icon. Finally it broadcasts a fixed action intent through the application context.
     */
    @Override
    public void onDisConnected(String reason) {
        // Runs before the guards so that a detached fragment also stops pushing.
        handler.removeCallbacks(sendWeatherRun);
        if (getActivity() == null) {
            return;
        }
        if (tvStepCalorie == null) {
            return;
        }
        // The icon depends on whether a bound device is stored, matching the choice made in init.
        mActivity.runOnUiThread(() -> {
            DeviceBean data = SharePreferenceDevice.readShareDevice(mActivity);
            if (data != null && data.isBandle()) {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unbind);
            } else {
                deviceStatusImg.setImageResource(R.mipmap.icon_device_unconnect);
            }
        });
        MyApp.getApplication().sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.exitCamera_for_app_with_disconnect"));
    }

    /**
     * Pushes the cached weather to the device, but only while connected. A busy data state retries
     * in 15 seconds (5000 * 3 ms), and a true result from readData on the OTA UUID pair skips the
     * push.
     */
    private final Runnable sendWeatherRun = new Runnable() {
        @Override
        public void run() {
            if (MBleManager.getInstance().isConnect()) {
                if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
                    if (MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610)) {
                        return;
                    }
                    // The 7-day list goes first when supported and cached, then the current day
                    // together with the city name.
                    if (BleDataUtils.isSupport7Weather) {
                        NetWeatherBean netWeatherBean = AppConfig.getInstance().getNetWeatherBean();
                        if (netWeatherBean != null) {
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendWeather7(netWeatherBean.getList()));
                        }
                    }
                    if (weatherBean != null) {
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setWeather(weatherBean, cityName));
                        LogUtils.d("setWeather: " + JsonUtils.toJson(weatherBean));
                    }
                } else {
                    // Rescheduling itself keeps a single pending copy until the device returns to
                    // the GENERAL state.
                    handler.removeCallbacks(this);
                    handler.postDelayed(this, 5000 * 3);
                }
            }
        }
    };

    @Override
    public void onConnectFail(String reason) {

    }

    /**
     * After notification setup the card grid is rebuilt 1 second later, so it reads the
     * BleDataUtils flags as they are then, and the weather chain restarts.
     */
    @Override
    public void onNotifySuccess(String content) {
        handler.postDelayed(this::setBottomGrid, 1000);
        getWeatherInfo();
        if (BleDataUtils.isSupportWatchFaceSet) {
            int position = (int) SpUtils.getData("key_home_dial_banner_num", 0);
        }

    }

    @Override
    public void onNotifyFail(String content) {

    }

    @Override
    public void onGet15MinuteDataList() {

    }

    @Override
    public void onStartConnect() {

    }

    /**
     * Reads "key_device_unit" (1 means metric) and updates the sport module, the distance label,
     * the adapter's unit and the step display. It also redraws the weather line, which reads the
     * temperature unit preference.
     */
    @Override
    public void onUnitChange() {
        // The preference is read separately for each use, so all four updates follow the stored
        // value.
        SportConfigure.getInstance().setMetric((int) SpUtils.getData("key_device_unit", 1) == 1);
        if ((int) SpUtils.getData("key_device_unit", 1) == 1) {
            todayDistanceUnitTv.setText(R.string.unit_distance);
        } else {
            todayDistanceUnitTv.setText(R.string.step_distance_unit_mile);
        }
        homeBottomTabAdapter.setMetric((int) SpUtils.getData("key_device_unit", 1) == 1);
        updateStepDataAndProgress(todayTotalStepData);
        // Only redrawn once weather has been shown; the redraw also reschedules the refresh and
        // the device push.
        if (weatherBean != null) {
            showWeatherInfo(weatherBean);
        }
    }

    /**
     * A skin change rebuilds the grid, which recreates the adapter with the skin's item layout,
     * and swaps the scan icon.
     */
    @Override
    public void onSkinChange() {
        setBottomGrid();
        setScanConnectImgRes();
    }

    @Override
    public void onSportEnd() {
        homeBottomTabAdapter.refreshData();
    }

    /**
     * EventBus delivers this on the main thread. It uses the event's flag rather than the
     * preference, and only notifies the adapter instead of setting its unit as onUnitChange does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnitChange(UnitChangeEvent unitChangeEvent) {
        SportConfigure.getInstance().setMetric(unitChangeEvent.isMetric());
        updateStepDataAndProgress(todayTotalStepData);
        if (unitChangeEvent.isMetric()) {
            todayDistanceUnitTv.setText(R.string.unit_distance);
        } else {
            todayDistanceUnitTv.setText(R.string.step_distance_unit_mile);
        }
        homeBottomTabAdapter.notifyDataSetChanged();
    }

    /**
     * Binds every view used by this class and routes the ten clickable views to click. It must run
     * before any method that touches these fields, which is why init calls it first.
     */
    private void initViewIds(View view) {
        refreshLayout = view.findViewById(R.id.home_refresh_layout);
        tvTotalStep = view.findViewById(R.id.total_step_tv);
        tvStepDistance = view.findViewById(R.id.home_distance_tv);
        tvStepCalorie = view.findViewById(R.id.home_calorie_tv);
        homeRootSkinLayout = view.findViewById(R.id.home_root_layout);
        todayDistanceUnitTv = view.findViewById(R.id.home_today_distance_unit_tv);
        bottomTabRecycler = view.findViewById(R.id.home_bottom_tab_recycler);
        deviceStatusImg = view.findViewById(R.id.home_device_status_img);
        weatherIconImg = view.findViewById(R.id.home_weather_icon_img);
        weatherTv = view.findViewById(R.id.home_weather_city_temp_tv);
        scrollView = view.findViewById(R.id.home_nested_scroll);
        bannerRl = view.findViewById(R.id.home_banner_watch_face_rl);
        stepProgressBar = view.findViewById(R.id.home_step_progress);
        home_scan_connect_img = view.findViewById(R.id.home_scan_connect_img);
        tv_dayTime = view.findViewById(R.id.tv_dayTime);
        tv_progress = view.findViewById(R.id.tv_progress);
        tv_target_value = view.findViewById(R.id.tv_target_value);
        total_step_target_tv = view.findViewById(R.id.total_step_target_tv);


        // The device-status and banner views are bound both to the typed fields above and to these
        // click targets.
        mHomeEditCardTv = view.findViewById(R.id.home_edit_card_tv);
        mHomeDeviceStatusImg = view.findViewById(R.id.home_device_status_img);
        mHomeBannerCloseImg = view.findViewById(R.id.home_banner_close_img);
        mHomeBannerWatchFaceRl = view.findViewById(R.id.home_banner_watch_face_rl);
        mHomeScanConnectImg = view.findViewById(R.id.home_scan_connect_img);

        mRlSport = view.findViewById(R.id.rl_sport);
        mLlHomeWalking = view.findViewById(R.id.ll_home_walking);
        mLlHomeRun = view.findViewById(R.id.ll_home_run);
        mLlHomeCycling = view.findViewById(R.id.ll_home_cycling);
        mLlHomeIndoor = view.findViewById(R.id.ll_home_indoor);

        mHomeEditCardTv.setOnClickListener(this::click);
        mHomeDeviceStatusImg.setOnClickListener(this::click);
        mHomeBannerCloseImg.setOnClickListener(this::click);
        mHomeBannerWatchFaceRl.setOnClickListener(this::click);
        mHomeScanConnectImg.setOnClickListener(this::click);


        mRlSport.setOnClickListener(this::click);
        mLlHomeWalking.setOnClickListener(this::click);
        mLlHomeRun.setOnClickListener(this::click);
        mLlHomeCycling.setOnClickListener(this::click);
        mLlHomeIndoor.setOnClickListener(this::click);

    }

    /**
     * BaseFragment inflates this layout before calling init.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }
}

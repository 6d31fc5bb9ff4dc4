/*
 * Hosts the app's main screen: a three-page ViewPager of home, data and "my" fragments, kept in
 * step with a TabLayout and a bottom radio group. It also coordinates the phone side of the
 * wearable link. It listens for app-private broadcasts, then reacts to them: it retries bonding,
 * runs find-phone alerts, syncs contacts, acknowledges settings and pushes messages. It handles
 * device-triggered camera requests and renews the login on every resume. The fields isFinding,
 * findPhoneDialog and notificationManager are shared by the broadcast receiver, statusChange and
 * the dialog callbacks. Receivers, listeners and the startup checks are set up in init() and
 * released in onDestroy().
 */
package com.lanremex.mefit.function.home.activity;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brirolor.skin.SkinChangeHelper;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.SportConfigure;
import com.brirolor.sportmodule.utils.MapInitUtils;
import com.brirolor.sportmodule.utils.MapUtil;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.aider.NPNotificationService;
import com.lanremex.mefit.aider.NotificationMsgUtil;
import com.lanremex.mefit.aider.PushAiderHelper;
import com.lanremex.mefit.appstatus.AppStatusHelper;
import com.lanremex.mefit.base.activity.BaseReconnectBlueActivity;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.ble.HealthUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.MsgPushHelper;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.ota.OTANotifyWriteUtils;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.SoundPlayUtil;
import com.lanremex.mefit.function.camera.activity.BaseCameraTakePhotoActivity;
import com.lanremex.mefit.function.home.fragment.DataFragment;
import com.lanremex.mefit.function.home.fragment.HomeFragment;
import com.lanremex.mefit.function.home.fragment.MyFragment;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.function.userinfo.update.UpdateInfoUtils;
import com.lanremex.mefit.function.userinfo.update.UserListener;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.receiver.NotificationDeleteReceiver;
import com.lanremex.mefit.service.MsgPushService;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ycpermission.runchinaup.core.RequestPermissionInfo;
import ycpermission.runchinaup.core.YCPermissionRequester;
import ycpermission.runchinaup.core.callback.PermissionCallback;

/**
 * The activity is registered as a BLE info callback, permission callback, user-info listener and
 * skin-change listener; only some of those interface methods do work here, and the rest are empty.
 */
public class MainActivity extends BaseReconnectBlueActivity implements BleInfoCallback, PermissionCallback, UserListener, SkinChangeHelper.SkinChangeListener {

    /**
     * Preference key for the first-launch flag; init() reads it with a default of true and writes
     * false, so it is true only until the first init() has run.
     */
    private final String isFirst = "isFirst";
    private ViewPager containerVp;
    private RadioGroup navigatorRg;
    private FragmentPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * Not assigned or read anywhere in the shown code; requestPermission(RequestPermissionInfo) is
     * empty.
     */
    private YCPermissionRequester ycPermissionRequester = null;
    private QMUIDialog mNoticeDialog;
    private NotificationManager notificationManager;
    private Notification findPhoneNotification;
    private QMUIDialog findPhoneDialog;
    private MsgBottomDialog firstBindDialog = null;
    /**
     * The same id is used to post and to cancel the find-phone notification, so every cancel call
     * reaches the notification posted by the findDevice branch.
     */
    private int notificationId = 10011;
    /**
     * Counts createBond() attempts for the MAC in bluetoothDeviceMac; the createBond broadcast
     * resets it to 0, and connectRun stops rescheduling itself once it reaches 3.
     */
    private int connectTimes = 0;
    /**
     * Timestamp of the last handled setting_sync_success acknowledgement, used to drop repeats
     * that arrive within 5 seconds; starting at 0 means the first one always passes.
     */
    private long syncAllMillis = 0;
    /**
     * True while the watch is asking the phone to ring; findDevice sets it, and the exit, delete
     * and dialog-cancel paths clear it. statusChange checks it to show the dialog again.
     */
    private boolean isFinding = false;
    private MsgBottomDialog takePhotoPermissionDialog;

    /**
     * Page order in this list is the ViewPager page order: 0 home, 1 data, 2 my. onSkinChange
     * swaps the MyFragment entry in place so the indexes stay the same.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 绑定设备
     */
    private byte[] bluetoothDeviceMac;

    /**
     * Picks the light or dark theme from the current skin before the layout is inflated, because
     * setTheme only affects views created after it. It also marks the map SDK privacy agreement as
     * accepted so that later map initialisation can proceed.
     */
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }

        // The flag is only written when it is not yet set, so repeated launches do not call
        // setAgreePrivacy again.
        if (!TencentMapInitializer.getAgreePrivacy()) {
            TencentMapInitializer.setAgreePrivacy(true);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Called when the activity is already running and receives a new launch intent; a
     * "mission_sport" extra equal to 1 jumps the pager to page 2, and any other value, or a
     * missing extra (default 0), leaves the page unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("mission_sport", 0) == 1) {
            containerVp.setCurrentItem(2);
        }
    }

    /**
     * Builds the pager after the view references are bound by initViewIds(). The fragment list
     * must be filled before setAdapter, because getCount and getItem read it directly.
     */
    @Override
    protected void onCreateMap(@Nullable Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        initViewIds();
        transaction = getSupportFragmentManager().beginTransaction();
        // Both branches leave all three fragment fields non-null. On a fresh start they are always
        // new; on a restore, only the missing ones are created.
        if (savedInstanceState == null) {
            homeFragment = new HomeFragment();
            dataFragment = new DataFragment();
            myFragment = new MyFragment();
        } else {
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
            }

            if (dataFragment == null) {
                dataFragment = new DataFragment();
            }

            if (myFragment == null) {
                myFragment = new MyFragment();
            }
        }
        fragments.add(homeFragment);
        fragments.add(dataFragment);
        fragments.add(myFragment);
        // The limit is larger than the three pages, so every page stays attached while the user
        // switches tabs and none is torn down and rebuilt.
        containerVp.setOffscreenPageLimit(6);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state. The other pages stay at STARTED, so their onResume runs only when they are shown.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }


            @Override
            public int getCount() {
                return fragments.size();
            }

            // FragmentPagerAdapter builds its fragment tag from this id. Basing it on the
            // fragment's hashCode gives a replacement fragment a new id, so the adapter attaches
            // the new instance instead of reusing the old one under the same tag.
            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                //这里利用POSITION_NONE，使viewpager每次都刷新
                return POSITION_NONE;
            }
        };
        containerVp.setAdapter(pagerAdapter);
        containerVp.setCurrentItem(0, false);
        // Keeps the radio group and the TabLayout in step when the user swipes. Page 1 also calls
        // dataFragment.setShow() so the data page can react to being shown.
        containerVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        navigatorRg.check(R.id.main_tab_health_rbtn);
                        tabLayout.getTabAt(0).select();
                        break;
                    case 1:
                        if (dataFragment != null) {
                            dataFragment.setShow();
                        }
                        navigatorRg.check(R.id.main_tab_data_rbtn);
                        tabLayout.getTabAt(1).select();
                        break;
                    case 2:
                        navigatorRg.check(R.id.main_tab_sport_rbtn);
                        tabLayout.getTabAt(2).select();
                        break;
                    case 3:
                        navigatorRg.check(R.id.main_tab_my_rbtn);
                        tabLayout.getTabAt(3).select();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        initTabLayout();


        MapInitUtils.init(MapUtil.getMapType(), MyApp.getApplication());
    }

    /**
     * Adds the three tabs in the same order as the fragment list. Each tab gets a custom icon
     * view, and a selection listener maps tab position n to pager item n; positions outside 0–2
     * fall through without moving the pager.
     */
    private void initTabLayout() {
        TabLayout.Tab tab0 = tabLayout.newTab().setText(R.string.home_tab_home);
        tabLayout.addTab(tab0);
        TabLayout.Tab tab1 = tabLayout.newTab().setText(R.string.home_tab_data);
        tabLayout.addTab(tab1);
        TabLayout.Tab tab2 = tabLayout.newTab().setText(R.string.home_tab_mine);
        tabLayout.addTab(tab2);
        tabLayout.getTabAt(0).setCustomView(getTabView(R.drawable.selector_main_navigator_home));
        tabLayout.getTabAt(1).setCustomView(getTabView(R.drawable.selector_main_navigator_datas));
        tabLayout.getTabAt(2).setCustomView(getTabView(R.drawable.selector_main_navigator_mine));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        containerVp.setCurrentItem(0);
                        break;
                    case 1:
                        containerVp.setCurrentItem(1);
                        break;
                    case 2:
                        containerVp.setCurrentItem(2);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Inflates one tab's icon view from main_tab_item_view and applies the given selector
     * drawable, so the icon follows the tab's selected state. The null root means the layout
     * parameters come from TabLayout when the view is attached.
     */
    private View getTabView(int drawable) {
        View v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.main_tab_item_view, null);
        ImageView tabIcon = v.findViewById(R.id.tv_tab);

        tabIcon.setImageResource(drawable);
        return v;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    public boolean isDisableStatusBar() {
        return true;
    }

    /**
     * Runs the one-time setup after the base init: it registers for app status and skin changes,
     * checks notification access, and registers both receivers. It then starts the
     * device-information read, reports app usage to the server and starts MsgPushService. The
     * receivers registered here are unregistered in onDestroy.
     */
    @Override
    protected void init() {
        super.init();
        AppStatusHelper.getInstance().registerAppStatusListener(this);
        SkinChangeHelper.getInstance().registerListener(this);
        setStatusBar();
        // If notification access is missing, the user is prompted at once. If it is granted, the
        // activity waits 60 s (60 × 1000 ms) and then checks that NPNotificationService is
        // actually running. A second, non-cancelable dialog is shown only if it is not running.
        if (!PushAiderHelper.getAiderHelper().isNotifyEnable(MyApp.getApplication())) {
            LogUtils.i("通知权限没有打开或通知服务未启动");
            showOpenNotificationAccess();
        } else {
            mHandler.postDelayed(() -> {
                boolean isRunning = NotificationMsgUtil.isServiceExisted(MainActivity.this, NPNotificationService.class);
                if (!isRunning) {
                    final QMUIDialog dialog0 = new QMUIDialog.MessageDialogBuilder(MainActivity.this).setTitle(R.string.hint_text).setMessage(R.string.open_notification_fail).addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                PushAiderHelper.getAiderHelper().goToSettingNotificationAccess(MyApp.getApplication());
                                dialog.dismiss();
                            })
                            .create();
                    dialog0.setCancelable(false);
                    dialog0.show();
                }

            }, 60 * 1000);
        }

        // tokenReceiver reacts to the no_login broadcast by clearing the session.
        // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from inside the app.
        ContextCompat.registerReceiver(this, tokenReceiver, new IntentFilter("com.lanremex.mefit.no_login"), ContextCompat.RECEIVER_NOT_EXPORTED);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        initFindPhoneNotification();
        // Every action that mStateReceiver switches on must be added to this filter, or its case
        // never runs.
        IntentFilter filter = new IntentFilter("com.lanremex.mefit.msg_push_complete");
        filter.addAction("com.lanremex.mefit.setting_sync_success");
        filter.addAction("Mefit_Plus.com.simpleCamera.enterCamera_for_app");
        filter.addAction("Mefit_Plus.com.simpleCamera.exitCamera_for_app");

        filter.addAction("com.lanremex.mefit.createBond");
        filter.addAction("com.lanremex.mefit.syncContact");
        filter.addAction("com.lanremex.mefit.findDevice");
        filter.addAction("com.lanremex.mefit.notification_delete");
        filter.addAction("com.lanremex.mefit.exitFindDevice");
        filter.addAction("com.lanremex.mefit.home_view_update");
        filter.addAction("com.lanremex.mefit.bandle_success");

        ContextCompat.registerReceiver(this, mStateReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Registers for user-info changes and then calls update() once, so the sport module gets
        // the stored profile right away instead of waiting for the first change.
        UpdateInfoUtils.init().addListener(this);
        update();
        // The first-launch flag is cleared here but not otherwise used in this class.
        boolean isFirstBoolean = (boolean) SpUtils.getData(isFirst, true);
        if (isFirstBoolean) {
            SpUtils.saveData(isFirst, false);
        }
        // If a device is already connected, the activity waits 3 s. Then, unless a data sync is in
        // progress, it resets the notify/write queue and reads the standard Device Information
        // service's Hardware Revision String characteristic.
        if (MBleManager.getInstance().isConnect()) {
            mHandler.postDelayed(() -> {
                if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.SYNCHRONOUS) {
                    NotifyWriteUtils.getInstance().restAll();
                    NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB", "00002A27-0000-1000-8000-00805F9B34FB");
                }
            }, 3000);
        }
        // The query map is signed last, after app_type and app_version are added, so the signature
        // covers them. Both result callbacks are empty, so any outcome of this request is ignored.
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("app_type", "1");
        queryMap.put("app_version", AppUtils.getVersion(this));
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postAddMemberLife(queryMap), stringResponse -> {

        }, throwable -> {

        });


        // Eight hours is 8 × 3600 × 1000 = 28,800,000 ms. A stored time of 0 (the default) always
        // exceeds this, so the first run stores the current time.
        long lastTime = (long) SpUtils.getData("key_last_request_update_info", 0L);
        //超过8小时，更新记录时间
        if ((System.currentTimeMillis() - lastTime) > 8 * 3600 * 1000) {
            SpUtils.saveData("key_last_request_update_info", System.currentTimeMillis());

        }
        startService(new Intent(this, MsgPushService.class));
    }

    /**
     * Makes the layout draw behind the status bar. A light status bar (dark icons) is added only
     * for skins other than dark. On versions before M, the flags are left unchanged.
     */
    private void setStatusBar() {
        View decorView = getWindow().getDecorView();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_DARK) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * When the base reports a true state, this records a limit timestamp. If the watch is still
     * searching and no find-phone dialog is showing, it puts the "phone found" dialog on the
     * current top activity. This covers the case where the findDevice broadcast arrived without
     * showing one.
     */
    @Override
    protected void statusChange(boolean state) {
        super.statusChange(state);
        if (state) {
            AppConfig.getInstance().addLimitTime(System.currentTimeMillis());
            // The dialog can only be dismissed through its cancel action. That action clears
            // isFinding, removes the notification and sends message 101 to the handler, in the
            // same order as the exitFindDevice branch.
            if (isFinding && (findPhoneDialog == null || !findPhoneDialog.isShowing())) {
                findPhoneDialog = new QMUIDialog.MessageDialogBuilder(MyApp.getApplication().getTopActivity()).setMessage(getString(R.string.text_phone_found))
                        .addAction(getString(R.string.cancenl), (dialog, index) ->
                        {
                            isFinding = false;
                            notificationManager.cancel(notificationId);
                            mHandler.sendEmptyMessage(101);
                            dialog.dismiss();
                        }).create();
                findPhoneDialog.setCancelable(false);
                findPhoneDialog.show();
            }
        }
    }

    /**
     * Set in onCreateMap and again in click(); it only receives the hide operations from
     * hideAll().
     */
    private FragmentTransaction transaction;
    private HomeFragment homeFragment;
    private DataFragment dataFragment;
    private MyFragment myFragment;
    private View mMainTabDataRbtn;
    private View mMainTabHealthRbtn;
    private View mMainTabMyRbtn;
    private View mMainTabSportRbtn;

    /**
     * Runs when one of the four bottom radio buttons is tapped; it checks that button and moves
     * the pager to the matching index (0–3). The fragment-switching itself is done by
     * setCurrentItem.
     */
    private void click(View view) {
        transaction = getSupportFragmentManager().beginTransaction();
        hideAll();
        switch (view.getId()) {
            case R.id.main_tab_health_rbtn:
                navigatorRg.check(R.id.main_tab_health_rbtn);
                containerVp.setCurrentItem(0);
                break;
            case R.id.main_tab_data_rbtn:
                navigatorRg.check(R.id.main_tab_data_rbtn);
                containerVp.setCurrentItem(1);
                break;
            case R.id.main_tab_sport_rbtn:
                navigatorRg.check(R.id.main_tab_sport_rbtn);
                containerVp.setCurrentItem(2);
                break;
            case R.id.main_tab_my_rbtn:
                navigatorRg.check(R.id.main_tab_my_rbtn);
                containerVp.setCurrentItem(3);
                break;
        }
    }

    /**
     * Adds hide operations for all three fragments to the current transaction; it relies on
     * click() having just assigned transaction.
     */
    private void hideAll() {
        transaction.hide(dataFragment);
        transaction.hide(myFragment);
        transaction.hide(homeFragment);
    }


    /**
     * Every return to the foreground runs login(), so the session is renewed or checked each time
     * the screen resumes, not only at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        login();
    }

    /**
     * Bond retry loop for the MAC stored in bluetoothDeviceMac. Trace: the createBond broadcast
     * sets connectTimes to 0 and runs this after 3 s. If the state is 10 (BOND_NONE), it
     * increments to 1 and calls createBond(). If the device is still neither connected nor bonded
     * (12, BOND_BONDED), it re-runs after 35 s. At connectTimes == 3 rescheduling stops. In any
     * other unbonded state the counter does not grow and retries continue.
     */
    private final Runnable connectRun = new Runnable() {
        @Override
        public void run() {
            if (bluetoothDeviceMac != null && bluetoothDeviceMac.length > 0) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(bluetoothDeviceMac);
                // From Android 12 (S), using Bluetooth devices needs the BLUETOOTH_CONNECT runtime
                // permission. Earlier versions count as granted, and the run does nothing when it
                // is denied.
                int checkPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) : PackageManager.PERMISSION_GRANTED;// 检查权限
                if (checkPermission == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.e("ACTION_CREATE_BOND: mac== " + HexUtil.encodeHexStr(bluetoothDeviceMac) + " BondState == " + bluetoothDevice.getBondState());
                    if (bluetoothDevice.getBondState() == 10) {
                        connectTimes++;
                        bluetoothDevice.createBond();
                    }
                    if (!isConnectForNull()) {
                        if (bluetoothDevice.getBondState() != 12) {
                            if (connectTimes < 3) {
                                // The pending run is removed before reposting so that at most one
                                // copy of this runnable is queued at a time.
                                mHandler.removeCallbacks(this);
                                mHandler.postDelayed(this, 35000);
                            }
                        }
                    }

                }
            }
        }
    };

    /**
     * Dismisses any dialog still showing, so none outlives the activity's window. It then
     * disconnects the BLE link, unregisters both receivers and the skin listener, and stores
     * key_language_auto as true before the base teardown.
     */
    @Override
    protected void onDestroy() {
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            mNoticeDialog.dismiss();
        }
        if (findPhoneDialog != null && findPhoneDialog.isShowing()) {
            findPhoneDialog.dismiss();
        }
        if (firstBindDialog != null && firstBindDialog.isShowing()) {
            firstBindDialog.dismiss();
        }
        MBleManager.getInstance().disconnect();
        unregisterReceiver(tokenReceiver);
        unregisterReceiver(mStateReceiver);
        SkinChangeHelper.getInstance().unRegisterListener(this);
        SpUtils.saveData("key_language_auto", true);
        super.onDestroy();
    }

    /**
     * Handles the no_login broadcast. It clears every stored account, session and profile key,
     * opens the login screen without a back button, and finishes all other activities and this
     * one. The user must log in again before returning here.
     */
    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            SpUtils.clearShareData("key_user_account");
            SpUtils.clearShareData("key_login_uuid");
            SpUtils.clearShareData("key_login_authcode");
            SpUtils.clearShareData("key_last_login_time");
            SpUtils.clearShareData("key_login_expire_time");
            SpUtils.clearShareData("key_user_id");
            SpUtils.clearShareData("key_user_info");
            SpUtils.clearShareData("key_user_head_path");
            Intent intent1 = new Intent(MainActivity.this, NewLoginActivity.class);
            intent1.putExtra("showBackBtn", false);

            startActivity(intent1);
            ActivityCollectorUtils.finishOther(NewLoginActivity.class);
            finish();
        }
    };

    /**
     * Dispatches the app-private state broadcasts; an intent without an action is ignored. Several
     * branches share isFinding, findPhoneDialog and the notification id with statusChange and the
     * dialog callbacks.
     */
    private BroadcastReceiver mStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                // Reached when the find-phone notification is deleted. It stops the search state
                // and sends message 101, but does not cancel the notification, because it is
                // already gone.
                case "com.lanremex.mefit.notification_delete":
                    isFinding = false;
                    if (findPhoneDialog != null && findPhoneDialog.isShowing()) {
                        findPhoneDialog.dismiss();
                    }
                    mHandler.sendEmptyMessage(101);
                    break;
                case "com.lanremex.mefit.exitFindDevice":
                    isFinding = false;
                    if (findPhoneDialog != null && findPhoneDialog.isShowing()) {
                        findPhoneDialog.dismiss();
                    }
                    notificationManager.cancel(notificationId);
                    mHandler.sendEmptyMessage(101);

                    break;
                // Starts a find-phone alert. It closes any old dialog first, plays the lost-phone
                // sound, rebuilds the notification so its tap target is the current top activity,
                // and posts it. Without a top activity, it returns before any of that, with
                // isFinding already set.
                case "com.lanremex.mefit.findDevice":
                    isFinding = true;
                    if (findPhoneDialog != null && findPhoneDialog.isShowing()) {
                        findPhoneDialog.dismiss();
                    }
                    if (MyApp.getApplication().getTopActivity() == null) {
                        return;
                    }
                    //查找手机时，播放音乐
                    SoundPlayUtil.getLostPlayUtil().play();
                    initFindPhoneNotification();
                    notificationManager.notify(notificationId, findPhoneNotification);
                    // The dialog is shown here only when the base class flag isNeedSync is true.
                    // Otherwise statusChange shows it later when it is called with true while
                    // isFinding is still set.
                    if (BaseReconnectBlueActivity.isNeedSync) {
                        findPhoneDialog = new QMUIDialog.MessageDialogBuilder(MyApp.getApplication().getTopActivity()).setMessage(getString(R.string.text_phone_found))
                                .addAction(getString(R.string.cancenl), (dialog, index) ->
                                {
                                    isFinding = false;
                                    notificationManager.cancel(notificationId);
                                    mHandler.sendEmptyMessage(101);
                                    dialog.dismiss();

                                }).create();
                        findPhoneDialog.setCancelable(false);
                        findPhoneDialog.show();
                    }
                    break;
                // Starts the contact-file transfer 5 s after the broadcast, using the same
                // OTAUtils transfer with parameters (byte) 4 and (byte) 1 and CONTACT_FILE_PATH.
                // Success or failure is reported only as a long toast.
                case "com.lanremex.mefit.syncContact":
                    mHandler.postDelayed(() -> {
                        OTAUtils otaUtils = new OTAUtils(MainActivity.this, (byte) 4, (byte) 1, Constans.CONTACT_FILE_PATH, getString(R.string.hint_syncing_contacts), true);
                        otaUtils.setCallback(new OTAUtils.Callback() {
                            @Override
                            public void OTAFinish() {
                                ToastTool.showNormalLong(MyApp.getApplication(), getString(R.string.toast_sync_contacts_success));
                            }

                            @Override
                            public void OTAError() {
                                ToastTool.showNormalLong(MyApp.getApplication(), getString(R.string.toast_sync_contacts_fail));
                            }

                            @Override
                            public void progress(int pos) {

                            }
                        });
                    }, 5000);
                    break;
                // Stores the MAC bytes from the "remoteDeviceMac" extra, resets the attempt
                // counter, and starts connectRun after 3 s. A missing extra leaves
                // bluetoothDeviceMac null, and connectRun then does nothing.
                case "com.lanremex.mefit.createBond":
                    bluetoothDeviceMac = intent.getByteArrayExtra("remoteDeviceMac");
                    connectTimes = 0;
                    mHandler.postDelayed(connectRun, 3000);
                    break;
                case "com.lanremex.mefit.bandle_success":
                    boolean isSupportWatchFacePush = BleDataUtils.isSupportWatchFacePush;
                    if (homeFragment != null) {
                        homeFragment.showSuccessAnt();
                    }
                    break;
                // When isNeedSync is true, a settings acknowledgement is forwarded to HealthUtils
                // at most once every 5 s. Example: broadcasts at 0 s, 3 s and 6 s are handled,
                // skipped and handled. Missing extras default to 0. When isNeedSync is false, the
                // broadcast instead triggers a message push.
                case "com.lanremex.mefit.setting_sync_success":
                    if (MainActivity.isNeedSync) {
                        if (System.currentTimeMillis() - MainActivity.this.syncAllMillis > 5000) {
                            MainActivity.this.syncAllMillis = System.currentTimeMillis();
                            byte type = intent.getByteExtra("commandKey", (byte) 0);
                            byte success = intent.getByteExtra("success", (byte) 0);
                            HealthUtils.sportAckSuccess(type, success);
                        }
                    } else {
                        MsgPushHelper.getMsgPushHelper().pushMsg();
                    }
                    break;
                // Closes the camera-permission prompt when the device leaves camera mode. The
                // field is cleared so the next request builds a fresh dialog.
                case "Mefit_Plus.com.simpleCamera.exitCamera_for_app":
                    if (takePhotoPermissionDialog != null && takePhotoPermissionDialog.isShowing()) {
                        takePhotoPermissionDialog.dismiss();
                        takePhotoPermissionDialog = null;
                    }
                    break;
                // The device entering camera mode starts the permission check only when isNeedSync
                // is true.
                case "Mefit_Plus.com.simpleCamera.enterCamera_for_app":
                    if (BaseReconnectBlueActivity.isNeedSync) {
                        requestCameraPermission();
                    }
                    break;
                case "com.lanremex.mefit.home_view_update":
                    if (homeFragment != null) {
                        homeFragment.setBottomGrid();
                    }
                    break;
                case PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED:
                    LogUtils.e("ACTION_DEVICE_IDLE_MODE_CHANGED ----- ACTION_DEVICE_IDLE_MODE_CHANGED");
                    break;
                case PowerManager.ACTION_POWER_SAVE_MODE_CHANGED:
                    LogUtils.e("ACTION_POWER_SAVE_MODE_CHANGED ----- ACTION_POWER_SAVE_MODE_CHANGED");
                    break;
            }
        }
    };


    /**
     * Back moves the whole task to the background instead of finishing the activity. This keeps it
     * alive, and onDestroy, which disconnects the device, does not run. Menu and other keys return
     * false, so the default handling still applies.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: /*这里是menu键*/
                return false;
            case KeyEvent.KEYCODE_BACK:
                LogUtils.e("keyCode: KEYCODE_BACK");
                moveTaskToBack(true);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingUpdate() {
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean success) {
    }

    /**
     * Reacts when a BLE notify channel is enabled. The main data channel turns OTA mode off,
     * resets the write queue and reads the hardware revision characteristic. Either OTA channel
     * turns OTA mode on and resets the queue. Only the OTANotifyUuid channel also tells
     * OTANotifyWriteUtils it is ready.
     */
    @Override
    public void onNotifySuccess(String uuid) {
        LogUtils.e("mainActivity onNotifySuccess----" + uuid);
        if (uuid.equalsIgnoreCase("6E400003-B5A3-F393-E0A9-E50E24DCCA9F")) {
            NotifyWriteUtils.getInstance().setOTA(false);
            LogUtils.e("通知开启");
            NotifyWriteUtils.getInstance().restAll();
            NotifyWriteUtils.getInstance().readData("0000180A-0000-1000-8000-00805F9B34FB", "00002A27-0000-1000-8000-00805F9B34FB");
        } else if (uuid.equalsIgnoreCase(BleConstants.OTANotifyUuid)) {
            NotifyWriteUtils.getInstance().setOTA(true);
            NotifyWriteUtils.getInstance().restAll();
            OTANotifyWriteUtils.getInstance().setOTAReady();
        } else if (uuid.equalsIgnoreCase(BleConstants.OTANotifyUuid5610)) {
            NotifyWriteUtils.getInstance().setOTA(true);
            NotifyWriteUtils.getInstance().restAll();
        }
    }

    @Override
    public void onNotifyFail(String uuid) {

    }

    @Override
    public void onStartConnect() {
    }

    /**
     * The work is moved onto the UI thread because it may start an activity or show a dialog. Only
     * DEVICE_OPEN_PHOTO is handled. With the camera already granted it opens the camera screen
     * directly; otherwise it goes through requestCameraPermission().
     */
    @Override
    public void callDeviceContro(DeviceContro deviceContro) {
        runOnUiThread(() -> {
            if (deviceContro == DeviceContro.DEVICE_OPEN_PHOTO) {
                int readPermissions = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (readPermissions == PackageManager.PERMISSION_GRANTED) {
                    showActivity(BaseCameraTakePhotoActivity.class);
                } else {
                    requestCameraPermission();
                }
            }
        });
    }

    /**
     * Builds the permission set by API level. Up to Android 9 (P) it is camera plus write storage;
     * Android 10–11 camera plus read storage; Android 12 (S) and later camera only. If all are
     * granted, the camera screen opens, but only while the device is still connected.
     */
    public void requestCameraPermission() {
        List<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!PermissionsMG.isHasPermission(this, permissionList.toArray(new String[permissionList.size()]))) {
            // Any earlier prompt is dismissed and replaced, so only one permission dialog is on
            // screen at a time.
            if (takePhotoPermissionDialog != null) {
                takePhotoPermissionDialog.dismiss();
                takePhotoPermissionDialog = null;
            }
            takePhotoPermissionDialog = new MsgBottomDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.dialog_title_permission))
                    .setMsg(getString(R.string.take_photo_message))
                    .setDes(getResources().getString(R.string.dialog_des_permission))
                    .setOnCancelClickListener(getResources().getString(R.string.text_deny), msgBottomDialog -> {
                        // Refusing in the prompt sends switchPhoto(false) to a connected device,
                        // so the watch leaves camera mode instead of waiting for a camera that
                        // never opens.
                        msgBottomDialog.dismiss();
                        if (MBleManager.getInstance().isConnect()) {
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(false));
                        }
                    })
                    .setOnConfirmClickListener(getResources().getString(R.string.text_allow), msgBottomDialog -> {
                        // The system permission request starts only after the in-app explanation
                        // is accepted. Denial also writes switchPhoto(false) to a connected
                        // device. A grant, even a partial one (isAll false), opens the camera
                        // screen while connected.
                        msgBottomDialog.dismiss();
                        PermissionsMG.with(this)
                                .permission(permissionList)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        if (MBleManager.getInstance().isConnect()) {
                                            showActivity(BaseCameraTakePhotoActivity.class);
                                        }
                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        ToastTool.showNormalShort(MainActivity.this, getString(R.string.take_photo_message));
                                        LogUtils.e("权限拒绝-退出设备上的相机模式");
                                        if (MBleManager.getInstance().isConnect()) {
                                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(false));
                                        }
                                    }
                                });

                    })
                    .build();
            takePhotoPermissionDialog.show();
        } else {
            if (MBleManager.getInstance().isConnect()) {
                showActivity(BaseCameraTakePhotoActivity.class);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {

    }

    @Override
    public void onGetAllPermission() {

    }

    /**
     * Builds a non-cancelable prompt that offers the notification access settings. It is stored in
     * mNoticeDialog so onDestroy can dismiss it if it is still showing.
     */
    private synchronized void showOpenNotificationAccess() {
        mNoticeDialog = new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.hint_text).setMessage(getString(R.string.open_notification_access))
                .addAction(getString(R.string.cancenl), (dialog, index) -> dialog.dismiss()).addAction(getString(R.string.go_set), (dialog, index) ->
                {
                    PushAiderHelper.getAiderHelper().goToSettingNotificationAccess(MyApp.getApplication());
                    dialog.dismiss();
                }).create();
        mNoticeDialog.setCancelable(false);
        if (!mNoticeDialog.isShowing()) {
            mNoticeDialog.show();
        }

    }

    @Override
    public void callUserUpdate() {
    }

    public void requestPermission(RequestPermissionInfo requestPermissionInfo) {

    }

    /**
     * Copies the stored profile (nickname, sex, height, weight) and the stored head image path
     * into the sport module's user object. It does nothing when no user info is saved, and an
     * unset head path is passed on as the empty-string default.
     */
    @Override
    public void update() {
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        String userHeadImgPath = (String) SpUtils.getData("key_user_head_path", "");
        if (userInfoBean == null) return;
        com.brirolor.sportmodule.bean.UserInfoBean user = new com.brirolor.sportmodule.bean.UserInfoBean();
        user.setUserName(userInfoBean.getNickname());
        user.setHeadImgPath(userHeadImgPath);
        user.setGender(userInfoBean.getSex());
        user.setHeight(userInfoBean.getStature());
        user.setWeight(userInfoBean.getWeight());
        SportConfigure.getInstance().setUserInfo(user);
    }

    /**
     * Rebuilds findPhoneNotification for the current top activity. It returns without changes when
     * there is none, so the notification keeps its previous value.
     */
    private void initFindPhoneNotification() {
        if (MyApp.getApplication().getTopActivity() == null) {
            return;
        }
        //点击通知内容，进入的页面
        Intent foregroundIntent = new Intent(this, MyApp.getApplication().getTopActivity().getClass());
        // From API 23 (M) the flags include FLAG_IMMUTABLE, which Android 12 and later require on
        // every PendingIntent. FLAG_UPDATE_CURRENT lets each rebuild replace the target activity
        // in the existing pending intent.
        PendingIntent resultPendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(this, 0, foregroundIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPendingIntent = PendingIntent.getActivity(this, 0, foregroundIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Swiping the notification away sends "notification_cancelled" to
        // NotificationDeleteReceiver. FLAG_CANCEL_CURRENT replaces any pending broadcast left from
        // an earlier build.
        Intent deleteIntent = new Intent(this, NotificationDeleteReceiver.class);
        deleteIntent.setAction("notification_cancelled");
        PendingIntent deletePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deletePendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        } else {
            deletePendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        }

        Notification.Builder builder;
        // From Android 8 (O), a notification must name a channel; the id
        // "com.lanremex.mefit.notification" is used, and older versions use the constructor
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new Notification.Builder(this, "com.lanremex.mefit.notification");
        } else {
            builder = new Notification.Builder(this);
        }
        findPhoneNotification = builder.setContentIntent(resultPendingIntent)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.device_is_found_phone))
                .setSmallIcon(R.mipmap.notification_logo)
                .setDeleteIntent(deletePendingIntent)
                .build();

    }


    /**
     * Renews the session once more than half of its lifetime has passed. The check is now_s >
     * loginTime/1000 + expireTime/2 (integer division). Example: login at 1,000,000,000 ms with
     * expireTime 7200 renews after 1,003,600 s. With both defaults at 0, it always renews. On
     * success the time, auth code, expiry and uid are stored; errors are ignored.
     */
    private void login() {
        long loginTime = (long) SpUtils.getData("key_last_login_time", 0L);
        int expireTime = (int) SpUtils.getData("key_login_expire_time", 0);
        String userId = (String) SpUtils.getData("key_user_id", "");
        if ((System.currentTimeMillis() / 1000) > (loginTime / 1000) + expireTime / 2) {
            Map<String, String> queryMap = Constans.getPubQueryMap();
            queryMap.put("sign", SignUtils.getSign(queryMap, true));
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLoginRenew(queryMap), loginBean -> {
                SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
                SpUtils.saveData("key_login_authcode", loginBean.getAuthcode());
                SpUtils.saveData("key_login_expire_time", loginBean.getExpires_in());
                SpUtils.saveData("key_user_id", loginBean.getUid());
            }, e -> {

            });
        } else {
            // Within the first half of the lifetime, an expired login per Utils.isLoginExpire
            // opens the login screen without a back button. An empty stored user id, instead,
            // triggers the same renewal request as above.
            if (Utils.isLoginExpire()) {
                Intent intentSkin = new Intent(MainActivity.this, NewLoginActivity.class);
                intentSkin.putExtra("showBackBtn", false);

                startActivity(intentSkin);
            } else if (TextUtils.isEmpty(userId)) {
                Map<String, String> queryMap = Constans.getPubQueryMap();
                queryMap.put("sign", SignUtils.getSign(queryMap, true));
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLoginRenew(queryMap), loginBean -> {
                    SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
                    SpUtils.saveData("key_login_authcode", loginBean.getAuthcode());
                    SpUtils.saveData("key_login_expire_time", loginBean.getExpires_in());
                    SpUtils.saveData("key_user_id", loginBean.getUid());
                }, e -> {

                });
            }
        }
    }

    /**
     * Rebuilds the "my" page for the new skin. The fragment is replaced at its existing index so
     * page positions do not shift. POSITION_NONE together with the hashCode-based item id makes
     * the pager drop the old page and attach the new one. The status bar flags are updated and the
     * pager returns to page 0.
     */
    @Override
    public void onSkinChange() {
        // 替换当前位置上的MyFragment
        int myIndex = fragments.indexOf(myFragment);
        fragments.remove(myIndex);
        myFragment = new MyFragment();
        fragments.add(myIndex, myFragment);
        pagerAdapter.notifyDataSetChanged();
        setStatusBar();
        containerVp.setCurrentItem(0, false);
    }


    /**
     * Binds the pager, radio group, tab layout and the four radio buttons. Each button is routed
     * to click(), so a tap selects the pager index paired with that button.
     */
    private void initViewIds() {
        containerVp = findViewById(R.id.main_container_vp);
        navigatorRg = findViewById(R.id.main_bottom_navigator_rg);
        tabLayout = findViewById(R.id.tabLayout);
        mMainTabHealthRbtn = findViewById(R.id.main_tab_health_rbtn);
        mMainTabDataRbtn = findViewById(R.id.main_tab_data_rbtn);
        mMainTabSportRbtn = findViewById(R.id.main_tab_sport_rbtn);
        mMainTabMyRbtn = findViewById(R.id.main_tab_my_rbtn);
        mMainTabHealthRbtn.setOnClickListener(this::click);
        mMainTabDataRbtn.setOnClickListener(this::click);
        mMainTabSportRbtn.setOnClickListener(this::click);
        mMainTabMyRbtn.setOnClickListener(this::click);
    }

}

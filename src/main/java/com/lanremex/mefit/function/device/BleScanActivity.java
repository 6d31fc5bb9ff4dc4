/*
 * Runs the screen that finds nearby fitness-band devices over Bluetooth LE and connects to one
 * chosen from the list or read from a QR code. init builds the views and the connect dialog,
 * registers for connection callbacks and a bind-success broadcast, and starts a first scan after a
 * short delay. scanBle checks Bluetooth, permission and location before starting a scan that a
 * handler message stops after 15 seconds; found devices are filtered and de-duplicated into the
 * list adapter. Connection progress is shared through connectState, which the Lottie animation's
 * end callback reads to decide whether to close the dialog or the whole screen.
 */
package com.lanremex.mefit.function.device;

import android.Manifest;
import android.animation.Animator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.function.device.adapter.BleSearchResultAdapter;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ycpermission.runchinaup.core.RequestPermissionInfo;
import ycpermission.runchinaup.core.YCPermissionRequester;
import ycpermission.runchinaup.core.callback.PermissionCallback;

public class BleScanActivity extends BaseActivity implements PermissionCallback, BleStateListener {
    private TitleBar titleBar;

    private ListView resultList;
    private TextView resultTv;
    private RelativeLayout refreshRl;
    private View mBleSearchRefreshTv;
    private TextView researchTv;
    private ProgressBar searchProgress;
    private ImageView centerIv;
    private ImageView centerAnimIv;

    private BleSearchResultAdapter resultAdapter;
    private Animation scanAnim;

    /**
     * Request code used both for the system enable-Bluetooth prompt and for the Android 12
     * Bluetooth permission request, so results of either come back under this value.
     */
    private final int REQUEST_ENABLE_BT = 1001;
    private final int REQUEST_SCAN_QRCODE = 1002;

    private YCPermissionRequester ycPermissionRequester = null;

    /**
     * Addresses already shown in this scan; checked before adding so a device that advertises many
     * times appears once. Cleared together with mDeviceList and the adapter at each new scan.
     */
    private Set<String> bleSet = new HashSet<>();
    private List<BluetoothPeripheral> mDeviceList = new ArrayList<>();

    /**
     * Set to false once the user taps the refresh text, so later scans skip restarting the
     * rotating center animation.
     */
    private boolean isStartAnim = true;

    private final int CONNECTING = 1003;
    private final int CONNECT_SUCCESS = 1004;
    private final int CONNECT_FAIL = 1005;
    /**
     * Connection phase read by the animation end listener: success closes the dialog and finishes,
     * failure only closes the dialog. Any other value leaves the dialog open.
     */
    private int connectState = CONNECTING;

    /**
     * Non-cancelable progress dialog for a connection attempt; it is closed only by the animation
     * end listener, by connectRun on a confirmed connection, or in onDestroy.
     */
    private Dialog mTipDialog;
    private LottieAnimationView connectStateView;
    private TextView connectStateTv;

    /**
     * The theme has to be chosen here, before the layout is inflated, or the views would not pick
     * up the skin's style.
     */
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ble_scan;
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected void init() {
        // Dark status bar icons on the light skin
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // The light status bar flag exists only from API 23, so older versions keep the
            // default icons.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
        }

        initViewIds();

        titleBar.setTitle(R.string.scan_device_text, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        titleBar.setRightImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_home_scan : R.mipmap.icon_home_scan_light);
        titleBar.setRightBtnText(R.string.title_bar_scan);
        // The QR scan button needs Bluetooth on first; with it on, the camera permission flow
        // leads to the scanner through onGetAllPermission.
        titleBar.setRightCallback(v -> {
            if (!MBleManager.getInstance().isBluetoothEnabled()) {
                ToastTool.showNormalShort(this, getString(R.string.text_enable_ble));
                return;
            }

            requestCameraPermission();
        });

        // First scan is posted 800 ms after setup instead of run at once.
        mHandler.postDelayed(this::scanBle, 800);
        scanAnim = AnimationUtils.loadAnimation(this, R.anim.ble_scan_search);

        resultAdapter = new BleSearchResultAdapter(this);
        resultList.setAdapter(resultAdapter);
        // Tapping a result stops the scan so it does not run during the connection attempt, then
        // shows the dialog in its looping connecting state before calling connect.
        resultList.setOnItemClickListener((parent, view, position, id) -> {
            AppConfig.getInstance().setPerformUnbind(false);
            BluetoothPeripheral item = (BluetoothPeripheral) resultAdapter.getItem(position);
            MBleManager.getInstance().stopScan();

            connectState = CONNECTING;
            connectStateView.setAnimation("ble_connecting.json");
            connectStateView.setRepeatCount(LottieDrawable.INFINITE);
            connectStateView.playAnimation();
            connectStateTv.setText(R.string.connectting_text);
            mTipDialog.show();

            SpUtils.saveData("key_device_name", item.getName());
            LogUtils.e("BleScanActivity getName == " + item.getName() + " getAddress == " + item.getAddress());
            MBleManager.getInstance().connect(item);

            AppConfig.getInstance().setOtaUniqueCode("");
        });

        // The listener is added before disconnecting any current link, so this screen's
        // onDisConnected is registered when that disconnect is reported.
        MBleManager.getInstance().addConnectStateListener(this);
        MBleManager.getInstance().disconnect();

        centerIv.setOnClickListener(v -> scanBle());

        View connectDialogView = getLayoutInflater().inflate(R.layout.dialog_ble_connect, null);
        connectStateTv = connectDialogView.findViewById(R.id.ble_connect_state_tv);
        connectStateView = connectDialogView.findViewById(R.id.ble_connect_animation_view);
        // With an infinite repeat count the connecting animation does not reach its end; only the
        // single-play success and fail animations trigger the switch below.
        connectStateView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                switch (connectState) {
                    case CONNECT_SUCCESS:
                        mTipDialog.dismiss();
                        finish();
                        break;
                    case CONNECT_FAIL:
                        mTipDialog.dismiss();
                        break;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // connectStateView and connectStateTv come from this inflated layout, so the dialog is
        // built once here and reused for every attempt.
        mTipDialog = new Dialog(this);
        mTipDialog.setContentView(connectDialogView);
        mTipDialog.setCancelable(false);

        Window window = mTipDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is the screen width less 40 dp; on a 1080 px screen at density 3 that is
        // 1080 - 120 = 960 px.
        lp.width = QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this, 40);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // Success is reported by this broadcast rather than by onConnectSuccess; its receiver
        // plays the success animation, whose end finishes the activity.
        IntentFilter intentFilter = new IntentFilter("com.lanremex.mefit.bandle_success");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            registerReceiver(mBandleReceiver, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mBandleReceiver, intentFilter);
        }
    }

    /**
     * Starts a device scan once Bluetooth and location are available.
     */
    private void scanBle() {
        // With Bluetooth off on Android 12 or later, the enable prompt needs BLUETOOTH_CONNECT, so
        // an explanation dialog asks for it first and the user must trigger the scan again after
        // granting.
        if (!MBleManager.getInstance().isBluetoothEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                new MsgBottomDialog.Builder(this).setTitle(getString(R.string.dialog_title_permission))
                        .setMsg(getString(R.string.dialog_msg_permission_ble_android12))
                        .setDes(getString(R.string.dialog_des_permission))
                        .setOnCancelClickListener(getString(R.string.text_deny), null)
                        .setOnConfirmClickListener(getString(R.string.text_allow), dialog -> {
                            List<String> permissions = new ArrayList<>();
                            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);

                            String[] permissionArr = new String[permissions.size()];
                            // The result of this request arrives in onRequestPermissionsResult,
                            // which only forwards it to the permission helper; it does not call
                            // scanBle.
                            requestPermissions(permissions.toArray(permissionArr), REQUEST_ENABLE_BT);
                        }).build().show();
                return;
            }
            Intent enableBt = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBt, REQUEST_ENABLE_BT);

        } else {
            if (Utils.isLocationOn(this)) {
                // Returning here keeps a second tap from clearing the list mid-scan or queueing
                // another stop message.
                if (MBleManager.getInstance().isScanning()) {
                    return;
                }

                resultAdapter.clearData();
                if (isStartAnim) {
                    centerAnimIv.startAnimation(scanAnim);
                }
                mDeviceList.clear();
                bleSet.clear();

                // stop scanning after 15 s
                mHandler.sendEmptyMessageDelayed(1, 15000);
                MBleManager.getInstance().startScan(bleScanListener);
            } else {
                showOpenLocation();
            }
        }
    }

    /**
     * Shown when location services are off; the scan is not retried automatically after returning
     * from settings.
     */
    private void showOpenLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(BleScanActivity.this);
        builder.setInverseBackgroundForced(true);
        builder.setTitle(R.string.hint_text);
        builder.setMessage(R.string.open_location);
        builder.setNegativeButton(R.string.cancenl, null);
        builder.setPositiveButton(R.string.go_set, (dialogInterface, which) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
            dialogInterface.dismiss();
        });

        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                LogUtils.e("enableBt resultCode == " + resultCode);
                // Rescans only when Bluetooth is now on and the user did not cancel the system
                // prompt.
                if (MBleManager.getInstance().isBluetoothEnabled() && resultCode != RESULT_CANCELED) {
                    scanBle();
                }
                break;
            case REQUEST_SCAN_QRCODE:
                if (RESULT_OK == resultCode && data != null) {
                    String scanResult = data.getStringExtra("scanResult");
                    if (TextUtils.isEmpty(scanResult)) {
                        ToastTool.showNormalLong(this, getString(R.string.text_qrcode_cannot_recognize));
                        return;
                    }

                    // The MAC is either embedded after "LE" or passed as the "para" query value
                    String deviceMac = null;
                    // Both branches must yield a 17-character MAC such as AA:BB:CC:DD:EE:FF. For
                    // an "LE" code longer than 20 characters, indices 3 to 19 are taken, skipping
                    // the character at index 2; for a "?para=" code, everything after those 6
                    // characters is kept.
                    if (scanResult.startsWith("LE") && scanResult.length() > 20) {
                        deviceMac = scanResult.substring(3, 20);
                    } else if (scanResult.contains("?para=")) {
                        deviceMac = scanResult.substring(scanResult.indexOf("?para=") + 6);
                    }

                    LogUtils.e("deviceMac: " + deviceMac);
                    // The dialog is shown before validation and closed again at once when the MAC
                    // is missing or not 17 characters long.
                    mTipDialog.show();
                    if (TextUtils.isEmpty(deviceMac) || deviceMac.length() != 17) {
                        mTipDialog.dismiss();
                        ToastTool.showNormalLong(this, getString(R.string.text_wrong_qrcode));
                        return;
                    }

                    // onStartConnect is called directly to put the dialog into the connecting
                    // state, since no list item click did so on this path.
                    onStartConnect();
                    MBleManager.getInstance().connect(deviceMac);
                }
                break;
        }
    }

    /**
     * Scan callbacks drive the progress views: the spinner replaces the refresh text while
     * scanning, and stopping clears the center animation and restores the refresh text.
     */
    private final BleScanListener bleScanListener = new BleScanListener() {
        @Override
        public void onScanStart() {
            searchProgress.setVisibility(View.VISIBLE);
            researchTv.setVisibility(View.GONE);
        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral device, ScanResult result) {
            String name = device.getName();
            String macAddr = device.getAddress();
            // Nameless devices are dropped before the filter; this also keeps the name prefix
            // checks below from running on a null name.
            if (TextUtils.isEmpty(name)) {
                return;
            }

            // Accept devices whose advertising data carries a known marker after the MAC, or whose name has a known prefix
            if ((Utils.toHexString(result.getScanRecord().getBytes()).contains(macAddr + ":12:34") || Utils.toHexString(result.getScanRecord().getBytes()).contains(macAddr + ":56:10") || name.startsWith("B0") || name.startsWith("H2")
                    || name.startsWith("HY")) && !bleSet.contains(macAddr)) {

                bleSet.add(macAddr);
                mDeviceList.add(device);
                resultAdapter.addDevice(device);
            }
        }

        @Override
        public void onScanStop() {
            centerAnimIv.clearAnimation();
            searchProgress.setVisibility(View.GONE);
            researchTv.setVisibility(View.VISIBLE);
        }

        @Override
        public void onScanFail() {

        }
    };

    /**
     * Stopping the scan and removing the pending stop message here means returning to the screen
     * needs a new scan from the center icon or the refresh text.
     */
    @Override
    protected void onPause() {
        super.onPause();
        centerAnimIv.clearAnimation();
        MBleManager.getInstance().stopScan();
        mHandler.removeMessages(1);
    }

    /**
     * Bound to the main looper so the delayed stop and the connectRun check run on the UI thread;
     * message 1 is the 15-second scan timeout.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (MBleManager.getInstance().isScanning()) {
                    MBleManager.getInstance().stopScan();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (MBleManager.getInstance().isScanning()) {
            MBleManager.getInstance().stopScan();
        }
        // Reconnect is enabled on the way out, whatever the outcome of connections made on this
        // screen.
        MBleManager.getInstance().setReconnect(true);
        super.onDestroy();
        unregisterReceiver(mBandleReceiver);
        MBleManager.getInstance().removeConnectStateListener(this);

        // Clears the scan timeout and any pending connectRun, so neither runs against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        mTipDialog.dismiss();
    }

    /**
     * Only the refresh text is routed here; it rescans without the center animation and ignores
     * taps while a scan is running.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.ble_search_refresh_tv) {
            if (!MBleManager.getInstance().isScanning()) {
                isStartAnim = false;
                scanBle();
            }
        }
    }

    private void requestCameraPermission() {
        RequestPermissionInfo requestPermissionInfo = new RequestPermissionInfo();
        requestPermissionInfo.setPermissionArr(new String[]{Manifest.permission.CAMERA});
        requestPermissionInfo.setPermissionTitle(getResources().getString(R.string.permission_agin_title));
        requestPermissionInfo.setPermissionMessage(getString(R.string.take_photo_message));
        requestPermissionInfo.setPermissionCancelText(getString(android.R.string.cancel));
        requestPermissionInfo.setPermissionSureText(getString(android.R.string.ok));
        requestPermissionInfo.setAgainPermissionMessage(getString(R.string.take_photo_message));
        requestPermissionInfo.setAgainPermissionSureText(getString(android.R.string.ok));
        requestPermissionInfo.setAgainPermissionCancelText(getString(android.R.string.cancel));
        requestPermission(requestPermissionInfo);
    }

    private void requestPermission(RequestPermissionInfo info) {
        if (info == null) {
            LogUtils.e("\u6743\u9650\u5217\u8868\u4e3a\u7a7a\uff0c\u4e0d\u8bf7\u6c42");
            return;
        }
        // The helper is created once with the first info passed; later calls reuse it and its
        // original permission list.
        if (ycPermissionRequester == null) {
            ycPermissionRequester = new YCPermissionRequester(info);
        }

        ycPermissionRequester.requestPermission(BleScanActivity.this, BleScanActivity.this);
    }

    @Override
    public void onGetAllPermission() {
        // All camera permissions granted, so the QR scanner opens; its text comes back in
        // onActivityResult under REQUEST_SCAN_QRCODE.
        showActivityForResult(ScanCodeActivity.class, REQUEST_SCAN_QRCODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedList) {
        // The helper is non-null here because this callback comes only from a request it made; the
        // never-ask-again check runs only when a repeat message was configured.
        RequestPermissionInfo requestPermissionInfo = ycPermissionRequester.getPermissionInfo();
        if (requestPermissionInfo != null && !TextUtils.isEmpty(requestPermissionInfo.getAgainPermissionMessage())) {
            ycPermissionRequester.checkDeniedPermissionsNeverAskAgain(BleScanActivity.this, deniedList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (ycPermissionRequester != null) {
            ycPermissionRequester.onRequestPermissionsResult(BleScanActivity.this, requestCode, permissions, grantResults, BleScanActivity.this);
        }
    }

    @Override
    public void onNotifySuccess(String reason) {

    }

    @Override
    public void onNotifyFail(String reason) {

    }

    /**
     * Resets the phase to CONNECTING and restarts the looping animation, so a leftover success or
     * fail state cannot end the dialog early.
     */
    @Override
    public void onStartConnect() {
        connectState = CONNECTING;
        connectStateView.setAnimation("ble_connecting.json");
        connectStateView.setRepeatCount(LottieDrawable.INFINITE);
        connectStateView.playAnimation();
        connectStateTv.setText(R.string.connectting_text);
    }

    @Override
    public void onConnectSuccess() {
        // Verification is deferred by 25 seconds; a failure or disconnect before then cancels it
        // through connectFail.
        mHandler.postDelayed(connectRun, 25000);
    }

    // After connecting, verify the OTA characteristic can be read; otherwise drop the connection
    private final Runnable connectRun = () -> {
        if (MBleManager.getInstance().isConnect()) {
            boolean hasOTAFlag = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
            LogUtils.d("onConnectSuccess: " + hasOTAFlag);
            if (!hasOTAFlag) {
                MBleManager.getInstance().disconnect();
            } else {
                mTipDialog.dismiss();
            }
        } else {
            connectFail();
        }
    };

    @Override
    public void onConnectFail(String reason) {
        connectFail();
    }

    @Override
    public void onDisConnected(String reason) {
        connectFail();
    }

    /**
     * Removes any pending verification first, then updates the dialog on the UI thread, as the
     * failure may be reported from another thread. The single-play fail animation's end closes the
     * dialog.
     */
    private void connectFail() {
        mHandler.removeCallbacks(connectRun);
        runOnUiThread(() -> {
            connectState = CONNECT_FAIL;
            connectStateView.setAnimation("ble_connect_fail.json");
            connectStateView.setRepeatCount(0);
            connectStateView.playAnimation();
            connectStateTv.setText(R.string.connect_fail_text);
        });
    }

    private final BroadcastReceiver mBandleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sets CONNECT_SUCCESS before playing the one-shot animation, so its end listener
            // closes the dialog and finishes the activity.
            connectState = CONNECT_SUCCESS;
            connectStateView.setAnimation("ble_connect_success.json");
            connectStateView.setRepeatCount(0);
            connectStateView.playAnimation();
            connectStateTv.setText(R.string.text_device_connect);
        }
    };

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        resultList = findViewById(R.id.ble_search_result_list);
        resultTv = findViewById(R.id.ble_search_result_tv);
        refreshRl = findViewById(R.id.ble_search_refresh_rl);
        researchTv = findViewById(R.id.ble_search_refresh_tv);
        searchProgress = findViewById(R.id.ble_search_progress);
        centerIv = findViewById(R.id.ble_search_center_iv);
        centerAnimIv = findViewById(R.id.ble_search_center_anim_iv);
        // researchTv and mBleSearchRefreshTv are found by the same id, so the refresh click and
        // the scan progress toggling act on one view.
        mBleSearchRefreshTv = findViewById(R.id.ble_search_refresh_tv);
        mBleSearchRefreshTv.setOnClickListener(this::onClick);

    }

}

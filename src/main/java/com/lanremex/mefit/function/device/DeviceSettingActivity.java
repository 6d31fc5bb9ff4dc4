/*
 * Settings screen for a paired wearable. It reads current values from static fields in
 * BleDataUtils and from SpUtils preferences, shows them, and sends each change to the device as a
 * command through NotifyWriteUtils. Changes are applied to the screen first. When the device
 * answers in callSettingSuccess, a success stores the value and a failure reverts it or shows a
 * toast. Chooser dialogs post the picked position to the main-thread handler, which looks it up in
 * itemMoreSettingDatas, the list filled just before that dialog opened. The activity registers as
 * a BleDataUtils callback and an MBleManager state listener in init and unregisters both in
 * onDestroy.
 */
package com.lanremex.mefit.function.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.bean.SportBluDataBean;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.ota.Cus5610CommandUtils;
import com.lanremex.mefit.ble.ota.Cus5610OTANotifyWriteUtils;
import com.lanremex.mefit.ble.utils.DeviceLanguageUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.camera.activity.BaseCameraTakePhotoActivity;
import com.lanremex.mefit.function.camera.cfg.CameraSateHelper;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.ys.module.dialog.ConfigDialogUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import ycpermission.runchinaup.core.YCPermissionRequester;

/**
 * Implements BleInfoCallback to receive device replies to setting commands, CameraCallback to
 * receive photo results and BleStateListener to receive connection changes, so one instance must
 * be registered with each source to get those events.
 */
public class DeviceSettingActivity extends BaseActivity implements BleInfoCallback, CameraSateHelper.CameraCallback, BleStateListener {

    /**
     * These are Message.what codes. Each SELECT code is passed to ChooserUtils.showSingleDialog,
     * and the chosen position comes back to the handler under that same code. The values must stay
     * distinct because the handler switches on them.
     */
    private static final int FIND_BRACELET_TIMEOUT = 1007;
    private static final int SELECT_LANGUAGE_CODE = 1004;
    private static final int SELECT_WEAR_WAY_CODE = 1005;
    private static final int SELECT_UNIT_CODE = 1006;
    private static final int SELECT_TEMPERATURE_UNIT = 1008;
    private TitleBar tb_title;
    private TextView tv_device_name, tv_setting_language2, tv_setting_wearing_way2;
    private TextView temperatureUnitTv;
    private CheckBox cb_vibration;
    private TextView unbindDeviceSkinTv;
    private ImageView mBandImg;
    private RelativeLayout hrAutoRl, drinkWaterRl, vibrationSwitchRl, hourUnitRl, unitRl, temperatureTestRl, temperatureUnitRl, fragment_my_ota_rl;
    private CheckBox hourUnitCb, powerSavingCb;
    private TextView unitTv;

    /**
     * Static, so the 30-second limit on asking the device for its settings carries over when the
     * activity is closed and opened again.
     */
    private static long LAST_READ_SETTING_TIME = 0L;
    private YCPermissionRequester ycPermissionRequester = null;

    /**
     * Set only by the system-time row, so the success toast appears only after a user-started time
     * sync and not after other SYS_TIME acknowledgements.
     */
    private boolean needSetTimeShow = false;
    /**
     * Shared backing list for every chooser dialog. It is cleared and refilled just before each
     * dialog, and the handler reads the returned position against it. Its contents must not change
     * between showing a dialog and handling its result.
     */
    private List<String> itemMoreSettingDatas = new ArrayList<>();

    /**
     * isLeft, languageCode, isMetric and temperatureUnit hold the value most recently sent to the
     * device. They are copied into BleDataUtils or preferences only after callSettingSuccess
     * reports success.
     */
    private boolean isLeft = true;
    private int languageCode = 0;
    private List<String> languageList;
    private boolean isMetric = true;
    /**
     * Reset to false on the timeout message, on the find-bracelet acknowledgement and on every
     * connection-state redraw.
     */
    private boolean isFindBracelet = false;
    private int temperatureUnit = 0;
    /**
     * True while initShow or a failure revert sets checkboxes. The checkbox listeners check it so
     * that refreshing the screen does not send commands back to the device.
     */
    private boolean isUpdatingShow = false;
    /**
     * These View fields are used only to attach the shared click handler in initViewIds.
     */
    private View mRlMessageRemind;
    private View mRlAlarmRemind;
    private View mRlDrinkWater;
    private View mRlSedentaryRemind;
    private View mRlRemoteControl;
    private View mTvUnbandleDevice;
    private View mRlSleepMonitoringSwitch;
    private View mRlHeartRateSwitch;
    private View mRlDisturbMode;
    private View mRlSettingRestoreFactory;
    private View mRlSettingEquipmentUpdate;
    private View mRlSettingLanguage;
    private View mRlSettingWearingWay;
    private View mRlSettingSystemTime;
    private View mRlSettingUnit;
    private View mDeviceSettingTemperatureTestRl;
    private View mRlSettingTemperatureUnit;
    private View mFragmentMyOtaRl;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // setTheme affects only views inflated after it, so the skin-specific theme is chosen here
        // and not in init.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.DeviceSettingActivityLightTheme);
        } else {
            setTheme(R.style.DeviceSettingActivityTheme);
        }
    }

    @Override
    protected void init() {
        // With the light skin on API 23 and later, the layout extends under the status bar and the
        // status-bar icons are drawn dark so they stay visible on a light background.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View view = getWindow().getDecorView();
            view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Views must be bound before the title bar, initShow and initClick use them.
        initViewIds();
        tb_title.setTitle(R.string.text_bracelet_setting, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.skin_title_color_light : R.color.skin_title_color_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(R.color.textColor);

        // Asks the device for its settings at most once every 30 s and never while a data sync is
        // running. For example, with the last request at 100000 ms, opening the screen at 120000
        // ms skips the request and opening it at 131000 ms sends one.
        if (isConnectForNull() && System.currentTimeMillis() - LAST_READ_SETTING_TIME > 30 * 1000
                && NotifyWriteUtils.getInstance().getDataStatus() != DataType.SYNCHRONOUS) {
            // The timestamp is recorded before the write, so the attempt counts toward the 30 s
            // window even if the write does not reach the device.
            LAST_READ_SETTING_TIME = System.currentTimeMillis();
            NotifyWriteUtils.getInstance().write(GeneralUtils.requsetSettingInfo());
        }

        // A position in R.array.language_arr is used as a device language code: initLanguage reads
        // entries with languageList.get(languageCode) and the handler maps text back with indexOf.
        // The array order must therefore match the code numbering.
        languageList = Arrays.asList(getResources().getStringArray(R.array.language_arr));
        // Must run after languageList is loaded, because initLanguage indexes into it.
        initShow();

        if (isConnectForNull()) {
            // Falls back to the saved "key_device_name" when the manager reports an empty name,
            // then displays the name followed by the address in parentheses.
            String name = TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? (String) SpUtils.getData("key_device_name", "") : MBleManager.getInstance().getDeviceName();
            tv_device_name.setText(String.format("%s(%s)", name, MBleManager.getInstance().getDeviceAddress()));
        }
        initClick();
        // Both registrations are paired with removals in onDestroy. requestOTAInfo sends a request
        // only when no OTA unique code is cached yet.
        BleDataUtils.addCallBack(this);
        MBleManager.getInstance().addConnectStateListener(this);
        requestOTAInfo();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_setting;
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed runnable from onNotifySuccess and any chooser result still queued, so
        // neither touches views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
    }

    private void initShow() {
        // Guards the checkbox listeners while values are pushed into the UI. It is cleared at the
        // end, but setConnectShow posts its own work through runOnUiThread and does not depend on
        // this flag.
        isUpdatingShow = true;
        cb_vibration.setChecked(BleDataUtils.isVibration);
        isLeft = BleDataUtils.isLeft;
        languageCode = BleDataUtils.languageCode;
        // The unit preference stores 1 for metric and 2 for imperial, as callSettingSuccess saves
        // it. A missing value defaults to 1, which means metric.
        isMetric = (int) SpUtils.getData("key_device_unit", 1) == 1;
        powerSavingCb.setChecked((Boolean) SpUtils.getData("key_power_saving", false));

        hrAutoRl.setVisibility(BleDataUtils.isShowHeartRate ? View.VISIBLE : View.GONE);
        hourUnitRl.setVisibility(BleDataUtils.isShowHourUnitSwitch ? View.VISIBLE : View.GONE);
        // The unit and temperature-unit rows are hidden whatever the device flags say.
        // onNotifySuccess hides them again.
        unitRl.setVisibility(View.GONE);
        temperatureTestRl.setVisibility(BleDataUtils.isShowTemperature ? View.VISIBLE : View.GONE);
        temperatureUnitRl.setVisibility(View.GONE);
        drinkWaterRl.setVisibility(BleDataUtils.isDrinkWater ? View.VISIBLE : View.GONE);
        // The OTA row is shown if either the device reports OTA support or the app is configured
        // as the 5610/DFU type.
        fragment_my_ota_rl.setVisibility(BleDataUtils.isOTA || AppConfig.getInstance().isIs5610TypeAndDFU() ? View.VISIBLE : View.GONE);
        // The flag is inverted here: the vibration row is hidden when supportVibrateDis is true.
        vibrationSwitchRl.setVisibility(BleDataUtils.supportVibrateDis ? View.GONE : View.VISIBLE);

        hourUnitCb.setChecked(BleDataUtils.isHour24);
        unitTv.setText(getString(isMetric ? R.string.setting_unit_metric : R.string.setting_unit_imperial_units));
        // A temperature unit of 0 shows Celsius and any other value shows Fahrenheit.
        temperatureUnitTv.setText(getString(BleDataUtils.temperatureUnit == 0 ? R.string.text_celsius : R.string.text_fahrenheit));

        initWearing();
        initLanguage();
        setConnectShow();
        isUpdatingShow = false;
    }

    private void initWearing() {
        tv_setting_wearing_way2.setText(isLeft ? R.string.set_basic_left_hand : R.string.set_basic_right_hand);
    }

    private void initLanguage() {
        // Auto-language defaults to true. When it is on and the phone's language maps to a
        // supported device code, the label reads "follow system". Otherwise it shows the entry at
        // languageCode.
        boolean isLanguageAuto = (Boolean) SpUtils.getData("key_language_auto", true);
        if (isLanguageAuto) {
            int systemLanguageCode = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
            boolean supportSystemLanguage = DeviceLanguageUtils.isSupportLanguage(systemLanguageCode);
            if (supportSystemLanguage) {
                tv_setting_language2.setText(getString(R.string.text_follow_system));
            } else {
                tv_setting_language2.setText(languageList.get(languageCode));
            }
        } else {
            tv_setting_language2.setText(languageList.get(languageCode));
        }
    }

    private void initClick() {
        // If there is no connection, the checkbox is flipped back. CompoundButton does not
        // re-broadcast a setChecked made from inside its own listener, so the revert does not
        // loop.
        cb_vibration.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingShow) return;
            if (isConnect()) {
                // The command is built from the checkbox's new state. BleDataUtils.isVibration
                // changes only when the device confirms.
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingDeviceBasis(cb_vibration.isChecked()));
            } else {
                cb_vibration.setChecked(!cb_vibration.isChecked());
            }
        });
        // Power saving is a local setting only: it is saved and applied to the application, and no
        // device command is sent. It has no isUpdatingShow guard, so initShow re-saves the value
        // it just loaded.
        powerSavingCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.saveData("key_power_saving", isChecked);
            MyApp.getApplication().setPowerSavingOn(isChecked);
        });

        // Requires both connection and sync. Otherwise the box reverts at once. A rejection
        // reported later is reverted in callSettingSuccess.
        hourUnitCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isUpdatingShow) return;
            if (isConnect() && isSync()) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingHourUnit(isChecked));
            } else {
                hourUnitCb.setChecked(!isChecked);
            }
        });
    }

    /**
     * Shared click dispatcher for every settings row. Most rows act only when isConnect() and
     * isSync() both hold and otherwise ignore the tap without feedback.
     */
    private void click(View v) {
        switch (v.getId()) {
            case R.id.rl_remote_control:
                if (isConnect() && isSync()) {
                    requestCameraPermission();
                }
                break;
            case R.id.tv_unbandle_device:
                // Unbinding is blocked only while connected but not synced. With no connection it
                // goes ahead, so a device that is out of range can still be removed.
                if (MBleManager.getInstance().isConnect() && !isSync()) {
                    return;
                }
                new ConfigDialogUtils(this).builder()
                        .setTitle(R.string.hint_text)
                        .setContent(R.string.unbind_device_text)
                        .setRightBack(new ConfigDialogUtils.RightCallBack() {
                            @Override
                            public void rightBtn(int showNumber) {
                                // On confirmation: if connected, the unbind command is sent to the
                                // device. Otherwise the app disconnects locally, clears watch-face
                                // support and broadcasts the unbind action itself. After that,
                                // bonds are removed, stored device data is cleared and a new user
                                // code is generated.
                                BleDataUtils.supportPaymentCode = false;
                                String btMac = (String) SpUtils.getData("key_bt_mac", "");
                                LogUtils.d("btMac: " + btMac);
                                if (MBleManager.getInstance().isConnect()) {
                                    NotifyWriteUtils.getInstance().write(GeneralUtils.unbandleDevice());
                                } else {
                                    MBleManager.getInstance().disconnect();
                                    BleDataUtils.isSupportWatchFacePush = false;
                                    Intent intent = new Intent("com.lanremex.mefit.unbandle_device");
                                    MyApp.getApplication().sendBroadcast(intent);
                                }

                                if (!TextUtils.isEmpty(btMac)) {
                                    try {
                                        // removeBond is not public Bluetooth API, so it is called
                                        // through reflection. Any exception, such as an invalid
                                        // MAC from getRemoteDevice or a missing method, is caught
                                        // so the rest of the unbind still runs.
                                        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(btMac);
                                        Method m = BluetoothDevice.class.getMethod("removeBond");
                                        m.invoke(remoteDevice);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Removes the bond for the MAC in the stored DeviceBean as well,
                                // which may differ from "key_bt_mac". This must be read before
                                // clearAll wipes the stored device.
                                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(DeviceSettingActivity.this);
                                if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getmMac())) {
                                    try {
                                        BluetoothDevice remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceBean.getmMac());
                                        Method m = BluetoothDevice.class.getMethod("removeBond");
                                        m.invoke(remoteDevice);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Clears the stored device and resets the last update-check time
                                // to 0, so the next check is not held back by an earlier
                                // timestamp.
                                SharePreferenceDevice.clearAll(DeviceSettingActivity.this);
                                SpUtils.saveData("KEY_LAST_REQUEST_GET_UPDATE", 0L);
                                // Generates a new 8-character user code: a random UUID's 36
                                // characters lose their 4 dashes, leaving 32 hex characters, and
                                // the first 8 are kept.
                                SpUtils.saveData("userid_code", UUID.randomUUID().toString().replace("-", "").substring(0, 8));
                                ToastTool.showNormalLong(DeviceSettingActivity.this, getString(R.string.text_unbind_bluetooth_3));
                                unbindDeviceSkinTv.setVisibility(View.GONE);
                                // Marks that an unbind took place, through AppConfig, for code
                                // elsewhere that reads the flag.
                                AppConfig.getInstance().setPerformUnbind(true);
                            }
                        })
                        .show();
                break;
            case R.id.rl_setting_language:
                if (isConnect() && isSync()) {
                    // Builds the language list: "follow system" first, only when the phone
                    // language is supported, then the device's languages. Because the first entry
                    // is optional, positions shift by one, and the handler works out the code from
                    // the text rather than the position.
                    itemMoreSettingDatas.clear();

                    int systemLanguageCode2 = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
                    boolean supportSystemLanguage2 = DeviceLanguageUtils.isSupportLanguage(systemLanguageCode2);
                    if (supportSystemLanguage2) {
                        itemMoreSettingDatas.add(getString(R.string.text_follow_system));
                    }

                    itemMoreSettingDatas.addAll(AppConfig.getInstance().getDeviceLanguageList());
                    // The label's current text is passed as the preselected item, so it must match
                    // one list entry exactly to be highlighted.
                    ChooserUtils.showSingleDialog(this, getString(R.string.set_format_language), SELECT_LANGUAGE_CODE, handler, tv_setting_language2.getText().toString(), itemMoreSettingDatas);
                }
                break;
            case R.id.rl_setting_wearing_way:
                if (isConnect() && isSync()) {
                    itemMoreSettingDatas.clear();
                    itemMoreSettingDatas.add(getString(R.string.set_basic_left_hand));
                    itemMoreSettingDatas.add(getString(R.string.set_basic_right_hand));
                    // The left-hand entry sits at index 0 and the right-hand entry at index 1.
                    // isLeft picks which one is preselected.
                    ChooserUtils.showSingleDialog(this, getString(R.string.set_basic_wearing_way), SELECT_WEAR_WAY_CODE, handler, isLeft ? itemMoreSettingDatas.get(0) : itemMoreSettingDatas.get(1), itemMoreSettingDatas);
                }
                break;
            case R.id.rl_setting_system_time:
                if (isConnect() && isSync()) {
                    // Set before the write, so the SYS_TIME reply that follows shows the success
                    // toast.
                    needSetTimeShow = true;
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingSysTime());
                }
                break;

            case R.id.rl_setting_unit:// 设置单位
                if (isConnect() && isSync()) {
                    itemMoreSettingDatas.clear();
                    itemMoreSettingDatas.add(getString(R.string.setting_unit_metric));
                    itemMoreSettingDatas.add(getString(R.string.setting_unit_imperial_units));
                    ChooserUtils.showSingleDialog(this, getString(R.string.setting_unit), SELECT_UNIT_CODE, handler, isMetric ? itemMoreSettingDatas.get(0) : itemMoreSettingDatas.get(1), itemMoreSettingDatas);
                }
                break;
            case R.id.rl_setting_temperature_unit:
                if (isConnect() && isSync()) {
                    itemMoreSettingDatas.clear();
                    itemMoreSettingDatas.add(getString(R.string.text_celsius));
                    itemMoreSettingDatas.add(getString(R.string.text_fahrenheit));
                    // Celsius is added first and Fahrenheit second, so the returned position can
                    // be used directly as temperatureUnit: 0 is Celsius and 1 is Fahrenheit.
                    ChooserUtils.showSingleDialog(this, getString(R.string.setting_unit), SELECT_TEMPERATURE_UNIT, handler, BleDataUtils.temperatureUnit == 0 ? itemMoreSettingDatas.get(0) : itemMoreSettingDatas.get(1), itemMoreSettingDatas);
                }
                break;
            case R.id.device_setting_temperature_test_rl:
                if (isConnect() && isSync()) {
                    showActivity(TemperatureTestActivity.class);
                }
                break;
            case R.id.fragment_my_ota_rl: {
                // For 5610/DFU devices, the OTA screen opens on connection alone, without waiting
                // for sync.
                if (isConnect() && AppConfig.getInstance().isIs5610TypeAndDFU()) {
                    showActivity(DeviceOtaActivity.class);
                    return;
                }

                if (isConnect() && isSync()) {
                    // If an OTA unique code is already cached, the update screen opens at once.
                    if (!TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode())) {
                        showActivity(DeviceOtaActivity.class);
                        return;
                    }

                    // With no code yet, the app tries to use the 5610 OTA notify characteristic
                    // and, if that works, writes a command frame with an empty payload on it. If
                    // not, it requests OTA info on the general channel. Either way the user is
                    // told to wait and must tap again once the code arrives.
                    boolean isSuccess = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
                    LogUtils.d("DeviceSettingActivity-click(): " + isSuccess);
                    if (isSuccess) {
                        byte[] send = Cus5610CommandUtils.generalSendBytes((byte) 0x01, 1, 0, 0, new byte[0]);
                        Cus5610OTANotifyWriteUtils.getInstance().write(send);
                    } else {
                        requestOTAInfo();
                    }

                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.wait_sync_finish_text);
                }
                break;
            }
            case R.id.rl_alarm_remind:
                if (isConnect() && isSync()) {
                    showActivity(AlarmClockRemindActivity.class);
                }
                break;
            case R.id.rl_message_remind:
                if (isConnect() && isSync()) {
                    showActivity(MessageRemindSetingActivity.class);
                }
                break;
            case R.id.rl_sedentary_remind:
                if (isConnect() && isSync()) {
                    showActivity(SedentaryRemindSettingActivity.class);
                }
                break;

            case R.id.rl_disturb_mode://免打扰模式
                if (isConnect() && isSync()) {
                    // The same activity serves do-not-disturb and sleep monitoring, and the int
                    // argument chooses between them: 3 here and 2 for sleep.
                    showActivity(PowerLowerActivity.class, 3);
                }
                break;
            case R.id.rl_sleep_monitoring_switch://睡眠开关
                // This logs the sleep-monitoring bean before the connection check, so it runs on
                // every tap.
                LogUtils.e("睡眠开关" + BleDataUtils.sleepNonitringBean.toString());
                if (isConnect() && isSync()) {
                    showActivity(PowerLowerActivity.class, 2);
                }

                break;

            case R.id.rl_heart_rate_switch: //  心率检测
                if (isConnect() && isSync()) {
                    showActivity(HeartRateTestActivity.class);
                }
                break;
            case R.id.rl_drink_water: //  喝水提醒
                if (isConnect() && isSync()) {
                    showActivity(DrinkWaterSettingActivity.class);
                }
                break;
            case R.id.rl_setting_restore_factory:
                if (isConnect() && isSync()) {
                    new ConfigDialogUtils(this).builder()
                            .setTitle(R.string.hint_text)
                            .setContent(R.string.restore_factory_text)
                            .setRightBack(new ConfigDialogUtils.RightCallBack() {
                                @Override
                                public void rightBtn(int showNumber) {
                                    // The connection is checked again on confirmation, because the
                                    // link can drop while the dialog is open.
                                    if (isConnect()) {
                                        NotifyWriteUtils.getInstance().write(GeneralUtils.restoreFactory());
                                    }
                                }
                            })
                            .show();
                }

                break;
        }
    }

    private void requestOTAInfo() {
        // Uses MBleManager's own isConnect and sends a request only while no OTA unique code is
        // cached, so repeated calls do nothing once the code is known.
        if (MBleManager.getInstance().isConnect() && TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode())) {
            NotifyWriteUtils.getInstance().write(GeneralUtils.requestOTAInfo());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume because the stored bind state can change while another screen is
        // in front. The label shows only for a bound device.
        DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(this);
        if (deviceBean != null && deviceBean.isBandle()) {
            unbindDeviceSkinTv.setVisibility(View.VISIBLE);
        } else {
            unbindDeviceSkinTv.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main looper, so chooser results and delayed work can touch views directly. For
     * each SELECT code, msg.obj is the Integer position chosen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FIND_BRACELET_TIMEOUT:
                    isFindBracelet = false;
                    break;
                case SELECT_LANGUAGE_CODE:
                    int languagePosition = (int) msg.obj;

                    // The try block keeps a bad position or missing entry from crashing the
                    // screen. The label text and saved flag may already be updated when such an
                    // exception happens.
                    try {
                        String temp = itemMoreSettingDatas.get(languagePosition);
                        tv_setting_language2.setText(temp);

                        // Choosing "follow system" turns auto-language on and takes the code from
                        // the phone's language. Any other entry turns it off and uses that entry's
                        // index in language_arr.
                        if (temp.equals(getString(R.string.text_follow_system))) {
                            SpUtils.saveData("key_language_auto", true);
                            languageCode = DeviceLanguageUtils.getLanguageCode(PhoneDeviceUtil.getSystemLanguage());
                        } else {
                            SpUtils.saveData("key_language_auto", false);
                            languageCode = languageList.indexOf(temp);
                        }

                        if (isConnect()) {
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setLanguage(languageCode));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case SELECT_WEAR_WAY_CODE:
                    int wearPosition = (int) msg.obj;
                    tv_setting_wearing_way2.setText(itemMoreSettingDatas.get(wearPosition));
                    // Left or right is worked out by comparing the chosen text with the left-hand
                    // string, not from the index.
                    isLeft = itemMoreSettingDatas.get(wearPosition).equals(getString(R.string.set_basic_left_hand));
                    if (isConnect()) {
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setWearingWay(isLeft));
                    }
                    break;
                case SELECT_UNIT_CODE: // 选择单位
                    int unitPosition = (int) msg.obj;
                    unitTv.setText(itemMoreSettingDatas.get(unitPosition));
                    // Metric is chosen when the text matches the metric string. Only a confirmed
                    // success saves it as 1 or 2.
                    isMetric = itemMoreSettingDatas.get(unitPosition).equals(getString(R.string.setting_unit_metric));
                    if (isConnect()) {
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit(isMetric));
                    }
                    break;
                case SELECT_TEMPERATURE_UNIT: // 选择单位
                    // The position itself becomes the unit value, which depends on the list order
                    // set in click.
                    temperatureUnit = (int) msg.obj;
                    temperatureUnitTv.setText(itemMoreSettingDatas.get(temperatureUnit));
                    if (isConnect()) {
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingTemperatureUnit(temperatureUnit));
                    }
                    break;
            }
        }
    };

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
        // Device replies may arrive on a Bluetooth thread, so all UI work and state updates are
        // posted to the main thread.
        runOnUiThread(() -> {
            LogUtils.e("callSettingSuccess " + " success == " + success);
            if (success == SettingSuccess.SUCCESS_KEY_SETTING_DEVICE_BASIS) {//常规设置成功
                if (isSuccess) {
                    // On success, the encoded command is stored as a hex string under its
                    // preference key and the confirmed value is copied into BleDataUtils. On
                    // failure the checkbox stays as the user left it.
                    SpUtils.saveData("setting_device_basis", HexUtil.encodeHexStr(SettingIssuedUtils.settingDeviceBasis(cb_vibration.isChecked())));
                    BleDataUtils.isVibration = cb_vibration.isChecked();
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                } else {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_WEARING_WAY) {//佩戴方式设置成功
                if (isSuccess) {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                    SpUtils.saveData("wearing_way", HexUtil.encodeHexStr(SettingIssuedUtils.setWearingWay(isLeft)));
                    BleDataUtils.isLeft = isLeft;

                } else {
                    // A rejected change is undone by flipping isLeft. For example, if the user
                    // switched from right (false) to left (true) and the device refuses, isLeft
                    // returns to false and the label is redrawn.
                    isLeft = !isLeft;
                    BleDataUtils.isLeft = isLeft;
                    initWearing();
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_SET_LANGUAGE) {//设置语言成功
                if (isSuccess) {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);

                    // On success, both the encoded command and the shared languageCode are
                    // updated. On failure the label keeps the chosen text.
                    SpUtils.saveData("key_set_language", HexUtil.encodeHexStr(SettingIssuedUtils.setLanguage(languageCode)));
                    BleDataUtils.languageCode = languageCode;
                } else {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_SYS_TIME) {//设置时间成功
                if (isSuccess) {
                    // Only user-started time syncs show the success toast. The flag is cleared so
                    // later time acknowledgements stay silent.
                    if (needSetTimeShow) {
                        needSetTimeShow = false;
                        ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                    }

                } else {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_FIND_BRACELET) {//查找手环
                isFindBracelet = false;
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_SET_HOUR_UNIT) {
                if (isSuccess) {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                    // On success, the checkbox state becomes the shared 24-hour flag.
                    BleDataUtils.isHour24 = hourUnitCb.isChecked();
                    SportBluDataBean bean = new SportBluDataBean();
                    bean.setHour24(BleDataUtils.isHour24);
                } else {
                    // The checkbox is reverted with the guard raised, so the listener does not
                    // send the command again. The shared flag then takes the reverted value.
                    isUpdatingShow = true;
                    hourUnitCb.setChecked(!hourUnitCb.isChecked());
                    isUpdatingShow = false;
                    BleDataUtils.isHour24 = hourUnitCb.isChecked();
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_SET_UNIT) { // 公英制
                if (isSuccess) {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                    // Stores 1 for metric and 2 for imperial, matching how initShow reads the
                    // preference, then tells observers that units changed.
                    SpUtils.saveData("key_device_unit", isMetric ? 1 : 2);
                    UnitChangeHelper.getInstance().notifyUnitChange();
                } else {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_TEMPERATURE_UNIT) {
                if (isSuccess) {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_success_text);
                    // The shared unit and its preference are updated only after confirmation, then
                    // unit observers are notified.
                    BleDataUtils.temperatureUnit = temperatureUnit;
                    SpUtils.saveData("key_device_temperature_unit", temperatureUnit);
                    UnitChangeHelper.getInstance().notifyUnitChange();
                } else {
                    ToastTool.showNormalShort(DeviceSettingActivity.this, R.string.setting_fail_text);
                }
            }
        });
    }

    @Override
    public void callSettingUpdate() {
        // Rebuilds the whole screen from BleDataUtils whenever the settings data is updated,
        // posted to the main thread.
        runOnUiThread(this::initShow);
    }

    /**
     * Required by BleInfoCallback and does nothing here.
     */
    @Override
    public void callUserUpdate() {

    }

    /**
     * Builds the permission set for the camera remote. CAMERA is always requested. On API 28 and
     * below WRITE_EXTERNAL_STORAGE is added, on API 29 and 30 READ_EXTERNAL_STORAGE is added, and
     * from API 31 only CAMERA is needed. The hint text changes to match.
     */
    public void requestCameraPermission() {
        List<String> needPermissionList = new ArrayList<>();
        needPermissionList.add(Manifest.permission.CAMERA);
        String hintText = getString(R.string.take_photo_message);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            needPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            hintText = getString(R.string.take_photo_message_camera_sdcard);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            needPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            hintText = getString(R.string.take_photo_message_camera_sdcard);
        }
        boolean isHas = PermissionsMG.isHasPermission(this, needPermissionList);
        if (isHas) {
            // When all permissions are held, the device is told to enter photo mode before the
            // camera screen opens.
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(true));
            showActivity(BaseCameraTakePhotoActivity.class);
        } else {
            final List<String> finalNeedList = needPermissionList;
            // Explains the need in a dialog first, and requests the permissions only if the user
            // agrees.
            showPermissionDialog(hintText, view -> view.dismiss(), dialogUtils -> {
                dialogUtils.dismiss();

                PermissionsMG.with(DeviceSettingActivity.this).permission(finalNeedList).request(new OnPermissionCallback() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // Proceeds only when every requested permission was granted. A partial
                        // grant does nothing.
                        if (all) {
                            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchPhoto(true));
                            showActivity(BaseCameraTakePhotoActivity.class);
                        }
                    }


                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // The quick flag comes from PermissionsMG. When it is set, the app
                        // settings page is opened so the user can grant access there.
                        if (quick) {
                            PermissionsMG.OpenAppSetting(DeviceSettingActivity.this);
                        }
                    }
                });
            });
        }
    }

    @Override
    public void onTakePhotoSuccess(String path) {
        // Returns early if the views are not bound yet.
        if (cb_vibration == null) return;

        runOnUiThread(() -> {
            String hintText = getString(R.string.camera_save_success) + path;
            ToastTool.showNormalShort(DeviceSettingActivity.this, hintText);
            // Asks the media scanner to index the saved file so it appears in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        });
    }

    /**
     * Photo failures are ignored here.
     */
    @Override
    public void onTakePhotoFailure(int errorCode) {

    }

    /**
     * Redraws the connection header in one of three states. Connected shows the name and address
     * with the connected icon. Disconnected but bound shows the unbound icon and hides the name.
     * With no bound device, it shows the unconnected icon and an empty name.
     */
    private void setConnectShow() {
        runOnUiThread(() -> {
            if (MBleManager.getInstance().isConnect()) {
                isFindBracelet = false;
                String name = TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? (String) SpUtils.getData("key_device_name", "") : MBleManager.getInstance().getDeviceName();
                tv_device_name.setText(String.format("%s(%s)", name, MBleManager.getInstance().getDeviceAddress()));
                tv_device_name.setVisibility(View.VISIBLE);
                mBandImg.setImageResource(R.mipmap.icon_device_connect_large);
            } else {
                isFindBracelet = false;
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(DeviceSettingActivity.this);
                if (deviceBean != null && deviceBean.isBandle()) {
                    mBandImg.setImageResource(R.mipmap.icon_device_unbind_large);
                    tv_device_name.setVisibility(View.GONE);
                } else {
                    mBandImg.setImageResource(R.mipmap.icon_device_unconnect_large);
                    tv_device_name.setText("");
                    tv_device_name.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Each connection event redraws the header through setConnectShow.
     */
    @Override
    public void onStartConnect() {
        setConnectShow();
    }

    @Override
    public void onConnectSuccess() {
        setConnectShow();
    }

    @Override
    public void onConnectFail(String errorMsg) {
        setConnectShow();
    }

    @Override
    public void onDisConnected(String address) {
        setConnectShow();
    }

    @Override
    public void onNotifySuccess(String uuid) {
        // After notification is enabled, the feature-dependent rows are shown or hidden again from
        // BleDataUtils one second later. The runnable goes through the handler, so onDestroy
        // cancels it.
        handler.postDelayed(() -> {
            hrAutoRl.setVisibility(BleDataUtils.isShowHeartRate ? View.VISIBLE : View.GONE);
            hourUnitRl.setVisibility(BleDataUtils.isShowHourUnitSwitch ? View.VISIBLE : View.GONE);
            unitRl.setVisibility(View.GONE);
            temperatureTestRl.setVisibility(BleDataUtils.isShowTemperature ? View.VISIBLE : View.GONE);
            temperatureUnitRl.setVisibility(View.GONE);
            drinkWaterRl.setVisibility(BleDataUtils.isDrinkWater ? View.VISIBLE : View.GONE);
        }, 1000);    }

    /**
     * Notification failures do not change this screen.
     */
    @Override
    public void onNotifyFail(String msg) {

    }

    /**
     * Several rows are bound twice, for example rl_drink_water as both drinkWaterRl and
     * mRlDrinkWater. The m-prefixed fields only route taps to click.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        tv_device_name = findViewById(R.id.tv_device_name);
        tv_setting_language2 = findViewById(R.id.tv_setting_language2);
        tv_setting_wearing_way2 = findViewById(R.id.tv_setting_wearing_way2);
        cb_vibration = findViewById(R.id.cb_vibration);
        unbindDeviceSkinTv = findViewById(R.id.tv_unbandle_device);
        mBandImg = findViewById(R.id.iv_band);
        powerSavingCb = findViewById(R.id.device_setting_power_saving_cb);
        hourUnitRl = findViewById(R.id.rl_setting_hour_unit);
        hourUnitCb = findViewById(R.id.cb_setting_hour_unit);
        unitRl = findViewById(R.id.rl_setting_unit);
        unitTv = findViewById(R.id.tv_setting_unit);
        temperatureTestRl = findViewById(R.id.device_setting_temperature_test_rl);
        temperatureUnitRl = findViewById(R.id.rl_setting_temperature_unit);
        temperatureUnitTv = findViewById(R.id.tv_setting_temperature_unit);
        hrAutoRl = findViewById(R.id.rl_heart_rate_switch);
        drinkWaterRl = findViewById(R.id.rl_drink_water);
        fragment_my_ota_rl = findViewById(R.id.fragment_my_ota_rl);
        vibrationSwitchRl = findViewById(R.id.rl_vibration_switch);

        mRlMessageRemind = findViewById(R.id.rl_message_remind);
        mRlAlarmRemind = findViewById(R.id.rl_alarm_remind);
        mRlDrinkWater = findViewById(R.id.rl_drink_water);
        mRlSedentaryRemind = findViewById(R.id.rl_sedentary_remind);
        mRlRemoteControl = findViewById(R.id.rl_remote_control);
        mTvUnbandleDevice = findViewById(R.id.tv_unbandle_device);
        mRlSleepMonitoringSwitch = findViewById(R.id.rl_sleep_monitoring_switch);
        mRlHeartRateSwitch = findViewById(R.id.rl_heart_rate_switch);
        mRlDisturbMode = findViewById(R.id.rl_disturb_mode);
        mRlSettingRestoreFactory = findViewById(R.id.rl_setting_restore_factory);
        mRlSettingEquipmentUpdate = findViewById(R.id.rl_setting_equipment_update);
        mRlSettingLanguage = findViewById(R.id.rl_setting_language);
        mRlSettingWearingWay = findViewById(R.id.rl_setting_wearing_way);
        mRlSettingSystemTime = findViewById(R.id.rl_setting_system_time);
        mRlSettingUnit = findViewById(R.id.rl_setting_unit);
        mDeviceSettingTemperatureTestRl = findViewById(R.id.device_setting_temperature_test_rl);
        mRlSettingTemperatureUnit = findViewById(R.id.rl_setting_temperature_unit);
        mFragmentMyOtaRl = findViewById(R.id.fragment_my_ota_rl);

        mRlMessageRemind.setOnClickListener(v -> click(v));
        mRlAlarmRemind.setOnClickListener(v -> click(v));
        mRlDrinkWater.setOnClickListener(v -> click(v));
        mRlSedentaryRemind.setOnClickListener(v -> click(v));
        mRlRemoteControl.setOnClickListener(v -> click(v));
        mTvUnbandleDevice.setOnClickListener(v -> click(v));
        mRlSleepMonitoringSwitch.setOnClickListener(v -> click(v));
        mRlHeartRateSwitch.setOnClickListener(v -> click(v));
        mRlDisturbMode.setOnClickListener(v -> click(v));
        mRlSettingRestoreFactory.setOnClickListener(v -> click(v));
        mRlSettingEquipmentUpdate.setOnClickListener(v -> click(v));
        mRlSettingLanguage.setOnClickListener(v -> click(v));
        mRlSettingWearingWay.setOnClickListener(v -> click(v));
        mRlSettingSystemTime.setOnClickListener(v -> click(v));
        mRlSettingUnit.setOnClickListener(v -> click(v));
        mDeviceSettingTemperatureTestRl.setOnClickListener(v -> click(v));
        mRlSettingTemperatureUnit.setOnClickListener(v -> click(v));
        mFragmentMyOtaRl.setOnClickListener(v -> click(v));
    }

    /**
     * Required by BleInfoCallback. Alarm data is not shown on this screen.
     */
    @Override
    public void callAlarmclock(List<AlarmClockBean> clockBeansList) {

    }

    /**
     * Required by BleInfoCallback. Device control events are ignored here.
     */
    @Override
    public void callDeviceContro(DeviceContro DeviceContro) {

    }
}

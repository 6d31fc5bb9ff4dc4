/*
 * Builds the "my" tab: the user's nickname and avatar, the step goal, the bound watch's connection
 * state and battery level, and settings rows that open feature screens or send commands to the
 * watch. init binds the views, restores saved values, and registers the fragment with the BLE
 * manager, BleDataUtils, TargetHelper, UpdateInfoUtils, EventBus and a broadcast receiver;
 * onDestroy removes the same registrations. Connection callbacks and the unbind broadcast all end
 * in setConnect, which reads the current BLE and saved-device state and redraws the device card on
 * the UI thread. Chooser dialogs post the picked index back to the main-looper handler, which
 * applies the step goal or skin. onResume and onNotifySuccess show or hide capability rows from
 * BleDataUtils flags.
 */
package com.lanremex.mefit.function.home.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinChangeHelper;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleDataListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.contact.ContactActivity;
import com.lanremex.mefit.function.device.BleScanActivity;
import com.lanremex.mefit.function.device.CallReminderActivity;
import com.lanremex.mefit.function.device.DeviceSettingActivity;
import com.lanremex.mefit.function.device.PowerLowerActivity;
import com.lanremex.mefit.function.device.utils.BatteryUtils;
import com.lanremex.mefit.function.dial.activity.NewDialActivity;
import com.lanremex.mefit.function.home.activity.SetUnitActivity;
import com.lanremex.mefit.function.points.activity.MyPointsActivity;
import com.lanremex.mefit.function.qrcode.activity.DeviceQrCodeActivity;
import com.lanremex.mefit.function.setting.activity.PermissionActivity;
import com.lanremex.mefit.function.setting.activity.SettingActivity;
import com.lanremex.mefit.function.userinfo.activity.AccountActivity;
import com.lanremex.mefit.function.userinfo.update.UpdateInfoUtils;
import com.lanremex.mefit.function.userinfo.update.UserListener;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.MemberCashBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.observerModule.TargetHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CusPermissionPop;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ImageUtils;
import com.ys.module.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe：我的fragment
 */
public class MyFragment extends BaseFragment implements UserListener, BleDataListener, TargetHelper.TargetListener, BleInfoCallback, BleStateListener, CompoundButton.OnCheckedChangeListener {

    /**
     * View references filled once by initViewIds at the start of init; every later method assumes
     * they are non-null, so nothing may touch them before init runs.
     */
    SketchImageView headImg;
    TextView tv_nick_name;
    TextView item_tv_step_target;
    ImageView batteryImg;

    TextView searchTv;
    RelativeLayout deviceInfoLl;
    TextView deviceTv;
    ImageView deviceIconImg;
    ImageView connectStatusIv;
    TextView connectStatusTv;
    TextView statusTv;
    RelativeLayout phoneBookRl;
    RelativeLayout watchFaceRl;
    LinearLayout addDeviceRl;
    RelativeLayout callReminderRl;
    RelativeLayout permissionRl;
    View decorationView;
    RelativeLayout earnPointsRl;
    LinearLayout pointsLl;
    TextView pointsTv;
    RelativeLayout raiseToWakeRl;
    RelativeLayout paymentRl;
    CheckBox mySelfStartCb;

    /**
     * Message codes passed with handler to ChooserUtils.showSingleDialog; handleMessage matches
     * msg.what against them and reads msg.obj as the picked index into itemMyFragmentDatas.
     */
    private final int SELECT_STEP_TARGET_CODE = 1002;
    private final int SELECT_SKIN_CODE = 1003;
    /**
     * Delayed message that clears isFindBracelet 3 seconds after a find command is written, so the
     * row works again even when the watch sends no reply.
     */
    private static final int FIND_BRACELET_TIMEOUT = 1007;

    /**
     * Single list shared by both chooser dialogs: click refills it with 20 step values or 2 theme
     * names just before showing a dialog, and handleMessage indexes into it. It must not be
     * refilled between showing a dialog and handling its result.
     */
    private final List<String> itemMyFragmentDatas = new ArrayList<>();

    /**
     * Current step goal as a string of digits; the handler passes it to Integer.parseInt before
     * sending it to the watch, so it must never hold a unit suffix.
     */
    private String strTargetValue = "5000";
    private QMUITipDialog tipDialog;
    /**
     * System time in milliseconds of the last battery read request; onResume compares against it
     * to send at most one read per 10 seconds.
     */
    private long lastBattery = 0;

    /**
     * Guard against repeated find commands: set when one is written, and cleared by the 3-second
     * timeout, by a find-bracelet success in callSettingSuccess, or by any setConnect redraw.
     */
    private boolean isFindBracelet = false;
    private CusPermissionPop cusPermissionPop;

    /**
     * Listens for two app actions: the unbind action redraws the whole device card through
     * setConnect, and the view-update action only re-evaluates the watch-face row.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && action.equals("com.lanremex.mefit.unbandle_device")) {
                setConnect();
            } else if (!TextUtils.isEmpty(action) && action.equals("com.lanremex.mefit.home_view_update")) {
                // Posted to the main-looper handler because a view is changed; the support flag is
                // read when the post runs, not when the broadcast arrives.
                handler.post(() -> watchFaceRl.setVisibility(BleDataUtils.isSupportWatchFaceSet ? View.VISIBLE : View.GONE));
            }

        }
    };


    /**
     * Bound to the main looper, so chooser results and the find timeout are applied on the UI
     * thread whatever thread sends them.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SELECT_STEP_TARGET_CODE) {
                int position = (int) msg.obj;
                // Drops an index that does not fit the current list, so a stale message cannot
                // throw when the list holds fewer entries.
                if (position >= itemMyFragmentDatas.size()) return;
                // Example: the step list is "1000" to "20000", so position 4 selects "5000", which
                // is shown, written to the watch as 5000, saved and passed to TargetHelper.
                strTargetValue = itemMyFragmentDatas.get(position);
                item_tv_step_target.setText(strTargetValue);

                // The watch is updated only while connected; the goal is still saved under
                // key_step_aim and passed to TargetHelper either way, so it is applied on a later
                // connection.
                if (mActivity.isConnectForNull()) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setSportTarget(Integer.parseInt(strTargetValue)));
                }

                SpUtils.saveData("key_step_aim", strTargetValue);
                TargetHelper.getInstance().notify(strTargetValue);
                return;
            } else if (msg.what == SELECT_SKIN_CODE) {
                int position = (int) msg.obj;
                // The index is turned into a skin type; nothing is saved or redrawn when it
                // matches the current skin.
                SkinType type = SkinType.valueOf(position);
                if (SkinManager.getInstance().getCurSkinType() != type) {
                    // The attrType is what gets saved, and the same value is used as the list
                    // index for the default choice when the theme chooser opens.
                    SpUtils.saveData("key_skin_code", type.getAttrType());
                    if (type == SkinType.SKIN_LIST_DARK) {
                        SkinManager.getInstance().setCurSkinType(SkinType.SKIN_LIST_DARK);
                    } else {
                        SkinManager.getInstance().setCurSkinType(SkinType.SKIN_LIST_LIGHT);
                    }
                    // changeSkin gets "dark" only for the dark skin and an empty name for every
                    // other choice, then SkinChangeHelper tells its listeners to restyle.
                    SkinManager.getInstance().changeSkin(getActivity(), type == SkinType.SKIN_LIST_DARK ? "dark" : "");
                    SkinChangeHelper.getInstance().notifySkinChange();
                }
                return;
            } else if (msg.what == FIND_BRACELET_TIMEOUT) {
                isFindBracelet = false;
            }
        }
    };

    private final Runnable loadAdRun = () -> {
    };

    @Override
    protected void setStatusBar() {
        // Colours the status-bar spacer view from the base fragment with the page's red so it
        // matches the header.
        view_status_bar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red_7));
    }

    @Override
    protected int setLayoutId() {
        return layoutId;
    }

    /**
     * Layout inflated for this page and returned by setLayoutId.
     */
    private int layoutId = R.layout.fragment_my;

    /**
     * Order matters: views must be bound before the saved step goal and user info are shown, and
     * listeners are registered before setConnect so no state change is missed between the first
     * redraw and the first callback.
     */
    @Override
    protected void init() {
        initViewIds(mView);
        EventBus.getDefault().register(this);

        // Falls back to "5000" when no goal has been saved; the label gets the localized step unit
        // appended.
        strTargetValue = (String) SpUtils.getData("key_step_aim", "5000");
        item_tv_step_target.setText(strTargetValue + getResources().getString(R.string.unit_step));

        initView();
        // The receiver is registered on the hosting activity and unregistered in onDestroy; both
        // actions lead to a view refresh.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanremex.mefit.unbandle_device");
        intentFilter.addAction("com.lanremex.mefit.home_view_update");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mActivity.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, intentFilter);
        }

        // Every listener added here has a matching removal in onDestroy; adding one without the
        // other keeps the fragment alive in the singletons after it is gone.
        MBleManager.getInstance().addConnectStateListener(this);
        MBleManager.getInstance().addBleDataListener(this);
        UpdateInfoUtils.init().addListener(this);
        TargetHelper.getInstance().registerListener(this);
        BleDataUtils.addCallBack(this);
        setConnect();
        // Loading dialog that cannot be cancelled by back or an outside tap.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipDialog = builder.create();
        tipDialog.setCancelable(false);
        permissionRl.setVisibility(View.VISIBLE);
        // The saved value is applied before the listener is attached, and onCheckedChanged also
        // ignores changes not made by a press, so restoring state never opens the confirm dialog.
        mySelfStartCb.setChecked((boolean) SpUtils.getData("key_self_start", false));
        mySelfStartCb.setOnCheckedChangeListener(this);

    }

    /**
     * Refreshes the battery and the capability rows each time the page becomes visible, because
     * the watch may have connected or reported new features while it was hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.i("MyFragment ------ onResume");

        // A fresh battery read is requested only when connected and no sync is running; otherwise
        // the last cached level in BleConstants.battery is drawn at once.
        if (mActivity.isConnectForNull() && NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
            handler.postDelayed(() -> {
                // Throttle: with a read at t=0 s, a resume at t=8 s sends nothing and one at t=12
                // s sends a new read. The reply arrives through onChange.
                if (System.currentTimeMillis() - lastBattery > 10 * 1000) {
                    lastBattery = System.currentTimeMillis();
                    // Reads the standard Bluetooth battery service and battery level
                    // characteristic; onChange matches the same characteristic UUID.
                    NotifyWriteUtils.getInstance().readData("0000180F-0000-1000-8000-00805F9B34FB", "00002A19-0000-1000-8000-00805F9B34FB");
                }

            }, 1000);
        } else {
            initBattery();
        }

        paymentRl.setVisibility(BleDataUtils.supportPaymentCode ? View.VISIBLE : View.GONE);
        phoneBookRl.setVisibility(BleDataUtils.isShowContact ? View.VISIBLE : View.GONE);
        watchFaceRl.setVisibility(BleDataUtils.isSupportWatchFaceSet ? View.VISIBLE : View.GONE);
        // The call reminder row needs a live connection and either a non-BLE3 device or push-call
        // support; for example, connected with isBLE3 true and isPushCall false hides it.
        callReminderRl.setVisibility(MBleManager.getInstance().isConnect() && (!BleDataUtils.isBLE3 || BleDataUtils.isPushCall) ? View.VISIBLE : View.GONE);
        raiseToWakeRl.setVisibility(BleDataUtils.isSupportRaiseWake ? View.VISIBLE : View.GONE);
    }


    /**
     * Removes every registration made in init before calling super.
     */
    @Override
    public void onDestroy() {
        getContext().unregisterReceiver(receiver);
        UpdateInfoUtils.init().removeListener(this);
        BleDataUtils.removeCallBack(this);
        EventBus.getDefault().unregister(this);

        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().removeBleDataListener(this);
        TargetHelper.getInstance().unRegisterListener(this);

        super.onDestroy();
    }


    /**
     * Shows the saved nickname and avatar; with no saved user info nothing changes, and an empty
     * nickname or avatar path leaves the layout's default in place.
     */
    private void initView() {
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (null == userInfoBean) return;
        if (!StringUtils.isEmpty(userInfoBean.getNickname())) {
            tv_nick_name.setText(userInfoBean.getNickname());
        }

        String headPath = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(headPath)) {
            // default head image resource
            ImageUtils.loadHead(headPath, headImg, R.mipmap.ico_head_def);
        }
    }

    /**
     * Called when user info changes; initView touches views, so it runs on the UI thread.
     */
    @Override
    public void update() {
        mActivity.runOnUiThread(() -> {
            initView();
        });
    }

    /**
     * Reached through TargetHelper when the step goal changes; it returns early if the fragment is
     * detached or its views are not bound yet.
     */
    @Override
    public void onCurrentTarget(final String currentStep) {
        if (getActivity() == null) return;
        if (item_tv_step_target == null) return;

        strTargetValue = currentStep;
        // Unlike the handler path, this label includes the localized step unit.
        getActivity().runOnUiThread(() -> item_tv_step_target.setText(currentStep + getResources().getString(R.string.unit_step)));
    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callUserUpdate() {

    }

    /**
     * Returns true when the watch is not in either sync state, meaning a feature may start. During
     * a sync it shows a wait toast and returns false, so each caller needs no toast of its own.
     */
    private boolean isSync() {
        if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.SYNCHRONOUS
                && NotifyWriteUtils.getInstance().getDataStatus() != DataType.SYNCHRONOUS_SPORT) {
            return true;
        }

        ToastTool.showNormalShort(mActivity, R.string.wait_sync_finish_text);
        return false;
    }

    /**
     * Redraws the device card for one of three states (connected, connecting, or neither), always
     * on the UI thread because BLE callbacks can arrive on other threads. Each branch also resets
     * isFindBracelet.
     */
    private void setConnect() {
        mActivity.runOnUiThread(() -> {
            DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
            // Prefers the name from the live BLE manager and falls back to the last saved device
            // name when that is empty.
            String str_device_name = TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? (String) SpUtils.getData("key_device_name", "") : MBleManager.getInstance().getDeviceName();
            String str_device_mac = MBleManager.getInstance().getDeviceAddress();
            String str_device_bindcode = "";
            // The bind code shown next to the name is the last five characters of the device
            // address; a shorter address leaves it empty unless a connection exists.
            if (str_device_mac.length() > 5) {
                str_device_bindcode = str_device_mac.substring(str_device_mac.length() - 5);
            } else {
                if (MBleManager.getInstance().isConnect()) {
                    str_device_bindcode = MBleManager.getInstance().getDeviceAddress().substring(MBleManager.getInstance().getDeviceAddress().length() - 5);
                }
            }
            if (str_device_name == null) {
                str_device_name = "";
            }

            // Connected: hides the add and scan prompts, shows the battery icon and the device
            // card with "name | code", and sets both status labels to connected.
            if (MBleManager.getInstance().isConnect()) {
                isFindBracelet = false;
                LogUtils.e("连接状态===connect");
                addDeviceRl.setVisibility(View.GONE);
                batteryImg.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.GONE);
                deviceInfoLl.setVisibility(View.VISIBLE);
                // The left status icon is changed only under the light skin; the dark skin keeps
                // whatever drawable the label already has.
                if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_fragment_my_connected);
                    if (drawable != null) {
                        // Compound drawables set this way need explicit bounds, or they draw with
                        // zero size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        connectStatusTv.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                connectStatusTv.setText(R.string.connected_text);
                statusTv.setText(R.string.connected_text);
                connectStatusIv.setImageResource(R.mipmap.icon_fragment_my_connected_black);
                deviceTv.setText(String.format("%s | %s", str_device_name.trim(), str_device_bindcode));
                deviceIconImg.setImageResource(R.mipmap.icon_fragment_my_device);
            } else if (MBleManager.getInstance().isConnecting()) {
                isFindBracelet = false;
                LogUtils.e("连接状态===connecting");
                if (null != deviceBean) {
                    addDeviceRl.setVisibility(View.GONE);
                    deviceInfoLl.setVisibility(View.VISIBLE);
                    deviceTv.setText(String.format("%s | %s", str_device_name.trim(), str_device_bindcode));
                    deviceIconImg.setImageResource(R.mipmap.icon_device_disconnect);
                }
                batteryImg.setVisibility(View.GONE);
                searchTv.setVisibility(View.GONE);
                if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_fragment_my_disconnect);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        connectStatusTv.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                connectStatusTv.setText(getString(R.string.connectting_text) + "...");
            } else {
                isFindBracelet = false;
                LogUtils.e("连接状态===disconnect");
                if (null != deviceBean) {
                    LogUtils.e("连接状态===已绑定");
                    // isBandle flips three views together: bound shows the device card, unbound
                    // shows the add row and scan text.
                    addDeviceRl.setVisibility(deviceBean.isBandle() ? View.GONE : View.VISIBLE);
                    deviceInfoLl.setVisibility(deviceBean.isBandle() ? View.VISIBLE : View.GONE);
                    searchTv.setVisibility(deviceBean.isBandle() ? View.GONE : View.VISIBLE);
                    if (deviceBean.isBandle()) {
                        deviceTv.setText(String.format("%s | %s", str_device_name.trim(), str_device_bindcode));
                        deviceIconImg.setImageResource(R.mipmap.icon_device_disconnect);
                        statusTv.setText(R.string.disconnect_text);
                        connectStatusIv.setImageResource(R.mipmap.icon_fragment_my_disconnect_black);
                    }
                } else {
                    LogUtils.e("连接状态===未绑定");
                    addDeviceRl.setVisibility(View.VISIBLE);
                    deviceInfoLl.setVisibility(View.GONE);
                    searchTv.setText(R.string.scan_device_text);
                    searchTv.setVisibility(View.VISIBLE);
                }
                batteryImg.setVisibility(View.GONE);
                if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_fragment_my_disconnect);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        connectStatusTv.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                connectStatusTv.setText(R.string.disconnect_text);
            }
        });
    }


    /**
     * Draws the battery icon from the level cached in BleConstants.battery, which onChange
     * updates.
     */
    private void initBattery() {
        BatteryUtils.setBattery(batteryImg, BleConstants.battery);
    }

    /**
     * EventBus handler on the main thread; only the "device_fun_event" string updates the payment
     * row, and other string events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setDeviceFunction(String funEventName) {
        if ("device_fun_event".equals(funEventName)) {
            Log.e("setDeviceFunction: ", "设备信息==========" + funEventName);
            paymentRl.setVisibility(BleDataUtils.supportPaymentCode ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 通知服务Notification数据返回接口
     *
     * @param uuid 返回数据的uuid
     * @param data 返回原始数据
     */
    @Override
    public void onChange(String uuid, byte[] data) {
        // Notification data may arrive off the UI thread, so the update is posted to it.
        mActivity.runOnUiThread(() -> {
            if (uuid.equals("00002A19-0000-1000-8000-00805F9B34FB")) {
                // Masks the first byte to an unsigned 0 to 255 value, so a raw byte of 0x64
                // becomes 100. The cache is updated before the icon is redrawn from it.
                BleConstants.battery = data[0] & 0xff;
                initBattery();
            }
        });
    }


    /**
     * Each connect-state callback (start, success, fail, disconnect) redraws the whole card from
     * current state rather than from its argument.
     */
    @Override
    public void onStartConnect() {
        setConnect();
    }

    @Override
    public void onConnectSuccess() {
        setConnect();
    }

    @Override
    public void onConnectFail(String message) {
        setConnect();
    }

    @Override
    public void onDisConnected(String message) {
        setConnect();
    }

    @Override
    public void onNotifyFail(String message) {

    }

    /**
     * Once notifications are enabled, the payment row is updated at once, and the other capability
     * rows 1.5 seconds later, using the flag values at that later moment.
     */
    @Override
    public void onNotifySuccess(String message) {
        paymentRl.setVisibility(BleDataUtils.supportPaymentCode ? View.VISIBLE : View.GONE);
        handler.postDelayed(() -> {
            phoneBookRl.setVisibility(BleDataUtils.isShowContact ? View.VISIBLE : View.GONE);
            watchFaceRl.setVisibility(BleDataUtils.isSupportWatchFaceSet ? View.VISIBLE : View.GONE);
            raiseToWakeRl.setVisibility(BleDataUtils.isSupportRaiseWake ? View.VISIBLE : View.GONE);
            callReminderRl.setVisibility(MBleManager.getInstance().isConnect() && (!BleDataUtils.isBLE3 || BleDataUtils.isPushCall) ? View.VISIBLE : View.GONE);
        }, 1500);
    }

    /**
     * Opens the scan screen when idle: a connection in progress only shows a toast, and an
     * existing connection does nothing.
     */
    @SuppressLint("MissingPermission")
    private void startSearch() {

        if (MBleManager.getInstance().isConnecting()) {
            ToastTool.showNormalShort(getActivity(), getString(R.string.connectting_text));
        } else if (!MBleManager.getInstance().isConnect()) {
            // Turns off automatic reconnect before disconnecting, so the manager does not
            // reconnect to the old device while the user scans.
            MBleManager.getInstance().setReconnect(false);
            MBleManager.getInstance().disconnect();
            showActivity(BleScanActivity.class);
        }
    }

    @Override
    public void onWrite(String uuid, boolean isSuccess) {

    }

    /**
     * Single click handler for every row bound in initViewIds, dispatched by view id.
     */
    void click(View v) {

        switch (v.getId()) {
            case R.id.my_phone_book_rl:
                // Watch-backed features need a connection and no running sync; isSync shows its
                // own toast when a sync is in progress.
                if (mActivity.isConnect() && isSync()) {

                    // Without contacts permission, a bottom dialog explains the need first; the
                    // system request runs only after the user taps allow.
                    if (!PermissionsMG.isHasPermission(getActivity(), "android.permission.READ_CONTACTS")) {
                        MsgBottomDialog dialog = new MsgBottomDialog.Builder(getActivity())
                                .setTitle(getString(R.string.dialog_title_permission))
                                .setMsg(getString(R.string.permission_no_contact_msg))
                                .setDes(getString(R.string.dialog_des_permission))
                                .setOnCancelClickListener(getString(R.string.text_deny), null)
                                .setOnConfirmClickListener(getString(R.string.text_allow), view -> {

                                    PermissionsMG.with(mActivity).permission("android.permission.READ_CONTACTS").request(new OnPermissionCallback() {
                                        @Override
                                        public void hasPermission(List<String> permissions, boolean isAll) {
                                            if (isAll) {
                                                showActivity(ContactActivity.class);
                                            }
                                        }

                                        @Override
                                        public void noPermission(List<String> permissions, boolean quick) {

                                            // When the denial callback's flag is set, the app
                                            // settings page is opened so the user can grant the
                                            // permission there.
                                            if (quick) {
                                                PermissionsMG.OpenAppSetting(mActivity);
                                            }
                                        }
                                    });
                                })
                                .build();
                        dialog.show();
                        return;
                    } else {
                        showActivity(ContactActivity.class);
                    }
                }
                break;
            case R.id.my_watch_face_rl:
                if (mActivity.isConnect() && isSync()) {
                    showActivity(NewDialActivity.class);
                }

                break;
            case R.id.my_permission_rl:
                showActivity(PermissionActivity.class);
                break;
            case R.id.fragment_my_add_device_rl:
            case R.id.fragment_my_scan_device_rl:
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                // A bound device cannot be replaced from here; the tap is ignored until it is
                // unbound.
                if (deviceBean != null && deviceBean.isBandle()) {
                    return;
                }
                checkScanPermission(false);
                break;
            case R.id.fragment_my_set_step_target:
                // Only offered while connected and in the GENERAL data state; during any other
                // state a sync toast is shown instead.
                if (mActivity.isConnect()) {
                    if (NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
                        itemMyFragmentDatas.clear();
                        // Fills the list with "1000", "2000" … "20000" (20 entries), and
                        // strTargetValue marks the current choice.
                        for (int i = 1; i <= 20; i++) {
                            itemMyFragmentDatas.add("" + i * 1000);
                        }

                        ChooserUtils.showSingleDialog(getActivity(), getString(R.string.step_target_text), SELECT_STEP_TARGET_CODE, handler, strTargetValue, itemMyFragmentDatas);
                    } else {
                        ToastTool.showNormalShort(getActivity(), getString(R.string.device_synchronous_text));
                    }
                }
                break;
            case R.id.fragment_my_about_rl:
                mActivity.showActivity(SettingActivity.class);
                break;

            case R.id.fragment_my_set_unit_rl:
                showActivity(SetUnitActivity.class);
                break;
            case R.id.fragment_my_user_rl:
            case R.id.personalData:
                showActivity(AccountActivity.class);
                break;
            case R.id.fragment_my_skin_setting_rl:
                itemMyFragmentDatas.clear();
                itemMyFragmentDatas.add(getString(R.string.text_theme_one));
                itemMyFragmentDatas.add(getString(R.string.text_theme_two));
                // The current skin's attrType picks the preselected name, so it must be 0 or 1 to
                // fit this 2-entry list.
                ChooserUtils.showSingleDialog(getActivity(), getString(R.string.setting_switch_theme),
                        SELECT_SKIN_CODE, handler, itemMyFragmentDatas.get(SkinManager.getInstance().getCurSkinType().getAttrType()), itemMyFragmentDatas);
                break;
            case R.id.fragment_my_call_reminder_rl:
                showActivity(CallReminderActivity.class);
                break;

            case R.id.fragment_my_earn_points_img:
                showActivity(MyPointsActivity.class);
                break;

            case R.id.my_notification_rl:
                // Opens an in-app web page under the keep-alive title, passing the system language
                // and the system code as query parameters.
                String language1 = PhoneDeviceUtil.getSystemLanguage();
                String sysCode1 = Utils.getSysCode();
                mActivity.showActivityForWebView(getString(R.string.keep_alive_title), "https://watchapp.example/web/runset/index?lang=" + language1 +
                        "&sys_code=" + sysCode1);

                break;
            case R.id.rl_device_state:
                showActivity(DeviceSettingActivity.class);
                break;
            case R.id.fragment_my_payment_rl:
                if (mActivity.isConnect()) {
                    if (isSync()) {
                        showActivity(DeviceQrCodeActivity.class, "payment");
                    }
                }
                break;
            case R.id.rl_hand_bright_switch:
                if (mActivity.isConnect() && isSync()) {
                    showActivity(PowerLowerActivity.class, 1);
                }
                break;
            case R.id.rl_set_find_device:
                LogUtils.e("isSysn:" + isSync() + "  isFindBracelet:" + isFindBracelet);
                // Sends the find command only when connected, not syncing and no find is pending;
                // the timeout message is queued before the write so the flag is cleared even if
                // the write gets no reply.
                if (mActivity.isConnect() && isSync() && !isFindBracelet) {
                    isFindBracelet = true;
                    handler.sendEmptyMessageDelayed(FIND_BRACELET_TIMEOUT, 3 * 1000);
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.findBracelet(true));
                }
                break;
        }

    }

    /**
     * Signs the shared public query map, adds the signature under "sign", and passes the response
     * to the given consumer; errors go to an empty handler and are dropped.
     */
    private void getMemberCash(Consumer<MemberCashBean> onSuccessConsumer) {
        //公共参数
        Map<String, String> pubQueryMap = Constans.getPubQueryMap();
        String sign = SignUtils.getSign(pubQueryMap, true);
        pubQueryMap.put("sign", sign);

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getMemberCash(pubQueryMap), onSuccessConsumer, throwable -> {
        });

    }

    /**
     * Reports from the watch after a setting write; only the find-bracelet success is handled,
     * clearing the pending flag on the UI thread.
     */
    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean isSuccess) {
        mActivity.runOnUiThread(() -> {
            LogUtils.e("callSettingSuccess  success == " + settingSuccess);
            if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_FIND_BRACELET) {
                isFindBracelet = false;
            }
        });
    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeans) {

    }

    /**
     * Checks location permission, plus Bluetooth scan and connect on Android 12 and later, before
     * scanning. isAdd chooses startSearch; otherwise any scan or pending connection is stopped and
     * the scan screen opens when not connected.
     */
    private void checkScanPermission(boolean isAdd) {
        List<String> permissionList = new ArrayList<>();
        permissionList.add("android.permission.ACCESS_FINE_LOCATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add("android.permission.BLUETOOTH_SCAN");
            permissionList.add("android.permission.BLUETOOTH_CONNECT");
        }
        String tipStr = getString(R.string.permission_camera_location_tip);
        // Adds the connect tip text on Android 12 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            tipStr += getString(R.string.permission_camera_location_connect_tip);
        }
        // With all permissions already held, the else branch acts at once. Otherwise an
        // explanation dialog that cannot be cancelled asks first, and the same actions run only if
        // every permission is granted.
        boolean checkPermissions = PermissionsMG.isHasPermission(getActivity(), permissionList);
        if (!checkPermissions) {
            String message_permission_no_location = getString(R.string.permission_no_location_msg);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                message_permission_no_location = getString(R.string.dialog_msg_permission_ble_android12);
            }
            QMUIDialog permissionTipDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle(getString(R.string.hint_text)).setMessage(message_permission_no_location)
                    .addAction(getString(R.string.text_deny), (dialog, index) -> dialog.dismiss())
                    .addAction(getString(R.string.text_allow), (dialog, index) -> {
                        dialog.dismiss();

                        PermissionsMG.with(mActivity)
                                .permission(permissionList)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean all) {
                                        // Runs only when all requested permissions were granted; a
                                        // partial grant does nothing.
                                        if (all) {
                                            if (isAdd) {
                                                startSearch();
                                            } else {
                                                // Clears any scan or half-made connection before
                                                // opening the scan screen, so it starts from an idle
                                                // BLE manager.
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

                                    @Override
                                    public void noPermission(List<String> denied, boolean never) {
                                        // When the denial is marked permanent, the app settings
                                        // page is opened.
                                        if (never) {
                                            PermissionsMG.OpenAppSetting(mActivity);
                                        }
                                    }
                                });
                    }).create();
            permissionTipDialog.setCancelable(false);
            permissionTipDialog.show();
        } else {
            if (isAdd) {
                startSearch();
            } else {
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
     * Self-start toggle: turning it on asks for confirmation before saving, and turning it off
     * saves at once under key_self_start.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Programmatic setChecked calls, such as the restore in init or the cancel path below, are
        // not presses and are ignored here, so they cannot loop back into the dialog.
        if (!buttonView.isPressed()) return;
        if (mySelfStartCb.isChecked()) {
            QMUIDialog selfStartDialog = new QMUIDialog.MessageDialogBuilder(mActivity)
                    .setTitle(getString(R.string.hint_text))
                    .setMessage(getString(R.string.self_start_tip))
                    .addAction(getString(R.string.cancenl), (dialog, index) -> {
                        dialog.dismiss();
                        // Cancelling reverts the box; the saved value was never changed, so it
                        // keeps its old value.
                        mySelfStartCb.setChecked(false);
                    })
                    .addAction(getString(R.string.text_confirm), (dialog, index) -> {
                        dialog.dismiss();
                        // The box is still checked here, so true is saved.
                        SpUtils.saveData("key_self_start", mySelfStartCb.isChecked());
                    })
                    .create();
            selfStartDialog.setCancelable(false);
            selfStartDialog.show();
        } else {
            SpUtils.saveData("key_self_start", mySelfStartCb.isChecked());
        }
    }

    /**
     * Click targets looked up only to attach click; some share ids with the fields above and are
     * the same views.
     */
    private View mFragmentMyUserRl;
    private View mFragmentMySetStepTarget;
    private View mFragmentMyAboutRl;
    private View mRlDeviceState;
    private View mMyNotificationRl;
    private View mFragmentMyScanDeviceRl;
    private View mMyPhoneBookRl;
    private View mMyWatchFaceRl;
    private View mFragmentMyAddDeviceRl;
    private View mFragmentMySkinSettingRl;
    private View mFragmentMyCallReminderRl;
    private View mMyPermissionRl;
    private View mFragmentMyEarnPointsImg;
    private View mFragmentMySetUnitRl;
    private View mPersonalData;
    private View mRlSetFindDevice;
    private View mRlHandBrightSwitch;
    private View mFragmentMyPaymentRl;

    /**
     * Must run first in init, since every other method uses these fields; ids missing from the
     * layout would leave null fields and fail on first use.
     */
    private void initViewIds(View view) {
        headImg = view.findViewById(R.id.fragment_my_head_img);
        tv_nick_name = view.findViewById(R.id.fragment_my_nickname_tv);
        item_tv_step_target = view.findViewById(R.id.fragment_my_step_target_tv);
        batteryImg = view.findViewById(R.id.fragment_my_device_battery_img);
        deviceTv = view.findViewById(R.id.fragment_my_device_info_tv);
        deviceIconImg = view.findViewById(R.id.fragment_my_device_icon_img);
        connectStatusIv = view.findViewById(R.id.connect_status_iv);
        statusTv = view.findViewById(R.id.connect_status_tv);
        phoneBookRl = view.findViewById(R.id.my_phone_book_rl);
        watchFaceRl = view.findViewById(R.id.my_watch_face_rl);
        addDeviceRl = view.findViewById(R.id.fragment_my_add_device_rl);
        searchTv = view.findViewById(R.id.fragment_my_device_search_tv);
        deviceInfoLl = view.findViewById(R.id.fragment_my_device_info_ll);
        connectStatusTv = view.findViewById(R.id.fragment_my_connect_status_tv);
        callReminderRl = view.findViewById(R.id.fragment_my_call_reminder_rl);
        permissionRl = view.findViewById(R.id.my_permission_rl);
        decorationView = view.findViewById(R.id.fragment_my_top_decoration_view);
        earnPointsRl = view.findViewById(R.id.fragment_my_earn_points_rl);
        pointsLl = view.findViewById(R.id.fragment_my_points_ll);
        pointsTv = view.findViewById(R.id.fragment_my_points_tv);
        raiseToWakeRl = view.findViewById(R.id.rl_hand_bright_switch);
        paymentRl = view.findViewById(R.id.fragment_my_payment_rl);
        mySelfStartCb = view.findViewById(R.id.my_self_start_cb);


        mFragmentMyUserRl = view.findViewById(R.id.fragment_my_user_rl);
        mFragmentMySetStepTarget = view.findViewById(R.id.fragment_my_set_step_target);
        mFragmentMyAboutRl = view.findViewById(R.id.fragment_my_about_rl);
        mRlDeviceState = view.findViewById(R.id.rl_device_state);
        mMyNotificationRl = view.findViewById(R.id.my_notification_rl);
        mFragmentMyScanDeviceRl = view.findViewById(R.id.fragment_my_scan_device_rl);
        mMyPhoneBookRl = view.findViewById(R.id.my_phone_book_rl);
        mMyWatchFaceRl = view.findViewById(R.id.my_watch_face_rl);
        mFragmentMyAddDeviceRl = view.findViewById(R.id.fragment_my_add_device_rl);
        mFragmentMySkinSettingRl = view.findViewById(R.id.fragment_my_skin_setting_rl);
        mFragmentMyCallReminderRl = view.findViewById(R.id.fragment_my_call_reminder_rl);
        mMyPermissionRl = view.findViewById(R.id.my_permission_rl);
        mFragmentMyEarnPointsImg = view.findViewById(R.id.fragment_my_earn_points_img);
        mFragmentMySetUnitRl = view.findViewById(R.id.fragment_my_set_unit_rl);
        mPersonalData = view.findViewById(R.id.personalData);
        mRlSetFindDevice = view.findViewById(R.id.rl_set_find_device);
        mRlHandBrightSwitch = view.findViewById(R.id.rl_hand_bright_switch);
        mFragmentMyPaymentRl = view.findViewById(R.id.fragment_my_payment_rl);


        // Every clickable row routes to click, which tells them apart by id.
        mFragmentMyUserRl.setOnClickListener(this::click);
        mFragmentMySetStepTarget.setOnClickListener(this::click);
        mFragmentMyAboutRl.setOnClickListener(this::click);
        mRlDeviceState.setOnClickListener(this::click);
        mMyNotificationRl.setOnClickListener(this::click);
        mFragmentMyScanDeviceRl.setOnClickListener(this::click);
        mMyPhoneBookRl.setOnClickListener(this::click);
        mMyWatchFaceRl.setOnClickListener(this::click);
        mFragmentMyAddDeviceRl.setOnClickListener(this::click);
        mFragmentMySkinSettingRl.setOnClickListener(this::click);
        mFragmentMyCallReminderRl.setOnClickListener(this::click);
        mMyPermissionRl.setOnClickListener(this::click);
        mFragmentMyEarnPointsImg.setOnClickListener(this::click);
        mFragmentMySetUnitRl.setOnClickListener(this::click);
        mPersonalData.setOnClickListener(this::click);
        mRlSetFindDevice.setOnClickListener(this::click);
        mRlHandBrightSwitch.setOnClickListener(this::click);
        mFragmentMyPaymentRl.setOnClickListener(this::click);


    }
}

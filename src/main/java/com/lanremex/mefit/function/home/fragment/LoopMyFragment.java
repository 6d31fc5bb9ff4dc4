/*
 * Shows the user's profile tab: the nickname and head image from saved user info, the daily step
 * target, and a device card whose rows and texts follow the Bluetooth connection state. init reads
 * saved values, registers an unbind broadcast receiver and listeners on the BLE manager, the
 * user-info updater and the target helper, then draws the current connection; onDestroy removes
 * them again. Every connection callback and the unbind broadcast lead into setConnect, which
 * redraws the card on the UI thread. Battery bytes from onChange go into the shared
 * BleConstants.battery and into the battery icon. Feature rows follow BleDataUtils flags on resume
 * and shortly after each notify success.
 */
package com.lanremex.mefit.function.home.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.fragment.BaseFragment;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleDataListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.function.device.utils.BatteryUtils;
import com.lanremex.mefit.function.userinfo.update.UpdateInfoUtils;
import com.lanremex.mefit.function.userinfo.update.UserListener;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.observerModule.TargetHelper;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.ys.module.utils.ImageUtils;
import com.ys.module.utils.StringUtils;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的
 */

public class LoopMyFragment extends BaseFragment implements UserListener, BleDataListener, TargetHelper.TargetListener, BleStateListener {

    SketchImageView iv_head;
    TextView tv_nick_name;
    TextView item_tv_step_target;
    ImageView batteryImg;
    TextView deviceTv;
    RelativeLayout phoneBookRl;
    RelativeLayout watchFaceRl;
    RelativeLayout addDeviceRl;
    TextView pointsTv;
    TextView searchTv;
    LinearLayout deviceInfoLl;
    TextView connectStatusTv;
    RelativeLayout callReminderRl;

    /**
     * Main-looper handler used only for the delayed feature-row refresh in onNotifySuccess, so the
     * posted work runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last shown step target; it starts with the same default as the stored-value fallback in init
     * and is replaced by init and onCurrentTarget.
     */
    private String strTargetValue="5000";

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only the unbind action triggers a redraw; an intent with any other action or no
            // action is ignored.
            if (!TextUtils.isEmpty(action) && action.equals("com.lanremex.mefit.unbandle_device")) {
                setConnect();
            }
        }
    };
    /**
     * The skin is read once, when the fragment object is created, so a later skin change shows
     * only in a new instance; the light list skin uses fragment_my, any other skin the dark
     * layout.
     */
    private int layoutId = SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.layout.fragment_my : R.layout.fragment_my_dark;

    @Override
    protected int setLayoutId() {
        return layoutId;
    }

    @Override
    protected void init() {

        // Views must be looked up first, since every following step writes to them.
        initViewIds(mView);
        // The target is stored as a string; with nothing saved the label shows 5000 followed by
        // the step unit text.
        strTargetValue = (String) SpUtils.getData("key_step_aim", "5000");
        item_tv_step_target.setText(strTargetValue + getResources().getString(R.string.unit_step));
        initView();
        // From API 26 the receiver is registered with the exported flag from ContextCompat; older
        // versions use the two-argument form. It stays registered on this activity until
        // onDestroy.
        if (Build.VERSION.SDK_INT >= 26)
            mActivity.registerReceiver(receiver, new IntentFilter("com.lanremex.mefit.unbandle_device"), ContextCompat.RECEIVER_EXPORTED);
        else
            mActivity.registerReceiver(receiver, new IntentFilter("com.lanremex.mefit.unbandle_device"));//蓝牙解绑设备通知
        // Listeners are added before setConnect, so any state change after this point also
        // triggers a redraw; each one is removed in onDestroy.
        MBleManager.getInstance().addConnectStateListener(this);
        MBleManager.getInstance().addBleDataListener(this);
        UpdateInfoUtils.init().addListener(this);
        TargetHelper.getInstance().registerListener(this);
        setConnect();


    }

    @Override
    public void onResume() {
        super.onResume();
        // The flags live in BleDataUtils and can change while the fragment is hidden, so the rows
        // are checked again on every resume; the call-reminder row needs both an active connection
        // and isBLE3 false.
        phoneBookRl.setVisibility(BleDataUtils.isShowContact ? View.VISIBLE : View.GONE);
        watchFaceRl.setVisibility(BleDataUtils.isSupportWatchFaceSet ? View.VISIBLE : View.GONE);
        callReminderRl.setVisibility(MBleManager.getInstance().isConnect() && !BleDataUtils.isBLE3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors init, and the receiver is unregistered from the same activity it was
        // registered with.
        mActivity.unregisterReceiver(receiver);
        UpdateInfoUtils.init().removeListener(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        MBleManager.getInstance().removeBleDataListener(this);
        TargetHelper.getInstance().unRegisterListener(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    private void initView() {
        // Nothing changes when no user info is saved; an empty nickname keeps the current text, an
        // empty head path keeps the current image, and default_my_head is the fallback image for
        // loading.
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfoBean == null)
            return;
        if (!StringUtils.isEmpty(userInfoBean.getNickname()))
            tv_nick_name.setText(userInfoBean.getNickname());
        String path = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(path))
            ImageUtils.loadHead(path, iv_head, R.mipmap.default_my_head);

    }


    /**
     * Called by UpdateInfoUtils when user info changes; the reload is posted to the UI thread so
     * views are touched there, whichever thread calls.
     */
    @Override
    public void update() {
        //服务器更新用户信息
        mActivity.runOnUiThread(() -> {
            initView();
        });
    }


    @Override
    public void onCurrentTarget(String strTargetValue) {
        // Returns early when the fragment is detached or before init has bound the view, dropping
        // that target value; the field changes only once the label exists.
        if (getActivity() == null)
            return;
        if (item_tv_step_target == null)
            return;

        this.strTargetValue = strTargetValue;
        getActivity().runOnUiThread(() -> {
            // Uses the new value, so a target of "8000" shows as 8000 followed by the step unit
            // text.
            item_tv_step_target.setText(strTargetValue + getResources().getString(R.string.unit_step));
        });

    }

    /**
     * Checks isConnect first, then isConnecting, and otherwise treats the device as disconnected;
     * only the first matching state is drawn. The whole redraw runs on the UI thread, whichever
     * thread the calling callback uses.
     */
    private void setConnect() {
        mActivity.runOnUiThread(() -> {


            // The saved device record may be null; its isBandle flag decides whether the
            // add-device row shows in the two not-connected branches.
            DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
            if (MBleManager.getInstance().isConnect()) {//连接成功
                addDeviceRl.setVisibility(View.GONE);
                batteryImg.setVisibility(View.VISIBLE);
                searchTv.setVisibility(View.GONE);
                deviceInfoLl.setVisibility(View.VISIBLE);
                // The status icon changes only under the light skin; other skins keep the icon
                // from the layout. setBounds is needed because setCompoundDrawables draws nothing
                // without bounds.
                if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_fragment_my_connected);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        connectStatusTv.setCompoundDrawables(drawable, null, null, null);
                    }
                }


                connectStatusTv.setText(R.string.connected_text);
                // Uses the saved name when the manager reports none; for example, name W1 and
                // address X give the text "W1(X)".
                String deviceName = TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? (String) SpUtils.getData("key_device_name", "") : MBleManager.getInstance().getDeviceName();
                deviceTv.setText(String.format("%s(%s)", deviceName, MBleManager.getInstance().getDeviceAddress()));

            } else if (MBleManager.getInstance().isConnecting()) {//正在连接
                // While connecting, the add-device row shows only for a saved device marked as
                // bound, and it is hidden when there is no saved record.
                if (deviceBean != null) {
                    addDeviceRl.setVisibility(deviceBean.isBandle() ? View.VISIBLE : View.GONE);
                } else {
                    addDeviceRl.setVisibility(View.GONE);
                }
                batteryImg.setVisibility(View.GONE);
                searchTv.setText(R.string.connectting_text);
                searchTv.setVisibility(View.VISIBLE);
                deviceInfoLl.setVisibility(View.GONE);
                deviceTv.setText(getString(R.string.connectting_text) + "...");
                if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                    Drawable drawable = ContextCompat.getDrawable(mActivity, R.mipmap.icon_fragment_my_disconnect);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        connectStatusTv.setCompoundDrawables(drawable, null, null, null);
                    }
                }
                // The status text reads disconnected while a connection is still in progress.
                connectStatusTv.setText(R.string.disconnect_text);

            } else {//没有连接
                if (deviceBean != null) {
                    // A saved bound device shows the disconnected text; an unbound device or no
                    // saved record shows the scan prompt.
                    deviceTv.setText(deviceBean.isBandle() ? R.string.device_disconnect_text : R.string.scan_device_text);
                    addDeviceRl.setVisibility(deviceBean.isBandle() ? View.VISIBLE : View.GONE);
                } else {
                    addDeviceRl.setVisibility(View.GONE);
                    deviceTv.setText(R.string.scan_device_text);
                }
                batteryImg.setVisibility(View.GONE);
                searchTv.setText(R.string.scan_device_text);
                searchTv.setVisibility(View.VISIBLE);
                deviceInfoLl.setVisibility(View.GONE);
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

    private void initBattery() {
        // Draws the value held in the shared BleConstants.battery field, not a value passed in.
        BatteryUtils.setBattery(batteryImg, BleConstants.battery);
    }

    @Override
    public void onChange(String uuid, byte[] value) {
        // Only the one characteristic UUID is handled and all others are ignored; equals is
        // case-sensitive, so the uuid must arrive in this uppercase form.
        mActivity.runOnUiThread(() -> {
            //电池电量
            if (uuid.equals("00002A19-0000-1000-8000-00805F9B34FB")) {

                // Reads the first byte as unsigned: byte 0x5A gives 90, and byte -1 gives 255
                // instead of -1. value must hold at least one byte.
                BleConstants.battery = value[0] & 0xff;
                initBattery();
            }

        });
    }


    /**
     * Every connection callback redraws the card from the manager's current state and ignores its
     * own arguments.
     */
    @Override
    public void onStartConnect() {
        setConnect();
    }

    @Override
    public void onConnectFail(String address) {
        setConnect();
    }

    @Override
    public void onDisConnected(String address) {
        setConnect();

    }

    @Override
    public void onConnectSuccess() {
        setConnect();

    }

    /**
     * Notify failures are ignored, so the feature rows keep their previous visibility.
     */
    @Override
    public void onNotifyFail(String uuid) {

    }


    @Override
    public void onNotifySuccess(String uuid) {
        // Rows are checked 1.5 s later, using the flags and connection state read at that moment
        // rather than when the notification succeeded; each success posts its own delayed run.
        handler.postDelayed(() -> {
            phoneBookRl.setVisibility(BleDataUtils.isShowContact ? View.VISIBLE : View.GONE);
            watchFaceRl.setVisibility(BleDataUtils.isSupportWatchFaceSet ? View.VISIBLE : View.GONE);
            callReminderRl.setVisibility(MBleManager.getInstance().isConnect() && !BleDataUtils.isBLE3 ? View.VISIBLE : View.GONE);
        }, 1500);
    }

    /**
     * Write results are not used here.
     */
    @Override
    public void onWrite(String uuid, boolean isSuccess) {

    }

    /**
     * Binds fields to views in the inflated layout; the light and dark layouts both need these
     * ids, otherwise findViewById returns null for that field.
     */
    private void initViewIds(View view) {
        iv_head = view.findViewById(R.id.fragment_my_head_img);
        tv_nick_name = view.findViewById(R.id.fragment_my_nickname_tv);
        item_tv_step_target = view.findViewById(R.id.fragment_my_step_target_tv);
        batteryImg = view.findViewById(R.id.fragment_my_device_battery_img);
        deviceTv = view.findViewById(R.id.fragment_my_device_info_tv);
        phoneBookRl = view.findViewById(R.id.my_phone_book_rl);
        watchFaceRl = view.findViewById(R.id.my_watch_face_rl);
        addDeviceRl = view.findViewById(R.id.fragment_my_add_device_rl);
        pointsTv = view.findViewById(R.id.fragment_my_points_tv);
        searchTv = view.findViewById(R.id.fragment_my_device_search_tv);
        deviceInfoLl = view.findViewById(R.id.fragment_my_device_info_ll);
        connectStatusTv = view.findViewById(R.id.fragment_my_connect_status_tv);
        callReminderRl = view.findViewById(R.id.fragment_my_call_reminder_rl);
    }


}

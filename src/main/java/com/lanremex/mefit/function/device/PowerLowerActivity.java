/*
 * Lets the user edit a daily time window (an on/off switch plus start and end time) for one of
 * three device settings, send it to the device over BLE, and keep it once the device confirms.
 * init copies the current shared bean from BleDataUtils into a local PowerLowerBean and shows it.
 * The time pickers (a ChooserUtils dialog in 24-hour mode, a bottom sheet in 12-hour mode) post a
 * TimeSelectBean to the main-thread handler, which stores it in the bean and keeps start and end
 * from being equal. The confirm button writes the encoded bean, and callSettingSuccess, matched
 * against model, saves it and finishes the screen. The listeners registered in init are removed in
 * onDestroy.
 */
package com.lanremex.mefit.function.device;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.PowerLowerBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.TimeSelectBean;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class PowerLowerActivity extends BaseActivity implements BleInfoCallback, BleStateListener {
    /**
     * Set to 1 when the preselected hour is 12 or later and 0 otherwise; it is used directly as
     * the index into amList for the picker's initial position.
     */
    private int isAM;
    CheckBox cb_switch;
    TextView item_tv_sedentary_start_time, item_tv_sedentary_end_time;
    TitleBar tb_title;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Working copy edited by this screen; init copies values into it field by field, so the shared
     * BleDataUtils bean is untouched until the device reports success.
     */
    private PowerLowerBean bean = new PowerLowerBean();
    /**
     * Selects the setting: 1 is hand bright, 2 is sleep monitoring, 3 is disturb mode. It comes
     * from the "value" extra and defaults to 1; any other value leaves the title and bean unset,
     * and confirm then sends nothing.
     */
    private int model = 1;
    /**
     * Used as Message.what so the handler can tell whether a picked time belongs to the start or
     * the end.
     */
    private static final int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private static final int SELECT_SEDENTARY_END_TIME_CODE = 1004;
    private View mRlSedentaryStartTime, mRlSedentaryEndTime;

    @Override
    protected void beforeContent() {
        super.beforeContent();

        // Picks the light or dark theme from the current skin.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_power_lower;
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.rl_sedentary_start_time:
                // In 24-hour mode the ChooserUtils dialog reports back through the same handler
                // and code; otherwise the 12-hour bottom sheet is used. Both paths end in
                // handleMessage.
                if (BleDataUtils.isHour24) {
                    ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_SEDENTARY_START_TIME_CODE, handler, new TimeSelectBean(0, bean.getStartHour(), bean.getStartMinute()), false);
                } else {
                    bottom12Time(bean.getStartHour(), bean.getStartMinute(), SELECT_SEDENTARY_START_TIME_CODE);
                }

                break;
            case R.id.rl_sedentary_end_time:
                if (BleDataUtils.isHour24) {
                    ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_SEDENTARY_END_TIME_CODE, handler, new TimeSelectBean(0, bean.getEndHour(), bean.getEndMinute()), false);
                } else {
                    bottom12Time(bean.getEndHour(), bean.getEndMinute(), SELECT_SEDENTARY_END_TIME_CODE);
                }
                break;
            default:
        }
    }

    @Override
    protected void init() {

        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23.
            if (Build.VERSION.SDK_INT >= 23) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        initViewIds();

        // The launching screen chooses which setting to edit through the "value" extra.
        model = getIntent().getIntExtra("value", 1);

        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);

        initClick();

        // Both registrations are undone in onDestroy; without that, the BLE layer would keep
        // calling a finished activity.
        MBleManager.getInstance().addConnectStateListener(this);
        BleDataUtils.addCallBack(this);

        switch (model) {
            case 1:
                tb_title.setTitle(R.string.set_basic_hand_bright, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
                // Fields are copied rather than the object shared, so unconfirmed edits never
                // reach BleDataUtils.handBrightBean.
                bean.setPowerSwitch(BleDataUtils.handBrightBean.getPowerSwitch());
                bean.setStartHour(BleDataUtils.handBrightBean.getStartHour());
                bean.setStartMinute(BleDataUtils.handBrightBean.getStartMinute());
                bean.setEndHour(BleDataUtils.handBrightBean.getEndHour());
                bean.setEndMinute(BleDataUtils.handBrightBean.getEndMinute());
                break;
            case 2:
                tb_title.setTitle(R.string.set_basic_sleep_monitoring, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
                bean.setPowerSwitch(BleDataUtils.sleepNonitringBean.getPowerSwitch());
                bean.setStartHour(BleDataUtils.sleepNonitringBean.getStartHour());
                bean.setStartMinute(BleDataUtils.sleepNonitringBean.getStartMinute());
                bean.setEndHour(BleDataUtils.sleepNonitringBean.getEndHour());
                bean.setEndMinute(BleDataUtils.sleepNonitringBean.getEndMinute());
                break;
            case 3:
                tb_title.setTitle(R.string.disturb_mode_text, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
                bean.setPowerSwitch(BleDataUtils.DisturbModeBean.getPowerSwitch());
                bean.setStartHour(BleDataUtils.DisturbModeBean.getStartHour());
                bean.setStartMinute(BleDataUtils.DisturbModeBean.getStartMinute());
                bean.setEndHour(BleDataUtils.DisturbModeBean.getEndHour());
                bean.setEndMinute(BleDataUtils.DisturbModeBean.getEndMinute());
                break;
            default:
        }
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // Without a connection, nothing is sent and no progress dialog is shown.
                if (!isConnect()) {
                    return;
                }

                // The progress dialog stays up until callSettingSuccess sees the matching key or
                // onDisConnected cancels it.
                dialog.show("");
                switch (model) {
                    case 1:
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingDeviceBasisHandBriht(bean));
                        break;
                    case 2:
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingSleepNonitring(bean));
                        break;
                    case 3:
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingDisturbMode(bean));
                        break;
                    default:
                }
            }
        });

        // Builds the 12-hour picker data: hours "01" to "12", minutes "00" to "59", and am/pm at
        // indexes 0 and 1. The zero-padded strings are matched by indexOf in bottom12Time.
        for (int i = 1; i <= 12; i++) {
            hour.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            min.add(String.format("%02d", i));
        }
        amList.add("am");
        amList.add("pm");

        // Not cancelable, so only the sheet's own cancel or confirm buttons close it.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);
        initShow();
    }

    private void initClick() {
        cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean b) {
                // The device format stores the switch as 1 for on and 0 for off.
                bean.setPowerSwitch(b ? 1 : 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        MBleManager.getInstance().removeConnectStateListener(this);
        super.onDestroy();
        BleDataUtils.removeCallBack(this);

    }

    @Override
    public int initColor() {
        return R.color.white;
    }


    @Override
    public void onNotifySuccess(String address) {

    }

    @Override
    public void onNotifyFail(String address) {

    }


    private void initShow() {
        // Any powerSwitch value other than 1 shows as off.
        cb_switch.setChecked(bean.getPowerSwitch()==1);
        // In 12-hour mode the pm flag comes from the 24-hour value; for example, 13:05 passes hour
        // 13 with flag 1.
        item_tv_sedentary_start_time.setText(BleDataUtils.isHour24 ?
                DateShowUtils.show24Time(this, bean.getStartHour(), bean.getStartMinute()) :
                DateShowUtils.show12Time(this, bean.getStartHour(), bean.getStartMinute(), bean.getStartHour() >= 12 ? 1 : 0));

        item_tv_sedentary_end_time.setText(BleDataUtils.isHour24 ?
                DateShowUtils.show24Time(this, bean.getEndHour(), bean.getEndMinute()) :
                DateShowUtils.show12Time(this, bean.getEndHour(), bean.getEndMinute(), bean.getEndHour() >= 12 ? 1 : 0));
    }

    private List<String> hour = new ArrayList<>();
    private List<String> min = new ArrayList<>();
    private List<String> amList = new ArrayList<>();//am  pm

    /**
     * 底部dialog
     */
    private void bottom12Time(int selectHour, int selectMin, int what) {
        // A new view is inflated on each call and replaces the content of the single reused
        // dialog.
        View view = getLayoutInflater().inflate(R.layout.bottom_time_select_view, null);
        LoopView hour_loop_view = view.findViewById(R.id.hour_loop_view);
        LoopView min_loop_view = view.findViewById(R.id.min_loop_view);
        LoopView morning_afternoon = view.findViewById(R.id.morning_afternoon);
        TextView title_name = view.findViewById(R.id.title_name);
        TextView cancel_btn = view.findViewById(R.id.cancel_btn);
        TextView confirm_btn = view.findViewById(R.id.confirm_btn);

        title_name.setText(R.string.date_select_text);

        hour_loop_view.setItems(hour);
        min_loop_view.setItems(min);
        morning_afternoon.setItems(amList);

        // Computed from the 24-hour hour before the conversion below changes it.
        isAM = selectHour >= 12 ? 1 : 0;

        // Converts 24-hour to 12-hour: 0 becomes 12, 13 to 23 become 1 to 11, and 1 to 12 stay as
        // they are. For example, 18 becomes 6, so the index is 5 ("06") with pm index 1.
        if (selectHour == 0) {
            selectHour += 12;
        } else if (selectHour > 12) {
            selectHour -= 12;
        }

        // The list starts at "01", so the hour index is hour minus 1, and the minute index equals
        // the minute.
        int indexHour = hour.indexOf(String.format("%02d", selectHour));
        int indexMin = min.indexOf(String.format("%02d", selectMin));

        hour_loop_view.setCurrentPosition(indexHour);
        min_loop_view.setCurrentPosition(indexMin);
        morning_afternoon.setCurrentPosition(isAM);

        cancel_btn.setOnClickListener(v -> bottomSheetDialog.dismiss());
        confirm_btn.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            int selectHour2 = Integer.parseInt(hour.get(hour_loop_view.getSelectedItem()));
            int selectMin2 = Integer.parseInt(min.get(min_loop_view.getSelectedItem()));

            // Converts back to 24-hour. With pm, 1 to 11 gain 12 and 12 stays 12; with am, 12
            // becomes 0. For example, 06 pm gives 18 and 12 am gives 0.
            if (morning_afternoon.getSelectedItem() == 1) {
                if (selectHour2 < 12) {
                    selectHour2 += 12;
                }
            } else {
                if (selectHour2 == 12) {
                    selectHour2 = 0;
                }
            }

            // Goes through the handler just like the 24-hour dialog, so both pickers share one
            // result path.
            Message msg = new Message();
            msg.obj = new TimeSelectBean(morning_afternoon.getSelectedItem(), selectHour2, selectMin2);
            msg.what = what;
            handler.sendMessage(msg);
        });
        bottomSheetDialog.setContentView(view);
        // Clears the background of the bottom sheet container so the inflated layout's own
        // background is what shows.
        bottomSheetDialog.getWindow().findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
    }

    /**
     * Bound to the main looper, so picker results update the bean and labels on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_SEDENTARY_START_TIME_CODE:
                    TimeSelectBean bean1 = (TimeSelectBean) msg.obj;
                    LogUtils.e("time select start == " + bean1.getHour() + ":" + bean1.getMinutes());
                    // A start equal to the end is not allowed. The start moves one minute later,
                    // rolling over the hour and day: 8:30 becomes 8:31, 8:59 becomes 9:00, and
                    // 23:59 becomes 0:00.
                    if (bean1.getHour() == bean.getEndHour() && bean1.getMinutes() == bean.getEndMinute()) {
                        ToastTool.showNormalLong(PowerLowerActivity.this, getString(R.string.same_start_end_time));

                        if (bean1.getMinutes() == 59) {
                            bean.setStartHour(bean1.getHour() + 1 == 24 ? 0 : bean1.getHour() + 1);
                            bean.setStartMinute(0);
                        } else {
                            bean.setStartHour(bean1.getHour());
                            bean.setStartMinute(bean1.getMinutes() + 1);
                        }
                    } else {

                        bean.setStartHour(bean1.getHour());
                        bean.setStartMinute(bean1.getMinutes());
                    }
                    // Refreshes both labels from the bean, whichever branch ran.
                    initShow();
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE:
                    TimeSelectBean bean2 = (TimeSelectBean) msg.obj;
                    LogUtils.e("time select end == " + bean2.getHour() + ":" + bean2.getMinutes());
                    // An end equal to the start moves one minute earlier: 9:30 becomes 9:29, 9:00
                    // becomes 8:59, and 0:00 becomes 23:59.
                    if (bean2.getHour() == bean.getStartHour() && bean2.getMinutes() == bean.getStartMinute()) {
                        ToastTool.showNormalLong(PowerLowerActivity.this, getString(R.string.same_start_end_time));
                        if (bean2.getMinutes() == 0) {
                            int hour = bean2.getHour() - 1;
                            bean.setEndHour(hour == -1 ? 23 : hour);
                            bean.setEndMinute(59);
                        } else {
                            bean.setEndHour(bean2.getHour());
                            bean.setEndMinute(bean2.getMinutes() - 1);
                        }
                    } else {
                        bean.setEndHour(bean2.getHour());
                        bean.setEndMinute(bean2.getMinutes());
                    }
                    initShow();
                    break;

                default:
            }
        }
    };

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String address) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro contro) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
        // Posts to the UI thread because this touches the dialog, toasts and finish().
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a confirmation for this screen's own setting is handled; keys for other
                // settings are ignored and the dialog stays up.
                if (success == SettingSuccess.SUCCESS_KEY_SETTING_BASIC_HAND_BRIGHT && model == 1) {
                    dialog.cancel();
                    if (isSuccess) {
                        // Saves the freshly encoded command as hex under a per-setting key, then
                        // makes this bean instance the shared one. finish() follows, so no further
                        // edits reach it.
                        SpUtils.saveData("key_hand_bright", HexUtil.encodeHexStr(SettingIssuedUtils.settingDeviceBasisHandBriht(bean)));
                        BleDataUtils.handBrightBean = bean;
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_success_text);
                        finish();
                    } else {
                        // On failure the screen stays open with its edits so the user can try
                        // again.
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_fail_text);
                    }
                } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_BASIC_SLEEP_MONITORING && model == 2) {
                    dialog.cancel();
                    if (isSuccess) {
                        SpUtils.saveData("key_sleep_monitoring", HexUtil.encodeHexStr(SettingIssuedUtils.settingSleepNonitring(bean)));
                        BleDataUtils.sleepNonitringBean = bean;
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_success_text);
                        finish();
                    } else {
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_fail_text);
                    }
                } else if (success == SettingSuccess.SUCCESS_KEY_SETTING_BASIC_DISTURB_MODE && model == 3) {
                    dialog.cancel();
                    if (isSuccess) {
                        SpUtils.saveData("key_disturb_mode", HexUtil.encodeHexStr(SettingIssuedUtils.settingDisturbMode(bean)));
                        BleDataUtils.DisturbModeBean = bean;
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_success_text);
                        finish();
                    } else {
                        ToastTool.showNormalShort(PowerLowerActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    @Override
    public void onDisConnected(String address) {
        // A dropped link means no confirmation will come, so the progress dialog is closed here.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        cb_switch = findViewById(R.id.cb_switch);
        item_tv_sedentary_start_time = findViewById(R.id.item_tv_sedentary_start_time);
        item_tv_sedentary_end_time = findViewById(R.id.item_tv_sedentary_end_time);
        mRlSedentaryStartTime = findViewById(R.id.rl_sedentary_start_time);
        mRlSedentaryEndTime = findViewById(R.id.rl_sedentary_end_time);
        // Both rows route to click, which branches on the view id.
        mRlSedentaryStartTime.setOnClickListener(view -> click(view));
        mRlSedentaryEndTime.setOnClickListener(view -> click(view));
    }

    @Override
    public void onConnectSuccess() {

    }
}

/*
 * Edits the device's automatic heart-rate test settings (on/off switch, sleep flag, start and end
 * time, repeat cycle) and sends them to the device over BLE. init copies the shared
 * BleDataUtils.autoBean field by field into a local HeartAutoTestBean. The checkboxes, the time
 * pickers and the cycle picker change only that local bean, and the pickers report back through a
 * main-looper Handler that calls initShow to redraw. The title bar's right button writes the
 * encoded bean. When callSettingSuccess reports success for the heart-auto setting, the bytes are
 * stored as hex in preferences, the local bean becomes the shared one, and the screen closes. The
 * activity registers as a BleInfoCallback in init and unregisters in onDestroy.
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
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.HeartAutoTestBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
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

public class HeartRateTestActivity extends BaseActivity implements BleInfoCallback {
    private TitleBar tb_title;
    private CheckBox cb_heart_test, cb_heart_sleep;
    private TextView tv_hearttest_start_time, tv_hearttest_end_time, tv_hearttest_repeat_cyc;
    private View mRlHeartTest, mRlHearttestStartTime, mRlHearttestEndTime,
            mRlHearttestRepeatCyc;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_heart_rate_test;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // This runs before the layout is inflated, so the chosen theme applies to it; the light
        // skin selects Theme_Black and any other skin selects Theme_White.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.Theme_Black);
        } else {
            setTheme(R.style.Theme_White);
        }
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View v = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip
            // the flag change entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Views must be looked up first, because the title bar setup and initClick below
        // dereference these fields.
        initViewIds();

        tb_title.setTitle(R.string.tv_title_heart_test, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_main_text_black_48)
                : ContextCompat.getColor(this, R.color.color_main_text_white_48));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey
                : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.nb_page_bg
                : com.brirolor.skin.R.color.color_bg_page_dark);
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_main_text_black_48)
                : ContextCompat.getColor(this, R.color.color_main_text_white_48));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View v) {
                // When isConnect() is false, nothing is written and no dialog is shown. Otherwise
                // the loading dialog stays up until callSettingSuccess cancels it.
                if (isConnect()) {
                    dialog.show("");
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setHeartAuto(autoBean));
                }
            }
        });
        initClick();
        // Registration lets callSettingSuccess receive the device's reply to the write above;
        // onDestroy removes it again.
        BleDataUtils.addCallBack(this);

        // Copying into a separate bean means edits stay local: if the user leaves without a
        // successful save, BleDataUtils.autoBean keeps its old values.
        autoBean.setPowerSwitch(BleDataUtils.autoBean.getPowerSwitch());
        autoBean.setHeartSleep(BleDataUtils.autoBean.getHeartSleep());
        autoBean.setStartHour(BleDataUtils.autoBean.getStartHour());
        autoBean.setStartMinute(BleDataUtils.autoBean.getStartMinute());
        autoBean.setEndHour(BleDataUtils.autoBean.getEndHour());
        autoBean.setEndMinute(BleDataUtils.autoBean.getEndMinute());
        autoBean.setCycle(BleDataUtils.autoBean.getCycle());

        // The 12-hour wheels hold 01..12 hours and 00..59 minutes. Index 0 of amList is "am" and
        // index 1 is "pm", which matches the isAM value and the getSelectedItem()==1 check in
        // bottom12Time.
        for (int i = 1; i <= 12; i++) {
            hour.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            min.add(String.format("%02d", i));
        }
        amList.add("am");
        amList.add("pm");
        // One sheet instance is reused for both time rows. Because it is not cancelable, only its
        // cancel and confirm buttons close it.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setCancelable(false);
        // initShow must come after autoBean is filled, since it reads every value from it.
        initShow();
    }

    private void initClick() {
        cb_heart_test.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // These listeners only record 1 or 0 in the local bean; nothing reaches the device
                // until the right title button is pressed. initShow's setChecked calls also fire
                // them, which just writes the same value back.
                autoBean.setPowerSwitch(isChecked ? 1 : 0);
            }
        });

        cb_heart_sleep.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoBean.setHeartSleep(isChecked ? 1 : 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
    }

    private void initShow() {
        // initShow redraws every row from autoBean and is called again after each picker result.
        cb_heart_test.setChecked(autoBean.getPowerSwitch() == 1);
        cb_heart_sleep.setChecked(autoBean.getHeartSleep() == 1);

        // In 12-hour mode the last argument is 1 for hours 12..23, so 13:05 is passed as (13, 5,
        // 1).
        tv_hearttest_start_time.setText(BleDataUtils.isHour24 ? DateShowUtils.show24Time(this, autoBean.getStartHour(), autoBean.getStartMinute()) :
                DateShowUtils.show12Time(this, autoBean.getStartHour(), autoBean.getStartMinute(), autoBean.getStartHour() >= 12 ? 1 : 0));

        tv_hearttest_end_time.setText(BleDataUtils.isHour24 ? DateShowUtils.show24Time(this, autoBean.getEndHour(), autoBean.getEndMinute()) :
                DateShowUtils.show12Time(this, autoBean.getEndHour(), autoBean.getEndMinute(), autoBean.getEndHour() >= 12 ? 1 : 0));

        // The cycle is shown as the number followed by the minutes string, e.g. 90 gives "90" plus
        // minutes_text.
        tv_hearttest_repeat_cyc.setText(autoBean.getCycle() + getString(R.string.minutes_text));
    }

    /**
     * The handler maps a picked index back through this list, so it must stay unchanged between
     * showing the cycle dialog and receiving its result.
     */
    private List<String> itemHeartRateDatas = new ArrayList<>();
    private HeartAutoTestBean autoBean = new HeartAutoTestBean();

    private void click(View v) {
        switch (v.getId()) {
            case R.id.rl_hearttest_start_time:
                if (BleDataUtils.isHour24) {
                    // In 24-hour mode ChooserUtils shows the picker and posts the result to
                    // handler with this request code; in 12-hour mode the custom bottom sheet does
                    // the same.
                    ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_HEARTRATE_START_TIME_CODE, handler, new TimeSelectBean(0, autoBean.getStartHour(), autoBean.getStartMinute()), false);
                } else {
                    bottom12Time(autoBean.getStartHour(), autoBean.getStartMinute(), SELECT_HEARTRATE_START_TIME_CODE);
                }
                break;
            case R.id.rl_hearttest_end_time:
                if (BleDataUtils.isHour24) {
                    ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_HEARTRATE_END_TIME_CODE, handler, new TimeSelectBean(0, autoBean.getEndHour(), autoBean.getEndMinute()), false);
                } else {
                    bottom12Time(autoBean.getEndHour(), autoBean.getEndMinute(), SELECT_HEARTRATE_END_TIME_CODE);
                }
                break;
            case R.id.rl_hearttest_repeat_cyc:
                // The list is rebuilt on every open with the only offered cycles, 60, 90 and 120.
                // The current cycle is passed as a string.
                itemHeartRateDatas.clear();
                itemHeartRateDatas.add("60");
                itemHeartRateDatas.add("90");
                itemHeartRateDatas.add("120");
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text), SELECT_HEARTRATE_REPATE_CYC_CODE, handler, autoBean.getCycle() + "", itemHeartRateDatas);
                break;
        }

    }

    /**
     * Every picker result arrives here on the main thread, where the bean update and initShow run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TimeSelectBean timeSelect;
            switch (msg.what) {
                case SELECT_HEARTRATE_START_TIME_CODE:
                    timeSelect = (TimeSelectBean) msg.obj;
                    // A start equal to the end is shifted one minute later to keep the two apart:
                    // 10:20 becomes 10:21, 10:59 becomes 11:00, and 23:59 wraps to 0:00.
                    if (timeSelect.getHour() == autoBean.getEndHour() && timeSelect.getMinutes() == autoBean.getEndMinute()) {
                        ToastTool.showNormalLong(HeartRateTestActivity.this, getString(R.string.same_start_end_time));
                        if (timeSelect.getMinutes() == 59) {
                            int h = timeSelect.getHour() + 1;
                            autoBean.setStartHour(h == 24 ? 0 : h);
                            autoBean.setStartMinute(0);
                        } else {
                            autoBean.setStartHour(timeSelect.getHour());
                            autoBean.setStartMinute(timeSelect.getMinutes() + 1);
                        }
                    } else {
                        autoBean.setStartHour(timeSelect.getHour());
                        autoBean.setStartMinute(timeSelect.getMinutes());
                    }
                    initShow();
                    break;
                case SELECT_HEARTRATE_END_TIME_CODE:
                    timeSelect = (TimeSelectBean) msg.obj;
                    // An end equal to the start is shifted one minute earlier: 10:20 becomes
                    // 10:19, 10:00 becomes 9:59, and 0:00 wraps to 23:59.
                    if (timeSelect.getHour() == autoBean.getStartHour() && timeSelect.getMinutes() == autoBean.getStartMinute()) {
                        ToastTool.showNormalLong(HeartRateTestActivity.this, getString(R.string.same_start_end_time));
                        if (timeSelect.getMinutes() == 0) {
                            int h = timeSelect.getHour() - 1;
                            autoBean.setEndHour(h == -1 ? 23 : h);
                            autoBean.setEndMinute(59);
                        } else {
                            autoBean.setEndHour(timeSelect.getHour());
                            autoBean.setEndMinute(timeSelect.getMinutes() - 1);
                        }
                    } else {
                        autoBean.setEndHour(timeSelect.getHour());
                        autoBean.setEndMinute(timeSelect.getMinutes());
                    }
                    initShow();
                    break;
                case SELECT_HEARTRATE_REPATE_CYC_CODE:
                    // msg.obj is the chosen index into itemHeartRateDatas, so index 1 sets the
                    // cycle to 90.
                    int pos = (int) msg.obj;
                    autoBean.setCycle(Integer.parseInt(itemHeartRateDatas.get(pos)));
                    initShow();
                    break;
            }
        }
    };


    /**
     * Builds the 12-hour picker from a freshly inflated layout on each call, starting from a
     * 24-hour time. The position argument is the request code, which is echoed back as the
     * message's what.
     */
    private void bottom12Time(int hourOfDay, int minutes, int position) {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_time_select_view, null);

        LoopView hour_loop_view = bottomSheetView.findViewById(R.id.hour_loop_view);
        LoopView min_loop_view = bottomSheetView.findViewById(R.id.min_loop_view);
        LoopView morning_afternoon = bottomSheetView.findViewById(R.id.morning_afternoon);
        TextView title_name = bottomSheetView.findViewById(R.id.title_name);
        TextView cancel_btn = bottomSheetView.findViewById(R.id.cancel_btn);
        TextView confirm_btn = bottomSheetView.findViewById(R.id.confirm_btn);
        title_name.setText(R.string.date_select_text);


        //滚轮加载数据
        hour_loop_view.setItems(hour);
        min_loop_view.setItems(min);
        morning_afternoon.setItems(amList);

        // This converts the 24-hour hour to the wheel: 13 becomes 1 with isAM=1 (pm), 0 becomes 12
        // with isAM=0 (am), and 12 becomes 0, then 12, with isAM=1.
        if (hourOfDay >= 12) {
            hourOfDay -= 12;
            isAM = 1;
        } else {
            isAM = 0;
        }
        if (hourOfDay == 0) {
            hourOfDay += 12;
        }
        // Since the lists start at "01" and "00", hour h lands at index h-1 and minute m at index
        // m.
        int hour_position = hour.indexOf(String.format("%02d", hourOfDay));

        int min_position = min.indexOf(String.format("%02d", minutes));


        hour_loop_view.setCurrentPosition(hour_position);
        min_loop_view.setCurrentPosition(min_position);
        morning_afternoon.setCurrentPosition(isAM);

        cancel_btn.setOnClickListener(view -> bottomSheetDialog.dismiss());
        confirm_btn.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // Converting back: in pm an hour below 12 gains 12 (1 pm gives 13, 12 pm stays 12); in
            // am, 12 becomes 0 (12 am gives 0).
            int hour_selected = Integer.parseInt(hour.get(hour_loop_view.getSelectedItem()));
            int min_selected = Integer.parseInt(min.get(min_loop_view.getSelectedItem()));
            if (morning_afternoon.getSelectedItem() == 1) {
                if (hour_selected < 12) {
                    hour_selected += 12;
                }
            } else {
                if (hour_selected == 12) {
                    hour_selected = 0;
                }
            }
            Message message = new Message();
            // The first field carries the am/pm wheel index, and the hour is already in 24-hour
            // form.
            message.obj = new TimeSelectBean(morning_afternoon.getSelectedItem(), hour_selected, min_selected);
            message.what = position;
            // Sending through the same handler as the 24-hour dialog means the equal-start-and-end
            // adjustment applies here too.
            handler.sendMessage(message);
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        ((View) bottomSheetDialog.getWindow().findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
    }

    private BottomSheetDialog bottomSheetDialog;
    private List<String> hour = new ArrayList<>(), min = new ArrayList<>(), amList = new ArrayList<>();

    /**
     * Set by bottom12Time to the am/pm wheel index, where 1 means the hour was 12 or later.
     */
    private int isAM;

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
        // The work is posted to the UI thread because it touches the dialog, toasts and finish().
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Results for any other setting are ignored and leave the loading dialog open.
                if (success == SettingSuccess.SUCCESS_KEY_SETTING_SET_HEART_AUTO) {
                    dialog.cancel();
                    if(isSuccess){
                        LogUtils.e("设置成功"+ isSuccess);
                        ToastTool.showNormalShort(HeartRateTestActivity.this, R.string.setting_success_text);
                        // The bean is encoded again to get the same bytes that were written, and
                        // they are stored as hex under "key_heart_auto". The shared bean is then
                        // replaced by this instance, so later readers see the saved values.
                        SpUtils.saveData("key_heart_auto", HexUtil.encodeHexStr(SettingIssuedUtils.setHeartAuto(autoBean)));
                        BleDataUtils.autoBean = HeartRateTestActivity.this.autoBean;
                        HeartRateTestActivity.this.finish();
                    }else {
                        // On failure the screen stays open with the local edits intact, so the
                        // user can press confirm again.
                        ToastTool.showNormalShort(HeartRateTestActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeans) {

    }

    /**
     * All four rows route their taps to click(), which switches on the view id.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        cb_heart_test = findViewById(R.id.cb_heart_test);
        cb_heart_sleep = findViewById(R.id.cb_heart_sleep);
        tv_hearttest_start_time = findViewById(R.id.tv_hearttest_start_time);
        tv_hearttest_end_time = findViewById(R.id.tv_hearttest_end_time);
        tv_hearttest_repeat_cyc = findViewById(R.id.tv_hearttest_repeat_cyc);

        mRlHeartTest = findViewById(R.id.rl_heart_test);
        mRlHearttestStartTime = findViewById(R.id.rl_hearttest_start_time);
        mRlHearttestEndTime = findViewById(R.id.rl_hearttest_end_time);
        mRlHearttestRepeatCyc = findViewById(R.id.rl_hearttest_repeat_cyc);
        mRlHeartTest.setOnClickListener(view -> click(view));
        mRlHearttestStartTime.setOnClickListener(view -> click(view));
        mRlHearttestEndTime.setOnClickListener(view -> click(view));
        mRlHearttestRepeatCyc.setOnClickListener(view -> click(view));
    }

    /**
     * These codes serve as Message.what for both the ChooserUtils dialogs and the bottom sheet, so
     * they must stay distinct.
     */
    private static final int SELECT_HEARTRATE_START_TIME_CODE = 1003;
    private static final int SELECT_HEARTRATE_END_TIME_CODE = 1004;
    private static final int SELECT_HEARTRATE_REPATE_CYC_CODE = 1005;

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callUserUpdate() {

    }
}

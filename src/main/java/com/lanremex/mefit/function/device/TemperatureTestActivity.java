/*
 * Edits the watch's automatic temperature-test settings (on/off switch, start and end time, repeat
 * cycle) and sends them over BLE. The edits go into autoBean, a copy of the shared
 * BleDataUtils.temperatureAutoBean taken in init. Picker dialogs post their result to the
 * main-thread handler, which validates it, stores it in autoBean and redraws through initShow. The
 * confirm button writes the settings only when connected. The result arrives in
 * callSettingSuccess, registered through BleDataUtils.addCallBack and removed in onDestroy. On
 * success the shared bean is replaced by autoBean and the screen closes.
 */
package com.lanremex.mefit.function.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.TemperatureAutoTestBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.TimeSelectBean;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class TemperatureTestActivity extends BaseActivity implements BleInfoCallback {

    TitleBar titleBar;
    CheckBox switchCb;
    TextView startTimeTv;
    TextView endTimeTv;
    TextView repeatCycTv;
    private View mTemperatureTestStartTimeRl;
    private View mTemperatureTestEndTimeRl;
    private View mTemperatureTestCycRl;

    /**
     * Each code is passed to ChooserUtils along with the handler and is the message.what the
     * handler switches on to tell the three pickers apart.
     */
    private static final int SELECT_TEMPERATURE_START_TIME_CODE = 1003;
    private static final int SELECT_TEMPERATURE_END_TIME_CODE = 1004;
    private static final int SELECT_TEMPERATURE_REPEAT_CYC_CODE = 1005;

    /**
     * Cycle choices in minutes, filled in init; the cycle picker reports an index into this list.
     */
    private List<String> temperatureCycList = new ArrayList<>();

    /**
     * Working copy the screen edits; the shared bean is changed only after the device confirms.
     */
    private TemperatureAutoTestBean autoBean = new TemperatureAutoTestBean();


    /**
     * Runs on the main looper so picker results can update autoBean and the views directly; every
     * case ends with initShow to redraw.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case SELECT_TEMPERATURE_START_TIME_CODE:
                    TimeSelectBean startObj = (TimeSelectBean) message.obj;
                    // A start time equal to the end time is moved one minute later, wrapping the
                    // hour: 10:59 becomes 11:00 and 23:59 becomes 0:00.
                    if (startObj.getHour() == autoBean.getEndHour() && startObj.getMinutes() == autoBean.getEndMinute()) {
                        ToastTool.showNormalLong(TemperatureTestActivity.this, getString(R.string.same_start_end_time));
                        if (startObj.getMinutes() == 59) {
                            int hour = startObj.getHour() + 1;
                            if (hour == 24) {
                                hour = 0;
                            }
                            autoBean.setStartHour(hour);
                            autoBean.setStartMinute(0);
                        } else {
                            autoBean.setStartHour(startObj.getHour());
                            autoBean.setStartMinute(startObj.getMinutes() + 1);
                        }

                    } else {
                        autoBean.setStartHour(startObj.getHour());
                        autoBean.setStartMinute(startObj.getMinutes());
                    }
                    initShow();
                    break;
                case SELECT_TEMPERATURE_END_TIME_CODE:
                    TimeSelectBean endObj = (TimeSelectBean) message.obj;
                    if (endObj.getHour() == autoBean.getStartHour() && endObj.getMinutes() == autoBean.getStartMinute()) {
                        ToastTool.showNormalLong(TemperatureTestActivity.this, getString(R.string.same_start_end_time));
                        // An end time equal to the start time is moved one minute earlier: 11:00
                        // becomes 10:59 and 0:00 becomes 23:59.
                        if (endObj.getMinutes() == 0) {
                            int hour = endObj.getHour() - 1;
                            if (hour == -1) {
                                hour = 23;
                            }
                            autoBean.setEndHour(hour);
                            autoBean.setEndMinute(59);
                        } else {
                            autoBean.setEndHour(endObj.getHour());
                            autoBean.setEndMinute(endObj.getMinutes() - 1);
                        }

                    } else {
                        autoBean.setEndHour(endObj.getHour());
                        autoBean.setEndMinute(endObj.getMinutes());
                    }
                    initShow();
                    break;
                case SELECT_TEMPERATURE_REPEAT_CYC_CODE:
                    // The index maps to a list entry, e.g. 1 gives "90" and a cycle of 90.
                    int repeatCycIndex = (int) message.obj;
                    autoBean.setCycle(Integer.parseInt(temperatureCycList.get(repeatCycIndex)));
                    initShow();
                    break;
            }
        }
    };


    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {

        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }


        initViewIds();
        titleBar.setTitle(R.string.temperature_auto_test, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        titleBar.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        titleBar.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // Nothing is sent when not connected; the loading dialog stays up until
                // callSettingSuccess reports this setting's key.
                if (isConnect()) {
                    dialog.show("");
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setTemperatureAuto(autoBean));


                }
            }
        });
        // Registered so callSettingSuccess receives the device reply; removed again in onDestroy.
        BleDataUtils.addCallBack(this);

        // The switch only changes autoBean; nothing reaches the device until confirm.
        switchCb.setOnCheckedChangeListener((compoundButton, isClick) -> autoBean.setPowerSwitch(isClick ? 1 : 0));

        temperatureCycList.add("60");
        temperatureCycList.add("90");
        temperatureCycList.add("120");

        // Fields are copied one by one, so edits on this screen leave the shared bean untouched if
        // the user backs out.
        autoBean.setPowerSwitch(BleDataUtils.temperatureAutoBean.getPowerSwitch());
        autoBean.setStartHour(BleDataUtils.temperatureAutoBean.getStartHour());
        autoBean.setStartMinute(BleDataUtils.temperatureAutoBean.getStartMinute());
        autoBean.setEndHour(BleDataUtils.temperatureAutoBean.getEndHour());
        autoBean.setEndMinute(BleDataUtils.temperatureAutoBean.getEndMinute());
        autoBean.setCycle(BleDataUtils.temperatureAutoBean.getCycle());

        // The checkbox listener is already set, so setChecked in initShow writes the same switch
        // value back into autoBean.
        initShow();
    }

    private void initShow() {
        // Redraws all four settings from autoBean; the cycle is shown as its number followed by
        // the minutes label, e.g. "90" plus that label.
        switchCb.setChecked(autoBean.getPowerSwitch() == 1 ? true : false);
        startTimeTv.setText(DateShowUtils.show24Time(this, autoBean.getStartHour(), autoBean.getStartMinute()));
        endTimeTv.setText(DateShowUtils.show24Time(this, autoBean.getEndHour(), autoBean.getEndMinute()));
        repeatCycTv.setText(autoBean.getCycle() + getString(R.string.minutes_text));

    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_temperature_test;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the callback added in init.
        BleDataUtils.removeCallBack(this);
    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
        // The UI work (dialog, toasts, finish) is done on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replies for other setting keys are ignored here. After a failure the screen
                // stays open with the edits kept, so confirm can be pressed again.
                if (success == SettingSuccess.SUCCESS_KEY_SETTING_TEMPERATURE_AUTO_TEST) {
                    dialog.cancel();
                    if (isSuccess) {
                        ToastTool.showNormalShort(TemperatureTestActivity.this, R.string.setting_success_text);
                        // From here on the shared bean is this same object, not a copy.
                        BleDataUtils.temperatureAutoBean = autoBean;
                        finish();
                    } else {
                        ToastTool.showNormalShort(TemperatureTestActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    /**
     * The remaining callbacks are not used by this screen.
     */
    @Override
    public void callUserUpdate() {
    }

    @Override
    public void callSettingUpdate() {
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeanList) {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    /**
     * Opens the matching picker with the current autoBean value preselected; the result returns
     * through the handler.
     */
    void click(View view) {

        switch (view.getId()) {
            case R.id.temperature_test_start_time_rl:
                ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_TEMPERATURE_START_TIME_CODE, handler, new TimeSelectBean(0, autoBean.getStartHour(), autoBean.getStartMinute()), false);
                break;
            case R.id.temperature_test_end_time_rl:
                ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_TEMPERATURE_END_TIME_CODE, handler, new TimeSelectBean(0, autoBean.getEndHour(), autoBean.getEndMinute()), false);
                break;
            case R.id.temperature_test_cyc_rl:
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text), SELECT_TEMPERATURE_REPEAT_CYC_CODE, handler, autoBean.getCycle() + "", temperatureCycList);
                break;

        }

    }


    private void initViewIds() {

        titleBar = findViewById(R.id.tb_title);
        switchCb = findViewById(R.id.temperature_test_cb);
        startTimeTv = findViewById(R.id.temperature_test_start_time_tv);
        endTimeTv = findViewById(R.id.temperature_test_end_time_tv);
        repeatCycTv = findViewById(R.id.temperature_test_repeat_cyc_tv);
        mTemperatureTestStartTimeRl = findViewById(R.id.temperature_test_start_time_rl);
        mTemperatureTestEndTimeRl = findViewById(R.id.temperature_test_end_time_rl);
        mTemperatureTestCycRl = findViewById(R.id.temperature_test_cyc_rl);

        // All three rows share click, which branches on the view id.
        mTemperatureTestStartTimeRl.setOnClickListener(view -> click(view));
        mTemperatureTestEndTimeRl.setOnClickListener(view -> click(view));
        mTemperatureTestCycRl.setOnClickListener(view -> click(view));

    }
}

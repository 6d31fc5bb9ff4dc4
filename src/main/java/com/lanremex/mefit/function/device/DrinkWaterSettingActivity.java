/*
 * Screen for editing the drink-water reminder: interval, on/off, lunch-break option, start and end
 * hour and repeat days. On open it copies the shared BleDataUtils.waterBean into a local bean, and
 * every later edit goes only into that copy. Picker dialogs report the chosen index back through
 * the main-thread handler, and the repeat screen reports back through onActivityResult. Confirm
 * writes the bean to the device over Bluetooth. The shared bean and the saved preference change
 * only when callSettingSuccess reports success.
 */
package com.lanremex.mefit.function.device;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.DrinkWaterBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.ReportUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 喝水提醒设置
 */
public class DrinkWaterSettingActivity extends BaseActivity implements BleInfoCallback {
    private TitleBar tb_title;
    private View mRlSedentaryTime;
    private TextView item_tv_sedentary_time;
    private TextView tv_report_value;
    private CheckBox cb_sedentary_switch;
    private TextView item_tv_sedentary_start_time;
    private TextView item_tv_sedentary_end_time;
    private View mRlSedentaryStartTime;
    private View mRlSedentaryEndTime;
    private View mRlSedentaryRepeatTime;
    private CheckBox cb_no_disturbing;
    /**
     * Interval choices as minute strings, rebuilt on each tap of the interval row; the handler
     * parses the picked entry back into minutes.
     */
    private List<String> itemSedentaryDatas = new ArrayList<>();
    /**
     * Twenty-four hour labels in order 0 to 23, so a picker index equals the hour it shows.
     */
    private List<String> itemSedentaryTime = new ArrayList<>();
    /**
     * Working copy of the settings; BleDataUtils.waterBean is only replaced by it after the device
     * confirms.
     */
    private DrinkWaterBean bean = new DrinkWaterBean();

    /**
     * Message codes that tell the handler which picker produced a result; msg.obj carries the
     * chosen list index.
     */
    private final static int SELECT_DRINK_WATER_TIME_CODE = 0x3EA;
    private final static int SELECT_SEDENTARY_START_TIME_CODE = 0x3EB;
    private final static int SELECT_SEDENTARY_END_TIME_CODE = 0x3EC;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme must be set here, before the content view exists, to take effect for this
        // activity.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.LightThemeStyle);
        } else {
            setTheme(R.style.DarkThemeStyle);
        }
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_drink_water_remind_setting;
    }

    @Override
    protected void init() {

        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // Light status bar icons need API 23, so older devices keep the default bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        initViewIds();

        tb_title.setTitle(R.string.tv_drink_water_remind,
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_bg_title : com.brirolor.skin.R.color.color_bg_page_dark);

        tb_title.setRightBtnText(R.string.text_confirm,
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View v) {
                confirm();
            }
        });
        // Copy field by field rather than sharing the object, so that cancelling leaves
        // BleDataUtils.waterBean untouched.
        bean.setSwitchCtr(BleDataUtils.waterBean.getSwitchCtr());
        bean.setLunchBreak(BleDataUtils.waterBean.getLunchBreak());
        bean.setTime(BleDataUtils.waterBean.getTime());
        bean.setStartTime(BleDataUtils.waterBean.getStartTime());
        bean.setEndTime(BleDataUtils.waterBean.getEndTime());
        bean.setRepeat(BleDataUtils.waterBean.getRepeat());
        // initShow runs before initClick, so these first setChecked calls fire no listener.
        initShow();
        initClick();
        // Registers for Bluetooth results; onDestroy removes it again.
        BleDataUtils.addCallBack(this);
        // Builds the hour labels. In 12-hour mode, hour 0 becomes "12:00 AM" and hour 13 becomes
        // "01:00 PM". Index i still maps to hour i.
        for (int i = 0; i < 24; i++) {
            if (BleDataUtils.isHour24) {
                itemSedentaryTime.add(StringUtils.formatStr("%02d:00", i));
            } else {
                if (i == 0) {
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 AM", i + 12));
                } else if (i < 12) {
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 AM", i));
                } else if (i == 12) {
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 PM", i));
                } else {
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 PM", i - 12));
                }
            }
        }
    }

    private void initClick() {
        cb_no_disturbing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Keeps the bean in step with the checkboxes as they change; confirm also rereads
                // both boxes before sending.
                bean.setLunchBreak(b ? 1 : 0);
            }
        });
        cb_sedentary_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bean.setSwitchCtr(b ? 1 : 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
    }


    private void initShow() {
        cb_no_disturbing.setChecked(bean.getLunchBreak() == 1);
        cb_sedentary_switch.setChecked(bean.getSwitchCtr() == 1);
        item_tv_sedentary_time.setText(bean.getTime() + getString(R.string.minutes_text));
        item_tv_sedentary_start_time.setText(BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", bean.getStartTime()) : convert24To12(bean.getStartTime()));
        item_tv_sedentary_end_time.setText(BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", bean.getEndTime()) : convert24To12(bean.getEndTime()));
        initReport();
    }

    /**
     * Runs on the main looper so picker results can update views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SELECT_DRINK_WATER_TIME_CODE:
                    int position0 = (int) msg.obj;
                    // Index 3 picks "60" from the interval list, so the bean's interval becomes 60
                    // minutes.
                    DrinkWaterSettingActivity.this.bean.setTime(Integer.parseInt((String) DrinkWaterSettingActivity.this.itemSedentaryDatas.get(position0)));
                    DrinkWaterSettingActivity.this.item_tv_sedentary_time.setText(DrinkWaterSettingActivity.this.itemSedentaryDatas.get(position0)+DrinkWaterSettingActivity.this.getString(R.string.minutes_text));
                    break;
                case SELECT_SEDENTARY_START_TIME_CODE:
                    int position3 = (int) msg.obj;
                    // Start and end may not be equal. Choosing the current end hour moves the
                    // start one hour later, wrapping 23 to 0. For example, with the end at 8,
                    // picking 8 for the start stores 9.
                    if(position3==DrinkWaterSettingActivity.this.bean.getEndTime()){
                        ToastTool.showNormalLong(DrinkWaterSettingActivity.this,DrinkWaterSettingActivity.this.getString(R.string.same_start_end_time));
                        DrinkWaterSettingActivity.this.bean.setStartTime((++position3==24)?0:position3);
                    }else {
                        DrinkWaterSettingActivity.this.bean.setStartTime(position3);
                    }
                    // initShow redraws both hour labels, the checkboxes and the repeat text from
                    // the bean.
                    DrinkWaterSettingActivity.this.initShow();
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE:
                    int position4 = (int) msg.obj;
                    if(position4==DrinkWaterSettingActivity.this.bean.getStartTime()){
                        ToastTool.showNormalLong(DrinkWaterSettingActivity.this,DrinkWaterSettingActivity.this.getString(R.string.same_start_end_time));
                        // The mirror rule for the end hour: a clash moves the end one hour
                        // earlier, wrapping 0 to 23. For example, with the start at 0, picking 0
                        // for the end stores 23.
                        DrinkWaterSettingActivity.this.bean.setEndTime((--position4==-1)?23:position4);
                    }else {
                        DrinkWaterSettingActivity.this.bean.setEndTime(position4);
                    }
                    DrinkWaterSettingActivity.this.initShow();
                    break;
            }
        }
    };

    /**
     * Formats an hour 0–23 as a 12-hour label matching the picker entries. 0 gives "12:00 AM", 9
     * gives "09:00 AM", 12 gives "12:00 PM" and 15 gives "03:00 PM". In the first branch,
     * startTime + 12 is added as numbers before the text is joined on.
     */
    private String convert24To12(int startTime) {
        String time = "";
        if (startTime == 0) {
            time = startTime + 12 + ":00 AM";
        } else if (startTime < 12) {
            time = startTime < 10 ? "0" + startTime + ":00 AM" : startTime + ":00 AM";
        } else if (startTime == 12) {
            time = startTime + ":00 PM";
        } else {
            time = (startTime - 12) < 10 ? "0" + (startTime - 12) + ":00 PM" : (startTime - 12) + ":00 PM";
        }
        return time;
    }


    private void initReport() {
        // Turns the repeat value into display text through ReportUtils.
        tv_report_value.setText(ReportUtils.getReport(this, bean.getRepeat()));
    }


    private void confirm() {
        // Reads the checkboxes again so the bean matches what is on screen at send time.
        bean.setLunchBreak(cb_no_disturbing.isChecked() ? 1 : 0);
        bean.setSwitchCtr(cb_sedentary_switch.isChecked() ? 1 : 0);
        // An interval of 0 is refused with a hint, and nothing is sent.
        if (bean.getTime() != 0) {
            if (isConnect()) {
                // The progress dialog stays up until callSettingSuccess cancels it.
                dialog.show("");
                // Sends the command bytes built from the bean. The result arrives later in
                // callSettingSuccess.
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingDrinkWater(bean));
            }
            if (isConnectForNull()) {
                // Asks the device for its current drink-reminder settings after the write.
                NotifyWriteUtils.getInstance().write(GeneralUtils.requestDrinkReminder());
            }
        } else {
            ToastTool.showNormalShort(this, getString(R.string.drink_time_hint_text));
        }
    }

    private void click(View view) {
        switch (view.getId()) {
            case R.id.rl_sedentary_time://喝水间隔
                itemSedentaryDatas.clear();
                // Offers 15 to 180 minutes in 15-minute steps, twelve entries in all.
                for (int i = 1; i <= 12; i++) {
                    itemSedentaryDatas.add((i * 15) + "");
                }
                // The current interval is passed as text so the dialog can mark it as preselected.
                ChooserUtils.showSingleDialog(this, getString(R.string.tv_drink_water_time), SELECT_DRINK_WATER_TIME_CODE, handler, bean.getTime() + "", itemSedentaryDatas);

                break;
            case R.id.rl_sedentary_start_time://开始时间
                // The preselected label is formatted the same way as the itemSedentaryTime
                // entries, in either 24-hour or 12-hour mode.
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text), SELECT_SEDENTARY_START_TIME_CODE, handler, BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", bean.getStartTime()) : convert24To12(bean.getStartTime()), itemSedentaryTime);
                break;
            case R.id.rl_sedentary_end_time://结束时间
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text), SELECT_SEDENTARY_END_TIME_CODE, handler, BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", bean.getEndTime()) : convert24To12(bean.getEndTime()), itemSedentaryTime);
                break;
            case R.id.rl_sedentary_repeat_time:
                // Opens the repeat-day editor with the current repeat value; its answer is handled
                // in onActivityResult.
                showActivityForResult(BasicRepetitionPeriodActivity.class, 1000, bean.getRepeat());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2000 carries a new repeat value; other results leave the bean as it is.
        if (resultCode == 2000) {
            // Reads the "report" extra, using 127 when the extra is absent.
            bean.setRepeat(data.getIntExtra("report", 127));
            initReport();
        }
    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro msg) {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> clocks) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean isSuccess) {
        // Bluetooth results may come off the main thread, so view and dialog work is moved onto
        // it.
        runOnUiThread(() -> {
            // Results for other settings are ignored, and the progress dialog is left untouched
            // for them.
            if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_SET_DRINK_WATER) {
                dialog.cancel();
                if (isSuccess) {
                    // From here on, the shared bean is this activity's object itself.
                    BleDataUtils.waterBean = bean;
                    // Saves the same command bytes that were sent, stored as a hex string under
                    // the preference key.
                    SpUtils.saveData("key_drink_water_remind", HexUtil.encodeHexStr(SettingIssuedUtils.settingDrinkWater(bean)));
                    ToastTool.showNormalShort(this, R.string.setting_success_text);
                    if (isConnectForNull()) {
                        NotifyWriteUtils.getInstance().write(GeneralUtils.requestDrinkReminder());
                    }
                    // The screen closes only on success. On failure it stays open so the user can
                    // retry.
                    finish();
                } else {
                    ToastTool.showNormalShort(this, R.string.setting_fail_text);
                }
            }
        });
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        cb_no_disturbing = findViewById(R.id.cb_no_disturbing);
        cb_sedentary_switch = findViewById(R.id.cb_sedentary_switch);
        item_tv_sedentary_time = findViewById(R.id.item_tv_sedentary_time);
        item_tv_sedentary_start_time = findViewById(R.id.item_tv_sedentary_start_time);
        item_tv_sedentary_end_time = findViewById(R.id.item_tv_sedentary_end_time);
        tv_report_value = findViewById(R.id.tv_report_value);

        mRlSedentaryTime = findViewById(R.id.rl_sedentary_time);
        mRlSedentaryStartTime = findViewById(R.id.rl_sedentary_start_time);
        mRlSedentaryEndTime = findViewById(R.id.rl_sedentary_end_time);
        mRlSedentaryRepeatTime = findViewById(R.id.rl_sedentary_repeat_time);

        // All four rows send their clicks to click, which picks the action by view id.
        mRlSedentaryTime.setOnClickListener(ignore -> {
            click(ignore);
        });
        mRlSedentaryStartTime.setOnClickListener(ignore -> {
            click(ignore);
        });
        mRlSedentaryEndTime.setOnClickListener(ignore -> {
            click(ignore);
        });
        mRlSedentaryRepeatTime.setOnClickListener(ignore -> {
            click(ignore);
        });
    }
}

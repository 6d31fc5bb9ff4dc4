/*
 * Lets the user edit the sedentary reminder settings of a connected BLE device. On init it copies
 * BleDataUtils.remindBean into a local working bean, shows it, and builds the hour labels. Chooser
 * dialogs report selections back through the main-thread Handler, and the repeat days come back
 * through onActivityResult. Confirm checks that the interval fits the start–end window, then
 * writes the encoded settings through NotifyWriteUtils. Only when callSettingSuccess reports
 * success is the bean written back to BleDataUtils and SpUtils and the screen closed. The
 * EventBus, BleDataUtils and MBleManager registrations made in init are undone in onDestroy.
 */
package com.lanremex.mefit.function.device;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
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
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.SedentaryRemindBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.ReportUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BleInfoCallback to receive the write result and BleStateListener to react to
 * disconnects; most of the callback methods are empty.
 */
public class SedentaryRemindSettingActivity extends BaseActivity implements BleInfoCallback, BleStateListener {

    TitleBar tb_title;
    CheckBox cb_no_disturbing;
    CheckBox cb_sedentary_switch;
    TextView item_tv_sedentary_time;
    TextView item_tv_sedentary_start_time;
    TextView item_tv_sedentary_end_time;
    TextView tv_report_value;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        {
            // The theme is chosen here, before the content view exists. The light skin maps to
            // AppTheme_Light and any other skin maps to AppTheme_Dark.
            if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                setTheme(R.style.AppTheme_Light);
            } else {
                setTheme(R.style.AppTheme_Dark);
            }
        }
    }

    /**
     * These codes are passed to ChooserUtils and come back as Message.what in the handler, so they
     * must stay distinct from each other.
     */
    private static final int SELECT_SEDENTARY_TIME_CODE = 1002;
    private static final int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private static final int SELECT_SEDENTARY_END_TIME_CODE = 1004;

    /**
     * Interval options in minutes, as strings. The list is refilled on every click of the interval
     * row, so an index from the dialog always refers to this fixed list.
     */
    private List<String> itemSedentaryDatas = new ArrayList<>();
    /**
     * Hour labels for the start and end choosers, built once in init. The list index equals the
     * hour 0–23, which is why the handler can use the chosen index directly as an hour.
     */
    private List<String> itemSedentaryTime = new ArrayList<>();
    /**
     * Working copy that all edits go to. BleDataUtils.remindBean is only replaced by it after the
     * device confirms the write.
     */
    private SedentaryRemindBean bean = new SedentaryRemindBean();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sedentary_remind_setting;
    }

    @Override
    protected void init() {
        // Registered early so onEvent can refresh the screen; it must be matched by the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        {
            //状态栏浅色适配(Android6.0)
            if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
                View decorView = getWindow().getDecorView();
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older systems keep
                // the default status bar.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        }
        // Must run before anything below touches the view fields, which stay null until then.
        initViewIds();
        MBleManager.getInstance().addConnectStateListener(this);
        tb_title.setTitle(R.string.tv_sedentary_remind, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View v) {
                confirm();
            }
        });
        // The bean is copied before initShow reads it. Listeners are attached after initShow, so
        // the initial setChecked calls do not pass through them.
        initSedentaryRemindBean();
        initShow();
        initClick();
        BleDataUtils.addCallBack(this);
        // In 12-hour mode hour 0 becomes "12:00 AM", 12 becomes "12:00 PM" and 13 becomes "01:00
        // PM". These labels match what convert24To12 and the %02d format produce, so the current
        // value passed to the chooser has the same text as a list entry.
        for (int i = 0; i < 24; i++) {
            if(BleDataUtils.isHour24){
                itemSedentaryTime.add(StringUtils.formatStr("%02d:00",i));
            }else {
                if(i==0){
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 AM",i+12));
                }else if(i < 12){
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 AM",i));
                }else if(i == 12){
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 PM",i));
                }else {
                    itemSedentaryTime.add(StringUtils.formatStr("%02d:00 PM",i - 12));
                }
            }
        }
        // Asks the device for its stored sedentary settings when the flag is set.
        if(BleDataUtils.isSedentaryRemind){
            NotifyWriteUtils.getInstance().write(GeneralUtils.requestSedentaryRemind());
        }
    }

    private void initClick() {
        cb_no_disturbing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the bean flag in step with the box: checked stores 1 and unchecked stores
                // 0. confirm re-reads both boxes anyway.
                bean.setLunchBreak(isChecked?1:0);
            }
        });
        cb_sedentary_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setSwitchCtr(isChecked?1:0);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the three registrations made in init so the destroyed activity no longer
        // receives BLE or EventBus calls.
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
        EventBus.getDefault().unregister(this);
    }

    private void initShow() {
        cb_no_disturbing.setChecked(bean.getLunchBreak() == 1);
        cb_sedentary_switch.setChecked(bean.getSwitchCtr() ==1);
        item_tv_sedentary_time.setText(bean.getTime() +getString(R.string.minutes_text));
        // Start and end hours use the same format as the chooser labels, chosen by
        // BleDataUtils.isHour24.
        item_tv_sedentary_start_time.setText(BleDataUtils.isHour24?StringUtils.formatStr("%02d:00", bean.getStartTime()):convert24To12(bean.getStartTime()));
        item_tv_sedentary_end_time.setText(BleDataUtils.isHour24?StringUtils.formatStr("%02d:00", bean.getEndTime()):convert24To12(bean.getEndTime()));
        initReport();
    }
    /**
     * Expects an hour from 0 to 23. For example, 0 gives "12:00 AM", 9 gives "09:00 AM", 12 gives
     * "12:00 PM" and 15 gives "03:00 PM".
     */
    private String convert24To12(int time24Hour){
        String time12Hour = "";
        if (time24Hour == 0) {
            time12Hour = (time24Hour + 12) + ":00 AM";
        } else if (time24Hour < 12) {
            // 处理上午时间
            time12Hour = (time24Hour < 10 ?"0"+time24Hour:time24Hour) + ":00 AM";
        } else if (time24Hour == 12) {
            // 中午12点
            time12Hour = time24Hour + ":00 PM";
        } else {
            // 处理下午时间
            time12Hour = (time24Hour-12 < 10 ?"0"+(time24Hour-12):time24Hour-12)+ ":00 PM";
        }
        return  time12Hour;
    }

    private void initReport() {
        // The repeat value is a day bitmask that ReportUtils turns into display text.
        tv_report_value.setText(ReportUtils.getReport(this, bean.getRepeat()));
    }

    private void confirm() {
        bean.setLunchBreak(cb_no_disturbing.isChecked()?1:0);
        bean.setSwitchCtr(cb_sedentary_switch.isChecked()?1:0);
        // The threshold is always sent as 15, whatever value was copied from remindBean.
        bean.setThreshold(15);
        // The window length is in whole hours and the interval in minutes is divided by 60.0. For
        // example, start 9 and end 10 give a space of 1: an interval of 90 gives 1.5 > 1 and is
        // rejected, while 60 gives 1.0 and passes. When the end hour is before the start hour,
        // space is negative and every positive interval fails.
        double space=bean.getEndTime()-bean.getStartTime();
        if(bean.getTime()/60.0>space){
            ToastTool.showNormalShort(this,getString(R.string.tv_sedentary_time_error));
            return;
        }
        // Nothing is sent and no message is shown when isConnect() is false.
        if(isConnect()){
            dialog.show("");
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingSedentaryRemind(bean));
            // If no result has arrived after 5 seconds, the progress dialog is dismissed. The bean
            // is then not saved and the screen stays open.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(dialog.isShowing()){
                        dialog.dismiss();
                    }
                }
            },5000);
        }
    }

    /**
     * Runs on the main looper, so the view updates here are allowed. msg.obj is cast to int and
     * used as the chosen list index.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int select = 0;
            switch (msg.what) {
                case SELECT_SEDENTARY_TIME_CODE:
                    select = (int) msg.obj;
                    // The index maps into itemSedentaryDatas; for example, index 2 gives "60", so
                    // the interval becomes 60 minutes.
                    bean.setTime(Integer.parseInt((itemSedentaryDatas.get(select))));
                    item_tv_sedentary_time.setText(itemSedentaryDatas.get(select)  +getString(R.string.minutes_text));
                    break;
                case SELECT_SEDENTARY_START_TIME_CODE:
                    select = (int) msg.obj;
                    // A start equal to the end is not accepted, so start moves one hour later and
                    // wraps 23 to 0. For example, with end 8, picking 8 sets start to 9.
                    if(select ==bean.getEndTime()){
                        ToastTool.showNormalLong(SedentaryRemindSettingActivity.this,getString(R.string.same_start_end_time));
                        bean.setStartTime(select+1 == 24?0:select+1);
                    }else {
                        bean.setStartTime(select);
                    }
                    // Redraws every field from the bean, not just the start hour.
                    initShow();
                    break;
                case SELECT_SEDENTARY_END_TIME_CODE:
                    select = (int) msg.obj;
                    // An end equal to the start moves one hour earlier and wraps 0 to 23. For
                    // example, with start 0, picking 0 sets end to 23.
                    if(select ==bean.getStartTime()){
                        ToastTool.showNormalLong(SedentaryRemindSettingActivity.this,getString(R.string.same_start_end_time));
                        bean.setEndTime(select-1 == -1?23:select-1);
                    }else {
                        bean.setEndTime(select);
                    }
                    initShow();
                    break;
                default:break;
            }
        }
    };

    void click(View v) {
        switch (v.getId()) {
            case R.id.rl_sedentary_time:
                // Options from 30 to 120 minutes in steps of 15. The current interval is passed as
                // a string so it can match one of these entries.
                itemSedentaryDatas.clear();
                itemSedentaryDatas.add("30");
                itemSedentaryDatas.add("45");
                itemSedentaryDatas.add("60");
                itemSedentaryDatas.add("75");
                itemSedentaryDatas.add("90");
                itemSedentaryDatas.add("105");
                itemSedentaryDatas.add("120");
                ChooserUtils.showSingleDialog(this, getString(R.string.tv_sedentary_time),
                        SELECT_SEDENTARY_TIME_CODE, handler, bean.getTime()+"", itemSedentaryDatas);
                break;
            case R.id.rl_sedentary_start_time:
                // The current hour is passed in the same text format as the itemSedentaryTime
                // labels.
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text),
                        SELECT_SEDENTARY_START_TIME_CODE, handler, BleDataUtils.isHour24?StringUtils.formatStr("%02d:00", bean.getStartTime()):convert24To12(bean.getStartTime()), itemSedentaryTime);
                break;
            case R.id.rl_sedentary_end_time:
                ChooserUtils.showSingleDialog(this, getString(R.string.date_select_text),
                        SELECT_SEDENTARY_END_TIME_CODE, handler, BleDataUtils.isHour24?StringUtils.formatStr("%02d:00", bean.getEndTime()):convert24To12(bean.getEndTime()), itemSedentaryTime);
                break;
            case R.id.rl_sedentary_repeat_time:
                // Opens the repeat editor with request code 1000 and the current bitmask; its
                // result is read in onActivityResult.
                showActivityForResult(BasicRepetitionPeriodActivity.class, 1000, bean.getRepeat());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2000 is handled, and requestCode is not checked. A missing "report"
        // extra falls back to 0b01111111, which has the lowest seven bits set.
        if (resultCode == 2000) {
            bean.setRepeat(data.getIntExtra("report", 0b01111111));
            initReport();
        }
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String s) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onNotifySuccess(String s) {

    }

    @Override
    public void onNotifyFail(String s) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> lists) {

    }

    @Override
    public void callSettingSuccess(final SettingSuccess key, final boolean success) {
        // Moved to the UI thread because the dialog, toasts and finish() are touched here.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Results for any other setting key are ignored.
                if (key == SettingSuccess.SUCCESS_KEY_SETTING_SEDENTARY_REMIND) {
                    dialog.cancel();
                    if (success) {
                        // remindBean now points to this working bean itself. The same encoded
                        // bytes that were written to the device are stored as a hex string under
                        // "key_sedentary_remind".
                        BleDataUtils.remindBean = bean;
                        SpUtils.saveData("key_sedentary_remind",HexUtil.encodeHexStr(SettingIssuedUtils.settingSedentaryRemind(bean)));
                        ToastTool.showNormalShort(SedentaryRemindSettingActivity.this, R.string.setting_success_text);
                        finish();
                    } else {
                        ToastTool.showNormalShort(SedentaryRemindSettingActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    @Override
    public void callDeviceContro(DeviceContro key) {

    }

    @Override
    public void onDisConnected(String address) {
        // Any disconnect closes the dialog and shows the failure toast, even when no write is
        // pending.
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        ToastTool.showNormalShort(this, R.string.setting_fail_text);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String action) {
        // Reloads the bean from BleDataUtils and redraws, so any unsaved edits on screen are
        // discarded.
        if(TextUtils.equals("event_update_sedentaryremindbean", action)){
            initSedentaryRemindBean();
            initShow();
        }
    }

    /**
     * Copies field by field so that later edits to bean do not change remindBean before the device
     * confirms.
     */
    private void initSedentaryRemindBean() {
        bean.setSwitchCtr(BleDataUtils.remindBean.getSwitchCtr());
        bean.setLunchBreak(BleDataUtils.remindBean.getLunchBreak());
        bean.setTime(BleDataUtils.remindBean.getTime());
        bean.setStartTime(BleDataUtils.remindBean.getStartTime());
        bean.setEndTime(BleDataUtils.remindBean.getEndTime());
        bean.setRepeat(BleDataUtils.remindBean.getRepeat());
        bean.setThreshold(BleDataUtils.remindBean.getThreshold());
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
        {
            //设置点击事件
            View.OnClickListener onClickListener = v -> click(v);
            mRlSedentaryTime.setOnClickListener(onClickListener);
            mRlSedentaryStartTime.setOnClickListener(onClickListener);
            mRlSedentaryEndTime.setOnClickListener(onClickListener);
            mRlSedentaryRepeatTime.setOnClickListener(onClickListener);
        }
    }

    private View mRlSedentaryTime;
    private View mRlSedentaryStartTime;
    private View mRlSedentaryEndTime;
    private View mRlSedentaryRepeatTime;

    @Override
    public int initColor() {
        return R.color.white;
    }

}

/*
 * Lets the user create or edit one alarm, held in alarmClockBean, and then sends the whole alarm
 * list to the connected device. init either takes the bean passed as "value" (for editing list
 * entry "position") or builds one from the current time. It then wires up the date picker, the 12-
 * or 24-hour time picker and the repeat screen, and each of these writes back into the bean and
 * refreshes the labels. Confirm rejects a clashing hour and minute in the shared
 * BleDataUtils.alarmClockBeanList, updates that list, shows the blocking dialog and writes the
 * encoded list. callSettingSuccess or onDisConnected later closes the dialog, and isAM must be
 * kept in step with the bean's hour for the 12-hour display.
 */
package com.lanremex.mefit.function.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.ReportUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ChooserUtils;
import com.lanremex.mefit.utils.TimeSelectBean;
import com.weigan.loopview.LoopView;
import com.ys.module.log.LogUtils;
import com.ys.module.select.UnLimitDatePicker;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmclocktimeSetingActivity extends BaseActivity implements BleInfoCallback, BleStateListener {
    /**
     * Message code shared by both time pickers and the handler: bottom12Time sends it,
     * ChooserUtils is given it, and handleMessage only reacts to it.
     */
    private static final int SELECT_SEDENTARY_START_TIME_CODE = 1003;
    private TitleBar tb_title;
    private TextView tv_alarmset_start_time, tv_alarmset_warn_time, tv_report_value;
    private View mRlAlarmsetStartTime, mRlAlarmsetWarnTime, mRlAlarmsetRepeatTime,mRlAlarmnotRepeat;
    private AlarmClockBean alarmClockBean = new AlarmClockBean();
    /**
     * -1 means a new alarm; any other value is the index in BleDataUtils.alarmClockBeanList of the
     * alarm being edited, and confirm overwrites that slot.
     */
    private int position = -1;
    //12小时制 再用isAM进行判断是上午还是下午（0上午，1下午）
    private int isAM = 1;
    /**
     * Labels "01".."12" for the 12-hour wheel, so wheel index is hour value minus one; filled in
     * init before any picker opens.
     */
    private List<String> hour = new ArrayList<>();
    private List<String> min = new ArrayList<>();
    /**
     * Index 0 is "am" and index 1 is "pm", matching isAM, so isAM can be used directly as the
     * wheel position.
     */
    private List<String> amList = new ArrayList<>();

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
        return R.layout.activity_alarmclocktime_seting;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewIds();
        tb_title.setTitle(R.string.tv_alarm_remind, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        position = getIntent().getIntExtra("position", -1);
        if (getIntent().hasExtra("value")) {
            alarmClockBean = (AlarmClockBean) getIntent().getSerializableExtra("value");
            // An edited alarm brings its own 24-hour time, so isAM is derived from it, e.g. hour
            // 13 gives 1 and hour 9 gives 0.
            if (alarmClockBean.getHour() >= 12) {
                isAM = 1;
            } else {
                isAM = 0;
            }
        } else {
            // A new alarm starts at the current date and time, with isAM derived the same way.
            setTime();
        }
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                if (isConnect()) {
                    //设置本地的闹钟数据
                    if (position==-1){
                        //新增列表中判断是否有重复的闹钟时间点
                        boolean inList = false;
                        // The reference comparison skips the bean itself if it already sits in the
                        // list, so it is neither flagged as its own duplicate nor added a second
                        // time.
                        for (AlarmClockBean alarmClockBean1:BleDataUtils.alarmClockBeanList){
                            if (alarmClockBean1 == alarmClockBean){
                                inList = true;
                                continue;
                            }
                            // Two alarms clash when hour and minute both match; the date and
                            // repeat mask are not compared.
                            if (alarmClockBean1.getHour()==alarmClockBean.getHour()&&alarmClockBean1.getMinute()==alarmClockBean.getMinute()){
                                ToastTool.showNormalShort(AlarmclocktimeSetingActivity.this, R.string.repeat_alarm_clock_text);
                                return;
                            }
                        }
                        if (!inList){
                            BleDataUtils.alarmClockBeanList.add(alarmClockBean);
                        }
                    }else {
                        //更新本地的列表数据
                        for (int i = 0; i < BleDataUtils.alarmClockBeanList.size(); i++) {
                            AlarmClockBean alarmClockBean1 = BleDataUtils.alarmClockBeanList.get(i);
                            // The slot being edited is skipped by index, so saving an alarm
                            // without changing its time is not reported as a duplicate.
                            if (i==position){
                                continue;
                            }
                            if (alarmClockBean1.getHour()==alarmClockBean.getHour()&&alarmClockBean1.getMinute()==alarmClockBean.getMinute()){
                                ToastTool.showNormalShort(AlarmclocktimeSetingActivity.this, R.string.repeat_alarm_clock_text);
                                return;
                            }
                        }
                        // The shared list is changed before the write, so it already holds the
                        // edit whether or not the device later confirms it.
                        BleDataUtils.alarmClockBeanList.set(position,alarmClockBean);

                    }
                    dialog.show("");
                    // The entire list is encoded and written, not just this alarm; the outcome
                    // arrives in callSettingSuccess.
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingAlarmClock(BleDataUtils.alarmClockBeanList));
                }

            }
        });
        // The progress dialog cannot be dismissed by the user; only callSettingSuccess or
        // onDisConnected close it.
        dialog.setCancelable(false);
        for (int i = 1; i <= 12; i++) {
            hour.add(String.format("%02d", i));
        }
        // Minute labels "00".."59", so the wheel index equals the minute value.
        for (int i = 0; i < 60; i++) {
            min.add(String.format("%02d", i));
        }
        amList.add("am");
        amList.add("pm");
        bottomSheetDialog = new BottomSheetDialog(this);
        // The 12-hour sheet can only be closed by its cancel or confirm buttons.
        bottomSheetDialog.setCancelable(false);
        initShow();
        // Registers for device replies and connection changes; both are removed again in
        // onDestroy.
        BleDataUtils.addCallBack(this);
        MBleManager.getInstance().addConnectStateListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
    }


    private void initShow() {
        // Shown as year-month-day without zero padding, while the date picker callback writes its
        // own formatted text.
        tv_alarmset_start_time.setText(alarmClockBean.getYear() + "-" + alarmClockBean.getMonth() + "-" + alarmClockBean.getDay());
        // The 12-hour form needs isAM as well as the 24-hour hour, so callers must update isAM
        // before calling this.
        tv_alarmset_warn_time.setText(BleDataUtils.isHour24 ? DateShowUtils.show24Time(this, alarmClockBean.getHour(), alarmClockBean.getMinute()) : DateShowUtils.show12Time(this, alarmClockBean.getHour(), alarmClockBean.getMinute(), isAM));
        initReport();
    }

    private void initReport() {
        tv_report_value.setText(ReportUtils.getReport(this, alarmClockBean.getReport()));

    }

    private void click(View v) {
        switch (v.getId()) {
            case R.id.rl_alarmset_start_time:
                pickerDate();
                break;
            case R.id.rl_alarmset_warn_time:
                // Picks the picker by the device's clock mode; both end in the handler with the
                // same message code.
                if (BleDataUtils.isHour24) {
                    ChooserUtils.showDialog(this, getString(R.string.date_select_text), SELECT_SEDENTARY_START_TIME_CODE, handler, new TimeSelectBean(0, alarmClockBean.getHour(), alarmClockBean.getMinute()), false);
                } else {
                    bottom12Time(alarmClockBean.getHour(), alarmClockBean.getMinute());
                }

                break;
            case R.id.rl_alarmset_repeat_time:
                // The current repeat mask goes to the repeat screen with request code 1000; its
                // answer is read in onActivityResult.
                showActivityForResult(BasicRepetitionPeriodActivity.class, 1000, alarmClockBean.getReport());
                break;
            default:
                break;
        }
    }


    private void pickerDate() {
        UnLimitDatePicker picker = new UnLimitDatePicker(this, "1994-07-21",
                (date, v) -> {
                    // Splits the picked Date into bean fields; Calendar.MONTH is zero-based, hence
                    // the +1.
                    String today = DateUtils.YYYY_MM_DD_SHOW.format(date);
                    Calendar selected = Calendar.getInstance();
                    selected.setTime(date);
                    alarmClockBean.setYear(selected.get(Calendar.YEAR));
                    alarmClockBean.setMonth(selected.get(Calendar.MONTH) + 1);
                    alarmClockBean.setDay(selected.get(Calendar.DAY_OF_MONTH));
                    tv_alarmset_start_time.setText(today);
                });
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 is the result code BasicRepetitionPeriodActivity sets on confirm; if "report" is
        // missing, 0x7F (all seven bits) is used.
        if (resultCode == 2000) {
            alarmClockBean.setReport(data.getIntExtra("report", 0x7F));
            initReport();
        }
    }


    /**
     * Fills the bean for a new alarm from the current time in 24-hour form, with seconds dropped.
     */
    private void setTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Integer hour1 = calendar.get(Calendar.HOUR);
        int hour24 = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        Integer second = calendar.get(Calendar.SECOND);
        // HOUR_OF_DAY 0..23 decides the half, e.g. 18 gives isAM 1.
        if (hour24 >= 12) {
            isAM = 1;
        } else {
            isAM = 0;
        }
        alarmClockBean.setYear(year);
        alarmClockBean.setMonth(month);
        alarmClockBean.setDay(day);
        alarmClockBean.setMinute(minute);
        alarmClockBean.setHour(hour24);
        // 0x7F sets all seven bits 0x01..0x40, so a new alarm starts with every repeat checkbox
        // ticked.
        alarmClockBean.setReport(0x7F);
    }

    /**
     * One sheet is reused; each bottom12Time call replaces its content view.
     */
    private BottomSheetDialog bottomSheetDialog;

    /**
     * 12小时制选择时间
     */
    private void bottom12Time(int hour, int minutes) {
        // A fresh view is inflated on every open, so the wheels always start from the bean's
        // current time.
        View view = getLayoutInflater().inflate(R.layout.bottom_time_select_view, null);
        LoopView hourLoopView = view.findViewById(R.id.hour_loop_view);
        LoopView minLoopView = view.findViewById(R.id.min_loop_view);
        LoopView amLoopView = view.findViewById(R.id.morning_afternoon);
        TextView titleName = view.findViewById(R.id.title_name);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        TextView confirmBtn = view.findViewById(R.id.confirm_btn);
        titleName.setText(R.string.date_select_text);
        hourLoopView.setItems(this.hour);
        minLoopView.setItems(min);
        amLoopView.setItems(amList);
        int hourSelect;
        // Converts the 24-hour value to a 1..12 label: 0 becomes 12 ("12", index 11), 15 becomes 3
        // ("03", index 2), and 1..12 stay as they are.
        if (hour == 0) {
            hour += 12;
        } else if (hour > 12) {
            hour -= 12;
        }
        // this.hour is the label list; the plain hour is the method parameter that shadows it.
        hourSelect = this.hour.indexOf(String.format("%02d", hour));
        int minSelect = min.indexOf(String.format("%02d", minutes));
        hourLoopView.setCurrentPosition(hourSelect);
        minLoopView.setCurrentPosition(minSelect);
        // isAM is used directly as the am/pm wheel index (0 am, 1 pm).
        amLoopView.setCurrentPosition(isAM);
        cancelBtn.setOnClickListener((view1) -> {
            bottomSheetDialog.dismiss();
        });
        confirmBtn.setOnClickListener((v) -> {
            bottomSheetDialog.dismiss();
            int hoursText = Integer.parseInt(this.hour.get(hourLoopView.getSelectedItem()));
            int minText = Integer.parseInt(this.min.get(minLoopView.getSelectedItem()));
            // Converts back to 24-hour time: pm with 3 gives 15, pm with 12 stays 12, am with 12
            // gives 0, and am with 1..11 is unchanged.
            if (amLoopView.getSelectedItem() == 1) {
                if (hoursText < 12) {
                    hoursText += 12;
                }
            } else {
                if (hoursText == 12) {
                    hoursText = 0;
                }
            }
            // Sending through the handler instead of setting the bean here keeps one update path
            // for both pickers.
            Message message = new Message();
            message.obj = new TimeSelectBean(amLoopView.getSelectedItem(), hoursText, minText);
            message.what = SELECT_SEDENTARY_START_TIME_CODE;
            handler.sendMessage(message);
        });
        bottomSheetDialog.setContentView(view);
        (bottomSheetDialog.getWindow().findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet)).setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.show();
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean subSuccess) {
        // Updates the dialog, toasts and finish on the main thread, since the callback is not
        // assumed to run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the alarm-clock setting result is handled; other setting results leave the
                // dialog open.
                if (settingSuccess== SettingSuccess.SUCCESS_KEY_SETTING_SET_ALARM_CLOCK){
                    dialog.cancel();
                    if (subSuccess){
                        ToastTool.showNormalShort(AlarmclocktimeSetingActivity.this, R.string.setting_success_text);
                        //将闹钟数据保存到本地
                        SpUtils.saveData("alarm_clock", HexUtil.encodeHexStr(SettingIssuedUtils.settingAlarmClock(BleDataUtils.alarmClockBeanList)));
                        LogUtils.e("alarmClockSetting == " + SpUtils.getData("alarm_clock", ""));
                        if (isConnectForNull()) {
                            // Asks the device for its alarm list again after a successful write.
                            NotifyWriteUtils.getInstance().write(GeneralUtils.requsetAlarmClockInfo());
                        }
                        // RESULT_OK tells the caller the list changed; on failure the screen stays
                        // open so the user can retry.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else {
                        ToastTool.showNormalShort(AlarmclocktimeSetingActivity.this, R.string.setting_fail_text);
                    }

                }
            }
        });

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeanList) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void onDisConnected(String address) {
        // Closes the blocking dialog, because no setting reply will arrive after a disconnect.
        dialog.cancel();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String address) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onNotifySuccess(String address) {

    }

    @Override
    public void onNotifyFail(String address) {

    }

    /**
     * Bound to the main looper, so bean and label updates from either picker run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == SELECT_SEDENTARY_START_TIME_CODE) {
                TimeSelectBean timeSelectBean = (TimeSelectBean) msg.obj;
                alarmClockBean.setHour(timeSelectBean.getHour());
                alarmClockBean.setMinute(timeSelectBean.getMinutes());
                // Takes am/pm from the picker result so the 12-hour label matches the new hour.
                isAM = timeSelectBean.getAm();
                initShow();
            }
        }
    };

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        tv_alarmset_start_time = findViewById(R.id.tv_alarmset_start_time);
        tv_alarmset_warn_time = findViewById(R.id.tv_alarmset_warn_time);
        tv_report_value = findViewById(R.id.tv_report_value);
        mRlAlarmsetStartTime = findViewById(R.id.rl_alarmset_start_time);
        mRlAlarmsetWarnTime = findViewById(R.id.rl_alarmset_warn_time);
        mRlAlarmsetRepeatTime = findViewById(R.id.rl_alarmset_repeat_time);
        mRlAlarmnotRepeat = findViewById(R.id.rl_alarmnot_repeat);
        // All four rows go through click; the not-repeat row has no case there and falls to
        // default.
        mRlAlarmsetStartTime.setOnClickListener((v) -> click(v));
        mRlAlarmsetWarnTime.setOnClickListener((v) -> click(v));
        mRlAlarmsetRepeatTime.setOnClickListener((v) -> click(v));
        mRlAlarmnotRepeat.setOnClickListener((v) -> click(v));
    }

    @Override
    public int initColor() {
        return R.color.white;
    }


}

/*
 * A screen for entering one blood-glucose reading by hand: a ruler wheel picks the value, four
 * tabs pick the meal period, and bottom sheets pick the record date and the measure time. The
 * fields timeSeconds, position and the two date and time labels hold the current choice until
 * confirm is pressed. Confirm runs only when a device has been saved; it builds a GlucoseEntity
 * from that state, stores it locally, keeps it as the last reading and posts it to the server
 * through GluAddUpdate. The activity closes only when the upload succeeds. Every click goes
 * through onClick, which then calls clickPosition to redraw the period tabs.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseServiceImpl;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.GluRulerWheel;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class GluInputActivity extends BaseActivity {
    TitleBar tb_title;
    private View mFastingTv, mAfterMeal1Tv, mAfterMeal2Tv, mAfterMeal3Tv, mRecordDateLl, mMeasureTimeLl, mConfirmButton;
    GluRulerWheel rulerView;
    TextView gluDataTv, recordDateTv, measureTimeTv, fastingTv, afterMeal1Tv, afterMeal2Tv, afterMeal3Tv;
    private QMUITipDialog mTipDialog;
    private List<TextView> textViews;
    /**
     * Seconds after midnight for the chosen measure time, always on a 24-hour clock whatever the
     * display mode; for example 14:35 gives 52500.
     */
    private long timeSeconds;
    private Date nowDate;
    private BottomSheetDialog bottomSheetDialog;
    private View timeSelectView, dateSelectView;
    private LoopView yearLoop, monthLoop, dayLoop, timeHourLoop, timeMinLoop, timeAMLoop;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Index of the selected period tab, 0 to 3, matching the order of textViews; it is saved as
     * the entity status and sent as period.
     */
    private int position = 0;
    private int skinType = 0;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme follows the current skin, light or dark; setTheme only affects views inflated
        // after it is called.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_glu_input;
    }

    @Override
    protected void init() {
        // View lookups and click wiring must run first, because every line below uses those
        // fields.
        initViewIds();
        tb_title.setTitle(R.string.glu_input_title, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? getResources().getColor(com.ys.module.R.color.black) : Color.WHITE);
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : R.color.color_black_5);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Not cancelable, so the loading tip stays up until GluAddUpdate dismisses it in its
        // success or error callback.
        mTipDialog.setCancelable(false);

        // The order here sets the index that position and clickPosition use: 0 fasting, then the
        // three after-meal tabs.
        textViews = new ArrayList<>();
        textViews.add(fastingTv);
        textViews.add(afterMeal1Tv);
        textViews.add(afterMeal2Tv);
        textViews.add(afterMeal3Tv);

        // Starts with the fasting tab highlighted, which matches position's initial value of 0.
        clickPosition(0);

        nowDate = new Date();
        recordDateTv.setText(DateUtils.yyyyMMddSmp.format(nowDate));
        if (BleDataUtils.isHour24) {
            measureTimeTv.setText(DateUtils.HHmmSmp.format(nowDate));
        } else {
            measureTimeTv.setText(DateUtils.HHmmAMSmp.format(nowDate));
        }

        // Works out the seconds for the current time from the 24-hour text: the first two
        // characters are the hour and the text from index 3 is the minutes, so 09:05 gives 9*3600
        // + 5*60 = 32700.
        timeSeconds = Integer.parseInt(DateUtils.HHmmSmp.format(nowDate).substring(0, 2)) * 3600L + Integer.parseInt(DateUtils.HHmmSmp.format(nowDate).substring(3)) * 60L;

        bottomSheetDialog = new BottomSheetDialog(this);
        // The date and time pickers share this one dialog and swap its content view; each picker
        // offers only cancel and confirm as ways to close it.
        bottomSheetDialog.setCancelable(false);

        // Fills the ruler with 321 labels from "1.0" to "33.0" in steps of 0.1, because i/10f
        // turns 10 into 1.0 and 330 into 33.0.
        for (int i = 10; i <= 330; i++) {
            rulerValue.add(String.valueOf(i / 10f));
        }

        rulerView.setData(rulerValue);
        rulerView.setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white_bg_color));
        // "5.0" is entry 40 (50 minus 10), so the wheel opens at 5.0 with 320 as the last index.
        int startValue = rulerValue.indexOf("5.0");
        rulerView.setValue(startValue, rulerValue.size() - 1);
        rulerView.setScrollingListener(new GluRulerWheel.OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(GluRulerWheel wheel) {
            }

            @Override
            public void onChanged(GluRulerWheel wheel, Object oldValue, Object newValue) {
                LogUtils.e("RulerWheel oldValue: " + oldValue + " newValue: " + newValue);
                // Parsing and formatting again sets the display text to the float form of the
                // wheel label, the same text confirm later reads back with Float.parseFloat.
                float i = Float.parseFloat(newValue.toString());
                gluDataTv.setText(String.valueOf(i));
            }

            @Override
            public void onScrollingFinished(GluRulerWheel wheel) {
            }
        });
    }

    /**
     * Field initializers run when the object is built, so this list exists before init fills it,
     * even though it is declared below init.
     */
    private List<String> rulerValue = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles every view wired in initViewIds. Tab clicks set position; the date and time rows
     * open their picker; confirm saves the reading.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.fasting_tv:
                position = 0;
                break;
            case R.id.after_meal_1_tv:
                position = 1;
                break;
            case R.id.after_meal_2_tv:
                position = 2;
                break;
            case R.id.after_meal_3_tv:
                position = 3;
                break;
            case R.id.record_date_ll:
                initDateSelectView();
                // Each open inflates a fresh picker view, so earlier wheel positions are not kept
                // between openings.
                bottomSheetDialog.setContentView(dateSelectView);
                // Clears the sheet's own background so the inflated layout's background is what
                // shows.
                bottomSheetDialog.getWindow().findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
                break;
            case R.id.measure_time_ll:
                initTimeSelectView();
                bottomSheetDialog.setContentView(timeSelectView);
                bottomSheetDialog.getWindow().findViewById(com.qmuiteam.qmui.R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
                bottomSheetDialog.show();
                break;
            case R.id.confirm_button:
                String userId = String.valueOf(SpUtils.getData("key_user_id", ""));
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                // With no saved device nothing is stored or sent and the screen stays open.
                if (null != deviceBean) {
                    String deviceName = deviceBean.getmName();
                    String mac = deviceBean.getmMac();
                    GlucoseEntity glucoseEntity = new GlucoseEntity();
                    glucoseEntity.setUserId(userId);
                    glucoseEntity.setMac(mac);
                    glucoseEntity.setDeviceName(deviceName);
                    glucoseEntity.setGluValues(Float.parseFloat(gluDataTv.getText().toString()));
                    // Turns the slashes shown in the label into dashes, so the string matches what
                    // GluAddUpdate parses with DateUtils.YYYY_MM_DD_DATA.
                    glucoseEntity.setDateStr(recordDateTv.getText().toString().replace("/", "-"));
                    glucoseEntity.setTimeSeconds(timeSeconds);
                    glucoseEntity.setStatus(position);
                    // The local save happens before the upload, so the record stays stored even if
                    // the request fails.
                    GlucoseServiceImpl.getInstance().saveOrUpdate(glucoseEntity);

                    GluAddUpdate(glucoseEntity);
                    SpUtils.saveJsonData("key_last_glu_data", glucoseEntity);
                }
                break;
            default:
                break;
        }
        // Runs after every click, not only tab clicks, and redraws the tabs for the current
        // position.
        clickPosition(position);
    }

    /**
     * Sends one reading to the server and shows the loading tip while the request runs. On success
     * the tip closes and the activity finishes; on error only the tip closes, so the user stays on
     * this screen.
     */
    private void GluAddUpdate(GlucoseEntity entity) {
        mTipDialog.show();
        Map map = Constans.getPubQueryMap();
        map.put("device_mac", entity.getMac());
        map.put("device_name", entity.getDeviceName());
        map.put("period", String.valueOf(entity.getStatus()));
        // The parsed date's milliseconds divided by 1000 give the epoch seconds at the start of
        // that day, and timeSeconds is then added; a day starting at T seconds with a 14:35
        // reading sends T + 52500.
        map.put("insert_time", String.valueOf(DateUtils.YYYY_MM_DD_DATA.parse(entity.getDateStr(), new ParsePosition(0)).getTime() / 1000 + entity.getTimeSeconds()));
        map.put("glu", String.valueOf(entity.getGluValues()));
        // The signature is worked out over the map as it is at this point, so every other field
        // must be added before it and sign itself after.
        String sign = SignUtils.getSign(map, true);
        map.put("sign", sign);

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postHealthGluAdd(map), responseBody -> {
            mTipDialog.dismiss();
            GluInputActivity.this.finish();
        }, throwable -> {
            mTipDialog.dismiss();
        });
    }


    /**
     * Styles the tab at the given index as selected (cyan background, white text) and styles the
     * rest for the current skin; the index follows the order of textViews.
     */
    private void clickPosition(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == position) {
                textViews.get(i).setBackground(getResources().getDrawable(R.drawable.shape_cyan7_corners15));
                textViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                textViews.get(i).setBackground(getResources().getDrawable(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.drawable.shape_blue_corner15_light : R.drawable.shape_black5_corner15));
                textViews.get(i).setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.black : R.color.white));
            }
        }
    }


    /**
     * Builds the date picker: a year wheel from 1900 to the current year, a month wheel 01 to 12
     * and a day wheel that dayList rebuilds whenever the year or month changes.
     */
    private void initDateSelectView() {
        dateSelectView = getLayoutInflater().inflate(R.layout.bottom_sheet_date_select, null);
        yearLoop = dateSelectView.findViewById(R.id.date_year_loop);
        monthLoop = dateSelectView.findViewById(R.id.date_month_loop);
        dayLoop = dateSelectView.findViewById(R.id.date_day_loop);

        dateSelectView.findViewById(R.id.dial_fun_title_ll).setVisibility(View.GONE);
        dateSelectView.findViewById(R.id.dial_fun_title_tv).setVisibility(View.VISIBLE);
        TextView titleTextView = dateSelectView.findViewById(R.id.dial_fun_title_tv);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(R.string.watch_face_time_other_date);

        yearLoop.setDividerColor(Color.TRANSPARENT);
        yearLoop.setTextSize(20f);
        yearLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        yearLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        monthLoop.setDividerColor(Color.TRANSPARENT);
        monthLoop.setTextSize(20f);
        monthLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        monthLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        dayLoop.setDividerColor(Color.TRANSPARENT);
        dayLoop.setTextSize(20f);
        dayLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        dayLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        // The current year is the last entry, so no later year can be picked.
        int maxYear = Integer.parseInt(DateUtils.yyyySmp.format(new Date()));
        final List<String> yearList = new ArrayList<>();
        for (int i = 1900; i <= maxYear; i++) {
            yearList.add(String.format("%04d", i));
        }
        final List<String> monthList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            monthList.add(String.format("%02d", i));
        }

        // Both wheels open on today's year and month; the year is the last index of yearList.
        int yearPosition = yearList.indexOf(String.format(DateUtils.yyyySmp.format(new Date())));
        int monthPosition = monthList.indexOf(String.format(DateUtils.MMddSmp.format(new Date())).substring(0, 2));

        yearLoop.setItems(yearList);
        monthLoop.setItems(monthList);
        yearLoop.setCurrentPosition(yearPosition);
        monthLoop.setCurrentPosition(monthPosition);
        // Fills the day wheel for the starting year and month before any listener fires.
        dayList(yearList.get(yearPosition), monthList.get(monthPosition));

        yearLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A year change keeps the selected month and rebuilds the days, so a February
                // shows 29 or 28 days depending on the year.
                dayList(yearList.get(index), monthList.get(monthLoop.getSelectedItem()));
            }
        });

        monthLoop.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dayList(yearList.get(yearLoop.getSelectedItem()), monthList.get(index));
            }
        });

        dateSelectView.findViewById(R.id.dial_fun_select_cancel_tv).setOnClickListener(view -> bottomSheetDialog.dismiss());

        dateSelectView.findViewById(R.id.dial_fun_select_confirm_tv).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            // Reads the shared dayList, which always holds the days of the most recently selected
            // month, and writes the date with slashes, the form onClick turns into dashes before
            // saving.
            recordDateTv.setText(yearList.get(yearLoop.getSelectedItem()) + "/" + monthList.get(monthLoop.getSelectedItem()) + "/" + dayList.get(dayLoop.getSelectedItem()));
        });
    }

    /**
     * Builds the time picker. In 24-hour mode the hour wheel runs 00 to 23; otherwise it runs 01
     * to 12 and an AM/PM wheel is made visible. Confirm writes the label and timeSeconds.
     */
    private void initTimeSelectView() {
        timeSelectView = getLayoutInflater().inflate(R.layout.bottom_sheet_dial_fun_select, null);
        timeHourLoop = timeSelectView.findViewById(R.id.dial_fun_select_above_loop);
        timeMinLoop = timeSelectView.findViewById(R.id.dial_fun_select_below_loop);
        timeAMLoop = timeSelectView.findViewById(R.id.dial_fun_select_am_loop);

        timeSelectView.findViewById(R.id.dial_fun_title_ll).setVisibility(View.GONE);
        TextView titleTextView = timeSelectView.findViewById(R.id.dial_fun_title_tv);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(R.string.measure_time_text);

        timeHourLoop.setDividerColor(Color.TRANSPARENT);
        timeHourLoop.setTextSize(20f);
        timeHourLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        timeHourLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        timeMinLoop.setDividerColor(Color.TRANSPARENT);
        timeMinLoop.setTextSize(20f);
        timeMinLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        timeMinLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        timeAMLoop.setDividerColor(Color.TRANSPARENT);
        timeAMLoop.setTextSize(20f);
        timeAMLoop.setCenterTextColor(ContextCompat.getColor(this, R.color.color_blue_9));
        timeAMLoop.setOuterTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.ys.module.R.color.gray : R.color.white));

        final List<String> hourList = new ArrayList<>();
        if (BleDataUtils.isHour24) {
            for (int i = 0; i < 24; i++) {
                hourList.add(String.format("%02d", i));
            }
        } else {
            timeAMLoop.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 12; i++) {
                hourList.add(String.format("%02d", i));
            }
        }

        final List<String> minList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minList.add(String.format("%02d", i));
        }

        List<String> AMList = new ArrayList<>();
        AMList.add("AM");
        AMList.add("PM");

        // The hour comes from the 24-hour text, so 0 to 23, whatever the display mode.
        int hour = Integer.parseInt(String.format(DateUtils.HHmmSmp.format(new Date())).substring(0, 2));
        // the 12-hour list runs 01..12, so midnight and noon show as 12
        int hourNonLeap = BleDataUtils.isHour24 ? hour : (hour % 12 == 0 ? 12 : hour % 12);
        int hourPosition = hourList.indexOf(String.format("%02d", hourNonLeap));
        int minPosition = minList.indexOf(String.format(DateUtils.HHmmSmp.format(new Date())).substring(3));
        // Hours 12 to 23 start the AM/PM wheel on PM; for example 13:00 opens as 01 PM and 00:30
        // as 12 AM.
        int amPosition = hour >= 12 ? 1 : 0;

        timeHourLoop.setItems(hourList);
        timeMinLoop.setItems(minList);
        timeAMLoop.setItems(AMList);
        timeHourLoop.setCurrentPosition(hourPosition);
        timeMinLoop.setCurrentPosition(minPosition);
        timeAMLoop.setCurrentPosition(amPosition);

        timeSelectView.findViewById(R.id.dial_fun_select_cancel_tv).setOnClickListener(view -> bottomSheetDialog.dismiss());

        timeSelectView.findViewById(R.id.dial_fun_select_confirm_tv).setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
            if (BleDataUtils.isHour24) {
                measureTimeTv.setText(hourList.get(timeHourLoop.getSelectedItem()) + ":" + minList.get(timeMinLoop.getSelectedItem()));
                // In 24-hour mode the wheel labels are the hours themselves, so 14 and 35 give
                // 52500 seconds.
                timeSeconds = Integer.parseInt(hourList.get(timeHourLoop.getSelectedItem())) * 3600L + Integer.parseInt(minList.get(timeMinLoop.getSelectedItem())) * 60L;
            } else {
                measureTimeTv.setText(hourList.get(timeHourLoop.getSelectedItem()) + ":" + minList.get(timeMinLoop.getSelectedItem()) + " " + AMList.get(timeAMLoop.getSelectedItem()));
                // 12 AM is midnight and 12 PM is noon
                if (AMList.get(timeAMLoop.getSelectedItem()).equals("AM")) {
                    // % 12 maps 12 AM to hour 0, so 12:10 AM gives 600 seconds.
                    timeSeconds = (Integer.parseInt(hourList.get(timeHourLoop.getSelectedItem())) % 12) * 3600L + Integer.parseInt(minList.get(timeMinLoop.getSelectedItem())) * 60L;
                } else {
                    // % 12 + 12 keeps 12 PM at hour 12 (43200 seconds) and moves 1 PM to 13.
                    timeSeconds = (Integer.parseInt(hourList.get(timeHourLoop.getSelectedItem())) % 12 + 12) * 3600L + Integer.parseInt(minList.get(timeMinLoop.getSelectedItem())) * 60L;
                }
            }
        });
    }

    /**
     * Holds the days of the selected month as two-digit text; dayList refills this same list in
     * place, and the date confirm listener reads it.
     */
    private List<String> dayList = new ArrayList<>();

    /**
     * Rebuilds the day wheel for a year and month: it parses "year-month" into a Calendar, uses
     * getActualMaximum to count the days (29 for February of a leap year) and lists 01 up to that
     * count.
     */
    private void dayList(String selectedYearStr, String selectedMonthStr) {
        Calendar calendar = Calendar.getInstance();
        Date nowDate = new Date();

        try {
            nowDate = DateUtils.yyyyMMSmp.parse(selectedYearStr + "-" + selectedMonthStr);
            calendar.setTime(nowDate);
            int maxMonthDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dayList.clear();
            for (int i = 1; i <= maxMonthDay; i++) {
                if (i < 10) {
                    dayList.add("0" + i);
                } else {
                    dayList.add("" + i);
                }
            }

            // Takes today's day of month from characters 3 to 5 of the month-day text and opens
            // the wheel on it.
            int dayPosition = dayList.indexOf(DateUtils.MMddSmp.format(new Date()).substring(3, 5));

            dayLoop.setItems(dayList);
            dayLoop.setCurrentPosition(dayPosition);
        } catch (ParseException e) {
            // When parsing fails the list and wheel keep their previous contents.
            e.printStackTrace();
        }

    }

    /**
     * Looks up the views and sends every click to onClick. The tab views are stored twice, as
     * TextView for styling and as View for click wiring.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        gluDataTv = findViewById(R.id.glu_data_tv);
        rulerView = findViewById(R.id.select_glu_ruler_view);
        recordDateTv = findViewById(R.id.record_date_tv);
        measureTimeTv = findViewById(R.id.measure_time_tv);
        fastingTv = findViewById(R.id.fasting_tv);
        afterMeal1Tv = findViewById(R.id.after_meal_1_tv);
        afterMeal2Tv = findViewById(R.id.after_meal_2_tv);
        afterMeal3Tv = findViewById(R.id.after_meal_3_tv);

        mFastingTv = findViewById(R.id.fasting_tv);
        mAfterMeal1Tv = findViewById(R.id.after_meal_1_tv);
        mAfterMeal2Tv = findViewById(R.id.after_meal_2_tv);
        mAfterMeal3Tv = findViewById(R.id.after_meal_3_tv);
        mRecordDateLl = findViewById(R.id.record_date_ll);
        mMeasureTimeLl = findViewById(R.id.measure_time_ll);
        mConfirmButton = findViewById(R.id.confirm_button);

        mFastingTv.setOnClickListener(view -> onClick(view));
        mAfterMeal1Tv.setOnClickListener(view -> onClick(view));
        mAfterMeal2Tv.setOnClickListener(view -> onClick(view));
        mAfterMeal3Tv.setOnClickListener(view -> onClick(view));
        mRecordDateLl.setOnClickListener(view -> onClick(view));
        mMeasureTimeLl.setOnClickListener(view -> onClick(view));
        mConfirmButton.setOnClickListener(view -> onClick(view));
    }


}

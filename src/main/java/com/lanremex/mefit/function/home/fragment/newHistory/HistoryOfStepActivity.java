/*
 * Shows one day's step history: a 24-bar hourly chart, day totals for steps, distance and
 * calories, and a list of that day's minute records, all read from the step service for the date
 * in the date text view. That text is the shared state: updateDate parses it, shifts it by
 * dateIndex, writes it back and reloads every view from the new date. Start-up, the arrow buttons
 * and the calendar picker each set dateIndex and then call updateDate. init must find the views
 * first, then build the chart and adapter, and put today's date in the text before the first
 * updateDate.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.databaseMoudle.step.DayStepEntity;
import com.lanremex.mefit.databaseMoudle.step.StepServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.HistoryStepAdapter;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.TypefaceUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;
import com.ys.module.view.ListViewForScrollView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HistoryOfStepActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {

    TitleBar tb_title;

    TextView tvDate;
    ListViewForScrollView stepListView;
    TextView tvTotalDistance, tvTotalDistanceUnit, tvTotalCalorie, totalStepTv;
    BarChart stepBarChart;

    private HistoryStepAdapter historyStepAdapter;

    private StepServiceImpl stepService = StepServiceImpl.getInstance();
    /**
     * Day offset applied to the shown date on the next updateDate: the intent's value at start-up,
     * -1 for the left arrow, 1 for the right arrow and 0 after a calendar pick.
     */
    private int dateIndex = 0;
    MyCalendarView mCalendarView;
    // 是否可以点击下一天，如果是今天则不可以，如果是之前的则可以
    private boolean canNext = false;
    /**
     * Minute records handed to the list adapter; updateDate clears and refills it, so it holds
     * only the current date's records.
     */
    private List<DayMinuteStepEntity> dayStepEntityList = new ArrayList<>();
    /**
     * Kept only to attach click listeners; the third is the same view as tvDate.
     */
    private View mLeftDataIv;
    private View mRightDataIv;
    private View mShowDateTimeTv;
    /**
     * Decides whether distance is shown in km or converted to miles; set once in init.
     */
    private boolean isMetric;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_of_step;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme is picked from the current skin here, before the layout is inflated.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.Theme_myProject_light);
        } else {
            setTheme(R.style.Theme_myProject_dark);
        }
    }

    @Override
    protected void init() {
        // With the light skin on API 23 and up, status bar icons are drawn dark so they stay
        // visible on the light background.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(option);
            }
        }

        initViewIds();
        tb_title.setTitle(R.string.watch_face_time_other_step, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_text_content_light : com.brirolor.skin.R.color.color_text_content_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_bg_page_light : com.brirolor.skin.R.color.color_bg_page_dark);
        TypefaceUtils.setNumTypeface(tvTotalDistance, tvTotalCalorie, totalStepTv);

        // When the unit switch flag is off, the app setting decides; otherwise the stored device
        // unit decides, where 1 means metric and a missing value defaults to 1.
        isMetric = !BleDataUtils.isShowUnitSwitch ? AppConfig.getInstance().isMetric() : ((int) SpUtils.getData("key_device_unit", 1) == 1);
        initBarChart();
        historyStepAdapter = new HistoryStepAdapter(HistoryOfStepActivity.this);
        stepListView.setAdapter(historyStepAdapter);


        // The offset is applied to today, so a "dayIndex" of -1 opens yesterday and a missing
        // extra opens today.
        dateIndex = getIntent().getIntExtra("dayIndex", 0);

        // updateDate reads this text back, so it must hold a parseable date before the call below.
        tvDate.setText(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));

        updateDate();

        mCalendarView.setOnDateSelectListener(this);


        tvTotalDistanceUnit.setText(this.isMetric ? R.string.unit_km :R.string. step_distance_unit_mile);


    }

    private void initBarChart() {

        stepBarChart.setNoDataText(getString(R.string.no_step_data));
        stepBarChart.setNoDataTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, com.brirolor.skin.R.color.color_text_content_light) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_text_content_dark));

        Description description = stepBarChart.getDescription();
        description.setEnabled(false);

        //缩放
        stepBarChart.setTouchEnabled(false);
        Legend l = stepBarChart.getLegend();
        l.setEnabled(false);

        XAxis xAxis = stepBarChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, com.brirolor.skin.R.color.color_text_content_light) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_text_content_dark));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        // Forcing exactly 5 labels spreads them evenly over the axis, so label positions fall on
        // fractional x values.
        xAxis.setLabelCount(5, true);
        //根据段数设置横坐标
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float v) {
                // The float position is truncated to a bar index; for example 11.5 gives 11, which
                // is labelled as hour 12, "12:00" or "12:00 PM".
                int index = (int) v;
                if (index == 0) {
                    // The two ends get fixed labels marking the start and end of the day.
                    return BleDataUtils.isHour24 ? "00:00" : "12:00 am";
                }
                if (index == 23) {
                    return BleDataUtils.isHour24 ? "23:59" : "11:59 pm";
                }
                return BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", index + 1) : convert24To12(index + 1);
            }
        });
        // 创建柱状图左侧Y轴
        YAxis leftAxis = stepBarChart.getAxisLeft();
        // Both Y axes are hidden, but the left one still sets the scale the bars use; its minimum
        // of 0 keeps bars starting at the baseline.
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0);
        // 创建右侧Y轴
        YAxis rightAxis = stepBarChart.getAxisRight();
        rightAxis.setEnabled(false);


    }


    void click(View view) {
        switch (view.getId()) { //点击事件
            case R.id.left_data_iv:
                // Each press shifts one day from the date on screen, because updateDate starts
                // from the text, not from today.
                dateIndex = -1;
                updateDate();
                break;
            case R.id.right_data_iv:
                // canNext is false while today is shown, so this button does nothing then.
                if (canNext) {
                    dateIndex = 1;
                    updateDate();
                }
                break;
            case R.id.show_date_time_tv: //选择时间
                mCalendarView.showView();
                break;

        }
    }

    private void updateDate() {
        long time = 0;
        try {
            // If parsing fails, time stays 0 and the next line counts the offset from today
            // instead.
            time = DateUtils.YYYY_MM_DD_SHOW.parse(tvDate.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date = time != 0 ? DateUtils.getTheDayAfterDate(new Date(time), dateIndex) : DateUtils.getTheDayAfterDate(new Date(), dateIndex);
        String dateStr = DateUtils.YYYY_MM_DD_SHOW.format(date);
        tvDate.setText(dateStr);
        // Comparing formatted strings ignores the time of day, so any moment of today counts as
        // today.
        canNext = !dateStr.equals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        List<DayMinuteStepEntity> stepEntities = stepService.queryDayMinuteDataListAsc(DateUtils.YYYY_MM_DD_DATA.format(date));
        LogUtils.e("step entities: " + JsonUtils.toJson(stepEntities));
        if (stepEntities != null && stepEntities.size() > 0) {
            ArrayList<BarEntry> entries = new ArrayList<>();
            // All 24 hourly bars start at zero, so hours without records still take their slot on
            // the axis.
            for (int i = 0; i < 24; i++) {
                float val = (float) i;
                String label = BleDataUtils.isHour24 ? StringUtils.formatStr("%02d:00", i) : convert24To12(i);
                entries.add(new BarEntry(val, 0f, label));
            }
            for (DayMinuteStepEntity entity : stepEntities) {
                // Each record falls into bucket timeOffset / 4; for example an offset of 37 lands
                // in bar 9. The bar's height is set to that record's steps, and records come in
                // ascending order, so the last record in a bucket sets its bar.
                int i = entity.getTimeOffset() / 4;
                entries.get(i).setY(entity.getSteps());
            }
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setColor(Color.parseColor("#CEAD87"));
            ArrayList<IBarDataSet> iBarDataSetList = new ArrayList<>();
            iBarDataSetList.add(barDataSet);
            BarData barData = new BarData(iBarDataSetList);
            barData.setDrawValues(false);
            barData.setBarWidth(0.1f);
            stepBarChart.setData(barData);
            stepBarChart.animateY(500);

        } else {
            // With no records, clearing the chart makes it show the no-data text set in
            // initBarChart.
            stepBarChart.clear();
        }
        DayStepEntity dayStepEntity = stepService.totalDataByMinuteData(DateUtils.YYYY_MM_DD_DATA.format(date));
        dayStepEntityList.clear();
        if (dayStepEntity == null) {
            totalStepTv.setText("0");
            tvTotalDistance.setText("0");
            tvTotalCalorie.setText("0");

        } else {
            // Steps come back as a string, so a day stored as "0" is shown as all zeros, with no
            // parsing and no list.
            if ("0".equals(dayStepEntity.getSteps())) {
                totalStepTv.setText("0");
                tvTotalDistance.setText("0");
                tvTotalCalorie.setText("0");
            } else {
                totalStepTv.setText(dayStepEntity.getSteps());
                // The stored distance is divided by 1000 and shown with two decimals; for example
                // "1500" gives "1.50" in km, or 1.5 × 0.621 = 0.9315, shown as "0.93" for miles.
                float fDistance = (float) Float.parseFloat(dayStepEntity.getDistance()) / 1000.0f;
                if (fDistance == 0.0f) {
                    // An exact zero is shown as "0.0" instead of going through the decimal format.
                    tvTotalDistance.setText("" + fDistance);
                } else
                    tvTotalDistance.setText(this.isMetric ? Utils.getDecimalFormat("0.00").format(fDistance) : Utils.getDecimalFormat("0.00").format(fDistance * 0.621));

                // Calories are also divided by 1000; for example "2500" is shown as "2.50".
                float fCalorie = (float) Float.parseFloat(dayStepEntity.getCalorie()) / 1000.0f;
                if (fCalorie == 0.0f) {
                    tvTotalCalorie.setText("" + fCalorie);

                } else {
                    tvTotalCalorie.setText(StringUtils.formatStr("%.2f", fCalorie));

                }
                // The list uses descending order, newest first, unlike the ascending query used
                // for the chart.
                List<DayMinuteStepEntity> dayMinuteStepEntities = stepService.queryDayMinuteDataListDesc(DateUtils.YYYY_MM_DD_DATA.format(date));
                if (dayMinuteStepEntities != null && dayMinuteStepEntities.size() > 0) {
                    for (DayMinuteStepEntity item : dayMinuteStepEntities) {

                        // Only records whose calorie, distance and steps are all zero or more are
                        // listed.
                        if (item.getCalorie() >= 0 && item.getDistance() >= 0 && item.getSteps() >= 0) {
                            dayStepEntityList.add(item);
                        }
                    }

                }
            }

        }
        // This runs on every path, so the list is emptied when the day has no totals.
        historyStepAdapter.updateData(dayStepEntityList);
    }

    @Override
    public void onDateSelect(String time) {
        // The picked date is written to the text and dateIndex is reset to 0, so updateDate shows
        // exactly that day.
        tvDate.setText(time);
        dateIndex = 0;
        updateDate();
    }

    /**
     * Turns a 0–23 hour into a padded 12-hour label: 0 gives "12:00 AM", 9 gives "09:00 AM", 12
     * gives "12:00 PM" and 15 gives "03:00 PM".
     */
    private String convert24To12(int hour) {
        String displayTime = "";
        if (hour == 0) {
            displayTime = (hour + 12) + ":" + "00" + " AM";
        } else if (hour < 12) {
            displayTime = (hour < 10 ? "0" + hour : hour) + ":" + "00" + " AM";
        } else if (hour == 12) {
            displayTime = hour + ":" + "00" + " PM";
        } else {
            displayTime = ((hour - 12) < 10 ? ("0" + (hour - 12)) : (hour - 12)) + ":" + "00" + " PM";
        }
        return displayTime;
    }

    //初始化界面控件
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        tvDate = findViewById(R.id.show_date_time_tv);
        stepListView = findViewById(R.id.history_step_list_view);
        tvTotalDistance = findViewById(R.id.day_distance_tv);
        tvTotalDistanceUnit = findViewById(R.id.day_distance_unit_tv);
        tvTotalCalorie = findViewById(R.id.day_calorie_tv);
        stepBarChart = findViewById(R.id.history_step_day_bar_chart);
        totalStepTv = findViewById(R.id.history_step_total_step_tv);
        mCalendarView = findViewById(R.id.step_calendar_view);

        mLeftDataIv = findViewById(R.id.left_data_iv);
        mRightDataIv = findViewById(R.id.right_data_iv);
        mShowDateTimeTv = findViewById(R.id.show_date_time_tv);
        mLeftDataIv.setOnClickListener(view -> click(view));
        mRightDataIv.setOnClickListener(view -> click(view));
        mShowDateTimeTv.setOnClickListener(view -> click(view));

    }

    @Override
    public int initColor() {
        // Color resource returned to the base activity from initColor.
        return R.color.white;
    }

}

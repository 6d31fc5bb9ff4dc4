/*
 * Shows glucose history as two line charts, one for fasting readings and one for after-meal
 * readings, over a day, week, month or year picked from a radio group. Each chart keeps its own
 * selected date, arrow flag, average and x-to-readings map. Both charts share the range mode, the
 * local or cloud switch, and the isFasting marker that tells a cloud reply which chart to redraw.
 * Local loaders read GlucoseServiceImpl, group readings by half-hour slot, weekday, day of month
 * or month, then average them. Cloud loaders turn the range into epoch seconds, call the chart
 * endpoint through getGluChart and pass its two series to the getCloud* methods. Every chart pairs
 * a hidden frame data set, which holds the x range and labels, with the visible readings, and the
 * axis formatters read their labels back from that frame.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseEntity;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseServiceImpl;
import com.lanremex.mefit.function.home.activity.CalenderChoiceActivity;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.HealthHistoryItemBean;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.ClucoseChartBean;
import com.lanremex.mefit.network.bean.GlucoseGeneralBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides BaseActivity's beforeContent, setLayoutId and init hooks. All chart state lives in the
 * fields below and is reloaded on every resume.
 */
public class HistoryGluActivity extends BaseActivity {
    ImageView backImg;
    TextView titleTv;
    LinearLayout titleLayout;
    RadioGroup indicatorRg;
    TextView fastingDateTv,fastingStatusTimeTv,afterMealAvgDataTv, mealStatusTimeTv,fastingAvgDataTv,fastingDataTv; //Round display time and data
    TextView mealDateTv,mealDataTv;
    LineChart fastingLineChart, mealLineChart;
    /**
     * Status labels indexed by a reading's numeric status: index 0 is the fasting text and 1 to 3
     * are the three after-meal texts. The tap listeners index this array with the parsed status,
     * so a status outside 0–3 has no label.
     */
    private String[] gluStatus;
    /**
     * Request code for the calendar picker; onActivityResult only acts on this code together with
     * RESULT_OK.
     */
    private final int REQUEST_CALENDAR = 1000;
    /**
     * Whether the right arrow may move the fasting chart (canNext) or the meal chart (mealCanNext)
     * forward. Each loader sets it to false once its range reaches the current day, week, month or
     * year.
     */
    private boolean canNext = false,mealCanNext = false;
    /**
     * Range shared by both charts: 0 day, 1 week, 2 month, 3 year. The same number is the child
     * index of the radio button checked in onCalendarSelect, and mode + 1 is the calendarType sent
     * to the picker.
     */
    private int mode = 0;
    /**
     * Overall average of the range now shown on each chart. onNothingSelected writes it back into
     * the value views when a tapped point is deselected.
     */
    private float fastingAvg= 0,mealAvg = 0;
    /**
     * Anchor date of the fasting chart; the arrows move it by one unit of the current mode. The
     * meal chart has its own mealSelectDate, so the two charts can show different periods.
     */
    private Date selectDate;
    private Date mealSelectDate;
    /**
     * Loading dialog shown while a cloud request runs; it is made non-cancelable in init.
     */
    private QMUITipDialog mTipDialog;
    private int skinType = 0;
    private String userId;
    /**
     * The day, week and year frames are built once and then reused. The month frame is rebuilt on
     * every call because its length and labels depend on the month.
     */
    private LineDataSet dayInvisibleDataSet, weekInvisibleDataSet, YearInvisibleDataSet;
    /**
     * localOrCloud picks the source: the value 2 loads from the server through getGluChart, and
     * any other value reads the local database.
     */
    private int selectIndex = 0,localOrCloud=0;
    /**
     * Tells a cloud reply which chart to redraw: null redraws both, "1" only the fasting chart,
     * and "2" only the meal chart. click sets it before moving a date, and the update methods
     * reset it to null when they are called without a calendar.
     */
    private String isFasting = null;
    private GlucoseServiceImpl glucoseService = GlucoseServiceImpl.getInstance();


    /**
     * These views are kept only to attach the click listener; click tells them apart by view id.
     */
    private View mLeftDataIv;
    private View mRightDataIv;
    private View mLeftArrowIv;
    private View mRightArrowIv;
    private View mGluDataEdit;
    private View mGluAfterMealEdit;
    private View mHistoryGluIndicatorDayRb;
    private View mHistoryGluIndicatorWeekRb;
    private View mHistoryGluIndicatorMonthRb;
    private View mHistoryGluIndicatorYearRb;
    private View mHealthHistoryCalendarImg;
    private View mHealthHistoryRecordImg;
    private View mHealthHistoryBackImg;

    /**************************day***********************************/
    private final Map<Integer, List<HealthHistoryItemBean>> dayItemMap = new HashMap();
    /**
     * Maps a meal-chart x position to the beans behind it; dayItemMap above does the same for the
     * fasting chart. The tap listeners look up the tapped entry's x here, so a loader must fill
     * the map with the same x values it gives its entries.
     */
    private final Map<Integer, List<HealthHistoryItemBean>> dayMealItemMap = new HashMap();
    /**
     * Day-mode x labels for the fasting chart. With five forced labels on the 0–48 range of the
     * half-hour frame, labels fall on 0, 12, 24, 36 and 48. For that reason only multiples of 12
     * get text, taken from the frame entry at that point: 12 gives 06:00 and 48 gives 23:59.
     */
    private final ValueFormatter dayValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if(value <0){
                return "";
            }
            // Data set 0 is the hidden frame because getLineData puts it first, so its entry data
            // holds the label string. The entry-count check keeps the index inside the frame.
            if (value % 12 == 0 && value < fastingLineChart.getLineData().getDataSets().get(0).getEntryCount()) {
                ILineDataSet dataSet = fastingLineChart.getLineData().getDataSets().get(0);
                Entry entry = dataSet.getEntryForIndex((int) value);
                return (String) entry.getData();

            }
            return "";
        }
    };
    /**************************week***********************************/
    private final ValueFormatter weekValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            //周日 = 0， 一周的轴数据
            if(value <0){
                return "";
            }
            // Formatter used by the fasting chart in week, month and year modes. It returns the
            // frame label at the truncated x, or an empty string when x is negative or past the
            // frame. For a 31-day month, five forced labels over 0–30 land at 0, 7.5, 15, 22.5 and
            // 30, which truncate to the 1st, 8th, 16th, 23rd and 31st.
            LineDataSet dataSet = (LineDataSet) fastingLineChart.getLineData().getDataSets().get(0);
            if ((int) value >= dataSet.getEntryCount()) {
                return "";
            }
            Entry entry = dataSet.getEntryForIndex((int) value);
            return (String) entry.getData();

        }
    };

    /**************************day***********************************/

    private final ValueFormatter mealDayValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            if(value <0){
                return "";
            }
            // Same multiple-of-12 day labelling as dayValueFormatter, but it reads the meal
            // chart's own frame instead of the fasting chart's.
            if (value % 12 == 0 && value < mealLineChart.getLineData().getDataSets().get(0).getEntryCount()) {
                ILineDataSet dataSet = (ILineDataSet) mealLineChart.getLineData().getDataSets().get(0);
                Entry entry = dataSet.getEntryForIndex((int) value);
                return (String) entry.getData();
            }
            return "";
        }
    };
    /**************************week***********************************/
    private final ValueFormatter mealWeekValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            //周日 = 0， 一周的轴数据
            if(value <0){
                return "";
            }
            // Meal counterpart of weekValueFormatter; in week, month and year modes it reads
            // labels from the meal chart's frame.
            LineDataSet dataSet = (LineDataSet) mealLineChart.getLineData().getDataSets().get(0);
            if ((int) value >= dataSet.getEntryCount()) {
                return "";
            }
            Entry entry = dataSet.getEntryForIndex((int) value);
            return (String) entry.getData();
        }
    };


    @Override
    protected void beforeContent() {
        super.beforeContent();
        // A theme only affects views inflated after it is applied, so the light or dark theme is
        // chosen here, from the current skin, rather than in init.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);// light theme
        } else {
            setTheme(R.style.AppTheme_Dark);// dark theme
        }
    }

    @Override
    protected void init() {
        // View lookups come first because every later step writes to those fields.
        initViewIds();
        titleTv.setText(R.string.glu_text);
        // -1 is the ARGB int for opaque white, used for the title on any skin other than light.
        titleTv.setTextColor(SkinManager.getInstance().getCurSkinType()==SkinType.SKIN_LIST_LIGHT?getResources().getColor(com.ys.module.R.color.black):-1);
        // The user id comes from shared preferences, or an empty string if it is unset, and is
        // passed to every local query.
        userId = String.valueOf(SpUtils.getData("key_user_id", ""));
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);
        // Order matters: the position in this array is the status number that the tap listeners
        // parse and look up.
        gluStatus = new String[]{getString(R.string.text_fasting),
                getString(R.string.text_after_meal1),
                getString(R.string.text_after_meal2),
                getString(R.string.text_after_meal3),};
        // The charts are only configured here; no data is loaded until onResume calls the update
        // methods.
        initFastingChart();
        initMealChart();
        // Both charts start on today. The update methods format these dates, so they must be set
        // before onResume runs.
        selectDate = new Date();
        mealSelectDate = new Date();
    }


    @Override
    public void onResume() {
        // Reloads both charts for the current mode and dates every time the screen resumes,
        // including on return from the input, record and calendar screens. Passing null resets
        // isFasting, so in cloud mode the replies redraw both charts.
        super.onResume();
        setChartModeAndUpdate(null);
        setMealChartModeAndUpdate(null);
    }

    /**
     * Single handler for every control wired in initViewIds. Arrow presses set isFasting first, so
     * a cloud reply redraws only the chart whose arrow was used. The right arrows do nothing while
     * their chart's flag says it already shows the current period.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_data_iv:
                isFasting = "1";
                setDate(false);
                break;
            case R.id.right_data_iv:
                if (canNext) {
                    isFasting = "1";
                    setDate(true);
                }
                break;
            case R.id.left_arrow_iv:
                isFasting = "2";
                setMealDate(false);
                break;
            case R.id.right_arrow_iv:
                if (mealCanNext) {
                    isFasting = "2";
                    setMealDate(true);
                }
                break;
            case R.id.glu_data_edit:
                showActivity(GluInputActivity.class);
                break;
            case R.id.glu_after_meal_edit:
                showActivity(GluInputActivity.class);
                break;

            // Range buttons change the shared mode and then reload both charts, each from its own
            // current date.
            case R.id.history_glu_indicator_day_rb:
                mode = 0;
                setChange();
                setMealChange();
                break;
            case R.id.history_glu_indicator_week_rb:
                mode = 1;
                setChange();
                setMealChange();
                break;
            case R.id.history_glu_indicator_month_rb:
                mode = 2;
                setChange();
                setMealChange();
                break;
            case R.id.history_glu_indicator_year_rb:
                mode = 3;
                setChange();
                setMealChange();
                break;
            case R.id.health_history_calendar_img:
                showCalendar();
                break;
            case R.id.health_history_record_img:
                showActivity(GluRecordActivity.class);
                break;
            case R.id.health_history_back_img:
                finish();
                break;
        }
    }


    /**
     * Looks up every view used by the activity and routes each clickable one to click.
     */
    private void initViewIds() {
        backImg = findViewById(R.id.health_history_back_img);
        titleTv = findViewById(R.id.health_history_title_tv);
        titleLayout = findViewById(R.id.glu_title_layout);
        indicatorRg = findViewById(R.id.history_glu_indicator_rg);
        //空腹
        fastingDateTv = findViewById(R.id.glu_show_date_time_tv );
        fastingStatusTimeTv = findViewById(R.id.glu_status_or_time_tv);
        fastingDataTv = findViewById(R.id.glu_data_tv);
        fastingLineChart = findViewById(R.id.fasting_line_chart);
        //餐后
        mealDateTv = findViewById(R.id.glu_show_date_tv);
        mealStatusTimeTv = findViewById(R.id.glu_after_meal_time_tv);
        mealDataTv = findViewById(R.id.glu_after_meal_data_tv);
        mealLineChart = findViewById(R.id.after_meaafter_meall_line_chart);
        //单位平均值
        fastingAvgDataTv = findViewById(R.id.fasting_avg_data_tv);
        afterMealAvgDataTv = findViewById(R.id.after_meal_avg_data_tv);

        mLeftDataIv = findViewById(R.id.left_data_iv);
        mRightDataIv = findViewById(R.id.right_data_iv);
        mLeftArrowIv = findViewById(R.id.left_arrow_iv);
        mRightArrowIv = findViewById(R.id.right_arrow_iv);
        mGluDataEdit = findViewById(R.id.glu_data_edit);
        mGluAfterMealEdit = findViewById(R.id.glu_after_meal_edit);
        mHistoryGluIndicatorDayRb = findViewById(R.id.history_glu_indicator_day_rb);
        mHistoryGluIndicatorWeekRb = findViewById(R.id.history_glu_indicator_week_rb);
        mHistoryGluIndicatorMonthRb = findViewById(R.id.history_glu_indicator_month_rb);
        mHistoryGluIndicatorYearRb = findViewById(R.id.history_glu_indicator_year_rb);
        mHealthHistoryCalendarImg = findViewById(R.id.health_history_calendar_img);
        mHealthHistoryRecordImg = findViewById(R.id.health_history_record_img);
        mHealthHistoryBackImg = findViewById(R.id.health_history_back_img);
        mLeftDataIv.setOnClickListener(this::click);
        mRightDataIv.setOnClickListener(this::click);
        mLeftArrowIv.setOnClickListener(this::click);
        mRightArrowIv.setOnClickListener(this::click);
        mGluDataEdit.setOnClickListener(this::click);
        mGluAfterMealEdit.setOnClickListener(this::click);
        mHistoryGluIndicatorDayRb.setOnClickListener(this::click);
        mHistoryGluIndicatorWeekRb.setOnClickListener(this::click);
        mHistoryGluIndicatorMonthRb.setOnClickListener(this::click);
        mHistoryGluIndicatorYearRb.setOnClickListener(this::click);
        mHealthHistoryCalendarImg.setOnClickListener(this::click);
        mHealthHistoryRecordImg.setOnClickListener(this::click);
        mHealthHistoryBackImg.setOnClickListener(this::click);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_glu;
    }

    /**
     * init空腹变化图
     */
    private void initFastingChart() {
        // text shown when there is no data
        fastingLineChart.setNoDataText(getString(R.string.no_glu_data));
        // No-data text and axis text follow the skin: a dark swatch on the light skin and white
        // otherwise.
        fastingLineChart.setNoDataTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));

        fastingLineChart.getDescription().setEnabled(false);
        // enable scaling and dragging
        fastingLineChart.setScaleEnabled(false);
        // Zoom is off, while drag and touch stay on so that taps reach the selection listener
        // below.
        fastingLineChart.setDragEnabled(true);
        fastingLineChart.setTouchEnabled(true);
        // 图例说明
        Legend legend = fastingLineChart.getLegend();
        legend.setEnabled(false);
        // 设置X轴
        XAxis xAxis = fastingLineChart.getXAxis();
        xAxis.setTextSize(10f);// 字体大小
        xAxis.mAxisMinimum = 0f;
        // Forces five evenly spaced labels. In day mode the range is 0–48, which gives the
        // multiples of 12 that dayValueFormatter labels; setChartModeAndUpdate changes the count
        // for each mode.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(dayValueFormatter);
        xAxis.setDrawAxisLine(false);
        // On a tap, shows the tapped value. Where dayItemMap has beans at that x, it also shows a
        // status and time line in day mode, or a month or date in the other modes. Outside day
        // mode the average view also shows the tapped value until the selection is cleared.
        fastingLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                fastingDataTv.setText(StringUtils.formatStr("%.1f", e.getY()));
                fastingStatusTimeTv.setVisibility(View.VISIBLE);
                // Keyed by the entry's x cast to int, the same key the loaders used when they
                // filled the map.
                List<HealthHistoryItemBean> list = dayItemMap.get((int) e.getX());
                if (mode != 0) {
                    fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", e.getY()));
                }
                if (list != null) {
                    // Falls back to the first bean of the list when no bean's count equals the
                    // tapped x.
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCount() == e.getX()) {
                            index = i;
                            break;
                        }
                    }
                    if (mode == 0) {
                        // Parses the bean's status string to index gluStatus; local beans get it
                        // from the entity's status, so the value must lie in 0–3.
                        String statusText = gluStatus[Integer.parseInt(list.get(index).getValueStr2())];
                        if (localOrCloud != 2) {
                            // Local beans carry seconds since midnight. For 45000 this prints
                            // 12:30, because 45000 / 3600 = 12 and 45000 % 3600 / 60 = 30.
                            fastingStatusTimeTv.setText(statusText + " " + StringUtils.formatStr("%02d:%02d", list.get(index).getTimeSeconds() / 3600, list.get(index).getTimeSeconds() % 3600 / 60));
                        }else {
                            // In cloud mode the value "1" picks the after-meal text and any other
                            // value the fasting text, followed by the bean's time text.
                            fastingStatusTimeTv.setText((list.get(index).getValueStr2().equals("1") ? getString(R.string.text_after_meal): getString(R.string.text_fasting))
                                    + " " + list.get(index).getTime());
                        }
                    }else{
                        if(mode==3){
                            // Year mode shows characters 5–6 of the bean's time text, the month of
                            // a text that starts with a four-digit year and a separator. Week and
                            // month modes show characters 5–9, the month and day.
                            fastingStatusTimeTv.setText(list.get(index).getTime().substring(5,7));
                        }else {
                            fastingStatusTimeTv.setText(list.get(index).getTime().substring(5,10));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                // Clearing a selection hides the status line and restores the range average stored
                // by the last load.
                fastingStatusTimeTv.setVisibility(View.GONE);
                fastingDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
                if (mode != 0) {
                    fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
                }
            }
        });
        // Five forced, dashed grid lines with labels inside the plot area; setStartAtZero keeps
        // the lower bound at zero.
        YAxis leftAxis = fastingLineChart.getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.mAxisMinimum = 0f;
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(-10f);
        leftAxis.setStartAtZero(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));
        leftAxis.setGridColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.text_light : R.color.white));
        leftAxis.setDrawAxisLine(false);
        // Only the left axis is shown. The data set builders tie their series to the right axis,
        // which stays disabled.
        fastingLineChart.getAxisLeft().setEnabled(true);
        fastingLineChart.getAxisRight().setEnabled(false);
    }

    /**
     * init餐后变化图
     */
    private void initMealChart() {
        // text shown when there is no data
        mealLineChart.setNoDataText(getString(R.string.no_glu_data));
        // Mirrors initFastingChart for the meal chart, with its own listener working over
        // dayMealItemMap, the meal text views and mealAvg.
        mealLineChart.setNoDataTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));
        mealLineChart.getDescription().setEnabled(false);
        // enable scaling and dragging
        mealLineChart.setScaleEnabled(false);
        mealLineChart.setDragEnabled(true);
        mealLineChart.setTouchEnabled(true);
        // 图例说明
        Legend legend = mealLineChart.getLegend();
        legend.setEnabled(false);
        // 设置X轴
        XAxis xAxis = mealLineChart.getXAxis();
        xAxis.setTextSize(10f);// 字体大小
        xAxis.mAxisMinimum = 0f;
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The meal axis starts out with the fasting formatter. setMealChartModeAndUpdate installs
        // a meal formatter before any meal data is loaded.
        xAxis.setValueFormatter(dayValueFormatter);
        xAxis.setDrawAxisLine(false);
        // Same behaviour as the fasting listener, but it looks up dayMealItemMap and writes to the
        // meal value, status and average views.
        mealLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                mealDataTv.setText(StringUtils.formatStr("%.1f", e.getY()));
                mealStatusTimeTv.setVisibility(View.VISIBLE);
                List<HealthHistoryItemBean> list = dayMealItemMap.get((int) e.getX());
                if (mode != 0) {
                    afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", e.getY()));
                }
                if (list != null) {
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getCount() == e.getX()) {
                            index = i;
                            break;
                        }
                    }
                    if (mode == 0) {
                        String statusText = gluStatus[Integer.parseInt(list.get(index).getValueStr2())];
                        if(localOrCloud!=2){
                            mealStatusTimeTv.setText(statusText + " " + StringUtils.formatStr("%02d:%02d", list.get(index).getTimeSeconds() / 3600, list.get(index).getTimeSeconds() % 3600 / 60));
                        }else {
                            mealStatusTimeTv.setText((list.get(index).getValueStr2().equals("1") ? getString(R.string.text_after_meal) : getString(R.string.text_fasting))
                                    + " " + list.get(index).getTime());
                        }
                    } else {
                        if (mode == 3) {
                            mealStatusTimeTv.setText(list.get(index).getTime().substring(5, 7));
                        } else {
                            mealStatusTimeTv.setText(list.get(index).getTime().substring(5, 10));
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected() {
                mealStatusTimeTv.setVisibility(View.GONE);
                mealDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                if (mode != 0) {
                    afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                }
            }
        });
        YAxis leftAxis = mealLineChart.getAxisLeft();
        leftAxis.setLabelCount(5, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.mAxisMinimum = 3f;
        leftAxis.setYOffset(-5f);
        leftAxis.setXOffset(-10f);
        leftAxis.setStartAtZero(true);
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 5}, 0));
        leftAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        leftAxis.setTextColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.watch_face_text_swatches_8_13 : R.color.white));
        leftAxis.setGridColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.text_light : R.color.white));
        leftAxis.setDrawAxisLine(false);
        mealLineChart.getAxisLeft().setEnabled(true);
        mealLineChart.getAxisRight().setEnabled(false);
    }

    /**
     * 获取天数据
     */
    private void getFastingDay() {
        // The display-pattern date text serves both as the header, with dashes turned into
        // slashes, and as the key for the local query.
        final String dateStr = DateUtils.YYYY_MM_DD_SHOW.format(selectDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        // DateUtils.getWhatDay returns a weekday number, and getWhatDay turns it into a localized
        // name for the header.
        final String str = getWhatDay(DateUtils.getWhatDay(calendar));
        fastingDateTv.setText(String.format("%s %s", dateStr.replace("-", "/"), str));
        if (!dateStr.equals(DateUtils.MMddSmp.format(new Date()))) {
            canNext = true;
        } else {
            canNext = false;
        }
        // Fasting queries pass 0 as an extra argument that the meal queries leave out; the meal
        // loaders drop status-0 rows in their loops instead.
        List<GlucoseEntity> gluList = glucoseService.listGluListByDesc(dateStr,0,userId);
        if (gluList != null && gluList.size() > 0) {
            final List<HealthHistoryItemBean> list = new ArrayList<>();
            final ArrayList<Entry> entries = new ArrayList<>();
            float sum = 0;
            // Slot i covers minutes 30i up to 30i + 30 of the day. A reading at 27000 seconds is
            // minute 450, so it lands in slot 15 (07:30). A reading timed 0–86399 seconds matches
            // exactly one slot, and a slot with several readings gets several entries at the same
            // x.
            for (int i = 0; i < 48; i++) {
                for (int j = 0; j < gluList.size(); j++) {
                    if ((gluList.get(j).getTimeSeconds() / 60) < (i + 1) * 30 && (gluList.get(j).getTimeSeconds() / 60) >= i * 30) {
                        sum = sum + gluList.get(j).getGluValues();
                        // The bean's time text is the reading's date plus HH:mm. The slot index i
                        // is passed along so the listener can match the tapped x against the
                        // bean's count.
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60),
                                i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        // Every slot with a reading maps to the same list, which grows to hold all
                        // of the day's beans in slot order. The listener then searches that list
                        // by count.
                        dayItemMap.put(i, list);
                        float v = gluList.get(j).getGluValues();
                        entries.add(new Entry(i, v));
                    }
                }
            }
            // Divides by every returned reading, which equals the number placed in slots when all
            // reading times fall within the day.
            fastingAvg = sum / gluList.size();
            fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingLineChart.clear();
            // The 49-entry half-hour frame goes first, so the day formatter finds its labels at
            // data set 0.
            fastingLineChart.setData(getLineData(getDayInvisibleDataSet(), getDataSet(entries)));
            fastingLineChart.animateX(500);
        } else {
            //还没有数据
            fastingAvgDataTv.setText("--");
            // With no readings, the average view shows "--" and the value view "0.0". Clearing the
            // chart brings up the no-data text set in initFastingChart.
            fastingDataTv.setText("0.0");
            fastingLineChart.clear();
        }
    }

    /**
     * 获取一周数据
     */
    private void getFastingWeek(Calendar calendar) {
        float sum = 0;
        // Calendar's day-of-week 1 is Sunday, so the week runs Sunday to Saturday. getWeek2Date
        // then walks the calendar forward six days, leaving it on Saturday.
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        List<String> weekList = getWeek2Date(calendar);
        String weekStart = weekList.get(0);
        // The header drops the year: the part after the first dash, with dashes turned into
        // slashes, gives MM/dd for each end of the week.
        String week = weekStart.substring(weekStart.indexOf("-") + 1).replace("-", "/");
        String weekEnd = weekList.get(weekList.size() - 1);
        String week2 = weekEnd.substring(weekEnd.indexOf("-") + 1).replace("-", "/");
        fastingDateTv.setText(week + "—" + week2);
        // canNext is judged on the week's last day, where getWeek2Date left the calendar, compared
        // against now.
        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            canNext = false;
        } else {
            canNext = true;
        }
        List<GlucoseEntity> gluList = glucoseService.listGluListBetween(weekStart,weekEnd,0,userId);
        if (gluList != null && gluList.size() > 0) {
            final ArrayList<Entry> entries = new ArrayList<>();
            // Cleared before refilling so that a tap cannot pick up beans from the previously
            // shown range.
            dayItemMap.clear();
            // For each weekday index (0 Sunday to 6 Saturday), the readings whose date text equals
            // that day are averaged. Example: Monday 5.0 and 6.0 plus Wednesday 7.0 give entries
            // (1, 5.5) and (3, 7.0), and an overall average of 6.0.
            for (int i = 0; i < weekList.size(); i++) {
                final List<HealthHistoryItemBean> list = new ArrayList<>();
                int count = 0;
                float sumItme = 0;
                for (int j = 0; j < gluList.size(); j++) {
                    if (weekList.get(i).equals(gluList.get(j).getDateStr())) {
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                , i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        sumItme = sumItme + gluList.get(j).getGluValues();
                        sum = sum + gluList.get(j).getGluValues();
                        count++;
                    }
                }
                // A day with no readings divides 0 by 0, but the sumItme check keeps that day out
                // of both the entries and the map.
                float avg = sumItme / count;
                if (sumItme != 0) {
                    dayItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
            fastingAvg = sum / gluList.size();
            fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingLineChart.clear();
            // The seven-entry weekday frame fixes the x range at 0–6 and supplies the weekday
            // abbreviations for the axis.
            fastingLineChart.setData(getLineData(getWeekInvisibleDataSet(), getDataSet(entries)));
            fastingLineChart.animateX(500);
        } else {
            //没有数据
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("0.0");
            fastingLineChart.clear();
        }
    }

    /**
     * 获取一月数据
     */
    private void getFastingMonth(Calendar calendar) {
        float sum = 0;
        // Anchors on the 1st. The start texts are taken before getMonthDays moves the calendar to
        // the end of the month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String stampStart = startTime;
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        // getMonthDays moves the calendar to the last day of the month
        final List<String> monthList = getMonthDays(calendar);
        // Length of the month, for example 30 or 31. It sets both the end date and the size of the
        // month frame.
        int MaxDAY = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, MaxDAY);
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        fastingDateTv.setText(start + "—" + end);
        // The right arrow stays enabled only while the month's last day falls in a month before
        // the current one, as judged by DateUtils.isAfterOrSameMonth.
        if (DateUtils.isAfterOrSameMonth(calendar, Calendar.getInstance())) {
            canNext = false;
        } else {
            canNext = true;
        }
        List<GlucoseEntity> gluList = glucoseService.listGluListBetween(stampStart,endTime,0,userId);
        if (gluList != null && gluList.size() > 0) {
            final ArrayList<Entry> entries = new ArrayList<>();
            dayItemMap.clear();
            for (int i = 0; i < monthList.size(); i++) {
                final List<HealthHistoryItemBean> list = new ArrayList<>();
                int count = 0;
                float sumItme = 0;
                for (int j = 0; j < gluList.size(); j++) {
                    // Slashes in the entity's date are turned into dashes to match the day texts
                    // from getMonthDays. The day's list position i, which is the day of month
                    // minus one, becomes the x.
                    if (monthList.get(i).equals(gluList.get(j).getDateStr().replace("/", "-"))) {
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                , i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        sumItme = sumItme + gluList.get(j).getGluValues();
                        sum = sum + gluList.get(j).getGluValues();
                        count++;
                    }
                }
                float avg = sumItme / count;
                if (sumItme != 0) {
                    dayItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
            fastingAvg = sum / gluList.size();
            fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingLineChart.clear();
            // The frame walks the calendar forward one day per entry, so the calendar is set back
            // to the 1st first. For a 30-day month, the frame holds x 0–29 labelled from the 1st
            // through the 30th.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            fastingLineChart.setData(getLineData(getMonthInvisibleDataSet(calendar, MaxDAY), getDataSet(entries)));
            fastingLineChart.animateX(500);
        } else {
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("0.0");
            fastingLineChart.clear();
        }
    }

    /**
     * 获取一年的数据
     */
    private void getFastingYear(Calendar calendar) {
        int count = 0;
        float sum = 0;
        // Starts from January 1 of the selected year; canNext is false for the current year or any
        // later one.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String year = DateUtils.yyyySmp.format(calendar.getTime());
        fastingDateTv.setText(year);
        if (calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)) {
            canNext = false;
        } else {
            canNext = true;
        }
        final ArrayList<Entry> entries = new ArrayList<>();
        // Runs one local query per month. Each pass anchors the calendar on the 1st, records the
        // month's days and range, then moves one month ahead for the next pass.
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String stampStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
            final List<String> list1 = getMonthDays(calendar);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
            String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
            calendar.add(Calendar.MONTH, 1);
            List<GlucoseEntity> gluList = glucoseService.listGluListBetween(stampStart,endTime,0,userId);
            if (gluList != null && gluList.size() > 0) {
                List<HealthHistoryItemBean> list = new ArrayList<>();
                float sumItme = 0;
                // Readings are matched against each day of the month, but the bean and the entry
                // both use the month index i as x.
                for (int n = 0; n < list1.size(); n++) {
                    for (int j = 0; j < gluList.size(); j++) {
                        if (list1.get(n).equals(gluList.get(j).getDateStr().replace("/", "-"))) {
                            HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                    StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                    , i,
                                    gluList.get(j).getTimeSeconds(),
                                    String.valueOf(gluList.get(j).getGluValues()),
                                    String.valueOf(gluList.get(j).getStatus()),
                                    getString(R.string.glu_unit_mmol)
                            );
                            list.add(bean);
                            sumItme = sumItme + gluList.get(j).getGluValues();
                            sum = sum + gluList.get(j).getGluValues();
                            count++;
                        }
                    }
                }
                // The monthly point divides by every row the month query returned. The year
                // average below divides by the matched count.
                float avg = sumItme / gluList.size();
                if (sumItme != 0) {
                    dayItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
        }
        // Unlike the other ranges, the chart here is given data even when the year is empty, so
        // the twelve-month frame is drawn instead of the no-data text.
        if (sum != 0) {
            fastingAvg = sum / count;
            fastingAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
            fastingDataTv.setText(StringUtils.formatStr("%.1f", (float) fastingAvg));
        } else {
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("0.0");
        }
        fastingLineChart.clear();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        fastingLineChart.setData(getLineData(getYearInvisibleDataSet(), getDataSet(entries)));
        fastingLineChart.animateX(500);
    }

    /**
     * 获取餐后的天数据
     */
    private void getMealDay() {
        // Uses the data date pattern for both the header and the query. The arrow check compares
        // against today formatted with YYYY_MM_DATA.
        final String dateStr = DateUtils.YYYY_MM_DD_DATA.format(mealSelectDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(mealSelectDate);
        final String str;
        // Same weekday mapping as getWhatDay, written inline.
        switch (DateUtils.getWhatDay(calendar)) {
            case 1:
                str = getString(R.string.tv_time_monday);
                break;
            case 2:
                str = getString(R.string.tv_time_tuesday);
                break;
            case 3:
                str = getString(R.string.tv_time_wednesday);
                break;
            case 4:
                str = getString(R.string.tv_time_thursday);
                break;
            case 5:
                str = getString(R.string.tv_time_friday);
                break;
            case 6:
                str = getString(R.string.tv_time_saturday);
                break;
            case 7:
                str = getString(R.string.tv_time_sunday);
                break;
            default:
                str = "";
        }
        mealDateTv.setText(String.format("%s %s", dateStr.replace("-","/"), str));
        if (!dateStr.equals(DateUtils.YYYY_MM_DATA.format(new Date()))) {
            mealCanNext = true;
        } else {
            mealCanNext = false;
        }
        // This query has no status argument. The loop below skips status-0 rows, so only statuses
        // with an after-meal label in gluStatus get charted.
        List<GlucoseEntity> gluList = glucoseService.listGluListByDesc(dateStr,userId);
        if (gluList != null && gluList.size() > 0) {
            List<HealthHistoryItemBean> list = new ArrayList<>();
            ArrayList<Entry> entries = new ArrayList<>();
            float sum = 0;
            int count = 0;
            // Uses the same half-hour slots as the fasting day. Example: rows with statuses 0, 2
            // and 3 and values 5.0, 8.0 and 9.0 skip the first row, so mealAvg is 8.5.
            for (int i = 0; i < 48; i++) {
                for (int j = 0; j < gluList.size(); j++) {
                    if (gluList.get(j).getStatus() == 0) {
                        continue;
                    }
                    if ((gluList.get(j).getTimeSeconds() / 60) < (i + 1) * 30 && (gluList.get(j).getTimeSeconds() / 60) >= i * 30) {
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                , i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        sum = sum + gluList.get(j).getGluValues();
                        count++;
                        dayMealItemMap.put(i, list);
                        float v = gluList.get(j).getGluValues();
                        entries.add(new Entry(i, v));
                    }
                }
            }
            // If every row had status 0, sum stays 0 and the chart shows the no-data state even
            // though the query returned rows.
            if (sum > 0) {
                //餐后
                mealAvg = sum / count;
                afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealLineChart.clear();
                mealLineChart.setData(getLineData(getDayInvisibleDataSet(), getMealDataSet(entries)));
                mealLineChart.animateX(500);
            } else {
                //没有数据
                afterMealAvgDataTv.setText("--");
                mealDataTv.setText("0.0");
                mealLineChart.clear();
            }
        } else {
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("0.0");
            mealLineChart.clear();
        }
    }

    //获取餐后的一周数据
    private void getMealWeek(Calendar calendar) {
        int count = 0;
        float sum = 0;
        // Same Sunday-to-Saturday week as getFastingWeek; the logging loop only prints the seven
        // dates.
        calendar.set(Calendar.DAY_OF_WEEK, 1);
        List<String> weekList = getWeek2Date(calendar);
        for (int i = 0; i < weekList.size(); i++) {
            LogUtils.e("weekList===>" + weekList.get(i));
        }
        String weekStart = weekList.get(0);
        String week = weekStart.substring(weekStart.indexOf("-") + 1).replace("-", "/");
        String weekEnd = weekList.get(weekList.size() - 1);
        String week2 = weekEnd.substring(weekEnd.indexOf("-") + 1).replace("-", "/");
        mealDateTv.setText(week + "—" + week2);
        LogUtils.e("week====>" + weekStart + "====" + weekEnd);
        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }
        // A row counts only if its date matches and its status is non-zero. itemCount tallies the
        // day and count the whole week, so both averages use only those rows.
        List<GlucoseEntity> gluList = glucoseService.listGluListBetween(weekStart, weekEnd, userId);
        if (gluList != null && gluList.size() > 0) {
            final ArrayList<Entry> entries = new ArrayList<>();
            dayMealItemMap.clear();
            for (int i = 0; i < weekList.size(); i++) {
                final List<HealthHistoryItemBean> list = new ArrayList<>();
                int itemCount = 0;
                float sumItme = 0;
                for (int j = 0; j < gluList.size(); j++) {
                    if (weekList.get(i).equals(gluList.get(j).getDateStr().replace("/", "-"))
                            && gluList.get(j).getStatus()!=0) {
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                , i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        sumItme = sumItme + gluList.get(j).getGluValues();
                        sum = sum + gluList.get(j).getGluValues();
                        count++;
                        itemCount++;
                    }
                }
                float avg = sumItme / itemCount;
                if (sumItme != 0) {
                    dayMealItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
            // When sum is 0, either no row had a non-zero status or every counted value was zero;
            // either way the chart falls back to the no-data state.
            if (sum > 0) {
                //餐后
                mealAvg = sum / count;
                afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealLineChart.clear();
                mealLineChart.setData(getLineData(getWeekInvisibleDataSet(), getMealDataSet(entries)));
                mealLineChart.animateX(500);
            } else {
                //没有数据
                afterMealAvgDataTv.setText("--");
                mealDataTv.setText("0.0");
                mealLineChart.clear();
            }
        } else {
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("0.0");
            mealLineChart.clear();
        }
    }

    //获取餐后的一月数据
    private void getMealMonth(Calendar calendar) {
        float sum = 0;
        int count = 0;
        // Same month handling as getFastingMonth, except that status-0 rows are skipped before the
        // date match.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String stampStart = startTime;
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        // getMonthDays moves the calendar to the last day of the month
        final List<String> monthList = getMonthDays(calendar);
        int MaxDAY = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, MaxDAY);
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        mealDateTv.setText(start + "—" + end);
        if (DateUtils.isAfterOrSameMonth(calendar, Calendar.getInstance())) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }
        List<GlucoseEntity> gluList = glucoseService.listGluListBetween(stampStart, endTime, userId);
        if (gluList != null && gluList.size() > 0) {
            final ArrayList<Entry> entries = new ArrayList<>();
            dayMealItemMap.clear();
            for (int i = 0; i < monthList.size(); i++) {
                final List<HealthHistoryItemBean> list = new ArrayList<>();
                int itemCount = 0;
                float sumItme = 0;
                for (int j = 0; j < gluList.size(); j++) {
                    if (gluList.get(j).getStatus() == 0) {
                        continue;
                    }
                    if (monthList.get(i).equals(gluList.get(j).getDateStr().replace("/", "-"))) {
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                , i,
                                gluList.get(j).getTimeSeconds(),
                                String.valueOf(gluList.get(j).getGluValues()),
                                String.valueOf(gluList.get(j).getStatus()),
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                        sumItme = sumItme + gluList.get(j).getGluValues();
                        sum = sum + gluList.get(j).getGluValues();
                        count++;
                        itemCount++;
                    }
                }
                float avg = sumItme / itemCount;
                if (sumItme != 0) {
                    dayMealItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
            if (sum > 0) {
                //餐后
                mealAvg = sum / count;
                afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
                mealLineChart.clear();
                // Set back to the 1st because the month frame walks forward one day per entry from
                // wherever the calendar stands.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                mealLineChart.setData(getLineData(getMonthInvisibleDataSet(calendar, MaxDAY), getMealDataSet(entries)));
                mealLineChart.animateX(500);
            } else {
                //没有数据
                afterMealAvgDataTv.setText("--");
                mealDataTv.setText("0.0");
                mealLineChart.clear();
            }
        } else {
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("0.0");
            mealLineChart.clear();
        }
    }

    //获取餐后的一年的数据
    private void getMealYear(Calendar calendar) {
        int count = 0;
        float sum = 0;
        // Same twelve monthly queries as getFastingYear, but the monthly point divides by the
        // matched non-zero-status count, and the chart is drawn only when the year has such rows.
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String year = DateUtils.yyyySmp.format(calendar.getTime());
        mealDateTv.setText(year);
        if (calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }

        final ArrayList<Entry> entries = new ArrayList<>();
        // Cleared once for the whole year; each month with data then adds its own list under its
        // month index.
        dayMealItemMap.clear();
        for (int i = 0; i < 12; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            String stampStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
            final List<String> list1 = getMonthDays(calendar);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DATE));
            String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
            calendar.add(Calendar.MONTH, 1);
            List<GlucoseEntity> gluList = glucoseService.listGluListBetween(stampStart, endTime, userId);
            if (gluList != null && gluList.size() > 0) {
                List<HealthHistoryItemBean> list = new ArrayList<>();
                float sumItme = 0;
                int itemCount = 0;
                for (int n = 0; n < list1.size(); n++) {
                    for (int j = 0; j < gluList.size(); j++) {
                        if (gluList.get(j).getStatus() == 0) {
                            continue;
                        }
                        if (list1.get(n).equals(gluList.get(j).getDateStr().replace("/", "-"))) {
                            HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                    StringUtils.formatStr("%s %02d:%02d",gluList.get(j).getDateStr(),gluList.get(j).getTimeSeconds() / 3600, gluList.get(j).getTimeSeconds() % 3600 / 60)
                                    , i,
                                    gluList.get(j).getTimeSeconds(),
                                    String.valueOf(gluList.get(j).getGluValues()),
                                    String.valueOf(gluList.get(j).getStatus()),
                                    getString(R.string.glu_unit_mmol)
                            );
                            list.add(bean);
                            sumItme = sumItme + gluList.get(j).getGluValues();
                            sum = sum + gluList.get(j).getGluValues();
                            itemCount++;
                            count++;
                        }
                    }
                }
                float avg = sumItme / itemCount;
                if (sumItme != 0) {
                    dayMealItemMap.put(i, list);
                    entries.add(new Entry(i, avg));
                }
            }
        }
        if (sum > 0) {
            mealAvg = sum / count;
            afterMealAvgDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
            mealDataTv.setText(StringUtils.formatStr("%.1f", (float) mealAvg));
            mealLineChart.clear();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            mealLineChart.setData(getLineData(getYearInvisibleDataSet(), getMealDataSet(entries)));
            mealLineChart.animateX(500);
        } else {
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("0.0");
            mealLineChart.clear();
        }
    }

    //取云端天数据
    private void getCloudDayData(List<ClucoseChartBean.ChartBean> chart1, GlucoseGeneralBean general1) {
        // Draws the fasting day from a cloud series: the header and canNext come from selectDate,
        // then each half-hour category found in chart1 becomes one point.
        final String dateStr = DateUtils.YYYY_MM_DATA.format(selectDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectDate);
        final String str;
        switch (DateUtils.getWhatDay(calendar)) {
            case 1:
                str = getString(R.string.tv_time_monday);
                break;
            case 2:
                str = getString(R.string.tv_time_tuesday);
                break;
            case 3:
                str = getString(R.string.tv_time_wednesday);
                break;
            case 4:
                str = getString(R.string.tv_time_thursday);
                break;
            case 5:
                str = getString(R.string.tv_time_friday);
                break;
            case 6:
                str = getString(R.string.tv_time_saturday);
                break;
            case 7:
                str = getString(R.string.tv_time_sunday);
                break;
            default:
                str = "";
        }
        fastingDateTv.setText(String.format("%s %s", dateStr.replace("-","/"), str));
        if (!dateStr.equals(DateUtils.YYYY_MM_DATA.format(new Date()))) {
            canNext = true;
        } else {
            canNext = false;
        }
        final ArrayList<Entry> entries = new ArrayList<>();
        final List<HealthHistoryItemBean> list = new ArrayList<>();
        if(chart1!=null && chart1.size()>0){
            dayItemMap.clear();
            for(int i=0; i<48; i++){
                float data = 0;
                for (int j=0; j<chart1.size(); j++){
                    // Slot i becomes HH:mm text, with hour i / 2 and minutes 30 for odd i (slot 15
                    // gives 07:30), and is compared with each category. If several categories
                    // match, the last one sets the point's value.
                    if(StringUtils.formatStr("%02d:%02d",i/2,i%2==1?30:0).equals(chart1.get(j).getCategories())){
                        data = chart1.get(j).getGluAvg();
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                chart1.get(j).getCategories(),
                                i,
                                String.valueOf(chart1.get(j).getGluAvg()),
                                "0",
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                    }
                }
                // A zero average cannot be told apart from a missing slot, so such slots get no
                // point and no map entry.
                if(data!=0){
                    dayItemMap.put(i,list);
                    entries.add(new Entry(i, data));
                }
            }
            // The average comes from the server's general summary and is shown unformatted through
            // String.valueOf.
            fastingAvg = general1.getGluAvg();
            fastingAvgDataTv.setText(String.valueOf(fastingAvg));
            fastingDataTv.setText(String.valueOf(fastingAvg));
            fastingLineChart.clear();
            fastingLineChart.setData(getLineData(getDayInvisibleDataSet(), getDataSet(entries)));
            fastingLineChart.animateX(500);
        }else{
            //还没有数据
            fastingAvgDataTv.setText("--");
            // With no cloud series, both views show "--", unlike the local loaders, which put
            // "0.0" in the value view.
            fastingDataTv.setText("--");
            fastingLineChart.clear();
        }
    }

    //取云端一周数据
    private void getCloudWeekData(List<ClucoseChartBean.ChartBean> chart1, Calendar calendar, GlucoseGeneralBean general1) {
        calendar.set(Calendar.DAY_OF_WEEK, 1);//星期日为第一天
        String weekStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, 7);//星期六
        String weekEnd = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        fastingDateTv.setText(start + "—" + end);
        // The calendar now sits on Saturday, so canNext compares the last day of the week with
        // now.
        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            canNext = false;
        } else {
            canNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayItemMap.clear();
        if(chart1!=null&&chart1.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            // Each category is parsed as a dash-separated date and placed at its weekday index,
            // Sunday 0 to Saturday 6. A category that cannot be parsed is logged and skipped. All
            // indices map to one shared bean list.
            for (int i=0; i < chart1.size(); i++){
                try {
                    // This reuses the caller's calendar, so after the loop it sits on the last
                    // date that parsed.
                    calendar.setTime(DateUtils.YYYY_MM_DD_DATA.parse(chart1.get(i).getCategories()));
                    int index = calendar.get(Calendar.DAY_OF_WEEK)-1;
                    HealthHistoryItemBean bean = new HealthHistoryItemBean(
                            chart1.get(i).getCategories(),
                            index,
                            String.valueOf(chart1.get(i).getGluAvg()),
                            "0",
                            "mmol/L");
                    list.add(bean);
                    entries.add(new Entry(index,(float)chart1.get(i).getGluAvg()));
                    dayItemMap.put(index, list);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The average views show the server's summary value as is, without one-decimal
            // formatting.
            fastingAvgDataTv.setText(String.valueOf(general1.getGluAvg()));
            fastingDataTv.setText(String.valueOf(general1.getGluAvg()));
            fastingLineChart.clear();
            fastingLineChart.setData(getLineData(getWeekInvisibleDataSet(), getDataSet(entries)));
            fastingLineChart.animateX(500);
        }else{
            //没有数据
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("--");
            fastingLineChart.clear();
        }
    }

    //取云端一月数据
    private void getCloudMonthData(List<ClucoseChartBean.ChartBean> chart1,Calendar calendar,GlucoseGeneralBean general1) {
        // The header runs from the 1st to the last day; canNext checks that last day's month
        // against now.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        String startTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        int MaxDAY = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, MaxDAY);
        String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        fastingDateTv.setText(start + "—" + end);
        if (DateUtils.isAfterOrSameMonth(calendar, Calendar.getInstance())) {
            canNext = false;
        } else {
            canNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayItemMap.clear();
        if(chart1!=null&&chart1.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            for (int i=0; i<chart1.size(); i++){
                try {
                    calendar.setTime(DateUtils.YYYY_MM_DD_DATA.parse(chart1.get(i).getCategories()));
                    // x is the day of month minus one (the 15th goes to 14), which matches the
                    // order of the month frame.
                    int index = calendar.get(Calendar.DAY_OF_MONTH)-1;
                    HealthHistoryItemBean bean = new HealthHistoryItemBean(
                            chart1.get(i).getCategories(),
                            index,
                            String.valueOf(chart1.get(i).getGluAvg()),
                            "0",
                            "mmol/L");
                    list.add(bean);
                    entries.add(new Entry(index,(float)chart1.get(i).getGluAvg()));
                    dayItemMap.put(index, list);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            fastingAvg = general1.getGluAvg();
            fastingAvgDataTv.setText(String.valueOf(fastingAvg));
            fastingDataTv.setText(String.valueOf(fastingAvg));
            fastingLineChart.clear();
            // Set back to the 1st because the parse loop moved the calendar and the frame walks
            // forward from it.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            fastingLineChart.setData(getLineData(getMonthInvisibleDataSet(calendar, MaxDAY), getDataSet(entries)));
            fastingLineChart.animateX(500);
        }else{
            //没有数据
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("--");
            fastingLineChart.clear();
        }
    }

    //取云端一年的数据
    private void getCloudYearData(List<ClucoseChartBean.ChartBean> chart1, Calendar calendar,GlucoseGeneralBean general1) {
        // Anchors on January 1 for the header; canNext is false for the current year or any later
        // one.
        calendar.set(Calendar.DAY_OF_YEAR,1);
        String year = DateUtils.yyyySmp.format(calendar.getTime());
        fastingDateTv.setText(year);
        if (calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)) {
            canNext = false;
        } else {
            canNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayItemMap.clear();
        if(chart1!=null && chart1.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            for(int i=0; i<12; i++){
                for (int j=0; j<chart1.size(); j++){
                    // Text from index 5 of each category is parsed as the month number, and month
                    // m goes to x = m − 1. Text there that is not a number throws
                    // NumberFormatException.
                    if(i+1 == Integer.parseInt(chart1.get(j).getCategories().substring(5))){
                        entries.add(new Entry(i,(float)chart1.get(j).getGluAvg()));
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                chart1.get(j).getCategories(),
                                i,
                                String.valueOf(chart1.get(j).getGluAvg()),
                                "0",
                                "mmol/L");
                        list.add(bean);
                    }
                }
                // Every month index maps to the single shared list, whether or not that month had
                // data.
                dayItemMap.put(i,list);
            }
            fastingAvg = general1.getGluAvg();
            fastingAvgDataTv.setText(String.valueOf(fastingAvg));
            fastingDataTv.setText(String.valueOf(fastingAvg));
            fastingLineChart.clear();
            fastingLineChart.setData(getLineData(getYearInvisibleDataSet(), getDataSet(entries)));
            fastingLineChart.animateX(500);
        }else{
            fastingAvgDataTv.setText("--");
            fastingDataTv.setText("--");
            fastingLineChart.clear();
        }
    }

    //取云端天数据
    private void getCloudMealDayData(List<ClucoseChartBean.ChartBean> chart2, GlucoseGeneralBean general2) {
        // Meal counterpart of getCloudDayData, driven by mealSelectDate and the chart2 series. Its
        // beans are built with "1" where the fasting ones use "0".
        final String dateStr = DateUtils.YYYY_MM_DATA.format(mealSelectDate);
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(mealSelectDate);
        final String str;
        switch (DateUtils.getWhatDay(calendar)) {
            case 1:
                str = getString(R.string.tv_time_monday);
                break;
            case 2:
                str = getString(R.string.tv_time_tuesday);
                break;
            case 3:
                str = getString(R.string.tv_time_wednesday);
                break;
            case 4:
                str = getString(R.string.tv_time_thursday);
                break;
            case 5:
                str = getString(R.string.tv_time_friday);
                break;
            case 6:
                str = getString(R.string.tv_time_saturday);
                break;
            case 7:
                str = getString(R.string.tv_time_sunday);
                break;
            default:
                str = "";
        }
        mealDateTv.setText(String.format("%s %s", dateStr.replace("-","/"), str));
        if (!dateStr.equals(DateUtils.YYYY_MM_DATA.format(new Date()))) {
            mealCanNext = true;
        } else {
            mealCanNext = false;
        }
        final ArrayList<Entry> entries = new ArrayList<>();
        final List<HealthHistoryItemBean> list = new ArrayList<>();
        if(chart2!=null && chart2.size()>0){
            dayMealItemMap.clear();
            for(int i=0; i<48; i++){
                float data = 0;
                for (int j=0; j<chart2.size(); j++){
                    if(StringUtils.formatStr("%02d:%02d",i/2,i%2==1?30:0).equals(chart2.get(j).getCategories())){
                        data = chart2.get(j).getGluAvg();
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                chart2.get(j).getCategories(),
                                i,
                                String.valueOf(chart2.get(j).getGluAvg()),
                                "1",
                                getString(R.string.glu_unit_mmol)
                        );
                        list.add(bean);
                    }
                }
                if(data!=0){
                    dayMealItemMap.put(i,list);
                    entries.add(new Entry(i, data));
                }
            }
            mealAvg = general2.getGluAvg();
            afterMealAvgDataTv.setText(String.valueOf(mealAvg));
            mealDataTv.setText(String.valueOf(mealAvg));
            mealLineChart.clear();
            mealLineChart.setData(getLineData(getDayInvisibleDataSet(), getMealDataSet(entries)));
            mealLineChart.animateX(500);
        }else{
            //还没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("--");
            mealLineChart.clear();
        }
    }

    //取云端一周数据
    private void getCloudMealWeekData(List<ClucoseChartBean.ChartBean> chart2, Calendar calendar, GlucoseGeneralBean general2) {
        calendar.set(Calendar.DAY_OF_WEEK, 1);//星期日为第一天
        // Same Sunday-to-Saturday range and Saturday-based arrow check as getCloudWeekData,
        // applied to the meal views.
        String weekStart = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_WEEK, 7);//星期六
        String weekEnd = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        mealDateTv.setText(start + "—" + end);
        if (DateUtils.isAfterOrSame(calendar, Calendar.getInstance())) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayMealItemMap.clear();
        if(chart2!=null&&chart2.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            // Same weekday placement as the fasting week, written into dayMealItemMap. The server
            // average is also stored in mealAvg, which onNothingSelected restores.
            for (int i=0; i < chart2.size(); i++){
                try {
                    calendar.setTime(DateUtils.YYYY_MM_DD_DATA.parse(chart2.get(i).getCategories()));
                    int index = calendar.get(Calendar.DAY_OF_WEEK)-1;
                    HealthHistoryItemBean bean = new HealthHistoryItemBean(
                            chart2.get(i).getCategories(),
                            index,
                            String.valueOf(chart2.get(i).getGluAvg()),
                            "1",
                            "mmol/L");
                    list.add(bean);
                    entries.add(new Entry(index,(float)chart2.get(i).getGluAvg()));
                    dayMealItemMap.put(index, list);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            mealAvg = general2.getGluAvg();
            afterMealAvgDataTv.setText(String.valueOf(mealAvg));
            mealDataTv.setText(String.valueOf(mealAvg));
            mealLineChart.clear();
            mealLineChart.setData(getLineData(getWeekInvisibleDataSet(), getMealDataSet(entries)));
            mealLineChart.animateX(500);
        }else{
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("--");
            mealLineChart.clear();
        }
    }

    //取云端一月数据
    private void getCloudMealMonthData(List<ClucoseChartBean.ChartBean> chart2,Calendar calendar,GlucoseGeneralBean general2) {
        // Meal counterpart of getCloudMonthData: the header runs from the 1st to the last day,
        // each point sits at day of month minus one, and the frame is rebuilt from the 1st.
        calendar.set(Calendar.DAY_OF_MONTH,1);
        String startTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String start = DateUtils.MMddSmp.format(calendar.getTime());
        int MaxDAY = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, MaxDAY);
        String endTime = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        String end = DateUtils.MMddSmp.format(calendar.getTime());
        mealDateTv.setText(start + "—" + end);
        if (DateUtils.isAfterOrSameMonth(calendar, Calendar.getInstance())) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayMealItemMap.clear();
        if(chart2!=null && chart2.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            for (int i=0; i<chart2.size(); i++){
                try {
                    calendar.setTime(DateUtils.YYYY_MM_DD_DATA.parse(chart2.get(i).getCategories()));
                    int index = calendar.get(Calendar.DAY_OF_MONTH)-1;
                    HealthHistoryItemBean bean = new HealthHistoryItemBean(
                            chart2.get(i).getCategories(),
                            index,
                            String.valueOf(chart2.get(i).getGluAvg()),
                            "1",
                            "mmol/L");
                    list.add(bean);
                    entries.add(new Entry(index,(float)chart2.get(i).getGluAvg()));
                    dayMealItemMap.put(index, list);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            mealAvg = general2.getGluAvg();
            afterMealAvgDataTv.setText(String.valueOf(mealAvg));
            mealDataTv.setText(String.valueOf(mealAvg));
            mealLineChart.clear();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            mealLineChart.setData(getLineData(getMonthInvisibleDataSet(calendar,MaxDAY), getMealDataSet(entries)));
            mealLineChart.animateX(500);
        }else{
            //没有数据
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("--");
            mealLineChart.clear();
        }
    }

    //取云端一年的数据
    private void getCloudMealYearData(List<ClucoseChartBean.ChartBean> chart2, Calendar calendar,GlucoseGeneralBean general2) {
        // Meal counterpart of getCloudYearData: category text from index 5 gives the month, and
        // every month index maps to one shared list.
        calendar.set(Calendar.DAY_OF_YEAR,1);
        String year = DateUtils.yyyySmp.format(calendar.getTime());
        mealDateTv.setText(year);
        if (calendar.get(Calendar.YEAR) >= Calendar.getInstance().get(Calendar.YEAR)) {
            mealCanNext = false;
        } else {
            mealCanNext = true;
        }
        ArrayList<Entry> entries = new ArrayList<>();
        dayMealItemMap.clear();
        if(chart2!=null && chart2.size()>0){
            List<HealthHistoryItemBean> list = new ArrayList<>();
            for(int i=0; i<12; i++){
                for (int j=0; j<chart2.size(); j++){
                    if(i+1 == Integer.parseInt(chart2.get(j).getCategories().substring(5))){
                        entries.add(new Entry(i,(float)chart2.get(j).getGluAvg()));
                        HealthHistoryItemBean bean = new HealthHistoryItemBean(
                                chart2.get(j).getCategories(),
                                i,
                                String.valueOf(chart2.get(j).getGluAvg()),
                                "1",
                                "mmol/L");
                        list.add(bean);
                    }
                }
                dayMealItemMap.put(i,list);
            }
            mealAvg = general2.getGluAvg();
            afterMealAvgDataTv.setText(String.valueOf(mealAvg));
            mealDataTv.setText(String.valueOf(mealAvg));
            mealLineChart.clear();
            mealLineChart.setData(getLineData(getYearInvisibleDataSet(), getMealDataSet(entries)));
            mealLineChart.animateX(500);
        }else{
            afterMealAvgDataTv.setText("--");
            mealDataTv.setText("--");
            mealLineChart.clear();
        }
    }

    /**
     * Styles the visible fasting series: one fixed color for the line, circles, holes and
     * highlight, width 1, and only the vertical highlight line on a tap.
     */
    private LineDataSet getDataSet(ArrayList<Entry> entries) {

        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(true);
        set1.setCircleColor(Color.parseColor("#53F1E0"));
        set1.setCircleHoleColor(Color.parseColor("#53F1E0"));
        set1.setLineWidth(1f);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColor(Color.parseColor("#53F1E0"));
        //点击点后不选中线
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighlightLineWidth(1f);
        set1.setHighLightColor(Color.parseColor("#53F1E0"));
        return set1;
    }

    /**
     * Same styling in the meal color, so the two charts can be told apart.
     */
    private LineDataSet getMealDataSet(ArrayList<Entry> entries) {
        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setDrawCircles(true);
        set1.setDrawCircleHole(true);
        set1.setCircleColor(Color.parseColor("#97E4FF"));
        set1.setCircleHoleColor(Color.parseColor("#97E4FF"));
        set1.setLineWidth(1f);
        set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set1.setColor(Color.parseColor("#97E4FF"));
        //点击点后不选中线
        set1.setDrawHorizontalHighlightIndicator(false);
        set1.setHighlightLineWidth(1f);
        set1.setHighLightColor(Color.parseColor("#97E4FF"));
        return set1;
    }

    /**
     * set data for Chart
     */
    private LineData getLineData(LineDataSet invisibleDataSet, LineDataSet dataSet) {

        // Order matters: the hidden frame must be data set 0, because every axis formatter reads
        // its labels from index 0.
        List<ILineDataSet> dataSets = Arrays.asList(invisibleDataSet, dataSet);
        LineData data = new LineData(dataSets);
        // Value text beside points is off; the tapped value appears in the text views instead.
        data.setDrawValues(false);
        return data;
    }

    /**
     * Builds once and caches a hidden 49-point frame at y 0 covering x 0–48, one point per half
     * hour plus an end point. The label style follows BleDataUtils.isHour24 as it stood when the
     * frame was first built.
     */
    private LineDataSet getDayInvisibleDataSet() {
        if (dayInvisibleDataSet == null) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int i = 0; i <= 48; i++) {
                // x 48 is the end of the day, labelled 23:59 or 11:59 PM, so the last forced label
                // closes the day.
                if (i == 48) {
                    if(BleDataUtils.isHour24){
                        entries.add(new Entry(i, 0f, "23:59"));
                    }
                    else{
                        entries.add(new Entry(i, 0f, "11:59 PM"));
                    }
                } else {
                    if(BleDataUtils.isHour24){
                        entries.add(new Entry(i, 0f, StringUtils.formatStr("%02d:%02d", i / 2, i % 2 == 1 ? 30 : 0)));
                    }
                    else{
                        // 12-hour labels: slot 27 is hour 13, minute 30, shown as 01:30 PM.
                        entries.add(new Entry(i, 0f, convert24To12(i / 2, i % 2 == 1 ? 30 : 0)));
                    }
                }
            }
            dayInvisibleDataSet = new LineDataSet(entries, "");
            dayInvisibleDataSet.setLineWidth(1f);
            dayInvisibleDataSet.setDrawCircles(false);
            // Hidden and non-highlightable, so the frame sets the x range and labels without being
            // drawn or tapped.
            dayInvisibleDataSet.setVisible(false);
            dayInvisibleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);//分别表示分为左右两侧即两个Y坐标轴
            dayInvisibleDataSet.setHighlightEnabled(false);
        }
        return dayInvisibleDataSet;
    }

    /**
     * Builds a fresh hidden frame with one point per day, each labelled with MMdd text, starting
     * from the calendar's current date. The caller must set the calendar to the 1st; the loop
     * leaves it on the 1st of the next month.
     */
    private LineDataSet getMonthInvisibleDataSet(Calendar calendar, int MaxDAY) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < MaxDAY; i++) {
            entries.add(new Entry(i, 0f, DateUtils.MMddSmp.format(calendar.getTime())));
            calendar.add(Calendar.DATE, 1);
        }
        LineDataSet weekInvisibleDataSet = new LineDataSet(entries, "");
        weekInvisibleDataSet.setLineWidth(1f);
        weekInvisibleDataSet.setDrawCircles(false);
        weekInvisibleDataSet.setVisible(false);
        weekInvisibleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);//分别表示分为左右两侧即两个Y坐标轴
        weekInvisibleDataSet.setHighlightEnabled(false);
        return weekInvisibleDataSet;
    }

    /**
     * Cached hidden frame of seven points, x 0 Sunday through 6 Saturday, matching the weekday
     * indices the week loaders use.
     */
    private LineDataSet getWeekInvisibleDataSet() {
        if (weekInvisibleDataSet == null) {
            ArrayList<Entry> entries = new ArrayList<>();
            entries.add(new Entry(0f, 0f, getString(R.string.text_sunday_abbr)));
            entries.add(new Entry(1f, 0f, getString(R.string.text_monday_abbr)));
            entries.add(new Entry(2f, 0f, getString(R.string.text_tuesday_abbr)));
            entries.add(new Entry(3f, 0f, getString(R.string.text_wednesday_abbr)));
            entries.add(new Entry(4f, 0f, getString(R.string.text_thursday_abbr)));
            entries.add(new Entry(5f, 0f, getString(R.string.text_friday_abbr)));
            entries.add(new Entry(6f, 0f, getString(R.string.text_saturday_abbr)));
            weekInvisibleDataSet = new LineDataSet(entries, "");
            weekInvisibleDataSet.setLineWidth(1f);
            weekInvisibleDataSet.setDrawCircles(false);
            weekInvisibleDataSet.setVisible(false);
            weekInvisibleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);//分别表示分为左右两侧即两个Y坐标轴
            weekInvisibleDataSet.setHighlightEnabled(false);
        }
        return weekInvisibleDataSet;
    }

    /**
     * Cached hidden frame of twelve points labelled 01 to 12, matching the month index i = month −
     * 1 used by the year loaders.
     */
    private LineDataSet getYearInvisibleDataSet() {
        if (YearInvisibleDataSet == null) {
            ArrayList<Entry> entries = new ArrayList<>();

            for (int i = 0; i < 12; i++) {
                entries.add(new Entry(i, 0f, String.format("%02d", i + 1)));
            }
            YearInvisibleDataSet = new LineDataSet(entries, "");
            YearInvisibleDataSet.setLineWidth(1f);
            YearInvisibleDataSet.setDrawCircles(false);
            YearInvisibleDataSet.setVisible(false);
            YearInvisibleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);//分别表示分为左右两侧即两个Y坐标轴
            YearInvisibleDataSet.setHighlightEnabled(false);
        }
        return YearInvisibleDataSet;
    }

    /**
     * 设置页面的上下节点切换
     *
     * @param isNext true向右切换
     */
    private void setDate(boolean isNext) {
        // Moves the fasting chart one unit back or forward in the current mode and reloads it. The
        // tap's status line is hidden first because the old selection no longer applies.
        fastingStatusTimeTv.setVisibility(View.GONE);
        switch (mode) {
            case 0:
                //天
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(selectDate);
                // Day mode steps one day; the other modes step 7 days, one month or one year, and
                // their loaders then snap to the start of the period.
                calendar.add(Calendar.DATE, isNext ? 1 : -1);
                selectDate = calendar.getTime();
                // In cloud mode the reply is routed by isFasting, which click set to "1" for the
                // fasting arrows.
                if(localOrCloud==2){
                    getDayDate();
                }else {
                    getFastingDay();
                }
                break;
            case 1:
                //周
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(selectDate);
                calendar1.add(Calendar.DATE, isNext ? 7 : -7);
                selectDate = calendar1.getTime();
                if(localOrCloud==2){
                    getWeekDate(calendar1);
                }else {
                    getFastingWeek(calendar1);
                }
                break;
            case 2:
                //月
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(selectDate);
                calendar2.add(Calendar.MONTH, isNext ? 1 : -1);
                selectDate = calendar2.getTime();
                if(localOrCloud==2){
                    getMonthDate(calendar2);
                }else {
                    getFastingMonth(calendar2);
                }
                break;
            case 3:
                //年
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(selectDate);
                calendar3.add(Calendar.YEAR, isNext ? 1 : -1);
                selectDate = calendar3.getTime();
                if(localOrCloud==2){
                    getYearDate(calendar3);
                }else {
                    getFastingYear(calendar3);
                }
                break;
        }
    }

    /**
     * Meal twin of setDate, moving mealSelectDate. In cloud day mode, getDayDate reads
     * mealSelectDate because click set isFasting to "2".
     */
    private void setMealDate(boolean isNext) {
        mealStatusTimeTv.setVisibility(View.GONE);

        switch (mode) {
            case 0:
                //天
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(mealSelectDate);
                calendar.add(Calendar.DATE, isNext ? 1 : -1);
                mealSelectDate = calendar.getTime();
                if(localOrCloud==2){
                    getDayDate();
                }
                else{
                    getMealDay();
                }

                break;
            case 1:
                //周
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(mealSelectDate);
                calendar1.add(Calendar.DATE, isNext ? 7 : -7);
                mealSelectDate = calendar1.getTime();
                if(localOrCloud==2){
                    getWeekDate(calendar1);
                }else {
                    getMealWeek(calendar1);
                }
                break;
            case 2:
                //月
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(mealSelectDate);
                calendar2.add(Calendar.MONTH, isNext ? 1 : -1);
                mealSelectDate = calendar2.getTime();
                if(localOrCloud==2){
                    getMonthDate(calendar2);
                }else {
                    getMealMonth(calendar2);
                }
                break;
            case 3:
                //年
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(mealSelectDate);
                calendar3.add(Calendar.YEAR, isNext ? 1 : -1);
                mealSelectDate = calendar3.getTime();
                if(localOrCloud==2){
                    getYearDate(calendar3);
                }else {
                    getMealYear(calendar3);
                }
                break;
        }
    }


    /**
     * 页面切换
     */
    private void setChange() {

        // Runs on a range change: the arrow flag is cleared until the loader recomputes it, the
        // old tap line is hidden, and the chart reloads for the new mode.
        canNext = false;
        fastingStatusTimeTv.setVisibility(View.GONE);
        setChartModeAndUpdate(null);
    }

    /**
     * Sets the fasting axis label count and formatter for the mode, then loads data. A null
     * argument means a plain refresh, with a fresh calendar and isFasting reset to null. A
     * non-null calendar, as passed from onCalendarSelect, leaves isFasting unchanged.
     */
    private void setChartModeAndUpdate(Calendar isNewDate) {
        Calendar calendar;
        if (isNewDate == null) {
            calendar = Calendar.getInstance();
            isFasting = null;
        } else {
            calendar = isNewDate;
        }
        // selectDate is set in init. The null branch only covers a call made before that, and it
        // leaves the calendar at now.
        if(selectDate == null){
            selectDate = new Date();
        }else{
            calendar.setTime(selectDate);
        }
        XAxis xAxis = fastingLineChart.getXAxis();
        switch (mode) {
            case 0:
                //天
                xAxis.setLabelCount(5, true);
                // Day mode: five forced labels over 0–48, with the formatter that labels multiples
                // of 12.
                xAxis.setValueFormatter(dayValueFormatter);
                // In cloud mode this method and its meal twin each send a request, and with
                // isFasting null each reply redraws both charts.
                if(localOrCloud==2){
                    getDayDate();
                }else {
                    getFastingDay();
                }
                break;
            case 1:
                //周
                xAxis.setLabelCount(7, true);
                // Week mode: seven forced labels land exactly on x 0–6.
                xAxis.setValueFormatter(weekValueFormatter);
                if(localOrCloud==2){
                    getWeekDate(calendar);
                }else {
                    getFastingWeek(calendar);
                }
                break;
            case 2:
                //月
                xAxis.setLabelCount(5, true);
                // Month mode: five labels spread over the month's days, labelled with the frame's
                // MMdd text.
                xAxis.setValueFormatter(weekValueFormatter);
                if(localOrCloud==2){
                    getMonthDate(calendar);
                }else {
                    getFastingMonth(calendar);
                }
                break;
            case 3:
                //年
                xAxis.setLabelCount(12, true);
                // Year mode: twelve labels on x 0–11.
                xAxis.setValueFormatter(weekValueFormatter);
                if(localOrCloud==2){
                    getYearDate(calendar);
                }else {
                    getFastingYear(calendar);
                }
                break;
        }
    }

    /**
     * 页面切换
     */
    private void setMealChange() {
        // Hides the meal status line and reloads the meal chart for the current mode.
        canNext = false;
        mealStatusTimeTv.setVisibility(View.GONE);
        setMealChartModeAndUpdate(null);
    }

    /**
     * Meal twin of setChartModeAndUpdate. It uses mealSelectDate and installs the meal formatters,
     * so the meal axis reads labels from the meal chart's own frame.
     */
    private void setMealChartModeAndUpdate(Calendar isNewDate) {
        Calendar calendar;
        if (isNewDate == null) {
            calendar = Calendar.getInstance();
            isFasting = null;
        } else {
            calendar = isNewDate;
        }
        if(mealSelectDate == null){
            mealSelectDate = new Date();
        }else{
            calendar.setTime(mealSelectDate);
        }
        XAxis xAxis = mealLineChart.getXAxis();
        switch (mode) {
            case 0:
                //天
                xAxis.setLabelCount(5, true);
                xAxis.setValueFormatter(mealDayValueFormatter);
                if(localOrCloud==2){
                    getDayDate();
                }else {
                    getMealDay();
                }
                break;
            case 1:
                //周
                xAxis.setLabelCount(7, true);
                xAxis.setValueFormatter(mealWeekValueFormatter);
                if(localOrCloud==2){
                    getWeekDate(calendar);
                }else {
                    getMealWeek(calendar);
                }
                break;
            case 2:
                //月
                xAxis.setLabelCount(5, true);
                xAxis.setValueFormatter(mealWeekValueFormatter);
                if(localOrCloud==2){
                    getMonthDate(calendar);
                }else {
                    getMealMonth(calendar);
                }
                break;
            case 3:
                //年
                xAxis.setLabelCount(12, true);
                xAxis.setValueFormatter(mealWeekValueFormatter);
                if(localOrCloud==2){
                    getYearDate(calendar);
                }else {
                    getMealYear(calendar);
                }
                break;
        }
    }

    /**
     * Maps DateUtils.getWhatDay's 1–7 to weekday names, 1 Monday through 7 Sunday; any other
     * number gives an empty string.
     */
    private String getWhatDay(final int day) {
        final String str;
        switch (day) {
            case 1:
                str = getString(R.string.tv_time_monday);
                break;
            case 2:
                str = getString(R.string.tv_time_tuesday);
                break;
            case 3:
                str = getString(R.string.tv_time_wednesday);
                break;
            case 4:
                str = getString(R.string.tv_time_thursday);
                break;
            case 5:
                str = getString(R.string.tv_time_friday);
                break;
            case 6:
                str = getString(R.string.tv_time_saturday);
                break;
            case 7:
                str = getString(R.string.tv_time_sunday);
                break;
            default:
                str = "";
        }
        return str;
    }

    /**
     * Turns an hour 0–23 and a minute into a 12-hour label. Hour 0 gives 12:mm AM, 1–11 are padded
     * to two digits with AM, 12 gives 12:mm PM, and 13–23 subtract 12 with PM; (15, 0) gives 03:00
     * PM.
     */
    private String convert24To12(int hour, int minute) {
        if (hour == 0) {
            return (hour + 12) + ":" + StringUtils.formatStr("%02d", minute) + " AM";
        } else if (hour < 12) {
            return (hour < 10 ? "0" + hour : hour) + ":" + StringUtils.formatStr("%02d", minute) + " AM";
        } else if (hour == 12) {
            return (hour) + ":" + StringUtils.formatStr("%02d", minute) + " PM";
        } else {
            return (hour - 12 < 10 ? "0" + (hour - 12) : hour - 12) + ":" + StringUtils.formatStr("%02d", minute) + " PM";
        }
    }

    /**
     * 返回从给定日期起连续七天的日期
     *
     * @param date date
     */
    public static List<String> getWeek2Date(Calendar date) {
        // Returns seven date texts starting at the given day. As a side effect it moves the
        // caller's calendar forward six days, which the week loaders' arrow checks depend on.
        List<String> dayList = new ArrayList<>();
        //当天
        String today = DateUtils.YYYY_MM_DD_DATA.format(date.getTime());
        dayList.add(today);
        //之后的六天
        for (int i = 0; i < 6; i++) {
            date.add(Calendar.DATE, 1);
            String afterDay = DateUtils.YYYY_MM_DD_DATA.format(date.getTime());
            LogUtils.e("week------->"+afterDay);
            dayList.add(afterDay);
        }
        return dayList;
    }


    /**
     * Returns every day of the calendar's month as text. It moves the calendar to the 1st and then
     * forward to the last day listed; Utils.getMonthDayNum sets how many days follow the 1st.
     */
    public static List<String> getMonthDays(Calendar now) {
        List<String> days = new ArrayList<>();
        now.set(Calendar.DATE, 1);
        String day = StringUtils.yyyy_MM_dd.format(now.getTime());
        days.add(day);
        for (int i = 0; i < Utils.getMonthDayNum(now) - 1; i++) {
            now.add(Calendar.DATE, 1);
            String time = StringUtils.yyyy_MM_dd.format(now.getTime());
            days.add(time);

        }
        return days;
    }



    /*------------------------------------------------------------------------------------------*/


    private void getDayDate() {
        // Turns one chart's day into a 00:00:00 to 23:59:59 range in epoch seconds and asks for
        // day grouping (1). With isFasting null or "1" it uses selectDate; with any other value it
        // uses mealSelectDate.
        final Calendar calendar = Calendar.getInstance();
        if (isFasting == null) {//初始化
            calendar.setTime(selectDate);
        }else if(isFasting.equals("1")){
            //空腹
            calendar.setTime(selectDate);
        }else {
            //餐后
            calendar.setTime(mealSelectDate);
        }
        // The date text with slashes removed, plus 000000 or 235959, forms a yyyyMMddHHmmss string
        // for getDateTime.
        String startDate = DateUtils.yyyyMMddSmp.format(calendar.getTime());
        startDate = startDate + "000000";
        String endDate = DateUtils.yyyyMMddSmp.format(calendar.getTime());
        endDate = endDate + "235959";
        Date startData = null;
        Date endData = null;
        try {
            startData = getDateTime(startDate.replace("/",""));
            endData = getDateTime(endDate.replace("/",""));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Milliseconds become seconds, and the value must fit in an int for Integer.parseInt.
        getGluChart(Integer.parseInt(String.valueOf(startData.getTime() / 1000)),
                Integer.parseInt(String.valueOf(endData.getTime() / 1000)),
                1,calendar);

    }

    /**
     * Covers Sunday 00:00:00 to Saturday 23:59:59 of the calendar's week, grouped as 2. The
     * calendar is passed on while it sits on Saturday.
     */
    private void getWeekDate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_WEEK, 1);//星期日为第一天
        String startDate = DateUtils.yyyyMMddSmp.format(calendar.getTime());
        startDate = startDate + "000000";
        calendar.set(Calendar.DAY_OF_WEEK, 7);//星期六
        String endDate = DateUtils.yyyyMMddSmp.format(calendar.getTime());
        endDate = endDate + "235959";
        Date startData = null;
        Date endData = null;
        try {
            startData = getDateTime(startDate.replace("/", ""));
            endData = getDateTime(endDate.replace("/", ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getGluChart(Integer.parseInt(String.valueOf(startData.getTime() / 1000)),
                Integer.parseInt(String.valueOf(endData.getTime() / 1000)),
                2, calendar);
    }

    /**
     * Parses a 14-digit local time string in the device's default time zone. A new
     * SimpleDateFormat per call avoids sharing an instance of that non-thread-safe class.
     */
    public static Date getDateTime(String time) throws ParseException {
        return new SimpleDateFormat("yyyyMMddHHmmss").parse(time);
    }


    /**
     * Covers the 1st at 00:00:00 to the last day at 23:59:59, also grouped as 2. The reply handler
     * tells week and month apart by mode, and the calendar is passed on while it sits on the
     * month's last day.
     */
    private void getMonthDate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        startDate = startDate + "000000";
        int MaxDAY = calendar.getActualMaximum(Calendar.DATE);
        calendar.set(Calendar.DAY_OF_MONTH, MaxDAY);
        String endDate = DateUtils.YYYY_MM_DD_DATA.format(calendar.getTime());
        endDate = endDate + "235959";
        Date startData = null;
        Date endData = null;
        try {
            startData = getDateTime(startDate.replace("-", ""));
            endData = getDateTime(endDate.replace("-", ""));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getGluChart(Integer.parseInt(String.valueOf(startData.getTime() / 1000)),
                Integer.parseInt(String.valueOf(endData.getTime() / 1000)),
                2, calendar);
    }

    /**
     * Covers January 1 at 00:00:00 to December 31 at 23:59:59 of the calendar's year, grouped as
     * 3.
     */
    private void getYearDate(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        String startDate = DateUtils.yyyySmp.format(calendar.getTime());
        startDate = startDate + "0101000000";
        String endDate = DateUtils.yyyySmp.format(calendar.getTime());
        endDate = endDate + "1231235959";
        Date startData = null;
        Date endData = null;
        try {
            startData = getDateTime(startDate);
            endData = getDateTime(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        getGluChart(Integer.parseInt(String.valueOf(startData.getTime() / 1000)),
                Integer.parseInt(String.valueOf(endData.getTime() / 1000)),
                3, calendar);
    }

    /**
     * Sends the chart request and routes the reply by group type and mode to the cloud handlers.
     * Those handlers pick which chart to draw from isFasting as it stands when the reply arrives.
     */
    private void getGluChart(int start, int end, int group_type, Calendar calendar) {
        // The dialog is dismissed in both the success and the error callbacks.
        mTipDialog.show();
        Map<String, String> pubQueryMap = Constans.getPubQueryMap();
        pubQueryMap.put("start_time", String.valueOf(start));
        pubQueryMap.put("end_time", String.valueOf(end));
        pubQueryMap.put("group_type", String.valueOf(group_type));
        // The signature is computed over the map after start, end and group type have been added,
        // so it must stay the last value put in.
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthGluGetChart(pubQueryMap), data -> {
            mTipDialog.dismiss();
            // A reply with null data only closes the dialog.
            if (data != null) {
                // Group 2 is shared by week and month, so mode decides which handler runs; in any
                // other mode a group-2 reply draws nothing.
                if (group_type == 1) {
                    //天
                    cloudDay(isFasting, data);
                }else if(group_type == 2){
                    //周、月
                    if(mode == 1){
                        //周
                        cloudWeek(isFasting,data,calendar);
                    }else if(mode == 2){
                        //月
                        cloudMonth(isFasting,data,calendar);
                    }

                }else if(group_type == 3){
                    //年
                    cloudYear(isFasting,data,calendar);
                }

            }
        }, t -> {
            mTipDialog.dismiss();
            // The error is cast to ApiException. Code 1002 shows the generic network-error text,
            // and any other code shows the exception's display message.
            ApiException ex = (ApiException) t;
            if (ex.getCode().equals("1002")) {
                ToastTool.showNormalLong(this,R.string.net_error);
            } else {
                ToastTool.showNormalLong(this,ex.getDisplayMessage());
            }
            Log.e("bpHistoryBean", "====" + ex.getDisplayMessage());
        });
    }

    /**
     * Routes a day reply: a null isFasting draws both charts from chart1/general1 and
     * chart2/general2, "1" draws only the fasting chart, and any other value only the meal chart.
     */
    private void cloudDay(String isFasting,ClucoseChartBean data){
        if(isFasting==null){
            getCloudDayData(data.getChart1(),data.getGeneral1());
            getCloudMealDayData(data.getChart2(),data.getGeneral2());
        }else if (isFasting.equals("1")){
            getCloudDayData(data.getChart1(),data.getGeneral1());
        }else {
            getCloudMealDayData(data.getChart2(),data.getGeneral2());
        }
    }
    /**
     * Same routing for a week. Both handlers receive the same calendar, and each one first moves
     * it back to Sunday.
     */
    private void cloudWeek(String isFasting,ClucoseChartBean data,Calendar calendar){
        if(isFasting == null){
            getCloudWeekData(data.getChart1(),calendar,data.getGeneral1());
            getCloudMealWeekData(data.getChart2(),calendar,data.getGeneral2());
        }else if(isFasting.equals("1")){
            getCloudWeekData(data.getChart1(),calendar,data.getGeneral1());
        }else {
            getCloudMealWeekData(data.getChart2(),calendar,data.getGeneral2());
        }
    }

    /**
     * Same routing for a month; each handler first moves the shared calendar back to the 1st.
     */
    private void cloudMonth(String isFasting,ClucoseChartBean data,Calendar calendar){
        if(isFasting==null){
            getCloudMonthData(data.getChart1(),calendar,data.getGeneral1());
            getCloudMealMonthData(data.getChart2(),calendar,data.getGeneral2());
        }else if(isFasting.equals("1")){
            getCloudMonthData(data.getChart1(),calendar,data.getGeneral1());
        }else {
            getCloudMealMonthData(data.getChart2(),calendar,data.getGeneral2());
        }
    }

    /**
     * Same routing for a year; each handler first moves the shared calendar back to January 1.
     */
    private void cloudYear(String isFasting,ClucoseChartBean data,Calendar calendar){
        if(isFasting==null){
            getCloudYearData(data.getChart1(),calendar,data.getGeneral1());
            getCloudMealYearData(data.getChart2(),calendar,data.getGeneral2());
        }else if(isFasting.equals("1")){
            getCloudYearData(data.getChart1(),calendar,data.getGeneral1());
        }else {
            getCloudMealYearData(data.getChart2(),calendar,data.getGeneral2());
        }
    }

    /**
     * Applies the picker's result. Each index defaults to 1, and the first of day, week, month and
     * year whose index is below 1 sets the mode and one date that both charts then share. If no
     * index is below 1, the mode and dates stay as they were.
     */
    public void onCalendarSelect(Intent data) {
        int dayIndex = data.getIntExtra("dayIndex", 1);
        int weekIndex = data.getIntExtra("weekIndex", 1);
        int monthIndex = data.getIntExtra("monthIndex", 1);
        int yearIndex = data.getIntExtra("yearIndex", 1);

        // targetC starts at now; only the year branch offsets it directly, and it is set to
        // selectDate again before the reload.
        Calendar targetC = Calendar.getInstance();//要跳转的时间
        if (dayIndex < 1) {
            mode = 0;
            // The day index is passed as the offset from today to DateUtils.getTheDayAfterDate.
            Date date = DateUtils.getTheDayAfterDate(new Date(), dayIndex);
            selectDate = date;
            mealSelectDate = date;
        } else if (weekIndex < 1) {
            mode = 1;
            // The week index goes to the same day-offset helper.
            Date date = DateUtils.getTheDayAfterDate(new Date(), weekIndex);
            selectDate = date;
            mealSelectDate = date;
        } else if (monthIndex < 1) {
            mode = 2;
            // The month index is passed as the offset from today to
            // DateUtils.getTheMonthAfterDate.
            Date date = DateUtils.getTheMonthAfterDate(new Date(), monthIndex);
            selectDate = date;
            mealSelectDate = date;
        } else if (yearIndex < 1) {
            mode = 3;
            targetC.add(Calendar.YEAR, yearIndex);
            selectDate = targetC.getTime();
            mealSelectDate = targetC.getTime();
        }
        ((RadioButton) (indicatorRg.getChildAt(mode))).setChecked(true);
        // The radio group's children must be in day, week, month, year order for the check above
        // to match mode. Passing calendars rather than null leaves isFasting as it was, so in
        // cloud mode the last arrow press still decides which chart a reply redraws.
        targetC.setTime(selectDate);
        Calendar mealC = Calendar.getInstance();
        mealC.setTime(mealSelectDate);
        setChartModeAndUpdate(targetC);
        setMealChartModeAndUpdate(mealC);
    }

    /**
     * Opens the picker with calendarType mode + 1 (1 for day through 4 for year) and the fasting
     * chart's date in the pattern that mode needs. In week mode it sends the Sunday that starts
     * the selected week.
     */
    private void showCalendar() {
        Intent intent = new Intent(this, CalenderChoiceActivity.class);
        String date = "";
        switch (mode) {
            case 0:
                date = DateUtils.YYYY_MM_DD_SHOW.format(selectDate);
                break;
            case 1:
                Calendar weekC = Calendar.getInstance();
                weekC.setTime(selectDate);
                weekC.set(Calendar.DAY_OF_WEEK, 1);//选中星期日(周)
                date = DateUtils.YYYY_MM_DD_SHOW.format(weekC.getTime());
                break;
            case 2:
                date = DateUtils.yyyyMMSmp.format(selectDate);
                break;
            case 3:
                date = DateUtils.yyyySmp.format(selectDate);
                break;
            default:
                break;
        }
        intent.putExtra("calendarType", mode + 1);
        LogUtils.w("start checkedDate: " + date);
        intent.putExtra("checkedDate", date);
        startActivityForResult(intent, REQUEST_CALENDAR);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_CALENDAR that carries data is applied; anything else
        // is ignored after the base class has seen it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CALENDAR:
                    if (data != null) {
                        onCalendarSelect(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}

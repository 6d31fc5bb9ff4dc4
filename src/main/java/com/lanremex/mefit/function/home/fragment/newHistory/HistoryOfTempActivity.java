/*
 * Shows one day of body-temperature history: arrows step through days, tapping the date opens a
 * calendar, and every change calls updateDate. updateDate reads the day back from dateTv, shifts
 * it by dateIndex days and fills the max/average/min labels, a line chart and a list from
 * TempServiceImpl. The text in dateTv is the shared state that holds the current day. dateIndex is
 * the step for the next refresh, and canNext blocks stepping forward while today is shown.
 * initChart runs before the first updateDate, and the chart's x-axis formatter reads time labels
 * that updateDate stores on each chart entry.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.lanremex.mefit.databaseMoudle.temp.MaxAvgMinTempBean;
import com.lanremex.mefit.databaseMoudle.temp.TempServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.TempItemAdapter;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HistoryOfTempActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {
    //body temp
    private TitleBar tb_title;
    private TextView dateTv, tempMaxTv, tempAverTv, tempMinTv;
    private ImageView dateRightImg;
    private SwipeMenuRecyclerView tempRecyclerView;
    private MyCalendarView mCalendarView;
    private LineChart tempLineChart;
    private TempServiceImpl tempService = TempServiceImpl.getInstance();
    private TempItemAdapter tempItemAdapter = null;
    private DecimalFormat decimalFormat = new DecimalFormat("0.0");
    //date
    private int dateIndex = 0;
    /**
     * False while dateTv shows today, which makes the right arrow do nothing.
     */
    private boolean canNext = false;
    //data
    private List<DayTempEntity> tempBeanList = new ArrayList<>();
    private View mHistoryTempDateLeftImg;
    private View mHistoryTempDateRightImg;
    private View mHistoryTempDateTv;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // setTheme is called here rather than in init, because an Android theme generally has to
        // be set before views are inflated.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_of_temp;
    }

    @Override
    protected void init() {
        initViewIds();
        tb_title.setTitle(R.string.text_temperature, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : com.brirolor.skin.R.color.color_bg_home_data_top_dark);
        view.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_home_data_top_dark));
        tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tempRecyclerView.addItemDecoration(new DefaultItemDecoration(ContextCompat.getColor(this, R.color.line_color), -1, QMUIDisplayHelper.dp2px(this, 1)));
        tempItemAdapter = new TempItemAdapter(this);
        tempRecyclerView.setAdapter(tempItemAdapter);
        initChart();
        // dateTv is set to today on the next line, so the first refresh shifts from today. For
        // example, a dayIndex extra of -2 shows the day before yesterday.
        dateIndex = getIntent().getIntExtra("dayIndex", 0);
        dateTv.setText(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        updateDate();
        mCalendarView.setOnDateSelectListener(this);
    }

    private void initChart() {

        tempLineChart.setNoDataText(getString(R.string.text_no_temp_data));
        tempLineChart.setNoDataTextColor(Color.BLACK);
        tempLineChart.getDescription().setEnabled(false);
        tempLineChart.setTouchEnabled(false);
        tempLineChart.getLegend().setEnabled(false);

        XAxis xAxis = tempLineChart.getXAxis();
        xAxis.setTextSize(10f);
        // The x axis starts at 0, the position of the first entry, because entries use their list
        // index as x.
        xAxis.mAxisMinimum = 0f;
        // Five forced labels can land between entries, so the formatter below blanks positions
        // that are not whole numbers.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    return "";
                }
                // Only whole x values below the entry count get a label, taken from the entry's
                // data (its "HH:mm" text). With 3 entries, x=1.0 gives the second entry's time,
                // while x=1.5 or x=3.0 give an empty string.
                if (value % 1f == 0 && value < tempLineChart.getLineData().getDataSets().get(0).getEntryCount()) {
                    String label = (String) (tempLineChart.getLineData().getDataSets().get(0).getEntryForIndex((int) value)).getData();
                    return label;
                } else {
                    return "";
                }
            }
        });

        YAxis leftAxis = tempLineChart.getAxisLeft();
        leftAxis.setLabelCount(3, true);
        // The left axis is fixed to start at 34, so any reading below 34 falls under the visible
        // range.
        leftAxis.setAxisMinimum(34f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setGridColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : ContextCompat.getColor(this, com.ys.module.R.color.gray));
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return decimalFormat.format(value);
            }
        });

        YAxis rightAxis = tempLineChart.getAxisRight();
        rightAxis.setEnabled(false);

    }


    private void initViewIds() {
        dateRightImg = findViewById(R.id.history_temp_date_right_img);
        tb_title = findViewById(R.id.tb_title);
        dateTv = findViewById(R.id.history_temp_date_tv);
        tempRecyclerView = findViewById(R.id.history_temp_recyclerView);
        tempMaxTv = findViewById(R.id.history_temp_max_tv);
        tempAverTv = findViewById(R.id.history_temp_aver_tv);
        tempMinTv = findViewById(R.id.history_temp_min_tv);
        mCalendarView = findViewById(R.id.history_temp_calendar_view);
        tempLineChart = findViewById(R.id.history_temp_line_chart);
        mHistoryTempDateLeftImg = findViewById(R.id.history_temp_date_left_img);
        mHistoryTempDateLeftImg.setOnClickListener(view -> {
            click(view);
        });
        mHistoryTempDateRightImg = findViewById(R.id.history_temp_date_right_img);
        mHistoryTempDateRightImg.setOnClickListener(view -> {
            click(view);
        });
        mHistoryTempDateTv = findViewById(R.id.history_temp_date_tv);
        mHistoryTempDateTv.setOnClickListener(view -> {
            click(view);
        });
    }

    private void click(View v) {
        // The left arrow always steps back. The right arrow steps forward only while canNext is
        // true. The date text opens the calendar.
        switch (v.getId()) {
            case R.id.history_temp_date_left_img:
                // This is a single step and is not added up, because updateDate shifts from the
                // date already on screen.
                dateIndex = -1;
                updateDate();
                break;
            case R.id.history_temp_date_right_img:
                if (canNext) {
                    dateIndex = 1;
                    updateDate();
                }
                break;
            case R.id.history_temp_date_tv:
                mCalendarView.showView();
                break;
            default:
                break;
        }
    }

    private void updateDate() {
        // A time of 0 marks a failed parse, and the shift is then applied to the current date
        // instead.
        long time = 0;
        try {
            time = DateUtils.YYYY_MM_DD_SHOW.parse(dateTv.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date;
        if (time != 0) {
            date = DateUtils.getTheDayAfterDate(new Date(time), dateIndex);
        } else {
            date = DateUtils.getTheDayAfterDate(new Date(), dateIndex);
        }

        dateTv.setText(DateUtils.YYYY_MM_DD_SHOW.format(date));
        // The comparison uses formatted day strings, so the time of day does not matter. Only a
        // date equal to today's text turns canNext off.
        canNext = !dateTv.getText().toString().equals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));

        // The service is queried with the YYYY_MM_DD_DATA format, while labels use
        // YYYY_MM_DD_SHOW.
        MaxAvgMinTempBean maxAvgMinTempBean = tempService.getMaxAvgMin(DateUtils.YYYY_MM_DD_DATA.format(date));
        // A maximum of 0 is treated as "no readings", the same as a null bean, and dashes are
        // shown.
        if (maxAvgMinTempBean != null && maxAvgMinTempBean.getMax() != 0) {
            tempMaxTv.setText(decimalFormat.format(maxAvgMinTempBean.getMax()));
            tempAverTv.setText(decimalFormat.format(maxAvgMinTempBean.getAvg()));
            tempMinTv.setText(decimalFormat.format(maxAvgMinTempBean.getMin()));
        } else {
            tempMaxTv.setText("--");
            tempAverTv.setText("--");
            tempMinTv.setText("--");
        }
        tempBeanList.clear();
        List<DayTempEntity> tableDataList = tempService.listTempListByDesc(DateUtils.YYYY_MM_DD_DATA.format(date));
        LogUtils.e("DayTempEntity list size == " + tableDataList.size());
        // The chart plots a reversed copy while the list keeps the returned order. The chart
        // therefore runs in the opposite direction to the list.
        List<DayTempEntity> tableDataList1 = new ArrayList<>(tableDataList);
        Collections.reverse(tableDataList1);
        // On an empty day the list is hidden and the chart is cleared, so it shows its no-data
        // text.
        if (tableDataList.size() < 1) {
            tempRecyclerView.setVisibility(View.GONE);
            tempLineChart.clear();
        } else {
            ArrayList<Entry> values = new ArrayList<>();
            for (int i = 0; i < tableDataList1.size(); i++) {
                LogUtils.e("tableDataList getCount == " + (float) tableDataList1.get(i).getCount());
                // x is the index i, so points are evenly spaced whatever the gaps between
                // readings. The label is characters 11 to 15 of the time string, the HH:mm part of
                // a "yyyy-MM-dd HH:mm..." value. This needs a time string of at least 16
                // characters.
                values.add(new Entry(i, (float) tableDataList1.get(i).getCount(), tableDataList1.get(i).getTime().substring(11, 16)));
            }
            LineDataSet set1 = new LineDataSet(values, "");

            set1.setDrawCircles(true);
            set1.setDrawCircleHole(false);
            set1.setDrawFilled(true);
            set1.setLineWidth(2f);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.shape_history_line_fill));
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(ContextCompat.getColor(this, R.color.color_yellow_3));
            // The line colour follows the skin, while the circle colour stays yellow in both
            // skins.
            set1.setColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() != SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_bg_temperature_history_chart : R.color.color_yellow_3));

            LineData data = new LineData(set1);
            // Per-point value text is turned off, so readings appear only through the left-axis
            // scale and the list.
            data.setDrawValues(false);
            tempLineChart.setData(data);
            // setData replaces the previous day's data, and the half-second animation replays on
            // every refresh.
            tempLineChart.animateX(500);
            tempRecyclerView.setVisibility(View.VISIBLE);
            // The original order is kept here, unlike the reversed order used by the chart.
            tempBeanList.addAll(tableDataList);
            tempItemAdapter.setList(tempBeanList);
        }
    }

    @Override
    public void onDateSelect(String dateString) {
        dateTv.setText(dateString);
        dateIndex = 0;
        updateDate();
    }


}

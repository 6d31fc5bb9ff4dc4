/*
 * Shows one day of blood-pressure readings as a swipeable list and a two-line chart, and lets the
 * user move between days. init wires the views, builds the chart axes, writes today's date into
 * tvDate and calls updateDate. updateDate parses tvDate, shifts it by dateIndex days, writes the
 * result back and rebuilds both the chart and the list from the service. dateIndex is a relative
 * offset, not a position: click, onDateSelect and sureDelete each set it just before calling
 * updateDate, and tvDate serves as both the display and the base for the next shift.
 */
package com.lanremex.mefit.function.home.fragment.newHistory;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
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
import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.BpItmeAdapter;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.ys.module.utils.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class HistoryOfBpActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {

    TitleBar tb_title;

    /**
     * Days added to the date currently in tvDate on the next updateDate call. It starts from the
     * intent extra, then is set to -1, 1 or 0 before each reload.
     */
    private int dateIndex = 0;
    /**
     * False only when the shown day's formatted text equals today's, which blocks stepping forward
     * from today.
     */
    private boolean canNext = false;
    SwipeMenuRecyclerView bpRecyclerView;
    /**
     * Rows handed to the adapter, in the order the service returns them. Each updateDate clears
     * and refills it; on an empty day it stays empty and setList is not called.
     */
    private List<DevBloodBean> devBpBeanList = new ArrayList<>();
    private BpItmeAdapter bpItmeAdapter = null;
    private BpServiceImpl bpService = BpServiceImpl.getInstance();
    MyCalendarView mCalendarView;
    TextView tvDate;
    ImageView right_data_iv;
    LineChart bpLineChart;

    private View mLeftDataIv;
    private View mRightDataIv;
    private View mShowDateTimeTv;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_bp;
    }


    @Override
    protected void init() {
        initViewIds();
        tb_title.setTitle(R.string.home_tab_blood, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : com.brirolor.skin.R.color.color_bg_home_data_top_dark);
        view.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_home_data_top_dark));
        bpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bpItmeAdapter = new BpItmeAdapter(this);
        bpRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        bpRecyclerView.setSwipeMenuItemClickListener(listener);
        bpRecyclerView.setAdapter(bpItmeAdapter);
        initChart();
        // The "dayIndex" extra, defaulting to 0, offsets the first shown day from today, because
        // tvDate is set to today on the next line.
        dateIndex = getIntent().getIntExtra("dayIndex",0);
        // Today is written first so updateDate has a parsable base to shift from.
        tvDate.setText(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        updateDate();
        mCalendarView.setOnDateSelectListener(this);
    }



    /**
     * Left steps back a day, right steps forward only while canNext is true, and the date text
     * opens the calendar.
     */
    void click(View v) {
        switch (v.getId()) {
            case R.id.left_data_iv:
                // Assigning -1 rather than decrementing works because updateDate shifts from the
                // date already shown, so each press moves exactly one day.
                dateIndex = -1;
                updateDate();
                break;
            case R.id.right_data_iv:
                if (canNext) {
                    dateIndex = 1;
                    updateDate();
                }
                break;
            case R.id.show_date_time_tv:
                mCalendarView.showView();
                break;
        }
    }


    /**
     * Every row gets one right-side delete item, 70dp wide and as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            {
                SwipeMenuItem deleteItem = new SwipeMenuItem(HistoryOfBpActivity.this)
                        .setBackgroundColor(Color.parseColor("#FF555B"))
                        .setText(com.ys.module.R.string.text_delete)
                        .setTextColor(Color.parseColor("#FFFFFF"))
                        .setWidth(QMUIDisplayHelper.dp2px(HistoryOfBpActivity.this, 70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };

    private SwipeMenuItemClickListener listener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The same adapter position is used to look up the record id and to remove from
            // devBpBeanList, so both lists must stay in the same order.
            int position = menuBridge.getAdapterPosition();
            sureDelete(position);
            // The swipe menu closes at once, before the dialog is answered.
            bpRecyclerView.smoothCloseMenu();
        }
    };



    private void initChart() {
        bpLineChart.setNoDataText(getString(R.string.no_bp_data));
        bpLineChart.setNoDataTextColor(Color.BLACK);
        bpLineChart.getDescription().setEnabled(false);
        bpLineChart.setTouchEnabled(false);
        Legend legend = bpLineChart.getLegend();
        legend.setEnabled(false);
        XAxis mXAxis = bpLineChart.getXAxis();
        mXAxis.setTextSize(10f);
        mXAxis.mAxisMinimum = 0f;
        mXAxis.setLabelCount(5, true);
        mXAxis.setTextColor(Color.BLACK);
        mXAxis.setDrawGridLines(false);
        mXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X values are entry indexes, and the time label for each index is stored as the Entry
        // data of the first data set.
        mXAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value < 0) {
                    return "";
                }
                // Only whole x values inside the entry count get a label. With 3 entries and 5
                // forced labels, x runs 0 to 2 with ticks at 0, 0.5, 1, 1.5 and 2, so only 0, 1
                // and 2 show times.
                if ((value % 1 == 0) && (value < ((LineDataSet) bpLineChart.getLineData().getDataSets().get(0)).getEntryCount())) {
                    return (String) (bpLineChart.getLineData().getDataSets().get(0)).getEntryForIndex((int) value).getData();
                } else {
                    return "";
                }
            }
        });

        YAxis yAxisRight = bpLineChart.getAxisRight();
        yAxisRight.setLabelCount(5, true);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setTextColor(Color.BLACK);
        yAxisRight.setGridColor(SkinType.SKIN_LIST_LIGHT == SkinManager.getInstance().getCurSkinType() ? Color.BLACK : ContextCompat.getColor(this, com.ys.module.R.color.gray));
        yAxisRight.setDrawAxisLine(false);
        YAxis yAxisLeft = bpLineChart.getAxisLeft();
        // Only the right axis draws value labels.
        yAxisLeft.setEnabled(false);

    }

    private void updateDate() {
        Date date = null;
        long time = 0;
        try {
            // If parsing throws, time stays 0 and today becomes the base date instead.
            date = DateUtils.YYYY_MM_DD_SHOW.parse(tvDate.getText().toString());
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date theDayAfterDate;
        if (time != 0) {
            // With dateIndex -1 the result is the day before the shown date; with 0 it is the
            // shown date unchanged.
            theDayAfterDate = DateUtils.getTheDayAfterDate(new Date(time), dateIndex);
        } else {
            theDayAfterDate = DateUtils.getTheDayAfterDate(new Date(), dateIndex);

        }
        String dateStr = DateUtils.YYYY_MM_DD_SHOW.format(theDayAfterDate);
        tvDate.setText(dateStr);
        // The check compares formatted strings, so the forward arrow is blocked only on exactly
        // today.
        canNext = !dateStr.equals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        devBpBeanList.clear();
        // The query key uses the YYYY_MM_DD_DATA pattern, not the display pattern. The list view
        // keeps the returned order, while the chart uses a reversed copy.
        List<DevBloodBean> bpListByDesc = bpService.listBpListByDesc(DateUtils.YYYY_MM_DD_DATA.format(theDayAfterDate));
        List<DevBloodBean> sortList = new ArrayList<>(bpListByDesc);
        Collections.reverse(sortList);
        if (bpListByDesc.size() < 1) {
            bpRecyclerView.setVisibility(View.GONE);
            bpLineChart.clear();
        } else {
            ArrayList<Entry> yValues = new ArrayList<>();
            ArrayList<Entry> yValues1 = new ArrayList<>();
            for (int i = 0; i < sortList.size(); i++) {
                // Expects the hour and minute, separated by a colon, at characters 11 to 15 of the
                // record's date-time string; a shorter string throws.
                String timeStr = sortList.get(i).getDateTimeStr().substring(11, 16);
                String[] split = timeStr.split(":");

                // Systolic point at x = i, carrying its axis label. In 24-hour mode the label is
                // the raw "HH:mm". Otherwise show12Time receives the hour, the minute and a flag
                // of 1 when the hour is 12 or more, so "14:05" passes 14, 5 and 1.
                yValues.add(new Entry(i, sortList.get(i).getBpH(), !BleDataUtils.isHour24 ? DateShowUtils.show12Time(this,
                        Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[0]) >= 12 ? 1 : 0) : timeStr));
                // Diastolic points share the same x positions but carry no label data, which is
                // why the formatter reads only data set 0.
                yValues1.add(new Entry(i, sortList.get(i).getBpL()));
            }

            // An empty label is enough because the legend is disabled.
            LineDataSet mLineDataSet = new LineDataSet(yValues, "");

            mLineDataSet.setDrawCircles(true);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setLineWidth(2);
            mLineDataSet.setDrawFilled(false);
            mLineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineDataSet.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.shape_history_line_fill));
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setCircleColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_bp_history_chart));
            mLineDataSet.setColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_bp_history_chart));

            LineDataSet mLineDataSet1 = new LineDataSet(yValues1, "");
            mLineDataSet1.setDrawCircles(true);
            mLineDataSet1.setDrawCircleHole(true);
            mLineDataSet1.setLineWidth(2);
            mLineDataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            mLineDataSet1.setCircleColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_bp_history_chart));
            mLineDataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet1.setColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_bp_history_chart));

            LineData mLineData = new LineData(mLineDataSet, mLineDataSet1);

            // Point values are hidden, so the chart shows only lines and circles.
            mLineData.setDrawValues(false);
            bpLineChart.setData(mLineData);
            //执行动画
            bpLineChart.animateX(500);
            bpRecyclerView.setVisibility(View.VISIBLE);
            // The list rows use the unreversed order from the service, the reverse of the chart's
            // left-to-right order.
            devBpBeanList.addAll(bpListByDesc);
            bpItmeAdapter.setList(devBpBeanList);
        }

    }

    /**
     * Asks for confirmation. Cancel only dismisses. Confirm deletes the stored record by its data
     * id, drops the row locally and reloads the day.
     */
    private void sureDelete(int position) {
        new QMUIDialog.MessageDialogBuilder(this).setMessage(getString(R.string.sure_delete_this_data)).addAction(getString(R.string.text_cancel), new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).addAction(0, getString(R.string.text_confirm), QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The id comes from the adapter's list at the swiped position, not from
                        // devBpBeanList.
                        bpService.delete(bpItmeAdapter.getList().get(position).getDataId());
                        devBpBeanList.remove(position);
                        bpItmeAdapter.notifyDataSetChanged();
                        // reload the currently shown day
                        dateIndex = 0;
                        updateDate();
                    }
                })
                .create(R.style.HistoryDialogStyle).show();
    }


    @Override
    public void onDateSelect(String date) {
        // The calendar's string goes straight into tvDate, so it must parse with YYYY_MM_DD_SHOW,
        // or updateDate falls back to today.
        tvDate.setText(date);
        dateIndex = 0;
        updateDate();
    }

    /**
     * right_data_iv and mRightDataIv look up the same view, as do tvDate and mShowDateTimeTv.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        tvDate = findViewById(R.id.show_date_time_tv);
        bpRecyclerView = findViewById(R.id.bp_history_recyclerView);
        mCalendarView = findViewById(R.id.bp_calendar_view);
        right_data_iv = findViewById(R.id.right_data_iv);
        bpLineChart = findViewById(R.id.history_bp_line_chart);
        mLeftDataIv = findViewById(R.id.left_data_iv);
        mRightDataIv = findViewById(R.id.right_data_iv);
        mShowDateTimeTv = findViewById(R.id.show_date_time_tv);
        // All three listeners route to click, which dispatches on the view id.
        mLeftDataIv.setOnClickListener(view -> click(view));
        mRightDataIv.setOnClickListener(view -> click(view));
        mShowDateTimeTv.setOnClickListener(view -> click(view));
    }



    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme follows the current skin type, matching the light or dark colors init applies
        // to the title bar and background.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }


}

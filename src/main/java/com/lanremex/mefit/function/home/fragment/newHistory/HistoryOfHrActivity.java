/*
 * Shows one day of heart-rate history: the day's max, average and min, a line chart of each
 * reading, and a swipe-to-delete list of the same readings. The displayed date lives as text in
 * tvDate, and updateDate moves it by dateIndex days, then reloads the stats, chart and list from
 * HrServiceImpl for the resulting day. The arrow buttons, the calendar picker and a confirmed
 * delete each set dateIndex first and then call updateDate. A deleted row is removed from storage
 * and the same day is reloaded.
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
import com.github.mikephil.charting.components.Description;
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
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.databaseMoudle.hr.MaxAvgMinBean;
import com.lanremex.mefit.function.home.fragment.newHistory.adapter.HrItmeAdapter;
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

/**
 * 心率历史
 */
public class HistoryOfHrActivity extends BaseActivity implements MyCalendarView.OnDateSelectListener {

    TitleBar tb_title;
    private View mLeftDataIv, mShowDateTimeTv, mRightDataIv;
    TextView tvDate, tvMaxHr, tvAvgHr, tvMinHr;
    MyCalendarView mCalendarView;
    private HrServiceImpl hrService = HrServiceImpl.getInstance();
    SwipeMenuRecyclerView hrRecyclerView;
    private HrItmeAdapter hrItmeAdapter = null;
    LineChart hrLineChart;
    /**
     * Day offset that the next updateDate applies to the date in tvDate: -1 goes back a day, 1
     * goes forward, 0 reloads the same day. Every caller sets it just before calling updateDate.
     */
    private int dateIndex = 0;
    /**
     * False while the shown day equals today, so the right arrow cannot move past today.
     */
    private boolean canNext = false;
    ImageView right_data_iv;
    /**
     * List handed to the adapter. updateDate and the delete handler both change it in place.
     */
    private List<DayHrEntity> devHrBeanList = new ArrayList<>();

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
    protected void init() {
        // Views must be looked up first, since every later step uses these fields.
        initViewIds();
        tb_title.setTitle(R.string.home_tab_hr, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        tb_title.setTitleBg(R.color.trans);
        view.setBackgroundColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : com.brirolor.skin.R.color.color_bg_home_data_top_dark));
        hrRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hrRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        hrRecyclerView.setSwipeMenuItemClickListener(listener);
        // The adapter must exist before updateDate, which fills it through setList.
        hrItmeAdapter = new HrItmeAdapter(this);
        hrRecyclerView.setAdapter(hrItmeAdapter);
        initChart();
        // The extra is applied as an offset from today, because tvDate is set to today just below
        // and updateDate shifts that text. For example, a value of -2 shows the day two days
        // before today.
        dateIndex = getIntent().getIntExtra("dayIndex", 0);
        tvDate.setText(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        updateDate();
        mCalendarView.setOnDateSelectListener(this);

    }

    /**
     * The chart is not touchable and draws only bottom x labels and right-axis labels. The left
     * axis is disabled below.
     */
    private void initChart() {
        hrLineChart.setNoDataText(getString(R.string.no_hr_data));
        hrLineChart.setNoDataTextColor(Color.BLACK);
        Description description = hrLineChart.getDescription();
        description.setEnabled(false);
        hrLineChart.setTouchEnabled(false);
        Legend legend = hrLineChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = hrLineChart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.mAxisMinimum = 0.0f;
        // Forces exactly 5 evenly spaced labels. With the formatter below, only positions that
        // land on whole entry indexes get a time label.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(ContextCompat.getColor(this, com.ys.module.R.color.gray));
        //取消x轴上的表格线
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                // Maps an x position back to the time label stored in the entry's data. With 5
                // entries, 2.0 returns entry 2's label, while 2.5, -1 or 5.0 return an empty
                // string.
                if (value < 0) {
                    return "";
                }
                float number = value % 1;
                if (number == 0 && value < hrLineChart.getLineData().getDataSets().get(0).getEntryCount()) {
                    return (String) hrLineChart.getLineData().getDataSets().get(0).getEntryForIndex((int) value).getData();
                }
                return "";
            }
        });

        YAxis yAxis_right = hrLineChart.getAxisRight();
        yAxis_right.setLabelCount(5, true);


        yAxis_right.setDrawGridLines(false);
        yAxis_right.setTextColor(Color.BLACK);
        yAxis_right.setGridColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : ContextCompat.getColor(this, com.ys.module.R.color.gray));



        yAxis_right.setDrawAxisLine(false);
        //左侧Y轴不显示
        YAxis yAxis = hrLineChart.getAxisLeft();
        yAxis.setEnabled(false);

    }

    /**
     * The left arrow always steps back a day. The right arrow steps forward only when canNext is
     * true. Tapping the date text opens the calendar.
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.left_data_iv:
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

    /***
     * 更新日历页面和数据
     */
    private void updateDate() {
        // If the text cannot be parsed, time stays 0 and the offset is applied to the current date
        // instead.
        long time = 0;
        try {
            time = DateUtils.YYYY_MM_DD_SHOW.parse(tvDate.getText().toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date mDate;
        if (time != 0) {
            mDate = DateUtils.getTheDayAfterDate(new Date(time), dateIndex);
        } else {
            mDate = DateUtils.getTheDayAfterDate(new Date(), dateIndex);
        }
        String showTime = DateUtils.YYYY_MM_DD_SHOW.format(mDate);
        tvDate.setText(showTime);
        // Compares the formatted strings, so only the calendar day matters, not the time of day.
        canNext = !showTime.equals(DateUtils.YYYY_MM_DD_SHOW.format(new Date()));
        MaxAvgMinBean maxAvgMinBean = hrService.getMaxAvgMin(DateUtils.YYYY_MM_DD_DATA.format(mDate));
        // A max of 0 is treated the same as no stats, and all three fields show dashes.
        if (maxAvgMinBean == null || maxAvgMinBean.getMax() == 0) {
            tvMaxHr.setText("--");
            tvAvgHr.setText("--");
            tvMinHr.setText("--");
        } else {
            tvMaxHr.setText("" + maxAvgMinBean.getMax());
            tvAvgHr.setText("" + maxAvgMinBean.getAvg());
            tvMinHr.setText("" + maxAvgMinBean.getMin());
        }
        devHrBeanList.clear();
        // Both lists are keyed by the data-format date string. The chart uses a reversed copy,
        // while the adapter gets the list in the order the service returned it.
        List<DayHrEntity> hrEntities = hrService.listHrListByDesc(DateUtils.YYYY_MM_DD_DATA.format(mDate));
        List<DayHrEntity> hrList = new ArrayList<>(hrEntities);
        Collections.reverse(hrList);
        // With no readings, the list is hidden and the chart is cleared, so it shows its no-data
        // text.
        if (hrEntities.size() < 1) {
            hrRecyclerView.setVisibility(View.GONE);
            hrLineChart.clear();
        } else {
            List<Entry> values1 = new ArrayList<>();
            for (int i = 0; i < hrList.size(); i++) {
                // Takes characters 11 to 15 of the stored time, which are expected to be "HH:mm".
                // For "14:05", the 12-hour path passes hour 14, minute 5 and flag 1, because 14 is
                // 12 or more.
                String time1 = hrList.get(i).getTime().substring(11, 16);
                String[] time2 = time1.split(":");
                // x is the reading's index, not its clock time. That is why the axis formatter
                // looks labels up by index.
                values1.add(new Entry(i, hrList.get(i).getCount(), BleDataUtils.isHour24 ? time1 : DateShowUtils.show12Time(this, Integer.parseInt(time2[0]), Integer.parseInt(time2[1]), Integer.parseInt(time2[0]) >= 12 ? 1 : 0)));
            }

            LineDataSet set1;
            set1 = new LineDataSet(values1, "");
            set1.setDrawCircles(true);
            set1.setDrawCircleHole(true);
            // Filling is off, so the fill drawable set next is not drawn.
            set1.setDrawFilled(false);
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.shape_history_line_fill));
            set1.setLineWidth(2f);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setCircleColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_hr_history_chart));
            set1.setColor(ContextCompat.getColor(this, com.brirolor.skin.R.color.color_bg_hr_history_chart));

            // create a data object with the datasets
            LineData data = new LineData(set1);

            // Hides the value numbers on each point. The right axis carries the scale instead.
            data.setDrawValues(false);
            // set data
            hrLineChart.setData(data);
            // Animates the line drawing left to right over 500 ms each time a day is loaded.
            hrLineChart.animateX(500);
            hrRecyclerView.setVisibility(View.VISIBLE);
            devHrBeanList.addAll(hrEntities);
            hrItmeAdapter.setList(devHrBeanList);
        }
    }

    /**
     * position is the adapter position from the swipe menu. It indexes both the adapter's list and
     * devHrBeanList, so both lists are assumed to hold the same rows in the same order.
     */
    private void sureDelete(final int position) {
        //弹窗确认
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(HistoryOfHrActivity.this)
                .setMessage(getString(R.string.sure_delete_this_data));
        builder.addAction(getString(R.string.text_cancel), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // The confirm action is added with no icon and with property value 2, which gives it a
        // different style from the cancel button.
        builder.addAction(0, getString(R.string.text_confirm), 2,
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Deletes by the stored dataId of the tapped row, then drops the row
                        // locally so the list updates right away.
                        hrService.delete(hrItmeAdapter.getList().get(position).getDataId());
                        devHrBeanList.remove(position);
                        hrItmeAdapter.notifyDataSetChanged();
                        // reload the day currently shown
                        dateIndex = 0;
                        updateDate();

                    }
                });
        QMUIDialog qmuiDialog = builder.create(R.style.HistoryDialogStyle);
        qmuiDialog.show();
    }

    private SwipeMenuItemClickListener listener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            int position = swipeMenuBridge.getAdapterPosition();
            int menuPosition = swipeMenuBridge.getPosition();
            // The confirm dialog is shown and the swiped row is closed at the same time. Deletion
            // waits for the dialog's confirm action.
            sureDelete(position);
            hrRecyclerView.smoothCloseMenu();
        }
    };
    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            // 添加右侧的，如果不添加，则右侧不会出现菜单。
            {
                SwipeMenuItem addItem = new SwipeMenuItem(HistoryOfHrActivity.this)
                        .setBackgroundColor(Color.parseColor("#FF555B"))
                        .setText(com.ys.module.R.string.text_delete) // 文字。
                        .setTextColor(Color.parseColor("#FFFFFF")) // 文字颜色。
                        .setWidth(QMUIDisplayHelper.dp2px(HistoryOfHrActivity.this, 70))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(addItem); // 把改菜单添加到右侧。

            }
        }
    };

    @Override
    public void onDateSelect(String date) {
        tvDate.setText(date);
        dateIndex = 0;
        updateDate();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_history_of_hr;
    }

    private void initViewIds() {
        // right_data_iv and mRightDataIv both point to the same view.
        right_data_iv = findViewById(R.id.right_data_iv);
        tb_title = findViewById(R.id.tb_title);
        tvDate = findViewById(R.id.show_date_time_tv);
        hrRecyclerView = findViewById(R.id.hr_history_ecyclerView);
        tvMaxHr = findViewById(R.id.max_hr_tv);
        tvAvgHr = findViewById(R.id.avg_hr_tv);
        tvMinHr = findViewById(R.id.min_hr_tv);
        mCalendarView = findViewById(R.id.hr_calendar_view);
        hrLineChart = findViewById(R.id.history_hr_line_chart);
        mLeftDataIv = findViewById(R.id.left_data_iv);
        mRightDataIv = findViewById(R.id.right_data_iv);
        mShowDateTimeTv = findViewById(R.id.show_date_time_tv);


        // All three clickable views share the click dispatcher, which branches on the view id.
        mLeftDataIv.setOnClickListener(view -> click(view));
        mRightDataIv.setOnClickListener(view -> click(view));
        mShowDateTimeTv.setOnClickListener(view -> click(view));
    }
}

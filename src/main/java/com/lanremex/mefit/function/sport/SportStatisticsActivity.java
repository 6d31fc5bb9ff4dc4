/*
 * Shows a running-statistics screen: a week/month/year pager of distance bar charts, one summary
 * panel for the selected period, and a block of all-time best records. initVp builds three chart
 * pages from one layout and keeps per-period offsets and arrow-enable flags, and each arrow press
 * re-runs getWeek, getMonth or getYear. Those methods query the sport data manager by date key,
 * sum runs, distance, pace, duration and calories, and pass the totals to setStatistics, which
 * writes the one summary panel that all three pages share. Because that panel is shared, switching
 * tabs or pages re-queries the shown period. Distances are scaled by 1000 and multiplied by 0.621
 * when the stored unit preference is not metric.
 */
package com.lanremex.mefit.function.sport;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.database.bean.SportStatisticsBean;
import com.brirolor.sportmodule.database.manager.SportDataManagerFactory;
import com.brirolor.sportmodule.utils.SportUtils;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.TypefaceUtils;
import com.lanremex.mefit.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SportStatisticsActivity extends BaseActivity {

    private TitleBar tbTitle;
    private TextView dateTitleTv;
    private TextView totalRunTv;
    private TextView averPaceTv;
    private TextView totalDurationTv;
    private TextView totalBurnedTv;
    private TextView farthestDateTv;
    private TextView farthestDistanceTv;
    private TextView longestDateTv;
    private TextView longestTv;
    private TextView fastestDateTv;
    private TextView fastestTv;
    private TextView fastestPaceDateTv;
    private TextView fastestPaceTv;
    private TextView fiveKmDateTv;
    private TextView fiveKmFastestTv;
    private TextView tenKmDateTv;
    private TextView tenKmFastestTv;
    private TextView halfKmDateTv;
    private TextView halfKmFastestTv;
    private TextView fullKmDateTv;
    private TextView fullKmFastestTv;
    private TextView totalRunTimesTv;
    private TextView totalRunUnitTv;
    private TextView farthestUnitTv;
    private TextView fastestUnitTv;
    private TextView km5_fastest_tv;
    private TextView km10_fastest_tv;
    private RadioGroup indicatorRg;
    private ViewPager viewPager;
    private LinearLayout bestLl;
    private ScrollView scrollView;

    /**
     * Pager pages in fixed order week, month, year, so a list index equals both the ViewPager
     * position and the radio-button position used in the listeners.
     */
    private List<View> mPagers = new ArrayList<>();

    //周
    private int weekIndex = 0;
    /**
     * Recomputed by getWeek: false at offset 0, so the right arrow cannot move past the default
     * week.
     */
    private boolean canWeekNext = false;
    /**
     * Recomputed by getWeek: false once the first date of the week equals the hard-coded floor
     * string, which stops the left arrow there.
     */
    private boolean canWeekLast = true;
    private TextView weekDateTv;
    private ImageView weekLeftImg;
    private ImageView weekRightImg;
    private BarChart weekBarChart;

    //月
    private int monthIndex = 0;
    private boolean canMonthNext = false;
    private boolean canMonthLast = true;
    private TextView monthDateTv;
    private ImageView monthLeftImg;
    private ImageView monthRightImg;
    private BarChart monthBarChart;

    //年
    private int yearIndex = 0;
    private boolean canYearNext = false;
    private boolean canYearLast = true;
    private TextView yearDateTv;
    private ImageView yearLeftImg;
    private ImageView yearRightImg;
    private BarChart yearBarChart;

    /**
     * Set the first time onResume auto-scrolls, so returning to this screen later does not jump
     * the scroll position again.
     */
    private boolean isScrolled = false;

    /**
     * True when the stored "key_device_unit" preference is 1 (also the default); false switches
     * every distance and speed to the 0.621 mile factor.
     */
    private boolean isMetric;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.SportTheme);
        } else {
            setTheme(R.style.SportDarkTheme);
        }
    }

    @Override
    protected void init() {
        // Light skin asks for dark status-bar icons, a flag that exists only from API 23 (M);
        // older devices and the dark skin keep the default.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decor = this.getWindow().getDecorView();
            //设置状态栏字体
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Every later line uses the view fields, so they must be looked up first.
        initViewIds();
        tbTitle.setTitle(R.string.sport_statistics_title, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_text_header_dark : R.color.color_text_header_grey));
        tbTitle.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tbTitle.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_bg_transparent : com.brirolor.skin.R.color.color_bg_page_dark);
        TypefaceUtils.setNumTypeface(totalRunTv, averPaceTv, totalDurationTv, totalBurnedTv, farthestDistanceTv,
                longestTv, fastestTv, fastestPaceTv, fiveKmFastestTv, tenKmFastestTv, halfKmFastestTv, fullKmFastestTv);

        // SpUtils.getData returns an Object here, hence the cast; a missing value falls back to 1,
        // meaning metric.
        isMetric = (int) SpUtils.getData("key_device_unit", 1) == 1;

        totalRunUnitTv.setText(getString(isMetric ? R.string.sport_statistics_total_run_distance : R.string.sport_statistics_total_run_distance_mile));
        farthestUnitTv.setText(getString(isMetric ? R.string.sport_statistics_farthest : R.string.sport_statistics_farthest_mile));
        fastestUnitTv.setText(getString(isMetric ? R.string.sport_statistics_fastest_speed : R.string.sport_statistics_fastest_speed_mile));
        km5_fastest_tv.setText(getString(R.string.sport_statistics_5km_fastest));
        km10_fastest_tv.setText(getString(R.string.sport_statistics_10km_fastest));
        //默认显示周
        initVp();
        // The summary views are shared by all three pages, so each branch both switches the page
        // and re-runs the query for that page's current offset; without the re-query the panel
        // would keep the previous period's numbers.
        indicatorRg.setOnCheckedChangeListener((group, checkedId) -> {
            //点击周,切换到周数据页面
            if (checkedId == R.id.sport_statistics_indicator_week_rb) {
                viewPager.setCurrentItem(0);
                dateTitleTv.setText(getString(R.string.text_week_statistics));
                getWeek(weekIndex);
            }
            //点击月,切换到月数据页面
            else if (checkedId == R.id.sport_statistics_indicator_month_rb) {
                viewPager.setCurrentItem(1);
                dateTitleTv.setText(getString(R.string.text_month_statistics));
                getMonth(monthIndex);
            }
            //点击年,切换到年数据页面
            else if (checkedId == R.id.sport_statistics_indicator_year_rb) {
                viewPager.setCurrentItem(2);
                dateTitleTv.setText(getString(R.string.text_year_statistics));
                getYear(yearIndex);
            }
        });

        //最好成绩
        List<SportStatisticsBean> sportStatisticsBeanList = SportDataManagerFactory.getInstance().getSportStatisticsManager().queryAll();
        if (sportStatisticsBeanList != null && sportStatisticsBeanList.size() > 0) {
            SportStatisticsBean bean = sportStatisticsBeanList.get(0);

            // Each record is filled only when its date string is non-empty, so a record never set
            // keeps its placeholder text instead of a zero value.
            if (!TextUtils.isEmpty(bean.getFarthestDistanceDate())) {
                // Distance is scaled by 1000 into kilometers; with isMetric false it is multiplied
                // by 0.621, e.g. 8000 gives 8.0 km and 4.968, shown as "4.97" with the "0.00"
                // pattern.
                double farthest = bean.getFarthestDistance() / 1000.0;
                farthestDistanceTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(farthest) : Utils.getDecimalFormat("0.00").format(farthest * 0.621));
                farthestDateTv.setText(bean.getFarthestDistanceDate());
            }

            if (!TextUtils.isEmpty(bean.getLongestDurationDate())) {
                longestTv.setText(SportUtils.formatDuration(bean.getLongestDuration()));
                longestDateTv.setText(bean.getLongestDurationDate());
            }

            if (!TextUtils.isEmpty(bean.getFastestSpeedDate())) {
                // Speed is shown without the 1000 scaling used for distance; only the 0.621 mile
                // factor is applied when not metric.
                double fastest = bean.getFastestSpeed();
                fastestTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(fastest) : Utils.getDecimalFormat("0.00").format(fastest * 0.621));
                fastestDateTv.setText(bean.getFastestSpeedDate());
            }
            if (!TextUtils.isEmpty(bean.getFastestPaceDate())) {
                // Pace is narrowed to float because formatMinuteSecond takes a float, the same
                // call setStatistics uses for average pace.
                fastestPaceTv.setText(SportUtils.formatMinuteSecond((float) bean.getFastestPace()));
                fastestPaceDateTv.setText(bean.getFastestPaceDate());
            }
            if (!TextUtils.isEmpty(bean.getFastest5KmDate())) {
                fiveKmFastestTv.setText(SportUtils.formatDuration(bean.getFastest5Km()));
                fiveKmDateTv.setText(bean.getFastest5KmDate());
            }
            if (!TextUtils.isEmpty(bean.getFastest10KmDate())) {
                tenKmFastestTv.setText(SportUtils.formatDuration(bean.getFastest10Km()));
                tenKmDateTv.setText(bean.getFastest10KmDate());
            }
            if (!TextUtils.isEmpty(bean.getFastest21KmDate())) {
                halfKmFastestTv.setText(SportUtils.formatDuration(bean.getFastest21Km()));
                halfKmDateTv.setText(bean.getFastest21KmDate());
            }
            if (!TextUtils.isEmpty(bean.getFastest42KmDate())) {
                fullKmFastestTv.setText(SportUtils.formatDuration(bean.getFastest42Km()));
                fullKmDateTv.setText(bean.getFastest42KmDate());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //isScroll 为 true 时滚动到最好成绩界面
        if (getIntent().getBooleanExtra("isScroll", false) && !isScrolled) {
            isScrolled = true;
            // Posted so it runs after layout; before that bestLl.getTop() would still be 0 and the
            // scroll would stay at the top.
            scrollView.post(() -> scrollView.scrollTo(0, bestLl.getTop()));
        }
    }

    /**
     * 获取周数据,查询数据库
     */
    private void getWeek(int week) {
        // Offset 0 is the default week, so only other offsets enable the right arrow.
        canWeekNext = week != 0;
        List<String> weekDates = Utils.getWeekDate(week);
        // The left arrow is disabled once the week's first date equals the hard-coded floor
        // string.
        canWeekLast = !"2010-01-04".equals(weekDates.get(0));
        // Builds the range label from the first and last dates; substring(5) drops the "yyyy/"
        // prefix from the end date, so a "yyyy-MM-dd" range prints as "yyyy/MM/dd-MM/dd".
        weekDateTv.setText(weekDates.get(0).replace("-", "/") + "-" + weekDates.get(weekDates.size() - 1).replace("-", "/").substring(5, weekDates.get(weekDates.size() - 1).length()));

        //运动次数
        int runTimes = 0;
        //总距离
        double totalDistance = 0;
        //总平均配速
        double totalAverPeca = 0;
        //总时长
        long totalDuration = 0;
        //总共消耗
        int totalBurned = 0;

        // One bar per date in the week, with x equal to the date's index, which the week axis
        // formatter maps 0..6 to Monday..Sunday labels.
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < weekDates.size(); i++) {
            double dayDistance = 0;
            // Each date is queried separately; a date with several records adds all of them both
            // to the period totals and to that day's bar.
            List<SportDataBean> sportDataBeanList = SportDataManagerFactory.getInstance().getSportDataManager().queryByDate(weekDates.get(i));
            if (sportDataBeanList != null && sportDataBeanList.size() > 0) {
                for (SportDataBean bean : sportDataBeanList) {
                    runTimes++;
                    totalDistance += bean.getDistance();
                    // Paces are summed here and divided by the run count in setStatistics, giving
                    // a plain mean per run rather than a distance-weighted one.
                    totalAverPeca += bean.getPace();
                    totalDuration += bean.getDuration();
                    totalBurned += bean.getCalorie();
                    dayDistance += bean.getDistance();
                }
                // Day total scaled by 1000, times 0.621 for miles; e.g. 3000 and 2000 on one day
                // make a 5.0 bar, or 3.105 when not metric.
                float distance = isMetric ? (float) (dayDistance / 1000f) : (float) (dayDistance / 1000f * 0.621);
                entries.add(new BarEntry(i, distance));
            } else {
                // Empty days still get a zero bar so every x index from 0 to the last date is
                // present and the labels line up.
                entries.add(new BarEntry(i, (float) 0));
            }
        }
        // Totals are written before the chart is rebuilt; whichever period was queried last owns
        // the shared summary panel.
        setStatistics(runTimes, totalDistance, totalAverPeca, totalDuration, totalBurned);
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#CEAD87"));
        BarData data = new BarData(set1);
        data.setDrawValues(false);
        // Bar widths differ per page (0.3 week, 0.2 month, 0.5 year) to suit 7, about 30 and 12
        // bars.
        data.setBarWidth(0.3f);
        weekBarChart.setData(data);
        // invalidate redraws the chart with the new data set.
        weekBarChart.invalidate();
    }

    /**
     * 获取月数据,查询数据库
     */
    private void getMonth(int month) {
        // Same enabling rule as the week page: the default month (offset 0) cannot step forward.
        canMonthNext = month != 0;
        List<String> monthDates = Utils.getMonthDate(month);
        // Drops the last three characters ("-dd") of the first date to get the "yyyy-MM" label,
        // which is also compared with the floor month to disable the left arrow.
        String monthString = monthDates.get(0).substring(0, monthDates.get(0).length() - 3);
        canMonthLast = !"2010-01".equals(monthString);
        monthDateTv.setText(monthString);

        //运动次数
        int runTimes = 0;
        //总距离
        double totalDistance = 0;
        //总平均配速
        double totalAverPeca = 0;
        //总时长
        long totalDuration = 0;
        //总共消耗
        int totalBurned = 0;

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < monthDates.size(); i++) {
            double dayDistance = 0;
            List<SportDataBean> sportDataBeanList = SportDataManagerFactory.getInstance().getSportDataManager().queryByDate(monthDates.get(i));
            // Each entry carries a "MM/dd" label in its data field; the month axis formatter reads
            // it back, since a bar's x index alone does not give the day.
            String date = monthDates.get(i).replace("-", "/").substring(5, monthDates.get(i).length());
            if (sportDataBeanList != null && sportDataBeanList.size() > 0) {
                for (SportDataBean bean : sportDataBeanList) {
                    runTimes++;
                    totalDistance += bean.getDistance();
                    totalAverPeca += bean.getPace();
                    totalDuration += bean.getDuration();
                    totalBurned += bean.getCalorie();
                    dayDistance += bean.getDistance();
                }
                // Kept as double and converted to miles only when the entry is built; the result
                // matches the week and year conversions.
                double distance = dayDistance / 1000f;
                entries.add(new BarEntry(i, isMetric ? (float) distance : (float) (distance * 0.621), date));
            } else {
                entries.add(new BarEntry(i, (float) 0, date));
            }
        }
        // Runs, distance, pace, duration and calories are summed over every record in the month,
        // as in getWeek.
        setStatistics(runTimes, totalDistance, totalAverPeca, totalDuration, totalBurned);
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#CEAD87"));
        IBarDataSet iBarDataSet1 = set1;
        List<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(iBarDataSet1);

        // Same single data set as the other pages, passed through an IBarDataSet array, which the
        // BarData constructor also accepts.
        BarData data = new BarData(iBarDataSets.toArray(new IBarDataSet[iBarDataSets.size()]));
        data.setDrawValues(false);
        data.setBarWidth(0.2f);
        monthBarChart.setData(data);
        monthBarChart.invalidate();
    }

    /**
     * 获取年数据,查询数据库
     */
    private void getYear(int year) {
        // Same rule as week and month: the default year (offset 0) cannot step forward.
        canYearNext = year != 0;
        String yearString = Utils.getYear(year);
        canYearLast = !"2010".equals(yearString);
        yearDateTv.setText(yearString);

        //运动次数
        int runTimes = 0;
        //总距离
        double totalDistance = 0;
        //总平均配速
        double totalAverPeca = 0;
        //总时长
        long totalDuration = 0;
        //总共消耗
        int totalBurned = 0;

        List<BarEntry> entries = new ArrayList<>();
        // Twelve fixed buckets, one per month, rather than one per day.
        for (int i = 0; i < 12; i++) {
            double monthDistance = 0;
            // Builds a "yyyy-MM" key with the month zero-padded: i = 0 gives "-01" and i = 9 gives
            // "-10"; this key is passed straight to queryByDate.
            String month = yearString + "-" + ((i + 1) > 9 ? (i + 1) : ("0" + (i + 1)));
            List<SportDataBean> sportDataBeanList = SportDataManagerFactory.getInstance().getSportDataManager().queryByDate(month);
            if (sportDataBeanList != null && sportDataBeanList.size() > 0) {
                for (SportDataBean bean : sportDataBeanList) {
                    runTimes++;
                    totalDistance += bean.getDistance();
                    totalAverPeca += bean.getPace();
                    totalDuration += bean.getDuration();
                    totalBurned += bean.getCalorie();
                    monthDistance += bean.getDistance();
                }
                float distance = isMetric ? (float) (monthDistance / 1000f) : (float) (monthDistance / 1000f * 0.621);
                // The "yyyy/MM" label is stored on the entry and returned by the year axis
                // formatter for that bar.
                entries.add(new BarEntry(i, distance, month.replace("-", "/")));
            } else {
                entries.add(new BarEntry(i, (float) 0, month.replace("-", "/")));
            }
        }
        // A year's run count and totals are the sum over all twelve monthly queries.
        setStatistics(runTimes, totalDistance, totalAverPeca, totalDuration, totalBurned);
        BarDataSet set1 = new BarDataSet(entries, "");
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(Color.parseColor("#CEAD87"));
        BarData data = new BarData(set1);
        data.setDrawValues(false);
        data.setBarWidth(0.5f);
        yearBarChart.setData(data);
        yearBarChart.invalidate();

    }


    /**
     * 设置统计数据
     */
    @SuppressLint("SetTextI18n")
    private void setStatistics(int runTimes, double totalDistance, double totalAverPeca, long totalDuration, int totalBurned) {
        // The run count is always shown, even when it is zero.
        totalRunTimesTv.setText(String.format(getString(R.string.sport_statistics_total_run), runTimes));
        // Zero runs shows "--" in every other field, which also avoids dividing by zero for the
        // average pace below.
        if (runTimes == 0) {
            totalRunTv.setText("--");
            averPaceTv.setText("--");
            totalDurationTv.setText("--");
            totalBurnedTv.setText("--");
        } else {
            // e.g. 12000 gives 12.00 km, or 12 × 0.621 = 7.452, shown as "7.45" when not metric.
            double km = totalDistance / 1000f;
            totalRunTv.setText(isMetric ? Utils.getDecimalFormat("0.00").format(km) : Utils.getDecimalFormat("0.00").format(km * 0.621));
            // Mean pace is the summed pace divided by the run count; e.g. paces 300 and 360 over
            // two runs give 330 before formatting.
            averPaceTv.setText(SportUtils.formatMinuteSecond((float) (totalAverPeca / runTimes)));
            totalDurationTv.setText(SportUtils.formatDuration(totalDuration));
            totalBurnedTv.setText(String.valueOf(totalBurned));
        }
    }


    //初始化ViewPager
    private void initVp() {
        // The same chart layout is inflated three times, so the same view IDs exist in each page
        // and must be looked up on each page view, not on the activity.
        View pagerView1 = getLayoutInflater().inflate(R.layout.view_sport_statistics_chart, null);
        View pagerView2 = getLayoutInflater().inflate(R.layout.view_sport_statistics_chart, null);
        View pagerView3 = getLayoutInflater().inflate(R.layout.view_sport_statistics_chart, null);

        //区分开不同的控件
        weekLeftImg = pagerView1.findViewById(R.id.sport_statistics_chart_left_date_iv);
        weekRightImg = pagerView1.findViewById(R.id.sport_statistics_chart_right_date_iv);
        weekDateTv = pagerView1.findViewById(R.id.sport_statistics_chart_date_iv);
        weekBarChart = pagerView1.findViewById(R.id.sport_statistics_chart_bar_chart);

        monthLeftImg = pagerView2.findViewById(R.id.sport_statistics_chart_left_date_iv);
        monthRightImg = pagerView2.findViewById(R.id.sport_statistics_chart_right_date_iv);
        monthDateTv = pagerView2.findViewById(R.id.sport_statistics_chart_date_iv);
        monthBarChart = pagerView2.findViewById(R.id.sport_statistics_chart_bar_chart);

        yearLeftImg = pagerView3.findViewById(R.id.sport_statistics_chart_left_date_iv);
        yearRightImg = pagerView3.findViewById(R.id.sport_statistics_chart_right_date_iv);
        yearDateTv = pagerView3.findViewById(R.id.sport_statistics_chart_date_iv);
        yearBarChart = pagerView3.findViewById(R.id.sport_statistics_chart_bar_chart);

        mPagers.add(pagerView1);
        mPagers.add(pagerView2);
        mPagers.add(pagerView3);

        //周数据设置相关属性
        setBarChart(weekBarChart);
        // Seven labels, one per weekday bar.
        weekBarChart.getXAxis().setLabelCount(7);
        yearBarChart.getXAxis().setTextSize(10);
        // Maps x indexes 0..6 to weekday abbreviations; any other value falls back to the default
        // numeric formatting.
        weekBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                switch ((int) value) {
                    case 0:
                        return getString(R.string.text_monday_abbr);
                    case 1:
                        return getString(R.string.text_tuesday_abbr);
                    case 2:
                        return getString(R.string.text_wednesday_abbr);
                    case 3:
                        return getString(R.string.text_thursday_abbr);
                    case 4:
                        return getString(R.string.text_friday_abbr);
                    case 5:
                        return getString(R.string.text_saturday_abbr);
                    case 6:
                        return getString(R.string.text_sunday_abbr);
                }
                return super.getFormattedValue(value);
            }
        });

        //月数据设置相关属性
        setBarChart(monthBarChart);
        // Six labels over about thirty bars, so only some day labels appear.
        monthBarChart.getXAxis().setLabelCount(6);
        yearBarChart.getXAxis().setTextSize(10);
        monthBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Only indexes inside the entry list are looked up; others get an empty label, so
                // an axis position past the last day draws no text.
                if (value < monthBarChart.getBarData().getDataSets().get(0).getEntryCount()) {
                    return (String) monthBarChart.getBarData().getDataSets().get(0).getEntryForIndex((int) value).getData();
                } else {
                    return "";
                }
            }
        });

        //年数据设置相关属性
        setBarChart(yearBarChart);
        yearBarChart.getXAxis().setLabelCount(5);
        yearBarChart.getXAxis().setTextSize(10);
        yearBarChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Returns the "yyyy/MM" label stored on the entry by getYear for this bar index.
                return (String) yearBarChart.getBarData().getDataSets().get(0).getEntryForIndex((int) value).getData();
            }
        });

        // Each arrow checks its flag from the last query before moving, so the offsets stay within
        // the range that query allowed.
        weekLeftImg.setOnClickListener(v -> {
            if (canWeekLast) {
                // Weeks move by 7, so the week offset counts days.
                weekIndex -= 7;
                getWeek(weekIndex);
            }
        });
        weekRightImg.setOnClickListener(v -> {
            if (canWeekNext) {
                weekIndex += 7;
                getWeek(weekIndex);
            }
        });

        monthLeftImg.setOnClickListener(v -> {
            if (canMonthLast) {
                monthIndex -= 1;
                getMonth(monthIndex);
            }
        });
        monthRightImg.setOnClickListener(v -> {
            if (canMonthNext) {
                monthIndex += 1;
                getMonth(monthIndex);
            }
        });

        yearLeftImg.setOnClickListener(v -> {
            if (canYearLast) {
                yearIndex -= 1;
                getYear(yearIndex);
            }
        });
        yearRightImg.setOnClickListener(v -> {
            if (canYearNext) {
                yearIndex += 1;
                getYear(yearIndex);
            }
        });

        // The three pages are created once and kept in mPagers; the adapter only adds a page to
        // the container or removes it, without re-inflating or re-querying.
        PagerAdapter pagerAdapter = new PagerAdapter() {

            @Override
            public int getCount() {
                return mPagers.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mPagers.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough.
                return view == object;
            }

        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    indicatorRg.check(R.id.sport_statistics_indicator_week_rb);
                } else if (position == 1) {
                    indicatorRg.check(R.id.sport_statistics_indicator_month_rb);
                } else if (position == 2) {
                    indicatorRg.check(R.id.sport_statistics_indicator_year_rb);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

        //默认查询当前年、月、周
        getYear(0);
        getMonth(0);
        getWeek(0);
    }

    //对图表进行统一设置
    private void setBarChart(BarChart barChart) {
        barChart.getDescription().setEnabled(false);
        // Touch is off, so charts cannot be zoomed or dragged and period changes only happen
        // through the arrows.
        barChart.setTouchEnabled(false);
        barChart.getLegend().setEnabled(false);
        //设置X轴样式相关属性
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置Y轴样式相关属性
        YAxis yAxisLeft = barChart.getAxisLeft();
        // Two left-axis labels starting from a fixed minimum of 0, so empty periods still draw a
        // baseline.
        yAxisLeft.setLabelCount(2);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
        yAxisLeft.setAxisMinimum(0f);
        yAxisLeft.setGridColor(ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_text_secondary : com.brirolor.skin.R.color.color_text_secondary_dark));
        yAxisLeft.setDrawAxisLine(false);
        // Only the left axis is drawn; the bar data sets are bound to it with AxisDependency.LEFT.
        barChart.getAxisRight().setEnabled(false);
    }

    /**
     * Looks up every view in the activity layout; the chart-page views are looked up separately in
     * initVp because they live in the inflated pages.
     */
    private void initViewIds() {
        tbTitle = findViewById(R.id.tb_title);

        dateTitleTv = findViewById(R.id.sport_statistics_date_title_tv);
        totalRunTv = findViewById(R.id.sport_statistics_total_run_tv);
        averPaceTv = findViewById(R.id.sport_statistics_aver_pace_tv);
        totalDurationTv = findViewById(R.id.sport_statistics_total_duration_tv);
        totalBurnedTv = findViewById(R.id.sport_statistics_total_burned_tv);

        farthestDateTv = findViewById(R.id.sport_statistics_farthest_date_tv);
        farthestDistanceTv = findViewById(R.id.sport_statistics_farthest_distance_tv);

        longestDateTv = findViewById(R.id.sport_statistics_longest_date_tv);
        longestTv = findViewById(R.id.sport_statistics_longest_tv);

        fastestDateTv = findViewById(R.id.sport_statistics_fastest_date_tv);
        fastestTv = findViewById(R.id.sport_statistics_fastest_tv);

        fastestPaceDateTv = findViewById(R.id.sport_statistics_fastest_pace_date_tv);
        fastestPaceTv = findViewById(R.id.sport_statistics_fastest_pace_tv);

        fiveKmDateTv = findViewById(R.id.sport_statistics_5km_date_tv);
        fiveKmFastestTv = findViewById(R.id.sport_statistics_5km_fastest_tv);

        tenKmDateTv = findViewById(R.id.sport_statistics_10km_date_tv);
        tenKmFastestTv = findViewById(R.id.sport_statistics_10km_fastest_tv);

        halfKmDateTv = findViewById(R.id.sport_statistics_21km_date_tv);
        halfKmFastestTv = findViewById(R.id.sport_statistics_21km_fastest_tv);

        fullKmDateTv = findViewById(R.id.sport_statistics_42km_date_tv);
        fullKmFastestTv = findViewById(R.id.sport_statistics_42km_fastest_tv);

        totalRunTimesTv = findViewById(R.id.sport_statistics_total_run_times_tv);

        indicatorRg = findViewById(R.id.sport_statistics_indicator_rg);

        viewPager = findViewById(R.id.sport_statistics_vp);

        bestLl = findViewById(R.id.sport_statistics_best_ll);

        scrollView = findViewById(R.id.sport_statistics_scroll_view);

        totalRunUnitTv = findViewById(R.id.sport_statistics_total_run_unit_tv);
        farthestUnitTv = findViewById(R.id.sport_statistics_farthest_unit_tv);
        fastestUnitTv = findViewById(R.id.sport_statistics_fastest_unit_tv);
        km10_fastest_tv = findViewById(R.id.km10_fastest_tv);
        km5_fastest_tv = findViewById(R.id.km5_fastest_tv);
    }

    @Override
    protected int setLayoutId() {
        // Layout that holds every view looked up in initViewIds.
        return R.layout.activity_sport_statistics;
    }

    @Override
    public int initColor() {
        return R.color.white;
    }
}

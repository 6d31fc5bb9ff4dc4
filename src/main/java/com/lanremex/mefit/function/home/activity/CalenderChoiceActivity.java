/*
 * Lets the user pick a day, week, month or year period for a history view and returns that choice
 * to the calling activity as an offset from the current period. init reads the start extras, wires
 * the tab rows and then builds the pager through initVp before getTypeVp opens the requested page,
 * because the four calendar list fields are only assigned inside initVp. A selection on any
 * calendar page, or a tap on the "now" row, puts the result extras on an Intent, sets RESULT_OK
 * and finishes. Paging updates the tab icons and text colours through changeIndicator.
 */
package com.lanremex.mefit.function.home.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.calendarList.CalendarDayList;
import com.lanremex.mefit.view.calendarList.CalendarMonthList;
import com.lanremex.mefit.view.calendarList.CalendarWeekList;
import com.lanremex.mefit.view.calendarList.CalendarYearList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalenderChoiceActivity extends BaseActivity {

    public static final String START_CHECKED_DATE = "checkedDate";
    public static final String START_TYPE = "calendarType";
    public static final String START_FOR_SLEEP = "isSleepHistory";
    private int calenderMode = 0;// 0：天 1:周 2：月 3：年

    /**
     * Requested period type from START_TYPE, counted from 1 (1 day, 2 week, 3 month, 4 year), so
     * the matching pager index is always type - 1.
     */
    private int type = 1;
    private String checkedDate;
    /**
     * When true (sleep history), the year tab is hidden, the "now" row is shown, and only three
     * pages and three indicator labels are built.
     */
    private boolean hisSleep = false;

    /*************************************************************/
    private TitleBar tbTitle;
    private ImageView historyDayImg, historyWeekImg, historyMonthImg, historyYearImg;
    private TextView historyDayTv, historyWeekTv, historyMonthTv, historyYearTv;
    private TextView checkDateTv;
    private RelativeLayout historyDayRl, historyWeekRl, historyMonthRl, historyYearRl, historyNowRl;
    private ViewPager viewPager;
    /*************************************************************/
    private List<TextView> indicatorList = new ArrayList<>();
    /**
     * Pre-inflated page views, owned here for the activity's lifetime and handed to the pager by
     * position.
     */
    private List<View> mPagers = new ArrayList<>();

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme is chosen from the current skin type, which also drives the back icon, title
        // background and unselected tab text colour.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected void init() {
        // 布局延伸到状态栏下，状态栏图标显示为深色
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Must run first: every view field used below is null until this lookup assigns it.
        initViewIds();
        tbTitle.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_set_back : R.mipmap.icon_back);
        tbTitle.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : R.color.color_black_5);
        type = getIntent().getIntExtra(START_TYPE, 1);
        hisSleep = getIntent().getBooleanExtra(START_FOR_SLEEP, false);
        checkedDate = getIntent().getStringExtra(START_CHECKED_DATE);
        checkDateTv.setText(checkedDate);
        if (hisSleep) {
            indicatorList.add(historyDayTv);
            indicatorList.add(historyWeekTv);
            indicatorList.add(historyMonthTv);
            // The year row is GONE in sleep mode, so its listener can't fire and pager index 3 is
            // never requested by a tap.
            historyNowRl.setVisibility(View.VISIBLE);
            historyYearRl.setVisibility(View.GONE);
        } else {
            indicatorList.add(historyDayTv);
            indicatorList.add(historyWeekTv);
            indicatorList.add(historyMonthTv);
            indicatorList.add(historyYearTv);
        }
        historyNowRl.setOnClickListener(view -> {
            Intent intent = new Intent();
            // The "nowHistory" flag returns without any period offset or "confirmDate" extra, so
            // the caller can tell this case apart from a picked period.
            intent.putExtra("nowHistory", true);
            setResult(RESULT_OK, intent);
            finish();
        });
        historyDayRl.setOnClickListener(view -> {
            viewPager.setCurrentItem(0);
            Cday.setType(1);
        });
        historyWeekRl.setOnClickListener(view -> {
            viewPager.setCurrentItem(1);
            Cweek.setType(2);
        });
        historyMonthRl.setOnClickListener(view -> {
            viewPager.setCurrentItem(2);
            Cmonth.calendarType(3);
        });
        historyYearRl.setOnClickListener(view -> {
            viewPager.setCurrentItem(3);
            Cyear.calendarType(4);
        });
        // initVp assigns Cday, Cweek, Cmonth and Cyear, so it has to run before getTypeVp
        // dereferences them.
        initVp();
        getTypeVp(type);
    }

    /* 获取类型 */
    private void getTypeVp(int type) {
        // A type other than 1 to 4 matches no case and leaves the pager on its first page.
        switch (type) {
            case 1:
                viewPager.setCurrentItem(0);
                Cday.setType(1);
                break;
            case 2:
                viewPager.setCurrentItem(1);
                Cweek.setType(2);
                break;
            case 3:
                viewPager.setCurrentItem(2);
                Cmonth.calendarType(3);
                break;
            case 4:
                viewPager.setCurrentItem(3);
                Cyear.calendarType(4);
                break;
        }
    }

    private CalendarDayList Cday;
    private CalendarWeekList Cweek;
    private CalendarMonthList Cmonth;
    private CalendarYearList Cyear;

    private void initVp() {

        View mImvHisotry_day, mImvHisotry_week, mImvHisotry_month, mImvHisotry_year;
        mImvHisotry_day = View.inflate(CalenderChoiceActivity.this, R.layout.item_history_calender_day, null);
        mImvHisotry_week = View.inflate(CalenderChoiceActivity.this, R.layout.item_history_calender_week, null);
        mImvHisotry_month = View.inflate(CalenderChoiceActivity.this, R.layout.item_history_calender_month, null);
        mImvHisotry_year = View.inflate(CalenderChoiceActivity.this, R.layout.item_history_calender_year, null);
        // Only the page matching the requested type gets the passed-in date; the other three are
        // given an empty string.
        Cday = mImvHisotry_day.findViewById(R.id.calendar_day);
        if (type == 1) {
            Cday.setDate(checkedDate);
        } else {
            Cday.setDate("");
        }
        Cweek = mImvHisotry_week.findViewById(R.id.calendar_week);
        if (type == 2) {
            Cweek.setDate(checkedDate);
        } else {
            Cweek.setDate("");
        }
        Cmonth = mImvHisotry_month.findViewById(R.id.calendar_month);
        if (type == 3) {
            Cmonth.setDate(checkedDate);
        } else {
            Cmonth.setDate("");
        }
        Cyear = mImvHisotry_year.findViewById(R.id.calendar_year);
        if (type == 4) {
            Cyear.setDate(checkedDate);
        } else {
            Cyear.setDate("");
        }
        // Returns "dayIndex" as whole days from now to the selected day's midnight. A yyyy-MM-dd
        // parse failure leaves cateStartDate null, and getDiffDays then throws
        // IllegalArgumentException instead of returning.
        Cday.setOnDateSelected(new CalendarDayList.OnDateSelected() {
            @Override
            public void selected(String date1, String date2, String date, int days) {
                /** -------跟今天相差的天数 */
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date temp = new Date();
                Date cateStartDate = null;
                try {
                    cateStartDate = format.parse(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // This first call's result is discarded; the value put in the Intent comes from
                // the repeated call below.
                getDiffDays(temp, cateStartDate);
                Intent intent = new Intent();
                intent.putExtra("dayIndex", getDiffDays(temp, cateStartDate));
                intent.putExtra("confirmDate", 1);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Returns "weekIndex" as days from the Monday of the current week to date1, the selected
        // week's start.
        Cweek.setOnDateSelected(new CalendarWeekList.OnDateSelected() {
            @Override
            public void selected(String date1, String date2, String date, int days) {
                /** -------跟今天相差的天数 */
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date today = new Date();
                Date dateStart = null;
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, 0);
                // Moves the calendar back to Monday of the current week: DAY_OF_WEEK is 1 on
                // Sunday, so Sunday steps back 6 days, and Wednesday (4) steps back 4 - 1 = 3. The
                // time of day is kept, so a week starting 7 days earlier at midnight gives about
                // -7.4 days, which truncates to -7.
                cal.add(Calendar.DATE, -(cal.get(Calendar.DAY_OF_WEEK) == 1 ? 6 : cal.get(Calendar.DAY_OF_WEEK) - 1));
                try {
                    today = cal.getTime();
                    dateStart = format.parse(date1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                getDiffDays(today, dateStart);
                Intent intent = new Intent();
                intent.putExtra("weekIndex", getDiffDays(today, dateStart));
                intent.putExtra("confirmDate", 2);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Returns "monthIndex" as the negated month distance from the current month. date is read
        // as a year in characters 0-3 and a month from index 5 on, the same layout as the yyyy-MM
        // formatter.
        Cmonth.setOnDateSelected(new CalendarMonthList.OnDateSelected() {
            @Override
            public void selected(String date, int days) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                int tempYear = Integer.parseInt(date.substring(0, 4));
                int tempMonth = Integer.parseInt(date.substring(5));

                int nowTempYear = Integer.parseInt(format.format(new Date()).substring(0, 4));
                int nowTempMonth = Integer.parseInt(format.format(new Date()).substring(5));

                int monthDiff;

                if (tempYear == nowTempYear) {
                    monthDiff = nowTempMonth - tempMonth;
                } else {
                    // The months left in the selected year, plus the months elapsed this year,
                    // plus 12 for each full year between. Example: month 11 of year Y-1 against
                    // month 2 of year Y gives (2 + (12 - 11)) + 0 * 12 = 3, sent as -3.
                    monthDiff = (nowTempMonth + (12 - tempMonth)) + (nowTempYear - tempYear - 1) * 12;
                }
                Intent intent = new Intent();
                intent.putExtra("monthIndex", -monthDiff);
                intent.putExtra("confirmDate", 3);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Returns "yearIndex" as the negated year distance, 0 when the selected year is the
        // current one. For example, three years back gives -3. Only the first four characters of
        // date are read.
        Cyear.setOnDateSelected(new CalendarYearList.OnDateSelected() {
            @Override
            public void selected(String date, int days) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                int tempYear = Integer.parseInt(date.substring(0, 4));
                int nowTempYear = Integer.parseInt(format.format(new Date()).substring(0, 4));
                int monthDiff = 0;

                if (tempYear != nowTempYear) {
                    monthDiff = nowTempYear - tempYear;
                }
                Intent intent = new Intent();
                intent.putExtra("yearIndex", -monthDiff);
                intent.putExtra("confirmDate", 4);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        if (hisSleep) {
            mPagers.add(mImvHisotry_day);
            mPagers.add(mImvHisotry_week);
            mPagers.add(mImvHisotry_month);
        } else {
            mPagers.add(mImvHisotry_day);
            mPagers.add(mImvHisotry_week);
            mPagers.add(mImvHisotry_month);
            mPagers.add(mImvHisotry_year);
        }
        // Every page view already exists in mPagers, so instantiateItem attaches that same
        // instance and destroyItem only detaches it; the view itself is the page key, hence the
        // identity test in isViewFromObject.
        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return mPagers.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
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
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //改变点的位置
                changeIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Takes a 0-based pager position: it first resets all four tab icons to the unselected image,
     * then sets the selected one, and re-sends the page's 1-based type code to its calendar list.
     */
    private void changeIndicator(int HistoryCalenderMode) {
        historyDayImg.setImageResource(R.mipmap.icon_calendar_day_un);
        historyWeekImg.setImageResource(R.mipmap.icon_calender_week_un);
        historyMonthImg.setImageResource(R.mipmap.icon_calender_month_un);
        historyYearImg.setImageResource(R.mipmap.icon_calender_year_un);
        // 滑动时刷新数据
        switch (HistoryCalenderMode) {
            // 日
            case 0:
                this.calenderMode = HistoryCalenderMode;
                Cday.setType(1);
                historyDayImg.setImageResource(R.mipmap.icon_calender_day);
                break;
            // 周
            case 1:
                this.calenderMode = HistoryCalenderMode;
                Cweek.setType(2);
                historyWeekImg.setImageResource(R.mipmap.icon_calender_week);
                break;
            // 月
            case 2:
                this.calenderMode = HistoryCalenderMode;
                Cmonth.calendarType(3);
                historyMonthImg.setImageResource(R.mipmap.icon_calender_month);
                break;
            // 年
            case 3:
                this.calenderMode = HistoryCalenderMode;
                Cyear.calendarType(4);
                historyYearImg.setImageResource(R.mipmap.icon_calender_year);
                break;
        }
        // Colours only the labels in indicatorList; in sleep mode the year label is never
        // recoloured because it was not added.
        for (int i = 0; i < indicatorList.size(); i++) {
            if (i != HistoryCalenderMode) {
                indicatorList.get(i).setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.watch_face_text_swatches_8_13) : ContextCompat.getColor(this, R.color.white));
            } else {
                indicatorList.get(i).setTextColor(ContextCompat.getColor(this, R.color.sport_title_checked));
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_calender_choice;
    }


    /**
     * -------计算两个时间之间相差的天数
     */
    public static int getDiffDays(Date date1, Date date2) {
        if (date1 == null || date2 == null)
            throw new IllegalArgumentException("getDiffDays param is null!");
        long diff = date2.getTime() - date1.getTime();
        // 86,400,000 ms per day; long division truncates toward zero, so -10 hours gives 0 and -34
        // hours gives -1.
        long day = diff / (24 * 60 * 60 * 1000);
        // Narrows the day count to int, keeping only the low 32 bits of the long.
        return new Long(day).intValue();
    }

    /**********************************************************************/
    private void initViewIds() {
        tbTitle = findViewById(R.id.tb_title);
        checkDateTv = findViewById(R.id.check_date_tv);
        historyDayImg = findViewById(R.id.fragment_history_day_img);
        historyWeekImg = findViewById(R.id.fragment_history_week_img);
        historyMonthImg = findViewById(R.id.fragment_history_month_img);
        historyYearImg = findViewById(R.id.fragment_history_year_img);
        historyDayTv = findViewById(R.id.fragment_history_day_tv);
        historyWeekTv = findViewById(R.id.fragment_history_week_tv);
        historyMonthTv = findViewById(R.id.fragment_history_month_tv);
        historyYearTv = findViewById(R.id.fragment_history_year_tv);
        historyDayRl = findViewById(R.id.fragment_history_day_rl);
        historyWeekRl = findViewById(R.id.fragment_history_week_rl);
        historyMonthRl = findViewById(R.id.fragment_history_month_rl);
        historyYearRl = findViewById(R.id.fragment_history_year_rl);
        historyNowRl = findViewById(R.id.fragment_history_now_rl);
        viewPager = findViewById(R.id.calendar_statistics_vp);
    }

}

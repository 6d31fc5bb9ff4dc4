/*
 * Shows a scrollable grid of years and months, running from 2000 to the current year, and reports
 * a picked entry as a "yyyy-MM" string. init inflates the layout, fills the list once through
 * years(), and routes each click into checkDay. Each year gives one full-width header row followed
 * by twelve month cells. setDate marks one entry as selected and the current month as today by
 * setting flags on DateBean2 entries, which the adapter reads when it binds. The type field (3
 * month, 4 year) decides which kind of entry checkDay and getNowMonth accept, so calendarType and
 * setOnDateSelected take effect on setDate only if called before it.
 */
package com.lanremex.mefit.view.calendarList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * @description: 类描述：日历控件年月
 */
public class CalendarMonthList extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * The callback receives the selected entry's date in this form; March of 2015 becomes
     * "2015-03".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");

    private CalendarAdapter adapter;

    private OnDateSelected onDateSelected;

    /**
     * Holds the entry that checkDay or getNowMonth last touched; it is replaced on every click
     * before checkDay runs.
     */
    private DateBean2 singleDate;

    /**
     * Four columns, so each year's twelve month cells fill three rows under its header.
     */
    private GridLayoutManager gridLayoutManager;
    //3 选择月，4 选择年
    private int type = 3;
    /**
     * Index in adapter.data of the entry setDate selects; it stays at its previous value,
     * initially 0 (the first year header), when nothing matches.
     */
    private int monthPosition = 0;
    /**
     * Index of the entry for the current month, found by setDate.
     */
    private int nowPosition = 0;

    public CalendarMonthList(Context context) {
        super(context);
        init(context);
    }

    public CalendarMonthList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarMonthList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // 填充item布局界面作为本控件的实现，但是注意界面的内容不用管跟本控件的大小无关，只要使用普通控件的逻辑开发即可
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        View week_ll = findViewById(R.id.week_ll);
        week_ll.setVisibility(GONE);

        adapter = new CalendarAdapter();
        gridLayoutManager = new GridLayoutManager(context, 4);
        // Year headers take all 4 spans, so every year starts on its own row; month cells take 1.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (DateBean2.item_type_month == adapter.data.get(position).getItemType()) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // The list is built only here, giving 13 entries per year, for example 143 entries for an
        // 11-year span.
        adapter.data.addAll(years("2000", ""));

        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // checkDay replaces this fresh bean with the clicked entry unless it returns early
                // on the wrong item type.
                singleDate = new DateBean2();
                checkDay(adapter.data.get(position));
            }
        });
    }

    /**
     * An empty string selects the current month; otherwise the date must match "yyyy-MM", such as
     * "2015-07". A null date throws on date.equals.
     */
    public void setDate(String date) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        String format = simpleDateFormat.format(new Date());

        // The loop keeps the last match. Year headers also carry a date (January 1), so "2015-01"
        // matches both the 2015 header and its January cell, and the later one, the month cell,
        // wins.
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).date != null){
                if (!date.equals("")){
                    if (date.equals(simpleDateFormat.format(adapter.data.get(i).date))) {
                        monthPosition = i;
                    }
                }else {
                    if (format.equals(simpleDateFormat.format(adapter.data.get(i).date))) {
                        monthPosition = i;
                    }
                }
            }
        }
        // In month mode, if monthPosition is still 0 (a year header), checkDay returns without
        // selecting anything.
        checkDay(adapter.data.get(monthPosition));

        // Scrolls to the entry seven positions before the selection, which keeps the rows above it
        // in view.
        gridLayoutManager.scrollToPosition(monthPosition - 7);

        // Runs the same search using only today's "yyyy-MM", independent of the date argument.
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).date != null){
                if (format.equals(simpleDateFormat.format(adapter.data.get(i).date))) {
                    nowPosition =  i;
                }
            }
        }

        // Marks the current month with ITEM_STATE_NOWDATE, which the adapter paints green.
        getNowMonth(adapter.data.get(nowPosition));

    }


    /**
     * 默认月选中
     * @param dateBean
     */
    private void checkDay(DateBean2 dateBean) {

        // Month mode ignores year headers and year mode ignores month cells; any other type value
        // accepts both.
        if (this.type == 3){
            if (dateBean.getItemType() == DateBean2.item_type_year) {
                return;
            }
        }else if (this.type == 4){
            if (dateBean.getItemType() == DateBean2.item_type_month) {
                return;
            }
        }

        int indexOf = adapter.data.indexOf(dateBean);
        // Clears every earlier selection so that at most one entry is selected.
        for (DateBean2 bean : adapter.data) {
            if (bean.getItemState() == DateBean2.ITEM_STATE_SELECTED) {
                bean.setItemState(DateBean2.ITEM_STATE_NORMAL);
            }
        }
        singleDate = adapter.data.get(indexOf);
        singleDate.setItemState(DateBean2.ITEM_STATE_SELECTED);

        singleDate.setItemState(DateBean2.ITEM_STATE_NORMAL);
        singleDate.setItemState(DateBean2.ITEM_STATE_SELECTED);


        // Fires for clicks and for the initial selection made by setDate, passing the current type
        // along with the date.
        if (onDateSelected != null) {
            onDateSelected.selected(simpleDateFormat.format(singleDate.getDate()),type);
        }

        // Rebinds everything because both the old and new selection may be anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * 当前月日全为绿色
     * @param dateBean
     */
    private void getNowMonth(DateBean2 dateBean) {

        // Uses the same type filter as checkDay, so the today mark is skipped for the wrong kind
        // of entry.
        if (this.type == 3){
            if (dateBean.getItemType() == DateBean2.item_type_year) {
                return;
            }
        }else if (this.type == 4){
            if (dateBean.getItemType() == DateBean2.item_type_month) {
                return;
            }
        }


        int indexOf = adapter.data.indexOf(dateBean);
        singleDate = adapter.data.get(indexOf);

        if (dateBean == null){
            singleDate.setItemStateDay(DateBean2.ITEM_STATE_NOWDATE);
        }else {
            singleDate.setItemStateDay(DateBean2.ITEM_STATE_NORMAL);
            singleDate.setItemStateDay(DateBean2.ITEM_STATE_NOWDATE);
        }

        // The flag is drawn only on the next bind, which this full refresh triggers.
        adapter.notifyDataSetChanged();
    }


    private List<DateBean2> years(String begin, String end) {
        List<DateBean2> datesArr = new ArrayList<>();
        try {
            Calendar beginCal = Calendar.getInstance();
            SimpleDateFormat yearsDa = new SimpleDateFormat("yyyy");
            SimpleDateFormat yearsDaymod = new SimpleDateFormat("yyyy-MM");


            // The begin year is parsed alone, so "2000" becomes January 1 of 2000.
            Date beginDate = yearsDa.parse(begin);
            beginCal.setTime(beginDate);


            // The end of the range is always the current year, read from the system clock.
            Calendar endCal = Calendar.getInstance();


            int from = beginCal.get(Calendar.YEAR);

            int fromyears = endCal.get(Calendar.YEAR);


            // With <= the loop is inclusive, so 2000 through 2010 yields 11 years.
            int years = fromyears - from;

            for (int i = 0; i <= years; i++) {
                // Adds i to the begin year as an integer, giving 2000, 2001 and so on.
                int endDateStr = Integer.valueOf(yearsDa.format(beginDate)) + i;
                DateBean2 calendarBeans = new DateBean2();
                calendarBeans.setDate(yearsDa.parse(String.valueOf(endDateStr)));
                calendarBeans.setYear(String.valueOf(endDateStr));
                calendarBeans.setItemType(DateBean2.item_type_year);
                datesArr.add(calendarBeans);
                System.out.println("endDateStr:" + endDateStr);

                // Months 1 to 12; the text "2015-3" is parsed with the "yyyy-MM" pattern into
                // March 1 of 2015.
                for (int j = 1; j < 13; j++) {
                    DateBean2 monthcalendar = new DateBean2();

                    // Midnight on the first day of the current month, recomputed for every cell.
                    Date beginDayOfMonth = getBeginDayOfMonth();//当前月

                    Date dayStartTime = getDayStartTime(yearsDaymod.parse(String.valueOf(endDateStr + "-" + j)));

                    // Only months strictly after the current month get ITEM_STATE_NEXT_DATE, which
                    // the adapter greys out; the current month itself is not flagged.
                    if (beginDayOfMonth.getTime() < dayStartTime.getTime()) {
                        monthcalendar.setItemUnDay(DateBean2.ITEM_STATE_NEXT_DATE);
                    }


                    monthcalendar.setDate(yearsDaymod.parse(String.valueOf(endDateStr + "-" + j)));
                    monthcalendar.setYear(String.valueOf(endDateStr));
                    // The label is the month number followed by the localized month suffix from
                    // resources.
                    monthcalendar.setMonthStr(j + getContext().getString(R.string.date_month));
                    monthcalendar.setItemType(DateBean2.item_type_month);
                    datesArr.add(monthcalendar);

                }

            }

        } catch (Exception e) {
        }
        // Any parse exception stops the build, and the entries added up to that point are
        // returned.
        return datesArr;
    }

    /**
     * Renders the flat list built by years(), choosing a view type from each entry's item type.
     */
    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Package-visible list that the outer view fills and edits directly; the outer view also
         * makes the notify calls after changes.
         */
        ArrayList<DateBean2> data = new ArrayList<>();

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public CalendarAdapter() {
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // viewType is the DateBean2 item type returned by getItemViewType.
            if (viewType == DateBean2.item_type_year) {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_year, viewGroup, false);
                YearViewHolder yearViewHolder = new YearViewHolder(inflate);
                yearViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            // getLayoutPosition is read at click time, so it gives the holder's
                            // current position rather than the one it had when bound.
                            onRecyclerviewItemClick.onItemClick(v, yearViewHolder.getLayoutPosition());
                        }
                    }
                });
                return yearViewHolder;
            } else if (viewType == DateBean2.item_type_month) {
                //月
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_year_month, viewGroup, false);
                MonthViewHolder monthViewHolder = new MonthViewHolder(inflate);
                monthViewHolder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }

            // Any other item type gets no holder.
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

            // Every holder that is not a year header is handled as a month cell.
            if (viewHolder instanceof YearViewHolder) {
                YearViewHolder yearViewHolder = (YearViewHolder) viewHolder;
                yearViewHolder.tv_year.setText(data.get(position).getYear());

            } else {
                MonthViewHolder monthViewHolder = (MonthViewHolder) viewHolder;
                monthViewHolder.tv_month.setText(data.get(position).getMonthStr());

                DateBean2 dateBean = data.get(position);
                // A selected cell gets the rounded drawable and white text. Otherwise the colors
                // follow the skin: a white background with black text in the light skin, a dark
                // background with white text in the others.
                if (dateBean.getItemState() == DateBean2.ITEM_STATE_SELECTED) {
                    monthViewHolder.itemView.setBackgroundResource(R.drawable.date_item_corners90);
                    monthViewHolder.tv_month.setTextColor(Color.WHITE);
                } else {
                    monthViewHolder.itemView.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.WHITE : Color.parseColor("#1C1D20"));
                    monthViewHolder.tv_month.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
                }

                // Later checks overwrite the text color, so the future-month grey wins over
                // today's green, which wins over the selection's white.
                if (dateBean.getItemStateDay() == DateBean2.ITEM_STATE_NOWDATE) {//当前日期
                    monthViewHolder.tv_month.setTextColor(Color.parseColor("#0AC074"));
                }

                if (dateBean.getItemUnDay() == DateBean2.ITEM_STATE_NEXT_DATE) {//大于当前日期
                    monthViewHolder.tv_month.setTextColor(Color.parseColor("#666666"));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        public class YearViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_year;

            public YearViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_year = itemView.findViewById(R.id.tv_year);
            }
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }

        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int position);
        }
    }

    /* 选择日期回调 */
    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Only stores the mode and returns it; nothing is redrawn until the next checkDay or
     * getNowMonth.
     */
    public int calendarType(int type) {
        this.type = type;
        return type;
    }

    public interface OnDateSelected {
        /**
         * 选中的日期
         *
         * @param dateText 日期
         * @param type      类型 3 选择月，4 选择年
         *
         */
        void selected(String dateText,int type);
    }

    /**
     * 获取某日零点的时间
     * @param date
     * @return
     */
    public static Timestamp getDayStartTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        // A null date leaves the calendar at the current time.
        if (null != date) calendar.setTime(date);
        // Keeps the year, month and day and zeroes the hours, minutes and seconds; the next line
        // clears the milliseconds.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Timestamp timestamp = new Timestamp(calendar.getTimeInMillis());

        return timestamp;
    }

    /**
     * 获取当月第一天日期
     * @return
     */
    public static Date getBeginDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Subtracts 1 because Calendar months are zero-based, then sets day 1.
        calendar.set(getNowYear(), getNowMonth() - 1, 1);
        return getDayStartTime(calendar.getTime());
    }

    /**
     * 获取当前年份
     * @return
     */
    public static Integer getNowYear() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return gc.get(Calendar.YEAR);
    }

    /**
     * 获取当前月份
     * @return
     *
     */
    public static int getNowMonth() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Adds 1 to turn the zero-based Calendar month into 1 to 12.
        return gc.get(Calendar.MONTH) + 1;
    }
}

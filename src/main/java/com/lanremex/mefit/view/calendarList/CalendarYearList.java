/*
 * Builds a scrollable year-and-month picker: a four-column grid where each year from 2000 to the
 * current year takes a full row and is followed by its twelve months, one cell each. The adapter's
 * data list is the shared state. init fills it once, then setDate and taps mark items through
 * checkDay and getNowYear, redraw the grid and report the chosen date to an OnDateSelected
 * listener as yyyy-MM together with the current type. The type decides which row kind can be
 * picked, so calendarType and setOnDateSelected should be called before setDate. Static helpers
 * supply midnight timestamps used to gray out months after the current one.
 */
package com.lanremex.mefit.view.calendarList;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.ys.module.utils.DateUtils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarYearList extends FrameLayout {
    private CalendarAdapter adapter;

    private GridLayoutManager gridLayoutManager;

    private OnDateSelected onDateSelected;
    private DateBean2 singleDate;
    /**
     * Formats the date handed to OnDateSelected; a year row parsed from "2000" has a date of 1
     * January and is reported as 2000-01.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Row kind that checkDay and getNowYear ignore: 4, the default, ignores month rows so only
     * years can be picked; 3 ignores year rows so only months can be picked; any other value
     * ignores neither.
     */
    private int type = 4;
    private RecyclerView recyclerView;
    private int yearPosition = 0;//默认为选中的item
    private int nowPosition = 0;//默认为当前时间

    public CalendarYearList(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CalendarYearList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarYearList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayout weekRl = findViewById(R.id.week_ll);
        weekRl.setVisibility(GONE);

        adapter = new CalendarAdapter();

        // Four columns, so the twelve months fill exactly three rows under each full-width year
        // heading.
        gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 月份占一格，年份占整行
                if (DateBean2.item_type_month == adapter.data.get(position).getItemType()) {
                    return 1;
                } else {
                    return 4;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(adapter);
        // Adds 13 items per year (the year row, then months 1 to 12), so year 2000+k starts at
        // index 13k; for example, k=3 sits at index 39.
        adapter.data.addAll(years("2000", ""));
        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                singleDate = new DateBean2();
                // Taps on rows of the kind excluded by type are dropped inside checkDay.
                checkDay(adapter.data.get(position));
            }
        });
    }

    /**
     * Selects the first item, in list order, whose date formatted by DateUtils.yyyySmp equals
     * date, or equals today's when date is empty, then scrolls there and marks the item matching
     * today. With no match the selection is untouched. A null date throws on equals, so pass an
     * empty string for today.
     */
    public void setDate(String date) {
        String yearDate = DateUtils.yyyySmp.format(new Date());
        int position = 0;
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).date != null) {
                if (!date.equals("")){
                    if (date.equals(DateUtils.yyyySmp.format(adapter.data.get(i).date))) {
                        position=i;
                        yearPosition = position;
                        checkDay(adapter.data.get(yearPosition));
                        break;
                    }

                }else {
                    if (yearDate.equals(DateUtils.yyyySmp.format(adapter.data.get(i).date))) {
                        position=i;
                        yearPosition = position;
                        checkDay(adapter.data.get(yearPosition));
                        break;
                    }
                }
            }
        }

        // Runs after the search, so it scrolls to the new match, or to the previous yearPosition
        // if nothing matched.
        gridLayoutManager.scrollToPosition(yearPosition);

        // Separate pass: the current period is marked even when date named another year, and it
        // runs after checkDay, so its redraw and callback see the new selection.
        for (int i = 0; i < adapter.data.size(); i++) {
            if (adapter.data.get(i).date != null) {
                if (yearDate.equals(DateUtils.yyyySmp.format(adapter.data.get(i).date))) {
                    getNowYear(adapter.data.get(i));
                    nowPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * Makes item the only selected entry: clears every SELECTED state, marks the list entry found
     * for item, reports it and redraws. Items of the kind excluded by type return before any
     * change or callback.
     */
    private void checkDay(DateBean2 item) {
        if (type == 3 && item.getItemType() == DateBean2.item_type_year){
            return;
        }else if (type == 4 && item.getItemType() == DateBean2.item_type_month) {
            return;
        }

        // The item is looked up again with indexOf, so the bean that gets marked is the first list
        // entry equal to item.
        int index = adapter.data.indexOf(item);

        if (item == null) {
            this.singleDate = adapter.data.get(index);
            this.singleDate.setItemState(DateBean2.ITEM_STATE_SELECTED);
        } else {
            // Clearing all SELECTED states first keeps a single selection across years and months.
            for (DateBean2 bean : adapter.data) {
                if (bean.getItemState() == DateBean2.ITEM_STATE_SELECTED) {
                    bean.setItemState(DateBean2.ITEM_STATE_NORMAL);
                }
            }
            this.singleDate = adapter.data.get(index);
            this.singleDate.setItemState(DateBean2.ITEM_STATE_SELECTED);
        }

        // Without a listener only the redraw happens.
        if (this.onDateSelected != null){
            this.onDateSelected.selected(simpleDateFormat.format(singleDate.getDate()), type);
        }
        // A full redraw is needed because the previous selection may be anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks item with the NOWDATE state, which year rows draw in green, then re-sends the existing
     * selection to the listener. It shares checkDay's type filter, so with type 3 the current year
     * row is never marked.
     */
    private void getNowYear(DateBean2 item) {
        if (type == 3 && item.getItemType() == DateBean2.item_type_year){
            return;
        }else if (type == 4 && item.getItemType() == DateBean2.item_type_month) {
            return;
        }

        int index = adapter.data.indexOf(item);

        if (item == null) {
            DateBean2 nowDate = adapter.data.get(index);
            nowDate.setItemState(DateBean2.ITEM_STATE_NOWDATE);
        } else {
            DateBean2 nowDate = adapter.data.get(index);
            nowDate.setItemState(DateBean2.ITEM_STATE_NORMAL);
            nowDate.setItemState(DateBean2.ITEM_STATE_NOWDATE);
        }

        // singleDate stays null until checkDay or a tap has set it, so no callback fires before
        // then.
        if (this.onDateSelected != null && this.singleDate != null){
            this.onDateSelected.selected(simpleDateFormat.format(singleDate.getDate()), type);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the flat item list: for each year from the year of startTime through the current
     * year, one year row followed by twelve month rows. Months after the current month are flagged
     * NEXT_DATE so the adapter grays them. A parse failure ends the build.
     */
    private List<DateBean2> years(String startTime, String endTime) {
        List<DateBean2> dates = new ArrayList<>();
        try {
            Calendar min = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM");
            Date minDate = dateFormat.parse(startTime);
            min.setTime(minDate);
            Calendar max = Calendar.getInstance();
            // The loop bound is inclusive: with start 2000 and a current year five later,
            // limitDiff is 5 and six years are built.
            int limitDiff = max.get(Calendar.YEAR) - min.get(Calendar.YEAR);
            for (int i = 0; i <= limitDiff; i++) {
                String startYear = dateFormat.format(minDate);

                String yearYear = Integer.valueOf(startYear)+i+"";

                DateBean2 year = new DateBean2();

                String currentYr = dateFormat.format(new Date());
                int current = Integer.parseInt(currentYr);
                int lastYr = Integer.parseInt(startYear);
                if(lastYr == current){
                    year.setItemUnDay(DateBean2.ITEM_STATE_NEXT_DATE);
                }
                year.setDate(dateFormat.parse(yearYear));
                year.setYear(yearYear);
                year.setItemType(DateBean2.item_type_year);
                dates.add(year);

                for (int j = 1; j < 13; j++) {
                    DateBean2 month = new DateBean2();

                    // Midnight on the first day of the current month, recomputed for each month
                    // row.
                    Date beginTime = getBeginDayOfMonth();
                    // For parsing, SimpleDateFormat ignores the count of pattern letters, so a
                    // one-digit month such as "2000-3" still parses to the first of month j.
                    Date d = mFormat.parse(yearYear + "-" + j);
                    Date endTimeo = getDayStartTime(d);
                    // Strictly later than the current month's start means a future month: in the
                    // current year with today in March, April to December are flagged and March is
                    // not.
                    if (beginTime.getTime() < endTimeo.getTime()) {
                        month.setItemUnDay(DateBean2.ITEM_STATE_NEXT_DATE);
                    }

                    month.setDate(mFormat.parse(yearYear + "-" + j));
                    month.setYear(yearYear);
                    // The label is the month number followed by the localized month suffix.
                    month.setMonthStr(j + getContext().getString(R.string.date_month));
                    month.setItemType(DateBean2.item_type_month);
                    dates.add(month);
                }
            }
        } catch (Exception ignore) {
        }
        // After an exception this holds only the items added so far, possibly none.
        return dates;
    }

    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    /**
     * Stores the row kind rule and returns the new value; it affects later taps and setDate calls,
     * not states already set.
     */
    public int calendarType(int type) {
        return this.type = type;
    }

    /**
     * 获取这天开始的时间
     */
    public static Timestamp getDayStartTime(Date d) {
        // A null date falls back to the current time; the result is that day at 00:00:00.000 in
        // the default time zone.
        Calendar calendar = Calendar.getInstance();
        if (null != d) calendar.setTime(d);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new Timestamp(calendar.getTimeInMillis());
    }

    /**
     * 获取本月第一天的开始时间
     */
    public static Date getBeginDayOfMonth() {
        // Calendar months are zero-based, hence getNowMonth() - 1. The time of day is still the
        // current one until getDayStartTime zeroes it.
        Calendar c = Calendar.getInstance();
        //设置为1号,当前日期既为本月第一天
        c.set(getNowYear(), getNowMonth() - 1, 1);
        return getDayStartTime(c.getTime());
    }

    /**
     * 得到当前年
     */
    public static Integer getNowYear() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Field 1 is Calendar.YEAR.
        return gc.get(1);
    }


    /**
     * 当前月
     */
    public static int getNowMonth() {
        Date date = new Date();
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        // Field 2 is Calendar.MONTH, which is zero-based, so 1 is added to give 1 to 12.
        return (gc.get(2) + 1);
    }

    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The outer view reads and mutates this list directly. Its order sets the grid positions,
         * and the span lookup reads it too.
         */
        ArrayList<DateBean2> data = new ArrayList<>();
        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public OnRecyclerviewItemClick getOnRecyclerviewItemClick() {
            return onRecyclerviewItemClick;
        }

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            // The view type comes from the bean's item type through getItemViewType, so year and
            // month rows get their own layouts.
            if (viewType == DateBean2.item_type_year) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year, parent, false);
                final YearViewHolder yearViewHolder = new YearViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            // The position is read at click time, so it matches the list as
                            // currently laid out.
                            onRecyclerviewItemClick.onItemClick(v, yearViewHolder.getLayoutPosition());
                        }
                    }
                });
                return yearViewHolder;
            } else if (viewType == DateBean2.item_type_month) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_year_month, parent, false);
                final MonthViewHolder monthViewHolder = new MonthViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onRecyclerviewItemClick != null) {
                            onRecyclerviewItemClick.onItemClick(v, monthViewHolder.getLayoutPosition());
                        }
                    }
                });
                return monthViewHolder;
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof YearViewHolder) {
                ((YearViewHolder) holder).tv_year.setText(data.get(position).getYear());

                DateBean2 item = data.get(position);
                // Holders are recycled between rows in different states, so text color is set in
                // both branches before the checks below override it.
                if (item.getItemState() == DateBean2.ITEM_STATE_SELECTED) {  // 选中
                    ((YearViewHolder) holder).itemLl.setBackgroundResource(R.drawable.date_item_center);
                    ((YearViewHolder) holder).tv_year.setTextColor(Color.WHITE);
                } else { // 正常
                    holder.itemView.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.WHITE : Color.parseColor("#1C1D20"));
                    ((YearViewHolder) holder).tv_year.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
                }

                // Checked after the selection colors, so a NOWDATE year shows green text.
                if (item.getItemState() == DateBean2.ITEM_STATE_NOWDATE ) {  // 本年
                    ((YearViewHolder) holder).tv_year.setTextColor(Color.parseColor("#0AC074"));
                }

                // Applied last, so a NEXT_DATE row is gray whatever its state.
                if (item.getItemUnDay() == DateBean2.ITEM_STATE_NEXT_DATE) {
                    ((YearViewHolder) holder).tv_year.setTextColor(Color.parseColor("#666666"));
                }
            } else {
                ((MonthViewHolder) holder).tv_month.setText(data.get(position).getMonthStr());

                // Month rows get no NOWDATE styling; only the selection colors and the
                // future-month gray apply.
                DateBean2 item = data.get(position);
                if (item.getItemState() == DateBean2.ITEM_STATE_SELECTED) {// 选中
                    ((MonthViewHolder) holder).itemView.setBackgroundResource(R.drawable.date_item_center);
                    ((MonthViewHolder) holder).tv_month.setTextColor(Color.WHITE);
                } else { // 正常
                    holder.itemView.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.WHITE : Color.parseColor("#1C1D20"));
                    ((MonthViewHolder) holder).tv_month.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
                }

                if (item.getItemUnDay() == DateBean2.ITEM_STATE_NEXT_DATE) {
                    ((MonthViewHolder) holder).tv_month.setTextColor(Color.parseColor("#666666"));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The same value drives onCreateViewHolder and the span lookup.
            return data.get(position).getItemType();
        }

        public interface OnRecyclerviewItemClick {
            void onItemClick(View view, int position);
        }


        public class YearViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_year;
            public LinearLayout itemLl;

            public YearViewHolder(View itemView) {
                super(itemView);
                tv_year = itemView.findViewById(R.id.tv_year);
                itemLl = itemView.findViewById(R.id.item_ll);
            }
        }


        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(View itemView) {
                super(itemView);

                tv_month = itemView.findViewById(R.id.tv_month);
            }
        }
    }

    public interface OnDateSelected{
        /**
         * date is in yyyy-MM form; type is the value calendarType held when the item was chosen.
         */
        void selected(String date, int type);
    }

}

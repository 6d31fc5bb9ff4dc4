/*
 * Scrollable month-by-month calendar grid that lets the user pick a day or, with type 2, the
 * Sunday-to-Saturday week around a day. init builds one flat list of month headers, leading blank
 * cells and day cells from January 2000 through the current month, and a seven-column
 * GridLayoutManager gives each header a whole row. A click or setDate goes through markSelected,
 * which clears the previous selection and flags every day cell inside the chosen range, and the
 * adapter then redraws all cells from those flags. setType should be called before setDate or any
 * click, since markSelected and checkDay both read type.
 */
package com.lanremex.mefit.view.calendarList;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @description: 类描述：日历控件日/周，按月排列的日期格子（一周从星期日开始）
 * type 1 选择日，2 选择周（点某一天选中它所在的星期日到星期六）；今天之后的日期不能选
 */
public class CalendarDayList extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * Parses setDate input, formats the callback strings and matches cells to a day in
     * markSelected, all as yyyy-MM-dd.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private CalendarAdapter adapter;

    private OnDateSelected onDateSelected;

    private GridLayoutManager gridLayoutManager;
    //1 选择日，2 选择周
    private int type = 1;
    //当前选中的日期格子（选周时为一周的 7 天）
    private List<DateBean2> selectedDates = new ArrayList<>();

    public CalendarDayList(Context context) {
        super(context);
        init(context);
    }

    public CalendarDayList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarDayList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        addView(LayoutInflater.from(context).inflate(R.layout.item_calendar, this, false));
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayout weekLl = findViewById(R.id.week_ll);
        // 星期标题：日 一 二 三 四 五 六
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        // The names array is indexed by the Calendar day constants, which is why the loop runs
        // from SUNDAY to SATURDAY; the names come from the default locale.
        for (int i = Calendar.SUNDAY; i <= Calendar.SATURDAY; i++) {
            TextView weekTv = new TextView(context);
            weekTv.setGravity(Gravity.CENTER);
            weekTv.setText(weekdays[i]);
            // Zero width with weight 1 splits the row into seven equal columns above the grid.
            weekLl.addView(weekTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        adapter = new CalendarAdapter();
        gridLayoutManager = new GridLayoutManager(context, 7);
        // Headers take all seven spans, so each month starts on a new row; blank cells are day
        // type and fill the slots before the 1st.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 日期占一格，月份标题占整行
                if (DateBean2.item_type_day == adapter.data.get(position).getItemType()) {
                    return 1;
                } else {
                    return 7;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        // The list is built once here, so which day counts as today, and which days are future, is
        // fixed when the view is constructed.
        adapter.data.addAll(days("2000"));

        adapter.setOnRecyclerviewItemClick(new CalendarAdapter.OnRecyclerviewItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                checkDay(adapter.data.get(position));
            }
        });
    }

    /**
     * 默认选中的日期（选周时为该周中的任意一天），空字符串为今天
     */
    public void setDate(String date) {
        // An empty date, or one that fails to parse, leaves today as the date to select.
        Date checked = new Date();
        if (!TextUtils.isEmpty(date)) {
            try {
                checked = simpleDateFormat.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int position = markSelected(checked);
        // A date outside the built range gives -1, and then the list is neither redrawn nor
        // scrolled.
        if (position >= 0) {
            adapter.notifyDataSetChanged();
            gridLayoutManager.scrollToPosition(position);
        }
    }

    /**
     * 点击日期：选中这一天（或它所在的周）并回调
     */
    private void checkDay(DateBean2 dateBean) {
        // Headers and the blank cells before the 1st are ignored; the blanks are the day cells
        // with no date.
        if (dateBean.getItemType() != DateBean2.item_type_day || dateBean.getDate() == null) {
            return;//月份标题、月初空格
        }
        if (dateBean.getItemUnDay() == DateBean2.ITEM_STATE_NEXT_DATE) {
            return;//今天之后的日期不能选
        }
        markSelected(dateBean.getDate());
        adapter.notifyDataSetChanged();

        if (onDateSelected != null) {
            String day = simpleDateFormat.format(dateBean.getDate());
            // Week mode example: clicking a Wednesday gives its Sunday three days earlier as begin
            // and the Saturday six days after that as end, then the clicked day and 7.
            if (type == 2) {
                Calendar weekStart = weekStart(dateBean.getDate());
                String begin = simpleDateFormat.format(weekStart.getTime());
                weekStart.add(Calendar.DATE, 6);
                onDateSelected.selected(begin, simpleDateFormat.format(weekStart.getTime()), day, 7);
            } else {
                onDateSelected.selected(day, day, day, 1);
            }
        }
    }

    /**
     * 把 date 这一天（选周时为它所在的一周）标为选中，返回这一天在列表中的位置，没有时为 -1
     */
    private int markSelected(Date date) {
        // Only the cells selected last time are reset, so old flags never need a scan of the full
        // list.
        for (DateBean2 bean : selectedDates) {
            bean.setItemState(DateBean2.ITEM_STATE_NORMAL);
        }
        selectedDates.clear();

        // The range is half-open: one day from midnight, or seven days from Sunday midnight up to
        // the next Sunday midnight. Future days inside the chosen week are flagged as well.
        Calendar begin = type == 2 ? weekStart(date) : dayStart(date);
        Calendar end = (Calendar) begin.clone();
        end.add(Calendar.DATE, type == 2 ? 7 : 1);
        int position = -1;
        String day = simpleDateFormat.format(date);
        for (int i = 0; i < adapter.data.size(); i++) {
            DateBean2 bean = adapter.data.get(i);
            if (bean.getItemType() != DateBean2.item_type_day || bean.date == null) {
                continue;
            }
            if (!bean.date.before(begin.getTime()) && bean.date.before(end.getTime())) {
                bean.setItemState(DateBean2.ITEM_STATE_SELECTED);
                selectedDates.add(bean);
                // Only the cell of the given day sets position, so in week mode the list still
                // scrolls to the clicked or requested day.
                if (day.equals(simpleDateFormat.format(bean.date))) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * 从 begin 年 1 月到本月的日期格子，每月前面是月份标题和星期日之前的空格
     */
    private List<DateBean2> days(String begin) {
        List<DateBean2> datesArr = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        Calendar today = dayStart(new Date());
        Calendar cal = Calendar.getInstance();
        // clear() zeroes the time fields, so every cell date is a midnight and can equal
        // dayStart(today) exactly in the comparison below.
        cal.clear();
        // begin must be a year written in digits, since Integer.parseInt throws otherwise.
        cal.set(Integer.parseInt(begin), Calendar.JANUARY, 1);
        // Runs month by month until the current month is included; the day loop below leaves cal
        // on the 1st of the next month.
        while (cal.get(Calendar.YEAR) < today.get(Calendar.YEAR)
                || (cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) && cal.get(Calendar.MONTH) <= today.get(Calendar.MONTH))) {
            DateBean2 month = new DateBean2();
            month.setDate(cal.getTime());
            month.setYear(String.valueOf(cal.get(Calendar.YEAR)));
            month.setMonthStr(monthFormat.format(cal.getTime()));
            month.setItemType(DateBean2.item_type_month);
            // The header comes first, then one blank per weekday before the 1st: a month starting
            // on a Wednesday (DAY_OF_WEEK 4) gets three blanks, for Sunday to Tuesday.
            datesArr.add(month);

            //1 号之前的空格
            for (int i = Calendar.SUNDAY; i < cal.get(Calendar.DAY_OF_WEEK); i++) {
                DateBean2 empty = new DateBean2();
                empty.setDay("");
                empty.setItemType(DateBean2.item_type_day);
                datesArr.add(empty);
            }

            int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= maxDay; d++) {
                DateBean2 day = new DateBean2();
                day.setDate(cal.getTime());
                day.setYear(month.getYear());
                day.setDay(String.valueOf(d));
                day.setItemType(DateBean2.item_type_day);
                // Today and later days use their own flags, itemStateDay and itemUnDay, so they
                // survive markSelected resetting itemState.
                if (cal.getTimeInMillis() == today.getTimeInMillis()) {
                    day.setItemStateDay(DateBean2.ITEM_STATE_NOWDATE);
                } else if (cal.getTimeInMillis() > today.getTimeInMillis()) {
                    day.setItemUnDay(DateBean2.ITEM_STATE_NEXT_DATE);
                }
                datesArr.add(day);
                cal.add(Calendar.DATE, 1);
            }
        }
        return datesArr;
    }

    /**
     * Midnight of the given date in the default time zone, as a new Calendar.
     */
    private static Calendar dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * date 所在周的星期日零点
     */
    private static Calendar weekStart(Date date) {
        Calendar calendar = dayStart(date);
        // Moves back to Sunday: a Wednesday has DAY_OF_WEEK 4, so 1 - 4 = -3 days, and a Sunday
        // moves 0.
        calendar.add(Calendar.DATE, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    public static class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Filled and read directly by CalendarDayList; indexes into it are the adapter positions.
         */
        ArrayList<DateBean2> data = new ArrayList<>();

        private OnRecyclerviewItemClick onRecyclerviewItemClick;

        public void setOnRecyclerviewItemClick(OnRecyclerviewItemClick onRecyclerviewItemClick) {
            this.onRecyclerviewItemClick = onRecyclerviewItemClick;
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // viewType is the cell's item type from getItemViewType: headers get the title layout,
            // and every other type gets the day layout.
            if (viewType == DateBean2.item_type_month) {
                //月份标题
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendar_day_title, viewGroup, false);
                return new MonthViewHolder(inflate);
            }
            //日
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendar_day, viewGroup, false);
            DayViewHolder dayViewHolder = new DayViewHolder(inflate);
            dayViewHolder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerviewItemClick != null) {
                        // getLayoutPosition is read at click time, so the position stays right
                        // after rebinds; only day cells get this listener.
                        onRecyclerviewItemClick.onItemClick(v, dayViewHolder.getLayoutPosition());
                    }
                }
            });
            return dayViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            DateBean2 dateBean = data.get(position);
            if (viewHolder instanceof MonthViewHolder) {
                ((MonthViewHolder) viewHolder).tv_month.setText(dateBean.getMonthStr());
                return;
            }
            DayViewHolder dayViewHolder = (DayViewHolder) viewHolder;
            dayViewHolder.tv_day.setText(dateBean.getDay());
            // Colours are applied in order and the later one wins: the selected or skin colour
            // first, then today's colour, then the grey for future days. The skin is read on each
            // bind, so notifyDataSetChanged repaints with the current skin.
            if (dateBean.getItemState() == DateBean2.ITEM_STATE_SELECTED) {
                dayViewHolder.itemView.setBackgroundResource(R.drawable.date_item_corners90);
                dayViewHolder.tv_day.setTextColor(Color.WHITE);
            } else {
                dayViewHolder.itemView.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.WHITE : Color.parseColor("#1C1D20"));
                dayViewHolder.tv_day.setTextColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
            }

            if (dateBean.getItemStateDay() == DateBean2.ITEM_STATE_NOWDATE) {//当前日期
                dayViewHolder.tv_day.setTextColor(Color.parseColor("#0AC074"));
            }

            if (dateBean.getItemUnDay() == DateBean2.ITEM_STATE_NEXT_DATE) {//大于当前日期
                dayViewHolder.tv_day.setTextColor(Color.parseColor("#666666"));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return data.get(position).getItemType();
        }

        public class MonthViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_month;

            public MonthViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_month = itemView.findViewById(R.id.calendar_title_tv);
            }
        }

        public class DayViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_day;

            public DayViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_day = itemView.findViewById(R.id.calendar_day_tv);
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
     * Only stores the mode; the current selection is not re-marked until the next setDate or
     * click.
     */
    public void setType(int type) {
        this.type = type;
    }

    public interface OnDateSelected {
        /**
         * 选中的日期，格式 yyyy-MM-dd
         *
         * @param date1 开始日期（选周时为星期日）
         * @param date2 结束日期（选周时为星期六）
         * @param date  点击的那一天
         * @param days  选中的天数，日为 1，周为 7
         */
        void selected(String date1, String date2, String date, int days);
    }
}

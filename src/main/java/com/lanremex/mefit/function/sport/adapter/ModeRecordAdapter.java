/*
 * Shows a list of recorded workouts, one row per SportDataBean, with start time, distance,
 * duration, speed, calories and a sport icon and title. Callers replace the whole content through
 * updateData, which copies the given list and map into the adapter's own collections and asks the
 * list to redraw. getView reads the shared isMetric flag on every bind, so setMetric changes the
 * units of all rows at once. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.lanremex.mefit.function.sport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.utils.SportUtils;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.function.sport.bean.SportMonthDataBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.TypefaceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModeRecordAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    private List<SportDataBean> dataList = new ArrayList<>();
    private Map<String, SportMonthDataBean> monthMap = new HashMap<>();
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Starts from the stored "key_device_unit" value: 1, which is also the default when nothing is
     * stored, means metric, and any other value means miles.
     */
    private boolean isMetric = true;

    public ModeRecordAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        int unit = (int) SpUtils.getData("key_device_unit", 1);
        isMetric = unit == 1;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_mode_record, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SportDataBean sportDataBean = dataList.get(position);

        String dateStr = StringUtils.yyyy_MM_ddHHmm.format(sportDataBean.getStartTime());
        // The formatted start time is split at its space into a date part and a clock part, and
        // the clock part at ':' into hour and minute.
        String datePart = dateStr.split(" ")[0];
        String timePart = dateStr.split(" ")[1];

        String[] split = timePart.split(":");

        // 1 for afternoon hours, 0 otherwise
        int isHour12 = 0;
        int nowHour = Integer.parseInt(split[0]);
        // With hour 15, isHour12 becomes 1, and show12Time receives 15, the minute and that flag;
        // with hour 9 the flag stays 0.
        if (nowHour >= 12)
            isHour12 = 1;
        viewHolder.dateTv.setText(BleDataUtils.isHour24 ? dateStr : datePart + " " + DateShowUtils.show12Time(mContext, Integer.parseInt(split[0]), Integer.parseInt(split[1]), isHour12));


        // The stored distance is divided by 1000 and, for miles, also multiplied by 0.621, then
        // shown with two decimals: 10000 gives "10.00" in metric and "6.21" in miles.
        viewHolder.recordDistanceTv.setText(decimalFormat.format(isMetric ? sportDataBean.getDistance() / 1000.0 : sportDataBean.getDistance() / 1000.0 * 0.621));
        viewHolder.recordDistanceUnitTv.setText(isMetric ? R.string.text_km : R.string.step_distance_unit_mile);


        viewHolder.durationTv.setText(SportUtils.formatDuration(sportDataBean.getDuration()));
        // Speed is converted only for miles, by the same 0.621 factor: a speed of 10.0 is shown as
        // "10.00" in metric and "6.21" in miles, followed by the unit string.
        viewHolder.speedTv.setText(decimalFormat.format(isMetric ? sportDataBean.getSpeed() : sportDataBean.getSpeed() * 0.621) + mContext.getString(isMetric ? R.string.text_speed_unit : R.string.text_speed_unit_miles));
        viewHolder.calorieTv.setText("" + sportDataBean.getCalorie());

        // Only modes 0 to 3 set an icon and title; any other value leaves both as the recycled row
        // last had them.
        switch (sportDataBean.getSportMode()) {
            case 0:
                viewHolder.sportIcon.setImageResource(R.mipmap.icon_healthy_walking);
                viewHolder.monthTitleTv.setText(R.string.text_walking);
                break;
            case 1:
                viewHolder.sportIcon.setImageResource(R.mipmap.icon_home_run);
                viewHolder.monthTitleTv.setText(R.string.text_run);
                break;
            case 2:
                viewHolder.sportIcon.setImageResource(R.mipmap.icon_home_tab_cycling);
                viewHolder.monthTitleTv.setText(R.string.text_cycling);
                break;
            case 3:
                viewHolder.sportIcon.setImageResource(R.mipmap.icon_indoor_running);
                viewHolder.monthTitleTv.setText(R.string.text_indoor_running);
                break;
        }


        return view;
    }

    /**
     * 数据刷新方法
     */
    public void updateData(List<SportDataBean> dataList, Map<String, SportMonthDataBean> monthMap) {
        // Clearing and refilling the adapter's own list and map keeps them separate from the
        // caller's collections, so later changes by the caller are not seen until the next call. A
        // null argument makes addAll or putAll throw.
        this.dataList.clear();
        this.dataList.addAll(dataList);
        this.monthMap.clear();
        this.monthMap.putAll(monthMap);

        notifyDataSetChanged();
    }

    /**
     * 获取section对应的position
     */
    private int getPositionForSection(String date) {
        // Linear scan that returns the first row whose date contains the given string, so a
        // partial date matches; returns -1 when no row matches.
        for (int i = 0; i < getCount(); i++) {
            if (dataList.get(i).getDate().contains(date)) {
                return i;
            }
        }
        return -1;
    }

    static class ViewHolder {
        TextView monthTitleTv;//运动类型标题
        TextView dateTv;
        TextView recordDistanceTv;
        TextView recordDistanceUnitTv;
        TextView durationTv;
        TextView speedTv;
        TextView calorieTv;
        ImageView sportIcon;

        public ViewHolder(View view) {
            monthTitleTv = view.findViewById(R.id.item_mode_record_month_title_tv);
            dateTv = view.findViewById(R.id.item_mode_record_date_tv);
            recordDistanceTv = view.findViewById(R.id.item_mode_record_distance_tv);
            recordDistanceUnitTv = view.findViewById(R.id.item_mode_record_distance_unit_tv);
            durationTv = view.findViewById(R.id.item_mode_record_duration_tv);
            calorieTv = view.findViewById(R.id.item_mode_record_calorie_tv);
            speedTv = view.findViewById(R.id.item_mode_record_speed_tv);
            sportIcon = view.findViewById(R.id.iv_sportTypeIcon);
            // Only the distance text gets the number typeface.
            TypefaceUtils.setNumTypeface(recordDistanceTv);
        }
    }


    public boolean isMetric() {
        return isMetric;
    }

    public void setMetric(boolean metric) {
        // Redraws so that rows already on screen switch units at once.
        isMetric = metric;
        notifyDataSetChanged();
    }
}

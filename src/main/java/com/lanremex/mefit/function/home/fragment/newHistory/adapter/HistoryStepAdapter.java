/*
 * Feeds a ListView-style list of hourly step records. Each row shows the step count, the time span
 * of that hour, and the distance and calories in the unit system chosen when the adapter is built.
 * Rows are recycled through a ViewHolder kept as the convertView tag. Data comes in only through
 * updateData, which replaces the adapter's own list and asks the list to redraw.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.databaseMoudle.step.DayMinuteStepEntity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HistoryStepAdapter extends BaseAdapter {
    private List<DayMinuteStepEntity> dayStepEntityList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private boolean isMetric;

    /**
     * The unit choice is fixed here. When the unit switch is shown, the stored key_device_unit
     * value decides, and its default of 1 means metric. Otherwise the app-wide setting decides. A
     * later change needs a new adapter.
     */
    public HistoryStepAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        if (!BleDataUtils.isShowUnitSwitch) {
            isMetric = AppConfig.getInstance().isMetric();
        } else {
            isMetric = (int) SpUtils.getData("key_device_unit", 1) == 1 ? true : false;
        }
    }

    @Override
    public int getCount() {
        return dayStepEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return dayStepEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no view is available to reuse. Because the parent is
        // null, the layout_ params on the layout root are not applied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_history_step_hour, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DayMinuteStepEntity stepEntity = (DayMinuteStepEntity) getItem(position);
        holder.stepCountTv.setText(String.format("%s%s", String.valueOf(stepEntity.getSteps()), mContext.getString(R.string.unit_step)));
        if (BleDataUtils.isHour24) {
            String startTime = stepEntity.getTime().substring(10);
            // The first four characters of the time plus 59:59 give the end of the hour. For
            // example, ' 08:' from ' 08:00:00' becomes ' 08:59:59'.
            String endTime = startTime.substring(0, 4) + "59:59";
            holder.timeTv.setText(String.format("%s-%s", startTime, endTime));
        } else {
            String time = stepEntity.getTime().substring(10);
            String[] times = time.split(":");
            // The hour is parsed from the trimmed first three characters because times[0] still
            // has the leading space. For example, ' 08:00:00' gives 8, which is shown as
            // hourValue(8) with the record's minutes and seconds and AM.
            int hour = Integer.parseInt(time.substring(0, 3).trim());
            String startTime = DateShowUtils.hourValue(hour) + ":" + times[1] + ":" + times[2] + " " + (hour >= 12 ? "PM" : "AM");
            String endTime = DateShowUtils.hourValue(hour) + ":59:59 " + (hour >= 12 ? "PM" : "AM");
            holder.timeTv.setText(String.format("%s-%s", startTime, endTime));
        }
        // Distance is divided by 1000 and, when imperial, scaled by 0.621. For example, 2000 gives
        // 2.00 in metric or 1.24 in imperial. An exact zero is shown as a plain 0.
        float distance = stepEntity.getDistance() / 1000f;
        String distanceStr = "0";
        if (distance != 0) {
            if (isMetric) {
                distanceStr = Utils.getDecimalFormat("0.00").format(distance);
            } else {
                distanceStr = Utils.getDecimalFormat("0.00").format(distance * 0.621);
            }
        }

        // Calories are also divided by 1000 and printed with two decimals, and zero is again shown
        // as 0.
        float calorie = stepEntity.getCalorie() / 1000f;
        String calorieStr = "0";
        if (calorie != 0) {
            calorieStr = StringUtils.formatStr("%.2f", calorie);
        }
        holder.distanceCalorieTv.setText(distanceStr + (isMetric ? mContext.getString(R.string.unit_distance) : mContext.getString(R.string.step_distance_unit_mile)) + calorieStr + mContext.getString(R.string.unit_kcal));
        return convertView;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not appear until the next update. A null list throws.
     */
    public void updateData(List<DayMinuteStepEntity> list) {
        dayStepEntityList.clear();
        dayStepEntityList.addAll(list);
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView stepCountTv;
        TextView timeTv;
        TextView distanceCalorieTv;

        public ViewHolder(View view) {
            stepCountTv = view.findViewById(R.id.step_hour_count_tv);
            timeTv = view.findViewById(R.id.step_hour_time_tv);
            distanceCalorieTv = view.findViewById(R.id.step_hour_distance_calorie_tv);
        }
    }
}

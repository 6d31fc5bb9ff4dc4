/*
 * Binds daily heart-rate entries from the base adapter's list to item_hr_info rows, writing the
 * time and the count. The time is the entity's time string after its first ten characters. It is
 * reformatted to a 12-hour clock when BleDataUtils.isHour24 is false.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.adapter.BaseRecylerAdapter;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;

public class HrItmeAdapter extends BaseRecylerAdapter<DayHrEntity> {
    public HrItmeAdapter(BaseActivity act) {
        super(act);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createView(parent, R.layout.item_hr_info);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DayHrEntity entity = getList().get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // In 24-hour mode the cut string is shown unchanged, leading space included.
        if (BleDataUtils.isHour24) {
            holder1.tvLeftTime.setText(entity.getTime().substring(10));
        } else {
            // For example, ' 09:30:00' splits into 09, 30 and 00. Hour 9 is below 12, so the row
            // reads hourValue(9):30:00 am. Unlike the blood pressure rows, the suffix here is
            // lower case.
            String[] times = entity.getTime().substring(10).trim().split(":");
            holder1.tvLeftTime.setText(String.format("%s:%s:%s %s", DateShowUtils.hourValue(Integer.parseInt(times[0])), times[1], times[2], Integer.parseInt(times[0]) >= 12 ? "pm" : "am"));
        }
        holder1.tvValue.setText(entity.getCount() + "");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeftTime;
        TextView tvValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLeftTime = itemView.findViewById(R.id.left_time);
            tvValue = itemView.findViewById(R.id.right_value);
        }
    }
}

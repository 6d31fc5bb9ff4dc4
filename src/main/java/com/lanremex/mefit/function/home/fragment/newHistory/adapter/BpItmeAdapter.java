/*
 * Binds blood pressure records from the base adapter's list to RecyclerView rows, one row per
 * DevBloodBean. onCreateViewHolder inflates item_bp_info and caches its three text views.
 * onBindViewHolder fills the time in the clock style set by the global BleDataUtils.isHour24 flag,
 * then the high and low values.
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
import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;

public class BpItmeAdapter extends BaseRecylerAdapter<DevBloodBean> {
    public BpItmeAdapter(BaseActivity act) {
        super(act);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createView(parent, R.layout.item_bp_info);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DevBloodBean bean = getList().get(position);
        ViewHolder holder1 = (ViewHolder) holder;
        // The flag is read on every bind, so a change appears only as rows are rebound.
        if (BleDataUtils.isHour24) {
            // Drops the first ten characters. For a string of ten date characters, a space and
            // HH:mm:ss, the shown text is the time with its leading space.
            holder1.tvLeftTime.setText(bean.getDateTimeStr().substring(10));
        } else {
            // Trim removes that space before the split, so ' 14:05:09' gives 14, 05 and 09. Hour
            // 14 goes through DateShowUtils.hourValue and gets PM because it is at least 12. A
            // time without two colons throws here.
            String[] times = bean.getDateTimeStr().substring(10).trim().split(":");
            holder1.tvLeftTime.setText(String.format("%s:%s:%s %s", DateShowUtils.hourValue(Integer.parseInt(times[0])), times[1], times[2], Integer.parseInt(times[0]) >= 12 ? "PM" : "AM"));
        }
        holder1.tvHighValue.setText(bean.getBpH() + "");
        holder1.tvLowValue.setText(bean.getBpL() + " ");
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeftTime;
        TextView tvHighValue;
        TextView tvLowValue;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLeftTime = itemView.findViewById(R.id.left_time);
            tvHighValue = itemView.findViewById(R.id.right_high_value);
            tvLowValue = itemView.findViewById(R.id.right_low_value);
        }
    }
}

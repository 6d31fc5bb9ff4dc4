/*
 * Shows one row per pace entry of a workout summary: the distance label, the formatted pace and
 * elapsed time, and a bar drawn by SummaryItemPaceView. updateData sets the entries together with
 * the fastest and slowest pace. getView scales each bar against the slowest pace and flags rows
 * whose pace equals either extreme.
 */
package com.brirolor.sportmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.database.converter.bean.SportPaceBean;
import com.brirolor.sportmodule.utils.SportUtils;
import com.brirolor.sportmodule.view.SummaryItemPaceView;

import java.util.ArrayList;
import java.util.List;

public class SummaryPaceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    //配速列表
    private List<SportPaceBean> paceList = new ArrayList<>();
    //最快的配速
    private double paceFastest;
    //最慢的配速
    private double paceSlowest;

    public SummaryPaceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paceList.size();
    }

    @Override
    public Object getItem(int position) {
        return paceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_summary_pace_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SportPaceBean bean = paceList.get(position);
        // An incomplete entry shows "<1" in place of its distance; the pace text is formatted the
        // same way in both branches.
        if (!bean.isComplete()) {
            holder.kmTv.setText("<1");
            holder.paceTv.setText(SportUtils.formatMinuteSecond((float) bean.getPace()));
        } else {
            holder.kmTv.setText(String.valueOf(bean.getDistance()));
            holder.paceTv.setText(SportUtils.formatMinuteSecond((float) bean.getPace()));
        }
        // With a single entry there is nothing to compare, so the bar is full and the second
        // argument is 0.
        if (getCount() == 1) {
            holder.paceView.setItemProgress(1, 0);
        } else {
            // Bar length is pace divided by the slowest pace, for example 300 / 400 = 0.75.
            // Matching uses exact double equality, and when fastest equals slowest the fastest
            // branch wins.
            if (bean.getPace() == paceFastest) {
                //最快的公里
                holder.paceView.setItemProgress((float) (bean.getPace() / paceSlowest), 1);
            } else if (bean.getPace() == paceSlowest) {
                //最慢的公里
                holder.paceView.setItemProgress(1, 2);
            } else {
                //平配速
                holder.paceView.setItemProgress((float) (bean.getPace() / paceSlowest), 0);
            }
        }
        // Time uses the same duration formatter as the history list.
        holder.time_tv.setText(SportUtils.formatDuration(bean.getTime()));
        return convertView;
    }

    class ViewHolder {

        TextView kmTv, time_tv;
        TextView paceTv;
        SummaryItemPaceView paceView;

        public ViewHolder(View convertView) {
            kmTv = convertView.findViewById(R.id.item_summary_pace_km_tv);
            time_tv = convertView.findViewById(R.id.item_summary_pace_time_tv);
            paceTv = convertView.findViewById(R.id.item_summary_pace_tv);
            paceView = convertView.findViewById(R.id.item_summary_pace_progress_view);
        }
    }

    /**
     * The two extremes must be values present in the list, or the equality checks in getView mark
     * no row; the list entries are copied in.
     */
    public void updateData(List<SportPaceBean> list, double paceFastest, double paceSlowest) {
        paceList.clear();
        paceList.addAll(list);
        this.paceFastest = paceFastest;
        this.paceSlowest = paceSlowest;
        notifyDataSetChanged();
    }
}

/*
 * Feeds a list of stored sport records to an AdapterView, one row per record showing distance in
 * kilometres, formatted duration and start date-time. updateData replaces the whole backing list
 * and triggers a redraw. getView reuses recycled rows through a holder attached as the view tag.
 */
package com.brirolor.sportmodule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.database.bean.SportDataBean;
import com.brirolor.sportmodule.utils.SportUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class SportHistoryAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Owned by the adapter: updateData copies entries in, so later changes to the caller's list
     * are not seen until the next update.
     */
    private List<SportDataBean> dataBeans = new ArrayList<>();

    public SportHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, so the three view lookups run once
        // per inflated row.
        if (view == null) {
            view = inflater.inflate(R.layout.item_sport_history, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        SportDataBean bean = dataBeans.get(i);
        // Distance is in metres; for example 5234.0 becomes 5.234 and prints as "5.23km".
        holder.distanceTv.setText(decimalFormat.format(bean.getDistance() / 1000) + "km");
        holder.durationTv.setText(SportUtils.formatDuration(bean.getDuration()));
        // startTime is treated as epoch milliseconds and shown in the device's default time zone.
        holder.dateTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(bean.getStartTime()));
        return view;
    }

    public void updateData(List<SportDataBean> trackList) {
        dataBeans.clear();
        dataBeans.addAll(trackList);
        notifyDataSetChanged();
    }

    class ViewHolder {

        TextView distanceTv;
        TextView durationTv;
        TextView dateTv;

        public ViewHolder(View view) {
            distanceTv = view.findViewById(R.id.sport_history_distance_tv);
            durationTv = view.findViewById(R.id.sport_history_duration_tv);
            dateTv = view.findViewById(R.id.sport_history_date_tv);
        }
    }
}

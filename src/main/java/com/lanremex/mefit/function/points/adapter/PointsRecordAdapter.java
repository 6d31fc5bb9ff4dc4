/*
 * Lists points history entries, each row showing a title and description chosen by the entry's buy
 * type, a pay time and a signed amount. updateData appends to recordList so pages can be added in
 * turn, while clearData empties it; both trigger a redraw. getView binds one row at a time,
 * reusing row views through a ViewHolder kept in the view's tag. How the time is shown follows the
 * shared 24-hour flag in BleDataUtils.
 */
package com.lanremex.mefit.function.points.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.network.bean.PointsRecordBean;
import com.lanremex.mefit.utils.PhoneDeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class PointsRecordAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Grows by appending; only clearData removes entries.
     */
    private List<PointsRecordBean.DataDTO> recordList = new ArrayList<>();


    public PointsRecordAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return recordList.size();
    }

    @Override
    public Object getItem(int position) {
        return recordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_points_record,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PointsRecordBean.DataDTO record = recordList.get(position);
        // Buy types 1 to 5 each have their own title and prompt; any other value shows the generic
        // other text in both.
        switch (record.getBuyType()){
            case 1:
                viewHolder.titleTv.setText(mContext.getString(R.string.points_detail_title_exchange));
                // For type 1 the prompt is the entry's alias: the Chinese one when the system
                // language contains "zh", else the English one, and an empty or null alias shows
                // as blank.
                if (PhoneDeviceUtil.getSystemLanguage().contains("zh")){
                    viewHolder.promptTv.setText(TextUtils.isEmpty(record.getAlias())?"":record.getAlias());
                }else {
                    viewHolder.promptTv.setText(TextUtils.isEmpty(record.getAliasEn())?"":record.getAliasEn());
                }
                break;
            case 2:
                viewHolder.titleTv.setText(mContext.getString(R.string.points_detail_title_reward));
                viewHolder.promptTv.setText(R.string.points_detail_prompt_reward);
                break;
            case 3:
                viewHolder.titleTv.setText(mContext.getString(R.string.points_detail_title_reward_click));
                viewHolder.promptTv.setText(R.string.points_detail_prompt_reward_click);
                break;
            case 4:
                viewHolder.titleTv.setText(R.string.points_detail_title_sign_in);
                viewHolder.promptTv.setText(R.string.points_detail_prompt_sign_in);
                break;
            case 5:
                viewHolder.titleTv.setText(R.string.points_detail_title_mission);
                viewHolder.promptTv.setText(R.string.points_detail_prompt_mission);
                break;
            default:
                viewHolder.titleTv.setText(R.string.text_other);
                viewHolder.promptTv.setText(R.string.text_other);
                break;
        }
        // In 24-hour mode the pay time string is shown as received.
        if (BleDataUtils.isHour24){
            viewHolder.timeTv.setText(record.getPayTime());
        }else {
            // Expects a date part and a time part separated by a space, with hours, minutes and
            // seconds split by colons. For a time part of 14:30:05 the hour 14 goes through
            // DateShowUtils.hourValue, minutes and seconds stay as text, and since 14 is at least
            // 12 the suffix is PM; hours 0 to 11 give AM.
            String[] str = record.getPayTime().split(" ");
            String[] split = str[1].split(":");
            viewHolder.timeTv.setText(String.format("%s %s:%s:%s %s",str[0], DateShowUtils.hourValue(Integer.parseInt(split[0])),split[1],split[2],Integer.parseInt(split[0])>=12?"PM":"AM"));
        }

        String symbol ;
        // Prefix 1 marks points gained, shown with + in yellow; every other prefix is treated as
        // spent, shown with - in red.
        if (record.getPrefix() == 1){
            viewHolder.pointsTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_yellow_3));
            symbol = "+";
        }else {
            viewHolder.pointsTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_red_3));
            symbol = "-";
        }
        // The cast to int drops any fractional part of the amount before it is shown.
        viewHolder.pointsTv.setText(symbol+(int) record.getMoney());

        return convertView;
    }

    /**
     * Adds to the end of the list instead of replacing it, so call clearData first when loading
     * from scratch.
     */
    public void updateData(List<PointsRecordBean.DataDTO> data){
        recordList.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData(){
        recordList.clear();
        notifyDataSetChanged();
    }

    static class ViewHolder{
        TextView titleTv,timeTv,promptTv,pointsTv;

        public ViewHolder(View view) {
            titleTv = view.findViewById(R.id.item_points_record_title_tv);
            timeTv = view.findViewById(R.id.item_points_record_time_tv);
            promptTv = view.findViewById(R.id.item_points_record_prompt_tv);
            pointsTv = view.findViewById(R.id.item_points_record_points_tv);
        }
    }
}

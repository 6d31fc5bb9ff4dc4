/*
 * Shows one day's workout records from the watch, one row per SportModeEntity. updateData replaces
 * the whole list. getView picks the icon, name, value and unit by mode, and the icon and text
 * colour by the current skin. Counted modes show modeData1 as a count; distance modes show
 * modeData2 in metres as kilometres with two decimals. The start time is given in seconds of the
 * day and shown as HH:mm:ss.
 */
package com.lanremex.mefit.function.device.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.databaseMoudle.sportmode.SportModeEntity;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手表运动模式（0 运动步数 1 跳绳 2 仰卧起坐 3 骑行）某天的记录列表：
 * 图标、名称、开始时间、数值（距离 km 或次数）
 */
public class SportModeHistoryAdapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<SportModeEntity> mDataList = new ArrayList<>();

    public SportModeHistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show; null clears the list.
     */
    public void updateData(List<SportModeEntity> data) {
        mDataList.clear();
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sport_mode_history, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.iconImg = convertView.findViewById(R.id.item_sport_mode_history_icon_img);
            mViewHolder.desTv = convertView.findViewById(R.id.item_sport_mode_history_des_tv);
            mViewHolder.startTimeTv = convertView.findViewById(R.id.item_sport_mode_history_start_time_tv);
            mViewHolder.valueTv = convertView.findViewById(R.id.item_sport_mode_history_value_tv);
            mViewHolder.unitTv = convertView.findViewById(R.id.item_sport_mode_history_unit_tv);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Light and dark pick both the text colour and a matching icon below; the unit text keeps
        // its layout colour.
        boolean light = SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT;
        int textColor = ContextCompat.getColor(context, light ? R.color.color_title_text_light : R.color.color_title_text_dark);
        mViewHolder.desTv.setTextColor(textColor);
        mViewHolder.valueTv.setTextColor(textColor);

        SportModeEntity data = mDataList.get(position);
        // Any code other than 1, 2 or 3, including 0, falls to the running row in default.
        switch (data.getMode()) {
            case 1:
                mViewHolder.iconImg.setImageResource(light ? R.mipmap.icon_home_tab_rope_skipping : R.mipmap.icon_home_tab_rope_skipping_dark);
                mViewHolder.desTv.setText(R.string.text_rope_skipping);
                // Rope skipping and sit-ups show modeData1 as a whole count.
                mViewHolder.valueTv.setText(String.valueOf(data.getModeData1()));
                mViewHolder.unitTv.setText(R.string.unit_times);
                break;
            case 2:
                mViewHolder.iconImg.setImageResource(light ? R.mipmap.icon_home_tab_situp : R.mipmap.icon_home_tab_situp_dark);
                mViewHolder.desTv.setText(R.string.text_situp);
                mViewHolder.valueTv.setText(String.valueOf(data.getModeData1()));
                mViewHolder.unitTv.setText(R.string.unit_times);
                break;
            case 3:
                mViewHolder.iconImg.setImageResource(light ? R.mipmap.icon_home_tab_cycling : R.mipmap.icon_home_tab_cycling_dark);
                mViewHolder.desTv.setText(R.string.text_cycling);
                // modeData2 is divided by 1000 before formatting, e.g. 1500 shows as 1.50 km.
                mViewHolder.valueTv.setText(Utils.getDecimalFormat("0.00").format(data.getModeData2() / 1000f));
                mViewHolder.unitTv.setText(R.string.text_km);
                break;
            default:
                mViewHolder.iconImg.setImageResource(light ? R.mipmap.icon_home_tab_run : R.mipmap.icon_home_tab_run_dark);
                mViewHolder.desTv.setText(R.string.text_run);
                mViewHolder.valueTv.setText(Utils.getDecimalFormat("0.00").format(data.getModeData2() / 1000f));
                mViewHolder.unitTv.setText(R.string.text_km);
                break;
        }
        //开始时间：当天的秒数
        mViewHolder.startTimeTv.setText(StringUtils.formatStr("%02d:%02d:%02d",
                data.getStartTime() / 3600, data.getStartTime() / 60 % 60, data.getStartTime() % 60));
        return convertView;
    }

    static class ViewHolder {
        ImageView iconImg;
        TextView desTv, startTimeTv, valueTv, unitTv;
    }
}

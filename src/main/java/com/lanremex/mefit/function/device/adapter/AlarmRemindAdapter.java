/*
 * Binds each AlarmClockBean to an item_alarm_remind row that shows its time and repeat days,
 * coloured for the current skin. Taps on the time area and on the delete view reach the host's
 * child-click listener, identified by view id.
 */
package com.lanremex.mefit.function.device.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.DateShowUtils;
import com.lanremex.mefit.ble.utils.ReportUtils;

import java.util.List;

/**
 * 闹钟列表：时间（按手表的 12/24 小时制）、重复周期、删除
 */
public class AlarmRemindAdapter extends BaseQuickAdapter<AlarmClockBean, BaseViewHolder> {

    public AlarmRemindAdapter(List<AlarmClockBean> data) {
        super(R.layout.item_alarm_remind, data);
        // Only these two ids raise child clicks, and the host switches on exactly them.
        addChildClickViewIds(R.id.rl_set_alarm_clock_time, R.id.tv_delete);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AlarmClockBean item) {
        TextView timeTv = helper.getView(R.id.tv_set_alarm_clock_time1);
        TextView reportTv = helper.getView(R.id.tv_set_alarm_clock_time2);
        // The colour is read on every bind, so rows bound after a skin change use the new colour.
        int textColor = ContextCompat.getColor(getContext(), SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text : R.color.color_title_text_dark);
        timeTv.setTextColor(textColor);
        reportTv.setTextColor(textColor);
        // The format follows the watch's BleDataUtils.isHour24 flag. In 12-hour mode the last
        // argument is 1 for hours 12 to 23 and 0 otherwise; for 13:05, hour 13 is passed with 1.
        timeTv.setText(BleDataUtils.isHour24 ? DateShowUtils.show24Time(getContext(), item.getHour(), item.getMinute())
                : DateShowUtils.show12Time(getContext(), item.getHour(), item.getMinute(), item.getHour() >= 12 ? 1 : 0));
        reportTv.setText(ReportUtils.getReport(getContext(), item.getReport()));
    }
}

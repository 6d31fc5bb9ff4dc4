/*
 * Binds one glucose reading per row of a nested list: the value with its mmol unit, a
 * measurement-status label and a clock time. convert picks the time format from localOrCloud, then
 * hides the plain time view and shows the measure block and delete icon, calling
 * SecondsTransformHour and measureStatus to build the text.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.ChildGluItem;
import com.ys.module.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class GluCloudDataAdapter extends BaseQuickAdapter<ChildGluItem, BaseViewHolder> {
    /**
     * Selects how timeSeconds is read in convert: 2 means Unix epoch seconds, any other value
     * means seconds counted from midnight.
     */
    private int localOrCloud = 0;

    public GluCloudDataAdapter(int layoutResId, @Nullable List<ChildGluItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChildGluItem item) {
        ((TextView) helper.getView(R.id.date_tv)).setText(item.getGluValues() + "");
        ((TextView) helper.getView(R.id.unit_tv)).setText(getContext().getString(R.string.glu_unit_mmol));
        String time = null;
        if (localOrCloud != 2) {
            // The cast to int drops any wider part of the value before the hours-and-minutes
            // split.
            time = SecondsTransformHour((int) item.getTimeSeconds());
        } else {
            Date date = new Date();
            // Multiplying by the long 1000L makes the product long, so the millisecond value
            // cannot overflow int.
            date.setTime(item.getTimeSeconds() * 1000L);
            time = DateUtils.HHmmSmp.format(date);
        }

        ((TextView) helper.getView(R.id.time_tv)).setVisibility(View.GONE);
        ((LinearLayout) helper.getView(R.id.item_measure_ll)).setVisibility(View.VISIBLE);
        ((TextView) helper.getView(R.id.measure_status_tv)).setText(measureStatus(item.getStatus()));
        ((TextView) helper.getView(R.id.measure_time_tv)).setText(time);
        ((ImageView) helper.getView(R.id.item_delete_iv)).setVisibility(View.VISIBLE);
    }

    /**
     * Splits a seconds count into zero-padded hours and minutes, dropping leftover seconds: 3725
     * gives 1 hour with 125 seconds left, which is 2 minutes, so "01:02". Hours are not wrapped at
     * 24, so 90000 gives "25:00".
     */
    private String SecondsTransformHour(int seconds) {

        int hour = seconds / 3600;
        int second = seconds % 3600;
        int miut = second / 60;
        int sec = second % 60;

        String fHstr = hour < 10 ? "0" + hour : String.valueOf(hour);
        String fMstr = miut < 10 ? "0" + miut : String.valueOf(miut);

        return fHstr + ":" + fMstr;
    }

    /**
     * Maps status codes 0 to 3 to the fasting label and the three after-meal labels; any other
     * code falls through to an empty label.
     */
    private String measureStatus(int status) {
        String text = "";
        switch (status) {
            case 0:
                //空腹
                text = getContext().getString(R.string.text_fasting);
                break;
            case 1:
                //餐后1
                text = getContext().getString(R.string.text_after_meal1);
                break;
            case 2:
                //餐后2
                text = getContext().getString(R.string.text_after_meal2);
                break;
            case 3:
                //餐后3
                text = getContext().getString(R.string.text_after_meal3);
                break;
        }
        return text;
    }
}

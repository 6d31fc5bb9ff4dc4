/*
 * Shows cloud-stored glucose history as one collapsible row per day, each holding a nested list
 * drawn by GluCloudDataAdapter. Tapping a day header flips its expand flag and rebinds that row.
 * Tapping a reading inside is passed out through childItemClickListener with the day and the
 * reading's index. deleteUpdate then sends a delete request for that reading and removes it from
 * the day's list. Expand state lives on each GluCloudItemData, so it survives rebinding and view
 * recycling.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.GluCloudItemData;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.utils.SignUtils;

import java.text.MessageFormat;
import java.util.Map;

public class GluCloudHistoryAdapter extends BaseQuickAdapter<GluCloudItemData, BaseViewHolder> {
    /**
     * Receives taps on child readings; while it is null, those taps do nothing.
     */
    private childItemClickListener childItemClickListener;

    public GluCloudHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The day string is read by fixed positions: characters 0-3 as year, 5-6 as month and 8-9 as
     * day, skipping the separators at 4 and 7, each followed by its localized suffix; a string
     * shorter than ten characters makes substring throw.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GluCloudItemData item) {
        ((TextView) helper.getView(R.id.item_sport_history_date_tv)).
                setText(MessageFormat.format("{0}{1}{2}{3}{4}{5}",
                        item.getDate().substring(0, 4), getContext().getString(R.string.date_year),
                        item.getDate().substring(5, 7), getContext().getString(R.string.date_month),
                        item.getDate().substring(8, 10), getContext().getString(R.string.date_day)));
        ((ImageView) helper.getView(R.id.item_sport_history_expand_img)).setRotation(item.isExpand() ? 180 : 0);

        // When collapsed the nested list is only hidden, and a new child adapter is built over the
        // day's readings on every bind.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_sport_history_recycler);
        recyclerView.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        GluCloudDataAdapter childAdapter = new GluCloudDataAdapter(R.layout.child_item_data, item.getDataBeans());
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(childAdapter);

        // Flipping the flag on the item and notifying its position makes convert run again, which
        // updates both the arrow rotation and the list visibility.
        helper.getView(R.id.item_sport_history_title_rl).setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            notifyItemChanged(getData().indexOf(item));
        });

        // The child position is reported together with the parent item, because the index only has
        // meaning within that day's list.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (childItemClickListener != null) {
                childItemClickListener.deleteItem(item, position);
            }
        });

    }

    /**
     * The id must be read before the entry is removed, since remove shifts later entries down. The
     * local list changes right away without waiting for the server reply, then the day row is
     * rebound.
     */
    public void deleteUpdate(GluCloudItemData item, int position) {
        getGluItemDelete(item.getDataBeans().get(position).getId());
        item.getDataBeans().remove(position);
        notifyItemChanged(getData().indexOf(item));
    }

    public childItemClickListener getChildItemClickListener() {
        return childItemClickListener;
    }

    public void setChildItemClickListener(childItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    /**
     * Callback for taps on a reading, carrying the same day-and-index pair that deleteUpdate
     * takes.
     */
    public interface childItemClickListener {
        void deleteItem(GluCloudItemData item, int position);
    }

    /**
     * 删除上传的数据
     */
    private void getGluItemDelete(long id) {
        // The id is added to the shared query parameters before the sign is computed, so the
        // signature covers it. Success and error replies are only written to the log.
        Map<String, String> fixQueryMap = Constans.getPubQueryMap();
        fixQueryMap.put("id", String.valueOf(id));
        fixQueryMap.put("sign", SignUtils.getSign(fixQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getHealthGluDelete(fixQueryMap), s -> {
                    Log.e("gluHistoryBean", "====" + s);
                },
                e -> {
                    Log.e("gluHistoryBean", "====" + e.toString());
                });
    }
}

/*
 * Shows locally stored glucose history as one collapsible row per day, with each day's readings in
 * a nested list bound by GluDataAdapter. Header taps toggle the expand flag kept on the
 * GluItemData and rebind that row. Taps on a reading are forwarded through childItemClickListener
 * with the day and the reading's index. deleteUpdate removes that reading from the local database
 * through GlucoseServiceImpl and from the day's list, then rebinds the row.
 */
package com.lanremex.mefit.function.home.fragment.newHistory.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.databaseMoudle.glu.GlucoseServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.bean.GluItemData;

import java.text.MessageFormat;

public class GluHistoryAdapter extends BaseQuickAdapter<GluItemData, BaseViewHolder> {
    private childItemClickListener childItemClickListener;

    public GluHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The date is cut by fixed positions (0-3 year, 5-6 month, 8-9 day) with localized suffixes,
     * so a date string shorter than ten characters makes substring throw.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GluItemData item) {
        ((TextView) helper.getView(R.id.item_sport_history_date_tv)).
                setText(MessageFormat.format("{0}{1}{2}{3}{4}{5}",
                        item.getDate().substring(0, 4), getContext().getString(R.string.date_year),
                        item.getDate().substring(5, 7), getContext().getString(R.string.date_month),
                        item.getDate().substring(8, 10), getContext().getString(R.string.date_day)));
        ((ImageView) helper.getView(R.id.item_sport_history_expand_img)).setRotation(item.isExpand() ? 180 : 0);

        // Collapsed days keep their nested list but hide it; a fresh child adapter is created on
        // each bind.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_sport_history_recycler);
        recyclerView.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        GluDataAdapter childAdapter = new GluDataAdapter(R.layout.child_item_data, item.getDataBeans());
        LinearLayoutManager lm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(childAdapter);

        // Toggling the stored flag and notifying the row's position reruns convert, refreshing
        // arrow and list together.
        helper.getView(R.id.item_sport_history_title_rl).setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            notifyItemChanged(getData().indexOf(item));
        });

        // Passes the parent item along with the child position, since the index alone does not
        // identify the reading.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (childItemClickListener != null) {
                childItemClickListener.deleteItem(item, position);
            }
        });

    }

    /**
     * dataId is read before removal because remove shifts later entries. The database delete runs
     * first, then the in-memory list shrinks and the day row is redrawn.
     */
    public void deleteUpdate(GluItemData item, int position) {
        GlucoseServiceImpl.getInstance().deleteItemData(item.getDataBeans().get(position).getDataId());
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
     * Host-side hook for reading taps; it gets the day item and the index that deleteUpdate
     * expects.
     */
    public interface childItemClickListener {
        void deleteItem(GluItemData item, int position);
    }
}

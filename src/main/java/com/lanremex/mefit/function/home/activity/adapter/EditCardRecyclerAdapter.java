/*
 * Binds EditCardBean items to rows inflated from item_edit_card. Each row shows the item's icon,
 * its name and a placeholder value whose text and colour depend on the item's type. The adapter
 * owns its list: updateData copies new items into it and redraws every row, while getDataList
 * returns that same list so callers can read or reorder it in place. Long presses go to an
 * optional OnItemClickListener along with the row view, bean and position.
 */
package com.lanremex.mefit.function.home.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.bean.EditCardBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页编辑卡片RecyclerAdapter
 */
public class EditCardRecyclerAdapter extends RecyclerView.Adapter<EditCardRecyclerAdapter.ViewHolder> {


    private Context context;
    private List<EditCardBean> dataList = new ArrayList<>();
    private LayoutInflater inflater;


    public EditCardRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params resolve against it.
        return new ViewHolder(inflater.inflate(R.layout.item_edit_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.iconImg.setImageResource(dataList.get(i).getIconId());
        viewHolder.nameTv.setText(dataList.get(i).getItem());
        // Only types 0, 1, 3 and 5 get placeholder text and a colour; for any other type this
        // method sets neither.
        if (dataList.get(i).getType() == 0) {
            viewHolder.cardValue.setText("---");
            viewHolder.cardValue.setTextColor(context.getResources().getColor(R.color.color_red_7));
        } else if (dataList.get(i).getType() == 1) {
            viewHolder.cardValue.setText("--H--M");
            viewHolder.cardValue.setTextColor(context.getResources().getColor(R.color.color_purple_2));
        } else if (dataList.get(i).getType() == 3) {
            viewHolder.cardValue.setText("---/---");
            viewHolder.cardValue.setTextColor(context.getResources().getColor(R.color.color_yellow_6));
        } else if (dataList.get(i).getType() == 5) {
            viewHolder.cardValue.setText("--%");
            viewHolder.cardValue.setTextColor(context.getResources().getColor(R.color.color_green_9));
        }
        // The listener is checked at bind time, so it must be set before rows are bound; rows
        // bound earlier get no long-press handler. Returning true consumes the press.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(view -> {
                mOnItemClickListener.onItemLongClick(viewHolder.itemView, dataList.get(i), i);
                return true;
            });
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<EditCardBean> getDataList() {
        return dataList;
    }

    /**
     * Copies the entries instead of keeping the caller's list, then redraws all rows because no
     * finer change notification is made.
     */
    public void updateData(List<EditCardBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iconImg;
        ImageView dragImg;
        TextView nameTv;
        TextView cardValue;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconImg = itemView.findViewById(R.id.item_edit_card_img);
            dragImg = itemView.findViewById(R.id.item_edit_card_drag_img);
            nameTv = itemView.findViewById(R.id.item_edit_card_name_tv);
            cardValue = itemView.findViewById(R.id.tv_cardValue);
        }
    }


    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * itemData is the bound EditCardBean, passed as Object.
     */
    public interface OnItemClickListener {
        /**
         * 长按事件
         *
         * @param v        长按的子view
         */
        void onItemLongClick(View v, Object itemData, int position);
    }
    
}

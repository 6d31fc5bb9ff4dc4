/*
 * Renders purchasable dial items in a load-more list. Each row shows a thumbnail or preview image,
 * a name in the phone language, a struck-through market price, the price or a free label, and an
 * ownership badge. The placeholder is chosen once in the constructor from deviceResolutionRatio,
 * while the image source is read from isChoosePaper on every bind. updateStatus marks a dial as
 * owned and refreshes only its row, and convert redraws the badge from the item's is_onwer field.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.network.bean.DialListBean;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.List;

public class OnlineDialRecyclerAdapter extends BaseQuickAdapter<DialListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private RequestOptions options;
    private OnItemClickListener onItemClickListener;

    public OnlineDialRecyclerAdapter(int layoutResId, @Nullable List<DialListBean.DataBean> data) {
        super(layoutResId, data);

        // deviceResolutionRatio is read only here, so a later change does not change the
        // placeholder. Values other than 4, 2 and 7 fall back to the default image.
        if (BleDataUtils.deviceResolutionRatio == 4) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_4);
        } else if (BleDataUtils.deviceResolutionRatio == 2) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_80);
        } else if (BleDataUtils.deviceResolutionRatio == 7) {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading_7);
        } else {
            options = new RequestOptions()
                    .placeholder(R.mipmap.default_dial_loading);
        }


    }

    public void updateData(List<DialListBean.DataBean> data){
        getData().clear();
        addData(data);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DialListBean.DataBean item) {
        QMUIRadiusImageView2 imageView = holder.getView(R.id.item_face_list_img);

        if (BleDataUtils.deviceScreenShape == 2) {
            imageView.setCircle(true);
            imageView.postInvalidate();
        }
        // The radius is given in pixels converted from 15 dp.
        imageView.setRadius(QMUIDisplayHelper.dp2px(getContext(),15),3);

        // Loads the thumb URL when isChoosePaper is true, and the preview URL otherwise.
        Glide.with(getContext())
                .setDefaultRequestOptions(options)
                .load(BleDataUtils.isChoosePaper?item.getThumb():item.getPreview()).into(imageView);

        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")){
            holder.setText(R.id.item_face_list_name_tv,item.getAlias());
        }else {
            holder.setText(R.id.item_face_list_name_tv,item.getAlias_en());
        }

        TextView marketPriceTv = (TextView) holder.getView(R.id.item_dial_mall_points_market_price_tv);
        // setFlags replaces all paint flags with the strikethrough alone, which clears
        // anti-aliasing, so anti-aliasing is switched back on right after.
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceTv.getPaint().setAntiAlias(true);//抗锯齿
        marketPriceTv.setText(String.valueOf(item.getMarket_price()));


        // A price of exactly 0 hides the price icon and shows the free text instead of a number.
        if (item.getPrice() == 0) {
            holder.getView(R.id.item_dial_mall_points_price_img).setVisibility(View.GONE);
            holder.setText(R.id.item_dial_mall_points_price_tv, getContext().getString(R.string.text_price_free));
        } else {
            holder.getView(R.id.item_dial_mall_points_price_img).setVisibility(View.VISIBLE);
            holder.setText(R.id.item_dial_mall_points_price_tv, String.valueOf(item.getPrice()));
        }

        TextView isHaveTv = (TextView) holder.getView(R.id.item_dial_mall_points_is_have_tv);

        // An is_onwer of 0 gives the view label with white text on a yellow background. Any other
        // value gives the bought label in gray.
        isHaveTv.setText(getContext().getString(item.getIs_onwer() == 0 ? R.string.text_view : R.string.text_bought));
        isHaveTv.setBackground(getContext().getDrawable(item.getIs_onwer() == 0 ? R.drawable.shape_yellow3_corner45 : R.drawable.shape_gray_corner45));
        isHaveTv.setTextColor(item.getIs_onwer() == 0 ? Color.WHITE : ContextCompat.getColor(getContext(), R.color.color_gray_9));


        // The row tap is wired only if a listener was set before binding. Rows bound before
        // setOnItemClickListener get no tap handling until they are bound again.
        if (onItemClickListener!=null){
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v,item));
        }


    }

    /**
     * Marks the first item with the given id as owned and refreshes just that row. For items with
     * ids 5, 8 and 9 and a dialId of 8, position 1 gets is_onwer 1 and notifyItemChanged(1) runs.
     * An id that matches no item changes nothing.
     */
    public void updateStatus(int dialId) {
        List<DialListBean.DataBean> dialsList = getData();
        int pos = -1;
        for (DialListBean.DataBean bean : dialsList){
            if (bean.getId() == dialId){
                pos = dialsList.indexOf(bean);
                bean.setIs_onwer(1);
                break;
            }
        }
        if (pos == -1){return;}
        notifyItemChanged(pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(View v,DialListBean.DataBean item);
    }

}

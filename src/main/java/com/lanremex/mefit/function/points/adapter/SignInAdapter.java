/*
 * Binds sign-in day cards in a RecyclerView adapter from the BaseQuickAdapter library, one
 * SignInBean per card. convert draws a card from the bean's index, rewards and finished flag.
 * updateData replaces the beans and updateFinishDay marks leading days finished; both redraw all
 * cards afterwards.
 */
package com.lanremex.mefit.function.points.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.points.bean.SignInBean;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter<SignInBean, BaseViewHolder> {
    public SignInAdapter(int layoutResId, List<SignInBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SignInBean item) {
        // Resets the card background first because views are reused; finished cards override it
        // below.
        baseViewHolder.getView(R.id.item_sign_in_container_rl).setBackgroundResource(R.drawable.shape_sign_in_normal);
        TextView cashAwardTv = baseViewHolder.getView(R.id.item_sign_in_cash_award_tv);
        cashAwardTv.setText("+"+item.getPointsAward());
        TextView indexTv = baseViewHolder.getView(R.id.item_sign_in_index_tv);
        indexTv.setText(String.valueOf(item.getIndex()));
        if (item.isFinish()){
            // Finished days use white award text and the checked badge; unfinished ones use yellow
            // text and the plain badge.
            cashAwardTv.setTextColor(0xffffffff);
            indexTv.setBackgroundResource(R.mipmap.points_sign_in_badge_check);
        }else {
            cashAwardTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_yellow_3));
            indexTv.setBackgroundResource(R.mipmap.points_sign_in_badge);
        }
        TextView videoAward = baseViewHolder.getView(R.id.item_sign_in_video_award);
        videoAward.setText("+"+item.getVideoTimes());
        Drawable drawable;
        // Day index 3 always uses its own award icon and, once finished, the extra background;
        // other days switch icon and background on the finished flag.
        if (item.getIndex() == 3){
            drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_points_sign_in_award3);
            if (item.isFinish()){
                baseViewHolder.getView(R.id.item_sign_in_container_rl).setBackgroundResource(R.drawable.shape_sign_in_check_extra);
            }
        }else {
            if (item.isFinish()){
                drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_points_sign_in_award_check);
                baseViewHolder.getView(R.id.item_sign_in_container_rl).setBackgroundResource(R.drawable.shape_sign_in_check);
            }else {
                drawable = ContextCompat.getDrawable(getContext(),R.mipmap.icon_points_sign_in_award);
            }
        }
        // setCompoundDrawables uses the drawable's own bounds, so they are set here to its minimum
        // size before it is attached.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Same view as cashAwardTv, so the icon sits above the cash award text.
        TextView awardTv = baseViewHolder.getView(R.id.item_sign_in_cash_award_tv);
        awardTv.setCompoundDrawables(null,drawable,null,null);
    }

    public void updateData(List<SignInBean> signInTotal){
        getData().clear();
        addData(signInTotal);
        notifyDataSetChanged();
    }

    /**
     * Marks the first finishDay entries finished, e.g. 3 on a seven-day list sets positions 0 to
     * 2; counts beyond the list size are ignored, zero or negative change nothing, and no entry is
     * set back to unfinished here.
     */
    public void updateFinishDay(int finishDay){
        for (int i = 0; i < finishDay; i++) {
            if (i < getData().size()){
                getData().get(i).setFinish(true);
            }
        }
        notifyDataSetChanged();
    }

}

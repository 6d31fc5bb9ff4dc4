/*
 * Shows a list of new-user video tasks, each row with a title, a multiplier badge, a prompt and a
 * go button. updateData filters the incoming list into taskList and triggers a redraw. getView
 * then binds one row at a time, reusing row views through a ViewHolder kept in the view's tag.
 * Only the first row is active: later rows are covered by a mask and their go button ignores taps.
 * Taps on the active button reach the single listener set through setOnClickListener, which
 * receives no position or task.
 */
package com.lanremex.mefit.function.points.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.network.bean.UserTaskBean;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class NewUserTaskAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Filled only by updateData, and starts empty, so getCount is 0 until the first update.
     */
    private List<UserTaskBean.NewUserDTO> taskList = new ArrayList<>();
    private OnClickListener onClickListener;

    public NewUserTaskAdapter(Context context){
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The callback carries no arguments, so the receiver cannot tell which row was tapped; only
     * the first row can fire it.
     */
    public interface OnClickListener{
        void onItemClick();
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_my_points_new_user_task,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserTaskBean.NewUserDTO userTask = taskList.get(position);
        // Serial 1 picks the "first" variant of the title text; any other serial uses the general
        // one.
        if (userTask.getSerial() == 1){
            viewHolder.titleTv.setText(R.string.text_watch_video_earn_points_first);
        }else {
            viewHolder.titleTv.setText(R.string.text_watch_video_earn_points);
        }
        // A new listener is attached on every bind and checks for a listener at tap time, so taps
        // before setOnClickListener is called do nothing.
        viewHolder.goTv.setOnClickListener(v -> {
            if (onClickListener != null){
                onClickListener.onItemClick();
            }
        });

        // setClickable runs after setOnClickListener, which makes a view clickable, so this order
        // is what keeps rows after the first from responding.
        if (position == 0){
            viewHolder.maskView.setVisibility(View.GONE);
            viewHolder.goTv.setClickable(true);
        }else {
            viewHolder.goTv.setClickable(false);
            viewHolder.maskView.setVisibility(View.VISIBLE);
        }
        int multiple = userTask.getMultiple();
        // Only multiples 2 and 3 set a badge image.
        switch (multiple){
            case 2:
                viewHolder.multipleImg.setImageResource(R.drawable.new_user_task_multiple_2);
                break;
            case 3:
                viewHolder.multipleImg.setImageResource(R.drawable.new_user_task_multiple_3);
                break;
        }

        // The text starts with the multiple's digits, e.g. multiple 3 gives "3" followed by the
        // prompt1 string, and the span colours characters 0 through 3 red.
        SpannableString spannableString = new SpannableString(userTask.getMultiple()+ mContext.getResources().getString(R.string.text_watch_video_earn_points_prompt1));
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_red_2)),0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // setText resets the prompt on each bind, so a reused row does not keep text appended
        // earlier; the coloured part is added after it.
        viewHolder.promptTv.setText(R.string.text_watch_video_earn_points_prompt);
        viewHolder.promptTv.append(spannableString);

        return convertView;
    }

    /**
     * Replaces the current list rather than adding to it; tasks with a multiple of 0 or below are
     * dropped, e.g. multiples 2, 0, 3 leave two rows.
     */
    public void updateData(List<UserTaskBean.NewUserDTO> newUser){
        taskList.clear();
        for (UserTaskBean.NewUserDTO user : newUser) {
            if (user.getMultiple() > 0){
                taskList.add(user);
            }
        }
        notifyDataSetChanged();
    }

    static class ViewHolder{
        TextView titleTv,promptTv,goTv;
        GifImageView multipleImg;
        View maskView;

        public ViewHolder(View view) {
            titleTv = view.findViewById(R.id.item_new_user_task_title_tv);
            promptTv = view.findViewById(R.id.item_new_user_task_prompt_tv);
            goTv = view.findViewById(R.id.item_new_user_task_go_tv);
            maskView = view.findViewById(R.id.item_new_user_task_mask_view);
            multipleImg = view.findViewById(R.id.item_new_user_task_multiple_img);
        }
    }
}

/*
 * Backs a list of watch-face rows held in a FaceManagementBean, drawing each row in one of three
 * ways. The custom face, at the bean's custom position, gets an edit link, a scaled and tinted
 * time overlay and a background from a saved bitmap or a resource. When isLastPush is set, the
 * last entry links to MyDialActivity or MyDialHorizontalActivity. Other rows show a Glide preview
 * looked up by dial title in previewImgMap. Preview and overlay sizes come from the static
 * BleDataUtils.deviceResolutionRatio, and a radio click stores the selection in the bean, notifies
 * the listener and redraws every row.
 */
package com.lanremex.mefit.function.dial.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.activity.MyDialActivity;
import com.lanremex.mefit.function.dial.activity.MyDialHorizontalActivity;
import com.lanremex.mefit.function.dial.activity.WatchFaceEditActivity;
import com.lanremex.mefit.function.dial.bean.FaceManagementBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ImageTintUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class WatchFaceAdapter extends BaseAdapter {
    /**
     * Held as an Activity so the click handlers can start activities directly from it.
     */
    private Activity mContext;
    private LayoutInflater inflater;

    /**
     * Starts as a fresh bean and is replaced as a whole by updateData, so the list content, custom
     * position, selection and time settings all come from this one object.
     */
    private FaceManagementBean managementBean = new FaceManagementBean();
    /**
     * Maps a dial title to the image source Glide loads for that row; a missing or empty entry
     * shows the loading placeholder instead.
     */
    private Map<String, String> previewImgMap = new HashMap<>();
    private OnWatchFaceSelectedListener listener;

    public WatchFaceAdapter(Activity context) {
        mContext = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return managementBean.getDataList().size();
    }

    @Override
    public Object getItem(int position) {
        return managementBean.getDataList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so ids shift whenever the bean's list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The holder is created once per inflated view and kept as its tag, so later calls with a
        // recycled convertView reuse the looked-up child views.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_watch_face, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the screen shape value is 2 the preview is drawn as a circle; postInvalidate asks
        // for a redraw with the new shape.
        if (BleDataUtils.deviceScreenShape == 2) {
            holder.watchFaceImg.setCircle(true);
            holder.watchFaceImg.postInvalidate();
        }
        // Sizes the preview box before any overlay is placed, since setTimeArea scales from the
        // same dp sizes.
        setPreviewSize(holder.previewRl);
        // The custom face is the only row that shows the time overlay and opens the editor.
        if (position == managementBean.getCustomPosition()) {
            holder.editTv.setVisibility(View.VISIBLE);
            holder.editTv.setText(R.string.text_edit);
            holder.editTv.setOnClickListener(v -> {
                mContext.startActivity(new Intent(mContext, WatchFaceEditActivity.class));
            });
            //时间区域
            setTimeArea(holder.timeAreaLl);
            holder.timeAreaLl.setVisibility(View.VISIBLE);
            holder.timeImg.setImageResource(R.mipmap.watch_face_time);
            //单独项
            setOtherItemImg(holder.timeAboveImg, managementBean.getAboveTime());
            setOtherItemImg(holder.timeBelowImg, managementBean.getBelowTime());

            //预览时间颜色
            if (managementBean.isBaseColor()) {
                if (managementBean.getTimeTextColor() != -1) {
                    ImageTintUtils.changeImageTint(mContext, holder.timeImg, managementBean.getTimeTextColor());
                    ImageTintUtils.changeImageTint(mContext, holder.timeAboveImg, managementBean.getTimeTextColor());
                    ImageTintUtils.changeImageTint(mContext, holder.timeBelowImg, managementBean.getTimeTextColor());
                }
            } else {
                // Otherwise the int is turned into a six-digit hex string by left-padding with
                // zeros, for example 65280 gives "ff00", which becomes "00ff00". A negative int
                // already yields eight digits and gets no padding.
                String color = Integer.toHexString(managementBean.getTimeTextColor());
                StringBuilder rgb = new StringBuilder();
                if (color.length() < 6) {
                    for (int i = 0; i < 6 - color.length(); i++) {
                        rgb.append("0");
                    }
                }
                rgb.append(color);
                ImageTintUtils.changeImageTintRGB(holder.timeImg, rgb.toString());
                ImageTintUtils.changeImageTintRGB(holder.timeAboveImg, rgb.toString());
                ImageTintUtils.changeImageTintRGB(holder.timeBelowImg, rgb.toString());
            }
            // Unless bgUpdate is 2, the background is read from "<files dir>/watch face/<saved
            // name>.bmp", with the name taken from the key_watch_face_paper preference. If that
            // file does not exist, no image is set here.
            if (managementBean.getBgUpdate() != 2) {
                File file = new File(mContext.getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper", "") + ".bmp");
                if (file.exists()) {
                    holder.watchFaceImg.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            } else {
                // With bgUpdate at 2 the row's default resource id is used, and an id of 0 sets
                // nothing.
                if (managementBean.getDataList().get(position).getDefaultCustomId() != 0) {
                    holder.watchFaceImg.setImageResource(managementBean.getDataList().get(position).getDefaultCustomId());
                }
            }
        } else if (managementBean.isLastPush() && position == managementBean.getDataList().size() - 1) {
            if (!TextUtils.isEmpty(previewImgMap.get(managementBean.getDataList().get(position).getDialTitle()))) {
                Glide.with(holder.watchFaceImg).load(previewImgMap.get(managementBean.getDataList().get(position).getDialTitle())).into(holder.watchFaceImg);
            } else {
                holder.watchFaceImg.setImageResource(R.mipmap.default_dial_loading);
            }
            holder.editTv.setVisibility(View.VISIBLE);
            holder.editTv.setText(R.string.my_more);
            holder.timeAreaLl.setVisibility(View.GONE);
            holder.editTv.setOnClickListener(v -> {
                // Ratio 7 is also the one whose preview box is wider than tall, and it gets the
                // horizontal activity.
                if (BleDataUtils.deviceResolutionRatio == 7) {
                    mContext.startActivity(new Intent(mContext, MyDialHorizontalActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyDialActivity.class));
                }
            });
        } else {
            //预览图
            if (!TextUtils.isEmpty(previewImgMap.get(managementBean.getDataList().get(position).getDialTitle()))) {
                Glide.with(holder.watchFaceImg).load(previewImgMap.get(managementBean.getDataList().get(position).getDialTitle())).into(holder.watchFaceImg);
            } else {
                holder.watchFaceImg.setImageResource(R.mipmap.default_dial_loading);
            }
            holder.editTv.setVisibility(View.GONE);
            holder.timeAreaLl.setVisibility(View.GONE);
        }
        // Names are the label plus a 1-based index, so position 0 reads as the label followed by
        // 1.
        holder.watchFaceNameTv.setText(mContext.getString(R.string.text_watch_face) + (position + 1));
        // The checked state comes only from the bean's selectPosition, so a recycled view never
        // keeps a stale check.
        holder.selectRb.setChecked((position == managementBean.getSelectPosition()));
        // The lambda captures this row's position. notifyDataSetChanged redraws every row so the
        // previously checked button is cleared, because each row recomputes its state from the
        // bean.
        holder.selectRb.setOnClickListener(v -> {
            managementBean.setSelectPosition(position);
            if (listener != null) {
                listener.onSelected(managementBean.getSelectPosition());
            }
            notifyDataSetChanged();
        });
        return convertView;
    }

    /**
     * Keeps the caller's bean by reference, so later changes the caller makes to it show up on the
     * next redraw.
     */
    public void updateData(FaceManagementBean bean) {
        managementBean = bean;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own map, so later changes to the caller's map are not
     * seen until this is called again.
     */
    public void setPreviewImgMap(Map<String, String> map) {
        previewImgMap.clear();
        previewImgMap.putAll(map);
        notifyDataSetChanged();
    }

    public void setOnWatchFaceSelected(OnWatchFaceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the preview box in dp as width by height for each known resolution ratio: height 100
     * for all but ratio 7, which is 100 wide by 50 high. Ratios not listed, such as 3, keep the
     * params the view already has.
     */
    private void setPreviewSize(View view) {
        switch (BleDataUtils.deviceResolutionRatio) {
            case 4:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 86), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 11:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 85), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 10:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 84), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 12:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 85), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 9:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 54), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 7:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 100), QMUIDisplayHelper.dp2px(mContext, 50)));
                break;
            case 8:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 80), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 5:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 56), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 2:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 50), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
            case 6:
                view.setLayoutParams(new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(mContext, 81), QMUIDisplayHelper.dp2px(mContext, 100)));
                break;
        }
    }


    /**
     * Places the time overlay inside the preview by scaling from the watch's own units to preview
     * pixels. metrics and metricsRorate are the preview width and height in dp, and
     * metricsRorateWidth and Height are the size of the watch space that timeX, timeY and the time
     * box are measured in. For ratios such as 4, 9 and 7 the dp values match setPreviewSize.
     */
    private void setTimeArea(View timeAreaView) {
        int metrics = 85;
        int metricsRorate = 50;
        double metricsRorateHeight = 160.0;
        double metricsRorateWidth = 80.0;
        int timeRotateWidth = 70;
        int timeRotateHeight = 48;
        switch (BleDataUtils.deviceResolutionRatio) {
            case 2:
                metrics = 50;
                metricsRorate = 100;
                break;
            case 3:
                metrics = 100;
                metricsRorate = 100;
                metricsRorateHeight = 128.0;
                metricsRorateWidth = 128.0;
                timeRotateWidth = 68;
                timeRotateHeight = 45;
                break;
            case 4:
                metrics = 86;
                metricsRorate = 100;
                metricsRorateHeight = 280.0;
                metricsRorateWidth = 240.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            case 7:
                metrics = 100;
                metricsRorateHeight = 80.0;
                metricsRorateWidth = 160.0;
                break;
            case 8:
                metrics = 75;
                metricsRorate = 100;
                metricsRorateWidth = 128.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            case 9:
                metrics = 54;
                metricsRorate = 100;
                metricsRorateHeight = 320.0;
                metricsRorateWidth = 172.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            case 10:
                metrics = 84;
                metricsRorate = 100;
                metricsRorateHeight = 286.0;
                metricsRorateWidth = 240.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            case 11:
                metricsRorate = 100;
                metricsRorateHeight = 284.0;
                metricsRorateWidth = 240.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            case 12:
                metricsRorate = 100;
                metricsRorateHeight = 283.0;
                metricsRorateWidth = 240.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
            default:
                metrics = 100;
                metricsRorate = 100;
                metricsRorateHeight = 240.0;
                metricsRorateWidth = 240.0;
                timeRotateWidth = 100;
                timeRotateHeight = 80;
                break;
        }
        // Worked example for the default case at a density of 2: the box is 200 by 200 px, widthP
        // = 200 / 240.0 ≈ 0.833 and heightP ≈ 0.833, giving a box of 83 by 66 px. A timeX of 60
        // then becomes a start margin of 50.
        int tvWidth = QMUIDisplayHelper.dp2px(mContext, metrics);
        int tvHeight = QMUIDisplayHelper.dp2px(mContext, metricsRorate);
        double widthP = tvWidth / metricsRorateWidth;
        double heightP = tvHeight / metricsRorateHeight;
        // Compound assignment narrows back to int, so the scaled size is truncated rather than
        // rounded.
        timeRotateWidth *= widthP;
        timeRotateHeight *= heightP;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(timeRotateWidth, timeRotateHeight);
        // The offsets are truncated the same way and the margins are in pixels, measured from the
        // top and start edges of the preview.
        int top = (int) (managementBean.getTimeY() * heightP);
        layoutParams.setMargins(0, top, 0, 0);
        int start = (int) (managementBean.getTimeX() * widthP);
        // setMarginStart is used so the horizontal offset follows the layout direction rather than
        // always the left edge.
        layoutParams.setMarginStart(start);
        timeAreaView.setLayoutParams(layoutParams);
    }

    /**
     * 设置其他项
     */
    private void setOtherItemImg(ImageView imgView, int type) {
        // Type 0 hides the view but keeps its space, so the time image does not move. Types 1 to 4
        // show the date, sleep, hr and step icons, and any other value leaves the view as it was.
        switch (type) {
            case 0:
                imgView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.mipmap.watch_face_date);
                break;
            case 2:
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.mipmap.watch_face_sleep);
                break;
            case 3:
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.mipmap.watch_face_hr);
                break;
            case 4:
                imgView.setVisibility(View.VISIBLE);
                imgView.setImageResource(R.mipmap.watch_face_step);
                break;
            default:
                break;
        }
    }

    /**
     * Called from the radio-button click with the newly stored selection, before the list is
     * redrawn.
     */
    public interface OnWatchFaceSelectedListener {
        void onSelected(int position);
    }

    /**
     * Caches the row's child views once per inflated layout so getView does not repeat
     * findViewById for each bind.
     */
    static class ViewHolder {
        QMUIRadiusImageView2 watchFaceImg;
        RadioButton selectRb;
        TextView watchFaceNameTv, editTv;
        RelativeLayout previewRl;
        LinearLayout timeAreaLl;
        ImageView timeImg, timeAboveImg, timeBelowImg;

        ViewHolder(View view) {
            previewRl = view.findViewById(R.id.item_watch_face_preview_rl);
            watchFaceImg = view.findViewById(R.id.item_watch_face_img);
            selectRb = view.findViewById(R.id.item_watch_face_select_rb);
            watchFaceNameTv = view.findViewById(R.id.item_watch_face_name_tv);
            editTv = view.findViewById(R.id.item_watch_face_customize_edit_tv);
            timeAreaLl = view.findViewById(R.id.item_watch_face_time_area_ll);
            timeAboveImg = view.findViewById(R.id.item_watch_face_time_above_img);
            timeBelowImg = view.findViewById(R.id.item_watch_face_time_below_img);
            timeImg = view.findViewById(R.id.item_watch_face_time_img);
        }
    }
}

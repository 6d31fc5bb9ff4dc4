/*
 * Shows a full-screen preview of one dial chosen from a list passed in as JSON in the "value"
 * extra, starting at the "selectPosition" index. A thumbnail row below lets the user switch the
 * preview, and the title follows the phone language. The frame image and the preview corners
 * depend on the device screen shape. The screen closes at once when the list is missing or empty.
 */
package com.lanremex.mefit.function.dial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.adapter.MyPreviewAdapter;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;
import java.util.List;

public class MyDialPreviewActivity extends BaseActivity {
    private TextView titleTv;
    private ImageView idImg;
    private RecyclerView previewRecycler;
    private QMUIRadiusImageView2 previewImg;
    private MyPreviewAdapter previewAdapter;
    private List<MyDialListBean.DataBean> previewBeanList;
    private boolean isLoadView = false;
    private List<String> titleList;
    /**
     * Index into `previewBeanList`, read from the intent and defaulting to 0. It is used without a
     * bounds check.
     */
    private int selectPosition;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_preview;
    }

    @Override
    protected void init() {
        initViewIds();

        String value = getIntent().getStringExtra("value");
        previewBeanList = JsonUtils.fromJson(value, new TypeToken<List<MyDialListBean.DataBean>>() {
        }.getType());

        // Closing here means `setShow` and the click handlers can assume a non-empty list.
        if (null == previewBeanList || previewBeanList.size() == 0) {
            finish();
            return;
        }

        selectPosition = getIntent().getIntExtra("selectPosition", 0);

        // Shape 2 gets a round frame and a circular preview. For every other shape `setShow` sets
        // a framed image with 10 dp rounded corners.
        if (BleDataUtils.deviceScreenShape == 2) {
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
            previewImg.setCircle(true);
            previewImg.postInvalidate();
        }

        previewAdapter = new MyPreviewAdapter(R.layout.item_dial_mall_preview);
        // The title is read from `titleList`, which is filled at the end of `init`, so it exists
        // before any tap can arrive.
        previewAdapter.setOnItemClickListener((adapter, view, position) -> {
            Glide.with(this).load(((MyDialListBean.DataBean) adapter.getData().get(position)).getThumb()).into(previewImg);
            titleTv.setText(titleList.get(position));
        });
        previewRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        previewRecycler.setAdapter(previewAdapter);

        setShow();
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isLoadView) {
                return;
            }
            isLoadView = true;
            // Preview is a square two thirds of the frame image width, so a 600 px frame gives 400
            // x 400. The flag limits this to the first layout pass.
            int wight = (int) (idImg.getWidth() / 1.5F);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wight, wight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewImg.setLayoutParams(params);
        });
        titleList = new ArrayList<>();
        for (MyDialListBean.DataBean bean : previewBeanList) {
            // Any system language code containing "zh" picks the Chinese alias. All other
            // languages use `alias_en`.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                titleList.add(bean.getAlias());
            } else {
                titleList.add(bean.getAlias_en());
            }
        }
    }

    private View mDialPreviewBackImg;

    private void onClick(View v) {
        if (v.getId() == R.id.dial_preview_back_img) {
            finish();
        }
    }

    /**
     * Shows the dial at `selectPosition` and fills the thumbnail row with the whole list.
     */
    private void setShow() {
        MyDialListBean.DataBean bean = previewBeanList.get(selectPosition);
        if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
            titleTv.setText(bean.getAlias());
        } else {
            titleTv.setText(bean.getAlias_en());
        }

        if (BleDataUtils.deviceScreenShape != 2) {
            idImg.setImageResource(R.mipmap.watch_id_no_border);

            previewImg.setCircle(false);
            previewImg.setCornerRadius(QMUIDisplayHelper.dp2px(this, 10));
            previewImg.postInvalidate();
        }

        if (previewBeanList != null && previewBeanList.size() != 0) {
            Glide.with(this).load(previewBeanList.get(selectPosition).getThumb()).into(previewImg);
            previewAdapter.getData().clear();
            previewAdapter.getData().addAll(previewBeanList);
            previewAdapter.notifyDataSetChanged();
        } else {
            previewImg.setImageResource(0);
            previewAdapter.getData().clear();
            previewAdapter.notifyDataSetChanged();
        }
    }

    private void initViewIds() {
        titleTv = findViewById(R.id.dial_preview_title_tv);
        idImg = findViewById(R.id.dial_preview_id_img);
        previewImg = findViewById(R.id.dial_preview_img);
        previewRecycler = findViewById(R.id.dial_preview_recycler);
        mDialPreviewBackImg = findViewById(R.id.dial_preview_back_img);

        mDialPreviewBackImg.setOnClickListener(view -> onClick(view));
    }
}

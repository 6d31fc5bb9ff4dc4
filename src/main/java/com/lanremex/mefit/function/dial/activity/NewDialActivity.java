/*
 * Shows a preview of the watch face currently set on the connected watch and links to the screens
 * for owned dials, online dials and custom faces. init() wires the views and applies device shape
 * and resolution images, then waits for the first layout pass, because initSize() needs the
 * measured width of idImg before initShow() can place anything. initShow() reads the saved
 * WatchFaceBean and CustomizeWatchFaceBean from shared preferences and chooses one of three paths:
 * a bundled mipmap, a custom face with a tinted time overlay placed by setTimeArea(), or a
 * thumbnail fetched by getDetail(). The LiveData subscription can later replace the preview, and
 * dialPath tracks whatever was shown last so the "my dials" screen receives it. onDestroy()
 * cancels any pending detail request.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.bean.DialUrlBean;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.depositories.MyLiveData;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ImageTintUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CoverView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;

import java.io.File;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * Screen state is spread over view fields and a few cached values (url, pushDialTitle, dialPath)
 * that the network callback and the LiveData observer both write.
 */
public class NewDialActivity extends BaseActivity {

    private ImageView idImg,timeImg,timeAboveImg,timeBelowImg;
    private TitleBar titleBar;
    private RelativeLayout myRl,mallRl,galleryRl;
    private QMUIRadiusImageView2 previewImg;
    private CoverView previewRl;
    private View mNewDialMyRl;
    private View mNewDialMallRl;
    private View mNewDialGalleryRl;
    private LinearLayout timeAreaLl;
    private int[] colors, swatchesColors;
    /**
     * Paired by index with colors: entry i is converted to RGB565 and compared with the saved
     * custom colour, and on a match colors[i] supplies the tint resource.
     */
    private final int[] colorValues = {0xffffff, 0x080808, 0xf7d717, 0xf78f4f, 0xf76f7f, 0xb787e7, 0x67a7f7, 0x7fe7df, 0x7fe797};
    private QMUITipDialog mTipDialog;
    private String url;
    private String pushDialTitle = "";
    /**
     * Set by initSize() after layout. The height stays square to the base size, while the width is
     * narrowed or widened per resolution code.
     */
    private int previewWidth, previewHeight;//预览区布局大小，居中
    /**
     * Passed to MyDialActivity on click, so it must follow the latest preview from either
     * getDetail() or the LiveData observer.
     */
    private String dialPath;//当前页面展示的背景路径
    private Disposable detailDisposable;
    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * keeps initSize()/initShow() to a single run.
     */
    private boolean isLoadView = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_dial;
    }
    @Override
    protected void init() {
        //设置状态栏字体颜色
        View decorView = getWindow().getDecorView();
        // Light status bar icons need API 23 or later. On older devices the flags are not applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_color));
        titleBar.setTitle(R.string.text_watch_face_setting, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        colors = new int[]{R.color.watch_face_text_white, R.color.watch_face_text_black, R.color.watch_face_text_yellow,
                R.color.watch_face_text_orange, R.color.watch_face_text_red, R.color.watch_face_text_purple,
                R.color.watch_face_text_blue, R.color.watch_face_text_indigo, R.color.watch_face_text_green};
        swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
        //是圆形手表，模板表盘预览使用圆形拉伸处理
        if (BleDataUtils.deviceScreenShape == 2) {
            previewRl.setCircle(true);
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
            previewImg.setCircle(true);
            previewImg.postInvalidate();
        }
        // Only resolution codes 7, 2 and 9 get their own frame and loading placeholder here. Every
        // other code keeps the images from the layout XML.
        if (BleDataUtils.deviceResolutionRatio == 7){
            idImg.setImageResource(R.mipmap.watch_id_no_border_7);
            previewImg.setImageResource(R.mipmap.default_dial_loading_7);
        }else if (BleDataUtils.deviceResolutionRatio == 2){
            idImg.setImageResource(R.mipmap.watch_id_no_border_2);
            previewImg.setImageResource(R.mipmap.default_dial_loading_80);
        }
        else if (BleDataUtils.deviceResolutionRatio == 9){
            idImg.setImageResource(R.mipmap.watch_id_no_border_9);
            previewImg.setImageResource(R.mipmap.default_dial_loading_9);
        }
        //布局完成后只初始化一次
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoadView){
                isLoadView=true;
                initSize();
                initShow();
            }
        });
        // "My dials" and the online store are shown only when the watch supports pushed faces, and
        // the gallery entry only when it supports customised faces.
        myRl.setVisibility(BleDataUtils.isSupportWatchFacePush ? View.VISIBLE : View.GONE);
        mallRl.setVisibility(BleDataUtils.isSupportWatchFacePush ? View.VISIBLE : View.GONE);
        galleryRl.setVisibility(!BleDataUtils.isSupportWatchFaceCustomize ? View.GONE : View.VISIBLE);
        // Loading dialog shown by getDetail() and dismissed in both of its callbacks, and again in
        // onDestroy().
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // Registered last, so a value already held by the LiveData is delivered only after the
        // views and the dialog exist.
        subscription();
    }

    /**
     * 订阅在线表盘URL
     */
    private void subscription() {
        // Observation is tied to this activity's lifecycle, so updates arrive only while it is
        // started and stop after destruction. Each non-null bean replaces both the preview image
        // and dialPath.
        MyLiveData.getInstance().dialUrlLiveData.observe(this, new Observer<DialUrlBean>() {
            @Override
            public void onChanged(DialUrlBean dialUrlBean) {
                if (dialUrlBean != null){
                    LogUtils.i("liveData执行了:"+dialUrlBean.getDialPath());
                    dialPath = dialUrlBean.getDialPath();
                    Glide.with(NewDialActivity.this).load(dialUrlBean.getDialPath()).into(previewImg);
                    // Type 0 hides the time overlay; any other type shows it, reusing the position
                    // set earlier by setTimeArea() if any.
                    if (timeAreaLl == null) return;
                    if (dialUrlBean.getType() == 0) {
                        timeAreaLl.setVisibility(View.GONE);
                    } else {
                        timeAreaLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Example: if idImg is 300 px wide, the base size is 300 / 1.5 = 200 px. For codes 2 and 9,
     * idImg is re-laid out at two thirds of its size with a 30dp top margin, but getWidth() still
     * returns the old 300 until the next layout pass. That gives 300 / 2.9 = 103 for code 2, or
     * 300 / 2.5 = 120 for code 9.
     */
    private void initSize() {//比例和表盘一样
        previewWidth = (int) (idImg.getWidth() / 1.5f);//预览区布局大小，居中
        if (BleDataUtils.deviceResolutionRatio == 2){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( (int) (idImg.getWidth() / 1.5f), (int) (idImg.getHeight() / 1.5f));
            params.setMargins(0, QMUIDisplayHelper.dp2px(this,30), 0, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            idImg.setLayoutParams(params);
            previewWidth = (int) (idImg.getWidth() / 2.9);//预览区布局大小，居中
        }
        else if (BleDataUtils.deviceResolutionRatio == 9){
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( (int) (idImg.getWidth() / 1.5f), (int) (idImg.getHeight() / 1.5f));
            params.setMargins(0, QMUIDisplayHelper.dp2px(this,30), 0, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            idImg.setLayoutParams(params);
            previewWidth = (int) (idImg.getWidth() / 2.5f);//预览区布局大小，居中
        }
        // The height is fixed here, and the switch below scales only the width to get each
        // screen's aspect ratio. For example, code 4 with a 200 px base gives a 172 × 200 preview,
        // and code 7 gives 400 × 200.
        previewHeight = previewWidth;//预览区布局大小，居中

        // Kept hidden until initShow() confirms that a custom face is active.
        timeAreaLl.setVisibility(View.GONE);
        // Codes not in the switch (such as 1 or 3) keep this square layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        switch (BleDataUtils.deviceResolutionRatio) {
            case 2:
                previewWidth = (int) (previewWidth * 0.5f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 4:
                previewWidth = (int) (previewWidth*.86f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                // Code 4 is also shifted 30dp from the start edge. setTimeArea() repeats the same
                // margin when it resizes the preview for this code.
                params.setMarginStart(QMUIDisplayHelper.dp2px(this,30));
                break;
            case 7:
                previewWidth = (int) (previewWidth*2.0f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 8:
                previewWidth = (int) (previewWidth * 0.8f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 9:
                previewWidth = (int) (previewWidth * 0.53f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 10:
            case 12:
                previewWidth = (int) (previewWidth * 0.84f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 11:
                previewWidth = (int) (previewWidth * 0.85f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 13:
            case 14:
                previewWidth = (int) (previewWidth * 0.81f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 15:
                previewWidth = (int) (previewWidth * 0.82f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 16:
                previewWidth = (int) (previewWidth * 0.81f);
                params = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewRl.setLayoutParams(params);
    }

    /**
     * Reads the last-set face from shared preferences. Nothing is changed when no WatchFaceBean is
     * stored, so the placeholder from init() remains.
     */
    private void initShow() {
        WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        CustomizeWatchFaceBean customizeWatchFaceBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);
        //展示本地表盘
        if (watchFaceBean != null) {
            String iconString;
            // Resource names follow the resolution code. For example, code 1 with face code "A1"
            // gives "watch_face_A1", code 2 gives "watch_face_80_A1", and code 9 gives
            // "watch_face_9_A1".
            switch (BleDataUtils.deviceResolutionRatio){
                case 1:
                    iconString = "watch_face_" + watchFaceBean.getCurrentCode();
                    break;
                case 2:
                    iconString = "watch_face_80_" + watchFaceBean.getCurrentCode();
                    break;
                default:
                    iconString = "watch_face_" + BleDataUtils.deviceResolutionRatio + "_" + watchFaceBean.getCurrentCode();
            }
            Log.d("TAG", "initShow: "+iconString);

            // getIdentifier returns 0 when no bundled mipmap has that name, and in that case the
            // current image is kept.
            int resourceId = getResources().getIdentifier(iconString, "mipmap", getPackageName());
            if (resourceId != 0){
                previewImg.setImageResource(resourceId);
            }
            // For code 7, a missing bundled image is replaced by the thumbnail from
            // RequestUtils.getDialDetail. This branch never checks for custom or online faces.
            if (BleDataUtils.deviceResolutionRatio == 7){
                if (resourceId ==0){
                    RequestUtils.getDialDetail(watchFaceBean.getCurrentCode(),dialDetailBean -> {
                        if (!TextUtils.isEmpty(dialDetailBean.getThumb())) {
                            Glide.with(this).setDefaultRequestOptions(new RequestOptions()).load(dialDetailBean.getThumb()).into(previewImg);
                        }
                    });
                }
            }
            else {
                String currentCode = watchFaceBean.getCurrentCode();
                // 模板表盘和在线表盘处理时，需要区分以下是否为自定义表盘
                //当前表盘为自定义表盘，展示自定义表盘参数
                if (BleDataUtils.isSupportWatchFaceCustomize && customizeWatchFaceBean != null && watchFaceBean.getCurrentCode().equals(customizeWatchFaceBean.getFaceCode())) {
                    timeAreaLl.setVisibility(View.VISIBLE);
                    timeImg.setImageResource(R.mipmap.watch_face_time);
                    setOtherItemImg(timeAboveImg, customizeWatchFaceBean.getAboveTime());
                    setOtherItemImg(timeBelowImg, customizeWatchFaceBean.getBelowTime());
                    // Holds the matched colour resource id, and stays -1 when no preset matches so
                    // the palette fallback below runs.
                    int index = -1;
                    for (int i = 0; i < colorValues.length; i++) {
                        // The stored colour is in RGB565 form, so each preset is converted before
                        // comparing. The loop stops at the first match.
                        if (customizeWatchFaceBean.getColor() != Utils.getRGB565(colorValues[i])) continue;
                        index = colors[i];
                        //改变显示颜色
                        ImageTintUtils.changeImageTint(this, timeImg, index);
                        ImageTintUtils.changeImageTint(this, timeAboveImg, index);
                        ImageTintUtils.changeImageTint(this, timeBelowImg, index);
                        break;
                    }
                    //不存在此颜色，调色盘自定义
                    if (index == -1) {
                        // Fallback for colours picked from the swatch palette. If no swatch
                        // matches either, the three images keep their current tint.
                        for (int i : swatchesColors) {
                            if (customizeWatchFaceBean.getColor() == Utils.getRGB565(i)) {
                                // toHexString drops leading zeros, so short values are left-padded
                                // to six digits. For example, 0x0000ff becomes "ff", and four
                                // zeros are added to give "0000ff". Strings of six or more
                                // characters are used as they are.
                                StringBuilder color = new StringBuilder(Integer.toHexString(i));
                                StringBuilder sb = new StringBuilder();
                                if (color.length() < 6) {
                                    for (int j = 0; j < 6 - color.length(); j++) {
                                        sb.append("0");
                                    }
                                }
                                sb.append(color);
                                ImageTintUtils.changeImageTintRGB(timeImg, sb.toString());
                                ImageTintUtils.changeImageTintRGB(timeAboveImg, sb.toString());
                                ImageTintUtils.changeImageTintRGB(timeBelowImg, sb.toString());
                                break;
                            }
                        }
                    }
                    // Must run after the overlay is made visible. It also resizes previewRl for
                    // several resolution codes, so it can override the layout from initSize().
                    setTimeArea(previewWidth, customizeWatchFaceBean.getTimeX(), customizeWatchFaceBean.getTimeY());
                    //背景为自定义背景，重新load背景
                    if (customizeWatchFaceBean.getBgUpdate() != 2) {
                        File file = new File(getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper", "") + ".bmp");
                        if (file.exists()) {
                            previewImg.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                        }
                    }

                } else if (BleDataUtils.isSupportWatchFacePush && !TextUtils.isEmpty(currentCode)) {//在线表盘
                    timeAreaLl.setVisibility(View.GONE);
                    // Upper-cased before being compared with pushDialTitle and before being sent
                    // as the request title.
                    currentCode = currentCode.toUpperCase();
                    //不为空，且为当前code，直接加载url
                    if (!TextUtils.isEmpty(url) && pushDialTitle.equals(currentCode)) {
                        Glide.with(this).load(url).into(previewImg);
                    } else {
                        //为空或者不为当前code，请求接口
                        pushDialTitle = currentCode;
                        getDetail(currentCode);
                    }

                }
            }
        }
    }

    /**
     * Http接口请求当前表盘URL
     */
    private void getDetail(String gpyTitle) {
        // The dialog stays up until either callback dismisses it.
        mTipDialog.show();
        Map<String, String> params = Constans.getPubQueryMap();
        params.put("title", gpyTitle);
        // The resolution code is sent as "rid". Codes of 16 and above also send the format id and
        // the screen shape.
        params.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        if (BleDataUtils.deviceResolutionRatio >= 16) {
            params.put("format_id", String.valueOf(BleDataUtils.codeFormat));
            params.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        }
        // The signature is computed over the map as it stands, so it must be added after every
        // other parameter. Anything put into the map afterwards would not be covered.
        params.put("sign", SignUtils.getSign(params, true));
        //请求成功，获取对应数据
        detailDisposable = NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(params), dialDetailBean -> {
            mTipDialog.dismiss();
            // The thumbnail also becomes dialPath, so "my dials" opens with the fetched dial. An
            // empty thumbnail falls back to the default face icon.
            url = dialDetailBean.getThumb();
            dialPath = url;
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).into(previewImg);
            } else {
                previewImg.setImageResource(R.mipmap.icon_watch_face_default);
            }
        }, e -> {
            // On failure the dialog is closed and the default icon is shown. url stays unchanged,
            // so the next pass requests again.
            mTipDialog.dismiss();
            LogUtils.e("未请求到表盘");
            previewImg.setImageResource(R.mipmap.icon_watch_face_default);
        });
    }

    /**
     * 设置时间上下区域样式图片，0-隐藏，1-日期，2-睡眠，3-心率，4-步数
     */
    private void setOtherItemImg(ImageView imageView, int type) {
        // Type 0 uses INVISIBLE rather than GONE, so the item keeps its space and the time image
        // does not shift. Unknown types leave the view as it was.
        switch (type) {
            case 0:
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_date);
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_sleep);
                break;
            case 3:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_hr);
                break;
            case 4:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_step);
                break;
        }
    }

    /**
     * 设置时间区域布局
     */
    private void setTimeArea(int width, int x, int y) {
        // Per resolution code: the face's original pixel size (rulerWidth × rulerHeight), the time
        // block's size in those pixels, and the on-screen width in dp (size) that the ruler width
        // maps to.
        double rulerWidth;//表盘原始尺寸
        double rulerHeight;
        int timeRulerWidth;//时间区域在原始尺寸下大小
        int timeRulerHeight;
        int size;

        // The default branch covers every code not listed, including 1, 15 and 16, no matter where
        // it appears in the switch. Java matches the case label first.
        switch (BleDataUtils.deviceResolutionRatio) {
            default:
                rulerWidth = 240;
                rulerHeight = 240;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                size = 160;
                break;
            case 2:
                rulerWidth = 80;
                rulerHeight = 160;
                timeRulerWidth = 70;
                timeRulerHeight = 48;
                size = 80;
                // These cases resize previewRl from its current height, using the same width
                // factors as initSize() (0.5, 0.86, 2.0, 0.8, 0.53, 0.84, 0.85, 0.84, 0.81, 0.81).
                // This keeps the preview shape consistent when the overlay is placed.
                RelativeLayout.LayoutParams paramsId = new RelativeLayout.LayoutParams( (int) (previewRl.getHeight()*.5f), previewRl.getHeight());
                paramsId.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsId);
                break;
            case 3:
                rulerWidth = 128;
                rulerHeight = 128;
                timeRulerWidth = 68;
                timeRulerHeight = 45;
                size = 160;
                break;
            case 4:
                rulerWidth = 240;
                rulerHeight = 280;
                size = 137;
                timeRulerWidth = 100;
                timeRulerHeight = 110;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.86f), previewRl.getHeight());
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                params.setMarginStart(QMUIDisplayHelper.dp2px(this,30));
                previewRl.setLayoutParams(params);
                break;
            case 7:
                rulerWidth = 160;
                rulerHeight = 80;
                timeRulerWidth = 70;
                timeRulerHeight = 48;
                size = 160;
                RelativeLayout.LayoutParams paramsHz = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*2.0f), previewRl.getHeight());
                paramsHz.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsHz);
                break;
            case 8:
                rulerWidth = 128;
                rulerHeight = 160;
                size = 128;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsSq = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.8f), previewRl.getHeight());
                paramsSq.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsSq);
                break;
            case 9:
                rulerWidth = 172;
                rulerHeight = 320;
                size = 86;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsLp = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.53f), previewRl.getHeight());
                paramsLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsLp);
                break;
            case 10:
                rulerWidth = 240;
                rulerHeight = 286;
                size = 134;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsTs1 = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.84f), previewRl.getHeight());
                paramsTs1.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsTs1);

                break;
            case 11:
                rulerWidth = 240;
                rulerHeight = 284;
                size = 135;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsTs = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.85f), previewRl.getHeight());
                paramsTs.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsTs);
                break;
            case 12:
                rulerWidth = 240;
                rulerHeight = 283;
                size = 136;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsNg = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.84f), previewRl.getHeight());
                paramsNg.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsNg);
                break;
            case 13:
                rulerWidth = 240;
                rulerHeight = 297;
                size = 129;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsTt = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.81f), previewRl.getHeight());
                paramsTt.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsTt);
                break;
            case 14:
                rulerWidth = 240;
                rulerHeight = 288;
                size = 133;
                timeRulerWidth = 100;
                timeRulerHeight = 80;
                RelativeLayout.LayoutParams paramsTth = new RelativeLayout.LayoutParams((int) (previewRl.getHeight()*.81f), previewRl.getHeight());
                paramsTth.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(paramsTth);
                break;
        }
        int showSize = QMUIDisplayHelper.dp2px(this, size);
        // Horizontal scale maps face pixels to the displayed width. Vertical scale always assumes
        // a 160dp display height. Example for the default case at density 2: showSize = 320 px, so
        // scale = 320 / 240 ≈ 1.33 and heightScale = 320 / 240 ≈ 1.33. A saved x=60, y=90 then
        // gives start=80 and top=120, with an overlay of 133 × 106 px.
        double scale = showSize / rulerWidth;//缩放比例
        double heightScale = QMUIDisplayHelper.dp2px(this, 160) / rulerHeight;
        int start = (int) (x * scale);//距离X轴的距离
        int top = (int) (y * heightScale);//距离Y轴的距离
        // Both the overlay size and its offsets come from the same two scales, so the block stays
        // aligned with the preview background.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (timeRulerWidth * scale), (int) (timeRulerHeight * heightScale));
        layoutParams.setMargins(0, top, 0, 0);
        layoutParams.setMarginStart(start);
        timeAreaLl.setLayoutParams(layoutParams);
    }



    /**
     * One handler shared by the three entry rows, dispatched by view id.
     */
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.new_dial_gallery_rl:
                showActivity(WatchFaceEditActivity.class);
                break;
            case R.id.new_dial_mall_rl:
                // The online store is opened for a result with request code 41000.
                showActivityForResult(OnlineDialActivity.class,41000);
                break;
            case R.id.new_dial_my_rl:
                // Code 7 opens the horizontal list without any connection check. Other codes open
                // MyDialActivity with dialPath only when both isConnect() and isSync() return
                // true, and otherwise the tap does nothing.
                if (BleDataUtils.deviceResolutionRatio == 7){
                    showActivity(MyDialHorizontalActivity.class);
                }else{
                    if (isConnect() && isSync()) {
                        showActivity(MyDialActivity.class,dialPath);
                    }
                }
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Cancels a detail request still in flight so its callbacks cannot load into a destroyed
        // activity.
        if (detailDisposable != null && !detailDisposable.isDisposed()) {
            detailDisposable.dispose();
        }
        // mTipDialog is created in init(), so this relies on init() having run. Dismissing a
        // dialog that is still showing avoids leaking its window.
        if (mTipDialog.isShowing()) mTipDialog.dismiss();
        super.onDestroy();
    }
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        myRl = findViewById(R.id.new_dial_my_rl);
        mallRl = findViewById(R.id.new_dial_mall_rl);
        galleryRl = findViewById(R.id.new_dial_gallery_rl);
        previewRl = findViewById(R.id.new_dial_preview_rl);
        previewImg = findViewById(R.id.new_dial_preview_img);
        timeAreaLl = findViewById(R.id.new_dial_time_area_ll);
        timeImg = findViewById(R.id.new_dial_time_img);
        timeAboveImg = findViewById(R.id.new_dial_time_above_img);
        timeBelowImg = findViewById(R.id.new_dial_time_below_img);
        idImg = findViewById(R.id.new_dial_id_img);
        // myRl/mallRl/galleryRl and these three fields refer to the same views. These copies are
        // used only to attach click listeners that forward to onClick().
        mNewDialMyRl=findViewById(R.id.new_dial_my_rl);mNewDialMyRl.setOnClickListener(view -> onClick(view));
        mNewDialMallRl=findViewById(R.id.new_dial_mall_rl);mNewDialMallRl.setOnClickListener(view -> onClick(view));
        mNewDialGalleryRl=findViewById(R.id.new_dial_gallery_rl);mNewDialGalleryRl.setOnClickListener(view -> onClick(view));
    }
}

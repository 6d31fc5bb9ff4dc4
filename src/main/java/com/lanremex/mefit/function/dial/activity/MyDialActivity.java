/*
 * Shows the user's own watch faces in a horizontal list above a preview that is sized to the
 * connected watch's resolution id and screen shape. init binds the views, wires the title bar, the
 * adapter and its footer, and registers a layout listener. On the first global layout that
 * listener runs initSize, then initShow, then getData, because the sizes depend on measured views.
 * getData asks for the details of the watch face saved as current, then for the owned list. The
 * dialId and dialTitle fields are shared between the list clicks, the detail response and the
 * confirm button, which opens the detail screen for the chosen face.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.adapter.MyDialRecyclerAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.CoverView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * The view fields below are null until initViewIds runs at the start of init.
 */
public class MyDialActivity extends BaseActivity {

    TitleBar titleBar;
    ImageView idImg;
    QMUIRadiusImageView2 previewImg;
    QMUIEmptyView emptyView;
    RecyclerView recyclerView;
    CoverView previewRl;
    LinearLayout timeAreaLl;

    private MyDialRecyclerAdapter adapter;

    /**
     * Bound to the main looper so the delayed load-more updates in getOwnerList run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set in initSize from the measured width of idImg. The height is fixed to the width before
     * the width is scaled per resolution id.
     */
    private int previewWidth;
    private int previewHeight;

    /**
     * Stays false until the first global layout has run the one-time setup. onResume checks it so
     * it does not fetch before that first layout has fetched.
     */
    private boolean isLoadView = false;

    /**
     * Read from the "value" intent extra and, when not empty, loaded as the first preview image.
     */
    private String dialPath;
    /**
     * -1 means no face is selected, and the confirm button ignores taps until a list click or a
     * detail response sets it.
     */
    private long dialId = -1;
    /**
     * Lowercased when set from a list click. getDetail stores the server title unchanged, so the
     * confirm check lowercases it again before comparing.
     */
    private String dialTitle = "";

    /**
     * Both start at 1. With these values getOwnerList takes the replace-data path and the branch
     * that ends load-more.
     */
    private int page = 1, lastPage = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_dial;
    }

    @Override
    protected void init() {
        // Lets the layout draw under the status bar with dark status icons. It is limited to API
        // 23+, because the light-status-bar flag exists only from that level.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must come first, because every line below uses the bound view fields.
        initViewIds();

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_E9ECF3));

        titleBar.setTitle(R.string.dial_mall_my_dial, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setRightImage(R.mipmap.icon_my_dial_confirm);
        titleBar.setRightBtnText(R.string.text_confirm);
        // Confirm handler. It joins the saved watch face codes with spaces, lowercases them, and
        // tests whether the selected title is contained in the result. For example, codes
        // ["A1","B2"] give "a1 b2", and a title "b2" matches, so a toast is shown and nothing
        // opens. Because this is a substring test, a title that is part of any one code also
        // counts as already pushed.
        titleBar.setRightCallback(v -> {
            if (dialId == -1) return;

            WatchFaceBean settingInfo = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
            if (settingInfo != null) {
                StringBuilder codes = new StringBuilder();
                String[] codeArr = settingInfo.getWatchFaceCodeArr();
                for (String code : codeArr) {
                    codes.append(code).append(" ");
                }
                String curDialTitle = codes.toString().trim().toLowerCase();
                if (curDialTitle.contains(dialTitle.toLowerCase())) {
                    ToastTool.showNormalLong(MyDialActivity.this, R.string.dial_already_pushed);
                    return;
                }
            }

            // The detail screen receives the selected id as a string.
            showActivity(OwnerDialDetailActivity.class, String.valueOf(dialId));
        });
        titleBar.setTitleBg(R.color.trans);

        dialPath = this.getIntent().getStringExtra("value");
        if (!TextUtils.isEmpty(dialPath)) {
            Glide.with(this)
                    .load(dialPath)
                    .into(previewImg);
        }

        // Shape value 2 swaps in the borderless frame image and makes the preview circular.
        // postInvalidate redraws the preview with the new clipping.
        if (BleDataUtils.deviceScreenShape == 2) {
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
            previewImg.setCircle(true);
            previewImg.postInvalidate();
        }

        // The sizes computed in initSize read measured widths, which are 0 before layout, so the
        // setup waits for this callback. The flag makes every later layout pass return at once.
        // initShow runs after initSize because setTimeArea resizes the same previewRl again.
        previewRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isLoadView) return;
                isLoadView = true;

                //进入页面后适配设备屏幕比例
                initSize();

                //判断是否适用自定义表盘
                initShow();

                //获取网络数据
                getData();
            }
        });

        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
        });

        // Resolution id 4 uses its own item layout. Every other id shares the default one.
        if (BleDataUtils.deviceResolutionRatio == 4) {
            adapter = new MyDialRecyclerAdapter(R.layout.item_my_dial_4, new ArrayList<>());
        }else {
            adapter = new MyDialRecyclerAdapter(R.layout.item_my_dial, new ArrayList<>());
        }
        // A list click makes that face the selection for the confirm button and shows its
        // thumbnail in the preview.
        adapter.setOnClickListener(new MyDialRecyclerAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, MyDialListBean.DataBean dataBean) {
                dialId = dataBean.getId();
                dialTitle = dataBean.getTitle().toLowerCase();
                Glide.with(MyDialActivity.this)
                        .load(dataBean.getThumb())
                        .into(previewImg);
            }

            @Override
            public void onDeleteClick(View view, MyDialListBean.DataBean dataBean) {

            }
        });
        // The footer is inflated without a parent, so its layout params are set explicitly. It
        // starts hidden and getOwnerList shows it only after a full final page. Tapping it opens
        // MoreDialActivity.
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_more_view, null);
        adapter.addFooterView(footView);
        adapter.getFooterLayout().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.getFooterLayout().setVisibility(View.GONE);
        footView.setOnClickListener(v -> showActivity(MoreDialActivity.class));

        // The list scrolls horizontally, not top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        // Shows the loading state until the first list response arrives. The failure handler in
        // getOwnerList only offers a retry while this state is still showing.
        emptyView.show(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes when the user returns to this screen, but only once the layout listener has
        // done the first load. Otherwise the first resume and the first layout would both fetch.
        if (isLoadView) getData();
    }

    /**
     * Requests the saved current face and the owned list one after the other without waiting
     * between them. The detail callback selects the current face when it succeeds.
     */
    private void getData() {
        //获取之前使用或标记的表盘，优先显示
        WatchFaceBean watchFaceSettingInfo = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        if (watchFaceSettingInfo != null) {
            String currentDial = watchFaceSettingInfo.getCurrentCode();
            if (!TextUtils.isEmpty(currentDial)) {
                getDetail(currentDial);
            }
        }

        getOwnerList();
    }

    //根据设备分辨率ID计算预览图尺寸和预览位置
    private void initSize() {
        // Example: idImg is 600 px wide, so the base previewWidth is 400. For resolution id 2 the
        // frame params are shrunk, but getWidth still returns the old measured 600 until the next
        // layout pass. That gives 600 / 2.9 = 206, and the switch below halves the width to 103
        // while the height stays 206.
        previewWidth = (int) (idImg.getWidth() / 1.5f);
        if (BleDataUtils.deviceResolutionRatio == 2) {
            ViewGroup.LayoutParams idImgParams = new RelativeLayout.LayoutParams((int) (idImg.getWidth() / 1.5f), (int) (idImg.getHeight() / 1.5f));
            ((RelativeLayout.LayoutParams) idImgParams).setMargins(0, QMUIDisplayHelper.dp2px(this, 30), 0, 0);
            ((RelativeLayout.LayoutParams) idImgParams).addRule(RelativeLayout.CENTER_IN_PARENT);
            idImg.setLayoutParams(idImgParams);

            previewWidth = (int) (idImg.getWidth() / 2.9);
        }else if (BleDataUtils.deviceResolutionRatio == 9) {
            ViewGroup.LayoutParams idImgParams = new RelativeLayout.LayoutParams((int) (idImg.getWidth() / 1.5f), (int) (idImg.getHeight() / 1.5f));
            ((RelativeLayout.LayoutParams) idImgParams).setMargins(0, QMUIDisplayHelper.dp2px(this, 30), 0, 0);
            ((RelativeLayout.LayoutParams) idImgParams).addRule(RelativeLayout.CENTER_IN_PARENT);
            idImg.setLayoutParams(idImgParams);

            previewWidth = (int) (idImg.getWidth() / 2.5f);
        }
        // The square height is taken before the switch, so each case's factor becomes the
        // preview's width-to-height ratio.
        previewHeight = previewWidth;

        // The time area is hidden by default, and initShow turns it back on only for a supported
        // custom face.
        timeAreaLl.setVisibility(View.GONE);//不需要显示时间区域部件

        // Resolution ids with no case keep this square size.
        ViewGroup.LayoutParams previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
        switch (BleDataUtils.deviceResolutionRatio) {
            case 2:
                // A compound multiply on an int field narrows the float result back to int, so
                // fractions are truncated.
                previewWidth *= 0.5f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 4:
                previewWidth *= 0.86f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                ((RelativeLayout.LayoutParams) previewRlParams).setMarginStart(QMUIDisplayHelper.dp2px(this, 30));
                break;
            case 7:
                previewWidth *= 2.0f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 8:
                previewWidth *= 0.8f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 9:
                previewWidth *= 0.53f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 10:
                previewWidth *= 0.84f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 11:
                previewWidth *= 0.85f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 12:
                previewWidth *= 0.84f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 13:
            case 14:
                previewWidth *= 0.81f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 15:
                previewWidth *= 0.82f;
                previewRlParams = new RelativeLayout.LayoutParams(previewWidth, previewHeight);
                break;
            case 16:
                // Id 16 ignores the computed size and uses previewRl's current size with the
                // height reduced by 50 px.
                previewRlParams = new RelativeLayout.LayoutParams(previewRl.getWidth(), previewRl.getHeight() - 50);
                break;
        }
        ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
        previewRl.setLayoutParams(previewRlParams);
    }

    //判断是否支持自定义表盘
    private void initShow() {
        WatchFaceBean watchFaceSettingInfo = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        //获取自定义表盘配置信息
        CustomizeWatchFaceBean customizeWatchFaceBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);

        //判断是否支持自定义表盘
        if (BleDataUtils.isSupportWatchFaceCustomize && customizeWatchFaceBean != null && watchFaceSettingInfo != null && watchFaceSettingInfo.getCurrentCode().equals(customizeWatchFaceBean.getFaceCode())) {
            //支持编辑
            timeAreaLl.setVisibility(View.VISIBLE);//显示时间区域

            // Places the time area using the coordinates saved with the custom face.
            setTimeArea(customizeWatchFaceBean.getTimeX(), customizeWatchFaceBean.getTimeY());

            //有本地图片先显示本地图片
            if (customizeWatchFaceBean.getBgUpdate() != 2) {
                // The bitmap is read from the "watch face" folder under the app files directory,
                // named after the saved paper key. It is shown only if the file exists.
                File wallFile = new File(getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper", "") + ".bmp");
                if (wallFile.exists()) {
                    previewImg.setImageBitmap(BitmapFactory.decodeFile(wallFile.getAbsolutePath()));
                }
            }
        }else {
            timeAreaLl.setVisibility(View.GONE);//不需要显示时间区域部件
        }
    }

    //刷新时间位置（手表支持自定义表盘时调用）
    private void setTimeArea(int timeX, int timeY) {
        //时间动态文字宽和高
        int timeWidth = 70, timeHeight = 48;
        //表盘比例与预览背景图比例
        double realWidth = 80, realHeight = 160;
        //通过offset调节时间区域与预览的匹配
        int offsetWidth;
        // Cases 3 and default leave previewRl as initSize set it.
        switch (BleDataUtils.deviceResolutionRatio) {
            case 2:
                ViewGroup.LayoutParams previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.5f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                offsetWidth = 80;
                break;
            case 3:
                realWidth = 128;
                realHeight = 128;
                offsetWidth = 160;
                timeWidth = 68;
                timeHeight = 45;
                break;
            case 4:
                timeWidth = 100;
                timeHeight = 110;
                realWidth = 240;
                realHeight = 280;
                offsetWidth = 137;

                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.86f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                ((RelativeLayout.LayoutParams) previewRlParams).setMarginStart(QMUIDisplayHelper.dp2px(this, 30));
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 7:
                realWidth = 160;
                realHeight = 80;
                offsetWidth = 160;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 2.0f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 8:
                realWidth = 128;
                offsetWidth = 128;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.8f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 9:
                realWidth = 172;
                realHeight = 320;
                offsetWidth = 86;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.53f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 10:
                realWidth = 240;
                realHeight = 286;
                offsetWidth = 134;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.84f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 11:
                realWidth = 240;
                realHeight = 284;
                offsetWidth = 135;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.85f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 12:
                realWidth = 240;
                realHeight = 283;
                offsetWidth = 136;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.84f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 13:
                realWidth = 240;
                realHeight = 297;
                offsetWidth = 129;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.81f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            case 14:
                realWidth = 240;
                realHeight = 288;
                offsetWidth = 133;
                timeWidth = 100;
                timeHeight = 80;
                previewRlParams = new RelativeLayout.LayoutParams((int) (previewRl.getHeight() * 0.81f), previewRl.getHeight());
                ((RelativeLayout.LayoutParams) previewRlParams).addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(previewRlParams);
                break;
            default:
                realWidth = 240;
                realHeight = 240;
                offsetWidth = 160;
                timeWidth = 100;
                timeHeight = 80;
                break;
        }

        //控件相对分辨率比例
        double hProportion = QMUIDisplayHelper.dp2px(this, offsetWidth) / realWidth;
        double vProportion = QMUIDisplayHelper.dp2px(this, 160) / realHeight;

        // Both the size and the top/start margins of the time area use these two scales.
        ViewGroup.LayoutParams timeAreaParams = new RelativeLayout.LayoutParams((int) (timeWidth * hProportion), (int) (timeHeight * vProportion));
        ((RelativeLayout.LayoutParams) timeAreaParams).setMargins(0, (int) (timeY * vProportion), 0, 0);
        ((RelativeLayout.LayoutParams) timeAreaParams).setMarginStart((int) (timeX * hProportion));
        timeAreaLl.setLayoutParams(timeAreaParams);
    }

    //获取表盘详情（用于显示上次使用/标记的表盘预览）
    private void getDetail(String dialTitle) {
        // The parameter shadows the dialTitle field, and that field is written through this. The
        // sign is computed over every entry already in the map, so it must be added last.
        Map<String, String> pubQueryMap = Constans.getPubQueryMap();
        pubQueryMap.put("title", dialTitle);
        pubQueryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
        // A null response is ignored, and a failure is only logged, so the selection stays
        // unchanged.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(pubQueryMap), dialDetailBean -> {
            if (dialDetailBean == null) return;

            dialId = dialDetailBean.getId();
            this.dialTitle = dialDetailBean.getTitle();
            Glide.with(this)
                    .load(dialDetailBean.getThumb())
                    .into(previewImg);
        }, throwable -> LogUtils.e("未找到该表盘:dialTitle=" + dialTitle));
    }

    //我的表盘列表
    private void getOwnerList() {
        // Nine items are asked for per page, and the footer check below compares against the same
        // nine.
        Map<String, String> pubQueryMap = Constans.getPubQueryMap();
        pubQueryMap.put("page", String.valueOf(page));
        pubQueryMap.put("limit", "9");
        // Sends "3F" when the device shows temperature and "1F" otherwise. format_id is sent only
        // when codeFormat is positive.
        pubQueryMap.put("feature", BleDataUtils.isShowTemperature ? "3F" : "1F");
        if (BleDataUtils.codeFormat > 0) pubQueryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat));
        pubQueryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        pubQueryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        // As in getDetail, the sign covers all entries above it and is added last.
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerList(pubQueryMap), dialListBean -> {
            // Any success hides the loading state, even when the data is null.
            emptyView.hide();

            adapter.getLoadMoreModule().loadMoreComplete();
            if (dialListBean.getData() != null) {
                // Page 1 replaces the list, and later pages are appended.
                if (page == 1) {
                    adapter.updateData(dialListBean.getData());
                } else {
                    adapter.addData(dialListBean.getData());
                }
            }

            // After a 200 ms delay, the final page ends load-more. The footer appears only if that
            // response held at least the nine requested items, and otherwise further loading is
            // requested.
            mHandler.postDelayed(() -> {
                if (page == lastPage) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                    if (dialListBean.getData() != null && dialListBean.getData().size() >= 9) adapter.getFooterLayout().setVisibility(View.VISIBLE);
                    else adapter.getFooterLayout().setVisibility(View.GONE);
                } else adapter.getLoadMoreModule().loadMoreToLoading();
            }, 200);
        }, throwable -> {
            // The retry is offered only while the first load has not succeeded. Tapping it shows
            // loading again and repeats the same request.
            if (emptyView.isShowing()) {
                emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                    emptyView.show(true);
                    getOwnerList();
                });
            }
        });
    }

    /**
     * The mall button opens OnlineDialActivity only when both the isConnect and isSync checks
     * pass. Otherwise this method does nothing.
     */
    void onClick(View v) {
        switch (v.getId()) {
            //去商城
            case R.id.my_dial_to_mall:
                if (isConnect() && isSync()) {
                    showActivity(OnlineDialActivity.class);
                }
                break;
        }
    }

    /**
     * Binds every view field and wires the mall button to onClick.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        idImg = findViewById(R.id.my_dial_id_img);
        previewImg = findViewById(R.id.my_dial_preview_img);
        emptyView = findViewById(R.id.my_dial_empty_view);
        recyclerView = findViewById(R.id.my_dial_recycler);
        previewRl = findViewById(R.id.new_dial_preview_rl);
        timeAreaLl = findViewById(R.id.new_dial_time_area_ll);
        mMyDialToMall = findViewById(R.id.my_dial_to_mall);
        mMyDialToMall.setOnClickListener(v -> onClick(v));
    }
    /**
     * Assigned in initViewIds. Java allows a field to be declared after the methods that use it.
     */
    private View mMyDialToMall;
}

/*
 * Shows the detail of one watch dial whose id comes from the "value" intent extra, and pushes that
 * dial onto a slot of the connected watch. The detail request fills the preview, title, size and
 * prices. The slot list is built from the saved watch face setting, and the chosen slot is held in
 * horizontalBuiltInBean. Tapping the get button runs createOrder then payOrder for dials not yet
 * owned, or getOwnerDetail for owned ones, and each path ends by writing the slot's update code to
 * the watch. EventBus string actions then write the new code into the saved slot array, or open
 * the owned-dial screen. isGettingDial and resetBtn bracket each attempt.
 */
package com.lanremex.mefit.function.dial.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.dial.adapter.MyDialHorizontalBuiltInAdapter;
import com.lanremex.mefit.function.dial.bean.HorizontalBuiltInBean;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.DialogUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.Utils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HorizontalDialDetailActivity extends BaseActivity {
    ImageView previewImg;
    TextView titleTv;
    TextView marketPriceTv;
    TextView priceTv;
    QMUIEmptyView emptyView;
    ImageView idImg;
    RelativeLayout detailIdRl;
    TextView dialSizeTv;
    RecyclerView recyclerView;
    ImageView pointsImg;

    /**
     * Id from the "value" extra; when empty, getDetail and getOwnerDetail return before sending
     * any request.
     */
    private String dialId = "";
    Button getBtn;
    /**
     * Copied from the detail response. Nonzero shows "use now", hides the prices and sends getDial
     * to getOwnerDetail instead of creating an order. It stays 0 until the detail loads.
     */
    private long isOwner = 0;
    /**
     * Title from the detail response. click compares it case-insensitively with the saved slot
     * codes, and the watch_face_update action stores it into the selected slot.
     */
    private String dialTitle = "";
    /**
     * True from the get-button tap until resetBtn; while true, the back key does not finish the
     * screen.
     */
    private boolean isGettingDial = false;
    private String downloadUrl = "";
    /**
     * When false, taps on the slot list are ignored; resetBtn sets it back to true.
     */
    private boolean isRecyclerCanClick = true;
    private QMUITipDialog mTipDialog;
    /**
     * Thumbnail URL from the detail, reused as the slot picture once the watch reports the update.
     */
    private String previewUrl = "";
    private WatchFaceBean watchFaceBean;
    TitleBar titleBar;
    /**
     * One-shot guard so the global layout listener resizes the views only on its first call.
     */
    private boolean isViewLoaded = false;
    /**
     * Set from the created order or from the owner record, and passed to OwnerDialDetailActivity
     * on the custom_dial_update action.
     */
    private String orderId = "";
    private View mHorizontalDialDetailGetBtn;
    /**
     * Slot that will receive the dial. While it is null, every path that would write to the watch
     * resets the button instead.
     */
    private HorizontalBuiltInBean horizontalBuiltInBean;
    private MyDialHorizontalBuiltInAdapter builtInAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_horizontal_dial_detail;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // From API 23, content is laid out under the status bar with dark status icons, matching
        // the transparent title background set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_3));
        titleBar.setTitle(R.string.text_detail, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        // Registers handleAction for string actions; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Saved watch face setting; when null, getData adds no slots.
        watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        // Draws the market price struck through next to the actual price.
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceTv.getPaint().setAntiAlias(true);
        // Loading state stays until getDetail succeeds or shows its retry view.
        emptyView.show(true);
        dialId = getIntent().getStringExtra("value");
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        builtInAdapter = new MyDialHorizontalBuiltInAdapter(R.layout.item_my_dial_horitonzal_built_in, new ArrayList<>());
        // A tap records the tapped slot as the push target and moves the highlight to it.
        builtInAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!isRecyclerCanClick)
                return;
            horizontalBuiltInBean = builtInAdapter.getItem(position);
            builtInAdapter.setSelectedPosition(position);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(builtInAdapter);
        // Global layout listeners fire on every layout pass, so the flag limits this to the first
        // pass, when idImg has a real size. detailIdRl takes idImg's size and the preview is
        // centred at width / 2.05; for example, a 410 px idImg gives a 200 px preview.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (isViewLoaded) {
                return;
            }
            isViewLoaded = true;
            LogUtils.w("idImg Width == " + idImg.getWidth() + "  Height == " + idImg.getHeight());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(idImg.getWidth(), idImg.getHeight());
            detailIdRl.setLayoutParams(layoutParams);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (idImg.getWidth() / 2.05), RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewImg.setLayoutParams(params);
        });
        // The detail loads asynchronously, while getData fills the slot list at once from the
        // saved setting.
        getDetail();
        getData();
    }

    /**
     * Builds one bean per saved code and highlights the one equal to the current code. For codes
     * [A, B, C] with current B, position is 1. If a code repeats, the last match wins. If none
     * match, index 0 is highlighted while horizontalBuiltInBean stays unset until a tap.
     */
    private void getData() {
        if (watchFaceBean != null) {
            String[] watchFaceCodeArr = watchFaceBean.getWatchFaceCodeArr();
            if (watchFaceCodeArr != null) {
                List<HorizontalBuiltInBean> list = new ArrayList<>();
                int position = 0;
                for (int i = 0; i < watchFaceCodeArr.length; i++) {
                    String trim = watchFaceCodeArr[i];
                    HorizontalBuiltInBean _bean = new HorizontalBuiltInBean(trim);
                    if (trim.equals(watchFaceBean.getCurrentCode())) {
                        horizontalBuiltInBean = _bean;
                        position = i;
                    }
                    list.add(_bean);
                }
                // Clears before adding, so a repeated call replaces the list instead of appending
                // to it.
                builtInAdapter.getData().clear();
                builtInAdapter.addData(list);
                builtInAdapter.setSelectedPosition(position);
            }
        }
    }

    private void getDetail() {
        if (TextUtils.isEmpty(dialId))
            return;
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("id", dialId);
        // Sign is added last so it is computed over every other parameter, including id.
        queryMap.put("sign", SignUtils.getSign(queryMap, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialDetail(queryMap), dataBean -> {
            previewUrl = dataBean.getThumb();
            Glide.with(this)
                    .load(previewUrl)
                    .into(previewImg);
            // A system language containing "zh" shows the Chinese alias; every other language
            // shows alias_en.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh"))
                titleTv.setText(dataBean.getAlias());
            else
                titleTv.setText(dataBean.getAlias_en());

            java.text.DecimalFormat df = Utils.getDecimalFormat("0.00");
            // The cast to double keeps the division fractional; for example, 1,572,864 bytes
            // becomes 1.50MB instead of 1MB.
            dialSizeTv.setText(df.format((double) dataBean.getBin_size() / 1024 / 1024) + "MB");
            //下载文件的名字
            dialTitle = dataBean.getTitle();
            marketPriceTv.setText(dataBean.getMarket_price());
            priceTv.setText(dataBean.getPrice());
            emptyView.hide();
            isOwner = dataBean.getIs_onwer();
            // Owned dials show "use now" and hide the points icon and both prices.
            if (isOwner != 0) {
                getBtn.setText(R.string.text_use_now);
                pointsImg.setVisibility(View.GONE);
                marketPriceTv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
            }
        }, throwable -> {
            // Retry restores the loading state and repeats the request.
            emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                emptyView.show(true);
                getDetail();
            });
        });
    }

    /**
     * 通过点击事件处理page的click事件
     */
    void click(View view) {
        switch (view.getId()) {
            case R.id.horizontal_dial_detail_get_btn:
                // Re-reads the setting instead of using the field, so codes saved by a later
                // watch_face_update are included.
                WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
                if (watchFaceBean != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] watchFaceCodeArr = watchFaceBean.getWatchFaceCodeArr();
                    if (watchFaceCodeArr != null)
                    for (String watchFaceCode : watchFaceCodeArr) {
                        stringBuilder.append(watchFaceCode);
                        stringBuilder.append(" ");
                    }
                    // Codes are joined with spaces and lowercased; for example, ["D01", "d02"]
                    // becomes "d01 d02". A dialTitle of "D02" is then found, and the push is
                    // skipped with a toast.
                    if (stringBuilder.toString().trim().toLowerCase().contains(dialTitle.toLowerCase())) {
                        ToastTool.showNormalLong(this, R.string.dial_already_pushed);
                        return;
                    }
                }
                // Hides and disables the button and blocks the back key until resetBtn runs.
                getBtn.setEnabled(false);
                getBtn.setVisibility(View.GONE);
                isGettingDial = true;
                getDial();
                break;
            default:
                break;
        }
    }

    /**
     * 获取表盘
     */
    private void getDial() {
        if (!TextUtils.isEmpty(downloadUrl)) {//点击才会走这里
            if (horizontalBuiltInBean == null) {
                resetBtn();
                return;
            }
            //告诉手表 去OTA
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setUpdateDialCode(horizontalBuiltInBean.getDialId()));
            return;
        }
        // Unowned dials go through purchase, createOrder then payOrder; owned ones fetch the owner
        // record and push straight away.
        if (isOwner == 0) {
            createOrder();
        } else {
            getOwnerDetail();
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        Map<String, String> requestParams = Constans.getPubQueryMap();
        requestParams.put("buy_num", "1");
        requestParams.put("dial_id", dialId);
        // Sends the connected device name as client, or an empty string when it has none.
        requestParams.put("client", TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? "" : MBleManager.getInstance().getDeviceName());
        requestParams.put("sign", SignUtils.getSign(requestParams, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postCreateOrder(requestParams), dataBean -> {
            // Keeps the order id for the custom_dial_update navigation before paying.
            orderId = dataBean.getOrder_id();
            payOrder(dataBean.getOrder_id());
        }, e -> {
            // Every failure first restores the button and back key.
            resetBtn();
            ApiException apiException = (ApiException) e;
            LogUtils.e("dial detail exception: " + apiException.getCode());
            // Code "1002" shows the net_error string. Code "error" continues with the owned-dial
            // path, and any other code shows the server's message.
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else if ("error".equals(apiException.getCode())) {
                getOwnerDetail();
            } else
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
        });
    }

    /**
     * 获取已拥有表盘详情，成功后通知手表更新表盘
     */
    private void getOwnerDetail() {
        LogUtils.i("dial detail getOwnerDetail");
        if (TextUtils.isEmpty(dialId))
            return;
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("dail_id", dialId);
        queryMap.put("sign", SignUtils.getSign(queryMap, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerDetail(queryMap), dataBeanX -> {
            // The owner record's numeric id replaces orderId.
            orderId = String.valueOf(dataBeanX.getId());
            if (horizontalBuiltInBean == null) {
                resetBtn();
                return;
            }
            // After this write, the button stays hidden and isGettingDial stays true. On this
            // path, only the custom_dial_update action calls resetBtn.
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setUpdateDialCode(horizontalBuiltInBean.getDialId()));
        }, e -> {
            resetBtn();
            ApiException apiException = (ApiException) e;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * 支付订单
     *
     * @param orderId 订单 id串
     */
    private void payOrder(String orderId) {
        LogUtils.i("dial detail payOrder");
        Map<String, String> requestParams = Constans.getPubQueryMap();
        requestParams.put("order_id", orderId);
        requestParams.put("sign", SignUtils.getSign(requestParams, true));
        // Requests run on a new thread, and results are observed on the main thread, where the
        // views are changed.
        NetWorkManager.getRequest().postPayOrder(requestParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Non-empty data counts as a successful payment. The caller gets RESULT_OK
                    // with dialId, and the dialog uses the first item. Null or empty data resets
                    // the button.
                    if (response.getData() != null && response.getData().size() > 0) {
                        getBtn.setText(R.string.text_use_now);
                        setResult(RESULT_OK, new Intent().putExtra("dialId", dialId));
                        showDialog(response.getData().get(0).getTitle(), response.getData().get(0).getBin_file());
                        // When AppConfig reports task "4" as received, it is set to "1".
                        if (AppConfig.getInstance().isTaskReceive("4")) {
                            AppConfig.getInstance().setTask("4", "1");
                        }

                    } else {
                        resetBtn();
                    }
                }, e -> {
                    resetBtn();
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                });
    }


    /**
     * 弹框
     */
    private void showDialog(String title, String url) {
        View dialView = getLayoutInflater().inflate(R.layout.dialog_dial_exchange_success, null);
        Dialog dialog = DialogUtils.getDialog(this, dialView);
        // Confirm writes the selected slot's update code, if a slot is selected, and always
        // dismisses the dialog.
        dialView.findViewById(R.id.dialog_dial_exchange_success_btn_tv).setOnClickListener(view -> {
            if (horizontalBuiltInBean != null)
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setUpdateDialCode(horizontalBuiltInBean.getDialId()));
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN, for each string posted to the default
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAction(String action) {
        if (action.equals("com.lanremex.mefit.custom_dial_update")) {
            // Opens the owned-dial screen with the stored order id, then restores the button.
            showActivity(OwnerDialDetailActivity.class, String.valueOf(orderId));
            resetBtn();
        } else if (action.equals("com.lanremex.mefit.watch_face_update")) {
            // Writes dialTitle into the saved code array at the highlighted slot and points that
            // slot's bean at previewUrl. picResId is set to -1, and the result is saved back to
            // shared preferences. For example, codes [A, B, C] with slot 2 selected become [A, B,
            // dialTitle].
            try {
                String pushCode = dialTitle;
                WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
                if (watchFaceBean != null) {
                    String[] watchFaceCodeArr = watchFaceBean.getWatchFaceCodeArr();
                    LogUtils.e("OTAFinish pushCode: " + pushCode + "  position == " + builtInAdapter.getData().indexOf(horizontalBuiltInBean));
                    watchFaceCodeArr[builtInAdapter.getSelectedPosition()] = pushCode;
                    horizontalBuiltInBean.setDialId(pushCode);
                    horizontalBuiltInBean.setPicResId(-1);
                    horizontalBuiltInBean.setPicUrl(previewUrl);
                    SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                }
                runOnUiThread(() -> {
                    // Puts the updated bean at the highlighted index and redraws only that row.
                    builtInAdapter.getData().set(builtInAdapter.getSelectedPosition(), horizontalBuiltInBean);
                    builtInAdapter.notifyItemChanged(builtInAdapter.getSelectedPosition());
                });
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog if it is open, then unregisters from EventBus before the
        // base teardown.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 重置一些参数
     */
    private void resetBtn() {
        // Reverses everything click changed: the button is visible and enabled, slot taps are
        // accepted, the back key works again, and the title bar is made visible.
        titleBar.setVis(true);
        isRecyclerCanClick = true;
        getBtn.setVisibility(View.VISIBLE);
        getBtn.setEnabled(true);
        isGettingDial = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so the system default never runs. The screen finishes
        // only when no push is in progress. All other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!isGettingDial)
                    finish();
                return true;
            default:
                return false;
        }
    }


    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        previewImg = findViewById(R.id.horizontal_dial_detail_preview_img);
        titleTv = findViewById(R.id.horizontal_dial_detail_title_tv);
        marketPriceTv = findViewById(R.id.horizontal_dial_detail_market_price_tv);
        priceTv = findViewById(R.id.horizontal_dial_detail_price_tv);
        emptyView = findViewById(R.id.horizontal_dial_detail_empty_view);
        idImg = findViewById(R.id.horizontal_dial_detail_id_img);
        detailIdRl = findViewById(R.id.horizontal_dial_detail_id_rl);
        getBtn = findViewById(R.id.horizontal_dial_detail_get_btn);
        dialSizeTv = findViewById(R.id.horizontal_dial_detail_size_tv);
        recyclerView = findViewById(R.id.horizontal_dial_detail_recycler);
        pointsImg = findViewById(R.id.horizontal_dial_detail_points_img);
        // Same view as getBtn, looked up again to attach click as its listener.
        mHorizontalDialDetailGetBtn = findViewById(R.id.horizontal_dial_detail_get_btn);
        mHorizontalDialDetailGetBtn.setOnClickListener(this::click);
    }

}

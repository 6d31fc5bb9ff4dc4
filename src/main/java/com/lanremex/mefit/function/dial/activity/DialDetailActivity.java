/*
 * Shows one watch dial fetched from the server and lets the user obtain it and push it to the
 * connected watch over BLE. init fills the view fields and calls getDetail, which loads the
 * preview, price, lower-cased title and owner flag. A tap on the get button goes through getDial.
 * Before any purchase it calls createOrder then payOrder, which opens a dialog. Once the dial is
 * owned it calls getOwnerDetail. A retry reuses the remembered URL. Every path ends in
 * downloadDial, which saves the bin file under the app files dir and drives progress from 0 to
 * 30%. startPush then hands the bytes to OTAUtils for 30 to 100%. isGettingDial and resetBtn
 * bracket the whole run.
 */
package com.lanremex.mefit.function.dial.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.bean.DialUrlBean;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.depositories.MyLiveData;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.DialDetailBean;
import com.lanremex.mefit.network.bean.OrderBean;
import com.lanremex.mefit.network.bean.OwnerDialDetailBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.network.schedulers.SchedulerProvider;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.DialogUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class DialDetailActivity extends BaseActivity {

    /**
     * View fields stay null until initViewIds runs from init, so nothing may touch them earlier.
     */
    TitleBar titleBar;
    LinearLayout titleLl;
    ImageView previewImg;
    TextView titleTv;
    TextView marketPriceTv;
    TextView priceTv;
    DialDownloadProgress downloadProgress;
    QMUIEmptyView emptyView;
    ImageView idImg;
    RelativeLayout detailIdRl;
    Button getBtn;
    TextView progressTv;
    TextView dialSizeTv;
    ImageView pointsImg;
    /**
     * Same view id as getBtn; it is kept only to attach the click listener.
     */
    private View mDialDetailGetBtn;
    CoverView coverView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Taken from the intent extra "value". getDetail and getOwnerDetail return at once when it is
     * null or empty.
     */
    private String dialId = "";
    /**
     * Copied from the detail response. Zero sends getDial to createOrder, and any other value goes
     * straight to getOwnerDetail.
     */
    private long isOwner = 0;
    private QMUITipDialog mTipDialog;
    /**
     * Lower-cased title from the detail response. click matches it against the stored watch-face
     * codes, and OTAFinish writes it into the last code slot.
     */
    private String dialTitle = "";
    /**
     * Kept so onDestroy can dispose it, which ends the copy loop through emitter.isCancelled().
     */
    private Disposable downloadDisposable;
    /**
     * True from the moment a download starts until resetBtn. While it is set, the back key is
     * swallowed.
     */
    private boolean isGettingDial = false;
    /**
     * Set by showDialog and downloadDial. A later getDial then downloads this same file again
     * instead of placing a second order.
     */
    private String downloadUrl = "";
    private String downloadTitle = "";
    /**
     * Global layout fires many times, so this flag makes the sizing code run only once.
     */
    private boolean isLoadView = false;
    /**
     * Thumbnail URL from the detail response. It is posted to the shared live data once a download
     * completes.
     */
    private String dialUrl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_detail;
    }

    @Override
    protected void init() {
        //浅色状态栏，布局延伸到状态栏下
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices get no
        // flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run first, because every view field used below is bound here.
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_3));
        titleBar.setTitle(R.string.text_detail, 0xff000000);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        // Shape value 2 switches the cover view to circle mode and uses the round id frame. Any
        // other value keeps the layout defaults.
        if (BleDataUtils.deviceScreenShape == 2) {
            coverView.setCircle(true);
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
        }
        // Sizes are worked out once the view tree is laid out. Each base size is scaled from a
        // 1080-px-wide design and multiplied by k, and the result is later treated as dp.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoadView) {
                isLoadView = true;
                float k = Utils.fitWithScreenHeight(this);
                double detailIdRLW = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 350.0;
                int detailIdRLW2RESET = (int) (detailIdRLW * k);
                double idImgW = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 263.0;
                int idImgWRESET = (int) (idImgW * k);
                double previewImgWolh = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 140.0;
                int previewImgWolhRESET = (int) (previewImgWolh * k);
                // If the scaled frame width, turned into pixels, would be wider than the screen,
                // the k factor is dropped. Worked case: width 1080 and k 2 give 526; at density 3
                // that is 1578 px, which exceeds 1080, so the sizes fall back to 350/263/140.
                if (QMUIDisplayHelper.dp2px(DialDetailActivity.this, idImgWRESET) > QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this)) {
                    detailIdRLW = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 350.0;
                    detailIdRLW2RESET = (int) (detailIdRLW);
                    idImgW = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 263.0;
                    idImgWRESET = (int) (idImgW);
                    previewImgWolh = QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 1080.0 * 140.0;
                    previewImgWolhRESET = (int) (previewImgWolh * 1f);
                } else if (QMUIDisplayHelper.getScreenWidth(DialDetailActivity.this) / 4.0f > idImgWRESET){
                    idImgWRESET = 263;
                    previewImgWolhRESET = 140;
                    detailIdRLW2RESET = 350;
                }
                // The container and the id image share width idImgWRESET and height
                // detailIdRLW2RESET. The image therefore fills its frame exactly.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, idImgWRESET), QMUIDisplayHelper.dp2px(this, detailIdRLW2RESET));
                params.gravity = Gravity.CENTER_HORIZONTAL;
                detailIdRl.setLayoutParams(params);
                RelativeLayout.LayoutParams idImgLp = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, idImgWRESET), QMUIDisplayHelper.dp2px(this, detailIdRLW2RESET));
                idImg.setLayoutParams(idImgLp);
                RelativeLayout.LayoutParams previewImgLp = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, previewImgWolhRESET), QMUIDisplayHelper.dp2px(this, previewImgWolhRESET));
                previewImgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewImg.setLayoutParams(previewImgLp);
                // The progress ring reuses the preview's centred square params, so it lies exactly
                // over the preview image.
                downloadProgress.setLayoutParams(previewImgLp);
                downloadProgress.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams progressTvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Places the percentage text under the cover view. Both progress views start
                // hidden until a download shows them.
                progressTvLp.addRule(RelativeLayout.BELOW, R.id.dial_detail_progress_cover_view);
                progressTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                progressTv.setLayoutParams(progressTvLp);
                progressTv.setVisibility(View.INVISIBLE);
            }
        });
        // Strikes through the list price so it reads as the old price next to priceTv.
        marketPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        marketPriceTv.getPaint().setAntiAlias(true);
        // Loading state. getDetail's success handler hides it, and its failure handler turns it
        // into a retry prompt.
        emptyView.show(true);
        dialId = getIntent().getStringExtra("value");
        // Built here so that onDestroy can always call isShowing on a non-null dialog.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        getDetail();
    }

    private void getDetail() {
        if (TextUtils.isEmpty(dialId)) {
            return;
        }
        Map<String, String> stringStringMap = Constans.getPubQueryMap();
        stringStringMap.put("id", dialId);
        // The sign is computed last so that it covers every parameter already in the map,
        // including id.
        stringStringMap.put("sign", SignUtils.getSign(stringStringMap, true));
        Observable<Response<DialDetailBean>> dialDetail = NetWorkManager.getRequest().getDialDetail(stringStringMap);
        NetWorkManager.toSubscribe(dialDetail, (DialDetailBean content) -> {
            dialUrl = content.getThumb();
            Glide.with(this)
                    .load(content.getThumb())
                    .into(previewImg);
            // Chinese system languages get alias and every other language gets alias_en.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                titleTv.setText(content.getAlias());
            } else {
                titleTv.setText(content.getAlias_en());
            }
            LogUtils.d("dialList---->" + JsonUtils.toJson(content));
            DecimalFormat df = Utils.getDecimalFormat("0.00");
            // Bytes are divided by 1024 twice and shown with two decimals. For example, 3145728
            // gives "3.00MB".
            dialSizeTv.setText(df.format(content.getBin_size() / 1024.0 / 1024.0) + "MB");
            dialTitle = content.getTitle().toLowerCase();
            marketPriceTv.setText(content.getMarket_price());
            priceTv.setText(content.getPrice());
            emptyView.hide();
            isOwner = content.getIs_onwer();
            // An owned dial turns the button into "use now" and hides the points icon and both
            // prices.
            if (isOwner != 0) {
                getBtn.setText(R.string.text_use_now);
                pointsImg.setVisibility(View.GONE);
                marketPriceTv.setVisibility(View.GONE);
                priceTv.setVisibility(View.GONE);
            }
        }, (e) -> emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), view -> {
            emptyView.show(true);
            getDetail();
        }));
    }

    void click(View view) {
        switch (view.getId()) {
            case R.id.dial_detail_get_btn:
                // The stored codes are joined with spaces and searched case-insensitively for
                // dialTitle. A match shows the already-pushed toast, and nothing is downloaded.
                WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
                if (watchFaceBean != null) {
                    StringBuilder builder = new StringBuilder();
                    for (String str : watchFaceBean.getWatchFaceCodeArr()) {
                        builder.append(str).append(" ");
                    }
                    if (builder.toString().trim().toLowerCase().contains(dialTitle.toLowerCase())) {
                        ToastTool.showNormalLong(this, R.string.dial_already_pushed);
                        return;
                    }
                }
                // Hides the button, marks the screen busy and zeroes progress before any network
                // call. resetBtn undoes all of this.
                getBtn.setEnabled(false);
                getBtn.setVisibility(View.GONE);
                isGettingDial = true;
                downloadProgress.setProgress(0);
                progressTv.setText("0%");
                getDial();
                break;
        }
    }

    /**
     * A remembered download URL wins over both server paths. That lets a retry after payment skip
     * creating and paying a new order.
     */
    private void getDial() {
        if (!TextUtils.isEmpty(downloadUrl)) {
            downloadDial(downloadTitle, downloadUrl);
            return;
        }
        if (isOwner == 0) {
            createOrder();
        } else {
            getOwnerDetail();
        }
    }

    /**
     * Places a signed order for one copy. The client value is the connected device name, or an
     * empty string when there is none.
     */
    private void createOrder() {
        Map<String, String> stringStringMap = Constans.getPubQueryMap();
        stringStringMap.put("buy_num", "1");
        stringStringMap.put("dial_id", dialId);
        stringStringMap.put("client", TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ? "" : MBleManager.getInstance().getDeviceName());
        stringStringMap.put("sign", SignUtils.getSign(stringStringMap, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postCreateOrder(stringStringMap), (OrderBean content) -> {
                    payOrder(content.getOrder_id());
                }
                , (e) -> {
                    // The button is restored before branching. Code "1002" shows a network toast,
                    // and code "error" moves on to fetching the owned dial's file.
                    resetBtn();
                    ApiException exception = (ApiException) e;
                    LogUtils.e("dial detail exception: " + exception.getCode());
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else if ("error".equals(exception.getCode())) {
                        getOwnerDetail();
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }
                });
    }

    private void getOwnerDetail() {
        if (TextUtils.isEmpty(dialId)) {
            return;
        }
        Map<String, String> stringStringMap = Constans.getPubQueryMap();
        // The key is "dail_id" as written. The success handler passes the returned title and bin
        // file straight to downloadDial.
        stringStringMap.put("dail_id", dialId);
        stringStringMap.put("sign", SignUtils.getSign(stringStringMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerDetail(stringStringMap), (OwnerDialDetailBean content) -> {
                    downloadDial(content.getTitle(), content.getBin_file());
                }
                , (e) -> {
                    resetBtn();
                    ApiException exception = (ApiException) e;
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }
                });
    }


    /**
     * Subscribes directly rather than through toSubscribe, so it sees the whole Response and its
     * data list. The request runs on a new thread and results arrive on the main thread.
     */
    private void payOrder(String orderId) {
        Map<String, String> stringStringMap = Constans.getPubQueryMap();
        stringStringMap.put("order_id", orderId);
        stringStringMap.put("sign", SignUtils.getSign(stringStringMap, true));
        NetWorkManager.getRequest().postPayOrder(stringStringMap).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    resetBtn();
                    // Only a non-empty data list counts as success. An empty one leaves the screen
                    // idle after resetBtn.
                    if (response.getData() != null && response.getData().size() > 0) {
                        getBtn.setText(R.string.text_use_now);
                        Intent intent = new Intent();
                        intent.putExtra("dialId", dialId);
                        // Returns the dial id with RESULT_OK so the launching screen learns which
                        // dial was obtained.
                        setResult(Activity.RESULT_OK, intent);
                        showDialog(response.getData().get(0).getTitle(), response.getData().get(0).getBin_file());
                        // Task "4" is set to "1" only when AppConfig reports it as receivable.
                        if (AppConfig.getInstance().isTaskReceive("4")) {
                            AppConfig.getInstance().setTask("4", "1");
                        }
                    }
                }, e -> {
                    resetBtn();
                    // The cast is inside try because an error that is not an ApiException would
                    // throw here. That exception is printed instead.
                    try {
                        ApiException exception = (ApiException) e;
                        if (exception.getCode().equals("1002")) {
                            ToastTool.showNormalLong(this, R.string.net_error);
                        } else {
                            ToastTool.showNormalLong(this, exception.getDisplayMessage());
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                });
    }

    private void showDialog(final String title, final String url) {
        // The title and URL are stored before the user taps anything. Even if the dialog is closed
        // some other way, the next get tap reuses them through getDial.
        downloadTitle = title;
        downloadUrl = url;
        View view = getLayoutInflater().inflate(R.layout.dialog_dial_exchange_success, null);
        final Dialog dialog = DialogUtils.getDialog(this, view);
        TextView textView = view.findViewById(R.id.dialog_dial_exchange_success_btn_tv);
        // The dialog button repeats click's busy-state setup, starts the download and then closes
        // the dialog.
        textView.setOnClickListener(v -> {
            getBtn.setEnabled(false);
            getBtn.setVisibility(View.GONE);
            isGettingDial = true;
            downloadProgress.setProgress(0);
            progressTv.setText("0%");
            downloadDial(title, url);
            dialog.dismiss();
        });
        dialog.show();
    }

    private void downloadDial(String title, String url) {
        progressTv.setVisibility(View.INVISIBLE);
        downloadProgress.setVisibility(View.VISIBLE);
        // The title bar is hidden during the transfer, and resetBtn shows it again.
        titleBar.setVis(false);
        downloadTitle = title;
        downloadUrl = url;
        // The response body is copied in a Flowable that emits a whole percent after each chunk.
        // LATEST backpressure keeps only the newest value when the UI falls behind.
        downloadDisposable = NetWorkManager.getRequest().download(url).flatMap((ResponseBody responseBody) ->
                Flowable.create((FlowableEmitter<Integer> emitter) -> {
                    File file = new File(getFilesDir() + "/dial/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file1 = new File(file, title + ".bin");
                    // Canonical paths catch titles such as "../x" that would resolve outside the
                    // dial directory. Such a title ends in onError, and the subscriber shows the
                    // network toast.
                    if (!isInsideDir(file, file1)) {
                        emitter.onError(new IOException("Invalid dial file name: " + title));
                        return;
                    }
                    // Removes any earlier file with the same name before writing the new one.
                    if (file1.exists()) {
                        file1.delete();
                    }
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        byte[] bytes = new byte[1024];
                        inputStream = responseBody.byteStream();
                        outputStream = new FileOutputStream(file1);
                        long fileSize = responseBody.contentLength();
                        long fileSizeDownloaded = 0;
                        int read;
                        // Stops at end of stream or as soon as the subscription is cancelled, for
                        // example by onDestroy.
                        while ((read = inputStream.read(bytes)) != -1 && !emitter.isCancelled()) {
                            outputStream.write(bytes, 0, read);
                            fileSizeDownloaded += read;
                            // Percent of bytes written over contentLength. For example, 524288 of
                            // 2097152 bytes gives 25.
                            int p = (int) (fileSizeDownloaded / (float) fileSize * 100);
                            emitter.onNext(p);
                        }
                        outputStream.flush();
                        emitter.onComplete();
                    } catch (Exception e) {
                        // tryOnError drops the error quietly when the downstream is already
                        // cancelled, instead of passing it to the global RxJava error handler.
                        emitter.tryOnError(e);
                    } finally {
                        // The finally block closes both streams and the body on success, error and
                        // cancellation alike.
                        try {
                            if (outputStream != null) {
                                outputStream.close();
                            }
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            responseBody.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }, BackpressureStrategy.LATEST)
        ).toObservable().debounce(500, TimeUnit.MICROSECONDS)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    // The download fills only the first 30% of the bar, and the push fills the
                    // rest. For example, 50 becomes 15.
                    int progressI = (int) (o * 0.3f);
                    downloadProgress.setProgress(progressI);
                    progressTv.setText(progressI + "%");
                }, e -> {
                    ToastTool.showNormalLong(this, R.string.net_error);
                    resetBtn();
                }, () -> {
                    // After a complete download it reports the download to the server and pushes
                    // the same path written above. It then posts the thumbnail URL.
                    RequestUtils.postDialDown(dialId);
                    startPush(getFilesDir() + "/dial/" + title + ".bin");
                    MyLiveData.getInstance().dialUrlLiveData.postValue(new DialUrlBean(0, dialUrl));
                });
    }

    /**
     * The separator is appended so that a sibling such as "dial2" cannot pass the prefix test for
     * "dial".
     */
    private static boolean isInsideDir(File dir, File target) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return target.getCanonicalPath().startsWith(base);
    }

    private void startPush(String save_path) {
        // The push runs only while the device is connected and synced. Otherwise the screen simply
        // returns to idle.
        if (isConnect() && isSync()) {
            try {
                // 直接把Bin文件push到设备
                StringBuilder codeString = new StringBuilder();
                File file = new File(save_path);
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                // readLine drops line breaks, so the decoded bytes come from the file text joined
                // into one string.
                while ((line = buffreader.readLine()) != null) {
                    codeString.append(line);
                }
                instream.close();

                new OTAUtils(this, (byte) 0x05, (byte) 0x01,
                        getFileBuffer(codeString), "", false)

                        .setCallback(new OTAUtils.Callback() {
                            @Override
                            public void progress(int progress) {
                                runOnUiThread(() -> {
                                    // Push progress fills 30 to 100. For example, 50 becomes 65.
                                    // UI work is posted with runOnUiThread because the callback
                                    // thread is not fixed.
                                    int progressI = (int) (progress * 0.7f + 30f);
                                    downloadProgress.setProgress(progressI);
                                    progressTv.setText(progressI + "%");
                                });
                            }

                            @Override
                            public void OTAFinish() {
                                WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
                                if (watchFaceBean != null) {
                                    String[] codeArr = watchFaceBean.getWatchFaceCodeArr();
                                    String value = dialTitle;
                                    LogUtils.e("OTAFinish pushCode: " + value);
                                    // Overwrites the last stored code with this dial's title and
                                    // saves the bean. The next get tap then reports the dial as
                                    // already pushed.
                                    codeArr[codeArr.length - 1] = value;
                                    SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
                                }
                                runOnUiThread(() -> {
                                    ToastTool.showNormalLong(DialDetailActivity.this, R.string.contact_synchronize_success);
                                    resetBtn();
                                });
                            }

                            @Override
                            public void OTAError() {
                                runOnUiThread(() -> {
                                    ToastTool.showNormalLong(DialDetailActivity.this, R.string.contact_synchronize_fail);
                                    resetBtn();
                                });
                            }
                        });

            } catch (FileNotFoundException f) {
                LogUtils.d("The File doesn't not exist.");
            } catch (IOException e) {
                LogUtils.d(e.toString());
            }
        } else {
            resetBtn();
        }
    }

    /**
     * Decodes the text into bytes. When binPreviewFlag is false it reads a length from a header
     * table and keeps only that many bytes.
     */
    private byte[] getFileBuffer(StringBuilder codeString) {

        byte[] buffer = StringUtils.decodeInfoToBytes(codeString.toString());

        LogUtils.d("File length: " + buffer.length);

        if (!BleDataUtils.binPreviewFlag) {
            try {
                // Offset trace: count 3 and len 1 give (3-1-1)*20 = 20, so the length comes from
                // bytes 42 to 45 in the order passed to byte2IntLR.
                int count = buffer[16] & 0xff;
                int len = buffer[17] & 0xff;
                int offset = (count - len - 1) * 20;
                int length = HexUtil.byte2IntLR(buffer[offset + 25],
                        buffer[offset + 24],
                        buffer[offset + 23],
                        buffer[offset + 22]);
                // Trimming happens only when the length is positive and shorter than the buffer.
                // An index error is caught below and leaves the buffer whole.
                if (length < buffer.length && length > 0) {
                    buffer = Arrays.copyOfRange(buffer, 0, length);
                }
                LogUtils.d("File2 length: " + buffer.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return buffer;
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels the emitter, which ends the copy loop and closes the streams in its
        // finally block.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        // Dismissed before super.onDestroy so its window does not outlive the activity.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns the screen to idle: progress is hidden and zeroed, the title bar and button are
     * back, and the busy flag is cleared.
     */
    private void resetBtn() {
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
        downloadProgress.setProgress(0);
        progressTv.setText("0%");
        titleBar.setVis(true);
        getBtn.setVisibility(View.VISIBLE);
        getBtn.setEnabled(true);
        isGettingDial = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is consumed even while busy, but the activity finishes only when no
                // download or push is running.
                if (!isGettingDial) {
                    finish();
                }
                return true;
        }
        // Other keys return false without calling super.
        return false;
    }


    private void initViewIds() {
        titleLl = findViewById(R.id.dial_detail_title);
        titleBar = findViewById(R.id.tb_title);
        previewImg = findViewById(R.id.dial_detail_preview_img);
        titleTv = findViewById(R.id.dial_detail_title_tv);
        marketPriceTv = findViewById(R.id.dial_detail_market_price_tv);
        priceTv = findViewById(R.id.dial_detail_price_tv);
        downloadProgress = findViewById(R.id.dial_detail_download_progress);
        emptyView = findViewById(R.id.dial_detail_empty_view);
        idImg = findViewById(R.id.dial_detail_id_img);
        progressTv = findViewById(R.id.dial_detail_progress_tv);
        detailIdRl = findViewById(R.id.dial_detail_id_rl);
        getBtn = findViewById(R.id.dial_detail_get_btn);
        dialSizeTv = findViewById(R.id.dial_detail_size_tv);
        pointsImg = findViewById(R.id.dial_detail_points_img);
        coverView = findViewById(R.id.dial_detail_progress_cover_view);
        mDialDetailGetBtn = findViewById(R.id.dial_detail_get_btn);
        // Every tap goes through click, which acts only on the get button id.
        mDialDetailGetBtn.setOnClickListener(v -> click(v));
    }
}

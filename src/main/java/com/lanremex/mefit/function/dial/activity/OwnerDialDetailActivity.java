/*
 * Shows a watch face the user already owns and sends it to the connected watch. init sizes the
 * preview area and starts getOwnerDetail, which fills the page and stores the file URL, title and
 * dial id. A tap on the get button goes through click to downloadDial, which saves the file under
 * the app's files directory and then hands its path to startPush. isGettingDial and the progress
 * views are shared across these steps: set when a download starts, cleared by resetBtn, and
 * checked by onKeyDown. The pushed code is stored so that click can refuse to send the same dial
 * twice.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.network.schedulers.SchedulerProvider;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OwnerDialDetailActivity extends BaseActivity {
    private LinearLayout titleLl;
    private TitleBar titleBar;
    /**
     * Order id read from the intent extra "value"; getOwnerDetail does nothing while it is null or
     * empty.
     */
    private String orderId = "";
    /**
     * Title from the server, used three ways: as the saved file name, as the duplicate-push key in
     * click, and as the code written into the saved watch face list after a push.
     */
    private String dialTitle = "";
    private String dialId = "";
    private String binUrl = "";
    private ImageView previewImg;
    private TextView titleTv;
    private TextView progressTv;
    private DialDownloadProgress downloadProgress;
    private QMUIEmptyView emptyView;
    private Disposable downloadDisposable;
    private ImageView idImg;
    private Button getBtn;
    /**
     * True from the get tap until resetBtn runs; while true, onKeyDown swallows the back key so
     * the transfer is not left half done.
     */
    private boolean isGettingDial = false;
    private TextView dialSizeTv;
    private RelativeLayout detailIdRl;
    private ImageView pointsImg;
    private TextView marketPriceTv;
    private TextView priceTv;
    private CoverView coverView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_dial_detail;
    }


    /**
     * Guards the global layout listener so the sizing runs once, even though the listener is never
     * removed and the layout changes it makes trigger further layout passes.
     */
    private boolean isLoadView = false;

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Must run before the title bar setup and resetBtn, which use the views it looks up.
        initViewIds();
        titleBar.setTitle(R.string.text_detail, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        view.setBackgroundColor(Color.WHITE);
        resetBtn(false);
        getBtn.setText(R.string.dial_get_dial);
        // The shape and resolution values come from the connected device; this code only uses them
        // to pick the frame image, and the value 7 also reshapes the preview and moves the
        // progress text.
        if (BleDataUtils.deviceScreenShape == 2) {
            coverView.setCircle(true);
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
        }
        if (BleDataUtils.deviceResolutionRatio == 7) {
            idImg.setImageResource(R.mipmap.watch_id_no_border_7);
        } else if (BleDataUtils.deviceResolutionRatio == 9) {
            idImg.setImageResource(R.mipmap.watch_id_no_border_9);
        }


        // Sizes are computed once the view tree is laid out, as a fraction of screen width times
        // Utils.fitWithScreenHeight's scale. Example: width 720 px and scale 1.2 give 210 x 280
        // for the frame and 112 for the preview. At density 2, 210 dp is 420 px, which fits in
        // 720, and 720 / 4 = 180 is not more than 210, so these values are kept.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isLoadView) {
                isLoadView = true;
                float imgScale = Utils.fitWithScreenHeight(OwnerDialDetailActivity.this);
                int idIvWidth = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 263.0 * imgScale);
                int idIvHeight = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 350.0 * imgScale);
                int previewSize = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 140.0 * imgScale);
                // If the scaled width, taken as dp, is wider than the screen, the scale is dropped
                // and the plain width ratio is used.
                if (QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, idIvWidth) > QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this)) {
                    idIvWidth = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 263.0);
                    idIvHeight = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 350.0);
                    previewSize = (int) (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 1080.0 * 140.0 * 1);
                } else if (QMUIDisplayHelper.getScreenWidth(OwnerDialDetailActivity.this) / 4f > idIvWidth) {
                    idIvWidth = 263;
                    idIvHeight = 350;
                    previewSize = 140;
                }

                // The computed numbers are treated as dp and turned into pixels here, so the same
                // value gives a bigger frame on denser screens.
                LinearLayout.LayoutParams idRlParams = new LinearLayout.LayoutParams(QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, idIvWidth), QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, idIvHeight));
                idRlParams.gravity = Gravity.CENTER_HORIZONTAL;
                detailIdRl.setLayoutParams(idRlParams);


                RelativeLayout.LayoutParams idIconParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, idIvWidth), QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, idIvHeight));
                idImg.setLayoutParams(idIconParams);
                int previewSizePx = QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, previewSize);
                RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSizePx, previewSizePx);
                // For resolution value 7 the square preview becomes a wide rectangle. For example,
                // 420 px becomes 336 x 161.
                if (BleDataUtils.deviceResolutionRatio == 7) {

                    previewParams = new RelativeLayout.LayoutParams((int) (previewSizePx / 1.25), (int) (previewSizePx / 2.6));
                }

                previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                previewImg.setLayoutParams(previewParams);
                // The progress ring shares the preview's layout params, so it sits exactly over
                // the thumbnail.
                downloadProgress.setLayoutParams(previewParams);
                downloadProgress.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                progressParams.addRule(RelativeLayout.BELOW, R.id.dial_detail_progress_cover_view);
                progressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                if (BleDataUtils.deviceResolutionRatio == 7) {
                    progressParams.setMargins(0, QMUIDisplayHelper.dp2px(OwnerDialDetailActivity.this, 60), 0, 0);

                }
                progressTv.setLayoutParams(progressParams);
                progressTv.setVisibility(View.INVISIBLE);
            }
        });

        pointsImg.setVisibility(View.GONE);
        marketPriceTv.setVisibility(View.GONE);
        priceTv.setVisibility(View.GONE);
        // Shows the loading state until getOwnerDetail succeeds. If the order id is missing it
        // stays in this state, because no request is made.
        emptyView.show(true);
        orderId = getIntent().getStringExtra("value");
        getOwnerDetail();
    }


    /**
     * Starts a download only if the dial title is not already among the saved watch face codes.
     * The codes are joined with spaces and lowercased, and the check is a substring match.
     */
    private void click(View view) {
        if (view.getId() == R.id.dial_detail_get_btn) {

            WatchFaceBean lastWatchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
            if (lastWatchFaceBean != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String s : lastWatchFaceBean.getWatchFaceCodeArr()) {
                    stringBuilder.append(s).append(" ");
                }
                String pushList = stringBuilder.toString().trim().toLowerCase();
                if (pushList.contains(dialTitle.toLowerCase())) {
                    ToastTool.showNormalLong(this, R.string.dial_already_pushed);
                    return;
                }
            }

            // The button is disabled and hidden, and isGettingDial is set, so the user can neither
            // tap again nor leave with back while the transfer runs. Only resetBtn undoes this.
            getBtn.setEnabled(false);
            getBtn.setVisibility(View.GONE);
            isGettingDial = true;
            downloadProgress.setProgress(0);
            progressTv.setText("0%");
            downloadProgress.setVisibility(View.VISIBLE);
            // The percentage text stays hidden even though its value is updated later; only the
            // ring is shown.
            progressTv.setVisibility(View.INVISIBLE);
            downloadDial(dialTitle, binUrl);
        }

    }


    /**
     * Loads the owned dial's details and fills the page. On failure the empty view offers a retry
     * that shows loading again and calls this method again.
     */
    private void getOwnerDetail() {
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("od_id", orderId);
        // The sign is added last, so it is computed over a map that already contains od_id.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerDetail(map), dialDetailPageBean -> {
            Glide.with(OwnerDialDetailActivity.this)
                    .load(dialDetailPageBean.getThumb())
                    .into(previewImg);
            // Chinese system languages get alias; every other language gets alias_en.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                titleTv.setText(dialDetailPageBean.getAlias());
            } else {
                titleTv.setText(dialDetailPageBean.getAlias_en());
            }
            // Converts bytes to megabytes with one decimal. For example, 3,250,000 / 1,048,576 =
            // 3.099, shown as "3.1MB".
            dialSizeTv.setText(Utils.getDecimalFormat("#.#").format(dialDetailPageBean.getBin_size() / 1024.0 / 1024.0) + "MB");
            emptyView.hide();
            // These three fields stay empty until this callback runs, and click and downloadDial
            // depend on them.
            binUrl = dialDetailPageBean.getBin_file();
            dialTitle = dialDetailPageBean.getTitle();
            dialId = String.valueOf(dialDetailPageBean.getDial_id());
        }, throwable -> {
            emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                emptyView.show(true);
                getOwnerDetail();
            });
        });
    }

    /**
     * Downloads the file into filesDir/dial/<fileName>.bin. It reports progress as 0 to 30 percent
     * of the bar and, when complete, reports the download and starts the push with the same path.
     */
    private void downloadDial(String fileName, String fileUrl) {

        // Hides the title bar during the transfer; resetBtn shows it again.
        titleBar.setVis(false);
        downloadProgress.setProgress(0);
        progressTv.setText("0%");

        downloadDisposable = NetWorkManager.getRequest().download(fileUrl).flatMap(body -> Flowable.create((FlowableOnSubscribe<Integer>) emitter -> {
            InputStream is = null;
            byte[] buf = new byte[1024];
            int len = 0;
            OutputStream fos = null;
            try {
                File folder = new File(getFilesDir() + "/dial/");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File downloadFile = new File(folder, fileName + ".bin");
                // Any earlier copy is deleted first, so the written file holds only this download.
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                is = body.byteStream();
                fos = new FileOutputStream(downloadFile);
                long sum = 0;
                long total = body.contentLength();
                while ((len = is.read(buf)) != -1) {
                    // Disposing the subscription, as onDestroy does, cancels the emitter, and the
                    // loop stops after the current chunk.
                    if (emitter.isCancelled()) {
                        break;
                    }
                    fos.write(buf, 0, len);
                    sum += len;
                    // Emits the cumulative percentage after each 1 KB chunk. For example, 512 KB
                    // of a 2 MB body gives 25.
                    emitter.onNext((int) (sum * 1.0f / total * 100));
                }
                fos.flush();
                emitter.onComplete();

            } catch (Exception ee) {
                emitter.tryOnError(ee);
            } finally {
                try {
                    if (fos != null)
                        fos.close();
                    if (is != null)
                        is.close();
                    if (body != null)
                        body.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, BackpressureStrategy.LATEST)).toObservable()
                .debounce(500, TimeUnit.MICROSECONDS)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(progress -> {
                    // the download fills the first 30% of the bar, the push the remaining 70%
                    int showProgress = (int) (progress * 0.3f);
                    downloadProgress.setProgress(showProgress);
                    progressTv.setText(showProgress + "%");
                }, throwable -> {
                    // Any download error ends the screen after a network error toast.
                    ToastTool.showNormalLong(OwnerDialDetailActivity.this, R.string.net_error);
                    finish();
                }, () -> {
                    LogUtils.e("download complete ===============");
                    // The download is reported only when a dial id was parsed from the detail
                    // response.
                    if (!TextUtils.isEmpty(dialId)) {
                        RequestUtils.postDialDown(dialId);
                    }
                    startPush(getFilesDir() + "/dial/" + fileName + ".bin");
                });
    }

    /**
     * Pushes the saved file to the watch through OTAUtils, but only when isConnect and isSync both
     * hold. Otherwise the button is restored and nothing is sent.
     */
    private void startPush(String fileName) {
        LogUtils.w("startPush filePath: " + fileName);
        if (isConnect() && isSync()) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                File file = new File(fileName);
                InputStream instream = new FileInputStream(file);
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                // The file is read as text lines joined without separators, and
                // StringUtils.decodeInfoToBytes turns that text into the bytes given to OTAUtils.
                while ((line = buffreader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                instream.close();

                new OTAUtils(OwnerDialDetailActivity.this,
                        (byte) 5,
                        (byte) 0x01,
                        StringUtils.decodeInfoToBytes(stringBuilder.toString()),
                        "",
                        false)
                        .setCallback(new OTAUtils.Callback() {
                            @Override
                            public void progress(int value) {
                                // The callbacks are wrapped in runOnUiThread because they touch
                                // views.
                                runOnUiThread(() -> {
                                    // The push fills the last 70 percent of the bar. For example,
                                    // a value of 50 becomes 30 + 35 = 65.
                                    int showProgress = (int) (30 + value * 0.7f);
                                    downloadProgress.setProgress(showProgress);
                                    progressTv.setText(showProgress + "%");
                                });
                            }

                            @Override
                            public void OTAFinish() {
                                // Except on resolution value 7, the last slot of the saved code
                                // list is replaced with this dial's title and saved. This is the
                                // list click checks to refuse a second push.
                                if (BleDataUtils.deviceResolutionRatio != 7) {
                                    WatchFaceBean lastWatchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
                                    if (lastWatchFaceBean != null) {
                                        String[] watchFaceCodeArr = lastWatchFaceBean.getWatchFaceCodeArr();
                                        String pushCode = dialTitle;
                                        LogUtils.e("OTAFinish pushCode: " + pushCode);
                                        watchFaceCodeArr[watchFaceCodeArr.length - 1] = pushCode;
                                        SpUtils.saveJsonData("key_watch_face_setting", lastWatchFaceBean);
                                    }
                                }
                                // Success and failure both end the screen after a toast, so
                                // resetBtn is not needed on these paths.
                                runOnUiThread(() -> {
                                    ToastTool.showNormalLong(OwnerDialDetailActivity.this, R.string.contact_synchronize_success);
                                    finish();
                                });
                            }

                            @Override
                            public void OTAError() {
                                runOnUiThread(() -> {
                                    ToastTool.showNormalLong(OwnerDialDetailActivity.this, R.string.contact_synchronize_fail);
                                    finish();
                                });
                            }

                        });

            } catch (FileNotFoundException e) {
                LogUtils.d("The File doesn't not exist.");
            } catch (IOException e) {
                LogUtils.d(e.toString());
            }
        } else {
            resetBtn(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a download still running, so its callbacks do not touch views after
        // the activity is gone.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Puts the screen back to idle: progress hidden and zeroed, title bar shown, isGettingDial
     * cleared. The get button is shown again unless hideBtn is true.
     */
    private void resetBtn(boolean hideBtn) {
        downloadProgress.setVisibility(View.INVISIBLE);
        progressTv.setVisibility(View.INVISIBLE);
        downloadProgress.setProgress(0);
        progressTv.setText("0%");
        titleBar.setVis(true);
        isGettingDial = false;
        if (!hideBtn) {
            getBtn.setEnabled(true);
            getBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isGettingDial) {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Refers to the same view as getBtn; it is kept only to attach the click listener.
     */
    private View mDialDetailGetBtn;

    private void initViewIds() {
        titleLl = findViewById(R.id.dial_detail_title);
        titleBar = findViewById(R.id.tb_title);
        previewImg = findViewById(R.id.dial_detail_preview_img);
        titleTv = findViewById(R.id.dial_detail_title_tv);
        progressTv = findViewById(R.id.dial_detail_progress_tv);
        downloadProgress = findViewById(R.id.dial_detail_download_progress);
        emptyView = findViewById(R.id.dial_detail_empty_view);
        idImg = findViewById(R.id.dial_detail_id_img);
        getBtn = findViewById(R.id.dial_detail_get_btn);
        dialSizeTv = findViewById(R.id.dial_detail_size_tv);
        detailIdRl = findViewById(R.id.dial_detail_id_rl);
        pointsImg = findViewById(R.id.dial_detail_points_img);
        marketPriceTv = findViewById(R.id.dial_detail_market_price_tv);
        priceTv = findViewById(R.id.dial_detail_price_tv);
        coverView = findViewById(R.id.dial_detail_progress_cover_view);

        mDialDetailGetBtn = findViewById(R.id.dial_detail_get_btn);
        // Every tap goes through click, which checks the view id before acting.
        mDialDetailGetBtn.setOnClickListener(v -> {
            click(v);
        });
    }
}

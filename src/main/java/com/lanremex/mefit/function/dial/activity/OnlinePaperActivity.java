/*
 * Shows a paged two-column grid of online watch-face dials and downloads the one the user taps.
 * Pages come from a signed list request; pull-to-refresh reloads page 1 and load-more appends
 * later pages until the server's last page. Items whose titles match face codes stored in shared
 * preferences are hidden. A tap resets three flags, shows a modal loading dialog and starts two
 * downloads side by side: the thumbnail, and the dial's bin file, which is reached through an
 * order request or an owner lookup. When both downloads report completion with no error, the
 * activity returns RESULT_OK and finishes, and onDestroy disposes both download subscriptions.
 */
package com.lanremex.mefit.function.dial.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.adapter.OnlinePaperRecyclerAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.DialListBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.schedulers.SchedulerProvider;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.LoadMoreView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

public class OnlinePaperActivity extends BaseActivity {

    /**
     * Bound to the main looper, so work posted here runs on the UI thread: the delayed load-more
     * state changes and the error toast raised while the bin file is being written.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TitleBar titleBar;
    private RecyclerView recyclerView;
    private OnlinePaperRecyclerAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private QMUIEmptyView emptyView;

    /**
     * One-based index of the page last requested; lastPage is overwritten from each successful
     * list response and caps load-more.
     */
    private int page = 1;
    private int lastPage = 1;
    /**
     * Space-separated uppercase codes from the stored settings, null when there are none; list
     * items whose uppercased title occurs anywhere in this string are left out.
     */
    private String faceCode;
    /**
     * Stored watch-face settings, or null; they supply both faceCode and the binsize sent with
     * each list request.
     */
    private WatchFaceBean watchFaceBean;

    private Disposable downloadDisposable;
    private Disposable imgDownloadDisposable;
    private QMUITipDialog mTipDialog;

    /**
     * Completion flags for the two parallel downloads after a tap; each tap resets all three, and
     * downloadComplete reads them to decide whether to finish.
     */
    private boolean isImgDownload = false;
    private boolean isPaperFileDownload = false;
    private boolean isError = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_paper;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // On API 23 and later this asks for dark status-bar icons and lets the layout extend under
        // the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Must run before any view field below is touched, since all four are null until it is
        // called.
        initViewIds();

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF9E9E9E));

        titleBar.setTitle(R.string.text_online_paper, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.color_FFDDDDDD);

        watchFaceBean = (WatchFaceBean) SpUtils.getShareData("key_watch_face_setting",
                WatchFaceBean.class
        );
        // Joins the stored codes in upper case, e.g. {"a1", "b2"} becomes "A1 B2" after the
        // trailing space is trimmed.
        if (watchFaceBean != null && watchFaceBean.getWatchFaceCodeArr() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String[] strings = watchFaceBean.getWatchFaceCodeArr();
            for (String string : strings) {
                stringBuilder.append(string.toUpperCase()).append(" ");
            }
            faceCode = stringBuilder.toString().trim();
        }

        // Resetting page to 1 makes the success handler replace the list rather than append to it.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getDialList();
        });

        // The item layout depends on the device resolution id: 4 and 2 have their own layouts and
        // any other value uses the default one.
        switch (BleDataUtils.deviceResolutionRatio) {
            case 4:
                adapter = new OnlinePaperRecyclerAdapter(
                        R.layout.item_dial_mall_4, new ArrayList<>()
                );
                break;
            case 2:
                adapter = new OnlinePaperRecyclerAdapter(
                        R.layout.item_dial_mall_80, new ArrayList<>()
                );
                break;
            default:
                adapter = new OnlinePaperRecyclerAdapter(
                        R.layout.item_dial_mall, new ArrayList<>()
                );
                break;
        }


        // mTipDialog is built further down in init but before the grid is attached, so it exists
        // by the time any item can be tapped.
        adapter.setOnItemClickListener((view1, item) -> {
            // Flags are cleared before either download starts, so a result left over from an
            // earlier tap cannot count toward this one.
            mTipDialog.show();
            isImgDownload = false;
            isPaperFileDownload = false;
            isError = false;

            // The thumbnail and the bin file are fetched at the same time; whichever finishes
            // second triggers the finish in downloadComplete.
            downloadImg(item.getThumb());
            getDial(item);
        });


        adapter.getLoadMoreModule().setLoadMoreView(
                new LoadMoreView()
        );
        // With this off, load-more does not fire when the first page is too short to fill the
        // screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Asks for the next page only while one remains; with lastPage 3, pages 2 and 3 are
        // requested and later triggers do nothing.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (page < lastPage) {
                page++;
                getDialList();
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The dialog cannot be dismissed by the user; only the success and error paths of the
        // download chain close it.
        mTipDialog.setCancelable(false);

        // The empty view stays in its loading state until the first response hides it; the error
        // handler checks whether it is still showing to tell a failed first load from a failed
        // later page.
        emptyView.show(true);

        getDialList();
    }

    /**
     * Requests the page held in the page field and either replaces or extends the adapter's data
     * with the filtered result.
     */
    @SuppressLint("CheckResult")
    private void getDialList() {
        // Without stored settings the size filter is sent as 0.
        long binsize = watchFaceBean != null ? watchFaceBean.getDefaultPaperSize() : 0;
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("binsize", String.valueOf(binsize));
        map.put("is_payment", "1");
        map.put("limit", "10");
        map.put("page", String.valueOf(page));
        map.put("platform", "5");
        map.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        map.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        // The sign is computed over the entries already in the map, so it has to be added after
        // every other parameter.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(
                NetWorkManager.getRequest().getDialList(map),
                dialListBean -> {
                    emptyView.hide();

                    // Ends the current load-more round before lastPage is updated and the next
                    // state is chosen.
                    adapter.getLoadMoreModule().loadMoreComplete();
                    lastPage = dialListBean.getLast_page();

                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }

                    // After 200 ms the footer becomes "no more" when the page just loaded is the
                    // last one, e.g. lastPage 1 after the first load; otherwise it goes back to
                    // loading.
                    mHandler.postDelayed(() -> {
                        if (page == lastPage) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreToLoading();
                        }
                    }, 200);

                    // Builds the visible list; with no stored codes every item is kept.
                    List<DialListBean.DataBean> currentList = new ArrayList<>();
                    if (!TextUtils.isEmpty(faceCode)) {
                        for (DialListBean.DataBean item : dialListBean.getData()) {
                            String code = item.getTitle().toUpperCase();
                            if (!faceCode.contains(code)) {
                                currentList.add(item);
                            }
                        }
                    } else {
                        currentList.addAll(dialListBean.getData());
                    }

                    // Page 1, from the first load or a refresh, replaces the whole list; any later
                    // page is appended.
                    if (page == 1) {
                        adapter.updateData(currentList);
                    } else {
                        adapter.addData(currentList);
                    }

                }, exception -> {
                    // Steps back to the page that failed, so the next load-more asks for it again
                    // instead of skipping it.
                    if (page > 1) {
                        page--;
                    }
                    // When the empty view is still up, the first load failed, so the failure is
                    // shown there with a retry that starts over from page 1.
                    if (emptyView.isShowing()) {
                        emptyView.show(false,
                                getString(R.string.load_more_fail),
                                null,
                                getString(R.string.text_click_retry),
                                v -> {
                                    emptyView.show(true);
                                    page = 1;
                                    getDialList();
                                });
                    } else {
                        // Error code "1002" shows the generic network-error text; any other code
                        // shows the message carried by the exception.
                        ApiException apiException = (ApiException) exception;
                        if (apiException.getCode().equals("1002")) {
                            ToastTool.showNormalLong(this, R.string.net_error);
                        } else {
                            ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                        }

                    }

                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }

                    // Marks the load-more footer as failed so the user can trigger it again.
                    adapter.getLoadMoreModule().loadMoreFail();
                }
        );
    }

    /**
     * Items whose owner flag is 0 go through order creation first; all others go straight to the
     * owner lookup for their bin file.
     */
    @SuppressLint("CheckResult")
    private void getDial(DialListBean.DataBean item) {
        if (item.getIs_onwer() == 0) {
            createOrder(String.valueOf(item.getId()));
        } else {
            getOwnerDetail(String.valueOf(item.getId()));
        }
    }

    /**
     * Creates a one-item order for the dial, sending the connected device name as client or ""
     * when there is none.
     */
    @SuppressLint("CheckResult")
    private void createOrder(String id) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("buy_num", "1");
        map.put("dial_id", id);
        map.put("client", TextUtils.isEmpty(MBleManager.getInstance().getDeviceName()) ?
                "" : MBleManager.getInstance().getDeviceName());
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(
                NetWorkManager.getRequest().postCreateOrder(map),
                createOrderBean -> {
                    // A pay_fee of 0 leads straight to payOrder, which returns the bin file; any
                    // other fee closes the dialog, and the bin download is never started.
                    if (createOrderBean.getPay_fee() == 0) {
                        payOrder(createOrderBean.getOrder_id());
                    } else {
                        mTipDialog.dismiss();
                    }
                }, throwable -> {
                    mTipDialog.dismiss();
                    ApiException exception = (ApiException) throwable;
                    LogUtils.e("dial detail exception: " + exception.getCode());
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else if ("error".equals(exception.getCode())) {
                        getOwnerDetail(id);
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }
                });
    }


    /**
     * Looks up the bin file URL of a dial by id and starts its download; an empty id returns
     * before any request is made.
     */
    @SuppressLint("CheckResult")
    private void getOwnerDetail(String id) {
        if (TextUtils.isEmpty(id)) return;

        Map<String, String> map = Constans.getPubQueryMap();
        map.put("dail_id", id);
        map.put("sign", SignUtils.getSign(map, true));

        NetWorkManager.toSubscribe(
                NetWorkManager.getRequest().getOwnerDetail(map),
                ownerDialDetailBean -> {
                    download(ownerDialDetailBean.getBin_file());
                }, throwable -> {
                    mTipDialog.dismiss();
                    ApiException exception = (ApiException) throwable;
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }
                });
    }

    /**
     * Pays the order and takes the bin file from the first entry of the returned list; an empty or
     * null list only closes the dialog.
     */
    @SuppressLint("CheckResult")
    private void payOrder(String orderId) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("order_id", orderId);
        map.put("sign", SignUtils.getSign(map, true));

        // Unlike the other requests, this one is subscribed directly, with the request on a new
        // thread and the results on the main thread.
        NetWorkManager.getRequest().postPayOrder(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ownerListBeanResponse -> {
                    if (ownerListBeanResponse.getData() != null &&
                            ownerListBeanResponse.getData().size() > 0) {
                        download(ownerListBeanResponse.getData().get(0).getBin_file());
                    } else {
                        mTipDialog.dismiss();
                    }
                }, throwable -> {
                    mTipDialog.dismiss();
                    ApiException exception = (ApiException) throwable;
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, exception.getDisplayMessage());
                    }

                });
    }


    /**
     * Streams the bin file into the app's files directory under "watch face/watchBg.bin",
     * replacing any earlier copy. Success sets isPaperFileDownload and calls downloadComplete.
     */
    @SuppressLint("CheckResult")
    private void download(String binFileUrl) {
        downloadDisposable =
                NetWorkManager.getRequest().download(binFileUrl)
                        .flatMap(new Function<ResponseBody, Flowable<Integer>>() {
                            @Override
                            public Flowable<Integer> apply(@NonNull ResponseBody responseBody)
                                    throws Exception {
                                return Flowable.create(new FlowableOnSubscribe<Integer>() {
                                    @Override
                                    public void subscribe(@NonNull FlowableEmitter<Integer> emitter)
                                            throws Exception {
                                        // The folder is created when missing, so that opening the
                                        // output file inside it does not fail.
                                        File path = new File(
                                                MyApp.getApplication().getFilesDir() +
                                                        "/watch face/");
                                        if (!path.exists()) {
                                            path.mkdirs();
                                        }

                                        File file = new File(path, "watchBg.bin");
                                        // An earlier watchBg.bin is deleted so that only this
                                        // download's bytes end up in the file.
                                        if (file.exists()) {
                                            file.delete();
                                        }

                                        InputStream is = null;
                                        byte[] buf = new byte[1024];
                                        int len;
                                        FileOutputStream fos = null;
                                        try {
                                            is = responseBody.byteStream();
                                            fos = new FileOutputStream(file);
                                            long total = responseBody.contentLength();
                                            long sum = 0;
                                            // Copies 1 KB at a time until the stream ends or the
                                            // subscriber cancels; progress is the percentage of
                                            // contentLength written so far, e.g. 512 of 2048 bytes
                                            // gives 25.
                                            while ((len = is.read(buf)) != -1 && !emitter.isCancelled()) {
                                                fos.write(buf, 0, len);
                                                sum += len;
                                                int progress = (int) (sum * 1.0f / total * 100);
                                                emitter.onNext(progress);
                                            }
                                            fos.flush();
                                            // Completion is signalled only after the loop exits
                                            // and the output has been flushed; the catch path
                                            // below never emits onComplete.
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            // Sets isError and shows the toast through mHandler,
                                            // which puts the toast on the main thread; no error is
                                            // passed to the subscriber from this branch.
                                            isError = true;
                                            mHandler.post(() -> {
                                                ToastTool.showNormalLong(
                                                        OnlinePaperActivity.this,
                                                        R.string.net_error);
                                                mTipDialog.dismiss();
                                            });
                                            mTipDialog.dismiss();
                                        } finally {
                                            // Closes the file, the input stream and the response
                                            // body whether the copy succeeded or not; a failure
                                            // while closing is only printed.
                                            try {
                                                if (fos != null) {
                                                    fos.close();
                                                }
                                                if (is != null) {
                                                    is.close();
                                                }
                                                if (responseBody != null) {
                                                    responseBody.close();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, BackpressureStrategy.LATEST);
                            }
                        }).toObservable()
                        .debounce(500, TimeUnit.MICROSECONDS)
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(integer -> {
                        }, throwable -> {
                            isError = true;
                            ToastTool.showNormalLong(this, R.string.net_error);
                            mTipDialog.dismiss();
                        }, () -> {
                            isPaperFileDownload = true;
                            downloadComplete();
                        });
    }

    /**
     * Saves the tapped dial's thumbnail as "watch face/<seconds>Temp.bmp" and stores that base
     * name in preferences under key_watch_face_paper_temp. Success sets isImgDownload and calls
     * downloadComplete.
     */
    @SuppressLint("CheckResult")
    private void downloadImg(String imgUrl) {
        imgDownloadDisposable =
                NetWorkManager.getRequest().download(imgUrl)
                        .flatMap(new Function<ResponseBody, Flowable<Integer>>() {
                            @Override
                            public Flowable<Integer> apply(@NonNull ResponseBody responseBody)
                                    throws Exception {
                                return Flowable.create(new FlowableOnSubscribe<Integer>() {
                                    @Override
                                    public void subscribe(@NonNull FlowableEmitter<Integer> emitter)
                                            throws Exception {
                                        File path = new File(
                                                getFilesDir() + "/watch face/");
                                        if (!path.exists()) {
                                            path.mkdirs();
                                        }

                                        // Remove previously downloaded temporary previews
                                        File[] files = path.listFiles();
                                        // Deletes only files whose names contain "Temp", so
                                        // watchBg.bin in the same folder is kept.
                                        if (files != null && files.length > 0) {
                                            for (File tempFile : files) {
                                                if (tempFile.getName().contains("Temp")) {
                                                    tempFile.delete();
                                                }
                                            }
                                        }

                                        // The name is the current time in whole seconds followed
                                        // by "Temp", and it is saved to preferences before the
                                        // bytes are written.
                                        String fileName =
                                                System.currentTimeMillis() / 1000 + "Temp";
                                        SpUtils.saveData(
                                                "key_watch_face_paper_temp", fileName
                                        );

                                        File file = new File(path, fileName + ".bmp");

                                        InputStream is = null;
                                        byte[] buf = new byte[1024];
                                        int len;
                                        FileOutputStream fos = null;
                                        try {
                                            is = responseBody.byteStream();
                                            fos = new FileOutputStream(file);
                                            long total = responseBody.contentLength();
                                            long sum = 0;
                                            while ((len = is.read(buf)) != -1 && !emitter.isCancelled()) {
                                                fos.write(buf, 0, len);
                                                sum += len;
                                                int progress = (int) (sum * 1.0f / total * 100);
                                                emitter.onNext(progress);
                                            }
                                            fos.flush();
                                            emitter.onComplete();
                                        } catch (Exception e) {
                                            // Unlike download, a failure here is passed to the
                                            // subscriber, whose error handler sets isError and
                                            // closes the dialog.
                                            emitter.tryOnError(e);
                                        } finally {
                                            try {
                                                if (fos != null) {
                                                    fos.close();
                                                }
                                                if (is != null) {
                                                    is.close();
                                                }
                                                if (responseBody != null) {
                                                    responseBody.close();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, BackpressureStrategy.LATEST);
                            }
                        }).toObservable()
                        .debounce(500, TimeUnit.MICROSECONDS)
                        .compose(SchedulerProvider.getInstance().applySchedulers())
                        .subscribe(integer -> {
                        }, throwable -> {
                            isError = true;
                            ToastTool.showNormalLong(this, R.string.net_error);
                            mTipDialog.dismiss();
                        }, () -> {
                            LogUtils.e("image download success");
                            isImgDownload = true;
                            downloadComplete();
                        });
    }

    /**
     * Called by each download when it completes. If isError is set, it shows an error instead. The
     * first download to finish only sees its own flag set and does nothing; the second sees both
     * set, closes the dialog and returns RESULT_OK to the caller.
     */
    private void downloadComplete() {
        if (isError) {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(this, R.string.net_error);
        } else if (isImgDownload && isPaperFileDownload) {
            mTipDialog.dismiss();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * Disposing cancels both download chains, so the emitter's isCancelled check ends an ongoing
     * write loop.
     */
    @Override
    protected void onDestroy() {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        if (imgDownloadDisposable != null && !imgDownloadDisposable.isDisposed()) {
            imgDownloadDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Binds the four view fields from the layout that setLayoutId returns.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        recyclerView = findViewById(R.id.online_paper_recycler);
        refreshLayout = findViewById(R.id.online_paper_refresh_view);
        emptyView = findViewById(R.id.online_paper_empty_view);
    }
}

/*
 * Lets the user pick a watch face: a horizontal, paged list of dials they own from the server and
 * a vertical list of face codes from the saved watch-face settings. Both lists load only once the
 * frame image has had its first layout, because the preview is sized from that image's width. The
 * confirm button sends the selected built-in code to the watch over BLE and saves it as the
 * current code. EventBus strings then either open the owned-dial detail screen or reload the
 * settings and rebuild the built-in list. `page` and `lastPage` are shared by the load-more
 * listener, `onResume` and the network callbacks.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.ble.utils.PlatformUtils;
import com.lanremex.mefit.function.dial.adapter.MyDialHorizontalBuiltInAdapter;
import com.lanremex.mefit.function.dial.adapter.MyDialHorizontalRecyclerAdapter;
import com.lanremex.mefit.function.dial.bean.HorizontalBuiltInBean;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.LoadMoreHorizontalView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDialHorizontalActivity extends BaseActivity {
    private TitleBar titleBar;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private RecyclerView recyclerView;
    private MyDialHorizontalRecyclerAdapter adapter;
    private RecyclerView dialRecycler;
    private MyDialHorizontalBuiltInAdapter builtInAdapter;
    private ImageView idImg;
    private boolean isLoadView = false;
    private ImageView previewImg;
    private QMUIEmptyView emptyView;
    /**
     * -1 means no owned dial has been tapped yet, and the confirm button does nothing in that
     * state.
     */
    private long orderId = -1;
    private String dialTitle = "";
    /**
     * `page` is the next page to request, starting at 1. `lastPage` comes from each response and
     * stops further load-more requests.
     */
    private int page = 1, lastPage = 1;
    private ImageView goMarketImg;
    private QMUITipDialog tipDialog;
    private WatchFaceBean watchFaceBean;
    /**
     * Space-separated, lower-cased face codes, rebuilt on every confirm tap.
     */
    private String codeArrStr = "";
    /**
     * The built-in face chosen in the vertical list, or the one matching the saved current code.
     * It stays null until one of these is found.
     */
    private HorizontalBuiltInBean horizontalBuiltInBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_dial_horizontal;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();

        EventBus.getDefault().register(this);

        watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setTitle(R.string.dial_mall_my_dial, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setRightImage(R.mipmap.icon_my_dial_confirm);
        titleBar.setRightBtnText(R.string.text_confirm);
        titleBar.setRightCallback(view -> {
            // Does nothing until an owned dial has been tapped, because `dialTitle` is only set
            // then.
            if (orderId == -1) {
                return;
            }
            // Skip if the selected dial is already among the watch's installed faces
            if (watchFaceBean != null) {
                StringBuilder builder = new StringBuilder();
                String[] installedCodes = watchFaceBean.getWatchFaceCodeArr();
                for (String code : installedCodes != null ? installedCodes : new String[0]) {
                    builder.append(code);
                    builder.append(" ");
                }
                // Example: codes {"A1","B2"} give "a1 b2". The check below is a substring match,
                // so a title of "b2", or any part such as "1 b", counts as installed.
                codeArrStr = builder.toString().trim().toLowerCase();
                if (codeArrStr.contains(dialTitle.toLowerCase())) {
                    ToastTool.showNormalLong(this, R.string.dial_already_pushed);
                    return;
                }
            }
            // Writes nothing without a BLE connection, a finished sync, saved settings and a
            // selected built-in face. The loading dialog opened here is closed only by the
            // custom_dial_update event.
            if (isConnect() && isSync() && watchFaceBean != null && horizontalBuiltInBean != null) {
                tipDialog.show();

                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.setUpdateDialCode(horizontalBuiltInBean.getDialId()));

                // The current code is saved locally right after the write is queued, without
                // waiting for the watch to confirm it.
                watchFaceBean.setCurrentCode(horizontalBuiltInBean.getDialId());
                SpUtils.saveJsonData("key_watch_face_setting", watchFaceBean);
            }
        });
        titleBar.setTitleBg(R.color.dialMarketTitleBg);
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // Global layout fires again on every relayout. The flag makes the sizing and the first
            // loads happen once.
            if (isLoadView) {
                return;
            }
            isLoadView = true;
            // Preview width is the frame image width divided by 2.05, so a 820 px frame gives 400
            // px. Height follows the image.
            int wight = (int) (idImg.getWidth() / 2.05);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(wight, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            previewImg.setLayoutParams(params);
            getData();
            getOwnerList();
        });
        adapter = new MyDialHorizontalRecyclerAdapter(R.layout.item_my_dial_7, new ArrayList<>());
        adapter.setOnClickListener((view, bean) -> {
            orderId = bean.getId();
            dialTitle = bean.getTitle();
            Glide.with(this).setDefaultRequestOptions(new RequestOptions()).load(bean.getThumb()).into(previewImg);
        });
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreHorizontalView());
        // Stops load-more from firing when the first page does not fill the row.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("onLoadMore ----- onLoadMore");
            // When `page` already equals `lastPage`, load-more does nothing, and the end state is
            // set by the response handler.
            if (page < lastPage) {
                page++;
                getOwnerList();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        builtInAdapter = new MyDialHorizontalBuiltInAdapter(R.layout.item_my_dial_horitonzal_built_in, new ArrayList<>());
        builtInAdapter.setOnItemClickListener((adapter, view, position) -> {
            horizontalBuiltInBean = builtInAdapter.getItem(position);
            builtInAdapter.setSelectedPosition(position);
        });
        dialRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dialRecycler.setAdapter(builtInAdapter);
        // Shows the loading state until the first list response arrives. The error handler uses it
        // to tell a first-load failure from a load-more failure.
        emptyView.show(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first layout the layout listener does the loading, so a refetch here would
        // only duplicate it. Afterwards every return to this screen reloads page 1.
        if (isLoadView) {
            page = 1;
            getOwnerList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateDial(String str) {
        if (str.equals("com.lanremex.mefit.custom_dial_update")) {
            // Opens the owned-dial detail for the last tapped dial id, which is "-1" if none was
            // tapped.
            showActivity(OwnerDialDetailActivity.class, String.valueOf(orderId));
            tipDialog.dismiss();
        } else if (str.equals("com.lanremex.mefit.watch_face_update")) {
            watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
            getData();
        }

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Rebuilds the built-in list from the saved face codes and marks the one equal to the current
     * code. If none matches, row 0 is highlighted but `horizontalBuiltInBean` keeps its old value.
     */
    private void getData() {
        if (watchFaceBean != null) {
            String[] codeArr = watchFaceBean.getWatchFaceCodeArr();
            if (codeArr != null) {
                List<HorizontalBuiltInBean> beans = new ArrayList<>();
                int selectedPosition = 0;
                for (int i = 0; i < codeArr.length; i++) {
                    String code = codeArr[i];
                    HorizontalBuiltInBean horizontalBuiltInBean = new HorizontalBuiltInBean(code);
                    if (code.equals(watchFaceBean.getCurrentCode())) {
                        selectedPosition = i;
                        this.horizontalBuiltInBean = horizontalBuiltInBean;
                    }
                    LogUtils.w("code : " + code);
                    beans.add(horizontalBuiltInBean);
                }
                builtInAdapter.getData().clear();
                builtInAdapter.addData(beans);
                builtInAdapter.setSelectedPosition(selectedPosition);
            }
            // Use the bundled preview image if present, otherwise fetch it from the server
            String currentCode = watchFaceBean.getCurrentCode();
            // `getIdentifier` returns 0 when no mipmap named "watch_face_7_<code>" ships with the
            // app, and only then is the thumbnail fetched by dial code.
            int resourceId = getResources().getIdentifier("watch_face_7_" + currentCode, "mipmap", getPackageName());
            if (resourceId != 0) {
                previewImg.setImageResource(resourceId);
            } else {
                RequestUtils.getDialDetail(currentCode, dialDetail -> Glide.with(this).load(dialDetail.getThumb()).into(previewImg));
            }
        }
    }

    /**
     * Requests one page of owned dials, 10 per page. A response for page 1 replaces the list and
     * later pages append to it.
     */
    private void getOwnerList() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("page", String.valueOf(page));
        map.put("limit", "10");
        // Feature is "3F" when temperature is shown and "1F" otherwise. `format_id` is sent only
        // for 8-byte devices.
        map.put("feature", BleDataUtils.isShowTemperature ? "3F" : "1F");
        if (BleDataUtils.is8Bytes) {
            map.put("format_id", PlatformUtils.getFormatId());
        }
        map.put("rid", "7");
        map.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        // The signature is computed after every other parameter is in the map, so adding a
        // parameter below this line would leave it unsigned.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerList(map), response -> {
            emptyView.hide();
            adapter.getLoadMoreModule().loadMoreComplete();
            lastPage = response.getLast_page();
            if (response.getData() != null) {
                if (page == 1) {
                    adapter.updateData(response.getData());
                } else {
                    adapter.addData(response.getData());
                }
            }
            // The load-more state and the empty or filled view are updated after a 200 ms delay.
            // An empty list hides the recycler and shows the go-to-market image.
            mHandler.postDelayed(() -> {
                if (page == lastPage) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreToLoading();
                }

                if (adapter.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    goMarketImg.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    goMarketImg.setVisibility(View.GONE);
                }
            },200);

        }, e -> {
            // A failed load-more steps `page` back so the next attempt asks for the same page. A
            // failed first page leaves `page` at 1.
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            // The retry view appears only while the initial loading view is up, meaning no page
            // has loaded yet. Retry shows loading again and requests the current page.
            if (emptyView.isShowing()) {
                emptyView.show(false, getString(R.string.load_more_fail), null,
                        getString(R.string.text_click_retry), v -> {
                            emptyView.show(true);
                            getOwnerList();
                        });
            }
        });
    }

    private View mMyDialHorizontalGoMarketImg;

    private void onClick(View v) {
        if (v.getId() == R.id.my_dial_horizontal_go_market_img) {
            showActivity(OnlineDialActivity.class);
        }
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        idImg = findViewById(R.id.my_dial_horizontal_id_img);
        previewImg = findViewById(R.id.my_dial_horizontal_preview_img);
        emptyView = findViewById(R.id.my_dial_horizontal_empty_view);
        recyclerView = findViewById(R.id.my_dial_horizontal_recycler);
        dialRecycler = findViewById(R.id.my_dial_horizontal_dial_recycler);
        goMarketImg = findViewById(R.id.my_dial_horizontal_go_market_img);
        mMyDialHorizontalGoMarketImg = findViewById(R.id.my_dial_horizontal_go_market_img);

        mMyDialHorizontalGoMarketImg.setOnClickListener(view -> onClick(view));
    }
}

/*
 * Shows the user's own watch dials in a two-column grid loaded page by page from a signed request
 * that describes the connected device. The fields page and lastPage are shared by onResume,
 * pull-to-refresh, load-more and delete: each one sets page and then calls getOwnerList. On
 * success, getOwnerList replaces the list for page 1 and otherwise appends only ids not already
 * shown. The title-bar button switches edit mode, and in edit mode a tap opens a delete
 * confirmation popup instead of the detail screen.
 */
package com.lanremex.mefit.function.dial.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.adapter.MoreDialRecyclerAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.MyDialListBean;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.LoadMoreView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoreDialActivity extends BaseActivity {

    /**
     * Bound to the main looper so that delayed work can touch views, namely stopping the refresh
     * spinner and setting the load-more state.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    LinearLayout titleLl;
    SwipeRefreshLayout swipeRefreshLayout;
    TitleBar titleBar;
    RecyclerView recyclerView;

    private MoreDialRecyclerAdapter adapter;

    /**
     * Kept in step with the adapter's open state, and decides what an item tap does.
     */
    private boolean isEdit = false;
    /**
     * The page being requested; it is rolled back by one when a later page fails.
     */
    private int page = 1;
    /**
     * Taken from the server's last_page; starting at 1 means load-more does nothing before the
     * first response arrives.
     */
    private int lastPage = 1;
    /**
     * Throttles pull-to-refresh; the error handler sets it back to 0 so the next pull runs at
     * once.
     */
    private long lastRefreshTime = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_more_dial;
    }

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);

        setDisableStatusBar(true);
    }

    @Override
    protected void init() {
        //需要电池图标显示黑色
        View decorView = getWindow().getDecorView();
        //得到当前界面的装饰视图
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets content draw under the status bar with dark status icons; both flags need API
            // 23 or later.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        initViewIds();

        // Width -1 is MATCH_PARENT and the height is 45dp; the top margin of the status bar height
        // keeps the title clear of the status bar, since the layout is fullscreen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, QMUIDisplayHelper.dp2px(this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(layoutParams);

        titleBar.setTitle(R.string.dial_mall_my_dial, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.white);
        titleBar.setRightBtnText(R.string.text_edit, Color.BLACK);
        // Each press flips edit mode, and the button reads "confirm" while editing and "edit"
        // otherwise.
        titleBar.setRightBtnCallback(v -> {
            if (!isEdit) {
                isEdit = true;
                adapter.setOpen(true);
                titleBar.setRightBtnText(R.string.confirm, Color.BLACK);
            } else {
                isEdit = false;
                adapter.setOpen(false);
                titleBar.setRightBtnText(R.string.text_edit, Color.BLACK);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Example: a pull made 2 s after the last accepted refresh sends no request, and the
            // spinner is hidden 2 s later instead.
            if ((System.currentTimeMillis() - lastRefreshTime) > 3_000) {
                lastRefreshTime = System.currentTimeMillis();
                page = 1;
                getOwnerList();
            } else {
                mHandler.postDelayed(() -> {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2_000);
            }
        });

        adapter = new MoreDialRecyclerAdapter(R.layout.item_dial_see_more, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // A first page that does not fill the screen will not trigger load-more.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: with lastPage 3 and page 3 nothing is requested; with page 2, page 3 is
            // fetched.
            if (page < lastPage) {
                page++;
                getOwnerList();
            }
        });

        adapter.setOnClickListener((v, bean, position) -> {
            if (isEdit) {
                showDeletePopu(bean);
            } else {
                showActivity(OwnerDialDetailActivity.class, String.valueOf(bean.getId()));
            }
        });
    }

    /**
     * Dims the window to half alpha until the popup is dismissed; confirm starts the delete
     * request and then closes the popup.
     */
    private void showDeletePopu(MyDialListBean.DataBean bean) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dial_delete, null);
        PopupWindow popupWindow = new PopupWindow(dialogView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);
        TextView cancel_tv = dialogView.findViewById(R.id.cancel_tv);
        TextView confirm_tv = dialogView.findViewById(R.id.confirm_tv);

        cancel_tv.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        confirm_tv.setOnClickListener(v -> {
            getDeleteOwner(bean.getId());
            popupWindow.dismiss();
        });
        // Shown at the bottom of the window, 200 px up, using titleLl only to reach the window.
        popupWindow.showAtLocation(titleLl, Gravity.BOTTOM, 0, 200);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the screen comes back, for example after returning from
        // the detail screen.
        page = 1;
        getOwnerList();
    }

    private void getOwnerList() {
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("page", String.valueOf(page));
        queryMap.put("limit", "10"); //每页返回的记录数
        // "3F" when temperature is shown, otherwise "1F".
        queryMap.put("feature", BleDataUtils.isShowTemperature ? "3F" : "1F"); //表盘支持的功能
        // format_id is sent only for a positive format code; otherwise it is left out.
        if (BleDataUtils.codeFormat > 0) {
            queryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat)); //表盘编码
        }
        queryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio)); //表盘分辨率
        queryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape)); //形状
        // The sign is computed over every parameter put before it, so any new parameter must be
        // added above this line.
        queryMap.put("sign", SignUtils.getSign(queryMap, true));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOwnerList(queryMap), bean -> {

            // Ends the load-more and refresh indicators before the data is handled, so both stop
            // even when data is null.
            adapter.getLoadMoreModule().loadMoreComplete();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }

            lastPage = bean.getLast_page();
            List<MyDialListBean.DataBean> data = bean.getData();
            if (null != data) {
                // Page 1 replaces the whole list, which also clears items removed by a delete.
                if (page == 1) {
                    adapter.updateData(data);
                } else {
                    // Keeps only ids not already in the adapter. Example: if ids 1 to 10 are shown
                    // and the page returns 9 to 18, only 11 to 18 are appended.
                    List<MyDialListBean.DataBean> data1 = adapter.getData();
                    List<MyDialListBean.DataBean> list = new ArrayList<>();
                    for (MyDialListBean.DataBean dataBean : data) {
                        boolean exist = false;
                        for (MyDialListBean.DataBean dataBean1 : data1) {
                            if (dataBean1.getId() == dataBean.getId()) {
                                LogUtils.d("exist:" + dataBean1.getAlias() + " " + dataBean1.getTitle());
                                exist = true;
                                break;
                            }
                        }
                        if (!exist) {
                            list.add(dataBean);
                        }
                    }
                    adapter.addData(list);
                }
            }

            // After 200 ms, shows the end footer when the last page is reached and otherwise keeps
            // load-more ready.
            mHandler.postDelayed(() -> {
                if (page == lastPage) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreToLoading();
                }
            }, 200);
        }, error -> {
            // On failure a later page is rolled back, so the next load-more asks for it again; a
            // failed page 1 only stops the spinner.
            lastRefreshTime = 0;
            if (page > 1) {
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Deletes one dial by its id and, on success, reloads from page 1 while keeping edit mode on.
     */
    private void getDeleteOwner(long ownerId) {
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("od_id", String.valueOf(ownerId));
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDeleteDial(queryMap), response -> {
            page = 1;
            isEdit = true;
            getOwnerList();
        }, error -> {

        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's whole window, from 0 to 1, so the popup appears over
        // a dimmed screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Must run before init uses these views for layout params and listeners.
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.online_dial_title);
        swipeRefreshLayout = findViewById(R.id.my_dial_refresh_view);
        titleBar = findViewById(R.id.tb_title);
        recyclerView = findViewById(R.id.dial_more_rv);
    }
}

/*
 * Shows an online watch-face catalogue as two swipeable tabs, each a two-column grid filled by its
 * own paged list request. init reads the stored watch-face setting to get a bin size and builds
 * both pages. It then puts them into a ViewPager with tab titles and loads the first tab right
 * away; the second tab loads the first time it is selected. getDialList and getNewList build the
 * same signed query, except that one sends a category and the other a sort by add time. Each keeps
 * its own page counters, adapter, refresh layout and empty view. Tapping an item opens a detail
 * screen for a result, and a returned dial id updates the status in both adapters.
 */
package com.lanremex.mefit.function.dial.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.function.dial.adapter.OnlineDialRecyclerAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.view.LoadMoreView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OnlineDialActivity extends BaseActivity {
    /**
     * Main-looper handler used only to delay the load-more footer update after each page arrives.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<View> views = new ArrayList<>();
    private TitleBar titleBar;
    /**
     * Default dial size from the saved watch-face setting; stays 0 when nothing is saved, and is
     * sent as binsize in both queries.
     */
    private long binSize  = 0;
    /**
     * page is the last requested page of the recommend tab and lastPage the server's last_page;
     * load more advances only while page < lastPage.
     */
    private int page = 1, lastPage = 1;
    /**
     * Same pair for the new tab, used only by initNewPage and getNewList.
     */
    private int newPage = 1, newLastPage = 1;
    private View listPageView, newPageView;
    /**
     * Set on the first selection of the second tab so its initial request is made once; later
     * loads come from refresh, scrolling or retry.
     */
    private boolean isNewLoad = false;
    private OnlineDialRecyclerAdapter adapter, newAdapter;
    private SwipeRefreshLayout refreshLayout, newRefreshLayout;
    private QMUIEmptyView emptyView, newEmptyView;
    /**
     * Shared by both tabs' click listeners, so a tap on either tab within 1000 ms of the last
     * accepted tap is ignored.
     */
    private long lastClickTime;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_online_dial;
    }

    @Override
    protected void init() {
        // Lays content behind the status bar with dark status-bar icons; these flags are applied
        // only from API 23 on.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run first, since titleBar, viewPager and tabLayout are null until it does.
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_color));
        titleBar.setLeftBtnText(R.string.text_dial_mall, 0xFF000000);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        WatchFaceBean watchFaceBean = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        if (watchFaceBean != null) {
            binSize = watchFaceBean.getDefaultDialSize();
        }

        // Both page views must exist before they are added to views below, which the pager adapter
        // reads.
        initListPage();
        initNewPage();

        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        // Titles indexed by page position: 0 is recommended, 1 is new.
        final String[] title = {getString(R.string.text_recommend), getString(R.string.online_dial_new)};
        tabLayout.setupWithViewPager(viewPager, false);
        // Add order fixes page positions, which must match the titles and the position == 1 check
        // in onPageSelected.
        views.add(listPageView);
        views.add(newPageView);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are the two pre-inflated views; the same View is returned as the key, so
                // isViewFromObject can compare by identity and destroyItem can remove it directly.
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return title[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the first selection of the new tab triggers a load; after that its data is
                // kept across tab switches.
                if (position == 1 && !isNewLoad) {
                    isNewLoad = true;
                    getNewList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Only the recommend tab is loaded at start.
        getDialList();
    }

    private void initNewPage() {
        // Inflated with no parent because the pager adapter adds it to its container.
        newPageView = getLayoutInflater().inflate(R.layout.view_online_dial_list, null);
        RecyclerView newRecyclerView = newPageView.findViewById(R.id.online_dial_recycler);
        newRefreshLayout = newPageView.findViewById(R.id.online_dial_refresh_view);
        newEmptyView = newPageView.findViewById(R.id.online_dial_empty_view);
        // Resetting to page 1 makes the response replace the list rather than append to it.
        newRefreshLayout.setOnRefreshListener(() -> {
            newPage = 1;
            getNewList();
        });
        newAdapter = new OnlineDialRecyclerAdapter(R.layout.item_dial_mall_points, new ArrayList<>());
        newAdapter.setOnItemClickListener((itemView, bean) -> {
            // Debounce: a second tap under 1000 ms after the last accepted one does nothing.
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            // Resolution ratio 7 opens the horizontal detail screen, any other value the standard
            // one; both get the dial id as a string and request code 31000, which onActivityResult
            // checks.
            if (BleDataUtils.deviceResolutionRatio == 7) {
                showActivityForResult(HorizontalDialDetailActivity.class, 31000, String.valueOf(bean.getId()));
            } else {
                showActivityForResult(DialDetailActivity.class, 31000, String.valueOf(bean.getId()));
            }
        });
        newAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        // Load more is not triggered when the first page does not fill the screen.
        newAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        newAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is incremented before the request; the error handler decrements it again on
            // failure.
            if (newPage < newLastPage) {
                newPage++;
                getNewList();
            }
        });
        newRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        newRecyclerView.setAdapter(newAdapter);
        // The loading state stays until the first response hides it; the error handler uses its
        // visibility to tell a first-load failure from a later one.
        newEmptyView.show(true);
    }

    private void getNewList() {
        // Same query as getDialList except sort=add_time instead of cate_cid, and it uses the new
        // tab's page.
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("binsize", String.valueOf(binSize));
        queryMap.put("feature", BleDataUtils.isShowTemperature ? "3F" : "1F");
        queryMap.put("is_payment", "0");
        queryMap.put("limit", "10");
        queryMap.put("sort", "add_time");
        queryMap.put("page", String.valueOf(newPage));
        queryMap.put("platform", (String) SpUtils.getData("key_platform_code", "0"));
        // format_id is sent only when codeFormat is positive.
        if (BleDataUtils.codeFormat > 0) {
            queryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat));
        }
        queryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        queryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        // The signature covers every parameter put so far, so sign is added last; a parameter put
        // after this line would be sent unsigned.
        String sign = SignUtils.getSign(queryMap, true);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialList(queryMap), bean -> {
            newEmptyView.hide();
            newAdapter.getLoadMoreModule().loadMoreComplete();
            newLastPage = bean.getLast_page();
            if (newRefreshLayout.isRefreshing()) {
                newRefreshLayout.setRefreshing(false);
            }
            // Page 1 (initial load, refresh or retry) replaces the list; later pages append to it.
            if (newPage == 1) {
                newAdapter.updateData(bean.getData());
            } else {
                newAdapter.addData(bean.getData());
            }
            // Decided 200 ms later using the page value at that moment. For example, with
            // last_page 3, after page 2 the footer goes back to loading; after page 3, newPage ==
            // newLastPage, so loadMoreEnd stops further requests.
            mHandler.postDelayed(() -> {
                if (newPage == newLastPage) {
                    newAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    newAdapter.getLoadMoreModule().loadMoreToLoading();
                }
            }, 200);
        }, error -> {
            // Undoes the load-more increment so the next attempt asks for the same page again;
            // page 1 is never decremented.
            if (newPage > 1) {
                newPage--;
            }
            // While nothing has loaded yet, the empty view switches to a failure message with a
            // retry button that restarts from page 1; otherwise the list stays and a toast is
            // shown.
            if (newEmptyView.isShowing()) {
                newEmptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                    newEmptyView.show(true);
                    newPage = 1;
                    getNewList();
                });
            } else {
                // The error is cast to ApiException; code "1002" shows the generic network-error
                // string, and any other code shows the exception's display message.
                ApiException error1 = (ApiException) error;
                if (error1.getCode().equals("1002")) {
                    ToastTool.showNormalLong(this, R.string.net_error);
                } else {
                    ToastTool.showNormalLong(this, error1.getDisplayMessage());
                }
            }
            if (newRefreshLayout.isRefreshing()) {
                newRefreshLayout.setRefreshing(false);
            }
            // Marks the load-more footer as failed, so scrolling to it can retry.
            newAdapter.getLoadMoreModule().loadMoreFail();
        });
    }

    private void initListPage() {
        // Built like initNewPage but bound to the recommend tab's fields and getDialList.
        listPageView = getLayoutInflater().inflate(R.layout.view_online_dial_list, null);
        RecyclerView listRecyclerView = listPageView.findViewById(R.id.online_dial_recycler);
        refreshLayout = listPageView.findViewById(R.id.online_dial_refresh_view);
        emptyView = listPageView.findViewById(R.id.online_dial_empty_view);
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            getDialList();
        });
        adapter = new OnlineDialRecyclerAdapter(R.layout.item_dial_mall_points, new ArrayList<>());
        adapter.setOnItemClickListener((itemView, bean) -> {
            if (System.currentTimeMillis() - lastClickTime < 1000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();
            if (BleDataUtils.deviceResolutionRatio == 7) {
                showActivityForResult(HorizontalDialDetailActivity.class, 31000, String.valueOf(bean.getId()));
            } else {
                showActivityForResult(DialDetailActivity.class, 31000, String.valueOf(bean.getId()));
            }
        });
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreView());
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Logs each load-more trigger before the page check.
            LogUtils.e("onLoadMore ----- onLoadMore");
            if (page < lastPage) {
                page++;
                getDialList();
            }
        });
        listRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        listRecyclerView.setAdapter(adapter);
        emptyView.show(true);
    }

    /**
     * 获取表盘列表
     */
    private void getDialList() {
        // Same parameters as getNewList but with cate_cid set to 0 and no sort, using this tab's
        // page.
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("binsize", String.valueOf(binSize));
        queryMap.put("feature", BleDataUtils.isShowTemperature ? "3F" : "1F");
        queryMap.put("is_payment", "0");
        queryMap.put("limit", "10");
        queryMap.put("cate_cid", "0");
        queryMap.put("page", String.valueOf(page));
        queryMap.put("platform", (String) SpUtils.getData("key_platform_code", "0"));
        if (BleDataUtils.codeFormat > 0) {
            queryMap.put("format_id", String.valueOf(BleDataUtils.codeFormat));
        }
        queryMap.put("rid", String.valueOf(BleDataUtils.deviceResolutionRatio));
        queryMap.put("shape", String.valueOf(BleDataUtils.deviceScreenShape));
        // Signature must be computed after all other parameters are put, as in getNewList.
        String sign = SignUtils.getSign(queryMap, true);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getDialList(queryMap), bean -> {
            emptyView.hide();
            // Logs the whole response as JSON before updating the list.
            LogUtils.d("dialList---->" + JsonUtils.toJson(bean));
            adapter.getLoadMoreModule().loadMoreComplete();
            lastPage = bean.getLast_page();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            if (page == 1) {
                adapter.updateData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
            mHandler.postDelayed(() -> {
                // With last_page 1, the first response already ends load more; otherwise the
                // footer goes back to loading.
                if (page == lastPage) {
                    LogUtils.e("page ======== lastPage");
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreToLoading();
                }
            }, 200);
        }, error -> {
            // Rolls back the load-more increment so the failed page is requested again next time.
            if (page > 1) {
                page--;
            }
            if (emptyView.isShowing()) {
                emptyView.show(false, getString(R.string.load_more_fail), null, getString(R.string.text_click_retry), v -> {
                    emptyView.show(true);
                    page = 1;
                    getDialList();
                });
            } else {
                ApiException error1 = (ApiException) error;
                if (error1.getCode().equals("1002")) {
                    ToastTool.showNormalLong(this, R.string.net_error);
                } else {
                    ToastTool.showNormalLong(this, error1.getDisplayMessage());
                }
            }
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            adapter.getLoadMoreModule().loadMoreFail();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only results from the detail screens started with 31000 that return data.
        if (requestCode == 31000 && data != null) {
            LogUtils.e("onActivityResult resultCode: " + resultCode);
            if (resultCode == Activity.RESULT_OK) {
                String dialId = data.getStringExtra("dialId");
                if (!TextUtils.isEmpty(dialId)) {
                    // The returned id is parsed as an int and passed to both adapters, so the
                    // dial's status changes in whichever tab lists it.
                    int newId = Integer.parseInt(dialId);
                    adapter.updateStatus(newId);
                    newAdapter.updateStatus(newId);
                }
            }
        }
    }

    private void initViewIds() {
        // Looks up the views from the activity layout; the two tab pages are inflated separately.
        titleBar = findViewById(R.id.tb_title);
        viewPager = findViewById(R.id.online_dial_vp);
        tabLayout = findViewById(R.id.online_dial_tab);
    }

}

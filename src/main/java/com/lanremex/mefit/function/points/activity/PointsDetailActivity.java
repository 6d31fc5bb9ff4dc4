/*
 * Shows the member's point balance and a paged list of point records, and offers two actions:
 * opening the online dial screen and earning points through a rewarded-video prompt. On each
 * resume the record list restarts at page 1 and a delayed check may show a reward dialog. The earn
 * flow runs several ad checks in order and fetches the daily ad counts if they are not cached. The
 * fields lastPoints, getPoints, isGetPoints and isInPage are shared between the balance requests,
 * the reward dialog and the lifecycle callbacks.
 */
package com.lanremex.mefit.function.points.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirolor.sportmodule.view.NestedListView;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.advert.AdHelper;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.dial.activity.OnlineDialActivity;
import com.lanremex.mefit.function.points.adapter.PointsRecordAdapter;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.MemberCashBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.utils.DialogUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class PointsDetailActivity extends BaseActivity {

    LinearLayout titleLl;
    TitleBar titleBar;
    private QMUITipDialog mTipDialog;
    NestedListView listView;
    private PointsRecordAdapter adapter;
    TextView availableTv;
    LinearLayout loadLl;
    ProgressBar progressBar;
    ImageView loadImg;
    TextView loadTv;

    private View mPointsDetailLoadLl;
    private View mPointsDetailMallLl;
    private View mPointsDetailEarnLl;

    /**
     * Bound to the main looper, so the delayed reward check runs on the UI thread and may touch
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * currentPage is 1-based and matches the "page" query value; totalPage holds the server's last
     * page and limits how far load-more can go.
     */
    private int currentPage = 1;
    private int totalPage = 1;

    /**
     * Defaults for the ad slot; loadAd replaces them with the values from config item 5.
     */
    private String posId = "";
    private int codeId = 50;
    private int itemId = 139;

    private long startPlayTime = 0;

    /**
     * lastPoints is the last known balance. getPoints is the gain from the latest refresh.
     * isGetPoints marks a reward dialog as pending. isInPage is true only between onResume and
     * onPause.
     */
    private int lastPoints = 0;
    private int getPoints = 0;
    private boolean isGetPoints = false;
    private boolean isInPage = false;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_points_detail;
    }

    @Override
    protected void init() {
        // The light-status-bar flag exists only from API 23 (M), so older versions keep the
        // default status bar.
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initViewIds();
        view.setBackgroundColor(Color.WHITE);
        titleBar.setTitle(R.string.text_exchange_detail, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        adapter = new PointsRecordAdapter(this);
        listView.setAdapter(adapter);

        // The cast to int drops any fractional part of the cash amount before it is stored as the
        // baseline for later reward differences.
        getMemberCash(bean -> {
            lastPoints = (int) bean.getCashMoney();
            availableTv.setText(String.valueOf(lastPoints));
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        isInPage = true;
        // Runs one second after each resume. It dismisses the loading dialog and shows a pending
        // reward only if the page is still visible.
        handler.postDelayed(this::showRewardDialog, 1000);
        // Resetting to page 1 and clearing the adapter makes every resume reload the list from the
        // start, so pages are not appended twice.
        currentPage = 1;
        adapter.clearData();
        getRecord();
    }

    private void getMemberCash(Consumer<MemberCashBean> consumer) {
        Map<String, String> map = Constans.getPubQueryMap();
        // The sign is computed over the map as filled so far, so it must be the last entry added.
        // getRecord likewise puts limit and page before sign.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getMemberCash(map), consumer, throwable -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) throwable;
            // Error code "1002" shows the generic network-error text; any other code shows the
            // exception's own display message.
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(PointsDetailActivity.this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(PointsDetailActivity.this, apiException.getDisplayMessage());
            }
        });
    }

    private void getRecord() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("limit", "10");
        map.put("page", String.valueOf(currentPage));
        map.put("sign", SignUtils.getSign(map, true));
        // Ten records per page. The footer hides when the returned last page equals the current
        // page. Otherwise it returns to its idle "click to load more" state.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getPointsRecord(map), bean -> {
            loadLl.setClickable(true);
            totalPage = bean.getLastPage();
            if (totalPage == currentPage) {
                loadLl.setVisibility(View.GONE);
            } else {
                loadLl.setVisibility(View.VISIBLE);
                loadTv.setText(R.string.text_click_load_more);
                progressBar.setVisibility(View.GONE);
                loadImg.setVisibility(View.VISIBLE);
            }
            if (bean.getData() != null && bean.getData().size() > 0) {
                adapter.updateData(bean.getData());
            } else {
                // An empty or null page also hides the footer, even when totalPage is larger.
                loadLl.setVisibility(View.GONE);
            }
        }, throwable -> {
            //请求失败
            if (currentPage > 1) {
                // Undoes the increment made in onClick, so a retry requests the same page.
                // Example: on page 2 of 3, a click sets page 3; if that fails, currentPage goes
                // back to 2.
                currentPage--;
            }
            loadLl.setClickable(true);
            loadTv.setText(R.string.text_click_load_more);
            progressBar.setVisibility(View.GONE);
            loadImg.setVisibility(View.VISIBLE);
        });
    }

    private void loadAd() {
        // Copies the slot ids from config item 5, then applies the advert limit for slot "5" as
        // the next reward limit when it has an affect position.
        AdvertConfigBean.ConfigItemBean.Bean item_5 = AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5();
        codeId = item_5.getCode_id();
        itemId = item_5.getItem_id();
        posId = item_5.getPosid();
        AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO homeLimitItem = AdHelper.getInstance().getAdvertLimit(1, "5");
        if (homeLimitItem != null && homeLimitItem.getAffectPosition() != null) {
            AdHelper.getInstance().setRewardNextLimit(1, homeLimitItem);
        }
    }

    /**
     * 显示奖励弹框
     */
    private void showRewardDialog() {
        mTipDialog.dismiss();
        if (isGetPoints && isInPage) {
            showDialog(true, getPoints);
        }
    }

    /**
     * 显示对应提示窗
     *
     * @param isReward 是否是奖励
     */
    private void showDialog(boolean isReward, int points) {
        // Clears the pending flag first, so a reward is shown at most once even when the delayed
        // check and setReward both call in.
        isGetPoints = false;
        if (isReward) {
            // A gain of zero or less shows nothing.
            if (points <= 0) {
                return;
            }
            DialogUtils.showRewardDialog(this, points, lastPoints);
        } else {
            // Choosing to watch shows the loading dialog and loads the ad slot configuration; the
            // cancel callback does nothing.
            DialogUtils.showRewardPromptDialog(this, v -> {
                mTipDialog.show();
                // 点击广告，获取广告配置
                loadAd();
            }, () -> {

            });
        }
    }

    private void getReward() {
        getMemberCash(bean -> {
            setReward((int) bean.getCashMoney());
        });
    }

    private void setReward(int points) {
        // The gain is the new balance minus the previous one. Example: lastPoints 120 and a new
        // balance of 150 give getPoints 30, and lastPoints becomes 150.
        getPoints = points - lastPoints;
        lastPoints = points;
        availableTv.setText(String.valueOf(points));
        isGetPoints = true;
        showRewardDialog();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops the delayed or later reward check from opening a dialog while the screen is not in
        // front.
        isInPage = false;
    }


    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.points_detail_load_ll) {
            // 加载更多记录
            if (currentPage < totalPage) {
                currentPage++;
                loadLl.setClickable(false);
                loadTv.setText(R.string.load_more_loading);
                progressBar.setVisibility(View.VISIBLE);
                loadImg.setVisibility(View.GONE);
                getRecord();
            }
        } else if (id == R.id.points_detail_mall_ll) {
            //跳转表盘页面
            if (isConnect() && isSync()) {
                // Request code 21000 is matched in onActivityResult to refresh the balance after
                // the dial screen returns.
                showActivityForResult(OnlineDialActivity.class, 21000);
            }
        } else if (id == R.id.points_detail_earn_ll) {
            //赚取积分
            mTipDialog.show();

            getVideoConfigAndShow();
        }

    }

    /**
     * 检查视频广告条件，并显示提示窗
     */
    private void getVideoConfigAndShow() {
        // Checks run in a fixed order: global ad permission, the next allowed reward time, a
        // loaded ad config, then the daily counts. Each early exit dismisses the loading dialog
        // and shows its own toast.
        if (!AdHelper.getInstance().isShowAd()) {
            mTipDialog.dismiss();
            ToastTool.showNormalShort(PointsDetailActivity.this, getString(R.string.advert_too_frequently));
            return;
        } else {
            // A negative difference means the current time in seconds has not yet reached the
            // stored next reward time.
            long spaceOfTime = DateUtils.getCurrentTimeSeconds() - AdHelper.getInstance().getRewardNextTime();
            if (spaceOfTime < 0) {
                mTipDialog.dismiss();
                ToastTool.showNormalShort(PointsDetailActivity.this, getString(R.string.text_advert_video_hide));
                return;
            }
        }
        // 检查广告配置
        AdvertConfigBean config = AppConfig.getInstance().getAdvertConfigBean();
        if (config == null || config.getConfig_item().get_$5() == null) {
            // Starts a config request so a later tap can succeed, and tells the user about a
            // network error this time.
            RequestUtils.getAdvertConfig();
            mTipDialog.dismiss();
            ToastTool.showNormalShort(PointsDetailActivity.this, getString(R.string.net_error));
            return;
        }


        if (AppConfig.getInstance().getAdvertDailyBean() != null) {
            int finish = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getFinish();
            int limit = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getLimit();
            int add = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getAdded();
            mTipDialog.dismiss();
            // The daily cap is limit plus added. Example: limit 5 and added 2 block at 7 finished
            // views; at 6 the prompt still opens.
            if (finish >= limit + add) {
                ToastTool.showNormalShort(PointsDetailActivity.this, getString(R.string.text_video_limit));
            } else {
                showDialog(false, 0);
            }
        } else {
            // No cached daily counts; the request callback runs the same cap check and dismisses
            // the loading dialog itself.
            getAdvertDaily();
        }
    }

    /**
     * 请求每日广告数据
     */
    private void getAdvertDaily() {
        // Sends the config id and the union id of item 5 as strings; the success and error paths
        // match the cached-count branch and getMemberCash.
        RequestUtils.getAdvertDaily(String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()),
                String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5().getUnion_id()),
                bean -> {
                    int finish = bean.getRewardShow().getFinish();
                    int limit = bean.getRewardShow().getLimit();
                    int add = bean.getRewardShow().getAdded();
                    mTipDialog.dismiss();
                    if (finish >= limit + add) {
                        ToastTool.showNormalShort(PointsDetailActivity.this, getString(R.string.text_video_limit));
                    } else {
                        showDialog(false, 0);
                    }
                }, throwable -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) throwable;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(PointsDetailActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(PointsDetailActivity.this, apiException.getDisplayMessage());
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 21000) {
            getMemberCash(bean -> {
                lastPoints = (int) bean.getCashMoney();
                availableTv.setText(String.valueOf(lastPoints));
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog left open, such as the loading dialog from the earn flow, before the
        // activity is destroyed.
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        super.onDestroy();
    }

    private void initViewIds() {
        titleLl = findViewById(R.id.points_detail_title);
        titleBar = findViewById(R.id.tb_title);
        listView = findViewById(R.id.points_detail_record_list);
        availableTv = findViewById(R.id.points_detail_available_tv);
        // loadLl and mPointsDetailLoadLl find the same view. loadLl is used for state changes, and
        // the other gets the click listener.
        loadLl = findViewById(R.id.points_detail_load_ll);
        progressBar = findViewById(R.id.points_detail_load_progress_bar);
        loadImg = findViewById(R.id.points_detail_load_img);
        loadTv = findViewById(R.id.points_detail_load_tv);

        mPointsDetailLoadLl = findViewById(R.id.points_detail_load_ll);
        mPointsDetailMallLl = findViewById(R.id.points_detail_mall_ll);
        mPointsDetailEarnLl = findViewById(R.id.points_detail_earn_ll);
        // All three listeners route to onClick, which switches on the view id.
        mPointsDetailLoadLl.setOnClickListener(view -> onClick(view));
        mPointsDetailMallLl.setOnClickListener(view -> onClick(view));
        mPointsDetailEarnLl.setOnClickListener(view -> onClick(view));
    }
}

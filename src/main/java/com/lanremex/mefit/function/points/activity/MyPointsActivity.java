/*
 * Shows the user's points balance together with a daily check-in strip, a scrolling banner of
 * recent exchanges, a count of unfinished missions and a rewarded-video button with its daily
 * quota and cooldown. init binds views, shows a loading dialog and starts the balance, check-in
 * list and exchange requests, while onResume reloads the mission count and the video quota, either
 * from the daily bean cached in AppConfig or by fetching it. lastPoints is the balance baseline:
 * after a check-in, getReward fetches the new balance and setReward turns the difference into a
 * reward dialog. That dialog appears only while isInPage is true; otherwise it waits for the
 * delayed call that onResume posts.
 */
package com.lanremex.mefit.function.points.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.advert.AdHelper;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.dial.activity.OnlineDialActivity;
import com.lanremex.mefit.function.points.adapter.SignInAdapter;
import com.lanremex.mefit.function.points.bean.SignInBean;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.ClockInListBean;
import com.lanremex.mefit.network.bean.MemberCashBean;
import com.lanremex.mefit.network.bean.TaskListBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.utils.DialogUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.view.CircleProgressView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.superluo.textbannerlibrary.TextBannerView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so that a swipe on refreshLayout calls onRefresh.
 */
public class MyPointsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the countdown most recently built by startTimer; onPause cancels it and then runs its
     * finish step so the button is restored.
     */
    private CountDownTimer videoTimer;
    /**
     * Main-looper handler for the delayed reward-dialog check and the delayed stop of the refresh
     * spinner; onDestroy clears all of its posts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    TitleBar titleBar;
    SwipeRefreshLayout refreshLayout;
    TextView balanceTv, videoNumTv, watchVideoTv, signInTv, continuousDayTv,
            lastBadgeTv, signCashAwardTv, signVideoAwardTv, missionNumTv;
    TextBannerView textBanner;
    CircleProgressView videoTimerProgress;
    ImageView strategyImg, limitImg;
    RecyclerView signInRecycler;
    private SignInAdapter signInAdapter;
    RelativeLayout signInLastRl;
    private Typeface numberTypeface;
    private QMUITipDialog mTipDialog;
    private final String SHOW_STRATEGY = "show_strategy";
    /**
     * Shared span instances: span colours the "+added" part of the video count, and signInSpan
     * with absoluteSizeSpan styles the streak number in setContinuousDay.
     */
    private final ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#52D2AF"));
    private final ForegroundColorSpan signInSpan = new ForegroundColorSpan(Color.parseColor("#00886D"));
    /**
     * The one-argument AbsoluteSizeSpan constructor takes its size in pixels, so the streak number
     * is drawn at 50px.
     */
    private final AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(50);
    /**
     * Copy of the check-in entries from the last getClockInList response; it is cleared before
     * each refill, so entries are not duplicated.
     */
    private List<ClockInListBean.ListDTO> awardList = new ArrayList<>();

    /**
     * Defaults that loadAd replaces with the ids from the config item.
     */
    private String posId = "";
    private int codeId = 50, itemId = 139;
    private long startPlayTime = 0;
    /**
     * lastPoints is the balance last shown and the baseline for reward differences; getPoints is
     * the most recent difference computed by setReward.
     */
    private int lastPoints = 0, getPoints = 0;
    /**
     * isGetPoints is set by setReward and cleared by showDialog; isInPage is true between onResume
     * and onPause.
     */
    private boolean isGetPoints = false, isInPage = false;
    /**
     * Daily video quota: views finished, the base limit, and extra views granted (check-in adds to
     * videoAdded). Views stay available while videoFinish < videoLimit + videoAdded.
     */
    private int videoFinish = 0, videoLimit = 0, videoAdded = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_points;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new launch with showRewardVideo=true starts the video flow at once, going through the
        // same checks as a button tap.
        boolean show = intent.getBooleanExtra("showRewardVideo", false);
        if (show) {
            getVideoConfigAndShow();
        }
    }

    /**
     * Must run before anything else in init touches a view field. watchVideoTv and
     * mMyPointsWatchVideoTv resolve to the same view id, as do strategyImg/mMyPointsStrategyImg,
     * signInTv/mPointsSignInTv and limitImg/mMyPointsVideoLimitImg. Every click is routed to
     * onClick, which branches on the view id.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        refreshLayout = findViewById(R.id.my_points_refresh_layout);
        balanceTv = findViewById(R.id.my_points_balance_tv);
        textBanner = findViewById(R.id.my_points_text_banner);
        videoNumTv = findViewById(R.id.my_points_video_num_tv);
        videoTimerProgress = findViewById(R.id.my_points_video_timer_progress);
        watchVideoTv = findViewById(R.id.my_points_watch_video_tv);
        limitImg = findViewById(R.id.my_points_video_limit_img);
        signInRecycler = findViewById(R.id.points_sign_in_recycler);
        signInLastRl = findViewById(R.id.points_sign_in_last_rl);
        signCashAwardTv = findViewById(R.id.points_sign_award_last_tv);
        signVideoAwardTv = findViewById(R.id.points_sign_award_video_last_tv);
        signInTv = findViewById(R.id.points_sign_in_tv);
        continuousDayTv = findViewById(R.id.points_sign_in_continuous_day_tv);
        lastBadgeTv = findViewById(R.id.points_sign_in_last_badge_tv);
        strategyImg = findViewById(R.id.my_points_strategy_img);
        missionNumTv = findViewById(R.id.my_points_mission_num_tv);
        mMyPointsMallTv = findViewById(R.id.my_points_mall_tv);
        mMyPointsEarnTv = findViewById(R.id.my_points_earn_tv);
        mMyPointsDetailTv = findViewById(R.id.my_points_detail_tv);
        mMyPointsWatchVideoTv = findViewById(R.id.my_points_watch_video_tv);
        mMyPointsStrategyImg = findViewById(R.id.my_points_strategy_img);
        mPointsSignInTv = findViewById(R.id.points_sign_in_tv);
        mPointsGoExchangeTv = findViewById(R.id.points_go_exchange_tv);
        mMyPointsVideoLimitImg = findViewById(R.id.my_points_video_limit_img);
        mMyPointsMallImg = findViewById(R.id.my_points_mall_img);
        mMyPointsEarnImg = findViewById(R.id.my_points_earn_img);
        mMyPointsDetailImg = findViewById(R.id.my_points_detail_img);

        mMyPointsMallTv.setOnClickListener(v -> onClick(v));
        mMyPointsEarnTv.setOnClickListener(v -> onClick(v));
        mMyPointsDetailTv.setOnClickListener(v -> onClick(v));
        mMyPointsWatchVideoTv.setOnClickListener(v -> onClick(v));
        mMyPointsStrategyImg.setOnClickListener(v -> onClick(v));
        mPointsSignInTv.setOnClickListener(v -> onClick(v));
        mPointsGoExchangeTv.setOnClickListener(v -> onClick(v));
        mMyPointsVideoLimitImg.setOnClickListener(v -> onClick(v));
        mMyPointsMallImg.setOnClickListener(v -> onClick(v));
        mMyPointsEarnImg.setOnClickListener(v -> onClick(v));
        mMyPointsDetailImg.setOnClickListener(v -> onClick(v));
    }

    /**
     * Used only to attach click listeners in initViewIds.
     */
    private View
            mMyPointsMallTv, mMyPointsEarnTv, mMyPointsDetailTv,
            mMyPointsWatchVideoTv, mMyPointsStrategyImg,
            mPointsSignInTv, mPointsGoExchangeTv, mMyPointsVideoLimitImg,
            mMyPointsMallImg, mMyPointsEarnImg, mMyPointsDetailImg;

    @Override
    protected void init() {
        // View binding has to come first, because every following step reads the bound fields.
        initViewIds();

        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_yellow_3));
        titleBar.setLeftBtnText(R.string.text_my_points);
        titleBar.setTitleBg(R.color.color_yellow_3);
        titleBar.setRightBtnText(R.string.text_rule);
        titleBar.setRightBtnCallback(this::goRule);

        // Registration lets receiveAdvertError receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Digit font used only for the countdown; onFinish sets the typeface back to null.
        numberTypeface = Typeface.createFromAsset(getAssets(), "DSDIGIT.TTF");
        refreshLayout.setOnRefreshListener(this);
        mTipDialog = new QMUITipDialog.Builder(MyPointsActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        // The loading dialog is dismissed by showRewardDialog (posted from onResume) or by a
        // failed getMemberCash.
        mTipDialog.show();

        // The first balance only sets the baseline, so no reward dialog follows it.
        getMemberCash(bean -> {
            lastPoints = (int) bean.getCashMoney();
            balanceTv.setText(String.valueOf(lastPoints));
        });
        setStrategyImg();

        // The adapter starts empty; initSignIn fills days 1 to 6 with placeholders until
        // getClockInList replaces them. Day 7 is shown separately in signInLastRl.
        signInAdapter = new SignInAdapter(R.layout.item_sign_in, new ArrayList<>());
        // Three columns lay the six day items out in two rows.
        signInRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        signInRecycler.setAdapter(signInAdapter);
        initSignIn();

        getClockInList();
        getExchange();
    }

    private void goRule(View view) {
        // The rules page takes the system language as a query parameter and opens through the base
        // class web-view helper.
        String url = "https://points-rules.example/web/gold_rule/index?lang=" + PhoneDeviceUtil.getSystemLanguage();
        showActivityForWebView(getString(R.string.points_rules_title), url);
    }

    /**
     * Builds the "(finish/limit)" label and chooses between the GO button and the limit image.
     * Example: finish 2, limit 5, added 3 gives bracket "(2/5" (length 4) and "+3", so the text is
     * "(2/5+3)" with the colour span on indices 4 to 6. It always makes the label visible.
     */
    private void setVideoNumText() {
        AdHelper.getInstance().isShowAd();
        videoNumTv.setVisibility(View.VISIBLE);
        String bracket = "(" + videoFinish + "/" + videoLimit;
        LogUtils.w(AdHelper.getInstance().isRewardLimit() + "");
        // While AdHelper reports the reward limit, the limit image is shown only when the config
        // item _$5 exists; otherwise the counts decide.
        if (AdHelper.getInstance().isRewardLimit()) {
            if (AppConfig.getInstance().getAdvertConfigBean() != null
                    && AppConfig.getInstance().getAdvertConfigBean()
                    .getConfig_item().get_$5() != null) {
                limitImg.setVisibility(View.VISIBLE);
                watchVideoTv.setVisibility(View.GONE);
            } else {
                limitImg.setVisibility(View.GONE);
                watchVideoTv.setVisibility(View.VISIBLE);
            }
        } else {
            // Example: finish 8, limit 5, added 3 gives 8 >= 8, so the limit image replaces the
            // button.
            if (videoFinish >= (videoLimit + videoAdded)) {
                limitImg.setVisibility(View.VISIBLE);
                watchVideoTv.setVisibility(View.GONE);
            } else {
                limitImg.setVisibility(View.GONE);
                watchVideoTv.setVisibility(View.VISIBLE);
            }
        }
        if (videoAdded > 0) {
            String bracketAdd = "+" + videoAdded;
            SpannableString spannableString = new SpannableString(bracket + bracketAdd + ")");
            spannableString.setSpan(span, bracket.length(), bracket.length() + bracketAdd.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            videoNumTv.setText(spannableString);
        } else {
            videoNumTv.setText(bracket + ")");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        textBanner.startViewAnimator();
        isInPage = true;
        // A one-second delay gives a reward earned while the page was paused a chance to show
        // after returning; showRewardDialog also dismisses the loading dialog.
        handler.postDelayed(this::showRewardDialog, 1000);

        getMissionNum();

        // The cached daily bean is used when present, so only the first visit (or a cleared cache)
        // fetches the quota.
        if (AppConfig.getInstance().getAdvertDailyBean() != null) {
            if (AppConfig.getInstance().getAdvertDailyBean().getRewardShow() != null) {
                videoFinish = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getFinish();
                videoLimit = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getLimit();
                videoAdded = AppConfig.getInstance().getAdvertDailyBean().getRewardShow().getAdded();
                // The cooldown timer starts only when views remain and the next allowed time is
                // still ahead. Example: next time = now + 30 gives startTimer(30).
                if (videoFinish < (videoLimit + videoAdded)) {
                    long nextSeconds = (AdHelper.getInstance().getRewardNextTime() - DateUtils.getCurrentTimeSeconds());
                    if (nextSeconds > 0) {
                        startTimer(nextSeconds);
                    }
                }
            } else {
                videoNumTv.setVisibility(View.GONE);
            }
            setVideoNumText();
        } else {
            AdvertConfigBean advertConfigBean = AppConfig.getInstance().getAdvertConfigBean();
            // Without a config item _$5 there are no ids for the daily request, so the quota is
            // not fetched.
            if (advertConfigBean != null && advertConfigBean.getConfig_item().get_$5() != null) {
                RequestUtils.getAdvertDaily(String.valueOf(advertConfigBean.getConfig().getConfigId()), String.valueOf(advertConfigBean.getConfig_item().get_$5().getUnion_id()), bean -> {
                    AppConfig.getInstance().setAdvertDailyBean(bean);
                    videoFinish = bean.getRewardShow().getFinish();
                    videoLimit = bean.getRewardShow().getLimit();
                    videoAdded = bean.getRewardShow().getAdded();
                    if (videoFinish < (videoLimit + videoAdded)) {
                        long nextSeconds = (AdHelper.getInstance().getRewardNextTime() - DateUtils.getCurrentTimeSeconds());
                        if (nextSeconds > 0) {
                            startTimer(nextSeconds);
                        }
                    }
                    setVideoNumText();
                }, e -> videoNumTv.setVisibility(View.GONE));
            } else {
                // setVideoNumText makes the label visible, so it is hidden again right after; the
                // call still sets the button and limit image from the current counts.
                setVideoNumText();
                videoNumTv.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Caches the task list in AppConfig and shows how many tasks have isFinish other than 1; a
     * count of zero makes the badge invisible. A null or empty list, or a failure, leaves the
     * badge as it was.
     */
    private void getMissionNum() {
        Map<String, String> map = Constans.getPubQueryMap();
        // Each request in this activity adds "sign" after all its other parameters, so the value
        // is computed from the full parameter map.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getTaskList(map),
                taskListBeans -> {
                    if (taskListBeans != null && taskListBeans.size() > 0) {
                        AppConfig.getInstance().setTaskList(taskListBeans);
                        int num = 0;
                        for (TaskListBean taskListBean : taskListBeans) {
                            if (taskListBean.getIsFinish() != 1) {
                                num++;
                            }
                        }
                        if (num > 0) {
                            missionNumTv.setVisibility(View.VISIBLE);
                            missionNumTv.setText(String.valueOf(num));
                        } else {
                            missionNumTv.setVisibility(View.INVISIBLE);
                        }
                    }
                }, e -> {
                });
    }

    /**
     * Turns the button into a non-clickable digit countdown with a progress ring, then restores
     * the GO button when the countdown ends.
     */
    private void startTimer(long nextSeconds) {
        watchVideoTv.setClickable(false);
        watchVideoTv.setBackground(null);
        watchVideoTv.setTypeface(numberTypeface);
        watchVideoTv.setText(String.valueOf(nextSeconds));
        watchVideoTv.setTextColor(ContextCompat.getColor(this, R.color.color_points_video_countdown_inner));
        videoTimerProgress.setVisibility(View.VISIBLE);
        // The duration is given in milliseconds, with a tick each second.
        videoTimer = new CountDownTimer(nextSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Example: nextSeconds 30 and l = 29500 give second 29, so the ring shows 1 of 30
                // elapsed.
                int second = (int) (l / 1000);
                watchVideoTv.setText(String.valueOf(second));
                videoTimerProgress.setData((int) nextSeconds, (int) nextSeconds - second);
            }

            @Override
            public void onFinish() {
                limitImg.setVisibility(View.GONE);
                watchVideoTv.setVisibility(View.VISIBLE);
                videoTimerProgress.setVisibility(View.GONE);
                watchVideoTv.setClickable(true);
                watchVideoTv.setBackground(AppCompatResources.getDrawable(MyPointsActivity.this, R.drawable.shape_points_watch_video_btn_bg));
                watchVideoTv.setTypeface(null);
                watchVideoTv.setText("GO");
                watchVideoTv.setTextColor(Color.WHITE);
            }
        }.start();
    }

    /**
     * On success the response goes to the caller's consumer. On failure the loading dialog is
     * dismissed and a toast shown; the error is cast to ApiException.
     */
    private void getMemberCash(Consumer<MemberCashBean> consumer) {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getMemberCash(map),
                consumer,
                e -> {
                    mTipDialog.dismiss();
                    ApiException exception = (ApiException) e;
                    // Code "1002" shows the generic net_error string; any other code shows the
                    // exception's display message.
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(MyPointsActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(MyPointsActivity.this, exception.getDisplayMessage());
                    }
                });
    }

    /**
     * Loads the first page of up to 16 exchange records into the text banner, masking each payer
     * name with StringUtils.getStarString. A null or empty list leaves the banner unchanged, and
     * failures are ignored.
     */
    private void getExchange() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("limit", "16");
        map.put("page", "1");
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getExchange(map),
                bean -> {
                    List<String> data = new ArrayList<>();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        boolean first = false;
                        for (int i = 0; i < bean.getData().size(); i++) {
                            // starNum is a quarter of the name length in integer division, at
                            // least 1: length 10 gives 2 and passes (name, 2, 8); length 3 gives
                            // max(1, 0) = 1.
                            int starNum = Math.max(1, bean.getData().get(i).getPayerName().length() / 4);
                            String str = "";
                            // Even indices alternate between the banner and astronaut strings, and
                            // odd indices use the earn string: i=0 banner, 1 earn, 2 astronaut, 3
                            // earn, 4 banner.
                            if (i % 2 == 0) {
                                if (first)
                                    str = getString(R.string.my_points_text_banner_astronaut);
                                else
                                    str = getString(R.string.my_points_text_banner);
                                first = !first;
                            } else {
                                str = getString(R.string.my_points_text_banner_earn);
                            }
                            data.add(StringUtils.getStarString(bean.getData().get(i).getPayerName(), starNum, bean.getData().get(i).getPayerName().length() - starNum) + str);
                        }
                        textBanner.setDatas(data);
                    }
                }, e -> {
                });
    }

    @Override
    public void onRefresh() {
        // A refresh resets the baseline to the fetched balance, so it never produces a reward
        // dialog.
        getMemberCash(bean -> {
            lastPoints = (int) bean.getCashMoney();
            balanceTv.setText(String.valueOf(lastPoints));
        });
        // getMemberCash does not stop the spinner, so it is turned off after five seconds whether
        // or not the request has finished.
        handler.postDelayed(() -> {
            if (refreshLayout.isRefreshing())
                refreshLayout.setRefreshing(false);
        }, 5 * 1000);
    }

    /**
     * Copies the code, item and position ids from the config item _$5. Callers reach it only after
     * getVideoConfigAndShow has checked that this item exists. When AdHelper returns a limit item
     * that has an affected position, that item is passed to setRewardNextLimit.
     */
    private void loadAd() {
        watchVideoTv.setClickable(true);
        AdvertConfigBean.ConfigItemBean.Bean itemBean = AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5();
        codeId = itemBean.getCode_id();
        itemId = itemBean.getItem_id();
        posId = itemBean.getPosid();

        AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO limitItemDTO = AdHelper.getInstance().getAdvertLimit(1, "5");
        if (limitItemDTO != null) {
            if (limitItemDTO.getAffectPosition() != null) {
                AdHelper.getInstance().setRewardNextLimit(1, limitItemDTO);
            }
        }
    }

    private void getReward() {
        // Fetches the balance again so setReward can work out how much the last action added.
        getMemberCash(bean -> setReward((int) bean.getCashMoney()));
    }

    /**
     * Example: lastPoints 100 and server balance 130 give getPoints 30 and a new baseline of 130.
     * If the page is paused, the flag stays set and the dialog waits for the call posted by the
     * next onResume.
     */
    private void setReward(int currentPoints) {
        getPoints = currentPoints - lastPoints;
        lastPoints = currentPoints;
        balanceTv.setText(String.valueOf(currentPoints));
        isGetPoints = true;
        showRewardDialog();
    }

    /**
     * Request codes are 11000 or 11001; onActivityResult refreshes the balance whatever the code
     * or result.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_points_mall_img:
            case R.id.my_points_mall_tv:
                // The dial screen opens only when both base-class checks isConnect and isSync
                // pass; otherwise the tap does nothing.
                if (isConnect() && isSync())
                    showActivityForResult(OnlineDialActivity.class, 11000);
                break;
            case R.id.my_points_earn_img:
            case R.id.my_points_earn_tv:
                showActivityForResult(PointsMissionActivity.class, 11001);
                break;
            case R.id.my_points_detail_img:
            case R.id.my_points_detail_tv:
                showActivityForResult(PointsDetailActivity.class, 11000);
                break;
            case R.id.my_points_video_limit_img:
                AdHelper.getInstance().isShowAd();
                // When AdHelper is not in its reward-limit state and the config item exists, the
                // image means the daily views are used up; otherwise the user is told to try
                // later.
                if (!AdHelper.getInstance().isRewardLimit()
                        && AppConfig.getInstance().getAdvertConfigBean() != null
                        && AppConfig.getInstance().getAdvertConfigBean()
                        .getConfig_item().get_$5() != null) {
                    ToastTool.showNormalLong(this, getString(R.string.text_video_limit) + "," + getString(R.string.text_video_limit1));
                } else {
                    ToastTool.showNormalShort(this, getString(R.string.text_try_later));
                }
                break;
            case R.id.my_points_watch_video_tv:
                // Disabled to block repeated taps; each path that does not reach the prompt dialog
                // enables it again, and the dialog's cancel path does too.
                watchVideoTv.setClickable(false);
                getVideoConfigAndShow();
                break;
            case R.id.my_points_strategy_img:
                showActivityForResult(StrategyActivity.class, 11000);
                break;
            case R.id.points_sign_in_tv:
                signInTv.setClickable(false);
                Map<String, String> map = Constans.getPubQueryMap();
                map.put("sign", SignUtils.getSign(map, true));
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postClockInFinish(map),
                        finishBean -> {
                            // A response with zero cash and zero video reward is treated as no
                            // check-in, and the button is enabled again.
                            if (finishBean.getRewardCash() == 0 && finishBean.getRewardVideo() == 0) {
                                signInTv.setClickable(true);
                            } else {
                                signInTv.setAlpha(0.5f);
                                signInTv.setText(R.string.text_checked_in);
                                // The extra views are also written into the cached daily bean, so
                                // later quota checks from the cache include them. Example:
                                // videoAdded 0 and rewardVideo 2 give 2, and the label becomes
                                // "(f/l+2)".
                                videoAdded += finishBean.getRewardVideo();
                                if (AppConfig.getInstance().getAdvertDailyBean() != null
                                        && AppConfig.getInstance().getAdvertDailyBean().getRewardShow() != null) {
                                    AppConfig.getInstance().getAdvertDailyBean().getRewardShow().setAdded(videoAdded);
                                }
                                setVideoNumText();
                                setContinuousDay(finishBean.getFinishDay());
                                signInAdapter.updateFinishDay(finishBean.getFinishDay());
                                // Finishing day 7 switches the separate last-day tile to its
                                // checked look, as getClockInList does for an already finished day
                                // 7.
                                if (finishBean.getFinishDay() == 7) {
                                    signInLastRl.setBackgroundResource(R.drawable.shape_sign_in_check_extra);
                                    lastBadgeTv.setBackgroundResource(R.mipmap.points_sign_in_badge7_check);
                                }
                                // The balance is fetched before the check-in dialog opens; the
                                // points dialog from setReward follows when the response arrives.
                                getReward();
                                DialogUtils.showSignInDialog(MyPointsActivity.this, finishBean.getFinishDay(), finishBean.getRewardCash(), finishBean.getRewardVideo());
                            }
                        }, e -> {
                            signInTv.setClickable(true);
                            // The try/catch keeps a non-ApiException error from crashing this
                            // handler; the button is already enabled again.
                            if (e != null) {
                                try {
                                    ApiException exception = (ApiException) e;
                                    if (exception.getCode().equals("1002")) {
                                        ToastTool.showNormalLong(MyPointsActivity.this, R.string.net_error);
                                    } else {
                                        ToastTool.showNormalLong(MyPointsActivity.this, exception.getDisplayMessage());
                                    }
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        });
                break;
            case R.id.points_go_exchange_tv:
                if (isConnect() && isSync())
                    showActivityForResult(OnlineDialActivity.class, 11000);
                break;

        }
    }

    /**
     * Gates the video flow in order: AdHelper's isShowAd, then whether the config item exists,
     * then the cooldown when a cached daily bean exists. Every path that stops here enables the
     * button again.
     */
    private void getVideoConfigAndShow() {
        if (!AdHelper.getInstance().isShowAd()) {
            mTipDialog.dismiss();
            ToastTool.showNormalShort(this, getString(R.string.advert_too_frequently));
            watchVideoTv.setClickable(true);
        } else {
            AdvertConfigBean advertConfigBean = AppConfig.getInstance().getAdvertConfigBean();
            if (advertConfigBean != null && advertConfigBean.getConfig_item().get_$5() != null) {
                if (AppConfig.getInstance().getAdvertDailyBean() != null) {
                    long now = DateUtils.getCurrentTimeSeconds();
                    long nextTime = AdHelper.getInstance().getRewardNextTime();
                    // The check is strict: now 1000 and nextTime 1000 give 0, so the video is
                    // still refused.
                    if (now - nextTime > 0) {
                        getAdvertDaily();
                    } else {
                        ToastTool.showNormalShort(this, getString(R.string.text_advert_video_hide));
                        watchVideoTv.setClickable(true);
                    }
                } else {
                    // With no cached daily bean the cooldown is not checked; the fetched quota
                    // decides.
                    getAdvertDaily();
                }
            } else {
                // Asks for the advert config again so a later tap can find it, while this tap
                // reports a network error.
                RequestUtils.getAdvertConfig();
                ToastTool.showNormalShort(this, getString(R.string.net_error));
                watchVideoTv.setClickable(true);
            }
        }
    }

    /**
     * Fetches the current quota and overwrites both the cache and the counters. When the quota is
     * used up it enables the button and shows a toast; otherwise it opens the reward prompt. It
     * reads the config and _$5 without null checks, relying on getVideoConfigAndShow.
     */
    private void getAdvertDaily() {
        RequestUtils.getAdvertDaily(String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig().getConfigId()),
                String.valueOf(AppConfig.getInstance().getAdvertConfigBean().getConfig_item().get_$5().getUnion_id()),
                bean -> {
                    AppConfig.getInstance().setAdvertDailyBean(bean);
                    videoFinish = bean.getRewardShow().getFinish();
                    videoLimit = bean.getRewardShow().getLimit();
                    videoAdded = bean.getRewardShow().getAdded();
                    setVideoNumText();
                    if (videoFinish >= (videoLimit + videoAdded)) {
                        watchVideoTv.setClickable(true);
                        ToastTool.showNormalShort(this, getString(R.string.text_video_limit));
                    } else {
                        showDialog(false, 0);
                    }
                }, e -> {
                    watchVideoTv.setClickable(true);
                    ApiException exception = (ApiException) e;
                    if (exception.getCode().equals("1002")) {
                        ToastTool.showNormalLong(MyPointsActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(MyPointsActivity.this, exception.getDisplayMessage());
                    }
                });
    }

    /**
     * The loading dialog is always dismissed; the reward dialog appears only when a reward is
     * pending and the page is in front.
     */
    private void showRewardDialog() {
        mTipDialog.dismiss();
        if (isGetPoints && isInPage) {
            showDialog(true, getPoints);
        }
    }

    private void showDialog(boolean show, int getPoints) {
        // Cleared before any branch, so a pending reward leads to at most one dialog, even when it
        // is skipped for a zero gain.
        isGetPoints = false;
        if (show) {
            // Example: a check-in that gave only video views leaves getPoints at 0, so no points
            // dialog appears.
            if (getPoints <= 0) {
                return;
            }
            setVideoNumText();
            DialogUtils.showRewardDialog(MyPointsActivity.this, getPoints, lastPoints);
        } else {
            // Confirming shows the loading dialog and runs loadAd; cancelling only enables the
            // button again.
            DialogUtils.showRewardPromptDialog(MyPointsActivity.this,
                    view -> {
                        mTipDialog.show();
                        loadAd();
                    }, () -> watchVideoTv.setClickable(true));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen may have changed the balance, so the baseline is reset without a
        // reward dialog.
        getMemberCash(bean -> {
            lastPoints = (int) bean.getCashMoney();
            balanceTv.setText(String.valueOf(lastPoints));
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on, rewards are held until the delayed check posted by the next onResume.
        isInPage = false;
        textBanner.stopViewAnimator();
        if (videoTimer != null) {
            videoTimer.cancel();
            // Calling onFinish after cancel puts the button back to GO at once; onResume starts a
            // new countdown if the cooldown has not run out.
            videoTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
        // Removes the pending reward-dialog and spinner-stop posts so they do not run on a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Pre-increment makes the placeholder days 1 to 6.
     */
    private void initSignIn() {
        List<SignInBean> signInBeanList = new ArrayList<>();
        int i = 0;
        while (i < 6) {
            signInBeanList.add(new SignInBean(++i));
        }
        signInAdapter.updateData(signInBeanList);
    }

    /**
     * Sets the streak text and the check-in button from status, where isClockin == 1 means checked
     * in (disabled, half transparent). Days other than 7 go to the adapter, and day 7 fills the
     * separate tile. A null list keeps the placeholders, and failures are ignored.
     */
    private void getClockInList() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getClockInList(map),
                bean -> {
                    setContinuousDay(bean.getStatus().getFinishDays());
                    if (bean.getStatus().getIsClockin() == 1) {
                        signInTv.setText(R.string.text_checked_in);
                        signInTv.setClickable(false);
                        signInTv.setAlpha(0.5f);
                    } else {
                        signInTv.setText(R.string.points_click_sign_in);
                        signInTv.setClickable(true);
                        signInTv.setAlpha(1f);
                    }
                    if (bean.getList() != null) {
                        awardList.clear();
                        awardList.addAll(bean.getList());

                        List<SignInBean> signInBeanList = new ArrayList<>();
                        for (ClockInListBean.ListDTO signBean : bean.getList()) {
                            if (signBean.getWhatDay() != 7) {
                                // The cash reward arrives as a string; it is parsed as a float and
                                // truncated, so "5.0" gives 5.
                                signInBeanList.add(new SignInBean(signBean.getWhatDay(), (int) Float.parseFloat(signBean.getRewardCash()), signBean.getRewardVideo(), signBean.getIsFinish() == 1));
                            } else {
                                signCashAwardTv.setText("+" + (int) Float.parseFloat(signBean.getRewardCash()));
                                signVideoAwardTv.setText("+" + signBean.getRewardVideo());
                                if (signBean.getIsFinish() == 1) {
                                    signInLastRl.setBackgroundResource(R.drawable.shape_sign_in_check_extra);
                                    lastBadgeTv.setBackgroundResource(R.mipmap.points_sign_in_badge7_check);
                                }
                            }
                        }
                        signInAdapter.updateData(signInBeanList);
                    }
                }, e -> {
                });
    }

    /**
     * 0 shows the "none" string, and 1 shows text_checked_in followed by the styled "1" and
     * text_day. Any other value, including a negative one, shows hint2, the styled number and
     * text_day, so 3 gives hint2 + "3" + day.
     */
    private void setContinuousDay(int day) {
        if (day == 0) {
            continuousDayTv.setText(R.string.points_sign_in_none);
        } else if (day == 1) {
            continuousDayTv.setText(getString(R.string.text_checked_in));
            SpannableString spannableString1 = new SpannableString("1");
            spannableString1.setSpan(signInSpan, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(absoluteSizeSpan, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            continuousDayTv.append(spannableString1);
            continuousDayTv.append(getString(R.string.text_day));
        } else {
            continuousDayTv.setText(getString(R.string.points_sign_in_hint2));
            SpannableString spannableString1 = new SpannableString(String.valueOf(day));
            spannableString1.setSpan(signInSpan, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString1.setSpan(absoluteSizeSpan, 0, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            continuousDayTv.append(spannableString1);
            continuousDayTv.append(getString(R.string.text_day));
        }
    }

    private void setStrategyImg() {
        // getIdentifier returns 0 when no mipmap has the language-suffixed name, which triggers
        // the English image below.
        int id = this.getResources().getIdentifier("img_my_points_strategy" + PhoneDeviceUtil.getSystemLanguage(), "mipmap", this.getPackageName());
        if (id == 0) {
            id = R.mipmap.img_my_points_strategy_en;
        }
        strategyImg.setImageResource(id);
    }

    /**
     * Receives String events on the main thread and acts only on "event_advert_error". It restarts
     * the cooldown countdown when the next allowed time is still ahead, then refreshes the label
     * and button state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveAdvertError(String msg) {
        if ("event_advert_error".equals(msg)) {
            long nextSeconds = (AdHelper.getInstance().getRewardNextTime() - DateUtils.getCurrentTimeSeconds());
            if (nextSeconds > 0) {
                startTimer(nextSeconds);
            }
            setVideoNumText();
        }
    }
}

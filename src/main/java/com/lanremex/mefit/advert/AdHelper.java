/*
 * Keeps one shared set of advert throttling rules for reward, open and interstitial slots, with
 * every time held as epoch seconds and every value mirrored to SpUtils so it survives restarts.
 * Report handlers call setRewardNextLimit or setNextTime with a limit rule from getAdvertLimit,
 * which push next-show times forward and feed load, show and error counts into rolling windows.
 * setAdvertLimit applies a server report that resets counters and sets hide times per affected
 * position. The isShow and isLimit checks then compare those stored times with the current clock,
 * and clear wipes the stored values.
 */
package com.lanremex.mefit.advert;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.AdvertReportBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.JsonUtils;
import com.ys.module.log.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class AdHelper {

    /**
     * Created eagerly when the class loads, so the constructor reads the stored state once and
     * every caller shares these in-memory fields.
     */
    private static final AdHelper AD_UTILS = new AdHelper();

    /* 广告激励的 */
    private int rewardErrorFast;//快速错误
    private int rewardErrorTotal;//累计错误
    private int rewardShowTotal;//累计展示
    private int rewardShowFast;//高速展示
    private int rewardLoadFast;//高速加载
    private int rewardLoadTotal;//累计加载

    /**
     * Each cycle field holds the epoch second at which its counting window opened, or 0 when no
     * window is open, and pairs with the count of the same name above.
     */
    private long rewardErrorFastCycle;//快速错误
    private long rewardErrorTotalCycle;//累计错误
    private long rewardShowTotalCycle;//累计展示
    private long rewardShowFastCycle;//高速展示
    private long rewardLoadFastCycle;//高速加载
    private long rewardLoadTotalCycle;//累计加载

    //*****************************************************************************
    /* 广告激励的 */
    private boolean isRewardLimit;
    /**
     * Epoch second before which reward ads are held back; it only moves forward, through
     * setRewardNextTime.
     */
    private long rewardNextTime;
    /**
     * Epoch second until which reward ads are hidden: the default -1 lets isShowAd pass, while 0
     * makes isShowAd return false until a later report sets a real time.
     */
    private long rewardHideTime;
    //*****************************************************************************

    //打开开屏
    private long openNextTime;
    /**
     * Same meaning as the interstitial hide time below: 0 means limited with no end, -1 (the
     * stored default) means not limited.
     */
    private long openHideTime;

    //***************************************setting 里面的所有插屏********************
    private long settingInterstitialNextTime;
    /**
     * Checked by isSettingInterstitialLimit; a past epoch second or -1 reads as not limited.
     */
    private long settingInterstitialHideTime;
    //***************************************setting *************************

    public static final String POSITION_SPLASH = "1";
    public static final String POSITION_SPLASH_BACK = "2";
    public static final String POSITION_INTERSTITIAL = "3";
    /**
     * Position codes are compared as strings against the affect-position lists from the config and
     * report beans.
     */
    public static final String POSITION_REWARD = "5";

    public static final String UNION_ADMOB = "3";

    /**
     * Report type codes; setTotalLimit and setFastLimit act only on 1, 2 and 4, and getAdvertLimit
     * on 1 to 4.
     */
    public static final int LOAD_CODE = 1;
    public static final int SHOW_CODE = 2;
    public static final int CLICK_CODE = 3;
    public static final int ERROR_CODE = 4;
    public static final int PLAY_CODE = 5;

    //model_multy_setting 里的广告
    public static final String POSITION_ADMOB_OPEN = "7";//谷歌开屏
    public static final String POSITION_ADMOB_INTERSTITIAL = "8";//谷歌插屏


    /**
     * Counts and cycle starts default to 0 (no open window), next times to 0 (already passed) and
     * hide times to -1 (not hidden), so a fresh install shows every slot.
     */
    private AdHelper() {
        rewardLoadTotal = (int) SpUtils.getData("reward_load_total_times", 0);
        rewardLoadTotalCycle = (long) SpUtils.getData("reward_load_total_cycle", 0L);
        rewardLoadFast = (int) SpUtils.getData("reward_load_fast_times", 0);
        rewardLoadFastCycle = (long) SpUtils.getData("reward_load_fast_cycle", 0L);

        rewardShowTotal = (int) SpUtils.getData("reward_show_total_times", 0);
        rewardShowTotalCycle = (long) SpUtils.getData("reward_show_total_cycle", 0L);
        rewardShowFast = (int) SpUtils.getData("reward_show_fast_times", 0);
        rewardShowFastCycle = (long) SpUtils.getData("reward_show_fast_cycle", 0L);

        rewardErrorTotal = (int) SpUtils.getData("reward_error_total_times", 0);
        rewardErrorTotalCycle = (long) SpUtils.getData("reward_error_total_cycle", 0L);
        rewardErrorFast = (int) SpUtils.getData("reward_error_fast_times", 0);
        rewardErrorFastCycle = (long) SpUtils.getData("reward_error_fast_cycle", 0L);

        rewardHideTime = (long) SpUtils.getData("advert_reward_hide_time", -1L);
        rewardNextTime = (long) SpUtils.getData("advert_reward_next_time", 0L);
        isRewardLimit = (boolean) SpUtils.getData("advert_reward_is_limit", false);

        settingInterstitialNextTime = (long) SpUtils.getData("advert_limit_interstitial_next_time", Long.valueOf(0));
        settingInterstitialHideTime = (long) SpUtils.getData("advert_limit_interstitial_hide_time", Long.valueOf(-1));

        //open
        openNextTime = (long) SpUtils.getData("advert_limit_open_next_time", Long.valueOf(0));
        openHideTime = (long) SpUtils.getData("advert_limit_open_hide_time", Long.valueOf(-1));

    }

    /**
     * Returns the single instance built at class load.
     */
    public static AdHelper getInstance() {
        return AD_UTILS;
    }


    //-----------------------------------reward-------------------------
    public long getRewardNextTime() {
        return rewardNextTime;
    }

    /**
     * Takes an absolute epoch second, not an offset from now.
     */
    public void setRewardNextTime(long aNextTime) {
        // Math.max keeps the later time, so a shorter delay from a later rule never shortens a
        // wait already set; for example, a stored 1200 and a new 1100 keep 1200.
        rewardNextTime = Math.max(rewardNextTime, aNextTime);
        LogUtils.i("setRewardNextTime rewardNextTime: " + (rewardNextTime - getCurrentTimeSeconds())
                + "   nextTime: " + (aNextTime - getCurrentTimeSeconds()));
        SpUtils.saveData("advert_reward_next_time", rewardNextTime);
    }


    /**
     * 设置下一次激励广告时间
     */
    public void setRewardNextLimit(int type, AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO mt) {
        LogUtils.i("setNextLimit nextTime: " + JsonUtils.toJson(mt));
        // The rule's next time is added to now in seconds, so a value of 30 at now 1000 gives
        // 1030.
        long nextTime = getCurrentTimeSeconds() + mt.getNextTime();
        // The counters are touched once for each matching entry, so a list that names the reward
        // position twice counts twice.
        for (String s : mt.getAffectPosition()) {
            if (Objects.equals(s, POSITION_REWARD)) {
                setRewardNextTime(nextTime);
                // Total and fast rules are optional and applied one after the other, and either
                // one reaching its limit pushes rewardNextTime forward.
                if (mt.getLimitTypeList().getTotal() != null)
                    setTotalLimit(type, mt.getLimitTypeList().getTotal());
                if (mt.getLimitTypeList().getFast() != null)
                    setFastLimit(type, mt.getLimitTypeList().getFast());
            }
        }
    }

    /**
     * Handles the open and interstitial slots the way setRewardNextLimit handles reward; positions
     * other than those two are ignored here.
     */
    public void setNextTime(AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO mt) {
        long nextTime = System.currentTimeMillis() / 1000 + mt.getNextTime();
        for (String s : mt.getAffectPosition()) {
            switch (s) {
                case AdHelper.POSITION_ADMOB_OPEN:
                    openNextTime = Math.max(openNextTime, nextTime);
                    LogUtils.w("openNextTime================= " + openNextTime);
                    SpUtils.saveData("advert_limit_open_next_time", openNextTime);
                    break;
                case AdHelper.POSITION_ADMOB_INTERSTITIAL:
                    settingInterstitialNextTime = Math.max(settingInterstitialNextTime, nextTime);
                    LogUtils.w("settingInterstitialNextTime================= " + settingInterstitialNextTime);
                    SpUtils.saveData("advert_limit_interstitial_next_time", settingInterstitialNextTime);
                    break;
            }
        }
    }


    /**
     * Counts one event in a rolling window that starts at the first event and lasts the rule's
     * expire time, and turns on the reward limit once the count reaches the rule's limit.
     */
    private void setFunLimit(long mCycle, String cycleKey, int times, String tKey,
                             AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO.LimitTypeListDTO.TypeDTO type) {
        long timeSeconds = System.currentTimeMillis() / 1000;
        long mCurrent = 0L;
        // The passed-in cycle and count are replaced by the values stored under cycleKey and tKey,
        // so storage is where both come from.
        mCycle = (long) SpUtils.getData(cycleKey, 0L);
        times = (int) SpUtils.getData(tKey, 0);
        // A stored cycle of 0 means no window is open, so this event opens one at now with a count
        // of 1.
        if (mCycle == 0) {//第一次
            mCurrent = timeSeconds;
            times = 1;
        } else {
            // Inside the window while now minus expire time is at or before the start: with a
            // start of 1000 and expire time 60, now 1050 gives 990 ≤ 1000 and the count goes up,
            // while now 1070 gives 1010 and a new window opens.
            if (timeSeconds - type.getExpireTime() <= mCycle) {//在时间内
                mCurrent = mCycle;
                times++;
            } else {//在时间外
                mCurrent = timeSeconds;
                times = 1;
            }
        }

        // Example: limit 3 and a count that reaches 3 here triggers the limit on this third event,
        // not after it.
        if (times >= type.getLimitNum()) {//触发限制
            LogUtils.e("限制: " + times);
            // Reaching the limit resets the count and closes the window, so counting starts over
            // after the hide period.
            times = 0;
            mCurrent = 0L;
            isRewardLimit = true;
            SpUtils.saveData("advert_reward_is_limit", true);
            // Holds reward ads back for the rule's hide time from now; isShowAd clears the flag
            // once that time has passed.
            setRewardNextTime(timeSeconds + type.getHideTime());
        }
        // Only storage is written here; the count and cycle fields of this instance keep the
        // values read in the constructor.
        SpUtils.saveData(tKey, times);
        SpUtils.saveData(cycleKey, mCurrent);
    }

    /**
     * Picks the total counter's storage keys by report type; any other type, such as click, is
     * ignored.
     */
    private void setTotalLimit(int type,
                               AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO.LimitTypeListDTO.TypeDTO tt) {
        //type 1 加载 2 展示 4 错误
        switch (type) {
            case 1:
                setFunLimit(rewardLoadTotalCycle, "reward_load_total_cycle",
                        rewardLoadTotal, "reward_load_total_times", tt);
                break;

            case 2:
                setFunLimit(rewardShowTotalCycle, "reward_show_total_cycle",
                        rewardShowTotal, "reward_show_total_times", tt);

                break;

            case 4:
                setFunLimit(rewardErrorTotalCycle, "reward_error_total_cycle",
                        rewardErrorTotal, "reward_error_total_times", tt);

                break;
        }
    }

    /**
     * Same mapping as setTotalLimit, but for the fast counters.
     */
    private void setFastLimit(int type,
                              AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO.LimitTypeListDTO.TypeDTO tt) {
        switch (type) {
            case 1:
                setFunLimit(rewardLoadFastCycle, "reward_load_fast_cycle",
                        rewardLoadFast, "reward_load_fast_times", tt);

                break;

            case 2:
                setFunLimit(rewardShowFastCycle, "reward_show_fast_cycle",
                        rewardShowFast, "reward_show_fast_times", tt);

                break;

            case 4:
                setFunLimit(rewardErrorFastCycle, "reward_error_fast_cycle",
                        rewardErrorFast, "reward_error_fast_times", tt);

                break;
        }

    }

    /**
     * 设置广告限制规则 type 1 加载 2 展示 3 点击 4 错误
     * 根据上报的代码设置
     *
     * @param type 加载=1
     *             展示 = 2
     *             点击 = 3
     *             error=4
     */
    public void setAdvertLimit(int type, AdvertReportBean bean) {
        // A report with no affected positions changes nothing.
        if (bean.getAffectPosition() == null || bean.getAffectPosition().size() <= 0)
            return;
        // For the reward slot, typeId 1 resets the total counter of the reported kind and typeId 2
        // the fast one; any other typeId resets neither but still applies the hide time below.
        if (bean.getAffectPosition().contains(AdHelper.POSITION_REWARD)) {
            switch (type) {
                case AdHelper.LOAD_CODE:
                    if (bean.getTypeId() == 1) {
                        rewardLoadTotal = 0;
                        rewardLoadTotalCycle = 0L;
                        SpUtils.saveData("reward_load_total_times", rewardLoadTotal);
                        SpUtils.saveData("reward_load_total_cycle", rewardLoadTotalCycle);
                    } else if (bean.getTypeId() == 2) {
                        rewardLoadFast = 0;
                        rewardLoadFastCycle = 0L;
                        SpUtils.saveData("reward_load_fast_times", rewardLoadFast);
                        SpUtils.saveData("reward_load_fast_cycle", rewardLoadFastCycle);
                    }
                    break;

                case AdHelper.SHOW_CODE:

                    if (bean.getTypeId() == 1) {
                        rewardShowTotal = 0;
                        rewardShowTotalCycle = 0L;
                        SpUtils.saveData("reward_show_total_times", rewardShowTotal);
                        SpUtils.saveData("reward_show_total_cycle", rewardShowTotalCycle);
                    } else if (bean.getTypeId() == 2) {
                        rewardShowFast = 0;
                        rewardShowFastCycle = 0L;
                        SpUtils.saveData("reward_show_fast_times", rewardShowFast);
                        SpUtils.saveData("reward_show_fast_cycle", rewardShowFastCycle);
                    }
                    break;

                case AdHelper.ERROR_CODE:

                    if (bean.getTypeId() == 1) {
                        rewardErrorTotal = 0;
                        rewardErrorTotalCycle = 0L;
                        SpUtils.saveData("reward_error_total_times", rewardErrorTotal);
                        SpUtils.saveData("reward_error_total_cycle", rewardErrorTotalCycle);
                    } else if (bean.getTypeId() == 2) {
                        rewardErrorFast = 0;
                        rewardErrorFastCycle = 0L;
                        SpUtils.saveData("reward_error_fast_times", rewardErrorFast);
                        SpUtils.saveData("reward_error_fast_cycle", rewardErrorFastCycle);
                    }
                    break;
            }
            /* 广告激励的 */
            if (bean.getHideTime() == 0) {//0 禁用
                // A report hide time of 0 sets rewardHideTime to 0, which isShowAd treats as
                // blocked with no end.
                rewardHideTime = 0L;
            } else {
                // Otherwise the hide ends that many seconds from now, replacing any earlier hide
                // time even if it was later.
                rewardHideTime = System.currentTimeMillis() / 1000 + bean.getHideTime();
            }
            // The limit flag is set on every reward report, whatever the type, and stays set until
            // isShowAd finds both times passed.
            isRewardLimit = true;
            SpUtils.saveData("advert_reward_is_limit", true);
            SpUtils.saveData("advert_reward_hide_time", rewardHideTime);
            // Because setRewardNextTime keeps the larger value, a hide time of 0 leaves
            // rewardNextTime unchanged.
            setRewardNextTime(rewardHideTime);
            // Only error reports post this event on the default EventBus, after the limit state
            // has been saved.
            if (type == AdHelper.ERROR_CODE) {
                EventBus.getDefault().post("event_advert_error");
            }
        }

        // Interstitial and open hides only ever grow, unlike the reward hide, which is replaced
        // outright.
        if (bean.getAffectPosition().contains(AdHelper.POSITION_ADMOB_INTERSTITIAL)) {
            if (bean.getHideTime() == 0) {
                // In memory, 0 marks the slot limited with no end, but storage gets -1, which
                // isSettingInterstitialLimit reads as not limited once the constructor reloads it.
                settingInterstitialHideTime = 0L;
                SpUtils.saveData("advert_limit_interstitial_hide_time", -1L);
            } else {
                long currentTimeMillis = System.currentTimeMillis() / 1000 + bean.getHideTime();
                settingInterstitialHideTime = Math.max(settingInterstitialHideTime, currentTimeMillis);
                SpUtils.saveData("advert_limit_interstitial_hide_time", settingInterstitialHideTime);
            }
        }

        // Same handling as the interstitial block, applied to the open slot's hide time.
        if (bean.getAffectPosition().contains(AdHelper.POSITION_ADMOB_OPEN)) {
            if (bean.getHideTime() == 0) {
                openHideTime = 0L;
                SpUtils.saveData("advert_limit_open_hide_time", -1L);
            } else {
                long currentTimeMillis = System.currentTimeMillis() / 1000 + bean.getHideTime();
                openHideTime = Math.max(openHideTime, currentTimeMillis);
                SpUtils.saveData("advert_limit_open_hide_time", openHideTime);
            }
        }
    }


    //----------------------settingInterstitialHideTime--------is show---------------------
    //广告是否到下次展示时间了
    public boolean isShowSettingInterstitial() {
        // True only once now is strictly past the next time; at the exact second it is still
        // false.
        return ((System.currentTimeMillis() / 1000) - settingInterstitialNextTime > 0);
    }

    /**
     * Limited when the hide time is 0 or still in the future; with the default -1 this is false.
     */
    public boolean isSettingInterstitialLimit() {
        return settingInterstitialHideTime == 0 || ((System.currentTimeMillis() / 1000) - settingInterstitialHideTime < 0);
    }


    //----------------------openHideTime--------is show---------------------
    //显示开屏
    public boolean isShowOpenAd() {
        // Same strict comparison as isShowSettingInterstitial, using the open slot's next time.
        return ((System.currentTimeMillis() / 1000) - openNextTime > 0);
    }

    //是否限制开屏
    public boolean isOpenAdLimit() {
        // The logged remaining value is now minus hide time, so it is negative while the hide is
        // still running.
        LogUtils.i("isOpenAdLimit openHideTime: " + openHideTime + "   剩余时间: " + (System.currentTimeMillis() / 1000 - openHideTime));
        return openHideTime == 0 || ((System.currentTimeMillis() / 1000) - openHideTime < 0);
    }


    //---------------------reward-- is show ---------------------
    public boolean isShowAd() {
        LogUtils.i("isShowAd rewardHideTime: " + (rewardHideTime - getCurrentTimeSeconds())
                + "   isRewardLimit: " + isRewardLimit
                + "   rewardNextTime: " + (rewardNextTime - getCurrentTimeSeconds()));
        // Shows only when a nonzero hide time has passed and the next time has passed too: with
        // hide -1, next 0 and now 1000, both hold and the result is true.
        if (rewardHideTime != 0 && rewardHideTime - (System.currentTimeMillis() / 1000) <= 0) {//没限制
            // Reaching this point is the only place the limit flag is cleared, so callers must
            // poll isShowAd for isRewardLimit to turn false.
            boolean b = rewardNextTime - (System.currentTimeMillis() / 1000) <= 0;
            if (b) {
                isRewardLimit = false;
                SpUtils.saveData("advert_reward_is_limit", isRewardLimit);
            }
            return b;
        }
        // A hide time of 0 or one still in the future blocks reward ads whatever the next time is.
        return false;
    }

    /**
     * Returns the stored flag without checking the clock, so it can still be true after both times
     * have passed until isShowAd runs.
     */
    public boolean isRewardLimit() {
        LogUtils.i("isRewardLimit rewardNextTime: " + (rewardNextTime - getCurrentTimeSeconds())
                + "   isRewardLimit: " + isRewardLimit
                + "   rewardHideTime: " + (rewardHideTime - getCurrentTimeSeconds()));
        return isRewardLimit;
    }


    /**
     * 按上报类型和广告位取广告限制配置
     *
     * @param type     1 加载 2 展示 3 点击 4 错误
     * @param position 广告位
     * @return 对应限制配置, 没有时为 null
     */
    public AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO.LimitItemDTO getAdvertLimit(int type,
                                                                                            String position) {
        // Reads the rule from the app-wide advert config each call, so a config refresh takes
        // effect on the next report.
        AdvertConfigBean advertConfigBean = AppConfig.getInstance().getAdvertConfigBean();
        AdvertConfigBean.ConfigBean.AdvertLimitDTO.LimitDTO onClick = null;
        // A missing config or limit section gives null; type codes outside 1 to 4 leave the rule
        // null as well.
        if (advertConfigBean.getConfig() != null
                && advertConfigBean.getConfig().getAdvertLimit() != null) {
            switch (type) {
                //加载
                case 1:
                    onClick = advertConfigBean.getConfig().getAdvertLimit().getOnLoad();
                    break;

                case 2:
                    onClick = advertConfigBean.getConfig().getAdvertLimit().getOnShow();
                    break;

                case 3:
                    onClick = advertConfigBean.getConfig().getAdvertLimit().getOnClick();
                    break;

                //错误
                case 4:
                    onClick = advertConfigBean.getConfig().getAdvertLimit().getOnError();
                    break;
            }

            // Only the reward position has a rule here; any other position returns null even when
            // the type's rule exists.
            if (onClick != null && AdHelper.POSITION_REWARD.equals(position)) {//不为空
                return onClick.get$5();
            }
        }
        // Callers must handle null, since setRewardNextLimit and setNextTime read the rule's
        // fields directly.
        return null;
    }

    /**
     * Whole seconds since the epoch, matching every stored time in this class.
     */
    private long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Removes or resets the stored values only; the fields of the running instance keep their
     * values until the next process start reloads them.
     */
    public void clear() {
        SpUtils.clearShareData("reward_load_total_times");
        SpUtils.clearShareData("reward_load_total_cycle");
        SpUtils.clearShareData("reward_load_fast_times");
        SpUtils.clearShareData("reward_load_fast_cycle");
        SpUtils.clearShareData("reward_show_total_times");
        SpUtils.clearShareData("reward_show_total_cycle");
        SpUtils.clearShareData("reward_show_fast_times");
        SpUtils.clearShareData("reward_show_fast_cycle");
        SpUtils.clearShareData("reward_error_total_times");
        SpUtils.clearShareData("reward_error_total_cycle");
        SpUtils.clearShareData("reward_error_fast_times");
        SpUtils.clearShareData("reward_error_fast_cycle");
        SpUtils.clearShareData("advert_limit_interstitial_next_time");
        SpUtils.clearShareData("advert_limit_interstitial_hide_time");
        SpUtils.clearShareData("advert_limit_open_next_time");
        SpUtils.clearShareData("advert_limit_open_hide_time");
        // The reward keys are written back with the constructor's defaults rather than removed, so
        // a reload gives hide -1, next 0 and no limit.
        SpUtils.saveData("advert_reward_hide_time", -1L);
        SpUtils.saveData(("advert_reward_next_time"), 0L);
        SpUtils.saveData("advert_reward_is_limit", false);

    }

}

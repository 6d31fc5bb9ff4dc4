package com.lanremex.mefit.advert;

import android.content.Context;

import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.request.RequestUtils;

/**
 * Utility class for loading a rewarded ad.
 */
public class RewardAdManager {

    private static RewardAdManager instance;
    private RewardAdLoadListener rewardAdLoadListener = null;

    /**
     * Keep track of the time a rewarded ad is loaded to ensure you don't show
     * an expired ad.
     */
    private long loadTime = 0, startLoadTime = 0;

    private boolean isLoadingAd = false;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public long getStartLoadTime() {
        return startLoadTime;
    }


    /**
     * Reports the ad load unless one is already loading.
     */
    public void loadAd(Context context, AdvertConfigBean.ConfigItemBean.Bean mAdBean, RewardAdLoadListener rewardAdLoadListener) {
        // Do not load ad if one is already loading.
        this.rewardAdLoadListener = rewardAdLoadListener;
        if (isLoadingAd) {
            return;
        }
        isLoadingAd = true;
        RequestUtils.postAdvertLoad(mAdBean);
        startLoadTime = System.currentTimeMillis();
    }

    public interface RewardAdLoadListener {
        void onLoaded();

        void onFailed();
    }
}

package com.lanremex.mefit.advert;

import android.content.Context;

import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.request.RequestUtils;

/**
 * Utility class for loading an interstitial ad.
 */
public class InterstitialAdManager {

    private static InterstitialAdManager instance;
    private InterstitialAdLoadListener adLoadListener = null;
    /**
     * Keep track of the time an interstitial ad is loaded to ensure you don't show
     * an expired ad.
     */
    private long loadTime = 0, startLoadTime = 0;

    private boolean isLoadingAd = false;

    public long getStartLoadTime() {
        return startLoadTime;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    /**
     * Reports the ad load unless one is already loading.
     */
    public void loadAd(Context context, AdvertConfigBean.ConfigItemBean.Bean mAdBean, InterstitialAdLoadListener listener) {
        // Do not load ad if one is already loading.
        if (isLoadingAd) {
            adLoadListener = listener;
            return;
        }
        RequestUtils.postAdvertLoad(mAdBean);
        startLoadTime = System.currentTimeMillis();
    }

    public interface InterstitialAdLoadListener {
        void onLoaded();

        void onFailed();
    }
}

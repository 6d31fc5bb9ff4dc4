package com.lanremex.mefit.advert;

import android.app.Activity;
import android.content.Context;

import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.request.RequestUtils;

import java.util.Date;

/**
 * Utility class for loading and showing an AppOpenAd ad.
 */
public class AppOpenAdManager {

    private static AppOpenAdManager instance;
    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show
     * an expired ad.
     */
    private long loadTime = 0, startLoadTime = 0;

    private boolean isLoadingAd = false;
    private boolean isShowingAd = false;

    public static AppOpenAdManager getInstance() {
        if (instance == null) {
            instance = new AppOpenAdManager();
        }
        return instance;
    }

    /**
     * Reports the ad load and marks it as loading.
     */
    public void loadAd(Context context, AdvertConfigBean.ConfigItemBean.Bean mAdBean) {
        RequestUtils.postAdvertLoad(mAdBean);
        isLoadingAd = true;
        startLoadTime = System.currentTimeMillis();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Marks the ad as showing if one isn't already showing.
     */
    public void showAdIfAvailable(final Activity activity) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd) {
            return;
        }
        isShowingAd = true;
    }

}

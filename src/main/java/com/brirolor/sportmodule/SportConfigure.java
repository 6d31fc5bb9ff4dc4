/*
 * Holds module-wide settings in one lazily created shared instance: the host application, a
 * private preferences store, the notification icon and channel, two typefaces, a summary progress
 * width, the current user and a metric-units flag. init must run before getContext or
 * getPreferences, which return null until then. init also calls DaoManager.getInstance() so that
 * the database manager exists from the start. Every other value is stored by its setter and handed
 * back by its getter, and only the metric flag has a non-default starting value.
 */
package com.brirolor.sportmodule;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import com.brirolor.sportmodule.bean.UserInfoBean;
import com.brirolor.sportmodule.database.manager.DaoManager;

public class SportConfigure {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static SportConfigure configure;
    private Application context;
    private int notificationIconId;
    private SharedPreferences preferences;
    private int summaryProgressWidth;
    private Typeface numberTypeface;
    private Typeface pingFangBoldTypeface;
    private UserInfoBean userInfo;
    /**
     * Starts true, so units count as metric until setMetric(false) is called.
     */
    private boolean isMetric = true;
    private String channelId;

    public static SportConfigure getInstance() {
        if (configure == null) {
            configure = new SportConfigure();
        }
        return configure;
    }

    public void init(Application context) {
        this.context = context;
        DaoManager.getInstance();
        // The file name is fixed, so every init call opens the same private store.
        preferences = context.getSharedPreferences("sport_mode_share", Activity.MODE_PRIVATE);
    }

    public Application getContext() {
        return context;
    }

    public int getNotificationIconId() {
        return notificationIconId;
    }

    public void setNotificationIconId(int notificationIconId) {
        this.notificationIconId = notificationIconId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public int getSummaryProgressWidth() {
        return summaryProgressWidth;
    }

    public void setSummaryProgressWidth(int summaryProgressWidth) {
        this.summaryProgressWidth = summaryProgressWidth;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public Typeface getNumberTypeface() {
        return numberTypeface;
    }

    public void setNumberTypeface(Typeface numberTypeface) {
        this.numberTypeface = numberTypeface;
    }

    public Typeface getPingFangBoldTypeface() {
        return pingFangBoldTypeface;
    }

    public void setPingFangBoldTypeface(Typeface pingFangBoldTypeface) {
        this.pingFangBoldTypeface = pingFangBoldTypeface;
    }

    public boolean isMetric() {
        return isMetric;
    }

    public void setMetric(boolean metric) {
        isMetric = metric;
    }
}

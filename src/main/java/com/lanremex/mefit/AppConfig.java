/*
 * Holds the app's process-wide settings and cached state in one lazily created instance, so every
 * caller reads and writes the same values. Some values (call reminder, incoming-call info, limit
 * time, advert config, task states, limit timestamps) are mirrored to SpUtils storage under string
 * keys. Others, such as units, city, OTA flags and the advert daily data, live only in memory.
 * Task states and the limit window are loaded from stored JSON on first use and written back after
 * each change. Weather is read from storage but set only in memory.
 */
package com.lanremex.mefit;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.lanremex.mefit.network.bean.AdvertConfigBean;
import com.lanremex.mefit.network.bean.AdvertDailyBean;
import com.lanremex.mefit.network.bean.NetWeatherBean;
import com.lanremex.mefit.network.bean.TaskListBean;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfig {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static AppConfig appConfig;

    private boolean isPushCallReminder;
    private boolean isPushIncomingInfo;
    private String cityName;
    private boolean isMetric;

    public static AppConfig getInstance() {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }

        return appConfig;
    }

    /**
     * Only the two push flags and limitTime are restored from storage here; every other field
     * starts at a fixed default. taskMap and limitList stay null so the task and limit methods
     * load them lazily on first use.
     */
    private AppConfig() {
        isPushCallReminder = (boolean) SpUtils.getData("key_call_reminder", false);
        isPushIncomingInfo = (boolean) SpUtils.getData("key_show_incoming_call_info", false);
        deviceLanguageList = new ArrayList<>();
        // Eight-byte language mask whose length never changes, because
        // setDeviceSupportLanguageBytes writes into this array in place.
        deviceSupportLanguageBytes = new byte[]{(byte) 0xC0, 0, 0, 0, 0, 0, 0, 0};
        taskMap = null;
        taskList = new ArrayList<>();
        isMetric = true;
        otaUniqueCode = "";
        otaHasNewVersion = false;
        limitTime = (Long) SpUtils.getData("key_limit_time", 0L);
        limitList = null;
        is5610TypeAndDFU = false;
        performUnbind = false;
    }

    public boolean isPushCallReminder() {
        return isPushCallReminder;
    }

    /**
     * Saves before updating the field, so the constructor of a later process reads back the same
     * value from key_call_reminder.
     */
    public void setPushCallReminder(boolean pushCallReminder) {
        SpUtils.saveData("key_call_reminder", pushCallReminder);
        isPushCallReminder = pushCallReminder;
    }

    public boolean isPushIncomingInfo() {
        return isPushIncomingInfo;
    }

    public void setPushIncomingInfo(boolean pushIncomingInfo) {
        SpUtils.saveData("key_show_incoming_call_info", pushIncomingInfo);
        isPushIncomingInfo = pushIncomingInfo;
    }

    private AdvertConfigBean advertConfigBean;
    private AdvertDailyBean advertDailyBean;

    private List<String> deviceLanguageList;
    private byte[] deviceSupportLanguageBytes;

    /**
     * Task name to state string; null means not yet loaded from key_task_state_map. A state of "1"
     * counts as finished.
     */
    private Map<String, String> taskMap;

    private List<TaskListBean> taskList;

    private NetWeatherBean netWeatherBean;

    private String otaUniqueCode;
    private boolean otaHasNewVersion;

    /**
     * Nonzero once addLimitTime has seen 15 calls within an hour; while it is nonzero,
     * addLimitTime records nothing.
     */
    private long limitTime;
    /**
     * Window of up to 15 recent timestamps, persisted as JSON under key_limit_list.
     */
    private List<Long> limitList;

    private int show_tips;

    private boolean is5610TypeAndDFU;
    private boolean performUnbind;

    public List<String> getDeviceLanguageList() {
        return deviceLanguageList;
    }

    /**
     * Copies into the existing list rather than replacing it, so a list obtained earlier from
     * getDeviceLanguageList sees the new entries; null just empties it.
     */
    public void setDeviceLanguageList(List<String> deviceLanguageList) {
        this.deviceLanguageList.clear();
        if (deviceLanguageList != null) {
            this.deviceLanguageList.addAll(deviceLanguageList);
        }
    }

    /**
     * Resets to two entries, English then simplified Chinese, taken from string resources.
     */
    public void setDefaultDeviceLanguageList() {
        deviceLanguageList.clear();
        deviceLanguageList.add(MyApp.getApplication().getString(R.string.text_english));
        deviceLanguageList.add(MyApp.getApplication().getString(R.string.text_simple_chinese));
    }

    public byte[] getDeviceSupportLanguageBytes() {
        return deviceSupportLanguageBytes;
    }

    /**
     * Overwrites the eight stored bytes in place. Given bytes fill from index 0, any beyond eight
     * are ignored, and the rest are zeroed. For example, passing 0x01, 0x02 leaves 01 02 00 00 00
     * 00 00 00, and passing no bytes clears all eight.
     */
    public void setDeviceSupportLanguageBytes(byte... bytes) {
        for (int i = 0; i < deviceSupportLanguageBytes.length; i++) {
            if (bytes.length > i) {
                deviceSupportLanguageBytes[i] = bytes[i];
            } else {
                deviceSupportLanguageBytes[i] = 0;
            }
        }
    }

    /**
     * Loads from advert_config_key while the field is null. If nothing is stored it stays null,
     * and each call tries storage again.
     */
    public AdvertConfigBean getAdvertConfigBean() {
        if (advertConfigBean == null) {
            advertConfigBean = (AdvertConfigBean) SpUtils.getShareData("advert_config_key", AdvertConfigBean.class);
        }
        return advertConfigBean;
    }

    public void setAdvertConfigBean(AdvertConfigBean advertConfigBean) {
        this.advertConfigBean = advertConfigBean;
        SpUtils.saveJsonData("advert_config_key", advertConfigBean);
    }

    public AdvertDailyBean getAdvertDailyBean() {
        return advertDailyBean;
    }

    /**
     * Kept in memory only, unlike the advert config, which is persisted.
     */
    public void setAdvertDailyBean(AdvertDailyBean advertDailyBean) {
        this.advertDailyBean = advertDailyBean;
    }

    /**
     * True when the task has any stored state, whatever its value; false if no map is stored.
     */
    public boolean isTaskReceive(String task) {
        if (taskMap == null) {
            taskMap = (Map<String, String>) SpUtils.getShareData("key_task_state_map", new TypeToken<Map<String, String>>() {
            }.getType());
        }

        if (taskMap == null) {
            return false;
        }

        return taskMap.containsKey(task);
    }

    /**
     * Finished only when the stored state is exactly "1"; a missing task, an empty state or any
     * other value gives false.
     */
    public Boolean isTaskFinish(String task) {
        if (taskMap == null) {
            taskMap = (Map<String, String>) SpUtils.getShareData("key_task_state_map", new TypeToken<Map<String, String>>() {
            }.getType());
        }

        if (taskMap == null) {
            return false;
        }

        String value = taskMap.get(task);
        return !TextUtils.isEmpty(value) && value.equals("1");
    }

    /**
     * Creates an empty map if none is stored, then saves the whole map after each change, so a
     * later process sees every state set here.
     */
    public synchronized void setTask(String task, String taskState) {
        if (taskMap == null) {
            taskMap = (Map<String, String>) SpUtils.getShareData("key_task_state_map", new TypeToken<Map<String, String>>() {
            }.getType());
            if (taskMap == null) {
                taskMap = new HashMap<>();
            }
        }
        taskMap.put(task, taskState);
        SpUtils.saveJsonData("key_task_state_map", taskMap);
    }

    /**
     * When no map is stored there is nothing to remove and nothing is written.
     */
    public synchronized void clearTask(String task) {
        if (taskMap == null) {
            taskMap = (Map<String, String>) SpUtils.getShareData("key_task_state_map", new TypeToken<Map<String, String>>() {
            }.getType());
        }

        if (taskMap != null) {
            taskMap.remove(task);
            SpUtils.saveJsonData("key_task_state_map", taskMap);
        }
    }

    /**
     * Returns null if no task method has run yet, since the map is only loaded lazily.
     */
    public Map<String, String> getTaskMap() {
        return taskMap;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList.clear();
        if (taskList != null) {
            this.taskList.addAll(taskList);
        }
    }

    /**
     * Not persisted; it is true on every new instance.
     */
    public boolean isMetric() {
        return isMetric;
    }

    public void setMetric(boolean metric) {
        isMetric = metric;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Reads key_7_days_weather from storage while the field is null. setNetWeatherBean updates
     * only memory, so passing null makes the next call read storage again.
     */
    public NetWeatherBean getNetWeatherBean() {
        if (netWeatherBean == null) {
            netWeatherBean = (NetWeatherBean) SpUtils.getShareData("key_7_days_weather", NetWeatherBean.class);
        }
        return netWeatherBean;
    }

    public void setNetWeatherBean(NetWeatherBean netWeatherBean) {
        this.netWeatherBean = netWeatherBean;
    }

    public String getOtaUniqueCode() {
        return otaUniqueCode;
    }

    public void setOtaUniqueCode(String otaUniqueCode) {
        this.otaUniqueCode = otaUniqueCode;
    }

    public boolean isOtaHasNewVersion() {
        return otaHasNewVersion;
    }

    public void setOtaHasNewVersion(boolean otaHasNewVersion) {
        this.otaHasNewVersion = otaHasNewVersion;
    }

    /**
     * Records one timestamp while no limit is active, comparing only the first and last of up to
     * 15 entries. When the 15th arrives, the limit starts at time if newest minus oldest is under
     * 3,600,000 (one hour in milliseconds), and the window is emptied. Otherwise the oldest entry
     * is dropped, leaving 14. Example: entries spanning 0 to 3,000,000 set limitTime to 3,000,000.
     * Entries spanning 0 to 4,000,000 drop 0 and wait for the next call.
     */
    public synchronized void addLimitTime(long time) {
        if (limitTime == 0) {
            if (limitList == null) {
                limitList = (List<Long>) SpUtils.getShareData("key_limit_list", new TypeToken<List<Long>>() {
                }.getType());
                if (limitList == null) {
                    limitList = new ArrayList<>();
                }
            }
            limitList.add(time);
            if (limitList.size() == 15) {
                if (limitList.get(limitList.size() - 1) - limitList.get(0) < 1000 * 60 * 60) {
                    limitTime = time;
                    SpUtils.saveData("key_limit_time", time);
                    limitList = new ArrayList<>();
                } else {
                    limitList.remove(0);
                }
            }
            // Saved on every recorded call, including right after a reset, so the window survives
            // restarts.
            SpUtils.saveJsonData("key_limit_list", limitList);
        }
    }

    public long getLimitTime() {
        LogUtils.d("limitTime: " + limitTime + " " + (System.currentTimeMillis() - limitTime));

        return limitTime;
    }

    /**
     * Besides the limit time, stores under key_limit_time_newday the value from
     * DateUtils.getNextDayTimeSeconds. Passing 0 lets addLimitTime count calls again.
     */
    public void setLimitTime(long limitTime) {
        this.limitTime = limitTime;
        LogUtils.d("limitTime: " + limitTime);

        SpUtils.saveData("key_limit_time", this.limitTime);
        SpUtils.saveData("key_limit_time_newday", DateUtils.getNextDayTimeSeconds());
    }

    public int getShow_tips() {
        return show_tips;
    }

    public void setShow_tips(int show_tips) {
        this.show_tips = show_tips;
    }

    public boolean isIs5610TypeAndDFU() {
        return is5610TypeAndDFU;
    }

    public void setIs5610TypeAndDFU(boolean is5610TypeAndDFU) {
        this.is5610TypeAndDFU = is5610TypeAndDFU;
    }

    public boolean isPerformUnbind() {
        return performUnbind;
    }

    public void setPerformUnbind(boolean performUnbind) {
        this.performUnbind = performUnbind;
    }
}

/*
 * Lazily creates one shared instance holding dialUrlLiveData, which one screen sets and others
 * observe. getInstance is synchronized, so racing first calls still build only one instance.
 */
package com.lanremex.mefit.depositories;

import androidx.lifecycle.MutableLiveData;

import com.lanremex.mefit.bean.DialUrlBean;

/**
 * 界面之间共享的数据：表盘推送完成后的表盘地址（在线表盘/自定义表盘）
 */
public class MyLiveData {

    private static MyLiveData instance;

    public final MutableLiveData<DialUrlBean> dialUrlLiveData = new MutableLiveData<>();

    private MyLiveData() {
    }

    public static synchronized MyLiveData getInstance() {
        if (instance == null) {
            instance = new MyLiveData();
        }
        return instance;
    }
}

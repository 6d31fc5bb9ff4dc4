/*
 * Keeps one NotifyBean as a JSON string in its own private preferences file. Saving overwrites it;
 * reading parses it back, or gives null when nothing was saved.
 */
package com.lanremex.mefit.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanremex.mefit.ble.bean.NotifyBean;

/**
 * 消息提醒开关（手表上报/用户设置），单独存在 SharedPreferences "share_notify"
 */
public class SharePreferenceNotify {

    private static final String FILE_NAME = "share_notify";
    private static final String KEY_NOTIFY = "key_notify";

    public static void saveShareNotify(Context context, NotifyBean notifyBean) {
        // Each save replaces the whole stored object; earlier switches are not merged in.
        getSp(context).edit().putString(KEY_NOTIFY, new Gson().toJson(notifyBean)).apply();
    }

    /**
     * 没有保存过时返回 null
     */
    public static NotifyBean readShareNotify(Context context) {
        String json = getSp(context).getString(KEY_NOTIFY, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // A stored string that is not valid JSON makes Gson throw instead of returning null.
        return new Gson().fromJson(json, NotifyBean.class);
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}

package com.lanremex.mefit.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UpdateBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.AppUtils;

import java.util.Map;

/**
 * APP 版本检查（app_version/get_update_v2）：服务器上的版本比当前版本新时弹框提示更新
 */
public class AppUpdateUtils {

    private final Activity activity;
    //手动检查：没有新版本或检查失败时也提示
    private final boolean isShowToast;

    public AppUpdateUtils(Activity activity, boolean isShowToast) {
        this.activity = activity;
        this.isShowToast = isShowToast;
        checkUpdate();
    }

    private void checkUpdate() {
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("app_type", "1");
        queryMap.put("app_version", AppUtils.getVersion(activity));
        queryMap.put("sign", SignUtils.getSign(queryMap, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUpdate(queryMap), updateBean -> {
            if (isNewer(updateBean.getVersionName(), updateBean.getVersionCode(), AppUtils.getVersion(activity), getVersionCode())) {
                showUpdateDialog(updateBean);
            } else if (isShowToast) {
                ToastTool.showNormalShort(activity, R.string.is_last_app_version);
            }
        }, throwable -> {
            if (!isShowToast) {
                return;
            }
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalShort(activity, R.string.net_error);
            } else {
                ToastTool.showNormalShort(activity, apiException.getDisplayMessage());
            }
        });
    }

    private void showUpdateDialog(UpdateBean updateBean) {
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.text_version_update, updateBean.getVersionName()))
                .setMessage(updateBean.getContent())
                .setPositiveButton(R.string.text_now_update, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateBean.getDownloadUrl()))));
        //强制更新不能稍后再说
        if (updateBean.getIsForce() == 1) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.text_after_update, null);
        }
        builder.show();
    }

    /**
     * 服务器版本是否比当前版本新：先比版本名（按数字逐段），版本名相同再比版本号
     */
    static boolean isNewer(String serverName, int serverCode, String appName, long appCode) {
        int result = TextUtils.isEmpty(serverName) ? 0 : compareVersionName(serverName, appName);
        return result > 0 || (result == 0 && serverCode > appCode);
    }

    private static int compareVersionName(String v1, String v2) {
        String[] parts1 = v1.replaceAll("[^0-9.]", "").split("\\.");
        String[] parts2 = v2.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            long n1 = i < parts1.length && !parts1[i].isEmpty() ? Long.parseLong(parts1[i]) : 0;
            long n2 = i < parts2.length && !parts2[i].isEmpty() ? Long.parseLong(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    private long getVersionCode() {
        try {
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

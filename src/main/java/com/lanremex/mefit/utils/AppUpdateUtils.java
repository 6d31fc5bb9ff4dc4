/*
 * Asks the server whether a newer app version exists as soon as an instance is constructed. The
 * query carries the app type, the current version and a signature computed over the other
 * parameters. A positive reply opens an update dialog whose button opens the download URL. Other
 * outcomes show a toast only when isShowToast is set.
 */
package com.lanremex.mefit.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UpdateBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.AppUtils;

import java.util.Map;

/**
 * APP 版本检查（app_version/get_update_v2）：服务器答复有新版本（is_update）时弹框提示更新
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
        // The sign is computed once the other parameters are in the map, so a parameter added
        // after this line would not be covered by it.
        queryMap.put("sign", SignUtils.getSign(queryMap, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUpdate(queryMap), updateBean -> {
            if (updateBean.getIsUpdate() == 1) {
                showUpdateDialog(updateBean);
            } else if (isShowToast) {
                ToastTool.showNormalShort(activity, R.string.is_last_app_version);
            }
        }, throwable -> {
            if (!isShowToast) {
                return;
            }
            // Errors are handled as ApiException. Code "1002" gets the generic network-error text;
            // any other code shows the server's display message.
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalShort(activity, R.string.net_error);
            } else {
                ToastTool.showNormalShort(activity, apiException.getDisplayMessage());
            }
        });
    }

    private void showUpdateDialog(UpdateBean updateBean) {
        // The reply arrives asynchronously, so if the activity is already finishing, no dialog is
        // shown on it.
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
            // Not cancelable means the back key and outside taps do not close the dialog. Other
            // is_force values get a negative button whose null listener only closes it.
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(R.string.text_after_update, null);
        }
        builder.show();
    }
}

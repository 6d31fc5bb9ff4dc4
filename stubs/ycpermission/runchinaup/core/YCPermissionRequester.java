// Stand-in for ycpermission (ycpermission.runchinaup.core), a permission library no registry serves.
// Works over Android's own runtime-permission calls (ActivityCompat.requestPermissions / shouldShowRequestPermissionRationale).
package ycpermission.runchinaup.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ycpermission.runchinaup.core.callback.PermissionCallback;

/**
 * 按 RequestPermissionInfo 申请权限：有说明文字时先弹说明框，确定后向系统申请；
 * 结果由界面的 onRequestPermissionsResult 转给 onRequestPermissionsResult(...)。
 */
public class YCPermissionRequester {

    private static final int REQUEST_CODE = 0x2020;

    private final RequestPermissionInfo permissionInfo;

    public YCPermissionRequester(RequestPermissionInfo permissionInfo) {
        this.permissionInfo = permissionInfo;
    }

    public RequestPermissionInfo getPermissionInfo() {
        return permissionInfo;
    }

    public void requestPermission(Activity activity, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissionInfo.getPermissionArr()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGetAllPermission();
            return;
        }
        String[] request = denied.toArray(new String[0]);
        if (TextUtils.isEmpty(permissionInfo.getPermissionMessage())) {
            ActivityCompat.requestPermissions(activity, request, REQUEST_CODE);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(permissionInfo.getPermissionTitle())
                .setMessage(permissionInfo.getPermissionMessage())
                .setCancelable(false)
                .setPositiveButton(permissionInfo.getPermissionSureText(),
                        (dialog, which) -> ActivityCompat.requestPermissions(activity, request, REQUEST_CODE))
                .setNegativeButton(permissionInfo.getPermissionCancelText(),
                        (dialog, which) -> callback.onPermissionsDenied(REQUEST_CODE, denied))
                .show();
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                           int[] grantResults, PermissionCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            callback.onPermissionsGranted(requestCode, granted);
        }
        if (!denied.isEmpty()) {
            callback.onPermissionsDenied(requestCode, denied);
        } else {
            callback.onGetAllPermission();
        }
    }

    /**
     * 有被永久拒绝(不再询问)的权限时弹框引导去设置页，返回是否有
     */
    public boolean checkDeniedPermissionsNeverAskAgain(Activity activity, List<String> deniedPerms) {
        for (String permission : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                new AlertDialog.Builder(activity)
                        .setTitle(permissionInfo.getPermissionTitle())
                        .setMessage(permissionInfo.getAgainPermissionMessage())
                        .setPositiveButton(permissionInfo.getAgainPermissionSureText(), (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        })
                        .setNegativeButton(permissionInfo.getAgainPermissionCancelText(), null)
                        .show();
                return true;
            }
        }
        return false;
    }
}

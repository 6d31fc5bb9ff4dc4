// Stand-in for ycpermission (ycpermission.runchinaup.core), a permission library no registry serves.
package ycpermission.runchinaup.core.callback;

import java.util.List;

/**
 * YCPermissionRequester 的结果
 */
public interface PermissionCallback {

    /** 申请的权限全部已授予 */
    void onGetAllPermission();

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}

/*
 * Builds runtime permission requests. with() wraps an activity and permission() accumulates names.
 * request() either answers at once when everything is granted, or adds a PermissionFragment with
 * no UI that launches the system request, reports granted and denied lists through
 * OnPermissionCallback, and then removes itself.
 */
package com.lanremex.mefit.base.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 运行时权限申请：
 * PermissionsMG.with(activity).permission(...).request(callback)
 * 申请通过挂在界面上的一个无界面 Fragment 完成，结果回调 OnPermissionCallback。
 */
public class PermissionsMG {

    private static final String FRAGMENT_TAG = "PermissionsMG";

    private final FragmentActivity activity;
    /**
     * Duplicates are kept as given, so a repeated name is checked and reported once per
     * occurrence.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionsMG(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionsMG with(FragmentActivity activity) {
        return new PermissionsMG(activity);
    }

    public PermissionsMG permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionsMG permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (isHasPermission(activity, permissions)) {
            // The callback gets a copy of the list and true for all granted; noPermission is not
            // called on this path.
            callback.hasPermission(new ArrayList<>(permissions), true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        // The fragment reads these fields in its onCreate, so they must be set before the
        // transaction commits.
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        // commitAllowingStateLoss lets a request start even after the activity has saved its
        // state.
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, FRAGMENT_TAG)
                .commitAllowingStateLoss();
    }

    public static boolean isHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // With no permissions the loop never runs, so the result is true.
        return true;
    }

    public static boolean isHasPermission(Context context, List<String> permissions) {
        return isHasPermission(context, permissions.toArray(new String[0]));
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void OpenAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 发起一次申请并把结果交给回调，完成后移除自己
     */
    public static class PermissionFragment extends Fragment {

        String[] permissions;
        OnPermissionCallback callback;

        /**
         * registerForActivityResult must be called before the fragment is created, which a field
         * initializer guarantees.
         */
        private final ActivityResultLauncher<String[]> launcher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // After recreation the system restores this fragment through its no-argument
            // constructor, so these fields are null and it only removes itself.
            if (permissions == null) {
                // 界面重建后没有申请内容
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            // Grant state is read again from the system for each requested name rather than taken
            // from the result map.
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            // A partial grant calls both hooks: with camera granted and storage denied,
            // hasPermission([camera], false) runs, then noPermission([storage], ...).
            if (!granted.isEmpty()) {
                callback.hasPermission(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                boolean never = false;
                for (String permission : denied) {
                    // After a refusal, a false rationale flag is taken to mean the user chose not
                    // to be asked again; one such permission sets never for the whole denied list.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                        never = true;
                        break;
                    }
                }
                callback.noPermission(denied, never);
            }
            // Removing itself after each result keeps these one-shot fragments from piling up on
            // the activity.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

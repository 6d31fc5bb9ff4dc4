/*
 * Launch screen that decides between showing a consent dialog, asking for runtime permissions, or
 * moving straight on to login or the main screen. On first run a non-cancelable dialog with links
 * to the agreement pages is shown; agreeing clears the flag, stores the request time and asks for
 * permissions, while denying closes all activities. Later launches ask again only if more than two
 * days have passed since the last request. Both permission callbacks, and a resume after the
 * dialog was answered, lead to start, which after a short delay routes to login or the main screen
 * and finishes this activity.
 */
package com.lanremex.mefit;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.brirolor.sportmodule.utils.SystemUtils;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.service.MessageService;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.Utils;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_welcome;
    }

    /**
     * Bound to the main looper so the delayed navigation in start runs on the UI thread, where
     * starting and finishing activities happens.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private Dialog privacyDialog;

    /**
     * Set in onStop when the consent dialog exists but is no longer showing, meaning it was
     * answered before the screen went to the background; onResume then calls start so the launch
     * screen does not stay up.
     */
    private boolean mForceGoMain;

    @Override
    protected void onResume() {
        if (mForceGoMain) {
            start();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (privacyDialog != null && !privacyDialog.isShowing()) {
            mForceGoMain = true;
        }
    }

    @Override
    protected void init() {
        // If the main screen is already alive this launch is redundant, so the activity closes
        // before starting the service or showing anything.
        if (ActivityCollectorUtils.isActivityExist(MainActivity.class)) {
            finish();
            return;
        }
        startService(new Intent(getApplicationContext(), MessageService.class));
        // If reading the value with a string default throws, the value is read again with an int
        // default and saved back as its decimal string, so later string reads of this key work.
        try {
            SpUtils.getData("userid_code", "");
        } catch (Exception e) {
            SpUtils.saveData("userid_code", String.valueOf((int) SpUtils.getData("userid_code", 0)));
        }

        View inflateView = getLayoutInflater().inflate(R.layout.dialog_privacy, null);
        inflateView.findViewById(R.id.welcome_privacy_tv).setOnClickListener(v -> {
            String systemLanguage = PhoneDeviceUtil.getSystemLanguage();
            String urlStr;
            // Any language string containing "zh" gets the Chinese page; every other language gets
            // the English one.
            if (systemLanguage.contains("zh")) {
                urlStr = "https://privacy.vendor.example/static/MefitPlus/privacypolicy_cn.html";
            } else {
                urlStr = "https://privacy.vendor.example/static/MefitPlus/privacypolicy_en.html";
            }
            showActivityForWebView(getString(R.string.user_privacy_url), urlStr);
        });
        inflateView.findViewById(R.id.welcome_agreement_tv).setOnClickListener(v -> {
            String systemLanguage = PhoneDeviceUtil.getSystemLanguage();
            String urlStr;
            if (systemLanguage.contains("zh")) {
                urlStr = "https://privacy.vendor.example/static/MefitPlus/useragreement_cn.html";
            } else {
                urlStr = "https://privacy.vendor.example/static/MefitPlus/useragreement_en.html";
            }
            showActivityForWebView(getString(R.string.user_agreement), urlStr);
        });
        permissions = new ArrayList<>();
        // The list is filled only when this check returns false; otherwise it stays empty and a
        // zero-length array is passed to requestPermission.
        if (!SystemUtils.getSystemLanguageStatus()) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.INTERNET);
            permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
            permissions.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_SETTINGS);
            permissions.add(Manifest.permission.ACCESS_WIFI_STATE);
            permissions.add(Manifest.permission.CHANGE_WIFI_STATE);
            permissions.add(Manifest.permission.READ_CONTACTS);
            permissions.add(Manifest.permission.WRITE_CONTACTS);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_SMS);
            permissions.add(Manifest.permission.RECEIVE_SMS);
            // Optional permissions are added only on the API levels where they apply:
            // notifications from 33, activity recognition from 29, legacy storage write up to 28,
            // Bluetooth scan and connect from 31, and the two foreground-service types from 34,
            // given as literal strings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                permissions.add(Manifest.permission.ACTIVITY_RECOGNITION);
            }
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissions.add(Manifest.permission.BLUETOOTH_SCAN);
                permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            if (Build.VERSION.SDK_INT >= 34) {
                permissions.add("android.permission.FOREGROUND_SERVICE_LOCATION");
                permissions.add("android.permission.FOREGROUND_SERVICE_CONNECTED_DEVICE");
            }
        }
        // Sized to the list so that toArray fills and returns this same array.
        String[] permissionArray = new String[permissions.size()];
        // Defaults to true, so a fresh install shows the dialog.
        if ((boolean) SpUtils.getData("key_privacy_show", true)) {
            privacyDialog = new AlertDialog.Builder(this)
                    .setView(inflateView)
                    .setCancelable(false)
                    .setPositiveButton(R.string.text_agree, (dialog, which) -> {
                        SpUtils.saveData("key_privacy_show", false);
                        // Recording the time here feeds the two-day check in the else branch on
                        // later launches.
                        SpUtils.saveData("key_last_request_permission", System.currentTimeMillis());
                        requestPermission(permissions.toArray(permissionArray));
                    })
                    .setNegativeButton(R.string.text_deny, (dialog, which) -> {
                        dialog.dismiss();
                        // Declining ends the session by closing every tracked activity instead of
                        // continuing.
                        ActivityCollectorUtils.finishAll();
                    })
                    .show();
        } else {
            long lastRequestTimeMillis = (long) SpUtils.getData("key_last_request_permission", 0L);
            // 2 * 24 * 60 * 60 * 1000 is 172,800,000 ms, two days; with the 0 default for a
            // missing key the difference always exceeds it. A request three days ago (about
            // 259,200,000 ms) asks again; one a day ago falls through to start.
            if (System.currentTimeMillis() - lastRequestTimeMillis > 2 * 24 * 60 * 60 * 1000L) {
                SpUtils.saveData("key_last_request_permission", System.currentTimeMillis());
                requestPermission(permissions.toArray(permissionArray));
            } else
                start();
        }
    }

    private void start() {
        mHandler.postDelayed(() -> {
            // Login opens with its back button hidden when the stored auth code is empty or the
            // login has expired; otherwise the main screen opens. finish runs in both cases, so
            // back does not return here.
            if (TextUtils.isEmpty((String) SpUtils.getData("key_login_authcode", "")) || Utils.isLoginExpire()) {
                Intent intent = new Intent(this, NewLoginActivity.class);
                intent.putExtra("showBackBtn", false);
                startActivity(intent);
            } else {
                showActivity(MainActivity.class);
            }
            finish();
        }, 500);
    }

    private List<String> permissions;

    /**
     * Both permission outcomes continue through start, so the app proceeds whether or not the
     * permissions were granted.
     */
    @Override
    public void okPermissions() {
        super.okPermissions();
        start();
    }

    @Override
    public void notPermissions() {
        super.notPermissions();
        start();
    }

    @Override
    public int initColor() {
        return R.color.color_yellow_3;
    }
}

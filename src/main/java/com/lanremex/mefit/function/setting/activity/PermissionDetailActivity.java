/*
 * Explains why the app needs one runtime permission and lets the user act on it. The permission
 * string arrives in the launching intent under the key "value". init picks the image, title and
 * description for it, and falls back to the phone-state texts for any string it does not list. The
 * chosen string is kept in a field so that a later click can check, request or redirect for the
 * same permission. Both clickable views route through onClick, which opens this app's system
 * settings page, asks for the permission again, or opens the privacy policy in a web view chosen
 * by system language.
 */
package com.lanremex.mefit.function.setting.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.utils.PhoneDeviceUtil;

public class PermissionDetailActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback {

    TitleBar titleBar;
    ImageView permissionImg;
    TextView reasonTitleTv;
    TextView reasonDesTv;
    private View mPermissionDetailGoSettingLl;
    private View mPermissionDetailReadPrivacyTv;
    /**
     * Permission name read from the intent in init; onClick uses it for the grant check, the
     * rationale test and the request, so it must be set before any click arrives.
     */
    private String permission;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_permission_detail;
    }

    @Override
    protected void beforeContent() {
        // setTheme affects only views inflated afterwards, which is why the skin's theme is chosen
        // in this hook rather than in init.
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        //黑白切换
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // The light-status-bar flag exists only from API 23, so older devices keep their
            // default bar; LAYOUT_FULLSCREEN lets the layout extend under the status bar, and dark
            // skins leave the flags untouched.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // Must run before the title bar calls below, which would otherwise act on unassigned
        // fields.
        initViewIds();

        titleBar.setLeftBtnText(R.string.text_permission_management, ContextCompat.getColor(this,
                (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? com.brirolor.skin.R.color.color_bg_tab : com.brirolor.skin.R.color.color_bg_tab_dark);
        // The page background uses the same tab colour as the title bar, so bar and page form one
        // surface in either skin; view is inherited from the base activity.
        int backgroundColor = (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ?
                ContextCompat.getColor(this,com.brirolor.skin.R.color.color_bg_tab)
                : ContextCompat.getColor(this,com.brirolor.skin.R.color.color_bg_tab_dark);
        view.setBackgroundColor(backgroundColor);

        // Whatever string the caller passed drives both the texts below and the later permission
        // calls in onClick.
        permission = getIntent().getStringExtra("value");
        switch (permission) {
            case Manifest.permission.CAMERA:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_camera);
                reasonTitleTv.setText(R.string.permission_detail_camera_title);
                reasonDesTv.setText(R.string.permission_detail_camera_des);
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_read_external_storage);
                reasonTitleTv.setText(R.string.permission_detail_read_external_storage_title);
                reasonDesTv.setText(R.string.permission_detail_read_external_storage_des);
                break;
            case Manifest.permission.ACTIVITY_RECOGNITION:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_activity_recognition);
                reasonTitleTv.setText(R.string.permission_detail_activity_recognition_title);
                reasonDesTv.setText(R.string.permission_detail_activity_recognition_des);
                break;
            case Manifest.permission.READ_CALL_LOG:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_call_log);
                reasonTitleTv.setText(R.string.permission_detail_call_log_title);
                reasonDesTv.setText(R.string.permission_detail_call_log_des);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_location);
                reasonTitleTv.setText(R.string.permission_detail_location_title);
                reasonDesTv.setText(R.string.permission_detail_location_des);
                break;
            case Manifest.permission.READ_CONTACTS:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_contact);
                reasonTitleTv.setText(R.string.permission_detail_read_contact_title);
                reasonDesTv.setText(R.string.permission_detail_read_contact_des);
                break;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_request_install_packages);
                reasonTitleTv.setText(R.string.permission_detail_request_install_packages_title);
                reasonDesTv.setText(R.string.permission_detail_request_install_packages_des);
                break;
            // READ_PHONE_STATE shares its branch with default, so an unrecognised permission
            // string still shows the phone-state image and texts rather than leaving the views
            // empty.
            case Manifest.permission.READ_PHONE_STATE:
            default:
                permissionImg.setImageResource(R.mipmap.img_permission_detail_phone_state);
                reasonTitleTv.setText(R.string.permission_detail_read_phone_state_title);
                reasonDesTv.setText(R.string.permission_detail_read_phone_state_des);
                break;
        }
    }

    /**
     * Dispatches by view id. For the settings row, a granted permission sends the user to system
     * settings. An ungranted one is requested again only when the system says a rationale should
     * be shown; otherwise settings opens. Example: a permission denied once gives rationale true
     * and shows the system dialog, while one never requested, or denied with don't-ask-again,
     * gives false and opens settings.
     */
    void onClick(View view){
        if(view.getId() == R.id.permission_detail_go_setting_ll){
            if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                goSettingPage();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                    // The request code is handed to the system and is returned with the permission
                    // result.
                    ActivityCompat.requestPermissions(this, new String[]{permission}, 70001);
                } else {
                    goSettingPage();
                }
            }
        }else if(view.getId() == R.id.permission_detail_read_privacy_tv){
            String url = "";
            // Any language string containing "zh" selects the Chinese policy page; every other
            // language gets the English one.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                url = "https://privacy.vendor.example/static/app/privacypolicy_cn.html";
            } else {
                url = "https://privacy.vendor.example/static/app/privacypolicy_en.html";
            }
            showActivityForWebView(getString(R.string.user_privacy),url);
        }
    }


    /**
     * Opens the system application-details screen for this package, where the user can change its
     * permissions; NEW_TASK starts that screen in its own task.
     */
    private void goSettingPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Binds the views and sends both clickable views to onClick, which tells them apart by id.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        permissionImg = findViewById(R.id.permission_detail_img);
        reasonTitleTv = findViewById(R.id.permission_detail_reason_title_tv);
        reasonDesTv = findViewById(R.id.permission_detail_reason_des_tv);
        mPermissionDetailGoSettingLl = findViewById(R.id.permission_detail_go_setting_ll);
        mPermissionDetailReadPrivacyTv = findViewById(R.id.permission_detail_read_privacy_tv);

        mPermissionDetailGoSettingLl.setOnClickListener(v -> {
            onClick(v);
        });
        mPermissionDetailReadPrivacyTv.setOnClickListener(v -> {
            onClick(v);
        });
    }

    /**
     * Gives the base activity's colour hook the white resource in every skin, unlike the
     * skin-dependent colours set in init.
     */
    @Override
    public int initColor() {
        return R.color.white;
    }


}

/*
 * Account screen that shows the stored avatar, nickname and email, and lets the user change the
 * avatar, open the user-info and login-safety screens, or log out. init registers the activity
 * with UpdateInfoUtils, and onDestroy removes it; each update() callback reloads the shown data
 * from shared preferences. A new avatar comes from the camera or the system photo picker, each
 * gated by runtime permissions that depend on the SDK level. A picked photo is cropped with UCrop
 * into the cache directory, and handleCropResult stores the cropped file's path and calls
 * updateUserInfo. Logout clears the stored login data and returns to the login screen, but only
 * while no bound device is stored.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BasePictureActivity;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.login.activity.NewLoginActivity;
import com.lanremex.mefit.function.userinfo.update.UpdateInfoUtils;
import com.lanremex.mefit.function.userinfo.update.UserListener;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.view.CusPermissionPop;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yalantis.ucrop.UCrop;
import com.ys.module.log.LogUtils;
import com.ys.module.utils.ActivityCollectorUtils;
import com.ys.module.utils.ImageUtils;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * desc 账户
 */
public class AccountActivity extends BasePictureActivity implements UserListener {
    LinearLayout titleLl;
    TitleBar titleBar;
    SketchImageView headImg;
    TextView nicknameTv;
    TextView emailTv;
    private View mAccountHeadRl;
    private View mAccountUserInfoRl;
    private View mAccountLoginSafeRl;
    private View mAccountLogoutLl;
    private CusPermissionPop cusPermissionPop;

    @Override
    protected void beforeContent() {
        // setTheme only affects views inflated after it, so the light or dark theme has to be
        // chosen here, before the layout is set.
        super.beforeContent();
        // 修改主题
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT)
            setTheme(R.style.AppTheme_Light);
        else
            setTheme(R.style.AppTheme_Dark);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
            // default status bar text colour.
            if (Build.VERSION.SDK_INT >= 23) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//点亮状态栏字体
            }
        }
        // The views must be looked up before the title bar is styled below, or titleBar would
        // still be null.
        initViewIds();
        titleBar.setTitle(com.ys.module.R.string.account_number_text, ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        // Registers this activity for user-info change callbacks; the matching removal is in
        // onDestroy.
        UpdateInfoUtils.init().addListener(this);
        setInfo();
    }

    private void setInfo() {
        String headPath = (String) SpUtils.getData("key_user_head_path", "");
        // With no stored path, the avatar view keeps whatever the layout shows.
        if (!TextUtils.isEmpty(headPath)) {
            ImageUtils.loadHead(headPath, headImg, R.mipmap.ico_head_def);
        }
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        // Without stored user info the nickname and email views are left unchanged.
        if (userInfoBean == null) return;
        nicknameTv.setText(userInfoBean.getNickname());
        emailTv.setText(userInfoBean.getEmail());

    }

    //各种点击
    void click(View view) {
        switch (view.getId()) {
            case R.id.account_head_rl:

                // Menu with three items: take a photo, choose a local photo, or cancel.
                new QMUIDialog.MenuDialogBuilder(this)
                        .addItem(getString(R.string.take_photos_text), (dialog, index) -> {
                            dialog.dismiss();
                            List<String> permissionList = new ArrayList<>();
                            permissionList.add(Manifest.permission.CAMERA);
                            // Required permissions by SDK level: up to 28 camera plus write
                            // storage, 29 and 30 camera plus read storage, and from 31 camera
                            // only.
                            if (Build.VERSION.SDK_INT <= 28)
                                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            else if (Build.VERSION.SDK_INT < 31)
                                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);


                            if (!PermissionsMG.isHasPermission(this, permissionList)) {
                                // Explains first why the permissions are needed: the first
                                // callback only dismisses, and the second dismisses and then
                                // requests the permissions.
                                showPermissionDialog(getString(Build.VERSION.SDK_INT < 31 ? R.string.take_photo_message_camera_sdcard : R.string.take_photo_message),
                                        dialog1 -> dialog1.dismiss(),
                                        dialog1 -> {
                                            dialog1.dismiss();
                                            PermissionsMG.with(this)
                                                    .permission(permissionList)
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void hasPermission(List<String> granted, boolean isAll) {
                                                            // The camera opens only when every requested
                                                            // permission was granted.
                                                            if (isAll) {
                                                                camera();
                                                            }
                                                        }

                                                        @Override
                                                        public void noPermission(List<String> denied, boolean quick) {
                                                            // When the callback's quick flag is set, the user is
                                                            // sent to the app's settings screen.
                                                            if (quick) {
                                                                PermissionsMG.OpenAppSetting(AccountActivity.this);
                                                            }
                                                        }
                                                    });
                                        });

                            } else {
                                camera();
                            }
                        })
                        .addItem(getString(R.string.local_select_photo_text), (dialog, index) -> {
                            dialog.dismiss();
                            List<String> permissionList = new ArrayList<>();
                            // From SDK 31 the list stays empty, so the size check below skips the
                            // permission test and goes straight to the photo picker.
                            if (Build.VERSION.SDK_INT < 31)
                                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                            if (permissionList.size() > 0 && !PermissionsMG.isHasPermission(this, permissionList)) {
                                showPermissionDialog(getString(R.string.permission_no_read_sdcard_msg),
                                        dialog12 -> dialog12.dismiss(), dialog12 -> {
                                            dialog12.dismiss();
                                            PermissionsMG.with(AccountActivity.this)
                                                    .permission(permissionList)
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void hasPermission(List<String> granted, boolean isAll) {
                                                            if (isAll) {
                                                                pickImg();
                                                            }
                                                        }

                                                        @Override
                                                        public void noPermission(List<String> denied, boolean quick) {
                                                            if (quick) {
                                                                PermissionsMG.OpenAppSetting(AccountActivity.this);
                                                            }
                                                        }
                                                    });
                                        });
                            } else {
                                pickImg();
                            }
                        })
                        .addItem(getString(R.string.text_cancel), (dialog, index) -> dialog.dismiss())
                        .create().show();

                break;
            case R.id.account_user_info_rl:
                showActivity(UserInfoActivity.class);
                break;
            case R.id.account_login_safe_rl:
                showActivity(LoginSafeActivity.class);
                break;
            case R.id.account_logout_ll://退出登录
                // Logout is offered only when no device is stored or the stored device is not
                // bound; otherwise the dialog just asks the user to unbind first.
                DeviceBean deviceBean = SharePreferenceDevice.readShareDevice(MyApp.getApplication());
                QMUIDialog qmuiDialog;
                if (deviceBean == null || !deviceBean.isBandle())
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.hint_text)
                            .setMessage(R.string.logout_confirm)
                            .addAction(R.string.cancenl, (dialog, index) -> {
                                dialog.dismiss();
                            })
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                dialog.dismiss();
                                // Removes the stored account, last-login time, user info, login
                                // uuid, auth code and avatar path, so the next start has no
                                // session.
                                SpUtils.clearShareData("key_user_account");
                                SpUtils.clearShareData("key_last_login_time");
                                SpUtils.clearShareData("key_user_info");
                                SpUtils.clearShareData("key_login_uuid");
                                SpUtils.clearShareData("key_login_authcode");
                                SpUtils.clearShareData("key_user_head_path");
                                Intent intent = new Intent(this, NewLoginActivity.class);
                                // The login screen is opened without a back button, and
                                // finishOther then closes every other activity so the user cannot
                                // navigate back into the account.
                                intent.putExtra("showBackBtn", false);
                                startActivity(intent);
                                ActivityCollectorUtils.finishOther(NewLoginActivity.class);
                                finish();
                            }).create();
                else
                    qmuiDialog = new QMUIDialog.MessageDialogBuilder(this).setTitle(R.string.hint_text)
                            .setMessage(R.string.msg_unbind_device_before_logout)
                            .addAction(R.string.text_confirm, (dialog, index) -> {
                                dialog.dismiss();

                            }).create();


                qmuiDialog.show();
                break;
        }
    }

    /**
     * 打开系统相册
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        // A null uri means the user closed the picker without choosing an image.
        if (uri != null) {
            LogUtils.d("PhotoPicker Selected URI: " + uri);

            // The crop is written to a new cache file named after the current time in
            // milliseconds, so each crop gets its own path.
            String fileName = System.currentTimeMillis() + ".png";
            LogUtils.d("PhotoPicker Selected URI: " + fileName);
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), fileName)));
            uCrop.withOptions(buildOptions());
            // Starts the crop with UCrop.REQUEST_CROP; handleCropResult reads the output uri from
            // the crop result.
            uCrop.start(AccountActivity.this, UCrop.REQUEST_CROP);
        } else {
            LogUtils.d("PhotoPicker No media selected");
        }
    });


    private void pickImg() {
        // If launching the system photo picker throws, the exception is printed and gallery() is
        // used instead.
        try {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
            gallery();
        }

    }

    @Override
    protected void handleCropResult(Intent result) {
        if (result == null) {
            return;
        }
        // The output is a file uri pointing at the cache file named in pickMedia.
        final Uri resultUri = UCrop.getOutput(result);
        LogUtils.d("PhotoPicker handleCropResult URI: " + resultUri);
        // The new avatar is shown right away from the uri's path, before that path is stored.
        ImageUtils.loadHead(resultUri.getPath(), headImg, R.mipmap.ico_head_def);
        try {
            // Converting the uri to a File gives the absolute path that is stored as the avatar
            // path; updateUserInfo runs only after that path is saved. A malformed uri is printed,
            // and the path is neither saved nor updated.
            File file = new File(new URI(resultUri.toString()));
            LogUtils.d("resultUri: " + file.getAbsolutePath());
            SpUtils.saveData("key_user_head_path", file.getAbsolutePath());
            UpdateInfoUtils.init().updateUserInfo();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> result) {
        // Only the first selected item is used, and its cropped path is shown, stored and then
        // sent through updateUserInfo; an empty list would throw here.
        LocalMedia media = result.get(0);
        ImageUtils.loadHead(media.getCutPath(), headImg, R.mipmap.ico_head_def);
        SpUtils.saveData("key_user_head_path", media.getCutPath());
        UpdateInfoUtils.init().updateUserInfo();
    }

    @Override
    public void update() {
        // Callback from UpdateInfoUtils: re-reads the stored avatar path and user info so the
        // screen matches the latest data.
        setInfo();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the activity is torn down, so UpdateInfoUtils stops
        // calling update() on a destroyed screen.
        UpdateInfoUtils.init().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void goSetPermission() {
        // Opens the system details screen for this app's own package; FLAG_ACTIVITY_NEW_TASK
        // starts it in a separate task.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void initViewIds() {
        titleLl = findViewById(R.id.account_title);
        titleBar = findViewById(R.id.tb_title);
        headImg = findViewById(R.id.account_head_img);
        nicknameTv = findViewById(R.id.account_nickname_tv);
        emailTv = findViewById(R.id.account_email_tv);
        mAccountHeadRl = findViewById(R.id.account_head_rl);
        mAccountUserInfoRl = findViewById(R.id.account_user_info_rl);
        mAccountLoginSafeRl = findViewById(R.id.account_login_safe_rl);
        mAccountLogoutLl = findViewById(R.id.account_logout_ll);
        // All four rows share the click method, which branches on the view id.
        mAccountHeadRl.setOnClickListener(view -> click(view));
        mAccountUserInfoRl.setOnClickListener(view -> click(view));
        mAccountLoginSafeRl.setOnClickListener(view -> click(view));
        mAccountLogoutLl.setOnClickListener(view -> click(view));
    }

    @Override
    public int initColor() {
        return R.color.white;
    }
}

/*
 * Runs the call-reminder settings screen, with two checkboxes: incoming-call alerts, which need
 * READ_PHONE_STATE, and showing caller contact details, which need READ_CONTACTS. Each checkbox
 * starts from the value stored through SpUtils. Each change is written to AppConfig, and the alert
 * toggle also registers or unregisters the phone-state receiver through PushAiderHelper. When a
 * permission is missing, the box is set back to unchecked and a MsgBottomDialog explains why it is
 * needed. Choosing allow asks PermissionsMG for the permission, and a quick denial opens the
 * system app-details page instead. On return, onResume turns off any toggle whose permission was
 * revoked.
 */
package com.lanremex.mefit.function.device;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.R;
import com.lanremex.mefit.aider.PushAiderHelper;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.permission.OnPermissionCallback;
import com.lanremex.mefit.base.permission.PermissionsMG;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.view.MsgBottomDialog;

import java.util.List;

/**
 * 来电提醒
 */
public class CallReminderActivity extends BaseActivity {


    private TitleBar titleBar;
    /**
     * Checkbox for incoming-call alerts; every branch that changes it also writes the same value
     * to AppConfig.setPushCallReminder.
     */
    private CheckBox openCb;
    private CheckBox showContactCb;
    /**
     * Looked up with the same id as openCb, so it is the same view; it is only used to attach the
     * click listener.
     */
    private View mCallReminderOpenCb;
    private View mCallReminderShowContactCb;

    /**
     * Picks the light theme only for SKIN_LIST_LIGHT; every other skin type gets the dark theme.
     */
    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View view = getWindow().getDecorView();
            // The light status bar flag needs API 23, so older devices keep their default status
            // bar icons in the light skin.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // Must run before the titleBar and checkbox calls below, because those fields stay null
        // until initViewIds assigns them.
        initViewIds();
        titleBar.setTitle(R.string.tv_call_remind,
                ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(
                SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        //需要注意，如果没有通话权限的话，这个值没有实际意义
        openCb.setChecked((Boolean) SpUtils.getData("key_call_reminder", false));
        // The stored value is restored as is; onResume, which runs after init, clears it if
        // READ_CONTACTS is not granted.
        showContactCb.setChecked((Boolean) SpUtils.getData("key_show_incoming_call_info", false));
    }


    /**
     * Also runs when the user comes back from the settings page opened by goSetPermission. It can
     * only switch toggles off, never on, so a permission revoked elsewhere is reflected here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!PermissionsMG.isHasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            openCb.setChecked(false);
            AppConfig.getInstance().setPushCallReminder(false);
            // Unregisters the phone-state receiver so phone-state broadcasts are not handled
            // without the permission.
            PushAiderHelper.getAiderHelper().unregisterPhoneStateReceiver();
        }

        if (!PermissionsMG.isHasPermission(this, Manifest.permission.READ_CONTACTS)) {
            showContactCb.setChecked(false);
            AppConfig.getInstance().setPushIncomingInfo(false);
        }
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_call_reminder;
    }


    /**
     * CompoundButton flips its checked state before the click listener runs, so isChecked() here
     * is the state the user just chose.
     */
    private void onClick(View view) {
        if (view.getId() == R.id.call_reminder_open_cb) {
            if (openCb.isChecked()) {
                if (PermissionsMG.isHasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
                    openCb.setChecked(true);
                    AppConfig.getInstance().setPushCallReminder(true);
                    //检查完毕权限后，注册广播接收
                    PushAiderHelper.getAiderHelper().registerPhoneStateReceiver();
                } else {
                    // The box is reverted right away and only turned on again from the permission
                    // callback, so it never shows as on without the permission.
                    openCb.setChecked(false);
                    AppConfig.getInstance().setPushCallReminder(false);
                    new MsgBottomDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_permission))
                            .setMsg(getString(R.string.permission_no_phone_state_msg))
                            .setDes(getString(R.string.dialog_des_permission))
                            .setOnCancelClickListener(getString(R.string.text_deny), msgBottomDialog -> {
                                msgBottomDialog.dismiss();
                                openCb.setChecked(false);
                                AppConfig.getInstance().setPushCallReminder(false);
                            }).setOnConfirmClickListener(getString(R.string.text_allow), msgBottomDialog -> {
                                msgBottomDialog.dismiss();
                                // On a full grant the box is turned on, the flag is saved and the
                                // receiver is registered. A partial result leaves the box off.
                                PermissionsMG.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        if (isAll) {
                                            openCb.setChecked(true);
                                            AppConfig.getInstance().setPushCallReminder(true);
                                            //检查完毕权限后，注册广播接收
                                            PushAiderHelper.getAiderHelper().registerPhoneStateReceiver();
                                        }

                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        // When the callback reports quick, the user is sent to the
                                        // app settings page; otherwise the box simply stays
                                        // unchecked.
                                        if (quick) {
                                            goSetPermission();
                                        }
                                    }
                                });
                            }).build().show();
                }
            } else {
                // Turning the alert off also removes the phone-state receiver, matching the path
                // in onResume.
                openCb.setChecked(false);
                PushAiderHelper.getAiderHelper().unregisterPhoneStateReceiver();
                AppConfig.getInstance().setPushCallReminder(false);
            }

        } else if (view.getId() == R.id.call_reminder_show_contact_cb) {
            // The same array is used both for the permission check and for the request below.
            String[] permissions = {Manifest.permission.READ_CONTACTS};
            if (showContactCb.isChecked()) {
                if (!PermissionsMG.isHasPermission(this, permissions)) {
                    showContactCb.setChecked(false);
                    AppConfig.getInstance().setPushIncomingInfo(false);
                    new MsgBottomDialog.Builder(this)
                            .setTitle(getString(R.string.dialog_title_permission))
                            .setMsg(getString(R.string.permission_no_call_log_msg))
                            .setDes(getString(R.string.dialog_des_permission))
                            .setOnCancelClickListener(getString(R.string.text_deny), msgBottomDialog -> {
                                msgBottomDialog.dismiss();
                                showContactCb.setChecked(false);
                                AppConfig.getInstance().setPushIncomingInfo(false);
                            }).setOnConfirmClickListener(getString(R.string.text_allow), msgBottomDialog -> {
                                msgBottomDialog.dismiss();
                                PermissionsMG.with(this).permission(permissions).request(new OnPermissionCallback() {
                                    @Override
                                    public void hasPermission(List<String> granted, boolean isAll) {
                                        if (isAll) {
                                            showContactCb.setChecked(true);
                                            AppConfig.getInstance().setPushIncomingInfo(true);
                                        }

                                    }

                                    @Override
                                    public void noPermission(List<String> denied, boolean quick) {
                                        if (quick) {
                                            goSetPermission();
                                        }
                                    }
                                });
                            }).build().show();
                    return;
                }
                showContactCb.setChecked(true);
                AppConfig.getInstance().setPushIncomingInfo(true);
            } else {
                showContactCb.setChecked(false);
                AppConfig.getInstance().setPushIncomingInfo(false);
            }

        }
    }


    /**
     * Re-checks the real permission with checkSelfPermission instead of reading grantResults. Code
     * 1 enables the call alert, code 2 moves on to the contacts check, and code 3, which
     * checkContactPermission uses, enables contact display.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (ActivityCompat.checkSelfPermission(CallReminderActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                //授权通过
                openCb.setChecked(true);
                AppConfig.getInstance().setPushCallReminder(true);
                //检查完毕权限后，注册广播接收
                PushAiderHelper.getAiderHelper().registerPhoneStateReceiver();
            }
        } else if (requestCode == 2) {
            // After READ_CALL_LOG is granted, the flow moves on to READ_CONTACTS, which may show a
            // second dialog.
            if (ActivityCompat.checkSelfPermission(CallReminderActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED) {
                //授权通过判断读取通讯录权限
                checkContactPermission();
            }
        } else if (requestCode == 3) {
            if (ActivityCompat.checkSelfPermission(CallReminderActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                //授权通过
                showContactCb.setChecked(true);
                AppConfig.getInstance().setPushIncomingInfo(true);
            }
        }
    }


    /**
     * 判断是否有读取通讯录的权限，没有的话就申请
     */
    private void checkContactPermission() {
        // Does nothing when READ_CONTACTS is already granted. The deny button gets a null
        // listener, so it changes no checkbox or flag here.
        if (ActivityCompat.checkSelfPermission(CallReminderActivity.this, Manifest.permission.READ_CONTACTS) !=
                PackageManager.PERMISSION_GRANTED) {
            new MsgBottomDialog.Builder(this)
                    .setTitle(getString(R.string.dialog_title_permission))
                    .setMsg(getString(R.string.permission_no_contact_push_msg))
                    .setDes(getString(R.string.dialog_des_permission))
                    .setOnCancelClickListener(getString(R.string.text_deny), null)
                    .setOnConfirmClickListener(getString(R.string.text_allow), msgBottomDialog -> {
                        // The rationale check returns false both before the first request and
                        // after a permanent denial. In either case the user goes to settings, and
                        // only the true case asks the system with request code 3.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(CallReminderActivity.this, Manifest.permission.READ_CONTACTS)) {
                            ActivityCompat.requestPermissions(CallReminderActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 3);
                        } else {
                            goSetPermission();
                        }
                    }).build().show();
        }
    }

    /**
     * Opens the system app-details page for this package so the user can grant permissions by
     * hand; the result is picked up in onResume.
     */
    private void goSetPermission() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package" URI with this app's package name makes the settings page show this app
        // rather than a list.
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        openCb = findViewById(R.id.call_reminder_open_cb);
        showContactCb = findViewById(R.id.call_reminder_show_contact_cb);

        // These use the same ids as openCb and showContactCb, so the listeners attach to those
        // same checkboxes.
        mCallReminderOpenCb = findViewById(R.id.call_reminder_open_cb);
        mCallReminderShowContactCb = findViewById(R.id.call_reminder_show_contact_cb);
        // Both checkboxes share onClick, which tells them apart by view id.
        mCallReminderOpenCb.setOnClickListener(view ->

                CallReminderActivity.this.onClick(view));

        mCallReminderShowContactCb.setOnClickListener(view -> CallReminderActivity.this.onClick(view));

    }

}

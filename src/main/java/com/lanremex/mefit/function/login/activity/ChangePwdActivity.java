/*
 * Lets a signed-in user change their password and then signs in again with the new one. init wires
 * three show/hide checkboxes and builds a non-cancelable loading dialog. The submit button calls
 * confirm, which runs valid to fill and check the oldPwd, newPwd and confirmPwd fields before
 * posting them. On success confirm hands off to login, which reuses newPwd and the stored account,
 * saves the returned session values and closes the screen. The loading dialog stays up across both
 * requests and is dismissed on each end path.
 */
package com.lanremex.mefit.function.login.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class ChangePwdActivity extends BaseActivity {
    private LinearLayout titleLl;
    private TitleBar tb_title;
    private EditText oldPwdEt, newPwdEt, confirmPwdEt;
    private CheckBox oldPwdVisibleCb, newPwdVisibleCb, pwdConfirmVisibleCb;
    private View mChangePwdSubmitBtn;
    private QMUITipDialog mTipDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eff6fa));
        tb_title.setTitle(com.ys.module.R.string.change_pwd_text, Color.BLACK);
        tb_title.setLeftImage(R.mipmap.icon_left_arrow_grey);
        tb_title.setTitleBg(R.color.color_transparent);
        // Each checkbox switches its field between the two input types and between showing and
        // masking characters. setSelection then puts the cursor back at the end of the text.
        oldPwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                oldPwdEt.setInputType(144);
                oldPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                oldPwdEt.setInputType(128);
                oldPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            oldPwdEt.setSelection(oldPwdEt.getText().toString().length());
        });
        newPwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                newPwdEt.setInputType(144);
                newPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                newPwdEt.setInputType(128);
                newPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            newPwdEt.setSelection(newPwdEt.getText().toString().length());
        });
        pwdConfirmVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                confirmPwdEt.setInputType(144);
                confirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPwdEt.setInputType(128);
                confirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            confirmPwdEt.setSelection(confirmPwdEt.getText().toString().length());
        });

        // Built once here and shown by confirm; setCancelable(false) keeps the user from
        // dismissing it while a request is pending.
        mTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create();
        mTipDialog.setCancelable(false);
    }

    /**
     * Filled only by valid, so confirm and login read the trimmed values from the last check.
     */
    private String oldPwd, newPwd, confirmPwd;

    private void confirm(View v) {
        // valid must run first, because it fills the three password fields that the map below
        // reads.
        if (valid()) {
            mTipDialog.show();
            Map<String, String> paramMap = Constans.getPubQueryMap();
            paramMap.put("checkpass", StringUtils.md5Encode32(confirmPwd));
            paramMap.put("password", StringUtils.md5Encode32(newPwd));
            paramMap.put("oldpass", StringUtils.md5Encode32(oldPwd));
            // The sign is put last so SignUtils.getSign sees every other parameter; any key added
            // after it would not be included.
            paramMap.put("sign", SignUtils.getSign(paramMap, true));
            // The change response itself is not read; success moves straight on to login with the
            // dialog still showing.
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().postChangePwd(paramMap), userLoginDeviceBean -> {
                login();
            }, throwable -> {
                mTipDialog.dismiss();
                ApiException exception = (ApiException) throwable;
                // Error code 1002 shows the generic net_error text; every other code shows the
                // exception's own display message.
                if (exception.getCode().equals("1002"))
                    ToastTool.showNormalLong(ChangePwdActivity.this, R.string.net_error);
                else
                    ToastTool.showNormalLong(ChangePwdActivity.this, exception.getDisplayMessage());
            });
        }
    }

    private void login() {
        // The account comes from shared preferences, falling back to an empty string. The new
        // password goes through the same md5Encode32 step used for the change request.
        String account = (String) SpUtils.getData("key_user_account", "");
        Map<String, String> paramMap = Constans.getPubQueryMap();
        paramMap.put("account", account);
        paramMap.put("password", StringUtils.md5Encode32(newPwd));
        // Signed with false here, unlike the true used for the change request.
        paramMap.put("sign", SignUtils.getSign(paramMap, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLogin(paramMap), loginBean -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(ChangePwdActivity.this, R.string.reset_pwd_success);
            // The saved login time is the device clock in milliseconds, stored alongside the
            // expires_in value from the login response.
            SpUtils.saveData("key_login_authcode", loginBean.getAuthcode());
            SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
            SpUtils.saveData("key_login_expire_time", loginBean.getExpires_in());
            SpUtils.saveData("key_user_id", loginBean.getUid());
            finish();
        }, throwable -> {
            // The password has already changed by now, so a failed re-login still reports success
            // and finishes. It leaves the stored authcode, times and user id as they were.
            mTipDialog.dismiss();
            ToastTool.showNormalLong(ChangePwdActivity.this, R.string.reset_pwd_success);
            finish();
        });
    }


    private boolean valid() {
        // Inputs are trimmed before any check, so surrounding spaces neither count toward length
        // nor reach the server.
        oldPwd = oldPwdEt.getText().toString().trim();
        newPwd = newPwdEt.getText().toString().trim();
        confirmPwd = confirmPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_old_pswd_text);
            return false;
        }
        // Lengths 6 to 16 inclusive pass, so a 5-character or a 17-character old password fails
        // here.
        if (oldPwd.length() < 6 || oldPwd.length() > 16) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_vaild_pswd_text);
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_new_pswd_text);
            return false;
        }
        // If both new and confirm are empty, only the new-password message appears, because the
        // checks stop at the first failure.
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_config_pswd_text);
            return false;
        }
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_vaild_new_pswd_text);
            return false;
        }
        // confirmPwd gets no length check of its own; it passes only by equalling newPwd, which
        // has already passed the 6 to 16 check.
        if (!newPwd.equals(confirmPwd)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_pswd_disagree_text);
            return false;
        }
        // Rejects a change to the same password, compared after trimming, so "abc123 " against
        // "abc123" also counts as the same.
        if (oldPwd.equals(newPwd)) {
            ToastTool.showNormalShort(this, R.string.change_pwd_same);
            return false;
        }
        return true;
    }


    private void initViewIds() {
        titleLl = findViewById(R.id.change_pwd_title);
        tb_title = findViewById(R.id.tb_title);
        oldPwdEt = findViewById(R.id.change_pwd_old_pwd_et);
        newPwdEt = findViewById(R.id.change_pwd_new_pwd_et);
        confirmPwdEt = findViewById(R.id.change_pwd_confirm_pwd_et);
        oldPwdVisibleCb = findViewById(R.id.change_pwd_old_visible_cb);
        newPwdVisibleCb = findViewById(R.id.change_pwd_new_visible_cb);
        pwdConfirmVisibleCb = findViewById(R.id.change_pwd_confirm_visible_cb);
        mChangePwdSubmitBtn = findViewById(R.id.change_pwd_submit_btn);
        mChangePwdSubmitBtn.setOnClickListener(v -> {
            ChangePwdActivity.this.confirm(v);
        });
    }

}

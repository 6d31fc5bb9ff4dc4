/*
 * Lets a user reset a forgotten password for an email account, checking the account and two
 * password fields before taking one of two request paths. init sets up the views and the account
 * watcher, which flips isNeedCode and shows or hides the device-name field. It also sets up eye
 * toggles for both password fields and a loading dialog. On submit, onClick calls valid(), which
 * also fills account, password and confirmPwd; getCode and resetPasswordNoCode read those fields,
 * so valid() must run first. With a code needed, getCode requests one and passes email, passwords
 * and client id to RegisterCodeActivity; otherwise resetPasswordNoCode posts the new password with
 * the device name at once.
 */
package com.lanremex.mefit.function.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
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
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {
    private LinearLayout titleLl;
    private TitleBar titleBar;
    private EditText accountEt;
    private EditText pwdEt;
    private EditText confirmPwdEt;
    private CheckBox pwdVisibleCb;
    private CheckBox pwdConfirmVisibleCb;
    private EditText deviceNameEt;
    private Button btnSubmit;

    /**
     * Set from the verify-code response in getCode and forwarded to RegisterCodeActivity under the
     * "clientId" key.
     */
    private String clientId;
    private String code;
    /**
     * account, password and confirmPwd are refilled from trimmed input by valid() on each submit,
     * and the request builders read them afterwards.
     */
    private String account;
    private String password;
    private String confirmPwd;

    /**
     * Shown in onClick and dismissed in every success and failure callback, either directly or
     * through enableGetCode.
     */
    private QMUITipDialog mTipDialog;//对话框


    /**
     * Looked up with the same id as btnSubmit, so both refer to one button: this one carries the
     * click listener, btnSubmit has its clickability toggled.
     */
    private View mBtnSubmit;
    private View mForgetPwdAccountDeleteImg;

    private boolean isNeedCode = true;//是否需要验证码的标识，账号以 @yandex.ru 结尾时不需要

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏字体黑色
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must come before the title bar and listener setup below, since those fields are null
        // until the views are bound.
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        titleBar.setTitle(com.ys.module.R.string.forget_pswd_text, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.c_ff666666);

        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //账号以“@yandex.ru”结尾时，重设密码不需要验证码，改为填写设备名称
                if (s.toString().endsWith("@yandex.ru")) {
                    //需要将标志位置为 false
                    isNeedCode =false;
                    //同时，需要显示"设备名称"这个输入框
                    deviceNameEt.setVisibility(View.VISIBLE);
                } else {
                    //此时需要将标识位置为 true，同时隐藏 “设备名称” 的输入框
                    isNeedCode =true;
                    if (deviceNameEt.getVisibility() == View.VISIBLE)
                        deviceNameEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked shows the password as plain text, unchecked masks it again; the
            // transformation method decides what is drawn.
            if (isChecked) {
                    pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//公有方法：可切换输入框文本是否可见
                } else {
                    pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//公有方法：可切换输入框文本是否可见

                }
                // Puts the cursor back at the end of the text after the input type and
                // transformation are swapped.
                pwdEt.setSelection(pwdEt.getText().toString().length());
        });

        pwdConfirmVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Same toggle as for the new-password field, applied to the confirmation field.
            if (isChecked) {
                    confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//公有方法：可切换输入框文本是否可见
                } else {
                    confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//公有方法：可切换输入框文本是否可见

                }
                confirmPwdEt.setSelection(confirmPwdEt.getText().toString().length());
        });

        // Not cancelable, so the user cannot close it while a request runs; only the callbacks
        // below dismiss it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);
    }


    /**
     * Dispatches by view id: the delete icon clears the account field, and the submit button
     * proceeds only when valid() returns true.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_submit) {
            if (id == R.id.forget_pwd_account_delete_img) {
                accountEt.setText("");
            }
        } else if (valid()) {
            mTipDialog.show();
            // isNeedCode reflects the account text at the last keystroke, so the watcher decides
            // which request path runs here.
            if (isNeedCode) {
                //需要先获取验证码
                //为了防止用户重复提交，此处将按钮置为不可点击状态
                btnSubmit.setClickable(false);
                getCode();//网络请求，获取验证码
            } else {
                //网络请求修改密码接口，需要多传一个参数：设备名称
                resetPasswordNoCode();
            }
        }
    }

    private void getCode() {
        // Re-reads the account field even though valid() has just set it.
        account = accountEt.getText().toString().trim();

        // A non-email account takes this branch, so enableGetCode must run to close the dialog and
        // re-enable the button.
        if (!StringUtils.isEmail(account)) {
            //此处只能发送邮箱验证码
            enableGetCode();
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_vaild_email_text);
        } else {
            //说明此时输入的内容为邮箱，需要请求网络，从而获取验证码

            NetWorkManager.toSubscribe(RequestUtils.getVerifyCodeRequest(account, 1), bean -> {
                enableGetCode();
                LogUtils.e("VerifyCode success: " + bean.getClient_id());
                clientId = bean.getClient_id();
                ToastTool.showNormalLong(ForgetPwdActivity.this, getString(com.ys.module.R.string.code_success_text));
                Intent intent = new Intent(ForgetPwdActivity.this, RegisterCodeActivity.class);
                intent.putExtra("email", account);
                intent.putExtra("password", password);
                intent.putExtra("checkpass", confirmPwd);
                intent.putExtra("clientId", clientId);
                // The passwords, client id and codeType 3 travel to the next screen, which
                // continues the reset with the code.
                intent.putExtra("codeType", 3);
                startActivity(intent);
            }, throwable -> {
                enableGetCode();
                // The cast requires every error delivered here to be an ApiException.
                ApiException apiException = (ApiException) throwable;
                // Error code "1002" shows the local net_error string; any other code shows the
                // server-provided display message.
                if (apiException.getCode().equals("1002")) {
                    //无网络
                    ToastTool.showNormalLong(ForgetPwdActivity.this, R.string.net_error);

                } else {
                    ToastTool.showNormalLong(ForgetPwdActivity.this, apiException.getDisplayMessage());
                }
            });
        }
    }

    /**
     * 关闭对话框并使提交按钮可用
     */
    private void enableGetCode() {
        mTipDialog.dismiss();
        btnSubmit.setClickable(true);
    }

    /**
     * 不请求验证码接口，直接带上设备名称访问重设密码的接口
     */
    private void resetPasswordNoCode() {
        // Sent exactly as typed, untrimmed; valid() does not check this field.
        String deviceName = deviceNameEt.getText().toString();

        //请求参数处理
        Map pubParam = Constans.getPubQueryMap();
        // Both passwords are sent as md5Encode32 hashes, never as plain text.
        pubParam.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        pubParam.put("device_name", deviceName);
        pubParam.put("email", account);
        pubParam.put("password", StringUtils.md5Encode32(password));
        // The sign is computed over the map as filled so far, so it must stay the last entry; a
        // parameter added after this line would not be covered.
        pubParam.put("sign", SignUtils.getSign(pubParam, false));

        // Success closes the dialog, shows a toast and finishes the activity, returning the user
        // to the previous screen.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postForgetPwdDevice(pubParam), result -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(ForgetPwdActivity.this, getString(R.string.reset_pwd_success));
            finish();
        }, throwable -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals("1002")) {
                //无网络
                ToastTool.showNormalLong(ForgetPwdActivity.this, R.string.net_error);

            } else {
                ToastTool.showNormalLong(ForgetPwdActivity.this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * Builds the same request as resetPasswordNoCode but sends client_id and code instead of
     * device_name and posts to postForgetPwd.
     */
    private void resetPassword() {
        //请求参数处理
        Map pubParam = Constans.getPubQueryMap();
        pubParam.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        pubParam.put("client_id", clientId);
        pubParam.put("code", code);
        pubParam.put("email", account);
        pubParam.put("password", StringUtils.md5Encode32(password));
        pubParam.put("sign", SignUtils.getSign(pubParam, false));

        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postForgetPwd(pubParam), result -> {
            mTipDialog.dismiss();
            ToastTool.showNormalLong(ForgetPwdActivity.this, getString(R.string.reset_pwd_success));
            finish();
        }, throwable -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) throwable;
            if (apiException.getCode().equals("1002")) {
                //无网络
                ToastTool.showNormalLong(ForgetPwdActivity.this, R.string.net_error);

            } else {
                ToastTool.showNormalLong(ForgetPwdActivity.this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * 各个输入框的有效性判断
     */
    private boolean valid() {
        // Inputs are trimmed before checking, so "  abcdef  " counts as six characters and passes
        // the length rule.
        account = accountEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();
        confirmPwd = confirmPwdEt.getText().toString().trim();

        // Checks run in order and only the first failure is toasted; for example a valid email
        // with password "abc" stops at the length check.
        if (!StringUtils.isEmail(account)) {
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_vaild_email_text);
            return false;
        }else if (StringUtils.isEmpty(password)) {
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_pswd_text);
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_vaild_pswd_text);
            return false;
        } else if (StringUtils.isEmpty(confirmPwd)) {
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_config_pswd_text);
            return false;
        } else if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
            // An out-of-range confirmation shows the same disagree message as a mismatch.
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_pswd_disagree_text);
            return false;
        } else if (!password.equals(confirmPwd)) {
            ToastTool.showNormalShort(ForgetPwdActivity.this, com.ys.module.R.string.input_pswd_disagree_text);
            return false;
        }

        return true;
    }


    /**
     * Binds every view from the layout and routes both click listeners through onClick.
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.forget_pwd_title);
        titleBar = findViewById(R.id.tb_title);
        accountEt = findViewById(R.id.forget_pwd_account_et);
        pwdEt = findViewById(R.id.forget_pwd_new_pwd_et);
        confirmPwdEt = findViewById(R.id.forget_pwd_confirm_pwd_et);
        pwdVisibleCb = findViewById(R.id.forget_pwd_visible_cb);
        pwdConfirmVisibleCb = findViewById(R.id.forget_pwd_confirm_visible_cb);
        deviceNameEt = findViewById(R.id.forget_pwd_device_name_et);
        btnSubmit = findViewById(R.id.btn_submit);

        mBtnSubmit = findViewById(R.id.btn_submit);
        mForgetPwdAccountDeleteImg = findViewById(R.id.forget_pwd_account_delete_img);

        mBtnSubmit.setOnClickListener(view -> onClick(view));
        mForgetPwdAccountDeleteImg.setOnClickListener(view -> onClick(view));
    }


    @Override
    protected int setLayoutId() {
        // Supplies the layout for the base activity to inflate; the ids looked up in initViewIds
        // must exist in it.
        return R.layout.activity_forget_pwd;
    }

}

/*
 * Drives the sign-up screen where the user enters an email and, outside bind mode, a password
 * typed twice plus agreement to the privacy terms. init() binds the views, reads the bind flag,
 * wires the show/hide password toggles and builds a non-cancelable loading dialog. A tap on the
 * confirm button runs valid(); if it passes, the dialog is shown, the button is locked and
 * getCode() requests a verification code. When that request succeeds, the email, passwords, client
 * id and a code type go to RegisterCodeActivity; success and failure alike dismiss the dialog and
 * unlock the button through enableGetCode().
 */
package com.lanremex.mefit.function.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.VerifyCodeBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.Map;

public class RegisterActivity extends BaseActivity {

    LinearLayout titleLl;
    LinearLayout pwdLl;
    TitleBar titleBar;
    EditText accountEt;
    EditText pwdEt;
    EditText confirmPwdEt;
    LinearLayout login_or_register_ll;
    LinearLayout confirmPwdLl;
    LinearLayout privacy_user_rl;
    CheckBox privacy_user_cb;
    TextView userPrivacyTv;
    Button confirmBtn;
    CheckBox pwdVisibleCb;
    CheckBox pwdConfirmVisibleCb;
    private QMUITipDialog mTipDialog;
    /**
     * True when the caller passed the "isBind" extra; it hides the password and agreement rows,
     * skips their checks in valid() and sends code type 2 instead of 1.
     */
    private boolean isBind;
    private View mRegisterConfirmBtn;
    private View mGoLoginTv;
    private View mRegisterAccountDeleteImg;

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        setDisableStatusBar(false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        initViewIds();

        // A missing extra defaults to false, so a plain launch gets the full registration form.
        isBind = getIntent().getBooleanExtra("isBind", false);
        if (isBind) {
            titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        }

        titleBar.setTitleBg(R.color.trans);

        // Switches the password field between readable text and dots as the eye checkbox changes.
        pwdVisibleCb.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置当前字符间转换成点
                pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Puts the caret after the last character so typing continues at the end once the
            // display mode has switched.
            pwdEt.setSelection(pwdEt.getText().toString().length());
        });

        // Same show/hide behaviour for the confirmation field, driven by its own checkbox.
        pwdConfirmVisibleCb.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                confirmPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                confirmPwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);//设置当前字符间转换成点
                confirmPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            confirmPwdEt.setSelection(confirmPwdEt.getText().toString().length());
        });

        // Spinner shown while the code request runs; it cannot be cancelled by the user, so only
        // enableGetCode() dismisses it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        // Bind mode keeps only the email row and relabels the button, since no password is chosen
        // here.
        if (isBind) {
            pwdLl.setVisibility(View.GONE);
            confirmPwdLl.setVisibility(View.GONE);
            privacy_user_rl.setVisibility(View.GONE);
            login_or_register_ll.setVisibility(View.GONE);
            confirmBtn.setText(R.string.next_text);
        }
        setUserPrivacyStyle();
    }


    /**
     * Filled from the inputs by valid() and getCode(); clientId holds the id returned with the
     * verification code and is forwarded to the next screen.
     */
    private String account;
    private String pwd;
    private String confirmPwd;
    private String code;
    private String clientId;

    /**
     * Routes clicks from the three views wired in initViewIds(): go-login closes this screen, the
     * delete icon clears the email field, and the confirm button validates and starts the code
     * request.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id != R.id.go_login_tv) {
            if (id == R.id.register_account_delete_img) {
                accountEt.setText("");
            } else if (id == R.id.register_confirm_btn) {
                if (valid()) {
                    mTipDialog.show();
                    // Locks the button so a second tap cannot fire another request;
                    // enableGetCode() makes it clickable again on both success and failure.
                    confirmBtn.setClickable(false);
                    getCode();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Builds the agreement sentence from four string resources and makes the privacy and
     * user-agreement parts tappable links.
     */
    private void setUserPrivacyStyle() {
        String contentpre = getString(R.string.text_read_and_agree);
        String contentyszc = getString(R.string.user_privacy_url);
        String contenthe = getString(R.string.and_text);
        String contenthy = getString(R.string.user_agreement);
        SpannableString spannableString = new SpannableString(contentpre + contentyszc + contenthe + contenthy);

        //设置文本超链接
        ClickableSpan privacyProtocolClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_red_10));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // A system language containing "zh" opens the Chinese page; every other language
                // gets the English one.
                showActivityForWebView(getString(R.string.user_privacy_url), PhoneDeviceUtil.getSystemLanguage().contains("zh") ? "https://privacy.example/static/app/privacypolicy_cn.html" : "https://privacy.example/static/app/privacypolicy_en.html");
            }
        };
        // Span covers the privacy text right after the prefix; e.g. with a 10-char prefix and a
        // 6-char privacy title it spans indices 10 to 16.
        spannableString.setSpan(privacyProtocolClick, contentpre.length(), contentpre.length() + contentyszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan userProtocolClick = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.color_red_10));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                showActivityForWebView(getString(R.string.user_agreement), PhoneDeviceUtil.getSystemLanguage().contains("zh") ? "https://privacy.example/static/app/useragreement_cn.html" : "https://privacy.example/static/app/useragreement_en.html");
            }
        };
        // Starts after prefix, privacy title and connector and runs to the end; continuing the
        // example with a 3-char connector, it begins at 19.
        spannableString.setSpan(userProtocolClick, contentpre.length() + contentyszc.length() + contenthe.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        userPrivacyTv.setText(spannableString);
        // Without LinkMovementMethod the text view would not pass taps to the ClickableSpans.
        userPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Re-reads and re-checks the email, then asks the server for a verification code; both
     * callbacks restore the button and dismiss the dialog before doing anything else.
     */
    private void getCode() {
        account = accountEt.getText().toString().trim();
        if (!StringUtils.isEmail(account)) {
            enableGetCode();
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_vaild_email_text);
            return;
        }
        NetWorkManager.toSubscribe(RequestUtils.getVerifyCodeRequest(account, 0), (VerifyCodeBean verifyCodeBean) -> {
            enableGetCode();
            clientId = verifyCodeBean.getClient_id();
            ToastTool.showNormalLong(this, getString(com.ys.module.R.string.code_success_text));

            Intent intent = new Intent(this, RegisterCodeActivity.class);
            intent.putExtra("email", account);
            // In bind mode the password rows are hidden, so these extras carry whatever trimmed
            // text those fields hold.
            intent.putExtra("password", pwd);
            intent.putExtra("checkpass", confirmPwd);

            intent.putExtra("clientId", clientId);
            // Code type 2 marks the bind flow and 1 the registration flow for
            // RegisterCodeActivity.
            if (isBind) {
                intent.putExtra("codeType", 2);
            } else {
                intent.putExtra("codeType", 1);
            }
            startActivity(intent);
        }, (Throwable throwable) -> {
            enableGetCode();
            // Error code "1002" shows the generic network error text; any other code shows the
            // server's display message.
            if (((ApiException) throwable).getCode().equals("1002")) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, ((ApiException) throwable).getDisplayMessage());
            }
        });
    }

    private void register() {
        String uuid = (String) SpUtils.getData("key_login_uuid", "");

        Map postRegisterEmailMap = Constans.getPubQueryMap();
        postRegisterEmailMap.put("uuid", uuid);
        postRegisterEmailMap.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        postRegisterEmailMap.put("client_id", clientId);
        postRegisterEmailMap.put("code", code);
        postRegisterEmailMap.put("email", account);
        postRegisterEmailMap.put("password", StringUtils.md5Encode32(pwd));

        postRegisterEmailMap.put("sign", SignUtils.getSign(postRegisterEmailMap, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postRegisterEmail(postRegisterEmailMap), (UUIDLoginBean uuidLoginBean) -> {
            ToastTool.showNormalLong(this, getString(R.string.register_success));
            SpUtils.saveData("key_login_authcode", uuidLoginBean.getAuthcode());
            SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
            SpUtils.saveData("key_login_expire_time", uuidLoginBean.getExpires_in());
            SpUtils.saveData("key_user_account", uuidLoginBean.getAccount());
            SpUtils.saveData("key_user_id", uuidLoginBean.getUid());
            SpUtils.saveData("key_is_login", true);

            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("isRegister", true);
            startActivity(intent);
            mTipDialog.dismiss();
            ActivityCollectorUtils.getActivity(LoginActivity.class).finish();
            finish();
        }, (Throwable throwable) -> {
            mTipDialog.dismiss();
            if (((ApiException) throwable).getCode().equals("1002")) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, ((ApiException) throwable).getDisplayMessage());
            }
        });
    }

    /**
     * Captures trimmed inputs into the fields and checks them in order, stopping at the first
     * failure with a toast; in bind mode only the email check applies.
     */
    private boolean valid() {
        account = accountEt.getText().toString().trim();
        pwd = pwdEt.getText().toString().trim();
        confirmPwd = confirmPwdEt.getText().toString().trim();
        if (!StringUtils.isEmail(account)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_vaild_email_text);
            return false;
        }
        if (!isBind) {
            if (!privacy_user_cb.isChecked()) {
                ToastTool.showNormalShort(this, R.string.msg_read_and_agree_privacy_first);
                return false;
            }

            if (StringUtils.isEmpty(pwd)) {
                ToastTool.showNormalShort(this, com.ys.module.R.string.input_pswd_text);
                return false;
            }

            // Accepted lengths are 6 to 16 inclusive: a 5-char password is rejected, a 16-char one
            // passes.
            if (pwd.length() < 6 || pwd.length() > 16) {
                ToastTool.showNormalShort(this, com.ys.module.R.string.input_vaild_pswd_text);
                return false;
            }

            if (StringUtils.isEmpty(confirmPwd)) {
                ToastTool.showNormalShort(this, com.ys.module.R.string.input_config_pswd_text);
                return false;
            }

            if (confirmPwd.length() < 6 || confirmPwd.length() > 16) {
                ToastTool.showNormalShort(this, com.ys.module.R.string.input_pswd_disagree_text);
                return false;
            }

            // Runs after both length checks, so a mismatch is reported only when each entry alone
            // is well-formed.
            if (!pwd.equals(confirmPwd)) {
                ToastTool.showNormalShort(this, com.ys.module.R.string.input_pswd_disagree_text);
                return false;
            }
        }
        return true;
    }

    /**
     * Shared cleanup for every exit from getCode(), including the early return on an invalid
     * email.
     */
    private void enableGetCode() {
        mTipDialog.dismiss();
        confirmBtn.setClickable(true);
    }

    /**
     * confirmBtn and mRegisterConfirmBtn look up the same view id; the listener is set through the
     * latter. All three listeners forward to onClick().
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.register_title);
        titleBar = findViewById(R.id.tb_title);
        accountEt = findViewById(R.id.register_account_et);
        pwdEt = findViewById(R.id.register_pwd_et);
        confirmPwdEt = findViewById(R.id.register_confirm_pwd_et);
        pwdVisibleCb = findViewById(R.id.register_pwd_visible_cb);
        pwdConfirmVisibleCb = findViewById(R.id.register_pwd_confirm_visible_cb);
        pwdLl = findViewById(R.id.register_pwd_rl);
        confirmPwdLl = findViewById(R.id.register_confirm_pwd_rl);
        confirmBtn = findViewById(R.id.register_confirm_btn);
        login_or_register_ll = findViewById(R.id.login_or_register_ll);
        privacy_user_rl = findViewById(R.id.privacy_user_rl);
        userPrivacyTv = findViewById(R.id.user_privacy_tv);
        privacy_user_cb = findViewById(R.id.privacy_user_cb);
        mRegisterConfirmBtn = findViewById(R.id.register_confirm_btn);
        mRegisterConfirmBtn.setOnClickListener(view -> onClick(view));
        mGoLoginTv = findViewById(R.id.go_login_tv);
        mGoLoginTv.setOnClickListener(view -> onClick(view));
        mRegisterAccountDeleteImg = findViewById(R.id.register_account_delete_img);
        mRegisterAccountDeleteImg.setOnClickListener(view -> onClick(view));
    }

}

/*
 * Drives the screen where the user types a six-digit emailed verification code and then completes
 * one of three flows picked by the "codeType" intent extra: email registration, email binding or
 * password reset. init reads the account, passwords and client id from the intent, starts a
 * one-minute countdown that keeps the resend link disabled, and records the code from the split
 * edit field. The confirm button checks the client id and code, then dispatches to the matching
 * request. The resend link fetches a fresh code and client id. In registration mode, a third tap
 * on the resend link runs a device-uuid login instead, which saves the session, loads the profile,
 * pushes it to the sport SDK and navigates onward.
 */
package com.lanremex.mefit.function.login.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.sportmodule.SportConfigure;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.userinfo.activity.UserInfoActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.bean.UserInfoEncodeBean;
import com.lanremex.mefit.network.bean.VerifyCodeBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.view.code.SplitEditText;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class RegisterCodeActivity extends BaseActivity {
    TitleBar titleBar;
    TextView again_code_tv;
    SplitEditText code_sp_et;
    private View mAgainCodeTv;
    private View mRegisterConfirmBtn;
    private CountDownTimer countDownTimer;
    /**
     * Email and both passwords come from the launching intent and are reused unchanged by every
     * request; the passwords are only sent in register and resetPassword.
     */
    private String account, pwd, confirmPwd;
    private QMUITipDialog mTipDialog;
    /**
     * code holds the last full six-character entry from the split field; clientId starts from the
     * intent and is replaced by each successful resend, and it must be non-empty before any
     * submission passes valid().
     */
    private String code, clientId;
    TextView message_tv;
    /**
     * Selects the flow: 1 register, 2 bind email, 3 reset password; the default 0 matches no
     * confirm case.
     */
    private int codeType = 0;
    /**
     * Counts codes issued in registration mode; resends run while it is below 3, so from 1 the
     * user gets two resends (1→2, 2→3) and the third tap falls through to uuidLogin.
     */
    private int codeTimes = 1;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void init() {
        initViewIds();
        titleBar.setLeftImage(R.mipmap.icon_title_back_light);
        titleBar.setTitleBg(R.color.trans);
        account = getIntent().getStringExtra("email");
        pwd = getIntent().getStringExtra("password");
        confirmPwd = getIntent().getStringExtra("checkpass");
        clientId = getIntent().getStringExtra("clientId");
        codeType = getIntent().getIntExtra("codeType", 0);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);
        // The resend link starts grey and disabled; only the countdown's onFinish or a failed
        // getCode turns it back on.
        again_code_tv.setTextColor(ContextCompat.getColor(this, R.color.color_gray_13));
        again_code_tv.setEnabled(false);
        // Sixty seconds with one-second ticks, started as soon as the screen opens; getCode
        // restarts this same timer after each successful resend.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the remaining milliseconds, so integer division gives whole seconds, e.g. l
                // = 59870 shows "(59)" between the two localized strings.
                String agComTime = String.format("%s(%d)%s", getString(R.string.reacquire_code_text), l / 1000, getString(R.string.text_after));
                again_code_tv.setText(agComTime);
            }

            @Override
            public void onFinish() {
                again_code_tv.setText(R.string.reacquire_code_text);
                enableGetCode();

            }
        }.start();
        code_sp_et.setOnTextInputListener(new SplitEditText.OnTextInputListener() {
            @Override
            public void onTextInputChanged(String text, int length) {
                // code changes only when the field reaches six characters or is emptied; lengths 1
                // to 5 leave the previous value in place.
                if (length == 6) {
                    code = text;
                } else if (length == 0) {
                    code = "";
                }
            }

            @Override
            public void onTextInputCompleted(String text) {
            }
        });
        setMessageTv();
    }

    private void setMessageTv() {
        // The account is inserted into a localized template, and its first occurrence in the
        // result is coloured red.
        String text = StringUtils.formatStr(getString(R.string.code_message_text), account);
        int start = text.indexOf(account);
        SpannableString spannableString = new SpannableString(text);
        //设置颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_red_10)), start, start + account.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        message_tv.setText(spannableString);
        // LinkMovementMethod lets clickable spans in the message react to taps.
        message_tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shared click handler for the resend link and the confirm button, routed here by view id from
     * initViewIds.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.again_code_tv:
                // Only registration limits resends; the other modes can request codes without a
                // cap.
                if (codeType == 1) {
                    if (codeTimes < 3) {
                        // The loading dialog is shown and the link disabled before the request, so
                        // repeated taps cannot start overlapping requests; success restarts the
                        // countdown and failure re-enables the link.
                        mTipDialog.show();
                        again_code_tv.setTextColor(ContextCompat.getColor(this, R.color.color_gray_13));
                        again_code_tv.setEnabled(false);
                        codeTimes += 1;
                        getCode();
                    } else {
                        uuidLogin();
                    }
                } else {
                    mTipDialog.show();
                    again_code_tv.setTextColor(ContextCompat.getColor(this, R.color.color_gray_13));
                    again_code_tv.setEnabled(false);
                    getCode();
                }

                break;
            case R.id.register_confirm_btn:
                // Nothing is sent unless valid() passes; it reports its own toast on failure.
                if (valid()) {
                    mTipDialog.show();
                    switch (codeType) {
                        case 1://注册
                            register();
                            break;
                        case 2://绑定邮箱
                            accountBind();
                            break;
                        case 3://重置密码
                            resetPassword();
                            break;
                    }
                }
                break;
        }
    }


    private void getCode() {
        // The request's second argument is 1 for the password-reset flow and 0 for registration
        // and binding.
        NetWorkManager.toSubscribe(RequestUtils.getVerifyCodeRequest(account, codeType == 3 ? 1 : 0),
                (VerifyCodeBean verifyCodeBean) -> {
                    mTipDialog.dismiss();
                    // Restarting the timer keeps the link disabled for another minute, and the
                    // returned client_id pairs the next submission with this newly sent code.
                    countDownTimer.start();
                    clientId = verifyCodeBean.getClient_id();
                    ToastTool.showNormalLong(this, getString(com.ys.module.R.string.code_success_text));
                },
                (Throwable e) -> {
                    mTipDialog.dismiss();
                    enableGetCode();
                    // Errors are cast to ApiException; code "1002" shows the generic net_error
                    // string, and any other code shows the server's display message. The same
                    // handling repeats in the other request callbacks.
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });
    }

    private void register() {
        // The stored device uuid is sent with registration, falling back to an empty string when
        // none is saved.
        String uuid = (String) SpUtils.getData("key_login_uuid", "");
        Map<String, String> params = Constans.getPubQueryMap();
        params.put("uuid", uuid);
        // Both passwords go out through StringUtils.md5Encode32, never as plain text.
        params.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        params.put("client_id", clientId);
        params.put("code", code);
        params.put("email", account);
        params.put("password", StringUtils.md5Encode32(pwd));
        // The signature is added last so that it is computed over every parameter already in the
        // map.
        params.put("sign", SignUtils.getSign(params, false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postRegisterEmail(params),
                accountRegisterBean -> {
                    ToastTool.showNormalLong(this, getString(R.string.register_success));
                    // Stores the new session (auth code, login time, expiry, account, uid,
                    // logged-in flag) under the same keys that saveUuidLoginInfo writes.
                    SpUtils.saveData("key_login_authcode", accountRegisterBean.getAuthcode());
                    SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
                    SpUtils.saveData("key_login_expire_time", accountRegisterBean.getExpires_in());
                    SpUtils.saveData("key_user_account", accountRegisterBean.getAccount());
                    SpUtils.saveData("key_user_id", accountRegisterBean.getUid());
                    SpUtils.saveData("key_is_login", true);
                    // A successful registration leads to profile entry, and isRegister tells that
                    // screen it was reached from registration.
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.putExtra("isRegister", true);
                    startActivity(intent);
                    mTipDialog.dismiss();
                    // Closes both login screens from the activity collector so that going back
                    // does not return to them after sign-up.
                    ActivityCollectorUtils.getActivity(LoginActivity.class).finish();
                    ActivityCollectorUtils.getActivity(NewLoginActivity.class).finish();
                    finish();
                },
                error -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) error;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });

    }

    private void accountBind() {
        Map<String, String> params = Constans.getPubQueryMap();
        params.put("client_id", clientId);
        params.put("code", code);
        params.put("email", account);
        // Binding signs only the public parameters plus client id, code and email, using the true
        // flag of getSign rather than false.
        params.put("sign", SignUtils.getSign(params,true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postEmailBind(params),
                accountRegisterBean -> {
                    mTipDialog.dismiss();
                    ToastTool.showNormalLong(this, getString(R.string.text_bind_success));
                    finish();
                },
                error -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) error;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });
    }


    private void resetPassword() {
        Map<String, String> params = Constans.getPubQueryMap();
        // Sends the same fields as register minus the uuid, and finishes back to the previous
        // screen on success.
        params.put("checkpass", StringUtils.md5Encode32(confirmPwd));
        params.put("client_id", clientId);
        params.put("code", code);
        params.put("email", account);
        params.put("password", StringUtils.md5Encode32(pwd));
        params.put("sign", SignUtils.getSign(params,false));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postForgetPwd(params),
                accountRegisterBean -> {
                    mTipDialog.dismiss();
                    ToastTool.showNormalLong(this, getString(R.string.reset_pwd_success));
                    finish();
                },
                error -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) error;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });

    }


    /**
     * uuid登录 保存登录信息
     *
     * @param uuidLoginBean
     */
    private void saveUuidLoginInfo(UUIDLoginBean uuidLoginBean) {
        // Writes the same session keys as a successful registration, so later code treats both
        // logins alike.
        SpUtils.saveData("key_login_authcode", uuidLoginBean.getAuthcode());
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
        SpUtils.saveData("key_login_expire_time", uuidLoginBean.getExpires_in());
        SpUtils.saveData("key_user_account", uuidLoginBean.getAccount());
        SpUtils.saveData("key_user_id", uuidLoginBean.getUid());
        SpUtils.saveData("key_is_login", true);
        getUserInfo(
                response -> {
                    ToastTool.showNormalShort(this, getString(R.string.login_success));
                    // The raw Consumer in getUserInfo hands over an untyped response, so it is
                    // cast here and decoded into a UserInfoBean.
                    UserInfoBean userInfoBean = ((UserInfoEncodeBean) response).getDecodeInfo();
                    if (userInfoBean != null) {
                        // Fixed defaults of sex 1, stature 170 and weight 65 overwrite the
                        // server's values before the profile is saved and pushed to the sport SDK.
                        userInfoBean.setSex(1);
                        userInfoBean.setStature(170);
                        userInfoBean.setWeight(65);
                        SpUtils.saveJsonData("key_user_info", userInfoBean);
                        SpUtils.saveData("key_device_unit", userInfoBean.getInstitution());
                        // An institution value of 1 switches the sport module to metric units; any
                        // other value selects non-metric.
                        SportConfigure.getInstance().setMetric(userInfoBean.getInstitution() == 1 ? true : false);
                        setSportUserInfo();

                    }
                    // Both the success and failure paths end in uuidLoginComplete, so a failed
                    // profile fetch still completes the login.
                    uuidLoginComplete(uuidLoginBean.getAccount(), uuidLoginBean.getPassword());

                }, throwable -> {
                    uuidLoginComplete(uuidLoginBean.getAccount(), uuidLoginBean.getPassword());
                });
    }

    /**
     * 同步用户数据至SDK
     */
    private void setSportUserInfo() {
        // Reads back the profile just saved under "key_user_info" and returns early if none is
        // stored.
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        String headPath = (String) SpUtils.getData("key_user_head_path", "");
        if (userInfoBean == null) {
            return;
        }
        // The sport SDK has its own UserInfoBean, so the fields are copied across one by one,
        // together with the saved avatar path.
        com.brirolor.sportmodule.bean.UserInfoBean userInfo = new com.brirolor.sportmodule.bean.UserInfoBean();
        userInfo.setUserName(userInfoBean.getNickname());
        userInfo.setHeadImgPath(headPath);
        userInfo.setGender(userInfoBean.getSex());
        userInfo.setHeight(userInfoBean.getStature());
        userInfo.setWeight(userInfoBean.getWeight());
        SportConfigure.getInstance().setUserInfo(userInfo);
    }

    private void uuidLoginComplete(String account, String pwd) {
        // When the uuid login returns a password, the account screen opens with skipType 2 to show
        // the credentials; otherwise the user goes straight to the main screen.
        if (!TextUtils.isEmpty(pwd)) {
            Intent intent = new Intent(this, AccountInfoActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("password", pwd);
            intent.putExtra("skipType", 2);
            startActivity(intent);
        } else {
            showActivity(MainActivity.class);
        }
        // The dialog left open since the resend tap is closed here, for both outcomes.
        mTipDialog.dismiss();
        finish();
    }

    /**
     * Signs the public query map and fetches the profile, handing the result to whichever
     * callbacks the caller supplies.
     */
    private void getUserInfo(Consumer onSuccess, Consumer<Throwable> onFail) {
        Map<String, String> pubQueryMap = Constans.getPubQueryMap();
        pubQueryMap.put("sign", SignUtils.getSign(pubQueryMap, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(pubQueryMap),
                onSuccess,
                onFail);
    }

    private void uuidLogin() {
        NetWorkManager.toSubscribe(RequestUtils.getUUIDLoginRequest(),
                (UUIDLoginBean uuidLoginBean) -> {
                    // The dialog is not dismissed here; it stays up through the profile fetch
                    // until uuidLoginComplete closes it.
                    saveUuidLoginInfo(uuidLoginBean);
                },
                (Throwable e) -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) e;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });
    }


    private boolean valid() {
        // Checks run in this order: a client id has been issued, a code was entered, and the code
        // is exactly six characters; the first failure shows its toast and stops.
        if (TextUtils.isEmpty(clientId)) {
            ToastTool.showNormalShort(this, getString(R.string.register_get_verify_code_first));
            return false;
        }
        if (StringUtils.isEmpty(code)) {
            ToastTool.showNormalShort(this, com.ys.module.R.string.input_code_text);
            return false;
        }
        if (code.length() != 6) {
            ToastTool.showNormalShort(this, getString(R.string.register_incorrect_verify_code));
            return false;
        }
        return true;
    }

    private void enableGetCode() {
        // Yellow text marks the link as tappable again, reversing the grey disabled state set
        // elsewhere.
        again_code_tv.setTextColor(ContextCompat.getColor(this, R.color.color_yellow_4));
        again_code_tv.setEnabled(true);
    }


    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        code_sp_et = findViewById(R.id.code_sp_et);
        again_code_tv = findViewById(R.id.again_code_tv);
        message_tv = findViewById(R.id.message_tv);
        // again_code_tv and mAgainCodeTv refer to the same view; the click listeners on it and on
        // the confirm button both forward to onClick.
        mAgainCodeTv = findViewById(R.id.again_code_tv);
        mRegisterConfirmBtn = findViewById(R.id.register_confirm_btn);
        mAgainCodeTv.setOnClickListener(v -> {
            onClick(v);
        });
        mRegisterConfirmBtn.setOnClickListener(v -> {
            onClick(v);
        });


    }


}

/*
 * Runs the sign-in screen. It checks the typed credentials and sends a signed password login
 * request, and it also takes a Google sign-in result delivered to this activity and posts its id
 * token to the server. Every successful login saves the auth code, user id, account, expiry and
 * login time through SpUtils, then fetches the user profile, which sets the sport module's units
 * and user data. A loading dialog that the user cannot cancel covers each request and is dismissed
 * in the success and error callbacks. init also clears cached advert and task state and builds the
 * clickable privacy and agreement text.
 */
package com.lanremex.mefit.function.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.brirolor.sportmodule.SportConfigure;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.advert.AdHelper;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.bean.UserInfoEncodeBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 登录主页
 */
public class LoginActivity extends BaseActivity {

    /**
     * Created in init and called at the top of onActivityResult for every request code, so init
     * must run before any activity result arrives.
     */
    private CallbackManager callbackManager;
    private TextView userPrivacyTv;
    private Button loginBtn;
    private EditText accountEt;
    private EditText pwdEt;
    private CheckBox pwdVisibleCb;
    private RelativeLayout containerRl;
    private TitleBar tb_title;
    private CheckBox privacy_user_cb;
    /**
     * Filled with trimmed input by valid(); login() reads these fields, so valid() has to run
     * before login().
     */
    private String account, password;
    /**
     * Shared loading dialog; because setCancelable(false) is set in init, only code can close it,
     * which is why each success and error branch below calls dismiss.
     */
    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        //禁用状态栏
        setDisableStatusBar(true);
    }

    @Override
    protected void init() {
        initViewIds();
        // Switches the password field between plain and masked display as the visibility box is
        // ticked or cleared.
        pwdVisibleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the input type and transformation can move the caret, so it is placed back
            // at the end of the text; with 8 typed characters it ends at index 8.
            pwdEt.setSelection(pwdEt.getText().toString().length());
        });

        callbackManager = CallbackManager.Factory.create();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        // Drops the advert helper state, the advert config beans and the task map and list held in
        // AppConfig, so nothing from an earlier session is reused after this login; the null
        // checks skip collections that were never created.
        AdHelper.getInstance().clear();
        AppConfig.getInstance().setAdvertConfigBean(null);
        AppConfig.getInstance().setAdvertDailyBean(null);
        if (AppConfig.getInstance().getTaskMap()!=null) {
            AppConfig.getInstance().getTaskMap().clear();
        }
        if (AppConfig.getInstance().getTaskList()!=null) {
            AppConfig.getInstance().getTaskList().clear();
        }
        setUserPrivacyStyle();
    }

    /**
     * One handler for the four views wired in initViewIds; any other id matches no case and does
     * nothing.
     */
    private void onClick(View v){

        switch (v.getId()){
            case R.id.login_btn:
                //登录按钮
                if(valid()) {
                    mTipDialog.show();
                    login();
                }
                break;

            case R.id.login_forget_password_tv:
                //忘记密码
                showActivity(ForgetPwdActivity.class);
                break;

            case R.id.login_account_delete_img:
                //清除输入框
                accountEt.setText("");
                break;

            // The email icon opens the registration screen instead of signing in.
            case R.id.login_third_email_img:
                showActivity(RegisterActivity.class);
                break;
        }
    }

    /**
     * Joins intro, privacy title, connector and agreement title into one string and turns the two
     * titles into red, underlined links.
     */
    private void setUserPrivacyStyle() {
        String text_read_and_agree = getString(R.string.text_read_and_agree);
        String user_privacy_url = getString(R.string.user_privacy_url);
        String and_text = getString(R.string.and_text);
        String user_agreement = getString(R.string.user_agreement);
        //拼接隐私政策与用户协议提示文本
        SpannableString spannableString = new SpannableString(text_read_and_agree + user_privacy_url + and_text + user_agreement);

        // This span covers only the privacy title: with a 10-character intro and a 6-character
        // title it spans [10, 16).
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_red_10));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Opens the policy page in a web view, using the Chinese page when the system
                // language contains "zh" and the English page otherwise.
                showActivityForWebView(getString(R.string.user_privacy_url),
                        PhoneDeviceUtil.getSystemLanguage().contains("zh")
                                ? "https://privacy.vendor.example/static/app/privacypolicy_cn.html"
                                : "https://privacy.vendor.example/static/app/privacypolicy_en.html");
            }
        }, text_read_and_agree.length(), text_read_and_agree.length() + user_privacy_url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Starts after intro, privacy title and connector and runs to the end of the string; with
        // lengths 10, 6 and 3 it starts at 19 and covers the whole agreement title.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.color_red_10));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                showActivityForWebView(getString(R.string.user_agreement),
                        PhoneDeviceUtil.getSystemLanguage().contains("zh")
                                ? "https://privacy.vendor.example/static/app/useragreement_cn.html"
                                : "https://privacy.vendor.example/static/app/useragreement_en.html");
            }
        }, text_read_and_agree.length() + user_privacy_url.length() + and_text.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        userPrivacyTv.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan onClick handlers would not receive taps.
        userPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook callback manager sees every result first, whatever the request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode: " + requestCode + "  resultCode： " + resultCode);
        // Request code 1000 is handled as a Google sign-in result.
        if (requestCode == 1000) {
            //获取登录账号相关信息
            try {
                // getResult(Exception.class) throws when the sign-in task failed, which lands in
                // the catch below, closes the dialog and shows the login failure message.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(Exception.class);
                if (account != null) {
                    //取到用户信息后，将信息传递给后台完成登录
                    LogUtils.e("google account: " + account.getId() + "  " + account.getEmail() + "  " + account.getPhotoUrl() + "   " + account.getDisplayName());

                    googleLogin(getRequestMap(account.getId(), account.getIdToken()));
                } else {
                    mTipDialog.dismiss();
                    ToastTool.showNormalLong(this, getString(R.string.login_fail));
                }
            } catch (Exception e) {
                mTipDialog.dismiss();
                ToastTool.showNormalLong(this, getString(R.string.login_fail));
            }
        }
    }

    /**
     * Builds the Google login request from the public query parameters plus id token, account id
     * as unionid, the server client id from resources and the saved login uuid, or an empty string
     * if none is stored. The sign is computed before the sign key is added, so it is not part of
     * its own input.
     */
    private Map<String, String> getRequestMap(String id, String idToken) {
        String uuid = (String) SpUtils.getData("key_login_uuid", "");
        Map<String, String> queryMap = Constans.getPubQueryMap();

        queryMap.put("id_token", idToken);
        queryMap.put("unionid", id);
        queryMap.put("client_id", getString(R.string.server_client_id));
        queryMap.put("uuid", uuid);

        String sign = SignUtils.getSign(queryMap, false);
        queryMap.put("sign", sign);
        return queryMap;
    }

    /**
     * Success goes to saveUuidLoginInfo; on error the dialog closes, code "1002" shows the network
     * error text and any other code shows the exception's display message.
     */
    private void googleLogin(Map<String, String> requestMap) {
        Observable<Response<UUIDLoginBean>> postLogin = NetWorkManager.getRequest().postLoginGoogle(requestMap);
        NetWorkManager.toSubscribe(postLogin, this::saveUuidLoginInfo,
                obj -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) obj;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(LoginActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });
    }

    /**
     * Same flow and error handling as googleLogin, but posts to the Facebook login endpoint.
     */
    private void facebookLogin(Map<String, String> requestMap) {
        Observable<Response<UUIDLoginBean>> postLogin = NetWorkManager.getRequest().postLoginFacebook(requestMap);
        NetWorkManager.toSubscribe(postLogin, this::saveUuidLoginInfo,
                obj -> {
                    mTipDialog.dismiss();
                    ApiException apiException = (ApiException) obj;
                    if (apiException.getCode().equals("1002")) {
                        ToastTool.showNormalLong(LoginActivity.this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                    }
                });
    }

    /**
     * Saves the session from a Google, Facebook or uuid login, then fetches the profile. The
     * profile success and error callbacks both end in uuidLoginComplete, so a failed profile fetch
     * still leaves this screen with the session saved.
     */
    private void saveUuidLoginInfo(UUIDLoginBean uuidLoginBean) {
        SpUtils.saveData("key_login_authcode", uuidLoginBean.getAuthcode());
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
        SpUtils.saveData("key_login_expire_time", uuidLoginBean.getExpires_in());
        SpUtils.saveData("key_user_account", uuidLoginBean.getAccount());
        SpUtils.saveData("key_user_id", uuidLoginBean.getUid());
        SpUtils.saveData("key_is_login", true);
        getUserInfo(obj -> {
            ToastTool.showNormalShort(this, getString(R.string.login_success));
            UserInfoEncodeBean userInfoEncodeBean = (UserInfoEncodeBean) obj;
            UserInfoBean userInfoBean = userInfoEncodeBean.getDecodeInfo();
            if (null != userInfoBean) {
                SpUtils.saveJsonData("key_user_info", userInfoBean);
                SpUtils.saveData("key_device_unit", userInfoBean.getInstitution());
                // An institution value of 1 turns metric on in the sport module; any other value
                // turns it off.
                SportConfigure.getInstance().setMetric(userInfoBean.getInstitution() == 1);
                //设置运动模块的用户信息
                setSportUserInfo();
            }
            uuidLoginComplete(uuidLoginBean.getAccount(), uuidLoginBean.getPassword());
        }, throwable -> uuidLoginComplete(uuidLoginBean.getAccount(), uuidLoginBean.getPassword()));
    }

    /**
     * Reads the profile back from storage rather than using an in-memory copy, so it must run
     * after key_user_info is saved; it returns without change when no profile is stored, and the
     * avatar path defaults to an empty string.
     */
    private void setSportUserInfo() {
        //读取本地保存的用户信息同步到运动模块
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        String headImgPath = (String) SpUtils.getData("key_user_head_path", "");
        if (null == userInfoBean) {
            return;
        }
        com.brirolor.sportmodule.bean.UserInfoBean userInfo = new com.brirolor.sportmodule.bean.UserInfoBean();
        userInfo.setUserName(userInfoBean.getNickname());
        userInfo.setHeadImgPath(headImgPath);
        userInfo.setGender(userInfoBean.getSex());
        userInfo.setHeight(userInfoBean.getStature());
        userInfo.setWeight(userInfoBean.getWeight());
        SportConfigure.getInstance().setUserInfo(userInfo);
    }

    /**
     * An empty or null password goes straight to MainActivity; a non-empty one opens
     * AccountInfoActivity with account and password as extras. Either way the dialog closes and
     * this screen finishes.
     */
    private void uuidLoginComplete(String account, String password) {
        if (TextUtils.isEmpty(password)) {
            showActivity(MainActivity.class);
        } else {
            Intent intent = new Intent(LoginActivity.this, AccountInfoActivity.class);
            intent.putExtra("account", account);
            intent.putExtra("password", password);
            startActivity(intent);
        }
        mTipDialog.dismiss();
        finish();
    }

    /**
     * Sends the 32-character MD5 of the password from StringUtils rather than the plain text,
     * signs the map, and on success saves the session using the typed account rather than an
     * account from the response.
     */
    private void login() {

        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("account", account);
        queryMap.put("password", StringUtils.md5Encode32(password));
        String sign = SignUtils.getSign(queryMap, false);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().postLogin(queryMap), respBody -> {
            SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
            SpUtils.saveData("key_login_authcode", respBody.getAuthcode());
            SpUtils.saveData("key_user_account", account);
            SpUtils.saveData("key_user_id", respBody.getUid());
            SpUtils.saveData("key_login_expire_time", respBody.getExpires_in());

            SpUtils.saveData("key_is_login", true);

            // Unlike the Google and Facebook path, a profile fetch error here closes the dialog
            // and shows the error but keeps this screen open, with the session keys above already
            // saved.
            getUserInfo(obj -> {
                ToastTool.showNormalShort(this, getString(R.string.login_success));
                UserInfoEncodeBean userInfoEncodeBean = (UserInfoEncodeBean) obj;
                UserInfoBean userInfoBean = userInfoEncodeBean.getDecodeInfo();
                if (null != userInfoBean) {
                    SpUtils.saveJsonData("key_user_info", userInfoBean);
                    SpUtils.saveData("key_device_unit", userInfoBean.getInstitution());
                    SportConfigure.getInstance().setMetric(userInfoBean.getInstitution() == 1);
                    setSportUserInfo();
                }

                // The unit setting goes to the device only when a profile exists,
                // BleDataUtils.isShowUnitSwitch is set, isConnectForNull() returns true and the
                // write status is GENERAL; observers are told about the unit change in every case.
                if (null != userInfoBean && BleDataUtils.isShowUnitSwitch && isConnectForNull() && NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit(userInfoBean.getInstitution() == 1));
                }
                UnitChangeHelper.getInstance().notifyUnitChange();
                showActivity(MainActivity.class);
                mTipDialog.dismiss();
                finish();

            }, obj -> {
                mTipDialog.dismiss();
                ApiException apiException = (ApiException) obj;
                if (apiException.getCode().equals("1002")) {
                    ToastTool.showNormalLong(LoginActivity.this, R.string.net_error);
                } else {
                    ToastTool.showNormalLong(this, apiException.getDisplayMessage());
                }
            });

        }, obj -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) obj;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(LoginActivity.this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * Takes raw Consumers: callers cast the success value to UserInfoEncodeBean and the error
     * value to ApiException. The request carries only the public query parameters and a sign built
     * with the flag true, where the login requests pass false.
     */
    private void getUserInfo(Consumer consumer, Consumer errorConsumer) {
        Map<String, String> queryMap = Constans.getPubQueryMap();
        String sign = SignUtils.getSign(queryMap, true);
        queryMap.put("sign", sign);
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(queryMap), consumer, errorConsumer);
    }

    /**
     * Checks in order that the privacy box is ticked, the account is not empty, the password is
     * not empty and the trimmed password has 6 to 16 characters. The first failed check shows its
     * toast and returns false, so " abc12 " trims to 5 characters and is rejected.
     */
    private boolean valid() {
        account = accountEt.getText().toString().trim();
        password = pwdEt.getText().toString().trim();
        if (!privacy_user_cb.isChecked()) {
            ToastTool.showNormalShort(LoginActivity.this, R.string.msg_read_and_agree_privacy_first);
            return false;
        }
        if (TextUtils.isEmpty(account)) {
            ToastTool.showNormalShort(LoginActivity.this, com.ys.module.R.string.input_account_text);
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastTool.showNormalShort(LoginActivity.this, com.ys.module.R.string.input_pswd_text);
            return false;
        }
        if (password.length() < 6 || password.length() > 16) {
            ToastTool.showNormalShort(LoginActivity.this, com.ys.module.R.string.input_vaild_pswd_text);
            return false;
        }
        return true;
    }

    /**
     * Logs in with the request built by RequestUtils, using the same success handler and error
     * handling as the Google path.
     */
    private void uuidLogin() {
        Observable<Response<UUIDLoginBean>> uuidLoginApi = RequestUtils.getUUIDLoginRequest();
        NetWorkManager.toSubscribe(uuidLoginApi, this::saveUuidLoginInfo, obj -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) obj;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(LoginActivity.this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }


    /**
     * Click targets wired in initViewIds; mLoginBtn is found by the same id as loginBtn.
     */
    private View mLoginBtn;
    private View mLoginForgetPasswordTv;
    private View mLoginAccountDeleteImg;
    private View mLoginThirdEmailImg;

    /**
     * init calls this before any other setup, since the listeners and the privacy text need these
     * views to be found first.
     */
    private void initViewIds() {
        containerRl = findViewById(R.id.login_container_rl);
        tb_title = findViewById(R.id.tb_title);
        accountEt = findViewById(R.id.login_account_et);
        pwdEt = findViewById(R.id.login_pwd_et);
        loginBtn = findViewById(R.id.login_btn);
        pwdVisibleCb = findViewById(R.id.login_pwd_visible_cb);
        userPrivacyTv = findViewById(R.id.user_privacy_tv);
        privacy_user_cb = findViewById(R.id.privacy_user_cb);

        mLoginBtn = findViewById(R.id.login_btn);
        mLoginForgetPasswordTv = findViewById(R.id.login_forget_password_tv);
        mLoginAccountDeleteImg = findViewById(R.id.login_account_delete_img);
        mLoginThirdEmailImg = findViewById(R.id.login_third_email_img);

        mLoginBtn.setOnClickListener(this::onClick);
        mLoginForgetPasswordTv.setOnClickListener(this::onClick);
        mLoginAccountDeleteImg.setOnClickListener(this::onClick);
        mLoginThirdEmailImg.setOnClickListener(this::onClick);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }
}

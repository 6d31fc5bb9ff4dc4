/*
 * Offers email, Google and anonymous login, all gated on the privacy checkbox. The Google result
 * arrives in onActivityResult, which posts a signed query with the ID token. Anonymous login first
 * makes sure key_login_uuid is stored. Both paths go through login. On success, saveLoginInfo
 * stores the session, fetches the profile and, whether that fetch succeeds or fails, calls
 * loginComplete. loginComplete dismisses the loading dialog and moves to MainActivity or
 * AccountInfoActivity. Request errors dismiss the dialog and show a toast.
 */
package com.lanremex.mefit.function.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brirolor.sportmodule.SportConfigure;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.databinding.ActivityNewLoginBinding;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.UUIDLoginBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.bean.UserInfoEncodeBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.network.response.Response;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.toast.ToastTool;

import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;

/**
 * 登录入口：邮箱登录、谷歌登录、QQ/微信登录、跳过（匿名登录）
 */
public class NewLoginActivity extends BaseActivity {

    /**
     * Used only to recognise the Google sign-in result in onActivityResult.
     */
    private static final int REQUEST_GOOGLE_LOGIN = 1000;

    private ActivityNewLoginBinding binding;
    /**
     * A non-cancelable loading dialog kept up for the whole network sequence; both the error path
     * in login and loginComplete dismiss it.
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
        //布局根视图是邮箱登录按钮的父视图
        binding = ActivityNewLoginBinding.bind((View) findViewById(R.id.email_login_rl).getParent());
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        binding.emailLoginRl.setOnClickListener(this::onClick);
        binding.googleLoginRl.setOnClickListener(this::onClick);
        binding.rlQqLogin.setOnClickListener(this::onClick);
        binding.rlWechatLogin.setOnClickListener(this::onClick);
        binding.loginSkipLl.setOnClickListener(this::onClick);
        setUserPrivacyStyle();
    }

    /**
     * All five buttons share this handler, so the checkbox check covers every route.
     */
    private void onClick(View v) {
        if (!binding.privacyUserCb.isChecked()) {
            ToastTool.showNormalShort(this, R.string.msg_read_and_agree_privacy_first);
            return;
        }
        int id = v.getId();
        if (id == R.id.email_login_rl) {
            showActivity(LoginActivity.class);
        } else if (id == R.id.google_login_rl) {
            // Requesting an ID token for server_client_id makes the returned account carry the
            // token that is sent as id_token.
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_LOGIN);
        } else if (id == R.id.rl_qq_login || id == R.id.rl_wechat_login) {
            //没有QQ、微信的登录SDK：视为用户取消
            ToastTool.showNormalShort(this, R.string.login_fail);
        } else if (id == R.id.login_skip_ll) {
            //匿名账号按本机的 uuid 登录（退出登录时清除，下次跳过时换新的匿名账号）
            if (TextUtils.isEmpty((String) SpUtils.getData("key_login_uuid", ""))) {
                SpUtils.saveData("key_login_uuid", UUID.randomUUID().toString());
            }
            // Shown before the request is made; either login's error path or loginComplete
            // dismisses it.
            mTipDialog.show();
            login(RequestUtils.getUUIDLoginRequest());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_GOOGLE_LOGIN) {
            return;
        }
        try {
            // getResult throws on a failed or cancelled sign-in. The catch then shows login_fail,
            // and the dialog is never shown.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(Exception.class);
            if (account == null) {
                ToastTool.showNormalLong(this, getString(R.string.login_fail));
                return;
            }
            // Every field is put before sign is computed, so the signature covers id_token,
            // unionid, client_id and uuid; sign must stay the last entry. uuid is empty if the
            // user never skipped.
            Map<String, String> queryMap = Constans.getPubQueryMap();
            queryMap.put("id_token", account.getIdToken());
            queryMap.put("unionid", account.getId());
            queryMap.put("client_id", getString(R.string.server_client_id));
            queryMap.put("uuid", (String) SpUtils.getData("key_login_uuid", ""));
            // Signed with false here, while the profile request after login passes true.
            queryMap.put("sign", SignUtils.getSign(queryMap, false));
            mTipDialog.show();
            login(NetWorkManager.getRequest().postLoginGoogle(queryMap));
        } catch (Exception e) {
            ToastTool.showNormalLong(this, getString(R.string.login_fail));
        }
    }

    private void login(Observable<Response<UUIDLoginBean>> request) {
        // The error object is cast to ApiException. Code 1002 shows the generic network message;
        // any other code shows the server's display message.
        NetWorkManager.toSubscribe(request, this::saveLoginInfo, obj -> {
            mTipDialog.dismiss();
            ApiException apiException = (ApiException) obj;
            if (apiException.getCode().equals("1002")) {
                ToastTool.showNormalLong(this, R.string.net_error);
            } else {
                ToastTool.showNormalLong(this, apiException.getDisplayMessage());
            }
        });
    }

    /**
     * Saves the session before requesting the profile. key_last_login_time holds the local clock
     * in milliseconds, stored next to the server's expires_in.
     */
    private void saveLoginInfo(UUIDLoginBean loginBean) {
        SpUtils.saveData("key_login_authcode", loginBean.getAuthcode());
        SpUtils.saveData("key_last_login_time", System.currentTimeMillis());
        SpUtils.saveData("key_login_expire_time", loginBean.getExpires_in());
        SpUtils.saveData("key_user_account", loginBean.getAccount());
        SpUtils.saveData("key_user_id", loginBean.getUid());
        SpUtils.saveData("key_is_login", true);
        Map<String, String> queryMap = Constans.getPubQueryMap();
        queryMap.put("sign", SignUtils.getSign(queryMap, true));
        // A profile failure does not block login, since both callbacks end in loginComplete. Only
        // on success are the profile and unit cached, with institution 1 turning metric on.
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getUserInfo(queryMap), obj -> {
            UserInfoBean userInfoBean = ((UserInfoEncodeBean) obj).getDecodeInfo();
            if (null != userInfoBean) {
                SpUtils.saveJsonData("key_user_info", userInfoBean);
                SpUtils.saveData("key_device_unit", userInfoBean.getInstitution());
                SportConfigure.getInstance().setMetric(userInfoBean.getInstitution() == 1);
            }
            loginComplete(loginBean);
        }, throwable -> loginComplete(loginBean));
    }

    private void loginComplete(UUIDLoginBean loginBean) {
        mTipDialog.dismiss();
        ToastTool.showNormalShort(this, getString(R.string.login_success));
        // An empty or null password goes straight to MainActivity; otherwise the account and
        // password are passed as extras.
        if (TextUtils.isEmpty(loginBean.getPassword())) {
            showActivity(MainActivity.class);
        } else {
            //服务器生成了密码：先展示账号密码
            Intent intent = new Intent(this, AccountInfoActivity.class);
            intent.putExtra("account", loginBean.getAccount());
            intent.putExtra("password", loginBean.getPassword());
            startActivity(intent);
        }
        // Finishes in both cases, so back does not return to the login screen.
        finish();
    }

    /**
     * Joins four strings and makes the second and fourth clickable. Offsets are cumulative: with
     * lengths 5, 4, 1 and 4, the spans cover 5 to 9 and 10 to 14. Each link target depends on
     * whether the system language contains zh.
     */
    private void setUserPrivacyStyle() {
        String readAndAgree = getString(R.string.text_read_and_agree);
        String privacy = getString(R.string.user_privacy_url);
        String and = getString(R.string.and_text);
        String agreement = getString(R.string.user_agreement);
        boolean zh = PhoneDeviceUtil.getSystemLanguage().contains("zh");
        SpannableString spannableString = new SpannableString(readAndAgree + privacy + and + agreement);
        spannableString.setSpan(new LinkSpan(privacy, zh
                        ? "https://privacy.vendor.example/static/app/privacypolicy_cn.html"
                        : "https://privacy.vendor.example/static/app/privacypolicy_en.html"),
                readAndAgree.length(), readAndAgree.length() + privacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LinkSpan(agreement, zh
                        ? "https://privacy.vendor.example/static/app/useragreement_cn.html"
                        : "https://privacy.vendor.example/static/app/useragreement_en.html"),
                readAndAgree.length() + privacy.length() + and.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.userPrivacyTv.setText(spannableString);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan's onClick.
        binding.userPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * A span drawn in color_red_10 and underlined; a tap passes its title and url to
     * showActivityForWebView.
     */
    private class LinkSpan extends ClickableSpan {
        private final String title;
        private final String url;

        LinkSpan(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(NewLoginActivity.this, R.color.color_red_10));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(@NonNull View widget) {
            showActivityForWebView(title, url);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_login;
    }
}

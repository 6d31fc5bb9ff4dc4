/*
 * Shows and changes one third-party account link, picked by the bindType extra; "wechat" and "qq"
 * are matched by name, and any other value is treated as Google. init fills the user's own avatar
 * and nickname from stored preferences, then getBindUnion fetches the bound accounts, and
 * setBindStatus draws the page from the one that fits. The button starts a sign-in when
 * boundAccount is empty and an unbind otherwise. Binding goes through Google Sign-In and
 * onActivityResult, then a signed bind request. Every successful change calls getBindUnion again,
 * so the page always shows the server's state, and mTipDialog covers each request until it ends.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.BindInfoBean;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ImageUtils;

import java.util.Map;

import me.panpf.sketch.SketchImageView;

/**
 * 第三方账号绑定与解绑（AccountBindActivity 传入 bindType：google、wechat、qq）
 */
public class ThirdPartyBindActivity extends BaseActivity {

    /**
     * Marks the Google sign-in launch so onActivityResult handles only its own result.
     */
    private static final int REQUEST_GOOGLE_SIGN_IN = 1000;

    TextView titleName;
    ImageView backImg;
    RelativeLayout bindBgRl;
    ImageView bindImg;
    TextView bindText;
    SketchImageView headImg;
    TextView nickNameTv;
    ImageView boundStatusImg;
    TextView boundStatusTv;
    SketchImageView boundHeadImg;
    Button bindBtn;
    QMUIEmptyView emptyView;
    TextView third_party_account_tv;

    private QMUITipDialog mTipDialog;
    private String bindType;
    //已绑定的第三方账号，未绑定为空
    private String boundAccount;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_third_party_bind;
    }

    @Override
    protected void init() {
        //将状态栏图标和字体置为黑色
        View decorView = getWindow().getDecorView();
        // The light status-bar flag exists only from Android M (API 23), so older versions keep
        // their default status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must run before any field view below is used, since it assigns every view and sets the
        // two click listeners.
        initViewIds();
        // getTypeName, getBoundAccount and unbind all switch on this value; the switches reach
        // default for anything but "wechat" or "qq".
        bindType = getIntent().getStringExtra("bindType");
        titleName.setText(getTypeName());

        // Not cancellable, so the user cannot dismiss it mid-request; it is shown before bind or
        // unbind and closed in getBindUnion's callbacks or in onError.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        //本账号的头像和昵称
        String headPath = (String) SpUtils.getData("key_user_head_path", "");
        if (!TextUtils.isEmpty(headPath)) {
            ImageUtils.loadHead(headPath, headImg, R.mipmap.ico_head_def);
        }
        UserInfoBean userInfoBean = SpUtils.getShareData("key_user_info", UserInfoBean.class);
        if (userInfoBean != null) {
            nickNameTv.setText(userInfoBean.getNickname());
        }

        // The loading state hides the page until the first bind query ends.
        emptyView.show(true);
        getBindUnion();
    }

    private String getTypeName() {
        switch (bindType) {
            case "wechat":
                return getString(R.string.text_wechat);
            case "qq":
                return getString(R.string.text_qq);
            default:
                return getString(R.string.text_google);
        }
    }

    private void getBindUnion() {
        // A fresh map is built for each request, and the sign is computed from its other entries
        // before it is added.
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getBindUnion(map),
                resultBean -> {
                    emptyView.hide();
                    if (mTipDialog.isShowing()) {
                        mTipDialog.dismiss();
                    }
                    // Picks the field for this page's type from the server reply; the page is
                    // redrawn only after the value is stored.
                    boundAccount = getBoundAccount(resultBean);
                    setBindStatus();
                }, throwable -> {
                    if (mTipDialog.isShowing()) {
                        mTipDialog.dismiss();
                    }
                    // On failure the empty view offers a retry that shows loading again and
                    // repeats the same query.
                    emptyView.show(false, getString(R.string.load_more_fail),
                            null,
                            getString(R.string.text_click_retry),
                            v -> {
                                emptyView.show(true);
                                getBindUnion();
                            });
                });
    }

    private String getBoundAccount(BindInfoBean bindInfoBean) {
        switch (bindType) {
            case "wechat":
                return bindInfoBean.getWechat();
            case "qq":
                return bindInfoBean.getQq();
            default:
                return bindInfoBean.getGoogle();
        }
    }

    private void setBindStatus() {
        // TextUtils.isEmpty treats null and "" alike, so either draws the unbound state.
        boolean isBound = !TextUtils.isEmpty(boundAccount);
        bindImg.setVisibility(isBound ? View.VISIBLE : View.GONE);
        bindText.setText(isBound ? R.string.text_bound : R.string.text_unbound);
        boundStatusImg.setSelected(isBound);
        boundStatusTv.setText(isBound ? R.string.text_bound : R.string.text_unbound);
        third_party_account_tv.setText(isBound ? boundAccount : "");
        bindBtn.setText(isBound ? R.string.text_unbind : R.string.text_bind);
    }

    void onClickBind(View view) {
        // The same button binds or unbinds depending on the state from the last successful query.
        if (TextUtils.isEmpty(boundAccount)) {
            signIn();
        } else {
            mTipDialog.show();
            unbind();
        }
    }

    /**
     * 先登录第三方账号，取到账号信息后再绑定
     */
    private void signIn() {
        // Only the Google type has a sign-in flow; the other types show the cancel message and
        // send no request.
        if ("google".equals(bindType)) {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
        } else {
            //QQ、微信登录SDK不在本工程中，登录视为取消
            ToastTool.showNormalShort(this, R.string.text_bind_cancel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            try {
                // getResult(Exception.class) throws when sign-in fails or is cancelled, and the
                // catch below turns that into the cancel message.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(Exception.class);
                LogUtils.e("google account: " + account.getId() + "  " + account.getEmail());
                Map<String, String> map = Constans.getPubQueryMap();
                // The request carries the ID token, the account id as unionid and the server
                // client id; sign is computed last so it covers all three.
                map.put("id_token", account.getIdToken());
                map.put("unionid", account.getId());
                map.put("client_id", getString(R.string.server_client_id));
                map.put("sign", SignUtils.getSign(map, true));
                // The dialog stays up through the bind request and the status query that follows;
                // it closes in getBindUnion's callbacks or in onError.
                mTipDialog.show();
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postGoogleBind(map),
                        uuidLoginBean -> onBindChanged(R.string.text_bind_success), this::onError);
            } catch (Exception e) {
                ToastTool.showNormalShort(this, R.string.text_bind_cancel);
            }
        }
    }

    private void unbind() {
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("sign", SignUtils.getSign(map, true));
        // The unbind endpoint follows bindType, with Google as the default, and each success path
        // refreshes the state through onBindChanged.
        switch (bindType) {
            case "wechat":
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postWechatUnbind(map),
                        result -> onBindChanged(R.string.text_unbind_success), this::onError);
                break;
            case "qq":
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postQicqUnbind(map),
                        result -> onBindChanged(R.string.text_unbind_success), this::onError);
                break;
            default:
                NetWorkManager.toSubscribe(NetWorkManager.getRequest().postGoogleUnbind(map),
                        result -> onBindChanged(R.string.text_unbind_success), this::onError);
                break;
        }
    }

    private void onBindChanged(int msgId) {
        // Shows the result at once; the dialog stays open until the refresh below finishes.
        ToastTool.showNormalLong(this, getString(msgId));
        getBindUnion();
    }

    private void onError(Throwable throwable) {
        mTipDialog.dismiss();
        // The error is treated as an ApiException; code "1002" gets the generic network message,
        // and any other code shows the server's text.
        ApiException apiException = (ApiException) throwable;
        if (apiException.getCode().equals("1002")) {
            ToastTool.showNormalLong(this, R.string.net_error);
        } else {
            ToastTool.showNormalLong(this, apiException.getDisplayMessage());
        }
    }

    private void initViewIds() {
        titleName = findViewById(R.id.title_name);
        backImg = findViewById(R.id.back_img);
        bindBgRl = findViewById(R.id.bind_text_rl);
        bindImg = findViewById(R.id.bind_true_img);
        bindText = findViewById(R.id.bind_text);
        headImg = findViewById(R.id.my_head_img);
        nickNameTv = findViewById(R.id.my_nickname_tv);
        boundStatusImg = findViewById(R.id.bound_status_img);
        boundStatusTv = findViewById(R.id.bound_status_tv);
        boundHeadImg = findViewById(R.id.third_party_head_img);
        bindBtn = findViewById(R.id.bind_btn);
        emptyView = findViewById(R.id.account_bind_empty_view);
        third_party_account_tv = findViewById(R.id.third_party_account_tv);
        backImg.setOnClickListener(v -> finish());
        bindBtn.setOnClickListener(this::onClickBind);
    }
}

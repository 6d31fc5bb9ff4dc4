/*
 * Shows whether the account has Google, email, WeChat and QQ logins bound, and lets the user start
 * binding each one. Each time the screen resumes, it requests the bind info with a signed public
 * query map, caches the reply in bindInfoBean, and sets each status text to bound or unbound by
 * whether that field is empty. Clicking the Google, WeChat or QQ row opens ThirdPartyBindActivity
 * with a bindType extra. The email row opens RegisterActivity for request 1001 only after bind
 * info has loaded and no email is bound, and returning with that code reloads the info. Until the
 * first reply the empty view shows a loading state, and a failed first load turns it into a retry
 * prompt.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.sportmodule.utils.SystemUtils;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.login.activity.RegisterActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.BindInfoBean;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Map;

/**
 * 账号绑定
 *
 */
public class AccountBindActivity extends BaseActivity {

    TitleBar titleBar;
    TextView google_status_tv, email_status_tv, account_bind_wechat_status_tv, account_bind_qq_status_tv;
    QMUIEmptyView emptyView;
    private QMUITipDialog mTipDialog;
    /**
     * Last bind info from the server; it stays null until the first successful reply, so the email
     * row ignores clicks until then.
     */
    private BindInfoBean bindInfoBean;
    /**
     * Only one of ll_guoNei and ll_haiWai is visible, chosen in init by
     * SystemUtils.getSystemLanguageStatus(): true shows ll_guoNei, false shows ll_haiWai.
     */
    LinearLayout ll_guoNei;
    LinearLayout ll_haiWai;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void init() {
        //将状态栏图标和字体置为黑色
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        titleBar.setTitle(R.string.text_account_bind,
                ContextCompat.getColor(this, R.color.color_title_text_light));
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.color_title_bg_light);

        // Loading dialog shown when the email bind screen opens; the user cannot cancel it, and
        // only the callbacks of getBindUnion dismiss it.
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        mTipDialog.setCancelable(false);

        // Puts the empty view in its loading state so the rows stay covered until getBindUnion
        // first replies.
        emptyView.show(true);

        if(SystemUtils.getSystemLanguageStatus()){
            ll_guoNei.setVisibility(View.VISIBLE);
            ll_haiWai.setVisibility(View.GONE);
        }else {
            ll_guoNei.setVisibility(View.GONE);
            ll_haiWai.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads bind status on every resume, so a binding made in ThirdPartyBindActivity or
        // RegisterActivity shows up when the user comes back.
        getBindUnion();
    }

    private void getBindUnion() {
        Map<String, String> map = Constans.getPubQueryMap();
        // The sign is computed from the map's other entries, so it must be added after all of
        // them, and no entry may change afterwards.
        map.put("sign", SignUtils.getSign(map, true));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getBindUnion(map),
                resultBean -> {
                    emptyView.hide();
                    if (mTipDialog.isShowing()) {
                        mTipDialog.dismiss();
                    }
                    bindInfoBean = resultBean;
                    // Each status is only bound or unbound: an empty or null field
                    // (TextUtils.isEmpty) counts as unbound and any other value as bound, so
                    // getEmail() returning "" shows text_unbound.
                    google_status_tv.setText(TextUtils.isEmpty(resultBean.getGoogle()) ? getString(R.string.text_unbound) : getString(R.string.text_bound));
                    email_status_tv.setText(TextUtils.isEmpty(resultBean.getEmail()) ? getString(R.string.text_unbound) : getString(R.string.text_bound));
                    account_bind_wechat_status_tv.setText(TextUtils.isEmpty(resultBean.getWechat()) ? getString(R.string.text_unbound) : getString(R.string.text_bound));
                    account_bind_qq_status_tv.setText(TextUtils.isEmpty(resultBean.getQq()) ? getString(R.string.text_unbound) : getString(R.string.text_bound));
                }, throwable -> {
                    if (mTipDialog.isShowing()) {
                        mTipDialog.dismiss();
                    }
                    // The retry prompt only appears while the empty view is still up, that is, on
                    // the first load or a retry; a failed refresh after a success leaves the
                    // earlier statuses on screen.
                    if (emptyView.isShowing())
                        emptyView.show(false, getString(R.string.load_more_fail),
                                null,
                                getString(R.string.text_click_retry),
                                v -> {
                                    // Retry puts the empty view back into loading, so a second
                                    // failure again passes the isShowing check and shows the
                                    // prompt.
                                    emptyView.show(true);
                                    getBindUnion();
                                });

                });
    }

    void onClick(View view) {

        switch (view.getId()) {
            // The Google, WeChat and QQ rows open the third-party screen whatever their current
            // status; only the bindType extra differs.
            case R.id.account_bind_google_rl:
                //跳转至第三方绑定
                Intent intent = new Intent(this, ThirdPartyBindActivity.class);
                intent.putExtra("bindType", "google");
                startActivity(intent);
                break;

            case R.id.account_bind_email_rl://邮箱绑定、
                //邮箱未绑定才可以点击绑定
                if (bindInfoBean != null && TextUtils.isEmpty(bindInfoBean.getEmail())) {
                    // The dialog stays up until the next getBindUnion reply, which comes from
                    // onResume and from onActivityResult.
                    mTipDialog.show();
                    Intent register = new Intent(this, RegisterActivity.class);
                    register.putExtra("isBind", true);
                    startActivityForResult(register, 1001);
                }
                break;

            case R.id.account_bind_wechat_rl://微信绑定

                Intent intent_wechat = new Intent(this, ThirdPartyBindActivity.class);
                intent_wechat.putExtra("bindType", "wechat");
                startActivity(intent_wechat);

                break;

            case R.id.account_bind_qq_rl://qq绑定

                Intent intent_qq = new Intent(this, ThirdPartyBindActivity.class);
                intent_qq.putExtra("bindType", "qq");
                startActivity(intent_qq);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the info is reloaded however RegisterActivity
        // finished, including on cancel.
        if (requestCode == 1001) {
            getBindUnion();
        }
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        google_status_tv = findViewById(R.id.account_bind_google_status_tv);
        email_status_tv = findViewById(R.id.account_bind_email_status_tv);
        emptyView = findViewById(R.id.account_bind_empty_view);
        account_bind_wechat_status_tv = findViewById(R.id.account_bind_wechat_status_tv);
        account_bind_qq_status_tv = findViewById(R.id.account_bind_qq_status_tv);
        ll_guoNei = findViewById(R.id.ll_guoNei);
        ll_haiWai = findViewById(R.id.ll_haiWai);
        mAccountBindGoogleRl = findViewById(R.id.account_bind_google_rl);
        mAccountBindEmailRl = findViewById(R.id.account_bind_email_rl);
        mAccountBindWechatRl = findViewById(R.id.account_bind_wechat_rl);
        mAccountBindQqRl = findViewById(R.id.account_bind_qq_rl);
        mAccountBindGoogleRl.setOnClickListener(v -> onClick(v));
        mAccountBindEmailRl.setOnClickListener(v -> onClick(v));
        mAccountBindWechatRl.setOnClickListener(v -> onClick(v));
        mAccountBindQqRl.setOnClickListener(v -> onClick(v));
    }

    /**
     * Clickable rows, looked up in initViewIds and routed to onClick, which tells them apart by
     * view id.
     */
    private View mAccountBindGoogleRl;
    private View mAccountBindEmailRl;
    private View mAccountBindWechatRl;
    private View mAccountBindQqRl;
}

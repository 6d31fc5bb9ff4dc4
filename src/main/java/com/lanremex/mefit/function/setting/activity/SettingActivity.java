/*
 * Shows the about screen: a skinned title bar, the app version, and four rows that each lead to a
 * follow-up action. The theme is fixed from the current skin before content. init then binds
 * views, styles the title bar and fills in the version text. Every row's listener forwards to
 * click, which branches on the view id to construct the update helper, open the language-matched
 * privacy page in a web view, or launch the feedback or cancel-account screens.
 */
package com.lanremex.mefit.function.setting.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.utils.SystemUtils;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.utils.AppUpdateUtils;
import com.lanremex.mefit.utils.PhoneDeviceUtil;
import com.ys.module.utils.AppUtils;

public class SettingActivity extends BaseActivity  {


    TitleBar tb_title;
    TextView tv_vesion_name;
    TextView tvRegister;

    private View mRlVesion;
    private View mSettingPrivacyRl;
    private View mSettingFeedbackRl;
    private View mSettingCancelAccountRl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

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
        //黑白切换
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // Must run first, since every view used below is assigned inside it.
        initViewIds();

        tb_title.setTitle(R.string.text_about, ContextCompat.getColor(this,
                (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.color.color_title_text_light : R.color.color_title_text_dark));
        tb_title.setLeftImage((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        tv_vesion_name.setText(AppUtils.getVersion(SettingActivity.this));

        // tvRegister is only ever made visible here, never hidden, so when the language check is
        // false it keeps the visibility given by the layout.
        if(SystemUtils.getSystemLanguageStatus()){
            tvRegister.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Each of the four bound rows has its own branch; an id matching none of them does nothing.
     */
    void click(View v) {
        // The version row only constructs the update helper, passing true, and keeps no reference
        // to it.
        if (v.getId() == R.id.rl_vesion) {
            //版本更新
            new AppUpdateUtils(SettingActivity.this,true);

        }else if(v.getId() == R.id.setting_privacy_rl){
            String url = "";
            // Same rule as the permission page: a language string containing "zh" picks the
            // Chinese policy, anything else the English one.
            if (PhoneDeviceUtil.getSystemLanguage().contains("zh")) {
                url = "https://privacy.vendor.example/static/app/privacypolicy_cn.html";
            } else {
                url = "https://privacy.vendor.example/static/app/privacypolicy_en.html";
            }
            showActivityForWebView(getString(R.string.user_privacy),url);
        }else if(v.getId() == R.id.setting_feedback_rl){
            // Feedback is launched with an explicit intent, while cancel-account goes through the
            // base showActivity helper.
            startActivity(new Intent(this, FeedbackActivity.class));
        }else if(v.getId() == R.id.setting_cancel_account_rl){
            showActivity(CancelAccountActivity.class);
        }
    }

    /**
     * Binds the views and routes all four rows' clicks to click; init relies on tb_title and
     * tv_vesion_name being set here.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        tv_vesion_name = findViewById(R.id.tv_vesion_name);
        tvRegister = findViewById(R.id.tvRegister);


        mRlVesion = findViewById(R.id.rl_vesion);
        mSettingPrivacyRl = findViewById(R.id.setting_privacy_rl);
        mSettingFeedbackRl = findViewById(R.id.setting_feedback_rl);
        mSettingCancelAccountRl = findViewById(R.id.setting_cancel_account_rl);

        mRlVesion.setOnClickListener(v -> {
            click(v);
        });
        mSettingPrivacyRl.setOnClickListener(v -> {
            click(v);
        });
        mSettingFeedbackRl.setOnClickListener(v -> {
            click(v);
        });
        mSettingCancelAccountRl.setOnClickListener(v -> {
            click(v);
        });

    }


    /**
     * Gives the base activity's colour hook the white resource regardless of skin.
     */
    @Override
    public int initColor() {
        return R.color.white;
    }


}

/*
 * Shows the login safety menu with two rows: one opens ChangePwdActivity and the other opens
 * AccountBindActivity. The theme, status bar icons, title text color, back arrow and title
 * background are each picked by whether SkinManager's current skin is SKIN_LIST_LIGHT. Any other
 * skin gets the dark resources.
 */
package com.lanremex.mefit.function.userinfo.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.function.login.activity.ChangePwdActivity;

/**
 * 登录安全
 *
 */
public class LoginSafeActivity extends BaseActivity {
    LinearLayout titleLl;
    TitleBar titleBar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login_safe;
    }


    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            // setTheme only affects views inflated after the call, so the theme has to be chosen
            // before the layout is inflated, not later in init.
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            //将状态栏图标和字体置为黑色
            View decorView = getWindow().getDecorView();
            // Dark status bar icons are requested only for the light skin, and only on API 23 (M)
            // and above, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists; other skins keep the
            // default icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        initViewIds();
        titleBar.setTitle(R.string.account_login_safe,
                ContextCompat.getColor(this, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    void onClick(View view) {
        // Rows are told apart by view id, and a click from any other view does nothing.
        if (view.getId() == R.id.login_safe_change_pwd_rl) {
            showActivity(ChangePwdActivity.class);

        } else if (view.getId() == R.id.login_safe_bind_rl) {
            showActivity(AccountBindActivity.class);
        }
    }

    private void initViewIds() {
        titleLl = findViewById(R.id.login_safe_title);
        titleBar = findViewById(R.id.tb_title);
        mLoginSafeChangePwdRl = findViewById(R.id.login_safe_change_pwd_rl);
        mLoginSafeBindRl = findViewById(R.id.login_safe_bind_rl);
        // Both rows send clicks to onClick, which opens the matching screen through showActivity.
        mLoginSafeChangePwdRl.setOnClickListener(v -> onClick(v));
        mLoginSafeBindRl.setOnClickListener(v -> onClick(v));
    }

    @Override
    public int initColor() {
        return R.color.white;
    }

    private View mLoginSafeChangePwdRl;
    private View mLoginSafeBindRl;
}

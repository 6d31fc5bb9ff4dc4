/*
 * Shows a themed page whose title bar carries the user-privacy title; nothing else is bound or
 * loaded here. The theme is picked from the current skin before content. init then sets the light
 * status bar on API 23 and later for the light skin, and colours the title text, back arrow and
 * bar background to match.
 */
package com.lanremex.mefit.function.setting.activity;

import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;

public class PrivacyPolicyActivity extends BaseActivity {


    TitleBar tb_title;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        }else{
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



        // The title bar must be assigned before the styling calls that follow.
        tb_title = findViewById(R.id.tb_title);
        tb_title.setTitle(R.string.user_privacy, ContextCompat.getColor(this,
                (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.color.color_title_text_light : R.color.color_title_text_dark));
        tb_title.setLeftImage((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        // Unlike the permission page, the bar background here uses title and page colours rather
        // than the tab colours.
        tb_title.setTitleBg((SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);


    }

    @Override
    public int initColor() {
        return R.color.white;
    }


}

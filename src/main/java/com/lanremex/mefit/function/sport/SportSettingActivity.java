/*
 * Provides a sport settings screen with one option: a checkbox whose state is read from
 * SportSpUtils under "share_name_keep_screen_on" and written back there. init binds the views,
 * styles the title bar and background for the current skin, then restores the checkbox before
 * attaching its listener.
 */
package com.lanremex.mefit.function.sport;

import android.graphics.Color;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.brirolor.sportmodule.utils.SportSpUtils;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;

public class SportSettingActivity extends BaseActivity {
    private TitleBar tbTitle;
    private CheckBox keepScreenOnCb;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The light skin picks the light theme; any other skin type uses the dark theme.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_sport_setting;
    }

    @Override
    protected void init() {
        initViewIds();

        // Title text, title background, back icon and page background each switch between light
        // and dark resources according to the current skin.
        tbTitle.setTitle(com.ys.module.R.string.text_setting, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? Color.BLACK : Color.WHITE);
        tbTitle.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? com.brirolor.skin.R.color.color_data_bg_page : com.brirolor.skin.R.color.color_data_bg_page_dark);
        tbTitle.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_title_back_light : com.ys.module.R.mipmap.ico_title_back);
        view.setBackgroundColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, com.brirolor.skin.R.color.color_data_bg_page) : ContextCompat.getColor(this, com.brirolor.skin.R.color.color_data_bg_page_dark));

        // The checkbox is restored before its listener is attached, so setting the saved state
        // does not write it back; with no stored value it starts unchecked.
        keepScreenOnCb.setChecked((boolean) SportSpUtils.getData("share_name_keep_screen_on", false));
        // Every toggle is saved at once, with no confirm step.
        keepScreenOnCb.setOnCheckedChangeListener((compoundButton, b) -> SportSpUtils.saveData("share_name_keep_screen_on", b));
    }

    private void initViewIds() {
        tbTitle = findViewById(R.id.tb_title);
        keepScreenOnCb = findViewById(R.id.sport_setting_screen_on_cb);
    }
}

/*
 * Abstract activity base holding a title bar field and a title-background skin-change flag that
 * starts true; its init does nothing.
 */
package com.lanremex.mefit.base.activity;

import com.lanremex.mefit.base.title.TitleBar;

public abstract class BaseTitleWithSkinActivity extends BaseActivity {
    TitleBar tb_title;

    private boolean isTitleBarBgWithSkinChange = true;

    public boolean isTitleBarBgWithSkinChange() {
        return isTitleBarBgWithSkinChange;
    }

    @Override
    protected void init() {

    }
}

package com.lanremex.mefit.base.activity;

public abstract class BaseTitleWithSkinActivity extends BaseActivity {
    private boolean isTitleBarBgWithSkinChange = true;

    public boolean isTitleBarBgWithSkinChange() {
        return isTitleBarBgWithSkinChange;
    }

    @Override
    protected void init() {

    }
}

package com.brirolor.skin;

import android.app.Activity;
import android.content.Context;

/**
 * 当前皮肤。MyApp 启动时 setContext 并按保存的编号 setCurSkinType；
 * 界面按 getCurSkinType 选颜色和主题，换肤时 changeSkin 让当前 Activity 换上对应主题。
 */
public class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    /** 应用上下文 */
    private Context context;
    private SkinType curSkinType = SkinType.SKIN_LIST_LIGHT;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    public SkinType getCurSkinType() {
        return curSkinType;
    }

    public void setCurSkinType(SkinType skinType) {
        this.curSkinType = skinType;
    }

    /**
     * 换肤：suffix 为 "dark" 时换深色主题 ThemeListDark，否则浅色主题 ThemeListLight；
     * 之后该 Activity 新建的界面（如重建的 Fragment）按新主题显示。
     */
    public void changeSkin(Activity activity, String suffix) {
        activity.setTheme("dark".equals(suffix) ? R.style.ThemeListDark : R.style.ThemeListLight);
    }
}

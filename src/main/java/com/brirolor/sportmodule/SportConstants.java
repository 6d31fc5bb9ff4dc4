/*
 * Groups string constants shared across the module; none are computed, so changing one changes the
 * key or separator that earlier stored data was written under.
 */
package com.brirolor.sportmodule;

public class SportConstants {
    //声明一个静态变量保存上次运动数据
    public static final String SHARE_NAME_LAST_SPORT_DATA = "share_name_last_sport_data";
    //声明一个静态变量保存屏幕常亮
    public static final String SHARE_NAME_KEEP_SCREEN_ON = "share_name_keep_screen_on";
    //声明一个静态变量保存恢复运动的总路径数据
    public static final String SHARE_NAME_RESTORE_PATH_LIST = "share_name_restore_path_list";
    //声明一个静态变量保存恢复运动id
    public static final String SHARE_NAME_RESTORE_SPORT_ID = "share_name_restore_sport_id";
    //声明一个静态字符串保存数据库分割字符串
    public static final String CONVERTER_SPLIT_STR = "#splite#";
}

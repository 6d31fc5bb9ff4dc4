/*
 * Classifies the app that posted a notification by package name, each constant listing the
 * packages it covers. fromPackage scans constants in declaration order and returns the first exact
 * match, so a package listed twice resolves to the earlier constant. Unmatched and null names fall
 * back to OTHER, whose list is empty.
 */
package com.lanremex.mefit.aider;

/**
 * 推送到手表的消息类型，按发出通知的应用区分
 */
public enum MsgType {
    SMS("com.android.mms", "com.android.messaging", "com.google.android.apps.messaging",
            "com.samsung.android.messaging"),
    QQ("com.tencent.mobileqq", "com.tencent.qqlite", "com.tencent.tim"),
    WECHAT("com.tencent.mm"),
    WHATSAPP("com.whatsapp", "com.whatsapp.w4b"),
    FACEBOOK("com.facebook.katana", "com.facebook.lite"),
    Messenger("com.facebook.orca", "com.facebook.mlite"),
    TWITTER("com.twitter.android"),
    LINE("jp.naver.line.android"),
    SKPE("com.skype.raider", "com.skype.m2"),
    KaKaoTalk("com.kakao.talk"),
    Instagram("com.instagram.android"),
    Viber("com.viber.voip"),
    Zalo("com.zing.zalo"),
    DingDind("com.alibaba.android.rimet"),
    SINA_WEIBO("com.sina.weibo"),
    Alipay("com.eg.android.AlipayGphone"),
    Teams("com.microsoft.teams"),
    Snapchat("com.snapchat.android"),
    LinkedIn("com.linkedin.android"),
    Telegram("org.telegram.messenger", "org.telegram.messenger.web"),
    VK("com.vkontakte.android"),
    Outlook("com.microsoft.office.outlook"),
    // 不在上面列表里的应用
    OTHER();

    private final String[] packageNames;

    /**
     * Varargs so one constant can cover several packages. OTHER passes none.
     */
    MsgType(String... packageNames) {
        this.packageNames = packageNames;
    }

    /**
     * @return 包名对应的消息类型，列表里没有的应用为 OTHER
     */
    public static MsgType fromPackage(String pkgName) {
        // Linear scan over every listed package on each call.
        for (MsgType msgType : values()) {
            for (String name : msgType.packageNames) {
                // name is never null here, so a null pkgName matches nothing.
                if (name.equals(pkgName)) {
                    return msgType;
                }
            }
        }
        return OTHER;
    }
}

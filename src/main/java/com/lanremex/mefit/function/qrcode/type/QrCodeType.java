/*
 * Integer constants tagging QR code kinds: payment kinds use 0 to 4 and social kinds 5 to 9, so no
 * value repeats across the two groups.
 */
package com.lanremex.mefit.function.qrcode.type;

public class QrCodeType {

    /**
     * Payment values do not follow declaration order; 0 belongs to CODE_ZFB.
     */
    public static final int CODE_WECHAT = 2;
    public static final int CODE_ZFB = 0;
    public static final int CODE_PAYPAL = 1;
    public static final int CODE_QQ = 3;
    public static final int CODE_OTHER = 4;
    //-----------------社交码
    public static final int SOCIAL_CODE_WECHAT = 5;
    public static final int SOCIAL_COD_QQ = 6;
    public static final int SOCIAL_CODE_FACEBOOK = 7;
    public static final int SOCIAL_CODE_TWITTER = 8;
    public static final int SOCIAL_CODE_OTHER = 9;



}

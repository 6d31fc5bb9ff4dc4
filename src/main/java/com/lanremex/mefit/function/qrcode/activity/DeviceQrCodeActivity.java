/*
 * Lets the user pick a QR code kind from one of two tile lists, payment or social, and opens
 * CodeGenerateActivity for that kind. beforeContent picks a theme from the current skin. init then
 * binds the views and reads the "value" extra, which chooses the list that is shown and the title
 * that is used, and keeps it in valueType. Every tile click goes through onClick, which maps the
 * tile's view id to a QrCodeType constant. showGenerateActivity forwards that constant together
 * with valueType.
 */
package com.lanremex.mefit.function.qrcode.activity;

import static com.lanremex.mefit.function.qrcode.type.QrCodeType.CODE_OTHER;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.CODE_PAYPAL;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.CODE_QQ;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.CODE_WECHAT;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.CODE_ZFB;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.SOCIAL_CODE_FACEBOOK;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.SOCIAL_CODE_OTHER;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.SOCIAL_CODE_TWITTER;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.SOCIAL_CODE_WECHAT;
import static com.lanremex.mefit.function.qrcode.type.QrCodeType.SOCIAL_COD_QQ;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;

public class DeviceQrCodeActivity extends BaseActivity {


    /**
     * Clickable rows of the payment list. Their view ids are the keys onClick switches on.
     */
    private View mDeviceQrCodeWechatRl;
    private View mDeviceQrCodeZfbRl;
    private View mDeviceQrCodeQqRl;
    private View mDeviceQrCodePaypalRl;
    private View mDeviceQrCodeOtherRl;
    /**
     * Clickable rows of the social list, shown in place of the payment rows when the screen is
     * opened for social codes.
     */
    private View mSocialQrCodeWechatRl;
    private View mSocialQrCodeQqRl;
    private View mSocialQrCodeFacebookRl;
    private View mSocialQrCodeTwitterRl;
    private View mSocialQrCodeOtherRl;

    /**
     * Containers for the two lists. init makes exactly one of them visible and hides the other.
     */
    LinearLayout paymentLl;
    LinearLayout socialLl;
    /**
     * The "value" extra as received. Exactly "social" selects the social list and any other string
     * selects the payment list. It is passed on unchanged as the "title" extra.
     */
    private String valueType;
    TitleBar titleBar;


    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme follows the current skin. Only the light skin also asks for a full-screen
        // layout with dark status-bar icons.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices keep
            // their default status-bar style.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        initViewIds();
        // The back icon, transparent title background and page background are set the same way for
        // every skin. Only the title text colour below depends on the skin.
        titleBar.setLeftImage(R.mipmap.icon_title_back_light);
        titleBar.setTitleBg(R.color.trans);
        view.setBackgroundResource(R.color.bg_page_main_light);
        valueType = getIntent().getStringExtra("value");

        // The comparison is exact and case-sensitive, so for example "Social" falls through to the
        // payment branch.
        if (valueType.equals("social")) {
            socialLl.setVisibility(View.VISIBLE);
            paymentLl.setVisibility(View.GONE);
            // In the light skin the title uses title_textColor_light. Otherwise -1 is passed
            // instead of a resolved resource colour.
            titleBar.setTitle(R.string.social_code, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.title_textColor_light) : -1);
        } else {
            paymentLl.setVisibility(View.VISIBLE);
            socialLl.setVisibility(View.GONE);
            titleBar.setTitle(R.string.payment_code, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.title_textColor_light) : -1);
        }


    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_qr_code;
    }


    /**
     * Both lists share this one handler, telling tiles apart by view id. Each id maps to one
     * QrCodeType constant. An id not listed here matches no case, so nothing happens.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_qr_code_wechat_rl:
                showGenerateActivity(CODE_WECHAT);
                break;
            // Payment-list tile whose constant is CODE_ZFB.
            case R.id.device_qr_code_zfb_rl://支付宝
                showGenerateActivity(CODE_ZFB);
                break;
            case R.id.device_qr_code_qq_rl:
                showGenerateActivity(CODE_QQ);
                break;
            case R.id.device_qr_code_paypal_rl:
                showGenerateActivity(CODE_PAYPAL);
                break;
            case R.id.device_qr_code_other_rl:
                showGenerateActivity(CODE_OTHER);
                break;
            case R.id.social_qr_code_wechat_rl:
                showGenerateActivity(SOCIAL_CODE_WECHAT);
                break;
            case R.id.social_qr_code_qq_rl:
                showGenerateActivity(SOCIAL_COD_QQ);
                break;
            case R.id.social_qr_code_facebook_rl:
                showGenerateActivity(SOCIAL_CODE_FACEBOOK);
                break;
            case R.id.social_qr_code_twitter_rl:
                showGenerateActivity(SOCIAL_CODE_TWITTER);
                break;
            case R.id.social_qr_code_other_rl:
                showGenerateActivity(SOCIAL_CODE_OTHER);
                break;
        }
    }

    /**
     * Starts CodeGenerateActivity only while isSync() returns true; otherwise the tap is dropped
     * without feedback. The "value" extra carries the int code type, and "title" carries the list
     * kind this screen was opened with.
     */
    private void showGenerateActivity(int value) {
        if (isSync()) {
            Intent intent = new Intent(this, CodeGenerateActivity.class);
            intent.putExtra("value", value);
            intent.putExtra("title", valueType);
            startActivity(intent);
        }
    }

    /**
     * Must run at the start of init, because titleBar, socialLl and paymentLl are used right after
     * it and stay null until bound here.
     */
    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        socialLl = findViewById(R.id.social_ll);
        paymentLl = findViewById(R.id.payment_ll);
        mDeviceQrCodeWechatRl = findViewById(R.id.device_qr_code_wechat_rl);
        mDeviceQrCodeZfbRl = findViewById(R.id.device_qr_code_zfb_rl);
        mDeviceQrCodeQqRl = findViewById(R.id.device_qr_code_qq_rl);
        mDeviceQrCodePaypalRl = findViewById(R.id.device_qr_code_paypal_rl);
        mDeviceQrCodeOtherRl = findViewById(R.id.device_qr_code_other_rl);

        mSocialQrCodeWechatRl = findViewById(R.id.social_qr_code_wechat_rl);
        mSocialQrCodeQqRl = findViewById(R.id.social_qr_code_qq_rl);
        mSocialQrCodeFacebookRl = findViewById(R.id.social_qr_code_facebook_rl);
        mSocialQrCodeTwitterRl = findViewById(R.id.social_qr_code_twitter_rl);
        mSocialQrCodeOtherRl = findViewById(R.id.social_qr_code_other_rl);


        // Every tile, payment or social, routes to the same onClick.
        mDeviceQrCodeWechatRl.setOnClickListener(v -> onClick(v));
        mDeviceQrCodeZfbRl.setOnClickListener(v -> onClick(v));
        mDeviceQrCodeQqRl.setOnClickListener(v -> onClick(v));
        mDeviceQrCodePaypalRl.setOnClickListener(v -> onClick(v));
        mDeviceQrCodeOtherRl.setOnClickListener(v -> onClick(v));
        mSocialQrCodeWechatRl.setOnClickListener(v -> onClick(v));
        mSocialQrCodeQqRl.setOnClickListener(v -> onClick(v));
        mSocialQrCodeFacebookRl.setOnClickListener(v -> onClick(v));
        mSocialQrCodeTwitterRl.setOnClickListener(v -> onClick(v));
        mSocialQrCodeOtherRl.setOnClickListener(v -> onClick(v));
    }

}

/*
 * Implements a settings screen where the user picks which phone apps may forward notifications to
 * a connected Bluetooth device, reads the current choices from the device, and writes the edited
 * choices back. Two protocol paths are supported, chosen by BleDataUtils.isNewMsgPushSetting. The
 * new path requests the settings over Bluetooth and fills the screen when a NotifyBean event
 * arrives. The old path fills the screen at once from BleDataUtils.notifyBean. Either way, the
 * shared bean field holds the flags: the check boxes are loaded from it, confirm copies them back
 * as 0/1, and callSettingSuccess persists and publishes it once the device acknowledges the write.
 */
package com.lanremex.mefit.function.device;

import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.bean.NotifyBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.sharedpreferences.SharePreferenceNotify;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.ys.module.toast.ToastTool;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that is also a BLE data callback and a connection-state listener, so it can react to
 * setting acknowledgements and to disconnects. It must be registered with BleDataUtils,
 * MBleManager and EventBus in init, and unregistered from all three in onDestroy.
 */
public class MessageRemindSetingActivity extends BaseActivity implements BleInfoCallback, BleStateListener {

    TitleBar tb_title;
    /**
     * Per-app check boxes; checked means that app's notify flag is 1 in bean.
     */
    CheckBox cb_call;
    CheckBox cb_sms;
    CheckBox cb_wechat;
    CheckBox cb_qq;
    CheckBox cb_facebook;
    CheckBox cb_twitter;
    CheckBox cb_skype;
    CheckBox cb_whatsapp;
    CheckBox cb_viber;
    CheckBox cb_line;
    CheckBox cb_kakao_talk;
    CheckBox cb_instagram;
    QMUIEmptyView emptyView;//空白页
    /**
     * Row containers, one per app, that hold the matching check box; a row is hidden with GONE
     * when the device does not show that app.
     */
    RelativeLayout callRl;// 来电
    RelativeLayout smsRl;// 短信
    RelativeLayout wechatRl;// 微信
    RelativeLayout qqRl;// QQ
    RelativeLayout facebookRl;// facebook
    RelativeLayout twitterRl;// twitter
    RelativeLayout skypeRl;// skype
    RelativeLayout lineRl;// LINE
    RelativeLayout whatsappRl;// whatsapp
    RelativeLayout kakaoRl;// kakao talk
    RelativeLayout instagramRl;// instagram

    CheckBox zaloCb;// zalo
    RelativeLayout zaloRl;// zalo rl
    /**
     * Working copy of the notify flags, taken from BleDataUtils.notifyBean when the screen is
     * filled; confirm returns early while it is still null.
     */
    private NotifyBean bean;
    CheckBox allCb;
    RelativeLayout viberRl;// viber
    RelativeLayout allRl;// all rl

    CheckBox dingdingCb;// dingding
    RelativeLayout dingdingRl;// dingding rl
    CheckBox weiboCb;// weibo
    RelativeLayout weiboRl;// weibo rl
    CheckBox zfbCb;// zhi fu bao
    RelativeLayout zfbRl;// zhi fu bao rl
    CheckBox teamsCb;// teams
    RelativeLayout teamsRl;// teams rl
    CheckBox snapchatCb;// snapchat
    RelativeLayout snapchatRl;// snapchat rl
    CheckBox messengerCb;// messenger
    RelativeLayout messengerRl;// messenger rl
    CheckBox linkedinCb;// linkedin
    RelativeLayout linkedinRl;// linkedin rl
    CheckBox telegramCb;// telegram
    RelativeLayout telegramRl;// telegram rl
    CheckBox vkCb;// vk
    RelativeLayout vkRl;// vk rl
    CheckBox otherCb;// other
    RelativeLayout otherRl;// other rl
    CheckBox outlookCb;// outlook
    RelativeLayout outlookRl;// outlook rl


    /**
     * Second references to the same check boxes, looked up by the same ids, typed as View only so
     * click listeners can be attached to them.
     */
    private View mCbSms;
    private View mCbWechat;
    private View mCbQq;
    private View mCbFacebook;
    private View mCbTwitter;
    private View mCbSkype;
    private View mCbWhatspp;
    private View mCbViber;
    private View mCbLine;
    private View mCbKakaoTalk;
    private View mCbInstagram;
    private View mCbZalo;
    private View mCbDingding;
    private View mCbWeibo;
    private View mCbZfb;
    private View mCbTeams;
    private View mCbSnapchat;
    private View mCbMessenger;
    private View mCbLinkedin;
    private View mCbTelegram;
    private View mCbVk;
    private View mCbOther;
    private View mCbAll;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_message_remind_seting;
    }

    @Override
    protected void beforeContent() {
        // The theme is picked here, before the content view is set, because setTheme only affects
        // views inflated after it is called.
        super.beforeContent();
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            // On the light skin the layout extends under the status bar and uses dark status
            // icons; that flag exists only from API 23 (M), hence the version check.
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 全屏布局并使用深色状态栏图标
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Every later step dereferences the view fields, so binding must come first.
        initViewIds();
        // Registered so receiveNotify gets the NotifyBean event answering the request sent below.
        EventBus.getDefault().register(this);
        MBleManager.getInstance().addConnectStateListener(this);
        // Each title-bar element uses the light or dark resource for the current skin type.
        tb_title.setTitle(R.string.tv_message_remind, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        tb_title.setRightBtnText(R.string.text_confirm, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text_light) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        // The confirm button writes the settings and then shows the base class's dialog;
        // callSettingSuccess cancels it once the device reports success.
        tb_title.setRightCallback(view -> {
            confirm();
            dialog.show("");
        });


        // Registers for BleInfoCallback events, including callSettingSuccess and callUserUpdate.
        BleDataUtils.addCallBack(this);
        /**
         * 请求新协议的消息推送设置数据
         */
        if (BleDataUtils.isNewMsgPushSetting) {
            // New protocol: the empty view is shown while the settings request is in flight; it is
            // hidden again when the reply event reaches receiveNotify.
            emptyView.show(true);
            NotifyWriteUtils.getInstance().write(GeneralUtils.requestNewMessageRemindSetting());
        } else {//显示老协议的消息推送设置界面
            // Old protocol: nothing is requested, and the screen is filled from the settings
            // already held in memory.
            emptyView.hide();
            initShow();
        }
    }

    /**
     * 接收消息推送设置的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(NotifyBean bean) {
        emptyView.hide();
        initShowNew();
    }

    @Override
    protected void onDestroy() {
        // Removes all three registrations made in init, so no event or BLE callback reaches this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
    }

    /**
     * Copies every check box into bean as 1 for checked and 0 for unchecked; for example, SMS
     * ticked and QQ not gives smsNotify 1 and qqNotify 0. It only sends when the device is
     * connected. It encodes bean with the command for the active protocol, writes it, and saves
     * the bean locally. BleDataUtils.notifyBean is updated only later, in callSettingSuccess.
     */
    private void confirm() {
        // bean is still null before the first fill, for example while a new-protocol request is
        // pending, so nothing is copied or sent.
        if (bean == null) {
            return;
        }
        bean.setTelNotify(cb_call.isChecked() ? 1 : 0);
        bean.setSmsNotify(cb_sms.isChecked() ? 1 : 0);
        bean.setWechatNotify(cb_wechat.isChecked() ? 1 : 0);
        bean.setQqNotify(cb_qq.isChecked() ? 1 : 0);
        bean.setFacebookNotify(cb_facebook.isChecked() ? 1 : 0);
        bean.setTwitterNotify(cb_twitter.isChecked() ? 1 : 0);
        bean.setWhatsappNotify(cb_whatsapp.isChecked() ? 1 : 0);
        bean.setViberNotify(cb_viber.isChecked() ? 1 : 0);
        bean.setSkypeNotify(cb_skype.isChecked() ? 1 : 0);
        bean.setLineNotify(cb_line.isChecked() ? 1 : 0);
        bean.setKakaoTalkNotify(cb_kakao_talk.isChecked() ? 1 : 0);
        bean.setInstagramNotify(cb_instagram.isChecked() ? 1 : 0);
        bean.setZaloNotify(zaloCb.isChecked() ? 1 : 0);

        // These newer apps are copied on both protocols; on the old protocol their boxes keep
        // whatever state they had, because initShow does not load them.
        bean.setDingdingNotify(dingdingCb.isChecked() ? 1 : 0);
        bean.setWeiboNotify(weiboCb.isChecked() ? 1 : 0);
        bean.setZfbNotify(zfbCb.isChecked() ? 1 : 0);
        bean.setTeamsNotify(teamsCb.isChecked() ? 1 : 0);
        bean.setSnapchatNotify(snapchatCb.isChecked() ? 1 : 0);
        bean.setMessengerNotify(messengerCb.isChecked() ? 1 : 0);
        bean.setLinkedInNotify(linkedinCb.isChecked() ? 1 : 0);
        bean.setTelegramNotify(telegramCb.isChecked() ? 1 : 0);
        bean.setVkNotify(vkCb.isChecked() ? 1 : 0);
        bean.setOtherNotify(otherCb.isChecked() ? 1 : 0);
        bean.setOutlookNotify(outlookCb.isChecked() ? 1 : 0);
        // When not connected, the bean has already been changed, but nothing is written or saved.
        if (isConnect()) {
            /**
             * 根据协议发送消息推送设置
             */
            if (BleDataUtils.isNewMsgPushSetting) {
                /**
                 * 发送新协议的命令设置消息推送
                 */
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingNewNotify(bean));
            } else {
                /**
                 * 发送老协议的命令设置消息推送
                 */
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingNotify(bean));
            }
            // This is saved right after the write is queued, before the device has acknowledged
            // it.
            SharePreferenceNotify.saveShareNotify(this, bean);
        }

    }

    /**
     * 显示老协议的消息推送界面
     */
    private void initShow() {

        /**
         * 设备不支持时隐藏viber、zalo，老协议不显示其余新增项
         */
        if (!BleDataUtils.isSupportViber) {
            // Fills the old-protocol screen. Viber and Zalo rows stay only when the device
            // supports them, and the rows for the newer apps are always hidden. The check boxes
            // are then loaded from BleDataUtils.notifyBean.
            viberRl.setVisibility(View.GONE);
        }
        if (!BleDataUtils.isSupportZalo) {
            zaloRl.setVisibility(View.GONE);
        }
        // These rows are hidden whatever the bean says, because this path does not load their
        // flags.
        dingdingRl.setVisibility(View.GONE);
        weiboRl.setVisibility(View.GONE);
        zfbRl.setVisibility(View.GONE);
        teamsRl.setVisibility(View.GONE);
        snapchatRl.setVisibility(View.GONE);
        messengerRl.setVisibility(View.GONE);
        linkedinRl.setVisibility(View.GONE);
        telegramRl.setVisibility(View.GONE);
        vkRl.setVisibility(View.GONE);
        otherRl.setVisibility(View.GONE);
        outlookRl.setVisibility(View.GONE);

        /**
         * 只从内存里（ble通信获取）来显示
         */
        bean = BleDataUtils.notifyBean;
        // A box is checked only when its flag is exactly 1; any other value leaves it unchecked.
        cb_call.setChecked(bean.getTelNotify() == 1);
        cb_sms.setChecked(bean.getSmsNotify() == 1);
        cb_wechat.setChecked(bean.getWechatNotify() == 1);
        cb_qq.setChecked(bean.getQqNotify() == 1);
        cb_facebook.setChecked(bean.getFacebookNotify() == 1);
        cb_twitter.setChecked(bean.getTwitterNotify() == 1);
        cb_whatsapp.setChecked(bean.getWhatsappNotify() == 1);
        cb_viber.setChecked(bean.getViberNotify() == 1);
        cb_skype.setChecked(bean.getSkypeNotify() == 1);
        cb_line.setChecked(bean.getLineNotify() == 1);
        cb_kakao_talk.setChecked(bean.getKakaoTalkNotify() == 1);
        cb_instagram.setChecked(bean.getInstagramNotify() == 1);
        zaloCb.setChecked(bean.getZaloNotify() == 1);
    }

    /**
     * 显示新协议的消息推送界面
     */
    private void initShowNew() {
        // Fills the new-protocol screen. All check boxes are loaded from BleDataUtils.notifyBean,
        // and each row is hidden unless its show flag is 1. Visibility is only ever set to GONE
        // here, so a row hidden by an earlier call stays hidden when this runs again.
        bean = BleDataUtils.notifyBean;
        cb_call.setChecked(bean.getTelNotify() == 1);
        cb_sms.setChecked(bean.getSmsNotify() == 1);
        cb_wechat.setChecked(bean.getWechatNotify() == 1);
        cb_qq.setChecked(bean.getQqNotify() == 1);
        cb_facebook.setChecked(bean.getFacebookNotify() == 1);
        cb_twitter.setChecked(bean.getTwitterNotify() == 1);
        cb_whatsapp.setChecked(bean.getWhatsappNotify() == 1);
        cb_viber.setChecked(bean.getViberNotify() == 1);
        cb_skype.setChecked(bean.getSkypeNotify() == 1);
        cb_line.setChecked(bean.getLineNotify() == 1);
        cb_kakao_talk.setChecked(bean.getKakaoTalkNotify() == 1);
        cb_instagram.setChecked(bean.getInstagramNotify() == 1);
        zaloCb.setChecked(bean.getZaloNotify() == 1);

        dingdingCb.setChecked(bean.getDingdingNotify() == 1);
        weiboCb.setChecked(bean.getWeiboNotify() == 1);
        zfbCb.setChecked(bean.getZfbNotify() == 1);
        teamsCb.setChecked(bean.getTeamsNotify() == 1);
        snapchatCb.setChecked(bean.getSnapchatNotify() == 1);
        messengerCb.setChecked(bean.getMessengerNotify() == 1);
        linkedinCb.setChecked(bean.getLinkedInNotify() == 1);
        telegramCb.setChecked(bean.getTelegramNotify() == 1);
        vkCb.setChecked(bean.getVkNotify() == 1);
        otherCb.setChecked(bean.getOtherNotify() == 1);
        outlookCb.setChecked(bean.getOutlookNotify() == 1);

        // Example: if getShowQqNotify() returns 0, qqRl is hidden, and setCb and setAllCb skip the
        // QQ box from then on.
        if (bean.getShowTelNotify() != 1) {
            callRl.setVisibility(View.GONE);
        }
        if (bean.getShowSmsNotify() != 1) {
            smsRl.setVisibility(View.GONE);
        }
        if (bean.getShowWechatNotify() != 1) {
            wechatRl.setVisibility(View.GONE);
        }
        if (bean.getShowQqNotify() != 1) {
            qqRl.setVisibility(View.GONE);
        }
        if (bean.getShowFacebookNotify() != 1) {
            facebookRl.setVisibility(View.GONE);
        }
        if (bean.getShowTwitterNotify() != 1) {
            twitterRl.setVisibility(View.GONE);
        }
        if (bean.getShowSkypeNotify() != 1) {
            skypeRl.setVisibility(View.GONE);
        }
        if (bean.getShowLineNotify() != 1) {
            lineRl.setVisibility(View.GONE);
        }
        if (bean.getShowWhatsappNotify() != 1) {
            whatsappRl.setVisibility(View.GONE);
        }

        if (bean.getShowKakaoTalkNotify() != 1) {
            kakaoRl.setVisibility(View.GONE);
        }
        if (bean.getShowInstagramNotify() != 1) {
            instagramRl.setVisibility(View.GONE);
        }
        if (bean.getShowViberNotify() != 1) {
            viberRl.setVisibility(View.GONE);
        }
        if (bean.getShowZaloNotify() != 1) {
            zaloRl.setVisibility(View.GONE);
        }
        if (bean.getShowDingdingNotify() != 1) {
            dingdingRl.setVisibility(View.GONE);
        }
        if (bean.getShowWeiboNotify() != 1) {
            weiboRl.setVisibility(View.GONE);
        }
        if (bean.getShowZfbNotify() != 1) {
            zfbRl.setVisibility(View.GONE);
        }
        if (bean.getShowTeamsNotify() != 1) {
            teamsRl.setVisibility(View.GONE);
        }
        if (bean.getShowSnapchatNotify() != 1) {
            snapchatRl.setVisibility(View.GONE);
        }
        if (bean.getShowMessengerNotify() != 1) {
            messengerRl.setVisibility(View.GONE);
        }
        if (bean.getShowLinkedInNotify() != 1) {
            linkedinRl.setVisibility(View.GONE);
        }
        if (bean.getShowTelegramNotify() != 1) {
            telegramRl.setVisibility(View.GONE);
        }
        if (bean.getShowVkNotify() != 1) {
            vkRl.setVisibility(View.GONE);
        }
        if (bean.getShowOtherNotify() != 1) {
            otherRl.setVisibility(View.GONE);
        }
        if (bean.getShowOutlookNotify() != 1) {
            outlookRl.setVisibility(View.GONE);
        }
        // Runs after the boxes are loaded, so the All box starts out matching them.
        setAllCb();  // 全部按钮状态
    }

    /**
     * BleInfoCallback callbacks that this screen takes no action on.
     */
    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeanList) {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro bean) {

    }

    /**
     * Fills the screen again on the UI thread, using the method that fits the active protocol,
     * whenever user data is reported as updated.
     */
    @Override
    public void callUserUpdate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (BleDataUtils.isNewMsgPushSetting) {
                    initShowNew();
                } else {
                    initShow();
                }
            }
        });

    }

    /**
     * Handles only the two notify-remind setting results and ignores every other kind. On success
     * it cancels the dialog, stores the encoded command as hex under "key_notify_remind",
     * publishes bean as the shared settings, shows a success toast and closes. On failure it shows
     * a toast and stays open so the user can try again.
     */
    @Override
    public void callSettingSuccess(SettingSuccess settingEnums, boolean bSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 保存信息到本地
                 */
                if (settingEnums == SettingSuccess.SUCCESS_KEY_SETTING_NOTIFY_REMIND || settingEnums == SettingSuccess.SUCCESS_KEY_SETTING_NEW_NOTIFY_REMIND) {

                    if (bSuccess) {
                        dialog.cancel();
                        if (BleDataUtils.isNewMsgPushSetting) {
                            // The stored hex is encoded from bean again with the same encoder
                            // confirm used, so it matches the command format of the active
                            // protocol.
                            SpUtils.saveData("key_notify_remind", HexUtil.encodeHexStr(SettingIssuedUtils.settingNewNotify(bean)));
                        } else {
                            SpUtils.saveData("key_notify_remind", HexUtil.encodeHexStr(SettingIssuedUtils.settingNotify(bean)));
                        }
                        // Only after the acknowledgement does the edited bean replace the shared
                        // in-memory settings that initShow and initShowNew read from.
                        BleDataUtils.notifyBean = bean;
                        ToastTool.showNormalShort(MessageRemindSetingActivity.this, R.string.setting_success_text);
                        finish();
                    } else {
                        ToastTool.showNormalShort(MessageRemindSetingActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    /**
     * Connection-state callbacks with no action here; only onDisConnected is handled.
     */
    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onConnectFail(String strDevName) {

    }

    @Override
    public void onNotifySuccess(String strDevName) {

    }

    @Override
    public void onNotifyFail(String strDevName) {

    }

    /**
     * A click on the All box pushes its state to the other boxes; a click on any other box
     * recomputes the All box. By the time this runs, the CheckBox has already toggled itself.
     * Example: with everything ticked, unticking SMS makes setAllCb find SMS unchecked and clear
     * All.
     */
    void onClick(View view) {
        if (view.getId() == R.id.cb_all) {
            setCb();
        } else {
            setAllCb();
        }
    }

    /**
     * Sets every box whose show flag is 1 to the All box's state; boxes for hidden rows are left
     * as they are. It reads bean's show flags, so bean must already be set.
     */
    private void setCb() {
        if (bean.getShowTelNotify() == 1) {
            cb_call.setChecked(allCb.isChecked());
        }
        if (bean.getShowSmsNotify() == 1) {
            cb_sms.setChecked(allCb.isChecked());
        }
        if (bean.getShowWechatNotify() == 1) {
            cb_wechat.setChecked(allCb.isChecked());
        }
        if (bean.getShowQqNotify() == 1) {
            cb_qq.setChecked(allCb.isChecked());
        }

        if (bean.getShowDingdingNotify() == 1) {
            this.dingdingCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowWeiboNotify() == 1) {
            this.weiboCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowZfbNotify() == 1) {
            this.zfbCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowTeamsNotify() == 1) {
            this.teamsCb.setChecked(allCb.isChecked());
        }

        if (bean.getShowFacebookNotify() == 1) {
            cb_facebook.setChecked(allCb.isChecked());
        }
        if (bean.getShowTwitterNotify() == 1) {
            cb_twitter.setChecked(allCb.isChecked());
        }
        if (bean.getShowWhatsappNotify() == 1) {
            cb_whatsapp.setChecked(allCb.isChecked());
        }
        if (bean.getShowSnapchatNotify() == 1) {
            this.snapchatCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowInstagramNotify() == 1) {
            this.cb_instagram.setChecked(allCb.isChecked());
        }
        if (bean.getShowMessengerNotify() == 1) {
            this.messengerCb.setChecked(allCb.isChecked());
        }

        if (bean.getShowLinkedInNotify() == 1) {
            this.linkedinCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowSkypeNotify() == 1) {
            cb_skype.setChecked(allCb.isChecked());
        }
        if (bean.getShowKakaoTalkNotify() == 1) {
            cb_kakao_talk.setChecked(allCb.isChecked());
        }
        if (bean.getShowTelegramNotify() == 1) {
            this.telegramCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowVkNotify() == 1) {
            this.vkCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowZaloNotify() == 1) {
            zaloCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowViberNotify() == 1) {
            cb_viber.setChecked(allCb.isChecked());
        }
        if (bean.getShowLineNotify() == 1) {
            cb_line.setChecked(allCb.isChecked());
        }

        if (bean.getShowOtherNotify() == 1) {
            this.otherCb.setChecked(allCb.isChecked());
        }
        if (bean.getShowOutlookNotify() == 1) {
            this.outlookCb.setChecked(allCb.isChecked());
        }
    }

    /**
     * Computes the All box as a logical AND over the boxes whose show flag is 1; hidden rows are
     * ignored. Example: if only Call and SMS are shown and both are ticked, All is ticked even if
     * every hidden box is unticked. If no row is shown, isAll stays true.
     */
    private void setAllCb() {
        boolean isAll = true;

        if (bean.getShowTelNotify() == 1) {
            if (!cb_call.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowSmsNotify() == 1) {
            if (!cb_sms.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowWechatNotify() == 1) {
            if (!cb_wechat.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowQqNotify() == 1) {
            if (!cb_qq.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowDingdingNotify() == 1) {
            if (!dingdingCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowWeiboNotify() == 1) {
            if (!weiboCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowZfbNotify() == 1) {
            if (!zfbCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowTeamsNotify() == 1) {
            if (!teamsCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowFacebookNotify() == 1) {
            if (!cb_facebook.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowTwitterNotify() == 1) {
            if (!cb_twitter.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowWhatsappNotify() == 1) {
            if (!cb_whatsapp.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowSnapchatNotify() == 1) {
            if (!snapchatCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowInstagramNotify() == 1) {
            if (!cb_instagram.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowMessengerNotify() == 1) {
            if (!messengerCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowLinkedInNotify() == 1) {
            if (!linkedinCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowSkypeNotify() == 1) {
            if (!cb_skype.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowKakaoTalkNotify() == 1) {
            if (!cb_kakao_talk.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowTelegramNotify() == 1) {
            if (!telegramCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowVkNotify() == 1) {
            if (!vkCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowZaloNotify() == 1) {
            if (!zaloCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowViberNotify() == 1) {
            if (!cb_viber.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowLineNotify() == 1) {
            if (!cb_line.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowOtherNotify() == 1) {
            if (!otherCb.isChecked()) {
                isAll = false;
            }
        }
        if (bean.getShowOutlookNotify() == 1) {
            if (!outlookCb.isChecked()) {
                isAll = false;
            }
        }
        // Applied directly, so the All box also becomes unticked as soon as any shown box is
        // unticked.
        allCb.setChecked(isAll);
    }

    /**
     * Color resource this activity supplies to the base class.
     */
    @Override
    public int initColor() {
        return R.color.white;
    }

    /**
     * Hides the loading view if it is up, tells the user the device disconnected, and closes the
     * screen, so no edits are made without a device.
     */
    @Override
    public void onDisConnected(String strDevName) {
        if (emptyView.isShowing()) {
            emptyView.hide();
        }
        ToastTool.showNormalShort(this, getString(R.string.device_disconnect_text));
        finish();
    }

    /**
     * Binds every widget from the layout. The Call box uses id cb_contact and the WhatsApp box
     * uses cb_whatspp, so ids do not always follow the field names.
     */
    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        cb_call = findViewById(R.id.cb_contact);
        cb_sms = findViewById(R.id.cb_sms);
        cb_wechat = findViewById(R.id.cb_wechat);
        cb_qq = findViewById(R.id.cb_qq);
        cb_facebook = findViewById(R.id.cb_facebook);
        cb_twitter = findViewById(R.id.cb_twitter);
        cb_skype = findViewById(R.id.cb_skype);
        cb_whatsapp = findViewById(R.id.cb_whatspp);
        cb_viber = findViewById(R.id.cb_viber);
        cb_line = findViewById(R.id.cb_line);
        cb_kakao_talk = findViewById(R.id.cb_kakao_talk);
        cb_instagram = findViewById(R.id.cb_instagram);
        zaloCb = findViewById(R.id.cb_zalo);
        dingdingCb = findViewById(R.id.cb_dingding);
        weiboCb = findViewById(R.id.cb_weibo);
        zfbCb = findViewById(R.id.cb_zfb);
        teamsCb = findViewById(R.id.cb_teams);
        snapchatCb = findViewById(R.id.cb_snapchat);
        messengerCb = findViewById(R.id.cb_messenger);
        linkedinCb = findViewById(R.id.cb_linkedin);
        telegramCb = findViewById(R.id.cb_telegram);
        vkCb = findViewById(R.id.cb_vk);
        otherCb = findViewById(R.id.cb_other);
        outlookCb = findViewById(R.id.cb_outlook);
        allCb = findViewById(R.id.cb_all);
        emptyView = findViewById(R.id.message_remind_empty_view);
        callRl = findViewById(R.id.rl_contact_remind);
        smsRl = findViewById(R.id.rl_sms_remind);
        wechatRl = findViewById(R.id.rl_wechat_remind_set);
        qqRl = findViewById(R.id.rl_qq_remind_set);
        lineRl = findViewById(R.id.rl_line_remind_set);
        kakaoRl = findViewById(R.id.rl_kakaotalk_remind_set);
        viberRl = findViewById(R.id.rl_viber_remind_set);
        zaloRl = findViewById(R.id.rl_zalo_remind_set);
        facebookRl = findViewById(R.id.rl_facebook_remind_set);
        twitterRl = findViewById(R.id.rl_twitter_remind_set);
        skypeRl = findViewById(R.id.rl_skype_remind_set);
        whatsappRl = findViewById(R.id.rl_whatsapp_remind_set);
        instagramRl = findViewById(R.id.rl_instagram_remind_set);
        dingdingRl = findViewById(R.id.rl_dingding_remind_set);
        weiboRl = findViewById(R.id.rl_weibo_remind_set);
        zfbRl = findViewById(R.id.rl_zfb_remind_set);
        teamsRl = findViewById(R.id.rl_teams_remind_set);
        snapchatRl = findViewById(R.id.rl_snapchat_remind_set);
        messengerRl = findViewById(R.id.rl_messenger_remind_set);
        linkedinRl = findViewById(R.id.rl_linkedin_remind_set);
        telegramRl = findViewById(R.id.rl_telegram_remind_set);
        vkRl = findViewById(R.id.rl_vk_remind_set);
        otherRl = findViewById(R.id.rl_other_remind_set);
        outlookRl = findViewById(R.id.rl_outlook_remind_set);
        allRl = findViewById(R.id.rl_all_remind);
        // These lookups return the same widgets as the check box fields above; they are kept as
        // View only for attaching listeners.
        mCbSms = findViewById(R.id.cb_sms);
        mCbWechat = findViewById(R.id.cb_wechat);
        mCbQq = findViewById(R.id.cb_qq);
        mCbFacebook = findViewById(R.id.cb_facebook);
        mCbTwitter = findViewById(R.id.cb_twitter);
        mCbSkype = findViewById(R.id.cb_skype);
        mCbWhatspp = findViewById(R.id.cb_whatspp);
        mCbViber = findViewById(R.id.cb_viber);
        mCbLine = findViewById(R.id.cb_line);
        mCbKakaoTalk = findViewById(R.id.cb_kakao_talk);
        mCbInstagram = findViewById(R.id.cb_instagram);
        mCbZalo = findViewById(R.id.cb_zalo);
        mCbDingding = findViewById(R.id.cb_dingding);
        mCbWeibo = findViewById(R.id.cb_weibo);
        mCbZfb = findViewById(R.id.cb_zfb);
        mCbTeams = findViewById(R.id.cb_teams);
        mCbSnapchat = findViewById(R.id.cb_snapchat);
        mCbMessenger = findViewById(R.id.cb_messenger);
        mCbLinkedin = findViewById(R.id.cb_linkedin);
        mCbTelegram = findViewById(R.id.cb_telegram);
        mCbVk = findViewById(R.id.cb_vk);
        mCbOther = findViewById(R.id.cb_other);
        mCbAll = findViewById(R.id.cb_all);

        // Each listener forwards to onClick, which tells the All box apart from the rest by view
        // id.
        mCbSms.setOnClickListener(view -> onClick(view));
        mCbWechat.setOnClickListener(view -> onClick(view));
        mCbQq.setOnClickListener(view -> onClick(view));
        mCbFacebook.setOnClickListener(view -> onClick(view));
        mCbTwitter.setOnClickListener(view -> onClick(view));
        mCbSkype.setOnClickListener(view -> onClick(view));
        mCbWhatspp.setOnClickListener(view -> onClick(view));
        mCbViber.setOnClickListener(view -> onClick(view));
        mCbLine.setOnClickListener(view -> onClick(view));
        mCbKakaoTalk.setOnClickListener(view -> onClick(view));
        mCbInstagram.setOnClickListener(view -> onClick(view));
        mCbZalo.setOnClickListener(view -> onClick(view));
        mCbDingding.setOnClickListener(view -> onClick(view));
        mCbWeibo.setOnClickListener(view -> onClick(view));
        mCbZfb.setOnClickListener(view -> onClick(view));
        mCbTeams.setOnClickListener(view -> onClick(view));
        mCbSnapchat.setOnClickListener(view -> onClick(view));
        mCbMessenger.setOnClickListener(view -> onClick(view));
        mCbLinkedin.setOnClickListener(view -> onClick(view));
        mCbTelegram.setOnClickListener(view -> onClick(view));
        mCbVk.setOnClickListener(view -> onClick(view));
        mCbOther.setOnClickListener(view -> onClick(view));
        mCbAll.setOnClickListener(view -> onClick(view));

    }
}

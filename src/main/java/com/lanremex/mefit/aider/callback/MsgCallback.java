package com.lanremex.mefit.aider.callback;

import android.content.Context;

import com.lanremex.mefit.aider.MsgType;

/**
 * 手机消息、短信、来电的回调（由 PushAiderHelper 分发）
 */
public interface MsgCallback {

    /**
     * 通知栏收到应用消息
     *
     * @param pkgName    发出通知的应用包名
     * @param msgType    应用对应的消息类型
     * @param msgTitle   通知标题
     * @param msgContent 通知内容
     */
    void onAppMsgReceive(Context context, String pkgName, MsgType msgType, String msgTitle, String msgContent);

    /**
     * 来电状态变化
     *
     * @param phoneNum       来电号码
     * @param contactName    显示来电人时为联系人姓名（通讯录里没有则为号码），否则为号码
     * @param userHandResult 1 来电响铃，2 已接听，0 挂断/拒接
     */
    void onPhoneInComing(String phoneNum, String contactName, int userHandResult);

    /**
     * 收到短信
     *
     * @param phoneNum    发信号码
     * @param contactName 联系人姓名，通讯录里没有（或没有读通讯录权限）时为号码
     * @param msgContent  短信内容
     */
    void onMessageReceive(String phoneNum, String contactName, String msgContent);
}

/*
 * Holds one int flag per message source in two parallel sets of twenty-four fields, a *Notify set
 * and a matching show*Notify set, and passes them around as a plain Serializable value through
 * getters and setters. The two sets are not linked in code: each setter writes only its own field,
 * and nothing reads one flag to decide another. A new instance starts with the first thirteen
 * *Notify flags at 1, the other eleven at 0, and every show*Notify flag at 0. toString prints all
 * forty-eight fields in declaration order.
 */
package com.lanremex.mefit.ble.bean;

import java.io.Serializable;

/**
 * The class uses default Java serialization, so renaming, removing or retyping any of the fields
 * below changes the serialized form, and instances written before such a change may no longer read
 * back.
 */
public class NotifyBean implements Serializable {
    /**
     * Starts at 1, as do the twelve fields after it through zaloNotify; code that never calls
     * setTelNotify stores or sends 1 here.
     */
    private int telNotify = 1;
    private int smsNotify = 1;
    private int wechatNotify = 1;
    private int qqNotify = 1;
    private int facebookNotify = 1;
    private int twitterNotify = 1;
    private int skypeNotify = 1;
    private int lineNotify = 1;
    private int whatsappNotify = 1;
    private int kakaoTalkNotify = 1;
    private int instagramNotify = 1;
    private int viberNotify = 1;
    /**
     * zaloNotify is the last of the thirteen flags that default to 1; moving a field across this
     * line changes its starting value.
     */
    private int zaloNotify = 1;
    /**
     * From otherNotify through outlookNotify the eleven flags start at 0 rather than 1, so a new
     * instance differs from the block above until a setter stores another value.
     */
    private int otherNotify = 0;
    private int dingdingNotify = 0;
    private int weiboNotify = 0;
    private int zfbNotify = 0;
    private int teamsNotify = 0;
    private int snapchatNotify = 0;
    private int messengerNotify = 0;
    private int linkedInNotify = 0;
    private int telegramNotify = 0;
    private int vkNotify = 0;
    private int outlookNotify =0;
    /**
     * The show*Notify set repeats the *Notify names in the same order, but all twenty-four start
     * at 0 whatever the matching *Notify default is; for example telNotify starts at 1 while
     * showTelNotify starts at 0.
     */
    private int showTelNotify = 0;
    private int showSmsNotify = 0;
    private int showWechatNotify = 0;
    private int showQqNotify = 0;
    private int showFacebookNotify = 0;
    private int showTwitterNotify = 0;
    private int showSkypeNotify = 0;
    private int showLineNotify = 0;
    private int showWhatsappNotify = 0;
    private int showKakaoTalkNotify = 0;
    private int showInstagramNotify = 0;
    private int showViberNotify = 0;
    private int showZaloNotify = 0;
    private int showOtherNotify = 0;
    private int showDingdingNotify = 0;
    private int showWeiboNotify = 0;
    private int showZfbNotify = 0;
    private int showTeamsNotify = 0;
    private int showSnapchatNotify = 0;
    private int showMessengerNotify = 0;
    private int showLinkedInNotify = 0;
    private int showTelegramNotify = 0;
    private int showVkNotify = 0;
    /**
     * showOutlookNotify closes the second set; both sets hold exactly twenty-four fields, and
     * their order here is the order toString prints them in.
     */
    private int showOutlookNotify = 0;

    /**
     * Field initializers run before this empty body, so every instance gets the defaults above. No
     * constructor takes values, so any other setting has to be applied through the setters after
     * construction.
     */
    public NotifyBean() {
    }

    /**
     * Returns the stored value unchanged; if setTelNotify was never called it is 1 from the
     * initializer.
     */
    public int getTelNotify() {
        return telNotify;
    }

    /**
     * Stores any int as given, with no check that it is 0 or 1, so a value such as 2 or -1 is
     * kept, returned by the getter and printed by toString as it is; every setter in this class
     * behaves the same way.
     */
    public void setTelNotify(int telNotify) {
        this.telNotify = telNotify;
    }

    public int getSmsNotify() {
        return smsNotify;
    }

    public void setSmsNotify(int smsNotify) {
        this.smsNotify = smsNotify;
    }

    public int getWechatNotify() {
        return wechatNotify;
    }

    public void setWechatNotify(int wechatNotify) {
        this.wechatNotify = wechatNotify;
    }


    public int getQqNotify() {
        return qqNotify;
    }

    public void setQqNotify(int qqNotify) {
        this.qqNotify = qqNotify;
    }

    public int getFacebookNotify() {
        return facebookNotify;
    }

    public void setFacebookNotify(int facebookNotify) {
        this.facebookNotify = facebookNotify;
    }

    public int getTwitterNotify() {
        return twitterNotify;
    }

    public void setTwitterNotify(int twitterNotify) {
        this.twitterNotify = twitterNotify;
    }

    public int getSkypeNotify() {
        return skypeNotify;
    }

    public void setSkypeNotify(int skypeNotify) {
        this.skypeNotify = skypeNotify;
    }

    public int getLineNotify() {
        return lineNotify;
    }

    public void setLineNotify(int lineNotify) {
        this.lineNotify = lineNotify;
    }

    public int getWhatsappNotify() {
        return whatsappNotify;
    }

    public void setWhatsappNotify(int whatsappNotify) {
        this.whatsappNotify = whatsappNotify;
    }

    public int getKakaoTalkNotify() {
        return kakaoTalkNotify;
    }

    public void setKakaoTalkNotify(int kakaoTalkNotify) {
        this.kakaoTalkNotify = kakaoTalkNotify;
    }

    public int getInstagramNotify() {
        return instagramNotify;
    }

    public void setInstagramNotify(int instagramNotify) {
        this.instagramNotify = instagramNotify;
    }

    public int getViberNotify() {
        return viberNotify;
    }

    public void setViberNotify(int viberNotify) {
        this.viberNotify = viberNotify;
    }

    public int getZaloNotify() {
        return zaloNotify;
    }

    public void setZaloNotify(int zaloNotify) {
        this.zaloNotify = zaloNotify;
    }

    /**
     * The default read here is 0, unlike the thirteen getters above whose fields start at 1.
     */
    public int getOtherNotify() {
        return otherNotify;
    }

    /**
     * Writing otherNotify touches no other field; in particular showOtherNotify keeps its own
     * value.
     */
    public void setOtherNotify(int otherNotify) {
        this.otherNotify = otherNotify;
    }

    public int getDingdingNotify() {
        return dingdingNotify;
    }

    public void setDingdingNotify(int dingdingNotify) {
        this.dingdingNotify = dingdingNotify;
    }

    public int getWeiboNotify() {
        return weiboNotify;
    }

    public void setWeiboNotify(int weiboNotify) {
        this.weiboNotify = weiboNotify;
    }

    public int getZfbNotify() {
        return zfbNotify;
    }

    public void setZfbNotify(int zfbNotify) {
        this.zfbNotify = zfbNotify;
    }

    public int getTeamsNotify() {
        return teamsNotify;
    }

    public void setTeamsNotify(int teamsNotify) {
        this.teamsNotify = teamsNotify;
    }

    public int getSnapchatNotify() {
        return snapchatNotify;
    }

    public void setSnapchatNotify(int snapchatNotify) {
        this.snapchatNotify = snapchatNotify;
    }

    public int getMessengerNotify() {
        return messengerNotify;
    }

    public void setMessengerNotify(int messengerNotify) {
        this.messengerNotify = messengerNotify;
    }

    public int getLinkedInNotify() {
        return linkedInNotify;
    }

    public void setLinkedInNotify(int linkedInNotify) {
        this.linkedInNotify = linkedInNotify;
    }

    public int getTelegramNotify() {
        return telegramNotify;
    }

    public void setTelegramNotify(int telegramNotify) {
        this.telegramNotify = telegramNotify;
    }

    public int getVkNotify() {
        return vkNotify;
    }

    public void setVkNotify(int vkNotify) {
        this.vkNotify = vkNotify;
    }

    public int getOutlookNotify() {
        return outlookNotify;
    }

    /**
     * Last setter of the *Notify set; the setters that follow write only the show*Notify fields.
     */
    public void setOutlookNotify(int outlookNotify) {
        this.outlookNotify = outlookNotify;
    }

    /**
     * Reads showTelNotify alone and never consults telNotify, so the pair can disagree, as it does
     * in a new instance where telNotify is 1 and showTelNotify is 0.
     */
    public int getShowTelNotify() {
        return showTelNotify;
    }

    /**
     * Changing this flag leaves telNotify as it is; if the two must stay consistent, the caller
     * has to set both.
     */
    public void setShowTelNotify(int showTelNotify) {
        this.showTelNotify = showTelNotify;
    }

    public int getShowSmsNotify() {
        return showSmsNotify;
    }

    public void setShowSmsNotify(int showSmsNotify) {
        this.showSmsNotify = showSmsNotify;
    }

    public int getShowWechatNotify() {
        return showWechatNotify;
    }

    public void setShowWechatNotify(int showWechatNotify) {
        this.showWechatNotify = showWechatNotify;
    }

    public int getShowQqNotify() {
        return showQqNotify;
    }

    public void setShowQqNotify(int showQqNotify) {
        this.showQqNotify = showQqNotify;
    }

    public int getShowFacebookNotify() {
        return showFacebookNotify;
    }

    public void setShowFacebookNotify(int showFacebookNotify) {
        this.showFacebookNotify = showFacebookNotify;
    }

    public int getShowTwitterNotify() {
        return showTwitterNotify;
    }

    public void setShowTwitterNotify(int showTwitterNotify) {
        this.showTwitterNotify = showTwitterNotify;
    }

    public int getShowSkypeNotify() {
        return showSkypeNotify;
    }

    public void setShowSkypeNotify(int showSkypeNotify) {
        this.showSkypeNotify = showSkypeNotify;
    }

    public int getShowLineNotify() {
        return showLineNotify;
    }

    public void setShowLineNotify(int showLineNotify) {
        this.showLineNotify = showLineNotify;
    }

    public int getShowWhatsappNotify() {
        return showWhatsappNotify;
    }

    public void setShowWhatsappNotify(int showWhatsappNotify) {
        this.showWhatsappNotify = showWhatsappNotify;
    }

    public int getShowKakaoTalkNotify() {
        return showKakaoTalkNotify;
    }

    public void setShowKakaoTalkNotify(int showKakaoTalkNotify) {
        this.showKakaoTalkNotify = showKakaoTalkNotify;
    }

    public int getShowInstagramNotify() {
        return showInstagramNotify;
    }

    public void setShowInstagramNotify(int showInstagramNotify) {
        this.showInstagramNotify = showInstagramNotify;
    }

    public int getShowViberNotify() {
        return showViberNotify;
    }

    public void setShowViberNotify(int showViberNotify) {
        this.showViberNotify = showViberNotify;
    }

    public int getShowZaloNotify() {
        return showZaloNotify;
    }

    public void setShowZaloNotify(int showZaloNotify) {
        this.showZaloNotify = showZaloNotify;
    }

    /**
     * Both showOtherNotify and otherNotify start at 0, so for this pair a new instance reads 0
     * from either getter.
     */
    public int getShowOtherNotify() {
        return showOtherNotify;
    }

    public void setShowOtherNotify(int showOtherNotify) {
        this.showOtherNotify = showOtherNotify;
    }

    public int getShowDingdingNotify() {
        return showDingdingNotify;
    }

    public void setShowDingdingNotify(int showDingdingNotify) {
        this.showDingdingNotify = showDingdingNotify;
    }

    public int getShowWeiboNotify() {
        return showWeiboNotify;
    }

    public void setShowWeiboNotify(int showWeiboNotify) {
        this.showWeiboNotify = showWeiboNotify;
    }

    public int getShowZfbNotify() {
        return showZfbNotify;
    }

    public void setShowZfbNotify(int showZfbNotify) {
        this.showZfbNotify = showZfbNotify;
    }

    public int getShowTeamsNotify() {
        return showTeamsNotify;
    }

    public void setShowTeamsNotify(int showTeamsNotify) {
        this.showTeamsNotify = showTeamsNotify;
    }

    public int getShowSnapchatNotify() {
        return showSnapchatNotify;
    }

    public void setShowSnapchatNotify(int showSnapchatNotify) {
        this.showSnapchatNotify = showSnapchatNotify;
    }

    public int getShowMessengerNotify() {
        return showMessengerNotify;
    }

    public void setShowMessengerNotify(int showMessengerNotify) {
        this.showMessengerNotify = showMessengerNotify;
    }

    public int getShowLinkedInNotify() {
        return showLinkedInNotify;
    }

    public void setShowLinkedInNotify(int showLinkedInNotify) {
        this.showLinkedInNotify = showLinkedInNotify;
    }

    public int getShowTelegramNotify() {
        return showTelegramNotify;
    }

    public void setShowTelegramNotify(int showTelegramNotify) {
        this.showTelegramNotify = showTelegramNotify;
    }

    public int getShowVkNotify() {
        return showVkNotify;
    }

    public void setShowVkNotify(int showVkNotify) {
        this.showVkNotify = showVkNotify;
    }

    /**
     * Last getter of the show*Notify set; the getters and setters together cover all forty-eight
     * fields, one pair each.
     */
    public int getShowOutlookNotify() {
        return showOutlookNotify;
    }

    public void setShowOutlookNotify(int showOutlookNotify) {
        this.showOutlookNotify = showOutlookNotify;
    }

    /**
     * Overrides Object.toString so that logging an instance shows every flag instead of the
     * default class-name-and-hash form.
     */
    @Override
    public String toString() {
        // Builds one string from all forty-eight fields in declaration order, first the *Notify
        // set and then the show*Notify set. A default instance begins NotifyBean{telNotify=1,
        // smsNotify=1 and shows otherNotify=0 as its fourteenth entry. A field added to the class
        // is not printed until it is also added here by hand.
        return "NotifyBean{" +
                "telNotify=" + telNotify +
                ", smsNotify=" + smsNotify +
                ", wechatNotify=" + wechatNotify +
                ", qqNotify=" + qqNotify +
                ", facebookNotify=" + facebookNotify +
                ", twitterNotify=" + twitterNotify +
                ", skypeNotify=" + skypeNotify +
                ", lineNotify=" + lineNotify +
                ", whatsappNotify=" + whatsappNotify +
                ", kakaoTalkNotify=" + kakaoTalkNotify +
                ", instagramNotify=" + instagramNotify +
                ", viberNotify=" + viberNotify +
                ", zaloNotify=" + zaloNotify +
                ", otherNotify=" + otherNotify +
                ", dingdingNotify=" + dingdingNotify +
                ", weiboNotify=" + weiboNotify +
                ", zfbNotify=" + zfbNotify +
                ", teamsNotify=" + teamsNotify +
                ", snapchatNotify=" + snapchatNotify +
                ", messengerNotify=" + messengerNotify +
                ", linkedInNotify=" + linkedInNotify +
                ", telegramNotify=" + telegramNotify +
                ", vkNotify=" + vkNotify +
                ", outlookNotify=" + outlookNotify +
                ", showTelNotify=" + showTelNotify +
                ", showSmsNotify=" + showSmsNotify +
                ", showWechatNotify=" + showWechatNotify +
                ", showQqNotify=" + showQqNotify +
                ", showFacebookNotify=" + showFacebookNotify +
                ", showTwitterNotify=" + showTwitterNotify +
                ", showSkypeNotify=" + showSkypeNotify +
                ", showLineNotify=" + showLineNotify +
                ", showWhatsappNotify=" + showWhatsappNotify +
                ", showKakaoTalkNotify=" + showKakaoTalkNotify +
                ", showInstagramNotify=" + showInstagramNotify +
                ", showViberNotify=" + showViberNotify +
                ", showZaloNotify=" + showZaloNotify +
                ", showOtherNotify=" + showOtherNotify +
                ", showDingdingNotify=" + showDingdingNotify +
                ", showWeiboNotify=" + showWeiboNotify +
                ", showZfbNotify=" + showZfbNotify +
                ", showTeamsNotify=" + showTeamsNotify +
                ", showSnapchatNotify=" + showSnapchatNotify +
                ", showMessengerNotify=" + showMessengerNotify +
                ", showLinkedInNotify=" + showLinkedInNotify +
                ", showTelegramNotify=" + showTelegramNotify +
                ", showVkNotify=" + showVkNotify +
                ", showOutlookNotify=" + showOutlookNotify +
                '}';
    }
}

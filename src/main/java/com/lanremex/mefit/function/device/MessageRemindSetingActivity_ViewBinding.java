/*
 * Binds the views of the message-reminder settings screen onto fields of
 * MessageRemindSetingActivity and routes checkbox taps to its onClick method. The constructor
 * looks up each view by resource id in a source view tree, writes it into the activity's field
 * and, for most checkboxes, attaches a debouncing click listener that calls target.onClick with
 * the tapped view. The click-enabled views are also kept in this object's own fields. That way
 * unbind can detach their listeners after it has nulled the activity's fields. Construction must
 * happen after the layout is in place, and unbind may be called exactly once.
 */
package com.lanremex.mefit.function.device;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class MessageRemindSetingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared and refuses a second call.
   */
  private MessageRemindSetingActivity target;

  /**
   * This and the other ...ClickView fields hold the same View objects that end up in the
   * activity's checkbox fields. They are kept here because unbind nulls the activity fields before
   * it detaches listeners, so these are the only references left for that step.
   */
  private View smsClickView;

  private View wechatClickView;

  private View qqClickView;

  private View facebookClickView;

  private View twitterClickView;

  private View skypeClickView;

  private View whatsappClickView;

  private View viberClickView;

  private View lineClickView;

  private View kakaoTalkClickView;

  private View instagramClickView;

  private View zaloClickView;

  private View dingdingClickView;

  private View weiboClickView;

  private View zfbClickView;

  private View teamsClickView;

  private View snapchatClickView;

  private View messengerClickView;

  private View linkedinClickView;

  private View telegramClickView;

  private View vkClickView;

  private View otherClickView;

  private View allClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public MessageRemindSetingActivity_ViewBinding(MessageRemindSetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any View whose subtree contains all the listed ids works as source. Lookups run in order, and
   * a missing id or wrong view type throws at that point, leaving only the earlier fields
   * assigned.
   */
  public MessageRemindSetingActivity_ViewBinding(final MessageRemindSetingActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, so the found view is
    // stored before the next lookup overwrites it.
    View view;
    target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    // The field cb_call is filled from the id cb_contact, and no listener is attached, so taps on
    // it do not reach onClick through this binding.
    target.cb_call = Utils.findRequiredViewAsType(source, R.id.cb_contact, "field 'cb_call'", CheckBox.class);
    // The description string names both the field and the method so that the exception raised for
    // a missing view says which binding needed it; castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.cb_sms, "field 'cb_sms' and method 'onClick'");
    target.cb_sms = Utils.castView(view, R.id.cb_sms, "field 'cb_sms'", CheckBox.class);
    // Saved so unbind can later clear this view's listener.
    smsClickView = view;
    // The anonymous listener captures the final target parameter, so each attached listener keeps
    // a reference to the activity until unbind removes it; the debouncing base class drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every checkbox listener forwards to this one method with the tapped view, so onClick has
        // to tell checkboxes apart by the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat' and method 'onClick'");
    target.cb_wechat = Utils.castView(view, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
    wechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_qq, "field 'cb_qq' and method 'onClick'");
    target.cb_qq = Utils.castView(view, R.id.cb_qq, "field 'cb_qq'", CheckBox.class);
    qqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_facebook, "field 'cb_facebook' and method 'onClick'");
    target.cb_facebook = Utils.castView(view, R.id.cb_facebook, "field 'cb_facebook'", CheckBox.class);
    facebookClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_twitter, "field 'cb_twitter' and method 'onClick'");
    target.cb_twitter = Utils.castView(view, R.id.cb_twitter, "field 'cb_twitter'", CheckBox.class);
    twitterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_skype, "field 'cb_skype' and method 'onClick'");
    target.cb_skype = Utils.castView(view, R.id.cb_skype, "field 'cb_skype'", CheckBox.class);
    skypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is cb_whatspp while the field is cb_whatsapp; the layout must declare the id
    // with exactly this spelling for the lookup to succeed.
    view = Utils.findRequiredView(source, R.id.cb_whatspp, "field 'cb_whatsapp' and method 'onClick'");
    target.cb_whatsapp = Utils.castView(view, R.id.cb_whatspp, "field 'cb_whatsapp'", CheckBox.class);
    whatsappClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_viber, "field 'cb_viber' and method 'onClick'");
    target.cb_viber = Utils.castView(view, R.id.cb_viber, "field 'cb_viber'", CheckBox.class);
    viberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_line, "field 'cb_line' and method 'onClick'");
    target.cb_line = Utils.castView(view, R.id.cb_line, "field 'cb_line'", CheckBox.class);
    lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_kakao_talk, "field 'cb_kakao_talk' and method 'onClick'");
    target.cb_kakao_talk = Utils.castView(view, R.id.cb_kakao_talk, "field 'cb_kakao_talk'", CheckBox.class);
    kakaoTalkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_instagram, "field 'cb_instagram' and method 'onClick'");
    target.cb_instagram = Utils.castView(view, R.id.cb_instagram, "field 'cb_instagram'", CheckBox.class);
    instagramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the activity fields use the name-then-Cb style, but the find, cast, store and
    // listen sequence is unchanged.
    view = Utils.findRequiredView(source, R.id.cb_zalo, "field 'zaloCb' and method 'onClick'");
    target.zaloCb = Utils.castView(view, R.id.cb_zalo, "field 'zaloCb'", CheckBox.class);
    zaloClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_dingding, "field 'dingdingCb' and method 'onClick'");
    target.dingdingCb = Utils.castView(view, R.id.cb_dingding, "field 'dingdingCb'", CheckBox.class);
    dingdingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weibo, "field 'weiboCb' and method 'onClick'");
    target.weiboCb = Utils.castView(view, R.id.cb_weibo, "field 'weiboCb'", CheckBox.class);
    weiboClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'zfbCb' and method 'onClick'");
    target.zfbCb = Utils.castView(view, R.id.cb_zfb, "field 'zfbCb'", CheckBox.class);
    zfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_teams, "field 'teamsCb' and method 'onClick'");
    target.teamsCb = Utils.castView(view, R.id.cb_teams, "field 'teamsCb'", CheckBox.class);
    teamsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_snapchat, "field 'snapchatCb' and method 'onClick'");
    target.snapchatCb = Utils.castView(view, R.id.cb_snapchat, "field 'snapchatCb'", CheckBox.class);
    snapchatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_messenger, "field 'messengerCb' and method 'onClick'");
    target.messengerCb = Utils.castView(view, R.id.cb_messenger, "field 'messengerCb'", CheckBox.class);
    messengerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_linkedin, "field 'linkedinCb' and method 'onClick'");
    target.linkedinCb = Utils.castView(view, R.id.cb_linkedin, "field 'linkedinCb'", CheckBox.class);
    linkedinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_telegram, "field 'telegramCb' and method 'onClick'");
    target.telegramCb = Utils.castView(view, R.id.cb_telegram, "field 'telegramCb'", CheckBox.class);
    telegramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_vk, "field 'vkCb' and method 'onClick'");
    target.vkCb = Utils.castView(view, R.id.cb_vk, "field 'vkCb'", CheckBox.class);
    vkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other, "field 'otherCb' and method 'onClick'");
    target.otherCb = Utils.castView(view, R.id.cb_other, "field 'otherCb'", CheckBox.class);
    otherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click listener and no entry among the ...ClickView fields, so
    // unbind has no listener to remove for it.
    target.outlookCb = Utils.findRequiredViewAsType(source, R.id.cb_outlook, "field 'outlookCb'", CheckBox.class);
    // The all checkbox goes through the same onClick as the individual ones; anything that should
    // follow from it, such as changing the other boxes, has to be decided in onClick.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'allCb' and method 'onClick'");
    target.allCb = Utils.castView(view, R.id.cb_all, "field 'allCb'", CheckBox.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required like the rest, so the layout must contain this empty view even if it is never
    // shown.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.message_remind_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    // These row layouts are assigned as plain fields without listeners; their ids do not always
    // follow the field names, for example callRl comes from rl_contact_remind.
    target.callRl = Utils.findRequiredViewAsType(source, R.id.rl_contact_remind, "field 'callRl'", RelativeLayout.class);
    target.smsRl = Utils.findRequiredViewAsType(source, R.id.rl_sms_remind, "field 'smsRl'", RelativeLayout.class);
    target.wechatRl = Utils.findRequiredViewAsType(source, R.id.rl_wechat_remind_set, "field 'wechatRl'", RelativeLayout.class);
    target.qqRl = Utils.findRequiredViewAsType(source, R.id.rl_qq_remind_set, "field 'qqRl'", RelativeLayout.class);
    target.lineRl = Utils.findRequiredViewAsType(source, R.id.rl_line_remind_set, "field 'lineRl'", RelativeLayout.class);
    target.kakaoRl = Utils.findRequiredViewAsType(source, R.id.rl_kakaotalk_remind_set, "field 'kakaoRl'", RelativeLayout.class);
    target.viberRl = Utils.findRequiredViewAsType(source, R.id.rl_viber_remind_set, "field 'viberRl'", RelativeLayout.class);
    target.zaloRl = Utils.findRequiredViewAsType(source, R.id.rl_zalo_remind_set, "field 'zaloRl'", RelativeLayout.class);
    target.facebookRl = Utils.findRequiredViewAsType(source, R.id.rl_facebook_remind_set, "field 'facebookRl'", RelativeLayout.class);
    target.twitterRl = Utils.findRequiredViewAsType(source, R.id.rl_twitter_remind_set, "field 'twitterRl'", RelativeLayout.class);
    target.skypeRl = Utils.findRequiredViewAsType(source, R.id.rl_skype_remind_set, "field 'skypeRl'", RelativeLayout.class);
    target.whatsappRl = Utils.findRequiredViewAsType(source, R.id.rl_whatsapp_remind_set, "field 'whatsappRl'", RelativeLayout.class);
    target.instagramRl = Utils.findRequiredViewAsType(source, R.id.rl_instagram_remind_set, "field 'instagramRl'", RelativeLayout.class);
    target.dingdingRl = Utils.findRequiredViewAsType(source, R.id.rl_dingding_remind_set, "field 'dingdingRl'", RelativeLayout.class);
    target.weiboRl = Utils.findRequiredViewAsType(source, R.id.rl_weibo_remind_set, "field 'weiboRl'", RelativeLayout.class);
    target.zfbRl = Utils.findRequiredViewAsType(source, R.id.rl_zfb_remind_set, "field 'zfbRl'", RelativeLayout.class);
    target.teamsRl = Utils.findRequiredViewAsType(source, R.id.rl_teams_remind_set, "field 'teamsRl'", RelativeLayout.class);
    target.snapchatRl = Utils.findRequiredViewAsType(source, R.id.rl_snapchat_remind_set, "field 'snapchatRl'", RelativeLayout.class);
    target.messengerRl = Utils.findRequiredViewAsType(source, R.id.rl_messenger_remind_set, "field 'messengerRl'", RelativeLayout.class);
    target.linkedinRl = Utils.findRequiredViewAsType(source, R.id.rl_linkedin_remind_set, "field 'linkedinRl'", RelativeLayout.class);
    target.telegramRl = Utils.findRequiredViewAsType(source, R.id.rl_telegram_remind_set, "field 'telegramRl'", RelativeLayout.class);
    target.vkRl = Utils.findRequiredViewAsType(source, R.id.rl_vk_remind_set, "field 'vkRl'", RelativeLayout.class);
    target.otherRl = Utils.findRequiredViewAsType(source, R.id.rl_other_remind_set, "field 'otherRl'", RelativeLayout.class);
    target.outlookRl = Utils.findRequiredViewAsType(source, R.id.rl_outlook_remind_set, "field 'outlookRl'", RelativeLayout.class);
    target.allRl = Utils.findRequiredViewAsType(source, R.id.rl_all_remind, "field 'allRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageRemindSetingActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the guard trips even if a later step throws.
    this.target = null;

    // Nulling these lets the activity drop its references to the views; any code that reads these
    // fields after unbind sees null.
    target.tb_title = null;
    target.cb_call = null;
    target.cb_sms = null;
    target.cb_wechat = null;
    target.cb_qq = null;
    target.cb_facebook = null;
    target.cb_twitter = null;
    target.cb_skype = null;
    target.cb_whatsapp = null;
    target.cb_viber = null;
    target.cb_line = null;
    target.cb_kakao_talk = null;
    target.cb_instagram = null;
    target.zaloCb = null;
    target.dingdingCb = null;
    target.weiboCb = null;
    target.zfbCb = null;
    target.teamsCb = null;
    target.snapchatCb = null;
    target.messengerCb = null;
    target.linkedinCb = null;
    target.telegramCb = null;
    target.vkCb = null;
    target.otherCb = null;
    target.outlookCb = null;
    target.allCb = null;
    target.emptyView = null;
    target.callRl = null;
    target.smsRl = null;
    target.wechatRl = null;
    target.qqRl = null;
    target.lineRl = null;
    target.kakaoRl = null;
    target.viberRl = null;
    target.zaloRl = null;
    target.facebookRl = null;
    target.twitterRl = null;
    target.skypeRl = null;
    target.whatsappRl = null;
    target.instagramRl = null;
    target.dingdingRl = null;
    target.weiboRl = null;
    target.zfbRl = null;
    target.teamsRl = null;
    target.snapchatRl = null;
    target.messengerRl = null;
    target.linkedinRl = null;
    target.telegramRl = null;
    target.vkRl = null;
    target.otherRl = null;
    target.outlookRl = null;
    target.allRl = null;

    // Removing each listener drops the captured activity reference held by the view; the view
    // reference itself is then discarded so this binding keeps nothing alive.
    smsClickView.setOnClickListener(null);
    smsClickView = null;
    wechatClickView.setOnClickListener(null);
    wechatClickView = null;
    qqClickView.setOnClickListener(null);
    qqClickView = null;
    facebookClickView.setOnClickListener(null);
    facebookClickView = null;
    twitterClickView.setOnClickListener(null);
    twitterClickView = null;
    skypeClickView.setOnClickListener(null);
    skypeClickView = null;
    whatsappClickView.setOnClickListener(null);
    whatsappClickView = null;
    viberClickView.setOnClickListener(null);
    viberClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
    kakaoTalkClickView.setOnClickListener(null);
    kakaoTalkClickView = null;
    instagramClickView.setOnClickListener(null);
    instagramClickView = null;
    zaloClickView.setOnClickListener(null);
    zaloClickView = null;
    dingdingClickView.setOnClickListener(null);
    dingdingClickView = null;
    weiboClickView.setOnClickListener(null);
    weiboClickView = null;
    zfbClickView.setOnClickListener(null);
    zfbClickView = null;
    teamsClickView.setOnClickListener(null);
    teamsClickView = null;
    snapchatClickView.setOnClickListener(null);
    snapchatClickView = null;
    messengerClickView.setOnClickListener(null);
    messengerClickView = null;
    linkedinClickView.setOnClickListener(null);
    linkedinClickView = null;
    telegramClickView.setOnClickListener(null);
    telegramClickView = null;
    vkClickView.setOnClickListener(null);
    vkClickView = null;
    otherClickView.setOnClickListener(null);
    otherClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
  }
}

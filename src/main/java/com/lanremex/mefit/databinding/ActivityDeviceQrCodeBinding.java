/*
 * Binds the views of the activity_device_qr_code layout to typed fields: two LinearLayout groups,
 * paymentLl and socialLl, and ten RelativeLayout rows, five with the deviceQrCode prefix and five
 * with the socialQrCode prefix. A caller gets a binding from either inflate overload, which
 * inflates the layout and passes its root to bind, or by calling bind on a root it already has.
 * bind resolves each of the twelve children by resource id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. The root view must be
 * a LinearLayout.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

/**
 * A view binding class for the layout activity_device_qr_code.xml.
 */
public final class ActivityDeviceQrCodeBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which is typed as LinearLayout to match
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twelve child fields are final and checked for null in bind, so code using the binding
   * needs no null checks on them.
   */
  @NonNull
  public final RelativeLayout deviceQrCodeOtherRl;

  @NonNull
  public final RelativeLayout deviceQrCodePaypalRl;

  @NonNull
  public final RelativeLayout deviceQrCodeQqRl;

  @NonNull
  public final RelativeLayout deviceQrCodeWechatRl;

  @NonNull
  public final RelativeLayout deviceQrCodeZfbRl;

  @NonNull
  public final LinearLayout paymentLl;

  @NonNull
  public final LinearLayout socialLl;

  @NonNull
  public final RelativeLayout socialQrCodeFacebookRl;

  @NonNull
  public final RelativeLayout socialQrCodeOtherRl;

  @NonNull
  public final RelativeLayout socialQrCodeQqRl;

  @NonNull
  public final RelativeLayout socialQrCodeTwitterRl;

  @NonNull
  public final RelativeLayout socialQrCodeWechatRl;

  /**
   * Private: bind is the only caller, and it passes the arguments in field declaration order.
   */
  private ActivityDeviceQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout deviceQrCodeOtherRl, @NonNull RelativeLayout deviceQrCodePaypalRl,
      @NonNull RelativeLayout deviceQrCodeQqRl, @NonNull RelativeLayout deviceQrCodeWechatRl,
      @NonNull RelativeLayout deviceQrCodeZfbRl, @NonNull LinearLayout paymentLl,
      @NonNull LinearLayout socialLl, @NonNull RelativeLayout socialQrCodeFacebookRl,
      @NonNull RelativeLayout socialQrCodeOtherRl, @NonNull RelativeLayout socialQrCodeQqRl,
      @NonNull RelativeLayout socialQrCodeTwitterRl,
      @NonNull RelativeLayout socialQrCodeWechatRl) {
    this.rootView = rootView;
    this.deviceQrCodeOtherRl = deviceQrCodeOtherRl;
    this.deviceQrCodePaypalRl = deviceQrCodePaypalRl;
    this.deviceQrCodeQqRl = deviceQrCodeQqRl;
    this.deviceQrCodeWechatRl = deviceQrCodeWechatRl;
    this.deviceQrCodeZfbRl = deviceQrCodeZfbRl;
    this.paymentLl = paymentLl;
    this.socialLl = socialLl;
    this.socialQrCodeFacebookRl = socialQrCodeFacebookRl;
    this.socialQrCodeOtherRl = socialQrCodeOtherRl;
    this.socialQrCodeQqRl = socialQrCodeQqRl;
    this.socialQrCodeTwitterRl = socialQrCodeTwitterRl;
    this.socialQrCodeWechatRl = socialQrCodeWechatRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root; attaching, when
    // requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceQrCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null through break. Because id is set
    // just before each lookup, it identifies the missing view when control leaves the block.
    missingId: {
      id = R.id.device_qr_code_other_rl;
      RelativeLayout deviceQrCodeOtherRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeOtherRl == null) {
        break missingId;
      }

      id = R.id.device_qr_code_paypal_rl;
      RelativeLayout deviceQrCodePaypalRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodePaypalRl == null) {
        break missingId;
      }

      id = R.id.device_qr_code_qq_rl;
      RelativeLayout deviceQrCodeQqRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeQqRl == null) {
        break missingId;
      }

      id = R.id.device_qr_code_wechat_rl;
      RelativeLayout deviceQrCodeWechatRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeWechatRl == null) {
        break missingId;
      }

      id = R.id.device_qr_code_zfb_rl;
      RelativeLayout deviceQrCodeZfbRl = ViewBindings.findChildViewById(rootView, id);
      if (deviceQrCodeZfbRl == null) {
        break missingId;
      }

      // The two group layouts are looked up after the five deviceQrCode rows, so a missing row is
      // reported before a missing group.
      id = R.id.payment_ll;
      LinearLayout paymentLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentLl == null) {
        break missingId;
      }

      id = R.id.social_ll;
      LinearLayout socialLl = ViewBindings.findChildViewById(rootView, id);
      if (socialLl == null) {
        break missingId;
      }

      id = R.id.social_qr_code_facebook_rl;
      RelativeLayout socialQrCodeFacebookRl = ViewBindings.findChildViewById(rootView, id);
      if (socialQrCodeFacebookRl == null) {
        break missingId;
      }

      id = R.id.social_qr_code_other_rl;
      RelativeLayout socialQrCodeOtherRl = ViewBindings.findChildViewById(rootView, id);
      if (socialQrCodeOtherRl == null) {
        break missingId;
      }

      id = R.id.social_qr_code_qq_rl;
      RelativeLayout socialQrCodeQqRl = ViewBindings.findChildViewById(rootView, id);
      if (socialQrCodeQqRl == null) {
        break missingId;
      }

      id = R.id.social_qr_code_twitter_rl;
      RelativeLayout socialQrCodeTwitterRl = ViewBindings.findChildViewById(rootView, id);
      if (socialQrCodeTwitterRl == null) {
        break missingId;
      }

      id = R.id.social_qr_code_wechat_rl;
      RelativeLayout socialQrCodeWechatRl = ViewBindings.findChildViewById(rootView, id);
      if (socialQrCodeWechatRl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast fails with ClassCastException
      // if rootView is not a LinearLayout.
      return new ActivityDeviceQrCodeBinding((LinearLayout) rootView, deviceQrCodeOtherRl,
          deviceQrCodePaypalRl, deviceQrCodeQqRl, deviceQrCodeWechatRl, deviceQrCodeZfbRl,
          paymentLl, socialLl, socialQrCodeFacebookRl, socialQrCodeOtherRl, socialQrCodeQqRl,
          socialQrCodeTwitterRl, socialQrCodeWechatRl);
    }
    // Reached only by break; getResourceName resolves the failing id to its full resource name,
    // which is appended to the fixed prefix in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

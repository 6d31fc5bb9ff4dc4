/*
 * Holds typed references to the 23 id-bearing views of the activity_userinfo layout under a
 * LinearLayout root. Most of them are pairs of a RelativeLayout and a TextView, plus seven
 * numbered ImageViews, a MarqueeTextView and a title typed as plain View. inflate inflates the
 * layout and hands the root to bind, which checks each id in a fixed order. bind then either
 * builds the holder through the private constructor or throws naming the first id not found. Every
 * field is final and set once, so a holder always refers to the view tree it was bound to.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

/**
 * Only bind can create an instance, so each of the 23 view fields has passed its null check before
 * it is stored.
 */
public final class ActivityUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNicknameTv;

  @NonNull
  public final RelativeLayout userInfoBirthdayRl;

  @NonNull
  public final TextView userInfoBirthdayTv;

  @NonNull
  public final RelativeLayout userInfoHeightRl;

  @NonNull
  public final TextView userInfoHeightTv;

  /**
   * The seven images are separate fields, userInfoImg1 to userInfoImg7, each a required id;
   * dropping one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView userInfoImg1;

  @NonNull
  public final ImageView userInfoImg2;

  @NonNull
  public final ImageView userInfoImg3;

  @NonNull
  public final ImageView userInfoImg4;

  @NonNull
  public final ImageView userInfoImg5;

  @NonNull
  public final ImageView userInfoImg6;

  @NonNull
  public final ImageView userInfoImg7;

  @NonNull
  public final RelativeLayout userInfoNickRl;

  /**
   * Typed MarqueeTextView from com.ys.module.view, so the view under user_info_nick_Tv in the
   * layout must be of that class or a subclass.
   */
  @NonNull
  public final MarqueeTextView userInfoNickTv;

  @NonNull
  public final RelativeLayout userInfoSexRl;

  @NonNull
  public final TextView userInfoSexTv;

  @NonNull
  public final RelativeLayout userInfoTemperatureUnitRl;

  @NonNull
  public final TextView userInfoTemperatureUnitTv;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id; code that needs a
   * more specific type must cast.
   */
  @NonNull
  public final View userInfoTitle;

  @NonNull
  public final RelativeLayout userInfoUnitRl;

  @NonNull
  public final TextView userInfoUnitTv;

  @NonNull
  public final RelativeLayout userInfoWeightRl;

  @NonNull
  public final TextView userInfoWeightTv;

  /**
   * Stores the arguments without checks; bind passes them in the same order as the fields and has
   * already rejected any null.
   */
  private ActivityUserinfoBinding(@NonNull LinearLayout rootView, @NonNull TextView textNicknameTv,
      @NonNull RelativeLayout userInfoBirthdayRl, @NonNull TextView userInfoBirthdayTv,
      @NonNull RelativeLayout userInfoHeightRl, @NonNull TextView userInfoHeightTv,
      @NonNull ImageView userInfoImg1, @NonNull ImageView userInfoImg2,
      @NonNull ImageView userInfoImg3, @NonNull ImageView userInfoImg4,
      @NonNull ImageView userInfoImg5, @NonNull ImageView userInfoImg6,
      @NonNull ImageView userInfoImg7, @NonNull RelativeLayout userInfoNickRl,
      @NonNull MarqueeTextView userInfoNickTv, @NonNull RelativeLayout userInfoSexRl,
      @NonNull TextView userInfoSexTv, @NonNull RelativeLayout userInfoTemperatureUnitRl,
      @NonNull TextView userInfoTemperatureUnitTv, @NonNull View userInfoTitle,
      @NonNull RelativeLayout userInfoUnitRl, @NonNull TextView userInfoUnitTv,
      @NonNull RelativeLayout userInfoWeightRl, @NonNull TextView userInfoWeightTv) {
    this.rootView = rootView;
    this.textNicknameTv = textNicknameTv;
    this.userInfoBirthdayRl = userInfoBirthdayRl;
    this.userInfoBirthdayTv = userInfoBirthdayTv;
    this.userInfoHeightRl = userInfoHeightRl;
    this.userInfoHeightTv = userInfoHeightTv;
    this.userInfoImg1 = userInfoImg1;
    this.userInfoImg2 = userInfoImg2;
    this.userInfoImg3 = userInfoImg3;
    this.userInfoImg4 = userInfoImg4;
    this.userInfoImg5 = userInfoImg5;
    this.userInfoImg6 = userInfoImg6;
    this.userInfoImg7 = userInfoImg7;
    this.userInfoNickRl = userInfoNickRl;
    this.userInfoNickTv = userInfoNickTv;
    this.userInfoSexRl = userInfoSexRl;
    this.userInfoSexTv = userInfoSexTv;
    this.userInfoTemperatureUnitRl = userInfoTemperatureUnitRl;
    this.userInfoTemperatureUnitTv = userInfoTemperatureUnitTv;
    this.userInfoTitle = userInfoTitle;
    this.userInfoUnitRl = userInfoUnitRl;
    this.userInfoUnitTv = userInfoUnitTv;
    this.userInfoWeightRl = userInfoWeightRl;
    this.userInfoWeightTv = userInfoWeightTv;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent is offered for layout params and
   * nothing is attached.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the root itself; parent
    // only serves to build its layout params.
    View root = inflater.inflate(R.layout.activity_userinfo, parent, false);
    // Attaching is done here instead; parent must then be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere too, provided it is a LinearLayout and all 23 ids occur
   * among the views under it.
   */
  @NonNull
  public static ActivityUserinfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds the id that failed. For
      // example, if the first five views exist but user_info_img1 does not, the sixth lookup
      // returns null, id is R.id.user_info_img1, and img2 onward are never searched.
      id = R.id.text_nickname_tv;
      // The generic return is cast to the declared type at each assignment, so a view with the
      // right id but a wrong class throws ClassCastException instead of taking the missing-view
      // path.
      TextView textNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (textNicknameTv == null) {
        break missingId;
      }

      id = R.id.user_info_birthday_rl;
      RelativeLayout userInfoBirthdayRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthdayRl == null) {
        break missingId;
      }

      id = R.id.user_info_birthday_tv;
      TextView userInfoBirthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthdayTv == null) {
        break missingId;
      }

      id = R.id.user_info_height_rl;
      RelativeLayout userInfoHeightRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeightRl == null) {
        break missingId;
      }

      id = R.id.user_info_height_tv;
      TextView userInfoHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeightTv == null) {
        break missingId;
      }

      id = R.id.user_info_img1;
      ImageView userInfoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg1 == null) {
        break missingId;
      }

      id = R.id.user_info_img2;
      ImageView userInfoImg2 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg2 == null) {
        break missingId;
      }

      id = R.id.user_info_img3;
      ImageView userInfoImg3 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg3 == null) {
        break missingId;
      }

      id = R.id.user_info_img4;
      ImageView userInfoImg4 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg4 == null) {
        break missingId;
      }

      id = R.id.user_info_img5;
      ImageView userInfoImg5 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg5 == null) {
        break missingId;
      }

      id = R.id.user_info_img6;
      ImageView userInfoImg6 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg6 == null) {
        break missingId;
      }

      id = R.id.user_info_img7;
      ImageView userInfoImg7 = ViewBindings.findChildViewById(rootView, id);
      if (userInfoImg7 == null) {
        break missingId;
      }

      id = R.id.user_info_nick_rl;
      RelativeLayout userInfoNickRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickRl == null) {
        break missingId;
      }

      id = R.id.user_info_nick_Tv;
      MarqueeTextView userInfoNickTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNickTv == null) {
        break missingId;
      }

      id = R.id.user_info_sex_rl;
      RelativeLayout userInfoSexRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexRl == null) {
        break missingId;
      }

      id = R.id.user_info_sex_tv;
      TextView userInfoSexTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexTv == null) {
        break missingId;
      }

      id = R.id.user_info_temperature_unit_rl;
      RelativeLayout userInfoTemperatureUnitRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTemperatureUnitRl == null) {
        break missingId;
      }

      id = R.id.user_info_temperature_unit_tv;
      TextView userInfoTemperatureUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTemperatureUnitTv == null) {
        break missingId;
      }

      // Unlike the other lookups, this one can only fail by absence, since any view matches the
      // View type.
      id = R.id.user_info_title;
      View userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      id = R.id.user_info_unit_rl;
      RelativeLayout userInfoUnitRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUnitRl == null) {
        break missingId;
      }

      id = R.id.user_info_unit_tv;
      TextView userInfoUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUnitTv == null) {
        break missingId;
      }

      id = R.id.user_info_weight_rl;
      RelativeLayout userInfoWeightRl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightRl == null) {
        break missingId;
      }

      id = R.id.user_info_weight_tv;
      TextView userInfoWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightTv == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root is reported only after all 23
      // children were found, as a ClassCastException.
      return new ActivityUserinfoBinding((LinearLayout) rootView, textNicknameTv,
          userInfoBirthdayRl, userInfoBirthdayTv, userInfoHeightRl, userInfoHeightTv,
          userInfoImg1, userInfoImg2, userInfoImg3, userInfoImg4, userInfoImg5, userInfoImg6,
          userInfoImg7, userInfoNickRl, userInfoNickTv, userInfoSexRl, userInfoSexTv,
          userInfoTemperatureUnitRl, userInfoTemperatureUnitTv, userInfoTitle, userInfoUnitRl,
          userInfoUnitTv, userInfoWeightRl, userInfoWeightTv);
    }
    // getResourceName yields the full package:type/entry form of the failed id, such as one ending
    // id/user_info_img1 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException at bind time, naming one id even
    // if several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

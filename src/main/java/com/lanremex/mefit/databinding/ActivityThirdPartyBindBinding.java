/*
 * Holds typed references to the 18 id-bearing views of the activity_third_party_bind layout under
 * a ConstraintLayout root, including a QMUIEmptyView, a Button, two SketchImageViews and several
 * text, image and layout views. Both inflate overloads inflate the layout and pass its root to
 * bind. bind checks each id in a fixed order and either builds the holder through the private
 * constructor or throws naming the first id it could not find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import me.panpf.sketch.SketchImageView;

/**
 * There is no public constructor: instances come only from bind, so none of the final view fields
 * can hold null.
 */
public final class ActivityThirdPartyBindBinding implements ViewBinding {
  /**
   * The inflated layout itself, exposed through getRoot; the other fields are views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIEmptyView accountBindEmptyView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final Button bindBtn;

  @NonNull
  public final LinearLayout bindLineLl;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final RelativeLayout bindTextRl;

  @NonNull
  public final ImageView bindTrueImg;

  @NonNull
  public final ImageView boundStatusImg;

  @NonNull
  public final TextView boundStatusTv;

  @NonNull
  public final SketchImageView myHeadImg;

  @NonNull
  public final TextView myNicknameTv;

  @NonNull
  public final RelativeLayout thirdPartyAccountBindRl;

  @NonNull
  public final TextView thirdPartyAccountTv;

  @NonNull
  public final LinearLayout thirdPartyBindLl;

  @NonNull
  public final SketchImageView thirdPartyHeadImg;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final LinearLayout userInfoIconLl;

  /**
   * Assigns without checks and relies on bind having rejected every null first.
   */
  private ActivityThirdPartyBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIEmptyView accountBindEmptyView, @NonNull ImageView backImg,
      @NonNull Button bindBtn, @NonNull LinearLayout bindLineLl, @NonNull TextView bindText,
      @NonNull RelativeLayout bindTextRl, @NonNull ImageView bindTrueImg,
      @NonNull ImageView boundStatusImg, @NonNull TextView boundStatusTv,
      @NonNull SketchImageView myHeadImg, @NonNull TextView myNicknameTv,
      @NonNull RelativeLayout thirdPartyAccountBindRl, @NonNull TextView thirdPartyAccountTv,
      @NonNull LinearLayout thirdPartyBindLl, @NonNull SketchImageView thirdPartyHeadImg,
      @NonNull TextView titleName, @NonNull RelativeLayout titleRl,
      @NonNull LinearLayout userInfoIconLl) {
    this.rootView = rootView;
    this.accountBindEmptyView = accountBindEmptyView;
    this.backImg = backImg;
    this.bindBtn = bindBtn;
    this.bindLineLl = bindLineLl;
    this.bindText = bindText;
    this.bindTextRl = bindTextRl;
    this.bindTrueImg = bindTrueImg;
    this.boundStatusImg = boundStatusImg;
    this.boundStatusTv = boundStatusTv;
    this.myHeadImg = myHeadImg;
    this.myNicknameTv = myNicknameTv;
    this.thirdPartyAccountBindRl = thirdPartyAccountBindRl;
    this.thirdPartyAccountTv = thirdPartyAccountTv;
    this.thirdPartyBindLl = thirdPartyBindLl;
    this.thirdPartyHeadImg = thirdPartyHeadImg;
    this.titleName = titleName;
    this.titleRl = titleRl;
    this.userInfoIconLl = userInfoIconLl;
  }

  /**
   * Narrows ViewBinding.getRoot to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left unattached and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdPartyBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; parent is passed only so the inflater can build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_third_party_bind, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a ConstraintLayout and all 18 ids
   * occur among its descendants.
   */
  @NonNull
  public static ActivityThirdPartyBindBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it names the view that failed. For
      // example, if account_bind_empty_view and back_img exist but bind_btn does not, the third
      // lookup returns null, id is R.id.bind_btn, and the remaining 15 views are not searched.
      id = R.id.account_bind_empty_view;
      // The generic result is cast to QMUIEmptyView on assignment, so a view with this id but
      // another class throws ClassCastException rather than reaching the missing-view path.
      QMUIEmptyView accountBindEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (accountBindEmptyView == null) {
        break missingId;
      }

      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bind_btn;
      Button bindBtn = ViewBindings.findChildViewById(rootView, id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.bind_line_ll;
      LinearLayout bindLineLl = ViewBindings.findChildViewById(rootView, id);
      if (bindLineLl == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = ViewBindings.findChildViewById(rootView, id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.bind_text_rl;
      RelativeLayout bindTextRl = ViewBindings.findChildViewById(rootView, id);
      if (bindTextRl == null) {
        break missingId;
      }

      id = R.id.bind_true_img;
      ImageView bindTrueImg = ViewBindings.findChildViewById(rootView, id);
      if (bindTrueImg == null) {
        break missingId;
      }

      id = R.id.bound_status_img;
      ImageView boundStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (boundStatusImg == null) {
        break missingId;
      }

      id = R.id.bound_status_tv;
      TextView boundStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (boundStatusTv == null) {
        break missingId;
      }

      id = R.id.my_head_img;
      // Both head images must be SketchImageView in the layout; a plain ImageView under either id
      // fails the same implicit cast.
      SketchImageView myHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (myHeadImg == null) {
        break missingId;
      }

      id = R.id.my_nickname_tv;
      TextView myNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (myNicknameTv == null) {
        break missingId;
      }

      id = R.id.third_party_account_bind_rl;
      RelativeLayout thirdPartyAccountBindRl = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyAccountBindRl == null) {
        break missingId;
      }

      id = R.id.third_party_account_tv;
      TextView thirdPartyAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyAccountTv == null) {
        break missingId;
      }

      id = R.id.third_party_bind_ll;
      LinearLayout thirdPartyBindLl = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyBindLl == null) {
        break missingId;
      }

      id = R.id.third_party_head_img;
      SketchImageView thirdPartyHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyHeadImg == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.user_info_icon_ll;
      LinearLayout userInfoIconLl = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIconLl == null) {
        break missingId;
      }

      // rootView is cast only after all 18 lookups succeed, so a wrong root type shows up as
      // ClassCastException, not as a missing id.
      return new ActivityThirdPartyBindBinding((ConstraintLayout) rootView, accountBindEmptyView,
          backImg, bindBtn, bindLineLl, bindText, bindTextRl, bindTrueImg, boundStatusImg,
          boundStatusTv, myHeadImg, myNicknameTv, thirdPartyAccountBindRl, thirdPartyAccountTv,
          thirdPartyBindLl, thirdPartyHeadImg, titleName, titleRl, userInfoIconLl);
    }
    // getResourceName gives the id's full package:type/entry name, ending id/bind_btn in the
    // example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported even when several are absent, and the unchecked
    // exception surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

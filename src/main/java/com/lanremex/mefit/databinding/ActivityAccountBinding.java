/*
 * Binds the activity_account layout to typed fields. inflate loads the layout and passes its root
 * to bind, which resolves each required child by id and builds the binding or throws, naming the
 * first missing id. Screens keep the result to fill the nickname and email texts and the
 * SketchImageView head picture, and to attach handlers to the head, user-info, login-safety and
 * logout rows, using getRoot as the content view.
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

import me.panpf.sketch.SketchImageView;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout; bind casts the incoming view to this type, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountEmailTv;

  /**
   * A SketchImageView from the Sketch library rather than a plain ImageView, so the layout must
   * declare that class for the field type to match.
   */
  @NonNull
  public final SketchImageView accountHeadImg;

  @NonNull
  public final RelativeLayout accountHeadRl;

  /**
   * The user-info and login-safety rows each have an icon container, a next-arrow image and the
   * clickable RelativeLayout.
   */
  @NonNull
  public final LinearLayout accountLoginSafeIcon;

  @NonNull
  public final ImageView accountLoginSafeNext;

  @NonNull
  public final RelativeLayout accountLoginSafeRl;

  @NonNull
  public final LinearLayout accountLogoutLl;

  @NonNull
  public final TextView accountNicknameTv;

  /**
   * Declared as plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View accountTitle;

  @NonNull
  public final LinearLayout accountUserInfoIcon;

  @NonNull
  public final ImageView accountUserInfoNext;

  @NonNull
  public final RelativeLayout accountUserInfoRl;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the references stored here
   * is null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountEmailTv, @NonNull SketchImageView accountHeadImg,
      @NonNull RelativeLayout accountHeadRl, @NonNull LinearLayout accountLoginSafeIcon,
      @NonNull ImageView accountLoginSafeNext, @NonNull RelativeLayout accountLoginSafeRl,
      @NonNull LinearLayout accountLogoutLl, @NonNull TextView accountNicknameTv,
      @NonNull View accountTitle, @NonNull LinearLayout accountUserInfoIcon,
      @NonNull ImageView accountUserInfoNext, @NonNull RelativeLayout accountUserInfoRl) {
    this.rootView = rootView;
    this.accountEmailTv = accountEmailTv;
    this.accountHeadImg = accountHeadImg;
    this.accountHeadRl = accountHeadRl;
    this.accountLoginSafeIcon = accountLoginSafeIcon;
    this.accountLoginSafeNext = accountLoginSafeNext;
    this.accountLoginSafeRl = accountLoginSafeRl;
    this.accountLogoutLl = accountLogoutLl;
    this.accountNicknameTv = accountNicknameTv;
    this.accountTitle = accountTitle;
    this.accountUserInfoIcon = accountUserInfoIcon;
    this.accountUserInfoNext = accountUserInfoNext;
    this.accountUserInfoRl = accountUserInfoRl;
  }

  /**
   * Returns the view bind received, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root's layout parameters are ignored until
   * the view is added to a container.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams can be created; attachment is done separately
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from activity_account, for example one already set as content.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A miss breaks out with id set to the failing id; only the path where every child is found
    // returns from inside this block.
    missingId: {
      id = R.id.account_email_tv;
      TextView accountEmailTv = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailTv == null) {
        break missingId;
      }

      id = R.id.account_head_img;
      // The declared type drives the cast inside findChildViewById, so a view of another class
      // under this id would fail at runtime.
      SketchImageView accountHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (accountHeadImg == null) {
        break missingId;
      }

      id = R.id.account_head_rl;
      RelativeLayout accountHeadRl = ViewBindings.findChildViewById(rootView, id);
      if (accountHeadRl == null) {
        break missingId;
      }

      id = R.id.account_login_safe_icon;
      LinearLayout accountLoginSafeIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSafeIcon == null) {
        break missingId;
      }

      id = R.id.account_login_safe_next;
      ImageView accountLoginSafeNext = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSafeNext == null) {
        break missingId;
      }

      id = R.id.account_login_safe_rl;
      RelativeLayout accountLoginSafeRl = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginSafeRl == null) {
        break missingId;
      }

      id = R.id.account_logout_ll;
      LinearLayout accountLogoutLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLogoutLl == null) {
        break missingId;
      }

      id = R.id.account_nickname_tv;
      TextView accountNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNicknameTv == null) {
        break missingId;
      }

      id = R.id.account_title;
      View accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.account_user_info_icon;
      LinearLayout accountUserInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountUserInfoIcon == null) {
        break missingId;
      }

      id = R.id.account_user_info_next;
      ImageView accountUserInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (accountUserInfoNext == null) {
        break missingId;
      }

      id = R.id.account_user_info_rl;
      RelativeLayout accountUserInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (accountUserInfoRl == null) {
        break missingId;
      }

      // Every required child has been found at this point, so the binding is built here.
      return new ActivityAccountBinding((LinearLayout) rootView, accountEmailTv, accountHeadImg,
          accountHeadRl, accountLoginSafeIcon, accountLoginSafeNext, accountLoginSafeRl,
          accountLogoutLl, accountNicknameTv, accountTitle, accountUserInfoIcon,
          accountUserInfoNext, accountUserInfoRl);
    }
    // Turns the numeric id into its readable package:id/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

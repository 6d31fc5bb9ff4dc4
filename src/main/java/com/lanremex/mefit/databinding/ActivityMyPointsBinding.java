/*
 * Gives typed access to the twenty-six views with ids in the activity_my_points layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands its root to bind; bind may also be
 * called on a root built elsewhere. bind looks up each of the twenty-six ids below the root in a
 * fixed order and calls the private constructor only if all are found, so no view field in a
 * returned binding is null. The class keeps only these final references, typed to library classes
 * such as SwipeRefreshLayout, TextBannerView and MarqueeTextView as well as the app's
 * CircleProgressView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CircleProgressView;
import com.superluo.textbannerlibrary.TextBannerView;
import com.ys.module.view.MarqueeTextView;

public final class ActivityMyPointsBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a LinearLayout and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The balance block is a RelativeLayout below the root; myPointsBalanceTv is looked up from the
   * root on its own rather than through this layout.
   */
  @NonNull
  public final RelativeLayout myPointsBalanceRl;

  @NonNull
  public final TextView myPointsBalanceTv;

  @NonNull
  public final ImageView myPointsBeanImg;

  @NonNull
  public final ImageView myPointsDetailImg;

  @NonNull
  public final TextView myPointsDetailTv;

  @NonNull
  public final ImageView myPointsEarnImg;

  @NonNull
  public final TextView myPointsEarnTv;

  @NonNull
  public final ImageView myPointsMallImg;

  @NonNull
  public final TextView myPointsMallTv;

  @NonNull
  public final TextView myPointsMissionNumTv;

  /**
   * The SwipeRefreshLayout is a view below the LinearLayout root, not the root itself, since
   * findChildViewById skips the root; getRoot never returns it, so it is reached only through this
   * field.
   */
  @NonNull
  public final SwipeRefreshLayout myPointsRefreshLayout;

  @NonNull
  public final ImageView myPointsStrategyImg;

  /**
   * Typed as the library's TextBannerView; a view of another type under this id makes bind throw
   * ClassCastException at the assignment, not the missing-view error.
   */
  @NonNull
  public final TextBannerView myPointsTextBanner;

  @NonNull
  public final ImageView myPointsVideoLimitImg;

  @NonNull
  public final TextView myPointsVideoNumTv;

  @NonNull
  public final ImageView myPointsVideoTaskImg;

  /**
   * Held as the app's CircleProgressView; bind needs a view of that type or a subclass under this
   * id.
   */
  @NonNull
  public final CircleProgressView myPointsVideoTimerProgress;

  @NonNull
  public final TextView myPointsWatchVideoTv;

  @NonNull
  public final TextView pointsGoExchangeTv;

  @NonNull
  public final TextView pointsSignAwardLastTv;

  @NonNull
  public final TextView pointsSignAwardVideoLastTv;

  /**
   * One of two MarqueeTextView fields, with pointsSignInTv; both are typed to that library class,
   * so plain TextViews under these ids would fail bind's assignments.
   */
  @NonNull
  public final MarqueeTextView pointsSignInContinuousDayTv;

  @NonNull
  public final TextView pointsSignInLastBadgeTv;

  @NonNull
  public final RelativeLayout pointsSignInLastRl;

  /**
   * This class sets nothing on the sign-in RecyclerView; any adapter or layout manager comes from
   * elsewhere.
   */
  @NonNull
  public final RecyclerView pointsSignInRecycler;

  @NonNull
  public final MarqueeTextView pointsSignInTv;

  /**
   * Only bind calls this, after every view argument has passed its null check; arguments follow
   * the lookup order in bind.
   */
  private ActivityMyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout myPointsBalanceRl, @NonNull TextView myPointsBalanceTv,
      @NonNull ImageView myPointsBeanImg, @NonNull ImageView myPointsDetailImg,
      @NonNull TextView myPointsDetailTv, @NonNull ImageView myPointsEarnImg,
      @NonNull TextView myPointsEarnTv, @NonNull ImageView myPointsMallImg,
      @NonNull TextView myPointsMallTv, @NonNull TextView myPointsMissionNumTv,
      @NonNull SwipeRefreshLayout myPointsRefreshLayout, @NonNull ImageView myPointsStrategyImg,
      @NonNull TextBannerView myPointsTextBanner, @NonNull ImageView myPointsVideoLimitImg,
      @NonNull TextView myPointsVideoNumTv, @NonNull ImageView myPointsVideoTaskImg,
      @NonNull CircleProgressView myPointsVideoTimerProgress,
      @NonNull TextView myPointsWatchVideoTv, @NonNull TextView pointsGoExchangeTv,
      @NonNull TextView pointsSignAwardLastTv, @NonNull TextView pointsSignAwardVideoLastTv,
      @NonNull MarqueeTextView pointsSignInContinuousDayTv,
      @NonNull TextView pointsSignInLastBadgeTv, @NonNull RelativeLayout pointsSignInLastRl,
      @NonNull RecyclerView pointsSignInRecycler, @NonNull MarqueeTextView pointsSignInTv) {
    this.rootView = rootView;
    this.myPointsBalanceRl = myPointsBalanceRl;
    this.myPointsBalanceTv = myPointsBalanceTv;
    this.myPointsBeanImg = myPointsBeanImg;
    this.myPointsDetailImg = myPointsDetailImg;
    this.myPointsDetailTv = myPointsDetailTv;
    this.myPointsEarnImg = myPointsEarnImg;
    this.myPointsEarnTv = myPointsEarnTv;
    this.myPointsMallImg = myPointsMallImg;
    this.myPointsMallTv = myPointsMallTv;
    this.myPointsMissionNumTv = myPointsMissionNumTv;
    this.myPointsRefreshLayout = myPointsRefreshLayout;
    this.myPointsStrategyImg = myPointsStrategyImg;
    this.myPointsTextBanner = myPointsTextBanner;
    this.myPointsVideoLimitImg = myPointsVideoLimitImg;
    this.myPointsVideoNumTv = myPointsVideoNumTv;
    this.myPointsVideoTaskImg = myPointsVideoTaskImg;
    this.myPointsVideoTimerProgress = myPointsVideoTimerProgress;
    this.myPointsWatchVideoTv = myPointsWatchVideoTv;
    this.pointsGoExchangeTv = pointsGoExchangeTv;
    this.pointsSignAwardLastTv = pointsSignAwardLastTv;
    this.pointsSignAwardVideoLastTv = pointsSignAwardVideoLastTv;
    this.pointsSignInContinuousDayTv = pointsSignInContinuousDayTv;
    this.pointsSignInLastBadgeTv = pointsSignInLastBadgeTv;
    this.pointsSignInLastRl = pointsSignInLastRl;
    this.pointsSignInRecycler = pointsSignInRecycler;
    this.pointsSignInTv = pointsSignInTv;
  }

  /**
   * Returns the LinearLayout type rather than plain View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent, if any, only lends layout params to the root, and
    // bind below runs on that root whether or not it is then attached.
    View root = inflater.inflate(R.layout.activity_my_points, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, since addView runs unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPointsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, all my_points_ ids before the
      // points_ ids, and that order decides which id the error names when several are missing.
      id = R.id.my_points_balance_rl;
      RelativeLayout myPointsBalanceRl = ViewBindings.findChildViewById(rootView, id);
      if (myPointsBalanceRl == null) {
        break missingId;
      }

      id = R.id.my_points_balance_tv;
      TextView myPointsBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsBalanceTv == null) {
        break missingId;
      }

      id = R.id.my_points_bean_img;
      ImageView myPointsBeanImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsBeanImg == null) {
        break missingId;
      }

      id = R.id.my_points_detail_img;
      ImageView myPointsDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsDetailImg == null) {
        break missingId;
      }

      id = R.id.my_points_detail_tv;
      TextView myPointsDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsDetailTv == null) {
        break missingId;
      }

      id = R.id.my_points_earn_img;
      ImageView myPointsEarnImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsEarnImg == null) {
        break missingId;
      }

      id = R.id.my_points_earn_tv;
      TextView myPointsEarnTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsEarnTv == null) {
        break missingId;
      }

      id = R.id.my_points_mall_img;
      ImageView myPointsMallImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsMallImg == null) {
        break missingId;
      }

      id = R.id.my_points_mall_tv;
      TextView myPointsMallTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsMallTv == null) {
        break missingId;
      }

      id = R.id.my_points_mission_num_tv;
      TextView myPointsMissionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsMissionNumTv == null) {
        break missingId;
      }

      // Each lookup searches the root's subtree again, so bind does up to twenty-six tree
      // searches; keeping the returned binding avoids repeating them.
      id = R.id.my_points_refresh_layout;
      SwipeRefreshLayout myPointsRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (myPointsRefreshLayout == null) {
        break missingId;
      }

      id = R.id.my_points_strategy_img;
      ImageView myPointsStrategyImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsStrategyImg == null) {
        break missingId;
      }

      id = R.id.my_points_text_banner;
      TextBannerView myPointsTextBanner = ViewBindings.findChildViewById(rootView, id);
      if (myPointsTextBanner == null) {
        break missingId;
      }

      id = R.id.my_points_video_limit_img;
      ImageView myPointsVideoLimitImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsVideoLimitImg == null) {
        break missingId;
      }

      id = R.id.my_points_video_num_tv;
      TextView myPointsVideoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsVideoNumTv == null) {
        break missingId;
      }

      id = R.id.my_points_video_task_img;
      ImageView myPointsVideoTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (myPointsVideoTaskImg == null) {
        break missingId;
      }

      id = R.id.my_points_video_timer_progress;
      CircleProgressView myPointsVideoTimerProgress = ViewBindings.findChildViewById(rootView, id);
      if (myPointsVideoTimerProgress == null) {
        break missingId;
      }

      id = R.id.my_points_watch_video_tv;
      TextView myPointsWatchVideoTv = ViewBindings.findChildViewById(rootView, id);
      if (myPointsWatchVideoTv == null) {
        break missingId;
      }

      // Example: if points_go_exchange_tv is the only missing id, the eighteen lookups above
      // succeed, this check breaks with id set to it, and the seven later ids are never searched.
      id = R.id.points_go_exchange_tv;
      TextView pointsGoExchangeTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsGoExchangeTv == null) {
        break missingId;
      }

      id = R.id.points_sign_award_last_tv;
      TextView pointsSignAwardLastTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignAwardLastTv == null) {
        break missingId;
      }

      id = R.id.points_sign_award_video_last_tv;
      TextView pointsSignAwardVideoLastTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignAwardVideoLastTv == null) {
        break missingId;
      }

      id = R.id.points_sign_in_continuous_day_tv;
      MarqueeTextView pointsSignInContinuousDayTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignInContinuousDayTv == null) {
        break missingId;
      }

      id = R.id.points_sign_in_last_badge_tv;
      TextView pointsSignInLastBadgeTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignInLastBadgeTv == null) {
        break missingId;
      }

      id = R.id.points_sign_in_last_rl;
      RelativeLayout pointsSignInLastRl = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignInLastRl == null) {
        break missingId;
      }

      id = R.id.points_sign_in_recycler;
      RecyclerView pointsSignInRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignInRecycler == null) {
        break missingId;
      }

      id = R.id.points_sign_in_tv;
      MarqueeTextView pointsSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsSignInTv == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found views; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ActivityMyPointsBinding((LinearLayout) rootView, myPointsBalanceRl,
          myPointsBalanceTv, myPointsBeanImg, myPointsDetailImg, myPointsDetailTv, myPointsEarnImg,
          myPointsEarnTv, myPointsMallImg, myPointsMallTv, myPointsMissionNumTv,
          myPointsRefreshLayout, myPointsStrategyImg, myPointsTextBanner, myPointsVideoLimitImg,
          myPointsVideoNumTv, myPointsVideoTaskImg, myPointsVideoTimerProgress,
          myPointsWatchVideoTv, pointsGoExchangeTv, pointsSignAwardLastTv,
          pointsSignAwardVideoLastTv, pointsSignInContinuousDayTv, pointsSignInLastBadgeTv,
          pointsSignInLastRl, pointsSignInRecycler, pointsSignInTv);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name; the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_calender_choice layout to typed fields so callers reach them
 * without repeated id lookups. Callers get an instance from one of the inflate methods, which
 * inflate the layout and then hand the tree to bind, or they call bind directly on a tree already
 * inflated from this layout. bind resolves all seventeen child views by id and stops at the first
 * one it cannot find. Only after every lookup succeeds does it run the private constructor, so a
 * returned object has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

/**
 * The seventeen view references and the root are final and set once in the constructor, so they
 * never change for the life of the object.
 */
public final class ActivityCalenderChoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the calendar_statistics_vp id; like every public field here it is non-null once
   * bind has returned.
   */
  @NonNull
  public final ViewPager calendarStatisticsVp;

  @NonNull
  public final TextView checkDateTv;

  /**
   * The day, month, now, week and year groups each take three fields: an ImageView, a
   * RelativeLayout and a MarqueeTextView, matched to the fragment_history_*_img, _rl and _tv ids.
   */
  @NonNull
  public final ImageView fragmentHistoryDayImg;

  @NonNull
  public final RelativeLayout fragmentHistoryDayRl;

  @NonNull
  public final MarqueeTextView fragmentHistoryDayTv;

  @NonNull
  public final ImageView fragmentHistoryMonthImg;

  @NonNull
  public final RelativeLayout fragmentHistoryMonthRl;

  @NonNull
  public final MarqueeTextView fragmentHistoryMonthTv;

  @NonNull
  public final ImageView fragmentHistoryNowImg;

  @NonNull
  public final RelativeLayout fragmentHistoryNowRl;

  @NonNull
  public final MarqueeTextView fragmentHistoryNowTv;

  @NonNull
  public final ImageView fragmentHistoryWeekImg;

  @NonNull
  public final RelativeLayout fragmentHistoryWeekRl;

  @NonNull
  public final MarqueeTextView fragmentHistoryWeekTv;

  @NonNull
  public final ImageView fragmentHistoryYearImg;

  @NonNull
  public final RelativeLayout fragmentHistoryYearRl;

  @NonNull
  public final MarqueeTextView fragmentHistoryYearTv;

  /**
   * Private, so bind is the only way in. Arguments are positional and many share a type, so
   * swapping two ImageView or RelativeLayout arguments here or in the call from bind would still
   * compile but bind the wrong views.
   */
  private ActivityCalenderChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager calendarStatisticsVp, @NonNull TextView checkDateTv,
      @NonNull ImageView fragmentHistoryDayImg, @NonNull RelativeLayout fragmentHistoryDayRl,
      @NonNull MarqueeTextView fragmentHistoryDayTv, @NonNull ImageView fragmentHistoryMonthImg,
      @NonNull RelativeLayout fragmentHistoryMonthRl,
      @NonNull MarqueeTextView fragmentHistoryMonthTv, @NonNull ImageView fragmentHistoryNowImg,
      @NonNull RelativeLayout fragmentHistoryNowRl, @NonNull MarqueeTextView fragmentHistoryNowTv,
      @NonNull ImageView fragmentHistoryWeekImg, @NonNull RelativeLayout fragmentHistoryWeekRl,
      @NonNull MarqueeTextView fragmentHistoryWeekTv, @NonNull ImageView fragmentHistoryYearImg,
      @NonNull RelativeLayout fragmentHistoryYearRl,
      @NonNull MarqueeTextView fragmentHistoryYearTv) {
    this.rootView = rootView;
    this.calendarStatisticsVp = calendarStatisticsVp;
    this.checkDateTv = checkDateTv;
    this.fragmentHistoryDayImg = fragmentHistoryDayImg;
    this.fragmentHistoryDayRl = fragmentHistoryDayRl;
    this.fragmentHistoryDayTv = fragmentHistoryDayTv;
    this.fragmentHistoryMonthImg = fragmentHistoryMonthImg;
    this.fragmentHistoryMonthRl = fragmentHistoryMonthRl;
    this.fragmentHistoryMonthTv = fragmentHistoryMonthTv;
    this.fragmentHistoryNowImg = fragmentHistoryNowImg;
    this.fragmentHistoryNowRl = fragmentHistoryNowRl;
    this.fragmentHistoryNowTv = fragmentHistoryNowTv;
    this.fragmentHistoryWeekImg = fragmentHistoryWeekImg;
    this.fragmentHistoryWeekRl = fragmentHistoryWeekRl;
    this.fragmentHistoryWeekTv = fragmentHistoryWeekTv;
    this.fragmentHistoryYearImg = fragmentHistoryYearImg;
    this.fragmentHistoryYearRl = fragmentHistoryYearRl;
    this.fragmentHistoryYearTv = fragmentHistoryYearTv;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must place the returned root itself.
   */
  @NonNull
  public static ActivityCalenderChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalenderChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params for the root.
    // Attachment is always false here and is done by addView below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_calender_choice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view still throws even though the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * The lookup order is calendar_statistics_vp, check_date_tv, then the day, month, now, week and
   * year groups, each as img, rl, tv. Only the first gap is reported: if check_date_tv and
   * fragment_history_day_img are both absent, the message names check_date_tv.
   */
  @NonNull
  public static ActivityCalenderChoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_statistics_vp;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id throws ClassCastException instead of reaching the null check.
      ViewPager calendarStatisticsVp = ViewBindings.findChildViewById(rootView, id);
      if (calendarStatisticsVp == null) {
        break missingId;
      }

      id = R.id.check_date_tv;
      TextView checkDateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkDateTv == null) {
        break missingId;
      }

      id = R.id.fragment_history_day_img;
      ImageView fragmentHistoryDayImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryDayImg == null) {
        break missingId;
      }

      id = R.id.fragment_history_day_rl;
      RelativeLayout fragmentHistoryDayRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryDayRl == null) {
        break missingId;
      }

      id = R.id.fragment_history_day_tv;
      MarqueeTextView fragmentHistoryDayTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryDayTv == null) {
        break missingId;
      }

      id = R.id.fragment_history_month_img;
      ImageView fragmentHistoryMonthImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryMonthImg == null) {
        break missingId;
      }

      id = R.id.fragment_history_month_rl;
      RelativeLayout fragmentHistoryMonthRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryMonthRl == null) {
        break missingId;
      }

      id = R.id.fragment_history_month_tv;
      MarqueeTextView fragmentHistoryMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryMonthTv == null) {
        break missingId;
      }

      id = R.id.fragment_history_now_img;
      ImageView fragmentHistoryNowImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryNowImg == null) {
        break missingId;
      }

      id = R.id.fragment_history_now_rl;
      RelativeLayout fragmentHistoryNowRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryNowRl == null) {
        break missingId;
      }

      id = R.id.fragment_history_now_tv;
      MarqueeTextView fragmentHistoryNowTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryNowTv == null) {
        break missingId;
      }

      id = R.id.fragment_history_week_img;
      ImageView fragmentHistoryWeekImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryWeekImg == null) {
        break missingId;
      }

      id = R.id.fragment_history_week_rl;
      RelativeLayout fragmentHistoryWeekRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryWeekRl == null) {
        break missingId;
      }

      id = R.id.fragment_history_week_tv;
      MarqueeTextView fragmentHistoryWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryWeekTv == null) {
        break missingId;
      }

      id = R.id.fragment_history_year_img;
      ImageView fragmentHistoryYearImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryYearImg == null) {
        break missingId;
      }

      id = R.id.fragment_history_year_rl;
      RelativeLayout fragmentHistoryYearRl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryYearRl == null) {
        break missingId;
      }

      id = R.id.fragment_history_year_tv;
      MarqueeTextView fragmentHistoryYearTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryYearTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout root to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new ActivityCalenderChoiceBinding((LinearLayout) rootView, calendarStatisticsVp,
          checkDateTv, fragmentHistoryDayImg, fragmentHistoryDayRl, fragmentHistoryDayTv,
          fragmentHistoryMonthImg, fragmentHistoryMonthRl, fragmentHistoryMonthTv,
          fragmentHistoryNowImg, fragmentHistoryNowRl, fragmentHistoryNowTv, fragmentHistoryWeekImg,
          fragmentHistoryWeekRl, fragmentHistoryWeekTv, fragmentHistoryYearImg,
          fragmentHistoryYearRl, fragmentHistoryYearTv);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the
    // package:type/entry form, giving a message such as "Missing required view with ID:
    // <package>:id/check_date_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no throws clause, but the layout must keep every id
    // this method asks for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

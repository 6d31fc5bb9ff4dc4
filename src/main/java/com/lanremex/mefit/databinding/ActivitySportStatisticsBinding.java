/*
 * Binds the activity_sport_statistics layout to typed fields, so callers reach its views without
 * their own id lookups. Control runs from inflate(inflater) into the three-argument inflate. That
 * method inflates the layout, optionally attaches it, and hands the root to bind. bind resolves
 * each required view by id and is the only code that calls the private constructor. Each instance
 * holds final references into one inflated view tree and shares no state with other instances. A
 * layout that lacks any listed id, or whose root is not a LinearLayout, makes bind throw instead
 * of returning a partly filled binding.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ActivitySportStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and typed LinearLayout so getRoot can return it
   * without a cast; bind makes the type hold by casting before it constructs the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both fields use MarqueeTextView rather than TextView, so bind looks them up with that type; a
   * layout that declares these ids with a different view class would not match the field type.
   */
  @NonNull
  public final MarqueeTextView km10FastestTv;

  @NonNull
  public final MarqueeTextView km5FastestTv;

  /**
   * Date and value TextViews come in pairs per distance in the names (5, 10, 21, 42 km). bind
   * resolves each id of a pair on its own, so the layout must define both ids of every pair or
   * binding fails.
   */
  @NonNull
  public final TextView sportStatistics10kmDateTv;

  @NonNull
  public final TextView sportStatistics10kmFastestTv;

  @NonNull
  public final TextView sportStatistics21kmDateTv;

  @NonNull
  public final TextView sportStatistics21kmFastestTv;

  @NonNull
  public final TextView sportStatistics42kmDateTv;

  @NonNull
  public final TextView sportStatistics42kmFastestTv;

  @NonNull
  public final TextView sportStatistics5kmDateTv;

  @NonNull
  public final TextView sportStatistics5kmFastestTv;

  @NonNull
  public final TextView sportStatisticsAverPaceTv;

  /**
   * Bound as a LinearLayout container alongside the TextViews beneath it by name; the binding
   * gives no link between this container and any other field.
   */
  @NonNull
  public final LinearLayout sportStatisticsBestLl;

  @NonNull
  public final MarqueeTextView sportStatisticsDateTitleTv;

  /**
   * The farthest, fastest, fastest-pace and longest records each have a value TextView and a date
   * TextView; farthest and fastest also have a MarqueeTextView unit field.
   */
  @NonNull
  public final TextView sportStatisticsFarthestDateTv;

  @NonNull
  public final TextView sportStatisticsFarthestDistanceTv;

  @NonNull
  public final MarqueeTextView sportStatisticsFarthestUnitTv;

  @NonNull
  public final TextView sportStatisticsFastestDateTv;

  @NonNull
  public final TextView sportStatisticsFastestPaceDateTv;

  @NonNull
  public final TextView sportStatisticsFastestPaceTv;

  @NonNull
  public final TextView sportStatisticsFastestTv;

  @NonNull
  public final MarqueeTextView sportStatisticsFastestUnitTv;

  /**
   * The RadioGroup and its three RadioButtons are separate fields. The binding sets no checked
   * state and adds no listener, so any selection handling is left to the caller.
   */
  @NonNull
  public final RadioButton sportStatisticsIndicatorMonthRb;

  @NonNull
  public final RadioGroup sportStatisticsIndicatorRg;

  @NonNull
  public final RadioButton sportStatisticsIndicatorWeekRb;

  @NonNull
  public final RadioButton sportStatisticsIndicatorYearRb;

  @NonNull
  public final TextView sportStatisticsLongestDateTv;

  @NonNull
  public final TextView sportStatisticsLongestTv;

  /**
   * The ScrollView and ViewPager are returned as inflated; nothing in the binding sets an adapter
   * or a scroll position.
   */
  @NonNull
  public final ScrollView sportStatisticsScrollView;

  /**
   * The totals fields mix TextView and MarqueeTextView types, so code that sets their text must
   * use the declared field type.
   */
  @NonNull
  public final TextView sportStatisticsTotalBurnedTv;

  @NonNull
  public final TextView sportStatisticsTotalDurationTv;

  @NonNull
  public final MarqueeTextView sportStatisticsTotalRunTimesTv;

  @NonNull
  public final TextView sportStatisticsTotalRunTv;

  @NonNull
  public final MarqueeTextView sportStatisticsTotalRunUnitTv;

  @NonNull
  public final ViewPager sportStatisticsVp;

  private ActivitySportStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView km10FastestTv, @NonNull MarqueeTextView km5FastestTv,
      @NonNull TextView sportStatistics10kmDateTv, @NonNull TextView sportStatistics10kmFastestTv,
      @NonNull TextView sportStatistics21kmDateTv, @NonNull TextView sportStatistics21kmFastestTv,
      @NonNull TextView sportStatistics42kmDateTv, @NonNull TextView sportStatistics42kmFastestTv,
      @NonNull TextView sportStatistics5kmDateTv, @NonNull TextView sportStatistics5kmFastestTv,
      @NonNull TextView sportStatisticsAverPaceTv, @NonNull LinearLayout sportStatisticsBestLl,
      @NonNull MarqueeTextView sportStatisticsDateTitleTv,
      @NonNull TextView sportStatisticsFarthestDateTv,
      @NonNull TextView sportStatisticsFarthestDistanceTv,
      @NonNull MarqueeTextView sportStatisticsFarthestUnitTv,
      @NonNull TextView sportStatisticsFastestDateTv,
      @NonNull TextView sportStatisticsFastestPaceDateTv,
      @NonNull TextView sportStatisticsFastestPaceTv, @NonNull TextView sportStatisticsFastestTv,
      @NonNull MarqueeTextView sportStatisticsFastestUnitTv,
      @NonNull RadioButton sportStatisticsIndicatorMonthRb,
      @NonNull RadioGroup sportStatisticsIndicatorRg,
      @NonNull RadioButton sportStatisticsIndicatorWeekRb,
      @NonNull RadioButton sportStatisticsIndicatorYearRb,
      @NonNull TextView sportStatisticsLongestDateTv, @NonNull TextView sportStatisticsLongestTv,
      @NonNull ScrollView sportStatisticsScrollView,
      @NonNull TextView sportStatisticsTotalBurnedTv,
      @NonNull TextView sportStatisticsTotalDurationTv,
      @NonNull MarqueeTextView sportStatisticsTotalRunTimesTv,
      @NonNull TextView sportStatisticsTotalRunTv,
      @NonNull MarqueeTextView sportStatisticsTotalRunUnitTv, @NonNull ViewPager sportStatisticsVp) {
    this.rootView = rootView;
    this.km10FastestTv = km10FastestTv;
    this.km5FastestTv = km5FastestTv;
    this.sportStatistics10kmDateTv = sportStatistics10kmDateTv;
    this.sportStatistics10kmFastestTv = sportStatistics10kmFastestTv;
    this.sportStatistics21kmDateTv = sportStatistics21kmDateTv;
    this.sportStatistics21kmFastestTv = sportStatistics21kmFastestTv;
    this.sportStatistics42kmDateTv = sportStatistics42kmDateTv;
    this.sportStatistics42kmFastestTv = sportStatistics42kmFastestTv;
    this.sportStatistics5kmDateTv = sportStatistics5kmDateTv;
    this.sportStatistics5kmFastestTv = sportStatistics5kmFastestTv;
    this.sportStatisticsAverPaceTv = sportStatisticsAverPaceTv;
    this.sportStatisticsBestLl = sportStatisticsBestLl;
    this.sportStatisticsDateTitleTv = sportStatisticsDateTitleTv;
    this.sportStatisticsFarthestDateTv = sportStatisticsFarthestDateTv;
    this.sportStatisticsFarthestDistanceTv = sportStatisticsFarthestDistanceTv;
    this.sportStatisticsFarthestUnitTv = sportStatisticsFarthestUnitTv;
    this.sportStatisticsFastestDateTv = sportStatisticsFastestDateTv;
    this.sportStatisticsFastestPaceDateTv = sportStatisticsFastestPaceDateTv;
    this.sportStatisticsFastestPaceTv = sportStatisticsFastestPaceTv;
    this.sportStatisticsFastestTv = sportStatisticsFastestTv;
    this.sportStatisticsFastestUnitTv = sportStatisticsFastestUnitTv;
    this.sportStatisticsIndicatorMonthRb = sportStatisticsIndicatorMonthRb;
    this.sportStatisticsIndicatorRg = sportStatisticsIndicatorRg;
    this.sportStatisticsIndicatorWeekRb = sportStatisticsIndicatorWeekRb;
    this.sportStatisticsIndicatorYearRb = sportStatisticsIndicatorYearRb;
    this.sportStatisticsLongestDateTv = sportStatisticsLongestDateTv;
    this.sportStatisticsLongestTv = sportStatisticsLongestTv;
    this.sportStatisticsScrollView = sportStatisticsScrollView;
    this.sportStatisticsTotalBurnedTv = sportStatisticsTotalBurnedTv;
    this.sportStatisticsTotalDurationTv = sportStatisticsTotalDurationTv;
    this.sportStatisticsTotalRunTimesTv = sportStatisticsTotalRunTimesTv;
    this.sportStatisticsTotalRunTv = sportStatisticsTotalRunTv;
    this.sportStatisticsTotalRunUnitTv = sportStatisticsTotalRunUnitTv;
    this.sportStatisticsVp = sportStatisticsVp;
  }

  /**
   * Returns the same LinearLayout passed to the constructor. The return type narrows ViewBinding's
   * View, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToRoot false, so the null parent is never dereferenced. Without a
    // parent, the root's layout_ attributes are not turned into LayoutParams, so whoever adds the
    // view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Always passes false to the inflater, even when attaching. The inflater still uses parent to
    // build the root's LayoutParams, and it returns the inflated root rather than the parent. bind
    // needs that root both to search for the child views and to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_sport_statistics, parent, false);
    // Attaching is done here, after inflation. When attachToRoot is true, parent must be non-null
    // because it is dereferenced directly.
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws while the view is already attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. ViewBindings.findChildViewById searches below
   * rootView, so rootView's own id is never matched. This method also works on a tree inflated
   * elsewhere, as long as it came from this layout.
   */
  @NonNull
  public static ActivitySportStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // The labelled block gives one exit for every failure. A null result breaks out, skipping the
    // remaining lookups and the constructor, and falls through to the throw with id still holding
    // the failed id. The only normal exit is the return inside the block.
    missingId: {
      // Lookups run in alphabetical id order, so when several views are absent only the first in
      // that order is reported. Example: if sport_statistics_10km_date_tv is absent, the km10 and
      // km5 lookups succeed, the third breaks with id set to that id, and no later lookup runs.
      id = R.id.km10_fastest_tv;
      MarqueeTextView km10FastestTv = ViewBindings.findChildViewById(rootView, id);
      if (km10FastestTv == null) {
        break missingId;
      }

      id = R.id.km5_fastest_tv;
      MarqueeTextView km5FastestTv = ViewBindings.findChildViewById(rootView, id);
      if (km5FastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_10km_date_tv;
      TextView sportStatistics10kmDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics10kmDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_10km_fastest_tv;
      TextView sportStatistics10kmFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics10kmFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_21km_date_tv;
      TextView sportStatistics21kmDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics21kmDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_21km_fastest_tv;
      TextView sportStatistics21kmFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics21kmFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_42km_date_tv;
      TextView sportStatistics42kmDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics42kmDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_42km_fastest_tv;
      TextView sportStatistics42kmFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics42kmFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_5km_date_tv;
      TextView sportStatistics5kmDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics5kmDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_5km_fastest_tv;
      TextView sportStatistics5kmFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatistics5kmFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_aver_pace_tv;
      TextView sportStatisticsAverPaceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsAverPaceTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_best_ll;
      LinearLayout sportStatisticsBestLl = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsBestLl == null) {
        break missingId;
      }

      id = R.id.sport_statistics_date_title_tv;
      MarqueeTextView sportStatisticsDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsDateTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_farthest_date_tv;
      TextView sportStatisticsFarthestDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFarthestDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_farthest_distance_tv;
      TextView sportStatisticsFarthestDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFarthestDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_farthest_unit_tv;
      MarqueeTextView sportStatisticsFarthestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFarthestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_fastest_date_tv;
      TextView sportStatisticsFastestDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFastestDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_fastest_pace_date_tv;
      TextView sportStatisticsFastestPaceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFastestPaceDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_fastest_pace_tv;
      TextView sportStatisticsFastestPaceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFastestPaceTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_fastest_tv;
      TextView sportStatisticsFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_fastest_unit_tv;
      MarqueeTextView sportStatisticsFastestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsFastestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_indicator_month_rb;
      RadioButton sportStatisticsIndicatorMonthRb = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsIndicatorMonthRb == null) {
        break missingId;
      }

      id = R.id.sport_statistics_indicator_rg;
      RadioGroup sportStatisticsIndicatorRg = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsIndicatorRg == null) {
        break missingId;
      }

      id = R.id.sport_statistics_indicator_week_rb;
      RadioButton sportStatisticsIndicatorWeekRb = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsIndicatorWeekRb == null) {
        break missingId;
      }

      id = R.id.sport_statistics_indicator_year_rb;
      RadioButton sportStatisticsIndicatorYearRb = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsIndicatorYearRb == null) {
        break missingId;
      }

      id = R.id.sport_statistics_longest_date_tv;
      TextView sportStatisticsLongestDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsLongestDateTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_longest_tv;
      TextView sportStatisticsLongestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsLongestTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_scroll_view;
      ScrollView sportStatisticsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsScrollView == null) {
        break missingId;
      }

      id = R.id.sport_statistics_total_burned_tv;
      TextView sportStatisticsTotalBurnedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsTotalBurnedTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_total_duration_tv;
      TextView sportStatisticsTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_total_run_times_tv;
      MarqueeTextView sportStatisticsTotalRunTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsTotalRunTimesTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_total_run_tv;
      TextView sportStatisticsTotalRunTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsTotalRunTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_total_run_unit_tv;
      MarqueeTextView sportStatisticsTotalRunUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsTotalRunUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_vp;
      ViewPager sportStatisticsVp = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsVp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, after all the lookups have succeeded.
      return new ActivitySportStatisticsBinding((LinearLayout) rootView, km10FastestTv,
          km5FastestTv, sportStatistics10kmDateTv, sportStatistics10kmFastestTv,
          sportStatistics21kmDateTv, sportStatistics21kmFastestTv, sportStatistics42kmDateTv,
          sportStatistics42kmFastestTv, sportStatistics5kmDateTv, sportStatistics5kmFastestTv,
          sportStatisticsAverPaceTv, sportStatisticsBestLl, sportStatisticsDateTitleTv,
          sportStatisticsFarthestDateTv, sportStatisticsFarthestDistanceTv,
          sportStatisticsFarthestUnitTv, sportStatisticsFastestDateTv,
          sportStatisticsFastestPaceDateTv, sportStatisticsFastestPaceTv, sportStatisticsFastestTv,
          sportStatisticsFastestUnitTv, sportStatisticsIndicatorMonthRb, sportStatisticsIndicatorRg,
          sportStatisticsIndicatorWeekRb, sportStatisticsIndicatorYearRb,
          sportStatisticsLongestDateTv, sportStatisticsLongestTv, sportStatisticsScrollView,
          sportStatisticsTotalBurnedTv, sportStatisticsTotalDurationTv,
          sportStatisticsTotalRunTimesTv, sportStatisticsTotalRunTv, sportStatisticsTotalRunUnitTv,
          sportStatisticsVp);
    }
    // Turns the numeric id back into a readable name of the form package:type/entry, for example
    // one ending in :id/sport_statistics_vp, so the message identifies the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. The message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

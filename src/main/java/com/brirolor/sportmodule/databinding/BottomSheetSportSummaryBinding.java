/*
 * Binds the bottom_sheet_sport_summary layout to typed fields so callers can reach its text views,
 * line charts, containers, image view and list without their own ID lookups. Both inflate
 * overloads end in bind, which resolves every listed child by ID and only then calls the private
 * constructor, so a binding object exists only when all of those views were found. If any lookup
 * comes back null, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding. The fields are final and set once, so a binding keeps the same view
 * objects for the life of the inflated tree.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.view.NestedListView;

import me.panpf.sketch.SketchImageView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the layout; here getRoot
 * is narrowed to return a LinearLayout.
 */
public final class BottomSheetSportSummaryBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout there; bind throws ClassCastException if the
   * layout's root element is some other class, so this type has to match that root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sportSummaryAltitudeLl;

  @NonNull
  public final TextView sportSummaryAverCadenceTv;

  @NonNull
  public final TextView sportSummaryAverPaceTv;

  @NonNull
  public final TextView sportSummaryAverSpeedTv;

  @NonNull
  public final TextView sportSummaryAverStrideTv;

  /**
   * This class only holds the chart, list and container references; it sets no data, text or
   * visibility on any of them.
   */
  @NonNull
  public final LineChart sportSummaryCadenceStrideLine;

  @NonNull
  public final LinearLayout sportSummaryCadenceStrideLl;

  @NonNull
  public final LineChart sportSummaryClimbLine;

  @NonNull
  public final TextView sportSummaryDateTv;

  @NonNull
  public final TextView sportSummaryDistanceTv;

  @NonNull
  public final TextView sportSummaryDistanceUnitTv;

  @NonNull
  public final TextView sportSummaryDurationTv;

  @NonNull
  public final SketchImageView sportSummaryHeadImg;

  @NonNull
  public final TextView sportSummaryKcalTv;

  @NonNull
  public final TextView sportSummaryPaceAverTv;

  @NonNull
  public final TextView sportSummaryPaceFastestTv;

  @NonNull
  public final TextView sportSummaryPaceInfoKmTv;

  @NonNull
  public final NestedListView sportSummaryPaceList;

  @NonNull
  public final TextView sportSummaryPaceSlowestTv;

  @NonNull
  public final TextView sportSummarySpeedFastestTv;

  @NonNull
  public final TextView sportSummarySpeedFastestUnitTv;

  @NonNull
  public final LineChart sportSummarySpeedLineChart;

  @NonNull
  public final LinearLayout sportSummarySpeedLl;

  @NonNull
  public final TextView sportSummarySportModeTv;

  @NonNull
  public final TextView sportSummaryStepDesTv;

  @NonNull
  public final TextView sportSummaryStepTv;

  @NonNull
  public final TextView sportSummaryTotalClimbChartTv;

  @NonNull
  public final TextView sportSummaryTotalClimbTv;

  @NonNull
  public final LinearLayout sportSummaryUserInfoLl;

  @NonNull
  public final TextView sportSummaryUserNameTv;

  @NonNull
  public final TextView summaryEveryInfoTv;

  /**
   * Private, so bind is the only way to build an instance. The root comes first and the children
   * follow in field-declaration order; swapping two arguments of the same type, such as two
   * TextViews, would still compile but put each view in the wrong field.
   */
  private BottomSheetSportSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sportSummaryAltitudeLl, @NonNull TextView sportSummaryAverCadenceTv,
      @NonNull TextView sportSummaryAverPaceTv, @NonNull TextView sportSummaryAverSpeedTv,
      @NonNull TextView sportSummaryAverStrideTv, @NonNull LineChart sportSummaryCadenceStrideLine,
      @NonNull LinearLayout sportSummaryCadenceStrideLl, @NonNull LineChart sportSummaryClimbLine,
      @NonNull TextView sportSummaryDateTv, @NonNull TextView sportSummaryDistanceTv,
      @NonNull TextView sportSummaryDistanceUnitTv, @NonNull TextView sportSummaryDurationTv,
      @NonNull SketchImageView sportSummaryHeadImg, @NonNull TextView sportSummaryKcalTv,
      @NonNull TextView sportSummaryPaceAverTv, @NonNull TextView sportSummaryPaceFastestTv,
      @NonNull TextView sportSummaryPaceInfoKmTv, @NonNull NestedListView sportSummaryPaceList,
      @NonNull TextView sportSummaryPaceSlowestTv, @NonNull TextView sportSummarySpeedFastestTv,
      @NonNull TextView sportSummarySpeedFastestUnitTv,
      @NonNull LineChart sportSummarySpeedLineChart, @NonNull LinearLayout sportSummarySpeedLl,
      @NonNull TextView sportSummarySportModeTv, @NonNull TextView sportSummaryStepDesTv,
      @NonNull TextView sportSummaryStepTv, @NonNull TextView sportSummaryTotalClimbChartTv,
      @NonNull TextView sportSummaryTotalClimbTv, @NonNull LinearLayout sportSummaryUserInfoLl,
      @NonNull TextView sportSummaryUserNameTv, @NonNull TextView summaryEveryInfoTv) {
    // Each argument is stored once here and nothing else writes these final fields, so the
    // references never change after construction.
    this.rootView = rootView;
    this.sportSummaryAltitudeLl = sportSummaryAltitudeLl;
    this.sportSummaryAverCadenceTv = sportSummaryAverCadenceTv;
    this.sportSummaryAverPaceTv = sportSummaryAverPaceTv;
    this.sportSummaryAverSpeedTv = sportSummaryAverSpeedTv;
    this.sportSummaryAverStrideTv = sportSummaryAverStrideTv;
    this.sportSummaryCadenceStrideLine = sportSummaryCadenceStrideLine;
    this.sportSummaryCadenceStrideLl = sportSummaryCadenceStrideLl;
    this.sportSummaryClimbLine = sportSummaryClimbLine;
    this.sportSummaryDateTv = sportSummaryDateTv;
    this.sportSummaryDistanceTv = sportSummaryDistanceTv;
    this.sportSummaryDistanceUnitTv = sportSummaryDistanceUnitTv;
    this.sportSummaryDurationTv = sportSummaryDurationTv;
    this.sportSummaryHeadImg = sportSummaryHeadImg;
    this.sportSummaryKcalTv = sportSummaryKcalTv;
    this.sportSummaryPaceAverTv = sportSummaryPaceAverTv;
    this.sportSummaryPaceFastestTv = sportSummaryPaceFastestTv;
    this.sportSummaryPaceInfoKmTv = sportSummaryPaceInfoKmTv;
    this.sportSummaryPaceList = sportSummaryPaceList;
    this.sportSummaryPaceSlowestTv = sportSummaryPaceSlowestTv;
    this.sportSummarySpeedFastestTv = sportSummarySpeedFastestTv;
    this.sportSummarySpeedFastestUnitTv = sportSummarySpeedFastestUnitTv;
    this.sportSummarySpeedLineChart = sportSummarySpeedLineChart;
    this.sportSummarySpeedLl = sportSummarySpeedLl;
    this.sportSummarySportModeTv = sportSummarySportModeTv;
    this.sportSummaryStepDesTv = sportSummaryStepDesTv;
    this.sportSummaryStepTv = sportSummaryStepTv;
    this.sportSummaryTotalClimbChartTv = sportSummaryTotalClimbChartTv;
    this.sportSummaryTotalClimbTv = sportSummaryTotalClimbTv;
    this.sportSummaryUserInfoLl = sportSummaryUserInfoLl;
    this.sportSummaryUserNameTv = sportSummaryUserNameTv;
    this.summaryEveryInfoTv = summaryEveryInfoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root without further checks; this is the view a caller attaches to its
    // sheet or container.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * the caller supplies those when it adds the view itself.
   */
  @NonNull
  public static BottomSheetSportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because with true the method calls parent.addView.
   */
  @NonNull
  public static BottomSheetSportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns this layout's own root rather than
    // parent, which bind needs; passing parent still lets the root's layout_ attributes become
    // LayoutParams for that parent type.
    View root = inflater.inflate(R.layout.bottom_sheet_sport_summary, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, adding the root as the last child of parent
      // with the LayoutParams built above.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws while the view is already inside parent.
    return bind(root);
  }

  /**
   * Resolves every child by ID and builds the binding, or throws. It accepts any view whose tree
   * has all the IDs and whose root is a LinearLayout, not only one made by inflate.
   */
  @NonNull
  public static BottomSheetSportSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and identifies
    // the view that was not found.
    int id;
    // Labeled block used as an early exit: a failed lookup breaks to the error code after the
    // block, while full success returns from inside it, so the lines after the block run only on
    // failure.
    missingId: {
      // Each step sets id before its lookup, so id always matches the lookup that failed. The
      // lookups run in the order shown and stop at the first null, so only one missing view is
      // reported even when several are absent.
      id = R.id.sport_summary_altitude_ll;
      // findChildViewById returns a generic View subtype, so a view of another class under this ID
      // fails here with ClassCastException rather than with the missing-ID error.
      LinearLayout sportSummaryAltitudeLl = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryAltitudeLl == null) {
        break missingId;
      }

      id = R.id.sport_summary_aver_cadence_tv;
      TextView sportSummaryAverCadenceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryAverCadenceTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_aver_pace_tv;
      TextView sportSummaryAverPaceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryAverPaceTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_aver_speed_tv;
      TextView sportSummaryAverSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryAverSpeedTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_aver_stride_tv;
      TextView sportSummaryAverStrideTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryAverStrideTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_cadence_stride_line;
      LineChart sportSummaryCadenceStrideLine = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryCadenceStrideLine == null) {
        break missingId;
      }

      id = R.id.sport_summary_cadence_stride_ll;
      LinearLayout sportSummaryCadenceStrideLl = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryCadenceStrideLl == null) {
        break missingId;
      }

      id = R.id.sport_summary_climb_line;
      LineChart sportSummaryClimbLine = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryClimbLine == null) {
        break missingId;
      }

      id = R.id.sport_summary_date_tv;
      TextView sportSummaryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryDateTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_distance_tv;
      TextView sportSummaryDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_distance_unit_tv;
      TextView sportSummaryDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_duration_tv;
      TextView sportSummaryDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_head_img;
      SketchImageView sportSummaryHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryHeadImg == null) {
        break missingId;
      }

      id = R.id.sport_summary_kcal_tv;
      TextView sportSummaryKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryKcalTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_pace_aver_tv;
      TextView sportSummaryPaceAverTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryPaceAverTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_pace_fastest_tv;
      TextView sportSummaryPaceFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryPaceFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_pace_info_km_tv;
      TextView sportSummaryPaceInfoKmTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryPaceInfoKmTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_pace_list;
      NestedListView sportSummaryPaceList = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryPaceList == null) {
        break missingId;
      }

      id = R.id.sport_summary_pace_slowest_tv;
      TextView sportSummaryPaceSlowestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryPaceSlowestTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_speed_fastest_tv;
      TextView sportSummarySpeedFastestTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummarySpeedFastestTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_speed_fastest_unit_tv;
      TextView sportSummarySpeedFastestUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummarySpeedFastestUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_speed_line_chart;
      LineChart sportSummarySpeedLineChart = ViewBindings.findChildViewById(rootView, id);
      if (sportSummarySpeedLineChart == null) {
        break missingId;
      }

      id = R.id.sport_summary_speed_ll;
      LinearLayout sportSummarySpeedLl = ViewBindings.findChildViewById(rootView, id);
      if (sportSummarySpeedLl == null) {
        break missingId;
      }

      id = R.id.sport_summary_sport_mode_tv;
      TextView sportSummarySportModeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummarySportModeTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_step_des_tv;
      TextView sportSummaryStepDesTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryStepDesTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_step_tv;
      TextView sportSummaryStepTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryStepTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_total_climb_chart_tv;
      TextView sportSummaryTotalClimbChartTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryTotalClimbChartTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_total_climb_tv;
      TextView sportSummaryTotalClimbTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryTotalClimbTv == null) {
        break missingId;
      }

      id = R.id.sport_summary_user_info_ll;
      LinearLayout sportSummaryUserInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryUserInfoLl == null) {
        break missingId;
      }

      id = R.id.sport_summary_user_name_tv;
      TextView sportSummaryUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sportSummaryUserNameTv == null) {
        break missingId;
      }

      id = R.id.summary_every_info_tv;
      TextView summaryEveryInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryEveryInfoTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast here, and the arguments must
      // follow the constructor's parameter order.
      return new BottomSheetSportSummaryBinding((LinearLayout) rootView, sportSummaryAltitudeLl,
          sportSummaryAverCadenceTv, sportSummaryAverPaceTv, sportSummaryAverSpeedTv,
          sportSummaryAverStrideTv, sportSummaryCadenceStrideLine, sportSummaryCadenceStrideLl,
          sportSummaryClimbLine, sportSummaryDateTv, sportSummaryDistanceTv,
          sportSummaryDistanceUnitTv, sportSummaryDurationTv, sportSummaryHeadImg,
          sportSummaryKcalTv, sportSummaryPaceAverTv, sportSummaryPaceFastestTv,
          sportSummaryPaceInfoKmTv, sportSummaryPaceList, sportSummaryPaceSlowestTv,
          sportSummarySpeedFastestTv, sportSummarySpeedFastestUnitTv, sportSummarySpeedLineChart,
          sportSummarySpeedLl, sportSummarySportModeTv, sportSummaryStepDesTv, sportSummaryStepTv,
          sportSummaryTotalClimbChartTv, sportSummaryTotalClimbTv, sportSummaryUserInfoLl,
          sportSummaryUserNameTv, summaryEveryInfoTv);
    }
    // Runs only after a break. getResourceName turns the int ID into package:type/entry text; for
    // example, a layout without the kcal text view yields a name ending in
    // id/sport_summary_kcal_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with that resource name appended to the fixed prefix, so the message identifies which
    // required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the bar chart, the date text and the two arrow images of the sport
 * statistics chart layout, under a LinearLayout root. Either inflate overload builds the tree and
 * passes it to bind. bind resolves the four ids in field order and returns a binding only when all
 * of them exist. The first missing id stops the lookups and is thrown as a NullPointerException
 * with its resource name.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.lanremex.mefit.R;

public final class ViewSportStatisticsChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart sportStatisticsChartBarChart;

  /**
   * Typed as a TextView even though its name ends in Iv; bind asks for a TextView under this id.
   */
  @NonNull
  public final TextView sportStatisticsChartDateIv;

  @NonNull
  public final ImageView sportStatisticsChartLeftDateIv;

  @NonNull
  public final ImageView sportStatisticsChartRightDateIv;

  /**
   * Private, so instances come only from bind, which checks that each view is present first.
   */
  private ViewSportStatisticsChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart sportStatisticsChartBarChart, @NonNull TextView sportStatisticsChartDateIv,
      @NonNull ImageView sportStatisticsChartLeftDateIv,
      @NonNull ImageView sportStatisticsChartRightDateIv) {
    this.rootView = rootView;
    this.sportStatisticsChartBarChart = sportStatisticsChartBarChart;
    this.sportStatisticsChartDateIv = sportStatisticsChartDateIv;
    this.sportStatisticsChartLeftDateIv = sportStatisticsChartLeftDateIv;
    this.sportStatisticsChartRightDateIv = sportStatisticsChartRightDateIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportStatisticsChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSportStatisticsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params that suit it; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.view_sport_statistics_chart, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSportStatisticsChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label and the String declared after this block share a name, which is legal because Java
    // keeps labels and variables apart.
    missingId: {
      id = R.id.sport_statistics_chart_bar_chart;
      BarChart sportStatisticsChartBarChart = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsChartBarChart == null) {
        break missingId;
      }

      id = R.id.sport_statistics_chart_date_iv;
      // The generic lookup is cast to TextView when assigned, so a different view type under this
      // id throws ClassCastException instead of reaching the null check.
      TextView sportStatisticsChartDateIv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsChartDateIv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_chart_left_date_iv;
      ImageView sportStatisticsChartLeftDateIv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsChartLeftDateIv == null) {
        break missingId;
      }

      id = R.id.sport_statistics_chart_right_date_iv;
      ImageView sportStatisticsChartRightDateIv = ViewBindings.findChildViewById(rootView, id);
      if (sportStatisticsChartRightDateIv == null) {
        break missingId;
      }

      // Reached only after all four lookups have passed. The LinearLayout cast throws
      // ClassCastException if the top view is of another type.
      return new ViewSportStatisticsChartBinding((LinearLayout) rootView,
          sportStatisticsChartBarChart, sportStatisticsChartDateIv, sportStatisticsChartLeftDateIv,
          sportStatisticsChartRightDateIv);
    }
    // Only the first gap is reported: if the left image is missing, for example, the right image
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

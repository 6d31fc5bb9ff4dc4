/*
 * Gives typed access to the sixteen id-bearing child views of the activity_history_of_sleep
 * layout, among them a PieChart, a MyCalendarView and several LinearLayout containers. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root straight
 * to bind; both routes end in bind, the sole caller of the private constructor. bind resolves the
 * ids one by one in a fixed order and abandons the whole binding at the first missing view,
 * reporting its resource name in a NullPointerException. A successful bind thus yields an object
 * whose fields all refer to views found under that root.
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

import com.github.mikephil.charting.charts.PieChart;
import com.lanremex.mefit.R;
import com.lanremex.mefit.view.calendar.MyCalendarView;

/** ViewBinding implementation for {@code R.layout.activity_history_of_sleep} screen layout. */
public final class ActivityHistoryOfSleepBinding implements ViewBinding {
  /**
   * Same object bind received, cast to RelativeLayout; getRoot returns this reference itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView awakeTv;

  @NonNull
  public final TextView deepTv;

  @NonNull
  public final PieChart historySleepPie;

  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final TextView lightTv;

  @NonNull
  public final LinearLayout piechartTitleLl;

  @NonNull
  public final ImageView rightDataIv;

  @NonNull
  public final TextView showDateTimeTv;

  @NonNull
  public final MyCalendarView sleepCalendarView;

  @NonNull
  public final TextView sleepDeepTimeTv;

  /**
   * Typed LinearLayout, so the view with sleep_history_item_rl must be a LinearLayout or subclass,
   * otherwise the generic lookup's result fails its cast with a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout sleepHistoryItemRl;

  @NonNull
  public final TextView sleepLightTimeTv;

  /**
   * A plain View, so the lookup accepts any view type for sleep_title_layout.
   */
  @NonNull
  public final View sleepTitleLayout;

  @NonNull
  public final TextView totalSleepTimeTv;

  @NonNull
  public final TextView totalWwakwTimeTv;

  @NonNull
  public final LinearLayout typeLl;

  /**
   * Called only from bind, with arguments that each passed a null check.
   */
  private ActivityHistoryOfSleepBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView awakeTv, @NonNull TextView deepTv, @NonNull PieChart historySleepPie,
      @NonNull ImageView leftDataIv, @NonNull TextView lightTv,
      @NonNull LinearLayout piechartTitleLl, @NonNull ImageView rightDataIv,
      @NonNull TextView showDateTimeTv, @NonNull MyCalendarView sleepCalendarView,
      @NonNull TextView sleepDeepTimeTv, @NonNull LinearLayout sleepHistoryItemRl,
      @NonNull TextView sleepLightTimeTv, @NonNull View sleepTitleLayout,
      @NonNull TextView totalSleepTimeTv, @NonNull TextView totalWwakwTimeTv,
      @NonNull LinearLayout typeLl) {
    this.rootView = rootView;
    this.awakeTv = awakeTv;
    this.deepTv = deepTv;
    this.historySleepPie = historySleepPie;
    this.leftDataIv = leftDataIv;
    this.lightTv = lightTv;
    this.piechartTitleLl = piechartTitleLl;
    this.rightDataIv = rightDataIv;
    this.showDateTimeTv = showDateTimeTv;
    this.sleepCalendarView = sleepCalendarView;
    this.sleepDeepTimeTv = sleepDeepTimeTv;
    this.sleepHistoryItemRl = sleepHistoryItemRl;
    this.sleepLightTimeTv = sleepLightTimeTv;
    this.sleepTitleLayout = sleepTitleLayout;
    this.totalSleepTimeTv = totalSleepTimeTv;
    this.totalWwakwTimeTv = totalWwakwTimeTv;
    this.typeLl = typeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryOfSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no layout params come from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryOfSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching is done separately by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history_of_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryOfSleepBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error path can name it.
    int id;
    // A break from any check jumps past the constructor call to the exception at the end.
    missingId: {
      id = R.id.awake_tv;
      TextView awakeTv = ViewBindings.findChildViewById(rootView, id);
      if (awakeTv == null) {
        break missingId;
      }

      id = R.id.deep_tv;
      TextView deepTv = ViewBindings.findChildViewById(rootView, id);
      if (deepTv == null) {
        break missingId;
      }

      id = R.id.history_sleep_pie;
      PieChart historySleepPie = ViewBindings.findChildViewById(rootView, id);
      if (historySleepPie == null) {
        break missingId;
      }

      // left_data_iv, right_data_iv and show_date_time_tv are the same ids the other history
      // bindings look up, so each of those layouts must define all three for its bind to succeed.
      id = R.id.left_data_iv;
      ImageView leftDataIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDataIv == null) {
        break missingId;
      }

      id = R.id.light_tv;
      TextView lightTv = ViewBindings.findChildViewById(rootView, id);
      if (lightTv == null) {
        break missingId;
      }

      id = R.id.piechart_title_ll;
      LinearLayout piechartTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (piechartTitleLl == null) {
        break missingId;
      }

      id = R.id.right_data_iv;
      ImageView rightDataIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDataIv == null) {
        break missingId;
      }

      id = R.id.show_date_time_tv;
      TextView showDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (showDateTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_calendar_view;
      MyCalendarView sleepCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCalendarView == null) {
        break missingId;
      }

      id = R.id.sleep_deep_time_tv;
      TextView sleepDeepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDeepTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_history_item_rl;
      LinearLayout sleepHistoryItemRl = ViewBindings.findChildViewById(rootView, id);
      if (sleepHistoryItemRl == null) {
        break missingId;
      }

      id = R.id.sleep_light_time_tv;
      TextView sleepLightTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepLightTimeTv == null) {
        break missingId;
      }

      id = R.id.sleep_title_layout;
      View sleepTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleLayout == null) {
        break missingId;
      }

      id = R.id.total_sleep_time_tv;
      TextView totalSleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSleepTimeTv == null) {
        break missingId;
      }

      id = R.id.total_wwakw_time_tv;
      TextView totalWwakwTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWwakwTimeTv == null) {
        break missingId;
      }

      // Last check: if type_ll is the only id missing, the fifteen earlier finds are discarded and
      // the exception names type_ll.
      id = R.id.type_ll;
      LinearLayout typeLl = ViewBindings.findChildViewById(rootView, id);
      if (typeLl == null) {
        break missingId;
      }

      // Only reached with all sixteen views found.
      return new ActivityHistoryOfSleepBinding((RelativeLayout) rootView, awakeTv, deepTv,
          historySleepPie, leftDataIv, lightTv, piechartTitleLl, rightDataIv, showDateTimeTv,
          sleepCalendarView, sleepDeepTimeTv, sleepHistoryItemRl, sleepLightTimeTv, sleepTitleLayout,
          totalSleepTimeTv, totalWwakwTimeTv, typeLl);
    }
    // Resolves the last attempted id, so the message reads "Missing required view with ID: "
    // followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

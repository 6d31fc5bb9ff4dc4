/*
 * Binds the activity_sport_mode layout to seventeen typed child views under a RelativeLayout root.
 * These include a MyCalendarView, a ListViewForScrollView, a generic title View, and several
 * TextView and ImageView pairs. Both inflate overloads funnel into bind. bind runs one lookup per
 * field in a fixed order and exits a labelled block at the first absent view, then throws a
 * NullPointerException naming that view's resource. Only when all seventeen lookups succeed does
 * it call the private constructor, so every public field of a returned instance is non-null and
 * stays fixed for the instance's life.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.calendar.MyCalendarView;
import com.ys.module.view.ListViewForScrollView;

public final class ActivitySportModeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot swap the root after binding.
   */
  private final RelativeLayout rootView;

  /**
   * Calendar view
   */
  public final MyCalendarView sportModeCalendarView;

  /**
   * Calorie icon
   */
  public final ImageView sportModeCalorieIconImg;

  /**
   * Calorie value
   */
  public final TextView sportModeCalorieValueTv;

  /**
   * Duration text
   */
  public final TextView sportModeDurationTv;

  /**
   * Header date display
   */
  public final TextView sportModeHeaderDateTv;

  /**
   * HR icon
   */
  public final ImageView sportModeHrIconImg;

  /**
   * HR value
   */
  public final TextView sportModeHrValueTv;

  /**
   * Date text of the list
   */
  public final TextView sportModeListDateTv;

  /**
   * List view for sport entries
   */
  public final ListViewForScrollView sportModeListView;

  /**
   * Start time text
   */
  public final TextView sportModeStartTimeTv;

  /**
   * Step count container
   */
  public final RelativeLayout sportModeStepContainerRl;

  /**
   * Step icon
   */
  public final ImageView sportModeStepIconImg;

  /**
   * Step value
   */
  public final TextView sportModeStepValueTv;

  /**
   * Title bar
   */
  public final View sportModeTitleLayout;

  /**
   * Dark unit text
   */
  public final TextView sportModeUnitDarkTv;

  /**
   * Unit text
   */
  public final TextView sportModeUnitTv;

  /**
   * Main value text
   */
  public final TextView sportModeValueTv;

  /**
   * Private, and called only from bind once all seventeen views are found. Many adjacent
   * parameters are TextViews, so the compiler cannot catch a reordering between this signature and
   * the call in bind. Keep them aligned by name.
   */
  private ActivitySportModeBinding(RelativeLayout rootView, MyCalendarView sportModeCalendarView,
      ImageView sportModeCalorieIconImg, TextView sportModeCalorieValueTv,
      TextView sportModeDurationTv, TextView sportModeHeaderDateTv, ImageView sportModeHrIconImg,
      TextView sportModeHrValueTv, TextView sportModeListDateTv,
      ListViewForScrollView sportModeListView, TextView sportModeStartTimeTv,
      RelativeLayout sportModeStepContainerRl, ImageView sportModeStepIconImg,
      TextView sportModeStepValueTv, View sportModeTitleLayout, TextView sportModeUnitDarkTv,
      TextView sportModeUnitTv, TextView sportModeValueTv) {
    this.rootView = rootView;
    this.sportModeCalendarView = sportModeCalendarView;
    this.sportModeCalorieIconImg = sportModeCalorieIconImg;
    this.sportModeCalorieValueTv = sportModeCalorieValueTv;
    this.sportModeDurationTv = sportModeDurationTv;
    this.sportModeHeaderDateTv = sportModeHeaderDateTv;
    this.sportModeHrIconImg = sportModeHrIconImg;
    this.sportModeHrValueTv = sportModeHrValueTv;
    this.sportModeListDateTv = sportModeListDateTv;
    this.sportModeListView = sportModeListView;
    this.sportModeStartTimeTv = sportModeStartTimeTv;
    this.sportModeStepContainerRl = sportModeStepContainerRl;
    this.sportModeStepIconImg = sportModeStepIconImg;
    this.sportModeStepValueTv = sportModeStepValueTv;
    this.sportModeTitleLayout = sportModeTitleLayout;
    this.sportModeUnitDarkTv = sportModeUnitDarkTv;
    this.sportModeUnitTv = sportModeUnitTv;
    this.sportModeValueTv = sportModeValueTv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root is neither attached nor given
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate. The following if does the attach itself, and bind then always
    // receives the inflated layout root.
    View root = inflater.inflate(R.layout.activity_sport_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each block of three lines sets id before the lookup, so at a break id already names the
    // failing view. For example, if sport_mode_hr_value_tv is missing, six lookups succeed and the
    // seventh breaks with id equal to R.id.sport_mode_hr_value_tv.
    missingId: {
      id = R.id.sport_mode_calendar_view;
      // findChildViewById is generic, and the assignment to MyCalendarView casts its result. A
      // view with this id of a different class throws ClassCastException here instead of reaching
      // the null check.
      MyCalendarView sportModeCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (sportModeCalendarView == null) {
        break missingId;
      }

      id = R.id.sport_mode_calorie_icon_img;
      ImageView sportModeCalorieIconImg = ViewBindings.findChildViewById(rootView, id);
      if (sportModeCalorieIconImg == null) {
        break missingId;
      }

      id = R.id.sport_mode_calorie_value_tv;
      TextView sportModeCalorieValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeCalorieValueTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_duration_tv;
      TextView sportModeDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeDurationTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_header_date_tv;
      TextView sportModeHeaderDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeHeaderDateTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_hr_icon_img;
      ImageView sportModeHrIconImg = ViewBindings.findChildViewById(rootView, id);
      if (sportModeHrIconImg == null) {
        break missingId;
      }

      id = R.id.sport_mode_hr_value_tv;
      TextView sportModeHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeHrValueTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_list_date_tv;
      TextView sportModeListDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeListDateTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_list_view;
      // The same cast rule applies to ListViewForScrollView. The layout must declare that exact
      // class, or a subclass, under this id.
      ListViewForScrollView sportModeListView = ViewBindings.findChildViewById(rootView, id);
      if (sportModeListView == null) {
        break missingId;
      }

      id = R.id.sport_mode_start_time_tv;
      TextView sportModeStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeStartTimeTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_step_container_rl;
      RelativeLayout sportModeStepContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (sportModeStepContainerRl == null) {
        break missingId;
      }

      id = R.id.sport_mode_step_icon_img;
      ImageView sportModeStepIconImg = ViewBindings.findChildViewById(rootView, id);
      if (sportModeStepIconImg == null) {
        break missingId;
      }

      id = R.id.sport_mode_step_value_tv;
      TextView sportModeStepValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeStepValueTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_title_layout;
      // Declared as plain View, so any view type under this id is accepted. Callers must cast it
      // themselves to use type-specific methods.
      View sportModeTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportModeTitleLayout == null) {
        break missingId;
      }

      id = R.id.sport_mode_unit_dark_tv;
      TextView sportModeUnitDarkTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeUnitDarkTv == null) {
        break missingId;
      }

      id = R.id.sport_mode_unit_tv;
      TextView sportModeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeUnitTv == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every field has been resolved, so the
      // constructor call below cannot receive a null.
      id = R.id.sport_mode_value_tv;
      TextView sportModeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sportModeValueTv == null) {
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all child lookups. A wrong root type is
      // therefore reported as ClassCastException, not as a missing view.
      return new ActivitySportModeBinding((RelativeLayout) rootView, sportModeCalendarView,
          sportModeCalorieIconImg, sportModeCalorieValueTv, sportModeDurationTv,
          sportModeHeaderDateTv, sportModeHrIconImg, sportModeHrValueTv, sportModeListDateTv,
          sportModeListView, sportModeStartTimeTv, sportModeStepContainerRl, sportModeStepIconImg,
          sportModeStepValueTv, sportModeTitleLayout, sportModeUnitDarkTv, sportModeUnitTv,
          sportModeValueTv);
    }
    // Reached only through a break. getResourceName gives the full resource name for id, which is
    // appended to the message so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

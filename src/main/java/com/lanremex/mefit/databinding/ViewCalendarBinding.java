/*
 * Binds the view_calendar layout to typed fields: a LinearLayout root holding a plain View, a date
 * text and an imported CalendarView. The inflate methods create the tree and hand it to bind. bind
 * looks up the three children in order and, if any is absent, throws naming the first missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.lanremex.mefit.R;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View calendarBottomView;

  @NonNull
  public final TextView calendarDateTv;

  /**
   * Typed as the imported CalendarView, not a platform widget, so the view with this id must be of
   * that class or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final CalendarView calendarView;

  private ViewCalendarBinding(@NonNull LinearLayout rootView, @NonNull View calendarBottomView,
      @NonNull TextView calendarDateTv, @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarBottomView = calendarBottomView;
    this.calendarDateTv = calendarDateTv;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a parent still applies the parent's layout params and returns the root
    // itself; addView does the attaching when asked.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // calendar_bottom_view is looked up first, so it is the id reported when none of the three
      // children exist.
      id = R.id.calendar_bottom_view;
      View calendarBottomView = ViewBindings.findChildViewById(rootView, id);
      if (calendarBottomView == null) {
        break missingId;
      }

      id = R.id.calendar_date_tv;
      TextView calendarDateTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateTv == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new ViewCalendarBinding((LinearLayout) rootView, calendarBottomView, calendarDateTv,
          calendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

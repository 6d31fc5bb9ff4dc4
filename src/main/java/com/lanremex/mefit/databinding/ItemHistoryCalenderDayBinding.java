/*
 * Binds the item_history_calender_day layout, whose LinearLayout root must contain one
 * CalendarDayList with id calendar_day. The inflate overloads and bind all finish in bind, which
 * finds that child, wraps it with the root, or throws naming the absent id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.calendarList.CalendarDayList;

public final class ItemHistoryCalenderDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarDayList calendarDay;

  private ItemHistoryCalenderDayBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarDayList calendarDay) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalenderDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalenderDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through inflate's own flag, keeps root as the
    // LinearLayout that bind casts; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_calender_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalenderDayBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so the calendar_day id
      // must sit on a descendant.
      id = R.id.calendar_day;
      CalendarDayList calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemHistoryCalenderDayBinding((LinearLayout) rootView, calendarDay);
    }
    // getResourceName gives the readable package:id/calendar_day form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_history_calender_year layout: a LinearLayout root holding one CalendarYearList
 * with id calendar_year. Both inflate overloads build the tree and call bind, which looks up that
 * child and returns the holder or throws with the missing id's name.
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
import com.lanremex.mefit.view.calendarList.CalendarYearList;

public final class ItemHistoryCalenderYearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarYearList calendarYear;

  private ItemHistoryCalenderYearBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarYearList calendarYear) {
    this.rootView = rootView;
    this.calendarYear = calendarYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalenderYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalenderYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout parameters; attaching separately keeps the
    // returned view as the item root for bind. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_history_calender_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalenderYearBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // A null from this lookup means the layout has no descendant with id calendar_year, and the
      // block is left through break.
      id = R.id.calendar_year;
      CalendarYearList calendarYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarYear == null) {
        break missingId;
      }

      // This assumes the layout root is a LinearLayout; any other type throws ClassCastException
      // here.
      return new ItemHistoryCalenderYearBinding((LinearLayout) rootView, calendarYear);
    }
    // Converts calendar_year's int id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_history_calender_month layout, exposing the CalendarMonthList with id
 * calendar_month and the LinearLayout root. inflate, with or without a parent, builds the view
 * tree and passes it to bind, which fails fast if that single child is absent.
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
import com.lanremex.mefit.view.calendarList.CalendarMonthList;

public final class ItemHistoryCalenderMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarMonthList calendarMonth;

  private ItemHistoryCalenderMonthBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarMonthList calendarMonth) {
    this.rootView = rootView;
    this.calendarMonth = calendarMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalenderMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalenderMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand so that root remains the inflated LinearLayout;
    // letting inflate attach it would return the parent instead. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_history_calender_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalenderMonthBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // Because this is the only required child, the label block can only exit early with id equal
      // to calendar_month.
      id = R.id.calendar_month;
      CalendarMonthList calendarMonth = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonth == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a LinearLayout.
      return new ItemHistoryCalenderMonthBinding((LinearLayout) rootView, calendarMonth);
    }
    // The id is turned into its resource name so the NullPointerException says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

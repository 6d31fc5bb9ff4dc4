/*
 * Gives typed access to the CalendarWeekList with id calendar_week inside the
 * item_history_calender_week layout. Every entry point runs through bind, which resolves that
 * child beneath the LinearLayout root and wraps the pair, or throws if it is missing.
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
import com.lanremex.mefit.view.calendarList.CalendarWeekList;

public final class ItemHistoryCalenderWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarWeekList calendarWeek;

  private ItemHistoryCalenderWeekBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarWeekList calendarWeek) {
    this.rootView = rootView;
    this.calendarWeek = calendarWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryCalenderWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryCalenderWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToParent false so it returns the item root and not the parent; the
    // addView below then attaches it. That step needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_calender_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryCalenderWeekBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      // The search covers descendants of rootView only, so an id placed on the root itself would
      // not be found.
      id = R.id.calendar_week;
      CalendarWeekList calendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarWeek == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is of another type.
      return new ItemHistoryCalenderWeekBinding((LinearLayout) rootView, calendarWeek);
    }
    // Reached only when calendar_week was not found; its resource name is put into the message
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_alarm_clock_remind layout, whose root is a RelativeLayout, and exposes its
 * one required child, the RecyclerView rvAlarmRemindList. inflate creates the tree and passes its
 * root to bind. bind either finds that child and builds the binding or throws, so a returned
 * binding never holds a null field.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityAlarmClockRemindBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAlarmRemindList;

  private ActivityAlarmClockRemindBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAlarmRemindList) {
    this.rootView = rootView;
    this.rvAlarmRemindList = rvAlarmRemindList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmClockRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmClockRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind. Attaching, if asked,
    // is done by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_clock_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmClockRemindBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_alarm_remind_list;
      final RecyclerView rvAlarmRemindList = ViewBindings.findChildViewById(rootView, id);
      if (rvAlarmRemindList == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds; a root of another type throws
      // ClassCastException here.
      return new ActivityAlarmClockRemindBinding((RelativeLayout) rootView, rvAlarmRemindList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

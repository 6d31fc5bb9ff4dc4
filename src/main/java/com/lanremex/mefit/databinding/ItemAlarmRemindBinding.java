/*
 * Holds typed references to the views of the item_alarm_remind layout: a LinearLayout root with a
 * RelativeLayout, two TextViews and a MarqueeTextView, their IDs naming an alarm clock time and a
 * delete action. inflate builds the tree from the layout and passes it to bind, which may also be
 * called on an existing view. bind finds the four children by ID in order and constructs an
 * instance only when each is present, so the public fields are never null.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ItemAlarmRemindBinding implements ViewBinding {
  /**
   * The top element of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlSetAlarmClockTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSetAlarmClockTime1;

  /**
   * Typed as the separate module's MarqueeTextView, unlike the other time field, so the layout
   * element with this ID must be that class.
   */
  @NonNull
  public final MarqueeTextView tvSetAlarmClockTime2;

  private ItemAlarmRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlSetAlarmClockTime, @NonNull TextView tvDelete,
      @NonNull TextView tvSetAlarmClockTime1, @NonNull MarqueeTextView tvSetAlarmClockTime2) {
    this.rootView = rootView;
    this.rlSetAlarmClockTime = rlSetAlarmClockTime;
    this.tvDelete = tvDelete;
    this.tvSetAlarmClockTime1 = tvSetAlarmClockTime1;
    this.tvSetAlarmClockTime2 = tvSetAlarmClockTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent true adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_alarm_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmRemindBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the failed ID survives the break.
    int id;
    missingId: {
      // findChildViewById searches descendants of the root only; the first null ends the block, so
      // only the earliest missing view in this order is reported.
      id = R.id.rl_set_alarm_clock_time;
      RelativeLayout rlSetAlarmClockTime = ViewBindings.findChildViewById(rootView, id);
      if (rlSetAlarmClockTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_set_alarm_clock_time1;
      TextView tvSetAlarmClockTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmClockTime1 == null) {
        break missingId;
      }

      id = R.id.tv_set_alarm_clock_time2;
      // A view with this ID but another type throws ClassCastException on assignment rather than
      // the missing-view exception.
      MarqueeTextView tvSetAlarmClockTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSetAlarmClockTime2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemAlarmRemindBinding((LinearLayout) rootView, rlSetAlarmClockTime, tvDelete,
          tvSetAlarmClockTime1, tvSetAlarmClockTime2);
    }
    // Example: if tv_delete is absent, the rl_set_alarm_clock_time lookup succeeds and the message
    // ends with package:id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

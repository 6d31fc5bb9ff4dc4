/*
 * Binds the activity_alarmclocktime_seting layout to public final fields: a LinearLayout root
 * holding four RelativeLayouts, two TextViews and a MarqueeTextView. Callers get an instance from
 * either inflate overload or from bind on a view tree they already have. All routes end in bind,
 * which looks up the seven children in a fixed order and fails on the first one absent. The
 * private constructor only stores what bind found, so every field is set and non-null.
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

public final class ActivityAlarmclocktimeSetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAlarmnotRepeat;

  @NonNull
  public final RelativeLayout rlAlarmsetRepeatTime;

  @NonNull
  public final RelativeLayout rlAlarmsetStartTime;

  @NonNull
  public final RelativeLayout rlAlarmsetWarnTime;

  @NonNull
  public final TextView tvAlarmsetStartTime;

  @NonNull
  public final TextView tvAlarmsetWarnTime;

  @NonNull
  public final MarqueeTextView tvReportValue;

  private ActivityAlarmclocktimeSetingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAlarmnotRepeat, @NonNull RelativeLayout rlAlarmsetRepeatTime,
      @NonNull RelativeLayout rlAlarmsetStartTime, @NonNull RelativeLayout rlAlarmsetWarnTime,
      @NonNull TextView tvAlarmsetStartTime, @NonNull TextView tvAlarmsetWarnTime,
      @NonNull MarqueeTextView tvReportValue) {
    this.rootView = rootView;
    this.rlAlarmnotRepeat = rlAlarmnotRepeat;
    this.rlAlarmsetRepeatTime = rlAlarmsetRepeatTime;
    this.rlAlarmsetStartTime = rlAlarmsetStartTime;
    this.rlAlarmsetWarnTime = rlAlarmsetWarnTime;
    this.tvAlarmsetStartTime = tvAlarmsetStartTime;
    this.tvAlarmsetWarnTime = tvAlarmsetWarnTime;
    this.tvReportValue = tvReportValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmclocktimeSetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attaching is involved, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmclocktimeSetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so inflate returns the layout root rather than the
    // parent; the parent, if given, still supplies the root's LayoutParams type.
    View root = inflater.inflate(R.layout.activity_alarmclocktime_seting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmclocktimeSetingBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below, with
    // id still naming the failed view.
    missingId: {
      id = R.id.rl_alarmnot_repeat;
      final RelativeLayout rlAlarmnotRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmnotRepeat == null) {
        break missingId;
      }

      id = R.id.rl_alarmset_repeat_time;
      final RelativeLayout rlAlarmsetRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmsetRepeatTime == null) {
        break missingId;
      }

      id = R.id.rl_alarmset_start_time;
      final RelativeLayout rlAlarmsetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmsetStartTime == null) {
        break missingId;
      }

      id = R.id.rl_alarmset_warn_time;
      final RelativeLayout rlAlarmsetWarnTime = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmsetWarnTime == null) {
        break missingId;
      }

      id = R.id.tv_alarmset_start_time;
      final TextView tvAlarmsetStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmsetStartTime == null) {
        break missingId;
      }

      id = R.id.tv_alarmset_warn_time;
      final TextView tvAlarmsetWarnTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmsetWarnTime == null) {
        break missingId;
      }

      id = R.id.tv_report_value;
      // The found view is assigned to MarqueeTextView, so a view of another class under
      // tv_report_value makes bind throw ClassCastException rather than the missing-view error.
      final MarqueeTextView tvReportValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReportValue == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here, after all seven children were found.
      return new ActivityAlarmclocktimeSetingBinding((LinearLayout) rootView, rlAlarmnotRepeat,
          rlAlarmsetRepeatTime, rlAlarmsetStartTime, rlAlarmsetWarnTime, tvAlarmsetStartTime,
          tvAlarmsetWarnTime, tvReportValue);
    }
    // For example, if only tv_alarmset_warn_time is missing, the five lookups before it succeed.
    // id then holds its value, and the NullPointerException message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

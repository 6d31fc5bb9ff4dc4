/*
 * Binds the activity_call_reminder layout, a LinearLayout root with two CheckBox children, to
 * typed fields. inflate builds the view tree and passes it to bind. bind looks up
 * call_reminder_open_cb and then call_reminder_show_contact_cb, and constructs the object only
 * when both are present.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityCallReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox callReminderOpenCb;

  @NonNull
  public final CheckBox callReminderShowContactCb;

  private ActivityCallReminderBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox callReminderOpenCb, @NonNull CheckBox callReminderShowContactCb) {
    this.rootView = rootView;
    this.callReminderOpenCb = callReminderOpenCb;
    this.callReminderShowContactCb = callReminderShowContactCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached by the addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_call_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.call_reminder_open_cb;
      CheckBox callReminderOpenCb = ViewBindings.findChildViewById(rootView, id);
      if (callReminderOpenCb == null) {
        break missingId;
      }

      // Checked second, so when both boxes are missing the error names call_reminder_open_cb.
      id = R.id.call_reminder_show_contact_cb;
      CheckBox callReminderShowContactCb = ViewBindings.findChildViewById(rootView, id);
      if (callReminderShowContactCb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityCallReminderBinding((LinearLayout) rootView, callReminderOpenCb,
          callReminderShowContactCb);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

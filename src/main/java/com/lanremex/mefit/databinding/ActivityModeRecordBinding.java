/*
 * Binds the single ListView of the activity_mode_record layout under a LinearLayout root. inflate
 * creates the tree and delegates to bind, which throws with the id's resource name if the list is
 * absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityModeRecordBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind, so this field always has that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView modeRecordListView;

  private ActivityModeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ListView modeRecordListView) {
    this.rootView = rootView;
    this.modeRecordListView = modeRecordListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mode_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeRecordBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Only one lookup, so a break here always reports mode_record_list_view.
    missingId: {
      id = R.id.mode_record_list_view;
      ListView modeRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (modeRecordListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ActivityModeRecordBinding((LinearLayout) rootView, modeRecordListView);
    }
    // Reached only when the list view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

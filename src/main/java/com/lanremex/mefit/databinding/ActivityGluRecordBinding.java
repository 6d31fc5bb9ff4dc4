/*
 * Binds the activity_glu_record layout. inflate builds the tree and optionally adds it to a
 * parent, then bind finds five required child views, including a RecyclerView, and passes them
 * with the LinearLayout root to the private constructor. A missing view makes bind throw instead
 * of returning.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityGluRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under bp_title_layout passes the lookup.
   */
  @NonNull
  public final View bpTitleLayout;

  @NonNull
  public final RecyclerView historyGluRecycler;

  @NonNull
  public final TextView hrShowDateTimeTv;

  @NonNull
  public final ImageView leftDataIv;

  @NonNull
  public final ImageView rightDataIv;

  private ActivityGluRecordBinding(@NonNull LinearLayout rootView, @NonNull View bpTitleLayout,
      @NonNull RecyclerView historyGluRecycler, @NonNull TextView hrShowDateTimeTv,
      @NonNull ImageView leftDataIv, @NonNull ImageView rightDataIv) {
    this.rootView = rootView;
    this.bpTitleLayout = bpTitleLayout;
    this.historyGluRecycler = historyGluRecycler;
    this.hrShowDateTimeTv = hrShowDateTimeTv;
    this.leftDataIv = leftDataIv;
    this.rightDataIv = rightDataIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGluRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGluRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; when attachToParent is true it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_glu_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGluRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in constructor order and id is set before each. So if bp_title_layout and
      // history_glu_recycler exist but hr_show_date_time_tv does not, the block exits holding
      // R.id.hr_show_date_time_tv and the two image views are not checked.
      id = R.id.bp_title_layout;
      View bpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bpTitleLayout == null) {
        break missingId;
      }

      id = R.id.history_glu_recycler;
      RecyclerView historyGluRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyGluRecycler == null) {
        break missingId;
      }

      id = R.id.hr_show_date_time_tv;
      TextView hrShowDateTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrShowDateTimeTv == null) {
        break missingId;
      }

      id = R.id.left_data_iv;
      ImageView leftDataIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDataIv == null) {
        break missingId;
      }

      id = R.id.right_data_iv;
      ImageView rightDataIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDataIv == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null.
      return new ActivityGluRecordBinding((LinearLayout) rootView, bpTitleLayout,
          historyGluRecycler, hrShowDateTimeTv, leftDataIv, rightDataIv);
    }
    // The resource name, such as com.lanremex.mefit:id/hr_show_date_time_tv, is what appears in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five child views of the item_points_record layout, four TextViews and one LinearLayout, to
 * public fields under a RelativeLayout root. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the ids one by one and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name. The fields
 * are final, so a binding reflects one inflated view tree.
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

public final class ItemPointsRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPointsRecordPointsTv;

  @NonNull
  public final TextView itemPointsRecordPromptTv;

  @NonNull
  public final TextView itemPointsRecordTimeTv;

  /**
   * A LinearLayout, unlike the other children. bind finds it from the root like the rest, and the
   * generic lookup throws ClassCastException if the view under this id is another type.
   */
  @NonNull
  public final LinearLayout itemPointsRecordTitleLl;

  @NonNull
  public final TextView itemPointsRecordTitleTv;

  /**
   * Only bind calls this constructor, after all five lookups returned non-null views.
   */
  private ItemPointsRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPointsRecordPointsTv, @NonNull TextView itemPointsRecordPromptTv,
      @NonNull TextView itemPointsRecordTimeTv, @NonNull LinearLayout itemPointsRecordTitleLl,
      @NonNull TextView itemPointsRecordTitleTv) {
    this.rootView = rootView;
    this.itemPointsRecordPointsTv = itemPointsRecordPointsTv;
    this.itemPointsRecordPromptTv = itemPointsRecordPromptTv;
    this.itemPointsRecordTimeTv = itemPointsRecordTimeTv;
    this.itemPointsRecordTitleLl = itemPointsRecordTitleLl;
    this.itemPointsRecordTitleTv = itemPointsRecordTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value instead of parent. The
    // parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_points_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On failure, break jumps past this block with id still set to the view that was not found; on
    // success the method returns from inside the block.
    missingId: {
      id = R.id.item_points_record_points_tv;
      TextView itemPointsRecordPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsRecordPointsTv == null) {
        break missingId;
      }

      id = R.id.item_points_record_prompt_tv;
      TextView itemPointsRecordPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsRecordPromptTv == null) {
        break missingId;
      }

      id = R.id.item_points_record_time_tv;
      TextView itemPointsRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.item_points_record_title_ll;
      LinearLayout itemPointsRecordTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsRecordTitleLl == null) {
        break missingId;
      }

      id = R.id.item_points_record_title_tv;
      TextView itemPointsRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsRecordTitleTv == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported before any wrong root
      // type.
      return new ItemPointsRecordBinding((RelativeLayout) rootView, itemPointsRecordPointsTv,
          itemPointsRecordPromptTv, itemPointsRecordTimeTv, itemPointsRecordTitleLl,
          itemPointsRecordTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

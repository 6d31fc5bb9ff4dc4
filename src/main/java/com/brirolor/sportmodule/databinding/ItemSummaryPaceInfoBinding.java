/*
 * Binds the item_summary_pace_info layout, a RelativeLayout root with three TextViews and one
 * SummaryItemPaceView, to typed fields. Both inflate overloads go through bind, which looks the
 * four children up by ID in a fixed order, builds the binding only if each one is found, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.R;
import com.brirolor.sportmodule.view.SummaryItemPaceView;

public final class ItemSummaryPaceInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSummaryPaceKmTv;

  /**
   * The only child that is not a TextView; its lookup in bind also checks its class, since
   * assigning the generic result to this type throws ClassCastException if the view under that ID
   * is of another class.
   */
  @NonNull
  public final SummaryItemPaceView itemSummaryPaceProgressView;

  @NonNull
  public final TextView itemSummaryPaceTimeTv;

  @NonNull
  public final TextView itemSummaryPaceTv;

  private ItemSummaryPaceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSummaryPaceKmTv,
      @NonNull SummaryItemPaceView itemSummaryPaceProgressView,
      @NonNull TextView itemSummaryPaceTimeTv, @NonNull TextView itemSummaryPaceTv) {
    this.rootView = rootView;
    this.itemSummaryPaceKmTv = itemSummaryPaceKmTv;
    this.itemSummaryPaceProgressView = itemSummaryPaceProgressView;
    this.itemSummaryPaceTimeTv = itemSummaryPaceTimeTv;
    this.itemSummaryPaceTv = itemSummaryPaceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryPaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryPaceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than parent, which bind
    // needs; the root is added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.item_summary_pace_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryPaceInfoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block with id holding that view's ID; success returns
    // from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.item_summary_pace_km_tv;
      TextView itemSummaryPaceKmTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryPaceKmTv == null) {
        break missingId;
      }

      id = R.id.item_summary_pace_progress_view;
      SummaryItemPaceView itemSummaryPaceProgressView = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryPaceProgressView == null) {
        break missingId;
      }

      id = R.id.item_summary_pace_time_tv;
      TextView itemSummaryPaceTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryPaceTimeTv == null) {
        break missingId;
      }

      id = R.id.item_summary_pace_tv;
      TextView itemSummaryPaceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSummaryPaceTv == null) {
        break missingId;
      }

      return new ItemSummaryPaceInfoBinding((RelativeLayout) rootView, itemSummaryPaceKmTv,
          itemSummaryPaceProgressView, itemSummaryPaceTimeTv, itemSummaryPaceTv);
    }
    // For a layout missing the progress view, the message is the fixed prefix followed by the
    // package-qualified name ending in id/item_summary_pace_progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

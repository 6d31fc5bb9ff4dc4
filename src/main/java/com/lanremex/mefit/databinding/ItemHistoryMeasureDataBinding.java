/*
 * Wraps the item_history_measure_data layout: a LinearLayout root with a title row
 * (RelativeLayout), a date TextView, an expand ImageView and a RecyclerView. Each inflate overload
 * inflates the tree and hands it to bind. bind resolves the four children in a fixed order and
 * creates the holder only when all are present, so later code can use the fields without null
 * checks. Which item the recycler shows, and how the expand image is used, is left to the callers
 * that read these fields.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ItemHistoryMeasureDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSportHistoryDateTv;

  @NonNull
  public final ImageView itemSportHistoryExpandImg;

  @NonNull
  public final RecyclerView itemSportHistoryRecycler;

  @NonNull
  public final RelativeLayout itemSportHistoryTitleRl;

  private ItemHistoryMeasureDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSportHistoryDateTv, @NonNull ImageView itemSportHistoryExpandImg,
      @NonNull RecyclerView itemSportHistoryRecycler,
      @NonNull RelativeLayout itemSportHistoryTitleRl) {
    this.rootView = rootView;
    this.itemSportHistoryDateTv = itemSportHistoryDateTv;
    this.itemSportHistoryExpandImg = itemSportHistoryExpandImg;
    this.itemSportHistoryRecycler = itemSportHistoryRecycler;
    this.itemSportHistoryTitleRl = itemSportHistoryTitleRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryMeasureDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation builds no LayoutParams from the root's layout_ attributes; the
    // container that later receives getRoot() supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryMeasureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns this item's LinearLayout rather than the
    // parent; the addView below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_measure_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryMeasureDataBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Lookups stop at the first miss. For example, if both the expand image and the recycler are
    // absent, id ends as item_sport_history_expand_img and only that name is reported.
    missingId: {
      id = R.id.item_sport_history_date_tv;
      TextView itemSportHistoryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportHistoryDateTv == null) {
        break missingId;
      }

      id = R.id.item_sport_history_expand_img;
      ImageView itemSportHistoryExpandImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSportHistoryExpandImg == null) {
        break missingId;
      }

      id = R.id.item_sport_history_recycler;
      // The recycler is only located here; no adapter or layout manager is set, so the caller must
      // attach them before it shows any rows.
      RecyclerView itemSportHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemSportHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.item_sport_history_title_rl;
      RelativeLayout itemSportHistoryTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (itemSportHistoryTitleRl == null) {
        break missingId;
      }

      // The LinearLayout cast relies on the layout's root type; a different root throws
      // ClassCastException after all four lookups have passed.
      return new ItemHistoryMeasureDataBinding((LinearLayout) rootView, itemSportHistoryDateTv,
          itemSportHistoryExpandImg, itemSportHistoryRecycler, itemSportHistoryTitleRl);
    }
    // Only reachable through a break, with id naming the first missing child; getResourceName
    // turns it into package:type/entry text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

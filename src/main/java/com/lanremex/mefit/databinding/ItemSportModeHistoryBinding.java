/*
 * Binds six child views of the item_sport_mode_history layout, two ImageViews and four TextViews,
 * to public fields under a RelativeLayout root. Either inflate overload creates the layout and
 * hands the root to bind. bind searches for each id in declaration order, keeps the found views in
 * locals, and constructs the binding only after all six are present. The first absent id ends
 * binding with a NullPointerException whose message carries that id's resource name. Every field
 * is final and set once, so a binding stays tied to one view tree.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ItemSportModeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSportModeHistoryArrowImg;

  @NonNull
  public final TextView itemSportModeHistoryDesTv;

  @NonNull
  public final ImageView itemSportModeHistoryIconImg;

  @NonNull
  public final TextView itemSportModeHistoryStartTimeTv;

  @NonNull
  public final TextView itemSportModeHistoryUnitTv;

  @NonNull
  public final TextView itemSportModeHistoryValueTv;

  /**
   * Private; bind is the only caller and supplies views already checked for null.
   */
  private ItemSportModeHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemSportModeHistoryArrowImg,
      @NonNull TextView itemSportModeHistoryDesTv,
      @NonNull ImageView itemSportModeHistoryIconImg,
      @NonNull TextView itemSportModeHistoryStartTimeTv,
      @NonNull TextView itemSportModeHistoryUnitTv,
      @NonNull TextView itemSportModeHistoryValueTv) {
    this.rootView = rootView;
    this.itemSportModeHistoryArrowImg = itemSportModeHistoryArrowImg;
    this.itemSportModeHistoryDesTv = itemSportModeHistoryDesTv;
    this.itemSportModeHistoryIconImg = itemSportModeHistoryIconImg;
    this.itemSportModeHistoryStartTimeTv = itemSportModeHistoryStartTimeTv;
    this.itemSportModeHistoryUnitTv = itemSportModeHistoryUnitTv;
    this.itemSportModeHistoryValueTv = itemSportModeHistoryValueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportModeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportModeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, LayoutInflater returns
    // parent and bind would search the wrong tree. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_sport_mode_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportModeHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Six ids are checked, from the arrow image to the value text. If the unit and value views
    // were both absent, the unit id is reported because it is checked first.
    missingId: {
      id = R.id.item_sport_mode_history_arrow_img;
      ImageView itemSportModeHistoryArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryArrowImg == null) {
        break missingId;
      }

      id = R.id.item_sport_mode_history_des_tv;
      TextView itemSportModeHistoryDesTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryDesTv == null) {
        break missingId;
      }

      id = R.id.item_sport_mode_history_icon_img;
      ImageView itemSportModeHistoryIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryIconImg == null) {
        break missingId;
      }

      id = R.id.item_sport_mode_history_start_time_tv;
      TextView itemSportModeHistoryStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryStartTimeTv == null) {
        break missingId;
      }

      id = R.id.item_sport_mode_history_unit_tv;
      TextView itemSportModeHistoryUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryUnitTv == null) {
        break missingId;
      }

      id = R.id.item_sport_mode_history_value_tv;
      TextView itemSportModeHistoryValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportModeHistoryValueTv == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the RelativeLayout cast throws ClassCastException
      // if the root is another type.
      return new ItemSportModeHistoryBinding((RelativeLayout) rootView,
          itemSportModeHistoryArrowImg, itemSportModeHistoryDesTv, itemSportModeHistoryIconImg,
          itemSportModeHistoryStartTimeTv, itemSportModeHistoryUnitTv, itemSportModeHistoryValueTv);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

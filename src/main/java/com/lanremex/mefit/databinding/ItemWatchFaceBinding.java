/*
 * Binds the item_watch_face layout's root and nine child views to typed fields. The two inflate
 * methods build the view tree and hand it to bind, and a caller holding an already inflated view
 * can call bind directly. bind looks each child up by id in a fixed order and builds the object
 * only when all nine are found. Otherwise it throws, naming the first missing id. The fields are
 * final, so a binding stays tied to one view tree.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ys.module.view.MarqueeTextView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ItemWatchFaceBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the given view to LinearLayout, so a
   * different top view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView itemWatchFaceCustomizeEditTv;

  @NonNull
  public final QMUIRadiusImageView2 itemWatchFaceImg;

  @NonNull
  public final TextView itemWatchFaceNameTv;

  @NonNull
  public final RelativeLayout itemWatchFacePreviewRl;

  @NonNull
  public final RadioButton itemWatchFaceSelectRb;

  @NonNull
  public final ImageView itemWatchFaceTimeAboveImg;

  @NonNull
  public final LinearLayout itemWatchFaceTimeAreaLl;

  @NonNull
  public final ImageView itemWatchFaceTimeBelowImg;

  @NonNull
  public final ImageView itemWatchFaceTimeImg;

  private ItemWatchFaceBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView itemWatchFaceCustomizeEditTv,
      @NonNull QMUIRadiusImageView2 itemWatchFaceImg, @NonNull TextView itemWatchFaceNameTv,
      @NonNull RelativeLayout itemWatchFacePreviewRl, @NonNull RadioButton itemWatchFaceSelectRb,
      @NonNull ImageView itemWatchFaceTimeAboveImg, @NonNull LinearLayout itemWatchFaceTimeAreaLl,
      @NonNull ImageView itemWatchFaceTimeBelowImg, @NonNull ImageView itemWatchFaceTimeImg) {
    this.rootView = rootView;
    this.itemWatchFaceCustomizeEditTv = itemWatchFaceCustomizeEditTv;
    this.itemWatchFaceImg = itemWatchFaceImg;
    this.itemWatchFaceNameTv = itemWatchFaceNameTv;
    this.itemWatchFacePreviewRl = itemWatchFacePreviewRl;
    this.itemWatchFaceSelectRb = itemWatchFaceSelectRb;
    this.itemWatchFaceTimeAboveImg = itemWatchFaceTimeAboveImg;
    this.itemWatchFaceTimeAreaLl = itemWatchFaceTimeAreaLl;
    this.itemWatchFaceTimeBelowImg = itemWatchFaceTimeBelowImg;
    this.itemWatchFaceTimeImg = itemWatchFaceTimeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false lets it build the root's layout params from
    // parent. It still returns the layout's own top view rather than parent, which bind needs for
    // its cast. The addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchFaceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // A failed lookup breaks out past the return to the error path. For example, if the first two
    // views are found but item_watch_face_name_tv is absent, id holds that view's id at the break,
    // and the later views are never looked up.
    missingId: {
      id = R.id.item_watch_face_customize_edit_tv;
      MarqueeTextView itemWatchFaceCustomizeEditTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceCustomizeEditTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_img;
      QMUIRadiusImageView2 itemWatchFaceImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceImg == null) {
        break missingId;
      }

      id = R.id.item_watch_face_name_tv;
      TextView itemWatchFaceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceNameTv == null) {
        break missingId;
      }

      id = R.id.item_watch_face_preview_rl;
      RelativeLayout itemWatchFacePreviewRl = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFacePreviewRl == null) {
        break missingId;
      }

      id = R.id.item_watch_face_select_rb;
      RadioButton itemWatchFaceSelectRb = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceSelectRb == null) {
        break missingId;
      }

      id = R.id.item_watch_face_time_above_img;
      ImageView itemWatchFaceTimeAboveImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceTimeAboveImg == null) {
        break missingId;
      }

      id = R.id.item_watch_face_time_area_ll;
      LinearLayout itemWatchFaceTimeAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceTimeAreaLl == null) {
        break missingId;
      }

      id = R.id.item_watch_face_time_below_img;
      ImageView itemWatchFaceTimeBelowImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceTimeBelowImg == null) {
        break missingId;
      }

      id = R.id.item_watch_face_time_img;
      ImageView itemWatchFaceTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWatchFaceTimeImg == null) {
        break missingId;
      }

      return new ItemWatchFaceBinding((LinearLayout) rootView, itemWatchFaceCustomizeEditTv,
          itemWatchFaceImg, itemWatchFaceNameTv, itemWatchFacePreviewRl, itemWatchFaceSelectRb,
          itemWatchFaceTimeAboveImg, itemWatchFaceTimeAreaLl, itemWatchFaceTimeBelowImg,
          itemWatchFaceTimeImg);
    }
    // Turns the numeric id into its resource name, so the exception names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

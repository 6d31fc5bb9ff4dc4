/*
 * Wraps the inflated activity_new_dial layout so callers reach its fourteen child views through
 * typed final fields instead of repeated lookups. Control enters through either inflate overload,
 * which inflates the layout and passes the root to bind. bind looks up each child by id in a fixed
 * order and builds the object only after every lookup succeeds. If any child is absent, bind
 * throws with that id's resource name, so the layout must keep these ids and view types for this
 * class to work. getRoot hands back the LinearLayout root for display.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityNewDialBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts it to LinearLayout, so a root of another type fails
   * with ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newDialGalleryImg;

  @NonNull
  public final RelativeLayout newDialGalleryRl;

  @NonNull
  public final ImageView newDialIdImg;

  @NonNull
  public final ImageView newDialMallImg;

  @NonNull
  public final RelativeLayout newDialMallRl;

  @NonNull
  public final ImageView newDialMyImg;

  @NonNull
  public final RelativeLayout newDialMyRl;

  @NonNull
  public final QMUIRadiusImageView2 newDialPreviewImg;

  /**
   * Declared as CoverView whatever the id's suffix suggests; the view under this id must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CoverView newDialPreviewRl;

  @NonNull
  public final ImageView newDialTimeAboveImg;

  @NonNull
  public final LinearLayout newDialTimeAreaLl;

  @NonNull
  public final ImageView newDialTimeBelowImg;

  @NonNull
  public final ImageView newDialTimeImg;

  /**
   * Typed only as View, so code that needs more than View methods has to cast it.
   */
  @NonNull
  public final View newDialTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null; no field of a built instance is ever null.
   */
  private ActivityNewDialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newDialGalleryImg, @NonNull RelativeLayout newDialGalleryRl,
      @NonNull ImageView newDialIdImg, @NonNull ImageView newDialMallImg,
      @NonNull RelativeLayout newDialMallRl, @NonNull ImageView newDialMyImg,
      @NonNull RelativeLayout newDialMyRl, @NonNull QMUIRadiusImageView2 newDialPreviewImg,
      @NonNull CoverView newDialPreviewRl, @NonNull ImageView newDialTimeAboveImg,
      @NonNull LinearLayout newDialTimeAreaLl, @NonNull ImageView newDialTimeBelowImg,
      @NonNull ImageView newDialTimeImg, @NonNull View newDialTitle) {
    this.rootView = rootView;
    this.newDialGalleryImg = newDialGalleryImg;
    this.newDialGalleryRl = newDialGalleryRl;
    this.newDialIdImg = newDialIdImg;
    this.newDialMallImg = newDialMallImg;
    this.newDialMallRl = newDialMallRl;
    this.newDialMyImg = newDialMyImg;
    this.newDialMyRl = newDialMyRl;
    this.newDialPreviewImg = newDialPreviewImg;
    this.newDialPreviewRl = newDialPreviewRl;
    this.newDialTimeAboveImg = newDialTimeAboveImg;
    this.newDialTimeAreaLl = newDialTimeAreaLl;
    this.newDialTimeBelowImg = newDialTimeBelowImg;
    this.newDialTimeImg = newDialTimeImg;
    this.newDialTitle = newDialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityNewDialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container type to build LayoutParams
    // for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_* attributes turn into LayoutParams for that
    // container. attachToParent is always false here so the inflater returns the layout root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_new_dial, parent, false);
    if (attachToParent) {
      // Callers that ask to attach must supply a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewDialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves the block with id still holding the lookup that failed, skips the
    // constructor, and falls through to the throw below.
    missingId: {
      id = R.id.new_dial_gallery_img;
      // Searches the root's descendants for the id. The generic return is assigned to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // taking the missing-view path.
      ImageView newDialGalleryImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialGalleryImg == null) {
        break missingId;
      }

      id = R.id.new_dial_gallery_rl;
      RelativeLayout newDialGalleryRl = ViewBindings.findChildViewById(rootView, id);
      if (newDialGalleryRl == null) {
        break missingId;
      }

      id = R.id.new_dial_id_img;
      ImageView newDialIdImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialIdImg == null) {
        break missingId;
      }

      id = R.id.new_dial_mall_img;
      ImageView newDialMallImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialMallImg == null) {
        break missingId;
      }

      id = R.id.new_dial_mall_rl;
      RelativeLayout newDialMallRl = ViewBindings.findChildViewById(rootView, id);
      if (newDialMallRl == null) {
        break missingId;
      }

      id = R.id.new_dial_my_img;
      ImageView newDialMyImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialMyImg == null) {
        break missingId;
      }

      id = R.id.new_dial_my_rl;
      RelativeLayout newDialMyRl = ViewBindings.findChildViewById(rootView, id);
      if (newDialMyRl == null) {
        break missingId;
      }

      id = R.id.new_dial_preview_img;
      QMUIRadiusImageView2 newDialPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialPreviewImg == null) {
        break missingId;
      }

      id = R.id.new_dial_preview_rl;
      CoverView newDialPreviewRl = ViewBindings.findChildViewById(rootView, id);
      if (newDialPreviewRl == null) {
        break missingId;
      }

      id = R.id.new_dial_time_above_img;
      ImageView newDialTimeAboveImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialTimeAboveImg == null) {
        break missingId;
      }

      id = R.id.new_dial_time_area_ll;
      LinearLayout newDialTimeAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (newDialTimeAreaLl == null) {
        break missingId;
      }

      id = R.id.new_dial_time_below_img;
      ImageView newDialTimeBelowImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialTimeBelowImg == null) {
        break missingId;
      }

      id = R.id.new_dial_time_img;
      ImageView newDialTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (newDialTimeImg == null) {
        break missingId;
      }

      id = R.id.new_dial_title;
      View newDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (newDialTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new ActivityNewDialBinding((LinearLayout) rootView, newDialGalleryImg,
          newDialGalleryRl, newDialIdImg, newDialMallImg, newDialMallRl, newDialMyImg, newDialMyRl,
          newDialPreviewImg, newDialPreviewRl, newDialTimeAboveImg, newDialTimeAreaLl,
          newDialTimeBelowImg, newDialTimeImg, newDialTitle);
    }
    // Turns the numeric id into its full name, e.g. com.lanremex.mefit:id/new_dial_time_img when
    // that view was the first one missing, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

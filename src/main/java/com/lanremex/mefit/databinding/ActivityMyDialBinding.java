/*
 * Gives typed access to the eleven views with ids in the activity_my_dial layout, whose root is a
 * RelativeLayout. A caller either passes an inflater to inflate, which builds the view tree and
 * hands its root to bind, or passes an already built root straight to bind. bind looks each id up
 * below that root in a fixed order. It calls the private constructor only after all eleven are
 * found, so no view field of a returned binding is null. Beyond these final references the object
 * holds no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityMyDialBinding implements ViewBinding {
  /**
   * The same view object that bind received, kept under its RelativeLayout type and returned by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIEmptyView myDialEmptyView;

  @NonNull
  public final ImageView myDialIdImg;

  @NonNull
  public final QMUIRadiusImageView2 myDialPreviewImg;

  @NonNull
  public final RecyclerView myDialRecycler;

  /**
   * Declared as a plain View, so code that needs a subclass's methods on the title has to cast it.
   */
  @NonNull
  public final View myDialTitle;

  @NonNull
  public final LinearLayout myDialToMall;

  /**
   * Typed as the app's CoverView; if the view under this id is of another type, bind fails with
   * ClassCastException at its assignment rather than with the missing-view message.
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
   * Called only from bind, after each view argument has passed its null check; parameters run in
   * the same order as the lookups there.
   */
  private ActivityMyDialBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIEmptyView myDialEmptyView, @NonNull ImageView myDialIdImg,
      @NonNull QMUIRadiusImageView2 myDialPreviewImg, @NonNull RecyclerView myDialRecycler,
      @NonNull View myDialTitle, @NonNull LinearLayout myDialToMall,
      @NonNull CoverView newDialPreviewRl, @NonNull ImageView newDialTimeAboveImg,
      @NonNull LinearLayout newDialTimeAreaLl, @NonNull ImageView newDialTimeBelowImg,
      @NonNull ImageView newDialTimeImg) {
    this.rootView = rootView;
    this.myDialEmptyView = myDialEmptyView;
    this.myDialIdImg = myDialIdImg;
    this.myDialPreviewImg = myDialPreviewImg;
    this.myDialRecycler = myDialRecycler;
    this.myDialTitle = myDialTitle;
    this.myDialToMall = myDialToMall;
    this.newDialPreviewRl = newDialPreviewRl;
    this.newDialTimeAboveImg = newDialTimeAboveImg;
    this.newDialTimeAreaLl = newDialTimeAreaLl;
    this.newDialTimeBelowImg = newDialTimeBelowImg;
    this.newDialTimeImg = newDialTimeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params
    // for the root; attaching is done separately below so bind sees the same root either way.
    View root = inflater.inflate(R.layout.activity_my_dial, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order: if both my_dial_preview_img and my_dial_recycler are absent,
      // the third check breaks with id still holding my_dial_preview_img, so only that id is named
      // and the later ones are never searched.
      id = R.id.my_dial_empty_view;
      QMUIEmptyView myDialEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myDialEmptyView == null) {
        break missingId;
      }

      id = R.id.my_dial_id_img;
      ImageView myDialIdImg = ViewBindings.findChildViewById(rootView, id);
      if (myDialIdImg == null) {
        break missingId;
      }

      id = R.id.my_dial_preview_img;
      QMUIRadiusImageView2 myDialPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (myDialPreviewImg == null) {
        break missingId;
      }

      id = R.id.my_dial_recycler;
      RecyclerView myDialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myDialRecycler == null) {
        break missingId;
      }

      id = R.id.my_dial_title;
      View myDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (myDialTitle == null) {
        break missingId;
      }

      id = R.id.my_dial_to_mall;
      LinearLayout myDialToMall = ViewBindings.findChildViewById(rootView, id);
      if (myDialToMall == null) {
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

      // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityMyDialBinding((RelativeLayout) rootView, myDialEmptyView, myDialIdImg,
          myDialPreviewImg, myDialRecycler, myDialTitle, myDialToMall, newDialPreviewRl,
          newDialTimeAboveImg, newDialTimeAreaLl, newDialTimeBelowImg, newDialTimeImg);
    }
    // Turns the numeric id kept from the failed lookup into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

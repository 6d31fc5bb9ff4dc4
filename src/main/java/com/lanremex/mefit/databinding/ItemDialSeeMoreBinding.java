/*
 * Wraps the item_dial_see_more layout so callers reach its four child views through typed final
 * fields instead of looking each one up again. Both inflate overloads end in bind, and the
 * constructor is private, so bind is the only way to create a holder. bind looks up every child by
 * id in a fixed order and builds the object only once all four are found. A layout that lacks any
 * of these ids therefore fails in bind, not later when a field is read.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;

public final class ItemDialSeeMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final TextView itemFaceListNameTv;

  @NonNull
  public final ImageView itemMyDialListImg;

  @NonNull
  public final CoverView itemMyDialMoreCover;

  private ItemDialSeeMoreBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout deleteLl,
      @NonNull TextView itemFaceListNameTv, @NonNull ImageView itemMyDialListImg,
      @NonNull CoverView itemMyDialMoreCover) {
    this.rootView = rootView;
    this.deleteLl = deleteLl;
    this.itemFaceListNameTv = itemFaceListNameTv;
    this.itemMyDialListImg = itemMyDialListImg;
    this.itemMyDialMoreCover = itemMyDialMoreCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialSeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so
    // whoever adds getRoot() to a container gets that container's defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root pointing at the item itself;
    // passing true would return parent, and bind would then search the wrong view. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dial_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialSeeMoreBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the view it wanted,
    // so the code after the block can report it.
    missingId: {
      id = R.id.delete_ll;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.item_face_list_name_tv;
      TextView itemFaceListNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFaceListNameTv == null) {
        break missingId;
      }

      id = R.id.item_my_dial_list_img;
      ImageView itemMyDialListImg = ViewBindings.findChildViewById(rootView, id);
      if (itemMyDialListImg == null) {
        break missingId;
      }

      id = R.id.item_my_dial_more_cover;
      CoverView itemMyDialMoreCover = ViewBindings.findChildViewById(rootView, id);
      if (itemMyDialMoreCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new ItemDialSeeMoreBinding((RelativeLayout) rootView, deleteLl, itemFaceListNameTv,
          itemMyDialListImg, itemMyDialMoreCover);
    }
    // getResourceName turns the int id into a package:type/entry name, so a missing delete_ll is
    // reported by that name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

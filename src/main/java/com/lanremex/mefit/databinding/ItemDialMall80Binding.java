/*
 * Holds typed references to a face list item layout: a RelativeLayout root, a QMUIRadiusImageView2
 * and a name TextView. Both inflate overloads reach bind, which resolves each child by id. It
 * returns a binding only when all are present; otherwise it throws with the first missing id's
 * resource name.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDialMall80Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 itemFaceListImg;

  @NonNull
  public final TextView itemFaceListNameTv;

  private ItemDialMall80Binding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 itemFaceListImg, @NonNull TextView itemFaceListNameTv) {
    this.rootView = rootView;
    this.itemFaceListImg = itemFaceListImg;
    this.itemFaceListNameTv = itemFaceListNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialMall80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialMall80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // needs for its cast. Attachment is done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dial_mall_80, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialMall80Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns the found view as the declared type, so an id that belongs to a
      // different widget class fails here with a ClassCastException.
      QMUIRadiusImageView2 itemFaceListImg = ViewBindings.findChildViewById(rootView,
          R.id.item_face_list_img);
      if (itemFaceListImg == null) {
        id = R.id.item_face_list_img;
        break missingId;
      }

      TextView itemFaceListNameTv = ViewBindings.findChildViewById(rootView, R.id.item_face_list_name_tv);
      if (itemFaceListNameTv == null) {
        id = R.id.item_face_list_name_tv;
        break missingId;
      }

      return new ItemDialMall80Binding((RelativeLayout) rootView, itemFaceListImg,
          itemFaceListNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a preview item layout: a LinearLayout root, a QMUIRadiusImageView2,
 * and name and states TextViews. inflate produces the view tree and passes it to bind. bind finds
 * each child by id and throws, naming the first missing id, unless all three are present.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDialMallPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 dialMallPreviewImg;

  @NonNull
  public final TextView dialMallPreviewNameTv;

  @NonNull
  public final TextView dialMallPreviewStatesTv;

  private ItemDialMallPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 dialMallPreviewImg, @NonNull TextView dialMallPreviewNameTv,
      @NonNull TextView dialMallPreviewStatesTv) {
    this.rootView = rootView;
    this.dialMallPreviewImg = dialMallPreviewImg;
    this.dialMallPreviewNameTv = dialMallPreviewNameTv;
    this.dialMallPreviewStatesTv = dialMallPreviewStatesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialMallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialMallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of this call so the returned view is the layout root, not parent. When
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_dial_mall_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialMallPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its id and breaks out to the shared throw, skipping the
    // constructor, and the lookups after it are not tried.
    missingId: {
      QMUIRadiusImageView2 dialMallPreviewImg = ViewBindings.findChildViewById(rootView,
          R.id.dial_mall_preview_img);
      if (dialMallPreviewImg == null) {
        id = R.id.dial_mall_preview_img;
        break missingId;
      }

      TextView dialMallPreviewNameTv = ViewBindings.findChildViewById(rootView,
          R.id.dial_mall_preview_name_tv);
      if (dialMallPreviewNameTv == null) {
        id = R.id.dial_mall_preview_name_tv;
        break missingId;
      }

      TextView dialMallPreviewStatesTv = ViewBindings.findChildViewById(rootView,
          R.id.dial_mall_preview_states_tv);
      if (dialMallPreviewStatesTv == null) {
        id = R.id.dial_mall_preview_states_tv;
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemDialMallPreviewBinding((LinearLayout) rootView, dialMallPreviewImg,
          dialMallPreviewNameTv, dialMallPreviewStatesTv);
    }
    // The message uses the resource name, such as package:id/dial_mall_preview_states_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

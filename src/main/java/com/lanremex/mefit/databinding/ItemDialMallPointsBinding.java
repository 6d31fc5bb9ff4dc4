/*
 * Holds typed references to an item layout made of a RelativeLayout root, a QMUIRadiusImageView2,
 * two MarqueeTextViews, an ImageView and two TextViews. inflate builds the tree and hands it to
 * bind, which can also be used on an already inflated view. bind checks all six children before
 * constructing the binding, so any binding it returns has every field set. A layout lacking one of
 * them fails at bind time rather than at first use.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.ys.module.view.MarqueeTextView;

public final class ItemDialMallPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemDialMallPointsIsHaveTv;

  @NonNull
  public final MarqueeTextView itemDialMallPointsMarketPriceTv;

  @NonNull
  public final ImageView itemDialMallPointsPriceImg;

  @NonNull
  public final MarqueeTextView itemDialMallPointsPriceTv;

  @NonNull
  public final QMUIRadiusImageView2 itemFaceListImg;

  @NonNull
  public final TextView itemFaceListNameTv;

  private ItemDialMallPointsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemDialMallPointsIsHaveTv,
      @NonNull MarqueeTextView itemDialMallPointsMarketPriceTv,
      @NonNull ImageView itemDialMallPointsPriceImg,
      @NonNull MarqueeTextView itemDialMallPointsPriceTv,
      @NonNull QMUIRadiusImageView2 itemFaceListImg, @NonNull TextView itemFaceListNameTv) {
    this.rootView = rootView;
    this.itemDialMallPointsIsHaveTv = itemDialMallPointsIsHaveTv;
    this.itemDialMallPointsMarketPriceTv = itemDialMallPointsMarketPriceTv;
    this.itemDialMallPointsPriceImg = itemDialMallPointsPriceImg;
    this.itemDialMallPointsPriceTv = itemDialMallPointsPriceTv;
    this.itemFaceListImg = itemFaceListImg;
    this.itemFaceListNameTv = itemFaceListNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialMallPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialMallPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is asked not to attach, so it returns the layout root itself for bind to cast. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dial_mall_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialMallPointsBinding bind(@NonNull View rootView) {
    // Set only on the path that breaks out of the block, so it always holds a missing view's id
    // when the throw runs.
    int id;
    missingId: {
      // Six lookups run in field order and stop at the first null. If the price image and the name
      // TextView are both absent, only item_dial_mall_points_price_img is reported, because it is
      // checked third and the name TextView last.
      TextView itemDialMallPointsIsHaveTv = ViewBindings.findChildViewById(rootView,
          R.id.item_dial_mall_points_is_have_tv);
      if (itemDialMallPointsIsHaveTv == null) {
        id = R.id.item_dial_mall_points_is_have_tv;
        break missingId;
      }

      MarqueeTextView itemDialMallPointsMarketPriceTv = ViewBindings.findChildViewById(rootView,
          R.id.item_dial_mall_points_market_price_tv);
      if (itemDialMallPointsMarketPriceTv == null) {
        id = R.id.item_dial_mall_points_market_price_tv;
        break missingId;
      }

      ImageView itemDialMallPointsPriceImg = ViewBindings.findChildViewById(rootView,
          R.id.item_dial_mall_points_price_img);
      if (itemDialMallPointsPriceImg == null) {
        id = R.id.item_dial_mall_points_price_img;
        break missingId;
      }

      MarqueeTextView itemDialMallPointsPriceTv = ViewBindings.findChildViewById(rootView,
          R.id.item_dial_mall_points_price_tv);
      if (itemDialMallPointsPriceTv == null) {
        id = R.id.item_dial_mall_points_price_tv;
        break missingId;
      }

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

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new ItemDialMallPointsBinding((RelativeLayout) rootView, itemDialMallPointsIsHaveTv,
          itemDialMallPointsMarketPriceTv, itemDialMallPointsPriceImg, itemDialMallPointsPriceTv,
          itemFaceListImg, itemFaceListNameTv);
    }
    // Resolves the int id to its resource name, such as package:id/item_face_list_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

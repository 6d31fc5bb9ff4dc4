/*
 * Holds typed references to the twelve required views of the horizontal dial detail layout, plus
 * its RelativeLayout root. inflate turns activity_horizontal_dial_detail into a view tree and
 * always ends in bind. bind resolves each child by ID in declaration order and either returns a
 * fully populated holder or throws, naming the first missing ID. All fields are final and set once
 * in the private constructor, so the holder does not change after bind returns and carries no
 * other state.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class ActivityHorizontalDialDetailBinding implements ViewBinding {
  /**
   * The same object getRoot returns; every child field below is found by searching under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIEmptyView horizontalDialDetailEmptyView;

  @NonNull
  public final Button horizontalDialDetailGetBtn;

  @NonNull
  public final ImageView horizontalDialDetailIdImg;

  /**
   * A nested RelativeLayout found by its own ID, a different view from the root even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout horizontalDialDetailIdRl;

  @NonNull
  public final TextView horizontalDialDetailMarketPriceTv;

  @NonNull
  public final ImageView horizontalDialDetailPointsImg;

  @NonNull
  public final ImageView horizontalDialDetailPreviewImg;

  @NonNull
  public final TextView horizontalDialDetailPriceTv;

  @NonNull
  public final RecyclerView horizontalDialDetailRecycler;

  @NonNull
  public final TextView horizontalDialDetailSizeTv;

  /**
   * Typed as View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View horizontalDialDetailTitle;

  @NonNull
  public final TextView horizontalDialDetailTitleTv;

  /**
   * Argument order must match the constructor call at the end of bind. Several parameters share a
   * type (four TextViews, three ImageViews), so swapping two would still compile but would bind
   * views to the wrong fields.
   */
  private ActivityHorizontalDialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIEmptyView horizontalDialDetailEmptyView,
      @NonNull Button horizontalDialDetailGetBtn, @NonNull ImageView horizontalDialDetailIdImg,
      @NonNull RelativeLayout horizontalDialDetailIdRl,
      @NonNull TextView horizontalDialDetailMarketPriceTv,
      @NonNull ImageView horizontalDialDetailPointsImg,
      @NonNull ImageView horizontalDialDetailPreviewImg,
      @NonNull TextView horizontalDialDetailPriceTv, @NonNull RecyclerView horizontalDialDetailRecycler,
      @NonNull TextView horizontalDialDetailSizeTv, @NonNull View horizontalDialDetailTitle,
      @NonNull TextView horizontalDialDetailTitleTv) {
    this.rootView = rootView;
    this.horizontalDialDetailEmptyView = horizontalDialDetailEmptyView;
    this.horizontalDialDetailGetBtn = horizontalDialDetailGetBtn;
    this.horizontalDialDetailIdImg = horizontalDialDetailIdImg;
    this.horizontalDialDetailIdRl = horizontalDialDetailIdRl;
    this.horizontalDialDetailMarketPriceTv = horizontalDialDetailMarketPriceTv;
    this.horizontalDialDetailPointsImg = horizontalDialDetailPointsImg;
    this.horizontalDialDetailPreviewImg = horizontalDialDetailPreviewImg;
    this.horizontalDialDetailPriceTv = horizontalDialDetailPriceTv;
    this.horizontalDialDetailRecycler = horizontalDialDetailRecycler;
    this.horizontalDialDetailSizeTv = horizontalDialDetailSizeTv;
    this.horizontalDialDetailTitle = horizontalDialDetailTitle;
    this.horizontalDialDetailTitleTv = horizontalDialDetailTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalDialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached, and its root gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because with true LayoutInflater returns the parent, not the
    // inflated root, and bind needs the root. parent is still passed so the root's layout params
    // are built for it.
    View root = inflater.inflate(R.layout.activity_horizontal_dial_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalDialDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves the block through break, so the code after the block runs only on
    // failure.
    missingId:
    {
      // Each lookup first stores its ID in id, the one variable still visible after the block;
      // that is how the error message knows which view failed.
      id = R.id.horizontal_dial_detail_empty_view;
      QMUIEmptyView horizontalDialDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_get_btn;
      Button horizontalDialDetailGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailGetBtn == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_id_img;
      ImageView horizontalDialDetailIdImg = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailIdImg == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_id_rl;
      RelativeLayout horizontalDialDetailIdRl = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailIdRl == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_market_price_tv;
      TextView horizontalDialDetailMarketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailMarketPriceTv == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_points_img;
      ImageView horizontalDialDetailPointsImg = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailPointsImg == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_preview_img;
      ImageView horizontalDialDetailPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailPreviewImg == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_price_tv;
      TextView horizontalDialDetailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailPriceTv == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_recycler;
      RecyclerView horizontalDialDetailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailRecycler == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_size_tv;
      TextView horizontalDialDetailSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailSizeTv == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_title;
      View horizontalDialDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailTitle == null) {
        break missingId;
      }

      id = R.id.horizontal_dial_detail_title_tv;
      TextView horizontalDialDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDialDetailTitleTv == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null; the root cast assumes the
      // layout's top element is a RelativeLayout.
      return new ActivityHorizontalDialDetailBinding((RelativeLayout) rootView,
          horizontalDialDetailEmptyView, horizontalDialDetailGetBtn, horizontalDialDetailIdImg,
          horizontalDialDetailIdRl, horizontalDialDetailMarketPriceTv, horizontalDialDetailPointsImg,
          horizontalDialDetailPreviewImg, horizontalDialDetailPriceTv, horizontalDialDetailRecycler,
          horizontalDialDetailSizeTv, horizontalDialDetailTitle, horizontalDialDetailTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled holder, so callers can rely on every field being
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

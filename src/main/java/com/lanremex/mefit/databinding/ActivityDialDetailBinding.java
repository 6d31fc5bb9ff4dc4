/*
 * Holds typed references to the fourteen child views of the activity_dial_detail layout, whose
 * root must be a RelativeLayout. Both inflate overloads create that layout and hand its root to
 * bind. bind looks up every child by ID in a fixed order and returns an instance only when all of
 * them are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * fields are final and set once in the private constructor, so a binding always points at the
 * views of the one tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Because the
 * constructor is private, instances come only from bind.
 */
public final class ActivityDialDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DialDownloadProgress dialDetailDownloadProgress;

  @NonNull
  public final QMUIEmptyView dialDetailEmptyView;

  @NonNull
  public final Button dialDetailGetBtn;

  @NonNull
  public final ImageView dialDetailIdImg;

  @NonNull
  public final RelativeLayout dialDetailIdRl;

  @NonNull
  public final TextView dialDetailMarketPriceTv;

  @NonNull
  public final ImageView dialDetailPointsImg;

  @NonNull
  public final ImageView dialDetailPreviewImg;

  @NonNull
  public final TextView dialDetailPriceTv;

  @NonNull
  public final CoverView dialDetailProgressCoverView;

  @NonNull
  public final TextView dialDetailProgressTv;

  @NonNull
  public final TextView dialDetailSizeTv;

  /**
   * Declared as a plain View, so callers need a cast to use any widget-specific method on it.
   */
  @NonNull
  public final View dialDetailTitle;

  @NonNull
  public final TextView dialDetailTitleTv;

  /**
   * Only stores its arguments; every null check has already happened in bind before this runs.
   */
  private ActivityDialDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull DialDownloadProgress dialDetailDownloadProgress,
      @NonNull QMUIEmptyView dialDetailEmptyView, @NonNull Button dialDetailGetBtn,
      @NonNull ImageView dialDetailIdImg, @NonNull RelativeLayout dialDetailIdRl,
      @NonNull TextView dialDetailMarketPriceTv, @NonNull ImageView dialDetailPointsImg,
      @NonNull ImageView dialDetailPreviewImg, @NonNull TextView dialDetailPriceTv,
      @NonNull CoverView dialDetailProgressCoverView, @NonNull TextView dialDetailProgressTv,
      @NonNull TextView dialDetailSizeTv, @NonNull View dialDetailTitle,
      @NonNull TextView dialDetailTitleTv) {
    this.rootView = rootView;
    this.dialDetailDownloadProgress = dialDetailDownloadProgress;
    this.dialDetailEmptyView = dialDetailEmptyView;
    this.dialDetailGetBtn = dialDetailGetBtn;
    this.dialDetailIdImg = dialDetailIdImg;
    this.dialDetailIdRl = dialDetailIdRl;
    this.dialDetailMarketPriceTv = dialDetailMarketPriceTv;
    this.dialDetailPointsImg = dialDetailPointsImg;
    this.dialDetailPreviewImg = dialDetailPreviewImg;
    this.dialDetailPriceTv = dialDetailPriceTv;
    this.dialDetailProgressCoverView = dialDetailProgressCoverView;
    this.dialDetailProgressTv = dialDetailProgressTv;
    this.dialDetailSizeTv = dialDetailSizeTv;
    this.dialDetailTitle = dialDetailTitle;
    this.dialDetailTitleTv = dialDetailTitleTv;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root has no
   * parent yet and can be passed to setContentView.
   */
  @NonNull
  public static ActivityDialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Passing parent still lets the inflater build the
    // root's layout params from it, while attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dial_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDialDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    missingId: {
      // Each lookup first sets id, then breaks out on null. The checks run in this order, so only
      // the first missing view is reported: if both the empty view and the title are absent, the
      // message names dial_detail_empty_view.
      id = R.id.dial_detail_download_progress;
      DialDownloadProgress dialDetailDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailDownloadProgress == null) {
        break missingId;
      }

      id = R.id.dial_detail_empty_view;
      QMUIEmptyView dialDetailEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailEmptyView == null) {
        break missingId;
      }

      id = R.id.dial_detail_get_btn;
      Button dialDetailGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailGetBtn == null) {
        break missingId;
      }

      id = R.id.dial_detail_id_img;
      ImageView dialDetailIdImg = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailIdImg == null) {
        break missingId;
      }

      id = R.id.dial_detail_id_rl;
      RelativeLayout dialDetailIdRl = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailIdRl == null) {
        break missingId;
      }

      id = R.id.dial_detail_market_price_tv;
      TextView dialDetailMarketPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailMarketPriceTv == null) {
        break missingId;
      }

      id = R.id.dial_detail_points_img;
      ImageView dialDetailPointsImg = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailPointsImg == null) {
        break missingId;
      }

      id = R.id.dial_detail_preview_img;
      ImageView dialDetailPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailPreviewImg == null) {
        break missingId;
      }

      id = R.id.dial_detail_price_tv;
      TextView dialDetailPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailPriceTv == null) {
        break missingId;
      }

      id = R.id.dial_detail_progress_cover_view;
      CoverView dialDetailProgressCoverView = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailProgressCoverView == null) {
        break missingId;
      }

      id = R.id.dial_detail_progress_tv;
      TextView dialDetailProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailProgressTv == null) {
        break missingId;
      }

      id = R.id.dial_detail_size_tv;
      TextView dialDetailSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailSizeTv == null) {
        break missingId;
      }

      id = R.id.dial_detail_title;
      View dialDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailTitle == null) {
        break missingId;
      }

      id = R.id.dial_detail_title_tv;
      TextView dialDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialDetailTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new ActivityDialDetailBinding((RelativeLayout) rootView,
          dialDetailDownloadProgress, dialDetailEmptyView, dialDetailGetBtn, dialDetailIdImg,
          dialDetailIdRl, dialDetailMarketPriceTv, dialDetailPointsImg, dialDetailPreviewImg,
          dialDetailPriceTv, dialDetailProgressCoverView, dialDetailProgressTv, dialDetailSizeTv,
          dialDetailTitle, dialDetailTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, in
    // the form package:id/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

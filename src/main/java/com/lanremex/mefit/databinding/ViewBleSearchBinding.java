/*
 * Binds the view_ble_search layout to fields: a RelativeLayout root with one ImageView and four
 * views typed only as View. The inflate methods build the tree and call bind. bind looks the five
 * children up by id in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ViewBleSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bleSearchBtImg;

  /**
   * The four view_ble_search_circle_img fields are typed as View, so callers reach only View
   * methods on them without a cast.
   */
  @NonNull
  public final View viewBleSearchCircleImg1;

  @NonNull
  public final View viewBleSearchCircleImg2;

  @NonNull
  public final View viewBleSearchCircleImg3;

  @NonNull
  public final View viewBleSearchCircleImg4;

  private ViewBleSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bleSearchBtImg, @NonNull View viewBleSearchCircleImg1,
      @NonNull View viewBleSearchCircleImg2, @NonNull View viewBleSearchCircleImg3,
      @NonNull View viewBleSearchCircleImg4) {
    this.rootView = rootView;
    this.bleSearchBtImg = bleSearchBtImg;
    this.viewBleSearchCircleImg1 = viewBleSearchCircleImg1;
    this.viewBleSearchCircleImg2 = viewBleSearchCircleImg2;
    this.viewBleSearchCircleImg3 = viewBleSearchCircleImg3;
    this.viewBleSearchCircleImg4 = viewBleSearchCircleImg4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params,
    // while still returning the root for bind's cast.
    View root = inflater.inflate(R.layout.view_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBleSearchBinding bind(@NonNull View rootView) {
    int id;
    // The order is ble_search_bt_img, then circle views 1 to 4. If view_ble_search_circle_img3 is
    // absent, the first three lookups succeed and id is left at that view's id when the block
    // breaks.
    missingId: {
      id = R.id.ble_search_bt_img;
      ImageView bleSearchBtImg = ViewBindings.findChildViewById(rootView, id);
      if (bleSearchBtImg == null) {
        break missingId;
      }

      id = R.id.view_ble_search_circle_img1;
      View viewBleSearchCircleImg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBleSearchCircleImg1 == null) {
        break missingId;
      }

      id = R.id.view_ble_search_circle_img2;
      View viewBleSearchCircleImg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBleSearchCircleImg2 == null) {
        break missingId;
      }

      id = R.id.view_ble_search_circle_img3;
      View viewBleSearchCircleImg3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBleSearchCircleImg3 == null) {
        break missingId;
      }

      id = R.id.view_ble_search_circle_img4;
      View viewBleSearchCircleImg4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBleSearchCircleImg4 == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if the view handed to bind has another
      // type.
      return new ViewBleSearchBinding((RelativeLayout) rootView, bleSearchBtImg,
          viewBleSearchCircleImg1, viewBleSearchCircleImg2, viewBleSearchCircleImg3,
          viewBleSearchCircleImg4);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

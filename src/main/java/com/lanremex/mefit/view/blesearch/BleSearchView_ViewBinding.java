/*
 * Finds four circle views and the ImageView mBTImg under a source view and stores them in a
 * BleSearchView's fields, then nulls all five on unbind.
 */
package com.lanremex.mefit.view.blesearch;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class BleSearchView_ViewBinding implements Unbinder {
  private BleSearchView target;

  public BleSearchView_ViewBinding(BleSearchView target) {
    this(target, target);
  }

  public BleSearchView_ViewBinding(BleSearchView target, View source) {
    this.target = target;

    // A missing id makes findRequiredView throw, so the layout must hold all four circle images.
    // These fields are plain View, with no type cast.
    target.bg1 = Utils.findRequiredView(source, R.id.view_ble_search_circle_img1, "field 'bg1'");
    target.bg2 = Utils.findRequiredView(source, R.id.view_ble_search_circle_img2, "field 'bg2'");
    target.bg3 = Utils.findRequiredView(source, R.id.view_ble_search_circle_img3, "field 'bg3'");
    target.bg4 = Utils.findRequiredView(source, R.id.view_ble_search_circle_img4, "field 'bg4'");
    target.mBTImg = Utils.findRequiredViewAsType(source, R.id.ble_search_bt_img, "field 'mBTImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    BleSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target reference before nulling the fields makes any later unbind call throw.
    this.target = null;

    target.bg1 = null;
    target.bg2 = null;
    target.bg3 = null;
    target.bg4 = null;
    target.mBTImg = null;
  }
}

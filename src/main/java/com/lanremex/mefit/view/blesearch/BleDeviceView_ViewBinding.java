/*
 * Fills a BleDeviceView's name and MAC TextView fields from views found under a source view, and
 * sets them back to null on unbind. Each binding object can be unbound only once.
 */
package com.lanremex.mefit.view.blesearch;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class BleDeviceView_ViewBinding implements Unbinder {
  private BleDeviceView target;

  public BleDeviceView_ViewBinding(BleDeviceView target) {
    // With no separate source, the target view itself is searched for the child ids.
    this(target, target);
  }

  public BleDeviceView_ViewBinding(BleDeviceView target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.ble_device_name_tv, "field 'mNameTv'", TextView.class);
    target.mMacTv = Utils.findRequiredViewAsType(source, R.id.ble_device_mac_tv, "field 'mMacTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BleDeviceView target = this.target;
    // A second unbind finds the target already nulled and throws instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mMacTv = null;
  }
}

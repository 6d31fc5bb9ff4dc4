/*
 * Holds typed references to the views of the item_ble_search layout: a LinearLayout root with two
 * TextViews whose IDs name a MAC address and a device name. inflate builds the tree and passes it
 * to bind, which finds both TextViews by ID and throws on the first one missing. Otherwise bind
 * wraps them with the root, so neither field is ever null.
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

public final class ItemBleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBleSearchMacTv;

  @NonNull
  public final TextView itemBleSearchNameTv;

  private ItemBleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemBleSearchMacTv, @NonNull TextView itemBleSearchNameTv) {
    this.rootView = rootView;
    this.itemBleSearchMacTv = itemBleSearchMacTv;
    this.itemBleSearchNameTv = itemBleSearchNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; attachToParent true adds the root below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ble_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBleSearchBinding bind(@NonNull View rootView) {
    // Kept outside the block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.item_ble_search_mac_tv;
      TextView itemBleSearchMacTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBleSearchMacTv == null) {
        break missingId;
      }

      id = R.id.item_ble_search_name_tv;
      TextView itemBleSearchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBleSearchNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ItemBleSearchBinding((LinearLayout) rootView, itemBleSearchMacTv,
          itemBleSearchNameTv);
    }
    // Example: if item_ble_search_name_tv is missing, the MAC lookup succeeds and the message ends
    // with package:id/item_ble_search_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

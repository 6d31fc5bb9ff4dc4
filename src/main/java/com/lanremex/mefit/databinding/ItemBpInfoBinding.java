/*
 * Holds typed references to the views of the item_bp_info layout: a RelativeLayout root with three
 * TextViews whose IDs name a time on the left and a high and a low value on the right. inflate
 * builds the tree and hands it to bind, which finds the three TextViews by ID in order. bind
 * throws on the first one missing; otherwise it returns an instance whose fields are all non-null.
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

public final class ItemBpInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView leftTime;

  @NonNull
  public final TextView rightHighValue;

  @NonNull
  public final TextView rightLowValue;

  private ItemBpInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView leftTime,
      @NonNull TextView rightHighValue, @NonNull TextView rightLowValue) {
    this.rootView = rootView;
    this.leftTime = leftTime;
    this.rightHighValue = rightHighValue;
    this.rightLowValue = rightLowValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bp_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBpInfoBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.left_time;
      TextView leftTime = ViewBindings.findChildViewById(rootView, id);
      if (leftTime == null) {
        break missingId;
      }

      id = R.id.right_high_value;
      TextView rightHighValue = ViewBindings.findChildViewById(rootView, id);
      if (rightHighValue == null) {
        break missingId;
      }

      id = R.id.right_low_value;
      TextView rightLowValue = ViewBindings.findChildViewById(rootView, id);
      if (rightLowValue == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ItemBpInfoBinding((RelativeLayout) rootView, leftTime, rightHighValue,
          rightLowValue);
    }
    // Example: if right_low_value is absent, the first two lookups succeed and the message ends
    // with package:id/right_low_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_sign_in layout's three TextViews and its root RelativeLayout to public fields.
 * bind looks up the text views in order and throws a NullPointerException naming the first missing
 * one. The container field is not looked up at all; it is the root view itself.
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

public final class ItemSignInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSignInCashAwardTv;

  /**
   * Holds the same object as rootView, assigned in bind, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final RelativeLayout itemSignInContainerRl;

  @NonNull
  public final TextView itemSignInIndexTv;

  @NonNull
  public final TextView itemSignInVideoAward;

  private ItemSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSignInCashAwardTv, @NonNull RelativeLayout itemSignInContainerRl,
      @NonNull TextView itemSignInIndexTv, @NonNull TextView itemSignInVideoAward) {
    this.rootView = rootView;
    this.itemSignInCashAwardTv = itemSignInCashAwardTv;
    this.itemSignInContainerRl = itemSignInContainerRl;
    this.itemSignInIndexTv = itemSignInIndexTv;
    this.itemSignInVideoAward = itemSignInVideoAward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item's root rather than parent. The separate
    // addView keeps that root available for bind.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_sign_in_cash_award_tv;
      TextView itemSignInCashAwardTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSignInCashAwardTv == null) {
        break missingId;
      }

      // No lookup here: the container is the root cast to RelativeLayout. id is not changed, so
      // this step cannot trigger the missing-view path.
      RelativeLayout itemSignInContainerRl = (RelativeLayout) rootView;

      id = R.id.item_sign_in_index_tv;
      TextView itemSignInIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSignInIndexTv == null) {
        break missingId;
      }

      id = R.id.item_sign_in_video_award;
      TextView itemSignInVideoAward = ViewBindings.findChildViewById(rootView, id);
      if (itemSignInVideoAward == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both fields hold the same instance.
      return new ItemSignInBinding((RelativeLayout) rootView, itemSignInCashAwardTv,
          itemSignInContainerRl, itemSignInIndexTv, itemSignInVideoAward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

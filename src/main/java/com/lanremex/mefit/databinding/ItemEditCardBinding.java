/*
 * Holds typed references to the four children of the item_edit_card layout, whose root is a
 * CardView. Callers use either inflate overload or hand an existing view to bind, and all three
 * paths end in bind. bind resolves the children by id in declaration order and constructs the
 * holder only when none is missing. Otherwise it throws, naming the first absent id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ItemEditCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemEditCardDragImg;

  @NonNull
  public final ImageView itemEditCardImg;

  @NonNull
  public final MarqueeTextView itemEditCardNameTv;

  @NonNull
  public final TextView tvCardValue;

  private ItemEditCardBinding(@NonNull CardView rootView,
      @NonNull ImageView itemEditCardDragImg, @NonNull ImageView itemEditCardImg,
      @NonNull MarqueeTextView itemEditCardNameTv, @NonNull TextView tvCardValue) {
    this.rootView = rootView;
    this.itemEditCardDragImg = itemEditCardDragImg;
    this.itemEditCardImg = itemEditCardImg;
    this.itemEditCardNameTv = itemEditCardNameTv;
    this.tvCardValue = tvCardValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the CardView root gets no LayoutParams from its XML layout_ attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout parameters can be built; attaching is done below so
    // the returned root stays the CardView, which bind casts. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCardBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // The lookups run in this order, so if several ids are absent, only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.item_edit_card_drag_img;
      ImageView itemEditCardDragImg = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardDragImg == null) {
        break missingId;
      }

      id = R.id.item_edit_card_img;
      ImageView itemEditCardImg = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardImg == null) {
        break missingId;
      }

      id = R.id.item_edit_card_name_tv;
      MarqueeTextView itemEditCardNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEditCardNameTv == null) {
        break missingId;
      }

      id = R.id.tv_cardValue;
      TextView tvCardValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardValue == null) {
        break missingId;
      }

      // The root must really be a CardView; otherwise this cast fails with ClassCastException
      // rather than the missing-view error below.
      return new ItemEditCardBinding((CardView) rootView, itemEditCardDragImg, itemEditCardImg,
          itemEditCardNameTv, tvCardValue);
    }
    // Only reached through a break; for example, if tv_cardValue alone is missing, the message
    // ends with its full resource name and not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_home_bottom_tab_list layout: a CardView root whose five children are a
 * MarqueeTextView for the description, an icon ImageView, a last-date TextView, an inner
 * RelativeLayout and a value TextView. Both inflate overloads pass the inflated tree to bind. bind
 * resolves each child by id in a fixed order and creates the holder only when all five exist.
 * Otherwise it throws with the first missing id's resource name, so a layout and its binding that
 * have drifted apart fail at once instead of later on a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ItemHomeBottomTabListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MarqueeTextView itemHomeTabDescriptionTv;

  @NonNull
  public final ImageView itemHomeTabIconImg;

  @NonNull
  public final TextView itemHomeTabLastDateTv;

  @NonNull
  public final RelativeLayout itemHomeTabRl;

  @NonNull
  public final TextView itemHomeTabValueTv;

  private ItemHomeBottomTabListBinding(@NonNull CardView rootView,
      @NonNull MarqueeTextView itemHomeTabDescriptionTv, @NonNull ImageView itemHomeTabIconImg,
      @NonNull TextView itemHomeTabLastDateTv, @NonNull RelativeLayout itemHomeTabRl,
      @NonNull TextView itemHomeTabValueTv) {
    this.rootView = rootView;
    this.itemHomeTabDescriptionTv = itemHomeTabDescriptionTv;
    this.itemHomeTabIconImg = itemHomeTabIconImg;
    this.itemHomeTabLastDateTv = itemHomeTabLastDateTv;
    this.itemHomeTabRl = itemHomeTabRl;
    this.itemHomeTabValueTv = itemHomeTabValueTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBottomTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the CardView root no XML-derived LayoutParams; the
    // RecyclerView or container that receives it supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBottomTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by inflate, because inflate would then return the
    // parent and bind would cast the wrong view. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_bottom_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBottomTabListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // The five lookups share one id variable; each assignment happens before its lookup, so after
    // a break it always names the view that came back null.
    missingId: {
      id = R.id.item_home_tab_description_tv;
      MarqueeTextView itemHomeTabDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabDescriptionTv == null) {
        break missingId;
      }

      id = R.id.item_home_tab_icon_img;
      ImageView itemHomeTabIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabIconImg == null) {
        break missingId;
      }

      id = R.id.item_home_tab_last_date_tv;
      TextView itemHomeTabLastDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabLastDateTv == null) {
        break missingId;
      }

      id = R.id.item_home_tab_rl;
      // itemHomeTabRl is a descendant of the CardView, not the root itself; findChildViewById
      // skips rootView, so this id must sit below it.
      RelativeLayout itemHomeTabRl = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabRl == null) {
        break missingId;
      }

      id = R.id.item_home_tab_value_tv;
      TextView itemHomeTabValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTabValueTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root throws
      // ClassCastException even after all five children resolved.
      return new ItemHomeBottomTabListBinding((CardView) rootView, itemHomeTabDescriptionTv,
          itemHomeTabIconImg, itemHomeTabLastDateTv, itemHomeTabRl, itemHomeTabValueTv);
    }
    // Reached only through a break; for example, if just item_home_tab_value_tv is missing, the
    // four earlier lookups succeed and the message carries that view's package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds four child views of the item_select_contact layout to public fields: a CheckBox, a
 * MarqueeTextView, a Spinner and a TextView, under a RelativeLayout root. Callers inflate through
 * either overload or call bind on an existing view. bind resolves the ids in declaration order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ItemSelectContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemSelectContactCb;

  /**
   * Typed as MarqueeTextView, so the layout must declare that class under this id; a plain
   * TextView would fail the generic lookup with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView itemSelectContactNameTv;

  @NonNull
  public final Spinner itemSelectContactNumSp;

  @NonNull
  public final TextView itemSelectContactNumTv;

  private ItemSelectContactBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemSelectContactCb, @NonNull MarqueeTextView itemSelectContactNameTv,
      @NonNull Spinner itemSelectContactNumSp, @NonNull TextView itemSelectContactNumTv) {
    this.rootView = rootView;
    this.itemSelectContactCb = itemSelectContactCb;
    this.itemSelectContactNameTv = itemSelectContactNameTv;
    this.itemSelectContactNumSp = itemSelectContactNumSp;
    this.itemSelectContactNumTv = itemSelectContactNumTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Passing true here would make inflate return parent,
    // and bind needs the item's own root.
    View root = inflater.inflate(R.layout.item_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break skips the return and falls through to the error path with id naming the missing view.
    // For example, if only the Spinner is absent, the CheckBox and name view are found first and
    // the Spinner id is reported.
    missingId: {
      id = R.id.item_select_contact_cb;
      CheckBox itemSelectContactCb = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectContactCb == null) {
        break missingId;
      }

      id = R.id.item_select_contact_name_tv;
      MarqueeTextView itemSelectContactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectContactNameTv == null) {
        break missingId;
      }

      id = R.id.item_select_contact_num_sp;
      Spinner itemSelectContactNumSp = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectContactNumSp == null) {
        break missingId;
      }

      id = R.id.item_select_contact_num_tv;
      TextView itemSelectContactNumTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectContactNumTv == null) {
        break missingId;
      }

      return new ItemSelectContactBinding((RelativeLayout) rootView, itemSelectContactCb,
          itemSelectContactNameTv, itemSelectContactNumSp, itemSelectContactNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

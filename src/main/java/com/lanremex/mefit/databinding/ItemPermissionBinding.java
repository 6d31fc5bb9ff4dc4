/*
 * Binds the three TextView children of the item_permission layout, under a RelativeLayout root, to
 * public fields. inflate builds the layout and delegates to bind, which checks each id in turn.
 * bind either constructs the binding or throws a NullPointerException naming the absent view.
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

public final class ItemPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPermissionDesTv;

  @NonNull
  public final TextView itemPermissionStateTv;

  @NonNull
  public final TextView itemPermissionTitleTv;

  private ItemPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPermissionDesTv, @NonNull TextView itemPermissionStateTv,
      @NonNull TextView itemPermissionTitleTv) {
    this.rootView = rootView;
    this.itemPermissionDesTv = itemPermissionDesTv;
    this.itemPermissionStateTv = itemPermissionStateTv;
    this.itemPermissionTitleTv = itemPermissionTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind received; the covariant return type spares callers
    // a cast.
    return rootView;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Attaching
    // is done separately so that the parent is not returned instead.
    View root = inflater.inflate(R.layout.item_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookup order is description, state, title, so when several views are absent the description
    // id is the one named.
    missingId: {
      id = R.id.item_permission_des_tv;
      TextView itemPermissionDesTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionDesTv == null) {
        break missingId;
      }

      id = R.id.item_permission_state_tv;
      TextView itemPermissionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionStateTv == null) {
        break missingId;
      }

      id = R.id.item_permission_title_tv;
      TextView itemPermissionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionTitleTv == null) {
        break missingId;
      }

      return new ItemPermissionBinding((RelativeLayout) rootView, itemPermissionDesTv,
          itemPermissionStateTv, itemPermissionTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_permission layout, exposing its one RecyclerView over a LinearLayout
 * root. inflate builds the view tree and passes it to bind, which looks up that single id. It
 * throws a NullPointerException naming the id if the lookup fails.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionRecyclerview;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionRecyclerview) {
    this.rootView = rootView;
    this.permissionRecyclerview = permissionRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With a single lookup, the only id that can be reported is permission_recyclerview.
    missingId: {
      id = R.id.permission_recyclerview;
      RecyclerView permissionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (permissionRecyclerview == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, permissionRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

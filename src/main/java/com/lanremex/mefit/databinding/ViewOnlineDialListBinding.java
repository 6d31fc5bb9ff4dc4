/*
 * Binds the empty view, the RecyclerView and the SwipeRefreshLayout of the online dial list layout
 * to typed fields on a RelativeLayout root. Callers inflate through one of the overloads or call
 * bind on an existing tree. bind checks the three ids in that order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public final class ViewOnlineDialListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIEmptyView onlineDialEmptyView;

  @NonNull
  public final RecyclerView onlineDialRecycler;

  @NonNull
  public final SwipeRefreshLayout onlineDialRefreshView;

  /**
   * Private, so a binding with every view non-null can only come from bind.
   */
  private ViewOnlineDialListBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIEmptyView onlineDialEmptyView, @NonNull RecyclerView onlineDialRecycler,
      @NonNull SwipeRefreshLayout onlineDialRefreshView) {
    this.rootView = rootView;
    this.onlineDialEmptyView = onlineDialEmptyView;
    this.onlineDialRecycler = onlineDialRecycler;
    this.onlineDialRefreshView = onlineDialRefreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnlineDialListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnlineDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitted to it; nothing is attached
    // by the inflater.
    View root = inflater.inflate(R.layout.view_online_dial_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnlineDialListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup searches below the root and returns null if no child has the id, which breaks
    // out of this block.
    missingId: {
      id = R.id.online_dial_empty_view;
      QMUIEmptyView onlineDialEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialEmptyView == null) {
        break missingId;
      }

      id = R.id.online_dial_recycler;
      RecyclerView onlineDialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialRecycler == null) {
        break missingId;
      }

      id = R.id.online_dial_refresh_view;
      SwipeRefreshLayout onlineDialRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialRefreshView == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top view is of another
      // type.
      return new ViewOnlineDialListBinding((RelativeLayout) rootView, onlineDialEmptyView,
          onlineDialRecycler, onlineDialRefreshView);
    }
    // The message names the failed id in package:type/entry form; for example, if the recycler is
    // missing, the refresh view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated activity_online_paper layout, exposing an empty-state view, a RecyclerView, a
 * SwipeRefreshLayout and a title view over a RelativeLayout root. inflate creates the view tree
 * and delegates to bind, which finds the four ids in a fixed order. The instance is built only
 * when all four are present; otherwise bind throws a NullPointerException naming the first missing
 * id. The fields point at the live views, so changes made through them show on screen.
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

public final class ActivityOnlinePaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the layout like the others; this class does nothing to show or hide it relative to
   * the list.
   */
  @NonNull
  public final QMUIEmptyView onlinePaperEmptyView;

  @NonNull
  public final RecyclerView onlinePaperRecycler;

  /**
   * The refresh container and the RecyclerView are bound by separate ids; this class does not
   * check how they are nested in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout onlinePaperRefreshView;

  @NonNull
  public final View onlinePaperTitle;

  private ActivityOnlinePaperBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIEmptyView onlinePaperEmptyView, @NonNull RecyclerView onlinePaperRecycler,
      @NonNull SwipeRefreshLayout onlinePaperRefreshView, @NonNull View onlinePaperTitle) {
    this.rootView = rootView;
    this.onlinePaperEmptyView = onlinePaperEmptyView;
    this.onlinePaperRecycler = onlinePaperRecycler;
    this.onlinePaperRefreshView = onlinePaperRefreshView;
    this.onlinePaperTitle = onlinePaperTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlinePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlinePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root; the inflater never attaches, so the
    // value returned is the layout root itself.
    View root = inflater.inflate(R.layout.activity_online_paper, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlinePaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in this order and stop at the first absent id, which stays in id.
    missingId: {
      id = R.id.online_paper_empty_view;
      QMUIEmptyView onlinePaperEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaperEmptyView == null) {
        break missingId;
      }

      id = R.id.online_paper_recycler;
      RecyclerView onlinePaperRecycler = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaperRecycler == null) {
        break missingId;
      }

      id = R.id.online_paper_refresh_view;
      // A view under this id that is not a SwipeRefreshLayout fails with ClassCastException on
      // assignment.
      SwipeRefreshLayout onlinePaperRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaperRefreshView == null) {
        break missingId;
      }

      id = R.id.online_paper_title;
      View onlinePaperTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlinePaperTitle == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast needs a RelativeLayout root.
      return new ActivityOnlinePaperBinding((RelativeLayout) rootView, onlinePaperEmptyView,
          onlinePaperRecycler, onlinePaperRefreshView, onlinePaperTitle);
    }
    // Converts id to its full name, e.g. com.lanremex.mefit:id/online_paper_recycler, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four state views of the horizontal load-more layout, under a
 * FrameLayout root. inflate creates the tree, with optional attaching to a parent, and then hands
 * it to bind. bind resolves the complete, end, fail and loading views in that order. A binding is
 * returned only if every lookup succeeds. Otherwise the first missing id is turned into its
 * resource name and thrown as a NullPointerException, so no binding with null fields can exist.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ViewLoadMoreHorizontalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadMoreHorizontalLoadCompleteView;

  @NonNull
  public final FrameLayout loadMoreHorizontalLoadEndView;

  @NonNull
  public final FrameLayout loadMoreHorizontalLoadFailView;

  @NonNull
  public final LinearLayout loadMoreHorizontalLoadingLl;

  /**
   * Private, so only bind creates instances, and it does so after checking that every argument is
   * present.
   */
  private ViewLoadMoreHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadMoreHorizontalLoadCompleteView,
      @NonNull FrameLayout loadMoreHorizontalLoadEndView,
      @NonNull FrameLayout loadMoreHorizontalLoadFailView,
      @NonNull LinearLayout loadMoreHorizontalLoadingLl) {
    this.rootView = rootView;
    this.loadMoreHorizontalLoadCompleteView = loadMoreHorizontalLoadCompleteView;
    this.loadMoreHorizontalLoadEndView = loadMoreHorizontalLoadEndView;
    this.loadMoreHorizontalLoadFailView = loadMoreHorizontalLoadFailView;
    this.loadMoreHorizontalLoadingLl = loadMoreHorizontalLoadingLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadMoreHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching means the root's layout params match that parent,
    // whether or not it is added afterwards.
    View root = inflater.inflate(R.layout.view_load_more_horizontal, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException, so
      // attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadMoreHorizontalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The block label and the String declared after the block share a name, which is legal because
    // labels and variables are separate namespaces in Java.
    missingId: {
      id = R.id.load_more_horizontal_load_complete_view;
      FrameLayout loadMoreHorizontalLoadCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreHorizontalLoadCompleteView == null) {
        break missingId;
      }

      id = R.id.load_more_horizontal_load_end_view;
      FrameLayout loadMoreHorizontalLoadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreHorizontalLoadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_horizontal_load_fail_view;
      FrameLayout loadMoreHorizontalLoadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreHorizontalLoadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_horizontal_loading_ll;
      LinearLayout loadMoreHorizontalLoadingLl = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreHorizontalLoadingLl == null) {
        break missingId;
      }

      // Reached only when all four lookups passed. The cast throws ClassCastException if the root
      // of the layout is not a FrameLayout.
      return new ViewLoadMoreHorizontalBinding((FrameLayout) rootView,
          loadMoreHorizontalLoadCompleteView, loadMoreHorizontalLoadEndView,
          loadMoreHorizontalLoadFailView, loadMoreHorizontalLoadingLl);
    }
    // Only the first failed id is reported, because the first break skips the remaining lookups.
    // For example, a missing end view means the fail and loading views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

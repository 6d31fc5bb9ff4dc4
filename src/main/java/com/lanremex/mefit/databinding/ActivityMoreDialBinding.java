/*
 * Binds the views of the activity_more_dial layout: a RecyclerView, a SwipeRefreshLayout and a
 * title view, all under a LinearLayout root. Both inflate overloads end in bind, which looks the
 * three ids up in order and either builds the binding or throws with the first missing id's
 * resource name.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityMoreDialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialMoreRv;

  @NonNull
  public final SwipeRefreshLayout myDialRefreshView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View onlineDialTitle;

  /**
   * Private so every instance comes from bind with all three views present.
   */
  private ActivityMoreDialBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dialMoreRv,
      @NonNull SwipeRefreshLayout myDialRefreshView, @NonNull View onlineDialTitle) {
    this.rootView = rootView;
    this.dialMoreRv = dialMoreRv;
    this.myDialRefreshView = myDialRefreshView;
    this.onlineDialTitle = onlineDialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDialBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, then attached by hand if asked; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_more_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDialBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id set to that view, so the reported name follows this
    // order: dial_more_rv, then my_dial_refresh_view, then online_dial_title.
    missingId: {
      id = R.id.dial_more_rv;
      RecyclerView dialMoreRv = ViewBindings.findChildViewById(rootView, id);
      if (dialMoreRv == null) {
        break missingId;
      }

      id = R.id.my_dial_refresh_view;
      SwipeRefreshLayout myDialRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (myDialRefreshView == null) {
        break missingId;
      }

      id = R.id.online_dial_title;
      View onlineDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (onlineDialTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMoreDialBinding((LinearLayout) rootView, dialMoreRv, myDialRefreshView,
          onlineDialTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

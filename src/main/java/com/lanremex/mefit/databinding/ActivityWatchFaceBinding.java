/*
 * Holds typed references to the activity_watch_face layout: a LinearLayout root, a ListView and a
 * title view. inflate passes the inflated root to bind, which looks both children up by id and
 * throws naming the first one absent.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityWatchFaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView watchFaceList;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id and callers must cast
   * to reach anything more specific.
   */
  @NonNull
  public final View watchFaceTitle;

  private ActivityWatchFaceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView watchFaceList, @NonNull View watchFaceTitle) {
    this.rootView = rootView;
    this.watchFaceList = watchFaceList;
    this.watchFaceTitle = watchFaceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching to a non-null parent is done below.
    View root = inflater.inflate(R.layout.activity_watch_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The list is looked up first: if both ids are missing, id still holds R.id.watch_face_list
      // at the break, so the message names only that one.
      id = R.id.watch_face_list;
      ListView watchFaceList = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceList == null) {
        break missingId;
      }

      id = R.id.watch_face_title;
      View watchFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTitle == null) {
        break missingId;
      }

      return new ActivityWatchFaceBinding((LinearLayout) rootView, watchFaceList, watchFaceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_ble_connect layout: a LinearLayout root holding a
 * LottieAnimationView and a state TextView. inflate creates the tree and always passes the root to
 * bind. bind requires both children, checking the animation view before the text view, and throws
 * with the resource name of the first one absent. Only view references are kept, so playback state
 * and text live in the views themselves.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanremex.mefit.R;

public final class DialogBleConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView, so the layout must use that class for this
   * id or the assignment from findChildViewById fails.
   */
  @NonNull
  public final LottieAnimationView bleConnectAnimationView;

  @NonNull
  public final TextView bleConnectStateTv;

  private DialogBleConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView bleConnectAnimationView, @NonNull TextView bleConnectStateTv) {
    this.rootView = rootView;
    this.bleConnectAnimationView = bleConnectAnimationView;
    this.bleConnectStateTv = bleConnectStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. The caller attaches getRoot() wherever the dialog content is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, and attaching, if asked for,
    // happens below on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.dialog_ble_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleConnectBinding bind(@NonNull View rootView) {
    int id;
    // If the animation view is missing, the state text view is never searched for, and id names
    // the animation view in the exception.
    missingId: {
      id = R.id.ble_connect_animation_view;
      LottieAnimationView bleConnectAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectAnimationView == null) {
        break missingId;
      }

      id = R.id.ble_connect_state_tv;
      TextView bleConnectStateTv = ViewBindings.findChildViewById(rootView, id);
      if (bleConnectStateTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogBleConnectBinding((LinearLayout) rootView, bleConnectAnimationView,
          bleConnectStateTv);
    }
    // Converts the failing id to its resource name for a readable NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the GridView named albums from the basecamera_fragment_album layout, whose root is a
 * RelativeLayout. inflate inflates the layout and delegates to bind. bind finds that child and
 * wraps it with the root, or throws a NullPointerException carrying the child's resource name.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class BasecameraFragmentAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView albums;

  private BasecameraFragmentAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView albums) {
    this.rootView = rootView;
    this.albums = albums;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends the root its layout params but is not attached to here; attachToParent
    // controls that.
    View root = inflater.inflate(R.layout.basecamera_fragment_album, parent, false);
    // attachToParent true with a null parent throws, because addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraFragmentAlbumBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its resource name for the exception message.
    String missingId;
    missingId:
    {
      GridView albums = ViewBindings.findChildViewById(rootView, R.id.albums);
      if (albums == null) {
        missingId = rootView.getResources().getResourceName(R.id.albums);
        break missingId;
      }
      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new BasecameraFragmentAlbumBinding((RelativeLayout) rootView, albums);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

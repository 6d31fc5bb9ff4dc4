/*
 * Wraps the basecamera_item_gallery layout, whose root is itself a SketchImageView. inflate
 * inflates the layout and passes the root to bind, which performs no child lookup. The root and
 * the one exposed field are the same view.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanremex.mefit.R;

import me.panpf.sketch.SketchImageView;

public final class BasecameraItemGalleryBinding implements ViewBinding {
  @NonNull
  private final SketchImageView rootView;

  @NonNull
  public final SketchImageView gallerySampleImage;

  private BasecameraItemGalleryBinding(@NonNull SketchImageView rootView,
      @NonNull SketchImageView gallerySampleImage) {
    this.rootView = rootView;
    this.gallerySampleImage = gallerySampleImage;
  }

  @Override
  @NonNull
  public SketchImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated image view; attaching is left to
    // attachToParent.
    View root = inflater.inflate(R.layout.basecamera_item_gallery, parent, false);
    // Calling with true and a null parent throws, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraItemGalleryBinding bind(@NonNull View rootView) {
    // No child lookup exists here to catch a null view, so this explicit check rejects it before
    // the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view itself, so gallerySampleImage and rootView refer to one object; a
    // root of any other type fails this cast with ClassCastException.
    SketchImageView gallerySampleImage = (SketchImageView) rootView;

    return new BasecameraItemGalleryBinding((SketchImageView) rootView, gallerySampleImage);
  }
}

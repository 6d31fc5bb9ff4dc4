/*
 * Holds typed references to the views of the item_album layout: a RelativeLayout root with an
 * ImageView and a CheckBox. inflate builds the tree and passes it to bind, which finds the image
 * and checkbox by ID and throws if either is absent. The albumRootRl field is not looked up but
 * set to the root itself, so it and getRoot return the same object.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumImg;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * view.
   */
  @NonNull
  public final RelativeLayout albumRootRl;

  @NonNull
  public final CheckBox albumSelectCb;

  private ItemAlbumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView albumImg,
      @NonNull RelativeLayout albumRootRl, @NonNull CheckBox albumSelectCb) {
    this.rootView = rootView;
    this.albumImg = albumImg;
    this.albumRootRl = albumRootRl;
    this.albumSelectCb = albumSelectCb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachToParent true adds the root afterwards and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_img;
      ImageView albumImg = ViewBindings.findChildViewById(rootView, id);
      if (albumImg == null) {
        break missingId;
      }

      // The root view itself is the album_root_rl layout
      RelativeLayout albumRootRl = (RelativeLayout) rootView;

      id = R.id.album_select_cb;
      CheckBox albumSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectCb == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the casts throw ClassCastException.
      return new ItemAlbumBinding((RelativeLayout) rootView, albumImg, albumRootRl, albumSelectCb);
    }
    // Example: if album_select_cb is absent, the image lookup succeeds and the message ends with
    // package:id/album_select_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

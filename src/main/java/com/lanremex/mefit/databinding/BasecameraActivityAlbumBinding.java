/*
 * Gives typed, final references to the required children of the basecamera_activity_album layout,
 * whose root is a RelativeLayout. The inflate overloads inflate that layout and pass its root to
 * bind. bind looks up each child by id in a fixed order. It then either hands all of them to the
 * private constructor or throws a NullPointerException naming the first one it could not find.
 * getRoot returns the same root view that bind received.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class BasecameraActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumBackImg;

  @NonNull
  public final LinearLayout albumDateLl;

  @NonNull
  public final TextView albumDateTv;

  @NonNull
  public final ImageView albumDeleteImg;

  @NonNull
  public final RelativeLayout albumEditRl;

  @NonNull
  public final TextView albumEditTv;

  @NonNull
  public final RecyclerView albumRecycler;

  @NonNull
  public final CheckBox albumSelectAllCb;

  @NonNull
  public final TextView albumSelectAllTv;

  @NonNull
  public final RelativeLayout albumTitleRl;

  private BasecameraActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumBackImg, @NonNull LinearLayout albumDateLl,
      @NonNull TextView albumDateTv, @NonNull ImageView albumDeleteImg,
      @NonNull RelativeLayout albumEditRl, @NonNull TextView albumEditTv,
      @NonNull RecyclerView albumRecycler, @NonNull CheckBox albumSelectAllCb,
      @NonNull TextView albumSelectAllTv, @NonNull RelativeLayout albumTitleRl) {
    this.rootView = rootView;
    this.albumBackImg = albumBackImg;
    this.albumDateLl = albumDateLl;
    this.albumDateTv = albumDateTv;
    this.albumDeleteImg = albumDeleteImg;
    this.albumEditRl = albumEditRl;
    this.albumEditTv = albumEditTv;
    this.albumRecycler = albumRecycler;
    this.albumSelectAllCb = albumSelectAllCb;
    this.albumSelectAllTv = albumSelectAllTv;
    this.albumTitleRl = albumTitleRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasecameraActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasecameraActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; the attach decision is left to the flag.
    View root = inflater.inflate(R.layout.basecamera_activity_album, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasecameraActivityAlbumBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id in `id`.
    int id;
    // id is reassigned just before each lookup, so at any break it still holds the id that failed.
    // For example, if album_back_img and album_date_ll are found but album_date_tv is not, the
    // break leaves id = R.id.album_date_tv, and the later lookups never run. When several children
    // are absent, this order decides which one is reported.
    missingId: {
      id = R.id.album_back_img;
      ImageView albumBackImg = ViewBindings.findChildViewById(rootView, id);
      if (albumBackImg == null) {
        break missingId;
      }

      id = R.id.album_date_ll;
      LinearLayout albumDateLl = ViewBindings.findChildViewById(rootView, id);
      if (albumDateLl == null) {
        break missingId;
      }

      id = R.id.album_date_tv;
      TextView albumDateTv = ViewBindings.findChildViewById(rootView, id);
      if (albumDateTv == null) {
        break missingId;
      }

      id = R.id.album_delete_img;
      ImageView albumDeleteImg = ViewBindings.findChildViewById(rootView, id);
      if (albumDeleteImg == null) {
        break missingId;
      }

      id = R.id.album_edit_rl;
      RelativeLayout albumEditRl = ViewBindings.findChildViewById(rootView, id);
      if (albumEditRl == null) {
        break missingId;
      }

      id = R.id.album_edit_tv;
      TextView albumEditTv = ViewBindings.findChildViewById(rootView, id);
      if (albumEditTv == null) {
        break missingId;
      }

      id = R.id.album_recycler;
      RecyclerView albumRecycler = ViewBindings.findChildViewById(rootView, id);
      if (albumRecycler == null) {
        break missingId;
      }

      id = R.id.album_select_all_cb;
      CheckBox albumSelectAllCb = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectAllCb == null) {
        break missingId;
      }

      id = R.id.album_select_all_tv;
      TextView albumSelectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (albumSelectAllTv == null) {
        break missingId;
      }

      id = R.id.album_title_rl;
      RelativeLayout albumTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (albumTitleRl == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new BasecameraActivityAlbumBinding((RelativeLayout) rootView, albumBackImg,
          albumDateLl, albumDateTv, albumDeleteImg, albumEditRl, albumEditTv, albumRecycler,
          albumSelectAllCb, albumSelectAllTv, albumTitleRl);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the exception
    // names the layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven child views of activity_dial_preview, under a LinearLayout root.
 * The inflate overloads create that layout and pass it to bind. bind resolves each ID in turn and
 * either builds the binding or throws a NullPointerException naming the first ID it could not
 * find. All fields are final and assigned once in the private constructor.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ActivityDialPreviewBinding implements ViewBinding {
  /**
   * Private root, handed out through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialPreviewBackImg;

  @NonNull
  public final ImageView dialPreviewIdImg;

  /**
   * findChildViewById is generic, so assigning its result here inserts a cast; a different widget
   * under dial_preview_img makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final QMUIRadiusImageView2 dialPreviewImg;

  @NonNull
  public final RecyclerView dialPreviewRecycler;

  @NonNull
  public final LinearLayout dialPreviewSelectLl;

  @NonNull
  public final RelativeLayout dialPreviewTitleRl;

  @NonNull
  public final TextView dialPreviewTitleTv;

  private ActivityDialPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialPreviewBackImg, @NonNull ImageView dialPreviewIdImg,
      @NonNull QMUIRadiusImageView2 dialPreviewImg, @NonNull RecyclerView dialPreviewRecycler,
      @NonNull LinearLayout dialPreviewSelectLl, @NonNull RelativeLayout dialPreviewTitleRl,
      @NonNull TextView dialPreviewTitleTv) {
    this.rootView = rootView;
    this.dialPreviewBackImg = dialPreviewBackImg;
    this.dialPreviewIdImg = dialPreviewIdImg;
    this.dialPreviewImg = dialPreviewImg;
    this.dialPreviewRecycler = dialPreviewRecycler;
    this.dialPreviewSelectLl = dialPreviewSelectLl;
    this.dialPreviewTitleRl = dialPreviewTitleRl;
    this.dialPreviewTitleTv = dialPreviewTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false. The parent only supplies layout params, and attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.activity_dial_preview, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialPreviewBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing ID survives the break and can be named in the error.
    int id;
    missingId: {
      // The lookups stop at the first null, e.g. if dial_preview_recycler is absent, the three IDs
      // after it are never looked up.
      id = R.id.dial_preview_back_img;
      ImageView dialPreviewBackImg = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewBackImg == null) {
        break missingId;
      }

      id = R.id.dial_preview_id_img;
      ImageView dialPreviewIdImg = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewIdImg == null) {
        break missingId;
      }

      id = R.id.dial_preview_img;
      QMUIRadiusImageView2 dialPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewImg == null) {
        break missingId;
      }

      id = R.id.dial_preview_recycler;
      RecyclerView dialPreviewRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewRecycler == null) {
        break missingId;
      }

      id = R.id.dial_preview_select_ll;
      LinearLayout dialPreviewSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewSelectLl == null) {
        break missingId;
      }

      id = R.id.dial_preview_title_rl;
      RelativeLayout dialPreviewTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewTitleRl == null) {
        break missingId;
      }

      id = R.id.dial_preview_title_tv;
      TextView dialPreviewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialPreviewTitleTv == null) {
        break missingId;
      }

      // Built only once all seven lookups succeed. A root that is not a LinearLayout fails at this
      // cast.
      return new ActivityDialPreviewBinding((LinearLayout) rootView, dialPreviewBackImg,
          dialPreviewIdImg, dialPreviewImg, dialPreviewRecycler, dialPreviewSelectLl,
          dialPreviewTitleRl, dialPreviewTitleTv);
    }
    // Converts the last assigned id into its resource name, so the message points at the exact
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

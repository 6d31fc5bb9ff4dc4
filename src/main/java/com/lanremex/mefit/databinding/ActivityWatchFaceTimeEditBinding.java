/*
 * Gives typed, non-null access to the views of the activity_watch_face_time_edit layout: the root
 * RelativeLayout plus thirteen views found by id, including a DragView and a DialDownloadProgress.
 * Inflate builds the tree and hands its root to bind. Bind either returns an instance with every
 * field set or throws naming the first id it could not find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.lanremex.mefit.view.DragView;

public final class ActivityWatchFaceTimeEditBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Bind gets it by casting the view it was given to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView watchFaceTimeEditBackImg;

  @NonNull
  public final ImageView watchFaceTimeEditColorImg;

  @NonNull
  public final RelativeLayout watchFaceTimeEditGuideRl;

  @NonNull
  public final ImageView watchFaceTimeEditIdImg;

  @NonNull
  public final CoverView watchFaceTimeEditPreviewContainerRl;

  @NonNull
  public final ImageView watchFaceTimeEditPreviewImg;

  @NonNull
  public final DialDownloadProgress watchFaceTimeEditProgress;

  @NonNull
  public final TextView watchFaceTimeEditProgressTv;

  @NonNull
  public final ImageView watchFaceTimeEditSaveImg;

  @NonNull
  public final ImageView watchFaceTimeEditTimeAboveImg;

  @NonNull
  public final DragView watchFaceTimeEditTimeAreaView;

  @NonNull
  public final ImageView watchFaceTimeEditTimeBelowImg;

  @NonNull
  public final ImageView watchFaceTimeEditTimeImg;

  /**
   * Reachable only from bind, so every argument has already passed a null check. Fields are stored
   * in declaration order without further validation.
   */
  private ActivityWatchFaceTimeEditBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView watchFaceTimeEditBackImg, @NonNull ImageView watchFaceTimeEditColorImg,
      @NonNull RelativeLayout watchFaceTimeEditGuideRl, @NonNull ImageView watchFaceTimeEditIdImg,
      @NonNull CoverView watchFaceTimeEditPreviewContainerRl,
      @NonNull ImageView watchFaceTimeEditPreviewImg,
      @NonNull DialDownloadProgress watchFaceTimeEditProgress,
      @NonNull TextView watchFaceTimeEditProgressTv, @NonNull ImageView watchFaceTimeEditSaveImg,
      @NonNull ImageView watchFaceTimeEditTimeAboveImg,
      @NonNull DragView watchFaceTimeEditTimeAreaView,
      @NonNull ImageView watchFaceTimeEditTimeBelowImg,
      @NonNull ImageView watchFaceTimeEditTimeImg) {
    this.rootView = rootView;
    this.watchFaceTimeEditBackImg = watchFaceTimeEditBackImg;
    this.watchFaceTimeEditColorImg = watchFaceTimeEditColorImg;
    this.watchFaceTimeEditGuideRl = watchFaceTimeEditGuideRl;
    this.watchFaceTimeEditIdImg = watchFaceTimeEditIdImg;
    this.watchFaceTimeEditPreviewContainerRl = watchFaceTimeEditPreviewContainerRl;
    this.watchFaceTimeEditPreviewImg = watchFaceTimeEditPreviewImg;
    this.watchFaceTimeEditProgress = watchFaceTimeEditProgress;
    this.watchFaceTimeEditProgressTv = watchFaceTimeEditProgressTv;
    this.watchFaceTimeEditSaveImg = watchFaceTimeEditSaveImg;
    this.watchFaceTimeEditTimeAboveImg = watchFaceTimeEditTimeAboveImg;
    this.watchFaceTimeEditTimeAreaView = watchFaceTimeEditTimeAreaView;
    this.watchFaceTimeEditTimeBelowImg = watchFaceTimeEditTimeBelowImg;
    this.watchFaceTimeEditTimeImg = watchFaceTimeEditTimeImg;
  }

  /**
   * Returns RelativeLayout rather than View, so callers need no cast for layout-specific calls.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceTimeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes produce no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceTimeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so bind receives the new root rather than the
    // parent. The parent, if there is one, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_watch_face_time_edit, parent, false);
    // Attaching requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException. The view is added before bind runs, so if bind then fails, the view is
    // already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceTimeEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id at the view that was absent. For example, a
    // missing watch_face_time_edit_progress stops the chain after six successful lookups.
    missingId: {
      id = R.id.watch_face_time_edit_back_img;
      ImageView watchFaceTimeEditBackImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditBackImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_color_img;
      ImageView watchFaceTimeEditColorImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditColorImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_guide_rl;
      RelativeLayout watchFaceTimeEditGuideRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditGuideRl == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_id_img;
      ImageView watchFaceTimeEditIdImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditIdImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_preview_container_rl;
      CoverView watchFaceTimeEditPreviewContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditPreviewContainerRl == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_preview_img;
      ImageView watchFaceTimeEditPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditPreviewImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_progress;
      // The result is cast to DialDownloadProgress on assignment, so a view of an unrelated class
      // at this id throws ClassCastException instead of being reported as missing.
      DialDownloadProgress watchFaceTimeEditProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditProgress == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_progress_tv;
      TextView watchFaceTimeEditProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditProgressTv == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_save_img;
      ImageView watchFaceTimeEditSaveImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditSaveImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_time_above_img;
      ImageView watchFaceTimeEditTimeAboveImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditTimeAboveImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_time_area_view;
      // The same implicit cast as above, here to DragView.
      DragView watchFaceTimeEditTimeAreaView = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditTimeAreaView == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_time_below_img;
      ImageView watchFaceTimeEditTimeBelowImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditTimeBelowImg == null) {
        break missingId;
      }

      id = R.id.watch_face_time_edit_time_img;
      ImageView watchFaceTimeEditTimeImg = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceTimeEditTimeImg == null) {
        break missingId;
      }

      // The root is cast only once all thirteen lookups succeed, so a root that is not a
      // RelativeLayout fails here.
      return new ActivityWatchFaceTimeEditBinding((RelativeLayout) rootView,
          watchFaceTimeEditBackImg, watchFaceTimeEditColorImg, watchFaceTimeEditGuideRl,
          watchFaceTimeEditIdImg, watchFaceTimeEditPreviewContainerRl, watchFaceTimeEditPreviewImg,
          watchFaceTimeEditProgress, watchFaceTimeEditProgressTv, watchFaceTimeEditSaveImg,
          watchFaceTimeEditTimeAboveImg, watchFaceTimeEditTimeAreaView, watchFaceTimeEditTimeBelowImg,
          watchFaceTimeEditTimeImg);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, which propagates out of bind and both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

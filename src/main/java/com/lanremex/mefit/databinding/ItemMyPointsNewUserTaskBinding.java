/*
 * Binds the six required child views of the item_my_points_new_user_task layout to public final
 * fields. Both inflate overloads build the layout and hand its root to bind. bind looks the
 * children up in a fixed order and constructs the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMyPointsNewUserTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemNewUserTaskGoTv;

  @NonNull
  public final ImageView itemNewUserTaskImg;

  @NonNull
  public final View itemNewUserTaskMaskView;

  /**
   * Declared as GifImageView, so the view under this id must be that class; otherwise the generic
   * lookup in bind throws ClassCastException on assignment.
   */
  @NonNull
  public final GifImageView itemNewUserTaskMultipleImg;

  @NonNull
  public final TextView itemNewUserTaskPromptTv;

  @NonNull
  public final TextView itemNewUserTaskTitleTv;

  /**
   * Private, so every instance comes from bind after all views were found non-null.
   */
  private ItemMyPointsNewUserTaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemNewUserTaskGoTv, @NonNull ImageView itemNewUserTaskImg,
      @NonNull View itemNewUserTaskMaskView, @NonNull GifImageView itemNewUserTaskMultipleImg,
      @NonNull TextView itemNewUserTaskPromptTv, @NonNull TextView itemNewUserTaskTitleTv) {
    this.rootView = rootView;
    this.itemNewUserTaskGoTv = itemNewUserTaskGoTv;
    this.itemNewUserTaskImg = itemNewUserTaskImg;
    this.itemNewUserTaskMaskView = itemNewUserTaskMaskView;
    this.itemNewUserTaskMultipleImg = itemNewUserTaskMultipleImg;
    this.itemNewUserTaskPromptTv = itemNewUserTaskPromptTv;
    this.itemNewUserTaskTitleTv = itemNewUserTaskTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyPointsNewUserTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPointsNewUserTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would then return the
    // parent rather than the inflated root. The parent still supplies the root's layout params.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_my_points_new_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyPointsNewUserTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks past the return, so control reaches the code after this block only
    // on failure, with id holding the first missing view. If the prompt and title views were both
    // missing, the prompt id is reported because it is checked first.
    missingId: {
      id = R.id.item_new_user_task_go_tv;
      TextView itemNewUserTaskGoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskGoTv == null) {
        break missingId;
      }

      id = R.id.item_new_user_task_img;
      ImageView itemNewUserTaskImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskImg == null) {
        break missingId;
      }

      id = R.id.item_new_user_task_mask_view;
      View itemNewUserTaskMaskView = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskMaskView == null) {
        break missingId;
      }

      id = R.id.item_new_user_task_multiple_img;
      GifImageView itemNewUserTaskMultipleImg = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskMultipleImg == null) {
        break missingId;
      }

      id = R.id.item_new_user_task_prompt_tv;
      TextView itemNewUserTaskPromptTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskPromptTv == null) {
        break missingId;
      }

      id = R.id.item_new_user_task_title_tv;
      TextView itemNewUserTaskTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewUserTaskTitleTv == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups succeed, so a wrong root type shows
      // up as ClassCastException, not as the missing-view error.
      return new ItemMyPointsNewUserTaskBinding((LinearLayout) rootView, itemNewUserTaskGoTv,
          itemNewUserTaskImg, itemNewUserTaskMaskView, itemNewUserTaskMultipleImg,
          itemNewUserTaskPromptTv, itemNewUserTaskTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

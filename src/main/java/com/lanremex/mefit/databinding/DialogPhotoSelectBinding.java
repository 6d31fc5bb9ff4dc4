/*
 * Binds the dialog_photo_select layout. inflate builds it, and bind takes the LinearLayout root
 * itself as lLayoutBg, then finds three child LinearLayouts by ID. lLayoutBg never goes through a
 * lookup, unlike the other children, so it can never be reported missing and is always the same
 * object getRoot returns.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class DialogPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so any change made through this field, a background for example,
   * applies to the whole inflated layout.
   */
  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llLocalPhoto;

  @NonNull
  public final LinearLayout llTakePhoto;

  private DialogPhotoSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lLayoutBg,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llLocalPhoto,
      @NonNull LinearLayout llTakePhoto) {
    this.rootView = rootView;
    this.lLayoutBg = lLayoutBg;
    this.llCancel = llCancel;
    this.llLocalPhoto = llLocalPhoto;
    this.llTakePhoto = llTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only when attachToParent is true; in that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_photo_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoSelectBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background view.
    LinearLayout lLayoutBg = (LinearLayout) rootView;
    int id;
    // The cast above has already run, so a root that is not a LinearLayout fails with a
    // ClassCastException before any ID is checked. After that, the three lookups stop at the first
    // missing one; for example, a missing ll_cancel is named ahead of the other two.
    missingId: {
      id = R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_local_photo;
      LinearLayout llLocalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPhoto == null) {
        break missingId;
      }

      id = R.id.ll_take_photo;
      LinearLayout llTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (llTakePhoto == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the constructor receives the same object as
      // both root and lLayoutBg.
      return new DialogPhotoSelectBinding((LinearLayout) rootView, lLayoutBg, llCancel, llLocalPhoto,
          llTakePhoto);
    }
    // Names only the first missing ID, in full resource form, before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

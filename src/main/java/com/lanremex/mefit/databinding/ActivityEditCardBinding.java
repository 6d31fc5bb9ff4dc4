/*
 * Binds the two views of activity_edit_card, a TextView and a RecyclerView, under a LinearLayout
 * root. inflate creates the layout and calls bind, which checks both IDs in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityEditCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView editCardRecycler;

  /**
   * Stores views already confirmed non-null by bind.
   */
  private ActivityEditCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull RecyclerView editCardRecycler) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.editCardRecycler = editCardRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_sure is looked up as a TextView, so any TextView subclass under that ID satisfies the
      // cast.
      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edit_card_recycler;
      RecyclerView editCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (editCardRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a non-LinearLayout root fails at this cast.
      return new ActivityEditCardBinding((LinearLayout) rootView, btnSure, editCardRecycler);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

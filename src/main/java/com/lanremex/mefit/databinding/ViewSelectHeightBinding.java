/*
 * Gives typed access to the four views of the height selection layout, under a LinearLayout root:
 * the bottom image, a RulerWheel and two TextViews. inflate builds the tree, attaching it to a
 * parent if asked, then calls bind. bind resolves each id in field order and returns the binding
 * only when every view exists. Otherwise it throws a NullPointerException carrying the resource
 * name of the first absent id.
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
import com.lanremex.mefit.view.RulerWheel;

public final class ViewSelectHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectHeightBottomImg;

  @NonNull
  public final RulerWheel selectHeightRulerView;

  @NonNull
  public final TextView selectHeightTv;

  @NonNull
  public final TextView selectHeightUnitTv;

  /**
   * Private, so instances come only from bind after every lookup has passed.
   */
  private ViewSelectHeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectHeightBottomImg, @NonNull RulerWheel selectHeightRulerView,
      @NonNull TextView selectHeightTv, @NonNull TextView selectHeightUnitTv) {
    this.rootView = rootView;
    this.selectHeightBottomImg = selectHeightBottomImg;
    this.selectHeightRulerView = selectHeightRulerView;
    this.selectHeightTv = selectHeightTv;
    this.selectHeightUnitTv = selectHeightUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent without attaching sizes the root's layout params for that parent, while
    // adding it stays optional.
    View root = inflater.inflate(R.layout.view_select_height, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectHeightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label shares its name with the String after the block, which compiles because labels
    // have their own namespace.
    missingId: {
      id = R.id.select_height_bottom_img;
      ImageView selectHeightBottomImg = ViewBindings.findChildViewById(rootView, id);
      if (selectHeightBottomImg == null) {
        break missingId;
      }

      id = R.id.select_height_ruler_view;
      // RulerWheel is an app view class; if the view found under this id is not one, the
      // assignment throws ClassCastException rather than breaking out.
      RulerWheel selectHeightRulerView = ViewBindings.findChildViewById(rootView, id);
      if (selectHeightRulerView == null) {
        break missingId;
      }

      id = R.id.select_height_tv;
      TextView selectHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (selectHeightTv == null) {
        break missingId;
      }

      id = R.id.select_height_unit_tv;
      TextView selectHeightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectHeightUnitTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException unless
      // the top view is a LinearLayout.
      return new ViewSelectHeightBinding((LinearLayout) rootView, selectHeightBottomImg,
          selectHeightRulerView, selectHeightTv, selectHeightUnitTv);
    }
    // id holds the failing lookup, so a missing ruler view, for example, is reported before the
    // two text views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

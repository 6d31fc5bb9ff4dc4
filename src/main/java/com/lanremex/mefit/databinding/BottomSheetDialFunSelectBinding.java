/*
 * Gives typed access to the bottom_sheet_dial_fun_select layout: three LoopView wheels (above, am,
 * below), the cancel and confirm text views, and the title row with its text. inflate builds the
 * tree from the layout and always hands the root to bind. bind resolves the seven children by id
 * in a fixed order and either returns a fully populated binding or throws on the first missing
 * one. The class holds no state besides these references.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.weigan.loopview.LoopView;

public final class BottomSheetDialFunSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView dialFunSelectAboveLoop;

  @NonNull
  public final LoopView dialFunSelectAmLoop;

  @NonNull
  public final LoopView dialFunSelectBelowLoop;

  @NonNull
  public final TextView dialFunSelectCancelTv;

  @NonNull
  public final TextView dialFunSelectConfirmTv;

  @NonNull
  public final LinearLayout dialFunTitleLl;

  @NonNull
  public final TextView dialFunTitleTv;

  private BottomSheetDialFunSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoopView dialFunSelectAboveLoop, @NonNull LoopView dialFunSelectAmLoop,
      @NonNull LoopView dialFunSelectBelowLoop, @NonNull TextView dialFunSelectCancelTv,
      @NonNull TextView dialFunSelectConfirmTv, @NonNull LinearLayout dialFunTitleLl,
      @NonNull TextView dialFunTitleTv) {
    this.rootView = rootView;
    this.dialFunSelectAboveLoop = dialFunSelectAboveLoop;
    this.dialFunSelectAmLoop = dialFunSelectAmLoop;
    this.dialFunSelectBelowLoop = dialFunSelectBelowLoop;
    this.dialFunSelectCancelTv = dialFunSelectCancelTv;
    this.dialFunSelectConfirmTv = dialFunSelectConfirmTv;
    this.dialFunTitleLl = dialFunTitleLl;
    this.dialFunTitleTv = dialFunTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialFunSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root, for example content handed to a dialog. The caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialFunSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated layout root is what bind receives even
    // when a parent is given. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dial_fun_select, parent, false);
    // With attachToParent true the parent must be non-null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialFunSelectBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup. For example, if dial_fun_select_am_loop is
    // absent, the block exits right after that lookup with id still set to it, and the below loop
    // and later views are never searched for.
    missingId: {
      id = R.id.dial_fun_select_above_loop;
      LoopView dialFunSelectAboveLoop = ViewBindings.findChildViewById(rootView, id);
      if (dialFunSelectAboveLoop == null) {
        break missingId;
      }

      id = R.id.dial_fun_select_am_loop;
      LoopView dialFunSelectAmLoop = ViewBindings.findChildViewById(rootView, id);
      if (dialFunSelectAmLoop == null) {
        break missingId;
      }

      id = R.id.dial_fun_select_below_loop;
      LoopView dialFunSelectBelowLoop = ViewBindings.findChildViewById(rootView, id);
      if (dialFunSelectBelowLoop == null) {
        break missingId;
      }

      id = R.id.dial_fun_select_cancel_tv;
      TextView dialFunSelectCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialFunSelectCancelTv == null) {
        break missingId;
      }

      id = R.id.dial_fun_select_confirm_tv;
      TextView dialFunSelectConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dialFunSelectConfirmTv == null) {
        break missingId;
      }

      id = R.id.dial_fun_title_ll;
      LinearLayout dialFunTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (dialFunTitleLl == null) {
        break missingId;
      }

      id = R.id.dial_fun_title_tv;
      TextView dialFunTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialFunTitleTv == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The cast fails if the layout root is not a
      // LinearLayout.
      return new BottomSheetDialFunSelectBinding((LinearLayout) rootView, dialFunSelectAboveLoop,
          dialFunSelectAmLoop, dialFunSelectBelowLoop, dialFunSelectCancelTv,
          dialFunSelectConfirmTv, dialFunTitleLl, dialFunTitleTv);
    }
    // Resolves the failing id to its resource name for the exception message. Reaching this line
    // always ends in a throw, never a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

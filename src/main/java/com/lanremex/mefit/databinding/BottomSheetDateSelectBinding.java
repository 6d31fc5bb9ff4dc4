/*
 * Gives typed access to the views of the bottom_sheet_date_select layout: the three LoopView
 * wheels for day, month and year, the cancel and confirm text views, the title row with its text,
 * and a background view. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id and calls the private constructor only when all eight
 * are found. A binding therefore never holds an unresolved field, and callers must keep it to
 * reach the views.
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

public final class BottomSheetDateSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoopView dateDayLoop;

  @NonNull
  public final LoopView dateMonthLoop;

  @NonNull
  public final LoopView dateYearLoop;

  @NonNull
  public final TextView dialFunSelectCancelTv;

  @NonNull
  public final TextView dialFunSelectConfirmTv;

  @NonNull
  public final LinearLayout dialFunTitleLl;

  @NonNull
  public final TextView dialFunTitleTv;

  @NonNull
  public final View sheetDateBgView;

  /**
   * Private, so instances come only from bind, which has already rejected any missing child before
   * this runs.
   */
  private BottomSheetDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LoopView dateDayLoop, @NonNull LoopView dateMonthLoop,
      @NonNull LoopView dateYearLoop, @NonNull TextView dialFunSelectCancelTv,
      @NonNull TextView dialFunSelectConfirmTv, @NonNull LinearLayout dialFunTitleLl,
      @NonNull TextView dialFunTitleTv, @NonNull View sheetDateBgView) {
    this.rootView = rootView;
    this.dateDayLoop = dateDayLoop;
    this.dateMonthLoop = dateMonthLoop;
    this.dateYearLoop = dateYearLoop;
    this.dialFunSelectCancelTv = dialFunSelectCancelTv;
    this.dialFunSelectConfirmTv = dialFunSelectConfirmTv;
    this.dialFunTitleLl = dialFunTitleLl;
    this.dialFunTitleTv = dialFunTitleTv;
    this.sheetDateBgView = sheetDateBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_* attributes get no container to produce
    // layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that the returned view is the layout root and not the parent, and attachment
    // is done just below.
    View root = inflater.inflate(R.layout.bottom_sheet_date_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. A break therefore leaves id holding the first id
    // not found, checked in the order listed, and later views are never looked up.
    missingId: {
      id = R.id.date_day_loop;
      LoopView dateDayLoop = ViewBindings.findChildViewById(rootView, id);
      if (dateDayLoop == null) {
        break missingId;
      }

      id = R.id.date_month_loop;
      LoopView dateMonthLoop = ViewBindings.findChildViewById(rootView, id);
      if (dateMonthLoop == null) {
        break missingId;
      }

      id = R.id.date_year_loop;
      LoopView dateYearLoop = ViewBindings.findChildViewById(rootView, id);
      if (dateYearLoop == null) {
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

      id = R.id.sheet_date_bg_view;
      View sheetDateBgView = ViewBindings.findChildViewById(rootView, id);
      if (sheetDateBgView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, the type getRoot returns.
      return new BottomSheetDateSelectBinding((LinearLayout) rootView, dateDayLoop, dateMonthLoop,
          dateYearLoop, dialFunSelectCancelTv, dialFunSelectConfirmTv, dialFunTitleLl,
          dialFunTitleTv, sheetDateBgView);
    }
    // Converts the numeric id of the first missing view into its full resource name, so the
    // exception names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

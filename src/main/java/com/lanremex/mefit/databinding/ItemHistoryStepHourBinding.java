/*
 * Binds the item_history_step_hour layout, exposing three text views under a RelativeLayout root:
 * a count TextView, a MarqueeTextView for distance and calorie text, and a time TextView. The
 * inflate overloads and bind all meet in bind. bind finds the three children in order and either
 * builds the holder or throws, naming the first id it could not find.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ItemHistoryStepHourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView stepHourCountTv;

  @NonNull
  public final MarqueeTextView stepHourDistanceCalorieTv;

  @NonNull
  public final TextView stepHourTimeTv;

  private ItemHistoryStepHourBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView stepHourCountTv, @NonNull MarqueeTextView stepHourDistanceCalorieTv,
      @NonNull TextView stepHourTimeTv) {
    this.rootView = rootView;
    this.stepHourCountTv = stepHourCountTv;
    this.stepHourDistanceCalorieTv = stepHourDistanceCalorieTv;
    this.stepHourTimeTv = stepHourTimeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryStepHourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from XML until it is placed in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryStepHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means root is always this item's RelativeLayout, the type
    // bind casts to; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_step_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryStepHourBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    // With three required children, the break leaves id on whichever one failed first, in the
    // order count, distance and calorie, then time.
    missingId: {
      id = R.id.step_hour_count_tv;
      TextView stepHourCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stepHourCountTv == null) {
        break missingId;
      }

      id = R.id.step_hour_distance_calorie_tv;
      // findChildViewById returns the view already typed as MarqueeTextView; if the view under
      // this id is of a different class, the assignment fails with ClassCastException instead of
      // taking the missing-view path.
      MarqueeTextView stepHourDistanceCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (stepHourDistanceCalorieTv == null) {
        break missingId;
      }

      id = R.id.step_hour_time_tv;
      TextView stepHourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stepHourTimeTv == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemHistoryStepHourBinding((RelativeLayout) rootView, stepHourCountTv,
          stepHourDistanceCalorieTv, stepHourTimeTv);
    }
    // Turns the failing int id into its resource name, so the message names, for example,
    // step_hour_time_tv rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

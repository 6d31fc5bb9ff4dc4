/*
 * Connects the activity_basic_repetition_period layout to fourteen typed fields: seven CheckBoxes,
 * and seven RelativeLayouts whose ids carry the weekday names Monday to Sunday. inflate builds the
 * tree and hands its root to bind. bind fetches each child by id, in alphabetical order of field
 * name, and only if all fourteen exist calls the private constructor, which stores them unchanged.
 * A layout missing any of them makes bind throw a NullPointerException naming the first absent id,
 * so callers never see a partly filled binding.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityBasicRepetitionPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The checkbox fields are declared, stored and looked up in alphabetical order of their names
   * (cbFive, cbFour, cbOne and so on), not numeric order, and the constructor's argument order
   * follows that too.
   */
  @NonNull
  public final CheckBox cbFive;

  @NonNull
  public final CheckBox cbFour;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbSeven;

  @NonNull
  public final CheckBox cbSix;

  @NonNull
  public final CheckBox cbThree;

  @NonNull
  public final CheckBox cbTwo;

  /**
   * The seven rlTime fields likewise run alphabetically, Friday first and Wednesday last, rather
   * than in week order.
   */
  @NonNull
  public final RelativeLayout rlTimeFriday;

  @NonNull
  public final RelativeLayout rlTimeMonday;

  @NonNull
  public final RelativeLayout rlTimeSaturday;

  @NonNull
  public final RelativeLayout rlTimeSunday;

  @NonNull
  public final RelativeLayout rlTimeThursday;

  @NonNull
  public final RelativeLayout rlTimeTuesday;

  @NonNull
  public final RelativeLayout rlTimeWednesday;

  /**
   * Only bind calls this, so its argument order must match that call exactly. Every parameter is
   * one of two types, so swapping two CheckBoxes or two RelativeLayouts still compiles but binds
   * the wrong view to a field.
   */
  private ActivityBasicRepetitionPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbFive, @NonNull CheckBox cbFour, @NonNull CheckBox cbOne,
      @NonNull CheckBox cbSeven, @NonNull CheckBox cbSix, @NonNull CheckBox cbThree,
      @NonNull CheckBox cbTwo, @NonNull RelativeLayout rlTimeFriday,
      @NonNull RelativeLayout rlTimeMonday, @NonNull RelativeLayout rlTimeSaturday,
      @NonNull RelativeLayout rlTimeSunday, @NonNull RelativeLayout rlTimeThursday,
      @NonNull RelativeLayout rlTimeTuesday, @NonNull RelativeLayout rlTimeWednesday) {
    this.rootView = rootView;
    this.cbFive = cbFive;
    this.cbFour = cbFour;
    this.cbOne = cbOne;
    this.cbSeven = cbSeven;
    this.cbSix = cbSix;
    this.cbThree = cbThree;
    this.cbTwo = cbTwo;
    this.rlTimeFriday = rlTimeFriday;
    this.rlTimeMonday = rlTimeMonday;
    this.rlTimeSaturday = rlTimeSaturday;
    this.rlTimeSunday = rlTimeSunday;
    this.rlTimeThursday = rlTimeThursday;
    this.rlTimeTuesday = rlTimeTuesday;
    this.rlTimeWednesday = rlTimeWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicRepetitionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes yield no LayoutParams until the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicRepetitionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so inflate returns the layout root itself; the parent
    // still decides which LayoutParams type the root receives.
    View root = inflater.inflate(R.layout.activity_basic_repetition_period, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicRepetitionPeriodBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the value that was not found,
    // skipping the constructor.
    missingId: {
      id = R.id.cb_five;
      // Each lookup searches only below rootView, so none of these ids can match the root view
      // itself.
      final CheckBox cbFive = ViewBindings.findChildViewById(rootView, id);
      if (cbFive == null) {
        break missingId;
      }

      id = R.id.cb_four;
      final CheckBox cbFour = ViewBindings.findChildViewById(rootView, id);
      if (cbFour == null) {
        break missingId;
      }

      id = R.id.cb_one;
      final CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      id = R.id.cb_seven;
      final CheckBox cbSeven = ViewBindings.findChildViewById(rootView, id);
      if (cbSeven == null) {
        break missingId;
      }

      id = R.id.cb_six;
      final CheckBox cbSix = ViewBindings.findChildViewById(rootView, id);
      if (cbSix == null) {
        break missingId;
      }

      id = R.id.cb_three;
      final CheckBox cbThree = ViewBindings.findChildViewById(rootView, id);
      if (cbThree == null) {
        break missingId;
      }

      id = R.id.cb_two;
      final CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      id = R.id.rl_time_friday;
      final RelativeLayout rlTimeFriday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeFriday == null) {
        break missingId;
      }

      id = R.id.rl_time_monday;
      final RelativeLayout rlTimeMonday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeMonday == null) {
        break missingId;
      }

      id = R.id.rl_time_saturday;
      final RelativeLayout rlTimeSaturday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSaturday == null) {
        break missingId;
      }

      id = R.id.rl_time_sunday;
      final RelativeLayout rlTimeSunday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeSunday == null) {
        break missingId;
      }

      id = R.id.rl_time_thursday;
      final RelativeLayout rlTimeThursday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeThursday == null) {
        break missingId;
      }

      id = R.id.rl_time_tuesday;
      final RelativeLayout rlTimeTuesday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeTuesday == null) {
        break missingId;
      }

      id = R.id.rl_time_wednesday;
      final RelativeLayout rlTimeWednesday = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeWednesday == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if it is not a LinearLayout, ClassCastException is
      // thrown here after all fourteen lookups have succeeded.
      return new ActivityBasicRepetitionPeriodBinding((LinearLayout) rootView, cbFive, cbFour, cbOne,
          cbSeven, cbSix, cbThree, cbTwo, rlTimeFriday, rlTimeMonday, rlTimeSaturday, rlTimeSunday,
          rlTimeThursday, rlTimeTuesday, rlTimeWednesday);
    }
    // If both cb_four and cb_two are missing, the lookup for cb_four fails first and breaks out,
    // so the message names only cb_four. Once cb_four is present, the next call reports cb_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

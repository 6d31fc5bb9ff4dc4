/*
 * Connects the activity_set_unit layout to typed view references. The two inflate methods build
 * the view tree and pass its root to bind. bind looks up each required child by id in a fixed
 * order and hands them, with the root, to the private constructor. Because the constructor is
 * private and bind stops at the first lookup that fails, any instance that exists holds a non-null
 * value in every field. The fields are final and set once, so a caller who needs new views must
 * inflate or bind again.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivitySetUnitBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Temperature unit selection radio group
   */
  public final RadioGroup temperatureUnitRg;

  /**
   * Celsius temperature option
   */
  public final RadioButton unitCelsiusRb;

  /**
   * Fahrenheit temperature option
   */
  public final RadioButton unitFahrenheitRb;

  /**
   * Imperial unit option
   */
  public final RadioButton unitImperialRb;

  /**
   * Metric unit option
   */
  public final RadioButton unitMetricRb;

  /**
   * Typed as RadioGroup, so callers can read or set its checked child without a cast. Its lookup
   * is the sixth in bind.
   */
  public final RadioGroup unitSystemRg;

  /**
   * Typed only as View, so callers get no TextView or layout methods without a cast. bind still
   * requires this view to exist, the same as every other field.
   */
  public final View userInfoTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivitySetUnitBinding(LinearLayout rootView, RadioGroup temperatureUnitRg,
                                 RadioButton unitCelsiusRb, RadioButton unitFahrenheitRb,
                                 RadioButton unitImperialRb, RadioButton unitMetricRb,
                                 RadioGroup unitSystemRg, View userInfoTitle) {
    this.rootView = rootView;
    this.temperatureUnitRg = temperatureUnitRg;
    this.unitCelsiusRb = unitCelsiusRb;
    this.unitFahrenheitRb = unitFahrenheitRb;
    this.unitImperialRb = unitImperialRb;
    this.unitMetricRb = unitMetricRb;
    this.unitSystemRg = unitSystemRg;
    this.userInfoTitle = userInfoTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive the root's layout parameters
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // from parent, while the actual attach stays under the attachToParent check below.
    View root = inflater.inflate(R.layout.activity_set_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUnitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each successful lookup falls through to the next. A null leaves the block with id still
    // holding the failing view. For example, if unit_imperial_rb is absent, the first three
    // lookups pass and id is R.id.unit_imperial_rb when the break runs.
    missingId: {
      id = R.id.temperature_unit_rg;
      RadioGroup temperatureUnitRg = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnitRg == null) {
        break missingId;
      }

      id = R.id.unit_celsius_rb;
      RadioButton unitCelsiusRb = ViewBindings.findChildViewById(rootView, id);
      if (unitCelsiusRb == null) {
        break missingId;
      }

      id = R.id.unit_fahrenheit_rb;
      RadioButton unitFahrenheitRb = ViewBindings.findChildViewById(rootView, id);
      if (unitFahrenheitRb == null) {
        break missingId;
      }

      id = R.id.unit_imperial_rb;
      RadioButton unitImperialRb = ViewBindings.findChildViewById(rootView, id);
      if (unitImperialRb == null) {
        break missingId;
      }

      id = R.id.unit_metric_rb;
      RadioButton unitMetricRb = ViewBindings.findChildViewById(rootView, id);
      if (unitMetricRb == null) {
        break missingId;
      }

      id = R.id.unit_system_rg;
      RadioGroup unitSystemRg = ViewBindings.findChildViewById(rootView, id);
      if (unitSystemRg == null) {
        break missingId;
      }

      id = R.id.user_info_title;
      View userInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type raises
      // ClassCastException here, even though every child was found.
      return new ActivitySetUnitBinding((LinearLayout) rootView, temperatureUnitRg, unitCelsiusRb,
          unitFahrenheitRb, unitImperialRb, unitMetricRb, unitSystemRg, userInfoTitle);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // resource name, so the exception message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

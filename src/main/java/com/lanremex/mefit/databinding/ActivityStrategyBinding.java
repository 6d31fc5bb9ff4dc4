/*
 * Binds the activity_strategy layout, a LinearLayout root holding a view with id my_dial_title and
 * a WebView, to typed fields. Either inflate overload feeds bind. bind looks both views up in turn
 * and either builds the binding through the private constructor or throws, naming the first
 * missing id.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityStrategyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the binding exposes only View methods here; callers needing a subtype
   * must cast it themselves.
   */
  @NonNull
  public final View myDialTitle;

  @NonNull
  public final WebView strategyWebview;

  private ActivityStrategyBinding(@NonNull LinearLayout rootView, @NonNull View myDialTitle,
      @NonNull WebView strategyWebview) {
    this.rootView = rootView;
    this.myDialTitle = myDialTitle;
    this.strategyWebview = strategyWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the inflated root as the return value. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_strategy, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStrategyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.my_dial_title;
      View myDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (myDialTitle == null) {
        break missingId;
      }

      id = R.id.strategy_webview;
      WebView strategyWebview = ViewBindings.findChildViewById(rootView, id);
      if (strategyWebview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityStrategyBinding((LinearLayout) rootView, myDialTitle, strategyWebview);
    }
    // Reports the id of the lookup that broke out, whether that was my_dial_title or
    // strategy_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

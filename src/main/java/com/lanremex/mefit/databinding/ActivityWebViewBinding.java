/*
 * Exposes the WebView of the activity_web_view layout, whose root is a LinearLayout, through a
 * typed field. Both inflate overloads inflate the layout and hand its root to bind. bind finds the
 * wb_content child and builds the holder, or throws a NullPointerException naming the absent id.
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

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wbContent;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull WebView wbContent) {
    this.rootView = rootView;
    this.wbContent = wbContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the root's layout params, while
    // the flag below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its resource name for the exception message.
    String missingId;
    missingId:
    {
      WebView wbContent = ViewBindings.findChildViewById(rootView, R.id.wb_content);
      if (wbContent == null) {
        missingId = rootView.getResources().getResourceName(R.id.wb_content);
        break missingId;
      }
      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityWebViewBinding((LinearLayout) rootView, wbContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

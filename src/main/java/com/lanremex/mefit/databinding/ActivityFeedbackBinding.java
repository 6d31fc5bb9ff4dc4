/*
 * Binds the feedback layout's text field, submit button and title view under a RelativeLayout
 * root. inflate creates activity_feedback and passes it to bind, which checks the three IDs in
 * order and throws a NullPointerException naming the first one not found; otherwise it returns an
 * instance holding all three.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final Button feedbackSubmitBtn;

  /**
   * Typed as a plain View, so any widget under R.id.title passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View title;

  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText feedbackEt,
      @NonNull Button feedbackSubmitBtn, @NonNull View title) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.feedbackSubmitBtn = feedbackSubmitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only provides layout params; attaching
    // happens in the check below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feedback_et;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_submit_btn;
      Button feedbackSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSubmitBtn == null) {
        break missingId;
      }

      // Checked last, so if the title is absent but the two earlier views exist, the message names
      // title.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackEt, feedbackSubmitBtn,
          title);
    }
    // Turns the failing id into its full resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

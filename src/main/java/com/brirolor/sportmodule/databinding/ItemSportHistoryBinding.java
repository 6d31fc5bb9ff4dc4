/*
 * Binds the item_sport_history layout, a RelativeLayout root holding three TextViews, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind, which looks up each
 * TextView by ID and builds the binding only when all three are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.brirolor.sportmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brirolor.sportmodule.R;

public final class ItemSportHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sportHistoryDateTv;

  @NonNull
  public final TextView sportHistoryDistanceTv;

  @NonNull
  public final TextView sportHistoryDurationTv;

  private ItemSportHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView sportHistoryDateTv, @NonNull TextView sportHistoryDistanceTv,
      @NonNull TextView sportHistoryDurationTv) {
    this.rootView = rootView;
    this.sportHistoryDateTv = sportHistoryDateTv;
    this.sportHistoryDistanceTv = sportHistoryDistanceTv;
    this.sportHistoryDurationTv = sportHistoryDurationTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row's own root is returned; it is added by hand only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing view; for example, a
    // row without the duration view ends with id equal to R.id.sport_history_duration_tv and that
    // name in the exception message.
    missingId: {
      id = R.id.sport_history_date_tv;
      TextView sportHistoryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHistoryDateTv == null) {
        break missingId;
      }

      id = R.id.sport_history_distance_tv;
      TextView sportHistoryDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHistoryDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_history_duration_tv;
      TextView sportHistoryDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sportHistoryDurationTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ItemSportHistoryBinding((RelativeLayout) rootView, sportHistoryDateTv, sportHistoryDistanceTv, sportHistoryDurationTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

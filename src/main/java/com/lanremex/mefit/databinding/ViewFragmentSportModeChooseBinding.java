/*
 * Holds typed references to the views of the sport mode choose layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each required child by id in a fixed order and returns a binding only when all
 * nine are found. The first id that is not found ends the lookups and is reported by its resource
 * name in a NullPointerException. The root and fragmentSportContainerRl are the same
 * RelativeLayout, reached through two names.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.ys.module.view.MarqueeTextView;

public final class ViewFragmentSportModeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fragmentBgImg;

  @NonNull
  public final RelativeLayout fragmentSportContainerRl;

  @NonNull
  public final TextView fragmentSportDistanceTv;

  @NonNull
  public final ImageView fragmentSportHistoryImg;

  @NonNull
  public final ImageView fragmentSportSettingImg;

  @NonNull
  public final ImageView fragmentSportStartImg;

  @NonNull
  public final LinearLayout fragmentSportWeekStatisticsLl;

  @NonNull
  public final MarqueeTextView fragmentSportWeekTotalTv;

  @NonNull
  public final TextView fragmentSportWeekUnitTv;

  @NonNull
  public final RelativeLayout sportStartRl;

  /**
   * Private so that instances come only from bind, which passes in only views it has already
   * found.
   */
  private ViewFragmentSportModeChooseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fragmentBgImg, @NonNull RelativeLayout fragmentSportContainerRl,
      @NonNull TextView fragmentSportDistanceTv, @NonNull ImageView fragmentSportHistoryImg,
      @NonNull ImageView fragmentSportSettingImg, @NonNull ImageView fragmentSportStartImg,
      @NonNull LinearLayout fragmentSportWeekStatisticsLl,
      @NonNull MarqueeTextView fragmentSportWeekTotalTv, @NonNull TextView fragmentSportWeekUnitTv,
      @NonNull RelativeLayout sportStartRl) {
    this.rootView = rootView;
    this.fragmentBgImg = fragmentBgImg;
    this.fragmentSportContainerRl = fragmentSportContainerRl;
    this.fragmentSportDistanceTv = fragmentSportDistanceTv;
    this.fragmentSportHistoryImg = fragmentSportHistoryImg;
    this.fragmentSportSettingImg = fragmentSportSettingImg;
    this.fragmentSportStartImg = fragmentSportStartImg;
    this.fragmentSportWeekStatisticsLl = fragmentSportWeekStatisticsLl;
    this.fragmentSportWeekTotalTv = fragmentSportWeekTotalTv;
    this.fragmentSportWeekUnitTv = fragmentSportWeekUnitTv;
    this.sportStartRl = sportStartRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFragmentSportModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFragmentSportModeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never attaching here lets the inflater build layout params that suit
    // that parent, such as FrameLayout params for a FrameLayout parent. The add then happens
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.view_fragment_sport_mode_choose, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent makes this line throw a
      // NullPointerException, so a parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFragmentSportModeChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The label has the same name as the String declared after the block, which compiles because
    // Java keeps labels and local variables in separate namespaces.
    missingId: {
      id = R.id.fragment_bg_img;
      ImageView fragmentBgImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBgImg == null) {
        break missingId;
      }

      // No lookup is done here because the container is the root itself. A root that is not a
      // RelativeLayout throws ClassCastException at this cast, before the remaining lookups run.
      RelativeLayout fragmentSportContainerRl = (RelativeLayout) rootView;

      id = R.id.fragment_sport_distance_tv;
      TextView fragmentSportDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportDistanceTv == null) {
        break missingId;
      }

      id = R.id.fragment_sport_history_img;
      ImageView fragmentSportHistoryImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportHistoryImg == null) {
        break missingId;
      }

      id = R.id.fragment_sport_setting_img;
      ImageView fragmentSportSettingImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportSettingImg == null) {
        break missingId;
      }

      id = R.id.fragment_sport_start_img;
      ImageView fragmentSportStartImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportStartImg == null) {
        break missingId;
      }

      id = R.id.fragment_sport_week_statistics_ll;
      LinearLayout fragmentSportWeekStatisticsLl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportWeekStatisticsLl == null) {
        break missingId;
      }

      id = R.id.fragment_sport_week_total_tv;
      MarqueeTextView fragmentSportWeekTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportWeekTotalTv == null) {
        break missingId;
      }

      id = R.id.fragment_sport_week_unit_tv;
      TextView fragmentSportWeekUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSportWeekUnitTv == null) {
        break missingId;
      }

      id = R.id.sport_start_rl;
      RelativeLayout sportStartRl = ViewBindings.findChildViewById(rootView, id);
      if (sportStartRl == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned non-null, so every NonNull field holds a
      // real view.
      return new ViewFragmentSportModeChooseBinding((RelativeLayout) rootView, fragmentBgImg,
          fragmentSportContainerRl, fragmentSportDistanceTv, fragmentSportHistoryImg,
          fragmentSportSettingImg, fragmentSportStartImg, fragmentSportWeekStatisticsLl,
          fragmentSportWeekTotalTv, fragmentSportWeekUnitTv, sportStartRl);
    }
    // id still holds the one lookup that failed, and getResourceName gives its package:type/entry
    // name. For example, if the history image is absent, the background and distance lookups have
    // already passed and the setting, start, week and start-layout checks never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_history_all layout to typed view references. inflate builds the view tree and
 * hands its root to bind. bind resolves each required child by resource id and calls the private
 * constructor only when every lookup succeeds. The finished object keeps one final field per child
 * plus the root LinearLayout, so callers read views through fields instead of repeated lookups.
 * bind can also be called on a view already inflated from the same layout, and nothing here
 * changes after construction.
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

import com.google.android.material.tabs.TabLayout;
import com.lanremex.mefit.R;
import com.lanremex.mefit.view.ArcView;
import com.lanremex.mefit.viewModule.history.HistoryBpDataView;
import com.lanremex.mefit.viewModule.history.HistoryDataView;
import com.lanremex.mefit.viewModule.history.HistoryHrBarView;
import com.lanremex.mefit.viewModule.history.HistoryTempDataView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * bind never constructs one while a lookup returns null, so every public field is non-null on any
 * instance callers see.
 */
public final class FragmentHistoryAllBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which ViewBinding requires. Its LinearLayout type
   * comes from the cast at the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArcView arcView;

  @NonNull
  public final TextView dataActiveDateTv;

  /**
   * The container fields and dataSportStepLl are typed LinearLayout. If the layout turns one of
   * those ids into another view class, the assignment in bind fails with ClassCastException rather
   * than returning a wrong type.
   */
  @NonNull
  public final LinearLayout dataBpContainerLl;

  @NonNull
  public final TextView dataBpTv;

  @NonNull
  public final TextView dataDayAverStepTv;

  @NonNull
  public final TextView dataDoneTimesTv;

  @NonNull
  public final TextView dataHeartRateTv;

  @NonNull
  public final LinearLayout dataHrContainerLl;

  @NonNull
  public final LinearLayout dataSleepContainerLl;

  @NonNull
  public final TextView dataSleepTv;

  @NonNull
  public final LinearLayout dataSportStepLl;

  @NonNull
  public final TextView dataSportStepTv;

  @NonNull
  public final LinearLayout dataTempContainerLl;

  @NonNull
  public final TextView dataTempTv;

  @NonNull
  public final TextView dataTotalDistanceTv;

  @NonNull
  public final TextView dataTotalStepTv;

  @NonNull
  public final HistoryBpDataView hdvBpView;

  @NonNull
  public final HistoryHrBarView hdvHrView;

  /**
   * hdvSleepView and hdvStepView share the HistoryDataView type, so only their resource ids tell
   * them apart in bind. Swapping those ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final HistoryDataView hdvSleepView;

  @NonNull
  public final HistoryDataView hdvStepView;

  @NonNull
  public final HistoryTempDataView hdvTempView;

  @NonNull
  public final TextView historyAllDistanceUnitTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so any view class carrying view_status_bar satisfies the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Only stores its arguments. The argument order must match the call at the end of bind, and many
   * parameters share a type (TextView, LinearLayout, HistoryDataView), so a reordering there would
   * still compile but wire the wrong views.
   */
  private FragmentHistoryAllBinding(@NonNull LinearLayout rootView, @NonNull ArcView arcView,
      @NonNull TextView dataActiveDateTv, @NonNull LinearLayout dataBpContainerLl,
      @NonNull TextView dataBpTv, @NonNull TextView dataDayAverStepTv,
      @NonNull TextView dataDoneTimesTv, @NonNull TextView dataHeartRateTv,
      @NonNull LinearLayout dataHrContainerLl, @NonNull LinearLayout dataSleepContainerLl,
      @NonNull TextView dataSleepTv, @NonNull LinearLayout dataSportStepLl,
      @NonNull TextView dataSportStepTv, @NonNull LinearLayout dataTempContainerLl,
      @NonNull TextView dataTempTv, @NonNull TextView dataTotalDistanceTv,
      @NonNull TextView dataTotalStepTv, @NonNull HistoryBpDataView hdvBpView,
      @NonNull HistoryHrBarView hdvHrView, @NonNull HistoryDataView hdvSleepView,
      @NonNull HistoryDataView hdvStepView, @NonNull HistoryTempDataView hdvTempView,
      @NonNull TextView historyAllDistanceUnitTv, @NonNull TabLayout tabLayout,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.arcView = arcView;
    this.dataActiveDateTv = dataActiveDateTv;
    this.dataBpContainerLl = dataBpContainerLl;
    this.dataBpTv = dataBpTv;
    this.dataDayAverStepTv = dataDayAverStepTv;
    this.dataDoneTimesTv = dataDoneTimesTv;
    this.dataHeartRateTv = dataHeartRateTv;
    this.dataHrContainerLl = dataHrContainerLl;
    this.dataSleepContainerLl = dataSleepContainerLl;
    this.dataSleepTv = dataSleepTv;
    this.dataSportStepLl = dataSportStepLl;
    this.dataSportStepTv = dataSportStepTv;
    this.dataTempContainerLl = dataTempContainerLl;
    this.dataTempTv = dataTempTv;
    this.dataTotalDistanceTv = dataTotalDistanceTv;
    this.dataTotalStepTv = dataTotalStepTv;
    this.hdvBpView = hdvBpView;
    this.hdvHrView = hdvHrView;
    this.hdvSleepView = hdvSleepView;
    this.hdvStepView = hdvStepView;
    this.hdvTempView = hdvTempView;
    this.historyAllDistanceUnitTv = historyAllDistanceUnitTv;
    this.tabLayout = tabLayout;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the root in XML are not applied. The
    // caller must add the returned root to a container for it to appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it produce LayoutParams for the root, while attachToRoot false makes
    // inflate return the inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_history_all, parent, false);
    // parent is dereferenced here, so callers that ask for attachment must supply one; with
    // attachToParent false a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before the lookups, so on a failed bind the root stays in parent while
    // the exception propagates.
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_history_all or a view of the same shape; its children
   * are searched by id, and it is cast to LinearLayout only after all lookups pass.
   */
  @NonNull
  public static FragmentHistoryAllBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing breaks out and is reported.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names the view that
      // failed. The lookup order therefore decides which missing view gets reported when several
      // are absent.
      id = R.id.arcView;
      ArcView arcView = ViewBindings.findChildViewById(rootView, id);
      if (arcView == null) {
        break missingId;
      }

      id = R.id.data_active_date_tv;
      TextView dataActiveDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dataActiveDateTv == null) {
        break missingId;
      }

      id = R.id.data_bp_container_ll;
      LinearLayout dataBpContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (dataBpContainerLl == null) {
        break missingId;
      }

      // Worked case: if only data_bp_tv is absent, the first three lookups succeed, this one
      // returns null, and the break leaves id equal to R.id.data_bp_tv for the error message.
      id = R.id.data_bp_tv;
      TextView dataBpTv = ViewBindings.findChildViewById(rootView, id);
      if (dataBpTv == null) {
        break missingId;
      }

      id = R.id.data_day_aver_step_tv;
      TextView dataDayAverStepTv = ViewBindings.findChildViewById(rootView, id);
      if (dataDayAverStepTv == null) {
        break missingId;
      }

      id = R.id.data_done_times_tv;
      TextView dataDoneTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (dataDoneTimesTv == null) {
        break missingId;
      }

      id = R.id.data_heart_rate_tv;
      TextView dataHeartRateTv = ViewBindings.findChildViewById(rootView, id);
      if (dataHeartRateTv == null) {
        break missingId;
      }

      id = R.id.data_hr_container_ll;
      LinearLayout dataHrContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (dataHrContainerLl == null) {
        break missingId;
      }

      id = R.id.data_sleep_container_ll;
      LinearLayout dataSleepContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (dataSleepContainerLl == null) {
        break missingId;
      }

      id = R.id.data_sleep_tv;
      TextView dataSleepTv = ViewBindings.findChildViewById(rootView, id);
      if (dataSleepTv == null) {
        break missingId;
      }

      id = R.id.data_sport_step_ll;
      LinearLayout dataSportStepLl = ViewBindings.findChildViewById(rootView, id);
      if (dataSportStepLl == null) {
        break missingId;
      }

      id = R.id.data_sport_step_tv;
      TextView dataSportStepTv = ViewBindings.findChildViewById(rootView, id);
      if (dataSportStepTv == null) {
        break missingId;
      }

      id = R.id.data_temp_container_ll;
      LinearLayout dataTempContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (dataTempContainerLl == null) {
        break missingId;
      }

      id = R.id.data_temp_tv;
      TextView dataTempTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTempTv == null) {
        break missingId;
      }

      id = R.id.data_total_distance_tv;
      TextView dataTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.data_total_step_tv;
      TextView dataTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTotalStepTv == null) {
        break missingId;
      }

      id = R.id.hdvBpView;
      HistoryBpDataView hdvBpView = ViewBindings.findChildViewById(rootView, id);
      if (hdvBpView == null) {
        break missingId;
      }

      id = R.id.hdvHrView;
      HistoryHrBarView hdvHrView = ViewBindings.findChildViewById(rootView, id);
      if (hdvHrView == null) {
        break missingId;
      }

      id = R.id.hdvSleepView;
      HistoryDataView hdvSleepView = ViewBindings.findChildViewById(rootView, id);
      if (hdvSleepView == null) {
        break missingId;
      }

      id = R.id.hdvStepView;
      HistoryDataView hdvStepView = ViewBindings.findChildViewById(rootView, id);
      if (hdvStepView == null) {
        break missingId;
      }

      id = R.id.hdvTempView;
      HistoryTempDataView hdvTempView = ViewBindings.findChildViewById(rootView, id);
      if (hdvTempView == null) {
        break missingId;
      }

      id = R.id.history_all_distance_unit_tv;
      TextView historyAllDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (historyAllDistanceUnitTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // This return is the only normal exit from the labelled block. Any failed lookup skips it
      // and falls through to the exception below.
      return new FragmentHistoryAllBinding((LinearLayout) rootView, arcView, dataActiveDateTv,
          dataBpContainerLl, dataBpTv, dataDayAverStepTv, dataDoneTimesTv, dataHeartRateTv,
          dataHrContainerLl, dataSleepContainerLl, dataSleepTv, dataSportStepLl, dataSportStepTv,
          dataTempContainerLl, dataTempTv, dataTotalDistanceTv, dataTotalStepTv, hdvBpView,
          hdvHrView, hdvSleepView, hdvStepView, hdvTempView, historyAllDistanceUnitTv, tabLayout,
          viewStatusBar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string, for example
    // one ending in id/data_bp_tv, so the message names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and inflate. Callers
    // get no partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

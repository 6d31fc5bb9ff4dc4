/*
 * Binds the dial-detail screen's fifteen views, such as preview and points images, prices, a
 * download progress widget, a cover view and an empty view, into the activity's fields. The get
 * button is both a field and a click source. It is looked up once, cast for the field and given a
 * debouncing listener that calls the activity's click(View). unbind nulls all fifteen fields,
 * removes that listener and clears the target; calling it twice throws.
 */
package com.lanremex.mefit.function.dial.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class DialDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private DialDetailActivity target;

  /**
   * Holds the button as a plain View only so unbind can remove its listener without relying on
   * target.getBtn.
   */
  private View getBtnView;

  public DialDetailActivity_ViewBinding(DialDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public DialDetailActivity_ViewBinding(final DialDetailActivity target, View source) {
    this.target = target;

    View view;
    // The title container and the title bar are separate views with separate ids, and both are
    // required.
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.dial_detail_title, "field 'titleLl'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_preview_img, "field 'previewImg'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_title_tv, "field 'titleTv'", TextView.class);
    target.marketPriceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_market_price_tv, "field 'marketPriceTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_price_tv, "field 'priceTv'", TextView.class);
    target.downloadProgress = Utils.findRequiredViewAsType(source, R.id.dial_detail_download_progress, "field 'downloadProgress'", DialDownloadProgress.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.dial_detail_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_img, "field 'idImg'", ImageView.class);
    target.progressTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_progress_tv, "field 'progressTv'", TextView.class);
    target.detailIdRl = Utils.findRequiredViewAsType(source, R.id.dial_detail_id_rl, "field 'detailIdRl'", RelativeLayout.class);
    // The description names both the field and the method, so a missing id produces an error that
    // mentions both uses.
    view = Utils.findRequiredView(source, R.id.dial_detail_get_btn, "field 'getBtn' and method 'click'");
    // castView reuses the view found above rather than searching again, and throws if that view is
    // not a Button.
    target.getBtn = Utils.castView(view, R.id.dial_detail_get_btn, "field 'getBtn'", Button.class);
    getBtnView = view;
    // click is the only handler bound on this screen, so any other tappable view is wired by the
    // activity itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    target.dialSizeTv = Utils.findRequiredViewAsType(source, R.id.dial_detail_size_tv, "field 'dialSizeTv'", TextView.class);
    target.pointsImg = Utils.findRequiredViewAsType(source, R.id.dial_detail_points_img, "field 'pointsImg'", ImageView.class);
    target.coverView = Utils.findRequiredViewAsType(source, R.id.dial_detail_progress_cover_view, "field 'coverView'", CoverView.class);
  }

  @Override
  public void unbind() {
    DialDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLl = null;
    target.titleBar = null;
    target.previewImg = null;
    target.titleTv = null;
    target.marketPriceTv = null;
    target.priceTv = null;
    target.downloadProgress = null;
    target.emptyView = null;
    target.idImg = null;
    target.progressTv = null;
    target.detailIdRl = null;
    target.getBtn = null;
    target.dialSizeTv = null;
    target.pointsImg = null;
    target.coverView = null;

    // The captured target is released here, after the fields have already been nulled.
    getBtnView.setOnClickListener(null);
    getBtnView = null;
  }
}

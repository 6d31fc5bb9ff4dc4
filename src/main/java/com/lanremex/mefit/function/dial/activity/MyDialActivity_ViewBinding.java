/*
 * Binds the my-dial screen: a title bar, an id image, a rounded preview image, an empty view, a
 * recycler view, a cover view and a time-area container. A debouncing listener on the to-mall view
 * calls the activity's onClick(View) rather than click. unbind nulls the seven fields, removes
 * that listener and clears the target, and a repeated call throws.
 */
package com.lanremex.mefit.function.dial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.CoverView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyDialActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private MyDialActivity target;

  /**
   * Held only so unbind can remove its listener; the activity has no field for this view.
   */
  private View toMallView;

  public MyDialActivity_ViewBinding(MyDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDialActivity_ViewBinding(final MyDialActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.idImg = Utils.findRequiredViewAsType(source, R.id.my_dial_id_img, "field 'idImg'", ImageView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.my_dial_preview_img, "field 'previewImg'", QMUIRadiusImageView2.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.my_dial_empty_view, "field 'emptyView'", QMUIEmptyView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_dial_recycler, "field 'recyclerView'", RecyclerView.class);
    // The field named previewRl is cast to CoverView, so the view with this id must be that type.
    target.previewRl = Utils.findRequiredViewAsType(source, R.id.new_dial_preview_rl, "field 'previewRl'", CoverView.class);
    target.timeAreaLl = Utils.findRequiredViewAsType(source, R.id.new_dial_time_area_ll, "field 'timeAreaLl'", LinearLayout.class);
    // The description names onClick, matching the handler called below.
    view = Utils.findRequiredView(source, R.id.my_dial_to_mall, "method 'onClick'");
    toMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyDialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.idImg = null;
    target.previewImg = null;
    target.emptyView = null;
    target.recyclerView = null;
    target.previewRl = null;
    target.timeAreaLl = null;

    // Detaching the listener releases the captured activity reference held by this view.
    toMallView.setOnClickListener(null);
    toMallView = null;
  }
}

/*
 * Wires a BaseCameraGalleryActivity to its album layout: six views are stored in the activity's
 * fields, and four views (edit text, select-all checkbox, back image, delete image) get debounced
 * click listeners that all call the activity's single onClick with the clicked view. Because one
 * handler serves every button, onClick has to tell them apart by the clicked view, for example by
 * its id. The binding keeps its own references to the four clickable views so unbind can detach
 * their listeners after nulling the activity's fields.
 */
package com.lanremex.mefit.function.camera.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class BaseCameraGalleryActivity_ViewBinding implements Unbinder {
    private BaseCameraGalleryActivity target;

    private View editView;

    private View selectAllView;

    private View backView;

    private View deleteView;

    public BaseCameraGalleryActivity_ViewBinding(BaseCameraGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BaseCameraGalleryActivity_ViewBinding(final BaseCameraGalleryActivity target, View source) {
        this.target = target;

        View view;
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.album_date_tv, "field 'dateTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.album_recycler, "field 'recyclerView'", RecyclerView.class);
        // album_edit_tv is both a field and a click source, so it is found once, and the same view
        // is cast into editTv and kept as editView; the description names both uses so a failure
        // message covers either.
        view = Utils.findRequiredView(source, R.id.album_edit_tv, "field 'editTv' and method 'onClick'");
        target.editTv = Utils.castView(view, R.id.album_edit_tv, "field 'editTv'", TextView.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.editRl = Utils.findRequiredViewAsType(source, R.id.album_edit_rl, "field 'editRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.album_select_all_cb, "field 'selectAllCb' and method 'onClick'");
        // Setting an OnClickListener on a CheckBox keeps its toggling, since CompoundButton flips
        // the checked state before calling the listener, so onClick sees selectAllCb's new state.
        target.selectAllCb = Utils.castView(view, R.id.album_select_all_cb, "field 'selectAllCb'", CheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.allTv = Utils.findRequiredViewAsType(source, R.id.album_select_all_tv, "field 'allTv'", TextView.class);
        // The back and delete images are bound only for clicks; no activity field refers to them,
        // so backView and deleteView are the only handles unbind has.
        view = Utils.findRequiredView(source, R.id.album_back_img, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.album_delete_img, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BaseCameraGalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.recyclerView = null;
        target.editTv = null;
        target.editRl = null;
        target.selectAllCb = null;
        target.allTv = null;

        editView.setOnClickListener(null);
        editView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}

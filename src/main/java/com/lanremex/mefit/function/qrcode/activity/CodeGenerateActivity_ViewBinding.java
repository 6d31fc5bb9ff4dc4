/*
 * Binds a CodeGenerateActivity to its layout. The title bar and QR image view go into the
 * activity's fields, and the select, reset and sync buttons each get a debounced listener that
 * forwards to target.onClick(View). The three buttons are not stored in the activity; only this
 * object keeps them, so that unbind can detach their listeners.
 */
package com.lanremex.mefit.function.qrcode.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class CodeGenerateActivity_ViewBinding implements Unbinder {
    private CodeGenerateActivity target;
    private View view7f09014b;
    private View view7f09014a;
    private View view7f09014c;

    public CodeGenerateActivity_ViewBinding(CodeGenerateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CodeGenerateActivity_ViewBinding(final CodeGenerateActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
        target.qrImg = Utils.findRequiredViewAsType(source, R.id.code_generate_qr_img, "field 'qrImg'", ImageView.class);

        // The description names only the method because no activity field receives this view; it
        // appears only in the error thrown if the id is missing.
        view7f09014b = Utils.findRequiredView(source, R.id.code_generate_select_btn, "method 'onClick'");
        view7f09014b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09014a = Utils.findRequiredView(source, R.id.code_generate_reset_btn, "method 'onClick'");
        view7f09014a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view7f09014c = Utils.findRequiredView(source, R.id.code_generate_sync_btn, "method 'onClick'");
        view7f09014c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        CodeGenerateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.qrImg = null;
        // Each listener is removed before its field is nulled; once nulled, this object no longer
        // refers to the buttons.
        view7f09014b.setOnClickListener(null);
        view7f09014b = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;

    }
}

/*
 * Wires a CancelAccountActivity to its layout. The constructor finds a title bar, a text view and
 * a submit button under a root view. It stores the first two in the activity's fields and routes
 * submit clicks to the activity's onClick. unbind undoes all of this and may run only once per
 * binding.
 */
package com.lanremex.mefit.function.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class CancelAccountActivity_ViewBinding implements Unbinder {
    private CancelAccountActivity target;

    private View submitBtnView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set or the required lookups below fail.
     */
    public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        target.idTv = Utils.findRequiredViewAsType(source, R.id.cancel_account_id_tv, "field 'idTv'", TextView.class);
        submitBtnView = Utils.findRequiredView(source, R.id.cancel_account_submit_btn, "method 'onClick'");
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap reaches onClick once.
        submitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancelAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.idTv = null;

        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
    }
}

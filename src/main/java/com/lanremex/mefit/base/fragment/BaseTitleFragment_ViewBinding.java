/*
 * Extends the BaseFragment binding for BaseTitleFragment: the super constructor binds
 * view_status_bar, this constructor assigns it again from the same id, and unbind clears this
 * level before delegating to the parent.
 */
package com.lanremex.mefit.base.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class BaseTitleFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BaseTitleFragment target;

    public BaseTitleFragment_ViewBinding(BaseTitleFragment target, View source) {
        super(target, source);
        this.target = target;

        target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    }

    @Override
    public void unbind() {
        BaseTitleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status_bar = null;

        // Runs after this class's own check, so a repeated unbind throws here before it reaches
        // the parent's check.
        super.unbind();
    }
}

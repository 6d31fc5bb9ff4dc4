/*
 * Binds the view with id view_status_bar from a fragment's view into BaseFragment.view_status_bar
 * and nulls it on unbind.
 */
package com.lanremex.mefit.base.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class BaseFragment_ViewBinding implements Unbinder {
    private BaseFragment target;

    /**
     * There is no one-argument constructor, so the caller must pass the fragment's inflated root
     * view as source.
     */
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;

        target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    }

    @Override
    public void unbind() {
        BaseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_status_bar = null;
    }
}

/*
 * Binds the TitleBar with id tb_title from a BaseTitleWithSkinActivity's layout into its tb_title
 * field, and clears that field again on unbind.
 */
package com.lanremex.mefit.base.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class BaseTitleWithSkinActivity_ViewBinding implements Unbinder {
    private BaseTitleWithSkinActivity target;

    public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target) {
        // The decor view serves as the lookup root, so setContentView must have run first;
        // otherwise the required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public BaseTitleWithSkinActivity_ViewBinding(BaseTitleWithSkinActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
    }

    @Override
    public void unbind() {
        BaseTitleWithSkinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
    }
}

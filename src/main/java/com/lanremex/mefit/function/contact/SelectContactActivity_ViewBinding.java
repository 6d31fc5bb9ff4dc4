/*
 * Binds the TitleBar with id tb_title and the SearchView with id select_contact_search_view into a
 * SelectContactActivity's tb_title and searchView fields; no click listeners are attached, so
 * unbind only nulls these two fields.
 */
package com.lanremex.mefit.function.contact;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public class SelectContactActivity_ViewBinding implements Unbinder {
    private SelectContactActivity target;

    public SelectContactActivity_ViewBinding(SelectContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectContactActivity_ViewBinding(SelectContactActivity target, View source) {
        this.target = target;

        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TitleBar.class);
        // This search view id differs from the contact_search_view used by ContactActivity's
        // binding, so each layout needs its own id.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.select_contact_search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        SelectContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_title = null;
        target.searchView = null;
    }
}

/*
 * Binds a ContactActivity to its contact-list layout: eight views go into the activity's fields,
 * among them the ListView, SideBar and SearchView, and four views (cancel text, add image, sync
 * image, back image) get debounced click listeners that all forward to the activity's one onClick.
 * The one-argument constructor searches the window's decor view, so it needs the content view set
 * first. unbind nulls the fields, then removes each listener and drops the binding's own view
 * references.
 */
package com.lanremex.mefit.function.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.SideBar;

public class ContactActivity_ViewBinding implements Unbinder {
    private ContactActivity target;

    /**
     * The four View fields mirror the clickable views so unbind can call setOnClickListener(null)
     * on each, including sync and back, which have no field in the activity.
     */
    private View cancelView;

    private View contactAddView;

    private View syncView;

    private View backView;

    public ContactActivity_ViewBinding(ContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // cancel_tv is looked up once and used both as the cancelTv field and as a click source;
        // if the id is absent from the layout, the lookup fails with an IllegalStateException
        // naming both uses.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The container contact_add_ll is field-only; only contact_add_iv, bound next, takes
        // clicks.
        target.contactAddLl = Utils.findRequiredViewAsType(source, R.id.contact_add_ll, "field 'contactAddLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.contact_add_iv, "field 'contactAddIv' and method 'onClick'");
        target.contactAddIv = Utils.castView(view, R.id.contact_add_iv, "field 'contactAddIv'", ImageView.class);
        contactAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.noContactTv = Utils.findRequiredViewAsType(source, R.id.contact_no_data_tv, "field 'noContactTv'", TextView.class);
        target.listRl = Utils.findRequiredViewAsType(source, R.id.contact_list_rl, "field 'listRl'", RelativeLayout.class);
        target.contactListView = Utils.findRequiredViewAsType(source, R.id.contact_list, "field 'contactListView'", ListView.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'sideBar'", SideBar.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.contact_search_view, "field 'searchView'", SearchView.class);
        // onClick receives the clicked view and has to branch on it, since sync, back, cancel and
        // add all reach the same method.
        view = Utils.findRequiredView(source, R.id.contact_sync_iv, "method 'onClick'");
        syncView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContactActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into the IllegalStateException above
        // rather than a NullPointerException on the nulled view fields.
        this.target = null;

        target.cancelTv = null;
        target.contactAddLl = null;
        target.contactAddIv = null;
        target.noContactTv = null;
        target.listRl = null;
        target.contactListView = null;
        target.sideBar = null;
        target.searchView = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        contactAddView.setOnClickListener(null);
        contactAddView = null;
        syncView.setOnClickListener(null);
        syncView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

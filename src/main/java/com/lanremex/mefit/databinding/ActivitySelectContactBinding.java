/*
 * Binds the activity_select_contact layout: a ListView, a SearchView and a TitleBar under a
 * LinearLayout root. Callers either inflate the layout through inflate or bind a tree they already
 * hold. Either way, bind must find all three ids or it throws, so the fields of a returned
 * instance are never null.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.title.TitleBar;

public final class ActivitySelectContactBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView selectContactList;

    @NonNull
    public final SearchView selectContactSearchView;

    /**
     * Declared as TitleBar, so the layout must place that class under tb_title or bind throws
     * ClassCastException.
     */
    @NonNull
    public final TitleBar tbTitle;

    private ActivitySelectContactBinding(@NonNull LinearLayout rootView,
            @NonNull ListView selectContactList, @NonNull SearchView selectContactSearchView,
            @NonNull TitleBar tbTitle) {
        this.rootView = rootView;
        this.selectContactList = selectContactList;
        this.selectContactSearchView = selectContactSearchView;
        this.tbTitle = tbTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, leaving the caller to place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root, not parent, is returned and bound. A non-null
        // parent contributes only layout params.
        View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectContactBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The three lookups run in this order, and the first null one breaks out with id still set
        // to it, so that id is the one reported.
        missingId: {
            id = R.id.select_contact_list;
            ListView selectContactList = ViewBindings.findChildViewById(rootView, id);
            if (selectContactList == null) {
                break missingId;
            }

            id = R.id.select_contact_search_view;
            // The field type is android.widget.SearchView, so a layout that uses a SearchView
            // class not derived from it under this id fails the cast here.
            SearchView selectContactSearchView = ViewBindings.findChildViewById(rootView, id);
            if (selectContactSearchView == null) {
                break missingId;
            }

            id = R.id.tb_title;
            TitleBar tbTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbTitle == null) {
                break missingId;
            }

            // All three views were found. The cast requires the layout root to be a LinearLayout.
            return new ActivitySelectContactBinding((LinearLayout) rootView, selectContactList,
                    selectContactSearchView, tbTitle);
        }
        // The failing int id is converted to its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

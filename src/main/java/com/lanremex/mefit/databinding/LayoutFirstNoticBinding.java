/*
 * Wraps the ScrollView root of the layout_first_notic layout. No child views are bound, so bind
 * only null-checks and casts the view it is given.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanremex.mefit.R;

public final class LayoutFirstNoticBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    private LayoutFirstNoticBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFirstNoticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFirstNoticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating against the parent without attaching keeps the parent's layout params on the
        // root and returns the ScrollView itself for bind.
        View root = inflater.inflate(R.layout.layout_first_notic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFirstNoticBinding bind(@NonNull View rootView) {
        // Runtime check behind the @NonNull annotation, which the JVM does not enforce.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ScrollView.
        return new LayoutFirstNoticBinding((ScrollView) rootView);
    }
}

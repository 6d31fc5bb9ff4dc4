/*
 * Binds the activity_scan_code layout and exposes its ScanCodeView and title view under a
 * LinearLayout root. inflate builds the layout and delegates to bind. bind requires both ids to be
 * present and otherwise throws a NullPointerException naming the first one missing.
 */
package com.lanremex.mefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanremex.mefit.R;
import com.lanremex.mefit.view.ScanCodeView;

public final class ActivityScanCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScanCodeView scanCodeScanView;

    @NonNull
    public final View scanCodeTitle;

    private ActivityScanCodeBinding(@NonNull LinearLayout rootView,
            @NonNull ScanCodeView scanCodeScanView, @NonNull View scanCodeTitle) {
        this.rootView = rootView;
        this.scanCodeScanView = scanCodeScanView;
        this.scanCodeTitle = scanCodeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view bind received, typed as LinearLayout.
        return rootView;
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params; the addView below attaches
        // the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_scan_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScanCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // scan_code_scan_view is checked first, so when both ids are absent the error names it
        // rather than scan_code_title.
        missingId: {
            id = R.id.scan_code_scan_view;
            // This lookup must find a ScanCodeView; a view of another class here throws
            // ClassCastException.
            ScanCodeView scanCodeScanView = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeScanView == null) {
                break missingId;
            }

            id = R.id.scan_code_title;
            View scanCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (scanCodeTitle == null) {
                break missingId;
            }

            // Reached only when both views were found. The cast requires the layout root to be a
            // LinearLayout.
            return new ActivityScanCodeBinding((LinearLayout) rootView, scanCodeScanView,
                    scanCodeTitle);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

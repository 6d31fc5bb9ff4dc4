/*
 * Connects an OldTakePhotoActivity to its layout: binds the CameraView with id camera_view and
 * gives three image views debounced click listeners that call takePhone, flashMode and
 * switchCamera with the clicked view. The binding itself holds those three views so unbind can
 * detach their listeners.
 */
package com.lanremex.mefit.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanremex.mefit.R;

public class OldTakePhotoActivity_ViewBinding implements Unbinder {
    private OldTakePhotoActivity target;

    /**
     * The activity has no field for these clickable views, so unbind relies on these references.
     */
    private View takePhoneView;

    private View flashView;

    private View switchView;

    public OldTakePhotoActivity_ViewBinding(OldTakePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OldTakePhotoActivity_ViewBinding(final OldTakePhotoActivity target, View source) {
        this.target = target;

        View view;
        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
        view = Utils.findRequiredView(source, R.id.take_phone_img, "method 'takePhone'");
        takePhoneView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has handled the previous one, guarding takePhone against a burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.takePhone(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.flash_img, "method 'flashMode'");
        flashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.flashMode(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_img, "method 'switchCamera'");
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.switchCamera(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OldTakePhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw above instead of failing on the
        // already-nulled view fields.
        this.target = null;

        target.mCameraView = null;

        takePhoneView.setOnClickListener(null);
        takePhoneView = null;
        flashView.setOnClickListener(null);
        flashView = null;
        switchView.setOnClickListener(null);
        switchView = null;
    }
}

package com.lanremex.mefit.base.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

/** Runtime permissions asked by the screens (contacts, camera, location...) through PermissionsMG. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionsMGTest {

    private FragmentActivity activity;
    private List<String> granted;
    private Boolean all;
    private List<String> denied;
    private Boolean never;

    private final OnPermissionCallback callback = new OnPermissionCallback() {
        @Override
        public void hasPermission(List<String> g, boolean a) {
            granted = g;
            all = a;
        }

        @Override
        public void noPermission(List<String> d, boolean n) {
            denied = d;
            never = n;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void alreadyGrantedAnswersAtOnce() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertTrue(PermissionsMG.isHasPermission(activity, Manifest.permission.READ_CONTACTS));

        PermissionsMG.with(activity).permission(Manifest.permission.READ_CONTACTS).request(callback);

        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), granted);
        assertTrue(all);
        assertNull(denied);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void partlyGrantedReportsBothSides() {
        List<String> wanted = Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        assertFalse(PermissionsMG.isHasPermission(activity, wanted));

        PermissionsMG.with(activity).permission(wanted).request(callback);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(wanted, Arrays.asList(request.requestedPermissions));

        // the user allows the camera and refuses storage
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(Manifest.permission.CAMERA), granted);
        assertFalse(all);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), denied);
        // refused without the system offering to ask again: only the settings page can give it now
        assertTrue(never);
    }

    @Test
    public void refusedOnceCanBeAskedAgain() {
        PermissionsMG.with(activity).permission(Manifest.permission.READ_CONTACTS).request(callback);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        // the system would still show its dialog next time: not a "never ask again"
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(granted);
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), denied);
        assertFalse(never);
    }
}

/*
 * Checks BaseActivity behaviour through WebViewActivity and through PermissionScreen, a minimal
 * subclass that only counts which permission callback fires. The tests run on a plain Application.
 * tearDown finishes everything in ActivityCollectorUtils, whose activity list outlives a single
 * test. The permission tests call onRequestPermissionsResult directly with the request code
 * Robolectric recorded, so each result array alone decides the outcome.
 */
package com.lanremex.mefit.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The screens' shared base: title bar, status bar strip, activity stack, web pages and permission requests. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseActivityTest {

    /** A screen asking for permissions the way WelcomeActivity does. */
    public static class PermissionScreen extends BaseActivity {
        /**
         * Counters read straight by the tests: ok counts okPermissions calls and not counts
         * notPermissions calls.
         */
        int ok;
        int not;

        @Override
        protected int setLayoutId() {
            // Reuses the web page layout; nothing in it is checked for this screen.
            return R.layout.activity_web_view;
        }

        @Override
        protected void init() {
        }

        @Override
        public void okPermissions() {
            ok++;
        }

        @Override
        public void notPermissions() {
            not++;
        }
    }

    @After
    public void tearDown() {
        ActivityCollectorUtils.finishAll();
    }

    @Test
    public void webPageShowsItsTitleAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Privacy policy")
                .putExtra("url", "https://privacy.vendor.example/static/MefitPlus/privacypolicy_en.html");
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.title_name);
        assertEquals("Privacy policy", title.getText().toString());
        // The activity's view field is visible, and the activity is registered with the collector
        // from creation on.
        assertEquals(View.VISIBLE, activity.view.getVisibility());
        assertTrue(ActivityCollectorUtils.isActivityExist(WebViewActivity.class));

        // Clicking the title bar's left area only finishes the screen; it stays registered until
        // destroy.
        activity.findViewById(R.id.title_bar_left_ll).performClick();
        assertTrue(activity.isFinishing());

        controller.pause().stop().destroy();
        assertFalse(ActivityCollectorUtils.isActivityExist(WebViewActivity.class));
    }

    @Test
    public void showActivityForWebViewOpensTheWebPage() {
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();
        screen.showActivityForWebView("User agreement", "https://privacy.example/static/app/useragreement_en.html");

        // The extras use the keys title and url, the same ones the first test hands to
        // WebViewActivity.
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("User agreement", started.getStringExtra("title"));
        assertEquals("https://privacy.example/static/app/useragreement_en.html", started.getStringExtra("url"));
    }

    @Test
    public void permissionResultReachesOkOrNot() {
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();

        screen.requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS);
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        assertNotNull(request);
        // One denied result out of two sends the request to notPermissions; only an all-granted
        // result reaches okPermissions.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(0, screen.ok);
        assertEquals(1, screen.not);

        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(1, screen.ok);

        // another request code (e.g. a screen's own requester) is not ours
        screen.onRequestPermissionsResult(request.requestCode + 1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A result with a different request code is ignored, so not stays at 1.
        assertEquals(1, screen.not);
    }

    @Test
    public void alreadyGrantedPermissionsAnswerWithoutAsking() {
        // Granted before the screen exists, so requestPermission calls okPermissions at once and
        // no system request is recorded.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PermissionScreen screen = Robolectric.buildActivity(PermissionScreen.class).setup().get();

        screen.requestPermission(Manifest.permission.READ_CONTACTS);

        assertEquals(1, screen.ok);
        assertNull(shadowOf(screen).getLastRequestedPermission());
    }
}

/*
 * Checks that MainActivity, without notification access, shows a prompt whose go-to-settings
 * action opens the system notification-listener settings and closes the prompt.
 */
package com.lanremex.mefit.function.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Without notification access MainActivity asks for it and opens the system's notification-listener settings. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        main.pause().stop().destroy();
    }

    @Test
    public void withoutNotificationAccessThePromptOpensTheListenerSettings() {
        Application app = RuntimeEnvironment.getApplication();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A short run lets the prompt appear after setup.
        ConnectedWatch.run(100);

        Dialog prompt = ShadowDialog.getLatestDialog();
        View root = prompt.getWindow().getDecorView();
        assertNotNull(ConnectedWatch.withText(root, app.getString(R.string.open_notification_access)));
        // The button is found by its text in the dialog's view tree and tapped.
        ConnectedWatch.tapText(root, app.getString(R.string.go_set));

        // The started intent is read from the application's shadow rather than the activity's.
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.getAction());
        // The prompt must be closed once the settings screen is opened.
        assertFalse(prompt.isShowing());
    }
}

/*
 * Opens the feedback page through the intent SettingActivity's feedback row starts, then submits
 * twice. A text of only spaces must be refused with a toast while the page stays open; a padded
 * text must close the page and reach the test server trimmed.
 */
package com.lanremex.mefit.function.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UUIDLoginBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.ApiServer;

/** Feedback written on the About screen's feedback page is stored by the server; an empty text is not sent. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void feedbackIsStoredAndEmptyTextRefused() {
        UUIDLoginBean login = server.logIn();

        SettingActivity about = Robolectric.buildActivity(SettingActivity.class).setup().get();
        about.findViewById(R.id.setting_feedback_rl).performClick();
        Intent started = shadowOf(about).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        EditText text = feedback.findViewById(R.id.feedback_et);

        // Text made only of spaces counts as empty: the input_feedback_content_text toast is shown
        // and the page does not finish.
        text.setText("   ");
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        assertEquals(feedback.getString(R.string.input_feedback_content_text), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        text.setText("  The strap comes loose \n");
        feedback.findViewById(R.id.feedback_submit_btn).performClick();
        // The page finishing is how the test knows the request has come back.
        ConnectedWatch.runUntil(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.feedback_success_text), ShadowToast.getTextOfLatestToast());
        // The surrounding spaces and the newline are stripped before sending, and the account's
        // list holds only this one entry, so the refused attempt sent nothing.
        assertEquals(Collections.singletonList("The strap comes loose"), ApiServer.store().feedback(login.getAccount()));
    }
}

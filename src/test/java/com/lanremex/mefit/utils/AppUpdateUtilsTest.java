/*
 * Both tests fetch the update record from the test server the way the app asks for it, then open
 * SettingActivity and click the version row. With the app's own version left unchanged, an alert
 * must show the server's content, with a title formatted from its version name. With the app's
 * versionName set equal to the server's, only the up-to-date toast may appear and no dialog.
 */
package com.lanremex.mefit.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.function.setting.activity.SettingActivity;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.ServerSession;
import com.lanremex.mefit.network.bean.UpdateBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** "check update" on the About screen offers the server's version only when it is newer than the app's. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {

    @Rule
    public final ServerSession server = new ServerSession();

    @Test
    public void newerServerVersionIsOffered() {
        // This local named server hides the rule field of the same name for the rest of the
        // method.
        UpdateBean server = serverVersion();

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_vesion).performClick();
        // The check completes asynchronously, so the test polls until a dialog exists instead of
        // asserting right after the click.
        ConnectedWatch.runUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(server.getContent(), message.getText().toString());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.text_version_update, server.getVersionName()), title.getText().toString());
    }

    @Test
    public void equalVersionIsNotOffered() {
        UpdateBean server = serverVersion();
        // Robolectric's mutable PackageInfo for this package. Changing versionName here changes
        // the version the activity reads for the app.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        app.versionName = server.getVersionName();

        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_vesion).performClick();
        // Polls for a toast rather than a dialog, since an equal version should produce only the
        // toast.
        ConnectedWatch.runUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.is_last_app_version), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** What the server holds, asked as the app asks. */
    private static UpdateBean serverVersion() {
        // Builds the public query map the app sends, with app_type 1 and app_version 1.0.0.
        // getSign sees the map before sign is added, so sign has to be put in last.
        Map<String, String> map = Constans.getPubQueryMap();
        map.put("app_type", "1");
        map.put("app_version", "1.0.0");
        map.put("sign", SignUtils.getSign(map, false));
        // blockingFirst waits for the request's first emission, so the record is fetched
        // synchronously on the test thread.
        return NetWorkManager.getRequest().getUpdate(map).blockingFirst().getData();
    }
}

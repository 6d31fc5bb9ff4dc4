/*
 * Drives the watch-face editor against a simulated watch. setUp sets the BleDataUtils flags for an
 * 80 × 160 RGB565 device, connects, gives the watch its face codes, and waits until the app has
 * stored the custom-face setting it syncs. The first test picks a photo through the picker and
 * crop screens, saves, and checks the face command and the PAR picture the watch received. The
 * second starts a push of a missing file and expects the failure toast. tearDown ends any screen,
 * disconnects and clears the resolution and format flags.
 */
package com.lanremex.mefit.function.dial.activity;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.IssuedUtil;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.welie.blessed.sim.SimulatedFileTransfer;
import com.welie.blessed.sim.SimulatedWatch;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** A custom dial from a photo, coded for the watch and sent to it with its settings. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceEditActivityTest {

    /**
     * Eight bytes, matching is8Bytes; the face payload must begin with exactly these.
     */
    private static final byte[] CUSTOM_CODE = {0x43, 0x55, 0x53, 0x54, 0x4F, 0x4D, 0x30, 0x31};

    private ConnectedWatch connected;
    private SimulatedWatch watch;
    private ActivityController<WatchFaceEditActivity> screen;

    @Before
    public void setUp() {
        // an 80 x 160 watch that takes RGB565 (PAR) pictures and 8-byte face codes
        BleDataUtils.deviceResolutionRatio = 2;
        BleDataUtils.is565Bmp = true;
        BleDataUtils.is8Bytes = true;
        BleDataUtils.isChoosePaper = true;
        connected = ConnectedWatch.connect(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        // Turned on so the save's picture can be transferred.
        connected.startFileTransfer = true;
        watch = connected.watch;
        // The watch's face codes, the last one being CUSTOM_CODE, which the sync below reads back.
        watch.getWatchFaces().setFaces(8, new byte[]{0, 0, 0, 0, 0, 0, 0, 1}, CUSTOM_CODE);
        // the sync asks the watch for its custom face
        NotifyWriteUtils.getInstance().write(IssuedUtil.getSendByte((byte) 0x0F, (byte) 0x04));
        // The tests start only once the app has saved the reply as a CustomizeWatchFaceBean.
        runUntil(() -> SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class) != null);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // Finishes the screen's lifecycle before the watch is disconnected.
            screen.pause().stop().destroy();
        }
        connected.disconnect();
        BleDataUtils.deviceResolutionRatio = 0;
        BleDataUtils.is565Bmp = false;
        BleDataUtils.is8Bytes = false;
    }

    @Test
    public void aPhotoBecomesTheCustomDialOnTheWatch() throws Exception {
        screen = Robolectric.buildActivity(WatchFaceEditActivity.class).setup();
        WatchFaceEditActivity editor = screen.get();
        // 300 × 600 has the watch's 1:2 shape, and a single colour makes every pixel predictable
        // after cropping and scaling.
        Bitmap red = Bitmap.createBitmap(300, 600, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        pickAndCrop(editor, picture(red));

        editor.findViewById(R.id.watch_face_edit_save_tv).performClick();
        // Waits up to 30,000 for the picture; the face command is read after it arrives.
        runUntil(() -> watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_PICTURE) != null, 30_000);

        // setCustomWatchFace8: the watch's custom code, time position, colour, items, then "new background"
        byte[] face = watch.lastCommand(0x0F, 0x05).payload;
        // The 8-byte code, the settings, then the new-background flag at index 16, here 1.
        assertEquals(17, face.length);
        assertArrayEquals(CUSTOM_CODE, Arrays.copyOf(face, 8));
        assertEquals(1, face[16]);
        // the picture as PAR: header with 80 x 160, then every pixel red in RGB565, low byte first
        byte[] par = watch.getFileTransfer().lastFile(SimulatedFileTransfer.TYPE_PICTURE);
        // A 16-byte header plus 2 bytes a pixel: 16 + 25,600 = 25,616.
        assertEquals(16 + 80 * 160 * 2, par.length);
        // Width and height follow the tag as 16-bit little-endian values: 80 is 0x0050 and 160 is
        // 0x00A0.
        assertArrayEquals(new byte[]{'P', 'A', 'R', 0, 80, 0, (byte) 160, 0}, Arrays.copyOf(par, 8));
        for (int i = 16; i < par.length; i += 2) {
            // Pure red in RGB565 is 0xF800, its five red bits set, so the low byte 0x00 comes
            // first and then 0xF8.
            assertEquals(0x00, par[i] & 0xFF);
            assertEquals(0xF8, par[i + 1] & 0xFF);
        }
        runUntil(() -> editor.getString(R.string.contact_synchronize_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPushWhosePictureIsGoneEndsWithTheFailure() {
        // The named file is never written to the cache directory, so the push has no picture to
        // load.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), WatchFaceTimeEditActivity.class).putExtra("isPush", true)
                .putExtra("filePath", new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        Activity pushing = Robolectric.buildActivity(WatchFaceTimeEditActivity.class, push).setup().get();

        runUntil(pushing::isFinishing);   // back is off while pushing: only the failure ends the screen
        // The failure toast is the last one shown when the screen finishes.
        assertEquals(pushing.getString(R.string.contact_synchronize_fail), ShadowToast.getTextOfLatestToast());
    }

    /** "Select picture" → the Photo Picker → the crop screen. */
    private void pickAndCrop(WatchFaceEditActivity editor, File picture) {
        editor.findViewById(R.id.watch_face_edit_select_tv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), editor.getString(R.string.watch_face_edit_select_pic));
        ShadowActivity shadow = shadowOf(editor);
        // The picker is started for a result, and the PNG's file URI is handed back as the user's
        // choice.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // The crop screen is only created; its result code and intent are passed back as the
        // crop's outcome.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    /** Clicks the menu item showing {@code text}. */
    private static boolean click(View view, String text) {
        // Matches the exact text, then climbs to the nearest clickable ancestor; if none is
        // clickable, the climb stops at the root.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Returns at the first successful click, so at most one item is clicked.
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static File picture(Bitmap bitmap) throws Exception {
        // Always the same cache file, overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the red comes through unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

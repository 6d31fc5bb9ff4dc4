/*
 * Drives BaseCameraTakePhotoActivity under Robolectric with a simulated watch linked through
 * ConnectedWatch, and checks what the watch's keys and the screen's lifecycle cause. The
 * JpegCamera shadow replaces camera capture, so each test decides which bytes the picture callback
 * receives. setUp registers a back camera mounted at 90 degrees, empties those bytes and installs
 * one CameraSateReceiver before connecting. Each test then sends a watch control or drives the
 * activity controller. It polls with ConnectedWatch.runUntil until a toast, a finishing activity
 * or a camera-switch frame appears, and reads results from MediaStore or from the commands the
 * watch recorded.
 */
package com.lanremex.mefit.function.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.provider.MediaStore;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.cameraModule.CameraSateReceiver;
import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Camera remote with the simulated watch: its shutter key takes a photo that lands in the gallery; leaving the
 * screen from either side switches the watch's camera mode off (switchPhoto(false) through CameraSateReceiver).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseCameraTakePhotoActivityTest.JpegCamera.class)
public class BaseCameraTakePhotoActivityTest {

    /** The phone's camera sensor: hands the JPEG a test gives it to the picture callback. */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        /**
         * Static so that whichever shadow Robolectric creates for the camera sees what the test
         * set. setUp resets it to an empty array, so a test that sets nothing hands the callback
         * zero bytes, which unreadablePictureIsReportedAndNothingSaved relies on.
         */
        static byte[] jpeg = new byte[0];

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpegCallback) {
            // Delivers the bytes at once to the JPEG callback alone. The shutter and raw callbacks
            // are not called, and null is passed as the Camera argument.
            jpegCallback.onPictureTaken(jpeg, null);
        }
    }

    private Application app;
    /**
     * The link opened in setUp and closed in tearDown. watch is its SimulatedWatch, used to press
     * keys and to read back the commands the app sent.
     */
    private ConnectedWatch connected;
    private SimulatedWatch watch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Camera 0 is a back camera with sensor orientation 90. This is why the 40x30 picture in
        // the gallery test is expected back as 30x40.
        ShadowCamera.addCameraInfo(0, back);
        // Reset for each test, since the static field would otherwise still hold the previous
        // test's JPEG.
        JpegCamera.jpeg = new byte[0];
        // BleDataUtils' callbacks are static and outlive the MyApp of earlier tests: keep only one watch-key receiver
        BleDataUtils.bleInfoSet.removeIf(callback -> callback instanceof CameraSateReceiver);
        // After the removal above, this receiver is the one that handles the watch's camera keys
        // in this test.
        new CameraSateReceiver().initSelf();
        connected = ConnectedWatch.connect(app, "C0:11:22:33:44:66");
        watch = connected.watch;
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, closing the link setUp opened.
        connected.disconnect();
    }

    @Test
    public void watchShutterKeySavesPhotoIntoGallery() throws IOException {
        // A red JPEG 40 pixels wide and 30 high becomes the sensor's output for this test.
        JpegCamera.jpeg = jpeg(40, 30);
        // Counted before the screen opens, so the later check proves that exactly one gallery row
        // was added.
        int photosBefore = galleryCount();
        Robolectric.buildActivity(BaseCameraTakePhotoActivity.class).setup();

        watch.sendControl(SimulatedWatch.CONTROL_TAKE_PHOTO);
        // Waiting for any toast waits for the save to report its result, success or failure,
        // before anything is read.
        ConnectedWatch.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        String toast = ShadowToast.getTextOfLatestToast();
        // The toast is the success text followed by the relative folder and file name. Stripping
        // this prefix leaves the bare name, which must be IMG_, eight digits, an underscore, six
        // digits and .jpg.
        String prefix = app.getString(R.string.camera_save_success) + "Pictures/MeFit/";
        assertTrue(toast, toast.startsWith(prefix));
        String name = toast.substring(prefix.length());
        assertTrue(name, name.matches("IMG_\\d{8}_\\d{6}\\.jpg"));
        assertEquals(photosBefore + 1, galleryCount());
        long id;
        // Looks up the new row by its display name to get its id, then checks that it sits under
        // Pictures/MeFit with the JPEG MIME type.
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.RELATIVE_PATH, MediaStore.Images.Media.MIME_TYPE},
                MediaStore.Images.Media.DISPLAY_NAME + "=?", new String[]{name}, null)) {
            assertNotNull(cursor);
            assertTrue(cursor.moveToFirst());
            id = cursor.getLong(0);
            assertTrue(cursor.getString(1), cursor.getString(1).startsWith("Pictures/MeFit"));
            assertEquals("image/jpeg", cursor.getString(2));
        }
        // the sensor's picture, turned upright for the back camera mounted at 90°
        Bitmap saved;
        // Opens the stored image by its content URI, built from the id found above, to decode what
        // was actually written.
        try (InputStream in = app.getContentResolver().openInputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertNotNull(saved);
        // Width and height are swapped from the 40x30 input. The saved image is turned a quarter
        // turn, matching the 90 degree orientation registered in setUp.
        assertEquals(30, saved.getWidth());
        assertEquals(40, saved.getHeight());
    }

    @Test
    public void unreadablePictureIsReportedAndNothingSaved() {
        // JpegCamera.jpeg keeps the empty array from setUp, so the callback gets zero bytes. The
        // screen must show the save-failed toast and add no gallery row.
        int photosBefore = galleryCount();
        Robolectric.buildActivity(BaseCameraTakePhotoActivity.class).setup();

        watch.sendControl(SimulatedWatch.CONTROL_TAKE_PHOTO);
        ConnectedWatch.runUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.image_save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(photosBefore, galleryCount());
    }

    @Test
    public void watchExitKeyClosesScreenAndTheWatchLeavesCameraMode() {
        ActivityController<BaseCameraTakePhotoActivity> controller =
                Robolectric.buildActivity(BaseCameraTakePhotoActivity.class).setup();

        watch.sendControl(SimulatedWatch.CONTROL_EXIT_CAMERA);
        // The exit key only makes the activity finish. The controller then drives pause, stop and
        // destroy, since a Robolectric controller moves the lifecycle only when told to.
        ConnectedWatch.runUntil(() -> controller.get().isFinishing());
        controller.pause().stop().destroy();

        // Exactly one camera-mode frame is expected, and it is off (0). Opening the screen sends
        // no switch frame, as the next test also checks.
        ConnectedWatch.runUntil(() -> photoSwitches().size() == 1);
        assertEquals(List.of(0), photoSwitches());
    }

    @Test
    public void leavingScreenSwitchesWatchCameraOffAndComingBackOn() {
        ActivityController<BaseCameraTakePhotoActivity> controller =
                Robolectric.buildActivity(BaseCameraTakePhotoActivity.class).setup();
        // Lets the link run a while, so that a frame sent on opening would have arrived before the
        // list is checked for being empty.
        ConnectedWatch.run(300);
        assertTrue(photoSwitches().isEmpty());

        // the app goes to the background and comes back
        controller.pause().stop();
        // Going to the background sends off (0), and coming back sends on (1). Each wait is for
        // the count to grow, so the frames are checked in order.
        ConnectedWatch.runUntil(() -> photoSwitches().size() == 1);
        controller.restart().start().resume();
        ConnectedWatch.runUntil(() -> photoSwitches().size() == 2);

        // the user leaves the screen
        controller.get().findViewById(R.id.camera_back_img).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        ConnectedWatch.runUntil(() -> photoSwitches().size() == 3);

        // The full sequence the watch recorded: off when stopped, on when resumed, off when left.
        assertEquals(List.of(0, 1, 0), photoSwitches());
    }

    private int galleryCount() {
        try (Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, null, null, null)) {
            // Counts every row in the external images collection. A null cursor counts as zero, so
            // the before and after counts stay comparable.
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /** The camera-mode switches the watch received: 1 = on, 0 = off. */
    private List<Integer> photoSwitches() {
        // Keeps, in the order the watch received them, the frames with cmd 0x02 and the
        // photo-switch setting key, and reads the first payload byte of each.
        return watch.getCommands().stream()
                .filter(frame -> frame.cmd == 0x02 && frame.key == SettingIssuedUtils.KEY_SETTING_SWITCH_PHOTO)
                .map(frame -> (int) frame.payload[0])
                .collect(Collectors.toList());
    }

    private static byte[] jpeg(int width, int height) {
        // Builds a decodable JPEG of the given size, filled red, at quality 90. The gallery test
        // compares only its dimensions after the save.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}

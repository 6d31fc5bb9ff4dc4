/*
 * The test walks the whole path. After the permission callback the search starts the scan screen
 * for a result, and a gallery result carrying a PNG of a generated QR code is handed to
 * ScanCodeActivity. Its result is passed back to the search by hand, and the test waits until the
 * simulated watch with that MAC is notifying. The picture is drawn from a ZXing bit matrix and
 * written to the app's cache directory, so the scan screen reads a real file.
 */
package com.lanremex.mefit.function.device;

import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.function.ConnectedWatch;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Bind by QR code: the scan screen reads the watch's QR code from a gallery picture (the camera gives no frames
 * here) and hands it back to the device search, which connects to the watch with that MAC.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    /**
     * This MAC is both the watch put in range and the middle of the QR text "LE_" + MAC + "_B01".
     * The app must connect to exactly this address.
     */
    private static final String MAC = "C0:11:22:33:44:99";

    private Application app;
    private ConnectedWatch watch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        watch = ConnectedWatch.inRange(app, MAC);
    }

    @After
    public void tearDown() {
        watch.disconnect();
    }

    @Test
    public void watchQrCodePictureConnectsThatWatch() throws Exception {
        BleScanActivity search = Robolectric.buildActivity(BleScanActivity.class).setup().get();
        // camera permission granted: the search opens the scan screen
        search.onGetAllPermission();
        ShadowActivity searchShadow = shadowOf(search);
        // The scan screen is started for a result, so its answer can be delivered back to the
        // search below.
        Intent scanIntent = searchShadow.getNextStartedActivityForResult().intent;
        assertEquals(ScanCodeActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class, scanIntent).setup().get();

        // the picture of the watch's code, chosen in the gallery
        LocalMedia media = new LocalMedia();
        media.setPath(picture(qrCode("LE_" + MAC + "_B01")).getAbsolutePath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        shadowOf(scan).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, chosen));
        runUntil(scan::isFinishing);

        ShadowActivity scanShadow = shadowOf(scan);
        assertEquals(Activity.RESULT_OK, scanShadow.getResultCode());
        // The scan screen returns the decoded text unchanged under the scanResult extra.
        assertEquals("LE_" + MAC + "_B01", scanShadow.getResultIntent().getStringExtra("scanResult"));

        // Robolectric does not deliver results between activities by itself, so the scan screen's
        // code and intent are handed to the search against the intent that started it.
        searchShadow.receiveResult(scanIntent, scanShadow.getResultCode(), scanShadow.getResultIntent());
        runUntil(watch::isNotifying);
        // The connected address must be the one taken from the QR text.
        assertEquals(MAC, MBleManager.getInstance().getDeviceAddress());
    }

    private File picture(Bitmap bitmap) throws IOException {
        // A fixed name in the cache directory, so each run overwrites the previous picture.
        File file = new File(app.getCacheDir(), "watch_code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect and the modules reach the
            // decoder exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap qrCode(String text) throws WriterException {
        int size = 300;
        // For a 300 by 300 request, the BitMatrix is read cell by cell below: each set cell
        // becomes a black pixel and each clear cell a white one.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }
}

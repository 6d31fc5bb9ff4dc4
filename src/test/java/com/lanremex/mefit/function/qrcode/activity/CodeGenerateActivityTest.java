/*
 * Robolectric tests drive the payment-code screen against a simulated watch, reaching
 * CodeGenerateActivity each time by clicking a row in DeviceQrCodeActivity and following the
 * intent it starts. Tests that choose a picture feed the permission, picker and crop results in by
 * hand, using a QR bitmap made with ZXing and saved as the picked file. Bitmaps on screen and on
 * disk are decoded back to text to check the content. Frames the app writes are read from the
 * simulated watch and filtered to payment-code commands, and toasts mark when an asynchronous send
 * has ended.
 */
package com.lanremex.mefit.function.qrcode.activity;

import static com.lanremex.mefit.function.ConnectedWatch.run;
import static com.lanremex.mefit.function.ConnectedWatch.runUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedWatch;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Payment code: My tab → DeviceQrCodeActivity → CodeGenerateActivity; the user's QR picture (Photo Picker, crop)
 * is read, regenerated on screen and its text sent to the watch with sendPaymentCode.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeGenerateActivityTest {

    /**
     * Text put into the test QR picture; its 25 ASCII characters are also 25 UTF-8 bytes, which is
     * the length byte the payload check expects.
     */
    private static final String PAY_TEXT = "wxp://f2f0Ab-9xYz_payment";

    private Application app;
    private ConnectedWatch connected;
    private SimulatedWatch watch;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A connection is opened per test here and closed in tearDown; the watch field is the
        // simulated device whose recorded frames and replies the tests use.
        connected = ConnectedWatch.connect(app, "C0:11:22:33:44:88");
        watch = connected.watch;
    }

    @After
    public void tearDown() {
        connected.disconnect();
    }

    @Test
    public void wechatPaymentCodePictureIsReadRegeneratedAndSentToWatch() throws Exception {
        CodeGenerateActivity screen = openWechatPaymentCode();

        pickAndCrop(screen, picture(qrCode(PAY_TEXT, 300)));

        ImageView qrImg = screen.findViewById(R.id.code_generate_qr_img);
        // Decoding the bitmap the image view holds checks that the text survived the pick, crop
        // and regeneration path unchanged.
        assertEquals(PAY_TEXT, read(((BitmapDrawable) qrImg.getDrawable()).getBitmap()));

        screen.findViewById(R.id.code_generate_sync_btn).performClick();
        // The success toast marks the end of the send, so the frame checks below only run after
        // it.
        runUntil(() -> app.getString(R.string.set_success).equals(ShadowToast.getTextOfLatestToast()));

        List<SimulatedWatch.Frame> sent = paymentCodes();
        assertEquals(1, sent.size());
        byte[] text = PAY_TEXT.getBytes(StandardCharsets.UTF_8);
        // The payload is a type byte, a zero byte, one length byte, then the UTF-8 text; for this
        // 25-byte text that is 28 bytes, with expected[2] = 25 and the text copied from index 3.
        byte[] expected = new byte[3 + text.length];
        expected[0] = 2; // 微信
        expected[2] = (byte) text.length;
        System.arraycopy(text, 0, expected, 3, text.length);
        assertArrayEquals(expected, sent.get(0).payload);
        // kept for the next visit
        File saved = new File(app.getFilesDir(), "qrcode/2.jpg");
        assertTrue(saved.exists());
        // The stored file is named after the code type, here 2, and must decode to the same text
        // as the picture that was picked.
        assertEquals(PAY_TEXT, read(BitmapFactory.decodeFile(saved.getAbsolutePath())));
    }

    @Test
    public void aCodeTheWatchRefusesEndsWithTheFailure() throws Exception {
        CodeGenerateActivity screen = openWechatPaymentCode();
        pickAndCrop(screen, picture(qrCode(PAY_TEXT, 300)));
        // Set before the click, so it is in place for the payment-code frame that the click sends.
        watch.ignore(0x02, SettingIssuedUtils.KEY_SETTING_PAYMENT_CODE);

        screen.findViewById(R.id.code_generate_sync_btn).performClick();
        // Waits until the frame has reached the watch, so the reply built below answers a command
        // already sent.
        runUntil(() -> paymentCodes().size() == 1);
        // the watch's ack: status 0, not taken
        byte[] refusal = {(byte) 0xFD, 0x00, 0x05, 0, 0x02, SettingIssuedUtils.KEY_SETTING_PAYMENT_CODE, 1, 0, 0};
        // Index 3 is still 0 when the checksum is taken, so that slot's earlier content cannot
        // change the result before it is overwritten.
        refusal[3] = SimulatedWatch.checksum(refusal);
        watch.sendRaw(refusal);

        runUntil(() -> app.getString(R.string.setting_fail_text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void pictureWithoutCodeIsRefusedAndNothingSent() throws Exception {
        CodeGenerateActivity screen = openWechatPaymentCode();
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);

        pickAndCrop(screen, picture(blank));

        // Checked straight after the crop result, with no waiting step in between.
        assertEquals(app.getString(R.string.qr_code_not_recognized), ShadowToast.getTextOfLatestToast());
        // Runs the connection for a further 500 so that a late send would show up before checking
        // that none was made.
        run(500);
        assertTrue(paymentCodes().isEmpty());
    }

    @Test
    public void keptPictureWithoutCodeStillOpens() throws Exception {
        File kept = new File(app.getFilesDir(), "qrcode/2.jpg");
        // The qrcode folder may not exist yet, and FileOutputStream cannot create missing folders.
        kept.getParentFile().mkdirs();
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(kept)) {
            // Written as JPEG to match the .jpg name the screen keeps; the picture holds no code
            // at all.
            blank.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        CodeGenerateActivity screen = openWechatPaymentCode();

        // Only a drawable is required here, not a readable code, so a kept picture is shown even
        // when decoding it would fail.
        assertNotNull(((ImageView) screen.findViewById(R.id.code_generate_qr_img)).getDrawable());
    }

    /** As the My tab does: the payment codes list, then the WeChat row. */
    private CodeGenerateActivity openWechatPaymentCode() {
        Intent list = new Intent(app, DeviceQrCodeActivity.class).putExtra("value", "payment");
        // setup() runs the activity through create, start and resume, so its views exist and the
        // row click works.
        DeviceQrCodeActivity codes = Robolectric.buildActivity(DeviceQrCodeActivity.class, list).setup().get();
        codes.findViewById(R.id.device_qr_code_wechat_rl).performClick();
        // The started intent is only recorded, not launched, so the next screen is built from it
        // by hand with its extras intact.
        Intent next = shadowOf(codes).getNextStartedActivity();
        assertEquals(CodeGenerateActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CodeGenerateActivity.class, next).setup().get();
    }

    /** The user chooses the picture: storage permission, Photo Picker, then the crop screen. */
    private void pickAndCrop(CodeGenerateActivity screen, File picture) {
        screen.findViewById(R.id.code_generate_select_btn).performClick();
        // The grant is handed straight to the screen under request code 1003, since no permission
        // dialog appears under Robolectric.
        screen.onRequestPermissionsResult(1003, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // Robolectric matches a result to its request by the intent that was started, so the
        // picker's own intent must be passed back.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));

        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // Only create() runs, and whatever result the crop screen has set by then is passed back
        // to the code screen.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        ShadowActivity cropShadow = shadowOf(cropScreen);
        shadow.receiveResult(crop, cropShadow.getResultCode(), cropShadow.getResultIntent());
    }

    private List<SimulatedWatch.Frame> paymentCodes() {
        // Keeps only frames with command 0x02 and the payment-code key, so other settings traffic
        // on the connection does not affect the counts.
        return watch.getCommands().stream()
                .filter(frame -> frame.cmd == 0x02 && frame.key == SettingIssuedUtils.KEY_SETTING_PAYMENT_CODE)
                .collect(Collectors.toList());
    }

    private File picture(Bitmap bitmap) throws IOException {
        // The nanoTime suffix gives each picked picture its own name in the cache folder.
        File file = new File(app.getCacheDir(), "picked_" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the black and white modules keep exact colours; the quality
            // argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Bitmap qrCode(String text, int size) throws WriterException {
        // The matrix is stretched to size by size pixels, quiet margin included, so each pixel
        // maps to one matrix cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static String read(Bitmap bitmap) throws NotFoundException {
        assertNotNull(bitmap);
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // A stride equal to the width lays the pixels out row after row, the order
        // RGBLuminanceSource reads them in.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // If no code is found, decode throws NotFoundException, which fails the calling test
        // instead of returning text.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}

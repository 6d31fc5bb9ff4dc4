/*
 * Drives the avatar change from MainActivity's My tab to the account screen, where the head row
 * opens a dialog whose local-photo option starts the picker for a result. The test writes a 120 ×
 * 80 PNG, returns its file URI as the picker's result, then creates UCropActivity with the crop
 * intent that follows and passes its result code and data back to the account screen. The path the
 * account screen saves under key_user_head_path must then decode to an image of the same size.
 */
package com.lanremex.mefit.function.userinfo.activity;

import static com.lanremex.mefit.function.ConnectedWatch.opened;
import static com.lanremex.mefit.function.ConnectedWatch.tapText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lanremex.mefit.R;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The avatar picked with the Photo Picker from the account screen is cropped by uCrop and kept locally. */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void pickedPhotoIsCroppedIntoTheHeadPath() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fragment_my_user_rl).performClick();
        // opened gives the screen that the click on the user row started.
        Activity account = opened(main);
        account.findViewById(R.id.account_head_rl).performClick();
        // The photo option is found by its text in the dialog's view tree.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), account.getString(R.string.local_select_photo_text));

        File picture = new File(account.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 120 × 80 bitmap is enough; only its size is checked at the end.
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(account);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // RESULT_OK with the file URI stands for the photo the user picked.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The account screen starts the crop only after it receives the picked photo.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // Creating UCropActivity is enough for it to set a result from the crop intent.
        ShadowActivity cropScreen = shadowOf(Robolectric.buildActivity(UCropActivity.class, crop).create().get());
        shadow.receiveResult(crop, cropScreen.getResultCode(), cropScreen.getResultIntent());

        // If nothing was saved, the "" default makes decodeFile return null, and the size checks
        // fail.
        Bitmap head = BitmapFactory.decodeFile((String) SpUtils.getData("key_user_head_path", ""));
        // The saved avatar keeps the 120 × 80 size of the picked image.
        assertEquals(120, head.getWidth());
        assertEquals(80, head.getHeight());
    }
}

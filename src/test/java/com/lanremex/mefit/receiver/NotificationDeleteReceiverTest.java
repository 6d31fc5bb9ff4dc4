/*
 * Registers media info for the default ringtone URI so that Robolectric's MediaPlayer can start
 * it, and records every player created. It then starts the lost-phone sound and sends the
 * find-phone notification's delete intent. It checks that the player has reached END and that a
 * com.lanremex.mefit.notification_delete broadcast went out.
 */
package com.lanremex.mefit.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;

import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.utils.SoundPlayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Deleting the find-phone notification stops the ringing and tells MainActivity to end the search.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationDeleteReceiverTest {

    @Test
    public void deletingTheFindPhoneNotificationStopsTheRinging() {
        MyApp app = MyApp.getApplication();
        // Robolectric's MediaPlayer needs media info for a data source before it can play it: here
        // a 3000 ms duration and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Registered before play(), so players.get(0) is the first player created after this line.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // the watch's find-phone key: MainActivity rings
        SoundPlayUtil.getLostPlayUtil().play();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // the delete intent of the find-phone notification (MainActivity.initFindPhoneNotification)
        Intent deleteIntent = new Intent(app, NotificationDeleteReceiver.class).setAction("notification_cancelled");
        app.sendBroadcast(deleteIntent);
        // sendBroadcast only queues delivery on the main looper. idle() runs the receiver so the
        // asserts see its effects.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(intent -> "com.lanremex.mefit.notification_delete".equals(intent.getAction())));
    }
}

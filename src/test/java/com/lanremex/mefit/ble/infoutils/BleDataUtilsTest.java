/*
 * Connects a simulated watch, sends its music controls and checks which media key events the
 * phone's AudioManager receives under Robolectric. Play is dispatched only while no music is
 * active, and pause only while it is. Each dispatched key is a down event followed by an up event
 * with the same code.
 */
package com.lanremex.mefit.ble.infoutils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.List;
import java.util.stream.Collectors;

/** The watch's music keys become the phone's media keys. */
@RunWith(RobolectricTestRunner.class)
public class BleDataUtilsTest {

    @Test
    public void musicKeysPlayOnlyWhenSilentAndPauseOnlyWhenPlaying() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectedWatch connected = ConnectedWatch.connect(app, "C0:11:22:33:44:88");
        try {
            ShadowAudioManager audio = shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE));
            // With music silent the pause is ignored and only the play yields a key pair, hence
            // two events.
            audio.setIsMusicActive(false);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_PAUSE);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_PLAY);
            ConnectedWatch.runUntil(() -> audio.getDispatchedMediaKeyEvents().size() == 2);
            audio.setIsMusicActive(true);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_PLAY);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_PAUSE);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_PREVIOUS);
            connected.watch.sendControl(SimulatedWatch.CONTROL_MUSIC_NEXT);
            // Now the play is ignored; pause, previous and next add three pairs, so 2 + 6 = 8.
            ConnectedWatch.runUntil(() -> audio.getDispatchedMediaKeyEvents().size() == 8);
            // An extra 200 ms so that any late, unexpected event would show up in the list below.
            ConnectedWatch.run(200);

            List<KeyEvent> events = audio.getDispatchedMediaKeyEvents();
            assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_NEXT),
                    events.stream().filter(event -> event.getAction() == KeyEvent.ACTION_DOWN).map(KeyEvent::getKeyCode).collect(Collectors.toList()));
            // Events come in down/up pairs, so every odd index must be the up of the key just
            // before it.
            for (int i = 0; i < events.size(); i += 2) {
                assertEquals(KeyEvent.ACTION_UP, events.get(i + 1).getAction());
                assertEquals(events.get(i).getKeyCode(), events.get(i + 1).getKeyCode());
            }
        } finally {
            // Disconnects even when an assertion fails, so the simulator and NotifyWriteUtils are
            // reset for the next test.
            connected.disconnect();
        }
    }
}

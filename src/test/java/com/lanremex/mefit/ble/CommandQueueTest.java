package com.lanremex.mefit.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.home.activity.MainActivity;
import com.lanremex.mefit.function.ConnectedWatch;
import com.welie.blessed.sim.SimulatedWatch;
import com.ys.module.utils.ActivityCollectorUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The command queue of NotifyWriteUtils: one command at a time, each waiting for the watch's ack while the main
 * screen exists; long commands go out in 20-byte packets, each written up to three times.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandQueueTest {

    private ConnectedWatch support;
    private SimulatedWatch watch;
    private Activity main;

    @Before
    public void setUp() {
        support = ConnectedWatch.inRange(RuntimeEnvironment.getApplication(), "C0:11:22:33:44:55");
        watch = support.watch;
        support.connect();
    }

    @After
    public void tearDown() {
        if (main != null) {
            // Takes the main screen off the stack so the next test runs without it.
            ActivityCollectorUtils.removeActivity(main);
        }
        support.disconnect();
    }

    @Test
    public void aCommandTheWatchDoesNotAckHoldsTheQueueUntilTheTimeoutAndIsNotSentAgain() {
        // Built but never created; being on the activity stack is what makes the queue wait for
        // acks.
        main = Robolectric.buildActivity(MainActivity.class).get();
        ActivityCollectorUtils.addActivity(main);
        // The watch stays silent to this key, so the command is never acked.
        watch.ignore(0x02, SettingIssuedUtils.KEY_SETTING_FIND_BRACELET);

        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.findBracelet(true));
        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchHeart(true));
        ConnectedWatch.run(5_000);
        // After 5 s only the unacked command went out; the one behind it is still held.
        assertEquals(Arrays.asList(SettingIssuedUtils.KEY_SETTING_FIND_BRACELET & 0xFF), settingKeys());

        // 100 s without an ack: the queue gives up waiting, the next command sent starts it again
        ConnectedWatch.waitFor(100_000);
        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchTemperature(true));
        ConnectedWatch.runUntil(() -> watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SWITCH_TEMPERATURE) == 1, 5_000);
        ConnectedWatch.run(1_000);

        // The held command goes out before the new one, and the unacked command was not resent.
        assertEquals(Arrays.asList(SettingIssuedUtils.KEY_SETTING_FIND_BRACELET & 0xFF,
                        SettingIssuedUtils.KEY_SETTING_SWITCH_HEART & 0xFF,
                        SettingIssuedUtils.KEY_SETTING_SWITCH_TEMPERATURE & 0xFF),
                settingKeys());
    }

    @Test
    public void aPacketThatCannotBeWrittenIsTriedThreeTimesThenTheQueueIsDropped() {
        // The 36 text bytes plus three content bytes already exceed one 20-byte packet, so this
        // goes out in several.
        byte[] message = SettingIssuedUtils.messagePush(2, "Anna:see you at the station at eight");

        // two failed writes: the third try of the first packet goes through and the whole message arrives
        watch.failNextWrites(2);
        NotifyWriteUtils.getInstance().write(message);
        ConnectedWatch.runUntil(() -> watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SWITCH_ANDROID_CONTENT) == 1, 5_000);
        byte[] payload = watch.lastCommand(0x02, SettingIssuedUtils.KEY_SETTING_SWITCH_ANDROID_CONTENT).payload;
        // Type byte first, two bytes after it, then the text from index 3.
        assertEquals(2, payload[0]);
        assertArrayEquals("Anna:see you at the station at eight".getBytes(StandardCharsets.UTF_8),
                Arrays.copyOfRange(payload, 3, payload.length));

        // three failed writes: the message and the command queued behind it are dropped
        watch.failNextWrites(3);
        NotifyWriteUtils.getInstance().write(message);
        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.findBracelet(true));
        ConnectedWatch.run(3_000);
        // Still the one from the first send; the second copy never arrived.
        assertEquals(1, watch.count(0x02, SettingIssuedUtils.KEY_SETTING_SWITCH_ANDROID_CONTENT));
        // The command queued behind the dropped message is dropped with it.
        assertEquals(0, watch.count(0x02, SettingIssuedUtils.KEY_SETTING_FIND_BRACELET));

        // the queue works again afterwards
        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.findBracelet(true));
        ConnectedWatch.runUntil(() -> watch.count(0x02, SettingIssuedUtils.KEY_SETTING_FIND_BRACELET) == 1, 5_000);
    }

    private List<Integer> settingKeys() {
        return watch.getCommands().stream().filter(f -> f.cmd == 0x02).map(f -> f.key).collect(Collectors.toList());
    }
}

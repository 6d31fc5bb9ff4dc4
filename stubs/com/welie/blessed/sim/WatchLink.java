// Part of the BLESSED stand-in (com.welie.blessed is not served): the radio link between a connected
// BluetoothPeripheral and the SimulatedWatch at its address. Everything crossing it is delivered asynchronously
// on the central's Handler, the way the real stack delivers GATT events.
package com.welie.blessed.sim;

import java.util.UUID;

public interface WatchLink {

    /**
     * The watch changes a characteristic value and notifies. Delivered only while the app has notifications
     * enabled on that characteristic; returns whether it was delivered.
     */
    boolean notifyApp(UUID service, UUID characteristic, byte[] value);

    /** Runs a watch-side task on the link's Handler after a delay (the watch's own clock). */
    void post(Runnable task, long delayMillis);

    /** The watch went away (switched off or out of range): the app sees a connection timeout. */
    void drop();

    /** Current ATT MTU of the link. */
    int getMtu();
}

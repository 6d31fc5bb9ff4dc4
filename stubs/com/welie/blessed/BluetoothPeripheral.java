// Stand-in for BLESSED 2.x (com.welie.blessed, JitPack only, not served): a remote GATT peripheral.
// It talks to the SimulatedWatch (com.welie.blessed.sim) with the same address: GATT table, reads, writes,
// notifications and MTU go over a WatchLink; every result comes back asynchronously on the central's Handler.
package com.welie.blessed;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.util.Log;

import com.welie.blessed.sim.SimulatedWatch;
import com.welie.blessed.sim.WatchLink;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class BluetoothPeripheral {

    private static final String TAG = "BluetoothPeripheral";
    private static final int DEFAULT_MTU = 23;
    /** Android gives up a direct connection attempt after about 30 s. */
    private static final long CONNECT_TIMEOUT_MS = 30_000;
    private static final long CONNECT_POLL_MS = 500;
    private static final long LINK_DELAY_MS = 20;

    private final BluetoothCentralManager central;
    private final Handler callbackHandler;
    private final String address;
    private volatile String cachedName = "";
    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private volatile BluetoothPeripheralCallback peripheralCallback;
    private volatile SimulatedWatch watch;
    private volatile int currentMtu = DEFAULT_MTU;
    private volatile List<BluetoothGattService> services = Collections.emptyList();
    private final Set<UUID> notifying = new CopyOnWriteArraySet<>();
    private Runnable connectAttempt;
    private Link link;

    BluetoothPeripheral(BluetoothCentralManager central, String address, Handler callbackHandler) {
        this.central = central;
        this.address = address;
        this.callbackHandler = callbackHandler;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return cachedName;
    }

    void setName(String name) {
        if (name != null) {
            cachedName = name;
        }
    }

    public ConnectionState getState() {
        return state;
    }

    public BluetoothGattService getService(UUID serviceUUID) {
        for (BluetoothGattService service : services) {
            if (service.getUuid().equals(serviceUUID)) {
                return service;
            }
        }
        return null;
    }

    private BluetoothGattCharacteristic getCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        BluetoothGattService service = getService(serviceUUID);
        return service == null ? null : service.getCharacteristic(characteristicUUID);
    }

    public boolean isNotifying(BluetoothGattCharacteristic characteristic) {
        return characteristic != null && notifying.contains(characteristic.getUuid());
    }

    public int getCurrentMtu() {
        return currentMtu;
    }

    /**
     * No client characteristic configuration descriptor is written, and its presence is not
     * checked, unlike BLESSED. After 20 ms the stub only adds the UUID to or removes it from
     * notifying, and reports SUCCESS.
     */
    public boolean setNotify(UUID serviceUUID, UUID characteristicUUID, boolean enable) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
        if (!isConnected() || characteristic == null) {
            return false;
        }
        int props = characteristic.getProperties();
        if ((props & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) {
            return false;
        }
        final Link current = link;
        // Each result here comes from the simulated watch after a fixed 20 ms delay on the
        // callback Handler, not from a radio. It is dropped if link has changed since the call, so
        // a disconnect or reconnect discards answers still in flight.
        callbackHandler.postDelayed(() -> {
            if (current != link) {
                return;
            }
            if (enable) {
                notifying.add(characteristicUUID);
            } else {
                notifying.remove(characteristicUUID);
            }
            peripheralCallback.onNotificationStateUpdate(this, characteristic, GattStatus.SUCCESS);
        }, LINK_DELAY_MS);
        return true;
    }

    public boolean readCharacteristic(UUID serviceUUID, UUID characteristicUUID) {
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
        if (!isConnected() || characteristic == null
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            return false;
        }
        final Link current = link;
        final SimulatedWatch target = watch;
        callbackHandler.postDelayed(() -> {
            if (current != link) {
                return;
            }
            // A null value from the watch is reported as READ_NOT_PERMITTED with an empty array.
            // There is no GATT error from a device.
            byte[] value = target.onRead(serviceUUID, characteristicUUID);
            if (value == null) {
                peripheralCallback.onCharacteristicUpdate(this, new byte[0], characteristic, GattStatus.READ_NOT_PERMITTED);
            } else {
                peripheralCallback.onCharacteristicUpdate(this, value, characteristic, GattStatus.SUCCESS);
            }
        }, LINK_DELAY_MS);
        return true;
    }

    public boolean writeCharacteristic(UUID serviceUUID, UUID characteristicUUID, byte[] value, WriteType writeType) {
        if (value == null || writeType == null) {
            throw new IllegalArgumentException("value and writeType must not be null");
        }
        BluetoothGattCharacteristic characteristic = getCharacteristic(serviceUUID, characteristicUUID);
        final SimulatedWatch target = watch;
        if (!isConnected() || characteristic == null || target == null
                || (characteristic.getProperties() & writeType.property) == 0) {
            return false;
        }
        if (value.length > currentMtu - 3) {
            Log.e(TAG, "value byte array is longer than allowed by the MTU, write will fail");
            return false;
        }
        if (!target.acceptWrite()) {
            return false;
        }
        final byte[] copy = value.clone();
        final Link current = link;
        callbackHandler.postDelayed(() -> {
            if (current != link) {
                return;
            }
            target.onWrite(serviceUUID, characteristicUUID, copy);
            peripheralCallback.onCharacteristicWrite(this, copy, characteristic, GattStatus.SUCCESS);
        }, LINK_DELAY_MS);
        return true;
    }

    public boolean requestMtu(int mtu) {
        if (!isConnected() || mtu < DEFAULT_MTU || mtu > 517) {
            return false;
        }
        final Link current = link;
        final SimulatedWatch target = watch;
        callbackHandler.postDelayed(() -> {
            if (current != link) {
                return;
            }
            currentMtu = Math.min(mtu, target.getMaxMtu());
            peripheralCallback.onMtuChanged(this, currentMtu, GattStatus.SUCCESS);
        }, LINK_DELAY_MS);
        return true;
    }

    public void cancelConnection() {
        central.cancelConnection(this);
    }

    /**
     * BLESSED refreshes the Android GATT cache through a hidden BluetoothGatt method and returns
     * whether that worked. This stub does nothing and always returns true.
     */
    public boolean clearServicesCache() {
        return true;
    }

    private boolean isConnected() {
        return state == ConnectionState.CONNECTED && watch != null;
    }

    // ---- connection handling, driven by BluetoothCentralManager ----

    void connect(BluetoothPeripheralCallback callback, boolean autoConnect) {
        if (state != ConnectionState.DISCONNECTED) {
            Log.w(TAG, "already connected or connecting to " + address);
            return;
        }
        peripheralCallback = callback;
        state = ConnectionState.CONNECTING;
        final long deadline = android.os.SystemClock.uptimeMillis() + CONNECT_TIMEOUT_MS;
        // Instead of opening a GATT connection, the stub looks up a SimulatedWatch with the same
        // address every 500 ms. Without autoConnect it gives up at the 30 s deadline with
        // CONNECTION_FAILED_ESTABLISHMENT. With autoConnect it keeps polling until the watch
        // advertises or the attempt is cancelled.
        connectAttempt = new Runnable() {
            @Override
            public void run() {
                if (state != ConnectionState.CONNECTING || connectAttempt != this) {
                    return;
                }
                SimulatedWatch found = SimulatedWatch.find(address);
                if (found != null && found.isAdvertising()) {
                    linkUp(found);
                } else if (!autoConnect && android.os.SystemClock.uptimeMillis() >= deadline) {
                    connectAttempt = null;
                    state = ConnectionState.DISCONNECTED;
                    central.connectionFailed(BluetoothPeripheral.this, HciStatus.CONNECTION_FAILED_ESTABLISHMENT);
                } else {
                    callbackHandler.postDelayed(this, CONNECT_POLL_MS);
                }
            }
        };
        callbackHandler.postDelayed(connectAttempt, 100);
    }

    private void linkUp(SimulatedWatch found) {
        connectAttempt = null;
        Link newLink = new Link();
        // A watch that refuses the link still leaves the peripheral CONNECTING for 20 ms, then
        // fails it the same way as a timeout.
        if (!found.onConnect(newLink)) {
            callbackHandler.postDelayed(connectAttempt = new Runnable() {
                @Override
                public void run() {
                    if (connectAttempt == this) {
                        connectAttempt = null;
                        state = ConnectionState.DISCONNECTED;
                        central.connectionFailed(BluetoothPeripheral.this, HciStatus.CONNECTION_FAILED_ESTABLISHMENT);
                    }
                }
            }, LINK_DELAY_MS);
            return;
        }
        link = newLink;
        watch = found;
        setName(found.getName());
        currentMtu = DEFAULT_MTU;
        notifying.clear();
        services = found.buildServices();
        state = ConnectionState.CONNECTED;
        final Link current = link;
        // BLESSED discovers the services first, then tells the central it is connected
        callbackHandler.postDelayed(() -> {
            if (current != link) {
                return;
            }
            peripheralCallback.onServicesDiscovered(this);
            central.connected(this);
        }, 200);
    }

    void disconnect(HciStatus status) {
        if (state == ConnectionState.CONNECTING) {
            connectAttempt = null;
            state = ConnectionState.DISCONNECTED;
            callbackHandler.post(() -> central.disconnected(this, status));
            return;
        }
        if (state != ConnectionState.CONNECTED) {
            return;
        }
        state = ConnectionState.DISCONNECTING;
        final SimulatedWatch gone = watch;
        link = null;
        watch = null;
        notifying.clear();
        callbackHandler.postDelayed(() -> {
            gone.onDisconnect();
            state = ConnectionState.DISCONNECTED;
            currentMtu = DEFAULT_MTU;
            central.disconnected(this, status);
        }, LINK_DELAY_MS);
    }

    private class Link implements WatchLink {

        @Override
        public boolean notifyApp(UUID service, UUID characteristic, byte[] value) {
            if (link != this || !notifying.contains(characteristic)) {
                return false;
            }
            final BluetoothGattCharacteristic gattCharacteristic = getCharacteristic(service, characteristic);
            if (gattCharacteristic == null) {
                return false;
            }
            final byte[] copy = value.clone();
            // Notifications reach the app only while this Link is current and the characteristic
            // was enabled through setNotify. The value is cloned so the watch can reuse its
            // buffer.
            callbackHandler.postDelayed(() -> {
                if (link == this) {
                    peripheralCallback.onCharacteristicUpdate(BluetoothPeripheral.this, copy, gattCharacteristic, GattStatus.SUCCESS);
                }
            }, LINK_DELAY_MS);
            return true;
        }

        @Override
        public void post(Runnable task, long delayMillis) {
            callbackHandler.postDelayed(() -> {
                if (link == this) {
                    task.run();
                }
            }, delayMillis);
        }

        @Override
        public void drop() {
            if (link == this) {
                disconnect(HciStatus.CONNECTION_TIMEOUT);
            }
        }

        @Override
        public int getMtu() {
            return currentMtu;
        }
    }

    @Override
    public String toString() {
        return "BluetoothPeripheral{" + address + ", " + cachedName + ", " + state + "}";
    }
}

// Part of the BLESSED stand-in (com.welie.blessed is not served): a simulated MeFit watch, the device the
// stand-in central scans and connects to. Not a rebuilt firmware, a plain stand-in that
//  - advertises its name and MAC followed by the 12:34 marker (56:10 in DFU mode) in its manufacturer data,
//  - has the GATT table the app uses: Nordic UART 6E400001 (write 6E400002, notify 6E400003),
//    device information 180A (2A27 protocol, 2A26 firmware, 2A28 features, 2A25 platform), battery 180F/2A19,
//  - reassembles the app's 0xDF command frames from the 20-byte writes and acks each one with a 0xFD frame
//    [FD, 00, 05, sum, cmd, key, version, error, status] unless told to ignore it,
//  - accepts or refuses binding (cmd 0x03: answers cmd 0x0C key 8 = agreed, param 1 on a first bind, or key 9),
//  - answers the requests for settings (cmd 0x09), alarms (0x08), drink water (0x11), message reminders (0x12) and
//    sedentary reminder (0x14) with what the app last set (defaults before), and any other command a test gives an answer for,
//  - answers the OTA commands (cmd 0x13) and updates its firmware in its bootloader (SimulatedDfu, dfu()),
//  - sends its stored history (cmd 0x05, between keys 7 and 8) when the app asks for it (cmd 0x05 key 1 or 0x0A),
//  - sends any frame a test hands it (health records, settings, find-phone, camera and music keys),
//  - takes files over its file-transfer service FF00 (SimulatedFileTransfer) and answers the watch-face
//    commands 0x0F (SimulatedWatchFaces),
//  - keeps every frame it was sent, so a test can read it back.
// Frames it sends: [DF, lenHi, lenLo, sum, cmd, version, key, payloadLenHi, payloadLenLo, payload...] where
// len = payload + 5 and sum is the low byte of the sum of all other bytes; split into notifications of MTU - 3.
// All its work runs on the Handler of the central it is connected to (Robolectric: the main looper).
package com.welie.blessed.sim;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class SimulatedWatch {

    public static final UUID NUS_SERVICE = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9F");
    public static final UUID NUS_WRITE = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9F");
    public static final UUID NUS_NOTIFY = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9F");
    public static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180A-0000-1000-8000-00805F9B34FB");
    public static final UUID PLATFORM = UUID.fromString("00002A25-0000-1000-8000-00805F9B34FB");
    public static final UUID FIRMWARE_REVISION = UUID.fromString("00002A26-0000-1000-8000-00805F9B34FB");
    public static final UUID PROTOCOL_REVISION = UUID.fromString("00002A27-0000-1000-8000-00805F9B34FB");
    public static final UUID FEATURES = UUID.fromString("00002A28-0000-1000-8000-00805F9B34FB");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180F-0000-1000-8000-00805F9B34FB");
    public static final UUID BATTERY_LEVEL = UUID.fromString("00002A19-0000-1000-8000-00805F9B34FB");
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public static final int FRAME_HEADER = 0xDF;
    public static final int ACK_HEADER = 0xFD;

    public static final int CMD_SETTING = 0x02;
    public static final int CMD_BIND = 0x03;
    public static final int CMD_UNBIND = 0x04;
    public static final int CMD_SPORT = 0x05;
    public static final int CMD_ALARM = 0x08;
    public static final int CMD_SETTING_INFO = 0x09;
    public static final int CMD_CONTROL = 0x0C;
    public static final int CMD_DRINK_WATER = 0x11;
    public static final int CMD_MESSAGE_REMIND = 0x12;
    public static final int CMD_SEDENTARY = 0x14;
    public static final int CMD_OTA = 0x13;

    public static final int KEY_SYNC_ALL_HISTORY = 0x01;
    public static final int KEY_HISTORY_START = 0x07;
    public static final int KEY_HISTORY_END = 0x08;
    public static final int KEY_SYNC_TODAY = 0x0A;

    public static final int CONTROL_FIND_PHONE = 1;
    public static final int CONTROL_TAKE_PHOTO = 2;
    public static final int CONTROL_ENTER_CAMERA = 3;
    public static final int CONTROL_EXIT_CAMERA = 4;
    public static final int CONTROL_BIND_AGREED = 8;
    public static final int CONTROL_BIND_REFUSED = 9;
    public static final int CONTROL_MUSIC_PLAY = 10;
    public static final int CONTROL_MUSIC_PAUSE = 11;
    public static final int CONTROL_MUSIC_PREVIOUS = 12;
    public static final int CONTROL_MUSIC_NEXT = 13;
    public static final int CONTROL_EXIT_FIND_PHONE = 15;

    /** Setting keys (cmd 0x02) that the watch reads back with a request command of its own: alarms, sedentary, drink water, message reminders. */
    private static final Map<Integer, Integer> SETTING_READS = Map.of(0x02, CMD_ALARM, 0x05, CMD_SEDENTARY, 0x21, CMD_DRINK_WATER,
            0x22, CMD_MESSAGE_REMIND);
    /**
     * The settings info: wearing hand, key vibration, raise to wake, sleep monitoring, do not disturb, language, auto heart
     * rate, 12/24 h, temperature unit, auto temperature, old message reminders.
     */
    private static final int[][] SETTING_INFO_PARTS = {{0x06, 1}, {0x08, 1}, {0x09, 5}, {0x0F, 5}, {0x14, 5}, {0x15, 1},
            {0x16, 8}, {0x1A, 1}, {0x1E, 1}, {0x18, 7}, {0x07, 11}};

    /** Delay of the watch's own answers (bind decision, requested data) after its ack. */
    private static final long ANSWER_DELAY_MS = 50;

    /** The watches switched on, i.e. within reach of the phone. */
    private static final List<SimulatedWatch> AIR = new CopyOnWriteArrayList<>();

    /** One complete frame the app wrote: a 0xDF command or a 0xFD ack. */
    public static final class Frame {
        public final int header;
        public final int cmd;
        public final int key;
        public final byte[] payload;
        public final byte[] raw;
        public final boolean checksumOk;

        Frame(byte[] raw) {
            this.raw = raw;
            this.header = raw[0] & 0xFF;
            this.cmd = raw.length > 4 ? raw[4] & 0xFF : -1;
            if (header == ACK_HEADER) {
                this.key = raw.length > 5 ? raw[5] & 0xFF : -1;
                this.payload = raw.length > 7 ? Arrays.copyOfRange(raw, 7, raw.length) : new byte[0];
            } else {
                this.key = raw.length > 6 ? raw[6] & 0xFF : -1;
                this.payload = raw.length > 9 ? Arrays.copyOfRange(raw, 9, raw.length) : new byte[0];
            }
            this.checksumOk = raw.length > 3 && raw[3] == checksum(raw);
        }

        /** For an ack from the app: 1 when the app accepted the watch's frame. */
        public int ackStatus() {
            return raw.length > 8 ? raw[8] & 0xFF : -1;
        }

        @Override
        public String toString() {
            return String.format("Frame{%02X cmd=%d key=%d payload=%s}", header, cmd, key, hex(payload));
        }
    }

    private final String name;
    private final String address;
    private volatile boolean switchedOn = false;
    private volatile WatchLink link;
    private int rssi = -60;
    private byte[] marker = {0x12, 0x34};
    private int maxMtu = 247;
    private String protocolRevision = "V1.0";
    private String firmwareRevision = "V1.0.0";
    private final String platform = "10000003";
    private byte[] features = defaultFeatures();
    private int battery = 90;
    private boolean bindAccepted = true;
    private String boundUser;
    private final AtomicInteger failingWrites = new AtomicInteger();
    private final Set<Integer> ignored = new HashSet<>();
    private final Map<Integer, byte[]> answers = new HashMap<>();
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final List<byte[]> history = new ArrayList<>();
    private final List<Frame> received = new CopyOnWriteArrayList<>();
    private ByteArrayOutputStream rxBuffer;
    private int rxExpected;
    private SimulatedDfu dfu;
    private final SimulatedWatchFaces watchFaces = new SimulatedWatchFaces(this);
    private final SimulatedFileTransfer fileTransfer = new SimulatedFileTransfer(watchFaces);

    public SimulatedWatch(String name, String address) {
        this.name = name;
        this.address = address.toUpperCase();
        answers.put(CMD_SETTING_INFO, defaultSettingInfo());
        answers.put(CMD_ALARM, new byte[0]);
        answers.put(CMD_DRINK_WATER, new byte[]{0, 0, 3, 8, 22, 0x7F});
        answers.put(CMD_MESSAGE_REMIND, new byte[12]);
        answers.put(CMD_SEDENTARY, new byte[]{0, 0, 0, 100, 1, 8, 22, 0x7F});
    }

    // ---------------- the air ----------------

    /** Switches every watch off and forgets them (call between tests). */
    public static void reset() {
        for (SimulatedWatch watch : AIR) {
            watch.switchOff();
        }
        AIR.clear();
    }

    public static List<SimulatedWatch> inRange() {
        return new ArrayList<>(AIR);
    }

    public static SimulatedWatch find(String address) {
        for (SimulatedWatch watch : AIR) {
            if (watch.address.equalsIgnoreCase(address)) {
                return watch;
            }
        }
        return null;
    }

    /** Switches the watch on: it advertises until a phone connects. */
    public SimulatedWatch switchOn() {
        switchedOn = true;
        if (!AIR.contains(this)) {
            AIR.add(this);
        }
        return this;
    }

    /** Switches the watch off (or takes it out of range): a connected phone loses it. */
    public void switchOff() {
        switchedOn = false;
        AIR.remove(this);
        WatchLink current = link;
        if (current != null) {
            current.drop();
        }
    }

    public boolean isAdvertising() {
        return switchedOn && link == null;
    }

    public boolean isConnected() {
        return link != null;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    /** Advertising data: flags, complete local name, manufacturer data = company id, MAC, marker. */
    public byte[] getAdvertisement() {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] mac = macBytes();
        out.write(3 + mac.length + marker.length);
        out.write(0xFF);
        out.write(0x4D);
        out.write(0x46);
        out.write(mac, 0, mac.length);
        out.write(marker, 0, marker.length);
        return out.toByteArray();
    }

    // ---------------- what the watch is / does (set by tests) ----------------

    /** DFU mode advertises the 56:10 marker instead of 12:34. */
    public SimulatedWatch setDfuMode(boolean dfu) {
        marker = dfu ? new byte[]{0x56, 0x10} : new byte[]{0x12, 0x34};
        return this;
    }

    public SimulatedWatch setProtocolRevision(String protocolRevision) {
        this.protocolRevision = protocolRevision;
        return this;
    }

    public SimulatedWatch setFirmwareRevision(String firmwareRevision) {
        this.firmwareRevision = firmwareRevision;
        return this;
    }

    /** The 2A28 features value (first byte 0xAA, then the feature bits the app reads). */
    public SimulatedWatch setFeatures(byte[] features) {
        this.features = features.clone();
        return this;
    }

    public int getBattery() {
        return battery;
    }

    public String getFirmwareRevision() {
        return firmwareRevision;
    }

    /** The watch's firmware-update side: its OTA answers (cmd 0x13) and its bootloader at the DFU address. */
    public SimulatedDfu dfu() {
        if (dfu == null) {
            dfu = new SimulatedDfu(this);
        }
        return dfu;
    }

    public SimulatedWatch setBattery(int battery) {
        this.battery = battery;
        return this;
    }

    /** Whether the user agrees to the binding on the watch (default yes). */
    public SimulatedWatch setBindAccepted(boolean accepted) {
        this.bindAccepted = accepted;
        return this;
    }

    /** The user code of the phone the watch is bound to, null when unbound. */
    public String getBoundUser() {
        return boundUser;
    }

    public SimulatedWatch setBoundUser(String boundUser) {
        this.boundUser = boundUser;
        return this;
    }

    /** The watch never acks this command (it is dropped by the watch). */
    public SimulatedWatch ignore(int cmd, int key) {
        ignored.add(cmd << 8 | key);
        return this;
    }

    /** The payload of the frame the watch answers a request command with (same cmd and key). */
    public SimulatedWatch answer(int cmd, byte[] payload) {
        answers.put(cmd, payload == null ? null : payload.clone());
        return this;
    }

    /** The next {@code count} writes of the phone fail at the radio (writeCharacteristic returns false). */
    public SimulatedWatch failNextWrites(int count) {
        failingWrites.set(count);
        return this;
    }

    /** Stores a health record frame (cmd 0x05, key, payload) to be sent at the next history sync. */
    public SimulatedWatch addHistory(int key, byte[] payload) {
        history.add(frame(CMD_SPORT, key, payload));
        return this;
    }

    // ---------------- frames to the app ----------------

    /** Sends a frame to the app; false when no app is connected and listening. */
    public boolean send(int cmd, int key, byte[] payload) {
        return sendRaw(frame(cmd, key, payload));
    }

    /** Sends a device-control key (cmd 0x0C): find phone, camera, music... */
    public boolean sendControl(int key) {
        return send(CMD_CONTROL, key, new byte[0]);
    }

    /** Sends a device-control key with its one-byte parameter. */
    public boolean sendControl(int key, int param) {
        return send(CMD_CONTROL, key, new byte[]{(byte) param});
    }

    /** Sends bytes as they are (split into notifications of MTU - 3), e.g. a corrupt frame. */
    public boolean sendRaw(byte[] data) {
        WatchLink current = link;
        if (current == null) {
            return false;
        }
        int chunk = Math.max(20, current.getMtu() - 3);
        boolean delivered = true;
        for (int pos = 0; pos < data.length; pos += chunk) {
            delivered &= current.notifyApp(NUS_SERVICE, NUS_NOTIFY, Arrays.copyOfRange(data, pos, Math.min(data.length, pos + chunk)));
        }
        return delivered;
    }

    // ---------------- what the watch received ----------------

    /** The file-transfer service FF00: the files the watch took (dials, custom dial pictures, contacts). */
    public SimulatedFileTransfer getFileTransfer() {
        return fileTransfer;
    }

    /** The watch faces the watch holds and its custom face settings (cmd 0x0F). */
    public SimulatedWatchFaces getWatchFaces() {
        return watchFaces;
    }

    /** The app's command frames (0xDF). */
    public List<Frame> getCommands() {
        List<Frame> list = new ArrayList<>();
        for (Frame frame : received) {
            if (frame.header == FRAME_HEADER) {
                list.add(frame);
            }
        }
        return list;
    }

    /** The app's acks (0xFD) to the watch's frames. */
    public List<Frame> getAcksFromApp() {
        List<Frame> list = new ArrayList<>();
        for (Frame frame : received) {
            if (frame.header == ACK_HEADER) {
                list.add(frame);
            }
        }
        return list;
    }

    public int count(int cmd, int key) {
        int n = 0;
        for (Frame frame : getCommands()) {
            if (frame.cmd == cmd && frame.key == key) {
                n++;
            }
        }
        return n;
    }

    public Frame lastCommand(int cmd, int key) {
        Frame last = null;
        for (Frame frame : getCommands()) {
            if (frame.cmd == cmd && frame.key == key) {
                last = frame;
            }
        }
        return last;
    }

    /** The content of the last setting command (cmd 0x02) with this key, null if never set. */
    public byte[] getSetting(int key) {
        byte[] value = settings.get(key);
        return value == null ? null : value.clone();
    }

    // ---------------- link side, called by the stand-in's BluetoothPeripheral ----------------

    public boolean onConnect(WatchLink newLink) {
        if (!switchedOn || link != null) {
            return false;
        }
        link = newLink;
        rxBuffer = null;
        return true;
    }

    public void onDisconnect() {
        link = null;
        rxBuffer = null;
        fileTransfer.onDisconnect();
    }

    public int getMaxMtu() {
        return maxMtu;
    }

    public boolean acceptWrite() {
        while (true) {
            int left = failingWrites.get();
            if (left <= 0) {
                return true;
            }
            if (failingWrites.compareAndSet(left, left - 1)) {
                return false;
            }
        }
    }

    public List<BluetoothGattService> buildServices() {
        List<BluetoothGattService> services = new ArrayList<>();
        BluetoothGattService nus = new BluetoothGattService(NUS_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        nus.addCharacteristic(new BluetoothGattCharacteristic(NUS_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        nus.addCharacteristic(notifying(NUS_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        services.add(nus);
        BluetoothGattService dis = new BluetoothGattService(DEVICE_INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID uuid : new UUID[]{PROTOCOL_REVISION, FIRMWARE_REVISION, FEATURES, PLATFORM}) {
            dis.addCharacteristic(new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_READ,
                    BluetoothGattCharacteristic.PERMISSION_READ));
        }
        services.add(dis);
        BluetoothGattService bas = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        bas.addCharacteristic(notifying(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        services.add(bas);
        BluetoothGattService files = new BluetoothGattService(SimulatedFileTransfer.SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        files.addCharacteristic(new BluetoothGattCharacteristic(SimulatedFileTransfer.WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        files.addCharacteristic(notifying(SimulatedFileTransfer.NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        services.add(files);
        return services;
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid, int properties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, properties,
                BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    public byte[] onRead(UUID service, UUID characteristic) {
        if (PROTOCOL_REVISION.equals(characteristic)) {
            return protocolRevision.getBytes(StandardCharsets.US_ASCII);
        } else if (FIRMWARE_REVISION.equals(characteristic)) {
            return firmwareRevision.getBytes(StandardCharsets.US_ASCII);
        } else if (FEATURES.equals(characteristic)) {
            return features.clone();
        } else if (PLATFORM.equals(characteristic)) {
            return platform.getBytes(StandardCharsets.US_ASCII);
        } else if (BATTERY_LEVEL.equals(characteristic)) {
            return new byte[]{(byte) battery};
        }
        return null;
    }

    public void onWrite(UUID service, UUID characteristic, byte[] value) {
        if (SimulatedFileTransfer.WRITE.equals(characteristic)) {
            fileTransfer.onWrite(link, value);
            return;
        }
        if (!NUS_WRITE.equals(characteristic) || value.length == 0) {
            return;
        }
        if (rxBuffer == null) {
            int header = value[0] & 0xFF;
            if (header == FRAME_HEADER && value.length >= 3) {
                rxExpected = ((value[1] & 0xFF) << 8) + (value[2] & 0xFF) + 4;
            } else if (header == ACK_HEADER) {
                rxExpected = value.length;
            } else {
                // not the start of a frame: a real watch drops it
                return;
            }
            rxBuffer = new ByteArrayOutputStream();
        }
        rxBuffer.write(value, 0, value.length);
        if (rxBuffer.size() < rxExpected) {
            return;
        }
        byte[] raw = rxBuffer.toByteArray();
        rxBuffer = null;
        Frame frame = new Frame(raw);
        received.add(frame);
        if (frame.header == FRAME_HEADER) {
            handleCommand(frame);
        }
    }

    // ---------------- the watch's behaviour ----------------

    private void handleCommand(Frame frame) {
        int id = frame.cmd << 8 | frame.key;
        if (ignored.contains(id)) {
            return;
        }
        int status = frame.checksumOk ? 1 : 0;
        sendRaw(ack(frame.cmd, frame.key, frame.checksumOk ? 0 : 3, status));
        if (status != 1) {
            return;
        }
        switch (frame.cmd) {
            case CMD_SETTING:
                settings.put(frame.key, frame.payload);
                // from now on the watch answers the request for this setting with what the app set
                Integer read = SETTING_READS.get(frame.key);
                if (read != null) {
                    answers.put(read, frame.payload);
                }
                answers.put(CMD_SETTING_INFO, settingInfo());
                return;
            case CMD_BIND:
                later(() -> {
                    if (bindAccepted) {
                        String user = new String(frame.payload, StandardCharsets.UTF_8);
                        boolean first = !user.equals(boundUser);
                        boundUser = user;
                        sendControl(CONTROL_BIND_AGREED, first ? 1 : 2);
                    } else {
                        sendControl(CONTROL_BIND_REFUSED);
                    }
                });
                return;
            case CMD_OTA:
                later(() -> dfu().onOtaCommand(frame.key));
                return;
            case CMD_UNBIND:
                boundUser = null;
                return;
            case SimulatedWatchFaces.CMD_WATCH_FACE:
                byte[] faceAnswer = watchFaces.onCommand(frame.key, frame.payload);
                if (faceAnswer != null) {
                    later(() -> sendRaw(faceAnswer));
                }
                return;
            case CMD_SPORT:
                if (frame.key == KEY_SYNC_ALL_HISTORY || frame.key == KEY_SYNC_TODAY) {
                    later(this::sendHistory);
                }
                return;
            default:
                byte[] answer = answers.get(frame.cmd);
                if (answer != null) {
                    later(() -> send(frame.cmd, frame.key, answer));
                }
        }
    }

    private void sendHistory() {
        send(CMD_SPORT, KEY_HISTORY_START, new byte[0]);
        List<byte[]> frames = new ArrayList<>(history);
        history.clear();
        for (byte[] data : frames) {
            sendRaw(data);
        }
        send(CMD_SPORT, KEY_HISTORY_END, new byte[0]);
    }

    void later(Runnable task) {
        WatchLink current = link;
        if (current != null) {
            current.post(task, ANSWER_DELAY_MS);
        }
    }

    // ---------------- frame helpers ----------------

    public byte[] frame(int cmd, int key, byte[] payload) {
        byte[] frame = new byte[payload.length + 9];
        int len = payload.length + 5;
        frame[0] = (byte) FRAME_HEADER;
        frame[1] = (byte) (len >> 8);
        frame[2] = (byte) len;
        frame[4] = (byte) cmd;
        frame[5] = (byte) protocolVersion();
        frame[6] = (byte) key;
        frame[7] = (byte) (payload.length >> 8);
        frame[8] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 9, payload.length);
        frame[3] = checksum(frame);
        return frame;
    }

    private byte[] ack(int cmd, int key, int error, int status) {
        byte[] ack = {(byte) ACK_HEADER, 0x00, 0x05, 0, (byte) cmd, (byte) key, (byte) protocolVersion(), (byte) error, (byte) status};
        ack[3] = checksum(ack);
        return ack;
    }

    private int protocolVersion() {
        String digits = protocolRevision.replaceAll("^[vV]", "");
        int dot = digits.indexOf('.');
        try {
            return Integer.parseInt(dot >= 0 ? digits.substring(0, dot) : digits);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** Low byte of the sum of every byte but the checksum byte (index 3). */
    public static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 0; i < frame.length; i++) {
            if (i != 3) {
                sum += frame[i];
            }
        }
        return (byte) (sum & 0xFF);
    }

    private byte[] macBytes() {
        String[] parts = address.split(":");
        byte[] mac = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return mac;
    }

    static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** Features of a plain watch: unit, 12/24 h and language switches; English and Simplified Chinese. */
    private static byte[] defaultFeatures() {
        byte[] features = new byte[20];
        features[0] = (byte) 0xAA;
        features[1] = 0x0E;
        features[4] = (byte) 0xC0;
        return features;
    }

    /** The settings info (cmd 0x09): the contents of these setting commands in turn (key, length), the defaults for those not set. */
    private byte[] settingInfo() {
        byte[] defaults = defaultSettingInfo();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int at = 0;
        for (int[] part : SETTING_INFO_PARTS) {
            byte[] set = settings.get(part[0]);
            if (set != null && set.length >= part[1]) {
                // the old message reminders (last) are as long as the app sent them
                out.write(set, 0, part[0] == 0x07 ? set.length : part[1]);
            } else {
                out.write(defaults, at, part[1]);
            }
            at += part[1];
        }
        return out.toByteArray();
    }

    /**
     * Settings frame content (cmd 0x09): the contents of the setting commands one after the other:
     * wearing way (1), key vibration (1), raise-to-wake (5), sleep monitoring (5), do-not-disturb (5),
     * language (1), auto heart rate (8), hour format (1), temperature unit (1), auto temperature (7),
     * message reminders (11: call, SMS, WeChat, QQ, Facebook, Twitter, Skype, Line, WhatsApp, KakaoTalk, Instagram).
     */
    public static byte[] defaultSettingInfo() {
        return new byte[]{
                1,
                1,
                1, 0x01, (byte) 0xE0, 0x05, 0x28,
                1, 0x05, 0x28, 0x01, (byte) 0xE0,
                0, 0x05, 0x28, 0x01, (byte) 0xE0,
                0,
                1, 1, 0x00, 0x3C, 0x00, 0x00, 0x05, (byte) 0x9F,
                0,
                0,
                0, 0x00, 0x3C, 0x01, (byte) 0xE0, 0x05, 0x28,
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1
        };
    }
}

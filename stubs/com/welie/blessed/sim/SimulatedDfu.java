// Part of the BLESSED stand-in (com.welie.blessed is not served): the firmware-update side of a SimulatedWatch.
// Not a rebuilt bootloader, a plain stand-in that speaks the protocol of the app's ble/ota/Cus5610* classes:
//  - on the watch's UART it answers the OTA commands (cmd 0x13): key 1 = OTA info (4 chip bytes, version length,
//    version, product length, product), key 2 = start: one status byte, 0 = starting, 1 = battery low;
//    on 0 the watch reboots into its bootloader,
//  - the bootloader is this device: the watch's MAC with the last byte XOR 0x55, advertising the 56:10 marker, with
//    service 18A8 (write 2AA9, notify 2AA8) only,
//  - it takes the app's frames [D5, fun, 01, sn, group(2), sub, sum(2), len(2), data] one a write, checks header,
//    version, length and sum (16 bits of every byte but the sum), and answers [D6, fun, 01, status, group(2), sum(2),
//    len, data] (status 1 = right, 2 header, 3 sum, 4 version, 5 length, 6 protocol, 7 4K check):
//    0x01 OTA info, 0x0F bootloader version (from then on the 4K sums are even/odd sums, 8 bytes, else one 4-byte sum),
//    0x03 partition table (id, address, length; 9 bytes each), 0x02 the sums of a group of ten 4K blocks (answered
//    with 0: send the group from its first block) or of one block (the block must have come whole, its chunks and
//    blocks in order, and match both sums; the last block of a group is answered with 0xFF: send the next group's sums),
//    data of partitions 0x04-0x09 (group = 4K block, sub = chunk; not answered), 0x0A total sum of a partition,
//    0x0E reboot: with every partition of the table checked it installs them, takes the new version from the code
//    partition's header ("product-version", zero-terminated) and comes back as the watch; else it stays in DFU mode.
package com.welie.blessed.sim;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SimulatedDfu extends SimulatedWatch {

    public static final UUID DFU_SERVICE = UUID.fromString("000018A8-0000-1000-8000-00805F9B34FB");
    public static final UUID DFU_NOTIFY = UUID.fromString("00002AA8-0000-1000-8000-00805F9B34FB");
    public static final UUID DFU_WRITE = UUID.fromString("00002AA9-0000-1000-8000-00805F9B34FB");
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public static final int KEY_OTA_INFO = 0x01;
    public static final int KEY_OTA_START = 0x02;
    public static final int START_OK = 0;
    public static final int REFUSED_LOW_BATTERY = 1;
    /** Below this battery level the watch refuses to update. */
    public static final int MIN_BATTERY = 30;

    private static final int DATA_HEADER = 0xD5;
    private static final int RESPONSE_HEADER = 0xD6;
    private static final int FUN_OTA_INFO = 0x01;
    private static final int FUN_4K_CHECK = 0x02;
    private static final int FUN_PARTITIONS = 0x03;
    private static final int FUN_TOTAL_CHECK = 0x0A;
    private static final int FUN_REBOOT = 0x0E;
    private static final int FUN_VERSION = 0x0F;
    public static final int PART_CODE = 0x04;
    private static final int STATUS_OK = 1, STATUS_HEADER = 2, STATUS_SUM = 3, STATUS_VERSION = 4, STATUS_LENGTH = 5,
            STATUS_PROTOCOL = 6, STATUS_4K = 7;
    private static final int BLOCK = 4096;
    private static final long REBOOT_DELAY_MS = 300;

    private final SimulatedWatch watch;
    private String product = "MF01";
    private String bootloaderVersion = "BL5610_1.0";
    private final Map<Integer, byte[]> images = new HashMap<>();

    // the transfer, per connection to the bootloader
    private volatile WatchLink dfuLink;
    private boolean parity;
    private final Map<Integer, Integer> table = new LinkedHashMap<>();
    private final Map<Integer, byte[]> checked = new HashMap<>();
    private final Map<Integer, long[]> groupSums = new HashMap<>();
    private int partition = -1;
    private ByteArrayOutputStream image;
    private boolean partitionOk;
    private int block = -1;
    private int nextChunk;
    private ByteArrayOutputStream blockData;
    private boolean blockOk;
    private final List<String> errors = new ArrayList<>();

    SimulatedDfu(SimulatedWatch watch) {
        super(watch.getName(), dfuAddress(watch.getAddress()));
        this.watch = watch;
        setDfuMode(true);
    }

    /** The bootloader's address: the watch's MAC with the last byte XOR 0x55. */
    public static String dfuAddress(String address) {
        int last = Integer.parseInt(address.substring(address.length() - 2), 16) ^ 0x55;
        return address.substring(0, address.length() - 2) + String.format("%02X", last);
    }

    // ---------------- what the watch is (set by tests) ----------------

    public SimulatedDfu setProduct(String product) {
        this.product = product;
        return this;
    }

    /** The installed image of a partition (4K blocks as received), null if never updated. */
    public byte[] getImage(int partId) {
        byte[] installed = images.get(partId);
        return installed == null ? null : installed.clone();
    }

    /** What the bootloader found wrong in the frames it received, in order. */
    public List<String> getErrors() {
        return new ArrayList<>(errors);
    }

    // ---------------- the watch's UART side (cmd 0x13) ----------------

    /** Answers an OTA command the watch acked; runs on the watch's link. */
    void onOtaCommand(int key) {
        if (key == KEY_OTA_INFO) {
            watch.send(CMD_OTA, key, otaInfo());
        } else if (key == KEY_OTA_START) {
            int status = watch.getBattery() < MIN_BATTERY ? REFUSED_LOW_BATTERY : START_OK;
            watch.send(CMD_OTA, key, new byte[]{(byte) status});
            if (status == START_OK) {
                watch.later(() -> {
                    watch.switchOff();
                    switchOn();
                });
            }
        }
    }

    private byte[] otaInfo() {
        byte[] version = watch.getFirmwareRevision().getBytes(StandardCharsets.UTF_8);
        byte[] name = product.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{0x56, 0x10, 0x00, 0x01}, 0, 4);
        out.write(version.length);
        out.write(version, 0, version.length);
        out.write(name.length);
        out.write(name, 0, name.length);
        return out.toByteArray();
    }

    // ---------------- the bootloader device ----------------

    @Override
    public boolean onConnect(WatchLink newLink) {
        if (!super.onConnect(newLink)) {
            return false;
        }
        dfuLink = newLink;
        parity = false;
        return true;
    }

    @Override
    public void onDisconnect() {
        super.onDisconnect();
        dfuLink = null;
    }

    @Override
    public List<BluetoothGattService> buildServices() {
        BluetoothGattService dfu = new BluetoothGattService(DFU_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        dfu.addCharacteristic(new BluetoothGattCharacteristic(DFU_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(DFU_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CCC_DESCRIPTOR,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        dfu.addCharacteristic(notify);
        List<BluetoothGattService> services = new ArrayList<>();
        services.add(dfu);
        return services;
    }

    @Override
    public byte[] onRead(UUID service, UUID characteristic) {
        return DFU_NOTIFY.equals(characteristic) ? new byte[0] : null;
    }

    @Override
    public void onWrite(UUID service, UUID characteristic, byte[] f) {
        if (!DFU_WRITE.equals(characteristic) || f.length == 0) {
            return;
        }
        int fun = f.length > 1 ? f[1] & 0xFF : 0;
        boolean data = fun >= PART_CODE && fun <= 0x09;
        int status = (f[0] & 0xFF) != DATA_HEADER || f.length < 11 ? STATUS_HEADER
                : f[2] != 1 ? STATUS_VERSION
                : ((f[9] & 0xFF) << 8 | (f[10] & 0xFF)) != f.length - 11 ? STATUS_LENGTH
                : ((f[7] & 0xFF) << 8 | (f[8] & 0xFF)) != sum(f) ? STATUS_SUM : STATUS_OK;
        int group = f.length > 5 ? (f[4] & 0xFF) << 8 | (f[5] & 0xFF) : 0;
        if (status != STATUS_OK) {
            errors.add("fun " + fun + " group " + group + ": status " + status);
            if (data) {
                blockOk = false;
            } else {
                respond(fun, status, group, new byte[0]);
            }
            return;
        }
        byte[] payload = Arrays.copyOfRange(f, 11, f.length);
        if (data) {
            onData(fun, group, f[6] & 0xFF, payload);
            return;
        }
        switch (fun) {
            case FUN_OTA_INFO:
                respond(fun, STATUS_OK, group, otaInfo());
                break;
            case FUN_VERSION:
                parity = true;
                respond(fun, STATUS_OK, group, bootloaderVersion.getBytes(StandardCharsets.US_ASCII));
                break;
            case FUN_PARTITIONS:
                respond(fun, onPartitions(payload) ? STATUS_OK : STATUS_PROTOCOL, group, new byte[0]);
                break;
            case FUN_4K_CHECK:
                onCheck(group, payload);
                break;
            case FUN_TOTAL_CHECK:
                respond(fun, onTotal(payload), group, new byte[0]);
                break;
            case FUN_REBOOT:
                onReboot();
                break;
            default:
                errors.add("fun " + fun + ": unknown");
                respond(fun, STATUS_PROTOCOL, group, new byte[0]);
        }
    }

    private boolean onPartitions(byte[] payload) {
        table.clear();
        checked.clear();
        groupSums.clear();
        partition = -1;
        if (payload.length == 0 || payload.length % 9 != 0) {
            return false;
        }
        for (int i = 0; i < payload.length; i += 9) {
            int id = payload[i] & 0xFF;
            int length = (int) be(payload, i + 5, 4);
            if (id < PART_CODE || id > 0x09 || length <= 0) {
                table.clear();
                return false;
            }
            table.put(id, length);
        }
        return true;
    }

    private void onData(int part, int blockIndex, int chunk, byte[] payload) {
        if (part != partition) {
            if (!table.containsKey(part)) {
                errors.add("data of partition " + part + " not in the table");
                return;
            }
            partition = part;
            image = new ByteArrayOutputStream();
            partitionOk = true;
            block = -1;
        }
        if (blockIndex != block) {
            // a new block: first chunk, the block after the last one kept
            block = blockIndex;
            blockData = new ByteArrayOutputStream();
            nextChunk = 0;
            blockOk = blockIndex * BLOCK == image.size();
        }
        if (chunk != nextChunk++) {
            blockOk = false;
        }
        blockData.write(payload, 0, payload.length);
    }

    private void onCheck(int group, byte[] payload) {
        int size = parity ? 8 : 4;
        if (payload.length == size * 10) {
            for (int j = 0; j < 10; j++) {
                groupSums.put(group + j, sums(payload, j * size));
            }
            respond(FUN_4K_CHECK, STATUS_OK, group, new byte[]{0});
            return;
        }
        boolean ok = payload.length == size && partition >= 0 && group == block && blockOk
                && blockData.size() == BLOCK && image.size() + BLOCK <= round(table.get(partition));
        if (ok) {
            long[] actual = blockSums(blockData.toByteArray());
            ok = Arrays.equals(actual, sums(payload, 0)) && Arrays.equals(actual, groupSums.get(group));
        }
        if (ok) {
            image.write(blockData.toByteArray(), 0, BLOCK);
        } else {
            errors.add("4K check of block " + group + " failed");
            if (partition >= 0) {
                partitionOk = false;
            }
        }
        blockData = new ByteArrayOutputStream();
        block = -1;
        respond(FUN_4K_CHECK, ok ? STATUS_OK : STATUS_4K, group, group % 10 == 9 ? new byte[]{(byte) 0xFF} : new byte[0]);
    }

    private int onTotal(byte[] payload) {
        if (partition < 0 || payload.length != 4) {
            return STATUS_PROTOCOL;
        }
        byte[] received = image.toByteArray();
        long total = 0;
        for (byte b : received) {
            total += b & 0xFF;
        }
        int status = !partitionOk || received.length == 0 ? STATUS_4K
                : (total & 0xFFFFFFFFL) != be(payload, 0, 4) ? STATUS_SUM : STATUS_OK;
        if (status == STATUS_OK) {
            checked.put(partition, received);
        } else {
            errors.add("total check of partition " + partition + ": status " + status);
        }
        partition = -1;
        return status;
    }

    private void onReboot() {
        if (table.isEmpty() || !checked.keySet().containsAll(table.keySet())) {
            errors.add("reboot before every partition was checked: stays in DFU mode");
            return;
        }
        images.putAll(checked);
        byte[] code = images.get(PART_CODE);
        if (code != null) {
            int end = 0;
            while (end < Math.min(code.length, 64) && code[end] != 0) {
                end++;
            }
            String header = new String(code, 0, end, StandardCharsets.US_ASCII);
            if (header.startsWith(product + "-")) {
                watch.setFirmwareRevision("V" + header.substring(product.length() + 1));
            }
        }
        table.clear();
        checked.clear();
        WatchLink current = dfuLink;
        if (current != null) {
            current.post(() -> {
                switchOff();
                watch.switchOn();
            }, REBOOT_DELAY_MS);
        }
    }

    // ---------------- frame helpers ----------------

    private void respond(int fun, int status, int group, byte[] payload) {
        WatchLink current = dfuLink;
        if (current == null) {
            return;
        }
        byte[] r = new byte[9 + payload.length];
        r[0] = (byte) RESPONSE_HEADER;
        r[1] = (byte) fun;
        r[2] = 0x01;
        r[3] = (byte) status;
        r[4] = (byte) (group >> 8);
        r[5] = (byte) group;
        r[8] = (byte) payload.length;
        System.arraycopy(payload, 0, r, 9, payload.length);
        int sum = sum(r);
        r[6] = (byte) (sum >> 8);
        r[7] = (byte) sum;
        int chunk = Math.max(20, current.getMtu() - 3);
        for (int pos = 0; pos < r.length; pos += chunk) {
            current.notifyApp(DFU_SERVICE, DFU_NOTIFY, Arrays.copyOfRange(r, pos, Math.min(r.length, pos + chunk)));
        }
    }

    /** 16 bits of the sum of every byte but the sum field (7-8 in the app's frames, 6-7 in the answers). */
    private static int sum(byte[] frame) {
        int skip = (frame[0] & 0xFF) == RESPONSE_HEADER ? 6 : 7;
        int sum = 0;
        for (int i = 0; i < frame.length; i++) {
            if (i != skip && i != skip + 1) {
                sum += frame[i] & 0xFF;
            }
        }
        return sum & 0xFFFF;
    }

    /** The sums of a 4K block as the watch announced it wants them: even/odd bytes, or all bytes. */
    private long[] blockSums(byte[] data) {
        long even = 0;
        long odd = 0;
        for (int i = 0; i < data.length; i++) {
            if (i % 2 == 0) {
                even += data[i] & 0xFF;
            } else {
                odd += data[i] & 0xFF;
            }
        }
        return parity ? new long[]{even, odd} : new long[]{even + odd};
    }

    private long[] sums(byte[] payload, int offset) {
        return parity ? new long[]{be(payload, offset, 4), be(payload, offset + 4, 4)} : new long[]{be(payload, offset, 4)};
    }

    private static long be(byte[] data, int offset, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = value << 8 | (data[offset + i] & 0xFF);
        }
        return value;
    }

    private static int round(int length) {
        return (length + BLOCK - 1) / BLOCK * BLOCK;
    }
}

// Part of the BLESSED stand-in (com.welie.blessed is not served): the file-transfer service 0000FF00 of the
// SimulatedWatch (write FF02, notify FF01), the watch's side of the app's ble/ota OTAUtils, OTANotifyWriteUtils and
// CommandUtils. Not a firmware, a plain stand-in that takes the app's files for real:
//  - command frames [D5, type, id, sub, 0, 0, lenHi, lenLo, data..., sum] (sum = low byte of all bytes before it):
//    sub 1 start (data: packet size offered (2), file length (4)), sub 2 group CRC (1), sub 3 file CRC (1),
//    sub 4 reboot; type 1 firmware, 2 picture (custom dial), 3 log, 4 contacts, 5 dial;
//  - data frames [D6, bytes...], one per write, at most the packet size the watch gave;
//  - answers [D5, type, id, sub | 0x80, 0, status, lenHi, lenLo, data..., sum], status 0 = good: to the start
//    the packet size (2), send interval in ms (2), frames per group (1) and timeout in 5 s units (1); to each group
//    CRC once the CRC-8 (polynomial 0x31) of the group's bytes matches; to the file CRC once the file is whole and
//    its CRC-8 matches, when it keeps the file;
//  - a malformed command is answered [D6] (the app gives up).
package com.welie.blessed.sim;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedFileTransfer {

    public static final UUID SERVICE = UUID.fromString("0000FF00-0000-1000-8000-00805F9B34FB");
    public static final UUID NOTIFY = UUID.fromString("0000FF01-0000-1000-8000-00805F9B34FB");
    public static final UUID WRITE = UUID.fromString("0000FF02-0000-1000-8000-00805F9B34FB");

    public static final int TYPE_FIRMWARE = 0x01;
    public static final int TYPE_PICTURE = 0x02;
    public static final int TYPE_LOG = 0x03;
    public static final int TYPE_CONTACT = 0x04;
    public static final int TYPE_DIAL = 0x05;

    private static final int DATA_HEADER = 0xD5;
    private static final int ERROR_HEADER = 0xD6;
    private static final int SUB_START = 1;
    private static final int SUB_GROUP_CRC = 2;
    private static final int SUB_FILE_CRC = 3;
    private static final int SUB_REBOOT = 4;
    private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = 1;
    /** Delay of the watch's answers after the app's write. */
    private static final long ANSWER_DELAY_MS = 20;

    /** A file the watch took completely. */
    public static final class ReceivedFile {
        public final int type;
        public final int id;
        public final byte[] data;

        ReceivedFile(int type, int id, byte[] data) {
            this.type = type;
            this.id = id;
            this.data = data;
        }
    }

    /** Largest data frame the watch takes (D6 byte included); it offers the smaller of this and the app's offer. */
    private final int packetSize = 180;
    private final int groupFrames = 4;
    private final int interval = 20;
    private final int timeoutUnits = 2;

    private boolean receiving;
    private int type;
    private int id;
    private int fileLength;
    private int framePacket;
    private int groupCount;
    private ByteArrayOutputStream group = new ByteArrayOutputStream();
    private ByteArrayOutputStream file = new ByteArrayOutputStream();
    private final List<ReceivedFile> files = new CopyOnWriteArrayList<>();
    private final List<Integer> starts = new CopyOnWriteArrayList<>();
    private final SimulatedWatchFaces watchFaces;

    SimulatedFileTransfer(SimulatedWatchFaces watchFaces) {
        this.watchFaces = watchFaces;
    }

    // ---------------- what the watch received ----------------

    /** The last file of this type the watch took, null if none. */
    public byte[] lastFile(int type) {
        for (int i = files.size() - 1; i >= 0; i--) {
            if (files.get(i).type == type) {
                return files.get(i).data.clone();
            }
        }
        return null;
    }

    /** The types of the transfers the app started, in order, finished or not. */
    public List<Integer> getStarts() {
        return new ArrayList<>(starts);
    }

    // ---------------- link side, called by SimulatedWatch ----------------

    void onDisconnect() {
        receiving = false;
    }

    void onWrite(WatchLink link, byte[] value) {
        if (value.length == 0) {
            return;
        }
        int header = value[0] & 0xFF;
        if (header == ERROR_HEADER) {
            // a data frame: dropped outside a transfer or when longer than the packet size
            if (!receiving || value.length > framePacket) {
                receiving = false;
                answer(link, new byte[]{(byte) ERROR_HEADER});
                return;
            }
            group.write(value, 1, value.length - 1);
            groupCount++;
            return;
        }
        if (header != DATA_HEADER || value.length < 9) {
            return;
        }
        int length = ((value[6] & 0xFF) << 8) + (value[7] & 0xFF);
        if (value.length != 9 + length || value[value.length - 1] != sum(value, value.length - 1)) {
            receiving = false;
            answer(link, new byte[]{(byte) ERROR_HEADER});
            return;
        }
        int frameType = value[1] & 0xFF;
        int frameId = value[2] & 0xFF;
        int sub = value[3] & 0xFF;
        byte[] data = new byte[length];
        System.arraycopy(value, 8, data, 0, length);
        switch (sub) {
            case SUB_START:
                start(link, frameType, frameId, data);
                break;
            case SUB_GROUP_CRC:
                groupCrc(link, frameType, frameId, data);
                break;
            case SUB_FILE_CRC:
                fileCrc(link, frameType, frameId, data);
                break;
            case SUB_REBOOT:
                break;
            default:
                answer(link, new byte[]{(byte) ERROR_HEADER});
        }
    }

    private void start(WatchLink link, int frameType, int frameId, byte[] data) {
        starts.add(frameType);
        if (data.length < 6) {
            answer(link, reply(frameType, frameId, SUB_START, STATUS_ERROR, new byte[0]));
            return;
        }
        int offered = ((data[0] & 0xFF) << 8) + (data[1] & 0xFF);
        receiving = true;
        type = frameType;
        id = frameId;
        fileLength = ((data[2] & 0xFF) << 24) + ((data[3] & 0xFF) << 16) + ((data[4] & 0xFF) << 8) + (data[5] & 0xFF);
        framePacket = Math.min(offered, packetSize);
        group = new ByteArrayOutputStream();
        groupCount = 0;
        file = new ByteArrayOutputStream();
        answer(link, reply(frameType, frameId, SUB_START, STATUS_OK, new byte[]{
                (byte) (framePacket >> 8), (byte) framePacket, (byte) (interval >> 8), (byte) interval,
                (byte) groupFrames, (byte) timeoutUnits}));
    }

    private void groupCrc(WatchLink link, int frameType, int frameId, byte[] data) {
        byte[] bytes = group.toByteArray();
        boolean good = receiving && frameType == type && data.length == 1 && groupCount <= groupFrames
                && crc8(bytes) == (data[0] & 0xFF) && file.size() + bytes.length <= fileLength;
        group = new ByteArrayOutputStream();
        groupCount = 0;
        if (good) {
            file.write(bytes, 0, bytes.length);
        }
        answer(link, reply(frameType, frameId, SUB_GROUP_CRC, good ? STATUS_OK : STATUS_ERROR, new byte[0]));
    }

    private void fileCrc(WatchLink link, int frameType, int frameId, byte[] data) {
        byte[] bytes = file.toByteArray();
        boolean good = receiving && frameType == type && data.length == 1 && bytes.length == fileLength
                && crc8(bytes) == (data[0] & 0xFF);
        receiving = false;
        if (good) {
            files.add(new ReceivedFile(type, id, bytes));
            if (type == TYPE_DIAL) {
                watchFaces.onDialReceived(bytes);
            }
        }
        answer(link, reply(frameType, frameId, SUB_FILE_CRC, good ? STATUS_OK : STATUS_ERROR, new byte[0]));
    }

    private void answer(WatchLink link, byte[] frame) {
        if (link == null) {
            return;
        }
        link.post(() -> {
            int chunk = Math.max(20, link.getMtu() - 3);
            for (int pos = 0; pos < frame.length; pos += chunk) {
                byte[] part = new byte[Math.min(chunk, frame.length - pos)];
                System.arraycopy(frame, pos, part, 0, part.length);
                link.notifyApp(SERVICE, NOTIFY, part);
            }
        }, ANSWER_DELAY_MS);
    }

    private static byte[] reply(int type, int id, int sub, int status, byte[] data) {
        byte[] frame = new byte[9 + data.length];
        frame[0] = (byte) DATA_HEADER;
        frame[1] = (byte) type;
        frame[2] = (byte) id;
        frame[3] = (byte) (sub | 0x80);
        frame[5] = (byte) status;
        frame[6] = (byte) (data.length >> 8);
        frame[7] = (byte) data.length;
        System.arraycopy(data, 0, frame, 8, data.length);
        frame[frame.length - 1] = sum(frame, frame.length - 1);
        return frame;
    }

    private static byte sum(byte[] frame, int count) {
        int sum = 0;
        for (int i = 0; i < count; i++) {
            sum += frame[i];
        }
        return (byte) sum;
    }

    /** CRC-8, polynomial 0x31, initial value 0, no reflection. */
    public static int crc8(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x31) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return crc;
    }
}

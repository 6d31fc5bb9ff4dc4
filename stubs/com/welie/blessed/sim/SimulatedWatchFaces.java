// Part of the BLESSED stand-in (com.welie.blessed is not served): the watch faces of the SimulatedWatch, its answers
// to the app's watch-face commands (cmd 0x0F, SettingIssuedUtils / NotifyWriteUtils / BleDataUtils.handleWatchFaceInfo):
//  - key 1 (what faces do you hold): answered with key 9 = count, current code, the codes, picture and dial sizes (4 each);
//  - key 3 (setWatchFace): the current face becomes that code;
//  - key 0x0A (setUpdateDialCode): that code's slot is to take a new dial: it becomes the current face and the watch
//    asks for the dial with key 8 = [1];
//  - a dial file (SimulatedFileTransfer, type 5; its code is the title in its header "MFDIAL<title>\0") takes the slot
//    asked for, else the last one, and is the current face if that slot was;
//  - key 4 (custom face settings): answered with key 5 = code, time x, y, colour (2 each), above, below, background;
//  - key 5 (setCustomWatchFace / setCustomWatchFace8): kept as the custom face settings; when its last byte (background
//    update) is 1 the watch asks for the new background picture with key 6 = [1], which the app then sends over the
//    file transfer (SimulatedFileTransfer, type 2).
// Codes are 2 bytes (8 on watches whose features say so: setFaces(8, ...)).
package com.welie.blessed.sim;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimulatedWatchFaces {

    public static final int CMD_WATCH_FACE = 0x0F;
    public static final int KEY_LIST = 0x01;
    public static final int KEY_SET = 0x03;
    public static final int KEY_CUSTOM_INFO = 0x04;
    public static final int KEY_CUSTOM_SET = 0x05;
    public static final int KEY_BACKGROUND_REQUEST = 0x06;
    public static final int KEY_DIAL_REQUEST = 0x08;
    public static final int KEY_LIST_ANSWER = 0x09;
    public static final int KEY_UPDATE_CODE = 0x0A;

    private int codeBytes = 2;
    private final List<byte[]> codes = new ArrayList<>();
    private byte[] current;
    private byte[] custom;
    /** The slot set by setUpdateDialCode, waiting for its dial; -1 when none. */
    private int updateSlot = -1;
    private final long paperSize = 0x1D000;
    private final long dialSize = 0x41000;

    private final SimulatedWatch watch;

    SimulatedWatchFaces(SimulatedWatch watch) {
        this.watch = watch;
        codes.add(new byte[]{0x00, 0x01});
        codes.add(new byte[]{0x00, 0x02});
        codes.add(new byte[]{0x00, (byte) 0xFF});
        current = codes.get(0);
        custom = customFace(codes.get(2));
    }

    /** The faces the watch holds (codes of {@code codeBytes} bytes); the first is the current one. */
    public SimulatedWatchFaces setFaces(int codeBytes, byte[]... faces) {
        this.codeBytes = codeBytes;
        codes.clear();
        codes.addAll(Arrays.asList(faces));
        current = faces[0];
        custom = customFace(faces[faces.length - 1]);
        return this;
    }

    /** The custom face with this code: time at (0, 60) in white, date above, steps below, background unchanged. */
    private static byte[] customFace(byte[] code) {
        byte[] face = Arrays.copyOf(code, code.length + 9);
        byte[] rest = {0, 0, 0, 60, (byte) 0xFF, (byte) 0xFF, 1, 4, 0};
        System.arraycopy(rest, 0, face, code.length, rest.length);
        return face;
    }

    /** The code of the face on show. */
    public byte[] getCurrent() {
        return current.clone();
    }

    /** Handles a watch-face command the watch acked; returns the frame it answers with, or null. */
    byte[] onCommand(int key, byte[] payload) {
        switch (key) {
            case KEY_LIST:
                return watch.frame(CMD_WATCH_FACE, KEY_LIST_ANSWER, list());
            case KEY_SET:
                if (payload.length >= codeBytes) {
                    current = Arrays.copyOf(payload, codeBytes);
                }
                return null;
            case KEY_UPDATE_CODE:
                if (payload.length < codeBytes) {
                    return null;
                }
                current = Arrays.copyOf(payload, codeBytes);
                updateSlot = indexOf(current);
                if (updateSlot < 0) {
                    codes.add(current);
                    updateSlot = codes.size() - 1;
                }
                return watch.frame(CMD_WATCH_FACE, KEY_DIAL_REQUEST, new byte[]{1});
            case KEY_CUSTOM_INFO:
                return watch.frame(CMD_WATCH_FACE, KEY_CUSTOM_SET, custom.clone());
            case KEY_CUSTOM_SET:
                custom = payload.clone();
                boolean newBackground = payload.length > 0 && payload[payload.length - 1] == 1;
                return newBackground ? watch.frame(CMD_WATCH_FACE, KEY_BACKGROUND_REQUEST, new byte[]{1}) : null;
            default:
                return null;
        }
    }

    /** A dial the watch took whole: its code goes into the slot asked for, else the last one. */
    void onDialReceived(byte[] dial) {
        byte[] code = codeOf(dial);
        if (code == null) {
            return;
        }
        int slot = updateSlot >= 0 ? updateSlot : codes.size() - 1;
        if (Arrays.equals(codes.get(slot), current)) {
            current = code;
        }
        codes.set(slot, code);
        updateSlot = -1;
    }

    /** The code of a dial file: the hex title after "MFDIAL" up to the zero byte, null when it is none of codeBytes. */
    private byte[] codeOf(byte[] dial) {
        StringBuilder title = new StringBuilder();
        for (int i = 6; i < dial.length && dial[i] != 0; i++) {
            title.append((char) dial[i]);
        }
        if (title.length() > codeBytes * 2 || !title.toString().matches("[0-9A-Fa-f]+")) {
            return null;
        }
        String hex = String.format("%" + codeBytes * 2 + "s", title).replace(' ', '0');
        byte[] code = new byte[codeBytes];
        for (int i = 0; i < codeBytes; i++) {
            code[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return code;
    }

    private int indexOf(byte[] code) {
        for (int i = 0; i < codes.size(); i++) {
            if (Arrays.equals(codes.get(i), code)) {
                return i;
            }
        }
        return -1;
    }

    private byte[] list() {
        byte[] data = new byte[1 + codeBytes * (codes.size() + 1) + 8];
        data[0] = (byte) codes.size();
        System.arraycopy(current, 0, data, 1, codeBytes);
        for (int i = 0; i < codes.size(); i++) {
            System.arraycopy(codes.get(i), 0, data, 1 + codeBytes * (i + 1), codeBytes);
        }
        int end = data.length - 8;
        for (int i = 0; i < 4; i++) {
            data[end + i] = (byte) (paperSize >> (24 - 8 * i));
            data[end + 4 + i] = (byte) (dialSize >> (24 - 8 * i));
        }
        return data;
    }
}

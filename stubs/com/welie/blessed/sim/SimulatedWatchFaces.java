// Part of the BLESSED stand-in (com.welie.blessed is not served): the watch faces of the SimulatedWatch, its answers
// to the app's watch-face commands (cmd 0x0F, SettingIssuedUtils / NotifyWriteUtils / BleDataUtils.handleWatchFaceInfo):
//  - key 1 (what faces do you hold): answered with key 9 = count, current code, the codes, picture and dial sizes (4 each);
//  - key 3 (setWatchFace) and 0x0A (setUpdateDialCode): the current face becomes that code;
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
    public static final int KEY_LIST_ANSWER = 0x09;
    public static final int KEY_UPDATE_CODE = 0x0A;

    private int codeBytes = 2;
    private final List<byte[]> codes = new ArrayList<>();
    private byte[] current;
    private byte[] custom;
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
            case KEY_UPDATE_CODE:
                if (payload.length >= codeBytes) {
                    current = Arrays.copyOf(payload, codeBytes);
                }
                return null;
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

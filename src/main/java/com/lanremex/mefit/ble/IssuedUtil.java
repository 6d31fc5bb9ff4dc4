/*
 * Builds outgoing command frames: header byte, big-endian count of the bytes after it, command id,
 * protocol version, function id, big-endian payload length, then payload.
 */
package com.lanremex.mefit.ble;

/**
 * 下发工具类
 */

public class IssuedUtil {

    /**
     * The cast applies before subtraction, giving -33 (0xDF).
     */
    public static final byte ACK_HEADER = (byte) 0xFF - 32;
    public static final byte ACK_RESPONSE_HEADER = (byte) 0xFF - 2;
    public static byte PROTOCOL_VERSION = 0x01;

    public static byte[] getSendByte(byte cmdId, byte funId, byte[] data) {
        byte[] bytes = new byte[data.length + 8];
        bytes[0] = ACK_HEADER;
        // Five fixed bytes plus payload; 3 data bytes give 0x00 0x08 in an 11-byte frame.
        bytes[1] = (byte) ((data.length + 5) >> 8);
        bytes[2] = (byte) ((data.length + 5) & 0xFF);
        bytes[3] = cmdId;
        bytes[4] = PROTOCOL_VERSION;
        bytes[5] = funId;
        bytes[6] = (byte) (data.length >> 8);
        bytes[7] = (byte) (data.length & 0xFF);
        System.arraycopy(data, 0, bytes, 8, data.length);

        return bytes;
    }

    /**
     * Empty-payload frame, so both lengths are constant.
     */
    public static byte[] getSendByte(byte cmdId, byte funId) {
        byte[] bytes = new byte[8];
        bytes[0] = ACK_HEADER;
        bytes[1] = (byte) (5 >> 8);
        bytes[2] = (byte) (5 & 0xFF);
        bytes[3] = cmdId;
        bytes[4] = PROTOCOL_VERSION;
        bytes[5] = funId;
        bytes[6] = (byte) (0x00);
        bytes[7] = (byte) (0x00);

        return bytes;
    }

}

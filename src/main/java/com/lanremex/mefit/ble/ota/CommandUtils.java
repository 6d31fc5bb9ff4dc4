/*
 * Builds outgoing OTA command frames. Each public method packs its arguments into a payload and
 * passes it to generalSendBytes. That method wraps the payload with a fixed header, a 16-bit
 * length and a one-byte checksum. The methods share no state. Every frame starts with DATA_HEADER,
 * and the caller supplies the service and command identifiers.
 */
package com.lanremex.mefit.ble.ota;

public class CommandUtils {

    public static final byte DATA_HEADER = (byte) 0xD5;
    public static final byte ERROR_HEADER = (byte) 0xD6;

    public static final byte CMD_OTA = 0x01;
    public static final byte CMD_PAPER = 0x02;
    public static final byte CMD_LOG = 0x03;
    public static final byte CMD_CONTACT = 0x04;
    public static final byte CMD_WATCH_FACE = 0x05;
    /**
     * OTA
     */
    public static final byte OTA_MAIN = 0x01;
    public static final byte OTA_SETTING = 0x02;
    public static final byte OTA_IN_RES = 0x03;
    public static final byte OTA_OUT_RES = 0x04;
    /**
     * OTA 的指令
     */
    public static final byte START_OTA = 0x01;
    public static final byte GROUP_CRC = 0x02;
    public static final byte FILE_CRC = 0x03;
    public static final byte DEVICE_REBOOT = 0x04;
    /**
     * 表盘
     */
    public static final byte PAPER_STANDBY = 0x01;
    public static final byte PAPER_MAIN_MENU = 0x02;
    public static final byte PAPER_POWER_ON_LOGO = 0x03;
    public static final byte PAPER_POWER_OFF_LOGO = 0x04;

    public static final byte LOG_ALL = 0x01;
    public static final byte LOG_SYNC_CONTACT = 0x01;

    public static final int DEVICE_VERSION = 0;//设备版本


    /**
     * Frame layout is: header, service id, command id, subcommand, two zero content-ID bytes,
     * length high and low bytes, payload, then checksum. An empty payload therefore gives a 9-byte
     * frame.
     */
    @SuppressWarnings("AlibabaUndefineMagicConstant")
    private static byte[] generalSendBytes(byte st_id, byte cmd_id, byte sub_cmd, byte[] data) {

        int length = 9;
        if (data != null) {
            length += data.length;
        }

        int check_sum = 0;

        byte[] res_data = new byte[length];

        int datalength;

        res_data[0] = DATA_HEADER;                //帧头 DATAHEAD
        res_data[1] = st_id;                //服务类型标识
        res_data[2] = cmd_id;                //指令标识
        res_data[3] = sub_cmd;                //子命令
        res_data[4] = 0x00;                //内容ID（高字节）
        res_data[5] = 0x00;                //内容ID（低字节）

        if (null != data) {
            datalength = length - 9;
        } else {
            datalength = 0;
        }

        // The length field holds 16 bits, so payload sizes up to 65535 are represented exactly.
        res_data[6] = (byte) (datalength >> 8);        //长度高字节
        res_data[7] = (byte) (datalength & 255);        //长度低字节


        if (data != null) {
            System.arraycopy(data, 0, res_data, 8, data.length);
        }

        // Sums signed bytes while the last slot is still zero; keeping only the low 8 bits gives
        // the unsigned sum modulo 256. For rebootDevice(1, 1): 0xD5+1+1+4 = 219, so the checksum
        // byte is 0xDB.
        for (byte re : res_data) {
            check_sum += re;
        }

        res_data[length - 1] = (byte) (check_sum & 255);

        return res_data;
    }


    /**
     * Sends the CRC as a single payload byte, giving a 10-byte frame with length field 1.
     */
    public static byte[] getCRCBytes(byte st_id, byte cmd_id, byte sub_cmd, byte crc) {
        return generalSendBytes(st_id, cmd_id, sub_cmd, new byte[]{crc});
    }

    /**
     * The payload is six big-endian bytes: two for maxGroupId and four for maxPackageLength. For
     * example, maxGroupId 300 becomes 0x01 0x2C, and the frame is 15 bytes.
     */
    public static byte[] startOTA(byte st_id, byte cmd_id, byte sub_cmd, int maxGroupId, int maxPackageLength) {
        byte[] data = new byte[6];
        data[0] = (byte) (maxGroupId >> 8);
        data[1] = (byte) (maxGroupId & 255);
        data[2] = (byte) (maxPackageLength >> 24);
        data[3] = (byte) (maxPackageLength >> 16);
        data[4] = (byte) (maxPackageLength >> 8);
        data[5] = (byte) (maxPackageLength & 255);

        return generalSendBytes(st_id, cmd_id, sub_cmd, data);
    }


    //重启设备
    public static byte[] rebootDevice(byte st_id, byte cmd_id) {
        // Carries no payload, so the frame is just the 9-byte envelope with length field 0.
        return generalSendBytes(st_id, cmd_id, CommandUtils.DEVICE_REBOOT, null);
    }

}

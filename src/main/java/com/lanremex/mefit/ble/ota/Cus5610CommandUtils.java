/*
 * Builds frames with an 11-byte header followed by the payload. The header holds the command ID,
 * protocol version 1, sequence number, group ID, resend flag, a 16-bit checksum and a 16-bit data
 * length. Callers pass one of the FUN_ values as ota_id.
 */
package com.lanremex.mefit.ble.ota;

public class Cus5610CommandUtils {

    public static final byte DATA_HEADER = (byte) 0xD5;
    public static final byte ERROR_HEADER = (byte) 0xD6;
    //获取固件OTA信息
    public static final byte FUN_GET_FIRMWARE_OTA_INFO = 0x1;
    //分区与4K校验
    public static final byte FUN_4K_CHECK = 0x2;
    //分区下发
    public static final byte FUN_PARTITION_DIST = 0x3;
    //上传代码分区
    public static final byte FUN_CODE_AREA = 0x4;
    //上传音频文件
    public static final byte FUN_AUDIO_FILE_AREA = 0x5;
    //上传字库
    public static final byte FUN_CHARACTER_AREA = 0x6;
    //上传图片
    public static final byte FUN_PIC_AREA = 0x7;
    //上传默认参数区
    public static final byte FUN_DEFAULT_PARAM_AREA = 0x8;
    //更新表盘
    public static final byte FUN_DIAL_AREA = 0x9;
    //整个校验
    public static final byte FUN_TOTAL_CHECK = 0xa;
    //获取MTU
    public static final byte FUN_GET_MTU = 0xb;
    //设置包组
    public static final byte FUN_SET_PACKAGE = 0xc;
    //帧总数
    public static final byte FUN_FRAME_TOTAL = 0xd;
    //重启设备
    public static final byte FUN_REBOOT = 0xe;
    //获取设备版本号
    public static final byte FUN_GET_VERSION = 0xf;


    public static final int DEVICE_VERSION = 1;//设备版本

    /**
     * 通用方法
     * @param ota_id    命令ID
     * @param sn        帧序列号
     * @param group_id  包组标识（高低两字节）
     * @param is_resend 重发标识
     * @param data      数据内容
     * @return 待发送的帧
     */
    @SuppressWarnings("AlibabaUndefineMagicConstant")
    public static byte[] generalSendBytes(byte ota_id,int sn, int group_id, int is_resend, byte[] data) {

        int length = 11;
        int check_sum = 0;
        int packetLength;

        if (null == data) {
            packetLength = 0;
        } else {
            packetLength = data.length;
        }

        length += packetLength;

        byte[] res_data = new byte[length];


        res_data[0] = DATA_HEADER;                //帧头 DATAHEAD
        res_data[1] = ota_id;                //命令ID
        res_data[2] = 0x01;                //协议版本
        // Only the low 8 bits of sn are sent, so sequence numbers wrap after 255.
        res_data[3] = (byte)sn;                //帧序列号

        res_data[4] = (byte) (group_id >> 8); // 包组标识
        res_data[5] = (byte) (group_id & 255);

        res_data[6] = (byte) (is_resend & 255); //重发标识

        // Big-endian like the group ID; this counts payload bytes only, not the 11-byte header.
        res_data[9] = (byte) (packetLength >> 8);//数据长度
        res_data[10] = (byte) (packetLength & 255);


        // Runs before the payload is copied in and while bytes 7 and 8 are still zero, so it sums
        // only the header. The payload is then added once in the next block. Masking makes every
        // byte count as unsigned.
        for (byte data1 : res_data) {
            check_sum += data1 & 0xFF;
        }

        if (data != null) {
            System.arraycopy(data, 0, res_data, 11, data.length);
            for (byte data1 : data) {
                check_sum += data1 & 0xFF; //数据和校验
            }
        }
        // Example: ota_id 0x0E, sn 0, group 0, no resend and no data give 0xD5+0x0E+0x01 = 228, so
        // bytes 7 and 8 become 0x00 and 0xE4.
        res_data[7] = (byte) (check_sum >> 8);    //校验和高字节
        res_data[8] = (byte) (check_sum & 255);   //校验和低字节


        return res_data;
    }

}

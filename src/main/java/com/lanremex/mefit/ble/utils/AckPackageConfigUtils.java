package com.lanremex.mefit.ble.utils;

import com.lanremex.mefit.ble.IssuedUtil;

/**
 * 应答包：收到设备的 0xDF 数据帧后回给设备
 * [0xFD, 长度高, 长度低, 校验和, 命令ID, 指令key, 协议版本, 错误码, 状态]
 * 校验和为除校验位以外所有字节之和的低 8 位；错误码 0 正常、3 校验失败；状态 1 成功、0 失败
 */
public class AckPackageConfigUtils {

    public static byte[] configAck(byte commandId, byte commandKey, int errorCode, int status) {
        byte[] ack = new byte[9];
        ack[0] = IssuedUtil.ACK_RESPONSE_HEADER;
        ack[1] = 0x00;
        ack[2] = 0x05;
        ack[4] = commandId;
        ack[5] = commandKey;
        ack[6] = IssuedUtil.PROTOCOL_VERSION;
        ack[7] = (byte) errorCode;
        ack[8] = (byte) status;
        int sum = 0;
        for (int i = 0; i < ack.length; i++) {
            if (i != 3) {
                sum += ack[i];
            }
        }
        ack[3] = (byte) (sum & 0xFF);
        return ack;
    }
}

/*
 * Runs a one-at-a-time BLE write queue and reassembles the device's notification replies for an
 * OTA firmware update. `write` appends a command to the static `commandList` and posts `sendRun`
 * on a private handler thread, which writes the head command and arms a timeout that disconnects
 * the device. `onWrite` drops the head on success and calls `resetStatus` to send the next
 * command, while a failed write disconnects. `onChange` feeds notifications to `dataHandle`, which
 * joins fragments into `receiveBytes`, then reports the finished frame to the listener,
 * `AppConfig` or `EventBus`, keyed on its function byte.
 */
package com.lanremex.mefit.ble.ota;

import android.os.Handler;
import android.os.HandlerThread;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.ys.module.log.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Cus5610OTANotifyWriteUtils {
    /**
     * Pending commands in send order; the head stays queued until `onWrite` confirms it, so it is
     * the one being sent.
     */
    private static List<byte[]> commandList = new ArrayList<>();
    /**
     * Partial response frame being joined; null while no frame is open.
     */
    private static byte[] receiveBytes = null;
    private static Cus5610OTANotifyWriteUtils mInstance;
    private HandlerThread handlerThread = null;
    private Handler threadHandler = null;
    private OTAStateListener listener = null;

    /**
     * True from the moment `sendRun` takes the head until `resetStatus` or `restAll`, so only one
     * command is in flight.
     */
    private boolean isSending = false;
    /**
     * Count of bytes already copied into `receiveBytes`; the frame is complete when it equals the
     * buffer length.
     */
    private int destPos = 0;
    /**
     * Delay in milliseconds before `timeoutRun` disconnects, here 100 seconds after a send.
     */
    private int timeOut = 100000;
    private static Runnable timeoutRun = () -> {
        LogUtils.e("OTA timeoutRun send timeout " + "------");
        MBleManager.getInstance().disconnect();
    };

    private int deviceMtu = 20;
    private int groupPacNum = 1;
    private int sendInterval = 500;
    private boolean parityStyle = false;

    /**
     * Writes and the timeout both run on this looper, so `sendRun` and `timeoutRun` are serialised
     * on one background thread.
     */
    private Cus5610OTANotifyWriteUtils() {
        handlerThread = new HandlerThread("writeThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    public boolean isParityStyle() {
        return parityStyle;
    }

    public void setParityStyle(boolean parityStyle) {
        this.parityStyle = parityStyle;
    }

    public static Cus5610OTANotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new Cus5610OTANotifyWriteUtils();
        }
        return mInstance;
    }

    /**
     * A null argument queues nothing and only tries to start the next send, which is how
     * `resetStatus` drains the queue.
     */
    public synchronized void write(byte[] data) {
        if (data != null) {
            commandList.add(data);
        }
        if (isSending || commandList.size() == 0) {
            return;
        }
        threadHandler.post(sendRun);
    }


    private final Runnable sendRun = () -> {
        try {
            // Checked again on the handler thread, because several posts may queue up before the
            // first one sets `isSending`.
            if (isSending || commandList.size() == 0) {
                return;
            }

            isSending = true;
            byte[] sendBytes = commandList.get(0);

            // Only a command no longer than `deviceMtu` is written; a longer one still gets the
            // timeout armed below.
            if (sendBytes.length <= deviceMtu) {
                 MBleManager.getInstance().writeData(sendBytes, BleConstants.OTAServerUuid5610, BleConstants.OTAWriteUuid5610);

                // For a command that starts with the error header, no timeout is armed, so only a
                // write callback clears `isSending`.
                if (sendBytes[0] == CommandUtils.ERROR_HEADER) {
                    return;
                }
            }
            threadHandler.postDelayed(timeoutRun, timeOut);

        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Stops the pending timeout and frees the sender, then sends the next queued command, if any.
     */
    private void resetStatus() {
        LogUtils.e("ota resetStatus " + "------");
        threadHandler.removeCallbacks(timeoutRun);
        this.isSending = false;
        if (commandList.size() > 0) {
            //继续发送队列中的下一条
            write(null);
        }
    }


    //处理设备响应数据
    private void dataHandle(byte[] valueBytes) {
        if (valueBytes == null || valueBytes.length == 0) {
            return;
        }
        LogUtils.e("Cus5610OTANotifyWriteUtils dataHandle");

        // A new frame is only opened by a packet that starts with the error header; any other
        // first packet is dropped.
        if (receiveBytes == null) {
            if (valueBytes[0] == Cus5610CommandUtils.ERROR_HEADER) {
                if (valueBytes == null || valueBytes.length <= 3) {
                    LogUtils.d("data invalid");
                    return;
                }

                // Byte 3 is a status code, and codes 1 to 10 are only logged here; parsing goes on
                // for every code.
                switch (valueBytes[3]) {
                    case 1:
                        LogUtils.d("正确");
                        break;
                    case 2:
                        LogUtils.d("头标识错误");
                        break;
                    case 3:
                        LogUtils.d("校验和错误");
                        break;
                    case 4:
                        LogUtils.d("协议版本号错误");
                        break;
                    case 5:
                        LogUtils.d("数据长度错误");
                        break;
                    case 6:
                        LogUtils.d("错误协议");
                        break;
                    case 7:
                        LogUtils.d("4K校验错误");
                        break;
                    case 8:
                        LogUtils.d("BLE连接断开");
                        break;
                    case 9:
                        LogUtils.d("本地同步超时");
                        break;
                    case 10:
                        LogUtils.d("要升级的固件大小超过限制");
                        break;
                }

                // Byte 8 is the unsigned payload length after a 9-byte header. For example, if
                // byte 8 is 16 the buffer is 25 bytes: a 20-byte first packet sets `destPos` to
                // 20, and a 5-byte second packet makes it 25 and completes the frame.
                receiveBytes = new byte[9 + (valueBytes[8] & 255)];
                System.arraycopy(valueBytes, 0, receiveBytes, 0, valueBytes.length);
                destPos = valueBytes.length;
            }
        } else {
            int oldDestPos = destPos;
            destPos += valueBytes.length;
            // A fragment that would run past the declared length throws the whole frame away, so
            // the next packet has to start a new one.
            if (destPos <= receiveBytes.length) {
                System.arraycopy(valueBytes, 0, receiveBytes, oldDestPos, valueBytes.length);
            } else {
                receiveBytes = null;
                destPos = 0;
            }
        }


        if (receiveBytes == null) {
            return;
        }


        // A finished frame counts as the reply to the command in flight, so the sender is released
        // before the reply is parsed.
        if (destPos == receiveBytes.length) {
            resetStatus();
            destPos = 0;

            // Byte 1 is the function code of the reply.
            switch (receiveBytes[1]) {
                case Cus5610CommandUtils.FUN_GET_FIRMWARE_OTA_INFO:
                    // The layout is version length at 13 and version text from 14, then name
                    // length at 14+n and name from 15+n. For n = 3, the name length is byte 17 and
                    // the name starts at 18.
                    int deviceVersionSize = receiveBytes[13] & 255;
                    byte[] versionBytes = new byte[deviceVersionSize];
                    System.arraycopy(receiveBytes, 14, versionBytes, 0, versionBytes.length);
                    String versionStr = new String(versionBytes, StandardCharsets.UTF_8);
                    LogUtils.d("version: " + versionStr);

                    int ptrNameSize = receiveBytes[14 + deviceVersionSize] & 255;
                    byte[] ptrNameBytes = new byte[ptrNameSize];
                    System.arraycopy(receiveBytes, 15 + deviceVersionSize, ptrNameBytes, 0, ptrNameBytes.length);
                    String ptrNameStr = new String(ptrNameBytes, StandardCharsets.UTF_8);
                    LogUtils.d("proName: " + ptrNameStr);
                    // The unique code is the upper-case hex of every byte from 9 to the end of the
                    // frame, so it also holds the two length fields.
                    String uniqueCodeStr = HexUtil.formatHexString(Arrays.copyOfRange(receiveBytes, 9, receiveBytes.length),false).toUpperCase();
                    AppConfig.getInstance().setOtaUniqueCode(uniqueCodeStr);
                    EventBus.getDefault().post("OTA_INFO_READY");
                    break;
                case Cus5610CommandUtils.FUN_4K_CHECK:
                    if (listener != null) {
                        // A frame with payload uses byte 9 for the 40k result; a bare 9-byte frame
                        // gives byte 8, its zero length byte, to the 4k callback.
                        if(receiveBytes.length > 9){
                            listener.on40kCheckRst(receiveBytes[9]);
                        }else if(receiveBytes.length > 8){
                            listener.on4kCheckRst(receiveBytes[8]);
                        }
                    }
                    break;
                case Cus5610CommandUtils.FUN_PARTITION_DIST:
                    if (listener != null) {
                        listener.onPartitionDistSuccess();
                    }
                    break;
                case Cus5610CommandUtils.FUN_TOTAL_CHECK:
                    if (listener != null) {
                        // Success is status byte 3 equal to 1, the same code logged above as
                        // correct.
                        listener.onPartTotalCheckRst(receiveBytes[3] == 1);
                    }
                    break;
                case Cus5610CommandUtils.FUN_GET_VERSION:
                    // Here byte 8 is read as a signed length, with the version text from byte 9;
                    // getting this reply turns on `parityStyle`.
                    int deviceVersionSize_Parity = receiveBytes[8];
                    byte[] versionBytes_Parity = new byte[deviceVersionSize_Parity];
                    System.arraycopy(receiveBytes, 9, versionBytes_Parity, 0, versionBytes_Parity.length);
                    String versionStr_Parity = new String(versionBytes_Parity);
                    parityStyle = true;
                    LogUtils.w("版本号：" + versionStr_Parity + " parityStyle: " + parityStyle);
                    break;
            }


            // Clears the buffer so the next error-header packet opens a new frame.
            receiveBytes = null;

        }
    }


    /**
     * Reports an interruption, such as an incoming call, to the listener as an OTA error.
     */
    public void phoneCall() {
        if (listener != null) {
            listener.onOTAError();
        }
    }


    /**
     * Drops every queued command, the timeout and any half-built frame, so a later `write` starts
     * from an empty queue.
     */
    public void restAll() {
        LogUtils.e(getClass().getSimpleName() + " restAll-----------------");
        threadHandler.removeCallbacks(timeoutRun);
        this.isSending = false;
        commandList.clear();
        receiveBytes = null;
    }

    /**
     * Re-arms the disconnect timeout with a shorter 10-second delay.
     */
    private void resetTimeout() {
        threadHandler.removeCallbacks(timeoutRun);
        threadHandler.postDelayed(timeoutRun, 10 * 1000);
    }


    /**
     * Exceptions from parsing malformed frames are caught here, so they do not reach the BLE
     * callback thread.
     */
    public void onChange(byte[] value) {
        try {
            dataHandle(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Success removes the head that was just sent and moves on, while failure disconnects without
     * clearing the queue.
     */
    public void onWrite(boolean success) {
        if (success) {
            LogUtils.e("onWrite remove");
            if (commandList.size() > 0) {
                commandList.remove(0);
            }
            resetStatus();
        } else {
            MBleManager.getInstance().disconnect();
        }
    }

    public interface OTAStateListener {
        void on4kCheckRst(byte checkRst);

        void onOTANext();

        void onOTAStart();

        void onOTAFinish();

        void onOTAError();

        void onPartitionDistSuccess();

        void onPartTotalCheckRst(boolean isOk);

        void onOTAReady();

        void on40kCheckRst(byte code);
    }

    //设置设备MTU
    public void setDeviceMtu(int deviceMtu) {
        // Sets the largest command length that `sendRun` will write.
        this.deviceMtu = deviceMtu;
    }

    public int getDeviceMtu() {
        return deviceMtu;
    }

    //组包个数
    public int getGroupPacNum() {
        return groupPacNum;
    }

    public void setOTAStateListener(OTAStateListener listener) {
        this.listener = listener;
    }


    public void setOTAReady() {
        if (listener != null) {
            listener.onOTAReady();
        }
    }

}

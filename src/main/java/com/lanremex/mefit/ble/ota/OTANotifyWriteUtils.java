/*
 * Queues outgoing OTA command frames and writes them one at a time, on a background handler
 * thread, to the BLE OTA write characteristic. It also reassembles notification bytes from the
 * device and reports progress to an OTAStateListener. write() appends to a static queue and posts
 * sendRun, which sets isSending and writes the head frame. onWrite(true) drops that head, and
 * resetStatus clears the flag and cancels the pending timeout, which starts the next send. Any
 * frame other than a 0xD6 data frame arms a timeout that disconnects. A 0x81 reply sets the frame
 * size, send interval, frames per group and timeout.
 */
package com.lanremex.mefit.ble.ota;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.ble.MBleManager;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class OTANotifyWriteUtils {
    private static OTANotifyWriteUtils mInstance = null;
    private HandlerThread handlerThread = null;
    private Handler threadHandler = null;
    /**
     * The head entry is the frame in flight; it leaves the queue only when onWrite reports
     * success.
     */
    private static List<byte[]> commandList = new ArrayList<>();
    private static byte[] receiveBytes = null;
    /**
     * Stays true from sendRun until resetStatus or restAll, so write() posts no second send
     * meanwhile.
     */
    private static boolean isSending = false;
    private OTAStateListener listener = null;
    /**
     * Number of bytes collected so far into receiveBytes for the frame being reassembled.
     */
    private int destPos = 0;
    private int timeOut = 10000;
    /**
     * Starts at 20 and is replaced by the frame size from a 0x81 reply.
     */
    private int deviceMtu = 20;
    private int groupPacNum = 1; //每组帧数
    private int sendInterval = 500; //发送间隔


    private OTANotifyWriteUtils() {
        handlerThread = new HandlerThread("writeThread");
        handlerThread.start();
        threadHandler = new Handler(handlerThread.getLooper());
    }

    public static OTANotifyWriteUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OTANotifyWriteUtils();
        }
        return mInstance;
    }

    public void setOTAStateListener(OTAStateListener listener) {
        this.listener = listener;
    }


    public void setOTAReady() {
        if (listener != null) {
            listener.onOTAReady();
        }
    }


    /**
     * A null value adds nothing and only retries sending the current head, which is how
     * resetStatus resumes the queue.
     */
    public synchronized void write(byte[] value) {
        if (value != null) {
            commandList.add(value);
        }
        if (isSending || commandList.size() == 0) {
            return;
        }
        threadHandler.post(sendRun);
    }

    /**
     * Called after a successful write or a complete reply; it re-enters write(null) only when
     * frames remain queued.
     */
    private void resetStatus() {
        LogUtils.e("ota resetStatus ------");
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        if (commandList.size() > 0) {
            write(null);
        }
    }


    private static Runnable timeoutRun = () -> {
        LogUtils.e("OTA timeoutRun send timeout ------");
        MBleManager.getInstance().disconnect();
    };

    /**
     * A head frame longer than deviceMtu is not written; only the timeout is armed, and isSending
     * stays true, so the queue waits until that timeout disconnects or restAll runs.
     */
    private final Runnable sendRun = () -> {
        try {
            if (isSending || commandList.size() == 0) {
                return;
            }
            isSending = true;
            Thread.sleep(10);
            byte[] value = commandList.get(0);
            if (value.length > deviceMtu) {
                threadHandler.postDelayed(timeoutRun, timeOut);
                return;
            }
            MBleManager.getInstance().writeData(value,
                    BleConstants.OTAServerUuid,
                    BleConstants.OTAWriteUuid);
            // data frames (0xD6) get no timeout
            if (value[0] != (byte) 0xD6) {
                threadHandler.postDelayed(timeoutRun, timeOut);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * A first fragment starting with 0xD5 sizes the buffer as 9 plus the big-endian length in
     * bytes 6–7. For example, length 0x0005 gives 14 bytes; a 10-byte first fragment sets destPos
     * to 10, and a following 4-byte fragment completes it. A first fragment starting with 0xD6
     * reports an error; other first bytes are ignored.
     */
    private void dataHandle(byte[] data) {
        LogUtils.e("OTANotifyWriteUtils dataHandle");
        if (data == null || data.length == 0) {
            return;
        }
        if (receiveBytes == null) {
            if (data[0] == (byte) 0xD5) {
                if (data.length < 8) {
                    return;
                }
                int valueLen = ((data[6] & 0xFF) << 8) + (data[7] & 0xFF);
                if (data.length > 9 + valueLen) {
                    return;
                }
                receiveBytes = new byte[9 + valueLen];
                System.arraycopy(data, 0, receiveBytes, 0, data.length);
                destPos = data.length;
            } else if (data[0] == (byte) 0xD6) {
                if (listener != null) {
                    listener.onOTAError();
                }
            }
        } else {
            // Bytes that would run past the buffer are not copied.
            destPos += data.length;
            if (destPos <= receiveBytes.length) {
                System.arraycopy(data, 0, receiveBytes, destPos - data.length, data.length);
            }
        }
        if (receiveBytes == null) {
            return;
        }
        if (destPos == receiveBytes.length) {
            resetStatus();
            destPos = 0;
            // Byte 3 holds the reply command; for 0x82 and 0x83, status byte 5 equal to 0x00 means
            // success.
            switch (receiveBytes[3]) {
                case (byte) 0x81:
                    // A short 0x81 reply counts as a rejection; status 0x0D additionally
                    // broadcasts that the watch-face picture is too large.
                    if (receiveBytes.length < 14) {
                        //设置的图片太大
                        if (receiveBytes[5] == 0x0D) {
                            Intent intent = new Intent("com.lanremex.mefit.watch_face_pic_too_large");
                            MyApp.getApplication().sendBroadcast(intent);
                        }
                        listener.onOTAError();
                        return;
                    }
                    // Frame size comes from bytes 8–9, the interval from 10–11 (0 becomes 300),
                    // frames per group from byte 12, and the timeout from byte 13 × 5000 ms, so 2
                    // gives 10000. Bytes 12 and 13 are read as signed, so values of 0x80 and above
                    // become negative; a negative group count is rejected.
                    int mtu = ((receiveBytes[8] & 0xFF) << 8) + (receiveBytes[9] & 0xFF);
                    int pacNum = receiveBytes[12];
                    if (mtu < 2 || pacNum < 1) {
                        receiveBytes = null;
                        if (listener != null) {
                            listener.onOTAError();
                        }
                        return;
                    }
                    deviceMtu = mtu;
                    sendInterval = ((receiveBytes[10] & 0xFF) << 8) + (receiveBytes[11] & 0xFF);
                    if (sendInterval == 0) {
                        sendInterval = 300;
                    }
                    groupPacNum = pacNum;
                    timeOut = receiveBytes[13] * 5000;
                    LogUtils.e("OTA ========== 从端单帧字节数: " + deviceMtu + " 发送间隔: " + sendInterval + " 每组帧数: " + groupPacNum + " 超时时间: " + timeOut);
                    if (listener != null) {
                        listener.onOTAStart();
                    }
                    break;
                case (byte) 0x82:
                    if (listener != null) {
                        if (receiveBytes[5] == 0x00) {
                            listener.onOTANext();
                        } else {
                            listener.onOTAError();
                        }
                    }
                    break;
                case (byte) 0x83:
                    if (listener != null) {
                        if (receiveBytes[5] == 0x00) {
                            listener.onOTAFinish();
                        } else {
                            listener.onOTAError();
                        }
                    }
                    break;
            }
            // Cleared so the next notification starts a new frame.
            receiveBytes = null;
        }

    }

    public void phoneCall() {
        if (listener != null) {
            listener.onOTAError();
        }
    }

    /**
     * Drops queued frames and any partial reply; destPos and the negotiated parameters are kept.
     */
    public void restAll() {
        LogUtils.e("OTANotifyWriteUtils restAll-----------------");
        threadHandler.removeCallbacks(timeoutRun);
        isSending = false;
        commandList.clear();
        receiveBytes = null;
    }

    private void resetTimeout() {
        threadHandler.removeCallbacks(timeoutRun);
        threadHandler.postDelayed(timeoutRun, 10 * 1000);
    }

    public void onChange(byte[] data) {
        dataHandle(data);
    }

    /**
     * On failure the head frame stays queued and the link is dropped.
     */
    public void onWrite(boolean isSuccess) {
        if (isSuccess) {
            LogUtils.e("onWrite remove");
            if (commandList.size() > 0) {
                commandList.remove(0);
            }
            resetStatus();
        } else {
            MBleManager.getInstance().disconnect();
        }
    }


    /**
     * Values negotiated by the 0x81 reply, used by callers to size and group data frames.
     */
    public int getDeviceMtu() {
        return deviceMtu;
    }

    public int getGroupPacNum() {
        return groupPacNum;
    }

    public interface OTAStateListener {
        void onOTAReady();

        void onOTAStart();

        void onOTANext();

        void onOTAFinish();

        void onOTAError();
    }

}

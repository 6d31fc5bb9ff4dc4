/*
 * Sends a firmware or image buffer to a connected BLE device in chunks and reports progress,
 * completion or failure through a Callback. A constructor loads the bytes and calls startOTA,
 * which shows an optional loading dialog, requests a larger MTU, switches notifications to the OTA
 * channel and arms a timeout. OTANotifyWriteUtils then drives the transfer through the listener
 * methods in order: onOTAReady sends the start command, onOTAStart splits the buffer into packets,
 * and onOTANext sends each later group until the whole-file checksum is written. onOTAFinish and
 * onOTAError undo the channel and MTU changes, and a disconnect counts as an error.
 */
package com.lanremex.mefit.ble.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.utils.BitmapUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class OTAUtils implements OTANotifyWriteUtils.OTAStateListener, BleStateListener {

    private Context mContext;
    private QMUITipDialog tipDialog;
    private Callback callback;

    /**
     * Bound to the main looper, so every delayed step and every posted error runs on the UI
     * thread, where the dialog must be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Packets still waiting to be sent. sendData always takes the head and removes it, so this
     * list shrinks to empty over the transfer.
     */
    private List<byte[]> sendByteList = new ArrayList<>();

    private byte mMainCommandId;
    private byte mSecondCommandId;

    private byte[] fileBuffer;

    private String filePath;
    private String tipStr;
    private boolean isShowTip;

    /**
     * Groups still to send. onOTANext sends the final file checksum instead of data once this
     * reaches 0.
     */
    private int sendGroupNum = 0;
    private int sendPacNum = 0;
    private int progressNum = 0;

    /**
     * Running checksum over every payload byte of the whole file. It is reset in onOTAStart and
     * kept within 0–255 by the masking in sendData.
     */
    private int fileCRC = 0;
    private boolean isOTAFinish = true;

    public OTAUtils(Context context,
                    byte mainCommandId,
                    byte secondCommandId,
                    String filePath,
                    String tipStr,
                    boolean isShowTip) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.filePath = filePath;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;
        getSendBuffer(false);
    }

    /**
     * When isFormatPic is true the bytes come from BitmapUtils and filePath is never read.
     */
    public OTAUtils(Context context,
                    byte mainCommandId,
                    byte secondCommandId,
                    String filePath,
                    String tipStr,
                    boolean isShowTip,
                    boolean isFormatPic) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.filePath = filePath;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;
        getSendBuffer(isFormatPic);
    }


    public OTAUtils(Context context,
                    byte mainCommandId,
                    byte secondCommandId,
                    byte[] fileBuffer,
                    String tipStr,
                    boolean isShowTip) {
        this.mContext = context;
        this.mMainCommandId = mainCommandId;
        this.mSecondCommandId = secondCommandId;
        this.fileBuffer = fileBuffer;
        this.tipStr = tipStr;
        this.isShowTip = isShowTip;

        // The error is posted rather than called, so it runs after construction and a callback set
        // right after the constructor still hears it.
        if (fileBuffer == null || fileBuffer.length == 0) {
            mHandler.post(this::onOTAError);
            return;
        }
        startOTA();
    }


    private void getSendBuffer(boolean isBitmap) {
        if (isBitmap) {
            fileBuffer = BitmapUtils.getBmp565Bytes();
        } else {
            try {
                File file = new File(filePath);
                if (!file.exists()) {
                    mHandler.post(this::onOTAError);
                    return;
                }
                FileInputStream fis = new FileInputStream(file);
                // The buffer is sized from available() and filled by a single read call.
                byte[] buffer = new byte[fis.available()];
                fileBuffer = buffer;
                fis.read(buffer);
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
                fileBuffer = null;
            }
        }

        // Catches a failed read, an empty file and a null bitmap result alike, and never starts a
        // transfer for them.
        if (fileBuffer == null || fileBuffer.length == 0) {
            mHandler.post(this::onOTAError);
            return;
        }

        startOTA();
    }

    private void startOTA() {
        tipDialog = new QMUITipDialog.Builder(mContext)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(tipStr)
                .create();
        tipDialog.setCancelable(false);
        // The dialog is always built, but it is shown only when isShowTip is set. It is still
        // dismissed on finish or error.
        if (tipDialog != null && isShowTip) {
            tipDialog.show();
        }

        MBleManager.getInstance().addConnectStateListener(this);
        OTANotifyWriteUtils.getInstance().setOTAStateListener(this);

        // The start command later advertises the negotiated MTU minus 3 as the usable payload
        // size.
        MBleManager.getInstance().requestMtu(185);

        MBleManager.getInstance().setNotify("6E400001-B5A3-F393-E0A9-E50E24DCCA9F",
                "6E400003-B5A3-F393-E0A9-E50E24DCCA9F",
                false);

        // The OTA notification channel is enabled only after a 2 s delay, once the earlier notify
        // change has had time to take effect.
        mHandler.postDelayed(() -> MBleManager.getInstance().setNotify(BleConstants.OTAServerUuid,
                BleConstants.OTANotifyUuid,
                true), 2000);

        // give up if the device never reports ready
        mHandler.postDelayed(this::onOTAError, 17000);

    }

    @Override
    public void onOTAReady() {
        // Cancels the 17 s timeout and any pending delayed notify, since the device has answered.
        mHandler.removeCallbacksAndMessages(null);
        if (MBleManager.getInstance().isConnect()) {
            LogUtils.w("getPeripheralMtu ========== " + MBleManager.getInstance().getPeripheralMtu());
            OTANotifyWriteUtils.getInstance().setOTAStateListener(this);
            OTANotifyWriteUtils.getInstance().write(CommandUtils.startOTA(mMainCommandId,
                    mSecondCommandId,
                    (byte) 0x01,
                    MBleManager.getInstance().getPeripheralMtu() - 3,
                    fileBuffer.length));
        } else {
            onOTAError();
            ToastTool.showNormalLong(mContext, mContext.getString(R.string.text_connect_device_first));
        }
    }

    /**
     * Sends one group: each packet goes out with a 0xD6 prefix byte, followed by a command
     * carrying this group's checksum. Example: 6 packets with a group size of 4 gives 2 groups.
     * The first call sends 4 packets, and the second, with sendGroupNum at 1, sends the 2 that
     * remain.
     */
    private void sendData() {
        int size = sendGroupNum > 1 ? OTANotifyWriteUtils.getInstance().getGroupPacNum() : sendByteList.size();
        // The group checksum starts at 0 on every call, while fileCRC carries on across groups.
        byte crcValue = 0;
        for (int i = 0; i < size; i++) {
            byte[] sub = sendByteList.get(0);
            for (byte b : sub) {
                crcValue = (byte) (crcValue ^ b);
                fileCRC = fileCRC ^ b;
                // Bitwise MSB-first shift with polynomial 0x31, applied in parallel to the group
                // value and the file value for each byte.
                for (int j = 0; j < 8; j++) {
                    if ((fileCRC & 0x80) != 0) {
                        fileCRC = 0xFF & ((fileCRC << 1) ^ 0x31);
                    } else {
                        fileCRC = 0xFF & (fileCRC << 1);
                    }
                    if ((crcValue & 0x80) != 0) {
                        crcValue = (byte) (0xFF & ((crcValue << 1) ^ 0x31));
                    } else {
                        crcValue = (byte) (0xFF & (crcValue << 1));
                    }
                }
            }
            byte[] writeBytes = new byte[sub.length + 1];
            writeBytes[0] = (byte) 0xD6;
            System.arraycopy(sub, 0, writeBytes, 1, sub.length);
            OTANotifyWriteUtils.getInstance().write(writeBytes);
            sendByteList.remove(0);
            progressNum++;
        }
        if (callback != null) {
            // Divides by sendPacNum + 1, so the data alone never reaches 100. For example, 4 of 6
            // packets gives 57 and 6 of 6 gives 85.
            int progress = (int) (100 * ((double) progressNum / ((double) sendPacNum + 1)));
            callback.progress(progress);
        }
        OTANotifyWriteUtils.getInstance().write(CommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, (byte) 0x02, crcValue));
        // The count is decremented only after the group's checksum command is written.
        sendGroupNum--;
    }

    @Override
    public void onOTAStart() {
        // A failed load leaves no buffer, so a start signal is ignored in that case.
        if (fileBuffer == null) {
            return;
        }

        fileCRC = 0;
        isOTAFinish = false;
        sendByteList.clear();

        progressNum = 0;
        if (callback != null) {
            callback.progress(0);
        }

        int deviceMtu = OTANotifyWriteUtils.getInstance().getDeviceMtu();
        // One byte of each packet goes to the 0xD6 prefix, so the payload is deviceMtu - 1.
        // Example: 1000 bytes with deviceMtu 182 gives 181-byte payloads and ceil(1000/181) = 6
        // packets.
        sendPacNum = (int) Math.ceil((double) fileBuffer.length / (double) (deviceMtu - 1));//总帧数
        sendGroupNum = (int) Math.ceil((double) sendPacNum / (double) OTANotifyWriteUtils.getInstance().getGroupPacNum());
        LogUtils.w("deviceMtu ========== " + deviceMtu + "  sendPacNum " + sendPacNum);
        for (int i = 0; i < sendPacNum; i++) {
            byte[] sendBytes;
            if (i == sendPacNum - 1) {
                // The last packet carries the remainder, or a full payload when the size divides
                // evenly. For 1000 bytes that is 1000 % 181 = 95 bytes.
                int length = fileBuffer.length % (deviceMtu - 1) == 0 ? (deviceMtu - 1) : (fileBuffer.length % (deviceMtu - 1));

                sendBytes = new byte[length];
                System.arraycopy(fileBuffer, i * (deviceMtu - 1), sendBytes, 0, length);
            } else {
                sendBytes = new byte[deviceMtu - 1];
                System.arraycopy(fileBuffer, i * (deviceMtu - 1), sendBytes, 0, deviceMtu - 1);
            }
            sendByteList.add(sendBytes);
        }
        sendData();
    }

    @Override
    public void onOTANext() {
        if (sendGroupNum == 0) {
            // All groups are sent, so the whole-file checksum is written with step byte 0x03
            // instead of more data.
            OTANotifyWriteUtils.getInstance().write(CommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, (byte) 03, (byte) fileCRC));
            return;
        }
        sendData();
    }

    @Override
    public void onOTAFinish() {
        LogUtils.e("onOTAFinish");
        isOTAFinish = true;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        // Unregisters from connection events so that a later disconnect does not report an error
        // for a finished transfer.
        MBleManager.getInstance().removeConnectStateListener(this);
        OTANotifyWriteUtils.getInstance().restAll();
        if (callback != null) {
            // The callback is cleared after use, so finish or error is reported to it at most
            // once.
            callback.OTAFinish();
            callback = null;
        }
        // For these main command ids the device is returned to normal mode: the MTU goes back to
        // 32 and the other notify channel is re-enabled 1 s later. For any other id a reboot
        // command is sent instead.
        if (mMainCommandId == (byte) 0x04 || mMainCommandId == (byte) 0x02 ||
                mMainCommandId == (byte) 0x05) {
            MBleManager.getInstance().requestMtu(32);
            MBleManager.getInstance().setNotify(BleConstants.OTAServerUuid,
                    BleConstants.OTANotifyUuid,
                    false);
            mHandler.postDelayed(() -> MBleManager.getInstance().setNotify("6E400001-B5A3-F393-E0A9-E50E24DCCA9F",
                    "6E400003-B5A3-F393-E0A9-E50E24DCCA9F",
                    true), 1000);

        } else {
            LogUtils.e("reboot device");
            OTANotifyWriteUtils.getInstance().write(CommandUtils.rebootDevice(mMainCommandId, mSecondCommandId));
        }
    }


    @Override
    public void onOTAError() {
        // Drops the pending timeout and notify steps, so a timeout cannot fire a second error
        // after this one.
        mHandler.removeCallbacksAndMessages(null);
        LogUtils.e("onOTAError");
        isOTAFinish = true;
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (callback != null) {
            callback.OTAError();
            callback = null;
        }
        OTANotifyWriteUtils.getInstance().restAll();

        // Listener removal, MTU reset and OTA notify shutdown run 200 ms later. The original
        // notify channel is re-enabled after 2 s.
        mHandler.postDelayed(() -> {
            MBleManager.getInstance().removeConnectStateListener(this);
            MBleManager.getInstance().requestMtu(32);
            MBleManager.getInstance().setNotify(BleConstants.OTAServerUuid,
                    BleConstants.OTANotifyUuid,
                    false);
        }, 200);

        mHandler.postDelayed(() -> MBleManager.getInstance().setNotify("6E400001-B5A3-F393-E0A9-E50E24DCCA9F",
                "6E400003-B5A3-F393-E0A9-E50E24DCCA9F",
                true), 2000);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    public boolean isOTAFinish() {
        return isOTAFinish;
    }


    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String mac) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onDisConnected(String mac) {
        // A link lost at any point, even before the device is ready, is treated as a failed
        // transfer.
        onOTAError();
    }

    @Override
    public void onNotifySuccess(String mac) {

    }

    @Override
    public void onNotifyFail(String mac) {

    }


    public interface Callback {
        void progress(int progress);

        void OTAFinish();

        void OTAError();
    }
}

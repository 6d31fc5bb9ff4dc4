/*
 * Runs a partitioned firmware upgrade over BLE. The constructor registers for connection and
 * upgrade events and sends a partition table, and each device reply then triggers the next write.
 * For each image in pathList, funbinFile reads the file, cuts it into 4 KB blocks and queues two
 * lists: checksum commands covering up to ten blocks each, and MTU-sized data chunks, each block
 * ending in its own checksum, with a whole-file sum at the end. Replies remove the entries the
 * device reports and send the next ones, and binIndex moves to the next image after a passing
 * total check. A second, group-based path (onOTAStart, sendData, onOTANext) sends the fileBuffer
 * field through OTANotifyWriteUtils with CRC-8 group checks.
 */
package com.lanremex.mefit.ble.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.bean.ByteBean;
import com.lanremex.mefit.ble.bean.OtaBean;
import com.lanremex.mefit.ble.bean.PartitionTableBean;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.network.bean.OtaUpdateInfo;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one upgrade session: it is both the OTA event listener and a connection
 * listener, so all progress is driven by callbacks rather than a loop.
 */
public class Cus5610OTAUtils implements Cus5610OTANotifyWriteUtils.OTAStateListener, BleStateListener {

    private static final String TAG = "Cus5610OTAUtils";

    /**
     * Posts run on the main thread; onOTAReady and onOTAError clear every pending post, so delayed
     * work queued here is dropped by either.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * In the group-based path these ids go into the CRC and reboot commands, and mMainCommandId
     * also decides whether onOTAFinish restores notifications or reboots the device.
     */
    private byte mMainCommandId;
    private byte mSecondCommandId;

    private Callback callback;
    /**
     * sendData decrements this once per group, and onOTANext treats zero as the point to send the
     * whole-file CRC.
     */
    private int sendGroupNum;//待发送组数
    private int sendPacNum = 0;//发组出去的包数
    private int progressNum = 0;//当前进度
    private int fileCRC = 0;//文件CRC
    private boolean isOTAFinish = true;//OTA是否已经完成

    private Context mContext;
    private QMUITipDialog tipDialog;
    private boolean isShowTip;
    private String tipStr;

    private List<OtaBean> pathList;
    private List<OtaUpdateInfo.BinListBean> binList;


    public Cus5610OTAUtils(
            Context context,
            List<OtaUpdateInfo.BinListBean> binList,
            List<OtaBean> pathList,
            Callback callback) {
        // startOTA must run before sendPartitionTable so the listener is in place when the device
        // answers the table.
        mContext = context;
        this.binList = binList;
        this.pathList = pathList;
        this.callback = callback;
        startOTA();
        sendPartitionTable();
    }

    /**
     * Builds one entry per binList item, in list order, and sends them all in a single command
     * 0x03; the device's acceptance arrives as onPartitionDistSuccess.
     */
    private void sendPartitionTable(){
        List<PartitionTableBean> list = new ArrayList<>();
        for (OtaUpdateInfo.BinListBean bin : binList ){
            list.add(new PartitionTableBean(bin.getPart_id(), bin.getPart_addr(), bin.getPart_len()));
        }

        // 每个分区 9 字节：映射号 + 起始地址(4) + 长度(4)
        byte [] codeBytes = new byte[list.size() * 9];

        for (int i = 0; i < list.size(); i++) {
            PartitionTableBean bean = list.get(i);
            // Mapping takes one byte, and address and length are written big-endian. For example,
            // address 0x00012000 becomes 00 01 20 00.
            codeBytes[i * 9 + 0] = (byte) (bean.getMapping());
            codeBytes[i * 9 + 1] = (byte) (bean.getHeadAddress() >> 24);
            codeBytes[i * 9 + 2] = (byte) (bean.getHeadAddress() >> 16);
            codeBytes[i * 9 + 3] = (byte) (bean.getHeadAddress() >> 8);
            codeBytes[i * 9 + 4] = (byte) (bean.getHeadAddress() & 0xff);
            codeBytes[i * 9 + 5] = (byte) (bean.getLength() >> 24);
            codeBytes[i * 9 + 6] = (byte) (bean.getLength() >> 16);
            codeBytes[i * 9 + 7] = (byte) (bean.getLength() >> 8);
            codeBytes[i * 9 + 8] = (byte) (bean.getLength() & 0xff);
        }

        byte[] dataBytes = Cus5610CommandUtils.generalSendBytes((byte) 0x03, 1, 0,0, codeBytes);
        Cus5610OTANotifyWriteUtils.getInstance().write(dataBytes);
    }

    /**
     * Index into pathList of the image being sent; only onPartTotalCheckRst moves it forward.
     */
    private int binIndex = 0 ;
    /**
     * Last block index covered by the ten-block checksum most recently written, used by
     * on40kCheckRst to decide which queued chunks to drop.
     */
    private int sendPackageNum;
    private int progressTotal;
    /**
     * Queue of data chunks, per-block checksums and the final total sum, each tagged with its
     * block index so acknowledged blocks can be dropped from the front.
     */
    private List<ByteBean> sendFileByteList = new ArrayList<>();
    /**
     * Rebuilds both queues from scratch for one image, so calling it again on the same image
     * restarts that image from block 0.
     */
    private void funbinFile(OtaBean binBean){
        if (callback != null) callback.otaPart(binIndex + 1, pathList.size());
        sendTen4kByteList.clear();
        sendFileByteList.clear();
        byte[] fileBuffer = null;
        try {
            File file = new File(binBean.getFilePath());
            if (!file.exists()){
                onOTAError();
                return;
            }
            FileInputStream in = new FileInputStream(file);
            int len = in.available();

            // The buffer is sized from available() and filled by one read() call, and the empty
            // check follows so a zero-length file is reported as an error.
            fileBuffer = new byte[len];
            in.read(fileBuffer);
            in.close();

            if (len == 0) {
                onOTAError();
                return;
            }

            boolean isParityCheck = Cus5610OTANotifyWriteUtils.getInstance().isParityStyle();

            // Number of 4 KB blocks, rounded up. For example, a 10,000-byte file gives ceil(2.44)
            // = 3 blocks.
            int needpacknum4k = (int) Math.ceil(len * 1.0 / 4 / 1024);
            byte[] packageDataBytes = new byte[(isParityCheck ? 8 : 4) * 10];
            int packageNum = 0;
            for (int i = 0; i < needpacknum4k; i++) {
                boolean is4k = len >= 4 * 1024;
                // Every block is a full 4096 bytes. The last block copies only the remaining len
                // bytes and keeps zero padding, so the padding adds nothing to the sums.
                byte[] sendBytes = new byte[1024 * 4];
                System.arraycopy(fileBuffer, i * sendBytes.length, sendBytes, 0, is4k ? (4 * 1024) : len);
                len -= 4096;
                // crc 校验
                int codeArr = 0, odd = 0, even = 0, tmp = 0;
                for (byte b : sendBytes) {
                    if (tmp % 2 == 0) {
                        even += (b & 0xff);
                    } else {
                        odd += (b & 0xff);
                    }
                    tmp++;
                }

                codeArr = even + odd;
                if (isParityCheck) {
                    packageDataBytes[packageNum * 8 + 0] = (byte) (even >> 24);
                    packageDataBytes[packageNum * 8 + 1] = (byte) (even >> 16);
                    packageDataBytes[packageNum * 8 + 2] = (byte) (even >> 8);
                    packageDataBytes[packageNum * 8 + 3] = (byte) (even & 0xff);
                    packageDataBytes[packageNum * 8 + 4] = (byte) (odd >> 24);
                    packageDataBytes[packageNum * 8 + 5] = (byte) (odd >> 16);
                    packageDataBytes[packageNum * 8 + 6] = (byte) (odd >> 8);
                    packageDataBytes[packageNum * 8 + 7] = (byte) (odd & 0xff);
                } else {
                    packageDataBytes[packageNum * 4 + 0] = (byte) (codeArr >> 24);
                    packageDataBytes[packageNum * 4 + 1] = (byte) (codeArr >> 16);
                    packageDataBytes[packageNum * 4 + 2] = (byte) (codeArr >> 8);
                    packageDataBytes[packageNum * 4 + 3] = (byte) (codeArr & 0xff);
                }
                packageNum++;

                boolean is10Full = packageNum >= 10;
                if (is10Full) {
                    packageNum = 0;
                    // A full group of ten is tagged with its last block i, and its start index is
                    // i - 9. For example, i = 19 gives a group starting at block 10.
                    byte[] dataBytes = Cus5610CommandUtils.generalSendBytes((byte) 0x02, 1, i - 10 + 1, 0, packageDataBytes);
                    sendTen4kByteList.add(new ByteBean(dataBytes, i, false));
                    packageDataBytes = new byte[(isParityCheck ? 8 : 4) * 10];
                }

                boolean isLastPackage = i >= needpacknum4k - 1;
                // A final group with fewer than ten blocks starts at i - packageNum + 1 because
                // packageNum has already counted this block. For example, 13 blocks give i = 12
                // and packageNum = 3, so the start is 10. The array keeps its ten-entry size with
                // zeros after the used entries.
                if (!is10Full && isLastPackage) {
                    byte[] dataBytes = Cus5610CommandUtils.generalSendBytes((byte) 0x02, 1, i - packageNum + 1, 0, packageDataBytes);
                    sendTen4kByteList.add(new ByteBean(dataBytes, i, false));
                }

                // 一包4k，发送排序
                int size = 4 * 1024;
                int packNum = 0;
                // Splits the block into chunks of MTU minus 14 bytes, with a smaller last chunk.
                // For example, an MTU of 247 gives 17 chunks of 233 bytes and one chunk of 135.
                while (size > 0){
                    int subSize = (MBleManager.getInstance().getPeripheralMtu() - 14 < size ? MBleManager.getInstance().getPeripheralMtu() - 14 : size);
                    byte[] subBytes = new byte[subSize];
                    System.arraycopy(sendBytes, packNum * (MBleManager.getInstance().getPeripheralMtu() - 14), subBytes, 0, subSize);
                    byte[] subBytesSend = Cus5610CommandUtils.generalSendBytes(binBean.getSecondCommandId(), 1, i, packNum, subBytes);
                    sendFileByteList.add(new ByteBean(subBytesSend, i, false));

                    size -= (MBleManager.getInstance().getPeripheralMtu() - 14);
                    packNum ++;
                }

                // crc 校验
                byte[] codeBytes2 = new byte[isParityCheck ? 8 : 4];
                if (isParityCheck) {
                    codeBytes2[0] = (byte) (even >> 24);
                    codeBytes2[1] = (byte) (even >> 16);
                    codeBytes2[2] = (byte) (even >> 8);
                    codeBytes2[3] = (byte) (even & 0xff);
                    codeBytes2[4] = (byte) (odd >> 24);
                    codeBytes2[5] = (byte) (odd >> 16);
                    codeBytes2[6] = (byte) (odd >> 8);
                    codeBytes2[7] = (byte) (odd & 0xff);
                } else {
                    codeBytes2[0] = (byte) (codeArr >> 24);
                    codeBytes2[1] = (byte) (codeArr >> 16);
                    codeBytes2[2] = (byte) (codeArr >> 8);
                    codeBytes2[3] = (byte) (codeArr & 0xff);
                }

                byte[] codeBytes2Bytes = Cus5610CommandUtils.generalSendBytes((byte) 0x02, 1, i, 0,  codeBytes2);
                // The true flag marks the end of a block, where sendFileByteListNext stops and
                // waits for the device's 4 KB check.
                sendFileByteList.add(new ByteBean(codeBytes2Bytes, i, true));
            }
        } catch (IOException e) {
            e.printStackTrace();
            onOTAError();
            return;
        }

        // totalCheckSum
        int totalCheckSum = 0;
        // The total is summed over the unpadded file bytes only, unlike the block sums.
        int a = 0;
        for(byte b : fileBuffer) {
            a = b & 0xff;
            totalCheckSum += a;
        }
        LogUtils.d("totalCheckSum: " + totalCheckSum);
        byte [] totalCheckSumBytes = new byte[4];
        totalCheckSumBytes[0] = (byte) (totalCheckSum >> 24);
        totalCheckSumBytes[1] = (byte) (totalCheckSum >> 16);
        totalCheckSumBytes[2] = (byte) (totalCheckSum >> 8);
        totalCheckSumBytes[3] = (byte) (totalCheckSum & 0xff);
        byte[] dataBytes2 = Cus5610CommandUtils.generalSendBytes((byte) 0x0A, 1, 0,  0,  totalCheckSumBytes);
        // Tagged Integer.MAX_VALUE so the block-index pruning in on40kCheckRst never removes it
        // before it is sent.
        sendFileByteList.add(new ByteBean(dataBytes2, Integer.MAX_VALUE, false));


        // The base for removeFirst's percentage, fixed when the image is built.
        progressTotal = sendFileByteList.size();
        LogUtils.d("sendFileByteList: " + progressTotal);
    }

    private List<ByteBean> sendTen4kByteList = new ArrayList<>();
    /**
     * Sends one ten-block checksum per call and records its last block in sendPackageNum. Once no
     * group is left, it falls through to sending data chunks.
     */
    private void sendTen4kByteNext(){
        if (sendTen4kByteList.size() == 0){
            sendFileByteListNext();
            return;
        }

        sendPackageNum = sendTen4kByteList.get(0).getPackageNum();
        byte[] bytes = sendTen4kByteList.get(0).getBytes();

        Cus5610OTANotifyWriteUtils.getInstance().write(bytes);
        sendTen4kByteList.remove(0);
    }

    private void sendFileByteListNext(){
        LogUtils.d("sendFileByteListNext: " + sendFileByteList.size());
        // Writes chunks from the head until it has written a block-end checksum, so each call
        // sends at most one 4 KB block. After the last block, the total-sum entry has no end flag,
        // so the loop simply runs to the end of the list.
        for (int  i = 0, len = sendFileByteList.size(); i < len; i++ ){
            ByteBean byteBean = sendFileByteList.get(0);
            byte[] bytes = byteBean.getBytes();
            Cus5610OTANotifyWriteUtils.getInstance().write(bytes);
            removeFirst();
            if (byteBean.isIs4kEnd()){
                break;
            }
        }
    }

    /**
     * Progress is the share of queued entries already removed. For example, 150 of 200 left gives
     * (1 - 0.75) * 100 = 25.
     */
    private void removeFirst() {
        sendFileByteList.remove(0);
        if (callback != null) {
            double progressNum = sendFileByteList.size();
            double progressMax = progressTotal * 1.0;
            callback.progress((int) (( 1 - (progressNum / progressMax)) * 100));
        }
    }


    private byte[] fileBuffer;
    /**
     * 读取待发送的文件数据
     */
    private void getSendBuffer() {
        try {
            File file = new File(filePath);
            if (!file.exists()){
                onOTAError();
                return;
            }

            FileInputStream in = new FileInputStream(file);
            int len = in.available();
            fileBuffer = new byte[len];
            in.read(fileBuffer);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (fileBuffer == null || fileBuffer.length == 0) {
            onOTAError();
            return;
        }
        startOTA();
    }


    private String filePath;


    /**
     * 开始OTA
     */
    private void startOTA() {
        // Registers this instance for disconnect events and for every device reply, and it must
        // happen before any command is written.
        MBleManager.getInstance().addConnectStateListener(this);
        Cus5610OTANotifyWriteUtils.getInstance().setOTAStateListener(this);
    }


    /**
     * 连接断开时按升级异常处理
     */
    @Override
    public void onDisConnected(String error) {
        onOTAError();
    }

    /* ===================   OTA升级回调 (OTAStateListener)  =========================== */

    /**
     * 一切准备就绪，可以传送数据了
     */
    @Override
    public void onOTAReady() {
        LogUtils.d("Cus5610OTAUtils onOTAReady");
        // Any delayed task, including a pending listener removal from an earlier error, is
        // cancelled here.
        mHandler.removeCallbacksAndMessages(null);
        if (MBleManager.getInstance().isConnect()){
            LogUtils.w("getPeripheralMtu ========== " + MBleManager.getInstance().getPeripheralMtu());
            Cus5610OTANotifyWriteUtils.getInstance().setOTAStateListener(this);
        }else {
            onOTAError();
            ToastTool.showNormalLong(mContext, mContext.getString(R.string.text_connect_device_first));
        }
    }

    /**
     * 开始发送，需要检查sendGroupNum，决定要发多少包出去
     */
    @Override
    public void onOTAStart() {
        LogUtils.d("Cus5610OTAUtils onOTAStart");
        // Does nothing unless fileBuffer has been loaded. The counters and the queue are reset
        // first so a repeated start begins from packet 0.
        if (fileBuffer != null) {
            fileCRC = 0;
            isOTAFinish = false;
            sendByteList.clear();
            progressNum = 0;
            if (callback != null) {
                callback.progress(0);
            }
            int deviceMtu = OTANotifyWriteUtils.getInstance().getDeviceMtu();
            // Each packet carries MTU minus 1 data bytes, leaving room for the 0xD6 prefix. For
            // example, a 1000-byte buffer with an MTU of 244 gives ceil(1000 / 243) = 5 packets
            // and ceil(5 / groupPacNum) groups.
            sendPacNum = (int) Math.ceil(fileBuffer.length / (double) (deviceMtu - 1));
            sendGroupNum = (int) Math.ceil(sendPacNum / (double) OTANotifyWriteUtils.getInstance().getGroupPacNum());
            LogUtils.w("OTA ========== deviceMtu  " + deviceMtu + "  sendPacNum " + sendPacNum + "  sendGroupNum " + sendGroupNum + "  fileBuffer.length " + fileBuffer.length);

            for (int i = 0; i < sendPacNum; i++) {//取出全部要发送的包以备发送
                byte[] bs;
                if (i == (sendPacNum - 1)) {
                    // The last packet holds the remainder, or a full packet when the length
                    // divides evenly. For example, 1000 % 243 = 28 bytes.
                    bs = new byte[(fileBuffer.length % (deviceMtu - 1) == 0 ? deviceMtu - 1 : fileBuffer.length % (deviceMtu - 1))];
                    System.arraycopy(fileBuffer, i * (deviceMtu - 1), bs, 0, bs.length);
                } else {
                    bs = new byte[deviceMtu - 1];
                    System.arraycopy(fileBuffer, i * (deviceMtu - 1), bs, 0, bs.length);
                }
                sendByteList.add(bs);
            }
            sendData();
        }
    }


    /**
     * 上一次发送的组数据成功，需要确认是否还有包要继续发送
     */
    @Override
    public void onOTANext() {
        LogUtils.d("Cus5610OTAUtils onOTANext");
        if (sendGroupNum == 0) {
            // Sent once all groups are out, with code 3 and the low byte of the CRC over every
            // packet.
            OTANotifyWriteUtils.getInstance().write(CommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, (byte) 3, (byte) (fileCRC & 0xff)));
        } else {
            sendData();
        }
    }


    private List<byte[]> sendByteList = new ArrayList<>();

    /**
     * 发送组数据到OTA升级程序
     */
    private void sendData() {
        // Sends a full group while more than one group remains; the last group takes whatever is
        // left in the queue.
        int sendCount = sendGroupNum > 1 ? OTANotifyWriteUtils.getInstance().getGroupPacNum() : sendByteList.size();
        int crc = 0;
        for (int i = 0; i < sendCount; i++) {
            byte[] bytes = sendByteList.get(0);//发送
            for (byte b : bytes) {
                // crc covers only this group and fileCRC covers every byte sent so far, both as a
                // bitwise CRC-8 with polynomial 0x31. Only their low eight bits are sent, and
                // those bits are unaffected by the higher int bits.
                crc ^= b;
                fileCRC ^= b;
                for (int m = 0; m < 8; m++) {
                    if ((fileCRC & 0x80) != 0)
                        fileCRC = ((fileCRC << 1) ^ 0x31);
                    else
                        fileCRC = fileCRC << 1;

                    if ((crc & 0x80) != 0)
                        crc = ((crc << 1) ^ 0x31);
                    else
                        crc = crc << 1;
                }
            }
            byte[] temp = new byte[bytes.length + 1];
            temp[0] = (byte) 0xD6;
            System.arraycopy(bytes, 0, temp, 1, bytes.length);
            OTANotifyWriteUtils.getInstance().write(temp);
            sendByteList.remove(0);
            progressNum++;
        }
        if (callback != null) {
            // Dividing by sendPacNum + 1 keeps the value below 100 until the finish callback. For
            // example, 5 of 5 packets gives 83.
            callback.progress((int) ((progressNum / (double) (sendPacNum + 1)) * 100));
        }

        LogUtils.w("OTA ========== crc  " + (byte) (crc & 0xff));
        // The group CRC is written with code 2 after the group's packets, and the device's reply
        // arrives as onOTANext.
        OTANotifyWriteUtils.getInstance().write(CommandUtils.getCRCBytes(mMainCommandId, mSecondCommandId, (byte) 2, (byte) (crc & 0xff)));
        sendGroupNum--;
    }


    /**
     * 升级完成
     */
    @Override
    public void onOTAFinish() {
        LogUtils.e("Cus5610OTAUtils onOTAFinish");
        isOTAFinish = true;
        if (tipDialog != null)
            tipDialog.dismiss();

        MBleManager.getInstance().removeConnectStateListener(this);
        OTANotifyWriteUtils.getInstance().restAll();//重置所有参数信息

        // The callback is cleared after OTAFinish so no later event reports to it again.
        if (callback != null) {
            callback.OTAFinish();
            callback = null;
        }

        // For main command ids 0x02, 0x04 and 0x05, the OTA notification is switched off and, one
        // second later, notifications on the other service are switched on; any other id gets a
        // reboot command instead.
        if (mMainCommandId == 0x04 || mMainCommandId == 0x02 || mMainCommandId == 0x05) {
            MBleManager.getInstance().setNotify(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610, false);
            mHandler.postDelayed(() -> MBleManager.getInstance().setNotify("6E400001-B5A3-F393-E0A9-E50E24DCCA9F", "6E400003-B5A3-F393-E0A9-E50E24DCCA9F", true), 1000);
        } else {
            LogUtils.e("reboot device");
            byte[] bytes = CommandUtils.rebootDevice(mMainCommandId, mSecondCommandId);
            OTANotifyWriteUtils.getInstance().write(bytes);
        }
    }


    /**
     * OTA 升级异常
     */
    @Override
    public void onOTAError() {
        mHandler.removeCallbacksAndMessages(null);
        LogUtils.e("Cus5610OTAUtils onOTAError");
        isOTAFinish = true;
        if (tipDialog != null)
            tipDialog.dismiss();
        if (callback != null)
            callback.OTAError();
        OTANotifyWriteUtils.getInstance().restAll();//重置所有参数信息
        // The listener removal is posted after removeCallbacksAndMessages so it is not cancelled
        // with the other pending tasks.
        mHandler.postDelayed(() -> MBleManager.getInstance().removeConnectStateListener(this), 200);
    }


    @Override
    public void onPartitionDistSuccess() {
        funbinFile(pathList.get(binIndex));
        sendTen4kByteNext();
    }


    @Override
    public void on40kCheckRst(byte res) {
        int a = res & 0xff;
        int len = sendFileByteList.size();
        // For 0xff, every queued chunk up to the group's last block is dropped and the next group
        // checksum is sent. For another value a, chunks up to block sendPackageNum - 10 + a are
        // dropped and data sending resumes. For example, sendPackageNum = 19 and a = 3 drop blocks
        // up to 12 and resume at block 13.
        if (a == 0xff){
            if (len > 1){
                LogUtils.d("sendPackageNum: " + sendPackageNum + " size: " + len);
                for (int  i = 0; i < len; i++){
                    if (sendFileByteList.get(0).getPackageNum() <= sendPackageNum){
                        removeFirst();
                    }else {
                        break;
                    }
                }
            }
            sendTen4kByteNext();

        }else{
            if (len > 1){
                LogUtils.d("sendPackageNum: " + (sendPackageNum - 10  + a) + " size: " + len);
                for (int  i = 0; i < len; i++){
                    if (sendFileByteList.get(0).getPackageNum() <= sendPackageNum - 10  + a){
                        removeFirst();
                    }else {
                        break;
                    }
                }
            }
            sendFileByteListNext();
        }
    }

    @Override
    public void on4kCheckRst(byte res) {
        // The result is only logged, and the next block is sent whatever its value.
        LogUtils.d("on4kCheckRst: " + res);
        sendFileByteListNext();
    }

    @Override
    public void onPartTotalCheckRst(boolean res) {
        // After a passing check, the last image ends the upgrade with command 0x0E and OTAFinish,
        // and any other image moves binIndex forward. A failing check rebuilds and resends the
        // same image from block 0.
        if (res){
            if (binIndex >= pathList.size() - 1){
                byte[] dataBytes2 = Cus5610CommandUtils.generalSendBytes((byte) 0x0E, 1, 0,  0,  new byte[0]);
                Cus5610OTANotifyWriteUtils.getInstance().write(dataBytes2);
                if (callback != null) {
                    callback.OTAFinish();
                }
            }else {
                funbinFile(pathList.get(++binIndex));
                sendTen4kByteNext();
            }
        }else {
            funbinFile(pathList.get(binIndex));
            sendTen4kByteNext();
        }
    }

    public interface Callback {

        /**
         * current is the 1-based position of the image being sent, and total is the size of
         * pathList.
         */
        void otaPart(int current, int total);

        /**
         * 升级过程中各个阶段回调
         */
        void progress(int progress);

        /**
         * 升级完成
         */
        void OTAFinish();

        /**
         * 升级异常
         */
        void OTAError();

    }

    /**
     * The remaining connection events need no action during an upgrade; only a disconnect is
     * handled, as an error.
     */
    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String error) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onNotifySuccess(String notifyUuid) {

    }

    @Override
    public void onNotifyFail(String error) {

    }

}

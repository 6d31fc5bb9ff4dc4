/*
 * Runs a firmware update of the saved device over Bluetooth LE, from the server check to streaming
 * the bin files and showing the result. A tap on the update button asks the device for OTA info.
 * The tap happens automatically when the OTA notify characteristic is already readable at start. A
 * device status error arrives as an OtaStatusEvent; the string event OTA_INFO_READY fetches the
 * bin list, which is sorted by part id and downloaded one file after another into pathList. The
 * transfer starts only when both finishAllBinFile and connectedDFU are true. Disconnects start a
 * scan-and-reconnect loop on the main-looper handler, and a watchdog runnable turns a stalled
 * start or transfer into a failure.
 */
package com.lanremex.mefit.function.device;

import android.bluetooth.le.ScanResult;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.BleConstants;
import com.lanremex.mefit.Constans;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.bean.OtaBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleScanListener;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.ota.Cus5610CommandUtils;
import com.lanremex.mefit.ble.ota.Cus5610OTANotifyWriteUtils;
import com.lanremex.mefit.ble.ota.Cus5610OTAUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.event.OtaStatusEvent;
import com.lanremex.mefit.network.NetWorkManager;
import com.lanremex.mefit.network.bean.OtaUpdateInfo;
import com.lanremex.mefit.network.exception.ApiException;
import com.lanremex.mefit.network.request.RequestUtils;
import com.lanremex.mefit.network.request.listener.DownloadListener;
import com.lanremex.mefit.sharedpreferences.DeviceBean;
import com.lanremex.mefit.sharedpreferences.SharePreferenceDevice;
import com.lanremex.mefit.utils.BleUtils;
import com.lanremex.mefit.utils.SignUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.welie.blessed.BluetoothPeripheral;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for connection state through MBleManager from init until onDestroy; all delayed work
 * goes through one handler so it can be cancelled together.
 */
public class DeviceOtaActivity extends BaseActivity implements BleStateListener {

    private TitleBar titleBar;
    private Button startBtn;
    private ProgressBar otaProgressView;
    private TextView otaProgressTv;
    private ImageView otaStatesImg;
    private TextView otaDesTv;
    private TextView otaTipsTv;

    private QMUITipDialog mTipDialog;
    private DeviceBean device;
    private Disposable downloadDisposable;
    /**
     * binList keeps the server order, while updateBinList is the sorted copy that downloadFile
     * walks and that Cus5610OTAUtils receives.
     */
    private List<OtaUpdateInfo.BinListBean> binList;
    private List<OtaUpdateInfo.BinListBean> updateBinList;



    /**
     * Sorts bins by ascending part id, so parts 3, 1, 2 download as 1, 2, 3; Integer.compare
     * avoids the overflow a subtraction could hit.
     */
    private final Comparator<OtaUpdateInfo.BinListBean> comparator = (o1, o2) -> Integer.compare(o1.getPart_id(), o2.getPart_id());

    private Handler handler = new Handler(Looper.getMainLooper());

    private TextView otaPartTv;
    /**
     * Holds at most one entry per part id, added as each download finishes; it is cleared whenever
     * a new bin list arrives.
     */
    private List<OtaBean> pathList = new ArrayList<>();
    /**
     * Incremented before each request starts, so once the last file is handled it equals
     * updateBinList.size().
     */
    private int downloadIndex = 0;
    /**
     * Once true, it stops reconnect attempts and turns the button into a close action. It also
     * makes otaFail close the screen instead of showing an error.
     */
    private boolean isOtaSuccess = false;
    /**
     * Set by a device status error; it blocks later OTA_INFO_READY lookups and the automatic start
     * after a reconnect, and nothing in this screen clears it.
     */
    private boolean isDeviceError;

    private View mDeviceOtaUpdateBtn;
    private boolean isBtOpen = true; // 手机是否开启了蓝牙，默认为开启，
    /**
     * startOta runs only when connectedDFU is true, meaning the OTA notify characteristic was
     * readable on the current link.
     */
    private boolean connectedDFU;
    /**
     * The other condition for startOta: every bin has been downloaded.
     */
    private boolean finishAllBinFile;

    public void setFinishAllBinFile(boolean finishAllBinFile) {
        this.finishAllBinFile = finishAllBinFile;
    }

    public void setConnectedDFU(boolean connectedDFU) {
        this.connectedDFU = connectedDFU;
    }

    @Override
    protected void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//不息屏
        initViewIds();
        titleBar.setTitleBold(getString(R.string.check_update_text), Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_back_black);
        titleBar.setTitleBg(R.color.trans);
        titleBar.setCallback(v -> {
            // While show_tips is 2 the back arrow does nothing, matching onKeyDown.
            if (AppConfig.getInstance().getShow_tips() != 2)
                finish();
        });
        EventBus.getDefault().register(this);
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.get_update_text))
                .create();
        mTipDialog.setCancelable(true);
        mTipDialog.setCanceledOnTouchOutside(false);
        // The device may be null; every reconnect path then does nothing.
        device = SharePreferenceDevice.readShareDevice(this);
        MBleManager.getInstance().addConnectStateListener(this);
        // Asks the server only if an OTA unique code is stored and no new version is already
        // flagged; otherwise the button is enabled without a request.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getOtaUniqueCode()) && !AppConfig.getInstance().isOtaHasNewVersion()) {
            getFirmwareConfig(AppConfig.getInstance().getOtaUniqueCode());
        } else {
            otaDesTv.setText(getResources().getString(R.string.update_new_text));
            startBtn.setEnabled(true);
        }

        // If the OTA characteristic is already readable on this connection, the link counts as
        // ready and the flow starts at once through a simulated tap.
        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("onConnectSuccess: " + readData);
        setConnectedDFU(readData);
        if (readData) {
            startBtn.performClick();
        }
        Cus5610OTANotifyWriteUtils.getInstance().setParityStyle(false);
    }

    private void getFirmwareConfig(String uniqueCode) {
        Map<String, String> map = Constans.getQueryMap("");
        map.put("unique_code", uniqueCode);
        // The sign is computed after unique_code is added, so the signature covers it; a failed
        // request leaves the screen as initially laid out.
        map.put("sign", SignUtils.getSign(map, false, ""));
        NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOtaUpdateInfo(map), otaUpdateInfo -> {
            if (otaUpdateInfo != null && otaUpdateInfo.getBin_list() != null && otaUpdateInfo.getBin_list().size() > 0) {
                otaDesTv.setText(R.string.update_new_text);
                startBtn.setEnabled(true);
            } else {
                otaDesTv.setText(R.string.is_last_app_version);
                startBtn.setEnabled(false);
            }
        }, throwable -> {

        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_device_ota;
    }

    private int connectTimes = 0;

    /**
     * Posted 5 seconds after a disconnect or failed connect.
     */
    private Runnable reConnectDeviceRun = new Runnable() {
        @Override
        public void run() {
            reConnectDevice();
        }
    };

    /**
     * Passes true, which ends in startOta when the OTA characteristic is readable.
     */
    private Runnable startOtaRun = new Runnable() {
        @Override
        public void run() {
            sendOtaOrInfo(true);
        }
    };

    /**
     * Once every file is downloaded, downloadFile only re-enters its completion branch, so this
     * polls every 3 seconds until the OTA characteristic becomes readable.
     */
    private Runnable downloadFileRun = new Runnable() {
        @Override
        public void run() {
            downloadFile();
        }
    };

    private final BleScanListener scanListener = new BleScanListener() {
        @Override
        public void onScanStart() {

        }

        @Override
        public void onDiscoverDevice(BluetoothPeripheral peripheral, ScanResult scanResult) {
            // 部分设备取mac后两位^55去连接
            if (device != null && peripheral.getAddress().equalsIgnoreCase(getNewAddress())) {
                LogUtils.d("onDiscoverDevice: " + peripheral.getAddress());
                MBleManager.getInstance().stopScan();
            }
        }

        @Override
        public void onScanStop() {
            // Runs on any scan stop, including one not caused by a match, and connects to the
            // expected address while the update has not succeeded.
            if (!isOtaSuccess) {
                if (device != null) {
                    connectTimes++;
                    MBleManager.getInstance().connect(getNewAddress());
                }
            }
        }

        @Override
        public void onScanFail() {

        }

        // When supportMacXor55 is set, the last byte is XORed with 0x55. For example, a MAC ending
        // in 0F gives 0x0F ^ 0x55 = 0x5A, and the address is rebuilt ending in 5A. Otherwise the
        // stored MAC is returned as is.
        private String getNewAddress() {
            String address = device.getmMac();
            if (BleDataUtils.supportMacXor55) {
                String endAddress = address.substring(address.length() - 2);
                byte endValue = HexUtil.hexStringToBytes(endAddress)[0];
                address = address.substring(0, address.length() - 2) + HexUtil.formatHexString(endValue ^ 0x55).toUpperCase();
            }
            return address;
        }
    };

    private void reConnectDevice() {
        MBleManager.getInstance().stopScan();
        // A scan starts only with a saved device, no current link and isBtOpen true; otherwise the
        // method re-posts itself every 5 seconds until onConnectSuccess or onDestroy removes it.
        if (device != null && !MBleManager.getInstance().isConnect() && isBtOpen) {
            LogUtils.e("DeviceOtaActivity reConnectDevice connectTimes == " + connectTimes + " " + MBleManager.getInstance().isScanning());
            MBleManager.getInstance().startScan(scanListener);
            connectTimes++;
        } else {
            handler.postDelayed(reConnectDeviceRun, 5000);
        }
    }

    private void onClick(View v) {
        if (v.getId() == R.id.device_ota_update_btn) {
            // Cleared so a retry downloads all files again before the transfer may start.
            setFinishAllBinFile(false);
            if (!isOtaSuccess) {
                // Taps while the device is not idle are ignored without feedback.
                if (BleUtils.isDeviceIdle()) {
                    // Drops a pending start from an earlier attempt before requesting info again.
                    handler.removeCallbacks(startOtaRun);
                    sendOtaOrInfo(false);
                    startBtn.setEnabled(false);
                    mTipDialog.show();
                    // 超过60秒未开始升级，则升级失败
                    handler.removeCallbacks(timeoutRun);
                    // The 60-second watchdog covers the wait before the transfer; once progress
                    // reports arrive, each one re-arms it at 6 seconds.
                    handler.postDelayed(timeoutRun, 60 * 1000);
                }
            } else {
                finish();
            }
        }
    }

    /**
     * With the OTA characteristic readable, it passes MTU minus the 3-byte ATT header as the
     * device MTU and resets the OTA writer. For example, MTU 247 gives 244. It then starts the
     * transfer, or, for a tap, writes a command built by Cus5610CommandUtils one second later.
     * Without that characteristic it writes GeneralUtils.requestOTAInfo over the normal channel.
     */
    private void sendOtaOrInfo(boolean isSendOtaCommand) {
        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("sendOtaOrInfo: " + readData);
        if (readData) {
            Cus5610OTANotifyWriteUtils.getInstance().setDeviceMtu(MBleManager.getInstance().getPeripheralMtu() - 3);
            Cus5610OTANotifyWriteUtils.getInstance().restAll();
            if (isSendOtaCommand) {
                startOta();
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Cus5610OTANotifyWriteUtils.getInstance().write(Cus5610CommandUtils.generalSendBytes((byte) 1, 1, 0, 0, new byte[]{}));
                    }
                }, 1000);
            }
        } else {
            NotifyWriteUtils.getInstance().write(GeneralUtils.requestOTAInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaStatusChange(OtaStatusEvent otaStatusEvent) {
        LogUtils.w("otaStatusChange: " + otaStatusEvent.getEventCode());
        String text = null;
        // Only codes 1 to 4 map to a message (charging, low power, calling, music); any other code
        // leaves text null and the event changes nothing.
        switch (otaStatusEvent.getEventCode()) {
            case 1:
                text = getString(R.string.ota_error_code_charging);
                break;
            case 2:
                text = getString(R.string.ota_error_code_low_power);
                break;
            case 3:
                text = getString(R.string.ota_error_code_calling);
                break;
            case 4:
                text = getString(R.string.ota_error_code_music);
                break;
        }
        if (!TextUtils.isEmpty(text)) {
            // The error locks the button and blocks any later OTA_INFO_READY handling.
            isDeviceError = true;
            dismissDlg();
            startBtn.setEnabled(false);
            otaDesTv.setText(text);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void otaInfoReady(String code) {
        // Any other string posted on the bus is ignored here.
        if ("OTA_INFO_READY".equalsIgnoreCase(code) && !isDeviceError) {
            //获取信息
            Map<String, String> map = Constans.getQueryMap("");
            map.put("unique_code", AppConfig.getInstance().getOtaUniqueCode());
            map.put("sign", SignUtils.getSign(map, false, ""));
            NetWorkManager.toSubscribe(NetWorkManager.getRequest().getOtaUpdateInfo(map), otaUpdateInfo -> {
                if (otaUpdateInfo.getBin_list() != null && otaUpdateInfo.getBin_list().size() != 0) {
                    // Stored so that the back arrow and back key are locked while show_tips is 2.
                    AppConfig.getInstance().setShow_tips(otaUpdateInfo.getShow_tips());
                    // When the OTA characteristic is not yet readable,
                    // GeneralUtils.requestStartOTA is written over the normal channel.
                    if (!MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610)) {
                        NotifyWriteUtils.getInstance().write(GeneralUtils.requestStartOTA());
                    }

                    binList = otaUpdateInfo.getBin_list();
                    if (binList != null && binList.size() > 0) {
                        updateBinList = new ArrayList<>();
                        for (OtaUpdateInfo.BinListBean bean : binList) {
                            updateBinList.add(bean);
                        }
                        Collections.sort(updateBinList, comparator);
                        // Index and paths are reset so a new bin list downloads from its first
                        // part with no leftover paths.
                        downloadIndex = 0;
                        pathList.clear();
                        downloadFile();
                    }
                } else {
                    dismissDlg();
                    otaDesTv.setText(R.string.is_last_app_version);
                    otaTipsTv.setVisibility(View.INVISIBLE);
                }
            }, throwable -> {
                dismissDlg();
                otaFail();
                // Code 1002 shows the generic network error text and other ApiExceptions show
                // their own message; any other throwable only shows the failed state.
                if (throwable instanceof ApiException) {
                    ApiException e = (ApiException) throwable;
                    if (e.getCode().equals("1002")) {
                        ToastTool.showNormalLong(this, R.string.net_error);
                    } else {
                        ToastTool.showNormalLong(this, e.getDisplayMessage());
                    }
                }
            });
        }
    }

    private void dismissDlg() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    /**
     * Each finished download calls back into this method, so three bins are fetched at indexes 0,
     * 1 and 2, and the fourth call reaches the completion branch. A failed download marks the
     * update failed and ends the chain.
     */
    private void downloadFile() {
        if (downloadIndex < updateBinList.size()) {
            OtaUpdateInfo.BinListBean bean = updateBinList.get(downloadIndex++);
            // The file is named after the URL's last path segment, and any existing copy is
            // deleted before downloading.
            File file = new File(getFilesDir() + "" + bean.getBin_file().substring(bean.getBin_file().lastIndexOf("/") + 1));
            if (file.exists()) {
                file.delete();
            }
            downloadDisposable = RequestUtils.download(file, bean.getBin_file(), new DownloadListener() {
                @Override
                public void downloadProgress(int progress) {

                }

                @Override
                public void downloadFinish() {

                    // A part id already in pathList is not added again, so the first file per part
                    // wins; OtaBean receives the part id narrowed to a byte.
                    boolean isExist = false;
                    for (OtaBean ota : pathList) {
                        if (ota.getSecondCommandId() == bean.getPart_id()) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        pathList.add(new OtaBean((byte) bean.getPart_id(), file.getAbsolutePath(), bean.getId()));
                    }
                    downloadFile();
                }

                @Override
                public void downloadFail(String msg) {
                    runOnUiThread(() -> {
                        otaFail();
                        ToastTool.showNormalLong(DeviceOtaActivity.this, R.string.net_download_fail);

                    });
                }
            });
        } else {
            // A downloadIndex above zero means at least one bin was handled; completion then waits
            // for the OTA characteristic.
            if (downloadIndex > 0) {
                setFinishAllBinFile(true);
                boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
                LogUtils.d("downloadFile: " + readData);
                if (readData) {
                    // A command built with first argument 0x0F is written after one second, and
                    // the transfer is attempted two seconds after that.
                    handler.postDelayed(() -> Cus5610OTANotifyWriteUtils.getInstance().write(Cus5610CommandUtils.generalSendBytes((byte) 0x0F, 1, 0, 0, new byte[]{})), 1000);
                    handler.removeCallbacks(startOtaRun);
                    handler.postDelayed(startOtaRun, 3000);
                } else {
                    handler.removeCallbacks(downloadFileRun);
                    handler.postDelayed(downloadFileRun, 3000);
                }
            }
        }
    }

    private Cus5610OTAUtils otaUtils;

    /**
     * Both download completion and onConnectSuccess post startOtaRun and drop any earlier copy, so
     * this check decides which attempt actually starts the transfer.
     */
    private void startOta() {
        if (finishAllBinFile && connectedDFU) {
            titleBar.setVis(false);
            startBtn.setEnabled(false);
            startBtn.setVisibility(View.GONE);
            otaStatesImg.setVisibility(View.INVISIBLE);
            otaProgressView.setVisibility(View.VISIBLE);
            otaProgressTv.setVisibility(View.VISIBLE);
            NotifyWriteUtils.getInstance().restAll();
            otaDesTv.setText(R.string.updating_text);
            startBtn.setText(R.string.update_text);
            otaTipsTv.setVisibility(View.VISIBLE);
            // The callbacks below update views through runOnUiThread, so they can be called from
            // any thread.
            otaUtils = new Cus5610OTAUtils(DeviceOtaActivity.this, updateBinList, pathList, new Cus5610OTAUtils.Callback() {
                @Override
                public void progress(int progress) {
                    // Every progress report re-arms a 6-second watchdog, so a stall longer than
                    // that fails the update.
                    handler.removeCallbacks(timeoutRun);
                    handler.postDelayed(timeoutRun, 6000);
                    runOnUiThread(() -> {
                        LogUtils.i("progress ========================= " + progress);
                        otaProgressView.setProgress(progress);
                        otaProgressTv.setText(progress + "%");
                    });

                }

                @Override
                public void OTAFinish() {
                    handler.removeCallbacks(timeoutRun);
                    otaSuccess();
                }

                @Override
                public void OTAError() {
                    handler.removeCallbacks(timeoutRun);
                    otaFail();
                }


                @Override
                public void otaPart(int currentPart, int allPartCount) {
                    runOnUiThread(() -> {
                        otaPartTv.setVisibility(View.VISIBLE);
                        otaPartTv.setText(getString(R.string.ota_part_num, currentPart, allPartCount));
                    });
                }

            });
            dismissDlg();
            NotifyWriteUtils.getInstance().restAll();
        }
    }

    private void otaSuccess() {
        // Set before the UI post, so reconnect and scan callbacks stop at once.
        isOtaSuccess = true;
        runOnUiThread(() -> {
            titleBar.setVis(true);
            startBtn.setEnabled(true);
            startBtn.setText(R.string.text_confirm);
            startBtn.setVisibility(View.VISIBLE);
            otaProgressView.setVisibility(View.INVISIBLE);
            otaProgressTv.setVisibility(View.INVISIBLE);
            otaDesTv.setText(R.string.update_success_text);
            otaTipsTv.setVisibility(View.INVISIBLE);
            otaStatesImg.setVisibility(View.VISIBLE);
            otaStatesImg.setImageResource(R.mipmap.img_ota_success);
            // Clearing the flag lets the next visit to this screen query the server in init.
            AppConfig.getInstance().setOtaHasNewVersion(false);
        });
    }

    /**
     * Fires when nothing starts within 60 seconds of a tap or no progress comes within 6 seconds
     * during transfer; it reports an error to the OTA utils and shows failure.
     */
    private Runnable timeoutRun = new Runnable() {
        @Override
        public void run() {
            // 升级超时，结束升级
            if (otaUtils != null) {
                otaUtils.onOTAError();
            }
            otaFail();
        }
    };

    @Override
    protected void onDestroy() {
        // Scanning, listeners, every pending runnable and the download are stopped before
        // super.onDestroy, so no reconnect, timeout or start runs on a destroyed screen.
        MBleManager.getInstance().stopScan();

        MBleManager.getInstance().removeConnectStateListener(this);
        handler.removeCallbacksAndMessages(null);
        otaUtils = null;
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectSuccess() {
        ToastTool.showNormalLong(this, getString(R.string.connect_success_text));
        boolean readData = MBleManager.getInstance().readData(BleConstants.OTAServerUuid5610, BleConstants.OTANotifyUuid5610);
        LogUtils.d("onConnectSuccess: " + readData);
        // connectedDFU is cleared and set again only when the OTA characteristic is readable and
        // no device error occurred. The command and start then follow the same 1-second and
        // 3-second delays as download completion.
        setConnectedDFU(false);
        if (readData && !isDeviceError) {
            handler.postDelayed(() -> Cus5610OTANotifyWriteUtils.getInstance().write(Cus5610CommandUtils.generalSendBytes((byte) 0x0F, 1, 0, 0, new byte[]{})), 1000);
            setConnectedDFU(true);
            handler.removeCallbacks(startOtaRun);
            handler.postDelayed(startOtaRun, 3000);
        }
        // Ends the reconnect loop once a link exists.
        handler.removeCallbacks(reConnectDeviceRun);
    }

    @Override
    public void onNotifySuccess(String address) {

    }

    @Override
    public void onNotifyFail(String address) {

    }

    @Override
    public void onConnectFail(String address) {
        // A failed connect retries the scan-and-connect path after 5 seconds.
        setConnectedDFU(false);
        if (device != null) {
            handler.removeCallbacks(reConnectDeviceRun);
            handler.postDelayed(reConnectDeviceRun, 5000);
        }
    }

    @Override
    public void onDisConnected(String address) {
        LogUtils.d("onDisConnected: " + address);
        // The OTA writer is reset and connectedDFU cleared, so a pending start does nothing until
        // a new link reports the OTA characteristic.
        Cus5610OTANotifyWriteUtils.getInstance().restAll();
        setConnectedDFU(false);
        if (!isOtaSuccess) {
            if (device != null) {
                handler.removeCallbacks(reConnectDeviceRun);
                handler.postDelayed(reConnectDeviceRun, 5000);
            }
        }
    }

    private void otaFail() {
        // A failure reported after success posts OTA_5610_SUCCESS and closes the screen instead of
        // showing an error.
        if (isOtaSuccess) {
            EventBus.getDefault().post("OTA_5610_SUCCESS");
            finish();
            return;
        }
        runOnUiThread(() -> {
            titleBar.setVis(true);
            startBtn.setEnabled(true);
            startBtn.setVisibility(View.VISIBLE);
            startBtn.setText(R.string.update_again_text);
            otaProgressView.setVisibility(View.INVISIBLE);
            otaProgressTv.setVisibility(View.INVISIBLE);
            otaDesTv.setText(R.string.update_failed_text);
            otaTipsTv.setVisibility(View.INVISIBLE);
            otaPartTv.setVisibility(View.INVISIBLE);
            otaStatesImg.setVisibility(View.VISIBLE);
            otaStatesImg.setImageResource(R.mipmap.img_ota_fail);
            dismissDlg();
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed. It is blocked while show_tips is 2, and otherwise closes the
        // screen only while the progress bar is hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (AppConfig.getInstance().getShow_tips() == 2) {
                return true;
            }
            if (otaProgressView.getVisibility() != View.VISIBLE) {
                finish();
            }
            return true;
        }
        return false;
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        startBtn = findViewById(R.id.device_ota_update_btn);
        otaProgressView = findViewById(R.id.device_ota_progress);
        otaProgressTv = findViewById(R.id.device_ota_progress_tv);
        otaStatesImg = findViewById(R.id.device_ota_states_img);
        otaDesTv = findViewById(R.id.device_ota_des_tv);
        otaTipsTv = findViewById(R.id.device_ota_tips_tv);
        otaPartTv = findViewById(R.id.device_ota_file_progress_tv);

        // This is the same view as startBtn; its clicks go to onClick.
        mDeviceOtaUpdateBtn = findViewById(R.id.device_ota_update_btn);
        mDeviceOtaUpdateBtn.setOnClickListener(view -> {
            onClick(view);
        });
    }
}

/*
 * Collects the Bluetooth LE identifiers the app uses: scan-match strings, UUIDs for the main data
 * service, firmware update and standard device services. It also holds two mutable static values
 * shared across the app.
 */
package com.lanremex.mefit;

public class BleConstants {

    public static final String SCANBYTES = ":12:34";
    public static final String SCANBYTES_DFU = ":56:10";

    /**
     * Mutable and static, so any class can change these and every reader sees the latest value;
     * battery holds 100 until something writes a reading.
     */
    public static boolean isOpenReconnectScanner = true;
    public static int battery = 100;


    /**
     * The write and notify characteristics below share this UUID and differ only in the first
     * group.
     */
    public static final String SERVICE_UUID = "6E400001-B5A3-F393-E0A9-E50E24DCCA9F";
    public static final String SERVICE_OTA_UUID = "6E40FF01-B5A3-F393-E0A9-E50E24DCCA9E";
    public static final String CHA_OTA_WRITE = "6E40FF02-B5A3-F393-E0A9-E50E24DCCA9E";
    /**
     * Built on the Bluetooth SIG base UUID; 180A is the standard Device Information service, and
     * the 2A25 to 2A28 characteristics below are among its standard characteristics.
     */
    public static final String SERVICE_VERSION_UUID = "0000180A-0000-1000-8000-00805F9B34FB";

    /**
     * Non-final OTA UUIDs in pairs: a default and a 5610 variant for each of the server, write and
     * notify roles.
     */
    public static String OTAServerUuid = "0000FF00-0000-1000-8000-00805F9B34FB";
    public static String OTAServerUuid5610 = "000018A8-0000-1000-8000-00805F9B34FB";
    public static String OTAWriteUuid = "0000FF02-0000-1000-8000-00805F9B34FB";
    public static String OTAWriteUuid5610 = "00002AA9-0000-1000-8000-00805F9B34FB";
    public static String OTANotifyUuid = "0000FF01-0000-1000-8000-00805F9B34FB";
    public static String OTANotifyUuid5610 = "00002AA8-0000-1000-8000-00805F9B34FB";

    // 设备平台数据
    public static final String DEVICE_PLATFORM_READ = "00002A25-0000-1000-8000-00805F9B34FB";
    // 设备功能
    public static final String DEVICE_FUNCTION_READ = "00002A28-0000-1000-8000-00805F9B34FB";

    //写特征值
    public static final String CHARACTERISTIC_WRITE = "6E400002-B5A3-F393-E0A9-E50E24DCCA9F";
    //通知特征值
    public static final String CHARACTERISTIC_NOTIFY = "6E400003-B5A3-F393-E0A9-E50E24DCCA9F";


    //基础服务uuid,用于读取电量
    public static final String SERVICE_BATTERY_UUID = "0000180F-0000-1000-8000-00805F9B34FB";
    //读写电量特征值
    public static final String CHA_BATTERY_NOTIFY = "00002A19-0000-1000-8000-00805F9B34FB";


    public static final String CHA_VISION_READ = "00002A27-0000-1000-8000-00805F9B34FB";           // 通用的
    public static final String CHA_FIRMWARE_VISION_READ = "00002A26-0000-1000-8000-00805F9B34FB";  // 固件的


}

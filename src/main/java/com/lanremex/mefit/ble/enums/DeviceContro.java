/*
 * Maps numeric codes sent by the band to actions it asks the phone to perform, such as finding the
 * phone, controlling the camera screen and closing health tests.
 */
package com.lanremex.mefit.ble.enums;

/**
 *描述: 手环控制手机
 */
public enum DeviceContro {

    DEVICE_UNKNOW,

    //查找手机
    DEVICE_FIND_TEL,

    //拍照
    DEVICE_TAKE_PHOTO,

    //打开拍照界面
    DEVICE_OPEN_PHOTO,

    //关闭拍照界面
    DEVICE_CLOSE_PHOTO,

    //关闭心率测试
    DEVICE_CLOSR_HEART_TEST,

    //关闭血压测试
    DEVICE_CLOSE_BLOOD_TEST,

    //关闭体温测试
    DEVICE_CLOSE_TEMPERATURE_TEST,

    //关闭血养测试
    DEVICE_CLOSE_BLOOD_OXYGEN;

    /**
     * Codes 7 to 13, 15, anything above 16 and anything below 1 fall to DEVICE_UNKNOW. For
     * example, 14 gives DEVICE_CLOSE_TEMPERATURE_TEST, while 15 gives DEVICE_UNKNOW.
     */
    public static DeviceContro getDeviceContro(int type){
        switch (type){
            case 1:
                return DEVICE_FIND_TEL;
            case 2:
                return DEVICE_TAKE_PHOTO;
            case 3:
                return DEVICE_OPEN_PHOTO;
            case 4:
                return DEVICE_CLOSE_PHOTO;
            case 5:
                return DEVICE_CLOSR_HEART_TEST;
            case 6:
                return DEVICE_CLOSE_BLOOD_TEST;
            case 14:
                return DEVICE_CLOSE_TEMPERATURE_TEST;
            case 16:
                return DEVICE_CLOSE_BLOOD_OXYGEN;
            default:
                return DEVICE_UNKNOW;
        }
    }
}

package com.lanremex.mefit.ble.callback;

import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;

import java.util.List;

/**
 *描述: 手环回应，客户端和连线状态
 */
public interface BleInfoCallback {


    //发送手机配置的状态
    void callSettingSuccess(SettingSuccess set, boolean success);
    //配置数据更新
    void callSettingUpdate();
    //用户信息更新
    void callUserUpdate();
    //闹钟列表更新
    void callAlarmclock(List<AlarmClockBean> alarmClockBeans);
    //手环返回手机控制
    void callDeviceContro(DeviceContro deviceContro);

}

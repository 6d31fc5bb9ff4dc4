/*
 * Starts and stops a temperature measurement on the connected device and shows the reading. init
 * shows today's last stored reading, and the start button toggles isMeasure, updates the button
 * and animation, and writes a switch command. A result through TempDataCallback ends the
 * measurement and shows the value. A DEVICE_CLOSE_TEMPERATURE_TEST control from the BLE callback
 * also ends it, with a toast. Both callbacks are registered in onResume and removed in onDestroy.
 */
package com.lanremex.mefit.function.home.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.temp.DayTempEntity;
import com.lanremex.mefit.databaseMoudle.temp.TempDataHelper;
import com.lanremex.mefit.databaseMoudle.temp.TempServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfTempActivity;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class TempMeasureActivity extends BaseActivity implements TempDataHelper.TempDataCallback {

    private TitleBar tb_title;
    private ImageView animImg;
    private Button startBtn; // 开始测试
    private TextView measureResultTv;
    private Animation measureAnim;
    /**
     * Used only to look up today's last stored entry.
     */
    private TempServiceImpl tempService = TempServiceImpl.getInstance();

    /**
     * Toggled by the button and cleared by either callback; its value decides whether the next
     * press sends start or stop.
     */
    private boolean isMeasure = false;//是否在测量

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_temp;
    }

    @Override
    protected void init() {
        initViewIds();
        tb_title.setTitle(R.string.text_temperature);
        tb_title.setRightImage(R.mipmap.fgm_home_history);
        tb_title.setRightBtnText(R.string.title_bar_history);
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                showActivity(HistoryOfTempActivity.class);
            }
        });
        measureAnim = AnimationUtils.loadAnimation(this, R.anim.anim_measure);

        // Shows the stored value before any new measurement, or "--" when today has none.
        updateTodayLastData();

        startBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When isConnect() is false nothing is toggled or sent.
                if(!isConnect()){
                    return;
                }
                // Flipped before writing so the command matches the new state: from idle,
                // isMeasure becomes true and a start is sent.
                isMeasure = !isMeasure;
                setButtonBg(isMeasure);
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchTemperature(isMeasure));
            }
        });
        tb_title.setTitleBg(R.color.home_function_temp_view_color);
        view.setBackgroundResource(R.color.home_function_temp_view_color);
    }

    @Override
    public void onResume() {
        super.onResume();
        TempDataHelper.getInstance().registerCallback(this);
        BleDataUtils.addCallBack(bleInfoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TempDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(bleInfoCallback);
    }

    /**
     * 设置开始/停止测量及重置按钮的状态
     */
    private void setButtonBg(boolean isMeasure) {
        if (isMeasure) {
            // The old reading is cleared while measuring so it is not mistaken for the current
            // one.
            measureResultTv.setText("--");
            animImg.startAnimation(measureAnim);
            startBtn.setText(R.string.text_stop);
        } else {
            startBtn.setText(R.string.text_start);
            animImg.clearAnimation();
            // After the animation is cleared the static icon is set again.
            animImg.setImageResource(R.mipmap.icon_measure_temp);
        }
    }

    /**
     * 更新今天最后的数据
     */
    private void updateTodayLastData() {
        // Today's date, formatted with DateUtils.YYYY_MM_DD_DATA, is the key findLast searches by.
        String todayStr = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        DayTempEntity todayLastEntity = tempService.findLast(todayStr);
        if (todayLastEntity != null) {
            measureResultTv.setText(String.valueOf(todayLastEntity.getCount()));
        } else {
            measureResultTv.setText("--");
        }
    }

    /**
     * 测量温度返回的结果
     */
    @Override
    public void onMeasureResult(final DayTempEntity dayTempEntity) {
        // The view is null only before initViewIds has run, so an early result is dropped.
        if (measureResultTv == null) {
            return;
        }
        // On the main thread, isMeasure and the button are reset so the next press starts a new
        // measurement.
        runOnUiThread(() -> {
            isMeasure = false;
            setButtonBg(false);
            measureResultTv.setText(String.valueOf(dayTempEntity.getCount()));
        });
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        animImg = findViewById(R.id.temp_measure_anim_img);
        startBtn = findViewById(R.id.temp_measure_start_btn);
        measureResultTv = findViewById(R.id.temp_measure_result_tv);
    }

    @Override
    public int initColor() {
        return R.color.color_yellow_3;
    }

    /**
     * Held in a field so the same instance can be added in onResume and removed in onDestroy.
     */
    BleInfoCallback bleInfoCallback = new BleInfoCallback() {
        @Override
        public void callAlarmclock(List<AlarmClockBean> list) {

        }

        @Override
        public void callSettingUpdate() {

        }

        @Override
        public void callUserUpdate() {

        }

        @Override
        public void callDeviceContro(DeviceContro deviceContro) {
            if (deviceContro == DeviceContro.DEVICE_CLOSE_TEMPERATURE_TEST){
                // Cleared before the null check so the state resets even when the views are not
                // bound yet.
                isMeasure = false;
                if (startBtn == null){
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastTool.showNormalLong(TempMeasureActivity.this,R.string.cannot_measure);
                        setButtonBg(false);
                    }
                });
            }
        }

        @Override
        public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
            // Setting results are only logged on this screen.
            LogUtils.e("debug===>callSettingSuccess===>"+success);
        }
    };
}

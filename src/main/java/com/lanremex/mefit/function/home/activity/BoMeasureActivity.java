/*
 * Screen that starts a blood-oxygen measurement on the connected device and shows the resulting
 * percentage. A button click flips isMeasure, redraws the icon and button, and writes the command
 * from SettingIssuedUtils.switchBloodOxygen through NotifyWriteUtils. Results come back through
 * onMeasureResult and a device-side stop through the BleInfoCallback; both clear isMeasure and
 * restore the idle look. Both listeners are added in onResume and removed only in onDestroy.
 */
package com.lanremex.mefit.function.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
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
import com.lanremex.mefit.databaseMoudle.bo.BoDataHelper;
import com.lanremex.mefit.databaseMoudle.bo.DayBoEntity;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.util.Date;
import java.util.List;

public class BoMeasureActivity extends BaseActivity implements BoDataHelper.BoDataCallback {
    private TitleBar tb_title;
    private ImageView boIconImg;
    private TextView boMeasureTv;
    private Button startBtn;
    /**
     * True once a measurement has been requested; the button sets it, and a result or a
     * DEVICE_CLOSE_BLOOD_OXYGEN event clears it.
     */
    private boolean isMeasure = false;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_bo;
    }

    @Override
    protected void init() {
        // Must run before any other step here, since every later line uses the views it looks up.
        initViewIds();
        tb_title.setTitle(R.string.ox_text, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        updateTodayLastData();
        startBtn.setOnClickListener(c -> {
            // While isConnect() is false, a click changes neither isMeasure nor the screen and
            // sends nothing.
            if (!isConnect()) {
                return;
            }
            // setButtonBg(true) hides the button, so a click normally goes from idle to measuring
            // and sends switchBloodOxygen(true).
            isMeasure = !isMeasure;
            setButtonBg(isMeasure);
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchBloodOxygen(isMeasure));
        });

        tb_title.setTitleBg(R.color.color_bg_card_dark);
        view.setBackgroundResource(com.brirolor.skin.R.color.color_bg_page_dark);

        //今天的血氧信息
        DayBoEntity dayBoEntity = SpUtils.getShareData("key_blood_oxygen_today", DayBoEntity.class);
        // Today's stored value is shown only when its date string equals today formatted with
        // StringUtils.yyyy_MM_dd; for example, an entry saved on an earlier day is ignored and the
        // layout's own text stays.
        if (dayBoEntity != null && dayBoEntity.getDateStr().equals(StringUtils.yyyy_MM_dd.format(new Date()))) {
            boMeasureTv.setText(dayBoEntity.getBo() + "%");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BoDataHelper.getInstance().registerCallback(this);//注册bo数据监听
        BleDataUtils.addCallBack(bleInfoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BoDataHelper.getInstance().unRegisterCallback(this);//释放bo数据监听
        BleDataUtils.removeCallBack(bleInfoCallback);
    }

    /**
     * While measuring, the result reads "--%", Glide plays the animated icon and the button is
     * hidden; when idle, the button returns and setImageResource replaces the animated drawable
     * with the static icon.
     */
    private void setButtonBg(boolean measure) {
        if (measure) {
            boMeasureTv.setText("--%");
            Glide.with(this).load(R.mipmap.icon_measure_bo_gif).into(boIconImg);
            startBtn.setVisibility(View.GONE);
        } else {
            startBtn.setVisibility(View.VISIBLE);
            boIconImg.clearAnimation();
            boIconImg.setImageResource(R.mipmap.icon_measure_bo);
        }
    }

    @Override
    public void onMeasureResult(DayBoEntity measureResult) {
        // Results that arrive before initViewIds has bound the views are dropped; the UI work is
        // posted with runOnUiThread, so the callback may come from any thread.
        if (boMeasureTv == null) {
            return;
        }
        runOnUiThread(() -> {
            isMeasure = false;
            setButtonBg(false);
            // A result whose getBo() is 97 is shown as "97%".
            boMeasureTv.setText(measureResult.getBo() + "%");
        });
    }


    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        boIconImg = findViewById(R.id.home_step_heart_iv);
        startBtn = findViewById(R.id.measure_bo_start_btn);
        boMeasureTv = findViewById(R.id.home_hr_measure_result_tv);
    }

    private void updateTodayLastData() {
    }

    /**
     * Of these callbacks, only callDeviceContro changes any state; the others just log.
     */
    BleInfoCallback bleInfoCallback = new BleInfoCallback() {
        @Override
        public void callUserUpdate() {
            LogUtils.e("debug===>callUserUpdate");
        }

        @Override
        public void callAlarmclock(List<AlarmClockBean> data) {
            LogUtils.e("debug===>callAlarmclock");
        }

        @Override
        public void callDeviceContro(DeviceContro deviceContro) {
            LogUtils.e("debug===>callDeviceContro" + "===>" + deviceContro);
            if (deviceContro == DeviceContro.DEVICE_CLOSE_BLOOD_OXYGEN) {
                // isMeasure is cleared before the null check, so the state resets even when the
                // views are not bound yet.
                isMeasure = false;
                if (startBtn == null) {
                    return;
                }
                LogUtils.e("debug===退出心率测试==>");
                BoMeasureActivity.this.runOnUiThread(() -> {
                    LogUtils.e("debug===退出心率测试==>");
                    // A toast tells the user the measurement could not be taken, and the idle
                    // button and static icon come back so a new attempt can start.
                    ToastTool.showNormalLong(BoMeasureActivity.this, R.string.cannot_measure);
                    setButtonBg(false);
                });
            }
        }

        @Override
        public void callSettingUpdate() {

        }

        @Override
        public void callSettingSuccess(SettingSuccess settingSuccess, boolean isSuccess) {
            LogUtils.e("debug===>callSettingSuccess===>" + settingSuccess);

        }
    };

    @Override
    public int initColor() {
        return R.color.white;
    }
}

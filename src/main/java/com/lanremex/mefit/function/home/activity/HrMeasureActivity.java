/*
 * Shows the latest heart rate stored for today and lets the user start a heart-rate measurement on
 * the connected device. A tap flips isMeasure, swaps the icon for an animation, hides the button
 * and writes the switchHeart command through NotifyWriteUtils. The measurement ends when
 * HrDataHelper delivers onMeasureResult, which shows the new count, or when the device reports
 * DEVICE_CLOSR_HEART_TEST, which shows a toast. Both paths reset isMeasure and restore the button,
 * and both callbacks are registered in onResume and removed in onDestroy.
 */
package com.lanremex.mefit.function.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lanremex.mefit.AppConfig;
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
import com.lanremex.mefit.databaseMoudle.hr.DayHrEntity;
import com.lanremex.mefit.databaseMoudle.hr.HrDataHelper;
import com.lanremex.mefit.databaseMoudle.hr.HrServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfHrActivity;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class HrMeasureActivity extends BaseActivity implements HrDataHelper.HrDataCallback {
    private TitleBar tb_title;
    private ImageView ivHeartIcon;
    private Button toggle_hr;
    private TextView tvHrMeasure;
    private HrServiceImpl hrService = HrServiceImpl.getInstance();
    /**
     * Set by the button and cleared by both end paths; its value is the flag passed to
     * switchHeart.
     */
    private boolean isMeasure = false;

    @Override
    protected void init() {
        initViewIds();

        tb_title.setTitle(R.string.home_tab_hr, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        tb_title.setRightImage(R.mipmap.fgm_home_history);
        tb_title.setRightBtnText(R.string.title_bar_history);
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                // The right title button opens the heart-rate history screen.
                showActivity(HistoryOfHrActivity.class);
            }
        });
        updateTodayLastData();

        toggle_hr.setOnClickListener(v -> {
            // When isConnect() is false, nothing is toggled or sent. Because setButtonBg(true)
            // hides the button, a tap in practice only starts a measurement, and stopping comes
            // from the two callbacks.
            if (!isConnect()) return;
            isMeasure = !isMeasure;
            setButtonBg(isMeasure);
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchHeart(isMeasure));
        });
        tb_title.setTitleBg(R.color.trans);
        view.setBackgroundResource(com.brirolor.skin.R.color.color_bg_page_dark);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_hr;
    }

    @Override
    public int initColor() {
        return com.brirolor.skin.R.color.color_bg_page_dark;
    }

    @Override
    public void onResume() {
        super.onResume();
        HrDataHelper.getInstance().registerCallback(this);
        BleDataUtils.addCallBack(bleInfoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HrDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(bleInfoCallback);
    }

    /**
     * Only callDeviceContro changes state; the other callbacks just log or do nothing.
     */
    BleInfoCallback bleInfoCallback = new BleInfoCallback() {
        @Override
        public void callUserUpdate() {
            LogUtils.e("debug===>callUserUpdate");
        }

        @Override
        public void callSettingUpdate() {

        }

        @Override
        public void callAlarmclock(List<AlarmClockBean> ClockList) {
            LogUtils.e("debug===>callAlarmclock");
        }

        @Override
        public void callDeviceContro(DeviceContro devProfileEnum) {
            LogUtils.e("debug===>callDeviceContro===>" + devProfileEnum);
            // isMeasure is cleared at once, but the toast and button reset run on the UI thread
            // and are skipped when toggle_hr is not bound yet.
            if (devProfileEnum == DeviceContro.DEVICE_CLOSR_HEART_TEST) {
                isMeasure = false;
                if (toggle_hr == null) return;
                LogUtils.e("debug===退出心率测试==>");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.e("debug===退出心率测试==>");
                        ToastTool.showNormalLong(HrMeasureActivity.this, R.string.cannot_measure);
                        setButtonBg(false);
                    }
                });
            }
        }

        @Override
        public void callSettingSuccess(SettingSuccess setting, boolean isPass) {
            LogUtils.e("debug===>callSettingSuccess===>" + setting);
        }
    };

    /**
     * While measuring, the result text shows "--", Glide loads the animated heart and the button
     * is gone. Otherwise the button and static heart return, and the text is left as is so the
     * last result stays on screen.
     */
    private void setButtonBg(boolean isMeasure) {
        if (isMeasure) {
            tvHrMeasure.setText("--");
            Glide.with(this).load(R.mipmap.icon_measure_hr_gif).into(ivHeartIcon);
            toggle_hr.setVisibility(View.GONE);
        } else {
            toggle_hr.setVisibility(View.VISIBLE);
            ivHeartIcon.setImageResource(R.mipmap.main_heart);
        }
    }

    @Override
    public void onMeasureResult(DayHrEntity entity) {
        if (tvHrMeasure == null) return;
        // Task "7" is set to "1" only when isTaskReceive("7") returns true.
        if (AppConfig.getInstance().isTaskReceive("7")) {
            AppConfig.getInstance().setTask("7", "1");
        }
        // The state reset and the new count are posted through runOnUiThread because they touch
        // views.
        runOnUiThread(() -> {
            isMeasure = false;
            setButtonBg(false);
            tvHrMeasure.setText("" + entity.getCount());
        });
    }

    private void updateTodayLastData() {
        // Today's date, formatted with DateUtils.YYYY_MM_DD_DATA, is the key for findLast; when no
        // record exists the text shows "--".
        String currTime = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        DayHrEntity lastDayHrEntity = hrService.findLast(currTime);
        if (lastDayHrEntity != null) {
            tvHrMeasure.setText("" + lastDayHrEntity.getCount());
        } else {
            tvHrMeasure.setText("--");
        }
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        ivHeartIcon = findViewById(R.id.home_step_heart_iv);
        toggle_hr = findViewById(R.id.toggle_hr);
        tvHrMeasure = findViewById(R.id.home_hr_measure_result_tv);
    }
}

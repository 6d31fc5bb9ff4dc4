/*
 * Screen for taking a blood pressure reading from a connected BLE device. On start it shows
 * today's latest stored reading, or "--" if there is none. The button sends the command built by
 * SettingIssuedUtils.switchBloodPressure, then hides itself while an animated icon plays. A result
 * from the BpDataHelper callback, or a close-blood-test event from the BLE callback, clears the
 * isMeasure flag and restores the button on the UI thread. Both listeners are added in onResume
 * and removed in onDestroy.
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
import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.databaseMoudle.bp.BpDataHelper;
import com.lanremex.mefit.databaseMoudle.bp.BpServiceImpl;
import com.lanremex.mefit.function.home.fragment.newHistory.HistoryOfBpActivity;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.DateUtils;

import java.util.Date;
import java.util.List;

public class BpMeasureActivity extends BaseActivity implements BpDataHelper.BpDataCallback {

    private TitleBar tb_title;
    private ImageView ivBpIcon;
    private Button toggle_bp;
    private TextView tvBpHighMeasure, tvBpLowMeasure;
    private final BpServiceImpl bpService = BpServiceImpl.getInstance();
    /**
     * True from a button press until a result or close event arrives; its new value is what gets
     * passed to switchBloodPressure.
     */
    private boolean isMeasure = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_measure_bp;
    }

    @Override
    protected void init() {
        // Views must be bound first, because the title setup and updateTodayLastData below write
        // to them.
        initViewIds();
        tb_title.setTitle(R.string.home_tab_blood, ContextCompat.getColor(this, com.ys.module.R.color.black));
        tb_title.setLeftImage(R.mipmap.icon_title_back_light);
        tb_title.setRightImage(R.mipmap.fgm_home_history);
        tb_title.setRightBtnText(R.string.title_bar_history);
        tb_title.setRightCallback(v -> showActivity(HistoryOfBpActivity.class));
        updateTodayLastData();
        // The button is gone while measuring, so a click normally flips isMeasure from false to
        // true.
        toggle_bp.setOnClickListener(c -> {
            // When isConnect() is false the click is ignored, leaving the flag and the views
            // unchanged.
            if (!isConnect()) return;
            isMeasure = !isMeasure;
            setButtonBg(isMeasure);
            NotifyWriteUtils.getInstance().write(SettingIssuedUtils.switchBloodPressure(isMeasure));
        });

        tb_title.setTitleBg(R.color.color_bg_card_dark);
        view.setBackgroundResource(com.brirolor.skin.R.color.color_bg_page_dark);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both listeners stay registered while the screen is paused, until onDestroy removes them.
        BpDataHelper.getInstance().registerCallback(this);
        BleDataUtils.addCallBack(bleInfoCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BpDataHelper.getInstance().unRegisterCallback(this);
        BleDataUtils.removeCallBack(bleInfoCallback);
    }

    /**
     * With true it blanks both values, plays the animated measuring image through Glide and hides
     * the button. With false it shows the button and puts back the static icon.
     */
    private void setButtonBg(boolean check) {
        if (check) {
            tvBpHighMeasure.setText("--");
            tvBpLowMeasure.setText("--");
            Glide.with(this).load(R.mipmap.icon_measure_bp_gif).into(ivBpIcon);
            toggle_bp.setVisibility(View.GONE);
        } else {
            toggle_bp.setVisibility(View.VISIBLE);
            ivBpIcon.clearAnimation();
            ivBpIcon.setImageResource(R.mipmap.icon_measure_blood);
        }
    }

    @Override
    public void onMeasureResult(DevBloodBean bloodBean) {
        // Results that arrive before the views are bound are dropped.
        if (tvBpHighMeasure == null || tvBpLowMeasure == null) return;
        //更新完成bp任务
        if (AppConfig.getInstance().isTaskReceive("7"))
            AppConfig.getInstance().setTask("7", "1");
        // The flag and the views are changed only inside runOnUiThread, so this callback need not
        // run on the main thread.
        runOnUiThread(() -> {
            isMeasure = false;
            setButtonBg(false);
            // Appending "" makes setText receive text, so a reading of 120 shows as "120".
            tvBpHighMeasure.setText(bloodBean.getBpH() + "");
            tvBpLowMeasure.setText(bloodBean.getBpL() + "");
        });
    }

    private void updateTodayLastData() {
        // Today's date, formatted with YYYY_MM_DD_DATA, is the key passed to findLast; null means
        // nothing is stored for today.
        String dateStr = DateUtils.YYYY_MM_DD_DATA.format(new Date());
        DevBloodBean devBloodBean = bpService.findLast(dateStr);
        if (null!= devBloodBean) {
            tvBpHighMeasure.setText(devBloodBean.getBpH() + "");
            tvBpLowMeasure.setText(devBloodBean.getBpL() + "");
        } else {
            tvBpHighMeasure.setText("--");
            tvBpLowMeasure.setText("--");
        }
    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        ivBpIcon = findViewById(R.id.home_step_bp_iv);
        toggle_bp = findViewById(R.id.toggle_bp);
        tvBpHighMeasure = findViewById(R.id.home_bp_measure_high_tv);
        tvBpLowMeasure = findViewById(R.id.home_bp_measure_low_tv);
    }

    /**
     * Only callDeviceContro changes any state; the other hooks just log or do nothing.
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
            // The device ended the test, so the flag is reset at once. The toast and the button
            // restore follow only if the views are bound.
            if (deviceContro == DeviceContro.DEVICE_CLOSE_BLOOD_TEST) {
                isMeasure = false;
                if (toggle_bp == null) {
                    return;
                }
                LogUtils.e("debug===退出血压测试==>");
                BpMeasureActivity.this.runOnUiThread(() -> {
                    LogUtils.e("debug===退出血压测试==>");
                    ToastTool.showNormalLong(BpMeasureActivity.this, R.string.cannot_measure);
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

    /**
     * Gives R.color.white to the base class as this screen's colour.
     */
    @Override
    public int initColor() {
        return R.color.white;
    }
}

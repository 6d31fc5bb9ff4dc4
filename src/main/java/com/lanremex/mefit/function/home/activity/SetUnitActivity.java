/*
 * Lets the user choose a length/weight unit system and a temperature unit. init themes the window,
 * binds the views and loads the saved user info from shared preferences, using a fresh object if
 * none is saved. It then calls showView, which checks the radio buttons from the stored values
 * before attaching the listeners. Each listener updates the shared user info, may write a BLE
 * command when BleDataUtils.isShowUnitSwitch is set, saves to preferences and notifies unit
 * observers. The activity is a BLE callback from init until onDestroy; only success results for
 * the two unit settings produce a toast.
 */
package com.lanremex.mefit.function.home.activity;

import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.network.bean.UserInfoBean;
import com.lanremex.mefit.observerModule.UnitChangeHelper;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.ys.module.toast.ToastTool;

import java.util.List;

public class SetUnitActivity extends BaseActivity implements BleInfoCallback {

    private TitleBar titleBar;
    private RadioGroup unitSystemRg,temperatureUnitRg;
    private RadioButton metricRb,imperialRb,celsiusRb,fahrenheitRb;
    /**
     * Kept at true when no user info is saved; otherwise init derives it from the saved
     * institution value.
     */
    private boolean isMetric = true;
    /**
     * Set only by the temperature listener; showView reads the stored preference key directly
     * rather than this field.
     */
    private int temperatureUnit = 0;//0:℃ 1:℉
    /**
     * Shared by both listeners, and each saves the whole bean, so every save carries the latest
     * unit system and temperature values together.
     */
    private UserInfoBean userInfoBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_unit;
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // setTheme only affects views inflated after it, so the light or dark theme is chosen in
        // this pre-content hook.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT){
            //设置活动的主题
            setTheme(R.style.AppTheme_Light);
        }else {
            //设置活动的主题
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        initViewIds();
        // Paired with removeCallBack in onDestroy, so setting results reach this screen for as
        // long as it exists.
        BleDataUtils.addCallBack(this);
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
            // default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        view.setBackgroundColor(ContextCompat.getColor(this,SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.white : com.brirolor.skin.R.color.color_bg_home_data_top_dark));
        titleBar.setTitle(R.string.setting_switch_unit, ContextCompat.getColor(this,SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_text_light : R.color.color_title_text_dark));
        titleBar.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        titleBar.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_title_bg_light : com.brirolor.skin.R.color.color_bg_page_dark);
        userInfoBean = (UserInfoBean) SpUtils.getShareData("key_user_info", UserInfoBean.class);
        // A null result means nothing is saved yet; the new bean is used and isMetric stays true.
        if (userInfoBean == null){
            userInfoBean = new UserInfoBean();
        }else {
            // Institution 1 means metric; any other value, such as 2, shows imperial.
            isMetric = userInfoBean.getInstitution() == 1;
        }
        showView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDataUtils.removeCallBack(this);
    }

    private void showView(){
        // Listeners are detached first because setChecked below would otherwise fire them and
        // resend and resave the loaded values.
        unitSystemRg.setOnCheckedChangeListener(null);
        temperatureUnitRg.setOnCheckedChangeListener(null);
        // A stored 0 selects Celsius and any other value selects Fahrenheit, with 0 as the default
        // when the key is missing.
        if ((int) SpUtils.getData("key_device_temperature_unit",0) == 0){
            celsiusRb.setChecked(true);
        }else {
            fahrenheitRb.setChecked(true);
        }
        if (isMetric){
            metricRb.setChecked(true);
        }else {
            imperialRb.setChecked(true);
        }
        // Each label joins localized strings with the fixed "m" or "ft" and full-width separators
        // inside brackets.
        metricRb.setText(getString(R.string.metric_unit_text)+"("+getString(R.string.cm_text)+"、m、"+getString(R.string.text_km)+"/"+getString(R.string.kg_text)+")");
        imperialRb.setText(getString(R.string.setting_unit_imperial_units)+"("+getString(R.string.unit_inch)+"、ft、"+getString(R.string.text_mile)+"/"+getString(R.string.unit_lb)+")");

        celsiusRb.setText(getString(R.string.text_celsius)+"(℃)");
        fahrenheitRb.setText(getString(R.string.text_fahrenheit)+"(℉)");

        unitSystemRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.unit_metric_rb){
                    // Same encoding that init reads back: 1 for metric, 2 for imperial.
                    userInfoBean.setInstitution(1);
                }else if(checkedId == R.id.unit_imperial_rb){
                    userInfoBean.setInstitution(2);
                }
                if (BleDataUtils.isShowUnitSwitch){
                    // The command is written only when connected and the write channel is in
                    // GENERAL status; the choice is still saved locally below either way.
                    if (isConnectForNull() && NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL){
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingUnit(userInfoBean.getInstitution() == 1));
                    }
                }
                // The bean and the plain int key are both updated before observers are notified,
                // so listeners read the new value.
                SpUtils.saveJsonData("key_user_info",userInfoBean);
                SpUtils.saveData("key_device_unit",userInfoBean.getInstitution());
                UnitChangeHelper.getInstance().notifyUnitChange();
            }
        });

        temperatureUnitRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.unit_celsius_rb){
                    // Two encodings are kept: temperatureUnit uses 0/1 for the device and
                    // preferences, the bean uses 1/2; e.g. Fahrenheit gives temperatureUnit 1 and
                    // bean temperature 2.
                    temperatureUnit = 0;
                    userInfoBean.setTemperature(1);
                }else if(checkedId == R.id.unit_fahrenheit_rb){
                    temperatureUnit = 1;
                    userInfoBean.setTemperature(2);
                }
                if (BleDataUtils.isShowUnitSwitch){
                    if (isConnectForNull() && NotifyWriteUtils.getInstance().getDataStatus() == DataType.GENERAL){
                        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingTemperatureUnit(temperatureUnit));
                    }
                }
                // The static copy is updated even when no command was sent to the device.
                BleDataUtils.temperatureUnit = temperatureUnit;
                SpUtils.saveJsonData("key_user_info",userInfoBean);
                SpUtils.saveData("key_device_temperature_unit",temperatureUnit);
                UnitChangeHelper.getInstance().notifyUnitChange();
            }
        });
    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callSettingSuccess(SettingSuccess success, boolean isSuccess) {
        // Posted with runOnUiThread so the toast is shown on the main thread whichever thread
        // delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the temperature-unit and unit-system results show a toast; every other
                // setting result is ignored here.
                if (success == SettingSuccess.SUCCESS_KEY_SETTING_TEMPERATURE_UNIT){
                    if (isSuccess){
                        ToastTool.showNormalShort(SetUnitActivity.this, R.string.setting_success_text);
                    }else {
                        ToastTool.showNormalShort(SetUnitActivity.this, R.string.setting_fail_text);
                    }
                }else if (success == SettingSuccess.SUCCESS_KEY_SETTING_SET_UNIT){
                    if (isSuccess){
                        ToastTool.showNormalShort(SetUnitActivity.this, R.string.setting_success_text);
                    }else {
                        ToastTool.showNormalShort(SetUnitActivity.this, R.string.setting_fail_text);
                    }
                }
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callUserUpdate() {

    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        unitSystemRg =(RadioGroup) findViewById(R.id.unit_system_rg);
        temperatureUnitRg = findViewById(R.id.temperature_unit_rg);
        metricRb = findViewById(R.id.unit_metric_rb);
        imperialRb = findViewById(R.id.unit_imperial_rb);
        celsiusRb = findViewById(R.id.unit_celsius_rb);
        fahrenheitRb = findViewById(R.id.unit_fahrenheit_rb);
    }

}

/*
 * Lists the watch's alarms from the shared BleDataUtils.alarmClockBeanList and refreshes them when
 * the watch reports its alarms. Add and edit open AlarmclocktimeSetingActivity for a result and
 * reload on RESULT_OK. Delete sends the whole remaining list, then waits for the set-alarm
 * acknowledgement in callSettingSuccess. deleteList is the pending state shared by deleteAlarm,
 * callSettingSuccess and onDisConnected: it is non-null only while a delete awaits a reply, and it
 * becomes the shared list only on success. init registers the BLE data and connection listeners,
 * and onDestroy removes them.
 */
package com.lanremex.mefit.function.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.GeneralUtils;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.function.device.adapter.AlarmRemindAdapter;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.ys.module.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟提醒：手表上的闹钟列表。
 * 新增/点击一项进入 AlarmclocktimeSetingActivity 设置（由它下发），删除在本界面下发剩下的闹钟。
 */
public class AlarmClockRemindActivity extends BaseActivity implements BleInfoCallback, BleStateListener {
    /**
     * One code serves both add and edit; onActivityResult only reloads, so it never has to tell
     * them apart.
     */
    private static final int ALARM_SETTING_CODE = 1001;

    private TitleBar tb_title;
    private RecyclerView rv_alarm_remind_list;
    private AlarmRemindAdapter adapter;
    //显示的闹钟，与 BleDataUtils.alarmClockBeanList 顺序相同（设置界面按下标修改）
    private final List<AlarmClockBean> alarmList = new ArrayList<>();
    //删除后下发的闹钟列表，手表确认成功后才替换本地列表
    private List<AlarmClockBean> deleteList;

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme must be set before the content view is built, so it is chosen here from the
        // current skin.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.LightThemeStyle);
        } else {
            setTheme(R.style.DarkThemeStyle);
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_alarm_clock_remind;
    }

    @Override
    protected void init() {
        // Dark status bar icons are requested only for the light skin, and only on API 23 and
        // above, where the flag exists.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            View decorView = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        initViewIds();
        tb_title.setTitle(R.string.tv_alarm_remind, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        tb_title.setLeftImage(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.mipmap.icon_left_arrow_grey : R.mipmap.icon_back);
        tb_title.setTitleBg(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? R.color.color_bg_title : com.brirolor.skin.R.color.color_bg_page_dark);
        tb_title.setRightBtnText(R.string.add_alarm_clock_text, SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(this, R.color.color_title_text) : ContextCompat.getColor(this, R.color.color_title_text_dark));
        // Adding is allowed only while the watch is connected and synced.
        tb_title.setRightCallback(new TitleBar.RightCallback() {
            @Override
            public void rightClick(View view) {
                //新增闹钟：不带 position
                if (isConnect() && isSync()) {
                    showActivityForResult(AlarmclocktimeSetingActivity.class, ALARM_SETTING_CODE);
                }
            }
        });

        // The adapter wraps alarmList itself, so initShow refills that list in place and then
        // notifies the adapter.
        adapter = new AlarmRemindAdapter(alarmList);
        rv_alarm_remind_list.setLayoutManager(new LinearLayoutManager(this));
        rv_alarm_remind_list.setAdapter(adapter);
        // position matches the index in alarmList and in the shared list, because initShow copies
        // the shared list in order.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.rl_set_alarm_clock_time:
                    editAlarm(position);
                    break;
                case R.id.tv_delete:
                    deleteDialog(position);
                    break;
                default:
                    break;
            }
        });
        // The inherited progress dialog cannot be dismissed by the user. It stays up until the
        // watch replies or a disconnect cancels it.
        dialog.setCancelable(false);
        // Registered before the read request, so the reply to that request reaches callAlarmclock.
        BleDataUtils.addCallBack(this);
        MBleManager.getInstance().addConnectStateListener(this);
        // Shows the cached alarms at once; the watch's answer replaces them later.
        initShow();
        //读取手表上的闹钟，返回后 callAlarmclock 刷新
        if (isConnectForNull()) {
            NotifyWriteUtils.getInstance().write(GeneralUtils.requsetAlarmClockInfo());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both listeners stops BLE callbacks from reaching a destroyed activity.
        BleDataUtils.removeCallBack(this);
        MBleManager.getInstance().removeConnectStateListener(this);
    }

    /**
     * Rebuilds the shown list from the shared field; when that field is null, the list is shown
     * empty.
     */
    private void initShow() {
        alarmList.clear();
        if (BleDataUtils.alarmClockBeanList != null) {
            alarmList.addAll(BleDataUtils.alarmClockBeanList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 修改闹钟：带上在列表中的下标和闹钟
     */
    private void editAlarm(int position) {
        // Does nothing unless the watch is connected and synced.
        if (isConnect() && isSync()) {
            Intent intent = new Intent(this, AlarmclocktimeSetingActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("value", alarmList.get(position));
            startActivityForResult(intent, ALARM_SETTING_CODE);
        }
    }

    private void deleteDialog(int position) {
        // The check runs when the dialog opens, not again when the user confirms.
        if (!isConnect() || !isSync()) {
            return;
        }
        new MsgBottomDialog.Builder(this)
                .setTitle(getString(R.string.text_delete))
                .setMsg(getString(R.string.sure_delete_this_data))
                .setOnCancelClickListener(getString(R.string.cancenl), null)
                .setOnConfirmClickListener(getString(R.string.text_confirm), msgDialog -> deleteAlarm(position))
                .build()
                .show();
    }

    /**
     * 删除闹钟：把剩下的闹钟下发给手表
     */
    private void deleteAlarm(int position) {
        // Works on a copy, so the shown and shared lists stay unchanged until the watch confirms.
        // For example, with three alarms and position 1, alarms 0 and 2 are sent.
        deleteList = new ArrayList<>(alarmList);
        deleteList.remove(position);
        // The non-cancelable dialog blocks input until callSettingSuccess or onDisConnected
        // cancels it.
        dialog.show("");
        // No single-alarm delete is sent; the whole remaining list goes out as one set-alarm
        // command.
        NotifyWriteUtils.getInstance().write(SettingIssuedUtils.settingAlarmClock(deleteList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, so a cancelled edit leaves the list as it was shown.
        if (requestCode == ALARM_SETTING_CODE && resultCode == Activity.RESULT_OK) {
            initShow();
        }
    }

    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean subSuccess) {
        // The BLE callback is moved to the UI thread before it touches views or deleteList.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //设置界面下发的闹钟也会回调到这里，只处理本界面的删除
                if (settingSuccess == SettingSuccess.SUCCESS_KEY_SETTING_SET_ALARM_CLOCK && deleteList != null) {
                    dialog.cancel();
                    if (subSuccess) {
                        // The pending list replaces the shared one only on success; on failure the
                        // shown list is left untouched.
                        BleDataUtils.alarmClockBeanList = deleteList;
                        //将闹钟数据保存到本地
                        SpUtils.saveData("alarm_clock", HexUtil.encodeHexStr(SettingIssuedUtils.settingAlarmClock(deleteList)));
                        ToastTool.showNormalShort(AlarmClockRemindActivity.this, R.string.setting_success_text);
                        initShow();
                        // Reads the alarms back, so the list ends up matching what the watch
                        // reports.
                        if (isConnectForNull()) {
                            NotifyWriteUtils.getInstance().write(GeneralUtils.requsetAlarmClockInfo());
                        }
                    } else {
                        ToastTool.showNormalShort(AlarmClockRemindActivity.this, R.string.setting_fail_text);
                    }
                    // Cleared on both outcomes, so later set-alarm acknowledgements, such as those
                    // from the settings screen, are ignored here.
                    deleteList = null;
                }
            }
        });
    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> alarmClockBeanList) {
        // The argument is not used; initShow reloads from BleDataUtils.alarmClockBeanList.
        runOnUiThread(this::initShow);
    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callSettingUpdate() {

    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void onDisConnected(String address) {
        // A disconnect while a delete is pending counts as a failure: the dialog closes, a failure
        // toast shows, and the list stays as it was.
        runOnUiThread(() -> {
            if (deleteList != null) {
                deleteList = null;
                dialog.cancel();
                ToastTool.showNormalShort(AlarmClockRemindActivity.this, R.string.setting_fail_text);
            }
        });
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onConnectFail(String address) {

    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onNotifySuccess(String address) {

    }

    @Override
    public void onNotifyFail(String address) {

    }

    private void initViewIds() {
        tb_title = findViewById(R.id.tb_title);
        rv_alarm_remind_list = findViewById(R.id.rv_alarm_remind_list);
    }

    @Override
    public int initColor() {
        return R.color.white;
    }
}

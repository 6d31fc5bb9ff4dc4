/*
 * Base for the app's activities. onCreate stacks a placeholder the height of the status bar above
 * the subclass layout, makes the real bar transparent and colors the placeholder instead. It also
 * owns a loading dialog that is created before init() and dismissed on destroy. It adds navigation
 * helpers that pass one extra under the key "value", connection and sync guards that show a toast
 * when they fail, and a permission request whose outcome goes to okPermissions()/notPermissions().
 */
package com.lanremex.mefit.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.enums.DataType;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.view.MsgBottomDialog;
import com.ys.module.toast.ToastTool;
import com.ys.module.utils.ActivityCollectorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有界面的基类。
 * 界面 = 顶部状态栏占位 view（高度为状态栏高度，颜色 initColor()）+ setLayoutId() 的布局；
 * 状态栏透明，窗口画到状态栏下面，状态栏的颜色由占位 view 显示。isDisableStatusBar() 为 true 时不显示占位，界面自己处理。
 * 顺序：beforeContent() → setContentView → onCreateMap(savedInstanceState) → 状态栏 → init()
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** requestPermission(...) 使用的请求码 */
    private static final int REQUEST_CODE_PERMISSION = 0x1010;

    /** 状态栏占位 */
    protected View view;

    /** 等待框（设置下发到手表时等） */
    protected LoadingDialog dialog;

    /**
     * onCreate reads this through isDisableStatusBar(), so setDisableStatusBar must be called
     * before that point, e.g. in beforeContent(), to take effect.
     */
    private boolean disableStatusBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so theme or window changes made there apply before the window
        // decor is built.
        beforeContent();
        super.onCreate(savedInstanceState);
        ActivityCollectorUtils.addActivity(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        view = new View(this);
        root.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        // Inflating with the root as parent but without attaching keeps the layout's root
        // attributes; it is then added with height 0 and weight 1 so it fills the space the
        // placeholder leaves.
        View content = LayoutInflater.from(this).inflate(setLayoutId(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        onCreateMap(savedInstanceState);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to apply; with the
        // bar transparent, the placeholder behind it supplies the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (isDisableStatusBar()) {
            // With the placeholder gone, the system UI flags in setStatusBar are not set either,
            // so content does not extend under the bar unless the subclass does it.
            view.setVisibility(View.GONE);
        } else {
            setStatusBar(ContextCompat.getColor(this, initColor()));
        }
        // Created after the content and before init(), so subclasses can use dialog inside init().
        dialog = new LoadingDialog(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when its activity is destroyed causes a leaked-window error, so
        // it is dismissed first.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        ActivityCollectorUtils.removeActivity(this);
        super.onDestroy();
    }

    /**
     * setContentView 之前调用（主题、窗口标志）
     */
    protected void beforeContent() {

    }

    /**
     * 界面布局
     */
    protected abstract int setLayoutId();

    /**
     * setContentView 之后、init 之前调用，带 savedInstanceState
     */
    protected void onCreateMap(Bundle savedInstanceState) {

    }

    /**
     * 初始化界面
     */
    protected abstract void init();

    /**
     * 状态栏颜色（颜色资源 id）
     */
    public int initColor() {
        return R.color.white;
    }

    /**
     * 返回 true 时不加状态栏占位，由界面自己处理状态栏
     */
    public boolean isDisableStatusBar() {
        return disableStatusBar;
    }

    public void setDisableStatusBar(boolean disableStatusBar) {
        this.disableStatusBar = disableStatusBar;
    }

    /**
     * 内容画到（透明的）状态栏下，由占位 view 显示颜色；浅色时状态栏图标用深色
     */
    private void setStatusBar(int color) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar, where the placeholder sits;
        // LAYOUT_STABLE keeps the insets fixed when system bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR, which gives dark icons, exists only from Android M; on older versions
        // the icons stay light whatever the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLightColor(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
        view.setBackgroundColor(color);
    }

    private static boolean isLightColor(int color) {
        // Weighted luminance on a 0–255 scale: white gives 255 and counts as light, while mid-gray
        // (128,128,128) gives 128 and keeps light icons.
        double lum = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return lum > 160;
    }

    private int getStatusBarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform dimension is not found, which leaves the placeholder with no
        // height.
        return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
    }

    //region 界面跳转
    public void showActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void showActivity(Class<?> cls, int value) {
        Intent intent = new Intent(this, cls);
        // Every value overload uses the key "value"; the target must read it with the getter that
        // matches the type passed.
        intent.putExtra("value", value);
        startActivity(intent);
    }

    public void showActivity(Class<?> cls, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    public void showActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void showActivityForResult(Class<?> cls, int requestCode, int value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("value", value);
        startActivityForResult(intent, requestCode);
    }

    public void showActivityForResult(Class<?> cls, int requestCode, String value) {
        Intent intent = new Intent(this, cls);
        intent.putExtra("value", value);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 打开网页
     */
    public void showActivityForWebView(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }
    //endregion

    //region 设备状态
    /**
     * 设备是否已连接，未连接时提示
     */
    public boolean isConnect() {
        // Unlike isConnectForNull(), a false result here also shows a toast asking the user to
        // connect a device first.
        if (MBleManager.getInstance().isConnect()) {
            return true;
        }
        ToastTool.showNormalShort(this, R.string.text_connect_device_first);
        return false;
    }

    /**
     * 设备是否已连接，不提示
     */
    public boolean isConnectForNull() {
        return MBleManager.getInstance().isConnect();
    }

    /**
     * 设备不在同步数据中时返回 true，同步中提示等待
     */
    public boolean isSync() {
        // Any data status other than GENERAL counts as syncing.
        if (NotifyWriteUtils.getInstance().getDataStatus() != DataType.GENERAL) {
            ToastTool.showNormalShort(this, R.string.wait_sync_finish_text);
            return false;
        }
        return true;
    }
    //endregion

    //region 权限
    /**
     * 申请权限，全部已授予时直接回调 okPermissions()，否则结果回调 okPermissions()/notPermissions()
     */
    public void requestPermission(String... permissions) {
        List<String> denied = new ArrayList<>();
        // Only permissions not yet granted are requested; if none remain, okPermissions() runs at
        // once and no system dialog appears.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            okPermissions();
            return;
        }
        ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the super call, results for any other request code are ignored here.
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        // One refusal is enough for notPermissions(); okPermissions() runs only when no result is
        // a refusal, and that includes an empty result array.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                notPermissions();
                return;
            }
        }
        okPermissions();
    }

    /**
     * requestPermission 申请的权限全部授予
     */
    public void okPermissions() {

    }

    /**
     * requestPermission 申请的权限有被拒绝的
     */
    public void notPermissions() {

    }

    /**
     * 申请权限前的说明框（底部弹出）：取消/允许
     */
    public void showPermissionDialog(String msg, MsgBottomDialog.OnClickListener cancelListener,
                                     MsgBottomDialog.OnClickListener confirmListener) {
        new MsgBottomDialog.Builder(this)
                .setTitle(getString(R.string.dialog_title_permission))
                .setMsg(msg)
                .setDes(getString(R.string.dialog_des_permission))
                .setOnCancelClickListener(getString(R.string.text_deny), cancelListener)
                .setOnConfirmClickListener(getString(R.string.text_allow), confirmListener)
                .build()
                .show();
    }
    //endregion

    /**
     * 转圈等待框，可带一行文字
     */
    public static class LoadingDialog extends Dialog {

        private final TextView msgTv;

        public LoadingDialog(Context context) {
            super(context, R.style.BaseLoadingDialog);
            setContentView(R.layout.dialog_loading);
            msgTv = findViewById(R.id.loading_tv);
        }

        /**
         * 显示，msg 为空时只转圈
         */
        public void show(String msg) {
            // The text is set even when it is hidden, so no stale text from an earlier call
            // remains.
            msgTv.setText(msg);
            msgTv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
            show();
        }
    }
}

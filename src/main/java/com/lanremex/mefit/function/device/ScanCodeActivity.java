/*
 * Reads a QR code through ScanCodeView, from the camera or from a picked image, and returns the
 * decoded text to the caller. init places a transparent title row below the status bar, registers
 * this activity as the result listener and ties the scan view to the activity lifecycle. Both
 * input routes end in onResultBack.
 */
package com.lanremex.mefit.function.device;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BasePictureAppActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.view.ScanCodeView;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.utils.StatusBarUtil;

import java.util.List;

public class ScanCodeActivity extends BasePictureAppActivity implements ScanCodeView.ScanResultListener {
    ScanCodeView scanCodeView;
    TitleBar titleBar;
    LinearLayout titleLl;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void init() {
        initViewIds();
        view.setVisibility(View.GONE);

        // A 45dp row whose top margin equals the status bar height, so the title sits below the
        // status bar in the fullscreen layout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(this, 45));
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
        titleLl.setLayoutParams(layoutParams);

        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        titleBar.setLeftImage(R.mipmap.icon_back_black);
        titleBar.setTitle(R.string.text_scan_qrcode, ContextCompat.getColor(this, R.color.title_textColor_light));
        titleBar.setTitleBg(R.color.trans);
        scanCodeView.setScanResultListener(this);
        scanCodeView.synchLifeStart(this);
    }

    @Override
    public void onResultBack(String result) {
        Intent intent = new Intent();
        intent.putExtra("scanResult", result);
        // -1 is Activity.RESULT_OK; the caller reads the text from the "scanResult" extra.
        setResult(-1, intent);
        finish();
    }

    @Override
    protected void onImageSelect(List<LocalMedia> result) {
        // Only the first picked image is decoded, and an empty list would throw here.
        LocalMedia media = result.get(0);
        scanCodeView.parseImgFile(media.getPath());
    }

    private void initViewIds() {
        titleLl = findViewById(R.id.scan_code_title);
        titleBar = findViewById(R.id.tb_title);
        scanCodeView = findViewById(R.id.scan_code_scan_view);
    }
}

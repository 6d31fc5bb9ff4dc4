/*
 * An editor where the user drags the time block over a watch-face preview and picks a tint colour,
 * then returns the chosen position in device pixels and the colour choice to the caller through
 * setResult. init reads the intent extras, sizes the preview for the device resolution code and
 * derives coefficients that map device pixels to screen pixels. onPause and onResume keep the
 * dragged position in timeX and timeY, and the save click divides it back down and clamps it. The
 * colour picker treats nine radio groups as one grid of 13 columns. In push mode the controls are
 * hidden and the background is sent to the watch through OTAUtils, with the stored customize bean
 * updated on success or failure.
 */
package com.lanremex.mefit.function.dial.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BaseActivity;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.ImageTintUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.view.CoverView;
import com.lanremex.mefit.view.DialDownloadProgress;
import com.lanremex.mefit.view.DragView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class WatchFaceTimeEditActivity extends BaseActivity {

    private ImageView idImg;
    private ImageView previewImg;
    private DragView dragView;
    private ImageView timeAboveImg;
    private ImageView timeBelowImg;
    private ImageView saveImg;
    private ImageView backImg;
    private ImageView timeImg;
    private RelativeLayout guideRl;
    private DialDownloadProgress progressView;
    private ImageView editColorImg;
    private TextView progressTv;
    private CoverView coverView;
    private View bottomSheetView;
    private BottomSheetDialog swatchesDialog;
    /**
     * Palette loaded from resources, indexed by swatchesSelectColor, which equals group index * 13
     * + button index within that group.
     */
    private int[] swatchesColors;
    /**
     * The nine swatch radio groups in the order initBottomSheet adds them; a group's position in
     * this list supplies the row part of the colour index.
     */
    private List<RadioGroup> swatchesRgs = new ArrayList<>();
    /**
     * True while no programmatic clearing is running; selected() ignores listener callbacks while
     * it is false, because clearCheck and setChecked fire the shared listener.
     */
    private boolean isSwatchesClear = true;
    private int swatchesSelectColor = 0;
    /**
     * Screen pixels per device pixel; multiplying converts intent coordinates to screen, and
     * dividing on save converts them back.
     */
    private double coefficientWidth;
    private double coefficientHeight;
    /**
     * Drag view position in screen pixels: set from the intent in init, refreshed in onPause and
     * on the colour click, and applied as margins in onResume.
     */
    private int timeX;
    private int timeY;
    private CustomizeWatchFaceBean customizeBean;

    private int aboveTime = 4;//上方显示的内容类型
    private int belowTime = 1;//下方显示的内容类型
    /**
     * Passed through from the intent; 9 marks a palette choice and is forced on save once
     * isSelected is true.
     */
    private int selectedColor;
    /**
     * Becomes true the first time the colour sheet is opened; until then setOtherItemImg shows the
     * item images without applying any tint.
     */
    private boolean isSelected = false;
    private boolean isPush = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_watch_face_time_edit;
    }

    @Override
    protected void init() {
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBg));
        ImageTintUtils.changeImageTint(this, saveImg, com.ys.module.R.color.black);
        ImageTintUtils.changeImageTint(this, backImg, com.ys.module.R.color.black);
        swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);
        // Item types default to 4 and 1; setOtherItemImg hides the image for 0 and shows one of
        // four images for 1 to 4. No tint is applied here because isSelected is still false.
        aboveTime = getIntent().getIntExtra("aboveTime", 4);
        belowTime = getIntent().getIntExtra("belowTime", 1);
        setOtherItemImg(timeAboveImg, aboveTime);
        setOtherItemImg(timeBelowImg, belowTime);
        // Height in a 720:960 ratio to the screen width, e.g. a 1080-pixel-wide screen gives 1080
        // / 720 * 960 = 1440.
        int height480 = (int) ((double) QMUIDisplayHelper.getScreenWidth(this) / 720.00f * 960.00f);
        RelativeLayout.LayoutParams idLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height480);
        idLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        idImg.setLayoutParams(idLayoutParams);
        if (BleDataUtils.deviceScreenShape == 2) {
            //圆形
            idImg.setImageResource(R.mipmap.watch_id_no_border_round);
            coverView.setCircle(true);
        }

        // watchFaceCode 1 shows the bitmap named by the temp paper key, 0 the one named by the
        // saved paper key, and anything else (default 2) a bundled mipmap named by the resolution
        // code; when no such resource exists (id 0) the preview image is left unchanged.
        String watchBgStr = (String) SpUtils.getData("key_watch_face_paper_temp", "");
        int watchBgType = getIntent().getIntExtra("watchFaceCode", 2);
        if (watchBgType == 1) {
            previewImg.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/watch face/" + watchBgStr + ".bmp"));
        } else if (watchBgType == 0) {
            watchBgStr = (String) SpUtils.getData("key_watch_face_paper", "");
            previewImg.setImageBitmap(BitmapFactory.decodeFile(getFilesDir() + "/watch face/" + watchBgStr + ".bmp"));
        } else {
            String picName = "watch_face_" + BleDataUtils.deviceResolutionRatio + "_8000";
            int resId = getResources().getIdentifier(picName, "mipmap", getPackageName());
            if (resId != 0) {
                previewImg.setImageResource(resId);
            }
        }
        // The preview starts at 590/1080 of the screen width on both sides (590 x 590 on a
        // 1080-wide screen); the switch below narrows only the width for listed codes, and height
        // keeps this value.
        int width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 590.0);
        int height = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 590.0);
        switch (BleDataUtils.deviceResolutionRatio) {
            case 4://240*280
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 506.0);
                break;
            case 11:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 499.0);
                break;
            case 10:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 495.0);
                break;
            case 14:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 492.0);
                break;
            case 16:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 477.0);
                break;
            case 13:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 477.0);
                break;
            case 12:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 500.0);
                break;
            case 15:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 485.0);
                break;
            case 9://172*320
            {
                // Code 9 also shrinks the frame image to height480 / 1.5, e.g. 1440 / 1.5 = 960,
                // and swaps in its own frame drawable.
                RelativeLayout.LayoutParams recLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ((float) height480 / 1.5f));
                recLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                idImg.setLayoutParams(recLayoutParams);
                idImg.setImageResource(R.mipmap.watch_id_no_border_9);
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 317.0);
            }
            break;
            case 8://128*160
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 472.0);
                break;
        }

        // One LayoutParams instance is shared by the preview and the progress view so both cover
        // exactly the same centred area.
        RelativeLayout.LayoutParams recLayoutParams = new RelativeLayout.LayoutParams(width, height);
        recLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        previewImg.setLayoutParams(recLayoutParams);
        progressView.setLayoutParams(recLayoutParams);
        // Defaults assume a 240 x 240 device grid; the switch replaces them per code. For code 4
        // on a 1080-wide screen: width 506 and height 590 give 506 / 240 ≈ 2.108 and 590 / 280 ≈
        // 2.107.
        coefficientWidth = (double) width / 240.00;
        coefficientHeight = (double) height / 240.00;
        switch (BleDataUtils.deviceResolutionRatio) {
            case 4:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 280.00;
                break;
            case 11:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 284.00;
                break;
            case 10:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 286.00;
                break;
            case 14:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 288.00;
                break;
            case 16:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 298.00;
                break;
            case 13:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 297.00;
                break;
            case 12:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 283.00;
                break;
            case 15:
                width = (int) (QMUIDisplayHelper.getScreenWidth(this) / 1080.0 * 485.0);
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 292.00;
                break;
            case 3:
                coefficientWidth = (double) width / 128.00;
                coefficientHeight = (double) height / 128.00;
                break;
            case 9:
                coefficientWidth = (double) width / 172.00;
                coefficientHeight = (double) height / 320.00;
                break;
            case 6:
                coefficientWidth = (double) width / 240.00;
                coefficientHeight = (double) height / 295.00;
                break;
            case 8:
                coefficientWidth = (double) width / 128.00;
                coefficientHeight = (double) height / 160.00;
                break;
        }


        // The intent carries the time position in device pixels; e.g. timeX 50 with a coefficient
        // of 2.108 becomes 105 screen pixels. The result is only applied as margins in onResume.
        timeX = (int) ((double) getIntent().getIntExtra("timeX", 0) * coefficientWidth);
        timeY = (int) ((double) getIntent().getIntExtra("timeY", 0) * coefficientHeight);

        // The preview size, not the phone screen size, is passed here.
        dragView.setScreenWidth(width);
        dragView.setScreenHeight(height);

        // The sheet is inflated with no parent, and initBottomSheet must fill swatchesRgs before
        // the restore loop below reads it.
        bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_watch_face_swatches, null);
        swatchesDialog = new BottomSheetDialog(this);
        swatchesDialog.setContentView(bottomSheetView);
        initBottomSheet();

        selectedColor = getIntent().getIntExtra("selectedColor", 0);
        swatchesSelectColor = getIntent().getIntExtra("swatchesSelectColor", 0);
        LogUtils.e("swatchesSelectColor: " + swatchesSelectColor);
        // Restoring a palette choice: all groups are cleared and the saved button checked while
        // isSwatchesClear is false, so selected() skips these callbacks and swatchesSelectColor
        // keeps the intent value. E.g. 30 checks group 30 / 13 = 2, child 30 % 13 = 4.
        if (selectedColor == 9) {
            isSwatchesClear = false;
            for (int a = 0; a < swatchesRgs.size(); a++) {
                swatchesRgs.get(a).clearCheck();
            }
            RadioButton radioButton = (RadioButton) swatchesRgs.get(swatchesSelectColor / 13).getChildAt(swatchesSelectColor % 13);
            radioButton.setChecked(true);
            isSwatchesClear = true;
        } else {
            // Without a palette choice the index resets to 0, so save reports the first swatch.
            swatchesSelectColor = 0;
        }
        isPush = getIntent().getBooleanExtra("isPush", false);
        // Push mode hides every control, freezes dragging and starts the upload at once;
        // customizeBean is loaded only on this path, and the upload callbacks and paperError write
        // it back.
        if (isPush) {
            progressView.setVisibility(View.VISIBLE);
            progressTv.setVisibility(View.GONE);
            saveImg.setVisibility(View.GONE);
            backImg.setVisibility(View.GONE);
            editColorImg.setVisibility(View.GONE);
            dragView.setDragAble(false);
            customizeBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);
            updateFaceBg(getIntent().getIntExtra("paperCode", 0), getIntent().getStringExtra("filePath"));
        } else {
            // The guide is shown once: the flag is saved as false before the overlay appears, so
            // later visits skip it.
            if ((boolean) SpUtils.getData("key_time_edit_guide_show", true)) {
                SpUtils.saveData("key_time_edit_guide_show", false);
                guideRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * picCode 0 sends the file at filePath. Any other code reads watchBg.bin as text, joins its
     * lines with no separator, decodes the result with StringUtils.decodeInfoToBytes and sends
     * those bytes; a null or empty decode ends in paperError and no upload.
     */
    private void updateFaceBg(int picCode, String filePath) {
        // Clears any earlier progress before a new transfer starts.
        progressView.setProgress(0);
        OTAUtils otaUtils;
        if (picCode == 0) {
            otaUtils = new OTAUtils(this, (byte) 2, (byte) 1, filePath, getString(R.string.device_synchronous_text), false);
        } else {
            StringBuilder result = new StringBuilder();
            try {
                File file = new File(MyApp.getApplication().getFilesDir() + "/watch face/" + "watchBg.bin");
                InputStream fileInputStream = new FileInputStream(file);
                InputStreamReader streamReader = new InputStreamReader(fileInputStream);
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                fileInputStream.close();
            } catch (Exception e) {
                paperError();
            }
            byte[] fileData = StringUtils.decodeInfoToBytes(result.toString());
            if (fileData == null || fileData.length == 0) {
                paperError();
                return;
            }
            otaUtils = new OTAUtils(this, (byte) 2, (byte) 1, fileData, "", false);
        }
        // Each callback posts its work through runOnUiThread because it updates views, toasts or
        // finishes the activity.
        otaUtils.setCallback(new OTAUtils.Callback() {
            @Override
            public void progress(int progress) {
                // Progress is a percentage shown both as text and on the progress view.
                runOnUiThread(() -> {
                    progressTv.setText(progress + "%");
                    progressView.setProgress(progress);
                });
            }

            @Override
            public void OTAFinish() {
                runOnUiThread(() -> {
                    // Task "5" is set to "1" only when isTaskReceive reports it for that id.
                    if (AppConfig.getInstance().isTaskReceive("5")) {
                        AppConfig.getInstance().setTask("5", "1");
                    }
                    // Success stores bgUpdate 0 and returns RESULT_OK with no data; the error
                    // paths finish without setResult, so the caller sees the default
                    // RESULT_CANCELED.
                    customizeBean.setBgUpdate(0);
                    SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
                    ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_success);
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void OTAError() {
                runOnUiThread(() -> {
                    // A stored bgUpdate of 2 is kept; any other value becomes 1 before the bean is
                    // saved.
                    if (customizeBean.getBgUpdate() != 2) {
                        customizeBean.setBgUpdate(1);
                    }
                    SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
                    ToastTool.showNormalLong(WatchFaceTimeEditActivity.this, R.string.contact_synchronize_fail);
                    finish();
                });
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isPush) {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Disconnects the BLE link, applies the same bgUpdate rule as OTAError, saves the bean, shows
     * the failure toast and closes the screen, all posted to the UI thread.
     */
    private void paperError() {
        runOnUiThread(() -> {
            MBleManager.getInstance().disconnect();
            if (customizeBean.getBgUpdate() != 2) {
                customizeBean.setBgUpdate(1);
            }
            SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
            ToastTool.showNormalLong(this, R.string.contact_synchronize_fail);
            finish();
        });
    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.watch_face_time_edit_back_img:
                finish();
                break;
            case R.id.watch_face_time_edit_guide_rl:
                guideRl.setVisibility(View.GONE);
                break;
            case R.id.watch_face_time_edit_color_img:
                // Captures the current drag position and re-applies it as fixed margins so the
                // position is held while the sheet is open. The block is 100 x 80 device pixels
                // (68 x 45 for code 3), e.g. 100 * 2.108 = 210 screen pixels wide.
                timeX = dragView.getLeft();
                timeY = dragView.getTop();
                int timeViewWidth = (int) (100.00f * coefficientWidth);
                int timeViewHeight = (int) (80.00f * coefficientHeight);
                if (BleDataUtils.deviceResolutionRatio == 3) {
                    timeViewWidth = (int) (68.00f * coefficientWidth);
                    timeViewHeight = (int) (45.00f * coefficientHeight);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(timeViewWidth, timeViewHeight);
                // The start margin carries the x offset and setMargins supplies the top offset.
                layoutParams.setMarginStart(timeX);
                layoutParams.setMargins(0, timeY, 0, 0);
                dragView.setLayoutParams(layoutParams);
                // Setting isSelected before the two calls below lets them tint the time, above and
                // below images with the current swatch.
                isSelected = true;
                setOtherItemImg(timeAboveImg, aboveTime);
                setOtherItemImg(timeBelowImg, belowTime);
                swatchesDialog.show();
                break;
            case R.id.watch_face_time_edit_save_img:
                Intent saveIt = new Intent();
                // Screen position is divided back to device pixels, e.g. left 210 / 2.108 ≈ 99. X
                // is capped at 140, then each code caps Y and some also cap X tighter; most Y caps
                // subtract getOffsetY, so code 4 with is565Bmp caps Y at 170 - 20 = 150.
                int movedTimeX = (int) (dragView.getLeft() / coefficientWidth);
                int movedTimeY = (int) (dragView.getTop() / coefficientHeight);
                if (movedTimeX > 140) {
                    movedTimeX = 140;
                }
                switch (BleDataUtils.deviceResolutionRatio) {
                    case 4:
                        if (movedTimeY > 170 - getOffsetY()) {
                            movedTimeY = 170 - getOffsetY();
                        }
                        break;
                    case 10:
                        if (movedTimeY > 206 - getOffsetY()) {
                            movedTimeY = 206 - getOffsetY();
                        }
                        break;
                    case 11:
                        if (movedTimeY > 204 - getOffsetY()) {
                            movedTimeY = 204 - getOffsetY();
                        }
                        break;
                    case 14:
                        if (movedTimeY > 208 - getOffsetY()) {
                            movedTimeY = 208 - getOffsetY();
                        }
                        break;
                    case 15:
                        if (movedTimeY > 212 - getOffsetY()) {
                            movedTimeY = 212 - getOffsetY();
                        }
                        break;
                    case 16:
                        // Code 16 uses a fixed cap with no getOffsetY adjustment.
                        if (movedTimeY > 198) {
                            movedTimeY = 198;
                        }
                        break;
                    case 13:
                        if (movedTimeY > 217 - getOffsetY()) {
                            movedTimeY = 217 - getOffsetY();
                        }
                        break;
                    case 12:
                        if (movedTimeY > 203 - getOffsetY()) {
                            movedTimeY = 203 - getOffsetY();
                        }
                        break;
                    case 3:
                        if (movedTimeX > 63) {
                            movedTimeX = 63;
                        }
                        if (movedTimeY > 71 - getOffsetY()) {
                            movedTimeY = 71 - getOffsetY();
                        }
                        break;
                    case 9:
                        if (movedTimeX > 72) {
                            movedTimeX = 72;
                        }
                        if (movedTimeY > 240 - getOffsetY()) {
                            movedTimeY = 240 - getOffsetY();
                        }
                        break;
                    case 6:
                        if (movedTimeY > 215 - getOffsetY()) {
                            movedTimeY = 215 - getOffsetY();
                        }
                        break;
                    case 8:
                        if (movedTimeX > 28) {
                            movedTimeX = 28;
                        }
                        if (movedTimeY > 80 - getOffsetY()) {
                            movedTimeY = 80 - getOffsetY();
                        }
                        break;
                    default:
                        // Codes not listed cap Y at 160, again without getOffsetY.
                        if (movedTimeY > 160) {
                            movedTimeY = 160;
                        }
                        break;
                }
                saveIt.putExtra("movedTimeX", movedTimeX);
                saveIt.putExtra("movedTimeY", movedTimeY);
                // Opening the colour sheet at all marks the result as a palette choice, even if
                // the swatch was never changed.
                if (isSelected) {
                    selectedColor = 9;
                }
                saveIt.putExtra("selectedColor", selectedColor);
                saveIt.putExtra("swatchesSelectColor", swatchesSelectColor);
                setResult(RESULT_OK, saveIt);
                finish();
                break;
        }
    }

    private int getOffsetY() {
        // Lowers the Y caps used on save by 20 device pixels when is565Bmp is set; otherwise they
        // apply unchanged.
        return BleDataUtils.is565Bmp ? 20 : 0;
    }

    private void setOtherItemImg(ImageView imageView, int itemType) {
        // Types outside 0 to 4 leave the image's visibility and drawable as they were.
        switch (itemType) {
            case 0:
                imageView.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_date);
                break;
            case 2:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_sleep);
                break;
            case 3:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_hr);
                break;
            case 4:
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.mipmap.watch_face_step);
                break;
        }
        if (!isSelected) {
            return;
        }
        // Tinting reads the shared palette index, and setTimeTextColor also tints the time image,
        // so each call recolours all three images.
        setTimeTextColor(swatchesColors[swatchesSelectColor]);
    }

    private void setTimeTextColor(int colorInt) {
        // toHexString drops leading zeros, so a value below 0x100000 is left-padded to six digits,
        // e.g. 0xFF gives "ff" and becomes "0000ff". A colour with its alpha byte set yields eight
        // characters, which are passed unchanged.
        String color = Integer.toHexString(colorInt);
        StringBuilder stringBuilder = new StringBuilder();
        if (color.length() < 6) {
            for (int a = 0; a < (6 - color.length()); a++) {
                stringBuilder.append("0");
            }
            stringBuilder.append(color);
        } else {
            stringBuilder.append(color);
        }
        ImageTintUtils.changeImageTintRGB(timeImg, stringBuilder.toString());
        ImageTintUtils.changeImageTintRGB(timeAboveImg, stringBuilder.toString());
        ImageTintUtils.changeImageTintRGB(timeBelowImg, stringBuilder.toString());
    }

    private void initBottomSheet() {
        // The hide button only dismisses the sheet; the choice already applied by selected()
        // stays.
        bottomSheetView.findViewById(R.id.watch_face_swatches_hide_img).setOnClickListener(view -> swatchesDialog.dismiss());
        RadioGroup rgPrimaryActivity1 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_1);
        RadioGroup rgPrimaryActivity2 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_2);
        RadioGroup rgPrimaryActivity3 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_3);
        RadioGroup rgPrimaryActivity4 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_4);
        RadioGroup rgPrimaryActivity5 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_5);
        RadioGroup rgPrimaryActivity6 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_6);
        RadioGroup rgPrimaryActivity7 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_7);
        RadioGroup rgPrimaryActivity8 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_8);
        RadioGroup rgPrimaryActivity9 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_9);
        rgPrimaryActivity1.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity2.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity3.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity4.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity5.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity6.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity7.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity8.setOnCheckedChangeListener(checkedChangeListener);
        rgPrimaryActivity9.setOnCheckedChangeListener(checkedChangeListener);
        // Insertion order fixes each group's list index, which selected() multiplies by 13 to form
        // the palette index.
        swatchesRgs.add(rgPrimaryActivity1);
        swatchesRgs.add(rgPrimaryActivity2);
        swatchesRgs.add(rgPrimaryActivity3);
        swatchesRgs.add(rgPrimaryActivity4);
        swatchesRgs.add(rgPrimaryActivity5);
        swatchesRgs.add(rgPrimaryActivity6);
        swatchesRgs.add(rgPrimaryActivity7);
        swatchesRgs.add(rgPrimaryActivity8);
        swatchesRgs.add(rgPrimaryActivity9);
    }

    /**
     * One listener shared by all nine groups so a check in any of them goes through selected().
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            selected(radioGroup, i);
        }
    };

    //选择颜色，只能选其中一项
    private void selected(RadioGroup radioGroup, int id) {
        // clearCheck on the other groups re-enters this method; the flag is false during that loop
        // so those nested calls do nothing. The index is the button's child position plus its
        // group's list index times 13, e.g. group index 2, child 4 gives 4 + 26 = 30.
        if (isSwatchesClear) {
            isSwatchesClear = false;
            int selectedIndex = 0;
            for (int a = 0; a < swatchesRgs.size(); a++) {
                if (swatchesRgs.get(a) != radioGroup) {
                    swatchesRgs.get(a).clearCheck();
                }
            }
            isSwatchesClear = true;
            View radioButton = radioGroup.findViewById(id);
            selectedIndex += radioGroup.indexOfChild(radioButton);
            selectedIndex += swatchesRgs.indexOf(radioGroup) * 13;
            swatchesSelectColor = selectedIndex;
            setOtherItemImg(timeAboveImg, aboveTime);
            setOtherItemImg(timeBelowImg, belowTime);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int timeViewWidth = (int) (100.00f * coefficientWidth);
        int timeViewHeight = (int) (80.00f * coefficientHeight);
        if (BleDataUtils.deviceResolutionRatio == 3) {
            timeViewWidth = (int) (68.00f * coefficientWidth);
            timeViewHeight = (int) (45.00f * coefficientHeight);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(timeViewWidth, timeViewHeight);
        layoutParams.setMarginStart(timeX);
        layoutParams.setMargins(0, timeY, 0, 0);
        dragView.setLayoutParams(layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        timeX = dragView.getLeft();
        timeY = dragView.getTop();
    }

    @Override
    protected void onCreateMap(Bundle savedInstanceState) {
        super.onCreateMap(savedInstanceState);
        setDisableStatusBar(true);
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * These fields find the same four views again as plain Views and are used only to attach click
     * listeners.
     */
    private View mWatchFaceTimeEditSaveImg;
    private View mWatchFaceTimeEditBackImg;
    private View mWatchFaceTimeEditColorImg;
    private View mWatchFaceTimeEditGuideRl;

    /**
     * Must run before anything else in init touches views; the four click listeners all route to
     * onClick.
     */
    private void initViewIds() {
        idImg = findViewById(R.id.watch_face_time_edit_id_img);
        previewImg = findViewById(R.id.watch_face_time_edit_preview_img);
        dragView = findViewById(R.id.watch_face_time_edit_time_area_view);
        timeAboveImg = findViewById(R.id.watch_face_time_edit_time_above_img);
        timeBelowImg = findViewById(R.id.watch_face_time_edit_time_below_img);
        saveImg = findViewById(R.id.watch_face_time_edit_save_img);
        backImg = findViewById(R.id.watch_face_time_edit_back_img);
        timeImg = findViewById(R.id.watch_face_time_edit_time_img);
        guideRl = findViewById(R.id.watch_face_time_edit_guide_rl);
        progressView = findViewById(R.id.watch_face_time_edit_progress);
        editColorImg = findViewById(R.id.watch_face_time_edit_color_img);
        progressTv = findViewById(R.id.watch_face_time_edit_progress_tv);
        coverView = findViewById(R.id.watch_face_time_edit_preview_container_rl);
        mWatchFaceTimeEditSaveImg = findViewById(R.id.watch_face_time_edit_save_img);
        mWatchFaceTimeEditBackImg = findViewById(R.id.watch_face_time_edit_back_img);
        mWatchFaceTimeEditColorImg = findViewById(R.id.watch_face_time_edit_color_img);
        mWatchFaceTimeEditGuideRl = findViewById(R.id.watch_face_time_edit_guide_rl);
        mWatchFaceTimeEditSaveImg.setOnClickListener(view -> onClick(view));
        mWatchFaceTimeEditBackImg.setOnClickListener(view -> onClick(view));
        mWatchFaceTimeEditColorImg.setOnClickListener(view -> onClick(view));
        mWatchFaceTimeEditGuideRl.setOnClickListener(view -> onClick(view));
    }

}

/*
 * Lets the user design a custom watch face: pick a background (a cropped gallery photo or an
 * online wallpaper), choose the time position, the items above and below the time, and the text
 * color, then push it to the watch over BLE. Settings live in a CustomizeWatchFaceBean loaded from
 * and saved to shared preferences. Saving sends a settings command, and the device's reply arrives
 * as one of three local broadcasts. A background update broadcast starts either an OTAUtils
 * transfer or a hand-off to WatchFaceTimeEditActivity. Photos are scaled to the device resolution,
 * written as a temporary BMP, and compressed until they fit the device's default background size
 * before transfer.
 */
package com.lanremex.mefit.function.dial.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bluetrum.abpartool.ParTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lanremex.mefit.AppConfig;
import com.lanremex.mefit.MyApp;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BasePictureActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.bean.DialUrlBean;
import com.lanremex.mefit.ble.MBleManager;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.CustomizeWatchFaceBean;
import com.lanremex.mefit.ble.bean.WatchFaceBean;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.listener.BleStateListener;
import com.lanremex.mefit.ble.ota.OTAUtils;
import com.lanremex.mefit.ble.utils.HexUtil;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.depositories.MyLiveData;
import com.lanremex.mefit.sharedpreferences.SpUtils;
import com.lanremex.mefit.utils.BitmapUtils;
import com.lanremex.mefit.utils.GlideEngine;
import com.lanremex.mefit.utils.ImageLoaderUtils;
import com.lanremex.mefit.utils.ImageTintUtils;
import com.lanremex.mefit.utils.ImageUtils;
import com.lanremex.mefit.utils.StringUtils;
import com.lanremex.mefit.utils.Utils;
import com.lanremex.mefit.view.CoverView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.SandboxTransformUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;
import com.ys.module.view.MarqueeTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as a BLE connection listener in init and removes itself in onDestroy. Of the
 * connection callbacks, only a disconnect is acted on, by closing the loading and progress
 * dialogs.
 */
public class WatchFaceEditActivity extends BasePictureActivity implements BleStateListener {

    /**
     * Request codes for startActivityForResult. onActivityResult also handles 188, the code
     * galleryPick passes to the picture selector.
     */
    private final int TIME_POSITION_REQUEST_CODE = 1000;
    private final int PAPER_REQUEST_CODE = 1001;
    private final int PUSH_WATCH_FACE_BG_UPDATE = 1002;

    private LinearLayout titleLl;
    private TitleBar titleBar;
    private ImageView selectedImg;
    private LinearLayout timeAreaLl;
    private TextView timePositionTv;
    private MarqueeTextView timeAboveTv;
    private MarqueeTextView timeBelowTv;
    private RadioGroup textColorRg;
    private ImageView timeAboveImg;
    private ImageView timeBelowImg;
    private ImageView timeImg;
    private CoverView previewRl;
    private RelativeLayout timePositionRl;
    /**
     * Index into positionItems (0 top, 1 center, 2 bottom). It is kept in step with timeY by the
     * position dialog and by initShow.
     */
    private int timePosition = 0;
    private ImageView idImg;

    /**
     * Tells how the current background was chosen: 0 for a cropped photo, 1 for an online
     * wallpaper. It decides whether updateFaceBg compresses the photo itself or reads the prepared
     * watchBg.bin.
     */
    private int paperCode = 0;
    /**
     * Working copy of the face settings. It is null until init loads it, and initShow replaces a
     * null with a fresh bean. The ack broadcast and transfer results persist it under
     * key_customize_watch_face_setting.
     */
    private CustomizeWatchFaceBean customizeBean;
    /**
     * The nine swatch RadioGroups in row order, filled by initBottomSheet. A swatch index n maps
     * to group n / 13, child n % 13.
     */
    private List<RadioGroup> swatchesRgs = new ArrayList<>();
    /**
     * Preset text colors, index-aligned with colors and with the first nine children of
     * textColorRg. Each is stored in the bean only after Utils.getRGB565 conversion, and initShow
     * matches the stored value the same way.
     */
    private int[] colorValues = {16777215, 526344, 16242455, 16224079, 16215935, 12027879, 6793207, 8382431, 8382359};
    private int[] colors;
    /**
     * -1 means nothing is chosen yet, 0 to 8 is a preset from colorValues, and 9 means the swatch
     * palette. On save, -1 is turned into preset 0.
     */
    private int selectedColor = -1;
    /**
     * Index into swatchesColors. It is only used when selectedColor is 9, or when selectedColor is
     * still -1 while tinting.
     */
    private int swatchesSelectColor = 0;
    private String[] otherItems;
    private String[] positionItems;
    /**
     * Re-entrancy guard. clearCheck on a swatch group fires its change listener, so the flag is
     * set false around programmatic clears to keep selected() from reacting to them.
     */
    private boolean isSwatchesClear = true;
    private boolean isViewLoaded = false;
    /**
     * Target crop size and aspect ratio for the current device. gallery2 overwrites these, and
     * buildOptions2 and the crop engine read them when cropping starts.
     */
    int cropWidth = 240;
    int cropHeight = 240;
    int ratioX = 1;
    int ratioY = 1;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Watchdog for a background transfer. updateFaceBg posts it, progress callbacks re-arm it, and
     * finish or error cancel it. If it fires, the transfer is reported as failed through otaError.
     */
    private Runnable timeoutRun = new Runnable() {
        @Override
        public void run() {
            otaError();
        }
    };

    private PictureSelectorStyle selectorStyle;
    private int[] swatchesColors;
    private QMUITipDialog tipDialog;
    private AlertDialog progressDialog;
    private ProgressBar progressBar;
    private BottomSheetDialog swatchesDialog;
    private View bottomSheetView;
    /**
     * Path of the temporary BMP last shown by setImgAndShow. OTAFinish publishes it through
     * dialUrlLiveData.
     */
    private String dialPath;

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires. A picked image goes straight into UCrop with a fixed
     * aspect ratio taken from buildOptions2.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        if (uri != null) {
            LogUtils.d("PhotoPicker Selected URI: " + uri);
            // The crop output goes to a new timestamp-named PNG in the cache dir, so repeated
            // picks never overwrite one another.
            String name = System.currentTimeMillis() + ".png";
            LogUtils.d("PhotoPicker Selected URI: " + name);
            UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), name)));
            uCrop.withOptions(buildOptions2());
            uCrop.start(this, 69);
        } else {
            LogUtils.d("PhotoPicker No media selected");
        }
    });

    @Override
    protected void init() {

        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // View lookups must run first, because every following step touches the fields that
        // initViewIds assigns.
        initViewIds();
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.page_bg_color));
        titleBar.setTitle(R.string.text_diy_dial, Color.BLACK);
        titleBar.setLeftImage(R.mipmap.icon_left_arrow_grey);
        titleBar.setTitleBg(R.color.trans);

        selectorStyle = new PictureSelectorStyle();

        // Tint resources in the same order as colorValues and the color radio buttons, so one
        // index selects the preset value, its tint and its button.
        colors = new int[]{R.color.watch_face_text_white, R.color.watch_face_text_black, R.color.watch_face_text_yellow,
                R.color.watch_face_text_orange, R.color.watch_face_text_red, R.color.watch_face_text_purple,
                R.color.watch_face_text_blue, R.color.watch_face_text_indigo, R.color.watch_face_text_green};

        swatchesColors = getResources().getIntArray(R.array.watch_face_time_swatches_arr);

        otherItems = new String[]{getString(R.string.watch_face_time_other_hide), getString(R.string.watch_face_time_other_date),
                getString(R.string.watch_face_time_other_sleep), getString(R.string.watch_face_time_other_hr),
                getString(R.string.watch_face_time_other_step)};

        positionItems = new String[]{getString(R.string.watch_face_time_top), getString(R.string.watch_face_time_center),
                getString(R.string.watch_face_time_bottom)};

        // The swatch bottom sheet is built and its groups are registered before initShow. initShow
        // indexes swatchesRgs when the saved color is not a preset.
        bottomSheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_watch_face_swatches, null);
        swatchesDialog = new BottomSheetDialog(this);
        swatchesDialog.setContentView(bottomSheetView);
        initBottomSheet();
        if (BleDataUtils.deviceScreenShape == 2) {
            previewRl.setCircle(true);
        }

        // May return null on first use. initShow then creates an empty bean, so the listeners
        // below can assume a non-null bean.
        customizeBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);
        initShow();
        // Maps each color radio button id to its preset index, with 9 for swatches. For presets
        // the time image is tinted at once and the side icons are refreshed. Choosing swatches
        // only records 9, and a swatch tint follows when a swatch is picked.
        textColorRg.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId) {
                case R.id.watch_face_edit_text_white_rb:
                    selectedColor = 0;
                    break;
                case R.id.watch_face_edit_text_black_rb:
                    selectedColor = 1;
                    break;
                case R.id.watch_face_edit_text_yellow_rb:
                    selectedColor = 2;
                    break;
                case R.id.watch_face_edit_text_orange_rb:
                    selectedColor = 3;
                    break;
                case R.id.watch_face_edit_text_red_rb:
                    selectedColor = 4;
                    break;
                case R.id.watch_face_edit_text_purple_rb:
                    selectedColor = 5;
                    break;
                case R.id.watch_face_edit_text_blue_rb:
                    selectedColor = 6;
                    break;
                case R.id.watch_face_edit_text_indigo_rb:
                    selectedColor = 7;
                    break;
                case R.id.watch_face_edit_text_green_rb:
                    selectedColor = 8;
                    break;
                case R.id.watch_face_edit_text_swatches_rb:
                    selectedColor = 9;
                    break;
                default:
                    break;
            }
            // Skips the tint for 9, because colors holds only nine entries (indices 0 to 8).
            if (selectedColor < 9) {
                ImageTintUtils.changeImageTint(this, timeImg, colors[selectedColor]);
                setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
                setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
            }
        });

        // The three device replies to a save: settings acknowledged, background update requested,
        // and picture too large. All are handled by receiver.
        IntentFilter filter = new IntentFilter("com.lanremex.mefit.custom_watch_face_ack");
        filter.addAction("com.lanremex.mefit.custom_watch_face_update");
        filter.addAction("com.lanremex.mefit.watch_face_pic_too_large");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app. The
        // registration is undone in onDestroy.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();
        tipDialog.setCancelable(false);

        // The preview's real size is only known after layout, so the overlay image is sized here.
        // isViewLoaded makes the work happen once even though the listener stays attached.
        idImg.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (!isViewLoaded) {
                isViewLoaded = true;
                if (BleDataUtils.deviceResolutionRatio == 2) {
                    idImg.setVisibility(View.VISIBLE);
                    // For resolution 2 the overlay becomes 1.8 times the measured preview in each
                    // direction, centered. For example, a 200 by 400 px preview gives a 360 by 720
                    // px overlay.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (previewRl.getWidth() * 1.8f), (int) (previewRl.getHeight() * 1.8f));
                    params.addRule(RelativeLayout.CENTER_IN_PARENT);
                    idImg.setLayoutParams(params);
                }
            }
        });

        // Non-cancelable dialog with a 0 to 100 bar. The transfer callbacks in updateFaceBg drive
        // it.
        View progressView = LayoutInflater.from(this).inflate(R.layout.dialog_progress, null);
        progressBar = progressView.findViewById(R.id.progressBar);
        progressBar.setMax(100);
        progressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.watch_face_pushing)
                .setView(progressView)
                .setCancelable(false)
                .create();

        MBleManager.getInstance().addConnectStateListener(this);
        MarqueeTextView watch_face_edit_reset_tv = findViewById(R.id.watch_face_edit_reset_tv);
        // The reset button is hidden but keeps its space when the device reports
        // isSupportDiyRdefault.
        watch_face_edit_reset_tv.setVisibility(BleDataUtils.isSupportDiyRdefault ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * One listener serves every clickable view registered in initViewIds and the swatch radio
     * button. Cases are told apart by view id.
     */
    View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.watch_face_edit_select_tv://选择图片
                // When wallpaper choice is allowed, a menu offers the photo option first. Item 0
                // always means the photo picker and any other item opens OnlinePaperActivity.
                // Otherwise the online wallpaper screen opens directly.
                if (BleDataUtils.isChoosePaper) {
                    var items = BleDataUtils.isSupportDiyOnlineWpaper ? new String[]{
                            getString(R.string.watch_face_edit_select_pic)
                    } : new String[]{
                            getString(R.string.watch_face_edit_select_pic),
                            getString(R.string.text_online_wallpaper)
                    };
                    new QMUIDialog.MenuDialogBuilder(this).addItems(items, (dialog, which) -> {
                        if (which == 0) {
                            // gallery2 must run before launch, because buildOptions2 reads ratioX
                            // and ratioY when the picker result arrives.
                            gallery2();
                            try {
                                pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                            } catch (Exception e) {
                                e.printStackTrace();
                                // If the system photo picker cannot be launched, the
                                // picture-selector gallery is used instead. Its result comes back
                                // with request code 188.
                                galleryPick();
                            }
                        } else {
                            startActivityForResult(new Intent(this, OnlinePaperActivity.class), PAPER_REQUEST_CODE);
                        }
                        dialog.dismiss();
                    }).create().show();
                } else {
                    startActivityForResult(new Intent(this, OnlinePaperActivity.class), PAPER_REQUEST_CODE);
                }
                break;
            case R.id.watch_face_edit_time_position_rl://显示时间位置拖动
                //这些分辨率的时间位置只能选择置顶/中心/底部
                if (BleDataUtils.deviceResolutionRatio == 2 || BleDataUtils.deviceResolutionRatio == 5 || BleDataUtils.deviceResolutionRatio == 7) {
                    // These resolutions allow only three fixed time positions. The choice is
                    // written as timeY 20, 57 or 92 in device pixels and the overlay is redrawn.
                    // Other resolutions open the drag editor with the full current state.
                    new QMUIDialog.CheckableDialogBuilder(this)
                            .setCheckedIndex(timePosition)
                            .addItems(positionItems, (dialog, which) -> {
                                timePositionTv.setText(positionItems[which]);
                                timePosition = which;
                                if (which == 0) {
                                    customizeBean.setTimeY(20);
                                } else if (which == 1) {
                                    customizeBean.setTimeY(57);
                                } else if (which == 2) {
                                    customizeBean.setTimeY(92);
                                }
                                setTimeArea();
                                dialog.dismiss();
                            }).create().show();
                } else {
                    Intent timeEditIntent = new Intent(this, WatchFaceTimeEditActivity.class);
                    timeEditIntent.putExtra("aboveTime", customizeBean.getAboveTime());
                    timeEditIntent.putExtra("belowTime", customizeBean.getBelowTime());
                    timeEditIntent.putExtra("timeX", customizeBean.getTimeX());
                    timeEditIntent.putExtra("timeY", customizeBean.getTimeY());
                    timeEditIntent.putExtra("watchFaceCode", customizeBean.getBgUpdate());
                    timeEditIntent.putExtra("selectedColor", selectedColor);
                    timeEditIntent.putExtra("swatchesSelectColor", swatchesSelectColor);
                    startActivityForResult(timeEditIntent, TIME_POSITION_REQUEST_CODE);
                }
                break;
            case R.id.watch_face_edit_above_time_rl://上方显示项设置
                // Item indexes match otherItems (0 hide, 1 date, 2 sleep, 3 heart rate, 4 steps)
                // and are stored directly as aboveTime. setOtherItemImg shows the matching icon.
                new QMUIDialog.CheckableDialogBuilder(this)
                        .setCheckedIndex(customizeBean.getAboveTime())
                        .addItems(otherItems, (dialog, which) -> {
                            LogUtils.e("which : " + otherItems[which]);
                            timeAboveTv.setText(otherItems[which]);
                            customizeBean.setAboveTime(which);
                            setOtherItemImg(timeAboveImg, which);
                            dialog.dismiss();
                        }).create().show();
                break;
            case R.id.watch_face_edit_below_time_rl://下方显示项设置
                new QMUIDialog.CheckableDialogBuilder(this)
                        .setCheckedIndex(customizeBean.getBelowTime())
                        .addItems(otherItems, (dialog, which) -> {
                            LogUtils.e("which : " + otherItems[which]);
                            timeBelowTv.setText(otherItems[which]);
                            customizeBean.setBelowTime(which);
                            setOtherItemImg(timeBelowImg, which);
                            dialog.dismiss();
                        }).create().show();
                break;
            // Refreshes the side icons with the current tint before opening the swatch palette.
            case R.id.watch_face_edit_text_swatches_rb:
                setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
                setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
                swatchesDialog.show();
                break;
            case R.id.watch_face_edit_reset_tv://恢复默认值
                // Restores defaults: timeX 5 for resolution 2 and 20 otherwise, timeY 20, date
                // above, steps below, bgUpdate 2 (the built-in dial image), and preset color 0.
                // initShow then redraws everything from the bean.
                if (BleDataUtils.deviceResolutionRatio == 2) {
                    customizeBean.setTimeX(5);
                } else {
                    customizeBean.setTimeX(20);
                }
                customizeBean.setTimeY(20);
                customizeBean.setAboveTime(1);
                customizeBean.setBelowTime(4);
                customizeBean.setBgUpdate(2);
                customizeBean.setColor(Utils.getRGB565(colorValues[0]));
                initShow();
                break;
            case R.id.watch_face_edit_save_tv://保存并设置
                // Runs only when both base-class checks for connection and sync pass. Nothing is
                // sent here except the settings command; the device's reply comes back through
                // receiver.
                if (isConnect() && isSync()) {

                    var f = new File(getFilesDir() + "/watch face/" + "test_565.bin");

                    WatchFaceBean shareData = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);

                    LogUtils.d("abcd: " + f.length());
                    // options reaches 0 only when compressParData ran out of quality steps with
                    // the PAR data still above the default background size. In 8-byte mode the
                    // save is refused and the face falls back to the built-in dial.
                    if (BleDataUtils.is8Bytes && this.options == 0) {
                        new QMUIDialog.MessageDialogBuilder(WatchFaceEditActivity.this)
                                .setTitle(R.string.text_pic_too_large)
                                .addAction(R.string.text_confirm, (dialog, which) -> {
                                    customizeBean.setBgUpdate(2);
                                    initShow();
                                    dialog.dismiss();
                                }).create().show();
                        return;
                    }

                    tipDialog.show();
                    // The chosen color is written into the bean as RGB565 just before sending.
                    // Still-unset -1 becomes preset 0, and 9 takes the swatch entry.
                    if (selectedColor < 9) {
                        selectedColor = selectedColor == -1 ? 0 : selectedColor;
                        customizeBean.setColor(Utils.getRGB565(colorValues[selectedColor]));
                    } else {
                        customizeBean.setColor(Utils.getRGB565(swatchesColors[swatchesSelectColor]));
                    }
                    //发送背景值数据
                    if (customizeBean.getFaceCode() != null) {
                        // Uses the 8-byte command layout when the device reports is8Bytes. A bean
                        // without a face code sends nothing, so the loading dialog stays until a
                        // broadcast or a disconnect closes it.
                        try {
                            NotifyWriteUtils.getInstance().write(BleDataUtils.is8Bytes ? SettingIssuedUtils.setCustomWatchFace8(customizeBean) : SettingIssuedUtils.setCustomWatchFace(customizeBean));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A gallery pick through the picture selector marks a new photo background. The image
            // itself arrives separately, through onImageSelect.
            if (requestCode == 188) {
                paperCode = 0;
                customizeBean.setBgUpdate(1);
            } else if (requestCode == PAPER_REQUEST_CODE) {
                // 已选照片
                paperCode = 1;
                // An online wallpaper marks paperCode 1 and shows the temporary BMP named in
                // key_watch_face_paper_temp.
                customizeBean.setBgUpdate(1);
                setImgAndShow();
            } else if (requestCode == TIME_POSITION_REQUEST_CODE) {
                if (data != null) {
                    // The time editor may return a new color. A swatch choice (9) re-checks the
                    // matching swatch button, with the guard off so selected() does not react, and
                    // resets the time image before re-tinting the icons.
                    selectedColor = data.getIntExtra("selectedColor", selectedColor);
                    if (selectedColor == 9) {
                        swatchesSelectColor = data.getIntExtra("swatchesSelectColor", swatchesSelectColor);
                        isSwatchesClear = false;
                        for (RadioGroup rg : swatchesRgs) {
                            rg.clearCheck();
                        }
                        ((RadioButton) swatchesRgs.get(swatchesSelectColor / 13).getChildAt(swatchesSelectColor % 13)).setChecked(true);
                        isSwatchesClear = true;
                        timeImg.setImageResource(R.mipmap.watch_face_time);
                        setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
                        setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
                    }
                    // Missing extras fall back to 20, so a result without moved coordinates puts
                    // the time at (20, 20).
                    customizeBean.setTimeX(data.getIntExtra("movedTimeX", 20));
                    customizeBean.setTimeY(data.getIntExtra("movedTimeY", 20));
                    setTimeArea();
                }
            } else if (requestCode == PUSH_WATCH_FACE_BG_UPDATE) {
                // The push screen saves its own copy of the settings, so the bean is reloaded
                // instead of kept from before.
                customizeBean = SpUtils.getShareData("key_customize_watch_face_setting", CustomizeWatchFaceBean.class);
            }
        }
    }

    /**
     * Pushes the bean's state into every view: item labels, time position, the color selection,
     * the background image, and the time area. With no bean, a new empty one is created and only
     * the time area is laid out.
     */
    private void initShow() {
        if (customizeBean != null) {
            // Item values above 4 fall back to index 0, which keeps otherItems from being indexed
            // past its five entries.
            timeAboveTv.setText(otherItems[customizeBean.getAboveTime() > 4 ? 0 : customizeBean.getAboveTime()]);
            timeBelowTv.setText(otherItems[customizeBean.getBelowTime() > 4 ? 0 : customizeBean.getBelowTime()]);
            //该分辨率的时间位置显示置顶/中心/底部
            if (BleDataUtils.deviceResolutionRatio == 2) {
                // Only the three exact timeY values set by the position dialog are recognised. Any
                // other value leaves timePosition and the label unchanged.
                switch (customizeBean.getTimeY()) {
                    case 20:
                        timePosition = 0;
                        timePositionTv.setText(getString(R.string.watch_face_time_top));
                        break;
                    case 57:
                        timePosition = 1;
                        timePositionTv.setText(getString(R.string.watch_face_time_center));
                        break;
                    case 92:
                        timePosition = 2;
                        timePositionTv.setText(getString(R.string.watch_face_time_bottom));
                        break;
                    default:
                        break;
                }
            } else if (BleDataUtils.deviceResolutionRatio == 7) {
                timePositionRl.setVisibility(View.GONE);
            }
            // Finds the preset whose RGB565 form equals the stored color, checks its button and
            // tints with it. The first match wins.
            for (int i = 0; i < colorValues.length; i++) {
                if (customizeBean.getColor() == Utils.getRGB565(colorValues[i])) {
                    selectedColor = i;
                    ((RadioButton) textColorRg.getChildAt(i)).setChecked(true);
                    ImageTintUtils.changeImageTint(this, timeImg, colors[i]);
                    setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
                    setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
                    break;
                }
            }
            // No preset matched, so the stored color is looked up among the swatches. If nothing
            // matches there either, swatchesSelectColor keeps its current value (0 at start), and
            // that swatch is checked.
            if (selectedColor == -1) {
                selectedColor = 9;
                ((RadioButton) textColorRg.getChildAt(9)).setChecked(true);
                for (int i = 0; i < swatchesColors.length; i++) {
                    if (customizeBean.getColor() == Utils.getRGB565(swatchesColors[i])) {
                        swatchesSelectColor = i;
                        setTimeTextColor(swatchesColors[i]);
                        break;
                    }
                }
                LogUtils.e("swatchesSelectColor == " + swatchesSelectColor);
                isSwatchesClear = false;
                for (RadioGroup rg : swatchesRgs) {
                    rg.clearCheck();
                }
                ((RadioButton) swatchesRgs.get(swatchesSelectColor / 13).getChildAt(swatchesSelectColor % 13)).setChecked(true);
                isSwatchesClear = true;
            }
            setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
            setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
            // Any bgUpdate other than 2 shows the last pushed photo, named by
            // key_watch_face_paper. If that BMP file is missing, the current image stays.
            if (customizeBean.getBgUpdate() != 2) {
                File dialFile = new File(getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper", "") + ".bmp");
                if (dialFile.exists()) {
                    selectedImg.setImageBitmap(BitmapFactory.decodeFile(dialFile.getAbsolutePath()));
                }
            } else {
                String dial;
                // Builds the built-in dial resource name from resolution and face code. For
                // example, resolution 4 with face code 3 gives "watch_face_4_3", and resolution 2
                // gives the "watch_face_80_" prefix.
                switch (BleDataUtils.deviceResolutionRatio) {
                    case 1:
                        dial = "watch_face_" + customizeBean.getFaceCode();
                        break;
                    case 2:
                        dial = "watch_face_80_" + customizeBean.getFaceCode();
                        break;
                    default:
                        dial = "watch_face_" + BleDataUtils.deviceResolutionRatio + "_" + customizeBean.getFaceCode();
                        break;
                }
                // getIdentifier returns 0 when no mipmap has that name. The generic
                // watch_face_8000 image is then used.
                int res = getResources().getIdentifier(dial, "mipmap", getPackageName());
                if (res != 0) {
                    selectedImg.setImageResource(res);
                } else {
                    selectedImg.setImageResource(R.mipmap.watch_face_8000);
                }
            }
        } else {
            customizeBean = new CustomizeWatchFaceBean();
        }
        setTimeArea();
    }

    /**
     * Handles the device's replies to a save. Any action closes the loading dialog first. Ack
     * persists the bean, update moves the temporary BMP into place and pushes it, and too-large
     * only informs the user.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            var action = intent.getAction();
            if (action == null) {
                return;
            }
            LogUtils.e("receiver isSetSuccess == true");
            tipDialog.dismiss();
            switch (action) {
                case "com.lanremex.mefit.custom_watch_face_ack"://背景下发成功
                    // The success toast is skipped when bgUpdate is 1, the state set whenever a
                    // new photo or wallpaper was chosen.
                    SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
                    if (customizeBean.getBgUpdate() != 1) {
                        ToastTool.showNormalLong(WatchFaceEditActivity.this, getString(R.string.setting_success_text));
                    }
                    break;
                case "com.lanremex.mefit.custom_watch_face_update"://更新背景
                    // Promotes the temporary BMP. For example, "1700000000Temp.bmp" is copied to
                    // "1700000000.bmp" and that name becomes key_watch_face_paper, which initShow
                    // loads next time.
                    var tempName = (String) SpUtils.getData("key_watch_face_paper_temp", "");
                    var name = tempName.replace("Temp", "");
                    var tempF = new File(getFilesDir() + "/watch face/" + tempName + ".bmp");
                    var f = new File(getFilesDir() + "/watch face/" + name + ".bmp");
                    SpUtils.saveData("key_watch_face_paper", name);
                    // Deleting first means the copy never writes into an existing file of the same
                    // name.
                    if (f.exists()) {
                        f.delete();
                    }
                    FileChannel fi = null;
                    FileChannel fo = null;
                    try {
                        FileInputStream in = new FileInputStream(tempF);
                        FileOutputStream out = new FileOutputStream(f);
                        fi = in.getChannel();
                        fo = out.getChannel();
                        // Channel copy of the whole temp file. An IOException is only logged, and
                        // the push then goes ahead with whatever the target file holds.
                        fi.transferTo(0, fi.size(), fo);
                        in.close();
                        fi.close();
                        out.flush();
                        out.close();
                        fo.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    String filePath = f.getAbsolutePath();
                    LogUtils.d("onReceive: " + BleDataUtils.deviceResolutionRatio);
                    // These resolutions, or any device using 565 BMP data, push the background
                    // straight away through updateFaceBg. The others go through
                    // WatchFaceTimeEditActivity with isPush set.
                    if (BleDataUtils.deviceResolutionRatio == 2 || BleDataUtils.deviceResolutionRatio == 7 || BleDataUtils.deviceResolutionRatio == 8 || BleDataUtils.is565Bmp) {
                        progressDialog.show();
                        updateFaceBg(filePath);
                    } else {
                        // Only a photo needs compressing here. A null result means it could not
                        // fit the size limit, and the face reverts to the built-in dial.
                        if (paperCode == 0) filePath = getFaceFilePath(filePath);
                        if (filePath == null) {
                            progressDialog.dismiss();
                            new QMUIDialog.MessageDialogBuilder(WatchFaceEditActivity.this)
                                    .setTitle(R.string.text_pic_too_large)
                                    .addAction(R.string.text_confirm, (dialog, which) -> {
                                        customizeBean.setBgUpdate(2);
                                        initShow();
                                        dialog.dismiss();
                                    }).create().show();
                        } else {
                            // Hands the push to the time editor with the full current state.
                            // filePath is added only for a photo. The result returns as
                            // PUSH_WATCH_FACE_BG_UPDATE, which reloads the bean.
                            Intent intent2 = new Intent(WatchFaceEditActivity.this, WatchFaceTimeEditActivity.class);
                            intent2.putExtra("isPush", true);
                            intent2.putExtra("paperCode", paperCode);
                            if (paperCode == 0) {
                                intent2.putExtra("filePath", filePath);
                            }
                            intent2.putExtra("aboveTime", customizeBean.getAboveTime());
                            intent2.putExtra("belowTime", customizeBean.getBelowTime());
                            intent2.putExtra("timeX", customizeBean.getTimeX());
                            intent2.putExtra("timeY", customizeBean.getTimeY());
                            intent2.putExtra("watchFaceCode", customizeBean.getBgUpdate());
                            intent2.putExtra("selectedColor", selectedColor);
                            intent2.putExtra("swatchesSelectColor", swatchesSelectColor);
                            startActivityForResult(intent2, PUSH_WATCH_FACE_BG_UPDATE);
                        }
                    }
                    break;
                case "com.lanremex.mefit.watch_face_pic_too_large"://图片过大无法下发
                    // Only informs the user. The bean and the background choice are left
                    // unchanged.
                    new QMUIDialog.MessageDialogBuilder(WatchFaceEditActivity.this)
                            .setTitle(R.string.text_pic_too_large)
                            .addAction(R.string.text_confirm, (dialog, which) -> {
                                dialog.dismiss();
                            }).create().show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts the background transfer and ties its callbacks to the progress dialog and the
     * watchdog. For a photo it compresses to watchBg.bin and sends that file. For a wallpaper it
     * sends the decoded contents of watchBg.bin as bytes.
     */
    private void updateFaceBg(String filePath) {
        progressBar.setProgress(0);
        OTAUtils otaUtils;
        LogUtils.e("updateFaceBg paperCode == " + paperCode);
        // A photo that cannot be compressed under the size limit ends here with the too-large
        // dialog, and no transfer starts.
        if (paperCode == 0) {
            filePath = getFaceFilePath(filePath);
            if (filePath == null) {
                progressDialog.dismiss();
                new QMUIDialog.MessageDialogBuilder(WatchFaceEditActivity.this)
                        .setTitle(R.string.text_pic_too_large)
                        .addAction(R.string.text_confirm, (dialog, which) -> {
                            customizeBean.setBgUpdate(2);
                            initShow();
                            dialog.dismiss();
                        }).create().show();
                return;
            }
            otaUtils = new OTAUtils(WatchFaceEditActivity.this, (byte) 2,
                    (byte) 1, filePath, getString(R.string.device_synchronous_text), false, BleDataUtils.is8Bytes);
        } else {
            // watchBg.bin is read as text, line by line without separators, and turned into bytes
            // by StringUtils.decodeInfoToBytes. A read failure reports the error through
            // paperError.
            StringBuilder result = new StringBuilder();
            try {
                var clockFile = new File(getFilesDir() + "/watch face/watchBg.bin");
                InputStream is = new FileInputStream(clockFile);
                InputStreamReader isr = new InputStreamReader(is);
                BufferedReader br = new BufferedReader(isr);
                String line;
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
                is.close();
            } catch (Exception e) {
                paperError();
            }
            // A null or empty result aborts through paperError, which also disconnects BLE and
            // persists the bean.
            byte[] bytes = StringUtils.decodeInfoToBytes(result.toString());
            if (bytes == null || bytes.length == 0) {
                paperError();
                return;
            }
            otaUtils = new OTAUtils(WatchFaceEditActivity.this, (byte) 2,
                    (byte) 1, bytes, "", false);
        }

        // 发送命令并开始计时
        handler.removeCallbacks(timeoutRun);
        // The first progress must arrive within 60 s. After that, each progress call allows 10 s
        // until the next, so a stalled transfer ends in otaError.
        handler.postDelayed(timeoutRun, 60000);
        otaUtils.setCallback(new OTAUtils.Callback() {
            @Override
            public void progress(int progress) {
                // Callbacks may arrive off the main thread, so the bar is updated through
                // runOnUiThread.
                handler.removeCallbacks(timeoutRun);
                handler.postDelayed(timeoutRun, 10000);
                runOnUiThread(() -> progressBar.setProgress(progress));
            }

            @Override
            public void OTAFinish() {
                // On success, bgUpdate becomes 0 and is saved, and the pushed path is published
                // for other screens through dialUrlLiveData.
                handler.removeCallbacks(timeoutRun);
                runOnUiThread(() -> {
                    // Marks app task "5" as done with "1", but only when isTaskReceive reports it
                    // for this user.
                    if (AppConfig.getInstance().isTaskReceive("5")) {
                        AppConfig.getInstance().setTask("5", "1");
                    }
                    customizeBean.setBgUpdate(0);
                    SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
                    progressDialog.dismiss();
                    ToastTool.showNormalLong(WatchFaceEditActivity.this, R.string.contact_synchronize_success);
                    MyLiveData.getInstance().dialUrlLiveData.postValue(new DialUrlBean(1, dialPath));
                });
            }

            @Override
            public void OTAError() {
                // The watchdog is cancelled first, so the failure is not reported a second time
                // when the timeout would have fired.
                handler.removeCallbacks(timeoutRun);
                otaError();
            }
        });
    }

    /**
     * Shared failure path for transfer errors and the watchdog. bgUpdate 2 stays, anything else
     * becomes 1, the bean is saved, and the progress dialog closes. It runs on the UI thread
     * because callers may not be on it.
     */
    private void otaError() {
        runOnUiThread(() -> {
            if (customizeBean.getBgUpdate() != 2) {
                customizeBean.setBgUpdate(1);
            }
            SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
            progressDialog.dismiss();
            ToastTool.showNormalLong(WatchFaceEditActivity.this, R.string.contact_synchronize_fail);
        });
    }

    /**
     * JPEG-style quality for the PAR conversion loop. It starts at 100, drops by 5 per retry, and
     * ends at 0 when every step failed to fit, which the save click checks.
     */
    private int options = 100;

    /**
     * Compresses a photo until its device data fits the default background size, then writes it to
     * watchBg.bin. It returns that path, or null when the limit cannot be met or the resolution is
     * unknown without stored device settings.
     */
    private String getFaceFilePath(String filePath) {
        int defaultFaceSize;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decoding straight to RGB_565 halves memory compared with ARGB_8888 before the repeated
        // compression passes.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        // The limit in KB comes from the device's stored default paper size in bytes, divided by
        // 1024 and truncated. Without it, fixed limits are used: 116 for resolution 1, 32 for 2,
        // 30 below 16, and null for 16 and above.
        WatchFaceBean shareData = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        if (shareData != null) {
            defaultFaceSize = (int) (shareData.getDefaultPaperSize() / 1024);
        } else if (BleDataUtils.deviceResolutionRatio == 1) {
            defaultFaceSize = 116;
        } else if (BleDataUtils.deviceResolutionRatio == 2) {
            defaultFaceSize = 32;
        } else if (BleDataUtils.deviceResolutionRatio < 16) {
            defaultFaceSize = 30;
        } else {
            return null;
        }
        int dataSize;
        int results = 100;
        // 逐步降低压缩质量，直到数据大小不超过限制
        do {
            // Quality steps 100, 95, 90 and so on. The loop stops when the length in whole KB
            // fits, or at quality 5. For example, with a 30 KB limit, 40960 bytes (40 KB) at 100
            // drops to 95 and the check repeats.
            dataSize = getBufferLength(bitmap, results);
            if (dataSize / 1024 <= defaultFaceSize || results <= 5) {
                break;
            }
            results = results - 5;
        } while (true);
        // Measures once more at the final quality, so the data read below comes from that same
        // quality, and to check that the last step fits.
        dataSize = getBufferLength(bitmap, results);
        if (dataSize / 1024 > defaultFaceSize) {
            return null;
        }
        LogUtils.e("bufferLen == " + dataSize);
        // The buffer gets one int per output byte. The packing loop reads only the first dataSize
        // / 4 rounded up of them, which getPicData fills.
        int[] resultPixels = new int[dataSize];
        getPicData(resultPixels, dataSize);
        byte[] data = new byte[dataSize];
        int index;
        // i always steps by 4, so i % 4 is 0 and position is i / 4. Each int is written
        // little-endian: for i = 8, resultPixels[2] fills data[8] (low byte) to data[11] (high
        // byte).
        for (int i = 0; i < dataSize; i = index) {
            int t = i / 4;
            int a = i % 4;
            int position = t + a;
            index = i + 4;
            if (index <= dataSize) {
                int color = resultPixels[position];
                data[i] = (byte) (color & 0xff);
                data[i + 1] = (byte) ((color & 0xff00) >> 8);
                data[i + 2] = (byte) ((color & 0xff0000) >> 16);
                data[i + 3] = (byte) ((color & 0xff000000) >> 24);
            } else {
                // The last partial word writes only the leftover bytes. For dataSize 10, i = 8
                // takes case 2 and fills data[8] and data[9] from resultPixels[2].
                switch (dataSize % 4) {
                    case 1:
                        int color = resultPixels[position];
                        data[i] = (byte) (color & 0xff);
                        break;
                    case 2:
                        color = resultPixels[position];
                        data[i] = (byte) (color & 0xff);
                        data[i + 1] = (byte) ((color & 0xff00) >> 8);
                        break;
                    case 3:
                        color = resultPixels[position];
                        data[i] = (byte) (color & 0xff);
                        data[i + 1] = (byte) ((color & 0xff00) >> 8);
                        data[i + 2] = (byte) ((color & 0xff0000) >> 16);
                        break;
                    default:
                        break;
                }
            }
        }

        // RandomAccessFile does not truncate, so the old file is deleted to keep no stale tail
        // from a longer earlier image.
        var bgFile = new File(MyApp.getApplication().getFilesDir() + "/watch face/watchBg.bin");
        if (bgFile.exists()) {
            bgFile.delete();
        }

        try {
            // "rwd" writes the content synchronously to storage. A write failure is only logged
            // and the path is still returned.
            RandomAccessFile rafw = new RandomAccessFile(bgFile, "rwd");
            rafw.write(data);
            rafw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bgFile.getAbsolutePath();
    }

    /**
     * Compresses the bitmap at the given quality, reads its pixels, and asks native getPicLen for
     * the byte length at the device's screen size. Sizes match those used by setFilePath and
     * gallery2, and unknown resolutions use 240 by 240.
     */
    private int getBufferLength(Bitmap bitmap, int results) {
        var dst = BitmapUtils.compressImage(bitmap, results);
        int[] result = BitmapUtils.getPicturePixel(dst);
        int width;
        int height;
        switch (BleDataUtils.deviceResolutionRatio) {
            case 2:
                width = 80;
                height = 160;
                break;
            case 3:
                width = 128;
                height = 128;
                break;
            case 4:
                width = 240;
                height = 280;
                break;
            case 7:
                width = 160;
                height = 80;
                break;
            case 8:
                width = 128;
                height = 160;
                break;
            case 9:
                width = 172;
                height = 320;
                break;
            case 10:
                width = 240;
                height = 286;
                break;
            case 11:
                width = 240;
                height = 284;
                break;
            case 12:
                width = 240;
                height = 283;
                break;
            case 13:
                width = 240;
                height = 297;
                break;
            case 14:
                width = 240;
                height = 288;
                break;
            case 15:
                width = 240;
                height = 292;
                break;
            case 16:
                width = 240;
                height = 298;
                break;
            default:
                width = 240;
                height = 240;
                break;
        }
        return getPicLen(result, width, height);
    }

    /**
     * Like otaError, but it also disconnects from the device. Used when the wallpaper data cannot
     * be read or decoded.
     */
    private void paperError() {
        runOnUiThread(() -> {
            MBleManager.getInstance().disconnect();
            if (customizeBean.getBgUpdate() != 2) {
                customizeBean.setBgUpdate(1);
            }
            SpUtils.saveJsonData("key_customize_watch_face_setting", customizeBean);
            progressDialog.dismiss();
            ToastTool.showNormalLong(WatchFaceEditActivity.this, R.string.contact_synchronize_fail);
        });
    }

    /**
     * Crop step for the picture-selector path. It loads previews through Glide, and the cropped
     * result comes back to the selector through the fragment's result.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Previews are downsampled to the target crop size, so large photos are not
                    // decoded at full resolution. The request is dropped when ImageLoaderUtils
                    // rejects the context.
                    Glide.with(context).load(url).override(cropWidth, cropHeight).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    Glide.with(context).asBitmap()
                            .load(url)
                            .override(maxWidth, maxHeight)
                            .into(new CustomTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (call != null) {
                                        call.onCall(resource);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                    if (call != null) {
                                        call.onCall(null);
                                    }
                                }
                            });
                }
            });
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    @Override
    protected void onImageSelect(List<LocalMedia> result) {
        setFilePath(result.get(0).getCutPath());
    }

    @Override
    protected void handleCropResult(Intent result) {
        if (result == null) {
            return;
        }
        var resultUri = UCrop.getOutput(result);
        LogUtils.d("PhotoPicker handleCropResult URI: " + resultUri);
        paperCode = 0;
        customizeBean.setBgUpdate(1);

        URI uri = null;
        try {
            // java.net.URI is used so that File(URI) can open the file Uri. A malformed string
            // leaves uri null and the crop result is dropped.
            uri = new URI(resultUri.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        if (uri == null) return;
        var f = new File(uri);
        LogUtils.d("resultUri: " + f.getAbsolutePath());
        setFilePath(f.getAbsolutePath());
    }

    /**
     * Scales the image to the device's screen size, wraps it as a 24-bit BMP in
     * key_watch_face_paper_temp, and optionally prepares 565 PAR data. It then shows it and, on
     * draggable resolutions, opens the time editor. Unknown resolutions keep the image's own size.
     */
    private void setFilePath(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        LogUtils.d("setImgAndShow: " + bitmap.getWidth() + " " + bitmap.getHeight());
        switch (BleDataUtils.deviceResolutionRatio) {
            case 1:
                // Resolution 1 checks only the width, so a 240-wide image of any height is kept
                // unscaled.
                if (bitmap.getWidth() != 240) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 240);
                }
                break;
            case 2:
                if (bitmap.getWidth() != 80 || bitmap.getHeight() != 160) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 80, 160);
                }
                break;
            case 3:
                if (bitmap.getWidth() != 128 || bitmap.getHeight() != 128) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 128, 128);
                }
                break;
            case 4:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 280) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 280);
                }
                break;
            case 7:
                if (bitmap.getWidth() != 160 || bitmap.getHeight() != 80) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 160, 80);
                }
                break;
            case 8:
                if (bitmap.getWidth() != 128 || bitmap.getHeight() != 160) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 128, 160);
                }
                break;
            case 9:
                if (bitmap.getWidth() != 172 || bitmap.getHeight() != 320) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 172, 320);
                }
                break;
            case 10:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 286) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 286);
                }
                break;
            case 11:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 284) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 284);
                }
                break;
            case 12:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 283) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 283);
                }
                break;
            case 13:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 297) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 297);
                }
                break;
            case 14:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 288) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 288);
                }
                break;
            case 15:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 292) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 292);
                }
                break;
            case 16:
                if (bitmap.getWidth() != 240 || bitmap.getHeight() != 298) {
                    bitmap = BitmapUtils.scaleBitmap(bitmap, 240, 298);
                }
                break;
            default:
                break;
        }
        // Builds a BMP in memory: a 14-byte file header, a 40-byte info header, then the RGB888
        // pixel data, for 54 bytes of headers in total. For example, 100 pixel bytes give a
        // 154-byte file with the pixel data at offset 54.
        int[] pixels = BitmapUtils.getPicturePixel(bitmap);
        byte[] bmpPixel = BitmapUtils.addBMP_RGB_888(pixels, bitmap.getWidth(), bitmap.getHeight());
        byte[] picHead = BitmapUtils.addBMPImageHeader(bmpPixel.length + 54, 54);
        byte[] picInfo = BitmapUtils.addBMPImageInfosHeader(bitmap.getWidth(), bitmap.getHeight(), bmpPixel.length);
        byte[] data = new byte[bmpPixel.length + 54];
        System.arraycopy(picHead, 0, data, 0, picHead.length);
        System.arraycopy(picInfo, 0, data, 14, picInfo.length);
        System.arraycopy(bmpPixel, 0, data, 54, bmpPixel.length);
        // The name is Unix seconds plus "Temp". The update broadcast later strips "Temp" to get
        // the permanent name.
        var name = System.currentTimeMillis() / 1000 + "Temp";
        SpUtils.saveData("key_watch_face_paper_temp", name);
        BitmapUtils.saveAsBmpPic(data, getFilesDir() + "/watch face", name);
        // Devices using 565 BMP data get the PAR bytes prepared now, and the save click's size
        // check depends on the options value this leaves behind.
        if (BleDataUtils.is565Bmp) {
            convertPar(data);
        }
        setImgAndShow();
    }

    /**
     * Decodes the in-memory BMP and starts the PAR conversion at quality 100. A BMP that cannot be
     * decoded is skipped and leaves options unchanged.
     */
    private void convertPar(byte[] fileContent) {
        var sourceBitmap = BitmapFactory.decodeByteArray(fileContent, 0, fileContent.length);
        if (sourceBitmap == null) return;
        // Kept so that each retry compresses the original image, not the output of the previous
        // retry.
        compressParBitmap = sourceBitmap;
        options = 100;
        compressParData(sourceBitmap);
    }

    private Bitmap compressParBitmap;

    /**
     * Converts the bitmap to PAR with ParTool and hands the result to BitmapUtils.setBmp565Bytes.
     * It retries recursively at lower quality while the PAR is larger than the device's default
     * paper size. The preview shows each attempt.
     */
    private void compressParData(Bitmap bitmap) {
        byte[] rawData = ImageUtils.getRawImageData(bitmap);
        String info = String.format(Locale.US,
                "rawImageData.size=%d, (%d, %d), hasAlpha=%s",
                rawData.length,
                bitmap.getWidth(),
                bitmap.getHeight(),
                bitmap.hasAlpha()
        );

        selectedImg.setImageBitmap(bitmap);
        byte[] par = ParTool.rawToPar(rawData, bitmap.getWidth(), bitmap.getHeight(), false, false, false);
        // Stored before the size check, so the bytes from the last attempt remain even when that
        // attempt is still too large.
        BitmapUtils.setBmp565Bytes(par);
        if (par != null) {
            info += "\nConvert image to PAR successfully.";
            info += "\nPAR info: size=" + par.length;
            info += "\nFirst 16 bytes: " + HexUtil.formatHexString(Arrays.copyOfRange(par, 0, 16));

        } else {
            info += "\nFailed to convert image to PAR.";
        }
        LogUtils.d("convertPar: " + info);

        WatchFaceBean shareData = SpUtils.getShareData("key_watch_face_setting", WatchFaceBean.class);
        // 超过默认表盘大小时降低质量重新转换
        if (shareData != null && par != null && par.length > shareData.getDefaultPaperSize()) {
            // Trace: 100 too large gives 95, and so on down to 5. If 5 is still too large, options
            // becomes 0 and recursion stops. Without stored device settings, no retry happens at
            // all.
            options -= 5;
            if (options >= 5) {
                compressParData(BitmapUtils.compressImage2(compressParBitmap, options));
            }
        }
    }

    /**
     * Shows the temporary BMP and remembers its path for OTAFinish. Resolutions other than 2 and 7
     * then open the drag editor directly, because only those two use the fixed top/center/bottom
     * choice.
     */
    private void setImgAndShow() {
        LogUtils.d("setImgAndShow: " + getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper_temp", "") + ".bmp");
        dialPath = getFilesDir() + "/watch face/" + SpUtils.getData("key_watch_face_paper_temp", "") + ".bmp";
        selectedImg.setImageBitmap(BitmapFactory.decodeFile(dialPath));
        //可拖动时间位置的分辨率，直接进入设置时间界面
        if (BleDataUtils.deviceResolutionRatio != 2 && BleDataUtils.deviceResolutionRatio != 7) {
            Intent timeEditIntent = new Intent(this, WatchFaceTimeEditActivity.class);
            timeEditIntent.putExtra("aboveTime", customizeBean.getAboveTime());
            timeEditIntent.putExtra("belowTime", customizeBean.getBelowTime());
            timeEditIntent.putExtra("timeX", customizeBean.getTimeX());
            timeEditIntent.putExtra("timeY", customizeBean.getTimeY());
            timeEditIntent.putExtra("watchFaceCode", customizeBean.getBgUpdate());
            timeEditIntent.putExtra("selectedColor", selectedColor);
            timeEditIntent.putExtra("swatchesSelectColor", swatchesSelectColor);
            startActivityForResult(timeEditIntent, TIME_POSITION_REQUEST_CODE);
        }
    }

    /**
     * Shows the icon for an item index (0 hides it), then re-tints. Indexes outside 0 to 4 keep
     * the current icon and visibility.
     */
    private void setOtherItemImg(ImageView img, int index) {
        switch (index) {
            case 0:
                img.setVisibility(View.INVISIBLE);
                break;
            case 1:
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.watch_face_date);
                break;
            case 2:
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.watch_face_sleep);
                break;
            case 3:
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.watch_face_hr);
                break;
            case 4:
                img.setVisibility(View.VISIBLE);
                img.setImageResource(R.mipmap.watch_face_step);
                break;
        }
        // A preset applies its tint to this icon only. Otherwise the swatch color is applied
        // through setTimeTextColor, which re-tints the time image and both side icons.
        if (selectedColor < 9 && selectedColor != -1) {
            ImageTintUtils.changeImageTint(this, img, colors[selectedColor]);
        } else {
            setTimeTextColor(swatchesColors[swatchesSelectColor]);
        }
    }

    /**
     * Sizes the preview for the device's resolution and places the time overlay by scaling design
     * pixels to on-screen pixels. The overlay box (wp by hp) and the bean's timeX and timeY are in
     * device pixels.
     */
    private void setTimeArea() {
        int wDp, hDp, hp, wp;
        double wDesign, hDesign;
        LogUtils.e("分辨率编号===="+BleDataUtils.deviceResolutionRatio);
        switch (BleDataUtils.deviceResolutionRatio) {
            case 1:
            default:
                wDesign = 240;
                hDesign = 240;
                hp = 80;
                wp = 100;
                break;
            case 2:
                hp = 48;
                wp = 70;
                wDesign = 80;
                hDesign = 160;
                // The preview box in dp keeps the device's aspect ratio at a 160 dp long side, for
                // example 80 by 160 dp for an 80 by 160 screen. Resolutions 1 and 3 keep the
                // layout's size.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 80), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams);
                break;
            case 3:
                hp = 45;
                wp = 68;
                wDesign = 128;
                hDesign = 128;
                break;
            case 4:
                hp = 110;
                wp = 100;
                wDesign = 240;
                hDesign = 280;
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 137), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams4);
                break;
            case 7:
                hp = 48;
                wp = 70;
                wDesign = 160;
                hDesign = 80;
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 160), QMUIDisplayHelper.dp2px(this, 80));
                layoutParams7.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams7);
                break;
            case 8:
                hp = 80;
                wp = 100;
                wDesign = 128;
                hDesign = 160;
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 128), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams5.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams5);
                break;
            case 9:
                hp = 80;
                wp = 100;
                wDesign = 172;
                hDesign = 320;
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 86), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams6.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams6);
                break;
            case 10:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 286;
                RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 134), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams10);
                break;
            case 11:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 284;
                RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 135), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams11.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams11);
                break;
            case 12:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 283;
                RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 136), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams12.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams12);
                break;
            case 13:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 297;
                RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 129), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams13.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams13);
                break;
            case 14:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 288;
                RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 133), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams14.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams14);
                break;
            case 15:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 292;
                RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 132), QMUIDisplayHelper.dp2px(this, 160));
                layoutParams15.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams15);
                break;
            case 16:
                hp = 80;
                wp = 100;
                wDesign = 240;
                hDesign = 298;
                RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 129), QMUIDisplayHelper.dp2px(this, 150));
                layoutParams16.addRule(RelativeLayout.CENTER_IN_PARENT);
                previewRl.setLayoutParams(layoutParams16);
                break;
        }

        // wDp and hDp repeat the preview widths and heights chosen above, so the ratios below
        // match the drawn preview. Any other resolution falls back to 160 dp.
        wDp = switch (BleDataUtils.deviceResolutionRatio) {
            case 2 -> 80;
            case 4 -> 137;
            case 8 -> 128;
            case 9 -> 86;
            case 10 -> 134;
            case 11 -> 135;
            case 12 -> 136;
            case 13, 16 -> 129;
            case 14 -> 133;
            case 15 -> 132;
            default -> 160;
        };
        hDp = switch (BleDataUtils.deviceResolutionRatio) {
            case 7 -> 80;
            default -> 160;
        };
        int wPx = QMUIDisplayHelper.dp2px(this, wDp);
        int hPx = QMUIDisplayHelper.dp2px(this, hDp);
        // Pixels per design pixel. At density 2, resolution 1 gives wPx 320 and wr 320 / 240 =
        // 1.333, so the 100 by 80 box becomes 133 by 106 px and timeY 20 becomes a 26 px top
        // margin.
        var wr = wPx / wDesign;
        var hr = hPx / hDesign;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (wp * wr), (int) (hp * hr));
        // The bean stores the time position as top-start offsets in device pixels, so both are
        // scaled here, and only these two margins are set.
        lp.setMargins(0, (int) (customizeBean.getTimeY() * hr), 0, 0);
        lp.setMarginStart((int) (customizeBean.getTimeX() * wr));
        timeAreaLl.setLayoutParams(lp);
    }

    /**
     * Sets the crop target and its aspect ratio from the resolution before the system picker is
     * launched. For example, 240 by 280 is reduced to 6:7. Unknown resolutions stay 240 by 240 at
     * 1:1.
     */
    private void gallery2() {
        {
            cropWidth = 240;
            cropHeight = 240;
            ratioX = 1;
            ratioY = 1;
            switch (BleDataUtils.deviceResolutionRatio) {
                case 2:
                    cropWidth = 80;
                    cropHeight = 160;
                    ratioY = 2;
                    break;
                case 3:
                    cropWidth = 128;
                    cropHeight = 128;
                    break;
                case 4:
                    cropWidth = 240;
                    cropHeight = 280;
                    ratioX = 6;
                    ratioY = 7;
                    break;
                case 7:
                    cropWidth = 160;
                    cropHeight = 80;
                    ratioX = 2;
                    break;
                case 8:
                    cropWidth = 128;
                    cropHeight = 160;
                    ratioX = 4;
                    ratioY = 5;
                    break;
                case 9:
                    cropWidth = 172;
                    cropHeight = 320;
                    ratioX = 43;
                    ratioY = 80;
                    break;
                case 10:
                    cropWidth = 240;
                    cropHeight = 286;
                    ratioX = 120;
                    ratioY = 143;
                    break;
                case 11:
                    cropWidth = 240;
                    cropHeight = 284;
                    ratioX = 60;
                    ratioY = 71;
                    break;
                case 12:
                    cropWidth = 240;
                    cropHeight = 283;
                    ratioX = 240;
                    ratioY = 283;
                    break;
                case 13:
                    // Cases 13 to 16 change only the height and ratio and keep the default width
                    // of 240. For example, 240 by 297 uses 80:99.
                    cropHeight = 297;
                    ratioX = 80;
                    ratioY = 99;
                    break;
                case 14:
                    cropHeight = 288;
                    ratioX = 15;
                    ratioY = 18;
                    break;
                case 15:
                    cropHeight = 292;
                    ratioX = 60;
                    ratioY = 73;
                    break;
                case 16:
                    ratioX = 240;
                    ratioY = 298;
                    cropHeight = 298;
                    break;
            }
        }
    }

    /**
     * Fallback single-image gallery with cropping and compression. Its result arrives both in
     * onImageSelect and in onActivityResult as request 188.
     */
    private void galleryPick() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageFileCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .isPreviewImage(true)
                .setSandboxFileEngine(new MeSandboxFileEngine())
                .isOnlyObtainSandboxDir(false)
                .isPageSyncAlbumCount(true)
                .isDisplayTimeAxis(false)
                .forResult(188);
    }

    /**
     * Copies each selected file into the app sandbox and reports the source path together with the
     * copy's path. Nothing is reported when no callback is given.
     */
    private static class MeSandboxFileEngine implements UriToFileTransformEngine {
        @Override
        public void onUriToFileAsyncTransform(Context context, String srcPath, String mineType, OnKeyValueResultCallbackListener call) {
            if (call != null) {
                call.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType));
            }
        }
    }

    /**
     * Binds the layout views to fields and attaches the shared click listener. init calls it
     * first, so later steps can use the fields.
     */
    private void initViewIds() {
        titleLl = findViewById(R.id.watch_face_edit_title);
        titleBar = findViewById(R.id.tb_title);
        selectedImg = findViewById(R.id.watch_face_edit_selected_img);
        timeAreaLl = findViewById(R.id.watch_face_edit_time_area_ll);
        timePositionTv = findViewById(R.id.watch_face_edit_time_position_tv);
        timeAboveTv = findViewById(R.id.watch_face_edit_time_above_tv);
        timeBelowTv = findViewById(R.id.watch_face_edit_time_below_tv);
        textColorRg = findViewById(R.id.watch_face_edit_text_color_rg);
        timeAboveImg = findViewById(R.id.watch_face_edit_time_above_img);
        timeBelowImg = findViewById(R.id.watch_face_edit_time_below_img);
        timeImg = findViewById(R.id.watch_face_edit_time_img);
        previewRl = findViewById(R.id.watch_face_edit_preview_rl);
        timePositionRl = findViewById(R.id.watch_face_edit_time_position_rl);
        idImg = findViewById(R.id.watch_face_edit_id_img);

        findViewById(R.id.watch_face_edit_select_tv).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_time_position_rl).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_above_time_rl).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_below_time_rl).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_reset_tv).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_save_tv).setOnClickListener(onClickListener);
        findViewById(R.id.watch_face_edit_text_swatches_rb).setOnClickListener(onClickListener);
    }

    /**
     * Crop options for the system-picker path. Free-style cropping is off and the aspect is fixed
     * to ratioX:ratioY, so the crop always matches the device screen shape.
     */
    private UCrop.Options buildOptions2() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(false);
        options.withAspectRatio(ratioX, ratioY);
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        // 设置UI样式
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            // Uses the selector style's colors only when its status bar color is non-zero.
            // Otherwise the crop bar and widget colors from resources are used.
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_bar));
                options.setToolbarColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_bar));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_widget));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_bar));
            options.setToolbarColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_bar));
            options.setToolbarWidgetColor(ContextCompat.getColor(getBaseContext(), R.color.color_crop_widget));
        }
        return options;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_watch_face_edit;
    }

    /**
     * Undoes what init set up: the receiver, the dialogs, the BLE listener and a pending watchdog,
     * so no callback reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        progressDialog.dismiss();
        tipDialog.dismiss();
        MBleManager.getInstance().removeConnectStateListener(this);
        handler.removeCallbacks(timeoutRun);
        super.onDestroy();
    }

    /**
     * One listener shared by all nine swatch groups. It forwards to selected(), which works out
     * the color from the group and the child.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            selected(radioGroup, checkedId);
        }
    };

    /**
     * Wires the close icon and the nine swatch rows. The order of the adds sets each row's index
     * in swatchesRgs, which the swatch index math depends on.
     */
    private void initBottomSheet() {
        bottomSheetView.findViewById(R.id.watch_face_swatches_hide_img).setOnClickListener(v -> swatchesDialog.dismiss());
        RadioGroup rg_1 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_1);
        RadioGroup rg_2 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_2);
        RadioGroup rg_3 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_3);
        RadioGroup rg_4 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_4);
        RadioGroup rg_5 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_5);
        RadioGroup rg_6 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_6);
        RadioGroup rg_7 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_7);
        RadioGroup rg_8 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_8);
        RadioGroup rg_9 = bottomSheetView.findViewById(R.id.watch_face_swatches_rg_9);
        rg_1.setOnCheckedChangeListener(checkedChangeListener);
        rg_2.setOnCheckedChangeListener(checkedChangeListener);
        rg_3.setOnCheckedChangeListener(checkedChangeListener);
        rg_4.setOnCheckedChangeListener(checkedChangeListener);
        rg_5.setOnCheckedChangeListener(checkedChangeListener);
        rg_6.setOnCheckedChangeListener(checkedChangeListener);
        rg_7.setOnCheckedChangeListener(checkedChangeListener);
        rg_8.setOnCheckedChangeListener(checkedChangeListener);
        rg_9.setOnCheckedChangeListener(checkedChangeListener);
        swatchesRgs.add(rg_1);
        swatchesRgs.add(rg_2);
        swatchesRgs.add(rg_3);
        swatchesRgs.add(rg_4);
        swatchesRgs.add(rg_5);
        swatchesRgs.add(rg_6);
        swatchesRgs.add(rg_7);
        swatchesRgs.add(rg_8);
        swatchesRgs.add(rg_9);
    }

    /**
     * Makes the nine groups act as one palette. It clears every other group with the guard off,
     * then computes the swatch index and re-tints the icons. Calls that arrive while the guard is
     * off do nothing.
     */
    private void selected(RadioGroup radioGroup, int checkedId) {
        if (isSwatchesClear) {
            isSwatchesClear = false;
            for (RadioGroup rg : swatchesRgs) {
                if (rg != radioGroup) {
                    rg.clearCheck();
                }
            }
            isSwatchesClear = true;
            // Thirteen swatches per row. For example, the fifth button in the third row gives 2 *
            // 13 + 4 = 30.
            swatchesSelectColor = swatchesRgs.indexOf(radioGroup) * 13 + radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
            setOtherItemImg(timeAboveImg, customizeBean.getAboveTime());
            setOtherItemImg(timeBelowImg, customizeBean.getBelowTime());
        }
    }

    /**
     * Pads the hex color to six digits before tinting the time image and both item icons. For
     * example, 0xABCD becomes "00abcd". Values with the top byte set give eight digits and are
     * passed as they are.
     */
    private void setTimeTextColor(int color) {
        var colorStr = Integer.toHexString(color);
        StringBuilder resultColor = new StringBuilder();
        if (colorStr.length() < 6) {
            for (int i = 0; i < 6 - colorStr.length(); i++) {
                resultColor.append("0");
            }
        }
        resultColor.append(colorStr);
        ImageTintUtils.changeImageTintRGB(timeImg, resultColor.toString());
        ImageTintUtils.changeImageTintRGB(timeAboveImg, resultColor.toString());
        ImageTintUtils.changeImageTintRGB(timeBelowImg, resultColor.toString());
    }

    @Override
    public void onConnectSuccess() {

    }

    @Override
    public void onConnectFail(String errorCode) {

    }

    /**
     * A drop in connection ends any wait for a reply or a transfer, so both dialogs are closed.
     * They are checked for null because the listener is added at the end of init.
     */
    @Override
    public void onDisConnected(String mac) {
        if (tipDialog != null) tipDialog.dismiss();
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onStartConnect() {

    }

    @Override
    public void onNotifySuccess(String mac) {

    }

    @Override
    public void onNotifyFail(String mac) {

    }

    /**
     * Native helper, called in getFaceFilePath right after getBufferLength at the chosen quality.
     * It fills the int array that the packing loop turns into the bytes of watchBg.bin.
     */
    public native int getPicData(int[] data, int width);

    /**
     * Native helper that returns the device data length in bytes for the pixel array at the given
     * screen width and height. getFaceFilePath compares this length with the size limit.
     */
    public native int getPicLen(int[] data, int width, int height);
}

/*
 * Lets the user pick an image that holds a QR code and decodes its text. It re-encodes that text
 * as a 200-pixel black QR bitmap, adding a logo chosen by type when one loads, and sends the text
 * to a connected device over BLE as a payment or social code. The intent's "title" extra picks the
 * social or payment layout and the saved-file prefix, and its "value" extra gives codeType. On the
 * select button the flow runs permission request 1003, then the photo picker, then UCrop, then
 * handleCropResult, then setFilePath. The sync and reset paths write to the device through
 * NotifyWriteUtils, and callSettingSuccess reacts to the device's reply. On success it saves the
 * bitmap under files/qrcode, or deletes that file when the text is empty. init reloads and
 * re-parses the saved image, so scanQrInfo and generateQrBitmap carry the last synced code across
 * launches.
 */
package com.lanremex.mefit.function.qrcode.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.ailiwean.core.helper.ImgparseHelper;
import com.ailiwean.core.helper.QRCodeEncoder;
import com.ailiwean.core.zxing.core.Result;
import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.lanremex.mefit.R;
import com.lanremex.mefit.base.activity.BasePictureActivity;
import com.lanremex.mefit.base.title.TitleBar;
import com.lanremex.mefit.ble.SettingIssuedUtils;
import com.lanremex.mefit.ble.bean.AlarmClockBean;
import com.lanremex.mefit.ble.callback.BleInfoCallback;
import com.lanremex.mefit.ble.enums.DeviceContro;
import com.lanremex.mefit.ble.enums.SettingSuccess;
import com.lanremex.mefit.ble.infoutils.BleDataUtils;
import com.lanremex.mefit.ble.utils.NotifyWriteUtils;
import com.lanremex.mefit.utils.BitmapUtils;
import com.lanremex.mefit.view.CusPermissionPop;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yalantis.ucrop.UCrop;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Implements BleInfoCallback so the device's acknowledgement of a payment or social code write
 * arrives in callSettingSuccess; only that callback has a body.
 */
public class CodeGenerateActivity extends BasePictureActivity
        implements BleInfoCallback {

    ImageView qrImg;
    private View mCodeGenerateSelectBtn, mCodeGenerateResetBtn, mCodeGenerateSyncBtn;
    TitleBar titleBar;
    private CusPermissionPop cusPermissionPop;

    /**
     * Bitmap currently shown, either loaded from the saved file or freshly encoded; it is set to
     * null by reset and is written to disk only after the device confirms a non-empty code.
     */
    private Bitmap generateQrBitmap;

    /**
     * codeType 0 to 4 are payment codes and 5 to 9 are social codes. socialCodeType is set in init
     * as codeType minus five (for example, 7 gives 2), and it stays 0 for payment types.
     */
    private int codeType, socialCodeType;
    /**
     * Decoded QR text sent to the device; an empty string means the code was cleared, and null
     * means nothing has been decoded or loaded yet.
     */
    private String scanQrInfo;
    private String saveDir;// 图片保存地址
    private boolean isSelectImg = false;
    private QMUITipDialog mTipDialog;
    private String valueType;

    @Override
    protected int setLayoutId() {
        // codeType falls back to 2 when the "value" extra is absent, and 2 has no case of its own
        // in the switches below, so it lands in their default branches (WeChat title and default
        // image).
        valueType = getIntent().getStringExtra("title");
        codeType = getIntent().getIntExtra("value", 2);
        if ("social".equals(valueType)) {
            return R.layout.activity_code_social_generate;
        } else {
            return R.layout.activity_code_generate;
        }
    }

    @Override
    protected void beforeContent() {
        super.beforeContent();
        // The theme is picked from the current skin before the content view is built, light for
        // SKIN_LIST_LIGHT and dark for anything else.
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            setTheme(R.style.AppTheme_Light);
        } else {
            setTheme(R.style.AppTheme_Dark);
        }
    }

    @Override
    protected void init() {
        initViewIds();

        String title = "QQ";
        // Any codeType without a case, including 2 and values outside 0 to 9, takes the default
        // branch; its position in the middle of the switch does not matter. Cases 5 to 9 also fix
        // socialCodeType, for example 8 gives 3 with title Twitter.
        switch (codeType) {
            case 3: // QQ
                title = "QQ";
                break;
            case 0:// 支付宝
                title = getString(R.string.text_zfb);
                break;
            case 1: // paypal
                title = "PayPal";
                break;
            default:

                title = getString(R.string.text_wechat);
                break;
            case 4:

                title = getString(R.string.text_other);
                break;
            case 5:
                socialCodeType = 0;
                title = getString(R.string.text_wechat);
                break;
            case 6:
                socialCodeType = 1;
                title = "QQ";

                break;
            case 7:
                socialCodeType = 2;
                title = "FaceBook";
                break;
            case 8:
                socialCodeType = 3;
                title = "Twitter";
                break;
            case 9:
                socialCodeType = 4;
                title = getString(R.string.text_other);
                break;
        }
        titleBar.setTitle(title, -1);
        titleBar.setTitleBg(R.color.trans);

        titleBar.setLeftImage(R.mipmap.icon_back_white_arrow);

        view.setBackgroundResource(R.color.bg_color);

        // Saved images live in the app's internal files directory, named "<codeType>.jpg" for
        // payment types (for example 3.jpg) and "social<codeType>.jpg" for the social layout (for
        // example social7.jpg); callSettingSuccess deletes the same names.
        saveDir = getFilesDir() + "/qrcode";
        mTipDialog = new QMUITipDialog.Builder(CodeGenerateActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .create();

        // 加载已保存的二维码图片
        File file;
        if ("social".equals(valueType)) {
            file = new File(saveDir, "social" + codeType + ".jpg");
        } else {
            file = new File(saveDir, codeType + ".jpg");
        }
        // Re-parsing the stored image restores scanQrInfo, so pressing sync without choosing a new
        // image resends the stored text; if decoding finds no code, scanQrInfo stays null.
        if (file.exists()) {
            generateQrBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            qrImg.setImageBitmap(generateQrBitmap);//图片
            Result result = ImgparseHelper.INSTANCE.parseBitmap(generateQrBitmap);
            if (result != null) {
                scanQrInfo = result.getText();
            }
        } else {
            setDefaultImg();
        }

        // Registers for BLE replies; onDestroy removes this callback again.
        BleDataUtils.addCallBack(this);
    }

    void onClick(View view) {
        if (view.getId() == R.id.code_generate_reset_btn) {
            // Confirming reset shows the default image, clears the text, then calls resetQrcode,
            // which writes an empty code to the device so the saved file is deleted once the
            // device confirms.
            new QMUIDialog.MessageDialogBuilder(CodeGenerateActivity.this)
                    .setTitle(R.string.hint_text)
                    .setMessage(R.string.qr_code_reset_dialog_msg)
                    .addAction(R.string.cancenl, (dialog, index) -> dialog.dismiss())
                    .addAction(R.string.text_confirm, (dialog, index) -> {
                        //设置图片
                        setDefaultImg();
                        scanQrInfo = "";
                        dialog.dismiss();
                        resetQrcode();
                    }).create().show();
            return;
        }
        if (view.getId() == R.id.code_generate_select_btn) {
            if (cusPermissionPop == null) {
                cusPermissionPop = new CusPermissionPop(this);
            }
            // The pop is shown while the system permission dialog is up, and
            // onRequestPermissionsResult dismisses it whatever the outcome.
            cusPermissionPop.showAtLocation(titleBar, Gravity.TOP, 0, 0);
            cusPermissionPop.setContent(
                    getResources().getString(R.string.permission_sdcard_tip2));
            // On API 28 and lower only WRITE_EXTERNAL_STORAGE is requested; on newer versions only
            // READ_EXTERNAL_STORAGE. Request code 1003 is matched in onRequestPermissionsResult.
            final String[] PERMISSIONS_33 = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            final String[] PERMISSIONS_S28 = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            ActivityCompat.requestPermissions(this, Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? PERMISSIONS_S28 : PERMISSIONS_33, 1003);
            return;
        }
        if (view.getId() == R.id.code_generate_sync_btn) {
            // 调用方法，同步数据
            if (isSync()) {
                mTipDialog.show();
                // Types below 5 send a payment packet keyed by codeType itself, and the others
                // send a social packet keyed by socialCodeType. The tip dialog stays up until
                // callSettingSuccess reports either kind.
                if (codeType < 5) {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendPaymentCode(codeType, scanQrInfo));
                } else {
                    NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendSocialCode(socialCodeType, scanQrInfo));
                }
            }
            return;
        }
    }

    /**
     * Clears local state first so the packet carries an empty string; callSettingSuccess then sees
     * empty scanQrInfo on success and removes the saved image.
     */
    private void resetQrcode() {
        setDefaultImg();
        generateQrBitmap = null;
        scanQrInfo = "";
        if (isSync()) {
            mTipDialog.show();
            if (codeType < 5) {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendPaymentCode(codeType, scanQrInfo));
            } else {
                NotifyWriteUtils.getInstance().write(SettingIssuedUtils.sendSocialCode(socialCodeType, scanQrInfo));
            }

            mTipDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (cusPermissionPop != null) {
            cusPermissionPop.dismiss();
        }
        if (requestCode == 1003) {
            // Only the first result is checked, since exactly one permission is requested on each
            // API level.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImg();
            } else {
                // When the permission is refused, a non-cancelable dialog offers to open the app's
                // settings page instead of the picker.
                QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(CodeGenerateActivity.this)
                        .setTitle(R.string.hint_text)
                        .setMessage(getString(R.string.permission_no_read_sdcard_msg))
                        .addAction(R.string.cancenl, (dialog1, index) -> dialog1.dismiss())
                        .addAction(getString(R.string.go_set), (dialog1, index) -> {
                            dialog1.dismiss();
                            goSettingPage();
                        }).create();
                dialog.setCancelable(false);
                dialog.show();
            }
        }
    }

    private void goSettingPage() {
        Intent localIntent = new Intent();
        // NEW_TASK opens the system application-details screen for this package in its own task.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(localIntent);
    }

    // 将uri解析为图片的真实路径
    private String parseImgPath(Uri uri) {
        String imagePath = "";
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的uri，通过document id进行处理
            String docId = DocumentsContract.getDocumentId(uri);

            LogUtils.d("getDocumentId(uri) :" + docId);
            LogUtils.d("uri.getAuthority() " + uri.getAuthority());
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) { //media格式
                // Media document ids have the form type:id, for example image:42, and the part
                // after the colon becomes the _ID selection "_id=42".
                String id = docId.split(":")[1]; //解析出数字格式的id
                String sel = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, sel);
            } else if ("com.android,providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Non-document content URIs are queried as given; any other scheme leaves the path as
            // "".
            imagePath = getImagePath(uri, null);
        }
        LogUtils.d("imagePath: " + imagePath);
        return imagePath;

    }

    /**
     * SuppressLint("Range") silences the lint warning that getColumnIndex may return -1. The
     * method returns the DATA column of the first row, or null when the cursor is null or empty or
     * the query throws.
     */
    @SuppressLint("Range")
    public String getImagePath(Uri uri, String selection) {
        //通过content解析器，以及提供的uri和条件信息，查询得到图片的真是路径
        String path = null;
        try {
            Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, which the Activity Result API requires before the STARTED state.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickMedia =
            registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
                // Callback is invoked after the user selects a media item or closes the
                // photo picker.
                if (uri != null) {
                    LogUtils.d("PhotoPicker Selected URI: " + uri);
                    // A millisecond timestamp plus .png names the crop output in the cache
                    // directory, giving each pick its own file.
                    String uname = System.currentTimeMillis() + ".png";
                    LogUtils.d("PhotoPicker Selected URI: " + uname);
                    String imagePath = parseImgPath(uri);
                    UCrop uCrop;
                    // When no filesystem path was resolved, UCrop reads straight from the picker's
                    // content URI; otherwise it reads from a file URI built from that path.
                    if (TextUtils.isEmpty(imagePath)) {
                        uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), uname)));
                    } else {
                        uCrop = UCrop.of(
                                Uri.fromFile(new File(imagePath)),
                                Uri.fromFile(new File(getCacheDir(), uname)));
                    }
                    uCrop.withOptions(buildOptions());
                    uCrop.start(CodeGenerateActivity.this, UCrop.REQUEST_CROP);
                } else {
                    LogUtils.d("PhotoPicker No media selected");
                }
            });

    private void pickImg() {
        // If launching the photo picker throws, the inherited gallery() picker is used instead.
        try {
            pickMedia.launch(new PickVisualMediaRequest.Builder()
                    .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                    .build());
        } catch (Exception e) {
            e.printStackTrace();
            gallery();
        }
    }

    @Override
    protected void handleCropResult(Intent result) {
        // The cropped output URI is converted to java.net.URI because File(URI) needs it; that
        // works here because the crop destination was built with Uri.fromFile. A syntax error
        // leaves uri null and the method returns without changes.
        if (result == null) {
            return;
        }
        final Uri resultUri = UCrop.getOutput(result);
        Log.d("PhotoPicker", "handleCropResult URI: " + resultUri);
        URI uri = null;
        try {
            uri = new URI(resultUri.toString());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        if (uri == null) {
            return;
        }
        File file = new File(uri);
        LogUtils.d("resultUri: " + file.getAbsolutePath());
        setFilePath(file.getAbsolutePath());
    }

    @Override
    protected void onImageSelect(List<LocalMedia> imgList) {
        // Only the first selected item is used. The tip dialog shown here is dismissed at the end
        // of setFilePath.
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        mTipDialog.show();
        setFilePath(imgList.get(0).getRealPath());
    }

    /**
     * Decodes the file and scans it for a QR code. A hit with text re-encodes it at 200 px in
     * black, with the type logo when it loads. With no hit, the previous scanQrInfo and image stay
     * unchanged and a toast is shown. Nothing is written to disk here; saving waits for device
     * confirmation.
     */
    private void setFilePath(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);// 解析图片
        Result result = ImgparseHelper.INSTANCE.parseBitmap(bitmap);
        if (result != null) {
            //设置图片
            scanQrInfo = result.getText();//获取扫描到二维码的信息 然后进行设备传输
            // A code that decodes to empty text still overwrites scanQrInfo with "", so a later
            // sync sends an empty code.
            if (!TextUtils.isEmpty(scanQrInfo)) {
                LogUtils.i("qr code info: " + scanQrInfo);
                Bitmap qr_logo = getQrLogo();
                if (qr_logo == null) {
                    generateQrBitmap = QRCodeEncoder.syncEncodeQRCode(scanQrInfo, 200, Color.BLACK);
                } else {
                    generateQrBitmap = QRCodeEncoder.syncEncodeQRCode(scanQrInfo, 200, Color.BLACK, qr_logo);
                }

                qrImg.setImageBitmap(generateQrBitmap);//图片
            } else {
                ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
            }
        } else {
            ToastTool.showNormalShort(this, getString(R.string.qr_code_not_recognized));
        }
        // Runs on every path so the loading dialog from onImageSelect never stays open.
        disTipDlg();
    }

    /**
     * Maps codeType to an asset under qrlogo/. If opening the asset throws IOException, the
     * exception is swallowed and null is returned, and setFilePath then encodes without a logo.
     */
    private Bitmap getQrLogo() {
        Bitmap qr_logo = null;
        try {
            String fileName = "qrlogo/";
            switch (codeType) {
                case 3:
                    fileName = "qrlogo/qr_logo_qq.png";
                    break;
                case 0:
                    fileName = "qrlogo/qr_logo_zfb.png";
                    break;
                case 1:
                    fileName = "qrlogo/qr_logo_paypal.png";
                    break;
                case 2:
                    fileName = "qrlogo/qr_logo_wechat.png";
                    break;
                case 4:
                    fileName = "qrlogo/qr_logo_other.png";
                    break;
                case 5:
                    fileName = "qrlogo/social_logo_wechat.png";
                    break;
                case 6:
                    fileName = "qrlogo/social_logo_qq.png";
                    break;
                case 7:
                    fileName = "qrlogo/social_logo_facebook.png";
                    break;
                case 8:
                    fileName = "qrlogo/social_logo_twitter.png";
                    break;
                case 9:
                    fileName = "qrlogo/social_logo_other.png";
                    break;
            }
            qr_logo = BitmapFactory.decodeStream(getAssets().open(fileName));
        } catch (IOException e) {
        }
        return qr_logo;
    }

    /**
     * Uses the same codeType mapping as the title switch in init, with 2 and unknown values
     * falling to the WeChat image.
     */
    private void setDefaultImg() {
        switch (codeType) {
            case 3: // QQ
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_qq);
                break;
            case 0:// 支付宝
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_zfb);
                break;
            case 1: // paypal
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_paypal);
                break;
            default:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_wechat);
                break;
            case 4:
                qrImg.setImageResource(R.mipmap.img_code_generate_qr_default_other);
                break;
            case 5:
                qrImg.setImageResource(R.mipmap.img_code_social_qr_default_wechat);
                break;
            case 6:
                qrImg.setImageResource(R.mipmap.img_code_social_qr_default_qq);
                break;
            case 7:
                qrImg.setImageResource(R.mipmap.img_code_social_qr_default_facebook);
                break;
            case 8:
                qrImg.setImageResource(R.mipmap.img_code_social_qr_default_twitter);
                break;
            case 9:
                qrImg.setImageResource(R.mipmap.img_code_social_qr_default_other);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no BLE reply reaches a destroyed activity.
        BleDataUtils.removeCallBack(this);
        super.onDestroy();
    }

    @Override
    public void callDeviceContro(DeviceContro deviceContro) {

    }

    @Override
    public void callUserUpdate() {

    }

    @Override
    public void callAlarmclock(List<AlarmClockBean> list) {

    }

    @Override
    public void callSettingUpdate() {

    }

    /**
     * b reports success. The dialog and toast react only to the payment and social kinds, but the
     * file step below sits outside those checks, so it runs on any successful acknowledgement.
     */
    @Override
    public void callSettingSuccess(SettingSuccess settingSuccess, boolean b) {
        if (b) {
            if (settingSuccess == SettingSuccess.SUCCESS_PAYMENT_CODE) { //非社交
                disTipDlg();
                ToastTool.showNormalShort(CodeGenerateActivity.this, getString(R.string.set_success));
            } else if (settingSuccess == SettingSuccess.SUCCESS_SOCIAL_CODE) { // 社交代码设置
                disTipDlg();
                ToastTool.showNormalShort(CodeGenerateActivity.this, getString(R.string.set_success));
            }

            // Empty text removes the saved image, so the next launch shows the default image.
            // Non-empty text saves generateQrBitmap at quality 100 under the same name without the
            // .jpg suffix.
            if (TextUtils.isEmpty(scanQrInfo)) {
                //删除
                try {
                    File file;
                    if ("social".equals(valueType)) {
                        file = new File(saveDir, "social" + codeType + ".jpg");
                    } else {
                        file = new File(saveDir, codeType + ".jpg");
                    }
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //保存图片
                if (generateQrBitmap != null) {
                    if ("social".equals(valueType)) {
                        BitmapUtils.saveBitmap(generateQrBitmap, saveDir, "social" + codeType, 100);
                    } else {
                        BitmapUtils.saveBitmap(generateQrBitmap, saveDir, String.valueOf(codeType), 100);
                    }
                }
            }
        } else if (settingSuccess == SettingSuccess.SUCCESS_PAYMENT_CODE || settingSuccess == SettingSuccess.SUCCESS_SOCIAL_CODE) {
            disTipDlg();
            ToastTool.showNormalShort(CodeGenerateActivity.this, getString(R.string.setting_fail_text));
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so setFilePath and the BLE callback
     * can both call it without checking.
     */
    private void disTipDlg() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        }
    }

    private void initViewIds() {
        titleBar = findViewById(R.id.tb_title);
        qrImg = findViewById(R.id.code_generate_qr_img);
        mCodeGenerateSelectBtn = findViewById(R.id.code_generate_select_btn);
        mCodeGenerateResetBtn = findViewById(R.id.code_generate_reset_btn);
        mCodeGenerateSyncBtn = findViewById(R.id.code_generate_sync_btn);

        // All three buttons share onClick, which tells them apart by view id.
        mCodeGenerateSelectBtn.setOnClickListener(this::onClick);
        mCodeGenerateResetBtn.setOnClickListener(this::onClick);
        mCodeGenerateSyncBtn.setOnClickListener(this::onClick);
    }
}

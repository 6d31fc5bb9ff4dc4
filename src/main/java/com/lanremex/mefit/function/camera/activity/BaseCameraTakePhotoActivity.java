/*
 * Runs a camera screen driven by broadcasts: a takePhoto action fires the camera view, whose
 * result comes back through captureSuccess or captureFailure, and the two exit actions close the
 * screen. The receiver is registered in onCreate and removed in onDestroy, so it keeps working
 * while the screen is stopped. onStop and onRestart send broadcasts telling the other side to
 * leave and re-enter camera mode. A captured bitmap is written to the shared Pictures collection
 * on a background thread, and a toast on the UI thread reports the saved location or the failure.
 */
package com.lanremex.mefit.function.camera.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databinding.BasecameraActivityCameraBinding;
import com.lanremex.mefit.function.camera.lib.JCameraView;
import com.ys.module.log.LogUtils;
import com.ys.module.toast.ToastTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 手表遥控拍照：手表按快门（takePhoto 广播）拍一张存进相册，手表退出（exitCamera_for_app）时关闭。
 * 界面不可见时通知手表退出拍照模式，回到界面时再通知手表进入。
 */
public class BaseCameraTakePhotoActivity extends AppCompatActivity implements JCameraView.JCameraListener {

    private BasecameraActivityCameraBinding binding;

    private final BroadcastReceiver cameraReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            switch (action) {
                case "Mefit_Plus.com.simpleCamera.takePhoto":
                    // 手表按下快门
                    binding.jcameraview.takePicture();
                    break;
                // Both exit actions close the screen the same way; onStop then sends the exit
                // broadcast as usual.
                case "Mefit_Plus.com.simpleCamera.exitCamera_for_app":
                case "Mefit_Plus.com.simpleCamera.exitCamera_for_app_with_disconnect":
                    // 手表退出拍照 / 手表断开
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BasecameraActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.cameraBackImg.setOnClickListener(v -> finish());
        binding.jcameraview.setJCameraListener(this);

        IntentFilter filter = new IntentFilter("Mefit_Plus.com.simpleCamera.takePhoto");
        filter.addAction("Mefit_Plus.com.simpleCamera.exitCamera_for_app");
        filter.addAction("Mefit_Plus.com.simpleCamera.exitCamera_for_app_with_disconnect");
        // RECEIVER_NOT_EXPORTED means broadcasts sent by other apps are not delivered, so these
        // actions must come from inside this app.
        ContextCompat.registerReceiver(this, cameraReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onRestart() {
        // onRestart runs only after onStop, so each exit broadcast sent on leaving is matched by
        // an enter broadcast on return; the first launch sends none.
        super.onRestart();
        // 回到拍照界面，手表重新进入拍照模式
        sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.enterCamera_for_dev"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.jcameraview.onResume();
    }

    @Override
    protected void onPause() {
        // The camera view is paused before super.onPause, the reverse of onResume, where it
        // resumes after super.
        binding.jcameraview.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 离开拍照界面，手表退出拍照模式
        sendBroadcast(new Intent("Mefit_Plus.com.simpleCamera.exitCamera_for_dev"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate; leaving it out would leak the
        // receiver past the Activity.
        unregisterReceiver(cameraReceiver);
        super.onDestroy();
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        // Compressing and writing the JPEG happen off the main thread; the toast is posted back
        // with runOnUiThread because views may only be touched there.
        new Thread(() -> {
            String path = savePhoto(bitmap);
            runOnUiThread(() -> {
                if (path == null) {
                    ToastTool.showNormalShort(this, getString(R.string.image_save_failed));
                } else {
                    ToastTool.showNormalShort(this, getString(R.string.camera_save_success) + path);
                }
            });
        }).start();
    }

    @Override
    public void captureFailure() {
        ToastTool.showNormalShort(this, getString(R.string.image_save_failed));
    }

    /**
     * 照片存进系统相册 Pictures/MeFit，返回保存的位置，失败返回 null
     */
    private String savePhoto(Bitmap bitmap) {
        String fileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        String dirName = Environment.DIRECTORY_PICTURES + File.separator + getString(R.string.app_name);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        String path;
        // On Android Q and above the file is placed by RELATIVE_PATH and the returned path is
        // relative, for example Pictures/<app name>/IMG_<time>.jpg. Below Q the folder is made
        // under external storage and the absolute path goes into the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, dirName);
            path = dirName + File.separator + fileName;
        } else {
            File dir = new File(Environment.getExternalStorageDirectory(), dirName);
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            path = new File(dir, fileName).getAbsolutePath();
            values.put(MediaStore.Images.Media.DATA, path);
        }
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        // The stream matches the branch above: a content resolver stream for the inserted row on Q
        // and above, otherwise a direct file stream at the absolute path.
        try (OutputStream out = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? getContentResolver().openOutputStream(uri) : new FileOutputStream(path)) {
            // A null stream or a false compress result reports failure as null; quality 95 is out
            // of 100.
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                return null;
            }
        } catch (IOException e) {
            LogUtils.e("照片保存失败: " + e.getMessage());
            // On an I/O error the row already inserted into the media store is deleted before
            // returning null.
            getContentResolver().delete(uri, null, null);
            return null;
        }
        return path;
    }
}

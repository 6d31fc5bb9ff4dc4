/*
 * Shows a live camera preview with the legacy android.hardware.Camera API and lets the user tap to
 * focus, cycle the flash, swap between the back and front cameras and capture a still. The host
 * calls onResume to open the camera and onPause to release it. openCamera attaches the preview to
 * the SurfaceView only when surfaceCreated has already set surfaceReady; if the camera opened
 * first, surfaceCreated re-attaches it. A capture decodes the JPEG and restarts the preview, then
 * turns the bitmap upright using the same sensor and display angles as the preview, shows it for
 * half a second and hands it to the JCameraListener.
 */
package com.lanremex.mefit.function.camera.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lanremex.mefit.R;
import com.lanremex.mefit.databinding.BasecameraCameraViewBinding;
import com.ys.module.log.LogUtils;

import java.io.IOException;
import java.util.List;

/**
 * 拍照视图：相机预览（画在 video_preview 上）、对焦、闪光灯、前后摄像头切换、拍照按钮。
 * 界面可见时 onResume 打开相机，onPause 释放。
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * Receives the outcome of takePicture from inside the camera's picture callback.
     * captureFailure is called only when the returned bytes are missing or cannot be decoded into
     * a bitmap.
     */
    public interface JCameraListener {
        void captureSuccess(Bitmap bitmap);

        void captureFailure();
    }

    /**
     * Indexed by flashIndex in step with FLASH_ICONS, so both arrays must keep the same length and
     * order. switchFlash cycles off, auto, on, then back to off.
     */
    private static final String[] FLASH_MODES = {
            Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON};
    private static final int[] FLASH_ICONS = {
            R.drawable.basecamera_flash_off, R.drawable.basecamera_flash_auto, R.drawable.basecamera_flash_on};

    private final BasecameraCameraViewBinding binding;
    private JCameraListener jCameraListener;
    /**
     * Null whenever no camera is open; every method that drives the device checks it first.
     */
    private Camera camera;
    /**
     * The side to open next. It survives releaseCamera, so a later onResume reopens the side the
     * user last chose.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * The id found for facing at the last open, or -1 when none matched; getDisplayOrientation and
     * rotatePicture read its CameraInfo.
     */
    private int cameraId = -1;
    /**
     * Kept across reopen and camera switch; openCamera reapplies the mode only if the new camera
     * lists it.
     */
    private int flashIndex = 0;
    /**
     * True between surfaceCreated and surfaceDestroyed; it tells openCamera whether the holder can
     * be attached right away.
     */
    private boolean surfaceReady;
    /**
     * Blocks a second capture until the JPEG callback has run. releaseCamera resets it so a
     * reopened camera can capture again.
     */
    private boolean takingPicture;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToParent set to true, so the layout's views become children of this
        // FrameLayout.
        binding = BasecameraCameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Because the callback is registered here, surfaceCreated can come before or after
        // onResume, and both orders are handled.
        binding.videoPreview.getHolder().addCallback(this);
        binding.imageFlash.setImageResource(FLASH_ICONS[flashIndex]);
        binding.imageFlash.setOnClickListener(v -> switchFlash());
        binding.imageSwitch.setOnClickListener(v -> switchCamera());
        binding.captureLayout.setCaptureListener(this::takePicture);
        // Focus runs only on finger lift. Returning true consumes the gesture from ACTION_DOWN on,
        // which is what lets ACTION_UP arrive.
        binding.videoPreview.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                focus(event.getX(), event.getY());
            }
            return true;
        });
    }

    public void setJCameraListener(JCameraListener jCameraListener) {
        this.jCameraListener = jCameraListener;
    }

    /**
     * Does nothing if a camera is already open, so repeated calls do not reopen it.
     */
    public void onResume() {
        openCamera();
    }

    /**
     * Releases the device so it is free again; pair it with onResume.
     */
    public void onPause() {
        releaseCamera();
    }

    /**
     * 拍照，结果交给 JCameraListener
     */
    public void takePicture() {
        // Ignored when no camera is open or while an earlier capture is still waiting for its
        // JPEG.
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        camera.takePicture(null, null, (data, cam) -> {
            // Cleared first, so a new capture is possible even when decoding below fails.
            takingPicture = false;
            Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            // 拍照后预览会停下
            if (camera != null) {
                camera.startPreview();
            }
            if (bitmap == null) {
                LogUtils.e("拍照失败：照片解析不出来");
                if (jCameraListener != null) {
                    jCameraListener.captureFailure();
                }
                return;
            }
            // Rotation is applied before the photo is shown or delivered, so the listener gets the
            // upright bitmap, and for the front camera a mirrored one.
            bitmap = rotatePicture(bitmap);
            showPhoto(bitmap);
            if (jCameraListener != null) {
                jCameraListener.captureSuccess(bitmap);
            }
        });
    }

    /**
     * Opens the first camera that matches facing. Continuous-picture focus and the current flash
     * mode are applied only when the device lists them. If no camera matches or the open throws,
     * the problem is logged and camera is left null.
     */
    private void openCamera() {
        if (camera != null) {
            return;
        }
        cameraId = findCameraId(facing);
        if (cameraId < 0) {
            LogUtils.e("没有可用的相机");
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            LogUtils.e("相机打开失败: " + e.getMessage());
            camera = null;
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(FLASH_MODES[flashIndex])) {
            parameters.setFlashMode(FLASH_MODES[flashIndex]);
        }
        camera.setParameters(parameters);
        // The angle is computed from cameraId, which must already be set when this line runs.
        camera.setDisplayOrientation(getDisplayOrientation());
        if (surfaceReady) {
            startPreview(binding.videoPreview.getHolder());
        } else {
            // Without a surface, the preview starts with no display attached; surfaceCreated later
            // stops it and restarts it on the holder.
            camera.startPreview();
        }
    }

    /**
     * A failed setPreviewDisplay is only logged; startPreview is still called afterwards.
     */
    private void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            LogUtils.e("预览失败: " + e.getMessage());
        }
        camera.startPreview();
    }

    /**
     * Stops the preview, then releases the camera and nulls the field so openCamera can run again.
     * It returns at once when no camera is open.
     */
    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        camera.release();
        camera = null;
        takingPicture = false;
    }

    /**
     * Needs at least two cameras. The side is flipped only after the release; if no camera faces
     * the new side, openCamera logs this and camera stays null.
     */
    private void switchCamera() {
        if (Camera.getNumberOfCameras() < 2) {
            return;
        }
        releaseCamera();
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    /**
     * Returns the lowest id whose facing matches. For example, with back at id 0 and front at id
     * 1, a FRONT request returns 1. Returns -1 when nothing matches.
     */
    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        return -1;
    }

    /**
     * The index and icon advance even when no camera is open or the mode is unsupported, so the
     * chosen mode is applied at the next open if the camera supports it.
     */
    private void switchFlash() {
        flashIndex = (flashIndex + 1) % FLASH_MODES.length;
        binding.imageFlash.setImageResource(FLASH_ICONS[flashIndex]);
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(FLASH_MODES[flashIndex])) {
            parameters.setFlashMode(FLASH_MODES[flashIndex]);
            camera.setParameters(parameters);
        }
    }

    /**
     * 点击处显示对焦框并对焦，对焦完成后隐藏
     */
    private void focus(float x, float y) {
        if (camera == null) {
            return;
        }
        // fouceView must sit in a RelativeLayout for this cast. Its size is used to centre it on
        // the touch: a 60-pixel box tapped at (300, 400) is placed at (270, 370).
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.fouceView.getLayoutParams();
        binding.fouceView.setX(x - params.width / 2f);
        binding.fouceView.setY(y - params.height / 2f);
        binding.fouceView.setVisibility(View.VISIBLE);
        // Cancels any focus run still in progress before starting a new one. The box hides when
        // the run reports, whether or not it succeeded.
        camera.cancelAutoFocus();
        camera.autoFocus((success, cam) -> binding.fouceView.setVisibility(View.INVISIBLE));
    }

    /**
     * 拍到的照片在预览处停留片刻
     */
    private void showPhoto(Bitmap bitmap) {
        // After 500 ms the view hides and its image is cleared, so it no longer holds the bitmap.
        binding.imagePhoto.setImageBitmap(bitmap);
        binding.imagePhoto.setVisibility(View.VISIBLE);
        binding.imagePhoto.postDelayed(() -> {
            binding.imagePhoto.setVisibility(View.GONE);
            binding.imagePhoto.setImageBitmap(null);
        }, 500);
    }

    /**
     * Converts the Surface rotation constant to degrees; any other value counts as 0.
     */
    private int getDisplayRotation() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Back camera: (orientation - rotation + 360) % 360, so sensor 90 at rotation 0 gives 90.
     * Front camera compensates for mirroring: sensor 270 at rotation 0 gives (360 - 270) % 360 =
     * 90.
     */
    private int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /**
     * 照片转正，前置摄像头再左右翻转
     */
    private Bitmap rotatePicture(Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = getDisplayRotation();
        Matrix matrix = new Matrix();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front camera rotates by (orientation + rotation) % 360, for example 270 at
            // rotation 0, and is then flipped horizontally.
            matrix.postRotate((info.orientation + degrees) % 360);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate((info.orientation - degrees + 360) % 360);
        }
        // Identity happens only for the back camera at a net angle of 0, because the front camera
        // always carries the -1 scale; in that case the input bitmap is returned instead of a new
        // one.
        if (matrix.isIdentity()) {
            return bitmap;
        }
        // Passing filter as true smooths the rotated pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // If the camera opened before the surface existed, its display-less preview is stopped and
        // restarted on this holder.
        surfaceReady = true;
        if (camera != null) {
            camera.stopPreview();
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // Only the flag is cleared; the camera stays open until onPause.
        surfaceReady = false;
    }
}

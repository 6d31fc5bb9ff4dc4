// Stand-in for NBZxing's com.ailiwean.core.view.style1.NBZxingView (com.github.ailiwean:NBZxing-Scan, not served).
// A scan view: a camera preview (android.hardware.Camera) whose frames are decoded with the served ZXing and handed to
// resultBack, and parseFile, which decodes a picture file and hands the result (or null) to resultBackFile.
// Both results arrive on the main thread.
package com.ailiwean.core.view.style1;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ailiwean.core.Result;
import com.ailiwean.core.helper.ImgparseHelper;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NBZxingView extends FrameLayout implements SurfaceHolder.Callback {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService parseExecutor = Executors.newSingleThreadExecutor();
    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean decoding;
    private boolean resultFound;

    public NBZxingView(Context context) {
        this(context, null);
    }

    public NBZxingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NBZxingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 相机帧识别的结果
     */
    public void resultBack(Result content) {
    }

    /**
     * 图片文件识别的结果，没有识别到为 null
     */
    protected void resultBackFile(com.ailiwean.core.zxing.core.Result content) {
    }

    /**
     * 识别图片文件中的码
     */
    public void parseFile(String filePath) {
        parseExecutor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            com.ailiwean.core.zxing.core.Result result = ImgparseHelper.INSTANCE.parseBitmap(bitmap);
            mainHandler.post(() -> resultBackFile(result));
        });
    }

    /**
     * 跟随界面的生命周期开关相机
     */
    public void synchLifeStart(AppCompatActivity activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
                openCamera();
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                closeCamera();
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                parseExecutor.shutdown();
            }
        });
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            // 没有相机或没有相机权限：只能识别图片
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        camera.setDisplayOrientation(90);
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            setPreviewDisplay(surfaceView.getHolder());
        }
        camera.setPreviewCallback(this::onPreviewFrame);
        camera.startPreview();
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一次只识别一帧，识别中到来的帧丢弃
     */
    private void onPreviewFrame(byte[] data, Camera cam) {
        if (decoding || resultFound || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        if (data.length < width * height) {
            return;
        }
        decoding = true;
        parseExecutor.execute(() -> {
            com.google.zxing.Result result = ImgparseHelper.decode(
                    new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
            mainHandler.post(() -> {
                decoding = false;
                if (result != null && !resultFound) {
                    resultFound = true;
                    resultBack(new Result(result.getText()));
                }
            });
        });
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        if (camera != null) {
            setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}

/*
 * Shows the dial_download_progress image with a band along the top erased in proportion to
 * mProgress, read as a percentage. Each onDraw copies the image onto an offscreen bitmap, clears
 * the top rows with a CLEAR-mode rectangle and draws the result; setProgress stores the value and
 * asks for a redraw.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.lanremex.mefit.R;

public class DialDownloadProgress extends View {
    private Context mContext;
    private Paint mPaint;
    private PorterDuffXfermode mPorterDuffXfermode;

    private Bitmap bgBitmap;

    private int mProgress;



    public DialDownloadProgress(Context context) {
        this(context,null);
    }

    public DialDownloadProgress(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public DialDownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(14);

        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        bgBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dial_download_progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        Bitmap bitmap2 = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);

        Rect dst = new Rect(0, 0, this.getWidth(), this.getHeight());
        // The view rectangle serves as both source and destination, so that region of the image is
        // copied pixel for pixel.
        canvas2.drawBitmap(bgBitmap, dst, dst, mPaint);

        mPaint.setXfermode(mPorterDuffXfermode);

        mPaint.setColor(0xFFFFFFFF);
        // Multiplying before dividing keeps integer precision: height 200 and progress 25 give h =
        // 50, clearing the rows above y 50.
        int h = getHeight() * mProgress / 100;
        Rect rectF = new Rect(0, 0, getWidth(), h);
        canvas2.drawRect(rectF, mPaint);

        canvas.drawBitmap(bitmap2, dst, dst, null);

        // Reset so that the next frame's image copy is not drawn in CLEAR mode.
        mPaint.setXfermode(null);
        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }
}

/*
 * Progress bar whose centered label changes color as it fills: the layer-list drawable draws the
 * bar, and drawIconAndText then paints the text in the dial_detail_progress color and lays a white
 * copy over it, limited to the filled width. The white copy is made on an offscreen bitmap, where
 * a SRC_IN rectangle keeps only the text pixels inside 0..width*mProgress/100, so the text turns
 * white from left to right. setProgress keeps the float for the overlay while the base class gets
 * a truncated int.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class DialDetailProgressBar extends ProgressBar {
    private Paint mPaint;
    private Context mContext;
    private float mProgress = 0.0f;
    private PorterDuffXfermode mPorterDuffXfermode;

    private String text;

    public DialDetailProgressBar(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public DialDetailProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        setIndeterminate(false);
        setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.layer_list_dial_detail_progress));
        setMax(100);

        text = mContext.getString(R.string.dial_get_dial);

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(QMUIDisplayHelper.sp2px(mContext,14));
        mPaint.setTypeface(Typeface.MONOSPACE);

        mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIconAndText(canvas);
    }

    private void drawIconAndText(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(mContext, R.color.dial_detail_progress));

        Rect textBounds = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Offsets by the center of the bounds so that the middle of the text, not its baseline
        // origin, lands at the view center; getWidth()/2 is integer division.
        float leftDrawableX = this.getWidth() / 2 - textBounds.centerX();
        float drawableY = this.getHeight() / 2 - textBounds.centerY();

        canvas.drawText(text, leftDrawableX, drawableY, mPaint);

        Bitmap bitmap2 = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap2);

        // The same text at the same spot on a transparent bitmap, so the rectangle below can only
        // color these pixels.
        canvas2.drawText(text, leftDrawableX, drawableY, mPaint);

        mPaint.setXfermode(mPorterDuffXfermode);

        mPaint.setColor(0xFFFFFFFF);

        // Under SRC_IN the white rectangle keeps only text pixels; width 300 and progress 42.5
        // turn the text white in x 0..127.5.
        float w = getWidth()*mProgress / 100;
        RectF rectF = new RectF(0, 0, w, getHeight());
        canvas2.drawRect(rectF, mPaint);

        canvas.drawBitmap(bitmap2, 0, 0, null);

        // Cleared so that the first drawText of the next onDraw blends normally.
        mPaint.setXfermode(null);
        if (!bitmap2.isRecycled()) {
            bitmap2.recycle();
        }
    }

    public synchronized void setText(String text) {
        this.text = text;
        invalidate();
    }

    public synchronized void setProgress(float progress) {
        // The base class gets the truncated int, 42 for 42.5, while mProgress keeps 42.5 for the
        // overlay width.
        super.setProgress((int) progress);

        mProgress = progress;
    }
}

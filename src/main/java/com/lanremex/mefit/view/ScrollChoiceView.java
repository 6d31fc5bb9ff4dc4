/*
 * Draws a horizontal strip of day tiles into an off-screen bitmap, which onDraw copies to the
 * screen, and lets the user drag the strip sideways. onMeasure must run first: it allocates the
 * bitmap, sets the tile width to one eleventh of the view and clears the tile list. Until then
 * setDataType does nothing, and a later measure at a new size discards its tiles. setDataType
 * builds one tile per day, touch events turn drags into a translation, and draw() repaints the
 * tiles at that translation.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanremex.mefit.ColumnData;
import com.ys.module.R;
import com.ys.module.log.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通用的横向滚动选择控件
 * <p>
 * 整个控件的宽分为 11等份
 */

public class ScrollChoiceView extends View {
    /**
     * Off-screen buffer and its canvas; the painting methods write here and onDraw only copies the
     * result.
     */
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    /**
     * draw() uses the literals 11 and 10, not this field, when choosing which tiles to paint.
     */
    private int visibleItemCount = 11; //默认是可见 11个
    private int totalW, totalH;
    private float rectWidth;
    private Paint datePaint;

    public ScrollChoiceView(Context context) {
        super(context);
        _init_();
    }

    public ScrollChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init_();
    }


    public ScrollChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _init_();
    }

    private void _init_() {
        if (datePaint == null) {
            datePaint = new Paint();
            datePaint.setTextAlign(Paint.Align.CENTER);
            datePaint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size20));
            datePaint.setAntiAlias(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();
        if (bitmap == null || bitmap.getWidth() != totalW || bitmap.getHeight() != totalH) {
            bitmap = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            // Example: a measured width of 1100 px gives tiles 100 px wide.
            rectWidth = totalW / (visibleItemCount * 1.0f);
            loadData();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, new Matrix(), null);
    }


    /**
     * 组装模仿数据
     */
    private List<FlagData> flagDataList = new ArrayList<>();

    /**
     * 清空格子数据并重置中心和选中位置
     */
    private void loadData() {

        flagDataList.clear();
        // 11 / 2 = 5, the tile whose span covers the horizontal middle of the view.
        centerIndex = visibleItemCount / 2;
        selectIndex = 0;
    }

    private int centerIndex = 0;
    private int selectIndex = 0;

    /**
     * 按当前偏移量把格子和日期绘制到缓存画布上
     */
    void draw() {
        clearCanvas();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);

        // Whole tiles the strip has been dragged right. Entry k sits k tiles left of center, so
        // this is also the entry now under the center line. Example: 100 px tiles and tranlateX
        // 250 give 2.
        int tempRectNum = (int) ((tranlateX) / (rectWidth * 1.0f));
        canvas.save();
        canvas.translate(tranlateX, 0);

        // Paints a window of at most 12 entries, clipped to the list size; with tempRectNum 8 the
        // window is entries 3 through 14.
        int startIndex = (centerIndex + tempRectNum) < 11 ? 0 : ((centerIndex + tempRectNum) - 10);
        int endIndex = startIndex + 11;
        selectIndex = tempRectNum;
        for (int i = startIndex; i <= endIndex && i < flagDataList.size(); i++) {
            FlagData flagData = flagDataList.get(i);
            RectF tempF = new RectF(flagData.rectF);
            // Bars fill only the lower half of the tile, inset 3 px on each side, leaving room
            // below for the date label.
            tempF.top = tempF.centerY();
            tempF.left += 3;
            tempF.right -= 3;
            tempF.bottom -= getResources().getDimension(R.dimen.text_size30);
            canvas.drawRect(tempF, paint);

            // Relies on the yyyy-MM-dd text from setDataType: dropping the first five characters
            // and replacing dashes gives MM/dd.
            String text = flagData.date.substring(5).replace("-", "/");
            if (selectIndex == i) {
                datePaint.setColor(Color.WHITE);
            } else {
                datePaint.setColor(Color.BLACK);
            }
            canvas.drawText(text,
                    tempF.centerX(),
                    tempF.bottom + getResources().getDimension(R.dimen.text_size20),
                    datePaint);

        }
        // Restoring before the center line keeps that line fixed while the tiles move.
        canvas.restore();

        //绘制中间线
        drawCenterLine();
        LogUtils.e("debug==选中的index===>" + selectIndex);
        invalidate();
    }

    private float downX = 0; //按下的坐标
    private float moveX = 0; //移动的坐标
    private float moveDistance; //距离按下点的偏移量
    private float tranlateX = 0; //距离偏移量

    /**
     * Shift left by the previous drag, a whole number of tiles once ACTION_UP has snapped it.
     */
    private float lastX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                moveX = downX;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                moveX = event.getX();
                moveDistance = moveX - downX;
                //处理边界

                if (moveDistance >= 0) {
                    tranlateX = lastX + moveDistance;
                    draw();
                } else if ((lastX + moveDistance) >= 0) {
                    tranlateX = lastX + moveDistance;
                    draw();
                }

                break;
            }
            case MotionEvent.ACTION_UP: {
                int index = (int) ((tranlateX) / (rectWidth * 1.0f));
                moveDistance = moveX - downX;
                //滑动按照手放下来判断
                if (moveDistance >= 0) {
                    // lastX is a whole number of tiles, so this remainder is the fractional part
                    // of the shift; half a tile or more rounds up.
                    if (moveDistance % rectWidth >= rectWidth / 2) {
                        LogUtils.e("debug==超过了一半了===>" + rectWidth);
                        index++;
                    }
                    tranlateX = index * rectWidth;
                } else {
                    // Truncation already dropped one tile; a left drag shorter than half a tile
                    // adds it back. Example: lastX 300, 100 px tiles, a drag of -30 gives 270,
                    // index 2, restored to 3 and 300. A drag of -70 gives 230 and settles at 200.
                    if (Math.abs(moveDistance) >= rectWidth / 2) {
                        LogUtils.e("debug===左滑，超出了范围了");
                    } else {
                        LogUtils.e("debug===左滑，还没有超出范围");
                        index++;
                    }
                    tranlateX = index * rectWidth;
                }
                lastX = tranlateX;
                draw();
                break;
            }
            default:
                break;
        }
        // Consuming every event is what delivers the MOVE and UP events that follow DOWN.
        return true;
    }

    /**
     * 清空画布
     */
    private final void clearCanvas() {
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    /**
     * 绘制中间线，永远是画布的中心
     */
    private final void drawCenterLine() {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        // Drawn after the tiles and outside the translation, at half the width by integer
        // division.
        canvas.drawLine(totalW / 2, 0, totalW / 2, totalH, paint);
    }

    /**
     * 只刷新视图，传入的数据不会保存
     */
    public void setData(List<ColumnData> data) {
        invalidate();
    }

    /**
     * One day tile: rectF is its place before any drag, and date is the yyyy-MM-dd text that
     * draw() shortens.
     */
    private static class FlagData {
        RectF rectF;
        ColumnData columnData;
        String date;

        public FlagData(RectF rectF, String date) {
            this.rectF = rectF;
            this.date = date;
        }

        public FlagData(RectF rectF, ColumnData columnData) {
            this.rectF = rectF;
            this.columnData = columnData;
        }
    }

    /**
     * 按起止时间（毫秒）为每一天生成一个格子并绘制
     */
    public void setDataType(int dataType, long startTimeSecond, long endTimeSecond) {
        if (canvas == null) {
            return;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        LogUtils.e("debug===dataType===>" + dataType);
        LogUtils.e("debug===startTimeSecond===>" + dateFormat.format(startTimeSecond));
        LogUtils.e("debug===endTimeSecond===>" + dateFormat.format(endTimeSecond));
        //起止时间之间的天数
        int flagSize = (int) ((endTimeSecond - startTimeSecond) / (86400 * 1000));

        int centerIndex = visibleItemCount / 2;
        this.centerIndex = centerIndex;
        selectIndex = 0;
        flagDataList.clear();
        //可见的格子数今天算是最中间的
        for (int i = centerIndex, j = flagSize; i > -flagSize; i--, j--) {
            RectF rectF = new RectF(i * rectWidth, 0, rectWidth * (i + 1), totalH);
            //模仿的时间计算每个rectF代表的事情
            flagDataList.add(new FlagData(rectF,
                    dateFormat.format(
                            new Date(startTimeSecond + j * ((long) 86400) * 1000))));
        }

        clearCanvas();
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        paint.setTextAlign(Paint.Align.CENTER);
        //绘制中心及其左侧的格子
        for (int i = this.centerIndex; i >= 0 && this.centerIndex - i < flagDataList.size(); i--) {
            FlagData flagData = flagDataList.get(this.centerIndex - i);
            RectF tempF = new RectF(flagData.rectF);
            tempF.left += 3;
            tempF.right -= 3;
            canvas.drawRect(tempF, paint);
            canvas.drawText(flagData.date,
                    tempF.centerX(),
                    tempF.bottom + 20,
                    paint);
        }
        //绘制中间线
        drawCenterLine();

        invalidate();
    }
}

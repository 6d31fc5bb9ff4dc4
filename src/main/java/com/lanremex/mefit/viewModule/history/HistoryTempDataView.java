/*
 * Draws a temperature history chart on a fixed 25 to 55 scale. The scale has top and bottom guide
 * lines with their values, and the chart shows white line segments between non-zero readings, a
 * two-colour dot per reading and date labels for some list sizes. setTempData copies the list and
 * lays out one slot per entry in allFlag from the current width. onLayout redoes that once the
 * real size is known. Each onDraw rebuilds validPoint and the touch boxes in hRectFList, and a tap
 * maps a box back to a data index in lastSelectIndex, so the next draw prints that reading.
 */
package com.lanremex.mefit.viewModule.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brirolor.skin.SkinManager;
import com.brirolor.skin.SkinType;
import com.ys.module.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示体温
 **/
public class HistoryTempDataView extends View {
    /**
     * 画图表
     */
    private Paint paint;
    /**
     * 画线
     */
    private Paint linePaint;
    /**
     * 圆点外圈颜色
     */
    private int color = Color.WHITE;
    /**
     * 体温圆点颜色
     */
    private int colorCircle = Color.parseColor("#fc5151");
    /**
     * 控件的左右间距
     */
    private float leftRightMargin = 0;
    /**
     * 底部高度
     */
    private float bottomHeight = 0;
    /**
     * 顶部文本区域高度
     */
    private float topTextHeight = 0;
    /**
     * 体温最低值
     */
    private int minValueInt = 25;
    /**
     * 体温最高值
     */
    private int maxValueInt = 55;

    /**
     * 柱状图宽度
     */
    private float rectWidth = 10;
    /**
     * 可点击的范围
     */
    private float touchRange = 10;
    /**
     * 可点击的圆半径
     */
    private float pointRadius = 0;

    /**
     * 当前选中的数据下标
     */
    private int lastSelectIndex = -1;
    /**
     * 绘制区域对应的{@link RectF}集合
     */
    private List<RectF> hRectFList = new ArrayList<>();
    /**
     * 每个数据对应的区域
     */
    private List<RectF> allFlag = new ArrayList<>();
    /**
     * 不为0的坐标
     */
    private List<Integer> validPoint = new ArrayList<>();
    /**
     * Gap below the top padding where the maximum value sits; with heightMax it fixes the y
     * mapping, so a value equal to minValueInt lands at totalH minus bottomTextHeight.
     */
    private float topMargin;
    /**
     * 底部文本高度
     */
    private float bottomTextHeight;
    /**
     * 控件的总高度和宽度
     */
    private int totalH, totalW;

    /**
     * Owned copy: setTempData clears and refills it, so later changes to the caller's list are not
     * seen here.
     */
    private List<HistoryDataBean> historyBeanList = new ArrayList<>();

    public HistoryTempDataView(Context context) {
        this(context, null);
    }

    public HistoryTempDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so init runs once whichever one the layout inflater or
     * code calls.
     */
    public HistoryTempDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 设置圆点外圈颜色
     */
    public void setColor(int color) {
        // No invalidate here; the new ring colour appears only on the next redraw.
        this.color = color;
    }

    /**
     * 初始化参数
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        // Dimensions are read once in init, so all spacing is fixed for the life of the view.
        bottomTextHeight = getResources().getDimension(R.dimen.DIMEN_30PX);
        leftRightMargin = getResources().getDimension(R.dimen.DIMEN_20PX);
        pointRadius = getResources().getDimension(R.dimen.DIMEN_8PX);
        touchRange = getResources().getDimension(R.dimen.DIMEN_12PX);
        topMargin = getResources().getDimension(R.dimen.DIMEN_40PX);
        bottomHeight = getResources().getDimension(R.dimen.DIMEN_50PX);
        topTextHeight = getResources().getDimension(R.dimen.DIMEN_40PX);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // loadData depends on these; slots computed before the first layout use a width of 0.
        totalW = right - left;
        totalH = bottom - top;
        // Rerun on every layout pass so slot positions follow size changes.
        loadData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both passes read allFlag, so it must already match historyBeanList; drawDataLine also
        // rebuilds the touch boxes used by taps.
        drawDataLine(canvas);//绘制数据
        drawTime(canvas);//绘制时间
    }

    /**
     * 开始绘制数据
     */
    private void drawData() {
        // Slots are recomputed before the redraw request so they match the new list size;
        // postInvalidate may also be called off the UI thread.
        loadData();
        postInvalidate();
    }

    /**
     * 根据控件宽度计算每个数据点的位置
     */
    private void loadData() {
        // Cleared first so an empty list leaves no stale slots behind.
        allFlag.clear();
        if (historyBeanList == null || historyBeanList.size() < 1)
            return;
        final int count = historyBeanList.size();
        // Gap between slots, for example width 1000, no padding, margin 20, seven entries and
        // rectWidth 10: (1000 - 120 - 60) / 7 = 117.1, so slot lefts run from 80 in steps of
        // 127.1.
        float interval = ((float) totalW - getPaddingLeft() - 6 * leftRightMargin - getPaddingRight() - (float) (count - 1) * rectWidth) / (float) (count);

        float startLeft = getPaddingLeft() + 4 * leftRightMargin;
        for (int i = 0; i < count; i++) {
            RectF rectF = new RectF();
            rectF.left = startLeft + i * (rectWidth + interval);
            // Only each slot's centerX is read by the drawing code; top and bottom just span the
            // chart band.
            rectF.top = getPaddingTop() + topTextHeight;
            rectF.right = rectF.left + rectWidth;
            rectF.bottom = totalH - bottomHeight / 2;
            allFlag.add(rectF);
        }
    }

    /**
     * 绘制时间
     */
    private void drawTime(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        // Bottom band of height bottomHeight that holds the minimum label and the date labels.
        RectF dateRect = new RectF(getPaddingLeft() + leftRightMargin, totalH - bottomHeight,
                totalW - getPaddingRight(), totalH);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.hour_minute_color));
        float bottomLeftTextWidth = paint.measureText(String.valueOf(minValueInt));
        // The guide line starts 20 px past the minimum value text and sits at the band's vertical
        // middle.
        canvas.drawLine(dateRect.left + bottomLeftTextWidth + 20, totalH - bottomHeight / 2, totalW - leftRightMargin, totalH - bottomHeight / 2, paint);
        // Label colour follows the current skin: a resource colour for the light skin, a fixed
        // grey otherwise.
        paint.setColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text) : Color.parseColor("#CFCFCF"));
        canvas.drawText(String.valueOf(minValueInt), dateRect.left, totalH - bottomHeight / 2, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size18));
        //底部数据
        if (historyBeanList == null || historyBeanList.size() <= 1)
            return;
        // Only lists of 7, 31 and 12 get date labels: every entry for 7, indexes 0, 5 to 30 for
        // 31, and 0, 3, 6, 9 for 12; any other size shows none.
        if (historyBeanList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                canvas.drawText(historyBeanList.get(i).getLabel(), allFlag.get(i).centerX(), dateRect.centerY() + bottomHeight / 3, paint);
            }
        } else if (historyBeanList.size() == 31) {
            int count = 31;
            for (int i = 0; i < count; i = i + 5) {
                canvas.drawText(historyBeanList.get(i).getLabel(), allFlag.get(i).centerX(), dateRect.centerY() + bottomHeight / 3, paint);
            }
        } else if (historyBeanList.size() == 12) {
            int count = 12;
            for (int i = 0; i < count; i = i + 3) {
                canvas.drawText(historyBeanList.get(i).getLabel(), allFlag.get(i).centerX(), dateRect.centerY() + bottomHeight / 3, paint);
            }
        }

    }


    /**
     * 绘制中间展示数据和曲线
     */
    private void drawDataLine(Canvas canvas) {
        //顶部的最大值到下方的最小值范围
        if (historyBeanList == null || historyBeanList.size() <= 1)
            return;
        // Top band of height topTextHeight whose centerY is the maximum guide line.
        RectF topRectF = new RectF(getPaddingLeft() + leftRightMargin, getPaddingTop(),
                totalW - getPaddingRight(), topTextHeight);

        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.hour_minute_color));
        float topLeftTextWidth = paint.measureText(String.valueOf(maxValueInt));
        canvas.drawLine(topRectF.left + topLeftTextWidth + 20, topRectF.centerY(), totalW - leftRightMargin, topRectF.centerY(), paint);
        paint.setColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ? ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text) : Color.parseColor("#CFCFCF"));
        // The extra 12 px lowers the baseline so the text sits roughly centred on the guide line.
        canvas.drawText(String.valueOf(maxValueInt), topRectF.left, topRectF.centerY() + 12, paint);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_3PX));
        final int count = historyBeanList.size();
        // Vertical pixel span between the maximum and minimum values.
        float heightMax = totalH - bottomTextHeight - topMargin - getPaddingTop();

        //获取有数据的点
        validPoint.clear();
        for (int i = 0; i < count; i++) {
            // A zero reading is treated as no data and gets no dot; a non-numeric value string
            // makes parseFloat throw NumberFormatException.
            if (Float.parseFloat(historyBeanList.get(i).getValue()) != 0) {
                validPoint.add(i);
            }
        }

        //画线
        Path path = new Path();
        // Each pair of neighbouring valid points gets its own moveTo and lineTo, so zeros are
        // bridged directly; values 36.5, 0, 37 give validPoint 0 and 2 and one segment from slot 0
        // to slot 2.
        for (int i = 0; i < validPoint.size() - 1; i++) {
            // Fraction of the scale, for example (36.5 - 25) / 30 = 0.383, so y = top + topMargin
            // + heightMax * 0.617; values outside 25 to 55 give p below 0 or above 1 and land
            // outside the band.
            float p = (Float.parseFloat(historyBeanList.get(validPoint.get(i)).getValue()) - minValueInt) / (maxValueInt - minValueInt);
            float lineStartX = allFlag.get(validPoint.get(i)).centerX();
            float lineStartY = getPaddingTop() + topMargin + heightMax * (1 - p);
            float p2 = (Float.parseFloat(historyBeanList.get(validPoint.get(i + 1)).getValue()) - minValueInt) / (maxValueInt - minValueInt);
            float lineStopX = allFlag.get(validPoint.get(i + 1)).centerX();
            float lineStopY = getPaddingTop() + topMargin + heightMax * (1 - p2);

            PointF start = new PointF(lineStartX, lineStartY);
            PointF end = new PointF(lineStopX, lineStopY);
            //画折线
            path.moveTo(start.x, start.y);
            path.lineTo(end.x, end.y);
        }
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_1PX));

        canvas.drawPath(path, linePaint);

        // Boxes are added in validPoint order, so box i belongs to data index validPoint.get(i);
        // calculationTouchPoint relies on this pairing.
        hRectFList.clear();
        //画点
        for (int i = 0; i < validPoint.size(); i++) {
            RectF rectF = new RectF(allFlag.get(validPoint.get(i)));
            linePaint.setStyle(Paint.Style.FILL);
            float temp = Float.parseFloat(historyBeanList.get(validPoint.get(i)).getValue());
            float p = (temp - minValueInt) / (maxValueInt - minValueInt);
            float lineStartX = rectF.centerX();
            float lineStartY = getPaddingTop() + topMargin + heightMax * (1 - p);
            linePaint.setColor(color);
            // Outer dot in the ring colour, then an inner dot at 0.7 of the radius in colorCircle,
            // which leaves a ring.
            canvas.drawCircle(lineStartX, lineStartY, pointRadius, linePaint);
            linePaint.setColor(colorCircle);
            canvas.drawCircle(lineStartX, lineStartY, pointRadius * 0.7f, linePaint);
            // Square hit box with sides of 2 * touchRange, centred on the dot.
            RectF rectFValid = new RectF(lineStartX - touchRange, lineStartY - touchRange, lineStartX + touchRange, lineStartY + touchRange);
            hRectFList.add(rectFValid);
        }
        // Second pass so the selected value text is drawn over every dot.
        for (int i = 0; i < validPoint.size(); i++) {
            RectF rectF = new RectF(allFlag.get(validPoint.get(i)));
            float temp = Float.parseFloat(historyBeanList.get(validPoint.get(i)).getValue());
            float p = (temp - minValueInt) / (maxValueInt - minValueInt);
            float lineStartX = rectF.centerX();
            float lineStartY = getPaddingTop() + topMargin + heightMax * (1 - p);
            paint.setColor(Color.WHITE);
            //只对点击的部分圆圈显示数据
            if (lastSelectIndex == validPoint.get(i)) {
                String value = historyBeanList.get(validPoint.get(i)).getValue();
                // The first and last data indexes align the text left or right and shift it inward
                // so it stays inside the chart.
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    lineStartX += touchRange * 0.8f;
                } else if (lastSelectIndex == count - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    lineStartX -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                canvas.drawText(value, lineStartX, lineStartY - touchRange, paint);
                // At most one value label is drawn, since lastSelectIndex matches a single index.
                break;
            }


        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press is examined; moves and releases are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                calculationTouchPoint(event.getX(), event.getY());
                break;
        }
        // Returning false on ACTION_DOWN means the rest of the gesture is not delivered to this
        // view.
        return false;
    }

    /**
     * 点击某一个数据点
     */
    private void calculationTouchPoint(float touchX, float touchY) {
        int count = hRectFList.size();
        // A miss leaves -1 and skips invalidate, so any drawn label stays until the next redraw,
        // which then shows none.
        lastSelectIndex = -1;
        for (int i = 0; i < count; i++) {
            if (hRectFList.size() <= i) return;
            if (hRectFList.get(i).contains(touchX, touchY)) {
                // Converts the touch box position back to the data index that drawDataLine
                // compares against.
                lastSelectIndex = validPoint.get(i);
                break;
            }
        }
        if (lastSelectIndex != -1) {
            invalidate();
        }
    }


    /**
     * 设置数据
     */
    public void setTempData(List<HistoryDataBean> historyBeanList) {
        // Clears and then copies the elements, so passing this view's own list is not supported; a
        // null argument makes addAll throw.
        this.historyBeanList.clear();
        this.historyBeanList.addAll(historyBeanList);
        drawData();
    }

}

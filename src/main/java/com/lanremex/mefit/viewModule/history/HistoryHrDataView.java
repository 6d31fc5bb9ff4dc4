/*
 * Draws a heart-rate history chart: for each entry in a copied list of HistoryHrDataBean it plots
 * maximum, minimum and average values as three smoothed white curves with two-tone dots, between a
 * top line labelled with the largest maximum and a bottom "0" line with x-axis labels. setHrData
 * copies the list and calls loadData, which fixes the value scale and one column rectangle per
 * entry in allFlag; onDraw then reads those columns through drawDataLine and drawTime.
 * drawDataLine also rebuilds the per-point touch squares that calculationTouchPoint searches on
 * the next ACTION_DOWN, storing the selected index and series so the following draw shows that one
 * value. Column layout depends on the view size, so onSizeChanged repeats loadData.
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

import com.ys.module.R;
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HistoryHrDataView extends View {


    /**
     * Shared by drawDataLine and drawTime for text and axis lines; each sets its own colour, size
     * and alignment before use.
     */
    private Paint paint = null;
    private Paint linePaint = null;
    /**
     * Fill colour of the outer dot drawn at every plotted point; a new value shows only on the
     * next draw.
     */
    private int color = Color.WHITE;
    private float leftRightMargin = 0;
    private float bottomHeight = 0;
    private float topTextHeight = 0;
    private float radius = 0;
    /**
     * Width of each column rectangle in allFlag, also subtracted once per gap when the column step
     * is computed.
     */
    private float rectWidth = 10;
    private float topMargin;
    float xDisAdd = 0;
    /**
     * Half the side of the square touch area around each dot, and the gap between a dot and its
     * value label.
     */
    private float touchRange = 10;
    private float pointRadius = 0;

    /**
     * Touch squares built in drawDataLine, index-aligned with validPoint rather than with
     * hrBeanList, so entry k of each list belongs to hrBeanList index validPoint.get(k).
     */
    private List<RectF> maxRectFList = new ArrayList<>();
    private List<RectF> minRectFList = new ArrayList<>();
    private List<RectF> averageRectFList = new ArrayList<>();

    /**
     * One rectangle per entry of hrBeanList; only centerX is used, as the x of that entry's dots,
     * curves and axis label.
     */
    private List<RectF> allFlag = new ArrayList<>();
    /**
     * Indices into hrBeanList of entries whose hrMax is not zero; only these are plotted, and
     * curves join neighbouring valid entries across skipped ones.
     */
    private List<Integer> validPoint = new ArrayList<>();

    private List<HistoryHrDataBean> hrBeanList = new ArrayList<>();

    /**
     * Index into hrBeanList of the tapped entry, or -1 when no label is shown; the three flags
     * below say which series was tapped.
     */
    private int lastSelectIndex = -1;
    private boolean isSelectMax = true;
    private boolean isSelectMin = true;
    private boolean isSelectAve = true;


    /**
     * Top of the value scale: the largest hrMax in the list, set by loadData; the minimum of the
     * scale is always zero.
     */
    private float maxValueInt = 0f;//当前最大值
    private float minValueInt = 0f;//最小值
    private int totalW;
    private int totalH;

    /**
     * Height reserved below the plot area; with topMargin it fixes where the value scale starts
     * and ends.
     */
    private float bottomTextHeight;


    public void setColor(int color) {
        this.color = color;
    }


    public HistoryHrDataView(Context context) {
        super(context);
        init();
    }


    public HistoryHrDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HistoryHrDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HistoryHrDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Reads all spacing from dimension resources in pixels, so layout scales with screen density.
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        linePaint = new Paint();
        linePaint.setAntiAlias(true); // 抗锯齿
        bottomTextHeight = getResources().getDimension(R.dimen.DIMEN_30PX);
        leftRightMargin = getResources().getDimension(R.dimen.DIMEN_20PX);
        radius = getResources().getDimension(R.dimen.DIMEN_4PX);
        pointRadius = getResources().getDimension(R.dimen.DIMEN_8PX);
        touchRange = getResources().getDimension(R.dimen.DIMEN_12PX);
        topMargin = getResources().getDimension(R.dimen.DIMEN_40PX);
        bottomHeight = getResources().getDimension(R.dimen.DIMEN_50PX);
        topTextHeight = getResources().getDimension(R.dimen.DIMEN_40PX);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 横向长度
        totalW = getMeasuredWidth();
        // 竖向长度
        totalH = getMeasuredHeight();
    }

    /**
     * Column positions depend on width, so they are rebuilt whenever the size changes; data set
     * before the first layout is laid out again here.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalW = w;
        totalH = h;
        loadData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDataLine(canvas);
        drawTime(canvas);


    }

    /**
     * Rebuilds the column layout and then schedules onDraw; called when new data arrives.
     */
    private void drawData() {
        loadData();
        invalidate();
    }

    /**
     * Clearing allFlag first keeps it the same length as hrBeanList, which drawTime and
     * drawDataLine index by entry position.
     */
    private void loadData() {
        allFlag.clear();
        if (null == hrBeanList || hrBeanList.size() < 1) {
            return;
        }

        int size = hrBeanList.size();

        List<Integer> hrList = new ArrayList<>();
        if (null != hrBeanList && hrBeanList.size() > 0) {
            for (HistoryHrDataBean hrDataBean : hrBeanList) {
                hrList.add(hrDataBean.getHrMax());
            }
            // Scale from zero to the largest hrMax; hrMin and hrAve are drawn on the same scale.
            maxValueInt = (float) Collections.max(hrList);
            minValueInt = 0f;
        } else {
            maxValueInt = 120f;
            minValueInt = 0f;
        }

        RectF area = new RectF();
        // Columns are inset by three margins on each side, wider than the one-margin inset used
        // for the axis lines.
        area.left = getPaddingLeft() + leftRightMargin * 3;
        area.right = totalW - getPaddingRight() - leftRightMargin * 3;

        // 相邻两个矩形之间的间距
        float rectW = (area.right - area.left - rectWidth * (size - 1)) / size;

        // The step from one column to the next is itemW plus rectWidth. Example: inner width 700,
        // seven entries, rectWidth 10 gives itemW = (700 - 60) / 7 ≈ 91.4, so column i starts at
        // left + i × 101.4 and its centre is 5 further.
        float itemW = rectW;

        float y = getPaddingTop() + topTextHeight;
        for (int i = 0; i < size; i++) {
            RectF rect = new RectF();
            rect.left = area.left + i * (itemW + rectWidth);
            rect.top = y;
            rect.right = rect.left + rectWidth;
            // Columns span from below the top label band down to the middle of the bottom band.
            rect.bottom = totalH - bottomHeight / 2;
            allFlag.add(rect);
        }
    }

    /**
     * 绘制时间轴
     *
     * @param mCanvas
     */
    private void drawTime(Canvas mCanvas) {
        // Draws the zero line first, so it is shown even with no data or a single entry.
        paint.setTextAlign(Paint.Align.LEFT);
        RectF area = new RectF();
        area.left = getPaddingLeft() + leftRightMargin;
        area.top = totalH - bottomHeight;
        area.right = totalW - getPaddingRight();
        area.bottom = totalH;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        // The text sits at the band's vertical centre plus a fixed 12-pixel drop, and the line
        // starts 20 pixels after the text's measured width.
        mCanvas.drawText("0", area.left, area.centerY() + 12, paint);
        float textWidth = paint.measureText("0");
        mCanvas.drawLine(area.left + textWidth + 20, area.centerY(), totalW - leftRightMargin, area.centerY(), paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size18));
        if (null == hrBeanList || hrBeanList.size() <= 1) {
            return;
        }

        LogUtils.e("hrDataView == " + hrBeanList.size());
        // Labels are drawn only for lists of 7, 31 or 12 entries; any other length gets no x-axis
        // text.
        if (hrBeanList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                mCanvas.drawText(hrBeanList.get(i).getLabel(), allFlag.get(i).centerX(), area.centerY() + bottomHeight / 3, paint);
            }
        } else if (hrBeanList.size() == 31) {
            // Step 5 over 31 entries labels indices 0, 5, 10, 15, 20, 25 and 30, seven labels.
            for (int i = 0; i < 31; i+=5) {
                mCanvas.drawText(hrBeanList.get(i).getLabel(), allFlag.get(i).centerX(), area.centerY() + bottomHeight / 3, paint);
            }
        } else if (hrBeanList.size() == 12) {
            // Step 3 over 12 entries labels indices 0, 3, 6 and 9.
            for (int i = 0; i < 12; i+=3) {
                mCanvas.drawText(hrBeanList.get(i).getLabel(), allFlag.get(i).centerX(), area.centerY() + bottomHeight / 3, paint);
            }
        }

    }

    /**
     * 绘制曲线
     *
     * @param mCanvas
     */
    private void drawDataLine(Canvas mCanvas) {

        // With fewer than two entries nothing is drawn here, not even the top line.
        if (null == hrBeanList || hrBeanList.size() <= 1) {
            return;
        }
        RectF area = new RectF();
        area.left = getPaddingLeft() + leftRightMargin;
        area.top = getPaddingTop();
        area.right = totalW - getPaddingRight();
        area.bottom = topTextHeight;
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        // The largest maximum is printed as a whole number at the top line; Locale.ENGLISH keeps
        // the digits ASCII.
        String maxValueText = String.format(Locale.ENGLISH, "%d", Float.valueOf(maxValueInt).intValue());
        mCanvas.drawText(maxValueText, area.left, area.centerY() + 12, paint);
        float textWidth = paint.measureText(maxValueText);
        mCanvas.drawLine(area.left + textWidth + 20, area.centerY(), totalW - leftRightMargin, area.centerY(), paint);

        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_3PX));

        // maxY is the pixel height of the value scale. A value v maps to y = (1 - v / maxValueInt)
        // × maxY + paddingTop + topMargin, so the maximum lands at paddingTop + topMargin and zero
        // at totalH - bottomTextHeight. Example: scale 150, v 75, maxY 400 gives 200 below the top
        // of the scale.
        int size = hrBeanList.size();
        //Chart rendering area Y

        float maxY = totalH - bottomTextHeight - topMargin - getPaddingTop();

        validPoint.clear();
        for (int i = 0; i < size; i++) {
            if (hrBeanList.get(i).getHrMax() != 0) {
                validPoint.add(i);
            }
        }


        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();
        Path path1 = new Path();
        Path path2 = new Path();
        // Builds one cubic segment per pair of neighbouring valid entries; a single valid entry
        // gives no segment but still gets its dots below.
        for (int i = 0; i < validPoint.size() - 1; i++) {

            // 获取两个相邻数值的点绘制贝塞尔点
            // 因为每个点都要作为前面一组背景的结束点，和后面一组点的起始点
            // 所以当前获取的均为数组中的前一个和后一个数值

            float curMaxY = (hrBeanList.get(validPoint.get(i)).getHrMax() / maxValueInt);
            float curMaxX = allFlag.get(validPoint.get(i)).centerX();
            float curMaxY1 = (1 - curMaxY) * maxY + getPaddingTop() + topMargin;

            float nextMaxY = (hrBeanList.get(validPoint.get(i + 1)).getHrMax() / maxValueInt);
            float nextNextMaxX = allFlag.get(validPoint.get(i + 1)).centerX();
            float nextMaxY1 = (1 - nextMaxY) * maxY + getPaddingTop() + topMargin;


            PointF startPoint = new PointF(curMaxX, curMaxY1);
            PointF endPoint = new PointF(nextNextMaxX, nextMaxY1);

            // Both control points sit at the horizontal midpoint, one at the start height and one
            // at the end height, so each segment leaves and enters its points flat and bends in an
            // S between them.
            float midX = (startPoint.x + endPoint.x) / 2;

            PointF middlePoint1 = new PointF(midX, startPoint.y);
            PointF middlePoint2 = new PointF(midX, endPoint.y);


            // Each segment starts with moveTo, so a path is a chain of separate segments that meet
            // at shared points rather than one continuous contour.
            path.moveTo(startPoint.x, startPoint.y);
            path.cubicTo(middlePoint1.x, middlePoint1.y, middlePoint2.x, middlePoint2.y, endPoint.x, endPoint.y);


            // Entries are chosen by hrMax alone, so a zero hrMin or hrAve on a valid entry is
            // plotted on the zero line.
            float curMinY = (hrBeanList.get(validPoint.get(i)).getHrMin() / maxValueInt);
            float curMinX = allFlag.get(validPoint.get(i)).centerX();
            float curMinY1 = (1 - curMinY) * maxY + getPaddingTop() + topMargin;

            float nextMinY = (hrBeanList.get(validPoint.get(i + 1)).getHrMin() / maxValueInt);
            float nextMinX = allFlag.get(validPoint.get(i + 1)).centerX();
            float nextMinY1 = (1 - nextMinY) * maxY + getPaddingTop() + topMargin;


            PointF startPointMin = new PointF(curMinX, curMinY1);
            PointF endPointMin = new PointF(nextMinX, nextMinY1);

            float midXMin = (startPointMin.x + endPointMin.x) / 2;

            PointF middlePointMin1 = new PointF(midXMin, startPointMin.y);
            PointF middlePointMin2 = new PointF(midXMin, endPointMin.y);


            path1.moveTo(startPointMin.x, startPointMin.y);
            path1.cubicTo(middlePointMin1.x, middlePointMin1.y, middlePointMin2.x, middlePointMin2.y, endPointMin.x, endPointMin.y);

            float curAveY = (hrBeanList.get(validPoint.get(i)).getHrAve() / maxValueInt);
            float curAveX = allFlag.get(validPoint.get(i)).centerX();
            float curAveY1 = (1 - curAveY) * maxY + getPaddingTop() + topMargin;

            float nextAveY = (hrBeanList.get(validPoint.get(i + 1)).getHrAve() / maxValueInt);
            float nextAveX = allFlag.get(validPoint.get(i + 1)).centerX();
            float nextAveY1 = (1 - nextAveY) * maxY + getPaddingTop() + topMargin;


            PointF startPointAve = new PointF(curAveX, curAveY1);
            PointF endPointAve = new PointF(nextAveX, nextAveY1);

            float midXAve = (startPointAve.x + endPointAve.x) / 2;

            PointF middlePointAve1 = new PointF(midXAve, startPointAve.y);
            PointF middlePointAve2 = new PointF(midXAve, endPointAve.y);


            path2.moveTo(startPointAve.x, startPointAve.y);
            path2.cubicTo(middlePointAve1.x, middlePointAve1.y, middlePointAve2.x, middlePointAve2.y, endPointAve.x, endPointAve.y);

        }


        mCanvas.drawPath(path, linePaint);
        mCanvas.drawPath(path1, linePaint);
        mCanvas.drawPath(path2, linePaint);


        // Touch squares are rebuilt on every draw from the current positions, so hit testing
        // always matches what was last drawn.
        maxRectFList.clear();
        minRectFList.clear();
        averageRectFList.clear();

        // Dots are drawn after the curves so they cover the segment ends.
        for (int i = 0; i < validPoint.size(); i++) {
            RectF barFlagRect = new RectF(allFlag.get(validPoint.get(i)));    //当前点的矩形

            //Drawing circles
            linePaint.setStyle(Paint.Style.FILL);


            float curMaxYD = (hrBeanList.get(validPoint.get(i)).getHrMax() / maxValueInt);
            //X坐标跟矩形一致
            float curMaxX = barFlagRect.centerX();
            float curMaxY = (1 - curMaxYD) * maxY + getPaddingTop() + topMargin;

            float curMixYD = (hrBeanList.get(validPoint.get(i)).getHrMin() / maxValueInt);
            //X坐标跟矩形一致
            float curMinX = barFlagRect.centerX();
            float curMinY = (1 - curMixYD) * maxY + getPaddingTop() + topMargin;

            float curAverageYD = (hrBeanList.get(validPoint.get(i)).getHrAve() / maxValueInt);
            //X坐标跟矩形一致
            float curAverageX = barFlagRect.centerX();
            float curAverageY = (1 - curAverageYD) * maxY + getPaddingTop() + topMargin;


            // Each dot is a full-radius circle in the configurable colour with a half-radius
            // circle in the fixed resource colour on top.
            linePaint.setColor(color);
            //外圆
            mCanvas.drawCircle(curMaxX, curMaxY, pointRadius, linePaint);
            mCanvas.drawCircle(curMinX, curMinY, pointRadius, linePaint);
            mCanvas.drawCircle(curAverageX, curAverageY, pointRadius, linePaint);
            //内圆
            linePaint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.home_function_hr_view_color));
            mCanvas.drawCircle(curMaxX, curMaxY, pointRadius * 0.5f, linePaint);
            mCanvas.drawCircle(curMinX, curMinY, pointRadius * 0.5f, linePaint);
            mCanvas.drawCircle(curAverageX, curAverageY, pointRadius * 0.5f, linePaint);


            // Each square is 2 × touchRange wide, centred on its dot.
            maxRectFList.add(new RectF(curMaxX - touchRange, curMaxY - touchRange, curMaxX + touchRange, curMaxY + touchRange));
            minRectFList.add(new RectF(curMinX - touchRange, curMinY - touchRange, curMinX + touchRange, curMinY + touchRange));
            averageRectFList.add(new RectF(curAverageX - touchRange, curAverageY - touchRange, curAverageX + touchRange, curAverageY + touchRange));

        }

        //文字
        for (int i = 0; i < validPoint.size(); i++) {
            // Second pass draws at most one value label, so it stays on top of all dots; positions
            // are recomputed with the same formula as above.
            RectF barFlagRect = new RectF(allFlag.get(validPoint.get(i)));    //当前点的矩形

            float curMaxYD = (hrBeanList.get(validPoint.get(i)).getHrMax() / maxValueInt);
            //X坐标跟矩形一致
            float curMaxX = barFlagRect.centerX();
            float curMaxY = (1 - curMaxYD) * maxY + getPaddingTop() + topMargin;

            float curMixYD = (hrBeanList.get(validPoint.get(i)).getHrMin() / maxValueInt);
            //X坐标跟矩形一致
            float curMinX = barFlagRect.centerX();
            float curMinY = (1 - curMixYD) * maxY + getPaddingTop() + topMargin;

            float curAverageYD = (hrBeanList.get(validPoint.get(i)).getHrAve() / maxValueInt);
            //X坐标跟矩形一致
            float curAverageX = barFlagRect.centerX();
            float curAverageY = (1 - curAverageYD) * maxY + getPaddingTop() + topMargin;


            paint.setColor(Color.WHITE);


            // Only the series recorded by the last tap can match, since calculationTouchPoint sets
            // exactly one flag; before any tap lastSelectIndex is -1 and nothing is drawn.
            if (lastSelectIndex == validPoint.get(i) && isSelectMax) {
                String valueText = String.valueOf(hrBeanList.get(validPoint.get(i)).getHrMax());
                // At the first entry the text is left-aligned and shifted right so it starts
                // beside the dot instead of being centred across it.
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    curMaxX += touchRange * 0.8f;
                } else if (lastSelectIndex == size - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    curMaxY -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                mCanvas.drawText(valueText, curMaxX, curMaxY - touchRange, paint);

                // Only one entry can match lastSelectIndex, so the loop stops after drawing its
                // label.
                break;
            } else if (lastSelectIndex == validPoint.get(i) && isSelectMin) {
                String valueText = String.valueOf(hrBeanList.get(validPoint.get(i)).getHrMin());
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    curMinX += touchRange * 0.8f;
                } else if (lastSelectIndex == size - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    curMinY -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                mCanvas.drawText(valueText, curMinX, curMinY - touchRange, paint);

                break;
            } else if (lastSelectIndex == validPoint.get(i) && isSelectAve) {
                String valueText = String.valueOf(hrBeanList.get(validPoint.get(i)).getHrAve());
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    curAverageX += touchRange * 0.8f;
                } else if (lastSelectIndex == size - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    curAverageY -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                mCanvas.drawText(valueText, curAverageX, curAverageY - touchRange, paint);

                break;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Selection happens on press only; the other actions fall through to the default branch
        // and do nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                calculationTouchPoint(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:

            default:
                break;
        }
        // Returning false leaves the event unconsumed, so later events of the same gesture are not
        // sent to this view.
        return false;
    }

    /**
     * 根据触摸位置计算当前点击的点的位置
     *
     * @param x 触摸X坐标
     * @param y 触摸Y坐标
     */
    private void calculationTouchPoint(float x, float y) {

        // Any touch clears the selection before searching, and a redraw is requested only on a
        // hit.
        int i = 0;
        int size = averageRectFList.size();
        lastSelectIndex = -1;
        //点击位置
        for (i = 0; i < size; i++) {

            // For each point the max square is tested before min and average, and earlier points
            // before later ones, so where squares overlap the first match in that order wins.
            if (maxRectFList.get(i).contains(x, y)) {
                // Converts the position in the touch lists to an hrBeanList index through
                // validPoint, the form drawDataLine compares against.
                lastSelectIndex = validPoint.get(i);
                isSelectMax = true;
                isSelectMin = false;
                isSelectAve = false;
                break;
            } else if (minRectFList.get(i).contains(x, y)) {
                lastSelectIndex = validPoint.get(i);
                isSelectMax = false;
                isSelectMin = true;
                isSelectAve = false;
                break;
            } else if (averageRectFList.get(i).contains(x, y)) {
                lastSelectIndex = validPoint.get(i);
                isSelectMax = false;
                isSelectMin = false;
                isSelectAve = true;
                break;
            }
        }

        if (lastSelectIndex != -1) {
            //刷新数据
            invalidate();
        }
    }


    /**
     * Copies the entries into the view's own list, so later changes to the caller's list do not
     * change what is drawn until this is called again.
     */
    public void setHrData(List<HistoryHrDataBean> hrBeanList) {
        this.hrBeanList.clear();
        this.hrBeanList.addAll(hrBeanList);
        // Rebuilds the layout and redraws; if the view has no size yet, onSizeChanged lays it out
        // again once it does.
        drawData();
    }
}

/*
 * Plots a list of blood-pressure readings as two polylines, one for the high value (getBpH) and
 * one for the low value (getBpL), fills the band between them, and draws a top grid line at the
 * scale maximum, a middle line at half of it, and time labels along the bottom. setBpData copies
 * the readings, loadData sets the scale with zero as the floor, and invalidate leads to onDraw,
 * which runs drawDataLine and then drawTime. While drawing points, drawDataLine records a square
 * hit box around each one. onTouchEvent checks those boxes on ACTION_DOWN and stores the picked
 * index and series, so the next draw shows that reading's time and value. totalW and totalH come
 * from onMeasure, so layout must run before any drawing is meaningful.
 */
package com.lanremex.mefit.viewModule;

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

import com.lanremex.mefit.ble.bean.DevBloodBean;
import com.ys.module.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 血压-折线图
 */
public class BpLineView extends View {

    /**
     * One Paint is shared by every draw step, and each step sets its own color, style, alignment
     * and stroke width before drawing, so any new step must do the same.
     */
    private Paint paint = null;
    private int color = Color.WHITE;
    private int colorDeep = Color.WHITE;///高血压颜色深些，为了更加清晰
    private int colorLight = Color.WHITE;
    private int colorShader = Color.WHITE;
    private int colorCircle = Color.WHITE;//中间圆圈颜色,最好与背景色一致
    /**
     * Measured size from onMeasure; it stays zero until the view has been measured.
     */
    private int totalW;
    private int totalH;
    /**
     * Height of the bottom strip reserved for time labels; half of it is also used as the baseline
     * offset for the scale labels.
     */
    private float bottomTextHeight;
    private float leftRightMargin = 10;
    /**
     * Used only for the two dots drawn when there is exactly one reading.
     */
    private float radius = 0;
    /**
     * Horizontal step between points, (totalW - 2 * leftRightMargin) / (count - 1); e.g. width
     * 300, margin 10 and 5 readings give 280 / 4 = 70.
     */
    float xDisAdd = 0;//x坐标增加的间距
    private float touchRange = 10;//触摸响应范围
    private float pointRadius = 0;//点半径
    /**
     * Set by loadData; it stays 0 until setBpData has run.
     */
    private float maxValueInt;//最大数值
    private float minValueInt;//最小数值
    /**
     * Hit boxes rebuilt on each drawDataLine pass; entry i belongs to reading i, the same index
     * used by lastSelectIndex.
     */
    private List<RectF> hRectFList = new ArrayList<>();
    private List<RectF> lRectFList = new ArrayList<>();
    /**
     * -1 means nothing is selected; calculationTouchPoint resets it on every ACTION_DOWN.
     */
    private int lastSelectIndex = -1;//上次选择的坐标索引
    private boolean isSelectHigh = true;//上次选择是高压or低压
    /**
     * The view's own list, cleared and refilled by setBpData, so later changes to the caller's
     * list do not reach it.
     */
    private List<DevBloodBean> devBpBeanList = new ArrayList<>();
    private float topMargin;//上边距
    /**
     * All four constructors call init, so the pixel sizes are loaded however the view is created.
     */
    public BpLineView(Context context) {
        super(context);
        init();
    }

    public BpLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BpLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BpLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * None of the color setters call invalidate; a new color appears on the next draw.
     */
    public void setColor(int color) {
        this.color = color;
    }

    public void setColorDeep(int colorDeep) {
        this.colorDeep = colorDeep;
    }

    public void setColorLight(int colorLight) {
        this.colorLight = colorLight;
    }

    public void setColorShade(int colorShader) {
        this.colorShader = colorShader;
    }

    public void setColorCircle(int colorCircle) {
        this.colorCircle = colorCircle;
    }

    /**
     * Converts the dimension resources to pixels once; these replace the field defaults such as 10
     * for leftRightMargin.
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        bottomTextHeight = getResources().getDimension(R.dimen.DIMEN_30PX);
        leftRightMargin = getResources().getDimension(R.dimen.DIMEN_10PX);
        radius = getResources().getDimension(R.dimen.DIMEN_4PX);
        pointRadius = getResources().getDimension(R.dimen.DIMEN_8PX);
        touchRange = getResources().getDimension(R.dimen.DIMEN_12PX);
        topMargin = getResources().getDimension(R.dimen.DIMEN_6PX);//最大值距离上边这个值

    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure must run first so getMeasuredWidth and getMeasuredHeight return this
        // pass's size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawTime runs after drawDataLine and draws its own grid when there is only one reading,
        // because drawDataLine skips that case.
        drawDataLine(canvas);
        drawTime(canvas);
    }


    /**
     * 绘制数据
     */
    private void drawData() {
        // The scale is computed before invalidate, so the onDraw that follows uses the new
        // maximum.
        loadData();
        invalidate();
    }

    /**
     * 准备数据
     */
    private void loadData() {
        // Only high values set the maximum. For example, highs 118, 135 and 126 give max 135, and
        // the middle line reads (int) 67.5 = 67. With no data the scale defaults to 0..120.
        List<Integer> list = new ArrayList<>();
        if (devBpBeanList != null && devBpBeanList.size() > 0) {
            for (DevBloodBean devBpBean : devBpBeanList) {
                list.add(devBpBean.getBpH());
            }
            maxValueInt = Collections.max(list);
            minValueInt = 0;
        } else {
            maxValueInt = 120;
            minValueInt = 0;
        }
    }

    private void drawDataLine(Canvas canvas) {
        // At least two readings are needed because xDisAdd divides by count - 1; a single reading
        // is drawn by drawTime instead.
        if (devBpBeanList != null && devBpBeanList.size() > 1) {
            paint.setColor(color);
            paint.setTextAlign(Paint.Align.LEFT);

            //顶线和中线-最大值和最大值一半
            paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_1PX));
            paint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size14));
            canvas.drawLine(leftRightMargin, topMargin + getPaddingTop(), totalW - leftRightMargin, topMargin + getPaddingTop(), paint);
            // The label baseline is topMargin + bottomTextHeight / 2, without top padding, so the
            // text sits just under the top line.
            canvas.drawText(String.format("%d", (int) maxValueInt), leftRightMargin, topMargin + bottomTextHeight / 2, paint);

            // Halfway down the plot area, between the top line and the bottom strip; e.g. height
            // 200, strip 30, topMargin 6 and no padding give 6 + 164 / 2 = 88.
            float midLineY = topMargin + getPaddingTop() + (totalH - bottomTextHeight - topMargin - getPaddingTop()) / 2;//中间的线Y值
            canvas.drawLine(leftRightMargin, midLineY, totalW - leftRightMargin, midLineY, paint);
            canvas.drawText(String.format("%d", (int) (maxValueInt / 2)), leftRightMargin, midLineY + bottomTextHeight / 2, paint);

            //开始绘制曲线和散点
            Path linePathH = new Path();//高压曲线path
            Path linePathL = new Path();//低压曲线path
            int dataSize = devBpBeanList.size();//数据点数量
            // Height of the plot area, from the top line down to the bottom strip.
            float dataHeight = totalH - bottomTextHeight - topMargin - getPaddingTop();
            xDisAdd = (totalW * 1.f - leftRightMargin - leftRightMargin) / (dataSize * 1.f - 1.f);//x坐标之间的增加间距

            float yH, currentDBValue, nextDBValue;
            float yL;
            float currentX, currentYH, currentYL;//当前曲线x-y坐标
            float nextX, nextYH, nextYL;//下一个坐标点曲线x-y坐标
            for (int i = 0; i < dataSize - 1; i++) {
                currentDBValue = devBpBeanList.get(i).getBpH();
                // A ratio of 1 (value equals max) maps to the top line and 0 maps to the bottom of
                // the plot area; e.g. max 135, value 135 gives y = topMargin + padding, and value
                // 0 gives y = totalH - bottomTextHeight.
                yH = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//高压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYH = dataHeight * (1 - yH) + getPaddingTop() + topMargin;

                nextDBValue = devBpBeanList.get(i + 1).getBpH();
                yH = (nextDBValue - minValueInt) / (maxValueInt - minValueInt);//高压下一个点Y值比例值
                nextX = (i + 1) * xDisAdd + leftRightMargin;
                nextYH = dataHeight * (1 - yH) + getPaddingTop() + topMargin;

                currentDBValue = devBpBeanList.get(i).getBpL();
                yL = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//低压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYL = dataHeight * (1 - yL) + getPaddingTop() + topMargin;

                nextDBValue = devBpBeanList.get(i + 1).getBpL();
                yL = (nextDBValue - minValueInt) / (maxValueInt - minValueInt);//低压下一个点Y值比例值
                nextX = (i + 1) * xDisAdd + leftRightMargin;
                nextYL = dataHeight * (1 - yL) + getPaddingTop() + topMargin;

                PointF statPointH = new PointF(currentX, currentYH);
                PointF endPointH = new PointF(nextX, nextYH);
                // Each segment starts with moveTo, so the path is a set of separate segments
                // stroked together in one drawPath call.
                linePathH.moveTo(statPointH.x, statPointH.y);
                linePathH.lineTo(endPointH.x, endPointH.y);

                PointF statPointL = new PointF(currentX, currentYL);
                PointF endPointL = new PointF(nextX, nextYL);
                linePathL.moveTo(statPointL.x, statPointL.y);
                linePathL.lineTo(endPointL.x, endPointL.y);

                //绘制阴影部分
                Path shadePath = new Path();
                shadePath.moveTo(statPointH.x, statPointH.y);
                shadePath.lineTo(endPointH.x, endPointH.y);
                shadePath.lineTo(endPointL.x, endPointL.y);
                shadePath.lineTo(statPointL.x, statPointL.y);

                paint.setColor(colorShader);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(shadePath, paint);
            }

            //绘制两条线
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_1PX));
            paint.setColor(colorDeep);
            canvas.drawPath(linePathH, paint);
            paint.setColor(colorLight);
            canvas.drawPath(linePathL, paint);

            //绘制点
            hRectFList.clear();
            lRectFList.clear();
            for (int i = 0; i < dataSize; i++) {
                paint.setStyle(Paint.Style.FILL);
                currentDBValue = devBpBeanList.get(i).getBpH();
                yH = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//高压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYH = dataHeight * (1 - yH) + getPaddingTop() + topMargin;


                currentDBValue = devBpBeanList.get(i).getBpL();
                yL = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//低压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYL = dataHeight * (1 - yL) + getPaddingTop() + topMargin;

                paint.setColor(colorDeep);
                // A full-size colored dot with a 0.7-radius dot in colorCircle over it gives each
                // point a ring look.
                canvas.drawCircle(currentX, currentYH, pointRadius, paint);
                paint.setColor(colorLight);
                canvas.drawCircle(currentX, currentYL, pointRadius, paint);
                paint.setColor(colorCircle);
                canvas.drawCircle(currentX, currentYH, pointRadius *0.7f, paint);
                canvas.drawCircle(currentX, currentYL, pointRadius *0.7f, paint);
                // Each box is 2 * touchRange wide and high, centered on the point.
                hRectFList.add(new RectF(currentX - touchRange, currentYH - touchRange, currentX + touchRange, currentYH + touchRange));
                lRectFList.add(new RectF(currentX - touchRange, currentYL - touchRange, currentX + touchRange, currentYL + touchRange));
            }


            //绘制选中点的文字，放在最后以防被上覆盖
            for (int i = 0; i < dataSize; i++) {
                currentDBValue = devBpBeanList.get(i).getBpH();
                yH = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//高压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYH = dataHeight * (1 - yH) + getPaddingTop();

                currentDBValue = devBpBeanList.get(i).getBpL();
                yL = (currentDBValue - minValueInt) / (maxValueInt - minValueInt);//低压当前Y值比例值
                currentX = i * xDisAdd + leftRightMargin;
                currentYL = dataHeight * (1 - yL) + getPaddingTop();

                paint.setColor(color);
                if (lastSelectIndex == i && isSelectHigh) {
                    // Drops the first 11 characters of the date-time string; a string shorter than
                    // 11 throws StringIndexOutOfBoundsException.
                    String content = devBpBeanList.get(i).getDateTimeStr().substring(11) + "(" + devBpBeanList.get(i).getBpH() + ")";
                    // The first label is left-aligned and nudged right and the last is
                    // right-aligned and nudged left, so text stays inside the view; others are
                    // centered.
                    if (lastSelectIndex == 0) {//第一个
                        paint.setTextAlign(Paint.Align.LEFT);
                        currentX = currentX + 0.8f * touchRange;
                    } else if (lastSelectIndex == dataSize - 1) {//最后一个
                        paint.setTextAlign(Paint.Align.RIGHT);
                        currentX = currentX - 0.8f * touchRange;
                    } else {
                        paint.setTextAlign(Paint.Align.CENTER);
                    }
                    canvas.drawText(content, currentX, currentYH - touchRange, paint);
                    // At most one label is drawn; returning also ends drawDataLine, which has
                    // nothing after this loop.
                    return;
                } else if (lastSelectIndex == i && !isSelectHigh) {
                    String content = devBpBeanList.get(i).getDateTimeStr().substring(11) + "(" + devBpBeanList.get(i).getBpL() + ")";
                    if (lastSelectIndex == 0) {//第一个
                        paint.setTextAlign(Paint.Align.LEFT);
                        currentX = currentX + 0.8f * touchRange;
                    } else if (lastSelectIndex == dataSize - 1) {//最后一个
                        paint.setTextAlign(Paint.Align.RIGHT);
                        currentX = currentX - 0.8f * touchRange;
                    } else {
                        paint.setTextAlign(Paint.Align.CENTER);
                    }
                    canvas.drawText(content, currentX, currentYL - touchRange, paint);
                    return;
                }
            }


        }
    }



    /**
     * The bottom strip of height bottomTextHeight across the full width holds the time labels,
     * centered vertically in it.
     */
    private void drawTime(Canvas canvas) {
        paint.setColor(colorDeep);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size14));
        paint.setTextAlign(Paint.Align.LEFT);
        RectF rectF = new RectF(0, totalH - bottomTextHeight, totalW, totalH);
        if (devBpBeanList != null && devBpBeanList.size() >= 1) {//有数据
            // With one reading drawDataLine drew nothing, so the grid and both scale labels are
            // drawn here, in colorDeep rather than color.
            if (devBpBeanList.size() < 2) {//只有一个数据点,绘制两条线/
                //绘制顶部的线（最大值）
                paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_1PX));
                canvas.drawLine(leftRightMargin, topMargin + getPaddingTop(), totalW - leftRightMargin, topMargin + getPaddingTop(), paint);
                canvas.drawText(String.format("%d", (int) maxValueInt), leftRightMargin, topMargin + bottomTextHeight / 2, paint);

                //绘制中间的线（最大值一半）
                float midLineY = topMargin + getPaddingTop() + (totalH - bottomTextHeight - topMargin - getPaddingTop()) / 2;//中间的线Y值
                canvas.drawLine(leftRightMargin, midLineY, totalW - leftRightMargin, midLineY, paint);
                canvas.drawText(String.format("%d", (int) (maxValueInt / 2)), leftRightMargin, midLineY + bottomTextHeight / 2, paint);

                paint.setTextAlign(Paint.Align.CENTER);

                // Here substring(10) is used, while the touch label uses substring(11).
                canvas.drawText(devBpBeanList.get(0).getDateTimeStr().substring(10), rectF.centerX(), rectF.centerY(), paint);

                //绘制点
                canvas.drawCircle(totalW / 2, getPaddingTop(), radius, paint);


                // Same mapping as drawDataLine: e.g. max 120 and low 80 give a ratio of 0.667, one
                // third of the plot height below the top line.
                float yL = (devBpBeanList.get(0).getBpL() - minValueInt) / (maxValueInt - minValueInt);//低压当前Y值比例值
                float currentYL = (totalH - bottomTextHeight - topMargin - getPaddingTop()) * (1 - yL) + getPaddingTop() + topMargin;
                canvas.drawCircle(totalW / 2, currentYL, radius, paint);

            } else {//两个以上
                //只在左右两边画时间文字
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(devBpBeanList.get(0).getDateTimeStr().substring(10), rectF.left + leftRightMargin, rectF.centerY(), paint);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(devBpBeanList.get(devBpBeanList.size() - 1).getDateTimeStr().substring(10), rectF.right - leftRightMargin, rectF.centerY(), paint);
            }

        } else {//没有数据
            //只在左右两边画时间文字
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("00:00:00", rectF.left + leftRightMargin, rectF.centerY(), paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("23:59:59", rectF.right - leftRightMargin, rectF.centerY(), paint);


        }
    }

    /**
     * 设置血压数据
     *
     * @param devBpBeanList
     */
    public void setBpData(List<DevBloodBean> devBpBeanList) {
        // The argument must not be null, because addAll would throw NullPointerException.
        this.devBpBeanList.clear();
        this.devBpBeanList.addAll(devBpBeanList);
        drawData();
    }

    /********************时间点点击显示数值begin ***************************************/

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled. Returning false means the view does not claim the gesture,
        // so later events of that gesture are not delivered to it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                calculationTouchPoint(event.getX(), event.getY());
                break;
            default:

                break;
        }
        return false;
    }

    /**
     * 根据触摸事件计算触摸的点
     *
     * @param touchX
     * @param touchY
     */
    private void calculationTouchPoint(float touchX, float touchY) {
        // Boxes are checked in index order, with the high box before the low box at each index, so
        // overlapping boxes resolve to the lowest index and to the high series.
        int rectFListNum = hRectFList.size();
        lastSelectIndex = -1;
        for (int i = 0; i < rectFListNum; i++) {
            if (hRectFList.get(i).contains(touchX, touchY)) {
                lastSelectIndex = i;
                isSelectHigh = true;
                break;
            }
            if (lRectFList.get(i).contains(touchX, touchY)) {
                lastSelectIndex = i;
                isSelectHigh = false;
                break;
            }
        }
        // A miss sets lastSelectIndex to -1 without calling invalidate, so an existing label stays
        // until the next redraw, which then shows none.
        if (lastSelectIndex != -1) {//触碰到了某个点
            invalidate();
        }
    }

    /********************时间点点击显示数值end ***************************************/
}

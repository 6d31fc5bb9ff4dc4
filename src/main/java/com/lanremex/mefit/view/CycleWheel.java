/*
 * Draws a half-circle dial of integer ticks from minValue to maxValue, with the current value at
 * the top under a fixed pointer, and lets the user turn it by dragging. onMeasure sizes the view
 * to a half circle and caches the width, height, radius and arrow path that onDraw and
 * calculatePoint use. onDraw places the 91 values around mCurrValue on the arc through
 * getCoordinate and getTextPath, then draws the hub, the pointer and the clamped value with its
 * unit. onTouchEvent turns finger angles from calculatePoint into changes of mCurrValue, clamps
 * the value on release and reports it to the listener.
 */
package com.lanremex.mefit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanremex.mefit.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ys.module.log.LogUtils;

/**
 * Description :圆形滚轮
 */

public class CycleWheel extends View {
    private Context mContext;
    /**
     * Radius of the tick arc in pixels, set in onMeasure as half the width minus twice lrPadding;
     * a width of 1000 with lrPadding 50 gives 400.
     */
    private float radius;//圆的半径
    private int height;
    private int width;
    private int centerWidth;

    /**
     * Also used vertically: the arc's center sits lrPadding above the bottom, and its top is
     * 2*lrPadding below the view's top.
     */
    private int lrPadding;//左右padding

    private int minValue = 0;
    private int maxValue = 90;

    /**
     * Angle in degrees (0 left, 90 up, 180 right) taken from calculatePoint at ACTION_DOWN; every
     * move is compared with it, not with the previous move.
     */
    private int mStartAngle;//记录开始滑动的角度
    /**
     * Snapshot of mCurrValue at ACTION_DOWN; each move sets mCurrValue from this base plus or
     * minus the total angle turned, so steps do not add up over many events.
     */
    private int moveValue = (minValue+maxValue) / 2;//起始值，记录滑动前的指针位置数值
    /**
     * Can go outside minValue..maxValue while dragging; only ACTION_UP clamps it, and onDraw
     * clamps just the number it shows.
     */
    private int mCurrValue = (minValue+maxValue) / 2;//当前位置值

    /**
     * Triangle at the top of the pointer, built in onMeasure from the measured width.
     */
    private Path arrowPath = new Path();

    private int lineColor;
    private int textColor;
    private int arrowColor;

    private int lineLength;//刻度线的长度
    private int textSize;

    private int valueTextSize;//中间当前数值的字号
    private int unitTextSize;//数值单位的字号

    private Paint linePaint;
    private Paint textPaint;
    private Paint arrowPaint;//三角形指针

    private OnValueSelectedListener selectedListener;

    /**
     * Chooses which unit string onDraw prints after the value.
     */
    private boolean isMetric = true;


    public CycleWheel(Context context) {
        this(context, null);
    }

    public CycleWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //获取自定义属性（0：刻度线颜色，1：文字颜色）
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CycleWheel);
        lineColor = ta.getColor(0, Color.BLACK);
        textColor = ta.getColor(1, Color.BLACK);
        arrowColor = Color.parseColor("#0EDBB2");
        // The TypedArray is recycled only after both colors are read from it.
        ta.recycle();

        textSize = QMUIDisplayHelper.sp2px(mContext, 12);
        lrPadding = QMUIDisplayHelper.dp2px(mContext, 20);

        lineLength = QMUIDisplayHelper.dp2px(mContext, 10);//默认刻度线的长度

        valueTextSize = QMUIDisplayHelper.sp2px(mContext, 30);
        unitTextSize = QMUIDisplayHelper.sp2px(mContext, 14);


        //画笔工具初始化
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(1);
        linePaint.setStyle(Paint.Style.STROKE);//描边

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setColor(arrowColor);
        arrowPaint.setStrokeWidth(4);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //截取宽高
        int measureWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        //高度为宽度的一半加上边距，只显示半圆
        int measureHeight = measureWidth / 2 + lrPadding;

        // Cached for onDraw and calculatePoint; width 1000 and lrPadding 50 give height 550,
        // radius 400 and center x 500.
        height = measureHeight;
        width = measureWidth;
        radius = measureWidth / 2.0f - lrPadding*2;//半径 = 宽度的一半 - 边距
        centerWidth = width / 2;


        //三角形箭头的path
        arrowPath.moveTo(centerWidth, lrPadding*2);//指定path起点的坐标
        // The tip is at y = 2*lrPadding, which equals the arc top (height - lrPadding - radius),
        // so the arrow touches the outer end of the center tick; the base is lineLength/2 lower
        // and lineLength/2 wide.
        arrowPath.lineTo(centerWidth - lineLength/4.0f, lineLength/2f+lrPadding*2);
        arrowPath.lineTo(centerWidth + lineLength/4.0f, lineLength/2f+lrPadding*2);
        arrowPath.close();

        //保存View的宽高
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Size and color are reset because the end of the previous onDraw leaves the paint at
        // unitTextSize.
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        // Index i stands for value mCurrValue-45+i and maps to i*2 degrees from the left end of
        // the arc, so i=45, the current value, lands at the top.
        for(int i = 0; i <= 90; i++) {//只绘制当前值前后45个刻度
            //刻度值超出最小值或最大值时不绘制
           if((mCurrValue-45)+i < minValue) {

           } else if((mCurrValue-45)+i > maxValue) {

           } else {
               //根据开始角度，计算出每条刻度线的结束坐标
               Coordinate endPoint = getCoordinate(radius, i);
               // getCoordinate gives offsets from the arc center with x growing to the left and y
               // growing upward; the drawLine call turns them into view pixels with centerWidth -
               // x and height - lrPadding - y.
               float endX = endPoint.getX();
               float endY = endPoint.getY();

               //根据开始角度，计算出每条刻度线的开始坐标
               float startLineLength = radius-lineLength/2f;//普通刻度线，长度为lineLength的一半
               // Plain ticks are lineLength/2 long, multiples of 5 three quarters, and multiples
               // of 10 (even multiples of 5) full length with a label; 35 gets 3/4, and 40 gets
               // full length plus the text 40.
               if(((mCurrValue-45)+i)%5 == 0) {//每5个数值一个长刻度线
                   if((((mCurrValue-45)+i)&1) == 0) {//偶数 10的倍数，绘制刻度值
                       String text = String.valueOf((mCurrValue-45)+i);
                       // Labels sit on a circle inside the longest ticks by a further 1.25 text
                       // sizes.
                       Path path = getTextPath(text, textPaint, i, radius-lineLength-(textSize*5/4f));
                       canvas.drawTextOnPath(text, path, 0, 0, textPaint);

                       startLineLength = radius-lineLength;//最长刻度线，长度为lineLength
                   } else {//奇数 5的倍数，长度为lineLength的3/4
                       startLineLength = radius - lineLength * 3 / 4.0f;
                   }
               }

               //计算出每条刻度线的开始坐标
               Coordinate startPoint = getCoordinate(startLineLength, i);
               float startX = startPoint.getX();
               float startY = startPoint.getY();

               //绘制的时候要用宽度减去，因为我们这个角度是取的90°水平向左为起点0° 向右为增
               // canvas.drawLine当前坐标系不变，所以过后我们要去和宽度相减
               canvas.drawLine(centerWidth - startX, height - lrPadding - startY, centerWidth - endX, height - lrPadding - endY, linePaint);
           }
        }
        //绘制圆心
        canvas.drawCircle(centerWidth, height - lrPadding*0.8f, lrPadding/3f, linePaint);
        //绘制小的十字
        canvas.drawLine(centerWidth, height - lrPadding*0.8f + lrPadding/4.5f, centerWidth, height - lrPadding*0.8f - lrPadding/4.5f, linePaint);
        canvas.drawLine(centerWidth + lrPadding/4.5f, height - lrPadding*0.8f, centerWidth - lrPadding/4.5f, height - lrPadding*0.8f, linePaint);
        //指针
        canvas.drawLine(centerWidth, lrPadding*2 + lineLength/2f, centerWidth, height - lrPadding*3.5f, arrowPaint);
        // arrowPaint keeps the default fill style, so the triangle is solid while the shaft above
        // is a 4-pixel line.
        canvas.drawPath(arrowPath, arrowPaint);


        //绘制中间的数值text，数值限制在最小值和最大值之间
        int mid = minValue;
        // The shown value is clamped even while mCurrValue is out of range mid-drag; 95 with a max
        // of 90 shows 90.
        if(mCurrValue >= minValue) {
            mid = Math.min(mCurrValue, maxValue);
        }

        textPaint.setTextSize(valueTextSize);
        String valueString = String.valueOf(mid);
        // Value and unit are measured at their own sizes so that both, plus a 5-pixel gap, can be
        // centered as one block; widths 60 and 20 give 85, so the value starts 42.5 left of
        // center.
        float strLength1 = textPaint.measureText(valueString);
        textPaint.setTextSize(unitTextSize);
        float strLength2 = textPaint.measureText(isMetric ? getResources().getString(R.string.kg_text) : getResources().getString(R.string.unit_lb));
        float totalLength = strLength1 + strLength2 + 5;//5代表两个字中间留的空

        textPaint.setTextSize(valueTextSize);
        textPaint.setColor(arrowColor);
        canvas.drawText(valueString, centerWidth - totalLength / 2, height - lrPadding*1.5f, textPaint);

        textPaint.setTextSize(unitTextSize);
        textPaint.setColor(textColor);
        // The unit's baseline is shifted from the value's by valueTextSize/2 - unitTextSize.
        canvas.drawText(isMetric ? getResources().getString(R.string.kg_text) : getResources().getString(R.string.unit_lb), centerWidth - totalLength/2 + strLength1 + 5, height - lrPadding*1.5f - unitTextSize + valueTextSize /2f, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        Coordinate point = new Coordinate(x, y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //刚开始点击的点为起始角度
                mStartAngle = calculatePoint(point);
                moveValue = mCurrValue;//记录触摸开始的数值

                LogUtils.e("mStartAngle: " + mStartAngle);
                break;

            case MotionEvent.ACTION_MOVE:

                // If the finger goes down at 60 degrees with a value of 45, a move to 70 gives
                // diff 10 and a value of 35, and a move to 50 gives 55. One degree changes the
                // value by one, though the ticks are two degrees apart.
                int tempAngle = calculatePoint(point);
                int diff = tempAngle - mStartAngle;
                if(tempAngle > mStartAngle) {//面板逆时针滑动
                    mCurrValue = moveValue - Math.abs(diff);
                } else {//面板顺时针滑动
                    mCurrValue = moveValue  + Math.abs(diff);
                }

                // Only repaints; the listener hears nothing until ACTION_UP.
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
                //当当前值越界，给定默认值
                if(mCurrValue < minValue) {
                    mCurrValue = minValue;
                    invalidate();
                } else if(mCurrValue > maxValue) {
                    mCurrValue = maxValue;
                    invalidate();
                }
                // The listener is called on every ACTION_UP, even when the value did not change.
                if(selectedListener != null) {
                    selectedListener.onSelected(mCurrValue);
                }
                break;
        }
        // Consumes the whole gesture so that MOVE and UP events keep arriving.
        return true;
    }

    /**
     *  计算坐标点
     * @param point 触摸点
     * @return 该坐标点和圆点的夹角 最终返回的角度以90°为正前方中心点 取值区间为【0,180】
     */
    private int calculatePoint(Coordinate point) {
        float centerX = width / 2f;
        float centerY = height;//这里我们只要一个半圆，也就直接取底部中间点坐标

        // Points below the bottom are lifted onto it; this changes the caller's Coordinate, since
        // it is the same object.
        if(point.getY() > centerY) {
            point.setY(centerY);
        }

        //触摸点与水平轴的夹角 点集(point点，圆心)的反正切值
        float temp = (float)(point.getY() - centerY)/(point.getX() - centerX);
        // On the left dy/dx is >= 0, so atan gives 0..90 degrees; on the right it is <= 0, giving
        // -90..0, which the +180 below moves to 90..180. A point straight above divides by zero,
        // atan(-Infinity) is -90, and the result is 90; the exact center gives NaN, which
        // Math.round turns into 0.
        double circle = Math.atan(temp);//反正切函数

        //因为Math.atan函数返回的是一个-π/2到π/2的值
        //这里需要将π弧度转为180°，圆心右边的点再加180°，得到0到180°之间的角度
        double angle = circle / Math.PI * 180;
        if(point.getX() - centerX >= 0) {//point点在圆心右边
            angle += 180;
        }

        return (int)Math.round(angle);
    }



    /**
     * 根据每条刻度线距离编号的角度，求出线上两点的坐标
     * @param r 圆的半径
     * @param index 刻度值相对于第一条刻度线的偏离值
     * @return 相对于圆心的坐标
     */
    private Coordinate getCoordinate(float r, double index) {
        // i=0 gives 0 rad (left end), 45 gives pi/2 (top) and 90 gives pi (right end), so 90 steps
        // span the half circle at 2 degrees each.
        double angle = index / 90 * Math.PI;
        float x = (float) (r * Math.cos(angle));
        float y = (float) (r *  Math.sin(angle));

        return new Coordinate(x, y);
    }

    /**
     * 获取刻度值文本路径，解决旋转问题
     * @param text 刻度值文本
     * @param paint 画笔
     * @param index 刻度值相对于第一条刻度线的偏离值
     * @param length 文本中心所在圆的半径
     * @return 刻度值文本路径
     */
    private Path getTextPath(String text, Paint paint, double index, float length) {
        // The path's tilt from horizontal is 0 at the top (i=45) and pi/2 at the ends; splitting
        // the text length by this angle makes the path tangent to the circle and exactly as long
        // as the text.
        double angle = Math.abs(45 - index);
        //刻度值的长度和高度
        double numTextLength = paint.measureText(text);
        angle /= 90;
        angle *= Math.PI;
        float numTextHeight = Math.abs((float) (numTextLength * Math.sin(angle)));
        float numTextWidth =  Math.abs((float) (numTextLength *  Math.cos(angle)));

        // The path is centered on the label point, so drawTextOnPath with offset 0 centers the
        // text there.
        Coordinate lineXY = getCoordinate(length, index);
        //解决文本旋转问题
        Coordinate startP = new Coordinate();
        Coordinate endP = new Coordinate();
            /*
            * 1~45°之间的刻度值绘制镜像一下，这样绘制出来的刻度值从底部到内部是由小到大，
            * 如果不这样做，刻度值将从底部到内部由大到小；
            * 这样绘制的刻度值和指示三角形是有一定的出入的，视觉不是很平衡，
            * 如一刻度值为90刚好三角形指向刻度值，常规绘制为下一个刻度值，把刻度值镜像后就是，
            * 三角形指向的是上一个刻度值
             */

        if(index < 45) {
            // On the left half the path runs from lower left to upper right, so labels read
            // upward; on the right half, in the next branch, it runs from upper left to lower
            // right.
            startP.setX(centerWidth - lineXY.getX() + numTextWidth / 2);
            startP.setY(height - lrPadding - lineXY.getY() - numTextHeight / 2);
            endP.setX(centerWidth - lineXY.getX() - numTextWidth / 2);
            endP.setY(height - lrPadding - lineXY.getY() + numTextHeight / 2);
        } else {
            startP.setX(centerWidth - lineXY.getX() + numTextWidth / 2);
            startP.setY(height - lrPadding - lineXY.getY() + numTextHeight / 2);
            endP.setX(centerWidth - lineXY.getX() - numTextWidth / 2);
            endP.setY(height - lrPadding - lineXY.getY() - numTextHeight / 2);
        }

        // 生成 刻度值 绘制路径
        Path numPath = new Path();
        // Text flows from endP to startP, so the order of the points sets the reading direction.
        numPath.moveTo(endP.getX(), endP.getY());
        numPath.lineTo(startP.getX(), startP.getY());

        return numPath;
    }

    /**
     * 设置数值最小值，最大值，当前值
     * @param min 最小值
     * @param max 最大值
     * @param currValue 当前值
     */
    public void setValue(int min, int max, int currValue) {
        // Values are stored as given; onDraw skips ticks outside min..max and clamps the shown
        // number, and mCurrValue itself is clamped only on the next ACTION_UP.
        minValue = min;
        maxValue = max;
        mCurrValue = currValue;
        invalidate();
    }

    /**
     * 设置体重单位
     * @param isMetric 公制 或 英制
     */
    public void setMetric(boolean isMetric) {
        this.isMetric = isMetric;
        invalidate();
    }

    /**
     * 坐标点转换工具类
     */
    static class Coordinate {
        /**
         * Mutable x/y pair: getCoordinate fills it with offsets from the arc center, while
         * calculatePoint and getTextPath use view coordinates.
         */
        private float x;//x轴
        private float y;//y轴

        public Coordinate() {
        }

        public Coordinate(float x, float y) {
            this.x = x;
            this.y = y;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        @Override
        public String toString() {
            String dial = "[x:" + this.x + ", y:" + this.y + "]";
            return dial;
        }

    }

    /**
     * 当前值选中监听
     */
    public interface OnValueSelectedListener{
        /**
         * Called from ACTION_UP with the clamped value.
         */
        public void onSelected(int selectedValue);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * 获取当前值
     * @return 当前值
     */
    public int getCurrValue() {
        // May be outside min..max during a drag, before ACTION_UP clamps it.
        return mCurrValue;
    }

}

/*
 * Draws a two-series chart of HistoryBpDataBean entries: a getBpH polyline and a getBpL polyline
 * with the band between them filled, plus dot markers, a top reference line labelled with the
 * maximum, a baseline labelled 0, and sparse bottom labels. setBpData stores the list and runs
 * loadData, which splits the width into one slot per entry. onDraw runs drawDataLine then
 * drawTime, and both read those slots. drawDataLine also rebuilds the touch squares that
 * calculationTouchPoint hit-tests on a press to pick a point whose value is then shown on the next
 * draw.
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
import com.ys.module.log.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HistoryBpDataView extends View {
    private Paint paint = null;
    private Paint linePaint = null;

    /**
     * View size in pixels, captured in onLayout; it is 0 until the first layout, so slots computed
     * earlier are recomputed there.
     */
    private int totalW;
    private int totalH;
    private int color = Color.WHITE;
    private int colorShader = Color.parseColor("#FFBF50");
    private int colorLight = Color.parseColor("#FFD996");
    private int colorCircle = Color.parseColor("#F1AF27");

    private float topMargin;
    private float bottomTextHeight;
    private float leftRightMargin = 0f;
    private float bottomHeight = 0f;
    private float topTextHeight = 0f;
    private float radius = 0f;
    /**
     * Fixed width of each slot rectangle in allFlag, also used as the gap term when dividing the
     * width among entries.
     */
    private float rectWidth = 10f;
    /**
     * 与各柱之间的计算间距对应的字段，当前绘制代码未读取它。
     */
    float xDisAdd = 0f;               //x轴的间隔

    private float minValueInt;                //y轴的最小值
    private float maxValueInt;            //y轴的最大值

    /**
     * Half the side of the square hit area placed around each dot; also sets the gap between a
     * selected dot and its value label.
     */
    private float touchRange = 10f;
    private float pointRadius = 0f;

    /**
     * Touch squares around the getBpH and getBpL dots, rebuilt on each draw in the same order as
     * validPoint, so index i in either list maps to data index validPoint.get(i).
     */
    private List<RectF> hRectFList = new ArrayList<>();
    private List<RectF> lRectFList = new ArrayList<>();

    /**
     * One slot rectangle per data entry, in list order; its centerX is the x position of that
     * entry's dots and bottom label.
     */
    private List<RectF> allFlag = new ArrayList<>();

    /**
     * Data indices whose getBpH is non-zero; only these entries get lines, dots and touch squares,
     * so zero entries leave gaps that the lines skip over.
     */
    private List<Integer> validPoint = new ArrayList<>();

    private List<HistoryBpDataBean> historyBpBeanList = new ArrayList<>();
    /**
     * Data index of the tapped point, or -1 when nothing is selected; isSelectHigh tells whether
     * the getBpH or getBpL dot was hit.
     */
    private int lastSelectIndex = -1;

    private boolean isSelectHigh = true;

    public HistoryBpDataView(Context context) {
        this(context, null);
    }

    public HistoryBpDataView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryBpDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public void setColor(int color){
        this.color= color;
    }
    /**
     * Spacing values come from dimension resources so the chart scales with screen density.
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);

        linePaint = new Paint();
        linePaint.setAntiAlias(true);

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
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        totalW = right - left;
        totalH = bottom - top;
        loadData();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDataLine(canvas);
        drawTime(canvas);
    }

    /**
     * Recomputes slots then schedules onDraw; used after the data changes.
     */
    private void drawData() {
        loadData();
        invalidate();
    }

    /**
     * Rebuilds allFlag for the current list and size, and sets the y range used by drawDataLine:
     * maximum is the largest getBpH, minimum is 0. An empty list leaves allFlag empty and the
     * range unchanged.
     */
    private void loadData() {
        allFlag.clear();
        if (historyBpBeanList == null || historyBpBeanList.size() < 1) {
            return;
        }
        int size = historyBpBeanList.size();
        List<Integer> h = new ArrayList<>();
        if (historyBpBeanList != null && historyBpBeanList.size() > 0) {
            for (HistoryBpDataBean bean : historyBpBeanList) {
                h.add(bean.getBpH());
            }
            maxValueInt = Collections.max(h);
            minValueInt = 0;           //恒定最小值为0
        } else {
            maxValueInt = 120;
            minValueInt = 0;           //恒定最小值为0
        }
        //总长减去头尾空格及总间隔
        float tmpWidth = ((totalW - getPaddingLeft() - 6 * leftRightMargin - getPaddingRight() - (size - 1) * rectWidth) / size);
        // Slots start four margins in; with the example above slot 0 begins at 80 and slot 1 at 80
        // + 10 + 117.1 ≈ 207.1.
        float startLeft = getPaddingLeft() + 4 * leftRightMargin;
        for (int i = 0; i < size; i++) {
            RectF rectF = new RectF();
            rectF.left = startLeft + i * (rectWidth + tmpWidth);
            rectF.top = getPaddingTop() + topTextHeight;
            rectF.right = rectF.left + rectWidth;
            rectF.bottom = totalH - bottomHeight / 2;
            allFlag.add(rectF);
        }

    }

    /**
     * Draws the baseline at the middle of the bottom band, a "0" label at its left, then the
     * bottom labels under chosen slots.
     */
    private void drawTime(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        RectF rectF = new RectF(getPaddingLeft() + leftRightMargin, totalH - bottomHeight, totalW - getPaddingRight(), totalH);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.hour_minute_color));
        // The line starts after the width of two digits so it does not run over the "0" label.
        float timeWidth = paint.measureText("00");
        float lineWidth = rectF.left + timeWidth;
        canvas.drawLine(lineWidth, totalH - bottomHeight / 2, totalW - leftRightMargin, totalH - bottomHeight / 2, paint);
        paint.setColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text) : Color.parseColor("#CFCFCF"));
        canvas.drawText("0", rectF.left, totalH - bottomHeight / 2, paint);

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setTextSize(getResources().getDimension(R.dimen.text_size18));

        // Labels need more than one entry and only three list sizes get labels; any other size
        // draws none.
        if (historyBpBeanList != null && historyBpBeanList.size() > 1) {
            LogUtils.e("bpDataView == "+ historyBpBeanList.size());
            int size = historyBpBeanList.size();
            if (size == 7) {   //根据数据个数绘制底间时间信息
                //7个数据
                for (int i = 0; i < 7; i++) {
                    canvas.drawText(historyBpBeanList.get(i).getLabel(), allFlag.get(i).centerX(), rectF.centerY() + bottomHeight / 3, paint);
                }
            } else if (historyBpBeanList.size() == 31) {
                //31个数据 每隔5个绘制一次
                for (int i = 0; i < 31; i += 5) {
                    canvas.drawText(historyBpBeanList.get(i).getLabel(), allFlag.get(i).centerX(), rectF.centerY() + bottomHeight / 3, paint);
                }
            } else if (historyBpBeanList.size() == 12) {
                // Every third entry of 12: indices 0, 3, 6 and 9.
                for (int i = 0; i < 12; i += 3) {
                    canvas.drawText(historyBpBeanList.get(i).getLabel(), allFlag.get(i).centerX(), rectF.centerY() + bottomHeight / 3, paint);
                }
            }
        }
    }

    /**
     * Draws the top reference line with the maximum value, then the two series, the dots with
     * their touch squares, and finally the value label of the selected point. It needs allFlag to
     * hold a slot for every entry, so loadData must have run for the current list.
     */
    private void drawDataLine(Canvas canvas) {
        if (historyBpBeanList == null || historyBpBeanList.size() <= 1) {
            return;
        }
        RectF rectTop = new RectF(getPaddingLeft() + leftRightMargin, getPaddingTop(), totalW - getPaddingRight(), topTextHeight);
        paint.setTextAlign(Paint.Align.LEFT);

        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        // The maximum is shown as a whole number; the line begins after its text width plus 20 px
        // so the two do not overlap.
        String max = String.format(Locale.ENGLISH, "%d", Float.valueOf(maxValueInt).intValue());
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.hour_minute_color));
        float maxStrW = paint.measureText(max);
        canvas.drawLine(rectTop.left + maxStrW + 20, rectTop.centerY(), totalW - leftRightMargin, rectTop.centerY(), paint);
        paint.setColor(SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT ?
                ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text) : Color.parseColor("#CFCFCF"));
        canvas.drawText(max, rectTop.left, rectTop.centerY() + 12, paint);

        //绘制数据
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_3PX));
        int size = historyBpBeanList.size();
        // Drawable height for values. A value v maps to y = tmpHeight * (1 - v / max) + top
        // padding + topMargin. Example: height 430, topMargin 40, no padding, max 120, v 60 gives
        // y = 215 + 40 = 255; v equal to max sits at y 40.
        float tmpHeight = totalH - bottomTextHeight - topMargin - getPaddingTop();
        validPoint.clear();
        for (int i = 0; i < size; i++) {
            if (historyBpBeanList.get(i).getBpH() != 0) {
                validPoint.add(i);
            }
        }

        Path path = new Path();
        Path path2 = new Path();
        // Each pass joins one valid point to the next valid point, so a zero entry between them is
        // bridged rather than dropped to the baseline.
        for (int i = 0; i < validPoint.size() - 1; i++) {
            float heightRatioH = historyBpBeanList.get(validPoint.get(i)).getBpH() / maxValueInt;
            float startX = allFlag.get(validPoint.get(i)).centerX();
            float startY = tmpHeight * (1 - heightRatioH) + getPaddingTop() + topMargin;

            float heightRatioH2 = historyBpBeanList.get(validPoint.get(i + 1)).getBpH() / maxValueInt;
            float endX = allFlag.get(validPoint.get(i + 1)).centerX();
            float endY = tmpHeight * (1 - heightRatioH2) + getPaddingTop() + topMargin;

            //低压点
            float heightRatioH3 = historyBpBeanList.get(validPoint.get(i)).getBpL() / maxValueInt;
            float startX3 = allFlag.get(validPoint.get(i)).centerX();
            float startY3 = tmpHeight * (1 - heightRatioH3) + getPaddingTop() + topMargin;

            float heightRatioH4 = historyBpBeanList.get(validPoint.get(i + 1)).getBpL() / maxValueInt;
            float endX4 = allFlag.get(validPoint.get(i + 1)).centerX();
            float endY4 = tmpHeight * (1 - heightRatioH4) + getPaddingTop() + topMargin;

            PointF start = new PointF(startX, startY);
            PointF end = new PointF(endX, endY);
            path.moveTo(start.x, start.y);
            path.lineTo(end.x, end.y);

            PointF start4 = new PointF(startX3, startY3);
            PointF end4 = new PointF(endX4, endY4);
            path2.moveTo(start4.x, start4.y);
            path2.lineTo(end4.x, end4.y);

            //绘制阴影区域
            Path p = new Path();
            p.moveTo(start.x, start.y);
            p.lineTo(end.x, end.y);
            p.lineTo(end4.x, end4.y);
            p.lineTo(start4.x, start4.y);
            paint.setColor(colorShader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(p, paint);
        }
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        // Both polylines are stroked once after the loop so the lines sit above every filled band.
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_1PX));
        canvas.drawPath(path, linePaint);
        linePaint.setColor(colorLight);
        canvas.drawPath(path2, linePaint);

        // Touch squares are rebuilt on every draw so they always match the dots just drawn.
        hRectFList.clear();
        lRectFList.clear();

        //绘制圆点
        for (int i = 0; i < validPoint.size(); i++) {
            RectF rectF = new RectF(allFlag.get(validPoint.get(i)));
            linePaint.setStyle(Paint.Style.FILL);
            float heightRatioH = historyBpBeanList.get(validPoint.get(i)).getBpH() / maxValueInt;
            float startX = rectF.centerX();
            float startY = tmpHeight * (1 - heightRatioH) + getPaddingTop() + topMargin;
            //低压点
            float heightRatioH3 = historyBpBeanList.get(validPoint.get(i)).getBpL() / maxValueInt;
            float startX3 = rectF.centerX();
            float startY3 = tmpHeight * (1 - heightRatioH3) + getPaddingTop() + topMargin;
            linePaint.setColor(color);
            // Each dot is an outer circle (high: color, low: colorLight) with a smaller
            // colorCircle disc at 70% radius on top.
            canvas.drawCircle(startX, startY, pointRadius, linePaint);
            linePaint.setColor(colorLight);
            canvas.drawCircle(startX3, startY3, pointRadius, linePaint);

            linePaint.setColor(colorCircle);
            canvas.drawCircle(startX, startY, pointRadius * 0.7f, linePaint);
            canvas.drawCircle(startX3, startY3, pointRadius * 0.7f, linePaint);

            RectF tmpRect = new RectF(startX - touchRange, startY - touchRange, startX + touchRange, startY + touchRange);
            hRectFList.add(tmpRect);
            RectF tmpRect3 = new RectF(startX3 - touchRange, startY3 - touchRange, startX3 + touchRange, startY3 + touchRange);
            lRectFList.add(tmpRect3);
        }

        // Positions are recomputed here because only the selected point's label is needed; the
        // loop returns as soon as it has drawn that one label.
        for (int i = 0; i < validPoint.size(); i++) {
            RectF rectF = new RectF(allFlag.get(validPoint.get(i)));
            float heightRatioH = historyBpBeanList.get(validPoint.get(i)).getBpH() / maxValueInt;
            float startX = rectF.centerX();
            float startY = tmpHeight * (1 - heightRatioH) + getPaddingTop() + topMargin;
            float heightRatioH3 = historyBpBeanList.get(validPoint.get(i)).getBpL() / maxValueInt;
            float startX3 = rectF.centerX();
            float startY3 = tmpHeight * (1 - heightRatioH3) + getPaddingTop() + topMargin;
            paint.setColor(Color.WHITE);
            if (lastSelectIndex == validPoint.get(i) && isSelectHigh) {    //为选中项 绘制提示数值
                String text = String.valueOf(historyBpBeanList.get(validPoint.get(i)).getBpH());
                // At the first or last entry the label is aligned toward the inside and shifted by
                // 0.8 of touchRange so it stays within the view.
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    startX += touchRange * 0.8f;
                } else if (lastSelectIndex == size - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    startX -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                canvas.drawText(text, startX, startY - touchRange, paint);
                return;
            } else if (lastSelectIndex == validPoint.get(i) && !isSelectHigh) {
                String text = String.valueOf(historyBpBeanList.get(validPoint.get(i)).getBpL());
                if (lastSelectIndex == 0) {
                    paint.setTextAlign(Paint.Align.LEFT);
                    startX3 += touchRange * 0.8f;
                } else if (lastSelectIndex == size - 1) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    startX3 -= touchRange * 0.8f;
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                }
                canvas.drawText(text, startX3, startY3 - touchRange, paint);
                return;
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            calculationTouchPoint(event.getX(), event.getY());
        }
        return false;
    }

    /**
     * Hit-tests against the squares from the last draw. The high square at each index is checked
     * before the low one, so if they overlap the high value wins. A miss resets the selection to
     * -1 but does not trigger a redraw.
     */
    private void calculationTouchPoint(float x, float y) {
        int length = hRectFList.size();
        lastSelectIndex = -1;
        for (int i = 0; i < length; i++) {
            if (hRectFList.size() <= i) {
                return;
            }
            if (hRectFList.get(i).contains(x, y)) {
                lastSelectIndex = validPoint.get(i);
                isSelectHigh = true;
                break;
            } else if (lRectFList.get(i).contains(x, y)) {
                lastSelectIndex = validPoint.get(i);
                isSelectHigh = false;
                break;
            }
        }

        if (lastSelectIndex != -1) {
            invalidate();
        }
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list do not
     * affect the chart; the copy is then laid out and redrawn.
     */
    public void setBpData(List<HistoryBpDataBean> data) {
        historyBpBeanList.clear();
        historyBpBeanList.addAll(data);
        drawData();
    }
}

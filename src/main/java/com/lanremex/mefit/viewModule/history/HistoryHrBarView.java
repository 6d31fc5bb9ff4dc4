/*
 * Draws a heart-rate range chart: each bar spans from a day's minimum to its maximum, with the
 * axis labelled by the overall maximum plus 5 and minimum minus 5. setData copies the beans and
 * calls loadData, which sets maxValue and minValue and builds one full-height slot per bean in
 * allFlag. onLayout reruns loadData once the real size is known. onDraw draws the labels, then
 * bars placed as fractions of maxValue above the baseline. When touch is enabled, a tap records
 * the bar in lastIndex and redraws it with its min and max shown.
 */
package com.lanremex.mefit.viewModule.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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

public class HistoryHrBarView extends View {
    private Paint paint = null;
    private Paint colorPaint = null;
    private float leftRightMargin = 0f;
    /**
     * Extra horizontal distance added to each side of a bar when hit testing.
     */
    private float clickRange = 0f;
    private float rectWidth = 10;
    private int totalW;
    private int totalH;
    private boolean canTouch = false;
    /**
     * Index of the bar whose min and max are shown, or -1 when none is selected.
     */
    private int lastIndex = -1;
    /**
     * Divisor for both ends of every bar and the value of the top label; 90 until data is loaded.
     */
    private float maxValue = 90;
    /**
     * Only the bottom label uses this value; bar positions are scaled against maxValue alone.
     */
    private float minValue = 0;
    private float topTextHeight = 0f;
    private float bottomHeight = 0f;
    /**
     * One full-height slot per bean, in bean order, indexed in step with historyDataBeanList.
     */
    private List<RectF> allFlag = new ArrayList<>();
    private List<HistoryHrDataBean> historyDataBeanList = new ArrayList<>();
    /**
     * Bars as drawn on the last onDraw, used for hit testing.
     */
    private List<RectF> rectFList = new ArrayList<>();


    public HistoryHrBarView(Context context) {
        this(context, null);
    }

    public HistoryHrBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryHrBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    private void init() {
        leftRightMargin = getResources().getDimension(R.dimen.DIMEN_20PX);
        topTextHeight = getResources().getDimension(R.dimen.DIMEN_40PX);
        bottomHeight = getResources().getDimension(R.dimen.DIMEN_50PX);
        clickRange = getResources().getDimension(R.dimen.DIMEN_15PX);
        rectWidth = getResources().getDimension(R.dimen.DIMEN_10PX);
        paint = new Paint();
        paint.setAntiAlias(true);
        colorPaint = new Paint();
        colorPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.totalW = right - left;
        this.totalH = bottom - top;
        // Rebuilds the slots with the real size, in case setData ran before layout with a width of
        // zero.
        loadData();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTopTargetAndLine(canvas);
        drawBottomLine(canvas);
        // drawData relies on drawBottomLine having left the paint centre-aligned at text_size18
        // for its value labels.
        drawData(canvas);
    }

    private void loadData() {
        allFlag.clear();
        if (null == historyDataBeanList || historyDataBeanList.size() < 1) return;
        int dataSize = historyDataBeanList.size();
        //获取最大值和最小值
        List<Integer> maxList = new ArrayList<>();
        List<Integer> minList = new ArrayList<>();
        for (HistoryHrDataBean bean : historyDataBeanList) {
            maxList.add(bean.getHrMax());
            // A minimum of 0 is left out of the lower bound.
            if (bean.getHrMin()!=0){
                minList.add(bean.getHrMin());
            }
        }
        // The 5 beat margin keeps the tallest bar below the top line: a highest max of 150 gives
        // 155.
        maxValue = Collections.max(maxList)+5;
        // If every minimum is 0, minValue keeps its previous value, which is 0 on the first load.
        if (minList.size()!=0){
            minValue = Collections.min(minList)-5;
        }

        //计算绘制体所需数据
        float barWidth = (totalW - getPaddingLeft() - 6 * leftRightMargin
                - getPaddingRight() - (dataSize - 1) * rectWidth) / dataSize;
        // The earlier barWidth is the gap between slots, as in the sibling chart: (totalW -
        // paddings - 6 margins - (n - 1) * rectWidth) / n. Slots start four margins in.
        float startPx = getPaddingLeft() + 4 * leftRightMargin;

        for (int i = 0; i < dataSize; i++) {
            RectF rectF = new RectF();
            rectF.left = startPx + i * (rectWidth + barWidth);
            rectF.top = getPaddingTop() + topTextHeight;
            rectF.right = rectF.left + rectWidth;
            // The slot bottom matches the baseline at totalH - bottomHeight / 2.
            rectF.bottom = totalH - bottomHeight / 2;
            allFlag.add(rectF);
        }
    }

    /**
     * 绘制顶部目标数据和目标线
     *
     * @param canvas
     */
    private void drawTopTargetAndLine(Canvas canvas) {
        //绘制①最小值②最大值③目标线
        paint.setTextAlign(Paint.Align.LEFT);
        RectF topRectF = new RectF(getPaddingLeft() + leftRightMargin,
                getPaddingTop(),
                totalW - getPaddingRight(),
                topTextHeight);
        paint.setStrokeWidth(getResources().getDimension(R.dimen.DIMEN_2PX));
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            paint.setColor(ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text));
        } else {
            paint.setColor(Color.parseColor("#CFCFCF"));
        }
        paint.setTextSize(getResources().getDimension(R.dimen.text_size24));
        // Despite its name, this string holds the truncated maxValue, and the line widths below
        // are measured from it.
        String minValueStr = (int) maxValue + "";
        canvas.drawText(minValueStr, topRectF.left, topRectF.centerY() + 12, paint);
        // The min label sits at totalH - bottomHeight / 3, a little below the baseline.
        canvas.drawText((int) minValue + "", topRectF.left, (totalH - bottomHeight / 3), paint);
        //分割线
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.hour_minute_color));

        float maxWidth = paint.measureText(minValueStr);
        canvas.drawLine(topRectF.left + maxWidth + 20, topRectF.centerY(), totalW - leftRightMargin, topRectF.centerY(), paint);

        float minValueWidth = paint.measureText(minValueStr);
        // The baseline starts 12 px past the width of the max label.
        canvas.drawLine(topRectF.left + minValueWidth + 12,
                (totalH - bottomHeight / 2),
                totalW - leftRightMargin,
                (totalH - bottomHeight / 2), paint);

    }

    /**
     * 绘制底部文字
     *
     * @param canvas
     */
    private void drawBottomLine(Canvas canvas) {
        paint.setTextAlign(Paint.Align.LEFT);
        RectF bottomRectF = new RectF(getPaddingLeft() + leftRightMargin,
                totalH - bottomHeight,
                totalW - getPaddingRight(),
                totalH);
        if (SkinManager.getInstance().getCurSkinType() == SkinType.SKIN_LIST_LIGHT) {
            paint.setColor(ContextCompat.getColor(getContext(), com.brirolor.skin.R.color.color_data_chart_text));
        } else {
            paint.setColor(Color.parseColor("#CFCFCF"));
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(getResources().getDimension(R.dimen.text_size18));
        // Fewer than two beans means no bottom labels.
        if (null == historyDataBeanList || historyDataBeanList.size() <= 1) return;
        if (historyDataBeanList.size() == 7) {
            for (int i = 0; i < 7; i++) {
                canvas.drawText(historyDataBeanList.get(i).getLabel(),
                        allFlag.get(i).centerX(), bottomRectF.centerY() + bottomHeight / 3, paint);
            }
        } else if (historyDataBeanList.size() == 31) {
            // For 31 beans, labels appear at indices 0, 5, …, 30; for 12, at 0, 3, 6 and 9; other
            // sizes get none.
            for (int i = 0; i < 31; i += 5) {
                canvas.drawText(historyDataBeanList.get(i).getLabel(), allFlag.get(i).centerX(),
                        bottomRectF.centerY() + bottomHeight / 3, paint);
            }
        } else if (historyDataBeanList.size() == 12) {
            for (int i = 0; i < 12; i += 3) {
                canvas.drawText(historyDataBeanList.get(i).getLabel(), allFlag.get(i).centerX(),
                        bottomRectF.centerY() + bottomHeight / 3, paint);
            }
        }
    }

    /**
     * 绘制柱状图
     *
     * @param canvas
     */
    private void drawData(Canvas canvas) {
        //计算绘制区域
        rectFList.clear();
        paint.setColor(ContextCompat.getColor(getContext(), com.lanremex.mefit.R.color.color_red_10));
        if (null != historyDataBeanList && historyDataBeanList.size() >= 1) {
            int dataSize = historyDataBeanList.size();
            // Logs the bar count on every draw.
            LogUtils.e("view 个数==>"+dataSize);
            for (int i = 0; i < dataSize; i++) {
                //获取当前数据的百分比
                float perMax = historyDataBeanList.get(i).getHrMax() / maxValue;
                // This is not capped, unlike perMax; both ends are fractions of maxValue measured
                // up from the baseline.
                float perMin = historyDataBeanList.get(i).getHrMin() / maxValue;
                if (perMax >= 1) perMax = 1f;
                RectF itemRectF = new RectF(allFlag.get(i));
                itemRectF.left += 2;
                itemRectF.right -= 2;
                float itemHeight = itemRectF.height();
                float itemBottom = itemRectF.bottom;
                // For example, hrMax 120 and hrMin 60 with maxValue 155 give 0.774 and 0.387, so
                // the bar covers about 39% to 77% of the slot height.
                itemRectF.top = itemBottom - itemHeight * perMax;
                // A minimum of 0 makes the bar reach the baseline.
                itemRectF.bottom = itemBottom - itemHeight * perMin;
                rectFList.add(itemRectF);
                // A corner radius of half the width rounds both ends; unlike the sibling chart,
                // the bottom is not squared off.
                canvas.drawRoundRect(itemRectF, itemRectF.width() / 2, itemRectF.width() / 2, paint);
                //绘制顶部数据
                if (lastIndex == i) {
                    String topStrHrMax = "" + historyDataBeanList.get(i).getHrMax();
                    String topStrHrMin = "" + historyDataBeanList.get(i).getHrMin();
                    // The max is drawn with its baseline at the bar top; the min is drawn one
                    // text_size18 below the bar bottom, so it sits under the bar.
                    canvas.drawText(topStrHrMax, itemRectF.centerX(), itemRectF.top, paint);
                    canvas.drawText(topStrHrMin, itemRectF.centerX(),
                            itemRectF.bottom + getResources().getDimension(R.dimen.text_size18), paint);
                }
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, standard View handling applies.
        if (!canTouch) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            calculationTouchPoint(event.getX(), event.getY());
        }
        // Returning false after ACTION_DOWN means the rest of the gesture is not delivered, so
        // only the initial press selects a bar.
        return false;
    }

    private void calculationTouchPoint(float x, float y) {
        int size = historyDataBeanList.size();
        for (int i = 0; i < size; i++) {
            // Stops if bars have not been drawn yet.
            if (rectFList.size() <= i) return;
            RectF rectF = new RectF(rectFList.get(i));
            rectF.left = rectF.left - clickRange;
            rectF.right = rectF.right + clickRange;
            // The hit area is widened horizontally only, so a tap must fall between the bar's own
            // min and max heights.
            if (rectF.contains(x, y)) {
                lastIndex = i;
                // The first match wins; a miss keeps the previous selection, but the view still
                // redraws.
                break;
            }
        }
        invalidate();
    }

    public void setData(List<HistoryHrDataBean> historyDataBeans) {
        historyDataBeanList.clear();
        // Copies the elements into this view's own list.
        historyDataBeanList.addAll(historyDataBeans);
        //默认不选中
        lastIndex = -1;
        loadData();
        invalidate();
    }
}

/*
 * Draws a horizontally scrollable column chart into an offscreen bitmap, which onDraw then copies
 * to the screen. setData stores the items, picks how many columns fit for the data type, and lays
 * out one slot per item from the view's center leftwards. It scales bar heights against the
 * largest item sum and redraws. Dragging shifts every slot by tranlateX; on release the offset
 * snaps to the item under the center, and the callback reports that item. onMeasure rebuilds the
 * bitmap and replays the stored data, so data set before layout is still drawn.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColumnChartView extends View {
    private Bitmap bitmap = null;
    private Canvas canvas = null;
    private int totalW;
    private int totalH;
    private int visibleItemCount = 11;//显示柱形 item的个数，默认11，最少5,保证柱形的最下面的一个格子是选中的，所以这个通常只能为奇数
    /**
     * One entry per item, in the same order as columnDataList, so an index into either list names
     * the same item; each slot rect is kept in unshifted coordinates.
     */
    private List<FlagData> flagDataList = new ArrayList<>();
    private int centerIndex = 0;
    private float  rectWidth;
    /**
     * Largest per-item sum, used as the full-height reference for every bar.
     */
    private float maxValue = 1;
    private Paint datePaint = null;
    private float dateHeight = 0;
    private int lastSelectIndex = 0;
    private List<ColumnData> columnDataList = new ArrayList<>();
    private int dataType = 0;
    private OnSelectCallback onSelectCallback;
    public ColumnChartView(Context context) {
        super(context);
        init(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ColumnChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    private void init(Context context){
        dateHeight = context.getResources().getDimension(R.dimen.DIMEN_40PX);
        datePaint = new Paint();
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setAntiAlias(true);
        datePaint.setColor(0xff999999);
        datePaint.setTextSize(getContext().getResources().getDimension(R.dimen.text_size20));

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        totalW = getMeasuredWidth();
        totalH = getMeasuredHeight();
        if (totalW <= 0 || totalH <= 0) {
            return;
        }
        // The bitmap matches the measured size, so each new measure pass replaces it and
        // everything must be drawn again.
        bitmap = Bitmap.createBitmap(totalW, totalH, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        rectWidth = totalW / (visibleItemCount *1.0f);
        clearCanvas();
        drawCenterLine();
        if (!columnDataList.isEmpty()) {
            // A copy is passed because setData clears columnDataList before refilling it from the
            // argument; passing the list itself would empty it.
            setData(dataType, new ArrayList<>(columnDataList));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas2) {
        super.onDraw(canvas2);
        // Before the first non-empty measure there is nothing to copy.
        if (null == bitmap){
            return;
        }
        canvas2.drawBitmap(bitmap, new Matrix(), null);
    }

    private final void clearCanvas() {
        if (null == canvas){
            return;
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    }

    private final void drawCenterLine(){
        Paint linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setAntiAlias(true);
        linePaint.setColor(Color.BLACK);
    }

    public void setData(int dataType, List<ColumnData> dataList) {
        this.dataType = dataType;
        columnDataList.clear();
        columnDataList.addAll(dataList);
        // Without a canvas the data is only stored; onMeasure replays it once a bitmap exists.
        if (null == canvas){
            return;
        }
        clearCanvas();
        // Type 1 shows 11 columns, 2 shows 5 and 3 shows 7; any other type keeps the previous
        // count.
        switch (dataType) {
            case 1:
                visibleItemCount = 11;
                break;
            case 2:
                visibleItemCount = 5;
                break;
            case 3:
                visibleItemCount = 7;
                break;
        }
        rectWidth = totalW / visibleItemCount;
        List<List<Float>> dataLists = new ArrayList<>();
        int itemCount = dataList.size();

        flagDataList.clear();
        for (int i = 0; i < itemCount; i++) {
            dataLists.add(dataList.get(i).getDataList());
            RectF rectF = new RectF();
            rectF.top = 0;
            rectF.bottom = totalH;
            // items are laid out leftwards from the view's center
            float centerX = totalW / 2 - i * rectWidth;
            rectF.left = centerX - rectWidth / 2;
            rectF.right = centerX + rectWidth / 2;
            FlagData centerPoint = new FlagData(rectF, dataList.get(i), dataList.get(i).getLabel());
            flagDataList.add(centerPoint);
        }
        maxValue = getMax(dataLists);
        LogUtils.e("debug ==maxValue==>" + maxValue);
        drawData();
    }

    private void drawData() {
        if (null == canvas){
            return;
        }
        clearCanvas();
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        LogUtils.e("debug==tranlateX===>" + tranlateX);

        paint.setColor(0xfff38340);
        RectF rectF = new RectF(0, totalH - dateHeight, totalW, totalH);
        paint.setColor(Color.WHITE);
        canvas.drawRect(rectF, paint);
        canvas.drawLine(0, totalH - dateHeight, totalW, totalH - dateHeight, paint);
        canvas.save();
        canvas.translate(tranlateX, 0);
        for (FlagData flagData : flagDataList
        ) {
            RectF rectF1 = new RectF(flagData.rectF);
            // Each bar is inset 20 px on both sides of its slot and rests on top of the date band.
            rectF1.left += 20;
            rectF1.right -= 20;
            rectF1.bottom = totalH - dateHeight;
            List<Float> dataList = flagData.columnData.getDataList();
            int size = dataList.size();
            float ratio = getSum(flagData.columnData.getDataList()) / maxValue;
            // Bar height is the band height times sum / maxValue; for example, a sum of 40 against
            // a max of 80 over 400 px gives a 200 px bar.
            rectF1.top = rectF1.bottom - rectF1.height() * ratio;
            // A one-value item draws one bar, and a two-value item draws its total and then
            // overlays the first value's share; items with other sizes get only a label.
            if (size == 1) {
                paint.setColor(0xfff5f5f5);
                canvas.drawRect(rectF1, paint);
            } else if (size == 2) {

                paint.setColor(0xff8f83cf);
                canvas.drawRect(rectF1, paint);

                float sum = getSum(flagData.columnData.getDataList());
                float ratio2 = flagData.columnData.getDataList().get(0) / sum;
                // rectF1.height() is now the total bar's height, so with values 30 and 10 on a 200
                // px bar the first part covers 30/40 of it, or 150 px.
                rectF1.top = rectF1.bottom - rectF1.height() * ratio2;
                paint.setColor(0xff6559a5);
                canvas.drawRect(rectF1, paint);
            }
            paint.setColor(0xffeeeeee);
            // The label is centered on the column and placed a third of the band's height above
            // the bottom edge.
            canvas.drawText(flagData.date, rectF1.centerX(), totalH - dateHeight / 3, datePaint);
        }
        canvas.restore();
        drawCenterLine();
        invalidate();
    }

    private float downX = 0;
    private float moveX = 0;
    private float tranlateX = 0;
    private float lastX = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = event.getX();
                // The offset is measured from the press point and added to the offset kept from
                // the last release, so successive drags continue where the last one stopped.
                moveDistance = moveX - downX;

                tranlateX = lastX + moveDistance;

                // Zero keeps item 0 at the center, and items only lie to its left, so the content
                // cannot shift left.
                if (tranlateX <= 0) {
                    tranlateX = 0;
                }
                if (flagDataList.size() > 1){
                    // The upper limit puts the last item at the center; with 5 items 100 px wide,
                    // the last center is 150, so tranlateX stops at 400.
                    if (tranlateX + flagDataList.get(flagDataList.size() - 1).rectF.centerX() >= totalW / 2){
                        tranlateX = -flagDataList.get(flagDataList.size() - 1).rectF.centerX() + totalW / 2;
                    }
                    drawData();
                }
                break;
            case MotionEvent.ACTION_UP:
                LogUtils.e("debug==tranlateX===>" + tranlateX);
                // The release snaps the offset to a whole item before it is saved in lastX.
                calculationCenterPosition(tranlateX);
                lastX = tranlateX;
                drawData();
                break;
        }
        // Returning true for every event keeps the move and up events coming to this view.
        return true;
    }

    private float moveDistance;

    private float getSum(List<Float> values) {
        float sum = 0;
        for (Float value : values
        ) {
            sum += value;
        }
        return sum;
    }

    private float getMax(List<List<Float>> dataLists) {
        List<Float> maxs = new ArrayList<>();
        for ( List<Float> values : dataLists) {
        maxs.add(getSum(values));
    }
        // Falls back to 1 when there are no items.
        return maxs.isEmpty() ? 1 : Collections.max(maxs);
}
    /**
     * Searches from the last item down for one whose shifted center is within half a slot of the
     * view's center, then sets the offset so that center lands exactly on it. For example, with
     * offset 230 item 2 (center 350) sits at 580, inside 500 to 600, so the offset becomes 200. At
     * an exact tie the higher index wins, and if nothing matches the offset and selection stay as
     * they are.
     */
    private void calculationCenterPosition(float translateX) {
        int size = flagDataList.size();
        float rectWith = rectWidth;
        // snap to the item whose center lies within half an item of the view's center
        for (int i = size - 1; i > -1; i--) {
            RectF rectF = flagDataList.get(i).rectF;
            float centerX = rectF.centerX() + translateX;
            if (centerX >= getWidth() / 2 - rectWith/2 && centerX <= getWidth() / 2 + rectWith/2) {
                this.tranlateX = getWidth() / 2 - rectF.centerX();
                lastSelectIndex = i;
                if (null != onSelectCallback){
                    // Uses the same index in columnDataList, which lines up with flagDataList
                    // because setData builds both from one list.
                    onSelectCallback.onSelect(dataType, columnDataList.get(i));
                }
                LogUtils.e("debug===i=====>" + i);
                break;
            }
        }
    }

    /**
     * Ties a slot rectangle to its item data and label; setData builds each one with the
     * three-argument constructor.
     */
    private static class FlagData {
        RectF rectF;
        String date;
        ColumnData columnData;
        public FlagData(RectF rectF, String date) {
            this.rectF = rectF;
            this.date = date;
        }
        public FlagData(RectF rectF, ColumnData columnData) {
            this.rectF = rectF;
            this.columnData = columnData;
        }
        public FlagData(RectF rectF, ColumnData columnData, String date) {
            this.rectF = rectF;
            this.columnData = columnData;
            this.date = date;
        }
    }
    /**
     * Called after each snap on release, with the current data type and the item now at the
     * center.
     */
    public interface OnSelectCallback{
        void onSelect(int dataType, ColumnData columnData);
    }

    public void setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
    }
}

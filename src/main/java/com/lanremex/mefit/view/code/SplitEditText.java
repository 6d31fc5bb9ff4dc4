/*
 * A numeric edit text that draws its own row of six rounded boxes in place of the normal field.
 * The constructor sets the box sizes from the screen density, hides the background and cursor, and
 * limits input to six digits. onMeasure sizes the view to fit the boxes, and onDraw spreads them
 * across the actual width with one character per box. onSelectionChanged keeps the caret at the
 * end so typing and deleting act on the last box, and onTextChanged reports every change plus
 * completion at six characters.
 */
package com.lanremex.mefit.view.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码输入框：6 个方框，每格一位数字
 */
public class SplitEditText extends AppCompatEditText {

    /**
     * The number of boxes, which is also the maximum length and the length that counts as
     * complete.
     */
    private static final int TEXT_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private float boxSize;
    private float boxSpacing;
    private float boxRadius;
    private OnTextInputListener onTextInputListener;

    public SplitEditText(Context context) {
        this(context, null);
    }

    public SplitEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts dp sizes to pixels: at density 3 the boxes are 132 px, with 24 px gaps and a 12
        // px corner radius.
        float density = getResources().getDisplayMetrics().density;
        boxSize = 44 * density;
        boxSpacing = 8 * density;
        boxRadius = 4 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        // Draws a one-dp outline around each box.
        borderPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The background and cursor are removed because onDraw paints the boxes and the next-box
        // highlight instead.
        setBackground(null);
        setCursorVisible(false);
        // With long-click disabled, the selection menu does not appear, which helps keep the caret
        // at the end.
        setLongClickable(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter rejects input past six characters, so the completed callback receives exactly
        // six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(TEXT_LENGTH)});
    }

    public void setOnTextInputListener(OnTextInputListener onTextInputListener) {
        this.onTextInputListener = onTextInputListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural size is six boxes, five gaps and the padding. At density 3 that is 6 * 132 +
        // 5 * 24 = 912 px wide and 132 px tall. resolveSize lets an exact or at-most size from the
        // parent take priority.
        int width = (int) (boxSize * TEXT_LENGTH + boxSpacing * (TEXT_LENGTH - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) boxSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // getText() may return null, and in that case the text is treated as empty.
        String text = getText() == null ? "" : getText().toString();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Box width comes from the real width, not from boxSize, so a stretched view gets wider
        // boxes. For example, 1000 px of content at density 3 gives (1000 - 120) / 6 ≈ 146.7 px
        // per box.
        float width = (contentWidth - boxSpacing * (TEXT_LENGTH - 1)) / TEXT_LENGTH;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Centers the text vertically by shifting the midpoint of top and bottom by half of ascent
        // plus descent; ascent is negative.
        float baseline = (top + bottom - fontMetrics.ascent - fontMetrics.descent) / 2;
        for (int i = 0; i < TEXT_LENGTH; i++) {
            float left = getPaddingLeft() + i * (width + boxSpacing);
            boxRect.set(left, top, left + width, bottom);
            //下一个待输入的格子高亮
            borderPaint.setColor(i == text.length() && isFocused() ? Color.parseColor("#0066FF") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(boxRect, boxRadius, boxRadius, borderPaint);
            // Only filled boxes get a character; the rest stay as empty outlines.
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), boxRect.centerX(), baseline, textPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Any tap or key that moves the caret elsewhere is undone here. setSelection calls
            // back into this method with the selection at the end, and the condition above stops
            // the repeat.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // With no listener set, the text still changes and redraws, but nothing is reported.
        if (onTextInputListener == null) {
            return;
        }
        String input = text.toString();
        // Fires on every change, deletions included, with the new length.
        onTextInputListener.onTextInputChanged(input, input.length());
        // Fires each time the length reaches six, for example again after one digit is deleted and
        // retyped.
        if (input.length() == TEXT_LENGTH) {
            onTextInputListener.onTextInputCompleted(input);
        }
    }

    public interface OnTextInputListener {

        /**
         * 输入内容变化
         */
        void onTextInputChanged(String text, int length);

        /**
         * 6 位输入完成
         */
        void onTextInputCompleted(String text);
    }
}

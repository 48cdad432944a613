/*
 * A text view measured and drawn sideways. onMeasure swaps the text bounds' width and height, and
 * onDraw paints the text rotated to read upward. The text must be a plain String, since both
 * methods cast it.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {

    private  Rect textBounds = new Rect();
    /**
     * Read by the field initialiser after the super constructor has applied the XML attributes;
     * onDraw uses this snapshot, not later colour changes.
     */
    private int textColor = getCurrentTextColor();

    private TextPaint textPaint;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        textPaint = getPaint();

        textPaint.getTextBounds((String) getText(), 0, getText().length(), textBounds);

        // For example, bounds 120 wide and 20 high with descent 5 give a view 25 wide and 120
        // high; the measure specs are ignored.
        setMeasuredDimension((int) (textBounds.height() + textPaint.descent()), textBounds.width());


    }

    // Draws the text rotated a quarter turn counter-clockwise.
    @Override
    protected void onDraw(Canvas canvas) {

        textPaint.setColor(textColor);
        // With this pivot, drawing at (0, h - w) puts the baseline start at (h, w) in view
        // coordinates, so the text begins at the bottom edge.
        canvas.rotate(-90, textBounds.width(), 0);
        canvas.drawText((String) getText(), 0,
                -textBounds.width() + textBounds.height(), textPaint);


    }
}

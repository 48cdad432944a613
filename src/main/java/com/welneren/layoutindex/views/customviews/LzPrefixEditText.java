/*
 * An EditText that paints the String held in its tag in front of the typed text and widens the
 * left padding so typing starts after it. The padding is set once, on the first measure where the
 * tag is non-null. onDraw then draws the prefix at the offset saved at that point.
 */
package com.welneren.layoutindex.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LzPrefixEditText extends AppCompatEditText{

    /**
     * -1 marks that the padding has not been adjusted yet; afterwards it holds the original
     * compound left padding, which is the x where the prefix is drawn.
     */
    float textOffset = -1;

    public LzPrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePadding();
    }

    // Shifts the text right by the width of the prefix held in the tag, once.
    private void updatePadding(){

        if(textOffset == -1) {
            // The tag must be a String or null; any other object throws ClassCastException here
            // and in onDraw.
            String prefix = (String) getTag();
            if (prefix != null) {
                final float[] textWidth = new float[prefix.length()];
                getPaint().getTextWidths(prefix, textWidth);
                float width = 0;
                for (final float w : textWidth) {
                    width += w;
                }
                textOffset = getCompoundPaddingLeft();
                setPadding((int) (width + textOffset), getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }
    }

    // Draws the tag text as a prefix in front of the entered text.
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String prefix = (String) getTag();
        if (prefix != null)
            canvas.drawText(prefix, textOffset,
                    getLineBounds(0, null), getPaint());
    }




}

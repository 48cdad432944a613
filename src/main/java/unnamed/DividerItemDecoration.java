/*
 * Paints a divider drawable between neighbouring rows of a RecyclerView and reserves space for it.
 * getItemOffsets pushes every item after the first by the drawable's intrinsic height in a
 * vertical list, or its intrinsic width in a horizontal one. onDraw then paints the drawable into
 * that gap, before each child after the first. A null drawable turns both steps off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable between the items of a linear list, on the list's axis, and leaves room for it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Any layout manager that is not a LinearLayoutManager, including no manager at all, is
     * treated as vertical. EndOffsetDecoration uses this same test.
     */
    static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Position 0 gets no gap, so nothing sits above the first row. A view with no adapter
        // position (-1) also gets no gap.
        if (divider == null || parent.getChildAdapterPosition(view) <= 0) return;
        if (isVertical(parent)) outRect.top = divider.getIntrinsicHeight();
        else outRect.left = divider.getIntrinsicWidth();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        boolean vertical = isVertical(parent);
        // Starts at child 1 because each divider sits just before its child. The bounds are taken
        // from that child's current top or left edge.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (vertical) {
                divider.setBounds(parent.getPaddingLeft(), child.getTop() - divider.getIntrinsicHeight(), parent.getWidth() - parent.getPaddingRight(), child.getTop());
            } else {
                divider.setBounds(child.getLeft() - divider.getIntrinsicWidth(), parent.getPaddingTop(), child.getLeft(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}

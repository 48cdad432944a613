/*
 * Adds an outer margin around a grid by setting each item's insets from its adapter position.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Leaves an offset, in pixels, around the outer edges of a grid of spanCount columns. */
public class SpanOffsetDecoration extends RecyclerView.ItemDecoration {
    private int offset;
    private int spanCount;

    public SpanOffsetDecoration(int offset, int spanCount) {
        this.offset = offset;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Skips any view that has no adapter position.
        if (position < 0) return;
        // With spanCount 3, position 2 gets a top and a right offset, while position 5 gets only a
        // right one; with spanCount 1, every item gets both left and right.
        int column = position % spanCount;
        if (position < spanCount) outRect.top = offset;
        if (column == 0) outRect.left = offset;
        if (column == spanCount - 1) outRect.right = offset;
    }
}

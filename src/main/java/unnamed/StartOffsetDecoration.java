package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an offset, in pixels, before the first item of a linear list, on the list's axis.
 */
public class StartOffsetDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public StartOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != 0) return;
        if (DividerItemDecoration.isVertical(parent)) outRect.top = offset;
        else outRect.left = offset;
    }
}

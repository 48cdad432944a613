package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an offset, in pixels, after the last item of a linear list, on the list's axis.
 */
public class EndOffsetDecoration extends RecyclerView.ItemDecoration {

    private int offset;

    public EndOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) return;
        if (DividerItemDecoration.isVertical(parent)) outRect.bottom = offset;
        else outRect.right = offset;
    }
}

/*
 * A RecyclerView decoration that pads every item by the same pixel amount on all four sides.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    public SpacingDecoration(Context context, int spacingDimenId) {
        // Resolves the dimension resource to whole pixels for the current display before
        // delegating to the pixel constructor.
        this(context.getResources().getDimensionPixelSize(spacingDimenId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item is padded on every side, so neighbours end up 2 × spacing apart: spacing 8
        // gives a 16 px gap between items but 8 px at the list edges.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}

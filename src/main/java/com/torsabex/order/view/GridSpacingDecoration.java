/*
 * Gives every item of a RecyclerView the same inset on all four sides, so neighbouring cells end
 * up twice that inset apart and the outer cells once.
 */
package com.torsabex.order.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves an even gap around each cell of a grid list.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpace;

    public GridSpacingDecoration(Context context) {
        // The inset is 4 dp turned into pixels once. The cast truncates, so at density 1.5 it is 6
        // px and at 2.625 it is 10 px.
        halfSpace = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}

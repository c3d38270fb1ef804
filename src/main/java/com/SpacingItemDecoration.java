/*
 * Adds a fixed gap after every RecyclerView item except the last. Orientation is only ever set to
 * 0 here, so the gap goes below each item.
 */
package com;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 	This class is used for item spacing in recycler View
 *
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private int spacing;
    private int lastIndex = -1;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        this.orientation = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        // The last adapter position gets no gap; with 4 items, only positions 0 to 2 get one.
        if(itemPosition == parent.getAdapter().getItemCount() - 1) {
            return;
        }

        if(this.orientation == 0) {
            outRect.bottom = this.spacing;
        } else {
            outRect.right = this.spacing;
        }

    }

}

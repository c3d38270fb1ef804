/*
 * Moves a StickerAdapter's highlight to the clicked position.
 */
package com;

import android.view.View;

final class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    final int position;

    StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view) {
        // Rebinding the old position before selectedPosition changes clears its highlight; the
        // second call draws the new one.
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(adapter.selectedPosition);
    }
}

/*
 * Shows sticker drawables by resource id in a RecyclerView and highlights one selected position.
 * onBindViewHolder loads each image at 100 by 100 pixels, paints the selected or unselected
 * background color, and attaches a StickerClickListener that changes selectedPosition directly.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.peach.mosaicphoto.photoeffect.R;

/**
 * The Adapter Used in recycler View to Show the Sticker
 *
 */
public final class StickerAdapter extends RecyclerView.Adapter {

    Integer[] stickerIds;
    /**
     * Starts at 0, so the first sticker is highlighted before any tap.
     */
    int selectedPosition = 0;
    private Context context;

    public StickerAdapter(Context c, Integer[] ids) {
        context = c;
        stickerIds = ids;
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.sticker_item_view, null);
        return new StickerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;

        Glide.with(context)
                .load(stickerIds[i])
                .apply(new RequestOptions().override(100, 100))
                .into(holder.stickerImage);

        // The background is set in both branches, so a recycled view doesn't keep a stale
        // highlight.
        if(selectedPosition == i) {
            holder.itemView.setBackgroundResource(R.color.selectedcolor);
        } else {
            holder.itemView.setBackgroundResource(R.color.unselectcolor);
        }

        // Each bind makes a new listener that captures the bound position i, so a recycled view
        // reports its current item.
        holder.itemView.setOnClickListener(new StickerClickListener(this, i));


    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView stickerImage;
        RelativeLayout background;

        public StickerViewHolder(View itemView) {
            super(itemView);
            stickerImage= itemView.findViewById(R.id.sticker_image);
            background = itemView.findViewById(R.id.myBackground);
        }
    }
}

/*
 * Draws one thumbnail for each selected uri in the picker's horizontal strip, loading each through
 * Glide from the list the activity hands over.
 */
package com.peach.mosaicphoto.photoeffect;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 	This Adapter shows the selected images in the picker's strip
 *
 */
public final class SelectedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final Context context;
	private List<Uri> images = new ArrayList<>();

	public SelectedImagesAdapter(Context context) {
		this.context = context;
	}

	public void setImages(List<Uri> images) {
		// Keeps the caller's list rather than a copy, so later changes to it show at the next
		// notify.
		this.images = images;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return images.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// ViewHolder is abstract, hence the empty anonymous subclass. The root of grid_item must
		// be an ImageView for the cast in onBindViewHolder.
		return new RecyclerView.ViewHolder(LayoutInflater.from(context)
				.inflate(R.layout.grid_item, parent, false)) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Glide.with(context)
				.load(images.get(position).toString())
				.into((ImageView) holder.itemView);
	}
}

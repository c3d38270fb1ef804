/*
 * Shows each path string in a list as a Glide-loaded image in a grid cell, reusing cell views
 * through a holder stored as the view's tag. The list passed in replaces the field's initial empty
 * list and is kept by reference, so changes to it show after notifyDataSetChanged.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.peach.mosaicphoto.photoeffect.R;

import java.util.ArrayList;

/**
 * 	This Adapter shows the images of a list of paths in a grid
 *
 */
public final class PhotoGridAdapter extends BaseAdapter {
	
	public ArrayList<String> paths=new ArrayList<>();
	
	private Context context;

	public PhotoGridAdapter(Context context,ArrayList<String> paths) {
		this.context=context;	
		this.paths=paths;
	}
	
	
	
	@Override
	public int getCount() 
	{
		return paths.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) 
	{
		PhotoViewHolder holder=null;
		if(row==null)
		{
			row= LayoutInflater.from(context).inflate(R.layout.grid_item, null);
			holder=new PhotoViewHolder();
			holder.imageView=(ImageView)row.findViewById(R.id.galleryimage);
			// pathLength is set on both branches, so a reused row holds the length of its current
			// path.
			holder.pathLength=paths.get(position).length();
			row.setTag(holder);
		}else{
			holder=(PhotoViewHolder)row.getTag();
			holder.pathLength=paths.get(position).length();
		}
		//Load the picture into the grid cell
		String path=paths.get(position);

		Glide.with(context)
				.load(path)
				.into(holder.imageView);

		return row;
	}

	public final class PhotoViewHolder
	{
		ImageView imageView;
		public int pathLength;

	}

}

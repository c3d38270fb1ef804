/*
 * Lists folder names with image counts in a ListView, from a map of folder name to image Uris
 * given at construction. The names are copied into a list once, so positions follow the map's key
 * order at that moment. getItem returns a folder's whole Uri list, and getView reuses row views
 * through a holder kept as the view's tag.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peach.mosaicphoto.photoeffect.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 	This Adapter is used by the folder ListView in GalleryPicker 
 *
 */
public final class FolderAdapter extends BaseAdapter {
	private Activity activity;
	List<String> folderNames = null;
	HashMap<String, List<Uri>> folderImageMap = null;

	public FolderAdapter(Activity activity, HashMap<String, List<Uri>> folderImageMap) {
		this.activity = activity;
		this.folderImageMap = folderImageMap;
		// Keys added to the map later don't reach this list, so getCount and the positions stay as
		// they were at construction.
		this.folderNames = new ArrayList<>(folderImageMap.keySet());

	}

	public int getCount() {
		return this.folderNames.size();
	}

	public Object getItem(int position) {
		return folderImageMap.get(folderNames.get(position));
	}

	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder = null;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.folder_grid_item, parent, false);
			holder = new FolderViewHolder();
			holder.thumbnailView = (ImageView) convertView.findViewById(R.id.grid_image);
			holder.folderNameLabel = (TextView) convertView.findViewById(R.id.grid_text);
			holder.imageCountView = (TextView) convertView.findViewById(R.id.grid_text_count);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}

		String folderName = folderNames.get(position);
		holder.folderNameLabel
				.setText(folderName);
		holder.imageCountView
				.setText(String.valueOf(folderImageMap.get(folderName).size()));

		return convertView;
	}

	public final class FolderViewHolder {
		ImageView thumbnailView;
		TextView folderNameLabel;
		TextView imageCountView;
	}
}

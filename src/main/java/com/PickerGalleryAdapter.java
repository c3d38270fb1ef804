/*
 * Fills the picker's image grid. Each cell loads a Uri's thumbnail with Glide, shows a selection
 * overlay when the host ImagePickerActivity reports the Uri as selected, and is labelled with its
 * pixel size and file size. The context must be that activity, since getView casts it on every
 * call.
 */
package com;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.peach.mosaicphoto.photoeffect.ImagePickerActivity;
import com.peach.mosaicphoto.photoeffect.R;
import com.peach.mosaicphoto.photoeffect.view.CustomSquareFrameLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 	This Adapter is used by GridView in GalleryPicker
 *
 */
public final class PickerGalleryAdapter extends ArrayAdapter<Uri> {

	Context context;

	public PickerGalleryAdapter(Context context, List<Uri> uris) {
		// The resource id is 0 because getView inflates its own layout.
		super(context, 0, uris);
		this.context = context;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GalleryViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext())
					.inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
			holder = new GalleryViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();
		}

		Uri imageUri = getItem(position);

		// Selection is checked on each bind, so notifyDataSetChanged after a tap updates the
		// overlays.
		boolean isSelected = ((ImagePickerActivity) context).isImageSelected(imageUri);
		// instanceof is false when the root view is missing, which leaves the foreground
		// untouched.
		if (holder.rootLayout instanceof FrameLayout) {
		    Resources res;
			if (isSelected) {
                res = context.getResources();
				Drawable drawable = ResourcesCompat.getDrawable(res, R.drawable.selected, null);
				holder.rootLayout.setForeground(drawable);
			} else {
				holder.rootLayout.setForeground(null);
			}
		}
		// The image reloads only when the cell shows a different Uri, so redrawing after a
		// selection keeps the current image without starting a new load.
		if (holder.uri == null || !holder.uri.equals(imageUri)) {
			// placeholder shown while the thumbnail loads
			Glide.with(context).load(imageUri.toString()).thumbnail(0.1f)
					.placeholder(R.drawable.place_holder_gallery).into(holder.thumbnailView);

			holder.uri = imageUri;
		}

		try {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			// The Uri holds a plain file path, so getPath gives the file to measure.
			File f = new File(imageUri.getPath());
			BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);

			int height = bounds.outHeight;
			int width = bounds.outWidth;
			long size = f.length();

			// The size is in bytes, shown with at most two decimals: 2621440 bytes gives "~2.5MB"
			// and 1536 bytes gives "~1.5KB". Files of 1024 bytes or less show only the dimensions,
			// such as "800*600px".
			if (size > 1048576L) {
				String formattedSize = new DecimalFormat("##.##").format(size / 1048576f);
				holder.sizeText.setText(width + "*" + height + "px" + " (~" + formattedSize + "MB)");
			} else if (size > 1024L) {
				String formattedSize = new DecimalFormat("##.##").format(size / 1024f);
				holder.sizeText.setText(width + "*" + height + "px" + " (~" + formattedSize + "KB)");
			} else {
				holder.sizeText.setText(width + "*" + height + "px");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	final class GalleryViewHolder {
		CustomSquareFrameLayout rootLayout;
		ImageView thumbnailView;
		TextView sizeText;
		Uri uri;

		public GalleryViewHolder(View itemView) {
			rootLayout = (CustomSquareFrameLayout) itemView.findViewById(R.id.root);
			thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail_image);
			sizeText = (TextView) itemView.findViewById(R.id.txt_Size);

		}

	}
}

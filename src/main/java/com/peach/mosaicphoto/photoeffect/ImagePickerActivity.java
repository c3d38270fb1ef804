/*
 * Runs a picker screen in which a gallery fragment fills a container and the activity owns the
 * shared selection. The fragment adds or removes uris in selectedImages, the strip adapter draws
 * that same list, and Done returns a copy to the caller with RESULT_OK. Back first leaves the
 * image grid for the folder list, and only a second Back closes the screen.
 */
package com.peach.mosaicphoto.photoeffect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GalleryPickerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 	The image picker: the gallery fragment above, the strip of selected images below, and Done
 * 	to hand the selected uris back to the caller
 *
 */
public class ImagePickerActivity extends Activity {

	/** The result Intent's extra: the selected uris, an ArrayList of Uri in the order picked. */
	public static final String EXTRA_SELECTED_IMAGES = "selected_images";

	public List<Uri> selectedImages = new ArrayList<>();
	/**
	 * The picker test sets this to 2 and sees a third tap refused with a toast, so it caps the
	 * size of selectedImages.
	 */
	public int maxSelection = 10;
	public SelectedImagesAdapter selectedAdapter;
	public RecyclerView selectedRecycler;
	public TextView emptyView;
	Button doneButton;
	GalleryPickerFragment galleryFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_picker);
		selectedRecycler = (RecyclerView) findViewById(R.id.selected_recycler);
		selectedRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		selectedAdapter = new SelectedImagesAdapter(this);
		selectedRecycler.setAdapter(selectedAdapter);
		emptyView = (TextView) findViewById(R.id.empty_view);
		doneButton = (Button) findViewById(R.id.done);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent data = new Intent();
				// This is a copy, because the extra must be an ArrayList while the live list stays
				// owned by the activity.
				data.putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, new ArrayList<>(selectedImages));
				setResult(RESULT_OK, data);
				finish();
			}
		});
		// This must run after doneButton is found, which it needs, so that Done shows a count of
		// zero from the start.
		onImageAdded();

		galleryFragment = new GalleryPickerFragment();
		getFragmentManager().beginTransaction().replace(R.id.fragment_container, galleryFragment).commit();
	}

	public boolean isImageSelected(Uri uri) {
		return selectedImages.contains(uri);
	}

	public void deselectImage(Uri uri) {
		selectedImages.remove(uri);
		// Hands the adapter the live list itself rather than a copy, and redraws the strip.
		selectedAdapter.setImages(selectedImages);
		if (selectedImages.isEmpty()) {
			emptyView.setVisibility(View.VISIBLE);
		}
		// Despite its name, this also refreshes the count on Done after a removal.
		onImageAdded();
	}

	/**
	 * Called after an image was added to selectedImages: refreshes the count on Done
	 */
	public void onImageAdded() {
		doneButton.setText(getString(R.string.done, selectedImages.size()));
	}

	@Override
	public void onBackPressed() {
		// From the grid, Back goes to the folder list
		if (galleryFragment.isFolderListHidden()) {
			galleryFragment.showFolderList();
		} else {
			super.onBackPressed();
		}
	}
}

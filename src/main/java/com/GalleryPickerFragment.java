/*
 * Lets the user browse device images by folder and pick several of them. onCreateView starts a
 * background task that groups media store images by folder and fills the folder list. Tapping a
 * folder swaps the list for a grid of that folder's images, and tapping an image toggles it in the
 * host picker activity's selection. The adapters and that activity sit in static fields that the
 * click listeners read, and photoAdapter is set only when a folder is opened.
 */
package com;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.peach.mosaicphoto.photoeffect.ImagePickerActivity;
import com.peach.mosaicphoto.photoeffect.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 	This Fragment contain GridView and ListView for showing images
 *
 */
public final class GalleryPickerFragment extends Fragment {

    Context context;
    GridView galleryGrid;
    ListView folderList;
    TextView progressText;
    /**
     * Static, so these are shared by every instance of this fragment and outlive any one of them.
     */
    public static FolderAdapter folderAdapter = null;
    public static PickerGalleryAdapter photoAdapter = null;
    public static ImagePickerActivity pickerActivity = null;

    // Groups the readable PNG and JPEG images of the media store by folder name
    public static HashMap<String, List<Uri>> loadImageFolders(Context context) {
        HashMap<String, List<Uri>> folderMap = new HashMap<>();
        // The columns are the file path and the folder (bucket) name. Only the PNG and JPEG MIME
        // types match, and rows come sorted by title, descending.
        String[] IMAGE_PROJECTION = new String[] {"_data", "bucket_display_name"};
        Cursor imageCursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, "mime_type IN(?,?)", new String[] { MimeTypeMap.getSingleton().getMimeTypeFromExtension("png"), MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg") }, "title DESC");
        if(imageCursor != null && imageCursor.getCount() > 0) {
            while (imageCursor.moveToNext()) {
                String path = imageCursor.getString(imageCursor.getColumnIndex("_data"));
                String bucketName = imageCursor.getString(imageCursor.getColumnIndex("bucket_display_name"));
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                File f = new File(path);
                // Decoding only the bounds reads the image size without loading pixels. A file
                // that can't be decoded fails the size check below.
                BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);
                int imgHeight = bounds.outHeight;
                int imgWidth = bounds.outWidth;
                // A folder is created only by its first valid image. If a bucket's first row is
                // empty or can't be decoded, the key stays absent and a later valid row creates
                // it, so no folder ever maps to an empty list.
                if(!folderMap.containsKey(bucketName)) {
                    List<Uri> imageList = new ArrayList<>();
                    if(f.length() > 0L && imgWidth > 0 && imgHeight > 0) {
                        imageList.add(Uri.parse(path));
                        folderMap.put(bucketName, imageList);
                    }
                    continue;
                }

                if(f.length() > 0L && imgWidth > 0 && imgHeight > 0) {
                    folderMap.get(bucketName).add(Uri.parse(path));
                }
            }

        }

        // The cursor is closed even when it held no rows.
        if(imageCursor != null) {
            imageCursor.close();
        }
        return folderMap;
    }


    /**
     * Loads the folder map off the main thread. onPreExecute shows the progress text, and
     * onPostExecute hides it and installs the folder adapter only when at least one folder was
     * found.
     */
    public class LoadImagesTask extends AsyncTask {

        HashMap<String, List<Uri>> folders = new HashMap<>();

        private String loadFolders() {
            try {
                // If anything here throws, folders keeps its empty map, so onPostExecute shows no
                // folders.
                folders = loadImageFolders(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // onPostExecute doesn't read this value; only the task finishing matters.
            return "yes";
        }

        @Override
        protected void onPreExecute() {
            progressText.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return loadFolders();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressText.setVisibility(View.GONE);
            if(folders.size() != 0) {
                folderAdapter = new FolderAdapter(getActivity(), folders);
                folderList.setAdapter(folderAdapter);
            }
        }
    }

    /**
     * This Method is used for hide the gallery grid and show the folder list
     */
    public void showFolderList() {
        this.galleryGrid.setVisibility(View.GONE);
        this.folderList.setVisibility(View.VISIBLE);
    }

    /**
     * This Method is used for check whether the folder list is hidden
     * @return true when the folder list is gone
     */
    public boolean isFolderListHidden() {
        // Only GONE counts as hidden; an INVISIBLE list returns false.
        if(View.GONE == folderList.getVisibility()) {
            return true ;
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context=activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View viewLayout = inflater.inflate(R.layout.picker_fragment_gallery, container,false);
        galleryGrid=(GridView)viewLayout.findViewById(R.id.gallery_grid);
        folderList=(ListView)viewLayout.findViewById(R.id.folder_grid);
        progressText=(TextView)viewLayout.findViewById(R.id.progressBar2);

        LoadImagesTask loadImagesTask=new LoadImagesTask();
        // The task starts on every onCreateView, so recreating the view reloads the folders.
        loadImagesTask.execute("");

        // The cast requires the host activity to be an ImagePickerActivity. The grid listener
        // reads this static reference.
        pickerActivity=(ImagePickerActivity)getActivity();

        //When click on a folder, open that gallery grid
        folderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The folder's Uri list goes to the grid adapter as is; position 2 takes the third
                // name in the folder adapter's name list.
                photoAdapter = new PickerGalleryAdapter(GalleryPickerFragment.this.getActivity(), (List) folderAdapter.getItem(position));
                galleryGrid.setAdapter(photoAdapter);

                GalleryPickerFragment.this.galleryGrid.setVisibility(View.VISIBLE);
                GalleryPickerFragment.this.folderList.setVisibility(View.GONE);

            }
        });

        //When tap on gallery image, select that image
        galleryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(
                    AdapterView<?> adapterView, View view, int position, long l) {
                final ImagePickerActivity pickerActivity = GalleryPickerFragment.pickerActivity;

                Uri path = photoAdapter.getItem(position);

                // deselect the item if already selected
                if (pickerActivity.isImageSelected(path)) {
                    pickerActivity.deselectImage(path);
                } else {
                    if (pickerActivity.selectedImages.size() == pickerActivity.maxSelection) {
                        Toast.makeText(pickerActivity,
                                pickerActivity.maxSelection + " images selected already",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        pickerActivity.selectedImages.add(path);
                        // After an image is added, the selected strip is refreshed, its empty view
                        // hidden, and the strip scrolled to the new last item before the activity
                        // is notified.
                        pickerActivity.selectedAdapter.setImages(pickerActivity.selectedImages);
                        if (pickerActivity.selectedImages.size() > 0) {
                            pickerActivity.emptyView.setVisibility(View.GONE);
                        }
                        pickerActivity.selectedRecycler.smoothScrollToPosition(pickerActivity.selectedAdapter.getItemCount() - 1);
                        pickerActivity.onImageAdded();
                    }
                }

                // Redraws the grid so each cell's selection overlay matches the new selection.
                photoAdapter.notifyDataSetChanged();
            }
        });


        return viewLayout;
    }

}

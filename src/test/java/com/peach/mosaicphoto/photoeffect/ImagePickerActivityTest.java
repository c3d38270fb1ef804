/*
 * Drives ImagePickerActivity end to end under Robolectric against the stub media provider's sample
 * photos. It lists folders, opens one, taps images in and out of the selection, presses Back and
 * Done, and checks the resulting views and result intent. Setup makes background loading
 * synchronous, so every test starts with the folder list filled. The helpers build rows and cells
 * straight from the adapters and click them as a user tap would.
 */
package com.peach.mosaicphoto.photoeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import stubs.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device, no size is read from a file that is no image
public class ImagePickerActivityTest {

    private ImagePickerActivity activity;
    private ListView folderList;
    private GridView grid;

    @Before
    public void startPicker() {
        // AsyncTask work runs on the calling thread, so loading finishes within setup instead of
        // on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        activity = Robolectric.setupActivity(ImagePickerActivity.class);
        // Runs what was posted to the main thread, such as the fragment transaction and results
        // delivered after loading, before the views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        folderList = activity.findViewById(R.id.folder_grid);
        grid = activity.findViewById(R.id.gallery_grid);
    }

    private Map<String, String> folderRows() {
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < folderList.getAdapter().getCount(); i++) {
            // Each row is built fresh with no convert view, so its texts match what the adapter
            // binds for that position.
            View row = folderList.getAdapter().getView(i, null, folderList);
            rows.put(((TextView) row.findViewById(R.id.grid_text)).getText().toString(),
                    ((TextView) row.findViewById(R.id.grid_text_count)).getText().toString());
        }
        return rows;
    }

    private void openFolder(String name) {
        for (int i = 0; i < folderList.getAdapter().getCount(); i++) {
            View row = folderList.getAdapter().getView(i, null, folderList);
            if (((TextView) row.findViewById(R.id.grid_text)).getText().toString().equals(name)) {
                // performItemClick calls the list's item-click listener with this row, as a tap
                // would.
                folderList.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    private void tapImage(int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private Uri image(int position) {
        return (Uri) grid.getAdapter().getItem(position);
    }

    @Test
    public void listsEachFolderWithItsReadableImageCount() {
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar2).getVisibility());
        Map<String, String> expected = new HashMap<>();
        expected.put("Camera", "3"); // its empty unreadable.jpg, listed first, is dropped
        expected.put("Screenshots", "2");
        // no "Broken": its only file, junk.jpg, is text
        assertEquals(expected, folderRows());
    }

    @Test
    public void tappingAFolderShowsItsImagesInSquareCellsWithSizeLabels() {
        openFolder("Camera");
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, folderList.getVisibility());
        assertEquals(3, grid.getAdapter().getCount());
        // sorted by title, descending
        assertEquals("sunset.jpg", new File(image(0).getPath()).getName());

        View cell = grid.getAdapter().getView(0, null, grid);
        long size = new File(image(0).getPath()).length();
        // The label gives the size in kilobytes with up to two decimals, formatted here the same
        // way; for example, 5120 bytes give 5.
        String kb = new java.text.DecimalFormat("##.##").format(size / 1024f);
        assertEquals("160*120px (~" + kb + "KB)",
                ((TextView) cell.findViewById(R.id.txt_Size)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.thumbnail_image)).getDrawable());
        // With an exact width of 120 and an unspecified height, the square frame measures 120
        // tall.
        cell.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(120, cell.getMeasuredHeight());
    }

    @Test
    public void tappingSelectsAndDeselectsUpToTheLimit() {
        openFolder("Camera");
        TextView emptyView = activity.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        tapImage(1);
        assertEquals(1, activity.selectedImages.size());
        assertEquals(image(1), activity.selectedImages.get(0));
        assertEquals(1, activity.selectedAdapter.getItemCount());
        assertEquals(View.GONE, emptyView.getVisibility());
        // A selected cell gets a foreground drawable, and an unselected one has none.
        assertNotNull(((FrameLayout) grid.getAdapter().getView(1, null, grid)).getForeground());
        assertNull(((FrameLayout) grid.getAdapter().getView(0, null, grid)).getForeground());

        tapImage(1);
        assertTrue(activity.selectedImages.isEmpty());
        assertEquals(0, activity.selectedAdapter.getItemCount());
        assertEquals(View.VISIBLE, emptyView.getVisibility());

        // With the limit lowered to 2, images 0 and 2 are taken and the tap on image 1 is refused
        // with a toast.
        activity.maxSelection = 2;
        tapImage(0);
        tapImage(2);
        tapImage(1);
        assertEquals(2, activity.selectedImages.size());
        assertFalse(activity.isImageSelected(image(1)));
        assertEquals("2 images selected already", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backFromTheGridShowsTheFoldersThenLeaves() {
        openFolder("Screenshots");
        // The first Back returns from the grid to the folder list without finishing; the second
        // finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, folderList.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneReturnsTheSelectedUris() {
        openFolder("Screenshots");
        tapImage(1);
        tapImage(0);
        // The button text carries the count, which onImageAdded refreshes after each tap.
        assertEquals("Done (2)", ((TextView) activity.findViewById(R.id.done)).getText().toString());

        activity.findViewById(R.id.done).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<Uri> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra(ImagePickerActivity.EXTRA_SELECTED_IMAGES);
        ArrayList<Uri> expected = new ArrayList<>();
        // The result keeps the order of tapping, image 1 then image 0, not the grid order.
        expected.add(image(1));
        expected.add(image(0));
        assertEquals(expected, result);
    }
}

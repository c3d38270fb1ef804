/*
 * Robolectric tests that place ImagePagerAdapter, PhotoGridAdapter, StickerAdapter,
 * RecyclerItemTouchListener and SpacingItemDecoration into real framework views on a plain
 * Activity and check what they lay out. The helpers give each view a fixed 480 by 800 layout, so
 * children are created and bound without a window. They also build the vertical sticker strip that
 * the last three tests share.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.peach.mosaicphoto.photoeffect.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterPartsTest {

    private Activity activity;
    private final ArrayList<String> paths =
            new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/photos/bb.jpg", "/c.png"));
    /**
     * Three drawables give the strip exactly three items, all of which fit in the 800-pixel
     * height.
     */
    private final Integer[] stickers =
            {R.drawable.tbg1, R.drawable.place_holder_gallery, R.drawable.selected};

    @Before
    public void startActivity() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Measuring exactly and then laying out is what makes a RecyclerView or AdapterView create and
     * bind its children here.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private RecyclerView stickerStrip() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // With no item animator, a change after a tap rebinds in the next layout pass instead of
        // running an animation.
        recycler.setItemAnimator(null);
        recycler.setAdapter(new StickerAdapter(activity, stickers));
        activity.setContentView(recycler);
        layOut(recycler);
        return recycler;
    }

    private int backgroundOf(RecyclerView recycler, int position) {
        return ((ColorDrawable) recycler.findViewHolderForAdapterPosition(position).itemView
                .getBackground()).getColor();
    }

    @Test
    public void imagePagerMakesAPageAPathSizedFromTheScreenWidth() {
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        ImagePagerAdapter adapter = new ImagePagerAdapter(activity, paths);
        pager.setAdapter(adapter);
        layOut(pager);
        assertEquals(3, adapter.getCount());
        // ViewPager keeps one page on each side of the current one by default, so page 0 plus its
        // neighbour gives two children.
        assertEquals(2, pager.getChildCount());

        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        View page = pager.getChildAt(0);
        ViewGroup.LayoutParams image = page.findViewById(R.id.pagerimg).getLayoutParams();
        assertTrue(page instanceof RelativeLayout);
        assertEquals(metrics.widthPixels, image.width);
        // The image is as wide as the screen and 40 pixels taller than it is wide, so a 480-pixel
        // screen would give 520.
        assertEquals(metrics.widthPixels + 40, image.height);

        pager.setCurrentItem(2, false);
        layOut(pager);
        assertEquals(2, pager.getChildCount());
        // Jumping to page 2 keeps pages 1 and 2 and destroys page 0, which is removed from the
        // pager.
        assertTrue(page.getParent() == null);
    }

    @Test
    public void photoGridShowsItsPathsAndARecycledRowFollowsItsNewPath() {
        GridView grid = new GridView(activity);
        PhotoGridAdapter adapter = new PhotoGridAdapter(activity, paths);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        layOut(grid);
        // All three cells fit, so the grid holds one child for each path.
        assertEquals(3, grid.getChildCount());
        assertEquals("/c.png", grid.getItemAtPosition(2));

        // Calling getView directly with a convert view checks reuse: the same view comes back, and
        // its holder's pathLength now matches paths[1], which is 21 characters.
        View row = adapter.getView(0, null, grid);
        View recycled = adapter.getView(1, row, grid);
        assertSame(row, recycled);
        assertEquals(paths.get(1).length(),
                ((PhotoGridAdapter.PhotoViewHolder) recycled.getTag()).pathLength);
    }

    @Test
    public void stickerStripHighlightsTheFirstAndATapMovesTheHighlight() {
        RecyclerView recycler = stickerStrip();
        int selected = activity.getColor(R.color.selectedcolor);
        int unselected = activity.getColor(R.color.unselectcolor);
        assertEquals(3, recycler.getChildCount());
        assertEquals(selected, backgroundOf(recycler, 0));
        assertEquals(unselected, backgroundOf(recycler, 1));

        // The click marks position 2. The extra layout lets the adapter's change notices rebind
        // the rows before their backgrounds are read.
        recycler.findViewHolderForAdapterPosition(2).itemView.performClick();
        layOut(recycler);
        assertEquals(unselected, backgroundOf(recycler, 0));
        assertEquals(selected, backgroundOf(recycler, 2));
    }

    @Test
    public void touchListenerReportsTheTappedItemOnce() {
        RecyclerView recycler = stickerStrip();
        List<Integer> taps = new ArrayList<>();
        recycler.addOnItemTouchListener(new RecyclerItemTouchListener(activity, recycler, taps::add));
        View item = recycler.findViewHolderForAdapterPosition(1).itemView;
        float x = item.getLeft() + 5;
        float y = item.getTop() + 5;
        long down = SystemClock.uptimeMillis();
        // A down event alone reports nothing. The up event 50 ms later at the same point is a tap,
        // reported once with position 1.
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        assertTrue(taps.isEmpty());
        recycler.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(Arrays.asList(1), taps);
    }

    @Test
    public void spacingGoesBelowEveryItemButTheLast() {
        RecyclerView recycler = stickerStrip();
        SpacingItemDecoration spacing = new SpacingItemDecoration(12);
        for (int i = 0; i < 3; i++) {
            Rect offsets = new Rect();
            spacing.getItemOffsets(offsets, recycler.findViewHolderForAdapterPosition(i).itemView,
                    recycler, new RecyclerView.State());
            // Positions 0 and 1 get 12 pixels on the bottom, and the last item, position 2, gets
            // nothing.
            assertEquals(new Rect(0, 0, 0, i < 2 ? 12 : 0), offsets);
        }
    }
}

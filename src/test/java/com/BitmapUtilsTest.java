/*
 * Checks the BitmapUtils helpers with Robolectric's native graphics, so bitmaps hold real pixels
 * and JPEG files really decode. Each test takes fixed sizes and traces one sum: tiling, centre
 * cropping, dp to pixels, sample and scale sizes, decoding with an EXIF turn, and resolving a
 * media uri to a file path through the stub provider.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Because this is a field, JUnit gives each test a fresh activity on its own instance.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void tiledBackgroundHasTheAskedSizeAndTheTilesPixels() {
        Bitmap tile = BitmapFactory.decodeResource(activity.getResources(),
                com.peach.mosaicphoto.photoeffect.R.drawable.tbg1);
        Bitmap background = BitmapUtils.createTiledBackground(activity, 40, 30);
        assertEquals(40, background.getWidth());
        assertEquals(30, background.getHeight());
        // Tiles repeat from the top-left corner, so pixel (39, 29) is the tile's pixel at those
        // coordinates modulo the tile size.
        assertEquals(tile.getPixel(0, 0), background.getPixel(0, 0));
        assertEquals(tile.getPixel(39 % tile.getWidth(), 29 % tile.getHeight()),
                background.getPixel(39, 29));
    }

    @Test
    public void cropCenterKeepsTheMiddleAndTheWholeOfAShorterSide() {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(100, 0, Color.RED);
        // A width of 200 out of 400 keeps x from 100 to 299, which moves the red pixel at (100, 0)
        // to (0, 0). The asked height of 500 exceeds 300, so the whole height is kept.
        Bitmap cropped = BitmapUtils.cropCenter(bitmap, 200, 500);
        assertEquals(200, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));

        // When both asked sides are at least as large as the bitmap's, the same object comes back.
        assertSame(bitmap, BitmapUtils.cropCenter(bitmap, 500, 400));
        assertNull(BitmapUtils.cropCenter(null, 10, 10));
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void dpToPxTruncatesAtTheSystemDensity() {
        // 440 dpi is a density of 2.75, and 10 dp times 2.75 is 27.5, which is cut to 27.
        assertEquals(27, BitmapUtils.dpToPx(activity, 10));
    }

    @Test
    public void sizeSumsGiveWhatTheirCommentsSay() {
        // A 4000 by 3000 image with a limit of 1000 is sampled by 4; one already under the limit
        // stays at 1.
        assertEquals(4, BitmapUtils.calculateInSampleSize(4000, 3000, 1000));
        assertEquals(1, BitmapUtils.calculateInSampleSize(500, 300, 1000));
        // The longer side is scaled to 1000 and the other in proportion: 3000 times 1000 over 4000
        // is 750.
        BitmapFactory.Options portrait = BitmapUtils.calculateScaledOptions(3000, 4000, 1000);
        assertEquals(750, portrait.outWidth);
        assertEquals(1000, portrait.outHeight);
        BitmapFactory.Options landscape = BitmapUtils.calculateScaledOptions(4000, 3000, 1000);
        assertEquals(1000, landscape.outWidth);
        assertEquals(750, landscape.outHeight);
    }

    @Test
    public void decodeScaledBitmapScalesAndTurnsAPhotoUpright() throws Exception {
        // 400x200, red on its left half; its EXIF says to turn it 90 degrees clockwise
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                photo.setPixel(x, y, Color.RED);
            }
        }
        File file = folder.newFile("photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        // sampled by 2 to 200x100, scaled to 150x75, turned to 75x150: the red half on top
        Bitmap upright = BitmapUtils.decodeScaledBitmap(Uri.fromFile(file), activity, 150);
        assertEquals(75, upright.getWidth());
        assertEquals(150, upright.getHeight());
        // JPEG shifts colours slightly, so each pixel is compared by whether red or blue
        // dominates.
        assertEquals(Color.RED, nearest(upright.getPixel(37, 20)));
        assertEquals(Color.BLUE, nearest(upright.getPixel(37, 130)));
    }

    private static int nearest(int pixel) {
        return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
    }

    @Test
    public void realPathIsTheMediaRowsPathOrTheUriPath() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // The stub's rows resolve to absolute paths under stubs/media, and a uri that no provider
        // answers gives back its own path.
        assertEquals(new File("stubs/media/Camera/beach.jpg").getAbsolutePath(),
                BitmapUtils.getRealPathFromUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity));
        assertEquals("/images/5",
                BitmapUtils.getRealPathFromUri(Uri.parse("content://nowhere/images/5"), activity));
    }
}

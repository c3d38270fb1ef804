/*
 * The host's part of the start: Robolectric stands in for the device. Registers the stand-in media
 * store, starts the picker (the manifest's launcher), lets the folder load finish and prints what
 * the screen shows. Run: mvn -q test-compile exec:exec
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peach.mosaicphoto.photoeffect.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class PickerLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Screen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Native graphics: as on a device, BitmapFactory reads no size from a file that is no image. */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void show() {
            // AsyncTask work runs at once on the calling thread here, unlike on a device, where it
            // goes to a background executor, so the folder load is done before the main looper is
            // idled.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            // Queries on the media authority reach MediaStoreProvider instead of a device's media
            // store.
            Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
            ImagePickerActivity activity = Robolectric.setupActivity(ImagePickerActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.getWindow().getDecorView(), "");
        }

        /** Prints the shown texts, a group of plain views (a list row, say) on one line. */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                System.out.println(indent + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < group.getChildCount() && row != null; i++) {
                    View child = group.getChildAt(i);
                    if (child instanceof ViewGroup) {
                        row = null;
                    } else if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                        row.append(row.length() > 0 ? "  " : "").append(((TextView) child).getText());
                    }
                }
                if (row != null) {
                    System.out.print(row.length() > 0 ? indent + row + "\n" : "");
                    return;
                }
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}

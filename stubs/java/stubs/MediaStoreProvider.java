/*
 * Stand-in for the device's media store, which the host (Robolectric) lacks. A ContentProvider for
 * the authority "media" that answers queries on MediaStore.Images.Media.EXTERNAL_CONTENT_URI from
 * the image files under one folder: the system property "stubs.media.dir", by default the sample
 * photos in stubs/media. Register it with Robolectric.setupContentProvider(MediaStoreProvider.class,
 * "media").
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class MediaStoreProvider extends ContentProvider {

    public static final String DIR_PROPERTY = "stubs.media.dir";

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * One row an image file: its path, its folder's name, its mime type and its name without the
     * extension. The selection's arguments are the mime types to keep (none: all); the order is by
     * title, descending when the sort order says DESC.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            return null;
        }
        String[] columns = projection != null ? projection
                : new String[] {"_data", "bucket_display_name", "mime_type", "title"};
        List<Map<String, String>> rows = new ArrayList<>();
        for (File file : files()) {
            String mimeType = URLConnection.guessContentTypeFromName(file.getName());
            // The selection string is never read, and only its arguments filter, as exact mime
            // types. The real media store evaluates the selection as an SQL clause.
            if (mimeType == null || !mimeType.startsWith("image/")
                    || selectionArgs != null && !Arrays.asList(selectionArgs).contains(mimeType)) {
                continue;
            }
            Map<String, String> row = new HashMap<>();
            row.put("_data", file.getAbsolutePath());
            row.put("bucket_display_name", file.getParentFile().getName());
            row.put("mime_type", mimeType);
            row.put("title", file.getName().replaceFirst("\\.[^.]*$", ""));
            rows.add(row);
        }
        Comparator<Map<String, String>> byTitle = Comparator.comparing(row -> row.get("title"));
        // Rows always sort by title whatever column the sort order names, and only its DESC suffix
        // counts. The real media store orders by the named columns.
        rows.sort(sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")
                ? byTitle.reversed() : byTitle);
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, String> row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    private static List<File> files() {
        Path dir = new File(System.getProperty(DIR_PROPERTY, "stubs/media")).toPath();
        if (!Files.isDirectory(dir)) {
            return Collections.emptyList();
        }
        try (Stream<Path> paths = Files.walk(dir)) {
            return paths.filter(Files::isRegularFile).map(Path::toFile).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("not served by the stand-in");
    }
}

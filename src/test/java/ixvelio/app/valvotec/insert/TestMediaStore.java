/*
 * A ContentProvider installed under the media store authority, so the gallery code reads rows and
 * image bytes from a list in memory and from files in the app's cache directory. add inserts a row
 * that carries a bucket name and then writes a blank PNG of the given size straight to that row's
 * file. insert gives each row the next 1-based id and registers input and output stream suppliers
 * for its URI with the shadow content resolver. query returns the rows newest first, and update
 * and delete locate a row from the id in the URI.
 */
package ixvelio.app.valvotec.insert;

import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.provider.MediaStore;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import java.util.concurrent.Callable;
import javax.imageio.ImageIO;
import org.robolectric.*;
import org.robolectric.shadows.ShadowContentResolver;

/** The device's picture store for a test: rows and their files, under the "media" authority. */
public final class TestMediaStore extends ContentProvider {
    /**
     * The row at index i has _id i+1, and update and delete rely on this to find a row from its
     * URI.
     */
    public final List<ContentValues> rows = new ArrayList<>();
    /** Set, the store is full: writing a new entry's bytes fails. */
    public boolean full;

    public static TestMediaStore install() {
        // Robolectric creates the provider and registers it for MediaStore.AUTHORITY, returning
        // the live instance so the test can add rows and set full.
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a PNG in a folder, as the camera would. */
    public void add(int width, int height, String bucket) throws IOException {
        ContentValues values = new ContentValues();
        values.put("bucket_display_name", bucket);
        File file = file(insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * The file name comes from the id at the end of the URI, for example "media-3" for .../3.
     */
    private static File file(Uri uri) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "media-" + ContentUris.parseId(uri));
    }

    @Override public boolean onCreate() { return true; }

    @Override public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // _id and date_added both take the new row count, so a later row is always newer; the
        // third insert gets id 3, date 3 and a URI ending in /3.
        row.put("_id", rows.size() + 1);
        row.put("date_added", rows.size() + 1);
        rows.add(row);
        Uri item = ContentUris.withAppendedId(uri, rows.size());
        // The bytes go through the resolver's streams (a file descriptor needs JDK opens).
        File file = file(item);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The suppliers open the file again on each request, and checked exceptions are wrapped by
        // io.
        resolver.registerInputStreamSupplier(item, () -> io(() -> new FileInputStream(file)));
        // full is read each time a stream is opened, not at insert, so setting it later still
        // makes writes to existing rows fail on their first byte.
        resolver.registerOutputStreamSupplier(item, () -> full ? new OutputStream() {
            @Override public void write(int b) throws IOException { throw new IOException("No space left on device"); }
        } : io(() -> new FileOutputStream(file)));
        return item;
    }

    /**
     * The stream suppliers cannot throw checked exceptions, so any failure while opening is
     * rethrown as an IllegalStateException that keeps the cause.
     */
    private static <T> T io(Callable<T> open) {
        try {
            return open.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The selection, its arguments and the sort order are not used: the rows are walked from last
     * to first, so the newest comes first, and any requested column a row lacks comes back as
     * null.
     */
    @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] values = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) values[c] = rows.get(i).get(columns[c]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The id is mapped to list index id-1, and the new values are merged into that row's
        // existing ones.
        rows.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    /** A deleted entry's row is left empty, so later ids stay as they are. */
    @Override public int delete(Uri uri, String selection, String[] args) {
        rows.get((int) ContentUris.parseId(uri) - 1).clear();
        return 1;
    }

    /**
     * Every URI reports "image/png", which matches the files that add writes.
     */
    @Override public String getType(Uri uri) { return "image/png"; }
}

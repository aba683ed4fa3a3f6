/*
 * Stand-in for Android's media provider (the host's part, not the app's). A device's media store
 * takes any image/* type and keeps each picture at
 * Environment.getExternalStoragePublicDirectory(RELATIVE_PATH)/DISPLAY_NAME; Robolectric's
 * FakeMediaProvider refuses "image/jpg" and keeps its files elsewhere under other names.
 *
 * It is installed for the authority "media" by the app's start command and by the tests, after
 * Robolectric has set up the application (registering needs Robolectric, so it is not done here):
 *
 *     ProviderInfo info = new ProviderInfo();
 *     info.authority = MediaStore.AUTHORITY; // "media"
 *     Robolectric.buildContentProvider(MediaProviderStandIn.class).create(info);
 *
 * That replaces the FakeMediaProvider Robolectric registers for "media" on API 29 and later.
 */
package host.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class MediaProviderStandIn extends ContentProvider {
    /**
     * The file of each inserted item, by id.
     */
    public final HashMap<Long, File> files = new HashMap<>();

    /**
     * The MIME type of each inserted item, by id.
     */
    public final HashMap<Long, String> types = new HashMap<>();

    public long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Creates the file RELATIVE_PATH/DISPLAY_NAME under external storage, of any MIME type, and
     * returns its Uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        dir.mkdirs();
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        long id = nextId++;
        files.put(id, file);
        types.put(id, values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(files.get(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * One row whose "_data" column is the item's file path, as a gallery pick is read.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
        cursor.addRow(new Object[] { files.get(ContentUris.parseId(uri)).getPath() });
        return cursor;
    }

    /**
     * The stored MIME type of an item; a Uri without an id, such as the collection a gallery pick
     * browses, is a directory of images.
     */
    @Override
    public String getType(Uri uri) {
        String id = uri.getLastPathSegment();
        return id != null && id.matches("\\d+") ? types.get(Long.parseLong(id)) : "vnd.android.cursor.dir/image";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}

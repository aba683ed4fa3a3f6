package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the file behind a picked picture.
 */
public class MediaPaths {

    /**
     * Returns the file path of the picture at the Uri, read from MediaStore's "_data" column
     * (the gallery picks of NameCard and ChangeIcon_DetaiApp), or null when the provider has no
     * such column.
     */
    public static String filePath(Context context, Uri uri) {
        String[] projection = { "_data" };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column = cursor.getColumnIndex(projection[0]);
        String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
        cursor.close();
        return path;
    }
}

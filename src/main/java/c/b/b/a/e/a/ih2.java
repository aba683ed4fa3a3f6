package c.b.b.a.e.a;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the file behind a picked picture.
 */
public class ih2 {

    /**
     * Returns the file path of the picture at the Uri, read from MediaStore's "_data" column
     * (the gallery picks of NameCard and ChangeIcon_DetaiApp).
     */
    public static String a(Context context, Uri uri) {
        String[] projection = { "_data" };
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(cursor.getColumnIndex(projection[0]));
        cursor.close();
        return path;
    }
}

/*
 * Tests the saved-images screen ViewList_Images, which loads the files of
 * Pictures/com.brirevio.logo.photodesigner/Images in a background task and shows them in a
 * GridView through a SavedImagesAdapter. Helpers write small pictures, wait for a new adapter, and
 * tap a cell to get its popup. The first test reaches the screen from MainNew's folder tile and
 * checks the path order and the popup's share, show and delete. The second runs the load task by
 * hand, showing that an undecodable file gets an empty cell and that a reload swaps the adapter
 * only once the main looper runs.
 */
package com.brirevio.logo.photodesigner;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import app.main.saved.SavedImage;
import app.main.saved.SavedImagesAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewListImagesTest {

    private static File savePng(File dir, String name, Bitmap.CompressFormat format) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40x20 bitmap in the given format; the file name need not match the format,
            // and only the name decides the sort.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        }
        return file;
    }

    /** Runs the load task until the grid has an adapter other than the one it had. */
    private static ListAdapter reload(GridView grid, ListAdapter before) throws InterruptedException {
        // Up to 500 passes of 10 ms, about 5 s; each load installs a new adapter object, so a
        // change of identity marks a finished load.
        for (int i = 0; i < 500 && grid.getAdapter() == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(before, grid.getAdapter());
        return grid.getAdapter();
    }

    private static Dialog tap(GridView grid, int row) {
        // Idling first lets the grid lay out its cells; getChildAt counts visible cells, so the
        // row matches the position only while the grid shows its top.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(grid.getChildAt(row));
        // The row doubles as the item id.
        grid.performItemClick(grid.getChildAt(row), row, row);
        return ShadowDialog.getLatestDialog();
    }

    /** Saved images sorted by path; the popup shares, shows and deletes the tapped one. */
    @Test
    public void gridOfSavedImagesAndPopupActions() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.brirevio.logo.photodesigner/Images");
        // mkdirs returns true only when it creates the folder, so the folder must not exist
        // beforehand.
        assertTrue(dir.mkdirs());
        File second = savePng(dir, "b.png", Bitmap.CompressFormat.PNG);
        // Written second and in another format, yet a.jpg sorts first by path.
        File first = savePng(dir, "a.jpg", Bitmap.CompressFormat.JPEG);

        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.findViewById(R.id.re_folder).performClick();
        main.onRequestPermissionsResult(200, main.permissionList,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ViewList_Images list = Robolectric.buildActivity(ViewList_Images.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView grid = list.findViewById(R.id.gr_view);
        ListAdapter adapter = reload(grid, null);
        assertTrue(adapter instanceof SavedImagesAdapter);
        assertEquals(2, adapter.getCount());
        // Row 0 is a.jpg and row 1 is b.png, the path order.
        assertEquals(first.getPath(), ((SavedImage) adapter.getItem(0)).path);
        assertEquals(second.getPath(), ((SavedImage) adapter.getItem(1)).path);

        // as a device does for an app that targets Android 7 or later, a file:// uri leaving the app throws
        StrictMode.class.getMethod("enableDeathOnFileUriExposure").invoke(null);
        Dialog popup = tap(grid, 0);
        popup.findViewById(R.id.re_share).performClick();
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps a SEND intent whose stream is the tapped file, row 0 being a.jpg.
        assertEquals(Uri.fromFile(first), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Each popup action closes the popup.
        assertFalse(popup.isShowing());

        popup = tap(grid, 1);
        popup.findViewById(R.id.re_show).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.fromFile(second), view.getData());
        // Row 1, b.png, opens for viewing with the generic image type.
        assertEquals("image/*", view.getType());
        assertFalse(popup.isShowing());

        popup = tap(grid, 0);
        popup.findViewById(R.id.re_delete).performClick();
        assertFalse(popup.isShowing());
        // The file is gone at once; the grid catches up only after the reload below.
        assertFalse(first.exists());
        adapter = reload(grid, adapter);
        assertEquals(1, adapter.getCount());
        // The new adapter holds only b.png.
        assertEquals(second.getPath(), ((SavedImage) adapter.getItem(0)).path);
        second.delete();
    }

    /** A file that is no picture gets an empty cell; a reload leaves the shown list alone until it replaces it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void undecodableFileAndReloadKeepTheGrid() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.brirevio.logo.photodesigner/Images");
        assertTrue(dir.mkdirs());
        File picture = savePng(dir, "a.png", Bitmap.CompressFormat.PNG);
        File notes = new File(dir, "b.txt");
        Files.write(notes.toPath(), "notes".getBytes());
        List<Runnable> background = new ArrayList<>();
        // Each AsyncTask's background work is queued in the list instead of run, so the test
        // decides when a load happens.
        ShadowPausedAsyncTask.overrideExecutor(background::add);

        ViewList_Images list = Robolectric.buildActivity(ViewList_Images.class).setup().get();
        // Runs the first queued load; its result is delivered on the main looper, hence the idle.
        background.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = list.findViewById(R.id.gr_view);
        ListAdapter adapter = grid.getAdapter();
        // Every file in the folder counts, the text file included.
        assertEquals(2, adapter.getCount());
        // Cell 1 is b.txt, which does not decode, so its image view gets no drawable.
        assertNull(((ImageView) adapter.getView(1, null, grid).findViewById(R.id.imageView)).getDrawable());

        tap(grid, 0).findViewById(R.id.re_delete).performClick();
        assertFalse(picture.exists());
        background.remove(0).run();
        // After the reload's background part runs, the grid still holds the old two-entry adapter.
        assertEquals(2, adapter.getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the result, and the new adapter lists only b.txt.
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(notes.getPath(), ((SavedImage) grid.getAdapter().getItem(0)).path);
        notes.delete();
    }
}

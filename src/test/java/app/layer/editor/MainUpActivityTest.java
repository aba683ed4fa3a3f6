/*
 * Exercises the sticker home screen. It checks that the category strip has one entry per item from
 * StickerAssets.getImageItems, and that the grid starts with two items linked under other2/.
 * Tapping the first category reloads the grid, and each item, folder or about tap starts an
 * activity, read back in order through getNextStartedActivity. Back ends with the activity
 * finishing, either at once or after the rate dialog.
 */
package app.layer.editor;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirevio.logo.photodesigner.AboutApp;
import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import app.main.grid.GridItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainUpActivityTest {

    /** Category strip, grid of category 3, a category tap, an item tap, folder, about and back. */
    @Test
    public void stickerHomeJob() {
        MainUpActivity home = Robolectric.buildActivity(MainUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView strip = home.findViewById(R.id.blog_list);
        assertEquals(StickerAssets.getImageItems(home).size(), strip.getAdapter().getItemCount());
        GridView grid = home.findViewById(R.id.gr);
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(((GridItem) grid.getAdapter().getItem(0)).link.startsWith("other2/"));

        // the first category (Logo, id 1) reloads the grid with its items
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView8).performClick();
        // Idling lets the grid reload with the tapped category before its items are read.
        ShadowLooper.idleMainLooper();
        String link = ((GridItem) grid.getAdapter().getItem(1)).link;
        assertEquals("Logo/002.png", link);
        // The tapped item's link travels to EditorActivity as the link_send extra.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(link, editor.getStringExtra("link_send"));

        home.findViewById(R.id.re_folder).performClick();
        assertEquals(ViewList_Images.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.re_about).performClick();
        assertEquals(AboutApp.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // back: either the rate dialog (whose "later" button closes the task) or the task closes at once
        home.onBackPressed();
        // The rate dialog may or may not appear. The isShowing check also keeps an old or closed
        // dialog from being taken for it.
        Dialog rate = ShadowDialog.getLatestDialog();
        if (rate != null && rate.isShowing()) {
            // While the rate dialog is up the activity keeps running; only button3 makes it
            // finish.
            assertFalse(home.isFinishing());
            rate.findViewById(R.id.button3).performClick();
        }
        assertTrue(home.isFinishing());
    }
}

/*
 * Checks that each thumbnail from StickerAssets.getImageItems leads, through its id, to the asset
 * folder it came from. THUMBNAILS gives the expected paths in order. For each one the test takes
 * the folder name before the first slash and loads that category by the thumbnail's id. It then
 * requires the item count to equal the folder's asset count, every link to sit in that folder, and
 * the thumbnail itself to be among the links.
 */
package app.layer.editor;

import android.content.Context;

import app.main.grid.GridItem;
import app.main.recycler.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StickerAssetsTest {

    /** The thumbnail files getImageItems shows, in its order. */
    private static final String[] THUMBNAILS = {
            "Logo/001.png", "other1/a1.png", "other2/b1.png", "other3/c1.png", "other4/d1.png", "other5/e1.png",
            "other6/f1.png", "other7/g1.png", "other8/h1.png", "other9/i1.png", "other10/j1.png", "other11/k1.png",
            "other12/l1.png", "other13/m1.png", "other14/n1.png", "other15/o1.png", "other16/p1.png",
            "other17/q1.png", "other18/s1.png", "other19/t1.png", "art1/1.png", "art2/1.png", "art3/1.png",
            "circle/1.png", "collection/1.png", "label/1.png", "ribbon/1.png", "square/1.png", "triangle/1.png"};

    /** Every thumbnail's id opens the folder that thumbnail came from (e.g. 27 ribbon, 28 square, 29 triangle). */
    @Test
    public void eachThumbnailIdOpensItsOwnFolder() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        ArrayList<ImageItem> thumbnails = StickerAssets.getImageItems(ctx);
        // The thumbnail list must match THUMBNAILS in length, since they are paired by index.
        assertEquals(THUMBNAILS.length, thumbnails.size());
        for (int i = 0; i < THUMBNAILS.length; i++) {
            // For "other18/s1.png" this gives "other18".
            String folder = THUMBNAILS[i].substring(0, THUMBNAILS[i].indexOf('/'));
            ArrayList<GridItem> items = StickerAssets.loadCategoryItems(ctx, thumbnails.get(i).id);
            // The folder name is the assertion message, so a failure names the category that
            // broke.
            assertEquals(folder, ctx.getAssets().list(folder).length, items.size());
            List<String> links = new ArrayList<>();
            for (GridItem item : items) {
                assertEquals(folder, item.link.substring(0, item.link.indexOf('/')));
                links.add(item.link);
            }
            assertTrue(folder, links.contains(THUMBNAILS[i]));
        }
    }
}

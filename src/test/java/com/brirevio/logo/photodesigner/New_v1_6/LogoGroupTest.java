/*
 * Checks Logo_Group for each of the five l_type values: the title, the order of thumbnail ids, and
 * the extras a tap sends to Logo_Group_Detail. fromHome captures the intent a MainNew tile starts
 * once permission is granted, and loadedGrid waits for the screen's loading work to set an
 * adapter. The expected orders come from StickerAssets or a fixed list, and ids reduces items to
 * their ids for comparison.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.layer.editor.StickerAssets;
import app.main.recycler.ImageItem;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoGroupTest {

    /** The intent MainNew's tile sends once storage access is granted. */
    static Intent fromHome(int tile) {
        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.findViewById(tile).performClick();
        // Answers with MainNew's own permission list and two grants, which must match its length.
        main.onRequestPermissionsResult(200, main.permissionList,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the screen's load task until its grid has an adapter. */
    static GridView loadedGrid(android.app.Activity screen) throws InterruptedException {
        GridView grid = screen.findViewById(R.id.gr_group);
        // Loading finishes off the main thread, so each round sleeps 10 ms in real time and then
        // idles the looper, giving up after 500 rounds, about 5 seconds.
        for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(grid.getAdapter());
        // One more idle runs the work posted when the adapter was set.
        shadowOf(Looper.getMainLooper()).idle();
        return grid;
    }

    private static List<Integer> ids(List<ImageItem> items) {
        List<Integer> ids = new ArrayList<>();
        for (ImageItem item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    /** Title and thumbnail order by l_type; a tap on row r opens that group's detail with l_po r + 1. */
    @Test
    public void gridFollowsTypeAndTapOpensDetail() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        List<Integer> logoOrder = ids(StickerAssets.getImageItems(ctx));
        List<Integer> artOrder = ids(StickerAssets.getReorderedImageItems(ctx));
        // The poster order has 29 ids: 21 to 23 first, then 1 to 9, 24 to 29, and 10 to 20.
        List<Integer> posterOrder = Arrays.asList(21, 22, 23, 1, 2, 3, 4, 5, 6, 7, 8, 9, 24, 25, 26, 27, 28, 29,
                10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20);
        // No home tile sends l_type 4, so its intent is built directly.
        Intent iconGroups = new Intent(ctx, Logo_Group.class).putExtra("l_type", 4); // as ChangeIcon_DetaiApp's button2
        // Types 1 and 4 share the getImageItems order, and types 2 and 5 share the reordered
        // order.
        Object[][] cases = {
                {fromHome(R.id.re_logo), 1, "Logo", logoOrder},
                {fromHome(R.id.re_banner), 2, "Banner", artOrder},
                {fromHome(R.id.re_poster), 3, "Poster", posterOrder},
                {iconGroups, 4, "Icon", logoOrder},
                {fromHome(R.id.re_nameart), 5, "Name Art", artOrder},
        };
        for (Object[] c : cases) {
            Logo_Group group = Robolectric.buildActivity(Logo_Group.class, (Intent) c[0]).setup().get();
            GridView grid = loadedGrid(group);
            assertEquals(c[2], ((TextView) group.findViewById(R.id.textView48)).getText().toString());

            ListAdapter adapter = grid.getAdapter();
            List<ImageItem> shown = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                shown.add((ImageItem) adapter.getItem(i));
                assertNotNull(shown.get(i).image);
            }
            List<?> order = (List<?>) c[3];
            assertEquals(order, ids(shown));

            // Row 3 sends the id at position 3 of the expected order and l_po 4; for posters that
            // is id_group 1.
            int row = 3;
            assertNotNull(grid.getChildAt(row));
            // The adapter's item id is passed as the click id.
            grid.performItemClick(grid.getChildAt(row), row, adapter.getItemId(row));
            Intent detail = shadowOf(group).getNextStartedActivity();
            assertEquals(Logo_Group_Detail.class.getName(), detail.getComponent().getClassName());
            assertEquals(order.get(row), detail.getIntExtra("id_group", -1));
            assertEquals(c[1], detail.getIntExtra("l_type", -1));
            assertEquals(row + 1, detail.getIntExtra("l_po", -1));
        }
    }
}

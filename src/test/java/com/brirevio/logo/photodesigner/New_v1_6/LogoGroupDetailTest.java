/*
 * Follows the Name Art route from MainNew: row 3 of the group grid opens a detail screen listing
 * every file in the "ribbon" asset folder, and its last row opens ContentDraw with that file. Back
 * from the detail starts the group list again with the same l_type, and back from that list goes
 * home; each step finishes its activity.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import app.main.grid.GridItem;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoGroupDetailTest {

    /**
     * The name-art group on row 4 (ribbon) lists its asset files; a tap opens ContentDraw with that file;
     * back leaves it for the list, and the list for home.
     */
    @Test
    public void showsGroupFilesAndTapOpensEditor() throws Exception {
        Logo_Group group = Robolectric.buildActivity(Logo_Group.class, LogoGroupTest.fromHome(R.id.re_nameart)).setup().get();
        GridView groups = LogoGroupTest.loadedGrid(group);
        // Row 3 is the fourth group, which matches the "Art photos 4" subtitle, since the group
        // list sends l_po as row + 1.
        groups.performItemClick(groups.getChildAt(3), 3, 3);
        Intent sent = shadowOf(group).getNextStartedActivity();

        Logo_Group_Detail detail = Robolectric.buildActivity(Logo_Group_Detail.class, sent).setup().get();
        GridView grid = LogoGroupTest.loadedGrid(detail);
        assertEquals("Name Art", ((TextView) detail.findViewById(R.id.textView48)).getText().toString());
        assertEquals("Art photos 4", ((TextView) detail.findViewById(R.id.textView51)).getText().toString());

        String[] files = detail.getAssets().list("ribbon");
        // The grid has one item for each asset file, in the same order as AssetManager.list, each
        // linked as "ribbon/" plus the name and with an image loaded.
        assertEquals(files.length, grid.getAdapter().getCount());
        for (int i = 0; i < files.length; i++) {
            GridItem item = (GridItem) grid.getAdapter().getItem(i);
            assertEquals("ribbon/" + files[i], item.link);
            assertNotNull(item.image);
        }

        int row = files.length - 1;
        grid.performItemClick(grid.getChildAt(row), row, row);
        Intent draw = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContentDraw.class.getName(), draw.getComponent().getClassName());
        assertEquals("ribbon/" + files[row], draw.getStringExtra("link_send"));
        // l_type 5, Name Art, is passed on from the group list to the editor.
        assertEquals(5, draw.getIntExtra("l_type", -1));
        // More than one file means the last row tested is not also the first.
        assertTrue(files.length > 1);

        // Back finishes the detail and starts Logo_Group with l_type 5 instead of only returning
        // to the previous activity.
        detail.onBackPressed();
        Intent list = shadowOf(detail).getNextStartedActivity();
        assertEquals(Logo_Group.class.getName(), list.getComponent().getClassName());
        assertEquals(5, list.getIntExtra("l_type", -1));
        assertTrue(detail.isFinishing());
        Logo_Group again = Robolectric.buildActivity(Logo_Group.class, list).setup().get();
        again.onBackPressed();
        assertEquals(MainNew.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

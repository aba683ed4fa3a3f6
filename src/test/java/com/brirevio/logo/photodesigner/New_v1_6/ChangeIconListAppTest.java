/*
 * Helpers, shared with the detail test, that install fake launchable apps through
 * ShadowPackageManager, open the app list from MainNew's tile after granting storage access, and
 * tap a grid cell to capture the intent it starts. The test checks that the list holds every
 * launchable app sorted by label and that a tap sends the tapped app's package.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import app.designer.listeners.IconEntry;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeIconListAppTest {

    /** Installs an app with a launcher activity, a label and an icon. */
    static void installApp(String packageName, String label) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager shadow = shadowOf(pm);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel gives the app a label without any string resource.
        info.applicationInfo.nonLocalizedLabel = label;
        shadow.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadow.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // The MAIN and LAUNCHER filter makes the package answer launcher queries, which is what
        // the list and getLaunchIntentForPackage look for.
        shadow.addIntentFilterForActivity(main, filter);
        // A 48x48 bitmap icon; the detail test checks this width in its preview.
        shadow.setApplicationIcon(packageName, new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    /** MainNew's re_icon tile, with the storage permission granted, opens the app list. */
    static ChangeIcon_ListApp startFromHome() {
        // AsyncTasks run their background part at once, on this thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainNew home = Robolectric.buildActivity(MainNew.class).setup().get();
        home.findViewById(R.id.re_icon).performClick();
        // Answers the tile's permission request, code 200, with both results granted so MainNew
        // starts the app list.
        home.onRequestPermissionsResult(200, new String[] {"w", "r"},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(home).getNextStartedActivity();
        ChangeIcon_ListApp list = Robolectric.buildActivity(ChangeIcon_ListApp.class, intent).setup().get();
        // Idling lets the list's loading results reach the main thread before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** Taps the grid cell at position and returns the intent it starts. */
    static Intent tap(Activity list, int position) {
        GridView grid = list.findViewById(R.id.gr_group);
        // The adapter builds the child view; the position is also passed as the id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    /** Launchable apps sorted by label; a tap opens ChangeIcon_DetaiApp for that app. */
    @Test
    public void listsLaunchableAppsByLabelAndOpensTheTappedOne() throws Exception {
        installApp("org.example.zed", "Zed Notes");
        installApp("org.example.alpha", "Alpha Clock");
        ChangeIcon_ListApp list = startFromHome();

        GridView grid = list.findViewById(R.id.gr_group);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            labels.add(((IconEntry) grid.getAdapter().getItem(i)).name);
        }
        // "Logo Designer" sits between the two fake apps, so the list also holds the app under
        // test, and all rows are sorted by label.
        assertEquals(Arrays.asList("Alpha Clock", "Logo Designer", "Zed Notes"), labels);
        TextView cell = grid.getAdapter().getView(2, null, grid).findViewById(R.id.textView);
        assertEquals("Zed Notes", cell.getText().toString());

        Intent detail = tap(list, 2);
        assertEquals(ChangeIcon_DetaiApp.class.getName(), detail.getComponent().getClassName());
        assertEquals("org.example.zed", detail.getStringExtra("package_name"));
        // The tap at position 2 sends ID_st as 1.
        assertEquals(1L, detail.getLongExtra("ID_st", 0));
    }
}

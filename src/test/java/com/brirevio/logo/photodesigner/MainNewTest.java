/*
 * Checks MainNew's tiles, which ask for storage access before opening their screens. tapAndAnswer
 * opens a new home screen, taps a tile, checks that only a permission request was started (code
 * 200, including WRITE_EXTERNAL_STORAGE), and answers it through onRequestPermissionsResult. It
 * returns whatever intent the answer started. The info tile and back skip the request, and a
 * denied or cancelled answer shows a toast and opens nothing.
 */
package com.brirevio.logo.photodesigner;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_ListApp;
import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group;
import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainNewTest {

    /**
     * Shorthand used for both permissions in each grant.
     */
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /**
     * Taps a tile on a new home screen (the framework lets one screen have one request open), checks
     * the storage request (code 200) and answers it as the system does.
     */
    private static Intent tapAndAnswer(int tile, int... result) {
        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.findViewById(tile).performClick();
        ShadowActivity shadow = shadowOf(main);
        // Before any answer, the only started intent is the system's permission request; the
        // following null check shows that no screen opened early.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // An empty result stands for a cancelled request. It is sent with an empty permission
        // array, as the platform reports a cancelled request with empty arrays.
        main.onRequestPermissionsResult(200, result.length == 0 ? new String[0] : request.requestedPermissions, result);
        // Null when the answer opened nothing.
        return shadow.getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> type, int lType) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Tiles that send no l_type read back as the default -1.
        assertEquals(lType, intent.getIntExtra("l_type", -1));
    }

    /** Each tile opens its screen once storage access is granted; info opens at once; back asks to exit. */
    @Test
    public void tilesOpenTheirScreensAfterTheGrant() {
        // The Logo_Group tiles differ only in l_type: logo 1, banner 2, poster 3, nameart 5.
        assertOpens(tapAndAnswer(R.id.re_logo, GRANTED, GRANTED), Logo_Group.class, 1);
        assertOpens(tapAndAnswer(R.id.re_banner, GRANTED, GRANTED), Logo_Group.class, 2);
        assertOpens(tapAndAnswer(R.id.re_poster, GRANTED, GRANTED), Logo_Group.class, 3);
        assertOpens(tapAndAnswer(R.id.re_nameart, GRANTED, GRANTED), Logo_Group.class, 5);
        assertOpens(tapAndAnswer(R.id.re_icon, GRANTED, GRANTED), ChangeIcon_ListApp.class, -1);
        assertOpens(tapAndAnswer(R.id.re_namecard, GRANTED, GRANTED), NameCard.class, -1);
        assertOpens(tapAndAnswer(R.id.re_folder, GRANTED, GRANTED), ViewList_Images.class, -1);

        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.findViewById(R.id.re_info).performClick();
        assertEquals(AboutApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Info opens AboutApp directly, with no permission request and nothing else started.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getLastRequestedPermission());

        main.onBackPressed();
        // Back starts ExitApp and leaves the home screen running.
        assertEquals(ExitApp.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.isFinishing());
    }

    /** A denied or cancelled (empty) answer shows the toast and opens nothing. */
    @Test
    public void deniedRequestShowsToastAndOpensNothing() {
        // Each refused answer shows one toast, so one denial plus one cancel gives a count of 2.
        assertNull(tapAndAnswer(R.id.re_logo, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED));
        assertEquals("Allow permission access!", ShadowToast.getTextOfLatestToast());
        assertNull(tapAndAnswer(R.id.re_folder));
        assertEquals(2, ShadowToast.shownToastCount());
    }
}

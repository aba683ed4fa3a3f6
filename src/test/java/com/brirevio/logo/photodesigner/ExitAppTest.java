/*
 * Checks the exit screen reached from MainNew's back press. button7 opens this app's store page
 * and leaves the screen open; button6 and back each finish it.
 */
package com.brirevio.logo.photodesigner;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitAppTest {

    /**
     * Back on MainNew starts ExitApp, and the screen is built from that intent.
     */
    private static ExitApp openFromHome() {
        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.onBackPressed();
        return Robolectric.buildActivity(ExitApp.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Button7 opens the store page; button6 and back close the app. */
    @Test
    public void rateOpensStoreAndExitCloses() {
        ExitApp exit = openFromHome();
        exit.findViewById(R.id.button7).performClick();
        Intent store = shadowOf(exit).getNextStartedActivity();
        // The store page is opened as an ACTION_VIEW intent with the app's package id in the link.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.brirevio.logo.photodesigner", store.getDataString());
        assertFalse(exit.isFinishing());

        exit.findViewById(R.id.button6).performClick();
        assertTrue(exit.isFinishing());

        // A fresh screen is needed here because the first one has already finished.
        ExitApp back = openFromHome();
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}

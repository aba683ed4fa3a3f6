/*
 * Opens AboutApp with the intent MainNew sends from its info tile, checks the version label, and
 * checks that imageView4 and back each start MainNew.
 */
package com.brirevio.logo.photodesigner;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAppTest {

    /** Opened from MainNew's info tile, shows the version; the image and back both go home. */
    @Test
    public void showsVersionAndGoesHome() {
        MainNew main = Robolectric.buildActivity(MainNew.class).setup().get();
        main.findViewById(R.id.re_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Building from the captured intent gives AboutApp the same extras it gets in the app.
        AboutApp about = Robolectric.buildActivity(AboutApp.class, intent).setup().get();

        assertEquals("v 2.2", ((TextView) about.findViewById(R.id.textView6)).getText().toString());

        about.findViewById(R.id.imageView4).performClick();
        // Each getNextStartedActivity call takes one intent, so the check after back sees only the
        // intent started by back.
        assertEquals(MainNew.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.onBackPressed();
        assertEquals(MainNew.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Checks under Robolectric that the manifest's launcher intent names Splash, then runs Splash to
 * the end of its slide and expects MainNew to start with no interstitial ad created.
 */
package com.brirevio.logo.photodesigner;

import android.content.Intent;

import host.HostSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** The launcher starts Splash; when its slide ends MainNew opens, with no interstitial. */
    @Test
    public void launcherStartOpensMainNewAfterTheSlide() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // runSplash idles the main looper 30 times for 100 ms each, 3 s in all, which outlasts the
        // 2 s slide.
        HostSetup.runSplash(splash);

        // No interstitial is loaded, so the field stays null.
        assertNull(splash.interstitialAd);
        assertEquals(MainNew.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

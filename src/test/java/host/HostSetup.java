package host;

import android.app.Activity;
import android.content.pm.ProviderInfo;
import android.provider.MediaStore;

import host.media.MediaProviderStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The host's part that the start and the tests share. */
public final class HostSetup {

    /** Serves the authority "media" with the stand-in that writes where the saved-images screen reads. */
    public static void installMediaProvider() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaProviderStandIn.class).create(info);
    }

    /** Lets the splash's 2 s slide run to its end. */
    public static void runSplash(Activity splash) {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }
}

/*
 * Mobile Ads initialization callback for the Splash screen; it keeps nothing from the
 * constructor's argument and its callback body is empty, so completion triggers nothing.
 */
package app.layer.editor;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.brirevio.logo.photodesigner.Splash;

public class SplashAdListener implements OnInitializationCompleteListener {

    // Создание.
    public SplashAdListener(final Splash splash) {

    }

    // Отключен.
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}

package app.layer.editor;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

import com.brirevio.logo.photodesigner.Splash;

/**
 * Callback with an empty body. The Splash argument is not kept.
 */
public class SplashAdListener implements c_2 {

    // Создание.
    public SplashAdListener(final Splash splash) {

    }

    // Отключен.
    @Override
    public void a(b_2 initializationStatus) {
    }
}

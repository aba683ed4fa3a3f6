package app.layer.editor;

import c.b.b.a.a.k;
import c.b.b.a.a.x.a_2;
import c.b.b.a.a.x.b_2;

import com.brirevio.logo.photodesigner.MainNew;

/**
 * Keeps MainNew.interstitialAd on the latest outcome: the loaded ad, or null after a failure.
 */
public class AdLoadCallback extends b_2 {

    // Ссылка на MainNew.
    public final MainNew mainActivity;

    // Создание.
    public AdLoadCallback(final MainNew mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Обработчик ошибки загрузки.
    @Override
    public void a(k adError) {
        mainActivity.interstitialAd = null;
    }

    // Обработчик загрузки.
    @Override
    public void a(Object element) {
        // The cast assumes the loaded object is an a_2. Any other type throws ClassCastException.
        a_2 interstitialAd = (a_2) element;
        mainActivity.interstitialAd = interstitialAd;
        // The handler is attached right after storing, so every stored ad carries an
        // AdCloseHandler.
        mainActivity.interstitialAd.a(new AdCloseHandler(this));
    }
}

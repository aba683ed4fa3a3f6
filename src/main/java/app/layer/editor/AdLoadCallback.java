package app.layer.editor;

import app.ads.AdLoadFailure;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.brirevio.logo.photodesigner.MainNew;

/**
 * Keeps MainNew.interstitialAd on the latest outcome: the loaded ad, or null after a failure.
 */
public class AdLoadCallback extends app.ads.fullscreen.AdLoadCallback {

    // Ссылка на MainNew.
    public final MainNew mainActivity;

    // Создание.
    public AdLoadCallback(final MainNew mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Обработчик ошибки загрузки.
    @Override
    public void onAdLoadFailed(AdLoadFailure adError) {
        mainActivity.interstitialAd = null;
    }

    // Обработчик загрузки.
    @Override
    public void onAdLoaded(Object element) {
        // The cast assumes the loaded object is an InterstitialAd. Any other type throws ClassCastException.
        InterstitialAd interstitialAd = (InterstitialAd) element;
        mainActivity.interstitialAd = interstitialAd;
        // The handler is attached right after storing, so every stored ad carries an
        // AdCloseHandler.
        mainActivity.interstitialAd.setDisplayCallback(new AdCloseHandler(this));
    }
}

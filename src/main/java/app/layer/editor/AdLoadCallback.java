/*
 * Receives the result of an interstitial ad load and stores it on the given MainNew activity, or
 * null on failure, so callers can tell whether an ad is ready.
 */
package app.layer.editor;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.brirevio.logo.photodesigner.MainNew;

public class AdLoadCallback extends InterstitialAdLoadCallback {

    // Ссылка на MainNew.
    public final MainNew mainActivity;

    // Создание.
    public AdLoadCallback(final MainNew mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Обработчик ошибки загрузки.
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        mainActivity.interstitialAd = null;
    }

    // Обработчик загрузки.
    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        mainActivity.interstitialAd = interstitialAd;
        // Attached on each load so show and dismiss events reach AdCloseHandler, which gets back
        // to this activity through its owner field.
        mainActivity.interstitialAd.setFullScreenContentCallback(new AdCloseHandler(this));
    }
}

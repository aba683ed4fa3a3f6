/*
 * Handles the interstitial's full-screen events for the MainNew activity, reached through the
 * owning AdLoadCallback: the stored ad is cleared as soon as it shows, and on dismissal the
 * activity's pending intent, if set, is started.
 */
package app.layer.editor;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCloseHandler extends FullScreenContentCallback {

    // Ссылка на AdLoadCallback.
    public final AdLoadCallback owner;

    // Создание.
    public AdCloseHandler(final AdLoadCallback owner){
        this.owner = owner;
    }

    // Сбросить ссылку на рекламу.
    @Override
    public void onAdShowedFullScreenContent() {
        // An interstitial is shown once, so dropping the reference keeps the same ad from being
        // shown again.
        owner.mainActivity.interstitialAd = null;
    }

    // Ошибка.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Запуск следующего активити.
        Intent pendingIntent = this.owner.mainActivity.pendingIntent;
        if (pendingIntent != null) {
            owner.mainActivity.startActivity(pendingIntent);
        }
    }

}

package app.layer.editor;

import android.content.Intent;

import c.b.b.a.a.a_2;
import c.b.b.a.a.j;

/**
 * Callbacks for the interstitial stored on MainNew, which is reached only through owner.
 */
public class AdCloseHandler extends j {

    // Ссылка на AdLoadCallback.
    public final AdLoadCallback owner;

    // Создание.
    public AdCloseHandler(final AdLoadCallback owner){
        this.owner = owner;
    }

    // Сбросить ссылку на рекламу.
    @Override
    public void b() {
        // After this, MainNew.interstitialAd stays null until AdLoadCallback stores a new one.
        owner.mainActivity.interstitialAd = null;
    }

    // Ошибка.
    @Override
    public void a(a_2 adError) {

    }

    @Override
    public void a() {
        // Запуск следующего активити.
        Intent pendingIntent = this.owner.mainActivity.pendingIntent;
        // pendingIntent may be unset, and then nothing is started.
        if (pendingIntent != null) {
            owner.mainActivity.startActivity(pendingIntent);
        }
    }

}

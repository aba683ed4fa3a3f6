/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import app.ads.AdDisplayCallback;
import app.ads.AdLoadFailure;
import app.ads.fullscreen.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * Full-screen ad. Every load reports a failure, so callers keep no ad and open their screens
 * directly.
 */
public class InterstitialAd {

    public AdDisplayCallback displayCallback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        callback.onAdLoadFailed(new AdLoadFailure("No fill"));
    }

    public void setDisplayCallback(AdDisplayCallback displayCallback) {
        this.displayCallback = displayCallback;
    }

    public void show(Activity activity) {
    }
}

/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package app.ads.fullscreen;

import app.ads.AdLoadFailure;

/** Outcome of InterstitialAd.load: the loaded ad, or the failure. */
public abstract class AdLoadCallback {

    public void onAdLoaded(Object ad) {
    }

    public void onAdLoadFailed(AdLoadFailure failure) {
    }
}

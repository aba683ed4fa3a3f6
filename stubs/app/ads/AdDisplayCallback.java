/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package app.ads;

/** Events of a shown full-screen ad. */
public abstract class AdDisplayCallback {

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdShowFailed(AdFailure failure) {
    }
}

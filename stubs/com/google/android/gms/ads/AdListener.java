/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads;

/**
 * Banner events; the stand-in never loads a banner.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}

/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}

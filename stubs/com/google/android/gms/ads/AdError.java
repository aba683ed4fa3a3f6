/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads;

/** Why a full-screen ad could not be shown. */
public class AdError {

    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}

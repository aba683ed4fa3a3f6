/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Banner size in dp.
 */
public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Anchored adaptive banner for the given width in dp: the standard banner height. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER.height);
    }
}

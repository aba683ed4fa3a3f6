/*
 * Stand-in for the ad SDK (ads are not served here): it never fills an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Banner view. loadAd never reports onAdLoaded, so callers never add it to their containers.
 */
public class AdView extends View {

    public AdSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No ad is ever served, so the listener is not called. */
    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}

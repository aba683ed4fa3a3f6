/*
 * Ad load callback that stores a loaded interstitial on the Splash activity, or sets that field to
 * null on failure. Splash.interstitialAd is therefore non-null only after a successful load.
 */
package app.layer.editor;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.brirevio.logo.photodesigner.Splash;

public class SplashFetchCallback extends InterstitialAdLoadCallback {

	/** Reference to Splash activity. */
    public final Splash splash;
	
	// Constructor
	public SplashFetchCallback(Splash splash) {
		this.splash = splash;
	}
	
	@Override
	public void onAdFailedToLoad(LoadAdError failure) {
         // Loading failed, drop the stored interstitial
         splash.interstitialAd = null;   	
	}
	
	@Override 
    public void onAdLoaded(InterstitialAd ia) {
	         // Save reference and set callback
	         splash.interstitialAd = ia;
	         // The full-screen listener gets this callback so that it can reach the same Splash
	         // through the splash field.
	         splash.interstitialAd.setFullScreenContentCallback( new SplashLoadListener(this) );
	}
}

package app.layer.editor;

import app.ads.AdLoadFailure;
import app.ads.fullscreen.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.brirevio.logo.photodesigner.Splash;

public class SplashFetchCallback extends AdLoadCallback {

	/** Reference to Splash activity. */
    public final Splash splash;
	
	// Constructor
	public SplashFetchCallback(Splash splash) {
		this.splash = splash;
	}
	
	@Override
	public void onAdLoadFailed(AdLoadFailure failure) {
         // Loading failed, drop the stored interstitial
         splash.interstitialAd = null;   	
	}
	
	/**
	 * The cast to InterstitialAd throws ClassCastException for any other loaded object.
	 */
	@Override 
    public void onAdLoaded(Object ia) {
	         // Save reference and set callback
	         splash.interstitialAd = (InterstitialAd) ia;
	         // The display callback is attached only after a successful load. A failed load never
	         // gets one.
	         splash.interstitialAd.setDisplayCallback( new SplashLoadListener(this) );
	}
}

package app.layer.editor;

import app.ads.AdDisplayCallback;
import app.ads.AdFailure;

/**
 * Display callback for the splash interstitial. It reaches the activity through the load callback
 * that created it.
 */
public class SplashLoadListener extends AdDisplayCallback {

	/** Callback that created this listener. */
    public final SplashFetchCallback owner;
	
	// Constructor
	public SplashLoadListener(SplashFetchCallback owner)
	{
		this.owner = owner;
	}
	
    @Override
    public void onAdClosed() {
         // Go to next screen
         if (owner.splash.nextIntent != null) {
        	 // With no next intent set, closing the ad leaves the splash screen where it is.
        	 owner.splash.startActivity(owner.splash.nextIntent);
         }
    }
    
    @Override
    public void onAdOpened() {
         // Clear the stored interstitial
         owner.splash.interstitialAd = null;
    }
    
    @Override
    public void onAdShowFailed(AdFailure failure) {
         // Nothing to do here
    }
}

package app.layer.editor;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Display callback for the splash interstitial. It reaches the activity through the load callback
 * that created it.
 */
public class SplashLoadListener extends FullScreenContentCallback {

	/** Callback that created this listener. */
    public final SplashFetchCallback owner;
	
	// Constructor
	public SplashLoadListener(SplashFetchCallback owner)
	{
		this.owner = owner;
	}
	
    @Override
    public void onAdDismissedFullScreenContent() {
         // Go to next screen
         if (owner.splash.nextIntent != null) {
        	 // With no next intent set, closing the ad leaves the splash screen where it is.
        	 owner.splash.startActivity(owner.splash.nextIntent);
         }
    }
    
    @Override
    public void onAdShowedFullScreenContent() {
         // Clear the stored interstitial
         owner.splash.interstitialAd = null;
    }
    
    @Override
    public void onAdFailedToShowFullScreenContent(AdError failure) {
         // Nothing to do here
    }
}

/*
 * Runs the exit screen. One button opens the app's store page, while another button and the back
 * key close this activity and those beneath it in the task that share its affinity. An adaptive
 * banner, sized by getAdSize from the screen width, is added to re_ads once it loads and is
 * paused, resumed and destroyed by the lifecycle overrides.
 */
package com.brirevio.logo.photodesigner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ExitApp extends AppCompatActivity {

    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_app);

        {
            Button b = (Button) findViewById(R.id.button7);
            b.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    // Sends an ACTION_VIEW intent for the store listing URL and leaves the choice
                    // of handler to the system; this activity stays open underneath.
                    Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=com.brirevio.logo.photodesigner");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);
                }
            });
        }
        {
            Button b = (Button) findViewById(R.id.button6);
            b.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View arg0)
                {
                    // finishAffinity ends this activity and the ones below it in the task with the
                    // same affinity, so earlier screens sharing that task close with it.
                    finishAffinity();
                }

            });
        }

        adView = new AdView(this);
        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            /**
             * Puts the banner into its container.
             */
            @Override
            public void onAdLoaded() {
                RelativeLayout relativeBanner = (RelativeLayout) findViewById(R.id.re_ads);
                if (relativeBanner != null) {
                    // Removing old children first keeps a later load from adding the
                    // already-attached adView a second time.
                    relativeBanner.removeAllViews();
                    relativeBanner.addView(adView);
                }
            }

        });
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    /**
     * Gets the banner size for the current screen width.
     */
    private AdSize getAdSize(Activity activity) {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // For example, 720 px at density 2.0 gives exactly 360, while a fractional result such as
        // 411.4 becomes 411.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size from the ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}

/*
 * Shows an about screen with a fixed version label, a clickable image and an adaptive banner ad,
 * and leads back to MainNew. The banner is built in onCreate and sized from the screen width by
 * getAdSize. It is placed into the re_ads container only once it has loaded. The lifecycle
 * overrides pause, resume and destroy that same adView.
 */
package com.brirevio.logo.photodesigner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.layer.editor.AboutClickListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AboutApp extends AppCompatActivity {

    /**
     * Created in onCreate; the lifecycle overrides null-check it before each use.
     */
    public AdView adView;
    @Override
    public void onBackPressed() {
        // Back starts MainNew and finishes this screen.
        startActivity(new Intent(getApplicationContext(), MainNew.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        ImageView imageView = (ImageView) findViewById(R.id.imageView4);
        // AboutClickListener is constructed with this activity, so it can call back into it.
        imageView.setOnClickListener(new AboutClickListener(this));

        TextView txt = (TextView) findViewById(R.id.textView6);
        txt.setText("v 2.2");
        // add banner ad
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
                    // Clearing the container first detaches adView if an earlier load already
                    // added it, since Android's addView throws when the child already has a
                    // parent.
                    relativeBanner.removeAllViews();
                    relativeBanner.addView(adView);
                }
            }

        });
    }

    /**
     * Static entry point that only delegates to openMainScreen on the given activity; unlike
     * onBackPressed, this path leaves the about screen unfinished.
     */
    public static void returnToMain(AboutApp app) {
        app.openMainScreen();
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

    public final void openMainScreen() {
        startActivity(new Intent(getApplicationContext(), MainNew.class));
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

        // Converts pixels to density-independent units and truncates: 1080 px at density 2.75
        // gives 392.7, which the cast makes 392.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size from the ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
}

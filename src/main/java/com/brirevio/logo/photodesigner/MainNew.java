/*
 * Runs the home menu: each tile tap stores the screen to open in pendingIntent, then either
 * requests storage permissions or, on older platforms, opens the stored intent at once. On Android
 * 6.0 and later the answer arrives asynchronously in onRequestPermissionsResult, which opens the
 * stored intent only when the first permission was granted. openPendingIntent shows the
 * interstitial instead of starting the activity whenever one is held, so pendingIntent must be set
 * before any open call. The screen also loads an interstitial and an adaptive banner, and the back
 * key leads to the exit screen.
 */
package com.brirevio.logo.photodesigner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import app.layer.editor.AdLoadCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_ListApp;
import com.brirevio.logo.photodesigner.New_v1_6.Logo_Group;
import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class MainNew extends AppCompatActivity {

    public AdView adView;
    /**
     * Written only for request code 200; for any other code, onRequestPermissionsResult tests the
     * previous value.
     */
    public boolean permissionGranted = false;
    /**
     * Order matters: onRequestPermissionsResult checks only grantResults[0], so the write
     * permission listed first is the one that decides.
     */
    public String[] permissionList = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Overwritten by every tile tap, so if two taps happen before the permission answer arrives,
     * only the second destination is opened.
     */
    public Intent pendingIntent = null;

    /**
     * This class never assigns it; AdLoadCallback is handed this activity when the ad is
     * requested.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);

        {View re = findViewById(R.id.re_logo);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), Logo_Group.class);
                    // Logo_Group gets l_type 1 from this tile, 2 from re_banner, 3 from re_poster
                    // and 5 from re_nameart; no tile here sends 4.
                    pendingIntent.putExtra("l_type", 1);
                    checkPermissionAndOpen();

                }
            });}
        {
            View re = findViewById(R.id.re_banner);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), Logo_Group.class);
                    pendingIntent.putExtra("l_type", 2);
                    checkPermissionAndOpen();
                }
            });
        }

        {//re_icon
            View re = findViewById(R.id.re_icon);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), ChangeIcon_ListApp.class);
                    checkPermissionAndOpen();
                }
            });
        }
        {
            View re = findViewById(R.id.re_poster);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), Logo_Group.class);
                    pendingIntent.putExtra("l_type", 3);
                    checkPermissionAndOpen();
                }
            });
        }

        {
            View re = findViewById(R.id.re_namecard);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), NameCard.class);
                    checkPermissionAndOpen();
                }
            });
        }

        {
            View re = findViewById(R.id.re_nameart);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), Logo_Group.class);
                    pendingIntent.putExtra("l_type", 5);
                    checkPermissionAndOpen();
                }
            });
        }

        {
            View re = findViewById(R.id.re_folder);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), ViewList_Images.class);
                    checkPermissionAndOpen();
                }
            });
        }

        {
            View re = findViewById(R.id.re_info);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pendingIntent = new Intent(getApplicationContext(), AboutApp.class);
                    // This tile skips the permission request and goes straight to
                    // openPendingIntent.
                    openPendingIntent();
                }
            });
        }

        {
            // add ADS google
            AdRequest.Builder adrequest = new AdRequest.Builder();
            AdRequest adRequest = adrequest.build();
            // google AdMob
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new AdLoadCallback(this));
        }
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
                    relativeBanner.removeAllViews();
                    relativeBanner.addView(adView);
                }
            }

        });

    }

    @Override
    public void onBackPressed() {
        // ExitApp is started on top and this activity is not finished, so it stays in the task
        // below the exit screen.
        startActivity(new Intent(getApplicationContext(), ExitApp.class));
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
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // With write granted and read denied, grantResults is {0, -1} and this yields
                // true; an empty array yields false and the toast appears.
                permissionGranted = (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
                break;
        }
        if (!permissionGranted){
            String txt = "Allow permission access!";

            Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
        }else{
            // Exceptions from showing the ad or starting the activity are caught and dropped, so
            // the tap has no visible effect in that case.
            if (pendingIntent != null)
                try {
                    openPendingIntent();
                }catch (Exception e) {}
        }

    }

    public final void openPendingIntent() {
        if (interstitialAd != null)
            interstitialAd.show(this);
        else
            startActivity(pendingIntent);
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

        int adWidth = (int) (widthPixels / density);

        // Determine the ad size from the ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }
    public final void checkPermissionAndOpen() {
        // The request runs even when the permissions are already held; the system then answers
        // without a dialog and the flow continues in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            ActivityCompat.requestPermissions(this, permissionList, 200);
        }else{
            if (pendingIntent != null)
                try {
                    openPendingIntent();
                }catch (Exception e) {}
        }
    }
}

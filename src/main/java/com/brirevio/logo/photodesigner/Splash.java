/*
 * Shows the launch screen: the logo slides toward the screen centre over two seconds while the ads
 * SDK initialises and an interstitial loads. When the slide ends, the activity asks the system to
 * stop background processes of non-system apps other than this one. It then either shows a held
 * interstitial or starts MainNew. The ad helper classes are constructed with this activity, and
 * nextIntent and interstitialAd are public fields.
 */
package com.brirevio.logo.photodesigner;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.ads.MobileAds;

import app.layer.editor.SplashAdListener;
import app.layer.editor.SplashFetchCallback;

import java.util.List;

public class Splash extends AppCompatActivity {

    public ImageView logoView;
    public Intent nextIntent;
    public InterstitialAd interstitialAd;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int mHeight = metrics.heightPixels;
        int mWidth = metrics.widthPixels;
        logoView = (ImageView) findViewById(R.id.imageView14);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
        int lWidth = params.width;
        int lHeigth = params.height;
        TextView txt = (TextView) findViewById(R.id.textView7);
        txt.setText("V 2.2");
        // slide the logo to the centre of the screen
        int xpos = (mWidth - lWidth) / 2;
        int ypos = (mHeight - lHeigth) / 2;
        TranslateAnimation slide = new TranslateAnimation(0,xpos,0,ypos);
        slide.setDuration(2000);
        // Keeps the logo at its end position after the two seconds instead of snapping back.
        slide.setFillAfter(true);
        logoView.setAnimation(slide);
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Context context = getApplicationContext();
                PackageManager pm = context.getPackageManager();
                List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                String myPackage = context.getPackageName();
                for (ApplicationInfo packageInfo : packages) {
                    // Skips apps carrying the system flag and this app itself.
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission, and
                    // any exception for one package is dropped so the loop moves on.
                    if((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1)   continue;
                    if(packageInfo.packageName.equals(myPackage)) continue;
                    try {
                        mActivityManager.killBackgroundProcesses(packageInfo.packageName);
                    } catch (Exception e) {}
                }
                nextIntent = new Intent(getApplicationContext(), MainNew.class );
                // As in MainNew, a held interstitial is shown here instead of starting nextIntent.
                if (interstitialAd != null)
                    interstitialAd.show(Splash.this);
                else
                    startActivity( nextIntent );
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Google AdMob
        {
            SplashAdListener splashAdListener = new SplashAdListener(this);
            MobileAds.initialize(this, splashAdListener);
        }
// add ADS neu co
        {
            AdRequest.Builder adrequest = new AdRequest.Builder();
            AdRequest adRequest = adrequest.build();
            // google AdMob
            InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new SplashFetchCallback(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity and those below it that share its affinity, rather than
        // returning to an earlier screen.
        finishAffinity();
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}

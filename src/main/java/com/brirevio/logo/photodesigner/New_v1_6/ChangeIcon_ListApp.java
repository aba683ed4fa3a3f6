/*
 * Lists the installed apps that can be launched in a grid and opens ChangeIcon_DetaiApp for the
 * app the user taps. LoadAppsTask builds and sorts appItems on a worker thread while a loading
 * dialog shows, then onPostExecute calls refreshGrid, which binds the grid on the UI thread. An
 * adaptive banner ad is placed in the re_ads container once it loads. The lifecycle overrides pass
 * pause, resume and destroy on to that ad.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.designer.listeners.IconEntry;
import app.designer.listeners.IconListAdapter;
import app.layer.editor.StickerAssets;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChangeIcon_ListApp extends AppCompatActivity {
    /**
     * Stays null until doInBackground assigns it on the worker thread; setupGrid and the click
     * listener read it only after onPostExecute.
     */
    public ArrayList<IconEntry> appItems;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_icon__list_app);
        // Runs asynchronously, so the rest of onCreate, including the ad request, goes ahead
        // before any app is listed.
        new LoadAppsTask().execute();
        findViewById(R.id.imageView40).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike back, this opens MainNew without finishing this screen, so it stays on
                // the back stack.
                ChangeIcon_ListApp.this.startActivity(new Intent(getApplicationContext(), MainNew.class));
            }
        });

        adView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp for the ad size API, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The view joins the layout only on a successful load, and clearing first keeps a
                // later load from adding it twice.
                RelativeLayout re_ads = (RelativeLayout) findViewById(R.id.re_ads);
                if (re_ads != null) {
                    re_ads.removeAllViews();
                    re_ads.addView(adView);
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back starts MainNew and finishes this activity.
        startActivity(new Intent(getApplicationContext(), MainNew.class));
        finish();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    public class LoadAppsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in onPreExecute on the UI thread and dismissed in onPostExecute, so both touch
         * it on the same thread.
         */
        public AlertDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            progressDialog = StickerAssets.createLoadingDialog(ChangeIcon_ListApp.this);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            appItems = new ArrayList<>();
            if (appItems.size() > 0) {
                appItems.clear();
            }
            appItems = loadInstalledApps();
            // An IconEntry instance serves as the Comparator, so the grid order is whatever its
            // compare method defines.
            Collections.sort(appItems, new IconEntry());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // A screen destroyed while loading, by a rotation or a close, has no window left for
            // the grid or the dialog.
            if (isDestroyed()) {
                return;
            }
            refreshGrid(ChangeIcon_ListApp.this);
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * A static entry point that delegates to the given activity's setupGrid.
     */
    public static void refreshGrid(ChangeIcon_ListApp activity) {
        activity.setupGrid();
    }

    // Collects the installed apps that have a launch intent.
    public ArrayList<IconEntry> loadInstalledApps() {
        ArrayList<IconEntry> appItemList = new ArrayList<>();
        PackageManager pm = getPackageManager();
        // Flags of 0 request no extra metadata; apps without a launch intent are dropped below.
        List<ApplicationInfo> apps = pm.getInstalledApplications(0);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ApplicationInfo ai : apps) {
            Intent intent = pm.getLaunchIntentForPackage(ai.packageName);
            if (intent == null) {
                continue;
            }
            Drawable icon = ai.loadIcon(pm);
            String label = ai.loadLabel(pm).toString();
            String packageName = ai.packageName;
            // This is the class name of the ApplicationInfo object itself, so every entry passes
            // the same value.
            String className = ai.getClass().getName();
            // Every entry also gets the same constant 1L.
            appItemList.add(new IconEntry(className, icon, 1L, label, packageName));
        }
        return appItemList;
    }

    public final void setupGrid() {
        // This plain adapter only stays in place when the list is empty, leaving the grid blank;
        // otherwise the next lines replace it.
        final ArrayAdapter<IconEntry> defAdapter = new ArrayAdapter<>(this, android.R.layout.activity_list_item, appItems);
        GridView grid = (GridView) findViewById(R.id.gr_group);
        grid.setAdapter(defAdapter);
        if (appItems.size() > 0) {
            grid.setAdapter(new IconListAdapter(ChangeIcon_ListApp.this, appItems));
        }
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position indexes appItems directly, which holds because the adapter was built
            // over this same list.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChangeIcon_ListApp.this.getApplicationContext(), ChangeIcon_DetaiApp.class);
                // Sends the tapped entry's path and time fields under the keys the detail screen
                // reads.
                intent.putExtra("package_name", appItems.get(position).path);
                intent.putExtra("ID_st", appItems.get(position).time);
                startActivity(intent);
            }
        });
    }
}

/*
 * An activity that shows a grid of items for one of five design kinds, picked by the int extra
 * "l_type", with an adaptive banner ad. onCreate reads the kind into layoutType, sets the title,
 * starts Logo_Group_LoadTask and then builds the ad. The task makes the loading dialog in
 * onPreExecute, builds the item list on a worker thread in doInBackground, and fills the grid and
 * dismisses the dialog in onPostExecute on the UI thread. layoutType is the state that the
 * activity and the task share. The ad view follows the activity's pause, resume and destroy calls.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.util.StringConcat;

import app.designer.layer.editor.listeners.GroupAdapter;
import app.designer.listeners.LogoGroupItemClickListener;
import app.layer.editor.StickerAssets;
import app.main.recycler.ImageItem;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class Logo_Group extends AppCompatActivity {

    /**
     * Created in onCreate but only put into the layout once an ad has loaded, so the ad area stays
     * empty until then.
     */
    public AdView adView;
    /**
     * Design kind from 1 to 5, which picks both the title and the item source. Any other value
     * leaves the title as the layout sets it and the task's list empty.
     */
    public int layoutType = 1;

    @Override
    public void onBackPressed() {
        // Starts MainNew and leaves this screen.
        Intent intent = new Intent(getApplicationContext(), MainNew.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo__group);

        // The imageView40 arrow reaches MainNew through handleBackClick and goToMain. Unlike
        // onBackPressed, this path does not call finish, so this activity stays in the back stack.
        findViewById(R.id.imageView40).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logo_Group.handleBackClick(Logo_Group.this);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The default of 1 keeps the logo kind when the extras exist but have no "l_type" key.
            this.layoutType = extras.getInt("l_type", 1);
        }
        if (this.layoutType == 1) {
            TextView titleText = (TextView) findViewById(R.id.textView48);
            titleText.setText(getResources().getString(R.string.logo));
        } else if (this.layoutType == 2) {
            TextView titleText = (TextView) findViewById(R.id.textView48);
            titleText.setText(getResources().getString(R.string.banner));
        } else if (this.layoutType == 3) {
            TextView titleText = (TextView) findViewById(R.id.textView48);
            titleText.setText(getResources().getString(R.string.poster));
        } else if (this.layoutType == 4) {
            TextView titleText = (TextView) findViewById(R.id.textView48);
            titleText.setText(getResources().getString(R.string.icon));
        } else if (this.layoutType == 5) {
            TextView titleText = (TextView) findViewById(R.id.textView48);
            titleText.setText(getResources().getString(R.string.nameart));
        }
        // execute runs onPreExecute at once on this thread, so the loading dialog exists before
        // onCreate goes on to set up the ad.
        new Logo_Group_LoadTask().execute();

        this.adView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive banner takes its width in dp, so the pixel width is divided by density. For
        // example, 1080 px at density 3.0 gives 360, and the cast drops any fraction.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder request = new AdRequest.Builder();
        this.adView.loadAd(request.build());
        // The listener is set after loadAd but still runs when the ad finishes loading, because
        // loading is asynchronous.
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout ad_cont = (RelativeLayout) Logo_Group.this.findViewById(R.id.re_ads);
                if (ad_cont != null) {
                    // Clearing the container first takes the ad view off its parent, so a later
                    // onAdLoaded can add the same view again without failing because it already
                    // has a parent.
                    ad_cont.removeAllViews();
                    ad_cont.addView(Logo_Group.this.adView);
                }
            }
        });

    }

    // Handler for the toolbar back arrow
    public static void handleBackClick(Logo_Group group) {
        group.goToMain();
    }


    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            // The ad pauses before the activity pauses and resumes after it resumes, so it only
            // runs while the screen is in the foreground.
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public final void goToMain() {
        Intent intent = new Intent(getApplicationContext(), MainNew.class);
        startActivity(intent);
    }

    /**
     * An inner class so it can read layoutType and find views in the enclosing activity. One
     * instance is made per execute call.
     */
    public class Logo_Group_LoadTask extends AsyncTask<Void, Void, Void> {
        public final Logo_Group outer = Logo_Group.this;

        /**
         * Filled on the worker thread and read on the UI thread in onPostExecute. Most branches
         * replace the reference instead of adding to this list.
         */
        public ArrayList<ImageItem> items = new ArrayList<>();
        public AlertDialog progressDialog = null;

        private Logo_Group_LoadTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            // Kinds 1 and 4 both use getImageItems, and kinds 2 and 5 both use
            // getReorderedImageItems. Only kind 3 builds a fixed list here.
            if (Logo_Group.this.layoutType == 1) {
                this.items = StickerAssets.getImageItems(Logo_Group.this);
            } else if (Logo_Group.this.layoutType == 2) {
                this.items = StickerAssets.getReorderedImageItems(Logo_Group.this);
            } else if (Logo_Group.this.layoutType == 3) {
                // A local list that hides the field. It is fully built before it is assigned to
                // this.items.
                ArrayList<ImageItem> items = new ArrayList();

                if (items.size() > 0) {
                    items.clear();
                }
                // Each item pairs an asset path, formed by StringConcat.combine from a folder and
                // a file name, with a number. The numbers 1 to 29 each appear once, but the grid
                // shows items in list order, not number order. For example, the item numbered 21
                // comes first.
                items.add(new ImageItem(StringConcat.combine("art1", "/1.png", Logo_Group.this), 21));
                items.add(new ImageItem(StringConcat.combine("art2", "/1.png", Logo_Group.this), 22));
                items.add(new ImageItem(StringConcat.combine("art3", "/1.png", Logo_Group.this), 23));
                items.add(new ImageItem(StringConcat.combine("Logo", "/001.png", Logo_Group.this), 1));
                items.add(new ImageItem(StringConcat.combine("other1", "/a1.png", Logo_Group.this), 2));
                items.add(new ImageItem(StringConcat.combine("other2", "/b1.png", Logo_Group.this), 3));
                items.add(new ImageItem(StringConcat.combine("other3", "/c1.png", Logo_Group.this), 4));
                items.add(new ImageItem(StringConcat.combine("other4", "/d1.png", Logo_Group.this), 5));
                items.add(new ImageItem(StringConcat.combine("other5", "/e1.png", Logo_Group.this), 6));
                items.add(new ImageItem(StringConcat.combine("other6", "/f1.png", Logo_Group.this), 7));
                items.add(new ImageItem(StringConcat.combine("other7", "/g1.png", Logo_Group.this), 8));
                items.add(new ImageItem(StringConcat.combine("other8", "/h1.png", Logo_Group.this), 9));
                items.add(new ImageItem(StringConcat.combine("circle", "/1.png", Logo_Group.this), 24));
                items.add(new ImageItem(StringConcat.combine("collection", "/1.png", Logo_Group.this), 25));
                items.add(new ImageItem(StringConcat.combine("label", "/1.png", Logo_Group.this), 26));
                items.add(new ImageItem(StringConcat.combine("ribbon", "/1.png", Logo_Group.this), 27));
                items.add(new ImageItem(StringConcat.combine("square", "/1.png", Logo_Group.this), 28));
                items.add(new ImageItem(StringConcat.combine("triangle", "/1.png", Logo_Group.this), 29));
                items.add(new ImageItem(StringConcat.combine("other9", "/i1.png", Logo_Group.this), 10));
                items.add(new ImageItem(StringConcat.combine("other10", "/j1.png", Logo_Group.this), 11));
                items.add(new ImageItem(StringConcat.combine("other11", "/k1.png", Logo_Group.this), 12));
                items.add(new ImageItem(StringConcat.combine("other12", "/l1.png", Logo_Group.this), 13));
                items.add(new ImageItem(StringConcat.combine("other13", "/m1.png", Logo_Group.this), 14));
                items.add(new ImageItem(StringConcat.combine("other14", "/n1.png", Logo_Group.this), 15));
                items.add(new ImageItem(StringConcat.combine("other15", "/o1.png", Logo_Group.this), 16));
                items.add(new ImageItem(StringConcat.combine("other16", "/p1.png", Logo_Group.this), 17));
                items.add(new ImageItem(StringConcat.combine("other17", "/q1.png", Logo_Group.this), 18));
                items.add(new ImageItem(StringConcat.combine("other18", "/s1.png", Logo_Group.this), 19));
                items.add(new ImageItem(StringConcat.combine("other19", "/t1.png", Logo_Group.this), 20));
                this.items = items;
            } else if (Logo_Group.this.layoutType == 4) {
                this.items = StickerAssets.getImageItems(Logo_Group.this);
            } else if (Logo_Group.this.layoutType == 5) {
                this.items = StickerAssets.getReorderedImageItems(Logo_Group.this);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            GridView gridView = (GridView) Logo_Group.this.findViewById(R.id.gr_group);
            // A plain ArrayAdapter goes in first. It is replaced when there are items, so an empty
            // result leaves an empty grid with no click listener.
            gridView.setAdapter(new ArrayAdapter(Logo_Group.this, android.R.layout.activity_list_item, this.items));
            if (this.items.size() > 0) {
                gridView.setAdapter(new GroupAdapter(Logo_Group.this, this.items));
                // The listener gets the task itself, which gives it this task's items and its
                // outer activity.
                gridView.setOnItemClickListener(new LogoGroupItemClickListener(this));
            }
            // progressDialog was set in onPreExecute, which always runs before this method, so it
            // is not null here.
            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground starts.
            this.progressDialog = StickerAssets.createLoadingDialog(Logo_Group.this);
            super.onPreExecute();
        }
    }
}

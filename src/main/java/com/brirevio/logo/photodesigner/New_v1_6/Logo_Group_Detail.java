/*
 * An activity that shows the images of one category, picked by the "id_group" extra. Its title
 * follows the design kind in "l_type", and its subtitle ends with the "l_po" number.
 * Logo_Group_Detail_LoadTask loads the category on a worker thread through
 * StickerAssets.loadCategoryItems, then installs an ImageGridAdapter and a click listener on the
 * UI thread. Back navigation returns to Logo_Group with the same "l_type", so the list reopens on
 * the same kind. The banner ad is built and follows the lifecycle the same way as in Logo_Group.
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

import app.main.grid.ImageGridAdapter;
import app.designer.listeners.LogoDetailItemClickListener;
import app.layer.editor.StickerAssets;
import app.main.grid.GridItem;

import com.brirevio.logo.photodesigner.R;

import java.util.ArrayList;

public class Logo_Group_Detail extends AppCompatActivity {

    public AdView adView;
    /**
     * These defaults of 1 hold only when the intent has no extras at all.
     */
    public int groupId = 1;
    public int position = 1;
    public int layoutType = 1;

    @Override
    public void onBackPressed() {
        // Passes l_type back so the group list reopens on the same category, and leaves this
        // screen.
        Intent intent = new Intent(getApplicationContext(), Logo_Group.class);
        intent.putExtra("l_type", this.layoutType);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo__group__detail);

        findViewById(R.id.imageView40).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Logo_Group_Detail.handleBackClick(Logo_Group_Detail.this);
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt with no default gives 0 when a key is missing from extras that do exist. A
            // missing "l_type", for example, leaves the title unset.
            this.groupId = extras.getInt("id_group");
            this.layoutType = extras.getInt("l_type");
            this.position = extras.getInt("l_po");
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
        TextView subTitleText = (TextView) findViewById(R.id.textView51);
        // Appends the position to the label with a space. For example, l_po = 3 gives the
        // artphotos string followed by " 3".
        subTitleText.setText(getResources().getString(R.string.artphotos) + " " + this.position);

        // onPreExecute runs right away on this thread, so the loading dialog appears before the ad
        // is set up.
        new Logo_Group_Detail_LoadTask().execute();

        this.adView = new AdView(this);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Same px-to-dp width conversion as in Logo_Group. For example, 720 px at density 2.0
        // gives 360.
        this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        this.adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder request = new AdRequest.Builder();
        this.adView.loadAd(request.build());
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout ad_cont = (RelativeLayout) Logo_Group_Detail.this.findViewById(R.id.re_ads);
                if (ad_cont != null) {
                    // Removes the ad view from its parent before adding it again, so repeated
                    // loads do not fail.
                    ad_cont.removeAllViews();
                    ad_cont.addView(Logo_Group_Detail.this.adView);
                }
            }
        });

    }

    // Handler for the toolbar back arrow
    public static void handleBackClick(Logo_Group_Detail detail) {
        // Opens the group list without calling finish, so this screen stays in the back stack,
        // unlike with onBackPressed.
        detail.goToGroupList();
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

    public final void goToGroupList() {
        Intent intent = new Intent(getApplicationContext(), Logo_Group.class);
        // Without this extra, Logo_Group would fall back to kind 1.
        intent.putExtra("l_type", this.layoutType);
        startActivity(intent);
    }

    public class Logo_Group_Detail_LoadTask extends AsyncTask<Void, Void, Void> {
        public final Logo_Group_Detail outer = Logo_Group_Detail.this;

        public ArrayList<GridItem> items = new ArrayList<>();
        public AlertDialog progressDialog = null;

        private Logo_Group_Detail_LoadTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            if (this.items.size() > 0) {
                this.items.clear();
            }
            // Reads groupId from the enclosing activity and passes the application context. The
            // returned list replaces the field.
            this.items = StickerAssets.loadCategoryItems(Logo_Group_Detail.this.getApplicationContext(), Logo_Group_Detail.this.groupId);
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            GridView gridView = (GridView) Logo_Group_Detail.this.findViewById(R.id.gr_group);
            // Replaced below when the category has items, so an empty category leaves an empty
            // grid with no click handling.
            gridView.setAdapter(new ArrayAdapter(Logo_Group_Detail.this, android.R.layout.activity_list_item, this.items));
            if (this.items.size() > 0) {
                gridView.setAdapter(new ImageGridAdapter(Logo_Group_Detail.this, this.items));
                // The listener gets this task, which gives it access to the loaded items and the
                // activity.
                gridView.setOnItemClickListener(new LogoDetailItemClickListener(this));
            }
            // Safe to call only because onPreExecute, which always runs first, created the dialog.
            this.progressDialog.dismiss();
            super.onPostExecute(result);
        }

        @Override
        public void onPreExecute() {
            this.progressDialog = StickerAssets.createLoadingDialog(Logo_Group_Detail.this);
            super.onPreExecute();
        }
    }
}

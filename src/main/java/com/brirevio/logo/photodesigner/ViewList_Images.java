/*
 * Shows the images saved in the app's Images folder as a grid and lets the user delete, view or
 * share each one from a popup. ImageLoadTask scans the folder off the UI thread into the shared
 * images list, sorts it, and then showImageGrid builds the grid on the UI thread. Deleting a file
 * starts a new scan, so the grid always reflects the folder. A banner ad loads as in the other
 * screens, and back always opens MainNew.
 */
package com.brirevio.logo.photodesigner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.layer.editor.ItemComparator;
import app.main.saved.SavedImage;
import app.main.saved.SavedImagesAdapter;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

public class ViewList_Images extends AppCompatActivity {
    /**
     * Replaced with a new list by each scan, so adapters built earlier keep the list they were
     * given.
     */
    public ArrayList<SavedImage> images;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_list__images);
        images = new ArrayList<>();

        ImageView btBack = findViewById(R.id.imageView9);
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMain();
            }
        });

        // The scan starts before the ad is set up, so the progress dialog appears at once.
        new ImageLoadTask().execute();

        adView = new AdView(this);
        // Adaptive banner sized to the screen width in dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();

        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout relativeLayout = findViewById(R.id.re_ads);
                if (relativeLayout != null) {
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            }
        });
    }

    public final void goToMain() {
        Intent intent = new Intent(getApplicationContext(), MainNew.class);
        startActivity(intent);
    }

    public final void showImageGrid(){
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.activity_list_item, images);
        // The grid gets the plain ArrayAdapter first and keeps it only for an empty list; with one
        // or more images SavedImagesAdapter takes over.
        GridView gridView = (GridView) findViewById(R.id.gr_view);
        gridView.setAdapter(adapter);
        if (images.size() > 0) {
            gridView.setAdapter(new SavedImagesAdapter(this, images));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    View v, int position, long id) {
                // The position indexes images as it stands when the item is tapped, and the
                // popup's actions use that same index.
                showImagePopup(position);
            }
        });
    }

    public final void showImagePopup(int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        ViewGroup dialogRoot = (ViewGroup) findViewById(R.id.popup_view);
        View addView = layoutInflater.inflate(R.layout.popup_view, dialogRoot);
        builder.setView(addView);

        builder.create();
        AlertDialog dialog = builder.show();

        RelativeLayout re_delete = (RelativeLayout) addView.findViewById(R.id.re_delete);
        re_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The delete result is not checked, and the rescan that follows rebuilds the grid
                // from whatever files remain.
                File file = new File(images.get(position).path);
                file.delete();
                new ImageLoadTask().execute();
            }
        });

        RelativeLayout re_show = (RelativeLayout) addView.findViewById(R.id.re_show);
        re_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Allow a file:// uri to be handed to the viewer app
                        try {
                            Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            m.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(new File(images.get(position).path)), "image/*");
                    // The grant flag is set alongside the file uri; the try block shows an "Error"
                    // toast when no viewer app can be started.
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    dialog.dismiss();
                }catch (Exception e){
                    Toast.makeText(getApplication(), "Error", Toast.LENGTH_SHORT).show();
                }
            }
        });

        RelativeLayout re_share = (RelativeLayout) addView.findViewById(R.id.re_share);
        re_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allow a file:// uri to be handed to the sharing app, as the view action does
                try {
                    // This runs on every version; on systems without the method, getMethod throws
                    // and the error is only printed.
                    StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(new File(images.get(position).path));
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(sharingIntent, "Share Image"));
                dialog.dismiss();
            }
        });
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

    @Override
    public void onBackPressed(){
        // Like goToMain, this starts MainNew without finishing this activity.
        Intent intent = new Intent(getApplicationContext(), MainNew.class);
        startActivity(intent);
    }

    public class ImageLoadTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog = null;

        @Override
        public void onPreExecute() {
            // Shown on the UI thread before the scan and dismissed in onPostExecute once the grid
            // is built.
            progressDialog = ProgressDialog.show(ViewList_Images.this, null, "Loading Image...");
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... unused) {
            // Starts a new list so a reload after a delete does not list files twice, while the
            // grid's adapter keeps the list it shows until onPostExecute replaces both.
            if(images.size()>0) {
                images = new ArrayList<>();
            }
            File dirs;
            // From Android Q the folder is looked up under the public Pictures directory; on older
            // systems it is under the external storage root, e.g. <root>/<package>/Images.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                dirs = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), getApplicationContext().getPackageName()+"/Images");
            else dirs = new File(Environment
                    .getExternalStorageDirectory() +  "/"+getApplicationContext().getPackageName()+"/Images");
            File[] files = dirs.listFiles();
            try {
                // When the folder is missing, listFiles returns null, the exception is swallowed,
                // and the grid shows an empty list.
                for (int i = 0; i < files.length; i++) {
                    String path = dirs +"/"+ files[i].getName();
                    images.add(new SavedImage(path));
                    // The list is sorted again after every added file, so for n files there are n
                    // sorts and it ends in ItemComparator's order.
                    Collections.sort(images, new ItemComparator(this));
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            // Builds the grid from the new list on the UI thread, then closes the progress dialog.
            showImageGrid();
            progressDialog.dismiss();
            super.onPostExecute(unused);
        }
    }
}

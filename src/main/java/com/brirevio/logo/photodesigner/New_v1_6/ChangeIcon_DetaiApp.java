/*
 * Lets the user pick a new label and icon for another installed app and pin a launcher shortcut
 * that opens it. onCreate reads the target package name and a shortcut id from the intent extras,
 * fills the label field and icon preview from the package manager, and hands this activity to a
 * listener object for each button. A new picture comes either from the gallery, through
 * onActivityResult, which decodes it, rotates it and shows it in the crop layout, or from the
 * app's saved designs, which ImageListTask lists in a dialog. createShortcut reads whatever the
 * label field and preview hold when it runs, so the chosen icon must already be in the preview.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.util.MediaPaths;
import app.layer.editor.EditorActivity;
import app.layer.editor.StickerAssets;
import app.main.saved.SavedImage;
import app.main.saved.SavedImagesAdapter;
import app.designer.listeners.ChangeIconApplyListener;
import app.designer.listeners.ChangeIconSaveListener;
import app.designer.listeners.ChangeIconLoadListener;
import app.designer.listeners.ChangeIconGroupListener;
import app.designer.listeners.ChangeIconPickerListener;
import app.designer.listeners.ChangeIconCropListener;
import app.designer.listeners.ChangeIconHideListener;
import app.designer.listeners.ChangeIconCropApplyListener;
import app.designer.listeners.ChangeIconPickListener;
import app.designer.listeners.ChangeIconCancelListener;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChangeIcon_DetaiApp extends AppCompatActivity {
    /**
     * Shared by the gallery request in showIconChoiceDialog and the check in onActivityResult, so
     * a picked image is only handled when both use the same value.
     */
    public int requestCode;
    public String packageName;
    public Drawable appIcon;
    public String label;
    public AdView adView;

    public LinearLayout contentLayout;
    public LinearLayout cropLayout;
    public EditText labelInput;
    public ImageView iconPreview;
    public RelativeLayout imageLayout;

    public CropImageView cropImageView;
    public RelativeLayout cropContainer;
    public ImageButton cropButton;
    public ImageButton useAsIconButton;
    public ImageView cancelCropButton;
    public ImageView applyCropButton;

    public Button designButton;
    public Button shortcutButton;
    /**
     * Built in onCreate from the long extra ID_st as decimal text, e.g. 42 becomes "42", or "0"
     * when the bundle exists but lacks that key; it stays null if there are no extras at all.
     */
    public String shortcutId;

    public ImageView croppedPreview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_change_icon__detai_app);

        contentLayout = findViewById(R.id.ln_content);
        // The normal content starts visible and the crop layout hidden; onActivityResult swaps the
        // two once a picture arrives.
        contentLayout.setVisibility(View.VISIBLE);
        cropLayout = findViewById(R.id.ln_crop);
        cropLayout.setVisibility(View.GONE);
        cropImageView = findViewById(R.id.cropImageView);
        labelInput = findViewById(R.id.editText);
        iconPreview = findViewById(R.id.imageView9);
        designButton = findViewById(R.id.button2);
        shortcutButton = findViewById(R.id.button3);

        ImageView btBack = findViewById(R.id.imageView10);
        btBack.setOnClickListener(new ChangeIconApplyListener(this));

       // If any lookup here throws, for example for a package that is not installed, the exception
       // is swallowed, label and appIcon stay null, and the field and preview keep their layout
       // defaults.
       try {
           Bundle bd = getIntent().getExtras();
           if (bd != null) {
               packageName = bd.getString("package_name");
               shortcutId = bd.getLong("ID_st")+"";
           }

           PackageManager packageManager = getApplicationContext().getPackageManager();
           ApplicationInfo appInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
           label = (String) packageManager.getApplicationLabel(appInfo);
           // The icon comes from the activity's package manager and the label from the application
           // context's; both resolve the same installed package.
           appIcon = this.getPackageManager().getApplicationIcon(packageName);
           labelInput.setText(label);
           iconPreview.setImageDrawable(appIcon);
       }catch (Exception e){}

        imageLayout = findViewById(R.id.re_img);

        cropContainer = findViewById(R.id.re_crop_z);
        cropContainer.setVisibility(View.GONE);
        cropButton = findViewById(R.id.imageButton5);
        useAsIconButton = findViewById(R.id.imageButton6);
        cancelCropButton = findViewById(R.id.imageView11);
        applyCropButton = findViewById(R.id.imageView12);
        croppedPreview = findViewById(R.id.imageView13);

        findViewById(R.id.button4).setOnClickListener(new ChangeIconSaveListener(this));
        shortcutButton.setOnClickListener(new ChangeIconLoadListener(this));
        designButton.setOnClickListener(new ChangeIconGroupListener(this));
        cropButton.setOnClickListener(new ChangeIconPickerListener(this));
        useAsIconButton.setOnClickListener(new ChangeIconCropListener(this));
        cancelCropButton.setOnClickListener(new ChangeIconHideListener(this));
        applyCropButton.setOnClickListener(new ChangeIconCropApplyListener(this));

        // The banner is built before it is attached anywhere, and is only placed in the layout
        // once an ad has loaded.
        adView = new AdView(this);
        // Adaptive banner sized to the screen width in dp
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The adaptive size takes the width in dp, so a 1080-pixel-wide screen at density 2.625
        // asks for a 411 dp banner after the cast truncates 411.4.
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
                    // removeAllViews first detaches adView if a later load fires again, since
                    // adding a view that still has a parent throws.
                    relativeLayout.removeAllViews();
                    relativeLayout.addView(adView);
                }
            }
        });
    }

    /**
     * MainNew is started without finishing this activity, so this screen stays on the back stack
     * beneath it.
     */
    public final void goToMain() {
        Intent intent = new Intent(getApplicationContext(), MainNew.class);
        startActivity(intent);
    }

    // Entry points used by the screen's click listeners
    public static void backToMain(ChangeIcon_DetaiApp app) {
        app.goToMain();
    }

    public static void onIconChoiceClicked(ChangeIcon_DetaiApp app) {
        app.showIconChoiceDialog();
    }

    public final void showIconChoiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        View addView = layoutInflater.inflate(R.layout.popup_icon_choice_image, null);
        builder.setView(addView);
        builder.create();
        AlertDialog dialog = builder.show();
        // The transparent window background lets only the popup layout's own shapes show around
        // the two choices.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RelativeLayout re_list_image_design = addView.findViewById(R.id.re_list_image_design);
        re_list_image_design.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A fresh task is made on each click because an AsyncTask instance can run only
                // once.
                new ImageListTask().execute();
            }
        });

        RelativeLayout re_gallery = addView.findViewById(R.id.re_gallery);
        re_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // The chooser's result comes back to onActivityResult under requestCode.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
                dialog.dismiss();
            }
        });
    }

    /**
     * Returns null only when the folder is missing and cannot be created; the name carries day,
     * month, year, hour, minute and second, so two calls in the same second give the same file.
     */
    public final File createIconFile() {
        File dir = new File(Environment.getExternalStorageDirectory() + "/icon_shortcut/");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String stamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
        String fileName = "Image_" + stamp + ".png";
        File iconFile = new File(dir.getPath() + File.separator + File.separator + fileName);
        return iconFile;
    }

    /**
     * A preview that is no BitmapDrawable, such as an adaptive app icon, is drawn into a bitmap of
     * its own size. Every path ends with a return to MainNew.
     */
    public void createShortcut(Context context) {
        // The label is read again from the text field, so edits made after onCreate are what the
        // shortcut shows.
        label = labelInput.getText().toString();
        Drawable preview = iconPreview.getDrawable();
        Bitmap icon;
        if (preview instanceof BitmapDrawable) {
            icon = ((BitmapDrawable) preview).getBitmap();
        } else {
            // Drawables that are not BitmapDrawable, such as adaptive icons, are drawn at their
            // intrinsic size, e.g. a 192 by 192 preview becomes a 192 by 192 ARGB bitmap.
            icon = Bitmap.createBitmap(preview.getIntrinsicWidth(), preview.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);
            preview.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            preview.draw(canvas);
        }

        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            // The pin request API is only used from Android O; older systems take the else branch
            // and its launcher broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    String id = shortcutId;
                    ShortcutInfoCompat.Builder info = new ShortcutInfoCompat.Builder(context, id);
                    info.setIntents(new Intent[]{new Intent(context, EditorActivity.class).setAction(Intent.ACTION_MAIN)});
                    info.setShortLabel(label);
                    info.setIcon(IconCompat.createWithBitmap(icon));

                    // This second setIntents call replaces the EditorActivity intent set above, so
                    // the built shortcut opens the target package's launcher activity.
                    Intent[] intents = new Intent[]{getPackageManager().getLaunchIntentForPackage(packageName)};
                    info.setIntents(intents);
                    // The checks run before the request; a thrown exception is caught and printed
                    // below, and the toast and return to MainNew still happen.
                    if (TextUtils.isEmpty(label)) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    if (intents == null || intents.length == 0) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    }
                    // With a null callback the app gets no notice of whether the user accepted the
                    // pin.
                    ShortcutManagerCompat.requestPinShortcut(context, info.build(), null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                // Older launchers take the shortcut through a broadcast
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                // NEW_TASK is added because the intent is started from the launcher, which is
                // outside this app's task.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent.setAction(Intent.ACTION_MAIN);
                Intent addIntent = new Intent();
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, label);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                getApplicationContext().sendBroadcast(addIntent);
            }
            // Shown after either the pin request or the broadcast, whether or not the launcher
            // went on to add the shortcut.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.inputscreen) + " ", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getApplicationContext(), "Shortcut is not supported by your launcher", Toast.LENGTH_LONG).show();
        }
        goToMain();
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Results for other request codes, cancelled picks and empty data are all ignored, leaving
        // the content layout as it was.
        if (reqCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                Uri path = data.getData();
                String picturePath = null;
                try{
                    // If the uri cannot be turned into a file path, the exception is printed and
                    // picturePath stays null for the decode below.
                    picturePath = MediaPaths.filePath(getApplicationContext(), path);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                try{
                    ExifInterface exif = new ExifInterface(picturePath);
                    // A missing orientation tag defaults to 1, which leaves the matrix as
                    // identity.
                    int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                    Matrix matrix = new Matrix();
                    // Orientation 6 rotates by 90 degrees, 3 by 180 and 8 by 270, so a 4000 by
                    // 3000 photo tagged 6 becomes a 3000 by 4000 bitmap; any failure here keeps
                    // the unrotated bitmap.
                    if (orientation == 6) {
                        matrix.postRotate(90);
                    }
                    else if (orientation == 3) {
                        matrix.postRotate(180);
                    }
                    else if (orientation == 8) {
                        matrix.postRotate(270);
                    }
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }catch (Exception e){
                }

                // The picked image is shown in the crop layout, which replaces the normal content
                // until the crop listeners act.
                cropLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                croppedPreview.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainNew instead of leaving through the back stack.
        goToMain();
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
            // The ad is paused before the activity's own pause and resumed after its resume, so it
            // is active only while the screen is.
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

    public class ImageListTask extends AsyncTask<Void, Void, Void> {
        /**
         * Gives the listeners that receive this task a reference to the activity.
         */
        public final ChangeIcon_DetaiApp outer = ChangeIcon_DetaiApp.this;
        public AlertDialog loadingDialog = null;
        public ArrayList<SavedImage> images;
        public ImageListTask() {
            images = new ArrayList<>();
        }

        @Override
        public void onPreExecute() {
            // The loading dialog is created before the background work starts, on the UI thread.
            loadingDialog = StickerAssets.createLoadingDialog(ChangeIcon_DetaiApp.this);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... unused) {
            if(images.size()>0) {
                // Emptied first so the list only ever holds the files from this scan.
                images.clear();
            }
            File dirs = new File(Environment
                    .getExternalStorageDirectory() + "/"+getApplicationContext().getPackageName()+"/Images");
            // When the Images folder does not exist listFiles returns null, the loop's exception
            // is swallowed, and the list stays empty.
            File[] files = dirs.listFiles();
            try {
                for (int i = 0; i < files.length; i++) {
                    String path = dirs+"/"+files[i].getName();
                    images.add(new SavedImage(path));
                }
            } catch (Exception e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChangeIcon_DetaiApp.this);
            LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
            View addView = layoutInflater.inflate(R.layout.popup_icon_list_image, null);
            GridView gridView = (GridView) addView.findViewById(R.id.gr_view);
            builder.setView(addView);
            builder.create();
            AlertDialog dialog = builder.show();

            // The plain ArrayAdapter stays only when the list is empty; otherwise
            // SavedImagesAdapter replaces it.
            ArrayAdapter adapter = new ArrayAdapter(ChangeIcon_DetaiApp.this, android.R.layout.activity_list_item, images);
            gridView.setAdapter(adapter);
            if (images.size() > 0) {
                gridView.setAdapter(new SavedImagesAdapter(ChangeIcon_DetaiApp.this, images));
            }
            // The item listener and cancel listener receive this task and the dialog, which gives
            // them the scanned list and the activity.
            gridView.setOnItemClickListener(new ChangeIconPickListener(this, dialog));
            dialog.setOnCancelListener(new ChangeIconCancelListener(this, dialog));
            super.onPostExecute(unused);
        }
    }
}

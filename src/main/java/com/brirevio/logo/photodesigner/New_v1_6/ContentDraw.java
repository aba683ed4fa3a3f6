/*
 * Runs an Android editor screen where the user stacks movable text and image stickers on a canvas
 * layout and saves the result as a JPEG. Each sticker gets a LayerItem in the layers list, and
 * layerType and selectedLayer are updated as layers are added or deleted. The activity keeps the
 * last text and image sticker in textElement and imageElement, so color picks, text edits and
 * image choices are applied to those. Colors and fonts are loaded off the main thread by
 * LoadOptionsTask, which then binds the option grids and the text field. Saving copies the canvas
 * to a bitmap and writes it through MediaStore on Android 10 and later, or to a file under
 * external storage before that.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.designer.listeners.ColorItemClickListener;
import app.designer.listeners.DialogDismissListener;
import app.designer.listeners.DialogItemClickListener;
import app.layer.editor.EditorActionListener;
import app.designer.layer.editor.listeners.GroupAdapter;
import app.main.grid.ImageGridAdapter;
import app.designer.listeners.ResetClickListener;
import app.designer.listeners.SaveImageClickListener;
import app.designer.listeners.ShowDialogClickListener;
import app.designer.layer.editor.listeners.ShowTypesClickListener;
import app.designer.layer.editor.listeners.TextChangeListener;
import app.designer.layer.editor.listeners.TypeItemClickListener;
import app.layer.editor.ColorPickerDialog;
import app.layer.editor.ImageSticker;
import app.layer.editor.StickerAssets;
import app.layer.editor.TextSticker;
import app.layer.editor.fonts.FontAdapter;
import app.layer.editor.fonts.FontItem;
import app.layer.editor.items.LayerItem;
import app.layer.editor.items.LayerAdapter;
import app.layer.editor.items.ColorAdapter;
import app.main.grid.GridItem;
import app.main.recycler.ImageItem;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Acts as the color picker's callback, so onColorPicked must read colorTarget to decide whether a
 * picked color goes to a sticker or to the canvas background.
 */
@SuppressLint("ResourceType")
public class ContentDraw extends AppCompatActivity implements ColorPickerDialog.OnColorPickedListener {
    public Activity activity;
    public RelativeLayout mainLayout, textPanel;
    public AdView adView;
    /**
     * Holds the text sticker that color picks and text edits apply to; addTextLayer replaces it
     * with each new text sticker.
     */
    public TextSticker textElement = null;
    /**
     * Holds the image sticker that picked drawables and colors apply to; onCreate fills it before
     * any extras are read, so it is non-null from then on.
     */
    public ImageSticker imageElement = null;
    /**
     * Set to 1 by the background color button and 0 by the layer buttons; onColorPicked sends
     * colors to the canvas when it is nonzero and to a sticker when it is 0.
     */
    public int colorTarget = 0;
    /**
     * Kept in the same order as the stickers were added to mainLayout, and selectedLayer indexes
     * into it.
     */
    public ArrayList<LayerItem> layers;
    /**
     * Only ever incremented, so layer names stay numbered in creation order even after deletions:
     * onCreate's image layer is named with 1, and the next layer added gets 2.
     */
    public int layerCount = 1;
    /**
     * Uses 0 for a text layer, 1 for an image layer and 2 after a deletion, when no layer is
     * selected.
     */
    public int layerType = 2;
    /**
     * Uses -1 for no selection; an add sets it to the new last index.
     */
    public int selectedLayer = -1;

    // -----------------------------
    public final void showSaveDialog() {
        // Leaves for the main screen without a dialog only when neither sticker field has ever
        // been set.
        if (textElement == null && imageElement == null) {
            startActivity(new Intent(getApplicationContext(), MainNew.class));
        } else {
            // Each LayerItem carries either a text or an image sticker, and the text one is
            // checked first.
            for (int i = 0; i < layers.size(); i++) {
                TextSticker txSticker = layers.get(i).text;
                ImageSticker imgSticker = layers.get(i).image;
                if (txSticker != null) {
                    txSticker.redraw();
                } else if (imgSticker != null) {
                    imgSticker.redraw();
                }
            }
            textPanel.setVisibility(View.GONE);

            AlertDialog.Builder builder = new AlertDialog.Builder(ContentDraw.this);
            LayoutInflater inflater = (LayoutInflater) ContentDraw.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            @SuppressLint("InflateParams")
            final View layout_dialog = inflater.inflate(R.layout.popup_save_file, null);
            builder.setView(layout_dialog);
            builder.create();
            // The dialog shows the planned file path; the save and cancel handlers both dismiss it
            // before starting the next screen.
            final AlertDialog dialog = builder.show();

            // Gives null when the folder cannot be created, which the existing comment below
            // covers.
            File file = createOutputFile();

            TextView txtFileName = layout_dialog.findViewById(R.id.textView17);
            // the folder may not be creatable, then there is no file to show
            txtFileName.setText(Objects.toString(file, ""));
            RelativeLayout exitDialog = layout_dialog.findViewById(R.id.re_cancel);
            exitDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), MainNew.class));
                }
            });

            RelativeLayout btnSave = layout_dialog.findViewById(R.id.re_save);
            btnSave.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    // save code
                    mainLayout.setDrawingCacheEnabled(true);
                    // The drawing cache is copied before caching is turned off, because turning it
                    // off lets the view discard the cached bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(mainLayout.getDrawingCache());
                    mainLayout.setDrawingCacheEnabled(false);
                    saveBitmap(bitmap);
                    startActivity(new Intent(getApplicationContext(), ViewList_Images.class));
                }
            });
        }

    }

    // ------------------
    public final void deleteSelectedLayer() {
        try {
            // A value of -1 means no layer is selected. The view removed is the one stored in the
            // selected LayerItem. Any exception, such as a stale index, is swallowed.
            if (selectedLayer >= 0) {
                if (layers.get(selectedLayer).type == 1) {
                    mainLayout.removeView(layers.get(selectedLayer).image);
                } else if (layers.get(selectedLayer).type == 0) {
                    mainLayout.removeView(layers.get(selectedLayer).text);
                    textPanel.setVisibility(View.GONE);
                }
                // Removing shifts every later layer one index down, so the selection is cleared
                // instead of kept pointing at a different layer.
                layers.remove(selectedLayer);
                selectedLayer = -1;
                layerType = 2;
            }
        } catch (Exception ex) {

        }
    }

    // -----------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order here matters: the canvas and layer list must exist before addImageLayer runs,
        // and that sticker must exist before the extras try to load a drawable into it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_draw);
        activity = this;
        mainLayout = findViewById(R.id.re_img_main);
        layers = new ArrayList<LayerItem>();
        textPanel = findViewById(R.id.re_layer_Textview);
        textPanel.setVisibility(View.GONE);
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        // Creates the starting image layer, which sets imageElement, so the passed-in image has a
        // sticker to go into.
        addImageLayer();
        if (b != null) {
            // imageElement
            String link_img = b.getString("link_send");
            if (link_img != null) {
                Drawable drawable = StickerAssets.loadDrawable(getApplicationContext(),link_img);
                imageElement.setImageDrawable(drawable);
                imageElement.flipBack();
            }
            // Bundle.getInt returns 0 when the key is missing, which matches none of the cases
            // below and leaves the layout's title as it is.
            int l_type = b.getInt("l_type");
            TextView txTitle = findViewById(R.id.textView48);

            if (l_type == 1){
                txTitle.setText(getResources().getString(R.string.logo));
            }else if(l_type == 2){
                txTitle.setText(getResources().getString(R.string.banner));
            }else if(l_type == 3){
                txTitle.setText(getResources().getString(R.string.poster));
            }else if(l_type == 4){
                txTitle.setText(getResources().getString(R.string.icon));
            }else if(l_type == 5){
                txTitle.setText(getResources().getString(R.string.nameart));
            }
        }
        // Loads the color and font options; their grids and the text field have no adapters or
        // listeners until the task's onPostExecute runs.
        new LoadOptionsTask().execute();

        // set up
        ImageView mainColor = findViewById(R.id.imageView42);
        // Opens the picker with white preselected and routes the result to the canvas background.
        mainColor.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int initial = Color.WHITE;
                colorTarget = 1;
                ColorPickerDialog dialog = new ColorPickerDialog(activity, ContentDraw.this, initial);
                dialog.show();
            }
        });

        ImageView btnAddLayer = findViewById(R.id.imageView43);
        btnAddLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resets the color target so that later picks go to a sticker again.
                colorTarget = 0;
                showLayerTypeDialog();
            }
        });
        ImageView btnLayerList = findViewById(R.id.imageView45);
        btnLayerList.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                colorTarget = 0;
                showLayerList();
            }
        });

        ImageView btnDeleteLayer = findViewById(R.id.imageView46);
        btnDeleteLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelectedLayer();
            }
        });


        ImageView btnSave = findViewById(R.id.imageView44);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats showSaveDialog's redraw and dialog steps, but hands cancel and save to
                // separate listener classes instead of inline handlers.
                for (int i = 0; i < layers.size(); i++) {
                    TextSticker txSticker = layers.get(i).text;
                    ImageSticker imgSticker = layers.get(i).image;
                    if (txSticker != null) {
                        txSticker.redraw();
                    } else if (imgSticker != null) {
                        imgSticker.redraw();
                    }
                }
                textPanel.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(ContentDraw.this);
                ViewGroup dialogRoot = (ViewGroup) findViewById(R.id.popup_save_file);
                LayoutInflater inflater = (LayoutInflater) ContentDraw.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                @SuppressLint("InflateParams")
                final View layoutDialog = inflater.inflate(R.layout.popup_save_file, dialogRoot);
                builder.setView(layoutDialog);
                builder.create();
                final AlertDialog dialog = builder.show();
                String fileName;
                // On Android 10 and later the label shows a path relative to shared storage, such
                // as Pictures/<package>/Images/Image_….jpg, matching the RELATIVE_PATH that
                // saveBitmap writes to; earlier versions show the full external-storage file path.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    fileName = Environment.DIRECTORY_PICTURES
                            + File.separator
                            + getApplicationContext().getPackageName()
                            + "/Images/" + createFileName();
                } else {
                    File file = createOutputFile();
                    fileName = file.toString();
                }
                TextView txtFileName = layoutDialog.findViewById(R.id.textView17);
                txtFileName.setText(fileName);
                RelativeLayout exitDialog = layoutDialog.findViewById(R.id.re_cancel);
                exitDialog.setOnClickListener(new DialogDismissListener(ContentDraw.this, dialog));
                RelativeLayout btnSave = layoutDialog.findViewById(R.id.re_save);
                btnSave.setOnClickListener(new SaveImageClickListener(ContentDraw.this, dialog));
            }
        });

        ImageView btnBackMain = findViewById(R.id.imageView40);
        btnBackMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSaveDialog();
            }
        });


        // The banner is built in code and only placed into the re_ads container once an ad has
        // loaded.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing the container first keeps a later load from adding the same AdView
                // twice.
                RelativeLayout layout = findViewById(R.id.re_ads);
                if (layout != null) {
                    layout.removeAllViews();
                    layout.addView(adView);
                }
            }
        });
    }

    /**
     * Lists the current layers and lets the user pick one or go on to add a new layer.
     */
    public final void showLayerList() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ContentDraw.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") final View layout_dialog = inflater.inflate(
                R.layout.l_pop_layer_list,
                (ViewGroup) findViewById(R.id.l_pop_layer_list));
        mBuilder.setView(layout_dialog);
        mBuilder.create();
        final AlertDialog dialog = mBuilder.show();
        ListView listView = layout_dialog.findViewById(R.id.lv_layer);
        // A plain ArrayAdapter is set first and replaced by LayerAdapter only when there are
        // layers, so the list always has an adapter.
        ArrayAdapter<LayerItem> adapter = new ArrayAdapter(ContentDraw.this,
                android.R.layout.activity_list_item, layers);
        listView.setAdapter(adapter);
        if (layers.size() > 0) {
            listView.setAdapter(new LayerAdapter(this, layers));
        }
        // Item taps go to DialogItemClickListener, which is given this activity and the dialog.
        listView.setOnItemClickListener(new DialogItemClickListener(ContentDraw.this, dialog));
        RelativeLayout btnLayerAdd = layout_dialog.findViewById(R.id.re_layer_add);
        btnLayerAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                // Dismisses the list first, then opens the type chooser as a new dialog.
                showLayerTypeDialog();
            }
        });
        RelativeLayout btnLayerExit = layout_dialog.findViewById(R.id.re_layer_cancel);
        btnLayerExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();

            }
        });

    }

    // ------------------
    public final File createOutputFile() {
        // Builds the path <external storage>/<package name>/Images and creates the folders when
        // they are missing.
        File folder = new File(Environment.getExternalStorageDirectory() + "/" + getApplicationContext().getPackageName() + "/Images");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String filename = createFileName();
        File file = new File(folder.getPath() + File.separator + filename);
        return file;
    }

    // ================

    public final String createFileName() {
        // The pattern gives day, month, year, an underscore, then hours and minutes, so two saves
        // in the same minute produce the same name; before Android 10 the later save overwrites
        // the earlier file.
        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmm");
        Date now = new Date();
        String datetime = dateFormat.format(now);
        return "Image_" + datetime + ".jpg";
    }

    @Override
    public void onColorPicked(int color) {
        try {
            // When colorTarget is 0 a text sticker takes priority: the image sticker is colored
            // only while textElement is null, whatever layerType is.
            if (colorTarget == 0) {
                if (textElement != null) {
                    textElement.set_Color(color);
                } else if (imageElement != null) {
                    imageElement.setColor(color);
                }
            } else {
                mainLayout.setBackgroundColor(color);
            }
        } catch (Exception ex) {
        }
    }

    // ---------------
    public final void saveBitmap(Bitmap bitmap) {
        // From Android 10 the image is added through MediaStore under Pictures/<package>/Images
        // instead of a direct file path; any failure on either path is ignored, so nothing is
        // written and no error is shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                String filename = createFileName();
                String DIRECTORY_NAME = getApplicationContext().getPackageName() + "/Images";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                        + File.separator
                        + DIRECTORY_NAME);
                // Objects.requireNonNull turns a failed insert into an exception, which skips the
                // write.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                FileOutputStream outputStream = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                // Quality 100 is the highest JPEG setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Objects.requireNonNull(outputStream);
                outputStream.close();
            } catch (Exception ignored) {
            }
        } else {
            // A null file means the folder could not be created, so nothing is written.
            File file = createOutputFile();
            if (file == null) {
                return;
            }
            try {
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
            } catch (Exception ignored) {
            }
        }
    }


    // ---------------
    public final void addTextLayer() {
        // Creates a 300 by 150 pixel sticker with the text "Text", adds it on top of the canvas,
        // and makes it both the current text sticker and the selected layer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 150);
        TextSticker txSticker = new TextSticker(this);
        txSticker.setText("Text");
        txSticker.setLayoutParams(layoutParams);
        mainLayout.addView(txSticker);
        textElement = txSticker;
        // Type 0 marks a text layer; the name combines the localized layer and text labels with
        // the running count, for example a count of 2 gives "<layer> <text> - 2".
        layers.add(new LayerItem(0,
                getResources().getString(R.string.layer) + " " + getResources().getString(R.string.text) + " - " + layerCount,
                null, textElement));
        layerCount++;
        layerType = 0;
        // The new layer is last in the list, so its index is size minus one.
        selectedLayer = layers.size() - 1;
        EditText edtText = findViewById(R.id.editText);
        edtText.setText("Text");
        textPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a 300 by 300 pixel image sticker holding the placeholder drawable, records it as a
     * type 1 layer, and selects it; the text panel is hidden because it applies only to text
     * stickers.
     */
    public final void addImageLayer() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
        ImageSticker imgSticker = new ImageSticker(this);
        Drawable drawable = getResources().getDrawable(R.drawable.no_image);
        imgSticker.setImageDrawable(drawable);
        imgSticker.setLayoutParams(layoutParams);
        mainLayout.addView(imgSticker);
        imageElement = imgSticker;
        layers.add(new LayerItem(1,
                getResources().getString(R.string.layer) + " " + getResources().getString(R.string.images) + " - " + layerCount,
                imageElement, null));
        layerCount++;
        layerType = 1;
        selectedLayer = layers.size() - 1;
        textPanel.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it goes through the save dialog, whose buttons
        // start the next screen.
        showSaveDialog();
    }

    /**
     * Fetches the color list and fonts in the background, then binds them to the grids and wires
     * the text-editing controls on the main thread.
     */
    public class LoadOptionsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Exposes the enclosing activity through a public field, so the listener objects that are
         * handed this task can reach it.
         */
        public final ContentDraw draw = ContentDraw.this;

        public AlertDialog progressDialog = null;
        public ArrayList<Integer> colorList = new ArrayList<Integer>();
        public ArrayList<FontItem> typeList = new ArrayList<FontItem>();

        @Override
        public void onPreExecute() {
            // The loading dialog created here is dismissed at the end of onPostExecute.
            progressDialog = StickerAssets.createLoadingDialog(ContentDraw.this);
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // The list is cleared and then replaced on the next line by the list from
            // StickerAssets.
            if (colorList.size() > 0) {
                colorList.clear();
            }
            colorList = StickerAssets.getColorIds();
            typeList = StickerAssets.loadFonts(getApplicationContext());
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            GridView gridColor = findViewById(R.id.gr_color);
            ArrayAdapter<Integer> adapter = new ArrayAdapter(ContentDraw.this,
                    android.R.layout.activity_list_item, colorList);
            gridColor.setAdapter(adapter);
            // As with the layer list, the plain adapter stays only when there are no colors.
            if (colorList.size() > 0) {
                gridColor.setAdapter(new ColorAdapter(ContentDraw.this, colorList));
            }
            // The color, reset, color-dialog, font and text listeners all receive this task rather
            // than the activity.
            gridColor.setOnItemClickListener(new ColorItemClickListener(this,colorList));
            ImageView btnReColor = findViewById(R.id.imageView18);
            btnReColor.setOnClickListener(new ResetClickListener(this));
            ImageView btnColor = findViewById(R.id.imageView28);
            btnColor.setOnClickListener(new ShowDialogClickListener(this));

            ArrayAdapter<FontItem> adapterType = new ArrayAdapter<FontItem>(ContentDraw.this,
                    android.R.layout.activity_list_item, typeList);
            GridView gridType = findViewById(R.id.grtype);
            gridType.setAdapter(adapterType);
            if (typeList.size() > 0) {
                gridType.setAdapter(new FontAdapter(ContentDraw.this, typeList));
            }
            gridType.setOnItemClickListener(new TypeItemClickListener(this,typeList));
            ImageView btnType = findViewById(R.id.imageView47);
            btnType.setOnClickListener(new ShowTypesClickListener(this));
            EditText edtText = findViewById(R.id.editText);
            // The field is filled from the current text sticker before the watcher is added, so
            // filling it does not trigger TextChangeListener.
            if (textElement != null) {
                edtText.setText(textElement.getText().toString());
            }
            edtText.addTextChangedListener(new TextChangeListener(this));
            edtText.setOnEditorActionListener(new EditorActionListener(this));
            // Runs last, after every grid and listener is bound.
            progressDialog.dismiss();
            super.onPostExecute(result);
        }
    }

    /**
     * Option 0 brings the text sticker forward with flipBack and loads its text into the editor;
     * option 1 brings the image sticker forward and opens the image category picker. Any
     * exception, such as a null sticker, is swallowed.
     */
    public final void onLayerOptionSelected(int option) {
        try {
            if (option == 0) {
                textElement.flipBack();
                textPanel.setVisibility(View.VISIBLE);
                EditText edtText = findViewById(R.id.editText);
                edtText.setText(textElement.getText());
            } else if (option == 1) {
                imageElement.flipBack();
                textPanel.setVisibility(View.GONE);
                showGroupDialog();
            }
        } catch (Exception ex) {

        }
    }

    // -----------------------------------
    public void showGroupDetailDialog(int groupId) {
        // The second step of the image picker shows the items of one category; choosing an item
        // loads its drawable into the current image sticker and closes the dialog.
        AlertDialog.Builder popDialog = new AlertDialog.Builder(ContentDraw.this);
        LayoutInflater inflater = (LayoutInflater) ContentDraw.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        final View Viewlayout = inflater.inflate(R.layout.popup_select_group_detail, null);
        popDialog.setView(Viewlayout);
        popDialog.create();
        final AlertDialog dialog2 = popDialog.show();
        // With no items in the category, the grid keeps the plain adapter and has no click
        // listener, so taps do nothing.
        final ArrayList<GridItem> details = StickerAssets.loadCategoryItems(getApplicationContext(),groupId);
        ArrayAdapter<GridItem> adapter = new ArrayAdapter<>(ContentDraw.this, android.R.layout.activity_list_item, details);
        GridView theGridview = Viewlayout.findViewById(R.id.gr_group);
        theGridview.setAdapter(adapter);
        if (details.size() > 0) {
            theGridview.setAdapter(new ImageGridAdapter(ContentDraw.this, details));
            theGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The detail list is read before it is cleared after the dismiss, so the
                    // position still points to the tapped item.
                    Drawable drawable = StickerAssets.loadDrawable(getApplicationContext(),details.get(position).link);
                    imageElement.setImageDrawable(drawable);
                    imageElement.flipBack();
                    dialog2.dismiss();
                    details.clear();
                }
            });

        }
    }
    @Override
    public void onDestroy() {
        // The ad view is destroyed, paused and resumed together with the activity; it stays null
        // only if the screen fails before onCreate builds it.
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
        // super.onResume runs before the ad resumes, while pause and destroy reach the ad before
        // super runs.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * The first step of the image picker shows the sticker categories; tapping one opens
     * showGroupDetailDialog with that category's id.
     */
    public void showGroupDialog() {
        AlertDialog.Builder popDialog = new AlertDialog.Builder(ContentDraw.this);
        LayoutInflater inflater = (LayoutInflater) ContentDraw.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams")
        final View Viewlayout = inflater.inflate(R.layout.popup_select_group, null);
        popDialog.setView(Viewlayout);
        popDialog.create();
        final AlertDialog dialog2 = popDialog.show();
        final ArrayList<ImageItem> groups = StickerAssets.getImageItems(this);
        GridView theGridview = Viewlayout.findViewById(R.id.gr_group);
        ArrayAdapter<ImageItem> adapter = new ArrayAdapter<>(ContentDraw.this, android.R.layout.activity_list_item, groups);
        theGridview.setAdapter(adapter);
        if (groups.size() > 0) {
            theGridview.setAdapter(new GroupAdapter(ContentDraw.this, groups));
            theGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // The id is read before the group list is cleared, and the detail dialog opens
                    // before this one closes.
                    showGroupDetailDialog(groups.get(position).id);
                    dialog2.dismiss();
                    groups.clear();
                }
            });
        }
    }

    /**
     * Lets the user choose a layer kind: the image option adds an image layer and opens the
     * category picker, and the text option adds a text layer and shows the text panel.
     */
    public final void showLayerTypeDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(ContentDraw.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") final View layout_dialog = inflater.inflate(
                R.layout.l_pop_select_text_img,
                (ViewGroup) findViewById(R.id.l_pop_select_text_img));
        mBuilder.setView(layout_dialog);
        mBuilder.create();
        final AlertDialog dialog = mBuilder.show();
        RelativeLayout btnCreateLayer = layout_dialog.findViewById(R.id.re_create_layer);
        btnCreateLayer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                RadioGroup group = layout_dialog.findViewById(R.id.Radio_group);
                // If neither radio button is checked, nothing happens and the dialog stays open.
                if (group.getCheckedRadioButtonId() == R.id.radioButton2) {
                    dialog.dismiss();
                    addImageLayer();
                    showGroupDialog();
                } else if (group.getCheckedRadioButtonId() == R.id.radioButton) {
                    dialog.dismiss();
                    addTextLayer();

                }
            }
        });
    }


}

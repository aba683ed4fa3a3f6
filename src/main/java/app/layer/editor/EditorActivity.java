/*
 * Runs the layer editor: image and text stickers are added as child views of one RelativeLayout
 * container and tracked in the layers list, while the current selection lives in selectedText,
 * selectedImage, selectedIndex and layerType. The small listener classes call back into the static
 * helpers and public fields here, so they act on whatever selection the last add or layer-list tap
 * left. Colors reach the selection through onColorPicked or the color grid, and mode decides
 * between sticker and background. Saving captures the container's drawing cache and writes a JPEG
 * through MediaStore from Android Q, or to a file under external storage on older versions.
 */
package app.layer.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.layer.editor.fonts.FontAdapter;
import app.layer.editor.fonts.FontItem;
import app.layer.editor.items.ColorAdapter;
import app.layer.editor.items.LayerAdapter;
import app.layer.editor.items.LayerItem;
import app.main.grid.GridItem;
import app.main.grid.ImageGridAdapter;
import app.main.recycler.ImageItem;
import app.main.recycler.ItemAdapter;

import com.brirevio.logo.photodesigner.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class EditorActivity extends AppCompatActivity implements ColorPickerDialog.OnColorPickedListener {
    /**
     * Set to 0 by the sticker tools and to 1 by the background button. onColorPicked uses it to
     * choose between the selected sticker and the container background.
     */
    public int mode;
    /**
     * One entry per sticker view in imageContainer, in the order the stickers were added;
     * selectedIndex and the layer list dialog both use positions in this list.
     */
    public ArrayList < LayerItem > layers;
    public RelativeLayout imageContainer;
    /**
     * Suffix for new layer names; it only grows, so names stay distinct after deletions. Starting
     * from 1, the image layer made in onCreate is "Layer Image - 1" and a following text layer is
     * "Layer Text - 2".
     */
    public int layerCount;
    /**
     * Text sticker that text edits, fonts and colors apply to; set by addTextLayer and by picking
     * a layer in the list.
     */
    public TextSticker selectedText;
    /**
     * Image sticker that the picker, flips and colors apply to.
     */
    public ImageSticker selectedImage;
    /**
     * Panel holding the text field, fonts and colors; shown only while a text layer is selected.
     */
    public RelativeLayout textLayerPanel;
    /**
     * 0 for a text layer, 1 for an image layer, 2 when nothing is selected; handleToolClick
     * branches on it.
     */
    public int layerType;
    /**
     * Position in layers of the selected layer, or -1 for none.
     */
    public int selectedIndex;
    /**
     * Set to this in onCreate and used as the context for color picker dialogs.
     */
    public Activity activity;
    /**
     * Banner created in onCreate and paused, resumed and destroyed with the activity.
     */
    public AdView adView;

    /**
     * Starts with no selection (index -1, type 2) and in sticker coloring mode.
     */
    public EditorActivity() {
        this.layerCount = 1;
        this.selectedText = null;
        this.selectedImage = null;
        this.mode = 0;
        this.layerType = 2;
        this.selectedIndex = -1;
    }

    /**
     * Static entry points used by the listener classes in this package; each one forwards to the
     * instance method on the given editor.
     */
    public static void openLayerDialog(EditorActivity editor) {
        editor.showLayerDialog();
    }

    public static void openAddLayerDialog(EditorActivity editor) {
        editor.showAddLayerDialog();
    }

    public static void deleteSelectedLayer(EditorActivity editor) {
        editor.removeSelectedLayer();
    }

    public static String imageFileNameOf(EditorActivity editor) {
        return editor.createFileName();
    }

    public static File imageFileOf(EditorActivity editor) {
        return editor.getImageFile();
    }

    public static void triggerAddImageLayer(EditorActivity editor) {
        editor.addImageLayer();
    }

    public static void triggerAddTextLayer(EditorActivity editor) {
        editor.addTextLayer();
    }

    public final void addImageLayer() {
        // New stickers start at 300 by 300 pixels in the container's top left corner, since no
        // layout rules are set.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
        ImageSticker imageSticker = new ImageSticker(this);
        imageSticker.setImageDrawable(getResources().getDrawable(R.drawable.no_image));
        imageSticker.setLayoutParams(layoutParams);
        this.imageContainer.addView(imageSticker);
        // The new sticker becomes the selection, and its index is the last position in layers.
        this.selectedImage = imageSticker;
        // Type 1 with only the image sticker set; LayerItemClickListener relies on the text
        // reference being null for image layers.
        this.layers.add(new LayerItem(1, "Layer Image - " + this.layerCount, imageSticker, null));
        this.layerCount++;
        this.layerType = 1;
        this.selectedIndex = this.layers.size() - 1;
        // Text tools are hidden because the new selection is an image.
        this.textLayerPanel.setVisibility(View.GONE);
    }

    public final void addTextLayer() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
        TextSticker textSticker = new TextSticker(this);
        textSticker.setText("CONTENT TEXT");
        textSticker.setLayoutParams(layoutParams);
        this.imageContainer.addView(textSticker);
        this.selectedText = textSticker;
        this.layers.add(new LayerItem(0, "Layer Text - " + this.layerCount, null, textSticker));
        this.layerCount++;
        this.layerType = 0;
        this.selectedIndex = this.layers.size() - 1;
        ((EditText) findViewById(R.id.editText)).setText("CONTENT TEXT");
        this.textLayerPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Names follow Image_ddMMyyyy_HHmm.jpg with 24-hour time, so two saves within the same minute
     * produce the same name.
     */
    public final String createFileName() {
        return "Image_"
                + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date())
                + ".jpg";
    }

    public final File getImageFile() {
        // The folder is <external storage root>/<package name>/Images; mkdirs also creates any
        // missing parent folders.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getApplicationContext().getPackageName() + "/Images");
        // Returns null when the folder is absent and cannot be created, so callers must check for
        // null.
        if (!file.exists() && !file.mkdirs()) {
            return null;
        }
        String fileName = createFileName();
        return new File(file.getPath() + File.separator + fileName);
    }

    /**
     * Does nothing while selectedIndex is -1. Otherwise removes the view of the selected layer;
     * afterwards the selection is cleared (index -1, type 2). Any exception thrown inside is
     * swallowed.
     */
    public final void removeSelectedLayer() {
        try {
            if (this.selectedIndex >= 0) {
                if (this.layers.get(this.selectedIndex).type == 1) {
                    this.imageContainer.removeView(this.layers.get(this.selectedIndex).image);
                } else if (this.layers.get(this.selectedIndex).type == 0) {
                    this.imageContainer.removeView(this.layers.get(this.selectedIndex).text);
                    // The text panel is hidden only when the removed layer was a text layer.
                    this.textLayerPanel.setVisibility(View.GONE);
                }
                // The list entry is dropped only after its view is removed, while selectedIndex
                // still points at it.
                this.layers.remove(this.selectedIndex);
                this.selectedIndex = -1;
                this.layerType = 2;
            }
        } catch (Exception exception) {
        }
    }

    public final void showAddLayerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.l_pop_select_text_img, (ViewGroup) findViewById(R.id.l_pop_select_text_img));
        builder.setView(dialogView);
        builder.create();
        // show() builds and displays the dialog; the returned instance is the one the option
        // handler dismisses.
        final AlertDialog dialog = builder.show();
        ((RelativeLayout) dialogView.findViewById(R.id.re_create_layer)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                RadioGroup radioGroup = (RadioGroup) dialogView.findViewById(R.id.Radio_group);
                // radioButton2 adds an image layer and then opens the picker, so the placeholder
                // stays if the picker is closed; radioButton adds a text layer. With no option
                // checked the click does nothing and the dialog stays open.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton2) {
                    dialog.dismiss();
                    EditorActivity.triggerAddImageLayer(EditorActivity.this);
                    EditorActivity.this.showImagePicker();
                    return;
                } else if (radioGroup.getCheckedRadioButtonId() == R.id.radioButton) {
                    dialog.dismiss();
                    EditorActivity.triggerAddTextLayer(EditorActivity.this);
                    return;
                }

            }

        });
    }

    public final void showLayerDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.l_pop_layer_list, (ViewGroup) findViewById(R.id.l_pop_layer_list));
        builder.setView(dialogView);
        builder.create();
        final AlertDialog dialog = builder.show();
        ListView listView = (ListView) dialogView.findViewById(R.id.lv_layer);
        // The plain adapter is replaced by LayerAdapter only when there are layers, so an empty
        // list still has an adapter.
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.activity_list_item, this.layers));
        if (this.layers.size() > 0) {
            listView.setAdapter(new LayerAdapter(this, this.layers));
        }
        // Item positions map directly to indexes in layers.
        listView.setOnItemClickListener(new LayerItemClickListener(this, dialog));
        ((RelativeLayout) dialogView.findViewById(R.id.re_layer_add)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                EditorActivity.openAddLayerDialog(EditorActivity.this);
            }
        });
        ((RelativeLayout) dialogView.findViewById(R.id.re_layer_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onColorPicked(int color) {
        try {
            // Mode 0 colors the selected text sticker, or the image sticker when no text sticker
            // is selected; any other mode colors the container background. Exceptions from these
            // calls are swallowed.
            if (this.mode == 0) {
                if (this.selectedText != null) {
                    this.selectedText.set_Color(color);
                    return;
                }
                if (this.selectedImage != null) {
                    this.selectedImage.setColor(color);
                    return;
                }
            } else {
                this.imageContainer.setBackgroundColor(color);
                return;
            }
        } catch (Exception exception) {
        }
    }

    public final void saveBitmap(Bitmap bitmap) {
        FileOutputStream fos;
        // From Android Q the JPEG goes through MediaStore into Pictures/<package>/Images; older
        // versions write to the file returned by getImageFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                String name = createFileName();
                String relativeLocation = getApplicationContext().getPackageName() + "/Images";
                ContentResolver resolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + relativeLocation);
                // requireNonNull makes a failed insert throw, and the catch below turns that into
                // a silent return.
                fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)));
                // Quality 100 is the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
                return;
            } catch (Exception e) {
                return;
            }
        } else {
            // When the folder cannot be created, nothing is written and no error is reported.
            File imageFile = getImageFile();
            if (imageFile != null) {
                try {
                    fos = new FileOutputStream(imageFile);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
        }
    }

    public final void handleToolClick(int type) {
        try {
            // Type 0 calls flipBack on the selected text sticker and shows the text panel. Type 1
            // calls flipBack on the image sticker, hides the panel and opens the picker. Type 2
            // does nothing. If the needed sticker is null, the call throws and the catch returns.
            if (type == 0) {
                this.selectedText.flipBack();
                this.textLayerPanel.setVisibility(View.VISIBLE);
                return;
            }
            if (type == 1) {
                this.selectedImage.flipBack();
                this.textLayerPanel.setVisibility(View.GONE);
                showImagePicker();
                return;
            }
        } catch (Exception e) {
            return;
        }

    }

    @Override
    public void onBackPressed() {
        // With no sticker selected, the editor goes straight back to MainUpActivity without
        // asking.
        if (this.selectedText == null && this.selectedImage == null) {
            startActivity(new Intent(getApplicationContext(), MainUpActivity.class));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_save_file, (ViewGroup) findViewById(R.id.popup_save_file));
        builder.setView(dialogView);
        builder.create();
        final AlertDialog dialog = builder.show();
        // Calling getImageFile here also creates the Images folder when it is missing.
        File imageFile = getImageFile();
        // the folder may not be creatable, then there is no file to show
        ((TextView) dialogView.findViewById(R.id.textView17)).setText(Objects.toString(imageFile, ""));
        ((RelativeLayout) dialogView.findViewById(R.id.re_cancel)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // Cancel leaves the editor without saving.
                EditorActivity.this.startActivity(new Intent(EditorActivity.this.getApplicationContext(), MainUpActivity.class));
            }
        });
        ((RelativeLayout) dialogView.findViewById(R.id.re_save)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
                // The drawing cache is enabled just long enough to capture the container as a
                // bitmap.
                EditorActivity.this.imageContainer.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(EditorActivity.this.imageContainer.getDrawingCache());
                EditorActivity.this.imageContainer.setDrawingCacheEnabled(false);
                EditorActivity.this.saveBitmap(bitmap);
                EditorActivity.this.startActivity(new Intent(EditorActivity.this.getApplicationContext(), MainUpActivity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.activity = this;
        this.imageContainer = (RelativeLayout) findViewById(R.id.re_img_main);
        Bundle extras = getIntent().getExtras();
        // layers, imageContainer and textLayerPanel must be assigned before addImageLayer below,
        // because it uses all three.
        this.layers = new ArrayList < > ();
        this.textLayerPanel = (RelativeLayout) findViewById(R.id.re_layer_Textview);
        this.textLayerPanel.setVisibility(View.GONE);
        ((ImageButton) findViewById(R.id.imageButton)).setOnClickListener(new LayerListClickListener(this));
        ((ImageButton) findViewById(R.id.imageButton6)).setOnClickListener(new AddTextClickListener(this));
        ((ImageButton) findViewById(R.id.imageButton7)).setOnClickListener(new ToolClickListener(this));
        ((ImageButton) findViewById(R.id.imageButton8)).setOnClickListener(new DeleteLayerClickListener(this));
        ((ImageButton) findViewById(R.id.imageButton10)).setOnClickListener(new ClearAllClickListener(this));
        ((ImageButton) findViewById(R.id.imageButton9)).setOnClickListener(new SaveClickListener(this));
        ((ImageView) findViewById(R.id.imageView29)).setOnClickListener(new GalleryClickListener(this));
        ((ImageView) findViewById(R.id.imageButton60)).setOnClickListener(new BackgroundClickListener(this));
        ArrayList < FontItem > fontList = StickerAssets.loadFonts(getApplicationContext());
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.activity_list_item, fontList);
        GridView gridView = (GridView) findViewById(R.id.grtype);
        gridView.setAdapter(arrayAdapter);
        // The font grid keeps a plain ArrayAdapter when no fonts load; FontItemClickListener
        // indexes the same list that the grid shows.
        if (fontList.size() > 0) {
            gridView.setAdapter(new FontAdapter(this, fontList));
        }
        gridView.setOnItemClickListener(new FontItemClickListener(this, fontList));
        EditText editText = (EditText) findViewById(R.id.editText);
        if (this.selectedText != null) {
            editText.setText(this.selectedText.getText().toString());
        }
        editText.addTextChangedListener(new EditorTextWatcher(this));
        editText.setOnEditorActionListener(new EditorActionListener(this));
        setupColorGrid();
        // Every session starts with one selected placeholder image layer, so selectedImage is set
        // before the extras are read.
        addImageLayer();

        // "link_send" names a sticker for StickerAssets.loadDrawable. Without it, the
        // placeholder stays.
        if (extras != null) {
            String link = extras.getString("link_send");
            if (link != null) {
                Drawable drawable = StickerAssets.loadDrawable(getApplicationContext(), link);
                this.selectedImage.setImageDrawable(drawable);
                this.selectedImage.flipBack();
            }
        }
        // The banner is added to re_ads only once an ad has loaded; until then that container
        // keeps its existing contents.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                RelativeLayout adContainerView = findViewById(R.id.re_ads);
                if (adContainerView != null) {
                    adContainerView.removeAllViews();
                    adContainerView.addView(adView);
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        // Ad lifecycle follows the activity: pause and destroy run before the super call, resume
        // runs after it.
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

    public void setupColorGrid() {
        GridView gridView = (GridView) findViewById(R.id.gr_color);
        // Entries are color resource ids, resolved with getColor when a color is tapped.
        final ArrayList < Integer > colors = StickerAssets.getColorIds();
        gridView.setAdapter(new ArrayAdapter(this, android.R.layout.activity_list_item, colors));
        if (colors.size() > 0) {
            gridView.setAdapter(new ColorAdapter(this, colors));
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView < ? > adapterView, View view, int i, long j) {
                try {
                    // A selected text sticker takes precedence over a selected image sticker.
                    if (EditorActivity.this.selectedText != null) {
                        EditorActivity.this.selectedText.set_Color(EditorActivity.this.getApplicationContext().getResources().getColor(colors.get(i)));
                    } else if (EditorActivity.this.selectedImage != null) {
                        EditorActivity.this.selectedImage.setColor(EditorActivity.this.getApplicationContext().getResources().getColor(colors.get(i)));
                    }
                } catch (Exception e) {
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView18)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // Clears the tint of the selected image; with no image selected, the exception
                    // is swallowed.
                    mode = 0;
                    EditorActivity.this.selectedImage.clearColorFilter();
                } catch (Exception e) {
                }
            }
        });
        ((ImageView) findViewById(R.id.imageView28)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the picker for the selected sticker, starting at white.
                mode = 0;
                new ColorPickerDialog(activity, EditorActivity.this, Color.WHITE).show();
            }
        });
    }

    public void showImagePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View dialogView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_select_image, null);
        builder.setView(dialogView);
        builder.create();
        final AlertDialog dialog = builder.show();
        // Categories show in a horizontal list; picking one fills the grid with that category's
        // items, replacing the grid's adapter and click handler each time.
        final ArrayList < ImageItem > imageItems = StickerAssets.getImageItems(this);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.blog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ItemAdapter(imageItems, new ItemAdapter.ItemSelectListener() {
            public void onItemSelected(ImageItem imageItem) {
                final ArrayList < GridItem > gridItems = StickerAssets.loadCategoryItems(EditorActivity.this.getApplicationContext(), imageItem.id);
                GridView gridView = (GridView) dialogView.findViewById(R.id.gr);
                gridView.setAdapter(new ArrayAdapter(EditorActivity.this, android.R.layout.activity_list_item, gridItems));
                if (gridItems.size() > 0) {
                    gridView.setAdapter(new ImageGridAdapter(EditorActivity.this, gridItems));
                }
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView < ? > adapterView, View view, int i, long j) {
                        // The tapped item's drawable goes into the selected image sticker,
                        // flipBack is called on it, and the picker closes.
                        Drawable drawable = StickerAssets.loadDrawable(EditorActivity.this.getApplicationContext(), gridItems.get(i).link);
                        EditorActivity.this.selectedImage.setImageDrawable(drawable);
                        EditorActivity.this.selectedImage.flipBack();
                        dialog.dismiss();
                    }
                });
            }
        }));
    }
}

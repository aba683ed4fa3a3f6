/*
 * Runs a two-sided card editor: each face is a RelativeLayout that receives draggable text and
 * image views, while a horizontal RecyclerView strip lists asset files for the active mode.
 * currentMode drives most of this; the create dialog and element touches set it, AssetLoadTask
 * reads it on a background thread to list the matching asset folders, records it in loadedMode and
 * picks the strip adapter from it. curSide routes new elements, picked colors and picked photos to
 * the front or back face. Element views carry integer tags, and cardElements pairs each tag with
 * the mode it was created in, so a touch can restore that mode.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.util.StringConcat;
import app.util.MediaPaths;
import app.layer.editor.ColorPickerDialog;
import app.designer.listeners.CardAlphaListener;
import app.designer.listeners.CardBlueListener;
import app.designer.layer.editor.listeners.CardElement;
import app.designer.listeners.CardGreenListener;
import app.designer.listeners.CardRedListener;
import app.designer.listeners.CardScaleXListener;
import app.designer.listeners.CardScaleYListener;
import app.designer.listeners.CardSizeListener;
import app.designer.listeners.FontListAdapter;
import app.designer.listeners.ImageListAdapter;
import app.designer.layer.editor.listeners.NameCardBoldListener;
import app.designer.listeners.NameCardCenterListener;
import app.designer.listeners.NameCardColor2Listener;
import app.designer.listeners.NameCardColor3Listener;
import app.designer.listeners.NameCardColor4Listener;
import app.designer.listeners.NameCardColorListener;
import app.designer.listeners.NameCardDialogListener;
import app.designer.listeners.NameCardFontHolderListener;
import app.designer.listeners.NameCardFrameHolderListener;
import app.designer.listeners.NameCardSaveCardListener;
import app.designer.listeners.NameCardHolderListener;
import app.designer.listeners.NameCardHomeListener;
import app.designer.layer.editor.listeners.NameCardImageButtonListener;
import app.designer.layer.editor.listeners.NameCardItalicListener;
import app.designer.layer.editor.listeners.NameCardLeftListener;
import app.designer.listeners.NameCardNextListener;
import app.designer.listeners.NameCardRightListener;
import app.designer.listeners.NameCardSaveListener;
import app.designer.listeners.NameCardSeekBarListener;
import app.designer.listeners.NameCardTab2Listener;
import app.designer.listeners.NameCardTabListener;
import app.designer.layer.editor.listeners.NameCardTextWatcher;
import app.designer.layer.editor.listeners.NameCardUnderlineListener;
import app.designer.listeners.CardItemAdapter;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class NameCard extends AppCompatActivity implements ColorPickerDialog.OnColorPickedListener {
    /**
     * Compared with curSide; any other value counts as the back face, since every side check here
     * tests only for equality with this constant.
     */
    private static final int frontSide = 1;
    /**
     * Doubles as the template mode: the asset loader tests currentMode == 0 for templates, so the
     * two values must stay equal.
     */
    private static final int NoneMode = 0;
    public int curSide = frontSide;
    // 0 template, 1 symbols, 2 logos, 3 lines, 4 text
    public int currentMode = NoneMode;
    /**
     * Mode whose asset list the strip last received; set at the end of doInBackground and compared
     * with currentMode by the element touch handlers to skip needless reloads. It starts equal to
     * currentMode, but onCreate still loads once.
     */
    public int loadedMode = NoneMode;

    public RelativeLayout _backlayout,_Frontlayout,_Backlayout,backContent,frontContent,frameTab, colorTab,textTab,sizeTab,styleTab,_Golayout;
    public RelativeLayout frameTab2, colorTab2,textTab2,styleTab2;
    public ImageView _GoImage,_FrontImage,_BackImage,_FrontButtom,_BackButtom;
    public TextView titleStyle;
    public VerticalSeekBar seekBar,seekBarSize,seekBarAlpha,seekBarRed,seekBarGreen,seekBarBlue,seekBarScaleX,seekBarScaleY;
    public ImageView btnClose;
    /**
     * Source of element tags, read and advanced by addTextView and addImageView.
     */
    public int viewCounter = 0;
    /**
     * One entry per added element, pairing its view tag with the mode that was current when it was
     * added.
     */
    public ArrayList<CardElement> cardElements ;
    /**
     * Asset paths for the strip; AssetLoadTask replaces the whole list rather than editing it in
     * place.
     */
    public ArrayList<String> listAssets;
    public int pickCode;
    public Activity activity;
    /**
     * The add methods and touch handlers here set one of selectedImage and selectedText and clear
     * the other.
     */
    public ImageView selectedImage = null;
    public TextView selectedText = null;
    /**
     * Offset between the dragged view's position and the raw finger position, captured on
     * ACTION_DOWN; shared by all elements, which works because each drag starts with its own DOWN.
     */
    public float dX, dY;
    public RecyclerView blogList;

    public int _indexSelect=0;

    @Override
    public void onColorPicked(int color) {

        // Colors go to the face background only in mode 0; once an element touch or a create
        // option sets another mode, a picked color is ignored here.
        if(currentMode == NoneMode )
        {
            if(curSide == frontSide)
            {
                frontContent.setBackgroundColor(color);
                _FrontImage.setBackgroundColor(color);
            }
            else
            {
                backContent.setBackgroundColor(color);
                _BackImage.setBackgroundColor(color);
            }
        }

    }
    /**
     * Writes the bitmap as a JPEG at quality 100. On Android Q and later it goes through
     * MediaStore into Pictures/<package>/Images; earlier versions write a file directly under
     * external storage. A failure throws IllegalStateException, so the caller can tell that nothing
     * was saved.
     */
    public final void saveImage(Bitmap imageToSave, int index) {
        // MediaStore route: the location comes from RELATIVE_PATH, so no directory is created or
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String fileName = buildFileName(index);
            String myDir = getApplicationContext().getPackageName() + "/Images";

            ContentResolver resolver = getContentResolver();

            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + myDir);
                // If insert returns null, requireNonNull throws and the catch reports it.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                FileOutputStream fos = (FileOutputStream) resolver.openOutputStream(Objects.requireNonNull(imageUri));
                imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
            } catch (Exception ex) {
                throw new IllegalStateException("Image not saved", ex);
            }
            return;
        }

        // Legacy route: builds external storage/package/Images, creating missing parent folders
        // too, and stops with IllegalStateException if they cannot be made.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory() + "/"
                + getApplicationContext().getPackageName()
                + "/Images");

        // Create the storage directory if it does not exist
        if(!mediaStorageDir.exists())
        {
            if(!mediaStorageDir.mkdirs())
            {
                throw new IllegalStateException("Folder not created: " + mediaStorageDir);
            }
        }

        // Same naming as the MediaStore route; a second save with the same index in the same
        // minute gets the same path, and FileOutputStream overwrites that file.
        String fileName = buildFileName(index);
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            imageToSave.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (Exception ex) {
            throw new IllegalStateException("Image not saved", ex);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before every findViewById below, or those lookups find nothing.
        setContentView(R.layout.activity_name_card);
        this.activity = this;
        cardElements = new ArrayList<>();
        findViewById(R.id.imageView).setOnClickListener(new NameCardHomeListener(this));
        titleStyle = (TextView) findViewById(R.id.textView);
        titleStyle.setText("");
        btnClose = (ImageView)findViewById(R.id.imageView10);
        _Golayout = (RelativeLayout) findViewById(R.id.re_go_remote);
        frontContent = (RelativeLayout) findViewById(R.id.re_content_card_front);
        frontContent.setVisibility(View.VISIBLE);
        backContent = (RelativeLayout) findViewById(R.id.re_content_card_back);
        _FrontImage = (ImageView) findViewById(R.id.imageView3);
        _BackImage = (ImageView) findViewById(R.id.imageView5);

        _backlayout = (RelativeLayout) findViewById(R.id._re_background);
        _Frontlayout = (RelativeLayout) findViewById(R.id.re_front);
        _Backlayout = (RelativeLayout) findViewById(R.id.re_back);

        _BackButtom = (ImageView) findViewById(R.id.imageView7);
        _FrontButtom = (ImageView) findViewById(R.id.imageView8);

        styleTab = (RelativeLayout) findViewById(R.id.re_Style);

        frameTab2 = (RelativeLayout) findViewById(R.id.re_2_adjust);
        colorTab2 = (RelativeLayout) findViewById(R.id.re_2_color);
        styleTab2 = (RelativeLayout) findViewById(R.id.re_2_size);
        textTab2 = (RelativeLayout) findViewById(R.id.re_2_text);

        frameTab = (RelativeLayout) findViewById(R.id.re_1_adjust);
        colorTab = (RelativeLayout) findViewById(R.id.re_1_color);
        sizeTab = (RelativeLayout) findViewById(R.id.re_1_size);
        textTab = (RelativeLayout) findViewById(R.id.re_1_text);

        seekBar = (VerticalSeekBar) findViewById(R.id.mySeekBar);
        seekBarSize = (VerticalSeekBar) findViewById(R.id.mySeekBar1);
        seekBarAlpha = (VerticalSeekBar) findViewById(R.id.mySeekBar2);
        seekBarRed = (VerticalSeekBar) findViewById(R.id.mySeekBar3);
        seekBarGreen = (VerticalSeekBar) findViewById(R.id.mySeekBar4);
        seekBarBlue = (VerticalSeekBar) findViewById(R.id.mySeekBar5);
        seekBarScaleX = (VerticalSeekBar) findViewById(R.id.mySeekBar6);
        seekBarScaleY = (VerticalSeekBar) findViewById(R.id.mySeekBar7);

        // Starts empty; the strip gets its first adapter only when the load started at the end of
        // this method finishes.
        listAssets=new ArrayList<String>();

        blogList = (RecyclerView) findViewById(R.id.blog_list);

        // Horizontal and not reversed, so the asset strip scrolls sideways from the start.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        blogList.setLayoutManager(layoutManager);

        EditText _editTextInput = findViewById(R.id.editText);
        _editTextInput.addTextChangedListener(new NameCardTextWatcher(this));

        // Every control hands its events to a separate listener object constructed with this
        // activity.
        findViewById(R.id.re_bold).setOnClickListener(new NameCardBoldListener(this));
        findViewById(R.id.re_italic).setOnClickListener(new NameCardItalicListener(this));
        findViewById(R.id.re_underline).setOnClickListener(new NameCardUnderlineListener(this));
        findViewById(R.id.imageView11).setOnClickListener(new NameCardLeftListener(this));
        findViewById(R.id.imageView12).setOnClickListener(new NameCardCenterListener(this));
        findViewById(R.id.imageView13).setOnClickListener(new NameCardRightListener(this));
        findViewById(R.id.imageButton).setOnClickListener(new NameCardImageButtonListener(this));
        btnClose.setOnClickListener(new NameCardSaveListener(this));
        _Frontlayout.setOnClickListener(new NameCardTabListener(this));
        _Golayout.setOnClickListener(new NameCardNextListener(this));
        _Backlayout.setOnClickListener(new NameCardTab2Listener(this));
        _BackButtom.setOnClickListener(new NameCardDialogListener(this));
        _FrontButtom.setOnClickListener(new NameCardSaveCardListener(this));
        frameTab2.setOnClickListener(new NameCardColorListener(this));
        colorTab2.setOnClickListener(new NameCardColor2Listener(this));
        styleTab2.setOnClickListener(new NameCardColor3Listener  (this));
        textTab2.setOnClickListener(new NameCardColor4Listener(this));
        seekBar.setOnSeekBarChangeListener(new NameCardSeekBarListener(this));
        seekBarSize.setOnSeekBarChangeListener(new CardSizeListener(this));
        seekBarAlpha.setOnSeekBarChangeListener(new CardAlphaListener(this));
        seekBarRed.setOnSeekBarChangeListener(new CardRedListener(this));
        seekBarGreen.setOnSeekBarChangeListener(new CardGreenListener(this));
        seekBarBlue.setOnSeekBarChangeListener(new CardBlueListener(this));
        seekBarScaleX.setOnSeekBarChangeListener(new CardScaleXListener(this));
        seekBarScaleY.setOnSeekBarChangeListener(new CardScaleYListener(this));

        // Opens in template mode (currentMode is still 0), so this first task lists the templates
        // folder for the strip.
        showTemplateMenu();
        AssetLoadTask assetLoadTask = new AssetLoadTask();
        assetLoadTask.execute();

    }

    /**
     * Template panel: the background options show and the element style panel hides.
     * hideEditPanels runs before frameTab2 gets c_main_select, since it passes c_box_menu for all
     * four tabs and would otherwise undo the highlight.
     */
    public final void showTemplateMenu()
    {

        _backlayout.setVisibility(View.VISIBLE);
        styleTab.setVisibility(View.GONE);
        titleStyle.setText(getResources().getString(R.string.template));
        hideEditPanels();
        StringConcat.tintTab(this, R.color.c_main_select, frameTab2);
        frameTab.setVisibility(View.VISIBLE);
    }

    /**
     * Passes c_box_menu for the four *Tab2 controls and hides the four matching panels, leaving
     * callers to highlight and show one pair.
     */
    public final void hideEditPanels()
    {
        StringConcat.tintTab(this, R.color.c_box_menu, frameTab2);
        StringConcat.tintTab(this, R.color.c_box_menu, colorTab2);
        StringConcat.tintTab(this, R.color.c_box_menu, styleTab2);
        StringConcat.tintTab(this, R.color.c_box_menu, textTab2);
        frameTab.setVisibility(View.GONE);
        colorTab.setVisibility(View.GONE);
        sizeTab.setVisibility(View.GONE);
        textTab.setVisibility(View.GONE);
    }

    /**
     * Rebuilds listAssets off the main thread for the mode in currentMode and installs a matching
     * adapter on the strip. An AsyncTask can be executed only once, which is why every caller
     * creates a new instance. onPreExecute and onPostExecute run on the main thread around the
     * background work.
     */
    public class AssetLoadTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Gives code that holds the task a way back to the activity; the strip's holder listeners
         * are constructed with the task, not the activity.
         */
        public final NameCard outer = NameCard.this;
        public ProgressDialog dialog = null;

        // each addAssetName call adds the prefixed name to the list and returns the next index
        @Override
        public Void doInBackground(Void... voids) {
            // A new list, as the shown adapter keeps the old one until onPostExecute replaces it.
            if(listAssets.size() > 0)
                listAssets = new ArrayList<String>();
            // Mode 0 reads one folder. If listing fails, files stays the empty array, the loop
            // never runs and the strip ends up empty. The loop has no increment of its own and
            // advances only through the value addAssetName returns.
            if(currentMode == 0)
            {

                ArrayList<String> temp = new ArrayList<String>();
                Context ctx = getApplicationContext();
                int index = 0;
                AssetManager assetManager = ctx.getAssets();
                String[] files = new String[0];
                try {
                    files = assetManager.list("templates");
                } catch (Exception e) {

                }
                List<String> assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("templates/",assetNames.get(index),temp,index,1);
                listAssets = temp;
            }
            else if(currentMode == 1)
            {
                // Modes 1 to 3 merge two numbered subfolders into one list: with 3 names in
                // symbols/1 and 2 in symbols/2, temp gets five entries, the first three under the
                // symbols/1/ prefix.
                ArrayList<String> temp = new ArrayList<String>();
                Context ctx = getApplicationContext();
                int index = 0;
                AssetManager assetManager = ctx.getAssets();
                String[] files = new String[0];
                try {
                    files = assetManager.list("symbols/1");
                } catch (Exception e) {

                }
                List<String> assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("symbols/1/",assetNames.get(index),temp,index,1);
                // index is reset because it counts positions in the second folder's listing, not
                // in temp.
                index = 0;
                files = new String[0];
                try {
                    files = assetManager.list("symbols/2");
                } catch (Exception e) {

                }
                assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("symbols/2/",assetNames.get(index),temp,index,1);

                listAssets = temp;
            }
            else if(currentMode == 2)
            {
                // Same two-folder scheme as symbols, over logos/1 and logos/2.
                ArrayList<String> temp = new ArrayList<String>();
                Context ctx = getApplicationContext();
                int index = 0;
                AssetManager assetManager = ctx.getAssets();
                String[] files = new String[0];
                try {
                    files = assetManager.list("logos/1");
                } catch (Exception e) {

                }
                List<String> assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("logos/1/",assetNames.get(index),temp,index,1);
                index = 0;
                files = new String[0];
                try {
                    files = assetManager.list("logos/2");
                } catch (Exception e) {

                }
                assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("logos/2/",assetNames.get(index),temp,index,1);

                listAssets = temp;
            }
            else if(currentMode == 3)
            {
                // Same two-folder scheme, over lines/1 and lines/2.
                ArrayList<String> temp = new ArrayList<String>();
                Context ctx = getApplicationContext();
                int index = 0;
                AssetManager assetManager = ctx.getAssets();
                String[] files = new String[0];
                try {
                    files = assetManager.list("lines/1");
                } catch (Exception e) {

                }
                List<String> assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("lines/1/",assetNames.get(index),temp,index,1);
                index = 0;
                files = new String[0];
                try {
                    files = assetManager.list("lines/2");
                } catch (Exception e) {

                }
                assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("lines/2/",assetNames.get(index),temp,index,1);

                listAssets = temp;
            }
            else if (currentMode == 4)
            {
                // Mode 4 lists font files from one folder; onPostExecute gives them the font
                // adapter instead of the image one.
                ArrayList<String> temp = new ArrayList<String>();
                Context ctx = getApplicationContext();
                int index = 0;
                AssetManager assetManager = ctx.getAssets();
                String[] files = new String[0];
                try {
                    files = assetManager.list("fonts");
                } catch (Exception e) {

                }
                List<String> assetNames = Arrays.asList(files);
                while(index < assetNames.size())
                    index = StringConcat.addAssetName("fonts/",assetNames.get(index),temp,index,1);
                listAssets = temp;
            }
            // Recorded even when no branch matched, in which case listAssets is empty. The touch
            // handlers compare against this value, so touching another element of the same mode
            // starts no new load.
            loadedMode = currentMode;
            return null;
        }

        @Override
        public void onPreExecute() {
            // Modal progress dialog with no title, kept up until onPostExecute.
            dialog = ProgressDialog.show(NameCard.this,null,"loading ...");
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            RecyclerView.Adapter adapter;
            // currentMode is read again here, after the background work: 0 gets the template
            // adapter, 4 the font adapter, and 1 to 3 or any other value the image adapter. Each
            // holder listener is given this task.
            if(currentMode == 0)
                adapter = new CardItemAdapter(getApplicationContext(),listAssets, new NameCardHolderListener(this));
            else if(currentMode == 4)
                adapter = new FontListAdapter(getApplicationContext(),listAssets, new NameCardFontHolderListener(this));
            else
                adapter = new ImageListAdapter(getApplicationContext(),listAssets, new NameCardFrameHolderListener(this));

            // Setting a new adapter replaces the strip's whole content with the list just built.
            blogList.setAdapter(adapter);
            if(dialog != null)
                dialog.dismiss();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * The name is Image_Card_, then day, month and four-digit year, an underscore, then hour
     * (24-hour clock) and minute, then an underscore, the index and .jpg. Its resolution is one
     * minute, so within a minute only the index tells names apart.
     */
    public final String buildFileName(int index)
    {
        String path = "Image_Card_";

        SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy_HHmm");
        String date = dateFormat.format(new Date());
        path += date+"_"+index+".jpg";
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and missing data are ignored.
        if ((requestCode == this.pickCode) && (resultCode == RESULT_OK) && (data != null))
        {
            Uri uri = data.getData();
            // The picked item's URI is turned into a file path so that BitmapFactory can read it
            // from disk.
            String path  = MediaPaths.filePath(this, uri);
            int width = 200;
            int height = 200;
            Drawable d = null;
            Context applicationContext = getApplicationContext();

            Bitmap bitmap = BitmapFactory.decodeFile(path);
            // No file path, or no picture in it, leaves the face as it is.
            if (bitmap == null) {
                return;
            }
            // Forced to 200 by 200 without filtering, ignoring the aspect ratio: a 1000 by 500
            // photo is scaled by 0.2 across and 0.4 down, so it looks squeezed sideways by half.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
            d = new BitmapDrawable(applicationContext.getResources(), bitmap);

            if(curSide == frontSide)
            {
                // The face background decodes the file a second time at full size; only
                // _FrontImage or _BackImage gets the scaled copy.
                frontContent.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path)));
                _FrontImage.setImageDrawable(d);
            }
            else
            {
                backContent.setBackground(new BitmapDrawable(getResources(), BitmapFactory.decodeFile(path)));
                _BackImage.setImageDrawable(d);
            }
        }
    }
    @Override
    public void onBackPressed(){
        startActivity(new Intent(getApplicationContext(), MainNew.class));
    }

    /**
     * Android creates activities through a public no-argument constructor; all setup happens in
     * onCreate.
     */
    public NameCard(){

    }

    /**
     * Creates a bordered text element on the current face, makes it the selection and records it
     * in cardElements under the mode current at the call, so callers set currentMode first, as the
     * text option of showCreateDialog does with 4. Touching the element drags it, brings back the
     * text style panels and, when the element's mode differs from the strip's, reloads the strip.
     */
    public final void addTextView() {

        int pvid = viewCounter++;
        TextView et = new TextView(this);
        et.setText("Edit Text");
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.bg_border_item);
        et.setBackground(drawable);
        et.setTag(pvid);
        // setTextSize(float) takes sp units, so 30 scales with the user's font size setting.
        et.setTextSize(30);

        RelativeLayout rel_layout_bottom;
        if(curSide == frontSide)
        {
            rel_layout_bottom = frontContent;
        }
        else
        {
            rel_layout_bottom = backContent;
        }

        // Added without layout params, so the face's default wrap-content params apply and the
        // view starts at the top-left until it is dragged.
        rel_layout_bottom.addView(et);
        // Together with the increment above, each call advances viewCounter by two, so tags run
        // 0, 2, 4 and so on. Only their uniqueness is relied on.
        viewCounter++;
        selectedImage = null;
        selectedText = et;
        // The tag was set as an Integer, so parsing its string form gives back pvid.
        cardElements.add(new CardElement(currentMode,Integer.parseInt(et.getTag().toString())));
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Finds this view's record and restores its mode; tags from the add methods are
                // unique, so only one entry matches.
                for(int i=0;i<cardElements.size();i++){
                    if(cardElements.get(i).viewTag ==  Integer.parseInt(view.getTag().toString())){
                        currentMode = cardElements.get(i).mode;
                    }
                }

                // This panel setup runs on every touch event, including each ACTION_MOVE of a
                // drag, not only the first.
                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                titleStyle.setText(getResources().getString(R.string.text));

                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                textTab2.setVisibility(View.VISIBLE);
                styleTab2.setVisibility(View.GONE);


                // Reloads only when the element's mode differs from the strip's: touching a text
                // element (mode 4) while a symbol list (1) is shown starts a font load.
                if(currentMode != loadedMode) {
                    AssetLoadTask assetLoadTask = new AssetLoadTask();
                    assetLoadTask.execute();
                }

                switch (event.getActionMasked()) {
                    // Offset from finger to view: a view at x 100 with the finger at raw x 250
                    // gives dX -150, so when the finger reaches 300 the view goes to 150 and keeps
                    // its grip point.
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Zero duration makes the move immediate; the border marks the element
                        // while it is being dragged.
                        view.animate().x(
                                event.getRawX() + dX).y(event.getRawY() + dY)
                                .setDuration(0).start();


                        view.setBackground(getResources().getDrawable(R.drawable.bg_border_item));

                        break;

                    // UP, CANCEL and any other action end the drag: the element becomes the
                    // selection and loses its border, and returning false lets the view's own
                    // touch handling see the event.
                    default:
                        selectedImage = null;
                        selectedText = et;

                        view.setBackground(null);
                        return false;
                }

                // Returning true for ACTION_DOWN keeps the gesture's later MOVE events coming to
                // this listener.
                return true;
            }
        });

    }
    /**
     * Image counterpart of addTextView: a placeholder shown with FIT_CENTER, recorded in
     * cardElements with the mode current at the call and dragged the same way. The symbol, logo
     * and line options call it after setting currentMode to 1, 2 or 3, so the stored mode tells
     * which asset list a later touch brings back.
     */
    public final void addImageView() {


        int pvid = viewCounter++;
        ImageView iv = new ImageView(this);
        Resources res = getResources();
        Drawable d = res.getDrawable(R.drawable.no_image);
        iv.setImageDrawable(d);
        Drawable drawable = res.getDrawable(R.drawable.bg_border_item);
        iv.setBackground(drawable);

        // RelativeLayout.LayoutParams take raw pixels, so the element's on-screen size varies with
        // screen density.
        iv.setLayoutParams(new RelativeLayout.LayoutParams(300, 300));
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setTag(pvid);

        RelativeLayout rel_layout_bottom;
        if(curSide == frontSide)
        {
            rel_layout_bottom = frontContent;
        }
        else
        {
            rel_layout_bottom = backContent;
        }
        rel_layout_bottom.addView(iv);
        // The second step keeps image tags on the same step-of-two sequence as text tags, so tags
        // stay unique across both kinds.
        viewCounter++;
        selectedImage = iv;
        selectedText = null;
        cardElements.add(new CardElement(currentMode,Integer.parseInt(iv.getTag().toString())));

        iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                for(int i=0;i<cardElements.size();i++){
                    if(cardElements.get(i).viewTag ==  Integer.parseInt(iv.getTag().toString())){
                        currentMode = cardElements.get(i).mode;
                    }
                }

                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                // The title here is a fixed string, while the other panels take theirs from string
                // resources.
                titleStyle.setText("Image");

                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                // Image elements show styleTab2 and hide textTab2, the reverse of text elements.
                textTab2.setVisibility(View.GONE);
                styleTab2.setVisibility(View.VISIBLE);


                if(currentMode != loadedMode) {

                    AssetLoadTask assetLoadTask = new AssetLoadTask();
                    assetLoadTask.execute();
                }

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        view.animate().x(
                                event.getRawX() + dX).y(event.getRawY() + dY)
                                .setDuration(0).start();
                        view.setBackground(getResources().getDrawable(R.drawable.bg_border_item));
                        break;

                    default:
                        selectedImage = iv;
                        selectedText = null;
                        view.setBackground(null);
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Offers the five modes in one popup; each option sets currentMode, sets up the panels, adds
     * an element for modes 1 to 4, starts a new AssetLoadTask and closes the popup. currentMode is
     * set first because the add methods store it in cardElements and the task reads it. Unlike the
     * touch handlers, these options reload even when loadedMode already matches.
     */
    public final void showCreateDialog()
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View exportView = inflater.inflate(R.layout.popup_menu_create, null);

        builder.setView(exportView);

        builder.create();

        // The options are looked up in the inflated view after show, and d is the dialog they
        // close.
        AlertDialog d = builder.show();

        RelativeLayout reTemplate = (RelativeLayout) exportView.findViewById(R.id.re_s_template);
        RelativeLayout reSymbol = (RelativeLayout) exportView.findViewById(R.id.re_s_Symbol);
        RelativeLayout reLogo = (RelativeLayout) exportView.findViewById(R.id.re_s_Logo);
        RelativeLayout reLine = (RelativeLayout) exportView.findViewById(R.id.re_s_Line);
        RelativeLayout reText = (RelativeLayout) exportView.findViewById(R.id.re_s_Text);

        reTemplate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The template option adds no element; it only returns to the template panel and
                // list.
                currentMode = 0;
                showTemplateMenu();
                AssetLoadTask assetLoadTask = new AssetLoadTask();
                assetLoadTask.execute();
                d.dismiss();
            }
        });
        // The symbol, logo and line options differ only in the mode number and the title.
        reSymbol.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                currentMode = 1;
                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                titleStyle.setText(getResources().getString(R.string.symbols));
                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                styleTab2.setVisibility(View.VISIBLE);
                textTab2.setVisibility(View.GONE);
                addImageView();
                AssetLoadTask assetLoadTask = new AssetLoadTask();
                assetLoadTask.execute();
                d.dismiss();
            }
        });
        reLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                currentMode = 2;
                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                titleStyle.setText(getResources().getString(R.string.logo));
                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                styleTab2.setVisibility(View.VISIBLE);
                textTab2.setVisibility(View.GONE);
                addImageView();
                AssetLoadTask assetLoadTask = new AssetLoadTask();
                assetLoadTask.execute();
                d.dismiss();
            }
        });
        reLine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                currentMode = 3;
                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                titleStyle.setText(getResources().getString(R.string.lines));
                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                styleTab2.setVisibility(View.VISIBLE);
                textTab2.setVisibility(View.GONE);
                addImageView();
                AssetLoadTask assetLoadTask = new AssetLoadTask();
                assetLoadTask.execute();
                d.dismiss();
            }
        });
        // The text option shows textTab2, hides styleTab2 and adds a text element instead of an
        // image.
        reText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                currentMode = 4;
                _backlayout.setVisibility(View.GONE);
                styleTab.setVisibility(View.VISIBLE);
                titleStyle.setText(getResources().getString(R.string.text));
                hideEditPanels();
                StringConcat.tintTab(NameCard.this, R.color.c_main_select, frameTab2);
                frameTab.setVisibility(View.VISIBLE);
                styleTab2.setVisibility(View.GONE);
                textTab2.setVisibility(View.VISIBLE);
                addTextView();
                AssetLoadTask assetLoadTask = new AssetLoadTask();
                assetLoadTask.execute();
                d.dismiss();
            }
        });

    }

}

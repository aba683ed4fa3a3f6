/*
 * Tests for ContentDraw, the layered design editor. start builds it with the extras the group
 * detail screen sends, runs AsyncTask background work inline and idles the looper so the loaded
 * layers are ready. addLayer adds a text or image layer through the create-layer dialog. images
 * and deleteSaved locate and empty the folder that saves go to. The tests cover one editing
 * session from start to save and back, saving from the back dialog, deleting with no layer
 * selected, and which target the colour wheel paints.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import app.layer.editor.ColorPickerDialog;
import app.layer.editor.ImageSticker;
import app.layer.editor.TextSticker;
import app.layer.editor.fonts.FontItem;
import app.main.grid.GridItem;
import host.HostSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import static host.HostSetup.assetCentre;
import static host.HostSetup.centre;
import static host.HostSetup.clickItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentDrawTest {

    /** Where the media store puts the saved designs (each test has its own external storage). */
    static File images() {
        // Saves go under the public Pictures directory, not the storage root used by the icon
        // test.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.brirevio.logo.photodesigner/Images");
    }

    /** Starts ContentDraw with the extras Logo_Group_Detail sends and lets LoadOptionsTask finish. */
    static ContentDraw start(String link, int type) {
        // AsyncTasks run their background part at once; their results come on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDraw.class)
                .putExtra("link_send", link).putExtra("l_type", type);
        ContentDraw draw = Robolectric.buildActivity(ContentDraw.class, intent).setup().get();
        idle();
        return draw;
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Adds a layer through imageView43's dialog with the given radio button. */
    static void addLayer(ContentDraw draw, int radio) {
        draw.findViewById(R.id.imageView43).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(radio)).setChecked(true);
        dialog.findViewById(R.id.re_create_layer).performClick();
        idle();
    }

    static void deleteSaved() {
        File[] files = images().listFiles();
        // listFiles returns null when the folder was never made, so the guard covers runs where
        // nothing was saved.
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    /** The design editor from its start to saving, listing and the back dialog. */
    @Test
    public void designEditorJob() throws Exception {
        HostSetup.installMediaProvider();
        // l_type 3 gives the poster title; the start asset becomes the single first layer and the
        // current image element.
        ContentDraw draw = start("circle/1.png", 3);
        assertEquals(draw.getString(R.string.poster), ((TextView) draw.findViewById(R.id.textView48)).getText().toString());
        assertEquals(1, draw.layers.size());
        ImageSticker first = draw.layers.get(0).image;
        assertSame(first, draw.imageElement);
        // centre compares one middle pixel with the same pixel of the asset, so the right file was
        // drawn.
        assertEquals(assetCentre("circle/1.png"), centre(first.imageView.getDrawable()));

        // a text layer, edited by the text field, the font grid and the colours
        addLayer(draw, R.id.radioButton);
        TextSticker text = draw.layers.get(1).text;
        assertSame(text, draw.textElement);
        // A new text layer starts with "Text", becomes the current text element and shows the text
        // panel.
        assertEquals("Text", text.getText());
        assertEquals(View.VISIBLE, draw.textPanel.getVisibility());
        ((EditText) draw.findViewById(R.id.editText)).setText("Brand");
        assertEquals("Brand", text.getText());
        draw.findViewById(R.id.imageView47).performClick();
        AdapterView<?> fonts = draw.findViewById(R.id.grtype);
        assertEquals(View.VISIBLE, fonts.getVisibility());
        // Font row 1 applies that FontItem's typeface object itself, checked by identity.
        clickItem(fonts, 1);
        assertSame(((FontItem) fonts.getAdapter().getItem(1)).face, text.textView.getTypeface());
        // Colour grid position 2 maps to cl3, so position n uses cl(n+1); position 0 gives cl1
        // further down.
        clickItem((AdapterView<?>) draw.findViewById(R.id.gr_color), 2);
        assertEquals(draw.getResources().getColor(R.color.cl3), text.textView.getCurrentTextColor());
        draw.findViewById(R.id.imageView28).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        // onColorPicked is called directly in place of a touch on the wheel.
        draw.onColorPicked(Color.RED);
        assertEquals(Color.RED, text.textView.getCurrentTextColor());

        // an image layer from the group picker and its detail picker
        addLayer(draw, R.id.radioButton2);
        ImageSticker added = draw.layers.get(2).image;
        assertSame(added, draw.imageElement);
        // Group 0 of the picker opens a detail dialog; its item 1 links to "Logo/002.png", and
        // tapping it closes the dialog and draws that asset into the new layer.
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.gr_group), 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        AdapterView<?> items = detail.findViewById(R.id.gr_group);
        String link = ((GridItem) items.getAdapter().getItem(1)).link;
        assertEquals("Logo/002.png", link);
        clickItem(items, 1);
        assertFalse(detail.isShowing());
        assertEquals(assetCentre(link), centre(added.imageView.getDrawable()));

        // the layer list selects the image layer (panel hidden); the colour grid tints it, reset clears it
        draw.findViewById(R.id.imageView45).performClick();
        // Layer-list row 2 selects the image layer, which clears textElement and hides the text
        // panel.
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layer), 2);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(2, draw.selectedLayer);
        assertNull(draw.textElement);
        assertEquals(View.GONE, draw.textPanel.getVisibility());
        clickItem((AdapterView<?>) draw.findViewById(R.id.gr_color), 0);
        // On an image layer the grid colour becomes a SRC_ATOP tint, and imageView18 removes it.
        assertEquals(new PorterDuffColorFilter(draw.getResources().getColor(R.color.cl1), PorterDuff.Mode.SRC_ATOP),
                added.imageView.getColorFilter());
        draw.findViewById(R.id.imageView18).performClick();
        assertNull(added.imageView.getColorFilter());

        // the layer list selects the text layer (panel shown); delete removes its view
        draw.findViewById(R.id.imageView45).performClick();
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layer), 1);
        assertSame(text, draw.textElement);
        assertEquals(View.VISIBLE, draw.textPanel.getVisibility());
        // With the text layer selected, imageView46 detaches its view from mainLayout, drops the
        // layer count from 3 to 2 and hides the panel.
        draw.findViewById(R.id.imageView46).performClick();
        assertEquals(-1, draw.mainLayout.indexOfChild(text));
        assertEquals(2, draw.layers.size());
        assertEquals(View.GONE, draw.textPanel.getVisibility());

        // background wheel
        draw.findViewById(R.id.imageView42).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        draw.onColorPicked(Color.BLUE);
        // The background wheel paints mainLayout itself as a ColorDrawable.
        assertEquals(Color.BLUE, ((ColorDrawable) draw.mainLayout.getBackground()).getColor());

        // save: the JPEG is listed by the saved-images screen
        draw.findViewById(R.id.imageView44).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.re_save).performClick();
        // Saving starts ViewList_Images, which lists exactly this one JPEG under images() with the
        // Image_ prefix.
        Intent next = shadowOf(draw).getNextStartedActivity();
        assertEquals(ViewList_Images.class.getName(), next.getComponent().getClassName());
        ViewList_Images list = Robolectric.buildActivity(ViewList_Images.class, next).setup().get();
        idle();
        assertEquals(1, list.images.size());
        assertTrue(list.images.get(0).path.startsWith(images().getPath() + "/Image_"));

        // back: the dialog's cancel goes home
        draw.onBackPressed();
        // The back dialog's cancel skips saving and returns to MainNew.
        ShadowDialog.getLatestDialog().findViewById(R.id.re_cancel).performClick();
        assertEquals(MainNew.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        deleteSaved();
    }

    /**
     * Saving from the back dialog on SDK 35, where no folder can be made at the storage root, writes a real JPEG
     * named by the minute under Pictures.
     */
    @Test
    public void backDialogSavesJpegUnderPictures() throws Exception {
        HostSetup.installMediaProvider();
        ContentDraw draw = start("circle/1.png", 1);
        // A plain file named after the package at the storage root blocks a folder of that name,
        // so the save has to fall back to Pictures.
        assertTrue(new File(Environment.getExternalStorageDirectory(), draw.getPackageName()).createNewFile());
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy_HHmm");
        // Names are taken before and after the save, so a save that crosses a minute boundary
        // still matches one of them.
        String before = "Image_" + format.format(new Date()) + ".jpg";
        draw.onBackPressed();
        // The back dialog's textView17 starts empty.
        assertEquals("", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView17)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.re_save).performClick();
        String after = "Image_" + format.format(new Date()) + ".jpg";

        File[] files = images().listFiles();
        assertEquals(1, files.length);
        String name = files[0].getName();
        assertTrue(name, name.equals(before) || name.equals(after));
        try (InputStream in = new FileInputStream(files[0])) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the file holds JPEG data, not just a
            // .jpg name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
        // The saved image has the same pixel size as mainLayout.
        assertEquals(draw.mainLayout.getWidth(), saved.getWidth());
        assertEquals(draw.mainLayout.getHeight(), saved.getHeight());
        assertEquals(ViewList_Images.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
        deleteSaved();
    }

    /** Delete with no layer selected (selectedLayer -1) removes nothing. */
    @Test
    public void deleteWithNothingSelectedRemovesNothing() {
        ContentDraw draw = start("circle/1.png", 1);
        addLayer(draw, R.id.radioButton);
        // The new text layer is selected, so this first delete removes it, sets selectedLayer to
        // -1 and leaves 1 layer.
        draw.findViewById(R.id.imageView46).performClick();
        assertEquals(-1, draw.selectedLayer);
        assertEquals(1, draw.layers.size());

        // With selectedLayer at -1, a second delete changes nothing and the first image layer
        // stays attached.
        draw.findViewById(R.id.imageView46).performClick();
        assertEquals(1, draw.layers.size());
        assertTrue(draw.mainLayout.indexOfChild(draw.layers.get(0).image) >= 0);
    }

    /** The background wheel sets colorTarget 1 (colour goes to mainLayout); the sticker wheel 0 (to the sticker). */
    @Test
    public void colourTargetSwitch() {
        ContentDraw draw = start("circle/1.png", 1);
        ImageSticker image = draw.imageElement;
        draw.findViewById(R.id.imageView42).performClick();
        // colorTarget 1 sends the picked colour to mainLayout's background and leaves the sticker
        // untinted.
        assertEquals(1, draw.colorTarget);
        draw.onColorPicked(Color.RED);
        assertEquals(Color.RED, ((ColorDrawable) draw.mainLayout.getBackground()).getColor());
        assertNull(image.imageView.getColorFilter());

        draw.findViewById(R.id.imageView28).performClick();
        // colorTarget 0 tints the current image sticker, and the earlier red background is kept.
        assertEquals(0, draw.colorTarget);
        draw.onColorPicked(Color.GREEN);
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), image.imageView.getColorFilter());
        assertEquals(Color.RED, ((ColorDrawable) draw.mainLayout.getBackground()).getColor());
    }
}

/*
 * Walks the sticker editor end to end under native graphics. start opens the sticker home, taps
 * its first grid tile and builds EditorActivity from the intent that tap produced. click presses a
 * view by id and drains the main looper, and startedClass reads the class of the next started
 * activity. The long test reuses one editor throughout, so each step relies on state left by the
 * one before: the selected layer, the text layer added early and the image layer removed by
 * delete. The second test covers delete when no layer index is selected.
 */
package app.layer.editor;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import app.layer.editor.fonts.FontItem;
import app.main.grid.GridItem;
import host.HostSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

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
public class EditorActivityTest {

    /** Opens the editor with the intent the sticker home sends for the first tile of its grid. */
    static EditorActivity start() {
        // The main looper is idled after setup so posted work has run before the home grid's first
        // child is read and clicked.
        MainUpActivity home = Robolectric.buildActivity(MainUpActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = home.findViewById(R.id.gr);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // getNextStartedActivity takes the intent the grid tap sent, so the editor receives the
        // same extras it would get in the app.
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /**
     * Idling after the click lets any dialog or posted update appear before the caller asserts.
     */
    static void click(EditorActivity editor, int id) {
        editor.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String startedClass(EditorActivity editor) {
        // Each call takes the oldest unread started intent; a second call returns the next one, or
        // null.
        return shadowOf(editor).getNextStartedActivity().getComponent().getClassName();
    }

    /** The sticker editor from its start to saving and the back dialog. */
    @Test
    public void stickerEditorJob() throws Exception {
        // The second test opens the editor without this setup, so only this test's later steps
        // need the media provider.
        HostSetup.installMediaProvider();
        EditorActivity editor = start();
        assertEquals(1, editor.layers.size());
        ImageSticker image = editor.layers.get(0).image;
        assertSame(image, editor.selectedImage);
        // The single starting layer shows the asset of the first home tile, compared by the value
        // at the drawable's centre.
        assertEquals(assetCentre("other2/b1.png"), centre(image.imageView.getDrawable()));

        // a text layer: text field, font grid, colour grid and wheel
        click(editor, R.id.imageButton6);
        Dialog add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.radioButton)).setChecked(true);
        add.findViewById(R.id.re_create_layer).performClick();
        TextSticker text = editor.layers.get(1).text;
        assertSame(text, editor.selectedText);
        assertEquals("CONTENT TEXT", text.getText());
        assertEquals(View.VISIBLE, editor.textLayerPanel.getVisibility());
        ((EditText) editor.findViewById(R.id.editText)).setText("Shop");
        assertEquals("Shop", text.getText());
        AdapterView<?> fonts = editor.findViewById(R.id.grtype);
        clickItem(fonts, 1);
        assertSame(((FontItem) fonts.getAdapter().getItem(1)).face, text.textView.getTypeface());
        // Colour grid positions map to colours one higher: position 2 gives cl3 here, and position
        // 0 gives cl1 in the tint step below.
        clickItem((AdapterView<?>) editor.findViewById(R.id.gr_color), 2);
        assertEquals(editor.getResources().getColor(R.color.cl3), text.textView.getCurrentTextColor());
        click(editor, R.id.imageView28);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ColorPickerDialog);
        // The wheel is only checked for opening; the picked colour is then fed straight to
        // onColorPicked, which colours the selected text.
        editor.onColorPicked(Color.RED);
        assertEquals(Color.RED, text.textView.getCurrentTextColor());

        // the layer list selects the image layer; colour grid tints it, reset clears it
        click(editor, R.id.imageButton);
        // Picking row 0 in the layer list selects the image layer, clears selectedText and hides
        // the text panel.
        clickItem((AdapterView<?>) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layer), 0);
        assertSame(image, editor.selectedImage);
        assertNull(editor.selectedText);
        assertEquals(View.GONE, editor.textLayerPanel.getVisibility());
        clickItem((AdapterView<?>) editor.findViewById(R.id.gr_color), 0);
        // SRC_ATOP colours only the image's existing pixels and keeps its transparency;
        // imageView18 then removes the filter altogether.
        assertEquals(new PorterDuffColorFilter(editor.getResources().getColor(R.color.cl1), PorterDuff.Mode.SRC_ATOP),
                image.imageView.getColorFilter());
        click(editor, R.id.imageView18);
        assertNull(image.imageView.getColorFilter());

        // tool on an image layer: the picker's category strip and grid put a new picture on it
        click(editor, R.id.imageButton7);
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView strip = picker.findViewById(R.id.blog_list);
        // Tapping the first category fills the picker grid. Item 1 is Logo/002.png; choosing it
        // closes the picker and replaces the selected image's picture.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView8).performClick();
        ShadowLooper.idleMainLooper();
        AdapterView<?> items = picker.findViewById(R.id.gr);
        String link = ((GridItem) items.getAdapter().getItem(1)).link;
        assertEquals("Logo/002.png", link);
        clickItem(items, 1);
        assertFalse(picker.isShowing());
        assertEquals(assetCentre(link), centre(image.imageView.getDrawable()));

        // background wheel
        click(editor, R.id.imageButton60);
        // Mode 1 sends the next picked colour to the container background instead of the text
        // layer.
        assertEquals(1, editor.mode);
        editor.onColorPicked(Color.BLUE);
        assertEquals(Color.BLUE, ((ColorDrawable) editor.imageContainer.getBackground()).getColor());

        // clear-all redraws every layer without controls and hides the text panel
        editor.textLayerPanel.setVisibility(View.VISIBLE);
        click(editor, R.id.imageButton10);
        assertEquals(View.GONE, text.border.getVisibility());
        assertEquals(View.GONE, image.border.getVisibility());
        assertEquals(View.GONE, editor.textLayerPanel.getVisibility());

        // delete removes the selected image layer's view
        click(editor, R.id.imageButton8);
        // Delete removes only the selected image layer's view; the text layer's view stays and one
        // layer is left.
        assertEquals(-1, editor.imageContainer.indexOfChild(image));
        assertTrue(editor.imageContainer.indexOfChild(text) >= 0);
        assertEquals(1, editor.layers.size());

        click(editor, R.id.imageView29);
        assertEquals(MainUpActivity.class.getName(), startedClass(editor));

        // save: a JPEG under Pictures/<package>/Images, then the saved-images list
        click(editor, R.id.imageButton9);
        ShadowDialog.getLatestDialog().findViewById(R.id.re_save).performClick();
        assertEquals(ViewList_Images.class.getName(), startedClass(editor));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                editor.getPackageName() + "/Images").listFiles();
        assertEquals(1, saved.length);
        try (InputStream in = new FileInputStream(saved[0])) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker, so the saved file really is
            // a JPEG.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // The file is removed after the checks.
        saved[0].delete();

        // back: save-or-cancel dialog, then the sticker home
        editor.onBackPressed();
        // Back opens the save-or-cancel dialog, and re_cancel leaves for the sticker home.
        ShadowDialog.getLatestDialog().findViewById(R.id.re_cancel).performClick();
        assertEquals(MainUpActivity.class.getName(), startedClass(editor));
    }

    /** Delete with no layer selected (selectedIndex -1) removes no view and no layer. */
    @Test
    public void deleteWithNoLayerSelectedRemovesNothing() {
        EditorActivity editor = start();
        ImageSticker image = editor.selectedImage;
        // The first delete runs straight after a text layer is added. Afterwards selectedIndex is
        // -1, one layer is left and the image view is still in the container.
        click(editor, R.id.imageButton6);
        Dialog add = ShadowDialog.getLatestDialog();
        ((RadioButton) add.findViewById(R.id.radioButton)).setChecked(true);
        add.findViewById(R.id.re_create_layer).performClick();
        click(editor, R.id.imageButton8);
        assertEquals(-1, editor.selectedIndex);
        assertEquals(1, editor.layers.size());
        assertTrue(editor.imageContainer.indexOfChild(image) >= 0);

        // A second delete with the index at -1 changes neither the layer count nor the image view.
        click(editor, R.id.imageButton8);
        assertEquals(1, editor.layers.size());
        assertTrue(editor.imageContainer.indexOfChild(image) >= 0);
    }
}

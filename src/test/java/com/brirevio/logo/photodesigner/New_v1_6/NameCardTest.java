/*
 * Drives the card editor NameCard under Robolectric with native graphics by tapping its views,
 * then checks the backgrounds, transforms, saved files and started intents that result. Static
 * helpers carry the shared steps. openCard and add bring up a list, and awaitList polls the main
 * looper until the list task's progress dialog closes and a frame lays the list out. clickRow taps
 * a view inside a laid-out row, so awaitList must run after each list change and before any
 * clickRow. The four tests cover the whole flow from the home tile, the seek-bar rules, the back
 * face, and a failed pick or save.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.layer.editor.ColorPickerDialog;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;

import host.HostSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameCardTest {

    /** Waits until the list task's progress dialog is gone and the list is laid out. */
    static void awaitList() throws InterruptedException {
        // Assumes the progress dialog is the most recently shown dialog when this is called.
        Dialog progress = ShadowDialog.getLatestDialog();
        // At most 1000 passes of 5 ms, about 5 s, so a task that never ends fails the assertion
        // below instead of hanging; each pass idles the main looper so the task's completion,
        // posted there, can dismiss the dialog.
        for (int i = 0; i < 1000 && progress.isShowing(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(progress.isShowing());
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the list out
    }

    /** Taps a row of the bottom list. */
    static void clickRow(NameCard card, int position, int viewId) {
        // Gives null for a row that is not laid out, and the next line then throws, so the list
        // must have been awaited after its last change.
        RecyclerView.ViewHolder holder = card.blogList.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(viewId).performClick();
    }

    /** Opens the add menu (imageView10) and taps one entry. */
    static void add(NameCard card, int entryId) throws InterruptedException {
        card.findViewById(R.id.imageView10).performClick();
        // The cast needs the add menu to be the latest dialog shown.
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        menu.findViewById(entryId).performClick();
        // Tapping an entry must close the menu itself; awaitList then waits for the list that the
        // entry loads, and if no new progress dialog opened, the latest dialog is the closed menu
        // and the wait ends at once.
        assertFalse(menu.isShowing());
        awaitList();
    }

    static NameCard openCard() throws InterruptedException {
        // setup() runs create, start and resume and makes the activity visible; the list task
        // started there is awaited before any row is tapped.
        NameCard card = Robolectric.buildActivity(NameCard.class).setup().get();
        awaitList();
        return card;
    }

    static Bitmap asset(String path) throws Exception {
        // Used with Bitmap.sameAs, which needs equal size, config and pixels, to prove that an
        // asset became a background or an element's picture.
        return BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(path));
    }

    /** The pure colour nearest to a saved picture's bottom-right pixel (JPEG shifts it a little). */
    static int corner(File jpeg) {
        Bitmap b = BitmapFactory.decodeFile(jpeg.getPath());
        // Samples three pixels in from the bottom-right corner, clear of the edge.
        int p = b.getPixel(b.getWidth() - 3, b.getHeight() - 3);
        // Each channel snaps to 0 or 255 at 127, so a JPEG blue read as (3, 8, 250) becomes (0, 0,
        // 255) and equals Color.BLUE.
        return Color.rgb(Color.red(p) > 127 ? 255 : 0, Color.green(p) > 127 ? 255 : 0, Color.blue(p) > 127 ? 255 : 0);
    }

    /** The home tile opens the card; template, colour, picture, elements, delete, save, home. */
    @Test
    public void homeTileOpensTheCardEditorAndItsWholeJobWorks() throws Exception {
        // Registers a provider for the MediaStore authority so the insert and openOutputStream
        // calls below are served.
        HostSetup.installMediaProvider();
        MainNew home = Robolectric.buildActivity(MainNew.class).setup().get();
        home.findViewById(R.id.re_namecard).performClick();
        // The tile asks for permissions, and the test answers as the system would, with request
        // code 200 and both entries granted; the grant leads MainNew to start NameCard.
        home.onRequestPermissionsResult(200, home.permissionList,
                new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NameCard.class.getName(), intent.getComponent().getClassName());
        // Built from the very intent MainNew started, so anything it carries reaches the editor.
        NameCard card = Robolectric.buildActivity(NameCard.class, intent).setup().get();
        awaitList();

        // template list: a row becomes the front's background and preview
        clickRow(card, 1, R.id.imageView8);
        assertTrue(((BitmapDrawable) card.frontContent.getBackground()).getBitmap().sameAs(asset("templates/2.png")));

        // back tab, then the colour wheel colours the back side
        card.findViewById(R.id.re_back).performClick();
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); // a frame lays the back out
        card.findViewById(R.id.imageView7).performClick();
        ColorPickerDialog wheel = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // The wheel holds the activity as its listener, so calling onColorPicked directly stands
        // for choosing a colour in the wheel.
        assertSame(card, wheel.listener);
        card.onColorPicked(Color.BLUE);
        // In template mode a picked colour becomes a plain ColorDrawable on the current side, here
        // the back.
        assertEquals(Color.BLUE, ((ColorDrawable) card.backContent.getBackground()).getColor());

        // front tab, then a gallery picture becomes the front's background
        card.findViewById(R.id.re_front).performClick();
        card.findViewById(R.id.imageButton).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The request code must equal pickCode for the result to reach the picture branch.
        assertEquals(card.pickCode, pick.requestCode);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/pick");
        // Creates a real media row holding a 30x20 red PNG, so the returned uri points at a stored
        // picture.
        Uri picture = card.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = card.getContentResolver().openOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the uri back through the activity's result handling as the gallery would.
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        Bitmap background = ((BitmapDrawable) card.frontContent.getBackground()).getBitmap();
        // Only one pixel's colour is checked, so the test does not depend on how the picture is
        // sized for the face.
        assertEquals(Color.RED, background.getPixel(5, 5));

        // a symbol: an image element on the front, its list sets the picture
        add(card, R.id.re_s_Symbol);
        ImageView symbol = card.selectedImage;
        assertSame(card.frontContent, symbol.getParent());
        assertEquals(4, card.blogList.getAdapter().getItemCount()); // symbols/1 and symbols/2
        // Row 2 offers symbols/2/1.png, the picture the selected symbol takes.
        clickRow(card, 2, R.id.imageView8);
        assertTrue(((BitmapDrawable) symbol.getDrawable()).getBitmap().sameAs(asset("symbols/2/1.png")));

        // delete removes the selected element and goes back to the templates
        card.findViewById(R.id.re_go_remote).performClick();
        awaitList();
        // A removed view has no parent, which is how deletion is seen.
        assertNull(symbol.getParent());

        // a text element: fonts, text field, styles, alignments
        add(card, R.id.re_s_Text);
        TextView text = card.selectedText;
        // Kept to show that a font row swaps in a different Typeface object; only identity is
        // compared, not the font.
        Typeface face = text.getTypeface();
        clickRow(card, 1, R.id.textView26);
        assertNotSame(face, text.getTypeface());
        ((EditText) card.findViewById(R.id.editText)).setText("Jane Doe");
        assertEquals("Jane Doe", text.getText().toString());
        card.findViewById(R.id.re_bold).performClick();
        card.findViewById(R.id.re_italic).performClick();
        // Bold and italic are separate toggles folded into one style: bold then italic gives
        // BOLD_ITALIC, and a second bold tap drops bold, leaving ITALIC.
        assertEquals(Typeface.BOLD_ITALIC, text.getTypeface().getStyle());
        card.findViewById(R.id.re_bold).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        card.findViewById(R.id.re_underline).performClick();
        // Underline is a paint flag, not a typeface style.
        assertTrue((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        card.findViewById(R.id.imageView13).performClick();
        // Only the horizontal bits are compared; imageView13, 12 and 11 set right, centre and
        // left.
        assertEquals(Gravity.RIGHT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        card.findViewById(R.id.imageView12).performClick();
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        card.findViewById(R.id.imageView11).performClick();
        assertEquals(Gravity.LEFT, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // save writes the front as _1 and the back as _2 and goes home
        String before = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        card.findViewById(R.id.imageView8).performClick();
        String after = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.brirevio.logo.photodesigner/Images");
        String stamp = new File(dir, "Image_Card_" + before + "_1.jpg").exists() ? before : after;
        // Exactly the two faces must be there, so the folder has to start empty.
        assertEquals(2, dir.list().length);
        // The red gallery picture on _1 and the blue colour on _2 prove that _1 is the front and
        // _2 the back.
        assertEquals(Color.RED, corner(new File(dir, "Image_Card_" + stamp + "_1.jpg")));
        assertEquals(Color.BLUE, corner(new File(dir, "Image_Card_" + stamp + "_2.jpg")));
        assertEquals(MainNew.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());

        // delete in template mode closes the app
        card.findViewById(R.id.re_go_remote).performClick();
        awaitList();
        assertEquals(0, card.currentMode);
        assertFalse(card.isFinishing());
        card.findViewById(R.id.re_go_remote).performClick();
        assertTrue(card.isFinishing());
    }

    /** Modes 1-3 drive the selected image, the text mode the selected text, each by its own rule. */
    @Test
    public void seekBarsFollowTheImageOrTextRules() throws Exception {
        NameCard card = openCard();
        // The Logo entry adds an image element, which the bars drive until the text added below is
        // selected.
        add(card, R.id.re_s_Logo);
        ImageView image = card.selectedImage;
        float sqrt2 = (float) Math.sqrt(2);
        // Rotation takes the progress as degrees directly.
        card.seekBar.setProgress(90);
        assertEquals(90f, image.getRotation(), 0f);
        // Size 80 gives a scale of √2 ≈ 1.4142 on both axes.
        card.seekBarSize.setProgress(80);
        assertEquals(sqrt2, image.getScaleX(), 1e-4f);
        assertEquals(sqrt2, image.getScaleY(), 1e-4f);
        card.seekBarScaleX.setProgress(40);
        card.seekBarScaleY.setProgress(120);
        // With size at 80, X at 40 gives 40 × 1.4142 / 80 ≈ 0.7071 and Y at 120 gives ≈ 2.1213.
        assertEquals(40 * sqrt2 / 80, image.getScaleX(), 1e-4f);
        assertEquals(120 * sqrt2 / 80, image.getScaleY(), 1e-4f);
        card.seekBarAlpha.setProgress(128);
        // Image alpha takes the progress directly on its 0–255 scale.
        assertEquals(128, image.getImageAlpha());
        card.seekBarRed.setProgress(200);
        card.seekBarGreen.setProgress(100);
        card.seekBarBlue.setProgress(50);
        // The three colour bars form one colour applied as a SRC_ATOP filter; the check relies on
        // the filter's equals comparing colour and mode.
        assertEquals(new PorterDuffColorFilter(Color.rgb(200, 100, 50), PorterDuff.Mode.SRC_ATOP), image.getColorFilter());

        add(card, R.id.re_s_Text);
        TextView text = card.selectedText;
        card.seekBar.setProgress(45);
        assertEquals(45f, text.getRotation(), 0f);
        card.seekBarSize.setProgress(20);
        // For text, size 20 gives 20 × 1.4142 / 40 ≈ 0.7071.
        assertEquals(20 * sqrt2 / 40, text.getScaleX(), 1e-4f);
        card.seekBarScaleX.setProgress(100);
        card.seekBarScaleY.setProgress(10);
        // The X and Y bars leave a text's scale alone: after X 100 and Y 10 both axes still read ≈
        // 0.7071.
        assertEquals(20 * sqrt2 / 40, text.getScaleX(), 1e-4f);
        assertEquals(20 * sqrt2 / 40, text.getScaleY(), 1e-4f);
        // The bars never change the content, which is still the default text.
        assertEquals("Edit Text", text.getText().toString());
        card.seekBarAlpha.setProgress(51);
        // Text alpha is progress / 255 as a view alpha: 51 / 255 = 0.2.
        assertEquals(0.2f, text.getAlpha(), 1e-4f);
        card.seekBarRed.setProgress(10);
        // The bars keep their positions from the image, so green 100 and blue 50 carry over, and
        // red 10 gives rgb(10, 100, 50).
        assertEquals(Color.rgb(10, 100, 50), text.getCurrentTextColor());
    }

    /** The back tab shows the back face; templates, new elements and delete then work on it. */
    @Test
    public void backTabMakesTheBackFaceCurrent() throws Exception {
        NameCard card = openCard();
        // curSide 1 is the front and 0 the back; the back starts INVISIBLE, and after a tab switch
        // the hidden side is GONE.
        assertEquals(1, card.curSide);
        assertEquals(View.INVISIBLE, card.backContent.getVisibility());
        card.findViewById(R.id.re_back).performClick();
        assertEquals(0, card.curSide);
        assertEquals(View.VISIBLE, card.backContent.getVisibility());
        assertEquals(View.GONE, card.frontContent.getVisibility());

        clickRow(card, 0, R.id.imageView8);
        // Row 0 is templates/1.png; it applies only to the current side, so _FrontImage stays
        // without a drawable.
        assertTrue(((BitmapDrawable) card.backContent.getBackground()).getBitmap().sameAs(asset("templates/1.png")));
        assertNull(card._FrontImage.getDrawable());

        add(card, R.id.re_s_Line);
        ImageView line = card.selectedImage;
        assertSame(card.backContent, line.getParent());
        card.onColorPicked(Color.GREEN); // only template mode takes a colour
        // With a line selected the colour is ignored and the back keeps its template bitmap.
        assertTrue(card.backContent.getBackground() instanceof BitmapDrawable);
        add(card, R.id.re_s_Text);
        TextView text = card.selectedText;
        assertSame(card.backContent, text.getParent());
        card.findViewById(R.id.re_go_remote).performClick();
        awaitList();
        assertNull(text.getParent());
        // Delete takes only the selected text; the earlier line stays on the back.
        assertSame(card.backContent, line.getParent());

        card.findViewById(R.id.re_front).performClick();
        assertEquals(1, card.curSide);
        assertEquals(View.VISIBLE, card.frontContent.getVisibility());
        assertEquals(View.GONE, card.backContent.getVisibility());
        add(card, R.id.re_s_Text);
        // Once the front is current again, new elements go to the front.
        assertSame(card.frontContent, card.selectedText.getParent());
    }

    /** A pick without a file path leaves the face as it is; a failed save stays on the card with a message. */
    @Test
    public void failedPickOrSaveKeepsTheCard() throws Exception {
        HostSetup.installMediaProvider();
        NameCard card = openCard();
        card.findViewById(R.id.imageButton).performClick();
        // Answers the pick with a bare document uri instead of a media row.
        shadowOf(card).receiveResult(shadowOf(card).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://org.example.documents/document/1")));
        assertNull(card._FrontImage.getDrawable());

        File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "com.brirevio.logo.photodesigner/Images");
        // The parent folder is made so that createNewFile below can succeed.
        images.getParentFile().mkdirs();
        assertTrue(images.createNewFile()); // a file where the folder should be: the write fails
        card.findViewById(R.id.imageView8).performClick();
        // The failure shows this toast text.
        assertEquals("Card not saved !", ShadowToast.getTextOfLatestToast());
        // No next activity is started, so the editor stays open.
        assertNull(shadowOf(card).getNextStartedActivity());
    }
}

/*
 * Robolectric tests for the screen that gives another app a new shortcut icon. openZed installs a
 * fake app, goes from the home tile through the app list and builds the detail activity from the
 * intent the list's tap starts. The static helpers read a shown bitmap or a view's visibility,
 * click and then drain the main looper, pick a choice from button4's popup, and read the pinned
 * shortcuts. Native graphics mode gives bitmaps real pixels, so PNG and JPEG compress, decode and
 * EXIF work return real sizes. The tests check cropping a saved design into a pinned icon, the
 * empty-label and adaptive-icon cases, and an EXIF-rotated gallery pick.
 */
package com.brirevio.logo.photodesigner.New_v1_6;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import host.HostSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeIconDetaiAppTest {

    /** Installs "Zed Notes" and opens its detail screen from the app list, as the list's tap does. */
    public static ChangeIcon_DetaiApp openZed() throws Exception {
        ChangeIconListAppTest.installApp("org.example.zed", "Zed Notes");
        // Position 1 holds Zed because the list is sorted by label and the list test shows "Logo
        // Designer" sorting before "Zed Notes"; with only Zed installed, those two are the only
        // rows.
        Intent intent = ChangeIconListAppTest.tap(ChangeIconListAppTest.startFromHome(), 1);
        return Robolectric.buildActivity(ChangeIcon_DetaiApp.class, intent).setup().get();
    }

    public static Bitmap shown(Activity activity, int id) {
        // Both casts assume the view is an ImageView holding a BitmapDrawable; any other drawable
        // throws ClassCastException instead of failing an assertion.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    public static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted to the main looper, so the next assertion sees its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** button4, then a tap on the popup's choice. */
    public static void choose(Activity activity, int choice) {
        click(activity, R.id.button4);
        // The latest alert dialog is the popup button4 just opened; choice must be a view id
        // inside that popup's layout.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<ShortcutInfo> pinned() {
        // Reads the pinned shortcuts that the ShortcutManager of the test application holds.
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    /** A saved design is cropped into a 200x200 icon, then pinned under the edited label. */
    @Test
    public void savedDesignBecomesThePinnedShortcutIcon() throws Exception {
        // A 400x300 PNG in this folder is what the design grid offers at position 0, as the width
        // of 400 asserted after the tap shows.
        File dir = new File(Environment.getExternalStorageDirectory(), "com.brirevio.logo.photodesigner/Images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "design.png"))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChangeIcon_DetaiApp detail = openZed();
        EditText label = detail.findViewById(R.id.editText);
        assertEquals("Zed Notes", label.getText().toString());
        // 48 is the size of the icon installApp gives the fake app, so the preview still shows the
        // app's own icon.
        assertEquals(48, shown(detail, R.id.imageView9).getWidth());

        choose(detail, R.id.re_list_image_design);
        GridView grid = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gr_view);
        // The adapter builds a fresh cell view to pass as the clicked child, together with
        // position 0.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(View.VISIBLE, visibility(detail, R.id.ln_crop));
        assertEquals(View.GONE, visibility(detail, R.id.ln_content));
        // The crop layout replaces the content layout and shows the design at its full width of
        // 400.
        assertEquals(400, shown(detail, R.id.imageView13).getWidth());

        click(detail, R.id.imageButton5);
        assertEquals(View.VISIBLE, visibility(detail, R.id.re_crop_z));
        // Opening the crop overlay loads the uncropped 400-wide bitmap into cropImageView.
        assertEquals(400, ((CropImageView) detail.findViewById(R.id.cropImageView)).bitmap.getWidth());
        // imageView11 only closes the overlay; the single icon file found later shows that this
        // path writes nothing.
        click(detail, R.id.imageView11);
        assertEquals(View.GONE, visibility(detail, R.id.re_crop_z));
        click(detail, R.id.imageButton5);
        // imageView12 applies the crop: the result is 300 wide, the height of the 400x300 source,
        // so the crop is narrower than the source.
        click(detail, R.id.imageView12);
        assertEquals(View.GONE, visibility(detail, R.id.re_crop_z));
        assertEquals(View.VISIBLE, visibility(detail, R.id.re_img));
        assertEquals(300, shown(detail, R.id.imageView13).getWidth());

        // imageButton6 confirms the crop: the preview is scaled to 200x200, while the PNG written
        // under icon_shortcut keeps the cropped width of 300.
        click(detail, R.id.imageButton6);
        assertEquals(View.VISIBLE, visibility(detail, R.id.ln_content));
        assertEquals(View.GONE, visibility(detail, R.id.ln_crop));
        assertEquals(200, shown(detail, R.id.imageView9).getWidth());
        assertEquals(200, shown(detail, R.id.imageView9).getHeight());
        File[] icons = new File(Environment.getExternalStorageDirectory(), "icon_shortcut").listFiles();
        // Exactly one file shows that confirming wrote a single icon and no earlier step wrote
        // one.
        assertEquals(1, icons.length);
        assertTrue(icons[0].getName().endsWith(".png"));
        assertEquals(300, BitmapFactory.decodeFile(icons[0].getPath()).getWidth());

        // The edited text, not the installed label, becomes the shortcut's short label.
        label.setText("My Zed");
        click(detail, R.id.button3);
        assertEquals(1, pinned().size());
        ShortcutInfo shortcut = pinned().get(0);
        assertEquals("My Zed", shortcut.getShortLabel().toString());
        assertNotNull(shortcut.getIcon());
        // The shortcut's id is "1", and its intent targets the zed package's launcher activity, so
        // the shortcut opens that app.
        assertEquals("1", shortcut.getId());
        assertEquals(detail.getPackageManager().getLaunchIntentForPackage("org.example.zed").getComponent(),
                shortcut.getIntent().getComponent());
        // After pinning, the toast shows the inputscreen string with a trailing space and the
        // screen starts MainNew.
        assertEquals(detail.getString(R.string.inputscreen) + " ", ShadowToast.getTextOfLatestToast());
        assertEquals(MainNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        click(detail, R.id.button2);
        Intent group = shadowOf(detail).getNextStartedActivity();
        assertEquals(Logo_Group.class.getName(), group.getComponent().getClassName());
        // button2 opens the group list with l_type 4, the type LogoGroupTest shows titled "Icon".
        assertEquals(4, group.getIntExtra("l_type", 0));
        click(detail, R.id.imageView10);
        assertEquals(MainNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** An emptied label requests no shortcut; an adaptive app icon, kept, is drawn into the shortcut's icon. */
    @Test
    public void emptyLabelRequestsNoShortcutAndAnAdaptiveIconIsDrawn() throws Exception {
        ChangeIconListAppTest.installApp("org.example.zed", "Zed Notes");
        // A single 108x108 bitmap is used as both layers of the adaptive icon.
        Drawable layer = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(),
                Bitmap.createBitmap(108, 108, Bitmap.Config.ARGB_8888));
        // This replaces the 48x48 bitmap icon installApp set, so the detail screen starts with an
        // adaptive icon.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setApplicationIcon("org.example.zed", new AdaptiveIconDrawable(layer, layer));
        Intent intent = ChangeIconListAppTest.tap(ChangeIconListAppTest.startFromHome(), 1);
        ChangeIcon_DetaiApp detail = Robolectric.buildActivity(ChangeIcon_DetaiApp.class, intent).setup().get();
        EditText label = detail.findViewById(R.id.editText);
        // With an empty label, button3 pins nothing.
        label.setText("");
        click(detail, R.id.button3);
        assertEquals(0, pinned().size());

        label.setText("Zed");
        click(detail, R.id.button3);
        assertEquals(1, pinned().size());
        // A non-empty label pins the shortcut, and its icon exists even though the app icon is not
        // a BitmapDrawable.
        assertNotNull(pinned().get(0).getIcon());
    }

    /** A gallery pick taken with EXIF orientation 6 is shown turned 90 degrees in the crop layout. */
    @Test
    public void galleryPickIsTurnedUprightByExif() throws Exception {
        // The media provider must be installed before inserting into MediaStore below.
        HostSetup.installMediaProvider();
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(jpeg.getPath());
        // Orientation 6 is written into the JPEG's own EXIF block, so the rotation travels with
        // the bytes copied below.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "pick.jpg");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/Camera");
        // The row is inserted first, then the file's bytes are copied through the returned content
        // Uri.
        Uri picture = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(picture)) {
            out.write(Files.readAllBytes(jpeg.toPath()));
        }

        ChangeIcon_DetaiApp detail = openZed();
        choose(detail, R.id.re_gallery);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        Intent chooser = started.intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is delivered against the chooser intent, the one actually started, with the
        // inserted Uri as data.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));

        assertEquals(View.VISIBLE, visibility(detail, R.id.ln_crop));
        // The 300x200 pick is shown as 200x300, because a 90-degree turn swaps width and height.
        assertEquals(200, shown(detail, R.id.imageView13).getWidth());
        assertEquals(300, shown(detail, R.id.imageView13).getHeight());
    }
}

/*
 * Runs the crop library's bitmap loading task and checks both a successful result and a failed
 * one. Each test builds a CropImageView and hands it, with a Uri, to load, which runs the task,
 * waits for its result and then drains the main looper before the test inspects the view. The
 * first test writes a real JPEG several screens large with an EXIF rotation tag. The second points
 * at a file that does not exist.
 */
package app.crop.task;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode gives real bitmap pixels and encoding, so compress writes a JPEG that
 * ExifInterface and the decoder can actually read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapLoadTaskTest {

    /**
     * get() blocks until the background work returns; idling the main looper afterwards runs any
     * work posted to the main thread, so the view's state is settled before callers assert on it.
     */
    public static BitmapLoadTask.BitmapResult load(CropImageView view, Uri uri) throws Exception {
        BitmapLoadTask.BitmapResult result = new BitmapLoadTask(view, uri).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** A picture larger than the screen is sampled down and turned upright (EXIF 6) into the view. */
    @Test
    public void decodesSampledAndUprightIntoTheCropView() throws Exception {
        DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Three screen widths by two screen heights makes the picture larger than the display, so
        // the task has to sample it down; the test expects a sample size of 4.
        int w = screen.widthPixels * 3;
        int h = screen.heightPixels * 2;
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // EXIF orientation 6 means the stored pixels must be turned 90 degrees to stand upright,
        // so width and height trade places in the decoded bitmap.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
        exif.saveAttributes();

        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        BitmapLoadTask.BitmapResult result = load(view, Uri.fromFile(file));

        assertNull(result.error);
        int sample = result.sampleSize;
        assertEquals(4, sample);
        // After the quarter turn the bitmap's width comes from the file's height: a 1600-pixel
        // height with sample 4 gives a width of 400.
        assertEquals(h / sample, result.bitmap.getWidth());
        assertEquals(w / sample, result.bitmap.getHeight());
        // assertSame proves the view holds the very bitmap instance the result carries, not a
        // copy.
        assertSame(result.bitmap, view.bitmap);
    }

    /** A Uri that can't be read comes back as a result carrying the exception; the view stays empty. */
    @Test
    public void unreadableUriComesBackAsError() throws Exception {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        Uri missing = Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg"));
        BitmapLoadTask.BitmapResult result = load(view, missing);

        // The failure comes back inside the result rather than being thrown from get(), and the
        // result still carries the Uri that was requested.
        assertTrue(result.error instanceof FileNotFoundException);
        assertSame(missing, result.uri);
        assertNull(result.bitmap);
        assertNull(view.bitmap);
    }
}

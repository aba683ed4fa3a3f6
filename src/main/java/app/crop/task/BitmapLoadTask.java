/*
 * Decodes an image from a Uri on a background thread, sized to the screen, reads its EXIF
 * orientation and hands the result to a CropImageView. The constructor captures the context and
 * target size. doInBackground decodes through BitmapUtils and packs the bitmap, sample size and
 * degrees into a BitmapResult, or packs the exception if anything throws. onPostExecute then
 * delivers that result on the main thread. The view is reached only through a weak reference, and
 * the bitmap is recycled when no view receives it.
 */
package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;

import android.media.ExifInterface;

public final class BitmapLoadTask extends AsyncTask<Void, Void, BitmapLoadTask.BitmapResult> {
    public final Uri uri;
    /**
     * Weak so the task does not keep the view reachable while decoding; it may already be cleared
     * when onPostExecute runs.
     */
    public final WeakReference<CropImageView> viewRef;
    public final Context context;
    public final int reqWidth;
    public final int reqHeight;

    public BitmapLoadTask(CropImageView cropImage, Uri uri) {
        this.uri = uri;
        this.viewRef = new WeakReference<>(cropImage);
        // Captured here so doInBackground can open the Uri without going through the weak view
        // reference.
        this.context = cropImage.getContext();
        DisplayMetrics displayMetrics = cropImage.getResources().getDisplayMetrics();
        // request the screen size in density-independent pixels on high-density screens
        double density = displayMetrics.density > 1 ? 1 / displayMetrics.density : 1.0;
        // For example, a 1080x1920 screen at density 2.0 gives a factor of 0.5 and a request of
        // 540x960; at density 1.0 or below the full pixel size is requested.
        this.reqWidth = (int) (displayMetrics.widthPixels * density);
        this.reqHeight = (int) (displayMetrics.heightPixels * density);
    }
    /**
     * Returns null when cancelled, either before decoding or right after it. Returns an error
     * BitmapResult if anything throws, otherwise the bitmap with its sample size and degrees. The
     * second cancellation check lets a cancel that arrives during the decode skip the EXIF read.
     */
    @Override

    public BitmapResult doInBackground(Void... params) {
        try {
            if (!isCancelled()) {
                // decodeSampledBitmap returns the bitmap together with the sample size it used,
                // and both are carried into the result.
                BitmapUtils.BitmapSampled bitmapSampled = BitmapUtils.decodeSampledBitmap(context, uri, this.reqWidth, this.reqHeight);
                if (!isCancelled()) {
                    Bitmap bitmap = bitmapSampled.bitmap;
                    ExifInterface exif = null;
                    // EXIF is read from a separate stream, closed on every path; any failure leaves
                    // exif null and the rotation at 0.
                    try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                        if (stream != null) {
                            exif = new ExifInterface(stream);
                        }
                    } catch (Exception ignored) {
                    }
                    // The default orientation 1, used when the tag is absent, and any value other
                    // than 3, 6 or 8 leave degrees at 0.
                    int degrees = 0;
                    BitmapUtils.RotateBitmapResult rotateResult;
                    if (exif != null) {
                        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                        // EXIF orientation values 3, 6 and 8 mean a rotation of 180, 90 and 270 degrees
                        if (orientation == 3) {
                            degrees = 180;
                        } else if (orientation == 6) {
                            degrees = 90;
                        } else if (orientation == 8) {
                            degrees = 270;
                        }
                        rotateResult = new BitmapUtils.RotateBitmapResult(bitmap, degrees);
                    } else {
                        rotateResult = new BitmapUtils.RotateBitmapResult(bitmap, 0);
                    }
                    // The bitmap and degrees come from rotateResult, which is built just above
                    // from the decoded bitmap and the EXIF angle.
                    return new BitmapResult(uri, rotateResult.bitmap, bitmapSampled.sampleSize, rotateResult.degrees);
                }
            }
            return null;
        } catch (Exception e) {
            return new BitmapResult(uri, e);
        }
    }
    /**
     * A null result, from a cancelled background run, does nothing. If the task was cancelled or
     * the view was collected, nothing takes the bitmap, so it is recycled here to free its memory.
     * An error result has no bitmap, so nothing is recycled for it.
     */
    @Override

    public void onPostExecute(BitmapResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                CropImageView cropImageView = viewRef.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.onBitmapLoaded(result);
                }
            }
            if (!completeCalled && result.bitmap != null) {
                result.bitmap.recycle();
            }
        }
    }

    /**
     * Holds either a bitmap or an error; the error constructor leaves bitmap null and the sample
     * size and rotation 0.
     */
    public static final class BitmapResult {

        public final Uri uri;

        public final Bitmap bitmap;

        public final int sampleSize;

        public final int degreesRotated;

        /**
         * Null in every successful result, so a receiver can test it to tell a loaded bitmap from
         * a failure.
         */
        public final Exception error;

        public BitmapResult(Uri uri, Bitmap bitmap, int sampleSize, int degreesRotated) {
            this.uri = uri;
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
            this.degreesRotated = degreesRotated;
            this.error = null;
        }

        public BitmapResult(Uri uri, Exception error) {
            this.uri = uri;
            this.bitmap = null;
            this.sampleSize = 0;
            this.degreesRotated = 0;
            this.error = error;
        }
    }
}

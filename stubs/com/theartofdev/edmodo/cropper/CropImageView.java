/*
 * Stand-in for the image cropper library's CropImageView, which is not served to this build. It
 * is a plain ImageView whose crop window is always the largest centred square of the shown
 * bitmap; it has only the members the app uses.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.crop.task.BitmapLoadTask;

public class CropImageView extends ImageView {
    public Bitmap bitmap;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the bitmap and keeps it for cropping.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    /**
     * Returns the shown bitmap cut to its crop window, the largest centred square.
     */
    public Bitmap getCroppedImage() {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    /**
     * Shows the bitmap BitmapLoadTask loaded; a failed load leaves the view as it is.
     */
    public void onBitmapLoaded(BitmapLoadTask.BitmapResult result) {
        if (result.bitmap != null) {
            setImageBitmap(result.bitmap);
        }
    }
}

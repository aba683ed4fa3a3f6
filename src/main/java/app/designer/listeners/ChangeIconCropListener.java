/*
 * On click, crops the image and shows a 200x200 copy as the icon preview. It then switches from
 * the crop layout back to the content layout and writes the full-size crop as a PNG to the file
 * from createIconFile. A failure before the write shows a toast, and a failure while writing is
 * ignored.
 */
package app.designer.listeners;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

import java.io.File;
import java.io.FileOutputStream;

public class ChangeIconCropListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconCropListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        try {
            Bitmap croppedImage = app.cropImageView.getCroppedImage();
            Resources resources = app.getResources();
            // The scaled copy is used only for the preview; the file gets the unscaled
            // croppedImage.
            Drawable drawable = new BitmapDrawable(resources, Bitmap.createScaledBitmap(croppedImage, 200, 200, true));
            app.iconPreview.setImageDrawable(drawable);
            app.contentLayout.setVisibility(View.VISIBLE);
            app.cropLayout.setVisibility(View.GONE);
            File file = app.createIconFile();
            // A null file skips saving, but the preview and layout changes above are already
            // applied.
            if (file == null) {
                return;
            }
            try {
                FileOutputStream output = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect.
                croppedImage.compress(Bitmap.CompressFormat.PNG, 100, output);
                output.close();
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            // Reached when cropping, scaling or createIconFile throws; the views keep whatever
            // state was reached.
            Toast.makeText(app, "Do not crop photos", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Click handler that takes the crop from cropImageView, swaps the crop container for the image
 * layout and shows the cropped bitmap in croppedPreview.
 */
package app.designer.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconCropApplyListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconCropApplyListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        // If getCroppedImage throws, the exception is swallowed and no view is changed.
        try {
            Bitmap croppedImage = app.cropImageView.getCroppedImage();
            app.cropContainer.setVisibility(View.GONE);
            app.imageLayout.setVisibility(View.VISIBLE);
            app.croppedPreview.setImageBitmap(croppedImage);
        } catch (Exception ignored) {
        }
    }
}

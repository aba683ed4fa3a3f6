/*
 * Click handler that opens the cropper on the current preview: it hides the image layout, shows
 * the crop container and loads croppedPreview's bitmap into cropImageView.
 */
package app.designer.listeners;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconPickerListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconPickerListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        app.imageLayout.setVisibility(View.GONE);
        app.cropContainer.setVisibility(View.VISIBLE);
        // Precondition: croppedPreview holds a BitmapDrawable; otherwise the cast fails after the
        // layouts have already switched.
        app.cropImageView.setImageBitmap(((BitmapDrawable) app.croppedPreview.getDrawable()).getBitmap());
    }
}

/*
 * Click handler that leaves the cropper without applying: it shows the image layout, hides the
 * crop container and leaves croppedPreview unchanged.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

public class ChangeIconHideListener implements View.OnClickListener {
    public final ChangeIcon_DetaiApp app;

    public ChangeIconHideListener(ChangeIcon_DetaiApp app) {
        this.app = app;
    }

    @Override
    public void onClick(View v) {
        app.imageLayout.setVisibility(View.VISIBLE);
        app.cropContainer.setVisibility(View.GONE);
    }
}

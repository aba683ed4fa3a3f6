/*
 * Clears the color filter on the image element being edited in ContentDraw and resets its
 * colorTarget to 0.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

public class ResetClickListener implements View.OnClickListener {
    public final ContentDraw.LoadOptionsTask outer;

    public ResetClickListener(ContentDraw.LoadOptionsTask loadOptionsTask) {
        this.outer = loadOptionsTask;
    }

    @Override
    public void onClick(View view) {
        try {
            // colorTarget is reset first, so it becomes 0 even when no image element is set and
            // the next call throws; that exception is caught and ignored.
            outer.draw.colorTarget=0;
            outer.draw.imageElement.clearColorFilter();
        } catch (Exception ex) {

        }
    }
}

/*
 * Saves a snapshot of ContentDraw's main layout and then opens the image list screen, after
 * closing the dialog the button belongs to.
 */
package app.designer.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;
import com.brirevio.logo.photodesigner.ViewList_Images;

public class SaveImageClickListener implements View.OnClickListener {
    public final ContentDraw draw;
    public final AlertDialog dialog;

    public SaveImageClickListener(ContentDraw draw, AlertDialog dialog) {
        this.draw = draw;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The drawing cache is turned on just around the read so the layout's current contents are
        // rendered into it, and it is turned off again once the bitmap is taken.
        draw.mainLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(draw.mainLayout.getDrawingCache());
        draw.mainLayout.setDrawingCacheEnabled(false);
        draw.saveBitmap(bitmap);
        // The list screen is started only after saveBitmap returns.
        Intent intent = new Intent(draw.getApplicationContext(), ViewList_Images.class);
        draw.startActivity(intent);
    }
}

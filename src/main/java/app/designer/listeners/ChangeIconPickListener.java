/*
 * Item click handler for the image list dialog. It closes the dialog and switches the activity
 * from its content layout to the crop layout. It then decodes the chosen file, shows it in
 * croppedPreview and dismisses the task's loading dialog.
 */
package app.designer.listeners;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brirevio.logo.photodesigner.New_v1_6.ChangeIcon_DetaiApp;

import java.io.File;

public class ChangeIconPickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final ChangeIcon_DetaiApp.ImageListTask holder;

    public ChangeIconPickListener(ChangeIcon_DetaiApp.ImageListTask holder, AlertDialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        holder.outer.cropLayout.setVisibility(View.VISIBLE);
        holder.outer.contentLayout.setVisibility(View.GONE);
        // position indexes holder.images directly, so that list must be in the same order as the
        // rows shown.
        File imgFile = new File(holder.images.get(position).path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With default options the image is decoded at full size; if the file cannot be decoded,
        // decodeFile returns null and the preview is cleared.
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        holder.outer.croppedPreview.setImageBitmap(bitmap);
        holder.loadingDialog.dismiss();
    }
}

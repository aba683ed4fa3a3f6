/*
 * Shows the save dialog with a preview of where the image will go. On confirm it captures the
 * editing container as a bitmap, writes it through EditorActivity.saveBitmap and opens
 * ViewList_Images. Cancel only closes the dialog and stays in the editor.
 */
package app.layer.editor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.R;
import com.brirevio.logo.photodesigner.ViewList_Images;

import java.io.File;
import java.util.Objects;

public class SaveClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public SaveClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(editor);
        final View dialogView = ((LayoutInflater) editor.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_save_file, (ViewGroup) editor.findViewById(R.id.popup_save_file));
        builder.setView(dialogView);
        builder.create();
        final AlertDialog dialog = builder.show();

        // From Android Q the preview is the MediaStore relative path that saveBitmap uses; on
        // older versions it is the absolute file from imageFileOf, which also creates the folder,
        // or empty text when the folder cannot be made. The name is generated again at save time,
        // so the preview and the saved name match only if the minute has not changed.
        String text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                Environment.DIRECTORY_PICTURES + File.separator +
                        editor.getApplicationContext().getPackageName() + "/Images" + File.separator +
                        EditorActivity.imageFileNameOf(editor) :
                Objects.toString(EditorActivity.imageFileOf(editor), "");
        ((TextView) dialogView.findViewById(R.id.textView17)).setText(text);

        ((RelativeLayout) dialogView.findViewById(R.id.re_cancel)).setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });

        dialogView.findViewById(R.id.re_save).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // The drawing cache is read while enabled and turned off right after the capture.
                editor.imageContainer.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(editor.imageContainer.getDrawingCache());
                editor.imageContainer.setDrawingCacheEnabled(false);
                editor.saveBitmap(bitmap);
                Intent intent = new Intent(editor.getApplicationContext(), ViewList_Images.class);
                editor.startActivity(intent);

            }
        });
    }
}

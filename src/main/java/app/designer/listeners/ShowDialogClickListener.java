/*
 * Opens a color picker on ContentDraw's activity, starting from white, with ContentDraw passed as
 * its second argument.
 */
package app.designer.listeners;

import android.graphics.Color;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;
import app.layer.editor.ColorPickerDialog;

public class ShowDialogClickListener implements View.OnClickListener {
    public final ContentDraw.LoadOptionsTask outer;

    public ShowDialogClickListener(ContentDraw.LoadOptionsTask loadOptionsTask) {
        this.outer = loadOptionsTask;
    }

    @Override
    public void onClick(View view) {
        // colorTarget is set to 0 before the picker opens, the same value the reset button sets.
        outer.draw.colorTarget=0;
        ColorPickerDialog colorPickerDialog =new ColorPickerDialog(outer.draw.activity,outer.draw, Color.WHITE);
        colorPickerDialog.show();
    }
}

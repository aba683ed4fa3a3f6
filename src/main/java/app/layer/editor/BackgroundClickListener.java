/*
 * Opens a color picker that starts at white; mode 1 makes EditorActivity.onColorPicked paint the
 * container background instead of a sticker.
 */
package app.layer.editor;

import android.graphics.Color;
import android.view.View;

public class BackgroundClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public BackgroundClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        editor.mode = 1;
        new ColorPickerDialog(editor.activity, editor, Color.WHITE).show();
    }
}

/*
 * Resets the color mode to sticker coloring, then opens the dialog that adds a new text or image
 * layer.
 */
package app.layer.editor;

import android.view.View;

public class AddTextClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public AddTextClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        editor.mode = 0;
        EditorActivity.openAddLayerDialog(editor);
    }
}

/*
 * Resets mode to sticker coloring and runs the tool for the current layerType: text shows its
 * panel, while image opens the picker.
 */
package app.layer.editor;

import android.view.View;

public class ToolClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public ToolClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        editor.mode = 0;
        editor.handleToolClick(editor.layerType);
    }
}

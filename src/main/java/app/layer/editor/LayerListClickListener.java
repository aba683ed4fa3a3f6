/*
 * Opens the dialog listing every layer, where a layer can be selected, a new one added, or the
 * list closed.
 */
package app.layer.editor;

import android.view.View;

public class LayerListClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public LayerListClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        EditorActivity.openLayerDialog(editor);
    }
}

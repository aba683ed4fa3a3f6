/*
 * Removes the currently selected layer through EditorActivity, which does nothing when no layer is
 * selected.
 */
package app.layer.editor;

import android.view.View;

public class DeleteLayerClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public DeleteLayerClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        EditorActivity.deleteSelectedLayer(editor);
    }
}

/*
 * Leaves the editor for MainUpActivity when the gallery icon is tapped; no layer state is saved,
 * and the editor is not finished here.
 */
package app.layer.editor;

import android.content.Intent;
import android.view.View;

public class GalleryClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public GalleryClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(editor.getApplicationContext(), MainUpActivity.class);
        editor.startActivity(intent);
    }
}

package app.layer.editor;

import android.view.View;
import android.widget.AdapterView;

import app.layer.editor.fonts.FontItem;

import java.util.ArrayList;

public class FontItemClickListener implements AdapterView.OnItemClickListener
{
    public final EditorActivity activity;
    public final ArrayList<FontItem> fonts;

    public FontItemClickListener(EditorActivity activity, ArrayList<FontItem> fonts)
    {
        this.activity = activity;
        this.fonts = fonts;
    }

    /**
     * Applies the tapped font's face to the selected text sticker. fonts is in the grid's order.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        activity.selectedText.setfont_face(fonts.get(position).face);
    }
}

/*
 * Calls redraw on the sticker of every layer, using the layer's text sticker when it has one and
 * otherwise its image sticker, then hides the text editing panel.
 */
package app.layer.editor;

import android.view.View;

public class ClearAllClickListener implements View.OnClickListener
{
    public final EditorActivity editor;

    public ClearAllClickListener(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void onClick(View v)
    {
        for (int i = 0; i < editor.layers.size(); i++)
        {
            TextSticker textSticker = editor.layers.get(i).text;
            ImageSticker imageSticker = editor.layers.get(i).image;
            // Layers that hold neither sticker are skipped.
            if (textSticker != null) {
                textSticker.redraw();
            } else if (imageSticker != null) {
                imageSticker.redraw();
            }
        }
        editor.textLayerPanel.setVisibility(View.GONE);
    }
}

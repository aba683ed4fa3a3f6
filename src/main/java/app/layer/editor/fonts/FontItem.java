package app.layer.editor.fonts;

import android.graphics.Typeface;

/**
 * Font offered in the font grid.
 */
public class FontItem {

    // Typeface.
    public Typeface face;

    public FontItem(Typeface face) {
        this.face = face;
    }
}

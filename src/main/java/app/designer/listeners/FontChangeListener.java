/*
 * Click handler created for each font row that holds the asset path of that row's font. It works
 * only when the callback is a NameCardFontHolderListener, because it casts the callback to reach
 * the NameCard.
 */
package app.designer.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class FontChangeListener implements View.OnClickListener {
    public final FontListAdapter.FontSelectListener callback;
    public final String fontPath;

    public FontChangeListener(FontListAdapter.FontHolder holder, FontListAdapter.FontSelectListener callback, String fontPath) {
        this.callback = callback;
        this.fontPath = fontPath;
    }

    @Override
    public void onClick(View v) {
        // The callback is the name card's font listener; apply the font to its selected text.
        NameCardFontHolderListener cardListener = (NameCardFontHolderListener) callback;
        NameCard card = cardListener.holder.outer;
        // Each click loads the typeface again from fontPath, a path relative to the assets folder.
        card.selectedText.setTypeface(Typeface.createFromAsset(card.getAssets(), fontPath));
    }
}

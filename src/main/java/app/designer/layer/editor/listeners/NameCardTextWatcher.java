/*
 * Copies each edit of the watched field into the name card's selected text view; the before and
 * after callbacks are left empty.
 */
package app.designer.layer.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardTextWatcher implements TextWatcher {
    public final NameCard card;

    public NameCardTextWatcher(NameCard card) {
        this.card = card;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * The typed text goes to the selected text, if there is one.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With nothing selected the typed text is dropped; it is not kept for a later selection.
        if (card.selectedText != null) {
            card.selectedText.setText(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

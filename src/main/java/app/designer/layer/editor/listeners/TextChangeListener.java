/*
 * Mirrors each edit of the watched field into the current text element of the drawing screen,
 * reached through the load task; the before and after callbacks are empty.
 */
package app.designer.layer.editor.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.brirevio.logo.photodesigner.New_v1_6.ContentDraw;

public class TextChangeListener implements TextWatcher {
    public final ContentDraw.LoadOptionsTask outer;

    public TextChangeListener(ContentDraw.LoadOptionsTask loadOptionsTask) {
        this.outer = loadOptionsTask;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The typed text goes to the current text element, if there is one.
        if (outer.draw.textElement != null) {
            // The field's whole content replaces the element's text, not just the changed range,
            // so the element always ends up matching the field.
            outer.draw.textElement.setText(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Copies the editor's text field into whichever text sticker is selected each time the field
 * changes; only onTextChanged has a body.
 */
package app.layer.editor;

import android.text.Editable;
import android.text.TextWatcher;

public class EditorTextWatcher implements TextWatcher
{
    public final EditorActivity editor;

    public EditorTextWatcher(EditorActivity editor)
    {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    /**
     * The typed text goes to the selected text sticker, if there is one.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if (editor.selectedText != null) {
            // The whole field is sent on each change, not only the changed range starting at
            // start, so after switching selection the next keystroke overwrites that sticker's
            // text.
            editor.selectedText.setText(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}

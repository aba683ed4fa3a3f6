/*
 * Ignores its constructor argument and always returns false, so the text field's default action
 * handling still runs.
 */
package app.layer.editor;

import android.view.KeyEvent;
import android.widget.TextView;

public class EditorActionListener implements TextView.OnEditorActionListener
{
    public EditorActionListener(Object activity)
    {
        // activity not used
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}

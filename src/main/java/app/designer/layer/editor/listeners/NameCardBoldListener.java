package app.designer.layer.editor.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardBoldListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardBoldListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Toggles bold and keeps italic. selectedText must be non-null when this is tapped; a
        // text view with no typeface set counts as normal.
        TextView text = card.selectedText;
        Typeface face = text.getTypeface();
        int style = face == null ? Typeface.NORMAL : face.getStyle();
        text.setTypeface(Typeface.create(face, style ^ Typeface.BOLD));
    }
}

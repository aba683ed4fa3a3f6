package app.designer.layer.editor.listeners;

import android.graphics.Paint;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardUnderlineListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardUnderlineListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Toggles the underline of the selected text. selectedText must be non-null when this is
        // tapped.
        card.selectedText.setPaintFlags(card.selectedText.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
    }
}

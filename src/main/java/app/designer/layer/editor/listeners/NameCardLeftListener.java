package app.designer.layer.editor.listeners;

import android.view.Gravity;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardLeftListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardLeftListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Left-aligns the selected text. selectedText must be non-null when this is tapped.
        card.selectedText.setGravity(Gravity.LEFT);
    }
}

package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardSaveListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardSaveListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Opens the menu for adding an element to the card.
        card.showCreateDialog();
    }
}

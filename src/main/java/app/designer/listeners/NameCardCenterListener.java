/*
 * Click handler that centers the text of the card's selected text view; selectedText must be set
 * before the click.
 */
package app.designer.listeners;

import android.view.Gravity;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardCenterListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardCenterListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.selectedText.setGravity(Gravity.CENTER);
    }
}

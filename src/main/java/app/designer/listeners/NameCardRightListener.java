/*
 * Click handler that right-aligns the text of the card's selected text view; selectedText must be
 * set before the click.
 */
package app.designer.listeners;

import android.view.Gravity;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardRightListener implements View.OnClickListener {

    public final NameCard card;

    public NameCardRightListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        this.card.selectedText.setGravity(Gravity.RIGHT);
    }
}

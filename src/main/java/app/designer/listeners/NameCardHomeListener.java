/*
 * Click handler that starts MainNew from the card activity; the card activity itself is not
 * finished here.
 */
package app.designer.listeners;

import android.content.Intent;
import android.view.View;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardHomeListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardHomeListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        card.startActivity(new Intent(card.getApplicationContext(), MainNew.class));
    }
}

/*
 * Click handler that hides the card's edit panels, passes colorTab2 to tintTab with c_main_select,
 * then shows colorTab.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;
import com.brirevio.logo.photodesigner.R;

import app.util.StringConcat;

public class NameCardColor2Listener implements View.OnClickListener {
    public final NameCard card;

    public NameCardColor2Listener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Hiding comes first so that showing colorTab afterwards is not undone by the hide.
        this.card.hideEditPanels();
        StringConcat.tintTab(this.card, R.color.c_main_select, this.card.colorTab2);
        this.card.colorTab.setVisibility(View.VISIBLE);
    }
}

/*
 * Click handler that hides the card's edit panels, passes frameTab2 to tintTab with c_main_select,
 * then shows frameTab.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;
import com.brirevio.logo.photodesigner.R;

import app.util.StringConcat;

public class NameCardColorListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardColorListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Hiding comes first so that showing frameTab afterwards is not undone by the hide.
        this.card.hideEditPanels();
        StringConcat.tintTab(this.card, R.color.c_main_select, this.card.frameTab2);
        this.card.frameTab.setVisibility(View.VISIBLE);
    }
}

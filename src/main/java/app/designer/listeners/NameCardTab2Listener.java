/*
 * Click handler that switches the editor to the back side. It passes _Backlayout to tintTab with
 * c_main_select and _Frontlayout with c_box_menu, shows the back content and hides the front.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;
import com.brirevio.logo.photodesigner.R;

import app.util.StringConcat;

public class NameCardTab2Listener implements View.OnClickListener {
    public final NameCard card;

    public NameCardTab2Listener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        StringConcat.tintTab(this.card, R.color.c_main_select, this.card._Backlayout);
        StringConcat.tintTab(this.card, R.color.c_box_menu, this.card._Frontlayout);
        this.card.frontContent.setVisibility(View.GONE);
        this.card.backContent.setVisibility(View.VISIBLE);
        // curSide 0 makes NameCardNextListener remove the selection from backContent.
        this.card.curSide = 0;
    }
}

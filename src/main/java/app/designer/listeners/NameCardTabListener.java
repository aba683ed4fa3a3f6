/*
 * Click handler that switches the editor to the front side. It passes _Frontlayout to tintTab with
 * c_main_select and _Backlayout with c_box_menu, shows the front content and hides the back.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;
import com.brirevio.logo.photodesigner.R;

import app.util.StringConcat;

public class NameCardTabListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardTabListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        StringConcat.tintTab(this.card, R.color.c_main_select, this.card._Frontlayout);
        StringConcat.tintTab(this.card, R.color.c_box_menu, this.card._Backlayout);
        this.card.frontContent.setVisibility(View.VISIBLE);
        this.card.backContent.setVisibility(View.GONE);
        // curSide 1 makes NameCardNextListener remove the selection from frontContent.
        this.card.curSide = 1;
    }
}

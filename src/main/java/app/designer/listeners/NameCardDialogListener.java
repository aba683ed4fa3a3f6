/*
 * Click handler that opens a new ColorPickerDialog on the card's activity, passing the card and
 * Color.WHITE.
 */
package app.designer.listeners;

import android.graphics.Color;
import android.view.View;

import app.layer.editor.ColorPickerDialog;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardDialogListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardDialogListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        new ColorPickerDialog(card.activity, card, Color.WHITE).show();
    }
}

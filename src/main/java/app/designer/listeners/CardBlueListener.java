/*
 * Sets the blue channel of the selected image's tint, or of the selected text's color, from a seek
 * bar, combining it with the card's red and green bars into one opaque color.
 */
package app.designer.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class CardBlueListener implements SeekBar.OnSeekBarChangeListener {
    public final NameCard card;

    public CardBlueListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Modes 1 to 3 tint selectedImage and any other mode recolors selectedText, with alpha
        // fixed at 255. The target for the current mode must be set, since it is used directly.
        // For example, red 0, green 128 and blue progress 255 give a sky blue.
        switch (this.card.currentMode) {
            case 1:
            case 2:
            case 3:
                // Blue comes from this bar, and red and green are read from seekBarRed and seekBarGreen,
                // so the other channels keep their values.
                this.card.selectedImage.setColorFilter(Color.argb(255, this.card.seekBarRed.getProgress(), this.card.seekBarGreen.getProgress(), progress));
                return;
            default:
                this.card.selectedText.setTextColor(Color.argb(255, this.card.seekBarRed.getProgress(), this.card.seekBarGreen.getProgress(), progress));
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

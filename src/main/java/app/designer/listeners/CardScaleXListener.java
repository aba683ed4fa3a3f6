/*
 * Stretches the NameCard's selected image horizontally from a seek bar while the card is in modes
 * 1 to 3; in other modes the bar does nothing.
 */
package app.designer.listeners;

import android.widget.SeekBar;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class CardScaleXListener implements SeekBar.OnSeekBarChangeListener {
    public final NameCard card;

    public CardScaleXListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.card.currentMode) {
            case 1:
            case 2:
            case 3:
                // The scale is progress times the square root of 2 over 80. Progress 80 gives
                // about 1.41, progress 40 about 0.71, and progress 0 collapses the image to zero
                // width.
                this.card.selectedImage.setScaleX((float) (progress * Math.sqrt(2.0d) / 80.0d));
                return;
            default:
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

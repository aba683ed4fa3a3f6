/*
 * Applies a seek bar's progress as the opacity of whatever is selected on a NameCard, choosing the
 * image or the text by the card's current mode.
 */
package app.designer.listeners;

import android.widget.SeekBar;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class CardAlphaListener implements SeekBar.OnSeekBarChangeListener {
    public final NameCard card;

    public CardAlphaListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Modes 1 to 3 target selectedImage, whose setImageAlpha takes the raw 0-255 progress. Any
        // other mode targets selectedText, whose setAlpha expects 0 to 1, so progress 128 becomes
        // about 0.50. Nothing happens when the target is null.
        switch (this.card.currentMode) {
            case 1:
            case 2:
            case 3:
                if (this.card.selectedImage != null) {
                    this.card.selectedImage.setImageAlpha(progress);
                    return;
                }
                return;
            default:
                if (this.card.selectedText != null) {
                    this.card.selectedText.setAlpha(progress / 255.0f);
                    return;
                }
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

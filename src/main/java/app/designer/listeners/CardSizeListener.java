/*
 * Scales the NameCard's selected image or text uniformly, with the same factor on both axes, from
 * one seek bar's progress.
 */
package app.designer.listeners;

import android.widget.SeekBar;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class CardSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final NameCard card;

    public CardSizeListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Image factor: progress 80 gives about 1.41, progress 57 about 1.01, and progress 0
        // shrinks the image to nothing.
        double scale = progress * Math.sqrt(2) / 80;
        // modes 1-3 edit the selected image, any other mode the selected text
        switch (card.currentMode) {
            case 1:
            case 2:
            case 3:
                if (card.selectedImage != null) {
                    card.selectedImage.setScaleX((float) scale);
                    card.selectedImage.setScaleY((float) scale);
                }
                break;
            default:
                if (card.selectedText != null) {
                    // Text divides by 40 instead of 80, so it grows twice as fast as an image:
                    // progress 40 gives about 1.41 and progress 80 about 2.83.
                    card.selectedText.setScaleX((float) (progress * Math.sqrt(2) / 40));
                    card.selectedText.setScaleY((float) (progress * Math.sqrt(2) / 40));
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

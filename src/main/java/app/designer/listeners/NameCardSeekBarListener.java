/*
 * Seek bar listener that rotates the card's selected image in modes 1, 2 and 3, and its selected
 * text in any other mode. Touch start and stop need no action.
 */
package app.designer.listeners;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final NameCard card;

    public NameCardSeekBarListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Example: mode 2 rotates selectedImage, while mode 0 or 4 rotates selectedText; a null
        // target makes the change a no-op.
        if (this.card.currentMode != 1 &&
                this.card.currentMode != 2 &&
                this.card.currentMode != 3) {
            TextView textView = this.card.selectedText;
            if (textView != null) {
                // The angle comes from seekBar, not the i argument. The progress value is used
                // directly as degrees.
                textView.setRotation(this.card.seekBar.getProgress());
            }
        } else {
            ImageView imageView = this.card.selectedImage;
            if (imageView != null) {
                // Example: progress 90 turns the image a quarter turn clockwise.
                imageView.setRotation(this.card.seekBar.getProgress());
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

/*
 * Click handler that steps the card editor back. In mode 0 it finishes the activity's task
 * affinity. Otherwise it removes the selected image and text from the current side, sets mode 0,
 * shows the template menu and starts a new AssetLoadTask.
 */
package app.designer.listeners;

import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardNextListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardNextListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        if (this.card.currentMode == 0) {
            this.card.finishAffinity();
            return;
        }
        // curSide 1 goes with frontContent and 0 with backContent, matching the side tab
        // listeners; any other value does nothing.
        int side = this.card.curSide;
        // Exceptions are ignored, so a failure partway can leave views removed while the mode is
        // unchanged.
        try {
            if (side == 1) {
                if (this.card.selectedImage != null) {
                    this.card.frontContent.removeView(this.card.selectedImage);
                }
                if (this.card.selectedText != null) {
                    this.card.frontContent.removeView(this.card.selectedText);
                }
                this.card.currentMode = 0;
                this.card.showTemplateMenu();
                // A new AsyncTask is created each time, because one instance can execute only
                // once.
                this.card.new AssetLoadTask().execute(new Void[0]);
            } else if (side == 0) {
                if (this.card.selectedImage != null) {
                    this.card.backContent.removeView(this.card.selectedImage);
                }
                if (this.card.selectedText != null) {
                    this.card.backContent.removeView(this.card.selectedText);
                }
                this.card.currentMode = 0;
                this.card.showTemplateMenu();
                this.card.new AssetLoadTask().execute(new Void[0]);
            }
        } catch (Exception ignored) {
        }
    }
}

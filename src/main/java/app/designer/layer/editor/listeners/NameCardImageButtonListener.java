/*
 * Click handler that starts a gallery pick from the name card activity.
 */
package app.designer.layer.editor.listeners;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardImageButtonListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardImageButtonListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        // Opens the gallery; NameCard.onActivityResult puts the picked picture on the current
        // side.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // pickCode is the request code returned with the result, so it must match the code the
        // card's result handler checks.
        card.startActivityForResult(intent, card.pickCode);
    }
}

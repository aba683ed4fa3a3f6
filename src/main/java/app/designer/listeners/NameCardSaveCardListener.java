/*
 * Click handler that captures the front and back views as bitmaps and saves them through saveImage
 * with 1 and 2. On success it shows a toast and goes to MainNew.
 */
package app.designer.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.brirevio.logo.photodesigner.MainNew;
import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardSaveCardListener implements View.OnClickListener {
    public final NameCard card;

    public NameCardSaveCardListener(NameCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        try {
            Bitmap bitmap;
            // The cache must be enabled for getDrawingCache to return a bitmap; createBitmap
            // copies it before disabling, which releases the cached bitmap.
            card.frontContent.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(card.frontContent.getDrawingCache());
            card.frontContent.setDrawingCacheEnabled(false);
            card.saveImage(bitmap, 1);
            card.backContent.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(card.backContent.getDrawingCache());
            card.backContent.setDrawingCacheEnabled(false);
            card.saveImage(bitmap, 2);
            Toast.makeText(card.activity, "Save card !", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // The card stays open, so the user can save it again.
            Toast.makeText(card.activity, "Card not saved !", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when both captures and both saves finish without throwing.
        card.startActivity(new Intent(card.getApplicationContext(), MainNew.class));
    }
}

package app.designer.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.layer.editor.StickerAssets;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

/**
 * Makes an asset template the background of the name card's current side, as a gallery pick
 * does in NameCard.onActivityResult. The callback must be a NameCardHolderListener, or the cast
 * throws.
 */
public class TemplateChangeListener implements View.OnClickListener {
    public final CardItemAdapter.ItemSelectListener callback;
    public final String path;

    public TemplateChangeListener(CardItemAdapter.ItemSelectListener callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        NameCard card = ((NameCardHolderListener) callback).holder.outer;
        // The face gets the full-size template, and its preview an unfiltered 200x200 copy.
        Bitmap bitmap = ((BitmapDrawable) StickerAssets.loadDrawable(card, path)).getBitmap();
        Drawable preview = new BitmapDrawable(card.getResources(), Bitmap.createScaledBitmap(bitmap, 200, 200, false));
        if (card.curSide == 1) {
            card.frontContent.setBackground(new BitmapDrawable(card.getResources(), bitmap));
            card._FrontImage.setImageDrawable(preview);
        } else {
            card.backContent.setBackground(new BitmapDrawable(card.getResources(), bitmap));
            card._BackImage.setImageDrawable(preview);
        }
    }
}

package app.designer.listeners;

import android.view.View;

import app.layer.editor.StickerAssets;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

/**
 * Shows an asset image in the name card's selected image. The callback must be a
 * NameCardFrameHolderListener, or the cast throws.
 */
public class ResourceLoader implements View.OnClickListener {
    public final ImageListAdapter.ImageSelectListener callback;
    public final String path;

    public ResourceLoader(ImageListAdapter.ImageHolder holder, ImageListAdapter.ImageSelectListener callback, String path) {
        this.callback = callback;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        NameCardFrameHolderListener cardListener = (NameCardFrameHolderListener) callback;
        NameCard card = cardListener.holder.outer;
        // path is relative to the assets folder. selectedImage must be non-null when this is
        // tapped.
        card.selectedImage.setImageDrawable(StickerAssets.loadDrawable(card, path));
    }
}

/*
 * Image selection callback for ImageListAdapter that only stores the NameCard's AssetLoadTask in
 * holder.
 */
package app.designer.listeners;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardFrameHolderListener implements ImageListAdapter.ImageSelectListener {
    public final NameCard.AssetLoadTask holder;

    public NameCardFrameHolderListener(NameCard.AssetLoadTask holder) {
        this.holder = holder;
    }
}

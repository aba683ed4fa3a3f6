/*
 * Item selection callback for CardItemAdapter that only stores the NameCard's AssetLoadTask in
 * holder.
 */
package app.designer.listeners;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardHolderListener implements CardItemAdapter.ItemSelectListener {
    public final NameCard.AssetLoadTask holder;

    public NameCardHolderListener(NameCard.AssetLoadTask holder) {
        this.holder = holder;
    }
}

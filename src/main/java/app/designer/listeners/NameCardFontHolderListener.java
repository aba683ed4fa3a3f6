/*
 * Font selection callback that keeps the AssetLoadTask, so FontChangeListener can reach its
 * NameCard through holder.outer.
 */
package app.designer.listeners;

import com.brirevio.logo.photodesigner.New_v1_6.NameCard;

public class NameCardFontHolderListener implements FontListAdapter.FontSelectListener {
    public final NameCard.AssetLoadTask holder;

    public NameCardFontHolderListener(NameCard.AssetLoadTask holder) {
        this.holder = holder;
    }
}

/*
 * On click, this removes the sticker's touch listener and hides its control items, but only while
 * the sticker has a parent.
 */
package app.layer.editor;

import android.view.View;

public class ControlHideClickListener implements View.OnClickListener {

	/** Sticker reference. */
	public final StickerBase sticker;

	// Constructor
	public ControlHideClickListener (StickerBase sticker) {
		this.sticker = sticker;
	}
	
	@Override
	public void onClick(View view) {
         if (sticker.getParent() != null) {
             sticker.setOnTouchListener(null);
             sticker.setControlItemsHidden(true);
         }		
	}
}

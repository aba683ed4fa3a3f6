/*
 * Click handler that mirrors a sticker's main view about the vertical axis, switching its Y
 * rotation between 0 and -180 degrees, then redraws it and asks for a new layout.
 */
package app.layer.editor;

import android.view.View;

public class FlipClickListener implements View.OnClickListener {

	/** Sticker reference. */
	public final StickerBase sticker;
	
	// Constructor
	public FlipClickListener (StickerBase sticker) {
		super();
		this.sticker = sticker;
		}
	
        @Override
        public void onClick(View view) {
            android.util.Log.v("com.example.stickerView", "flip the view");

            View v = sticker.getMainView();

            // Any rotation other than exactly -180 becomes -180, so a view at some other angle is
            // set to flipped rather than reset.
            v.setRotationY(v.getRotationY() ==-180f?0f:-180f);
            v.invalidate();
            sticker.requestLayout();
        }
}

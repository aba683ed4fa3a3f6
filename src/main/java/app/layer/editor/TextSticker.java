package app.layer.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.layer.editor.widget.TextView2;

/**
 * Sticker showing a single line of text.
 */
public class TextSticker extends StickerBase {
	
	/** Reference to custom text view for text manipulation. */
    public TextView2 textView;
	
	// Constructor
	public TextSticker (Context context) {
		super (context);
	}

	/**
	 * Main text view of this sticker.
	 */
    @Override
	public View getMainView() {
		// The view is built once, and later calls return the same instance. Until then the setters
		// do nothing and getText returns null.
		if (textView != null) {
			return textView;
		}
		
		textView = new TextView2 ( getContext() );
		textView.setTextColor(Color.WHITE);
		textView.setGravity(Gravity.CENTER);
		// The int-free overload uses SP units, and the text is limited to one line.
		textView.setTextSize(400);
		textView.setShadowLayer(4,0,0,Color.BLACK);
		textView.setMaxLines(1);

		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;
		textView.setLayoutParams(layoutParams);
				
		// Text stickers hide the flip control. The check allows for a base class that has no flip
		// view.
		if (getImageViewFlip() != null) {
			getImageViewFlip().setVisibility(GONE);
		}
		
		return textView;
	}
    
	/** Text stickers ignore this toggle.
	 * @param show Requested visibility
	 */
    @Override
    public void setControlVisible(boolean show) {
    }
         
    //****************************** Getters and Setters *********************************************
	public String getText() {	
		// Returns null before getMainView has created the view.
		return (textView != null) ? textView.getText().toString() : null;
	}	
	
	public void setText(String text) {
		if (textView != null)
			textView.setText(text);
	}
	
	/**
	 * Attempts to set the colour to the specified integer.
	 * @param color The integer value of the colour
	 */
	public void set_Color(int color){
		if (textView != null)
			textView.setTextColor(color);
	}
	
	/**
	 * Attempts to set the text font.
	 * @param font The font of the text view
	 */
	public void setfont_face(Typeface font){
		if (textView != null)
			textView.setTypeface(font);
	}

    public void redraw() {
        redrawView();
    }

    public void flipBack() {
    	flipViewBack();
    }	
}

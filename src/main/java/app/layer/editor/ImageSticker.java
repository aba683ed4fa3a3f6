package app.layer.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class ImageSticker extends StickerBase {

    /** The ImageView showing the sticker image. */
    public ImageView imageView;
    
    /** Id of the owner of this sticker. */
    public String ownerId;
	
	// Constructor
	public ImageSticker (Context context) {
		super(context);
	}	

    @Override 
    public View getMainView() {
        // The view is created once, here. The setters below dereference imageView, so they fail
        // until getMainView has run.
        if (imageView == null) {
            imageView = new ImageView( getContext() );
            // FIT_XY stretches the image to the view bounds and does not keep its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        return imageView;
    }    

    //****************************** Getters and Setters *********************************************
    public void setImageBitmap(Bitmap bitmap) {
    	imageView.setImageBitmap(bitmap);
    }
    
    public void setImageResource(int drawable) {
    	imageView.setImageResource(drawable);
    }
    
    public void setImageDrawable(Drawable drawable) {
    	imageView.setImageDrawable(drawable);
    }
    
    /** Returns the displayed image bitmap. */
    public Bitmap getImageBitmap() {
    	// Throws ClassCastException unless the drawable is a BitmapDrawable, and
    	// NullPointerException when no drawable is set.
    	return ((BitmapDrawable)imageView.getDrawable()).getBitmap();
    }

    /** Redraws the sticker. */
    public void redraw() {
        redrawView();
    }
    
    /** Clears colour filter. */
    public void clearColorFilter() {
    	// Passing null removes the tint applied by setColor.
    	imageView.setColorFilter(null);
    }
    
    /** Flip view back. */
    public void flipBack() {
    	flipViewBack();
    }

    public String getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	/** Sets colour of image. */
	public void setColor(int color) {
		// The int overload tints the image in SRC_ATOP mode, so transparent pixels stay
		// transparent.
		imageView.setColorFilter(color);
	}
}

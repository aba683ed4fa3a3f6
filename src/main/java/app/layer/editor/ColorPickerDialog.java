package app.layer.editor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * This class provides a colour wheel so the user can choose a colour.
 */
public class ColorPickerDialog extends Dialog {

	/** Interact on colour pick. Tells ColorPickerDialog to return color. */
	public interface OnColorPickedListener {
		public void onColorPicked(int color);
	}
	
	/** Listener stored upon construction. */
	public OnColorPickedListener listener;
	/** Initial colour of center when dialog is shown. */
	public int initialColor;
	
	/**
	 * Constructor.
	 * 
	 * Stores the current listener and picker colour.
	 * 
	 * @param context Context of caller activity
	 * @param listener Current colour pick listener
	 * @param color Current colour of colour picker
	 */
	public ColorPickerDialog(Context context, OnColorPickedListener listener, int color) {
		super(context);
		this.listener = listener;
		initialColor=color;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When picked, return new colour, close dialog
		OnColorPickedListener colorPickedListener = new OnColorPickedListener() {
			public void onColorPicked(int color) {
				// The caller is notified before the dialog closes. The wheel calls this only for a
				// press that both starts and ends inside the centre.
				listener.onColorPicked(color);
				dismiss();
			}
		};
		// The wheel gets this wrapper rather than the caller's listener, so a pick also closes the
		// dialog.
		setContentView( new ColorWheelView(getContext(), colorPickedListener, initialColor));
		setTitle("Pick a Color");
	}

	/**
	 * Master colour wheel view. Responsible for populating the colour wheel
	 * with content.
	 */
	public static class ColorWheelView extends View{

		/** Paints of the colour ring and the centre. */
		public Paint ringPaint, centerPaint;
		/** Default colour list. */
		public final int[] colors;
		/** Stores the listener currently listening to this view. */
		public OnColorPickedListener listener;
		/** True if colour center pressed. */
		public boolean centerPressed;
		/** True if colour center highlighted. */
		public boolean centerHighlighted;

		/**
		 * Constructor.
		 * 
		 * Creates a new colour wheel view object comprising of the current context,
		 * listener and initial centre colour.
		 * 
		 * @param context Current activity context
		 * @param listener Currently listening colour wheel listener
		 * @param color Initial centre colour
		 */
		public ColorWheelView(Context context, OnColorPickedListener listener, int color) {
            super(context);
            this.listener=listener;
            // The first and last entries are equal, so the sweep wraps around with no seam at
            // angle zero.
            colors = new int[]{ 0xFFFF0000, 0xFFFF00FF, 0xFF0000FF, 0xFF00FFFF, 
            					0xFF00FF00, 0xFFFFFF00, 0xFFFF0000 };
            
            // The gradient is centred at the origin, and onDraw translates to the wheel centre
            // before drawing. Null positions spread the colours evenly.
            Shader shader = new SweepGradient(0, 0, colors, null);    

            ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            ringPaint.setShader(shader);
            ringPaint.setStyle(Paint.Style.STROKE);
            ringPaint.setStrokeWidth(50);

            centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            centerPaint.setColor(color);
            // This stroke width is the gap between the centre circle and the ring that is drawn
            // around it while pressed.
            centerPaint.setStrokeWidth(20);
		}

		@Override
		public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The view is always 400x400 px, whatever the measure specs ask for.
            setMeasuredDimension(CENTER_X * 2, CENTER_Y * 2);
		}

		/**
		 * Interpolate between two colour values as per specified interpolations
		 * 
		 * @param color0 Previous 0-255 colour value
		 * @param color1 Next 0-255 colour value
		 * @param unit Interpolation colour scale between 0-1
		 * @return int of calculated colour scalar between 0-255
		 */
		public final int interpolate(int color0, int color1, float unit) {
			// A unit of 0 gives color0 and 1 gives color1. For example, (0, 255, 0.5f) gives 0 +
			// round(127.5) = 128.
			return color0 + Math.round(unit * (color1 - color0));
		}
	
	   	@Override
		public void onDraw(Canvas canvas) {
			// The radius is inset by half the stroke so the ring's outer edge meets the view
			// bounds: 200 - 25 = 175, so the ring spans 150 to 200.
			float r = CENTER_X - ringPaint.getStrokeWidth() * 0.5f;
			
			canvas.translate(CENTER_X, CENTER_X);
			canvas.drawOval(new RectF(-r, -r, r, r), ringPaint);
			canvas.drawCircle(0, 0, CENTER_RADIUS, centerPaint);
			
			if (centerPressed) {
				// The colour is saved because setAlpha changes it. Restoring it also restores full
				// alpha for the fill.
				int color = centerPaint.getColor();
				centerPaint.setStyle(Paint.Style.STROKE);
				// The ring is opaque while the finger is over the centre and half transparent once
				// it slides off. It is drawn at radius 90.
				centerPaint.setAlpha(centerHighlighted ? 0xFF : 0x80);
				canvas.drawCircle(0, 0,
						CENTER_RADIUS + centerPaint.getStrokeWidth(),
						centerPaint);
				
				centerPaint.setStyle(Paint.Style.FILL);
				centerPaint.setColor(color);
			}
		}
	    
	    private static final int CENTER_X = 200;    
	    private static final int CENTER_Y = 200;    
	    private static final int CENTER_RADIUS = 70;

	    @Override
	    public boolean onTouchEvent(MotionEvent event) {
	        float x = event.getX() - CENTER_X;
	        float y = event.getY() - CENTER_Y;
	        // Coordinates are relative to the wheel centre. Only a press inside radius 70 counts
	        // as the centre.
	        boolean insideCenter = java.lang.Math.sqrt(x*x + y*y) <= CENTER_RADIUS;
	        
	        switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	            	// A down outside the centre falls through to MOVE, so the first touch already
	            	// picks a colour.
	            	centerPressed = insideCenter;
	            	if (centerPressed) {
	            		centerHighlighted = true;
		              	invalidate();
		              	break;
	            	}
	                // FALL THROUGH
	                
	            case MotionEvent.ACTION_MOVE:
	                if (centerPressed) {
	                	// While the centre is held, a redraw happens only when the finger crosses
	                	// its edge.
	                	if (centerHighlighted != insideCenter) {
	                		centerHighlighted = insideCenter;
	                	} else {
	                		break;
	                	}
	                	
	                } else {
	                	float angle = (float) Math.atan2(y, x);
	                    // need to turn angle [-PI ... PI] into unit [0....1]
	                	float unit = angle / 6.283185f;
	                	// atan2 gives a value from -PI to PI, with y pointing down. For example,
	                	// straight up (-PI/2) gives -0.25, which is shifted to 0.75.
	                	if (unit < 0) {
	                		unit += 1;
	                	}
	                	centerPaint.setColor(interpolateColor(colors, unit));
	                }
	                invalidate();
	                break;
	                
	            case MotionEvent.ACTION_UP:
	            	if (centerPressed) {
	            		if (insideCenter) {
	            			// Releasing outside the centre cancels the pick but still clears the
	            			// pressed state.
	            			listener.onColorPicked(centerPaint.getColor());
	            		}
	            		centerPressed = false;
	            		invalidate();
	            	}
	                break;
	        }
	        // The event is always consumed, so MOVE and UP keep arriving after DOWN.
	        return true;
	    }
	       
		/**
		 * Interpolates colour at specified location.
		 * 
		 * @param colors Array of available colours
		 * @param index Position of colour picker
		 * @return int colour of interpolated value  
		 */
		private int interpolateColor(int[] colors, float index) {
			// If less than 0, return first colour
			if (index <= 0) {
				return colors[0];
			}
			// If greater than last, return last colour
			if (index >= 1) {
				return colors[colors.length - 1];
			}
			
			// Get scaled colour from index array
			float p = index * (colors.length - 1);
			// For example, with 7 colours an index of 0.25 gives p = 1.5, so i = 1 and the colour
			// is halfway between colors[1] and colors[2].
			int i = (int) p;
			// Get residual colour (floats)
			p -= i;
			
			// We now need to interpolate between colors[i] and colors[i+1]
			int c0 = colors[i];
			// Because index < 1 here, i is at most length - 2, so i + 1 stays in bounds.
			int c1 = colors[i+1];
			
			// Interpolate between transparency, red, green and blue
			int a = interpolate(Color.alpha(c0), Color.alpha(c1), p);
			int r = interpolate(Color.red(c0), Color.red(c1), p);
			int g = interpolate(Color.green(c0), Color.green(c1), p);
			int b = interpolate(Color.blue(c0), Color.blue(c1), p);
			
			// Return new colour object as interpolated
			return Color.argb(a, r, g, b);
		}  
	  }
 }

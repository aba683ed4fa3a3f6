package app.layer.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Base of the stickers: the main view of the subclass inside a border, with a flip control and a
 * hide-controls control on its top corners. Dragging the sticker moves it inside its parent.
 */
public abstract class StickerBase extends FrameLayout {

    /** Size of a control, in pixels, like the sticker sizes the editors give. */
    public static final int CONTROL_SIZE = 30;

    /** Border drawn around the main view. */
    public View border;

    /** Flip control (top right). */
    public ImageView imageViewFlip;

    /** Hide-controls control (top left). */
    public ImageView imageViewHide;

    /** Whether the flip control is shown together with the other controls. */
    public boolean flipShown;

    /** Offset of the finger from the sticker's position, recorded on ACTION_DOWN. */
    public float offsetX, offsetY;

    // Constructor
    public StickerBase(Context context) {
        super(context);

        // The controls exist before getMainView runs, since a subclass may hide one of them there.
        imageViewFlip = createControl(context, Color.rgb(33, 150, 243), Gravity.TOP | Gravity.RIGHT);
        imageViewFlip.setOnClickListener(new FlipClickListener(this));
        imageViewHide = createControl(context, Color.rgb(229, 57, 53), Gravity.TOP | Gravity.LEFT);
        imageViewHide.setOnClickListener(new ControlHideClickListener(this));

        View mainView = getMainView();
        flipShown = imageViewFlip.getVisibility() == VISIBLE;

        // The main view and its border leave half a control of room on each side.
        int margin = CONTROL_SIZE / 2;
        FrameLayout.LayoutParams mainParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mainParams.setMargins(margin, margin, margin, margin);
        addView(mainView, mainParams);

        GradientDrawable stroke = new GradientDrawable();
        stroke.setColor(Color.TRANSPARENT);
        stroke.setStroke(2, Color.GRAY);
        border = new View(context);
        border.setBackground(stroke);
        FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        borderParams.setMargins(margin, margin, margin, margin);
        addView(border, borderParams);

        addView(imageViewFlip);
        addView(imageViewHide);

        // A touch shows the controls again; moving the finger drags the sticker with it.
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    offsetX = event.getRawX() - getX();
                    offsetY = event.getRawY() - getY();
                    setControlItemsHidden(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    setX(event.getRawX() - offsetX);
                    setY(event.getRawY() - offsetY);
                }
                return true;
            }
        });
    }

    /** A control: a small solid circle of the given colour at the given corner. */
    private static ImageView createControl(Context context, int color, int gravity) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(color);
        ImageView control = new ImageView(context);
        control.setImageDrawable(shape);
        control.setLayoutParams(new FrameLayout.LayoutParams(CONTROL_SIZE, CONTROL_SIZE, gravity));
        return control;
    }

    /** Main view of the sticker. */
    public abstract View getMainView();

    public ImageView getImageViewFlip() {
        return imageViewFlip;
    }

    /** Hides or shows the border and the controls. The flip control returns only if it is shown. */
    public void setControlItemsHidden(boolean hidden) {
        border.setVisibility(hidden ? GONE : VISIBLE);
        imageViewHide.setVisibility(hidden ? GONE : VISIBLE);
        imageViewFlip.setVisibility(hidden || !flipShown ? GONE : VISIBLE);
    }

    /** Shows or hides the flip control. */
    public void setControlVisible(boolean show) {
        flipShown = show;
        imageViewFlip.setVisibility(show ? VISIBLE : GONE);
    }

    /** Redraws the sticker without its border and controls. */
    public void redrawView() {
        setControlItemsHidden(true);
        invalidate();
    }

    /** Flip view back. */
    public void flipViewBack() {
        getMainView().setRotationY(0f);
    }
}

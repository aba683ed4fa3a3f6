/*
 * Checks the behaviour shared by stickers: dragging, flipping, hiding controls and fitting text.
 * place adds a sticker to a FrameLayout with fixed layout params and lays the parent out at
 * exactly 1000 by 1000, so the sticker gets real bounds. touch then sends it single MotionEvents.
 * The image sticker test runs its steps in order on one sticker, so the final drag check relies on
 * the position set by the first drag.
 */
package app.layer.editor;

import android.app.Activity;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    /** Puts the sticker in a parent and lays it out at the given size. */
    static <T extends StickerBase> T place(T sticker, int width, int height) {
        // The parent's 1000 by 1000 exact measure leaves room for the requested size; without
        // layout the sticker's width and height would stay 0.
        FrameLayout parent = new FrameLayout(sticker.getContext());
        parent.addView(sticker, new FrameLayout.LayoutParams(width, height));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 1000);
        return sticker;
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drag moves a sticker; flip turns its main view and flipBack undoes it; hiding the controls stops dragging. */
    @Test
    public void dragFlipAndHideControls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageSticker sticker = place(new ImageSticker(activity), 300, 300);

        // A press at (150, 150) moved to (200, 230) is a shift of (50, 80), which moves the
        // sticker from (0, 0) to (50, 80).
        touch(sticker, MotionEvent.ACTION_DOWN, 150, 150);
        touch(sticker, MotionEvent.ACTION_MOVE, 200, 230);
        assertEquals(50f, sticker.getX(), 0.01f);
        assertEquals(80f, sticker.getY(), 0.01f);

        sticker.getImageViewFlip().performClick();
        // A flip sets the main view's Y rotation to -180 degrees; flipBack returns it to 0.
        assertEquals(-180f, sticker.getMainView().getRotationY(), 0.01f);
        sticker.flipBack();
        assertEquals(0f, sticker.getMainView().getRotationY(), 0.01f);

        // Hiding the controls hides the border and both buttons. After that, a 300-pixel drag must
        // leave the sticker at (50, 80).
        sticker.imageViewHide.performClick();
        assertEquals(View.GONE, sticker.border.getVisibility());
        assertEquals(View.GONE, sticker.imageViewHide.getVisibility());
        assertEquals(View.GONE, sticker.getImageViewFlip().getVisibility());
        touch(sticker, MotionEvent.ACTION_DOWN, 100, 100);
        touch(sticker, MotionEvent.ACTION_MOVE, 400, 400);
        assertEquals(50f, sticker.getX(), 0.01f);
        assertEquals(80f, sticker.getY(), 0.01f);
    }

    /** A 300x150 text sticker shrinks "CONTENT TEXT" at size 400 to fit; its flip control stays hidden. */
    @Test
    public void textStickerFitsItsTextAndHasNoFlip() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextSticker sticker = new TextSticker(activity);
        sticker.setText("CONTENT TEXT");
        place(sticker, 300, 150);

        app.layer.editor.widget.TextView2 view = sticker.textView;
        // Content width and height exclude padding, since the text has to fit inside the padded
        // area.
        float width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        float height = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        assertTrue(width > 0);
        // A text size below maxTextSize shows the text was shrunk. The width and font-metrics
        // checks show the one line fits both ways.
        assertTrue(view.getTextSize() < view.maxTextSize);
        assertTrue(view.getPaint().measureText("CONTENT TEXT") <= width);
        Paint.FontMetrics metrics = view.getPaint().getFontMetrics();
        assertTrue(metrics.bottom - metrics.top <= height);

        // Showing the controls brings back the border, but a text sticker keeps its flip button
        // GONE.
        sticker.setControlItemsHidden(false);
        assertEquals(View.GONE, sticker.getImageViewFlip().getVisibility());
        assertEquals(View.VISIBLE, sticker.border.getVisibility());
    }
}

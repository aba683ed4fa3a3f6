/*
 * Drives ColorPickerDialog's colour wheel with synthetic touches and records what the dialog hands
 * back. showDialog opens the dialog on a fresh activity, with the picked list as its callback and
 * 0xFF123456 as the starting colour. wheel finds the ColorWheelView inside the dialog window, and
 * touch sends it one MotionEvent. The coordinates treat (200, 200) as the wheel centre and x 25
 * and 375 on that row as points on the ring. The tests separate setting the centre colour from
 * picking it.
 */
package app.layer.editor;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    /**
     * Each colour passed to the callback, in order; empty means nothing has been picked yet.
     */
    private final List<Integer> picked = new ArrayList<>();

    private ColorPickerDialog showDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPickerDialog dialog = new ColorPickerDialog(activity, picked::add, 0xFF123456);
        dialog.show();
        return dialog;
    }

    /**
     * Depth-first search from the given view; returns the first ColorWheelView found, or null if
     * the tree has none.
     */
    private static View wheel(View view) {
        if (view instanceof ColorPickerDialog.ColorWheelView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // downTime and eventTime are the same value and metaState is 0; the event is recycled once
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A drag on the ring sets the centre colour; a tap on the centre hands it on and closes. */
    @Test
    public void dragOnRingThenCentreTapPicksColour() {
        ColorPickerDialog dialog = showDialog();
        View wheel = wheel(dialog.getWindow().getDecorView());

        // The press starts on the ring, so the move to the left side changes the centre colour to
        // cyan; the release on the ring picks nothing.
        touch(wheel, MotionEvent.ACTION_DOWN, 375, 200);      // right: red
        touch(wheel, MotionEvent.ACTION_MOVE, 25, 200);       // left: cyan
        touch(wheel, MotionEvent.ACTION_UP, 25, 200);
        assertTrue(picked.isEmpty());

        // The release lands 10 pixels off the press but still inside the centre, so it counts as a
        // centre tap: it delivers the current colour and dismisses the dialog.
        touch(wheel, MotionEvent.ACTION_DOWN, 200, 200);
        touch(wheel, MotionEvent.ACTION_UP, 210, 190);
        assertEquals(Arrays.asList(0xFF00FFFF), picked);
        assertFalse(dialog.isShowing());
    }

    /** A centre press released outside picks nothing, and its drag over the ring leaves the colour as it was. */
    @Test
    public void centrePressReleasedOutsidePicksNothing() {
        ColorPickerDialog dialog = showDialog();
        View wheel = wheel(dialog.getWindow().getDecorView());

        // A press that starts in the centre does not recolour when dragged over the ring;
        // releasing it there neither picks a colour nor closes the dialog.
        touch(wheel, MotionEvent.ACTION_DOWN, 200, 200);
        touch(wheel, MotionEvent.ACTION_MOVE, 375, 200);
        touch(wheel, MotionEvent.ACTION_UP, 375, 200);
        assertTrue(picked.isEmpty());
        assertTrue(dialog.isShowing());

        // The later centre tap returns the untouched starting colour, proving the earlier drag
        // changed nothing.
        touch(wheel, MotionEvent.ACTION_DOWN, 200, 200);
        touch(wheel, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(Arrays.asList(0xFF123456), picked);
    }
}

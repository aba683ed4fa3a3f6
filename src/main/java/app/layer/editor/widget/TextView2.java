package app.layer.editor.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-line text view that shrinks its text so that it fits its bounds. The size set with
 * setTextSize is the largest it uses.
 */
public class TextView2 extends TextView {

    /** Requested text size, in pixels. */
    public float maxTextSize;

    // Constructor
    public TextView2(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        maxTextSize = TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics());
        super.setTextSize(unit, size);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        fitText();
    }

    /** Shrinks the text from maxTextSize until its width and line height fit inside the padding. */
    public void fitText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        String text = getText().toString();
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float textWidth = paint.measureText(text);
        float lineHeight = metrics.bottom - metrics.top;
        while (size > 1 && (textWidth > width || lineHeight > height)) {
            // Width and line height grow with the size, so scaling by the overflow gets close at
            // once; at least one pixel comes off each step.
            size = Math.max(1, Math.min(size - 1, size * Math.min(width / textWidth, height / lineHeight)));
            paint.setTextSize(size);
            metrics = paint.getFontMetrics();
            textWidth = paint.measureText(text);
            lineHeight = metrics.bottom - metrics.top;
        }
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}

/*
 * Image span that centres its drawable on the vertical middle of the surrounding text. getSize
 * reports matching line metrics so the line is tall enough, and draw paints at that position. Both
 * use the drawable's existing bounds, which must be set before the span is laid out.
 */
package app.ads;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class DrawableImageSpan extends ImageSpan {
    /**
     * Passes a null bitmap to the superclass, so getDrawable on such an instance depends on the
     * superclass handling a null bitmap.
     */
    protected DrawableImageSpan() {
        super((Bitmap) null);
    }

    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    // Draws the drawable centred on the middle of the text line
    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        int descent = fontMetricsInt.descent;
        // Example: baseline y 100, ascent -20, descent 5, drawable height 20. Then 105 - 12 = 93
        // is the text middle, and 93 - 10 = 83 is the top, so the drawable spans 83 to 103.
        canvas.translate(x,
                y + descent - (descent - fontMetricsInt.ascent) / 2
                - (drawable.getBounds().bottom - drawable.getBounds().top) / 2);
        drawable.draw(canvas);
        canvas.restore();
    }

    // Widens the line metrics so the drawable fits around the text centre
    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        // fm is null when only the width is needed; then the line metrics are left untouched.
        if (fm != null) {
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int descent = fontMetricsInt.descent;
            int ascent = fontMetricsInt.ascent;
            int drawableHeight = bounds.bottom - bounds.top;
            // Example: ascent -20, descent 5, height 20. centerY = 12 - 20 = -8, so ascent and top
            // become -18, and descent and bottom become 2.
            int centerY = (descent - ascent) / 2 + ascent;
            int halfHeight = drawableHeight / 2;
            fm.top = fm.ascent = centerY - halfHeight;
            fm.descent = fm.bottom = centerY + halfHeight;
        }
        // bounds.right is used as the advance width, which equals the drawable width only when
        // bounds.left is 0.
        return bounds.right;
    }
}

/*
 * Default icon layout values: a 28 by 28 dp size and 8 dp spacing, converted to pixels with the
 * system display metrics, plus gravity 1 and color -1. All fields stay mutable after construction.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.facebook.imagepipeline.nativecode.c_2;

public final class IconStyle
{
    public Drawable drawable;
    public int gravity;
    public int width;
    public int height;
    public int spacing;
    public int color;
    
    public IconStyle(final Context context) {
        super();
        this.gravity = 1;
        final float size = 28;
        // Unit 1 is dips, so at density 2.0 the 28 becomes 56.0 before c_2.O turns it into the int
        // width.
        this.width = c_2.O(TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics()));
        this.height = c_2.O(TypedValue.applyDimension(1, size, Resources.getSystem().getDisplayMetrics()));
        this.spacing = c_2.O(TypedValue.applyDimension(1, 8, Resources.getSystem().getDisplayMetrics()));
        this.color = -1;
    }
}

/*
 * An EmojiEditText turned into a read-only label: the constructor disables focus, editing, the
 * cursor and the background, and reads one boolean attribute. When that attribute is true,
 * onMeasure shrinks the measured width to the widest laid-out line plus compound drawables and
 * padding. Setting a click listener re-enables the view so that clicks arrive.
 */
package com.ixlefen.iwhats.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.vanniktech.emoji.EmojiEditText;

import app.ui2.StyleableIds;

import kotlin.jvm.internal.Intrinsics;

public class DisabledEmojiEditText extends EmojiEditText {
    /**
     * Read from index 0 of StyleableIds.singleAttrs, default false; fixed after construction.
     */
    public final boolean wrapContentWidth;

    public DisabledEmojiEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        int i = Build.VERSION.SDK_INT;
        boolean wrapContent = false;
        // API 26 and up use NOT_FOCUSABLE, API 25 uses setFocusable(false), and API 24 and below
        // make neither call.
        if (i >= 26) {
            setFocusable(View.NOT_FOCUSABLE);
        } else if (i > 24) {
            setFocusable(false);
        }
        setEnabled(false);
        setCursorVisible(false);
        // With no key listener, setEnabled and the hidden cursor together keep the text from being
        // edited.
        setKeyListener(null);
        setBackgroundColor(0);
        // Vertical padding is zeroed so that the text sits flush with the view's top and bottom;
        // horizontal padding is kept.
        setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.singleAttrs);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026le.DisabledEmojiEditText)");
            try {
                wrapContent = obtainStyledAttributes.getBoolean(0, false);
            } finally {
                // The finally block recycles the TypedArray even if reading it throws.
                obtainStyledAttributes.recycle();
            }
        }
        this.wrapContentWidth = wrapContent;
    }

    public final void setPaddingDirect(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call runs first, so the layout exists and the measured height is kept as is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (wrapContentWidth) {
            Layout layout = getLayout();
            Intrinsics.checkNotNullExpressionValue(layout, "layout");
            int lineCount = layout.getLineCount();
            Drawable[] compoundDrawables = getCompoundDrawables();
            Intrinsics.checkNotNullExpressionValue(compoundDrawables, "compoundDrawables");
            int line = 0;
            int drawablesWidth = 0;
            // Each non-null drawable in the left, top, right, bottom array adds its intrinsic
            // width plus the drawable padding; top and bottom drawables are counted too.
            for (Drawable drawable : compoundDrawables) {
                int drawableWidth;
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    drawableWidth = getCompoundDrawablePadding() + intrinsicWidth;
                } else {
                    drawableWidth = 0;
                }
                drawablesWidth += drawableWidth;
            }
            // Width of the widest line; the drawables are counted on the first line.
            float maxWidth = 0.0F;
            for (; line < lineCount; line++) {
                float lineWidth = layout.getLineWidth(line);
                if (line == 0) {
                    lineWidth += (float) drawablesWidth;
                }
                maxWidth = Float.max(lineWidth, maxWidth);
            }
            int contentWidth = (int) (float) Math.ceil(maxWidth);
            int paddingRight = getPaddingRight();
            setMeasuredDimension(getPaddingLeft() + paddingRight + contentWidth, getMeasuredHeight());
        }
    }

    public final String getTextString() {
        Editable text = super.getText();
        if (text != null) {
            return text.toString();
        }
        // Null here means the view has no text object, which differs from an empty string.
        return null;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The constructor disabled the view, and a disabled view delivers no clicks, so attaching
        // a listener turns it back on.
        setEnabled(true);
        super.setOnClickListener(onClickListener);
    }

    public final void setText(String str) {
        super.setText(str);
    }

    public final void setupMultiLines(int maxLines) {
        // Turns off single-line mode and shows up to maxLines lines; text beyond them is cut at
        // the end with an ellipsis.
        setSingleLine(false);
        setMaxLines(maxLines);
        setEllipsize(TextUtils.TruncateAt.END);
    }
}

/*
 * Defers setting the action menu's horizontal translation: the bar computes the value when the
 * runnable runs, from the offset and animate flag captured at construction.
 */
package com.google.android.material.bottomappbar;

import androidx.appcompat.widget.ActionMenuView;

public final class f_2 implements Runnable {
    public final boolean c;
    public final int b;
    public final ActionMenuView a;
    public final BottomAppBar d;

    public f_2(
            BottomAppBar bar, ActionMenuView actionMenuView, int offset, boolean animate) {
        this.d = bar;
        this.a = actionMenuView;
        this.b = offset;
        this.c = animate;
    }

    @Override
    public void run() {
        int offset = this.b;
        boolean animate = this.c;
        BottomAppBar bar = this.d;
        ActionMenuView actionMenuView = this.a;
        // The translation is computed at run time, so it uses the bar's state at that moment
        // rather than at posting.
        actionMenuView.setTranslationX(bar.getActionMenuViewTranslationX(actionMenuView, offset, animate));
    }
}

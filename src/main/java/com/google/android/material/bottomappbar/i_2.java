/*
 * Reacts to layout changes of the anchored FAB. It detaches itself once the bar is gone or the
 * view is not a FAB, feeds the FAB's size and corner into the bar, applies inset-based margins,
 * and then recomputes the cutout and FAB translation.
 */
package com.google.android.material.bottomappbar;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerSize;

public final class i_2 implements View.OnLayoutChangeListener {
    public final BottomAppBar.Behavior a;
    public i_2(BottomAppBar.Behavior behavior) {
        this.a = behavior;
    }

    @Override
    public final void onLayoutChange(
            View view,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {

        BottomAppBar.Behavior behavior = this.a;
        BottomAppBar bottomAppBar = (BottomAppBar) behavior.viewRef.get();

        // The bar is held by reference and may be gone, so the listener removes itself rather than
        // act on a missing bar.
        if (bottomAppBar == null
                || !(view instanceof FloatingActionButton || view instanceof ExtendedFloatingActionButton)) {
            view.removeOnLayoutChangeListener(this);
            return;
        }

        int currentHeight = view.getHeight();
        if (view instanceof FloatingActionButton) {
            FloatingActionButton fab = (FloatingActionButton) view;
            fab.getMeasuredContentRect(behavior.fabContentRect);
            // The content rect height is used instead of the view height, so any space around the
            // drawn content is left out of the diameter.
            currentHeight = behavior.fabContentRect.height();
            bottomAppBar.setFabDiameter(currentHeight);
            CornerSize cornerSize =
                    fab.getShapeAppearanceModel().getTopLeftCornerSize();
            RectF fabRect = new RectF(behavior.fabContentRect);
            bottomAppBar.setFabCornerSize(cornerSize.getCornerSize(fabRect));
        }

        ViewGroup.MarginLayoutParams layoutParams =
                (androidx.coordinatorlayout.widget.f_2) view.getLayoutParams();
        // Margins are written only when the original bottom margin is 0, so a margin set elsewhere
        // is never overwritten.
        if (behavior.originalBottomMargin == 0) {
            if (bottomAppBar.fabAnchorMode == BottomAppBar.FAB_ANCHOR_MODE_CRADLE) {
                // Subtracts half of the space around the content. With a measured height of 56 and
                // a content height of 40, the extra margin is the dimen minus 8.
                int extraBottomMargin =
                        bottomAppBar.getResources().getDimensionPixelOffset(R.dimen.mtrl_bottomappbar_fab_bottom_margin)
                                - (view.getMeasuredHeight() - currentHeight) / 2;
                layoutParams.bottomMargin = bottomAppBar.getBottomInset() + extraBottomMargin;
            }

            layoutParams.leftMargin = bottomAppBar.getLeftInset();
            layoutParams.rightMargin = bottomAppBar.getRightInset();
            // The end-mode offset goes on the left margin in RTL and on the right margin
            // otherwise.
            if (ViewUtils.isLayoutRtl(view)) {
                layoutParams.leftMargin += bottomAppBar.fabOffsetEndMode;
            } else {
                layoutParams.rightMargin += bottomAppBar.fabOffsetEndMode;
            }
        }

        // Always recomputed, even when the margins were left alone, since the diameter and corner
        // size may have changed.
        bottomAppBar.setCutoutStateAndTranslateFab();
    }
}

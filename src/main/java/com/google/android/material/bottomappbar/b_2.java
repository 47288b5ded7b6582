/*
 * Copies the window insets into the BottomAppBar for each side that has system-window padding
 * enabled. When the left or right inset changes, it cancels running animations and repositions the
 * FAB cutout and the action menu.
 */
package com.google.android.material.bottomappbar;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

import k0.p2_2;

public final class b_2 implements ViewUtils.OnApplyWindowInsetsListener {

  public final BottomAppBar a;

  @Override
  public p2_2 onApplyWindowInsets(
      View v, p2_2 insets, ViewUtils.RelativePadding initialPadding) {
    BottomAppBar bottomAppBar = this.a;
    boolean leftInsetsChanged = false;
    boolean rightInsetsChanged = false;

    if (bottomAppBar.paddingBottomSystemWindowInsets) {
      bottomAppBar.bottomInset = insets.b();
    }

    if (bottomAppBar.paddingLeftSystemWindowInsets) {
      // Compares before storing so the change is detected against the old value.
      leftInsetsChanged = bottomAppBar.leftInset != insets.c();
      bottomAppBar.leftInset = insets.c();
    }

    if (bottomAppBar.paddingRightSystemWindowInsets) {
      rightInsetsChanged = bottomAppBar.rightInset != insets.d();
      bottomAppBar.rightInset = insets.d();
    }

    // A bottom-only change triggers no repositioning, because only side insets shift the FAB and
    // the menu horizontally.
    if (leftInsetsChanged || rightInsetsChanged) {
      bottomAppBar.cancelAnimations();
      bottomAppBar.setCutoutStateAndTranslateFab();
      bottomAppBar.setActionMenuViewPosition();
    }

    return insets;
  }

  public b_2(BottomAppBar bottomAppBar) {
    this.a = bottomAppBar;
  }
}

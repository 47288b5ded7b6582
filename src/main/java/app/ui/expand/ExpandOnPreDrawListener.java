/*
 * One-shot pre-draw hook that re-sends an expand or collapse notification once the view is about
 * to be drawn. The notification is sent only if the behavior is still in the state captured at
 * construction.
 */
package app.ui.expand;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ExpandableBehavior behavior;
    public final View view;
    public final int state;
    public final ExpandableWidget widget;

    public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int state, ExpandableWidget widget) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.widget = widget;
    }

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first, so it runs for a single frame even if the state check
        // fails.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        // If the state changed before this frame, the stale notification is skipped.
        if (behavior.currentState == state) {
            ExpandableWidget expandableWidget = widget;
            // Passes the widget's current expanded flag and false for the last argument, so the
            // change is applied without animation.
            behavior.onExpandedStateChange((View)expandableWidget, view, expandableWidget.isExpanded(), false);
        }
        // Returning false cancels the current draw pass, so the next pass draws the updated state.
        return false;
    }
}

/*
 * Weak reference to a View, so holding one does not keep the View alive.
 */
package app.view;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef extends WeakReference<View> {
    public ViewRef(View view) {
        super(view);
    }
}

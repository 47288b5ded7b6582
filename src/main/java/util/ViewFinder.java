package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child lookup (id first): androidx ViewBindings.findChildViewById. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}

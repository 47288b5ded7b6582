package app.views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The bindings' child lookup (id first): androidx ViewBindings.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}

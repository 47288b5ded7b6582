package bindings;

import android.view.View;

/** The bindings' child lookup (id first): androidx ViewBindings.findChildViewById. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findChildViewById(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}

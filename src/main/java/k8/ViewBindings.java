package k8;

import android.view.View;

/** The contact and what's-new pages' child lookup (id first): androidx ViewBindings.findChildViewById. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static View findView(int id, View root) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}

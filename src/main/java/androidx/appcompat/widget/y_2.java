/*
 * Inflates the encryption-notice row and looks up each child once. The row is built only through
 * f, and find throws on a missing child, so every field ends up non-null.
 */
package androidx.appcompat.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.ixlefen.iwhats.R;

/**
 * View binding of the encryption-notice row (layout_whatsapp_encrypted_message_item): a root,
 * b clickable_view, c separator_container, d separator_text_view, e text_view, f text_view_container.
 */
public final class y_2 {
    public final View a;
    public final View b;
    public final View c;
    public final View d;
    public final View e;
    public final View f;

    private y_2(View root) {
        a = root;
        b = find(root, R.id.clickable_view);
        c = find(root, R.id.separator_container);
        d = find(root, R.id.separator_text_view);
        e = find(root, R.id.text_view);
        f = find(root, R.id.text_view_container);
    }

    /**
     * Package-level so that u4_2 can reuse it. A missing child throws a NullPointerException
     * naming the resource instead of returning null.
     */
    static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout params and the caller
     * attaches the root.
     */
    public static y_2 f(LayoutInflater inflater, ViewGroup parent) {
        return new y_2(inflater.inflate(R.layout.layout_whatsapp_encrypted_message_item, parent, false));
    }
}

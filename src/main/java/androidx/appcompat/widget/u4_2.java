package androidx.appcompat.widget;

import android.view.View;

/**
 * View binding shared by several layouts; each constructor maps one layout's views onto the
 * fields c to h, and b() is the layout's root.
 */
public final class u4_2 {
    public final View a;
    public final View c;
    public final View d;
    public final View e;
    public final View f;
    public final View g;
    public final View h;

    /**
     * The in-call layout (root, blurView, content, declineButton, nameTextView, speakerImageView,
     * timeTextView) and the lock-screen layout (root, camera, content, date, flash, lock, time).
     */
    public u4_2(View root, View c, View e, View f, View g, View h, View d) {
        this.a = root;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.d = d;
    }

    /**
     * The call row (kind 6): root, avatar, info icon, name, separator, subtitle, time.
     */
    public u4_2(View root, View c, View e, View f, View g, View d, View h, int kind) {
        this.a = root;
        this.c = c;
        this.e = e;
        this.f = f;
        this.g = g;
        this.d = d;
        this.h = h;
    }

    /**
     * The contact row (kind 17): root, avatar, subtitle, name.
     */
    public u4_2(View root, View c, View d, View f, int kind) {
        this(root, c, null, f, null, null, d);
    }

    public final View b() {
        return a;
    }

    /**
     * The missed-call row (layout_whatsapp_missed_call_item): c clickable_view, d separator_text_view,
     * e image_view, f separator_container, g text_view, h text_view_container.
     */
    public static u4_2 d(android.view.LayoutInflater inflater, android.view.ViewGroup parent) {
        View root = inflater.inflate(com.ixlefen.iwhats.R.layout.layout_whatsapp_missed_call_item, parent, false);
        return new u4_2(root, y_2.find(root, com.ixlefen.iwhats.R.id.clickable_view), y_2.find(root, com.ixlefen.iwhats.R.id.image_view),
                y_2.find(root, com.ixlefen.iwhats.R.id.separator_container), y_2.find(root, com.ixlefen.iwhats.R.id.text_view),
                y_2.find(root, com.ixlefen.iwhats.R.id.text_view_container), y_2.find(root, com.ixlefen.iwhats.R.id.separator_text_view));
    }
}

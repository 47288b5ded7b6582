package whatsnew;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of the call screen's prepare layout (kind 3): its root and the tutorial text at the
 * bottom.
 */
public final class WhatsNewBinding {
    public final View rootView;
    public final TextView bottomTextView;
    public final View contentView;

    public WhatsNewBinding(View rootView, TextView bottomTextView, View contentView, int kind) {
        this.rootView = rootView;
        this.bottomTextView = bottomTextView;
        this.contentView = contentView;
    }
}

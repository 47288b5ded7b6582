package app.holders;

import android.view.View;

/** A row that offers its own anchor for the message menu (ActionClickListener kind 2). */
public interface DateSeparatorBindable {
    View anchorView();
}

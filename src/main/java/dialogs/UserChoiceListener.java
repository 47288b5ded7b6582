package dialogs;

import androidx.fragment.app.Fragment;

import app.dialogs.ItemChoiceListener;

/** The reply page's name for ItemChoiceListener (kind 2). */
public final class UserChoiceListener extends ItemChoiceListener {
    public UserChoiceListener(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}

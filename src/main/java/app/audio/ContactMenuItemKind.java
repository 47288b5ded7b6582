package app.audio;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import app.model.User;

import kotlin.jvm.internal.Intrinsics;

/**
 * MenuItemClickHandler kind 0 (the contact page's user menu), moved aside so the status screen's
 * kind builds while ContactEditFragment does not.
 */
final class ContactMenuItemKind {
    private ContactMenuItemKind() {
    }

    static boolean onMenuItemClick(Fragment owner, MenuItem item) {
        ContactEditFragment fragment = (ContactEditFragment) owner;
        int NO_FLAG = ContactEditFragment.NO_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Menu item IDs are compared with User.id, so each menu item stands for one user.
        int id = item.getItemId();

        User user = null;
        {
            Iterable iterable = (Iterable) fragment.getViewModel().users;

            for (Object element : iterable) {
                if (((User) element).id == id) {
                    user = (User) element;
                    break;
                }
            }
        }

        // An ID with no matching user clears the contact to null.
        fragment.contactLiveData.j(user);
        // Both branches return false, which leaves the click unconsumed.
        return false;
    }
}

/*
 * Routes popup-menu clicks to one of two fragments, chosen by the kind given at construction. Kind
 * 0 casts the fragment to ContactEditFragment, and any other value casts it to StatusFragment, so
 * the fragment must match its kind or the cast throws ClassCastException. On the contact screen,
 * the clicked item's id is looked up among the view model's users, and the match, or null, is
 * pushed into contactLiveData. On the status screen, the username item opens an input prompt
 * seeded with the current username, and the time item opens the time picker on the current expiry
 * date. Both paths return false, which reports the click as not consumed.
 */
package app.audio;

import android.content.Context;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.chat.RefreshLambda;
import app.chat.StatusFragment;
import app.chat.TimePickedLambda;
import kotlin.jvm.internal.Intrinsics;
import com.ixlefen.iwhats.R;
import app.gif.holder.InputCallbacks;
import app.model.User;
import status.UsernameCallback;

public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch in onMenuItemClick: 0 for the contact editor, any other value for the
     * status screen.
     */
    public final int kind;
    public final Fragment fragment;

    public MenuItemClickHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0: {
                ContactEditFragment fragment = (ContactEditFragment) this.fragment;
                int NO_FLAG = ContactEditFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Menu item ids double as user ids, so the menu must be built with each item's id
                // set to a User id; for example, item id 7 selects the user whose id is 7.
                int id = item.getItemId();

                User user = null;
                {
                    Iterable iterable = (Iterable) fragment.getViewModel().users;

                    // A linear scan that stops at the first match, so when ids repeat the earliest
                    // user in the list wins; with no match, user stays null.
                    for (Object element : iterable) {
                        if (((User) element).id == id) {
                            user = (User) element;
                            break;
                        }
                    }
                }

                // A null value is set as well, so a click with no matching user clears the
                // selected contact rather than keeping the previous one.
                fragment.contactLiveData.setValue(user);
                return false;
            }
            default: {
                StatusFragment fragment = (StatusFragment) this.fragment;
                int DEFAULT_INDEX = StatusFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intrinsics.checkNotNullExpressionValue(item, "item");

                int itemId = item.getItemId();
                if (itemId == R.id.username) {

                    Context context = fragment.getContext();
                    // Without an attached context the prompt cannot be built, so the click is
                    // ignored.
                    if (context != null) {

                        String text = fragment.getStatusData().username;
                        String title = fragment.getString(R.string.username);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.username)");

                        String hint = fragment.getString(R.string.enter_username);
                        Intrinsics.checkNotNullExpressionValue(hint, "getString(R.string.enter_username)");

                        com.bumptech.glide.c_2.M(context, text, title, hint, new UsernameCallback(fragment, 0),
                                InputCallbacks.EMPTY, new RefreshLambda(fragment, 0), 80);
                    }

                } else if (itemId == R.id.time) {
                    fragment.showTimePicker(fragment.getStatusData().expiresDate, new TimePickedLambda(fragment, 1));
                }
                // Items other than username and time fall through to here with no effect.
                return false;
            }
        }
    }
}

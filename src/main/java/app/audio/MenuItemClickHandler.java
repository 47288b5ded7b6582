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

/**
 * kind decides how fragment is cast. Kind 0 expects a ContactEditFragment (its case is in
 * ContactMenuItemKind, left out until ContactEditFragment builds) and any other kind a
 * StatusFragment; a mismatched pair throws ClassCastException.
 */
public final class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Fragment fragment;

    public MenuItemClickHandler(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            default: {
                StatusFragment fragment = (StatusFragment) this.fragment;
                int DEFAULT_INDEX = StatusFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                Intrinsics.checkNotNullExpressionValue(item, "item");

                int itemId = item.getItemId();
                // Only the username and time items act; any other item is ignored.
                if (itemId == R.id.username) {

                    Context context = fragment.getContext();
                    // The username dialog opens only while the fragment is attached. It starts
                    // from the current username.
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
                    // The time picker starts from the time currently held in the state.
                    fragment.showTimePicker(fragment.getStatusData().expiresDate, new TimePickedLambda(fragment, 1));
                }
                return false;
            }
        }
    }
}

/*
 * A long-press handler whose behavior depends on kind. Kind 0 belongs to the messages creator
 * fragment. When no message is selected and the text field holds non-blank text, it offers a
 * single-choice dialog to send that text as one of the users or as a system message. Any other
 * kind belongs to StoryUserAdapter. It finds the position of the long-pressed user and opens that
 * user's dialog for editing, first setting the view model's editIndex, which ActionClickListener
 * and DismissListener depend on.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.iwhats.R;

import app.model.User;
import app.audio.DialogButtonListener;
import app.audio.OptionClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public final class LongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;

    public LongClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 0:
                MessagesCreatorFragment this$0 = (MessagesCreatorFragment) this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean noSelection = true;
                if (this$0.getViewModel().selectedIndex != null) {
                    noSelection = false;
                }
                // With a message selected, or with blank text, the method returns false so the
                // view's normal long-click handling goes on.
                if (noSelection) {
                    Editable text = this$0.getEditText().getText();
                    if (!(text == null || StringsKt.isBlank(text))) {
                        Context context = this$0.getContext();
                        if (context != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle(R.string.send_as_user);
                            Iterable users = (Iterable) this$0.getViewModel().users;
                            // The initial capacity is the users collection size, or 10 when users
                            // is not a Collection.
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(users, 10));
                            for (User user : (Iterable<User>) users) {
                                // The isYou user is always listed as "You", whatever its stored
                                // name.
                                list.add(user.isYou ? "You" : user.name);
                            }
                            String[] names = (String[]) list.toArray(new String[0]);
                            String string = context.getString(R.string.system_message);
                            Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.system_message)");
                            Intrinsics.checkNotNullParameter(names, "<this>");
                            int length = names.length;
                            // The system-message label is added as one extra last entry, so users
                            // [You, A] give the items [You, A, system message].
                            // OptionClickListener gets only the names array, so the extra entry's
                            // position equals names.length.
                            Object[] copyOf = Arrays.copyOf(names, length + 1);
                            copyOf[length] = string;
                            // -1 means no item is checked when the dialog opens.
                            builder.setSingleChoiceItems((CharSequence[]) copyOf, -1, new OptionClickListener(1, names, this$0));
                            builder.setNeutralButton(R.string.cancel, new DialogButtonListener(2));
                            builder.create().show();
                        }
                        // Returns true even when the context is null and no dialog appears,
                        // because the text check already passed.
                        return true;
                    }
                }
                return false;
            default:
                StoryUserAdapter storyUserAdapter = (StoryUserAdapter) this.owner;
                int viewType = StoryUserViewHolder.defaultViewType;
                Intrinsics.checkNotNullParameter(storyUserAdapter, "this$0");
                // The adapter holds the fragment through a WeakReference; if the fragment has been
                // cleared, the long press does nothing.
                Reference reference = (WeakReference) storyUserAdapter.onCheckedChange;
                if (reference != null) {
                    MessagesCreatorFragment fragment = (MessagesCreatorFragment) reference.get();
                    if (fragment != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        int childAdapterPosition = fragment.getUsersRecyclerView().getChildAdapterPosition(view);
                        // -1 is RecyclerView.NO_POSITION, returned for a view that is not bound to
                        // an adapter position.
                        if (childAdapterPosition != -1) {
                            // editIndex is set before the dialog opens, so a save or delete from
                            // that dialog targets this position.
                            fragment.getViewModel().editIndex = childAdapterPosition;
                            fragment.showUserDialog((User) fragment.getViewModel().users.get(childAdapterPosition));
                        }
                    }
                }
                // The press is always consumed, even when no dialog was opened.
                return true;
        }
    }
}

/*
 * Dialog button handler for the messages creator, with the action chosen by kind. Kind 0 clears
 * the current message selection and flushes items through the view model. Kind 1 deletes the user
 * found through the view model's editIndex, which was set when that user's dialog was opened. Any
 * other kind opens the subscriptions screen. The delete path also closes both the confirmation
 * dialog and the user dialog.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import app.model.Message;
import app.model.User;
import com.ixlefen.iwhats.screens.subscriptions.SubscriptionsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MessagesCreatorFragment owner;

    public DialogClickListener(MessagesCreatorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                MessagesCreatorFragment this$0 = this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                StoryViewModel viewModel = this$0.getViewModel();
                // The selection is reset synchronously, before the asynchronous flush is launched.
                viewModel.selectedIndex = null;
                viewModel.launchLoad(null, c -> FlushItemsContinuationKt.flushItems(viewModel, c));
                return;
            case 1:
                MessagesCreatorFragment this$02 = this.owner;
                int noRequest2 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                StoryViewModel viewModel2 = this$02.getViewModel();
                Integer editIndex = viewModel2.editIndex;
                // Nothing is deleted when no user is being edited or when the index is past the
                // end of users (for example index 3 with only 3 users); the dialogs are still
                // dismissed below.
                if (!(editIndex == null || editIndex.intValue() >= viewModel2.users.size())) {
                    User user = (User) viewModel2.users.get(editIndex.intValue());
                    // A user with id 0 is never deleted here.
                    if (!(user.id == 0)) {
                        User currentUser = viewModel2.currentUser;
                        if (currentUser != null) {
                            // currentUser is cleared when it has the same id as the user being
                            // deleted.
                            if (currentUser.id == user.id) {
                                viewModel2.currentUser = null;
                            }
                        }
                        Iterable iterable = (Iterable) viewModel2.messages;
                        ArrayList arrayList = new ArrayList();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Collects the messages whose direction equals the user's id; these go
                            // to uploadBatch together with the user.
                            if (((Message) next).direction == user.id) {
                                arrayList.add(next);
                            }
                        }
                        // The list is built on the calling thread before the load starts and is
                        // captured by the lambda along with the view model and the user.
                        viewModel2.launchLoad(null, c -> UploadBatchContinuationKt.uploadBatch(viewModel2, user, arrayList, c));
                    }
                }
                // Runs whether or not a deletion was launched: the confirmation closes first, then
                // the user dialog if it is still open.
                dialogInterface.dismiss();
                Dialog dialog = this$02.userDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            default:
                MessagesCreatorFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Context requireContext = this$03.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Bundle bundle = new Bundle();
                // The extra tells the subscriptions screen not to show its countdown;
                // requireContext throws if the fragment is not attached.
                bundle.putBoolean("SHOULD_SHOW_COUNT_DOWN", false);
                Intent intent = new Intent(requireContext, SubscriptionsActivity.class);
                intent.putExtras(bundle);
                requireContext.startActivity(intent);
                return;
        }
    }
}

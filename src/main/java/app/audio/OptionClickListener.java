/*
 * One dialog-button listener class serves three unrelated dialogs, selected by action. payload and
 * target carry each case's captured values, and their runtime types must match the action or the
 * casts in onClick fail. Action 0 opens a confirmed link from WhatsNewFragment. Action 1 sends the
 * creator's typed text either as a chosen user or through the extra choice past the user list.
 * Every other action passes the trimmed text of an EmojiEditText to a completion callback.
 */
package app.audio;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import analytics.EventLogger;

import com.vanniktech.emoji.EmojiEditText;

import app.messages.ClearTextRunnable;
import hb.MessagesCreatorFragment;
import app.messages.StoryViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.ads.MarkdownPatterns;

public final class OptionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object payload;
    public final Object target;

    public OptionClickListener(int action, Object payload, Object target) {
        this.action = action;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object o = this.payload;
        Object k = this.target;
        switch (this.action) {
            case 0: {
                int DEFAULT_INDEX = WhatsNewFragment.DEFAULT_INDEX;
                Uri uri = (Uri) o;
                WhatsNewFragment this$0 = (WhatsNewFragment) k;
                Intrinsics.checkNotNullParameter(uri, "$uri");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this$0.startActivity(intent);
                return;
            }
            case 1: {
                int NO_REQUEST = MessagesCreatorFragment.NO_REQUEST;
                String[] listUser = (String[]) o;
                MessagesCreatorFragment this$0 = (MessagesCreatorFragment) k;
                Intrinsics.checkNotNullParameter(listUser, "$listUser");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                boolean withUser;
                boolean gonnaWithUser;
                String text;
                // which is the tapped item's index. An index inside listUser sends as that user:
                // with two users, 0 or 1 land here, while 2, the first index past the list, takes
                // the else branch.
                if (which < listUser.length) {
                    text = StringsKt.trim((CharSequence) String.valueOf(this$0.getEditText().getText())).toString();
                    gonnaWithUser = ((CharSequence) text).length() == 0;
                    // Blank text (empty after trim) sends nothing, but the dialog is still
                    // dismissed below.
                    if (!gonnaWithUser) {
                        this$0.getEditText().post((Runnable) new ClearTextRunnable(this$0, 2));
                        // sendText gets false plus the chosen index, and its result is passed to
                        // showEditedToast.
                        this$0.showEditedToast(this$0.getViewModel().sendText(text, false, Integer.valueOf(which)));
                    }
                } else {
                    text = StringsKt.trim((CharSequence) String.valueOf(this$0.getEditText().getText())).toString();
                    gonnaWithUser = ((CharSequence) text).length() == 0;
                    if (!gonnaWithUser) {
                        this$0.getEditText().post((Runnable) new ClearTextRunnable(this$0, 1));
                        StoryViewModel viewModel = this$0.getViewModel();
                        // This path calls sendText with true and no index. The logged event code
                        // then depends on whether MarkdownPatterns finds formatting in the text.
                        this$0.showEditedToast(viewModel.sendText(text, true, null));
                        if (MarkdownPatterns.isFormatted(text)) {
                            withUser = true;
                        } else {
                            withUser = false;
                        }
                        EventLogger.logEvent(this$0, withUser ? 16 : 15, null);
                    }
                }
                dialog.dismiss();
                return;
            }
            default: {
                // Every action other than 0 and 1 lands here, and this branch does not dismiss the
                // dialog.
                Function1 handleCompletion = (Function1) o;
                EmojiEditText editText = (EmojiEditText) k;
                Intrinsics.checkNotNullParameter(handleCompletion, "$handleCompletion");
                Intrinsics.checkNotNullParameter(editText, "$editText");
                String input = StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString();
                handleCompletion.invoke(input);
            }
        }
    }
}

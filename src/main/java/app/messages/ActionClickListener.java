/*
 * Handles clicks in the messages creator fragment, with the action chosen by the kind given at
 * construction. Kind 0 saves the user being edited in the fragment's user dialog, and kind 1 opens
 * the image picker. Any other kind asks for confirmation before a user is deleted. The save path
 * reads the name, avatar, checkbox and color from the dialog. It also depends on the view model's
 * editIndex, which a long press on a user sets and which DismissListener clears when the dialog
 * closes. The deletion itself runs in DialogClickListener kind 1 after the positive button is
 * pressed.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import app.audio.DialogButtonListener;
import app.cache2.ContactPhotoSaver;
import app.colorpicker.ColorPickerDialog;
import app.model.User;
import com.ixlefen.iwhats.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import m9.ColorGenerator;
import kotlin.text.StringsKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 falls through to the
     * delete-confirmation branch.
     */
    public final int kind;
    public final MessagesCreatorFragment owner;

    public ActionClickListener(MessagesCreatorFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MessagesCreatorFragment this$0 = this.owner;
                int noRequest = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ColorPickerDialog colorPickerDialog = this$0.userDialog;
                // With no user dialog open, the click does nothing.
                if (colorPickerDialog != null) {
                    AppCompatEditText usernameEditText = colorPickerDialog.usernameEditText;
                    if (usernameEditText != null) {
                        Editable text = usernameEditText.getText();
                        // Missing text becomes an empty name, which the blank-name check below
                        // then handles like any other blank name.
                        String username = text != null ? text.toString() : null;
                        if (username == null) {
                            username = "";
                        }
                        ColorPickerDialog colorPickerDialog2 = this$0.userDialog;
                        Bitmap bitmap = colorPickerDialog2 != null ? colorPickerDialog2.avatar : null;
                        boolean checked = colorPickerDialog2 != null ? ((CheckBox) colorPickerDialog2.findViewById(R.id.checkbox)).isChecked() : false;
                        ColorPickerDialog colorPickerDialog3 = this$0.userDialog;
                        String colorName = colorPickerDialog3 != null ? colorPickerDialog3.color : null;
                        if (colorName == null) {
                            // If no color was chosen in the dialog, one is generated, so the saved
                            // user always gets a non-null color name.
                            colorName = ColorGenerator.generate(new ColorGenerator(11));
                        }
                        // A blank name is only accepted when editing the "You" user
                        if (StringsKt.isBlank(username)) {
                            StoryViewModel viewModel = this$0.getViewModel();
                            Integer editIndex = viewModel.editIndex;
                            // Returning here saves nothing and leaves the dialog open. For
                            // example, a blank name while creating a user (editIndex null) is
                            // rejected, but clearing the name of the isYou user is allowed.
                            if (editIndex == null || !((User) viewModel.users.get(editIndex.intValue())).isYou) {
                                return;
                            }
                        }
                        StoryViewModel viewModel2;
                        Function1 action;
                        // An avatar picked in the dialog sends the save through ContactPhotoSaver,
                        // which also gets the bitmap and the context; without an avatar,
                        // ApplyColorAction applies only the name, checkbox and color. A null
                        // context stops the save instead of falling back to the no-photo path.
                        if (bitmap != null) {
                            Context context = this$0.getContext();
                            if (context == null) {
                                return;
                            }
                            viewModel2 = this$0.getViewModel();
                            action = new ContactPhotoSaver(context, bitmap, this$0, username, checked, colorName);
                        } else {
                            viewModel2 = this$0.getViewModel();
                            action = new ApplyColorAction(this$0, username, checked, colorName);
                        }
                        // An existing user is updated by calling the action directly with that
                        // user's id. When no user is being edited, the action is handed to
                        // launchShow together with a syncState step on the view model instead of
                        // being called here.
                        Integer editIndex2 = viewModel2.editIndex;
                        if (editIndex2 != null) {
                            action.invoke(((User) viewModel2.users.get(editIndex2)).id);
                        } else {
                            StoryViewModel repository = viewModel2;
                            viewModel2.launchShow(c -> SyncStateContinuationKt.syncState(repository, c), action);
                        }
                    } else {
                        // Reached when the dialog's username field was never assigned; this throws
                        // Kotlin's uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("usernameEditText");
                        throw null;
                    }
                }
                break;
            case 1:
                MessagesCreatorFragment this$02 = this.owner;
                int noRequest2 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Asks the fragment's picker for an image with request code 2.
                this$02.openImagePicker(2);
                return;
            default:
                MessagesCreatorFragment this$03 = this.owner;
                int noRequest3 = MessagesCreatorFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Context context2 = this$03.getContext();
                // Without an attached context, no confirmation dialog is shown.
                if (context2 != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context2);
                    builder.setTitle(R.string.delete_user_title);
                    builder.setMessage(R.string.delete_user_message);
                    // Only the positive button starts the deletion, through DialogClickListener
                    // kind 1; the negative button gets its own DialogButtonListener.
                    builder.setPositiveButton(R.string.delete, new DialogClickListener(this$03, 1));
                    builder.setNegativeButton(R.string.cancel, new DialogButtonListener(4));
                    builder.show();
                    return;
                }
                return;
        }
    }
}

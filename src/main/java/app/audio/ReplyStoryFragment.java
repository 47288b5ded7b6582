/*
 * Builds a reply-to-status message in the messages creator. The user picks a sender and a status
 * owner, optionally an image, and types reply and status texts; Done then hands a
 * ReplyStoryMessageData to the creator activity. State lives in a ReplyStoryFragmentViewModel
 * created in onCreate, whose sender, receiver and image LiveData are observed from onViewCreated
 * through ReplyHeaderBinder, so the header views redraw on each change. onViewCreated also
 * prefills from the StoryViewModel. When selectedIndex is set, the message at that index supplies
 * the texts and, if external, the users and image; otherwise the current user becomes sender and
 * the first other user becomes receiver. The user rows open a single-choice user dialog, and the
 * image row opens the system gallery, whose result onResult loads with Glide.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.s1;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import bindings.ContactEditBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;
import com.vanniktech.emoji.EmojiEditText;
import com.luck.picture.lib.basic.PictureSelector;
import kotlin.Unit;
import dialogs.UserChoiceListener;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import java.util.ArrayList;
import kotlin.jvm.internal.Reflection;
import media.MediaLoader;
import app.messages.BitmapSaver;
import app.messages.StoryViewModel;
import app.model.Message;
import app.model.User;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import reply.ReplyStoryFragmentViewModel;
import com.luck.picture.lib.config.SelectModeConfig;
import app.chat.message.ReplyStoryMessageData;
import util.ViewFinder;

public final class ReplyStoryFragment extends MessagesCreatorFragment implements OnResultCallbackListener {

    /**
     * Lazily created StoryViewModel holding the users, messages, current user and selectedIndex
     * this screen reads; getViewModel resolves it on first use.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set at the end of onViewCreated and cleared in onDestroyView; every read goes through
     * checkNotNull, which throws outside that window.
     */
    public ContactEditBinding binding;

    public static final int defaultSelection = 0;
    /**
     * Created in onCreate. Each read checks for null and throws Kotlin's uninitialized-property
     * exception, so it must not be used before onCreate.
     */
    public ReplyStoryFragmentViewModel replyStoryViewModel;
    /**
     * Records which row opened the user picker: true after a tap on the sender row, false after a
     * tap on the status owner row.
     */
    public boolean senderSelected = true;

    public ReplyStoryFragment() {
        super(R.layout.fragment_reply_story);
        viewModel = com.bumptech.glide.FragmentExtensions.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoryViewModel.class), new s1(this, 3),
                new ActivityExtrasLambda(this, 1), new s1(this, 4));
    }

    public final StoryViewModel getViewModel() {
        return (StoryViewModel) viewModel.getValue();
    }

    @Override
    public void onCancel() {

    }

    /**
     * Only the first picked entry is used. A null or empty list, a missing context, or a finishing
     * or destroyed activity ends without loading, because Glide.with refuses a destroyed activity.
     */
    @Override
    public void onResult(ArrayList list) {
        if (list != null) {
            LocalMedia entry = (LocalMedia) CollectionsKt.firstOrNull(list);
            if (entry != null) {
                Context context = getContext();
                if (context != null) {
                    boolean b;
                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        b = (!activity.isDestroyed() && !activity.isFinishing());
                    } else {
                        // A context that is not an Activity has no finishing state to check, so
                        // loading proceeds.
                        b = true;
                    }
                    if (b) {
                        // Decodes the entry's path as a Bitmap; BitmapTarget with kind 0 receives
                        // the decoded image.
                        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).asBitmap().load(entry.getPath());
                        request.into(new BitmapTarget(this, 0));
                    }
                }
            }
        }
    }

    public void onDismiss() {

    }

    /**
     * Dispatches on view id through nested checks. The sender and status owner rows drop out to
     * the bottom, set senderSelected and open the picker. Image, delete, cancel and done are
     * handled inside and return. A null view or an unknown id returns with no effect.
     */
    @Override
    public void onClick(View view) {
        Integer id = view != null ? view.getId() : null;

        if (id == null || id != R.id.sender_view) {
            if (id == null || id != R.id.status_owner_view) {
                if (id == null || id != R.id.image_view) {
                    if (id == null || id != R.id.delete_button) {
                        if (id == null || id != R.id.cancel_button) {
                            if (id == null || id != R.id.done_button) return;
                            else {

                                // Done: both users are required, while the texts and the image are
                                // optional.
                                ReplyStoryFragmentViewModel replyVm = replyStoryViewModel;
                                if (replyVm == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                    throw null;
                                }

                                ContactEditBinding binding = this.binding;
                                Intrinsics.checkNotNull(binding);
                                Editable text = ((EmojiEditText) binding.replyEditText).getText();
                                // A null Editable yields a null string, which is carried into the
                                // message data unchanged.
                                String content = text != null ? text.toString() : null;

                                ContactEditBinding binding1 = this.binding;
                                Intrinsics.checkNotNull(binding1);
                                Editable text1 = ((EmojiEditText) binding1.statusEditText).getText();
                                String snippet = text1 != null ? text1.toString() : null;

                                // Order matters: index 0 is the sender and index 1 the receiver,
                                // and both are read back by position below.
                                User[] users = new User[]{ (User) replyVm.sender.getValue(), (User) replyVm.receiver.getValue() };

                                boolean allSet = true;
                                // Stops at the first missing user. For example, a sender set with
                                // a null receiver leaves allSet false and data null, which shows
                                // the missing-data toast.
                                for (int i = 0; i < 2; ++i) {
                                    if (!(users[i] != null)) {
                                        allSet = false;
                                        break;
                                    }
                                }

                                ReplyStoryMessageData data = null;

                                if (allSet) {
                                    // After the check neither entry is null, so filterNotNull
                                    // keeps both in order, and positions 0 and 1 still map to
                                    // sender and receiver.
                                    ArrayList list = new ArrayList(ArraysKt.filterNotNull(users));
                                    Object sender = list.get(0);
                                    Object receiver = list.get(1);
                                    Intrinsics.checkNotNullExpressionValue(sender, "sender");
                                    Intrinsics.checkNotNullExpressionValue(receiver, "receiver");

                                    Bitmap bitmap = (Bitmap) replyVm.image.getValue();
                                    data = new ReplyStoryMessageData((User) sender, (User) receiver,
                                            bitmap, snippet, content);
                                }

                                if (data != null) {
                                    // The fragment is dismissed before the message is queued, so
                                    // the following work goes through the activity rather than
                                    // this fragment's views.
                                    getCreatorActivity().dismissCreatorFragment();
                                    MessagesCreatorActivity activity = getCreatorActivity();
                                    Bitmap image = data.bitmap;
                                    if (image != null) {
                                        activity.getCreatorViewModel().execute(new BitmapSaver(activity, image, data, 0));
                                    } else {
                                        activity.getCreatorViewModel().addReplyStory(null, data);
                                    }
                                } else {
                                    Toast.makeText(getCreatorActivity(), R.string.missing_reply_status_data, Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {

                            // Cancel also clears selectedIndex, so a later onViewCreated against
                            // the same StoryViewModel takes the default-user path instead of
                            // reloading that message.
                            getCreatorActivity().dismissCreatorFragment();
                            getViewModel().selectedIndex = null;

                        }
                    } else {

                        // Setting the image to null makes the kind 2 ReplyHeaderBinder restore the
                        // camera placeholder and hide the delete button.
                        ReplyStoryFragmentViewModel replyVm = replyStoryViewModel;
                        if (replyVm == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                            throw null;
                        }

                        replyVm.image.setValue(null);

                    }
                } else {
                    // Opens the image picker; the result arrives in onResult
                    // One picture from the system's picker.
                    Context context = getContext();
                    PictureSelector.create(context)
                            .openSystemGallery(SelectMimeType.ofImage())
                            .setSelectionMode(SelectModeConfig.SINGLE)
                            .forSystemResult(this);
                }
                // Image, delete, cancel and done all end here, so only the two user rows reach
                // showUserPicker.
                return;
            }
            // Status owner row; the sender row takes the else branch. Both then share the same
            // picker.
            senderSelected = false;
        } else {
            senderSelected = true;
        }
        showUserPicker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created with its constructor for each fragment instance, so a recreated fragment starts
        // with fresh sender, receiver and image values.
        ReplyStoryFragmentViewModel replyVm = new ReplyStoryFragmentViewModel();
        replyStoryViewModel = replyVm;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding releases the destroyed view hierarchy; binding reads then throw
        // until the next onViewCreated.
        binding = null;
        MediaLoader.clear(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // missingId is advanced before each lookup, so if any lookup returns null the fall-through
        // at the end names the missing view. For example, a layout without done_button exits with
        // missingId equal to R.id.done_button.
        int missingId = R.id.cancel_button;
        Button cancelButton = (Button) ViewFinder.findChildViewById(R.id.cancel_button, view);
        if (cancelButton != null) {
            missingId = R.id.delete_button;
            ImageButton deleteButton = (ImageButton) ViewFinder.findChildViewById(R.id.delete_button, view);
            if (deleteButton != null) {
                missingId = R.id.done_button;
                Button doneButton = (Button) ViewFinder.findChildViewById(R.id.done_button, view);
                if (doneButton != null) {
                    missingId = R.id.image_view;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.image_view, view);
                    if (imageView != null) {
                        missingId = R.id.reply_content_edit_text;
                        EmojiEditText replyEditText = (EmojiEditText) ViewFinder.findChildViewById(R.id.reply_content_edit_text, view);
                        if (replyEditText != null) {
                            missingId = R.id.sender_text_view;
                            TextView senderTextView = (TextView) ViewFinder.findChildViewById(R.id.sender_text_view, view);
                            if (senderTextView != null) {
                                missingId = R.id.sender_view;
                                FrameLayout senderView = (FrameLayout) ViewFinder.findChildViewById(R.id.sender_view, view);
                                if (senderView != null) {
                                    missingId = R.id.status_content_edit_text;
                                    EmojiEditText statusEditText = (EmojiEditText) ViewFinder.findChildViewById(R.id.status_content_edit_text,
                                            view);
                                    if (statusEditText != null) {
                                        missingId = R.id.status_owner_text_view;
                                        TextView statusOwnerTextView = (TextView) ViewFinder.findChildViewById(R.id.status_owner_text_view, view);
                                        if (statusOwnerTextView != null) {
                                            missingId = R.id.status_owner_view;
                                            FrameLayout statusOwnerView = (FrameLayout) ViewFinder.findChildViewById(R.id.status_owner_view, view);
                                            if (statusOwnerView != null) {
                                                missingId = R.id.time_title_text_view;
                                                TextView timeTitleTextView = (TextView) ViewFinder.findChildViewById(R.id.time_title_text_view, view);
                                                if (timeTitleTextView != null) {
                                                    // The root view is cast to LinearLayout, so the
                                                    // layout's root must be one.
                                                    binding = new ContactEditBinding((LinearLayout) view, cancelButton, deleteButton, doneButton,
                                                            imageView, replyEditText, senderTextView, senderView, statusEditText,
                                                            statusOwnerTextView, statusOwnerView, timeTitleTextView);

                                                    // All six clickable views share this fragment as
                                                    // their listener; onClick tells them apart by id.
                                                    senderView.setOnClickListener(this);

                                                    binding.statusOwnerView.setOnClickListener(this);

                                                    binding.cancelButton.setOnClickListener(this);

                                                    binding.doneButton.setOnClickListener(this);

                                                    binding.imageView.setOnClickListener(this);

                                                    binding.deleteButton.setOnClickListener(this);

                                                    ReplyStoryFragmentViewModel viewModel = replyStoryViewModel;
                                                    if (viewModel == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                                        throw null;
                                                    }
                                                    // Observers are tied to the view lifecycle, so they
                                                    // stop with the view and are registered again for
                                                    // each new view. Binder kinds map 0 to sender, 1 to
                                                    // receiver and 2 to image.
                                                    viewModel.sender.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ReplyHeaderBinder(this, 0)));

                                                    ReplyStoryFragmentViewModel viewModel2 = replyStoryViewModel;
                                                    if (viewModel2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                                        throw null;
                                                    }
                                                    viewModel2.receiver.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ReplyHeaderBinder(this, 1)));

                                                    ReplyStoryFragmentViewModel viewModel3 = replyStoryViewModel;
                                                    if (viewModel3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                                        throw null;
                                                    }
                                                    viewModel3.image.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ReplyHeaderBinder(this, 2)));

                                                    // A set selectedIndex means an existing message is
                                                    // loaded; the index is used directly on messages, so
                                                    // it must be a valid position there.
                                                    Number selectedIndex = getViewModel().selectedIndex;
                                                    Unit unit;
                                                    if (selectedIndex != null) {

                                                        int index = selectedIndex.intValue();
                                                        Message message = (Message) getViewModel().messages.get(index);

                                                        ReplyStoryFragmentViewModel replyVm = replyStoryViewModel;
                                                        if (replyVm == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                                            throw null;
                                                        }

                                                        StoryViewModel history = getViewModel();
                                                        Intrinsics.checkNotNullParameter(message, "message");
                                                        // Only external messages restore users and an image.
                                                        // For other messages, sender and receiver stay
                                                        // unset, because the default-user path below runs
                                                        // only when selectedIndex is null.
                                                        if (message.isExternal) {

                                                            {
                                                                MutableLiveData m = replyVm.sender;
                                                                User m2 = null;
                                                                for (Object element : (Iterable) history.users) {
                                                                    // The message's direction field is matched as the
                                                                    // sender's user id; with no match the sender is set
                                                                    // to null.
                                                                    if (((User) element).id == message.direction) {
                                                                        m2 = (User) element;
                                                                        break;
                                                                    }
                                                                }

                                                                m.setValue(m2);
                                                            }

                                                            {
                                                                MutableLiveData m = replyVm.receiver;
                                                                User m2 = null;
                                                                for (Object element : (Iterable) history.users) {
                                                                    // progress is matched as the receiver's user id; a
                                                                    // null progress matches no user and leaves the
                                                                    // receiver null.
                                                                    Integer progress = message.progress;
                                                                    if (progress != null && ((User) element).id == progress.intValue()) {
                                                                        m2 = (User) element;
                                                                        break;
                                                                    }
                                                                }

                                                                m.setValue(m2);
                                                            }

                                                            {
                                                                Bitmap m = message.getExternalBitmap();
                                                                replyVm.image.setValue(m);
                                                            }

                                                        }

                                                        // The reply text is restored from path and the
                                                        // status text from mediaName, where the jobs store them.
                                                        ContactEditBinding binding = this.binding;
                                                        Intrinsics.checkNotNull(binding);
                                                        ((EmojiEditText) binding.replyEditText).setText(message.path);

                                                        ContactEditBinding binding1 = this.binding;
                                                        Intrinsics.checkNotNull(binding1);
                                                        ((EmojiEditText) binding1.statusEditText).setText(message.mediaName);

                                                        // unit serves as a flag and stays null only when no
                                                        // message was selected, which triggers the defaults
                                                        // below.
                                                        unit = Unit.INSTANCE;

                                                    } else {
                                                        unit = null;
                                                    }

                                                    if (unit == null) {
                                                        ReplyStoryFragmentViewModel replyVm = replyStoryViewModel;
                                                        if (replyVm == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("replyStoryFragmentViewModel");
                                                            throw null;
                                                        }

                                                        StoryViewModel history3 = getViewModel();

                                                        MutableLiveData firstUser = replyVm.sender;
                                                        // currentUser may be null, in which case the loop
                                                        // below accepts the first user in the list as
                                                        // receiver.
                                                        firstUser.setValue(history3.currentUser);

                                                        // The receiver defaults to the first user other than the sender
                                                        MutableLiveData secondUser = replyVm.receiver;
                                                        User secondUser2 = null;
                                                        // For example, users [A id 1, B id 2] with current
                                                        // user A give receiver B; with only A in the list
                                                        // the receiver stays null, and Done will report
                                                        // missing data.
                                                        for (Object element : (Iterable) history3.users) {
                                                            User selected = (User) firstUser.getValue();
                                                            if (!(selected != null && ((User) element).id == selected.id)) {
                                                                secondUser2 = (User) element;
                                                                break;
                                                            }
                                                        }
                                                        secondUser.setValue(secondUser2);
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the id into a readable name for
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Lists display names in the order of getViewModel().users, so the dialog's item positions
     * line up with that list; the -1 below leaves no item checked at first.
     */
    public final void showUserPicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getCreatorActivity());
        builder.setTitle(R.string.choose_user);
        Iterable users = (Iterable) getViewModel().users;

        // collectionSizeOrDefault presizes the list to the users' size, or to 10 when they are not
        // a Collection.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
        for (Object user : users) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            list.add(((User) user).getDisplayName(context));
        }

        String[] items = (String[]) list.toArray(new String[0]);
        builder.setSingleChoiceItems((CharSequence[]) items, -1, new UserChoiceListener(this, 2));

        int cancel = R.string.cancel;
        builder.setNeutralButton(cancel, new DialogButtonListener(1));
        builder.create().show();
    }
}

/*
 * Screen for creating or editing an audio message entry. It binds the layout's fields, formats the
 * duration and file-size inputs live through AudioInputWatcher, and lets the user pick a sender
 * from a dialog. When the view model has a selected message index, onViewCreated pre-fills the
 * fields from that message and Done rewrites it in place. Otherwise Done hands a new
 * AudioMessageData to be saved. The chosen sender lives in selectedSender, whose observer is tied
 * to the view lifecycle, and binding is valid only between onViewCreated and onDestroyView.
 */
package app.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.k_2;
import androidx.fragment.app.s1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;

import app.chat.message.AudioMessageData;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import app.dialogs.ItemChoiceListener;
import app.layout.ItemBinding;
import app.messages.DeleteChatJobKt;
import app.messages.SaveDraftSuspendKt;
import app.messages.StoryViewModel;
import app.model.Message;
import app.model.User;
import kotlin.jvm.internal.Reflection;
import app.util.AppUtils;
import app.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioMessageFragment extends MessagesCreatorFragment
{
    /**
     * Constant 0, read by DialogButtonListener case 0.
     */
    public static final int NO_VALUE = 0;
    /**
     * Set once every required child view is found in onViewCreated and cleared in onDestroyView.
     * Click and text handlers that read it must therefore run only while the view exists.
     */
    public ItemBinding binding;
    /**
     * Resolved on the first getViewModel call; its creation extras come from the host activity
     * through ActivityExtrasLambda.
     */
    public final ViewModelLazy viewModel;
    /**
     * Sender chosen for the message. It starts as null, and Done does nothing while it is still
     * null.
     */
    public final MutableLiveData selectedSender;

    public AudioMessageFragment() {
        // The base constructor receives the layout to inflate; the view model is not built here,
        // only its lazy holder.
        super(R.layout.fragment_audio_message);
        this.viewModel = com.bumptech.glide.FragmentExtensions.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoryViewModel.class), new s1(this, 1), new ActivityExtrasLambda(this, 0), new s1(this, 2));
        this.selectedSender = new MutableLiveData(null);
    }

    public final StoryViewModel getViewModel() {
        // The first call creates the StoryViewModel. The extras producer calls requireActivity, so
        // calling this before attachment throws.
        return (StoryViewModel) this.viewModel.getValue();
    }

    @Override
    public void onClick(final View view) {
        // Clicks are routed by view id: the sender row opens a chooser, Cancel closes the editor,
        // and Done saves. A null view or any other id does nothing.
        Integer value;
        if (view != null) {
            value = view.getId();
        }
        else {
            value = null;
        }
        if (value == null || value != R.id.sender_view) {
            if (value == null || value != R.id.cancel_button) {
                if (value != null && value == R.id.done_button) {
                    // Without a sender, nothing is saved and the editor stays open.
                    final User user = (User) this.selectedSender.getValue();
                    if (user == null) {
                        return;
                    }
                    final ItemBinding binding = this.binding;
                    final Editable text = ((EditText) binding.durationEditText).getText();
                    String string;
                    // These fallbacks apply only when a field yields no text: "00:01" for the
                    // duration and "17" for the size, which the size watcher treats as kilobytes.
                    if (text == null || (string = text.toString()) == null) {
                        string = "00:01";
                    }
                    final ItemBinding binding2 = this.binding;
                    final Editable text2 = ((EditText) binding2.fileSizeEditText).getText();
                    String string2;
                    if (text2 == null || (string2 = text2.toString()) == null) {
                        string2 = "17";
                    }
                    final ItemBinding binding3 = this.binding;
                    final boolean checked = ((MaterialCheckBox) binding3.checkBox).isChecked();
                    // The raw field strings are passed on unparsed; the formatted labels shown on
                    // screen are not stored.
                    final AudioMessageData audioMessageData = new AudioMessageData(user, string, string2, checked);
                    this.getCreatorActivity().closeEditor();
                    final MessagesCreatorActivity creatorActivity = this.getCreatorActivity();
                    final StoryViewModel viewModel = creatorActivity.getMessagesViewModel();
                    // The selectedIndex on the activity's messages view model decides between
                    // editing an existing message and creating a new one.
                    final Integer selectedIndex = viewModel.selectedIndex;
                    int updated;
                    if (selectedIndex != null) {
                        final int intValue = selectedIndex;
                        // An out-of-range index skips the update, but updated is still set to 1,
                        // so the event is tracked as an edit.
                        if (intValue >= 0 && intValue < viewModel.messages.size()) {
                            final Message message = (Message) viewModel.messages.get(intValue);
                            // The existing message is rewritten in place. Its four flags are reset
                            // first. Then the duration goes into path, the sender id into
                            // direction, the story user's id into mediaType, the size into
                            // externalDir and the checkbox state into isForwarded.
                            message.isHidden = true;
                            message.isInternal = false;
                            message.isSaved = false;
                            message.isExternal = false;
                            message.setPath(string);
                            message.direction = user.id;
                            message.mediaType = viewModel.storyUser.id;
                            message.externalDir = string2;
                            message.isForwarded = checked;
                            // The edited message and the view model are handed to DeleteChatJob
                            // through launchLoad.
                            viewModel.launchLoad(null, c -> DeleteChatJobKt.DeleteChatJob(message, viewModel, c));
                        }
                        updated = 1;
                    }
                    else {
                        // For a new message, the AudioMessageData built above is handed to
                        // SaveDraftSuspend through launchLoad.
                        viewModel.launchLoad(null, c -> SaveDraftSuspendKt.SaveDraftSuspend(viewModel, audioMessageData, c));
                        updated = 0;
                    }
                    // Event 24 marks an edit and 23 a new message. For example, selectedIndex 3
                    // sets updated to 1 and sends event 24.
                    AppUtils.trackEvent(creatorActivity, (updated != 0) ? 24 : 23, null);
                }
                return;
            }
            // Cancel discards the input and clears this fragment's selection, so the next
            // onViewCreated starts with empty fields and the current user.
            this.getCreatorActivity().closeEditor();
            this.getViewModel().selectedIndex = null;
            return;
        }
        else {
            final MessagesCreatorActivity creatorActivity2 = this.getCreatorActivity();
            // The sender chooser lists one display name per user, in the order of the view model's
            // users, with no item preselected (-1). The tapped position therefore matches the
            // user's index; ItemChoiceListener handles it, and the neutral button only cancels the
            // dialog.
            final AlertDialog.Builder builder = new AlertDialog.Builder((Context) creatorActivity2);
            builder.setTitle(R.string.choose_user);
            final Iterable users = (Iterable) this.getViewModel().users;
            // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
            // users is not a Collection.
            final ArrayList<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(users, 10));
            final Iterator iterator = users.iterator();
            while (iterator.hasNext()) {
                final Context requireContext = this.requireContext();
                names.add(((User) iterator.next()).getDisplayName(requireContext));
            }
            builder.setSingleChoiceItems((CharSequence[]) names.toArray(new String[0]), -1, new ItemChoiceListener(this, 1));
            builder.setNeutralButton(R.string.cancel, new DialogButtonListener(0));
            builder.create().show();
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view hierarchy is not held while the fragment
        // lives on without a view.
        this.binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // id always holds the view currently being looked up, so a failed lookup reports exactly
        // that view. For example, a missing done_button yields the resource name of
        // R.id.done_button.
        int id = R.id.cancel_button;
        final Button button = (Button) ViewBindings.findChildViewById(R.id.cancel_button, view);
        if (button != null) {
            id = R.id.checkbox;
            final MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(R.id.checkbox, view);
            if (materialCheckBox != null) {
                id = R.id.done_button;
                final Button button2 = (Button) ViewBindings.findChildViewById(R.id.done_button, view);
                if (button2 != null) {
                    id = R.id.duration_edit_text;
                    final EditText editText = (EditText) ViewBindings.findChildViewById(R.id.duration_edit_text, view);
                    if (editText != null) {
                        id = R.id.duration_text_view;
                        final TextView textView = (TextView) ViewBindings.findChildViewById(R.id.duration_text_view, view);
                        if (textView != null) {
                            id = R.id.file_size_edit_text;
                            final EditText editText2 = (EditText) ViewBindings.findChildViewById(R.id.file_size_edit_text, view);
                            if (editText2 != null) {
                                id = R.id.file_size_text_view;
                                final TextView textView2 = (TextView) ViewBindings.findChildViewById(R.id.file_size_text_view, view);
                                if (textView2 != null) {
                                    id = R.id.sender_text_view;
                                    final TextView textView3 = (TextView) ViewBindings.findChildViewById(R.id.sender_text_view, view);
                                    if (textView3 != null) {
                                        id = R.id.sender_view;
                                        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(R.id.sender_view, view);
                                        if (frameLayout != null) {
                                            id = R.id.time_title_text_view;
                                            final TextView textView4 = (TextView) ViewBindings.findChildViewById(R.id.time_title_text_view, view);
                                            if (textView4 != null) {
                                                // All eleven views were found. The root must be a
                                                // LinearLayout, or the cast fails.
                                                this.binding = new ItemBinding((LinearLayout) view, button, materialCheckBox, button2, editText, textView, editText2, textView2, textView3, frameLayout, textView4);
                                                // The sender row, Cancel and Done all route to this
                                                // fragment's onClick.
                                                frameLayout.setOnClickListener(this);
                                                final ItemBinding binding = this.binding;
                                                ((Button) binding.cancelButton).setOnClickListener(this);
                                                final ItemBinding binding2 = this.binding;
                                                ((Button) binding2.doneButton).setOnClickListener(this);
                                                final ItemBinding binding3 = this.binding;
                                                ((EditText) binding3.durationEditText).addTextChangedListener(new AudioInputWatcher(this, 0));
                                                final ItemBinding binding4 = this.binding;
                                                ((TextView) binding4.fileSizeTextView).setText((CharSequence) this.getString(R.string.audio_file_size, "0 KB"));
                                                final ItemBinding binding5 = this.binding;
                                                ((EditText) binding5.fileSizeEditText).addTextChangedListener(new AudioInputWatcher(this, 1));
                                                // A non-null index means an existing message is
                                                // being edited.
                                                final Number selectedIndex = this.getViewModel().selectedIndex;
                                                final MutableLiveData selectedSender = this.selectedSender;
                                                // Holds the matching sender while searching, then marks that a message was restored.
                                                Object result = null;
                                                if (selectedIndex != null) {
                                                    final int intValue = selectedIndex.intValue();
                                                    final Message message = (Message) this.getViewModel().messages.get(intValue);
                                                    // The sender is the first user whose id equals the
                                                    // message's direction. If none matches, the current
                                                    // user is used instead.
                                                    for (final Object candidate : this.getViewModel().users) {
                                                        if (((User) candidate).id == message.direction) {
                                                            result = candidate;
                                                            break;
                                                        }
                                                    }
                                                    final User sender = (User) result;
                                                    selectedSender.setValue(sender == null ? this.getViewModel().currentUser : sender);
                                                    final ItemBinding binding6 = this.binding;
                                                    ((EditText) binding6.durationEditText).setText((CharSequence) message.path);
                                                    final ItemBinding binding7 = this.binding;
                                                    ((EditText) binding7.fileSizeEditText).setText((CharSequence) message.externalDir);
                                                    final ItemBinding binding8 = this.binding;
                                                    ((MaterialCheckBox) binding8.checkBox).setChecked(message.isForwarded);
                                                    result = Unit.INSTANCE;
                                                }
                                                // With no selected message, the current user starts
                                                // as the sender.
                                                if (result == null) {
                                                    selectedSender.setValue(this.getViewModel().currentUser);
                                                }
                                                final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                                final k_2 function = new k_2(this, 5);
                                                // Observing after setValue means LiveData delivers
                                                // the chosen sender once the view lifecycle is
                                                // started, and again on each later change. The
                                                // observation ends when the view is destroyed.
                                                selectedSender.observe(viewLifecycleOwner, new ObserverWrapper(0, function));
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
        // Reached only when a lookup returned null; the exception names the missing view.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Lets the user write or edit a contact-card message in the messages creator: choose which chat
 * user sends it, type a name, optionally set an avatar from the system gallery, and set the
 * WhatsApp-account checkbox. Two LiveData fields hold the working state: contactLiveData holds the
 * sender and avatarLiveData holds the bitmap. onViewCreated seeds them from the shared
 * StoryViewModel, using the message at selectedIndex when editing, and observes them for the
 * lifetime of the view. Every click goes through onClick, and a picked image comes back through
 * onResult and Glide. Done builds a SendContactMessageData, closes the fragment and hands the data
 * to the activity's message sender.
 */
package app.audio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ActivityViewModelProducer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.luck.picture.lib.basic.PictureSelector;

import com.bumptech.glide.FragmentExtensions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;
import com.vanniktech.emoji.EmojiEditText;

import kotlin.jvm.internal.Reflection;

import app.messages.BitmapSaver;
import app.messages.StoryViewModel;

import app.model.Message;
import app.model.User;

import app.chat.message.SendContactMessageData;

import com.luck.picture.lib.config.SelectMimeType;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import com.luck.picture.lib.config.SelectModeConfig;
import q4.MediaLoader;
import k8.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.luck.picture.lib.entity.LocalMedia;
import n6.ContactEditBinding;

import java.util.ArrayList;
import java.util.List;

public final class ContactEditFragment extends MessagesCreatorFragment implements OnResultCallbackListener {
    /**
     * Resolved lazily on the first getViewModel() call, so that call must come after the fragment
     * is attached.
     */
    public final ViewModelLazy viewModel = FragmentExtensions.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(StoryViewModel.class),
            new ActivityViewModelProducer(this, 5),
            new ActivityExtrasLambda(this, 2),
            new ActivityViewModelProducer(this, 6));

    /**
     * Non-null only between onViewCreated and onDestroyView. Every reader runs checkNotNull on it,
     * so a read after onDestroyView throws.
     */
    public ContactEditBinding _binding;
    /**
     * Holds the avatar bitmap to attach; null means the contact is sent without an avatar.
     */
    public final MutableLiveData avatarLiveData = new MutableLiveData(null);
    /**
     * Holds the chosen sending user; Done does nothing while it is null.
     */
    public final MutableLiveData contactLiveData = new MutableLiveData(null);

    public ContactEditFragment() {
        super(R.layout.fragment_send_contact);
    }

    /**
     * Used as the order argument of Menu.add, so every sender item shares order 0 and the popup
     * lists the view model's users in their list order.
     */
    public static final int NO_FLAG = 0;

    public final StoryViewModel getViewModel() {
        return (StoryViewModel) viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view hierarchy go; any later accessor throws instead
        // of reaching stale views.
        this._binding = null;
        MediaLoader.unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required view is looked up in turn, and id is updated before each lookup. If a view
        // is absent, the exception after the nested ifs names exactly that view; for example, a
        // layout lacking done_button reports done_button's resource name.
        int id = R.id.avatar_image_view;
        ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findView(R.id.avatar_image_view, view);
        if (avatarImageView != null) {
            id = R.id.cancel_button;
            Button cancelButton = (Button) ViewBindings.findView(R.id.cancel_button, view);
            if (cancelButton != null) {
                id = R.id.contact_info_text_view;
                TextView contactInfoTextView = (TextView) ViewBindings.findView(R.id.contact_info_text_view, view);
                if (contactInfoTextView != null) {
                    id = R.id.done_button;
                    Button doneButton = (Button) ViewBindings.findView(R.id.done_button, view);
                    if (doneButton != null) {
                        id = R.id.is_whatsapp_account_check_box;
                        CheckBox isWhatsappAccountCheckBox =
                                (CheckBox) ViewBindings.findView(R.id.is_whatsapp_account_check_box, view);
                        if (isWhatsappAccountCheckBox != null) {
                            id = R.id.load_user_button;
                            TextView loadUserButton = (TextView) ViewBindings.findView(R.id.load_user_button, view);
                            if (loadUserButton != null) {
                                id = R.id.name_edit_text;
                                EmojiEditText nameEditText =
                                        (EmojiEditText) ViewBindings.findView(R.id.name_edit_text, view);
                                if (nameEditText != null) {
                                    id = R.id.remove_button;
                                    ImageButton removeButton =
                                            (ImageButton) ViewBindings.findView(R.id.remove_button, view);
                                    if (removeButton != null) {
                                        id = R.id.sender_text_view;
                                        TextView senderTextView =
                                                (TextView) ViewBindings.findView(R.id.sender_text_view, view);
                                        if (senderTextView != null) {
                                            id = R.id.sender_view;
                                            FrameLayout senderView =
                                                    (FrameLayout) ViewBindings.findView(R.id.sender_view, view);
                                            if (senderView != null) {
                                                id = R.id.time_title_text_view;
                                                TextView timeTitleTextView =
                                                        (TextView) ViewBindings.findView(R.id.time_title_text_view, view);
                                                if (timeTitleTextView != null) {
                                                    this._binding = new ContactEditBinding((LinearLayout) view,
                                                            avatarImageView, cancelButton, contactInfoTextView,
                                                            doneButton, isWhatsappAccountCheckBox, loadUserButton,
                                                            nameEditText, removeButton, senderTextView, senderView,
                                                            timeTitleTextView);
                                                    // The sender area, avatar, remove, done and cancel
                                                    // views all route clicks to onClick, which
                                                    // dispatches on the view id.
                                                    senderView.setOnClickListener(this);
                                                    ContactEditBinding binding = this._binding;
                                                    Intrinsics.checkNotNull(binding);
                                                    binding.loadUserButton.setVisibility(View.GONE);
                                                    getAvatarImageView().setOnClickListener(this);
                                                    getRemoveButton().setOnClickListener(this);
                                                    ContactEditBinding doneBinding = this._binding;
                                                    Intrinsics.checkNotNull(doneBinding);
                                                    ((Button) doneBinding.buttonDone).setOnClickListener(this);
                                                    ContactEditBinding cancelBinding = this._binding;
                                                    Intrinsics.checkNotNull(cancelBinding);
                                                    ((Button) cancelBinding.buttonCancel).setOnClickListener(this);

                                                    // For a new contact, the default sender is the view
                                                    // model's currentUser, which may be null.
                                                    contactLiveData.setValue(getViewModel().currentUser);
                                                    Number editIndexNumber = getViewModel().selectedIndex;
                                                    // A non-null selectedIndex means an existing message
                                                    // is being edited. getOrNull returns null for an
                                                    // index outside messages (e.g. 5 in a list of 3),
                                                    // and in that case the defaults stay.
                                                    if (editIndexNumber != null) {
                                                        int editIndex = editIndexNumber.intValue();
                                                        Message editMessage = (Message) CollectionsKt.getOrNull(
                                                                getViewModel().messages, editIndex);
                                                        if (editMessage != null) {
                                                            User user = null;
                                                            Iterable<User> users = (Iterable<User>) getViewModel().users;
                                                            // The first user whose id equals the message's
                                                            // direction becomes the sender.
                                                            for (User element : users) {
                                                                if (element.id == editMessage.direction) {
                                                                    user = element;
                                                                    break;
                                                                }
                                                            }
                                                            // When no user matches, the first user is used
                                                            // instead, or null if the list is empty, which then
                                                            // blocks Done.
                                                            if (user == null) {
                                                                User firstUser = (User) CollectionsKt.firstOrNull(
                                                                        getViewModel().users);
                                                                user = firstUser;
                                                            }
                                                            contactLiveData.setValue(user);
                                                            ContactEditBinding nameBinding = this._binding;
                                                            Intrinsics.checkNotNull(nameBinding);
                                                            TextView nameField = (EmojiEditText) nameBinding.nameEditText;
                                                            Intrinsics.checkNotNullExpressionValue(nameField,
                                                                    "binding.nameEditText");
                                                            // When editing, the name is read from the message's
                                                            // path and the checkbox state from isVisible.
                                                            nameField.setText(editMessage.path);
                                                            Bitmap avatarBitmap;
                                                            // A message with no thumbnail leaves the avatar
                                                            // null.
                                                            if ((avatarBitmap = editMessage.getThumbnailBitmap()) != null) {
                                                                avatarLiveData.setValue(avatarBitmap);
                                                            }
                                                            ContactEditBinding checkBinding = this._binding;
                                                            Intrinsics.checkNotNull(checkBinding);
                                                            CompoundButton whatsappCheckBox =
                                                                    (CheckBox) checkBinding.isWhatsappAccountCheckBox;
                                                            Intrinsics.checkNotNullExpressionValue(whatsappCheckBox,
                                                                    "binding.isWhatsappAccountCheckBox");
                                                            whatsappCheckBox.setChecked(editMessage.isVisible);
                                                        }
                                                    }

                                                    // Both observers are bound to the view lifecycle, so
                                                    // they stop when the view is destroyed. Once
                                                    // started, LiveData delivers the current values,
                                                    // null included, so the prefilled sender and avatar
                                                    // reach the views as well.
                                                    contactLiveData.observe(getViewLifecycleOwner(),
                                                            new ObserverWrapper(2, new ReplyAvatarBinder(this, 0)));
                                                    avatarLiveData.observe(getViewLifecycleOwner(),
                                                            new ObserverWrapper(2, new ReplyAvatarBinder(this, 1)));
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
        // Reached only when a lookup failed; id then holds that view's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onClick(View v) {
        Context context;
        // A null view gives a null id, which matches no branch, so nothing happens.
        Integer id = v == null ? null : (Integer) v.getId();
        if (id != null && id == R.id.sender_view) {
            context = requireContext();
            ContactEditBinding _binding = this._binding;
            Intrinsics.checkNotNull(_binding);
            // The popup is anchored on the sender button. Each item's id is the user's id, so
            // MenuItemClickHandler can tell which user was chosen.
            PopupMenu popupMenu = new PopupMenu(context, (TextView) _binding.buttonSender);
            List<User> users = (List<User>) getViewModel().users;
            for (User element : users) {
                Menu menu = popupMenu.getMenu();
                Context context2 = requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                menu.add(0, element.id, NO_FLAG, element.getDisplayName(context2));
            }
            popupMenu.show();
            popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(this, 0));
            return;
        }
        if (id != null && id == R.id.avatar_image_view) {
            // One picture from the system's picker; it comes back to onResult.
            PictureSelector.create(this)
                    .openSystemGallery(SelectMimeType.ofImage())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .forSystemResult(this);
            return;
        }
        MutableLiveData liveData;
        if (id != null && id == R.id.remove_button) {
            liveData = avatarLiveData;
            // Clearing the value lets the avatar observer react; Done then sends no bitmap.
            liveData.setValue(null);
            return;
        }
        if (id != null && id == R.id.cancel_button) {
            // Cancel closes without sending, discarding what was typed.
            getCreatorActivity().closeCurrentFragment();
        } else if (id != null && id == R.id.done_button) {
            // name
            ContactEditBinding _binding = this._binding;
            Intrinsics.checkNotNull(_binding);
            EmojiEditText nameEditText = (EmojiEditText) _binding.nameEditText;
            Intrinsics.checkNotNullExpressionValue(nameEditText, "binding.nameEditText");
            String name;

            Editable editable = nameEditText.getText();
            if (editable == null) {
                name = null;
            } else {
                // The name is trimmed, so whitespace-only input such as "   " becomes "" and is
                // rejected below with a toast, leaving the fragment open.
                name = StringsKt.trim((CharSequence) editable.toString()).toString();
            }
            boolean empty;
            if (name == null || name.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (empty) {
                Toast.makeText(requireContext(), R.string.name_must_be_not_empty, Toast.LENGTH_SHORT).show();
                return;
            }

            User user = (User) contactLiveData.getValue();
            // With no sender there is no one to send the contact as, so Done silently does
            // nothing.
            if (user == null) return;

            // avatar
            Bitmap avatarBitmap = (Bitmap) avatarLiveData.getValue();

            // isRegisteredWhatsappAccount
            ContactEditBinding checkBinding = this._binding;
            Intrinsics.checkNotNull(checkBinding);
            CompoundButton checkBox = (CheckBox) checkBinding.isWhatsappAccountCheckBox;
            Intrinsics.checkNotNullExpressionValue(checkBox, "binding.isWhatsappAccountCheckBox");
            boolean isWhatsappAccount = checkBox.isChecked();

            // Data to send
            SendContactMessageData sendDataOptional = new SendContactMessageData(user, name, avatarBitmap, isWhatsappAccount);

            // Every value is read from the views before this close, and nothing after this line
            // touches _binding.
            getCreatorActivity().closeCurrentFragment();

            MessagesCreatorActivity activity = this.getCreatorActivity();
            SendContactMessageData sendData = sendDataOptional;
            Bitmap bitmap = sendData.bitmap;
            // With an avatar, a BitmapSaver carrying the bitmap and the data is passed to the
            // message sender's execute. Without one, sendContact is called at once with null as
            // its first argument.
            if (bitmap != null) {
                BitmapSaver listener =
                        new BitmapSaver(activity, bitmap, sendData, 1);
                activity.getMessageSender().execute(listener);
            } else {
                activity.getMessageSender().sendContact(null, sendData);
                return;
            }

        }
    }

    @Override
    public final void onResult(ArrayList cacheEntries) {
        // Only the first picked item is used; a null or empty list changes nothing.
        if (cacheEntries != null) {
            LocalMedia cacheEntry = (LocalMedia) CollectionsKt.firstOrNull(cacheEntries);
            if (cacheEntry != null) {
                Context checkContext = getContext();
                Context context;
                if (checkContext == null) {
                    return;
                } else {
                    context = checkContext;
                    boolean gonnaDestroyed;
                    // Glide refuses to start a load for a destroyed Activity, so the load is
                    // skipped when the host is destroyed or finishing.
                    if (context instanceof Activity) {
                        Activity activity =
                                context instanceof Activity ? (Activity) context : null;
                        if (activity == null
                                || !activity.isDestroyed() && !activity.isFinishing()) {
                            gonnaDestroyed = false;
                        } else {
                            gonnaDestroyed = true;
                        }
                        if (gonnaDestroyed) return;
                    }

                    // The item's file is decoded as a Bitmap from its path and delivered to a
                    // BitmapTarget tied to this fragment.
                    RequestBuilder builder = Glide.with(context)
                            .asBitmap()
                            .load(cacheEntry.getPath());

                    BitmapTarget target = new BitmapTarget(this, 1);
                    builder.into(target);
                }
            }
        }
    }

    @Override
    public final void onCancel() {}

    /**
     * Throws when called outside the view's lifetime, because _binding is null there.
     */
    public final ShapeableImageView getAvatarImageView() {
        ContactEditBinding _binding = this._binding;
        Intrinsics.checkNotNull(_binding);
        ShapeableImageView imageView = (ShapeableImageView) _binding.avatarImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.avatarImageView");
        return imageView;
    }

    /**
     * Same rule as getAvatarImageView: usable only while the view exists.
     */
    public final ImageButton getRemoveButton() {
        ContactEditBinding _binding = this._binding;
        Intrinsics.checkNotNull(_binding);
        ImageButton removeButton = (ImageButton) _binding.removeButton;
        Intrinsics.checkNotNullExpressionValue(removeButton, "binding.removeButton");
        return removeButton;
    }
}

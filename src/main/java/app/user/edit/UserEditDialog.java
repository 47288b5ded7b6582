/*
 * Builds a dialog with a form for a user's avatar, name, phone number, checkbox and color swatch,
 * prefilled when the lazily resolved user is non-null. onCreateDialog inflates the layout, binds
 * each view by id and creates an AlertDialog whose buttons depend on whether a user is present.
 * onCreateView returns that same bound root, and onViewCreated attaches click handling and fills
 * the fields. Clicking the edit button configures and launches an image picker; clicking the
 * random button generates a string, tints the swatch with it and keeps it. The binding exists from
 * onCreateDialog until onDestroyView, and each access checks that it is non-null.
 */
package app.user.edit;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import checks.NullChecks;

import color.ColorPicker;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixlefen.iwhats.R;
import com.vanniktech.emoji.EmojiEditText;

import config.AppConfig;

import databinding.DialogUserBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import media.MediaFiles;

import app.model.User;

import app.ui2.MultiPurposeHolder;

import random.RandomNameGenerator;

import stdlib.SynchronizedLazy;

import theme.ThemeMode;

import transform.ImageTransform;

import uikit.TextFormatter;

// Dialog for creating or editing a user
public final class UserEditDialog extends DialogFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public Bitmap avatarBitmap;
    /**
     * Set only by the random-button branch of onClick; it holds the same string that was parsed to
     * tint the swatch and stays null until that button is pressed.
     */
    public String randomName;
    /**
     * Non-null from onCreateDialog until onDestroyView; NullChecks.checkNotNull throws if it is
     * used outside that span.
     */
    public DialogUserBinding binding;
    /**
     * Assigned in onCreateDialog before the show listener is attached, and returned as this
     * fragment's dialog.
     */
    public AlertDialog dialog;
    // Holds the user being edited, or null when a new one is created
    public final SynchronizedLazy viewModel = new SynchronizedLazy(new androidx.lifecycle.i_2(this, 9));
    public CallListViewModel dialogState;

    public UserEditDialog() {
    }

    @Override
    public void onClick(View view) {
        // A null view gives no id, so neither branch runs; clicks with any other id are ignored
        // too.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.edit_button) {
            // Opens the image picker for the avatar
            FragmentActivity activity = getActivity();
            // The picker is configured through two holder layers and static AppConfig fields;
            // those statics are process-wide, so they also affect any later picker. The second
            // ColorPicker assignment, built with 512, replaces the first before launch.
            MultiPurposeHolder pictureSelector = new MultiPurposeHolder(activity);
            MultiPurposeHolder selectionModel = new MultiPurposeHolder(pictureSelector);
            AppConfig.themeMode = ThemeMode.DEFAULT;
            selectionModel.setImageTransform(new ImageTransform());
            AppConfig.colorPicker = new ColorPicker(getContext());
            selectionModel.enableCrop();
            selectionModel.enableCircleCrop();
            selectionModel.enableCompress();
            ((AppConfig) selectionModel.config).mode = 2;
            AppConfig.mediaFiles = new MediaFiles();
            AppConfig.colorPicker = new ColorPicker(getContext(), 512);
            // Launches the picker with UserDialogCallback kind 0, bound to this dialog, as its
            // callback.
            selectionModel.launch(new UserDialogCallback(this, 0));
        } else if (valueOf != null && valueOf.intValue() == R.id.random_button) {
            // The generated string is passed to TextFormatter.parseColor, the result tints the
            // swatch, and the same string is kept in randomName.
            String color = RandomNameGenerator.generate(new RandomNameGenerator(11));
            DialogUserBinding chatItemBinding = binding;
            // Throws if a click arrives after onDestroyView has cleared the binding.
            NullChecks.checkNotNull(chatItemBinding);
            ((View) chatItemBinding.colorView).setBackgroundTintList(ColorStateList.valueOf(TextFormatter.parseColor(color)));
            randomName = color;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent because the view goes into the AlertDialog rather than into a
        // container.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_user, null, false);
        // missingId is advanced before each lookup, so when a lookup returns null, the exception
        // names the first id not found; for example, a layout without random_button passes every
        // earlier check and then reports that id.
        int missingId = R.id.avatar_container;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(R.id.avatar_container, inflate);
        if (relativeLayout != null) {
            missingId = R.id.avatar_image_view;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(R.id.avatar_image_view, inflate);
            if (circleImageView != null) {
                missingId = R.id.checkbox;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(R.id.checkbox, inflate);
                if (checkBox != null) {
                    missingId = R.id.color_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(R.id.color_layout, inflate);
                    if (linearLayout != null) {
                        missingId = R.id.color_view;
                        View colorView = ViewBindings.findChildViewById(R.id.color_view, inflate);
                        if (colorView != null) {
                            missingId = R.id.edit_button;
                            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(R.id.edit_button, inflate);
                            if (imageButton != null) {
                                missingId = R.id.edit_text;
                                EmojiEditText emojiEditText = (EmojiEditText) ViewBindings.findChildViewById(R.id.edit_text, inflate);
                                if (emojiEditText != null) {
                                    missingId = R.id.phone_number_edit_text;
                                    EmojiEditText emojiEditText2 = (EmojiEditText) ViewBindings.findChildViewById(R.id.phone_number_edit_text, inflate);
                                    if (emojiEditText2 != null) {
                                        missingId = R.id.random_button;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(R.id.random_button, inflate);
                                        if (textView != null) {
                                            // The binding is built here because the dialog needs
                                            // its view before onCreateView runs; onCreateView then
                                            // returns this same root.
                                            this.binding = new DialogUserBinding((LinearLayout) inflate, relativeLayout, circleImageView, checkBox, linearLayout, colorView, imageButton, emojiEditText, emojiEditText2, textView);
                                            int title = R.string.users;
                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                                            builder.setTitle(title);
                                            DialogUserBinding clockDraw = binding;
                                            NullChecks.checkNotNull(clockDraw);
                                            builder.setView((LinearLayout) clockDraw.root);
                                            int positiveText;
                                            // Resolving the lazy user decides the mode: an
                                            // existing user adds a delete button and labels the
                                            // positive button update, otherwise the positive
                                            // button reads create.
                                            if ((User) viewModel.getValue() != null) {
                                                builder.setNegativeButton(R.string.delete, new UserDialogClickListener(this, 0));
                                                positiveText = R.string.update;
                                            } else {
                                                positiveText = R.string.create;
                                            }
                                            // The positive and neutral buttons get no listener
                                            // here; a DialogShowListener is attached to the dialog
                                            // below.
                                            builder.setPositiveButton(positiveText, null);
                                            builder.setNeutralButton(R.string.cancel, null);
                                            AlertDialog dialog = builder.create();
                                            NullChecks.checkNotNullExpressionValue(dialog, "create()");
                                            this.dialog = dialog;
                                            // An outside tap cannot close the dialog, so it cannot
                                            // discard the form either.
                                            dialog.setCanceledOnTouchOutside(false);
                                            AlertDialog shownDialog = this.dialog;
                                            if (shownDialog == null) {
                                                NullChecks.throwUninitializedProperty("dialog");
                                                throw null;
                                            }
                                            shownDialog.setOnShowListener(new DialogShowListener(this));
                                            AlertDialog createdDialog = this.dialog;
                                            if (createdDialog != null) {
                                                return createdDialog;
                                            }
                                            NullChecks.throwUninitializedProperty("dialog");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Returns the root bound in onCreateDialog, which DialogFragment calls first; if that
        // binding is gone, checkNotNull throws.
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        DialogUserBinding chatItemBinding = binding;
        NullChecks.checkNotNull(chatItemBinding);
        LinearLayout constraintLayout = (LinearLayout) chatItemBinding.root;
        NullChecks.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops the view references once the view is gone, and later clicks
        // then fail the null checks.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogUserBinding sectionsWebView = binding;
        NullChecks.checkNotNull(sectionsWebView);
        ((ImageButton) sectionsWebView.editButton).setOnClickListener(this);
        DialogUserBinding sectionsWebView2 = binding;
        NullChecks.checkNotNull(sectionsWebView2);
        ((TextView) sectionsWebView2.randomButton).setOnClickListener(this);
        // With no user, the fields keep their layout defaults, matching the create mode chosen in
        // onCreateDialog.
        User user = (User) viewModel.getValue();
        if (user != null) {
            // A user without an avatar bitmap keeps the layout's default image, while name, phone
            // number, checkbox and color are still filled.
            Bitmap avatarBitmap = user.getAvatarBitmap();
            if (avatarBitmap != null) {
                DialogUserBinding chatItemBinding = binding;
                NullChecks.checkNotNull(chatItemBinding);
                ((CircleImageView) chatItemBinding.avatarImageView).setImageBitmap(avatarBitmap);
            }
            DialogUserBinding chatItemBinding2 = binding;
            NullChecks.checkNotNull(chatItemBinding2);
            ((EmojiEditText) chatItemBinding2.editText).setText(user.name);
            DialogUserBinding chatItemBinding3 = binding;
            NullChecks.checkNotNull(chatItemBinding3);
            ((EmojiEditText) chatItemBinding3.phoneNumberEditText).setText(user.phoneNumber);
            DialogUserBinding chatItemBinding4 = binding;
            NullChecks.checkNotNull(chatItemBinding4);
            ((CheckBox) chatItemBinding4.checkBox).setChecked(user.isVerified);
            DialogUserBinding chatItemBinding5 = binding;
            NullChecks.checkNotNull(chatItemBinding5);
            ((View) chatItemBinding5.colorView).setBackgroundTintList(ColorStateList.valueOf(user.getColorValue()));
        }
    }
}

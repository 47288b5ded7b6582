/*
 * Screen for editing a chat's style, backed by an activity-scoped MessageStyleViewModel whose
 * Story and text-size config hold the state it reads and changes. onViewCreated binds the views,
 * hangs indexed listener objects on them and observes three LiveData values of the view model.
 * Edits go back through the view model, either as an updater applied to the current Story or by
 * changing it directly, and each change is saved through launchLoad. initWithMode opens the system
 * gallery for one image. pendingAction records which field the next text from onTextSubmitted
 * fills. View fields are set only in onViewCreated, so methods that touch them need a created
 * view.
 */
package app.messagestyle;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.ads2.BaseFragment;
import app.input.TextSubmitListener;
import app.model.Story;
import app.model.TextSizeConfig;
import updaters.TextFieldUpdater;
import app.user.edit.PictureResultCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.BeginTimeView;
import com.vanniktech.emoji.EmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import analytics.EventLogger;
import android.view.inputmethod.InputMethodManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MessageStyleFragment extends BaseFragment implements TextSubmitListener {
    /**
     * Resolved on first use from the host activity's ViewModelProvider, so the fragment shares the
     * instance held by the activity.
     */
    public final Lazy viewModel;
    public final GroupInfoClickListener yourPhotoWallpaperClickListener;
    public ConstraintLayout groupInfoContainer;
    public ConstraintLayout wallpaperContainer;
    public BeginTimeView beginTimeView;
    public EmojiEditText groupNameEditText;
    public CircleImageView avatarImageView;
    public EmojiEditText subtitleEditText;
    public CheckBox defaultSubtitleCheckBox;
    /**
     * 0 means no target. 1 sends the next submitted text through a TextFieldUpdater, and 2 makes
     * it the wallpaper path. Any non-zero value is cleared after a non-null submission.
     */
    public int pendingAction;
    public static final int DEFAULT_MODE = 0;
    public SwitchMaterial statusBarSwitch;
    public ImageView defaultWallpaperImageView;
    public final GroupInfoClickListener defaultWallpaperClickListener;
    /**
     * Starts at 2; initWithMode continues only for 1 or 2.
     */
    public int styleMode;
    public ImageView wallpaperImageView;
    public View defaultWallpaperSeparator;
    public View yourPhotoWallpaperSeparator;
    public Button colorButton;
    public TextView textSizeValueTextView;
    public final GroupInfoClickListener avatarClickListener;

    public MessageStyleFragment() {
        super(R.layout.fragment_message_style);
        // The activity built it (Koin, with the story id) before this fragment was added.
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(requireActivity()).get(MessageStyleViewModel.class));
        // Indexes 0 to 2 choose the behaviour inside the shared listener class. These three are
        // kept in fields, and the avatar one is attached to two views in onViewCreated.
        avatarClickListener = new GroupInfoClickListener(this, 0);
        defaultWallpaperClickListener = new GroupInfoClickListener(this, 1);
        yourPhotoWallpaperClickListener = new GroupInfoClickListener(this, 2);
        styleMode = 2;
    }

    /**
     * useField chooses getPath over getAvailablePath. A content path with no http prefix is parsed
     * into a Uri when the entry has no usable crop. Otherwise the path string goes to Glide
     * unchanged. Example: an uncropped content pick loads as a Uri, but the same path with isCut
     * set and a non-empty cut path loads as a string. The method does nothing when the fragment
     * has no context.
     */
    public static final void loadWallpaperImage(LocalMedia cacheEntry, MessageStyleFragment fragment, boolean useField) {
        Context context = fragment.getContext();
        if (context != null) {
            Object source;
            String path;
            if (useField) {
                path = cacheEntry.getPath();
                source = path;
            } else {
                path = cacheEntry.getAvailablePath();
                source = path;
            }
            RequestBuilder<android.graphics.Bitmap> requestBuilder = Glide.with(context).asBitmap()
                    .load(PictureMimeType.isContent(path) && !PictureMimeType.isHasHttp(path) && (cacheEntry.isCut() && !TextUtils.isEmpty(cacheEntry.getCutPath()) ? 1 : 0) == 0 ? Uri.parse(path) : source);
            // The bitmap goes to an AvatarLoadTarget instead of an ImageView, and that target
            // receives the same entry, fragment and flag.
            requestBuilder.into(new AvatarLoadTarget(cacheEntry, fragment, useField));
        }
    }

    @Override
    public final void onTextSubmitted(String text) {
        // Null text leaves pendingAction untouched, so the target still waits for a later
        // submission.
        if (text != null) {
            int pending = pendingAction;
            // pendingAction tells which field receives the submitted text
            if (pending != 0) {
                // frequency 0 here means pending was 1, and frequency 1 means pending was 2.
                // Values of 3 or more write nothing and are only cleared.
                int frequency = pending - 1;
                if (frequency != 0) {
                    if (frequency == 1) {
                        MessageStyleViewModel styleViewModel = getViewModel();
                        Story story = (Story) styleViewModel.currentStyle.getValue();
                        if (story != null) {
                            // The text becomes the wallpaper path and turns off the default
                            // wallpaper before the story is saved. The separators are refreshed
                            // even when no story is loaded.
                            story.wallpaperPath = text;
                            story.isUseDefaultWallpaper = false;
                            styleViewModel.launchLoad(null, continuation -> SaveStoryTaskKt.saveStory(styleViewModel, story, continuation));
                        }
                        updateWallpaperSeparators();
                    }
                } else {
                    MessageStyleViewModel styleViewModel = getViewModel();
                    styleViewModel.getClass();
                    // updateStyle applies the TextFieldUpdater to the current story and saves it,
                    // or does nothing if no story is loaded.
                    styleViewModel.updateStyle(new TextFieldUpdater(text, 2));
                }
                // Cleared in both branches, so a later submission cannot land in the same field
                // again.
                pendingAction = 0;
            }
        }
    }

    public final MessageStyleViewModel getViewModel() {
        // The first call resolves the lazy, which needs the fragment attached to an activity
        // because requireActivity throws otherwise.
        return (MessageStyleViewModel) viewModel.getValue();
    }

    public final void initWithMode(int mode) {
        // styleMode is set and the keyboard hidden before the range check, so an invalid mode
        // still overwrites styleMode before the exception.
        styleMode = mode;
        hideKeyboard();
        int frequency = styleMode - 1;
        // Only modes 1 and 2 pass. Any other value throws NoWhenBranchMatchedException and no
        // picker opens.
        if (frequency != 0 && frequency != 1) {
            throw new NoWhenBranchMatchedException();
        }
        // The system picker gives one image; there is no crop engine here (uCrop is not served).
        PictureSelector.create(this).openSystemGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forSystemResult(new PictureResultCallback(this, 1));
    }

    /**
     * Shows the default separator when the story uses the default wallpaper, and the your-photo
     * separator otherwise, including when no story has loaded yet. Visibility 0 is VISIBLE and 4
     * is INVISIBLE, so the hidden separator keeps its space and the layout does not shift.
     */
    public final void updateWallpaperSeparators() {
        Story story = (Story) getViewModel().currentStyle.getValue();
        int showDefault;
        if (story != null) {
            boolean isUseDefaultWallpaper = story.isUseDefaultWallpaper;
            showDefault = 1;
            if (!isUseDefaultWallpaper) {
                showDefault = 0;
            }
        } else {
            showDefault = 0;
        }
        if (showDefault != 0) {
            View defaultSeparator = defaultWallpaperSeparator;
            // Both separators are assigned only in onViewCreated, so calling this earlier throws
            // an uninitialized-property exception.
            if (defaultSeparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultWallpaperSeparator");
                throw null;
            }
            defaultSeparator.setVisibility(0);
            View yourPhotoSeparator = this.yourPhotoWallpaperSeparator;
            if (yourPhotoSeparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yourPhotoWallpaperSeparator");
                throw null;
            }
            yourPhotoSeparator.setVisibility(4);
        } else {
            View defaultSeparator = defaultWallpaperSeparator;
            if (defaultSeparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultWallpaperSeparator");
                throw null;
            }
            defaultSeparator.setVisibility(4);
            View yourPhotoSeparator = this.yourPhotoWallpaperSeparator;
            if (yourPhotoSeparator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("yourPhotoWallpaperSeparator");
                throw null;
            }
            yourPhotoSeparator.setVisibility(0);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is checked for null before its cast, so a layout lacking one of these ids
        // fails here with the lookup named in the message.
        View timeView = view.findViewById(R.id.begin_time_view);
        Intrinsics.checkNotNullExpressionValue(timeView, "view.findViewById(R.id.begin_time_view)");
        (beginTimeView = (BeginTimeView) timeView).setOnClickListener(new GroupInfoClickListener(this, 3));
        ((ImageButton) view.findViewById(R.id.back_button)).setOnClickListener(new GroupInfoClickListener(this, 4));
        View groupInfoView = view.findViewById(R.id.group_info_container);
        Intrinsics.checkNotNullExpressionValue(groupInfoView, "view.findViewById(R.id.group_info_container)");
        groupInfoContainer = (ConstraintLayout) groupInfoView;
        // Watchers 0 and 1 go on the group-name and subtitle fields. They fire on every text
        // change, including text set from code.
        View groupNameView = view.findViewById(R.id.group_name_edit_text);
        Intrinsics.checkNotNullExpressionValue(groupNameView, "view.findViewById(R.id.group_name_edit_text)");
        (groupNameEditText = (EmojiEditText) groupNameView).addTextChangedListener(new TitleTextWatcher(this, 0));
        View avatarView = view.findViewById(R.id.avatar_image_view);
        Intrinsics.checkNotNullExpressionValue(avatarView, "view.findViewById(R.id.avatar_image_view)");
        CircleImageView avatar = avatarImageView = (CircleImageView) avatarView;
        // One listener instance serves both the avatar and the edit button, so both views trigger
        // the same action.
        GroupInfoClickListener listener = avatarClickListener;
        avatar.setOnClickListener(listener);
        ((ImageButton) view.findViewById(R.id.edit_button)).setOnClickListener(listener);
        View subtitleView = view.findViewById(R.id.subtitle_edit_text);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "view.findViewById(R.id.subtitle_edit_text)");
        (subtitleEditText = (EmojiEditText) subtitleView).addTextChangedListener(new TitleTextWatcher(this, 1));
        // Check listeners 0 and 1 go on the default-subtitle box and the status-bar switch. A
        // setChecked call from code fires them as well.
        View checkBoxView = view.findViewById(R.id.default_subtitle_checkbox);
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "view.findViewById(R.id.default_subtitle_checkbox)");
        (defaultSubtitleCheckBox = (CheckBox) checkBoxView).setOnCheckedChangeListener(new GroupInfoCheckListener(this, 0));
        View switchView = view.findViewById(R.id.status_bar_switch);
        Intrinsics.checkNotNullExpressionValue(switchView, "view.findViewById(R.id.status_bar_switch)");
        (statusBarSwitch = (SwitchMaterial) switchView).setOnCheckedChangeListener(new GroupInfoCheckListener(this, 1));
        ((ImageButton) view.findViewById(R.id.preview_button)).setOnClickListener(new GroupInfoClickListener(this, 5));
        View wallpaperView = view.findViewById(R.id.wallpaper_container);
        Intrinsics.checkNotNullExpressionValue(wallpaperView, "view.findViewById(R.id.wallpaper_container)");
        wallpaperContainer = (ConstraintLayout) wallpaperView;
        View defaultWallpaperView = view.findViewById(R.id.default_wallpaper_container);
        Intrinsics.checkNotNullExpressionValue(defaultWallpaperView, "view.findViewById(R.id.d\u2026ault_wallpaper_container)");
        ((ConstraintLayout) defaultWallpaperView).setOnClickListener(defaultWallpaperClickListener);
        View defaultImageView = view.findViewById(R.id.default_wallpaper_image_view);
        Intrinsics.checkNotNullExpressionValue(defaultImageView, "view.findViewById(R.id.d\u2026ult_wallpaper_image_view)");
        defaultWallpaperImageView = (ImageView) defaultImageView;
        View defaultSeparatorView = view.findViewById(R.id.default_wallpaper_separator);
        Intrinsics.checkNotNullExpressionValue(defaultSeparatorView, "view.findViewById(R.id.d\u2026ault_wallpaper_separator)");
        defaultWallpaperSeparator = defaultSeparatorView;
        View imageView = view.findViewById(R.id.wallpaper_image_view);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.findViewById(R.id.wallpaper_image_view)");
        wallpaperImageView = (ImageView) imageView;
        View yourPhotoContainerView = view.findViewById(R.id.your_photo_wallpaper_container);
        Intrinsics.checkNotNullExpressionValue(yourPhotoContainerView, "view.findViewById(R.id.y\u2026hoto_wallpaper_container)");
        ((ConstraintLayout) yourPhotoContainerView).setOnClickListener(yourPhotoWallpaperClickListener);
        View yourPhotoSeparatorView = view.findViewById(R.id.your_photo_wallpaper_separator);
        Intrinsics.checkNotNullExpressionValue(yourPhotoSeparatorView, "view.findViewById(R.id.y\u2026hoto_wallpaper_separator)");
        yourPhotoWallpaperSeparator = yourPhotoSeparatorView;
        View colorView = view.findViewById(R.id.color_button);
        Intrinsics.checkNotNullExpressionValue(colorView, "view.findViewById(R.id.color_button)");
        (colorButton = (Button) colorView).setOnClickListener(new GroupInfoClickListener(this, 6));
        ((ImageButton) view.findViewById(R.id.reset_action_color_button)).setOnClickListener(new GroupInfoClickListener(this, 7));
        View textSizeView = view.findViewById(R.id.text_size_value_text_view);
        Intrinsics.checkNotNullExpressionValue(textSizeView, "view.findViewById(R.id.text_size_value_text_view)");
        textSizeValueTextView = (TextView) textSizeView;
        ((ImageButton) view.findViewById(R.id.minus_button)).setOnClickListener(new GroupInfoClickListener(this, 8));
        ((ImageButton) view.findViewById(R.id.plus_button)).setOnClickListener(new GroupInfoClickListener(this, 9));
        // Observers are tied to the view's lifecycle owner, so they stop when the view is
        // destroyed and a recreated view registers fresh ones instead of stacking duplicates.
        // Binder indexes 0, 1 and 2 pair with the story, the opacity value and the visibility
        // flag.
        LiveData currentStyle = getViewModel().currentStyle;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ChatInfoBinder styleBinder = new ChatInfoBinder(this, 0);
        currentStyle.observe(lifecycleOwner, styleBinder::invoke);
        LiveData opacity = getViewModel().opacity;
        LifecycleOwner lifecycleOwner1 = getViewLifecycleOwner();
        ChatInfoBinder opacityBinder = new ChatInfoBinder(this, 1);
        opacity.observe(lifecycleOwner1, opacityBinder::invoke);
        LiveData visibilityFlag = getViewModel().visibilityFlag;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        ChatInfoBinder visibilityBinder = new ChatInfoBinder(this, 2);
        visibilityFlag.observe(lifecycleOwner2, visibilityBinder::invoke);
    }

    /**
     * Steps the view model's opacity value by one, treating an empty value as 0, then writes it
     * into the text-size config and saves the config. Example: 14.0 increased gives 15.0. With no
     * value yet, a decrease gives -1.0.
     */
    public final void changeTextSize(boolean increase) {
        MessageStyleViewModel styleViewModel = getViewModel();
        styleViewModel.getClass();
        float delta = increase ? 1.0F : -1.0F;
        MutableLiveData opacityData = styleViewModel.opacity;
        Float current = (Float) opacityData.getValue();
        float next = (current == null ? 0.0F : current) + delta;
        // setValue must run on the main thread, and it notifies the opacity observer bound in
        // onViewCreated.
        opacityData.setValue(next);
        TextSizeConfig config = styleViewModel.styleSettings;
        // every text size of the config follows the new value
        if (config != null) {
            // The cast truncates toward zero, so 15.7 would store 15 in every field.
            int value = (int) next;
            config.textSize = value;
            config.titleTextSizeDifference = value;
            config.headerIconSizeDifference = value;
            config.userNameTextSize = value;
            config.userAvatarSizeDifference = value;
            config.separatorTextSize = value;
            config.singleEmojiTextSizeDifference = value;
            config.bottomTextSize = value;
            config.inputBarIconsSizeDifference = value;
            config.inputBarPlaceholderDifference = value;
        }
        // With no config loaded, the LiveData still changes but nothing is saved.
        if (config != null) {
            styleViewModel.launchLoad(null, continuation -> SaveTextSizeTaskKt.saveTextSize(styleViewModel, config, continuation));
        }
        // Logs code 14 for an increase and 13 for a decrease, whether or not a config was saved.
        EventLogger.logEvent(this, increase ? 14 : 13, null);
    }

    /** Closes the soft keyboard before another screen or picker opens. */
    public final void hideKeyboard() {
        View view = getView();
        // Before the view exists or after it is destroyed, there is no window token to use, so the
        // call is skipped.
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

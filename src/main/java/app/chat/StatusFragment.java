/*
 * Shows one status screen and lets the user edit it: a background and blurred copy, an avatar, a
 * caption, a view count, a time and a row of up to 20 segment bars that fill as the status plays.
 * onViewCreated checks the layout, builds the binding, wires every click target to onClick or the
 * two action listeners, sets up the blur and fills the views from getStatusData(). It then calls
 * onImagePickerReady, which sizes the bars and starts progressTimer; onResume cancels and restarts
 * that timer. The getters all read from binding, so they work only between onViewCreated and
 * onDestroyView, which clears it.
 */
package app.chat;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import app.audio.MenuItemClickHandler;
import app.bindings.ChatTextItemBinding;
import app.call.CallTimer;
import dates.DateUtils;
import app.dialogs.ViewsDialog;
import app.gif.holder.InputCallbacks;
import app.messagestyle.TimeSetHandler;
import app.model.Status;
import app.status.StatusImageFragment;
import app.status.StatusViewModel;
import app.status.ViewsListener;
import app.screenshot.ScreenshotUtils;
import app.status2.StatusBottomSheetFragment;
import app.views.StatusBarListener;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.HomeIndicators;
import com.ixlefen.iwhats.custom_view.RabbitStatusBar;
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.BlurViewFacade;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public final class StatusFragment extends StatusImageFragment implements StatusBarListener {

    public static final int DEFAULT_INDEX = 0;

    public ChatTextItemBinding binding;

    /**
     * Index i of this list is the id of segment bar i; onImagePickerReady and
     * getCurrentProgressBar both look bars up by index, so the order must match the layout's
     * left-to-right order.
     */
    public final List<Integer> progressBarIds = CollectionsKt.listOf(new Integer[]{
            R.id.progress_bar_1, R.id.progress_bar_2, R.id.progress_bar_3,
            R.id.progress_bar_4, R.id.progress_bar_5, R.id.progress_bar_6,
            R.id.progress_bar_7, R.id.progress_bar_8, R.id.progress_bar_9,
            R.id.progress_bar_10, R.id.progress_bar_11, R.id.progress_bar_12,
            R.id.progress_bar_13, R.id.progress_bar_14, R.id.progress_bar_15,
            R.id.progress_bar_16, R.id.progress_bar_17, R.id.progress_bar_18,
            R.id.progress_bar_19, R.id.progress_bar_20
    });
    /**
     * Set in onViewCreated before onImagePickerReady runs, which reads it to set the weight sum.
     */
    public LinearLayout progressBarLayout;
    /**
     * Holds the one running segment timer; onImagePickerReady cancels any previous one before
     * replacing it, and onResume restarts it.
     */
    public CallTimer progressTimer;

    /** Runs after the options sheet has gone: captures the status screen and saves it. */
    public final Runnable backPressedListener = () -> {
        // binding is null once the view is destroyed and getActivity() is null once detached, so
        // the capture is skipped in both cases.
        if (binding != null && getActivity() != null) {
            ScreenshotUtils.captureLayout(binding.rootView, getActivity().getWindow(), bitmap -> {
                // The capture is stored as the pending bitmap first, and saveBitmap is called only
                // after that, inside the capture callback.
                setPendingBitmap((Bitmap) bitmap);
                saveBitmap();
                return Unit.INSTANCE;
            });
        }
    };
    /**
     * Both click listeners share one type and are told apart by the second argument: 0 is wired to
     * the avatar and 1 to the background image in onViewCreated.
     */
    public final ActionClickListener avatarClickListener = new ActionClickListener(this, 0);
    public final ActionClickListener backgroundClickListener = new ActionClickListener(this, 1);

    /**
     * Returns the bar for the status's current position, or null when the view is not created yet
     * or the position has no bar.
     */
    public static final ProgressBar getCurrentProgressBar(StatusFragment fragment) {
        ProgressBar currentProgressBar = null;

        View view = fragment.getView();
        if (view != null) {
            int position = fragment.getStatusData().getPosition();
            // The position indexes the 20 ids, so only positions 0 to 19 have a bar.
            if (position < 0 || position >= fragment.progressBarIds.size()) {
                // For example, position 20 or -1 returns null here instead of throwing from
                // List.get.
                return null;
            }
            Integer integer = fragment.progressBarIds.get(position);
            currentProgressBar = view.findViewById(integer);
        }

        return currentProgressBar;
    }

    /**
     * fit true shows the whole image (FIT_CENTER), false fills and crops (CENTER_CROP); the view
     * changes at once and the constant's name is written back to the view model's current status.
     */
    public static final void applyScaleType(StatusFragment fragment, boolean fit) {
        ImageView.ScaleType scaleType = fit ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP;
        fragment.getBackgroundImageView().setScaleType(scaleType);

        StatusViewModel viewModel = fragment.getViewModel();
        String scaleTypeName = scaleType.name();
        Status status = viewModel.currentStatus;
        // This is the name that onViewCreated later matches against ScaleType names, so it must be
        // the enum name, not a label.
        status.backgroundScale = scaleTypeName;
        viewModel.updateStatus(status);
    }

    public final void showStatusSheet() {
        // The sheet is built with the current muted and viewed flags, which onViewCreated also
        // uses to show the eye icon and the more button.
        StatusBottomSheetFragment sheetFragment = new StatusBottomSheetFragment(getStatusData().isMuted(), getStatusData().isViewed());
        sheetFragment.show(getStatusActivity().getSupportFragmentManager(), "StatusBottomSheetDialogFragment");

        // The option handler is attached after show(); the sheet's actions reach this fragment
        // only through this listener.
        sheetFragment.listener = new DialogOptionHandler(this);
    }

    /**
     * Shows the viewed time, or the current time when none is set, in 24-hour form such as 14:05.
     */
    public final void updateStatusTime() {
        Date viewedDate = getStatusData().getViewedDate();
        if (viewedDate == null) {
            viewedDate = DateUtils.now();
        }
        // Reads binding directly, so calling this after onDestroyView throws a
        // NullPointerException.
        ChatTextItemBinding binding = this.binding;
        binding.separatorTextView.setText(DateUtils.format(viewedDate, "HH:mm"));
    }

    /**
     * Opens a 24-hour time picker preset from expiresDate, or from the current time when it is
     * null; the chosen time is passed on to listener through the handler.
     */
    public final void showTimePicker(Date expiresDate, TimePickedLambda listener) {
        Date time = expiresDate;
        if (time == null) {
            time = DateUtils.now();
        }

        Context context = getContext();

        TimePickerDialog.OnTimeSetListener onTimeSetListener = (TimePickerDialog.OnTimeSetListener)(new TimeSetHandler(listener, 2));

        TimePickerDialog timePickerDialog = new TimePickerDialog(context, onTimeSetListener, DateUtils.getCalendarField(11, time), DateUtils.getCalendarField(12, time), true);

        timePickerDialog.show();
    }

    @Override
    public final void onClick(View v) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        Integer viewID = v != null ? v.getId() : null;
        if (viewID != null && viewID.intValue() == R.id.back_button) {
            getStatusActivity().closeAfterDelay();
        } else if (viewID != null && viewID.intValue() == R.id.text_view) {
            Context context = getContext();
            if (context != null) {
                String status = getStatusData().getStatus();
                String string = getString(R.string.status);
                String string2 = getString(R.string.enter_status);
                // The status text is passed as the current value, with the status title and hint
                // strings; the lambdas use selector 0 here and 1 in showViewsDialog.
                com.bumptech.glide.c_2.M(context, status, string, string2, new TextInputLambda(this, 0), InputCallbacks.STATUS, new RefreshLambda(this, 0), 80);
            }
        } else if (viewID != null && (viewID.intValue() == R.id.views_layout || viewID.intValue() == R.id.views_text_view)) {
            showViewsDialog();
        } else if (viewID != null && viewID.intValue() == R.id.progress_bar_layout) {
            Context[] contexts = new Context[]{this.getContext()};
            if (contexts[0] != null) {
                // The array holds only the context already checked non-null, so this returns that
                // same context.
                Context context = (Context) ArraysKt.filterNotNull(contexts).get(0);
                int viewCount = this.getStatusData().getViewCount();
                int position = this.getStatusData().getPosition();
                // Integer division drops the remainder: 15500 ms becomes 15 seconds.
                int durationSeconds = (int) (this.getStatusData().getDurationMillis() / (long) 1000);
                ViewsListener listener = new ViewsListener(this);
                (new ViewsDialog(context, viewCount, position, durationSeconds, listener)).show();
            }
        } else if (viewID != null && (viewID.intValue() == R.id.name_text_view || viewID.intValue() == R.id.user_info_layout)) {
            showUserMenu();
        } else if (viewID != null && viewID.intValue() == R.id.more_button) {
            showStatusSheet();
        }
    }

    /**
     * Anchors the popup to the same binding view that onViewCreated wires as the user-info click
     * target.
     */
    public final void showUserMenu() {
        Context context = getContext();
        ChatTextItemBinding binding = this.binding;
        LinearLayout v = (LinearLayout) binding.replyMessageTextView;
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.user_infor, popup.getMenu());
        popup.setOnMenuItemClickListener(new MenuItemClickHandler(this, 1));
        popup.show();
    }

    /**
     * Works like the status-text branch of onClick but with the view-count text, the VIEWS
     * callbacks and lambda selector 1; nothing happens without a context.
     */
    public final void showViewsDialog() {
        Context context = getContext();
        if (context != null) {
            String views = getStatusData().getViews();
            String string = getString(R.string.views);
            String string2 = getString(R.string.views);
            com.bumptech.glide.c_2.M(context, views, string, string2, new TextInputLambda(this, 1), InputCallbacks.VIEWS, new RefreshLambda(this, 1), 80);
        }
    }

    /**
     * Order matters: binding must exist before any getter, progressBarLayout before
     * onImagePickerReady, and the stored status data before the views are filled.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every view of the layout is required; the first one missing is reported
        {
            CircleImageView avatarImageView = (CircleImageView) view.findViewById(R.id.avatar_image_view);
            ImageButton backButton = (ImageButton) view.findViewById(R.id.back_button);
            ImageView backgroundImageView = (ImageView) view.findViewById(R.id.background_image_view);
            FrameLayout blurContainer = (FrameLayout) view.findViewById(R.id.blur_container);
            ImageView blurImageView = (ImageView) view.findViewById(R.id.blur_image_view);
            BlurView blurView = (BlurView) view.findViewById(R.id.blur_view);
            LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
            ImageView eyeImageView = (ImageView) view.findViewById(R.id.eye_image_view);
            HomeIndicators homeIndicator = (HomeIndicators) view.findViewById(R.id.home_indicator);
            ImageButton moreButton = (ImageButton) view.findViewById(R.id.more_button);
            DisabledEmojiEditText nameTextView = (DisabledEmojiEditText) view.findViewById(R.id.name_text_view);
            RabbitStatusBar statusBar = (RabbitStatusBar) view.findViewById(R.id.status_bar_layout);
            TextView statusTimeTextView = (TextView) view.findViewById(R.id.status_time_text_view);
            DisabledEmojiEditText textView = (DisabledEmojiEditText) view.findViewById(R.id.text_view);
            LinearLayout userInfoLayout = (LinearLayout) view.findViewById(R.id.user_info_layout);
            LinearLayout viewsLayout = (LinearLayout) view.findViewById(R.id.views_layout);
            DisabledEmojiEditText viewsTextView = (DisabledEmojiEditText) view.findViewById(R.id.views_text_view);

            // Zero means none is missing; the checks run in declaration order, so only the first
            // missing view is reported.
            int missingId = 0;
            if (avatarImageView == null) {
                missingId = R.id.avatar_image_view;
            } else if (backButton == null) {
                missingId = R.id.back_button;
            } else if (backgroundImageView == null) {
                missingId = R.id.background_image_view;
            } else if (blurContainer == null) {
                missingId = R.id.blur_container;
            } else if (blurImageView == null) {
                missingId = R.id.blur_image_view;
            } else if (blurView == null) {
                missingId = R.id.blur_view;
            } else if (bottomLayout == null) {
                missingId = R.id.bottom_layout;
            } else if (eyeImageView == null) {
                missingId = R.id.eye_image_view;
            } else if (homeIndicator == null) {
                missingId = R.id.home_indicator;
            } else if (moreButton == null) {
                missingId = R.id.more_button;
            } else if (nameTextView == null) {
                missingId = R.id.name_text_view;
            } else if (statusBar == null) {
                missingId = R.id.status_bar_layout;
            } else if (statusTimeTextView == null) {
                missingId = R.id.status_time_text_view;
            } else if (textView == null) {
                missingId = R.id.text_view;
            } else if (userInfoLayout == null) {
                missingId = R.id.user_info_layout;
            } else if (viewsLayout == null) {
                missingId = R.id.views_layout;
            } else if (viewsTextView == null) {
                missingId = R.id.views_text_view;
            }
            if (missingId != 0) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // The root view must be a ConstraintLayout or this cast throws; it is passed twice
            // because the binding takes the root both as itself and as a child slot.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new ChatTextItemBinding(rootLayout, avatarImageView, backButton, backgroundImageView,
                    blurContainer, blurImageView, blurView, bottomLayout, eyeImageView, rootLayout, homeIndicator,
                    moreButton, nameTextView, statusBar, statusTimeTextView, textView, userInfoLayout, viewsLayout,
                    viewsTextView);
        }

        this.getStatusBar().setStatusBarListener(this);
        ChatTextItemBinding binding = this.binding;
        ((ImageButton) binding.replyGifView).setOnClickListener(this);
        ChatTextItemBinding binding2 = this.binding;
        CircleImageView avatarImageView = (CircleImageView) binding2.clickableView;
        avatarImageView.setOnClickListener(this.avatarClickListener);
        this.getBackgroundImageView().setOnClickListener(this.backgroundClickListener);
        // Only the top and bottom padding change, to dp2 each; left and right keep their current
        // values.
        this.getTextView().setPaddingDirect(this.getTextView().getPaddingLeft(), (int)this.getResources().getDimension(R.dimen.dp2), this.getTextView().getPaddingRight(), (int)this.getResources().getDimension(R.dimen.dp2));
        this.getTextView().setOnClickListener(this);
        ChatTextItemBinding binding3 = this.binding;
        LinearLayout viewsLayout = (LinearLayout) binding3.separatorContainer;
        viewsLayout.setOnClickListener(this);
        ChatTextItemBinding binding4 = this.binding;
        DisabledEmojiEditText viewsTextView = binding4.replyTitleTextView;
        viewsTextView.setOnClickListener(this);

        View progressBarLayoutView = view.findViewById(R.id.progress_bar_layout);
        progressBarLayout = (LinearLayout) progressBarLayoutView;
        progressBarLayout.setOnClickListener(this);

        ChatTextItemBinding binding5 = this.binding;
        DisabledEmojiEditText nameTextView = binding5.reactionTextView;
        nameTextView.setOnClickListener(this);
        ChatTextItemBinding binding6 = this.binding;
        LinearLayout userInfoLayout = (LinearLayout) binding6.replyMessageTextView;
        userInfoLayout.setOnClickListener(this);
        this.getMoreButton().setOnClickListener(this);
        FrameLayout blurContainer = this.getBlurContainer();
        // Clipping to the background outline keeps the blur inside the container's background
        // shape, such as rounded corners.
        blurContainer.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurContainer.setClipToOutline(true);
        BlurView blurView;
        FrameLayout rootView;
        BlurAlgorithm blurEngine;
        // API 31 and later use RenderEffectBlur, which needs no context; older versions fall back
        // to RenderScriptBlur built from the context.
        if (Build.VERSION.SDK_INT >= 31) {
            ChatTextItemBinding binding7 = this.binding;
            blurView = (BlurView) binding7.replySpace;
            rootView = this.getBlurContainer();
            blurEngine = new RenderEffectBlur();
        } else {
            ChatTextItemBinding binding8 = this.binding;
            blurView = (BlurView) binding8.replySpace;
            rootView = this.getBlurContainer();
            blurEngine = new RenderScriptBlur(this.getContext());
        }

        BlurViewFacade blurSettings = blurView.setupWith(rootView, blurEngine);
        Resources resources = this.getResources();
        int overlayColor = ResourcesCompat.getColor(resources, R.color.preview_notification_overlay_night, (Resources.Theme) null);
        blurSettings.setOverlayColor(overlayColor);
        // With auto-update on, the blur redraws as the content behind it changes; radius 25 with
        // the night overlay colour tints it dark.
        blurSettings.setBlurAutoUpdate(true);
        blurSettings.setBlurRadius(25.0F);
        Status status = this.getStatusData();
        Date expiresDate = status.getExpiresDate();
        // The status bar clock uses the expiry time, or the current time when none is set.
        Date statusBarDate = expiresDate != null ? expiresDate : DateUtils.now();
        this.getStatusBar().timeTextView.setText(DateUtils.format(statusBarDate, "HH:mm"));
        status = this.getStatusData();
        // Load and cache the avatar on first use
        if (status.avatarBitmap == null) {
            // caption is used as the directory; when no avatar file name is set, the directory
            // path itself is opened as the file.
            String directory = status.caption;
            if (directory != null) {
                String fileName = status.getAvatarFileName();

                Bitmap decodedAvatar = null;
                try {
                    File file;
                    if (fileName != null) {
                        file = new File(directory, fileName);
                    } else {
                        file = new File(directory);
                    }

                    FileInputStream inputStream = new FileInputStream(file);
                    decodedAvatar = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // null here (failed read or undecodable data) leaves the cache empty, so the next
                // onViewCreated tries the file again.
                status.avatarBitmap = decodedAvatar;
            }
        }

        Bitmap bitmap = status.avatarBitmap;
        if (bitmap != null) {
            ChatTextItemBinding bindingX = this.binding;
            CircleImageView avatarView = (CircleImageView) bindingX.clickableView;
            avatarView.setImageBitmap(bitmap);
        }

        // The background is put on both the sharp image and the blur source so both show the same
        // picture.
        bitmap = this.getStatusData().getBackgroundBitmap();
        if (bitmap != null) {
            this.getBackgroundImageView().setImageBitmap(bitmap);
            ChatTextItemBinding bindingXX = this.binding;
            ImageView blurImageView = bindingXX.tailImageView;
            blurImageView.setImageBitmap(bitmap);
        }

        ImageView backgroundImageView = this.getBackgroundImageView();
        // valueOf accepts only the exact name of a ScaleType constant. applyScaleType stores
        // scaleType.name(), so the two must stay in step; any other name shows the image fitted.
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        // A null backgroundScale matches no name, since equals(null) is false, so the fitted
        // default stays.
        for (ImageView.ScaleType type : ImageView.ScaleType.values()) {
            if (type.name().equals(this.getStatusData().backgroundScale)) scaleType = type;
        }
        backgroundImageView.setScaleType(scaleType);
        this.getTextView().setText((CharSequence)this.getStatusData().getStatus());
        ChatTextItemBinding bindingXXX = this.binding;
        TextView viewsTextViewView = bindingXXX.replyTitleTextView;
        viewsTextViewView.setText((CharSequence)this.getStatusData().getViews());
        // Builds the segment bars and starts the timer; it needs progressBarLayout, which was
        // assigned above.
        this.onImagePickerReady();
        // Fills the separator text with the viewed time.
        this.updateStatusTime();
        bindingXXX = this.binding;
        TextView nameTextViewView = bindingXXX.reactionTextView;
        nameTextViewView.setText((CharSequence)this.getStatusData().getUsername());
        bindingXXX = this.binding;
        ImageView eyeImageView = bindingXXX.tailShadowImageView;
        // The eye icon shows only for a muted status and the more button only for a viewed one;
        // hidden views are GONE and take no space.
        eyeImageView.setVisibility(this.getStatusData().isMuted() ? 0 : 8);
        this.getMoreButton().setVisibility(this.getStatusData().isViewed() ? 0 : 8);
        (Toast.makeText(this.getContext(), (int)R.string.status_tutorial, 1)).show();
    }

    /**
     * This and the other getters read the binding without a check, so they throw once
     * onDestroyView has cleared it.
     */
    public final ImageButton getMoreButton() {
        ChatTextItemBinding bindingX = this.binding;
        ImageButton moreButton = (ImageButton) bindingX.replyLeadingSeparator;
        return moreButton;
    }

    public final FrameLayout getBlurContainer() {
        ChatTextItemBinding bindingX = this.binding;
        FrameLayout blurContainer = bindingX.replyMessageContainer;
        return blurContainer;
    }

    public final RabbitStatusBar getStatusBar() {
        ChatTextItemBinding bindingX = this.binding;
        RabbitStatusBar statusBar = (RabbitStatusBar)bindingX.timeTextView;
        return statusBar;
    }

    public final ImageView getBackgroundImageView() {
        ChatTextItemBinding bindingX = this.binding;
        ImageView backgroundImageView = bindingX.notSentImageView;
        return backgroundImageView;
    }

    @Override
    public final void showPickedBitmap(boolean avatar, Bitmap bitmap) {
        if (avatar) {
            ((CircleImageView) this.binding.clickableView).setImageBitmap(bitmap);
        } else {
            this.getBackgroundImageView().setImageBitmap(bitmap);
            this.binding.tailImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be released; backPressedListener checks
        // for this null before capturing.
        this.binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The status bar is made transparent and given night colours to sit over the dark status
        // screen.
        this.getStatusBar().setBackgroundColor(ResourcesCompat.getColor(this.getResources(), R.color.clear, (Resources.Theme) null));
        this.getStatusBar().applyNightColors();
        ChatTextItemBinding binding = this.binding;
        HomeIndicators homeIndicator = (HomeIndicators) binding.messageTextView;
        Context context = homeIndicator.getContext();
        int whiteColor = ContextCompat.getColor(context, R.color.white);
        ColorStateList colorStateList = ColorStateList.valueOf(whiteColor);
        ImageView indicatorImageView = homeIndicator.indicatorImageView;
        // The home indicator's image is tinted plain white to match.
        ImageViewCompat.setImageTintList(indicatorImageView, colorStateList);
        CallTimer timer = this.progressTimer;
        if (timer != null) {
            // The same timer object is cancelled and then started again; it is re-read after
            // cancel, and nothing happens when no timer was ever created.
            timer.cancel();

            timer = this.progressTimer;
            if (timer != null) {
                timer.start();
            }
        }

        Float batteryLevel = com.facebook.imageutils.c_2.k(this.getContext());
        // The float is truncated toward zero, so 87.9 becomes 87.
        int batteryPercent = (int) batteryLevel.floatValue();
        RabbitStatusBar statusBar = this.getStatusBar();
        statusBar.setBatteryLevel(batteryPercent);
    }

    public final DisabledEmojiEditText getTextView() {
        ChatTextItemBinding bindingX = this.binding;
        DisabledEmojiEditText textView = bindingX.replySubtitleTextView;
        return textView;
    }

    @Override
    public final void onImagePickerReady() {
        // With viewCount 4 and position 2: bars 0 and 1 are full, bar 2 is half, bar 3 is empty
        // and bars 4 to 19 are gone.
        int viewCount = getStatusData().getViewCount();
        int position = getStatusData().getPosition();
        LinearLayout layout = this.progressBarLayout;
        // The layout's weight sum equals the number of visible bars.
        layout.setWeightSum((float)viewCount);

        // The bound is fixed at 20, the size of progressBarIds; a viewCount above 20 shows all 20
        // bars.
        for (int index = 0; index < 20; ++index) {
            Integer id = progressBarIds.get(index);
            View view = this.getView();
            ProgressBar[] progressBars = new ProgressBar[]{view != null ? (ProgressBar) view.findViewById(id) : null};
            if (progressBars[0] == null) {
                // A missing view or bar ends the whole method, not just the loop, so no new timer
                // is started in that case.
                return;
            }

            ProgressBar progressBar = (ProgressBar) ArraysKt.filterNotNull(progressBars).get(0);
            if (index < viewCount) {
                progressBar.setVisibility(View.VISIBLE);
                int progress;
                if (index < position) {
                    progress = 100;
                } else if (index == position) {
                    progress = 50;
                } else {
                    progress = 0;
                }

                progressBar.setProgress(progress);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        // The old timer is cancelled first, so two timers never run at once for this fragment.
        CallTimer oldTimer = this.progressTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        long durationMillis = this.getStatusData().getDurationMillis();
        // The timer runs for the status's duration in milliseconds and reports back to this
        // fragment as its listener.
        CallTimer timer = new CallTimer(durationMillis, this);
        timer.start();
        this.progressTimer = timer;
    }
}

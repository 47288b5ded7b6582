/*
 * A one-argument Kotlin function that fills the fragment's views from observed values, with its
 * behavior chosen by which. For 0 it takes a Story and fills the group name and avatar, wallpaper,
 * start time, the wallpaper section when the message app allows backgrounds, the subtitle checkbox
 * and text, and the action color. For 1 it shows a Float text-size offset with an explicit plus
 * sign, and for any other value it sets the status-bar switch from a Boolean. Each branch returns
 * Unit. The view fields throw if they are read before the fragment assigns them.
 */
package app.messagestyle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.custom_view.BeginTimeView;
import com.ixlefen.iwhats.models.MessageApp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.Date;

import app.model.Story;
import dates.DateUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import zb.TextFormatter;

/**
 * Arity 1 lets this class be passed wherever a Kotlin (T) -> Unit is expected. The argument must
 * match which: a Story for 0, a Float for 1, and a Boolean otherwise; any other pairing throws
 * ClassCastException.
 */
public final class ChatInfoBinder extends Lambda implements Function1 {
    public final int which;
    public final MessageStyleFragment fragment;

    public ChatInfoBinder(MessageStyleFragment messageStyleFragment, int i) {
        super(1);
        this.which = i;
        this.fragment = messageStyleFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.which;
        MessageStyleFragment messageStyleFragment = this.fragment;
        switch (i) {
            case 0: {
                // The story is used without a null check, so a null value here throws
                // NullPointerException.
                Story story = (Story) obj;
                if (story.isGroup) {
                    TextView groupNameEditText = messageStyleFragment.groupNameEditText;
                    if (groupNameEditText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupNameEditText");
                        throw null;
                    }
                    // The text is set through the view's message queue, so it appears after this
                    // call returns rather than during it.
                    groupNameEditText.post(() -> groupNameEditText.setText(story.groupName));
                    Bitmap storyBitmap = story.getStoryBitmap();
                    // A story without an avatar bitmap leaves whatever image the view already
                    // shows.
                    if (storyBitmap != null) {
                        CircleImageView circleImageView = messageStyleFragment.avatarImageView;
                        if (circleImageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
                            throw null;
                        }
                        circleImageView.setImageBitmap(storyBitmap);
                    }
                } else {
                    // Only non-group stories touch this container, and the group branch never
                    // makes it visible, so it keeps its layout or earlier visibility.
                    View groupInfoContainer = messageStyleFragment.groupInfoContainer;
                    if (groupInfoContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("groupInfoContainer");
                        throw null;
                    }
                    groupInfoContainer.setVisibility(8);
                }
                Bitmap wallpaperBitmap = story.getWallpaperBitmap();
                if (wallpaperBitmap != null) {
                    ImageView imageView = messageStyleFragment.wallpaperImageView;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("wallpaperImageView");
                        throw null;
                    }
                    imageView.setImageBitmap(wallpaperBitmap);
                }
                Date date = story.dateTime;
                // A missing date falls back to the current time for display only; the story itself
                // is not changed.
                if (date == null) {
                    date = DateUtils.now();
                }
                BeginTimeView beginTimeView = messageStyleFragment.beginTimeView;
                if (beginTimeView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("beginTimeView");
                    throw null;
                }
                beginTimeView.setTime(date);
                // With no message app the wallpaper container's visibility is left as it is.
                if (messageStyleFragment.getViewModel().messageApp != null) {
                    MessageApp messageApp = messageStyleFragment.getViewModel().messageApp;
                    if (messageApp != null && messageApp.supportChangeBackground()) {
                        View view = messageStyleFragment.wallpaperContainer;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperContainer");
                            throw null;
                        }
                        view.setVisibility(0);
                        Context context = messageStyleFragment.getContext();
                        if (context != null) {
                            MessageApp currentApp = messageStyleFragment.getViewModel().messageApp;
                            if (currentApp != null) {
                                Drawable defaultWallpaper = currentApp.getDefaultWallpaper(context);
                                if (defaultWallpaper != null) {
                                    ImageView imageView2 = messageStyleFragment.defaultWallpaperImageView;
                                    if (imageView2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("defaultWallpaperImageView");
                                        throw null;
                                    }
                                    imageView2.setImageDrawable(defaultWallpaper);
                                }
                            }
                        }
                        messageStyleFragment.updateWallpaperSeparators();
                        // This reads the view model's current story, which may not be the
                        // argument. When both carry a wallpaper, the image view is filled twice,
                        // first with the bitmap and then with a drawable.
                        Story current = (Story) messageStyleFragment.getViewModel().currentStyle.getValue();
                        if (current != null) {
                            Bitmap bitmap = current.getWallpaperBitmap();
                            if (bitmap != null) {
                                Context context2 = messageStyleFragment.getContext();
                                // The null fallback for resources lets this still run after the
                                // fragment has been detached from its context.
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(context2 != null ? context2.getResources() : null, bitmap);
                                ImageView imageView3 = messageStyleFragment.wallpaperImageView;
                                if (imageView3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("wallpaperImageView");
                                    throw null;
                                }
                                imageView3.setImageDrawable(bitmapDrawable);
                            }
                        }
                    } else {
                        View view = messageStyleFragment.wallpaperContainer;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wallpaperContainer");
                            throw null;
                        }
                        view.setVisibility(8);
                    }
                }
                CompoundButton defaultSubtitleCheckBox = messageStyleFragment.defaultSubtitleCheckBox;
                if (defaultSubtitleCheckBox == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("defaultSubtitleCheckBox");
                    throw null;
                }
                defaultSubtitleCheckBox.setChecked(story.isDefaultSubtitle);
                String subtitle = story.subtitle;
                // A null subtitle leaves the edit text's existing content in place.
                if (subtitle != null) {
                    TextView textView2 = messageStyleFragment.subtitleEditText;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("subtitleEditText");
                        throw null;
                    }
                    textView2.setText(subtitle);
                }
                String actionColor = story.actionColor;
                Integer color;
                // actionColor is stored as "#RRGGBB" text by ColorSelectionListener. If it is null
                // or parseColor yields null, the tint falls back to systemBlue, the same default
                // the reset button applies.
                if (actionColor != null) {
                    color = TextFormatter.parseColor(actionColor);
                } else {
                    color = null;
                }
                int tint = color != null ? color.intValue() : messageStyleFragment.getResources().getColor(R.color.systemBlue, null);
                View colorButton = messageStyleFragment.colorButton;
                if (colorButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorButton");
                    throw null;
                }
                colorButton.setBackgroundTintList(ColorStateList.valueOf(tint));
                return unit;
            }
            case 1: {
                Float f = (Float) obj;
                if (f != null) {
                    // The cast truncates toward zero: 2.7 becomes 2 and shows "+2", -1.5 becomes
                    // -1 and shows "-1", and 0.4 becomes 0 and shows "0" with no sign, because
                    // only values above 0 get the plus.
                    int intValue = (int) f.floatValue();
                    TextView textView3;
                    String text;
                    if (intValue > 0) {
                        textView3 = messageStyleFragment.textSizeValueTextView;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textSizeValueTextView");
                            throw null;
                        }
                        text = String.format("+%d", Arrays.copyOf(new Object[]{Integer.valueOf(intValue)}, 1));
                        Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
                    } else {
                        textView3 = messageStyleFragment.textSizeValueTextView;
                        if (textView3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textSizeValueTextView");
                            throw null;
                        }
                        text = String.valueOf(intValue);
                    }
                    textView3.setText(text);
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                // A null value leaves the switch in its current state.
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    SwitchCompat switchCompat = messageStyleFragment.statusBarSwitch;
                    if (switchCompat == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBarSwitch");
                        throw null;
                    }
                    switchCompat.setChecked(booleanValue);
                }
                return unit;
            }
        }
    }
}

/*
 * One click listener class serves many buttons of the style fragment, and which selects the
 * action. Depending on that value it starts an image pick through initWithMode, applies a story
 * flag, asks whether to reuse an existing wallpaper, or opens a time picker. It can also close the
 * host after a delay, open PreviewActivity with the story, app name and status-bar state, or open
 * a color picker. The remaining values reset the action color or step the text size down or up.
 * Story changes go through the view model's updateStyle.
 */
package app.messagestyle;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageApp;
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity;

import java.util.Date;

import app.ads2.BaseAdActivity;
import app.model.Story;
import analytics.EventLogger;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import colordialog.ColorPicker;
import colordialog.ColorPickerBuilder;
import dates.DateUtils;

public final class GroupInfoClickListener implements View.OnClickListener {
    // Selects which view of the fragment this listener was created for.
    public final int which;
    public final MessageStyleFragment fragment;

    public GroupInfoClickListener(MessageStyleFragment messageStyleFragment, int i) {
        this.which = i;
        this.fragment = messageStyleFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        MessageStyleFragment messageStyleFragment = this.fragment;
        switch (which) {
            case 0: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                messageStyleFragment.initWithMode(2);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                MessageStyleViewModel q = messageStyleFragment.getViewModel();
                // Sets flag mode 2 to true, while the reuse button of the wallpaper dialog sets it
                // to false; the separators are refreshed after either change.
                q.updateStyle(new MessageStyleFlagUpdater(true, 2));
                messageStyleFragment.updateWallpaperSeparators();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                Story story = (Story) messageStyleFragment.getViewModel().currentStyle.getValue();
                // The choice dialog appears only when the story already has a wallpaper bitmap:
                // Reuse sets the flag to false, Choose new starts wallpaper picking, and Cancel
                // does nothing. Without a context no dialog is shown.
                if ((story != null ? story.getWallpaperBitmap() : null) != null) {
                    Context context = messageStyleFragment.getContext();
                    if (context != null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle(R.string.wallpaper);
                        builder.setMessage(R.string.reuse_wallpaper);
                        builder.setPositiveButton(R.string.reuse, new WallpaperDialogClickListener(messageStyleFragment, 0));
                        builder.setNegativeButton(R.string.cancel, null);
                        builder.setNeutralButton(R.string.choose_new_wallpaper, new WallpaperDialogClickListener(messageStyleFragment, 1));
                        builder.show();
                    }
                } else {
                    messageStyleFragment.initWithMode(1);
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                Story story = (Story) messageStyleFragment.getViewModel().currentStyle.getValue();
                Date date;
                if (story == null || (date = story.dateTime) == null) {
                    date = DateUtils.now();
                }
                // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, and true selects
                // the 24-hour picker. TimeSetHandler with code 0 writes the chosen time back to
                // the story.
                new TimePickerDialog(messageStyleFragment.getContext(), new TimeSetHandler(messageStyleFragment, 0),
                        DateUtils.getCalendarField(11, date), DateUtils.getCalendarField(12, date), true).show();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                BaseAdActivity baseAdActivity = messageStyleFragment.host;
                if (baseAdActivity != null) {
                    // With no host activity attached, the click has no effect.
                    baseAdActivity.closeAfterDelay();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                messageStyleFragment.hideKeyboard();
                CompoundButton statusBarSwitch = messageStyleFragment.statusBarSwitch;
                if (statusBarSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("statusBarSwitch");
                    throw null;
                }
                // The status-bar state is taken from the switch itself, so the preview matches
                // what the screen shows.
                boolean isChecked = statusBarSwitch.isChecked();
                Context context = messageStyleFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Pair[] pairs = new Pair[3];
                // The story and the app name may be null. They are passed as they are, and
                // PreviewActivity reads them under these keys.
                Object story = messageStyleFragment.getViewModel().currentStyle.getValue();
                pairs[0] = new Pair("STORY_KEY", story);
                MessageApp messageApp = messageStyleFragment.getViewModel().messageApp;
                String appName = messageApp != null ? messageApp.name() : null;
                pairs[1] = new Pair("APP_NAME_ID_KEY", appName);
                Boolean rabbitStatusBar = isChecked;
                pairs[2] = new Pair("IS_RABBIT_STATUS_BAR", rabbitStatusBar);
                Bundle e = BundleKt.bundleOf(pairs);
                Intent intent = new Intent(context, PreviewActivity.class);
                intent.putExtras(e);
                context.startActivity(intent);
                Bundle params = new Bundle();
                MessageApp currentApp = messageStyleFragment.getViewModel().messageApp;
                params.putString("app", currentApp != null ? currentApp.name() : null);
                // Two events are logged: one carrying the app name, and one chosen by whether the
                // switch is on.
                EventLogger.logEvent(messageStyleFragment, 1, params);
                EventLogger.logEvent(messageStyleFragment, isChecked ? 7 : 8, null);
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                ColorPickerBuilder builder = new ColorPickerBuilder();
                // The alpha slider is hidden because actionColor is stored as "#RRGGBB" without
                // alpha.
                builder.showAlphaSlider = false;
                ColorPicker picker = builder.build();
                picker.listener = new ColorSelectionListener(messageStyleFragment, 0);
                picker.show(messageStyleFragment.getParentFragmentManager(), "Color");
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                View colorButton = messageStyleFragment.colorButton;
                if (colorButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorButton");
                    throw null;
                }
                colorButton.setBackgroundTintList(ColorStateList.valueOf(messageStyleFragment.getResources().getColor(R.color.systemBlue, null)));
                MessageStyleViewModel q3 = messageStyleFragment.getViewModel();
                q3.updateStyle(story -> {
                    ((Story) story).actionColor = null;
                    return Unit.INSTANCE;
                });
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                // Case 8 passes false and every other unlisted value passes true, so any which
                // above 8 also grows the text.
                messageStyleFragment.changeTextSize(false);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                messageStyleFragment.changeTextSize(true);
                return;
            }
        }
    }
}

/*
 * Reacts to two switches, with which choosing the behavior. For 0, a MessageStyleFlagUpdater in
 * mode 0 first tests the current story, and only when that returns true is the mode 1 updater
 * applied through updateStyle. For any other value, the new status-bar state is copied into the
 * view model's TextSizeConfig and saved through a coroutine started by launchLoad.
 */
package app.messagestyle;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;

import app.model.Story;
import app.model.TextSizeConfig;
import kotlin.jvm.internal.Intrinsics;

public final class GroupInfoCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int which;
    public final MessageStyleFragment fragment;

    public GroupInfoCheckListener(MessageStyleFragment messageStyleFragment, int i) {
        this.which = i;
        this.fragment = messageStyleFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton c, boolean z) {
        int i = this.which;
        MessageStyleFragment messageStyleFragment = this.fragment;
        MessageStyleViewModel q;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                q = messageStyleFragment.getViewModel();
                LiveData storyData = q.currentStyle;
                MessageStyleFlagUpdater shouldUpdate = new MessageStyleFlagUpdater(z, 0);
                boolean matches = false;
                Story story = (Story) storyData.getValue();
                if (story != null) {
                    // Without a current story, matches stays false and nothing is updated.
                    matches = ((Boolean) shouldUpdate.invoke(story)).booleanValue();
                }
                if (matches) {
                    q.updateStyle(new MessageStyleFlagUpdater(z, 1));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(messageStyleFragment, "this$0");
                q = messageStyleFragment.getViewModel();
                // A value equal to visibilityFlag causes no write. A null visibilityFlag never
                // compares equal, so it always leads to a save.
                if (!Intrinsics.areEqual(z, q.visibilityFlag.getValue())) {
                    TextSizeConfig config = q.styleSettings;
                    if (config != null) {
                        // With no TextSizeConfig loaded, the change is neither stored nor saved.
                        config.isRabbitStatusBar = z;
                    }
                    if (config != null) {
                        q.launchLoad(null, continuation -> SaveConfigJobKt.saveConfig(q, config, continuation));
                    }
                }
                return;
        }
    }
}

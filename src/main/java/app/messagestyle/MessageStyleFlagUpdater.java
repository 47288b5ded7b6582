/*
 * Acts as a one-argument function over a Story, with the behaviour fixed by the mode given at
 * construction. Mode 0 reports whether the story's default-subtitle flag differs from the held
 * value. Mode 1 writes the value into that flag, and any other mode writes it into the
 * default-wallpaper flag. Both setting modes return Unit.
 */
package app.messagestyle;

import app.model.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessageStyleFlagUpdater extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 behaves like the wallpaper
     * setter.
     */
    public final int mode;
    /**
     * Compared against the flag in mode 0 and written into a flag in the other modes.
     */
    public final boolean value;

    public MessageStyleFlagUpdater(boolean value, int mode) {
        super(1);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        boolean value = this.value;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    // Input must be a non-null Story, or the cast or the check below throws.
                    // Example: with the flag true and value false, mode 0 returns true.
                    Story story = (Story) input;
                    Intrinsics.checkNotNullParameter(story, "it");
                    return story.isDefaultSubtitle != value;
                }
            case 1:
                {
                    Story story = (Story) input;
                    switch (mode) {
                        case 1:
                            Intrinsics.checkNotNullParameter(story, "it");
                            story.isDefaultSubtitle = value;
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(story, "it");
                            story.isUseDefaultWallpaper = value;
                            break;
                    }
                    return unit;
                }
            default:
                {
                    Story story = (Story) input;
                    switch (mode) {
                        case 1:
                            Intrinsics.checkNotNullParameter(story, "it");
                            story.isDefaultSubtitle = value;
                            break;
                        default:
                            Intrinsics.checkNotNullParameter(story, "it");
                            story.isUseDefaultWallpaper = value;
                            break;
                    }
                    return unit;
                }
        }
    }
}

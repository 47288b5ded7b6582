package app.messagestyle;

import app.model.Story;

import ee.l_2;
import fe.j_2;

/**
 * Function over a Story chosen by mode: mode 0 only tests, mode 1 and any other mode write a flag.
 */
public final class MessageStyleFlagUpdater extends j_2 implements l_2 {
    public final int mode;
    public final boolean value;

    public MessageStyleFlagUpdater(boolean value, int mode) {
        super(1);
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object f(Object input) {
        vd.m_2 unit = vd.m_2.a;
        boolean value = this.value;
        int mode = this.mode;
        // Mode 0 returns true when isDefaultSubtitle differs from value and leaves the story
        // unchanged. Mode 1 sets isDefaultSubtitle; any other mode sets isUseDefaultWallpaper;
        // both return unit.
        switch (mode) {
            case 0:
                {
                    Story story = (Story) input;
                    h7.m_2.t(story, "it");
                    return story.isDefaultSubtitle != value;
                }
            case 1:
                {
                    Story story = (Story) input;
                    switch (mode) {
                        case 1:
                            h7.m_2.t(story, "it");
                            story.isDefaultSubtitle = value;
                            break;
                        default:
                            h7.m_2.t(story, "it");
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
                            h7.m_2.t(story, "it");
                            story.isDefaultSubtitle = value;
                            break;
                        default:
                            h7.m_2.t(story, "it");
                            story.isUseDefaultWallpaper = value;
                            break;
                    }
                    return unit;
                }
        }
    }
}

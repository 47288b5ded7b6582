package updaters;

import app.model.Story;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A text field of the styled Story, by mode: 2 writes the folder of the saved group avatar; 3 the
 * group name; 4 only tests whether the subtitle differs from the text; 5 (and any other mode)
 * writes the subtitle.
 */
public final class TextFieldUpdater extends Lambda implements Function1 {
    public final String text;
    public final int mode;

    public TextFieldUpdater(String text, int mode) {
        super(1);
        this.text = text;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object input) {
        Story story = (Story) input;
        switch (mode) {
            case 2:
                story.groupAvatarPath = text;
                return Unit.INSTANCE;
            case 3:
                story.groupName = text;
                return Unit.INSTANCE;
            case 4:
                return !Intrinsics.areEqual(story.subtitle, text);
            default:
                story.subtitle = text;
                return Unit.INSTANCE;
        }
    }
}

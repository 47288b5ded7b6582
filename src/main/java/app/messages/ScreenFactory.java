package app.messages;

import android.content.Intent;

import com.bumptech.glide.FontResourceLoader;
import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import app.model.Story;
import app.functions.Function0;
import app.lambda.Lambda;
import app.common.Checks;
import app.ui.TextFormatter;

/**
 * Supplies values for the messages creator screen. Kind 0 builds the bottom sheet callback. Any
 * other kind wraps the Story read from the STORY_KEY intent extra as a single parameter.
 */
public final class ScreenFactory extends Lambda implements Function0 {
    public final int kind;
    public final MessagesCreatorActivity activity;

    public ScreenFactory(MessagesCreatorActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MessagesCreatorActivity messagesCreatorActivity = this.activity;
        switch (this.kind) {
            case 0:
                return new SheetStateCallback(messagesCreatorActivity);
            default:
                Object[] params = new Object[1];
                Intent intent = messagesCreatorActivity.getIntent();
                Checks.checkNotNullExpressionValue(intent, "intent");
                params[0] = TextFormatter.getExtra(intent, "STORY_KEY", Story.class);
                return FontResourceLoader.parametersOf(params);
        }
    }
}

/*
 * A Function0 that produces objects for MessagesCreatorActivity, chosen by kind. Kind 0 returns a
 * new SheetStateCallback bound to the activity. Any other kind wraps the Story parcelable stored
 * under STORY_KEY in the activity's intent into Koin parameters.
 */
package app.messages;

import android.content.Intent;

import com.ixlefen.iwhats.screens.messages_creator.MessagesCreatorActivity;

import app.model.Story;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolderKt;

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
                Intrinsics.checkNotNullExpressionValue(intent, "intent");
                // If the extra is absent, a null Story is passed as the single parameter.
                params[0] = (Story) intent.getParcelableExtra("STORY_KEY");
                return ParametersHolderKt.parametersOf(params);
        }
    }
}

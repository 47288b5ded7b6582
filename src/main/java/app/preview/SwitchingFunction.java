/*
 * Wraps a one-argument block as a Kotlin function. The variant decides the type the argument is
 * cast to, and the result is always Unit. Variants 0 and 1 expect a DateTimeSeparator, variant 2 a
 * Status, and any other value a Story.
 */
package app.preview;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.DateTimeSeparator;
import app.model.Status;
import app.model.Story;

public final class SwitchingFunction extends Lambda implements Function1 {
    public final int variant;
    public final Function1 block;

    public SwitchingFunction(int i, Function1 function1) {
        super(1);
        this.variant = i;
        this.block = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
            case 1:
                // Only the Status and Story branches reject null, so a null DateTimeSeparator
                // reaches the block as is. An argument of the wrong type fails with a
                // ClassCastException at the cast.
                DateTimeSeparator dateTimeSeparator = (DateTimeSeparator) obj;
                this.block.invoke(dateTimeSeparator);
                return Unit.INSTANCE;
            case 2:
                Status status = (Status) obj;
                Intrinsics.checkNotNullParameter(status, "it");
                this.block.invoke(status);
                return Unit.INSTANCE;
            default:
                Story story = (Story) obj;
                Intrinsics.checkNotNullParameter(story, "it");
                this.block.invoke(story);
                return Unit.INSTANCE;
        }
    }
}

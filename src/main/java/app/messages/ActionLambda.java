/*
 * Wraps a StoryViewModel as a Kotlin no-argument function. Invoking it clears that view model's
 * selection and returns Unit. The stored kind is read by the switch, but every branch makes the
 * same clearSelection call.
 */
package app.messages;

public final class ActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final StoryViewModel target;

    /**
     * super(0) declares arity zero for Function0. Both kind and target are fixed at construction.
     */
    public ActionLambda(StoryViewModel storyViewModel, int i) {
        super(0);
        kind = i;
        target = storyViewModel;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StoryViewModel target = this.target;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        target.clearSelection();
                        return unit;
                    default:
                        target.clearSelection();
                        return unit;
                }
            default:
                switch (kind) {
                    case 0:
                        target.clearSelection();
                        return unit;
                    default:
                        target.clearSelection();
                        return unit;
                }
        }
    }
}

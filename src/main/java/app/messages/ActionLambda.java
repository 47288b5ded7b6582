package app.messages;

/**
 * A callback with no arguments. Every kind clears the view model's selection.
 */
public final class ActionLambda extends fe.j_2 implements ee.a_2 {
    public final int kind;
    public final StoryViewModel target;

    public ActionLambda(StoryViewModel storyViewModel, int i) {
        super(0);
        kind = i;
        target = storyViewModel;
    }

    @Override
    public final Object d() {
        // Every branch returns this value, whatever the kind.
        vd.m_2 unit = vd.m_2.a;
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

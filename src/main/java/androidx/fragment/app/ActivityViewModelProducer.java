package androidx.fragment.app;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * What an editor page's activity-scoped view model comes from: odd kinds (1, 3, 5) give the host
 * activity's ViewModelStore, even kinds (2, 4, 6) its default view-model factory.
 */
public class ActivityViewModelProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final int kind;

    public ActivityViewModelProducer(Fragment fragment, int kind) {
        super(0);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.requireActivity();
        if (kind % 2 == 1) {
            return activity.getViewModelStore();
        }
        return activity.getDefaultViewModelProviderFactory();
    }
}

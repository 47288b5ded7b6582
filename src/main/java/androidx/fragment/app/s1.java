package androidx.fragment.app;

/** The voice and reply pages' name for ActivityViewModelProducer (kinds 1 to 4). */
public final class s1 extends ActivityViewModelProducer {
    public s1(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}

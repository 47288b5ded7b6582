package androidx.appcompat.app;

import app.preview.PreviewFragment;

/** Kind 17: once the preview shows its first {@code count} messages, the list scrolls to the last one shown. */
public final class t0_2 implements Runnable {
    public final int kind;
    public final PreviewFragment fragment;
    public final int count;

    public t0_2(int kind, PreviewFragment fragment, int count) {
        this.kind = kind;
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        if (count > 0) {
            fragment.recyclerView.scrollToPosition(count - 1);
        }
    }
}

package androidx.recyclerview.widget;

import android.view.View;

import app.preview.PreviewFragment;

/** Kind 3: the preview's roll-down button shows while the chat can still scroll down. */
public final class y_2 extends RecyclerView.OnScrollListener {
    public final PreviewFragment fragment;
    public final int kind;

    public y_2(PreviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.rollDownButton.setVisibility(recyclerView.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
    }
}

/*
 * Bottom-sheet dialog that shows a caller-supplied content view and fills its recycler_view with
 * ratio choices. The constructor only stores references, and the list is wired up in onCreate. The
 * adapter receives a RatioDialogHolder pointing back at this dialog.
 */
package app.ui.ratio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlefen.iwhats.R;

import app.preview.FragmentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RatioBottomSheet extends BottomSheetDialog {
    public final View contentView;
    /**
     * Stays null until onCreate has run.
     */
    public RecyclerView recyclerView;
    public final FragmentHolder callback;

    public RatioBottomSheet(Context context, View contentView, FragmentHolder callback) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.contentView = contentView;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = contentView;
        // The content view must be set before the lookup below, and it must contain a view with id
        // recycler_view, or the not-null check throws.
        setContentView(view);

        View findViewById = view.findViewById(R.id.recycler_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.recycler_view)");
        RecyclerView recyclerView = (RecyclerView) findViewById;
        this.recyclerView = recyclerView;

        RecyclerView rv = recyclerView;
        rv.getContext();
        // A LinearLayoutManager created with only a context lays the rows out vertically.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        RatioAdapter adapter = new RatioAdapter();
        // listener is set before setAdapter, so it is in place before any row is created.
        adapter.listener = new RatioDialogHolder(this);
        rv.setAdapter(adapter);
    }
}

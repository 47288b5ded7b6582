/*
 * Holds one ratio row's icon and label views, found by id in the inflated item. A click listener
 * is attached to the whole row when the holder is built.
 */
package app.ui.ratio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.sidesheet.e_2;
import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatioViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_TYPE = 0;
    public final ImageView icon;
    public final TextView label;

    public RatioViewHolder(RatioAdapter adapter, View view) {
        super(view);
        // The row layout must contain image_view and text_view, or the not-null checks throw here.
        View findViewById = view.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.image_view)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text_view);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.text_view)");
        this.label = (TextView) findViewById2;
        // A click listener built from the adapter and the constant 13 covers the entire row view.
        view.setOnClickListener(new e_2(adapter, 13));
    }
}

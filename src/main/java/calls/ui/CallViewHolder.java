/*
 * Holds one call row's binding and adapter, and wires two clicks to ItemClickListener: kind 0 on
 * the row root and kind 1 on the ImageView taken from binding.e.
 */
package calls.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.u4_2;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CallViewHolder extends RecyclerView.ViewHolder {
    public final u4_2 binding;
    public final CallsAdapter adapter;

    public CallViewHolder(final CallsAdapter adapter, u4_2 binding) {
        super(binding.b());
        this.adapter = adapter;
        this.binding = binding;
        binding.b().setOnClickListener(new ItemClickListener(this, adapter, 0));
        ((ImageView) binding.e).setOnClickListener(new ItemClickListener(this, adapter, 1));
    }

    /**
     * Returns the TextView cast from binding.d, which is the row subtitle and also the anchor for
     * the row's popup menu.
     */
    public final TextView getSubtitleView() {
        TextView subtitleView = (TextView) binding.d;
        Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.subtitleTextView");
        return subtitleView;
    }
}

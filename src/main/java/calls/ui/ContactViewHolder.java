/*
 * Holds the binding of one contact row, uses the binding root as the item view, and attaches to it
 * a click listener built by o_2 from 3, this holder and the adapter.
 */
package calls.ui;

import android.widget.FrameLayout;

import androidx.appcompat.widget.u4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.o_2;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public static final int defaultFlag;
    public final u4_2 binding;

    static {
        defaultFlag = 0;
    }

    public ContactViewHolder(ContactsAdapter adapter, u4_2 binding) {
        super((FrameLayout) binding.b());
        this.binding = binding;
        itemView.setOnClickListener(new o_2(3, this, adapter));
    }
}

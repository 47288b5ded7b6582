package calls.ui;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.i2_2;

import app.bind.AppComponent;

import com.google.android.material.snackbar.o_2;

public final class ContactViewHolder extends i2_2 {
    public static final int defaultFlag;
    public final AppComponent binding;

    static {
        defaultFlag = 0;
    }

    /**
     * The click listener captures both this holder and the adapter. The binding's primary view
     * must be a FrameLayout.
     */
    public ContactViewHolder(ContactsAdapter adapter, AppComponent binding) {
        super((FrameLayout) binding.primary);
        this.binding = binding;
        itemView.setOnClickListener(new o_2(3, this, adapter));
    }
}

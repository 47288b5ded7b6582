package com.google.android.material.snackbar;

import android.view.View;

import app.model.User;

import calls.ui.ContactViewHolder;
import calls.ui.ContactsAdapter;

import com.ixlefen.iwhats.screens.call.contact.ContactActivity;

/**
 * Row click listeners chosen by kind. Kind 3: a contact row opens the contact dialog of its user in
 * the adapter's ContactActivity.
 */
public final class o_2 implements View.OnClickListener {
    public final int kind;
    public final Object a;
    public final Object b;

    public o_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default: {
                ContactViewHolder holder = (ContactViewHolder) a;
                ContactsAdapter adapter = (ContactsAdapter) b;
                int position = holder.getLayoutPosition();
                // -1: the row has no position in the list any more.
                if (position == -1 || adapter.recyclerRef == null) {
                    return;
                }
                ContactActivity activity = (ContactActivity) adapter.recyclerRef.get();
                if (activity != null) {
                    activity.showContactDialog((User) adapter.getCurrentList().get(position));
                }
            }
        }
    }
}

package com.google.android.material.snackbar;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Message;
import app.preview.PermissionMenuListener;
import app.preview.PreviewFragment;

import app.model.User;

import calls.ui.ContactViewHolder;
import calls.ui.ContactsAdapter;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.screens.call.contact.ContactActivity;

/**
 * Row click listeners chosen by kind. Kind 3: a contact row opens the contact dialog of its user in
 * the adapter's ContactActivity. Kind 4: a photo bubble of the preview (app.preview.MessageAdapter, its
 * holder) offers to show the photo as a photo or as a sticker (PermissionMenuListener).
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
            case 4: {
                app.preview.MessageAdapter adapter = (app.preview.MessageAdapter) a;
                int position = ((RecyclerView.ViewHolder) b).getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION || !((Message) adapter.q(position)).isInternal) {
                    return;
                }
                PreviewFragment fragment = (PreviewFragment) adapter.viewModel;
                // The view model's updateSelectedItem applies the choice to the message at this index.
                fragment.getViewModel().selectedIndex = position;
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.getMenu().add(Menu.NONE, R.id.photo, 0, R.string.show_as_photo);
                popup.getMenu().add(Menu.NONE, R.id.sticker, 1, R.string.show_as_sticker);
                popup.setOnMenuItemClickListener(new PermissionMenuListener(fragment));
                popup.show();
                return;
            }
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

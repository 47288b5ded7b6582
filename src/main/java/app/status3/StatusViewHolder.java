/*
 * Fills one status row and turns a tap into an open request. The constructor looks up the three
 * views once and installs a click listener that takes the row's current position, reads that
 * Status from the adapter's current list and asks the adapter's fragment to open it; bind only
 * fills the views.
 */
package app.status3;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Status;

import com.ixlefen.iwhats.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One status row: background thumbnail, name and status text. A tap opens the status.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final StatusAdapter adapter;
    public final CircleImageView avatarImageView;
    public final TextView nameTextView;
    public final TextView statusTextView;

    public StatusViewHolder(StatusAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.avatarImageView = itemView.findViewById(R.id.avatar_image_view);
        this.nameTextView = itemView.findViewById(R.id.name_text_view);
        this.statusTextView = itemView.findViewById(R.id.status_text_view);
        itemView.setOnClickListener(v -> {
            int position = getBindingAdapterPosition();
            // NO_POSITION comes while the row is being removed or a list change awaits layout, and
            // the tap is then ignored.
            if (position != RecyclerView.NO_POSITION) {
                adapter.fragment.openStatus((Status) adapter.getCurrentList().get(position));
            }
        });
    }

    public void bind(Status status) {
        nameTextView.setText(status.username);
        statusTextView.setText(status.status);
        Bitmap background = status.getBackgroundBitmap();
        // Rows are recycled, so with no bitmap the placeholder replaces whatever image the
        // previous status left.
        if (background != null) {
            avatarImageView.setImageBitmap(background);
        } else {
            avatarImageView.setImageResource(R.drawable.ic_status_avatar);
        }
    }
}

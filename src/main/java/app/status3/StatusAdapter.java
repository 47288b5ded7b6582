/*
 * Feeds the status tab's list: each Status the fragment submits becomes a row inflated from
 * layout_status_item and filled by StatusViewHolder, which is handed this adapter so its tap can
 * reach the fragment through the fragment field.
 */
package app.status3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Status;

import calls.ui.CallDiffCallback;

import com.ixlefen.iwhats.R;

/**
 * Rows of the status tab. Statuses are diffed with CallDiffCallback's status kind (by statusId).
 */
public final class StatusAdapter extends ListAdapter<Object, StatusViewHolder> {
    public static final int STABLE = 0;
    public final StatusListFragment fragment;

    public StatusAdapter(StatusListFragment fragment) {
        super(new CallDiffCallback(6));
        this.fragment = fragment;
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_status_item, parent, false);
        return new StatusViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        // Items are held as Object, so every submitted list must contain only Status values or
        // this cast throws ClassCastException.
        holder.bind((Status) getItem(position));
    }
}

/*
 * A Kotlin Function1 that binds a DateTimeSeparator to a RecyclerView holder and returns Unit.
 * Kind 0 treats the holder as a SeparatorViewHolder, and every other kind treats it as an
 * ItemViewHolder. The kind must match the holder's real type, or the cast throws
 * ClassCastException.
 */
package app.messages;

import androidx.recyclerview.widget.RecyclerView;

import app.model.DateTimeSeparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.holders.SeparatorViewHolder;
import app.holders.ItemViewHolder;
import kotlin.Unit;

public final class AdapterCallback extends Lambda implements Function1 {
    public final int kind;
    public final RecyclerView.ViewHolder adapter;

    public AdapterCallback(RecyclerView.ViewHolder adapter, int kind) {
        super(1);
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both outer branches do the same work; the inner switch on the same kind is what picks
        // the holder type.
        switch (this.kind) {
            case 0:
                DateTimeSeparator separator = (DateTimeSeparator) obj;
                switch (this.kind) {
                    case 0:
                        ((SeparatorViewHolder) this.adapter).bind(separator);
                        break;
                    default:
                        ((ItemViewHolder) this.adapter).bind(separator);
                        break;
                }
                return Unit.INSTANCE;
            default:
                DateTimeSeparator separator2 = (DateTimeSeparator) obj;
                switch (this.kind) {
                    case 0:
                        ((SeparatorViewHolder) this.adapter).bind(separator2);
                        break;
                    default:
                        ((ItemViewHolder) this.adapter).bind(separator2);
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}

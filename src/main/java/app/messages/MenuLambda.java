/*
 * One Kotlin single-argument callback serving three jobs on a fragment, chosen by kind and bound
 * to one list position. Kind 0 adjusts a popup menu for the message at that position. Kind 1
 * applies a custom status text to it. Any other kind refreshes that row of the preview list after
 * a DateTimeSeparator change. Kinds 0 and 1 cast the fragment to MessagesCreatorFragment, so they
 * need that type.
 */
package app.messages;

import hb.MessagesCreatorFragment;

import android.view.Menu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageStatus;

import app.model.DateTimeSeparator;
import app.model.Message;

public final class MenuLambda extends Lambda implements Function1 {
    public final int kind;
    public final Fragment fragment;
    public final int position;

    /**
     * Mind the argument order: the second int is the position and the third is the kind.
     */
    public MenuLambda(Fragment fragment, int i, int i2) {
        super(1);
        kind = i2;
        this.fragment = fragment;
        position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        int position = this.position;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Menu menu = (Menu) obj;
                Intrinsics.checkNotNullParameter(menu, "it");
                // The checkmark colour item only applies to outgoing messages, so it is hidden for
                // received ones. The position must be a valid index into the view model's
                // messages.
                if (!((Message) ((MessagesCreatorFragment) fragment).getViewModel().messages.get(position)).isOutgoing()) {
                    menu.findItem(R.id.checkmark_color).setVisible(false);
                    return unit;
                }
                return unit;
            case 1:
                // Surrounding whitespace is trimmed before the text becomes the CUSTOM status for
                // this position.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "text");
                ((MessagesCreatorFragment) fragment).getViewModel().setStatus(MessageStatus.CUSTOM, StringsKt.trim((CharSequence) str).toString(), position);
                return unit;
            default:
                DateTimeSeparator separator = (DateTimeSeparator) obj;
                // The default kind finds the preview list in the fragment's view and refreshes only this
                // position. It does nothing when the adapter is null.
                RecyclerView list = fragment.getView() == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.preview_recycler_view);
                RecyclerView.Adapter viewPagerAdapter = list == null ? null : list.getAdapter();

                if (viewPagerAdapter != null) {
                    viewPagerAdapter.notifyItemChanged(position);
                }
                return unit;
        }
    }
}

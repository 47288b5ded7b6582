package app.messages;

import android.view.Menu;

import androidx.fragment.app.Fragment;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.MessageStatus;

import app.model.DateTimeSeparator;
import app.model.Message;
import app.preview.PreviewFragment;

/**
 * A one-argument callback whose kind picks the action and the fragment type it needs.
 */
public final class MenuLambda extends fe.j_2 implements ee.l_2 {
    public final int kind;
    public final Fragment fragment;
    public final int position;

    /**
     * The arguments come in the order fragment, position, kind.
     */
    public MenuLambda(Fragment fragment, int i, int i2) {
        super(1);
        kind = i2;
        this.fragment = fragment;
        position = i;
    }

    @Override
    public final Object f(Object obj) {
        vd.m_2 unit = vd.m_2.a;
        int kind = this.kind;
        int position = this.position;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Menu menu = (Menu) obj;
                h7.m_2.t(menu, "it");
                // Kinds 0 and 1 cast the fragment to MessagesCreatorFragment. For received
                // messages, the checkmark colour item is hidden.
                if (!((Message) ((MessagesCreatorFragment) fragment).getViewModel().messages.get(position)).isSent()) {
                    menu.findItem(R.id.checkmark_color).setVisible(false);
                    return unit;
                }
                return unit;
            case 1:
                String str = (String) obj;
                h7.m_2.t(str, "text");
                ((MessagesCreatorFragment) fragment).getViewModel().setStatus(MessageStatus.CUSTOM, me.l_2.G0(str).toString(), position);
                return unit;
            default:
                DateTimeSeparator separator = (DateTimeSeparator) obj;
                // The default kind casts the fragment to PreviewFragment and refreshes only this
                // position. It does nothing when the adapter is null.
                androidx.recyclerview.widget.d1_2 viewPagerAdapter = ((PreviewFragment) fragment).adapter;

                if (viewPagerAdapter != null) {
                    viewPagerAdapter.e(position);
                }
                return unit;
        }
    }
}

package calls.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.y_2;

import app.install.ModuleLambda;

import calls.CallListFragment;
import calls.CallListHolder;
import calls.CallMenuClickListener;

import com.ixlefen.iwhats.R;

import h7.m_2;

import utils.TextFormatter;

/**
 * Kind 0 opens the call selection popup anchored on the subtitle. Any other kind opens the delete
 * menu anchored on the tapped view.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final CallViewHolder holder;
    public final CallsAdapter adapter;

    public ItemClickListener(CallViewHolder holder, CallsAdapter adapter, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                m_2.t(holder, "this$0");
                m_2.t(adapter, "this$1");
                // -1 means the holder currently has no position in the list, so the tap is
                // ignored.
                if (holder.getLayoutPosition() != -1) {
                    CallModel model = (CallModel) adapter.q(holder.getLayoutPosition());
                    m_2.s(model, "getItem(layoutPosition)");
                    TextView anchorView = holder.getSubtitleView();
                    CallListHolder controller = adapter.controller;
                    int defaultCode = CallListFragment.DEFAULT_CODE;
                    CallListFragment fragment;
                    y_2 popupMenu = new y_2((fragment = controller.fragment).requireContext(), anchorView);
                    popupMenu.e(R.menu.call_selection);
                    popupMenu.e = new CallMenuClickListener(fragment, model, 0);
                    popupMenu.h();
                }

                return;

            default:
                m_2.t(holder, "this$0");
                m_2.t(adapter, "this$1");
                if (holder.getLayoutPosition() != -1) {
                    CallModel model = (CallModel) adapter.q(holder.getLayoutPosition());
                    m_2.s(model, "getItem(layoutPosition)");
                    m_2.s(view, "it");
                    CallListHolder controller = adapter.controller;
                    Context context = controller.recyclerView.getContext();
                    // No menu is shown if the list view returns no context.
                    if (context != null) {
                        TextFormatter.showMenu(context, view, R.menu.delete, ModuleLambda.menuHider, new CallMenuClickListener(controller.fragment, model, 1));
                    }
                }

                return;
        }
    }
}

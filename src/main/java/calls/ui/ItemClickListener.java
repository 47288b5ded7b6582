/*
 * Handles clicks on a call row for CallViewHolder: kind 0 for the row itself and any other kind
 * for the info icon. Both look up the clicked CallModel from the adapter's current list by the
 * holder's layout position and skip the click when there is no position. The row click shows the
 * call_selection popup anchored on the subtitle, and the icon click shows the delete menu through
 * TextFormatter.showMenu. Each menu is answered by a CallMenuClickListener for the controller's
 * fragment and that model.
 */
package calls.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.install.ModuleLambda;

import calls.CallListFragment;
import calls.CallListHolder;
import calls.CallMenuClickListener;

import com.ixlefen.iwhats.R;

import kotlin.jvm.internal.Intrinsics;

import utils.TextFormatter;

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
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                // -1 is RecyclerView.NO_POSITION, for example when the holder is no longer laid
                // out, so the click does nothing.
                if (holder.getLayoutPosition() != -1) {
                    // Uses the layout position against getCurrentList(), so the model matches the
                    // row shown on screen.
                    CallModel model = (CallModel) adapter.getCurrentList().get(holder.getLayoutPosition());
                    Intrinsics.checkNotNullExpressionValue(model, "getItem(layoutPosition)");
                    TextView anchorView = holder.getSubtitleView();
                    CallListHolder controller = adapter.controller;
                    int defaultCode = CallListFragment.DEFAULT_CODE;
                    CallListFragment fragment;
                    // The popup uses the fragment's context, so requireContext() throws if the
                    // fragment is not attached.
                    PopupMenu popupMenu = new PopupMenu((fragment = controller.fragment).requireContext(), anchorView);
                    popupMenu.inflate(R.menu.call_selection);
                    // CallMenuClickListener kind 0 handles the items picked from call_selection
                    // for this model.
                    popupMenu.setOnMenuItemClickListener(new CallMenuClickListener(fragment, model, 0));
                    popupMenu.show();
                }

                return;

            default:
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                if (holder.getLayoutPosition() != -1) {
                    CallModel model = (CallModel) adapter.getCurrentList().get(holder.getLayoutPosition());
                    Intrinsics.checkNotNullExpressionValue(model, "getItem(layoutPosition)");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    CallListHolder controller = adapter.controller;
                    Context context = controller.recyclerView.getContext();
                    // Without a context from the recycler view, no menu is shown.
                    if (context != null) {
                        // CallMenuClickListener kind 1 answers the delete menu, which is anchored
                        // on the clicked icon.
                        TextFormatter.showMenu(context, view, R.menu.delete, ModuleLambda.menuHider, new CallMenuClickListener(controller.fragment, model, 1));
                    }
                }

                return;
        }
    }
}

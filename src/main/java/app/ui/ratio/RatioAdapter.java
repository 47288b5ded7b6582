/*
 * Supplies one list row per SceneRatioType constant. Each row is inflated from a layout and given
 * its type's icon and label. RatioBottomSheet creates this adapter and sets listener, and each
 * RatioViewHolder receives the adapter for its click handler.
 */
package app.ui.ratio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.ratio.SceneRatioType;

import kotlin.jvm.internal.Intrinsics;

public final class RatioAdapter extends RecyclerView.Adapter<RatioViewHolder> {

    /**
     * Captured once per adapter; its length sets the row count.
     */
    public final SceneRatioType[] ratioTypes = SceneRatioType.values();
    public RatioDialogHolder listener;

    @Override
    public final RatioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent still supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_scene_size_setting_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new RatioViewHolder(this, itemView);
    }

    @Override
    public final void onBindViewHolder(RatioViewHolder holder, int position) {
        RatioViewHolder ratioViewHolder = (RatioViewHolder) holder;
        // The type is looked up by position through fromValue, not by indexing ratioTypes. Row i
        // therefore shows whatever fromValue(i) returns, e.g. position 0 binds fromValue(0).
        SceneRatioType ratioType = SceneRatioType.Companion.fromValue(position);
        Intrinsics.checkNotNullParameter(ratioType, "ratioType");
        Context context = ratioViewHolder.itemView.getContext();
        int drawableRes = ratioType.getDrawableRes();
        // Both drawable and string resources are resolved from the row's own context, so theme and
        // locale follow the view.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        ratioViewHolder.icon.setImageDrawable(drawable);
        String text = ratioViewHolder.itemView.getContext().getString(ratioType.getStringRes());
        ratioViewHolder.label.setText(text);
    }

    @Override
    public final int getItemCount() {
        return ratioTypes.length;
    }
}

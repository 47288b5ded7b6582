package app.ui.ratio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d1_2;
import androidx.recyclerview.widget.i2_2;

import com.ixlefen.iwhats.R;
import com.ixlefen.iwhats.models.ratio.SceneRatioType;

import h7.m_2;

import y.g_2;

public final class RatioAdapter extends d1_2 {

    /**
     * One row per SceneRatioType constant; the row count comes from this array.
     */
    public final SceneRatioType[] ratioTypes = SceneRatioType.values();
    public RatioDialogHolder listener;

    @Override
    public final i2_2 h(RecyclerView parent, int viewType) {
        m_2.t(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_scene_size_setting_item, parent, false);
        m_2.s(itemView, "itemView");
        return new RatioViewHolder(this, itemView);
    }

    @Override
    public final void g(i2_2 holder, int position) {
        RatioViewHolder ratioViewHolder = (RatioViewHolder) holder;
        // The type is resolved from the position through fromValue, not from ratioTypes, so the
        // two must line up.
        SceneRatioType ratioType = SceneRatioType.Companion.fromValue(position);
        m_2.t(ratioType, "ratioType");
        Context context = ratioViewHolder.itemView.getContext();
        int drawableRes = ratioType.getDrawableRes();
        Object lock = g_2.a;
        Drawable drawable = z.c_2.b(context, drawableRes);
        ratioViewHolder.icon.setImageDrawable(drawable);
        String text = ratioViewHolder.itemView.getContext().getString(ratioType.getStringRes());
        ratioViewHolder.label.setText(text);
    }

    @Override
    public final int a() {
        return ratioTypes.length;
    }
}

package app.ui.ratio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.i2_2;

import com.google.android.material.sidesheet.e_2;
import com.ixlefen.iwhats.R;

import h7.m_2;

public final class RatioViewHolder extends i2_2 {

    public static final int DEFAULT_TYPE = 0;
    public final ImageView icon;
    public final TextView label;

    public RatioViewHolder(RatioAdapter adapter, View view) {
        super(view);
        // Both views are looked up once here and cached for every later bind.
        View findViewById = view.findViewById(R.id.image_view);
        m_2.s(findViewById, "itemView.findViewById(R.id.image_view)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text_view);
        m_2.s(findViewById2, "itemView.findViewById(R.id.text_view)");
        this.label = (TextView) findViewById2;
        // The whole row is clickable; its listener is built around the owning adapter.
        view.setOnClickListener(new e_2(adapter, 13));
    }
}

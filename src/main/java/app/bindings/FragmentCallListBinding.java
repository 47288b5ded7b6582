package app.bindings;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

// Binding of fragment_list_call: the empty-state animation over the call list.
public final class FragmentCallListBinding {
    public final FrameLayout rootView;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;

    public FragmentCallListBinding(FrameLayout rootView, LottieAnimationView animationView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
    }
}

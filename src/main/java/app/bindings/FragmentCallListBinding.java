/*
 * Holds the root FrameLayout of the call-list fragment together with its Lottie animation view and
 * RecyclerView. bind expects the inflated root itself: it casts that view to FrameLayout, which
 * throws ClassCastException for any other view type, and then fetches the two children by id
 * through CallBinding.find.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlefen.iwhats.R;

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

    /** The chats tab's fragment_stories has the same views. */
    public static FragmentCallListBinding bind(View view) {
        return new FragmentCallListBinding((FrameLayout) view, CallBinding.find(view, R.id.animation_view), CallBinding.find(view, R.id.recycler_view));
    }
}

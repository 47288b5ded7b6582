/*
 * Shows the loading and error state of a NetworkState: bind sets the visibility of the loading
 * animation, the retry button and the error message from the state's LoadState and error,
 * stretches the item to the full screen width, and attaches a click listener built from this
 * holder and the state. Items that are not a NetworkState leave the view as it was, and
 * onViewRecycled resets nothing, so retryAction carries over between binds.
 */
package app.gif.holder;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.c_2;
import androidx.recyclerview.widget.n2_2;
import androidx.recyclerview.widget.q1_2;
import androidx.work.q_2;

import app.bind.AppComponent;
import app.gif.ui.BaseViewHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlefen.iwhats.R;

import functions.Function0;

import intrinsics.Intrinsics;

import tracing.DebugTracer;

public final class NetworkStateViewHolder extends BaseViewHolder {
    public static final q_2 Companion = new q_2(6, 0);
    /**
     * Never null: it starts as EmptyRetryAction.INSTANCE and is only replaced by a non-null retry,
     * so a state without one keeps the earlier action.
     */
    public Function0 retryAction;

    public NetworkStateViewHolder(View view) {
        super(view);
        retryAction = EmptyRetryAction.INSTANCE;
    }

    @Override
    public final void bind(Object item) {
        if (item instanceof NetworkState) {
            NetworkState networkState = (NetworkState) item;
            Function0 retry = networkState.retry;
            if (retry != null) {
                this.retryAction = retry;
            }
            networkState.toString();
            DebugTracer.trace();
            View itemView = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Any other params type becomes null here, so the cast below cannot fail and b is set
            // only on n2_2 params.
            if (!(layoutParams instanceof n2_2)) {
                layoutParams = null;
            }
            n2_2 spanParams = (n2_2) layoutParams;
            if (spanParams != null) {
                spanParams.b = true;
            }
            View itemView2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
            ViewGroup.LayoutParams layoutParams2 = itemView2.getLayoutParams();
            q1_2 recyclerParams = (q1_2) (layoutParams2 instanceof q1_2 ? layoutParams2 : null);
            if (recyclerParams != null) {
                Resources system = Resources.getSystem();
                Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
                // Resources.getSystem() reports the whole display, not this window, so on a
                // 1080-pixel-wide screen the width becomes 1080.
                recyclerParams.width = system.getDisplayMetrics().widthPixels;
            }
            LottieAnimationView loadingAnimation = (LottieAnimationView) AppComponent.bindNetworkState(this.itemView).loadingAnimation;
            Intrinsics.checkNotNullExpressionValue(loadingAnimation, "loadingAnimation");
            LoadState loadState = networkState.state;
            // 0 is View.VISIBLE and 8 is View.GONE, so SUCCESS or either FAILED state removes the
            // animation from the layout.
            loadingAnimation.setVisibility((loadState == LoadState.RUNNING || loadState == LoadState.RUNNING_INITIAL) ? 0 : 8);
            AppComponent viewErrorMessageBinding = AppComponent.bindNetworkState(this.itemView);
            Button retryButton = (Button) viewErrorMessageBinding.retryButton;
            Intrinsics.checkNotNullExpressionValue(retryButton, "retryButton");
            int retryVisibility = 0;
            if (loadState != LoadState.FAILED && loadState != LoadState.FAILED_INITIAL) {
                retryVisibility = 8;
            }
            retryButton.setVisibility(retryVisibility);
            TextView errorMessage = (TextView) viewErrorMessageBinding.errorMessage;
            Intrinsics.checkNotNullExpressionValue(errorMessage, "errorMessage");
            // This depends only on whether error is null, not on the LoadState, and the text set
            // below is always the generic string.
            errorMessage.setVisibility(networkState.error == null ? 8 : 0);
            View itemView3 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView3, "itemView");
            errorMessage.setText(itemView3.getResources().getText(R.string.gph_error_generic_list_loading));
            ((Button) viewErrorMessageBinding.retryButton).setOnClickListener(new c_2(this, networkState, 2));
        }
    }

    @Override
    public final void onViewRecycled() {
    }
}

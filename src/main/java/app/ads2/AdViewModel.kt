package app.ads2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Base of the app's view models: runs a suspend block on IO in viewModelScope, then a callback on Main.
 * From Java, a block is a Function1<Continuation<? super Unit>, Object> (e.g. `cont -> someSuspendFun(args, cont)`).
 */
open class AdViewModel : ViewModel() {

    companion object {
        /**
         * Passes null as the Function0 loader, so the fetch launcher gets only the block.
         */
        @JvmStatic
        fun loadAd(viewModel: AdViewModel, loader: suspend () -> Unit) {
            viewModel.launchLoad(null, loader)
        }
    }

    fun launchLoad(
        loader: (() -> Unit)?,
        listener: suspend () -> Unit
    ) {
        viewModelScope.launch {
            dispatchFetchLauncher(
                listener,
                loader
            )
        }
    }

    /**
     * Same launch call as launchLoad, but the block's result goes to the second function on Main.
     */
    fun <T> launchShow(
        loader: suspend () -> T,
        listener: ((T) -> Unit)?
    ) {
        viewModelScope.launch {
            dispatchHandlerLauncher(
                loader,
                listener
            )
        }
    }
}

package app.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlefen.iwhats.screens.message_preview.PreviewActivity

/** Hands the fragment the view model its activity built (by Koin, from the intent), so both share one. */
class PreviewViewModelFactory(private val activity: PreviewActivity) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = activity.viewModel as T
}

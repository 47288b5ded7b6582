/*
 * Builds the view holder for a dynamic-text list item. It inflates the layout and sets the loader
 * drawable. It then either gives the back view a rounded, theme-coloured background or hides it,
 * and sets the text view's aspect ratio to match.
 */
package app.gif.ui

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixlefen.iwhats.R

internal class DynamicTextViewHolderFactory(private val showBackground: Boolean) :
    Function2<ViewGroup, AdapterHelper, CallAdapterCallback> {
    override fun invoke(parent: ViewGroup, adapterHelper: AdapterHelper): CallAdapterCallback {
        val binding =
            GphDynamicTextItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.gph_dynamic_text_item, parent, false),
            )
        binding.loader.setBackgroundResource(R.drawable.gph_ic_loader)
        binding.dynamicTextView.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            if (showBackground) {
                val shape = GradientDrawable()
                // The eight values are four (x, y) corner pairs, so every corner is rounded by 60
                // pixels.
                shape.cornerRadii =
                    floatArrayOf(60f, 60f, 60f, 60f, 60f, 60f, 60f, 60f)
                // Without settings, the shape is left with no colour set.
                adapterHelper.settings?.let { settings ->
                    shape.setColor(
                        settings.theme.themeResources(parent.context).backgroundColor,
                    )
                }
                binding.moreByYouBack.background = shape
                // H,2:2 makes the height equal the width; the hidden-background case's H,3:2 makes
                // the height two thirds of the width.
                layoutParams.dimensionRatio = "H,2:2"
            } else {
                binding.moreByYouBack.visibility = View.GONE
                layoutParams.dimensionRatio = "H,3:2"
            }
            // Reassigning the params makes the changed ratio take effect.
            it.layoutParams = layoutParams
        }
        return CallAdapterCallback(binding.root, adapterHelper)
    }
}

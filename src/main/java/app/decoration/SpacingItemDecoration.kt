package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between list items: horizontalSpacing after each item but the last in a row of spanCount
 * items, verticalSpacing below each row but the last.
 */
class SpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        if (position < count - 1) {
            outRect.right = horizontalSpacing
        }
        if (position / spanCount < (count - 1) / spanCount) {
            outRect.bottom = verticalSpacing
        }
    }
}

/*
 * Adds spacing around the cells of a SmartGridRecyclerView in either a fixed-grid mode or a
 * staggered mode, chosen by which constructor runs. Each cell gets half the padding on its left
 * and right sides and the full padding below. Edge columns in lists of fewer than three columns
 * get no outer side padding. In staggered mode, user-profile items get no side padding at all.
 */
package app.gif.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView

internal class GridSpacingItemDecoration : RecyclerView.ItemDecoration {

    private val recyclerView: SmartGridRecyclerView

    // Cell padding in staggered mode, span count in grid mode.
    private val cellPadding: Int
    /**
     * Set once by the constructor; it picks the branch taken in getItemOffsets.
     */
    private val layoutType: Int

    constructor(recyclerView: SmartGridRecyclerView, cellPadding: Int) {
        this.recyclerView = recyclerView
        this.cellPadding = cellPadding
        layoutType = LAYOUT_TYPE_VERTICAL
    }

    constructor(recyclerView: SmartGridRecyclerView) {
        this.recyclerView = recyclerView
        cellPadding = recyclerView.cellPadding
        layoutType = LAYOUT_TYPE_STAG
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        when (layoutType) {
            LAYOUT_TYPE_VERTICAL -> {
                val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val column = layoutParams.spanIndex
                // The Rect set operator takes left, top and right, and the assigned value becomes
                // bottom. With a span count of 2 and padding 8, column 0 gets left 0, right 4 and
                // bottom 8; column 1 gets left 4 and right 0.
                outRect[
                    if (column == 0 && cellPadding < 3) 0 else recyclerView.cellPadding / 2,
                    0,
                    if (column == cellPadding - 1 && cellPadding < 3) 0 else recyclerView.cellPadding / 2,
                ] = recyclerView.cellPadding
            }
            LAYOUT_TYPE_STAG -> {
                // Compares the adapter's view type at this view's position with the user-profile
                // type; a missing adapter counts as not a profile.
                val isUserProfile =
                    parent.adapter != null &&
                        parent.adapter!!.getItemViewType(parent.getChildAdapterPosition(view)) ==
                        ItemTypes.UserProfile.ordinal

                val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                val column = layoutParams.spanIndex
                outRect[
                    if (column == 0 && recyclerView.spanCount < 3 || isUserProfile) {
                        0
                    } else {
                        cellPadding / 2
                    },
                    0,
                    if (column == recyclerView.spanCount - 1 && recyclerView.spanCount < 3 ||
                        isUserProfile
                    ) 0 else cellPadding / 2,
                ] = cellPadding
            }
        }
    }

    private companion object {
        const val LAYOUT_TYPE_VERTICAL = 0
        const val LAYOUT_TYPE_STAG = 1
    }
}

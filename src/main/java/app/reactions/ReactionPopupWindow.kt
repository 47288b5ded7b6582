/*
 * Builds a popup whose content is a horizontal row holding a RecyclerView of reactions followed by
 * a round plus button. All views are created in code in the init block. The adapter is given the
 * popup itself, and the list is submitted only after the row is assembled. Tapping the plus button
 * calls the listener's onReact with null, while picking a reaction is left to the adapter.
 */
package app.reactions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import com.ixlefen.iwhats.R

class ReactionPopupWindow(
    context: Context,
    list: List<Reaction>,
    @JvmField val listener: ReactionListener
) : PopupWindow(context) {

    companion object {
        public  const val DEFAULT_MODE = 0
    }

    init {
        // create container
        val container = LinearLayout(context)
        container.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL
        container.setBackgroundResource( R.drawable.reaction_popup_background )

        // getDimension returns pixels as a float, so toInt truncates, for example 36.75 becomes
        // 36.
        val mPadding = context.resources.getDimension(R.dimen.dp12).toInt()
        container.setPadding(mPadding, mPadding, mPadding, mPadding)

        // create recycler view
        val reactionRecyclerView =
            androidx.recyclerview.widget.RecyclerView(context)
        reactionRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter receives this popup rather than the list, so the list reaches it only
        // through the submitList call at the end of init.
        reactionRecyclerView.adapter = ReactionAdapter(this)
        reactionRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                context.resources.getDimension(R.dimen.dp10).toInt(), 0, 1
            )
        )

        val addButton = ImageButton(context)
        addButton.setImageResource(R.drawable.ic_plus_small)
        addButton.imageTintList = ColorStateList.valueOf(context.resources.getColor(R.color.secondaryLabel,null))
        addButton.setBackgroundResource(R.drawable.shape_corners_capsule)
        addButton.backgroundTintList = ColorStateList.valueOf(context.resources.getColor(R.color.systemGray6,null))
        // Null stands for "add another reaction", so any ReactionListener must accept a null
        // argument.
        addButton.setOnClickListener { listener.onReact(null) }

        // setup popup window
        contentView = container
        width = WRAP_CONTENT
        height = WRAP_CONTENT
        // A focusable popup takes key input away from the window below it, so keys such as back
        // reach the popup first.
        isFocusable = true
        // A transparent drawable is still a background, so only the container's own rounded
        // drawable is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //  add recycler view into popup view
        container.addView(
            reactionRecyclerView,
            ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        )

        // The plus button is fixed to a dp36 square, whatever its image size.
        container.addView(
            addButton,
            ViewGroup.LayoutParams(
                context.resources.getDimension(R.dimen.dp36).toInt(),
                context.resources.getDimension(R.dimen.dp36).toInt()))

        // The cast succeeds because LinearLayout.addView turns plain LayoutParams into
        // LinearLayout.LayoutParams, which extend MarginLayoutParams.
        val buttonParams: ViewGroup.MarginLayoutParams = addButton.layoutParams as ViewGroup.MarginLayoutParams
        buttonParams.marginStart = context.resources.getDimension(R.dimen.dp10).toInt()
        // Setting the params again makes the view request a new layout, so the new start margin
        // takes effect.
        addButton.layoutParams = buttonParams


        // update data
        (reactionRecyclerView.adapter as? ReactionAdapter)?.submitList(list)
    }

}

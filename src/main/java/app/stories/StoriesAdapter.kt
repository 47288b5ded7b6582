/*
 * Shows stories in a RecyclerView, one row per story. Each row has a title built from the app and
 * group names, a formatted update time, a thumbnail or placeholder icon, a new marker and an
 * optional note. setListStories replaces the whole list, and every row uses the same view type and
 * StoryViewHolder.
 */
package app.stories

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.bindings.LayoutStoryItemBinding
import app.model.Story
import com.google.android.material.color.MaterialColors
import com.ixlefen.iwhats.R
import java.util.ArrayList
import java.util.Locale
import dates.DateUtils.formatDateTime

class StoriesAdapter
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var listener: StoriesListener? = null
    @JvmField
    val listStories = ArrayList<Story>()

    // Copies mList into the adapter's own list, so later changes to the caller's list do not alter
    // the rows. notifyDataSetChanged redraws every row because no per-item diff is computed.
    fun setListStories(mList: List<Story>) {
        listStories.clear()
        listStories.addAll(mList)

        notifyDataSetChanged()
    }

    override fun getItemCount() = listStories.size

    override fun getItemViewType(position: Int) = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_story_item, null, false)
        val binding = LayoutStoryItemBinding.bind(view)
        return StoryViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only StoryViewHolder rows are bound; any other holder is left untouched.
        if (holder !is StoryViewHolder) return

        val story = listStories[position]

        //
        // binding
        val binding = holder.binding

        // Title
        val titleTextView = binding.titleTextView
        // For example, appName "CHAT APP" becomes "Chat app"; with groupName "Family" the title is
        // "Chat app: Family", while a null or blank group adds nothing.
        val storyAppName = story.appName
            .lowercase()
            .replaceFirstChar {
                if (it.isLowerCase()) return@replaceFirstChar it.titlecase(Locale.getDefault())
                else it.toString()
            }
        val storyFromName = story.groupName
            ?.let {
                if (!it.isBlank())
                    ": $it"
                else
                    ""
            }
            ?: ""


        titleTextView.setText(storyAppName + storyFromName)

        // SubTitle
        val subTitleTextView = binding.subtitleTextView
        subTitleTextView.setText(formatDateTime(story.updatedAt, holder.itemView.context))


        // Thumbnail
        val storyImageView = holder.imageView
        // Both branches set the scale type, image and tint, because a recycled holder keeps
        // whatever the previous story set. A bitmap is cropped and left untinted; otherwise the
        // bubble icon is centered and tinted with colorOnSurface.
        story.storyBitmap?.let {
            storyImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            storyImageView.setImageBitmap(it)
            storyImageView.imageTintList = null
        } ?: run {
            storyImageView.scaleType = ImageView.ScaleType.CENTER
            storyImageView.setImageResource(R.drawable.ic_text_bubble)

            storyImageView.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    holder.itemView.context,
                    R.attr.colorOnSurface,
                    null
                )
            )
        }


        // isNew
        if (story.isNew)
            binding.newImageView.visibility = View.VISIBLE
        else
            binding.newImageView.visibility = View.GONE


        // Note
        story.note
            ?.takeIf {
                // A null or empty note hides the note view. Setting GONE in this branch matters,
                // since a recycled row may still show an earlier note.
                it.isNotEmpty()
            }
            ?.let {
                binding.noteTextView.setText(it)
                binding.noteTextView.visibility = View.VISIBLE
            }
            ?: run {
                binding.noteTextView.visibility = View.GONE
            }
    }
}

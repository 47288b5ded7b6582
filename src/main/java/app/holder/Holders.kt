package app.holder

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.facebook.imageutils.c_2
import com.vanniktech.emoji.EmojiUtils
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.Corner
import app.model.ColorOption
import com.ixlefen.iwhats.models.ColorType
import com.ixlefen.iwhats.utilities.DisabledEmojiEditText

/** The shared bodies of the bubble rows (app.holders contract): reaction, colour rules, corners. */

/** Shows the caption (the reaction emoji) under the bubble; a blank caption hides it. */
fun DisabledEmojiEditText.showReaction(caption: String?) {
    if (caption.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        setText(caption)
    }
}

/** The first colour rule of that type, or null. */
fun List<ColorOption>.ofType(vararg types: ColorType): ColorOption? =
    firstOrNull { it.getColorType() in types }

/** A corner that joins the row above (the adapter lists TOP_* for that). */
fun Corner.joinsAbove(): Boolean = this == Corner.TOP_LEFT || this == Corner.TOP_RIGHT

fun RecyclerView.ViewHolder.dimen(id: Int): Float = itemView.resources.getDimension(id)

fun Context.dpToPx(dp: Float): Float = c_2.l(this, dp)

/** A text size in dp as the rows apply it. */
fun adjustedTextSize(size: Float): Float = c_2.n(size)

/** The width the view's text needs on one line, with its paddings. */
fun measureWidth(view: TextView): Int =
    view.paint.measureText(view.text?.toString() ?: "").toInt() + view.paddingLeft + view.paddingRight

/** The bounds of the view's text drawn on one line. */
fun measureRect(view: TextView): Rect {
    val text = view.text?.toString() ?: ""
    return Rect().also { view.paint.getTextBounds(text, 0, text.length, it) }
}

/** How many emoji the text holds when it holds nothing else, else 0. */
fun emojiCount(text: String?): Int =
    if (text.isNullOrBlank() || !EmojiUtils.isOnlyEmojis(text)) 0 else EmojiUtils.emojisCount(text)

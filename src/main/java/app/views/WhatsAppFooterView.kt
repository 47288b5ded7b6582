/*
 * Builds a chat footer by inflating its layout into itself and binding the children. Typing text
 * decides which action icons show: the send icon, or the camera and mic icons. Every click goes
 * through onClick. A click on the block view flips its button layout in place, and any other click
 * is passed to the optional listener.
 */
package app.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.db.schema.WhatsAppFooterBinding
import com.facebook.imageutils.c_2
import com.ixlefen.iwhats.R

class WhatsAppFooterView(context: Context) : FrameLayout(context, null), View.OnClickListener {

    /**
     * Set in init only after inflation, because bind needs the inflated children to exist.
     */
    val binding: WhatsAppFooterBinding
    private val typingTextView get() = binding.typingTextView

    /**
     * Gets clicks from the typing field and the footer itself; while null those clicks are
     * dropped, and block view clicks never reach it.
     */
    var listener: View.OnClickListener? = null

    init {
        View.inflate(context, R.layout.layout_whatsapp_footer, this)
        binding = WhatsAppFooterBinding.bind(this)
        // Top padding comes from dp4 and bottom from dp5, with zero on both sides.
        typingTextView.setPaddingDirect(
            0,
            context.resources.getDimension(R.dimen.dp4).toInt(),
            0,
            context.resources.getDimension(R.dimen.dp5).toInt(),
        )
        typingTextView.setOnClickListener(this)
        binding.blockView.setOnClickListener(this)
        // The footer registers itself as well, so clicks on its own area also reach onClick and,
        // from there, the listener.
        setOnClickListener(this)
    }

    fun setTypingText(text: String?) {
        binding.typingTextView.setText(text)
        // Null and "" both show camera and mic with send hidden; any other text, even " ", shows
        // only send.
        if (text.isNullOrEmpty()) {
            binding.sendImageView.isVisible = false
            binding.cameraImageView.isVisible = true
            binding.micImageView.isVisible = true
        } else {
            binding.sendImageView.isVisible = true
            binding.cameraImageView.isVisible = false
            binding.micImageView.isVisible = false
        }
    }

    override fun onClick(view: View?) {
        if (view?.id == binding.blockView.id) {
            // Toggle the block view's buttons between a side-by-side and a stacked layout
            val blockView = binding.blockView
            val blockBinding = blockView.binding
            // The current orientation is the only state, so each click flips it and two clicks
            // restore the start.
            if (blockBinding.buttonLayout.orientation == LinearLayout.HORIZONTAL) {
                blockBinding.buttonLayout.orientation = LinearLayout.VERTICAL
                blockBinding.buttonLayout.updateLayoutParams {
                    height = c_2.l(blockView.context, 106.0f).toInt()
                }
                blockBinding.blockButton.updateLayoutParams {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = c_2.l(blockView.context, 47.0f).toInt()
                }
                blockBinding.addToContactsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = c_2.l(blockView.context, 47.0f).toInt()
                    // Stacked buttons drop the side margin and take a top margin from dp12
                    // instead.
                    marginStart = 0
                    topMargin = blockView.context.resources.getDimension(R.dimen.dp12).toInt()
                }
            } else {
                blockBinding.buttonLayout.orientation = LinearLayout.HORIZONTAL
                blockBinding.buttonLayout.updateLayoutParams {
                    height = c_2.l(blockView.context, 47.0f).toInt()
                }
                // This branch undoes the stacked changes: zero width from R.dimen.zero, full
                // height and a dp10 start margin.
                blockBinding.blockButton.updateLayoutParams<LinearLayout.LayoutParams> {
                    width = blockView.context.resources.getDimension(R.dimen.zero).toInt()
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                blockBinding.addToContactsButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = blockView.context.resources.getDimension(R.dimen.zero).toInt()
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    marginStart = blockView.context.resources.getDimension(R.dimen.dp10).toInt()
                    topMargin = 0
                }
            }
        } else {
            // Any other id, including a null view, is forwarded.
            listener?.onClick(view)
        }
    }
}

/*
 * Acts on a color dialog button click by the action code fixed at construction: 0 confirms, 1
 * opens a color picker preset to the owner's color, and any other code dismisses the owner, which
 * the picker reports back to.
 */
package app.colorpicker

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import app.messagestyle.ColorSelectionListener

import colordialog.ColorPickerBuilder

import zb.TextFormatter

class ActionClickListener(
    private val owner: ColorPickerDialog,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> owner.confirm()
            1 -> {
                val metadata = arrayOf(owner.color, owner.activity)
                // If either the color or the activity is null, the click does nothing;
                // filterNotNull then keeps both, in order, for the destructuring.
                if (metadata.all { it != null }) {
                    val (prevSelectedColor, activity) = metadata.filterNotNull()
                    // open the color picker with the current color preselected
                    val builder = ColorPickerBuilder()
                    builder.color = TextFormatter.parseColor(prevSelectedColor.toString())
                    val dialog = builder.build()
                    dialog.listener = ColorSelectionListener(owner, 1)
                    dialog.show((activity as AppCompatActivity).supportFragmentManager, "color-picker-dialog")
                }
            }

            else -> owner.dismiss()
        }
    }
}

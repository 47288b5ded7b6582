package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** A dialog with one text field holding [text]; OK passes the edited text to [onSubmit]. */
fun Context.showEditTextDialog(text: String, hint: String, title: String, onSubmit: (String) -> Unit) {
    val editText = EditText(this).also { it.setText(text); it.hint = hint }
    AlertDialog.Builder(this).setTitle(title).setView(editText)
        .setPositiveButton(android.R.string.ok) { _, _ -> onSubmit(editText.text.toString()) }
        .setNegativeButton(android.R.string.cancel, null).show()
}

/** A message dialog with a positive and a negative button. */
fun Context.showMyDialog(
    message: String, title: String, textPositive: String, onPositionClickListener: DialogInterface.OnClickListener?,
    textNegative: String, onNegativeClickListener: DialogInterface.OnClickListener?
) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(textPositive, onPositionClickListener)
        .setNegativeButton(textNegative, onNegativeClickListener).show()
}

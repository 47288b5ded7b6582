@file:JvmName("FontResourceLoader")

package com.bumptech.glide

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/** The preview's helpers: a Room flow as LiveData, and its one- and two-button dialogs. */
fun <T> asLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()

/** A dialog with a title (a string id), an optional message and one button that runs [onClick]. */
fun showResourceDialog(context: Context, title: Int, message: String?, button: Int, onClick: DialogInterface.OnClickListener?) {
    AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, onClick).show()
}

/** A dialog with a title, a message, a negative button (that only closes it) and a positive one that runs [onPositive]. */
fun showTwoButtonDialog(
    context: Context, title: String, message: String, negative: String, onNegative: DialogInterface.OnClickListener?,
    positive: String, onPositive: DialogInterface.OnClickListener?
) {
    AlertDialog.Builder(context).setTitle(title).setMessage(message)
        .setNegativeButton(negative, onNegative).setPositiveButton(positive, onPositive).show()
}

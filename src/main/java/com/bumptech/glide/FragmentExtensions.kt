@file:JvmName("FragmentExtensions")

package com.bumptech.glide

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** A two-button confirmation dialog: the positive button runs [onPositive], the negative one only closes it. */
@JvmOverloads
fun Context.showConfirmDialog(
    title: Int,
    message: Int,
    positive: Int,
    onPositive: DialogInterface.OnClickListener,
    negative: Int = android.R.string.cancel,
    onNegative: DialogInterface.OnClickListener? = null,
) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positive, onPositive)
        .setNegativeButton(negative, onNegative)
        .show()
}

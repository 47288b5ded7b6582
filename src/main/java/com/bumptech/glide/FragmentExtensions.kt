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

/**
 * A view model of [viewModelClass] held by the store that [storeProducer] gives (the editor pages
 * pass the host activity's, so they share its view model), made by [factoryProducer]'s factory or
 * else the fragment's default one.
 */
fun <VM : androidx.lifecycle.ViewModel> createViewModelLazy(
    fragment: androidx.fragment.app.Fragment,
    viewModelClass: kotlin.reflect.KClass<VM>,
    storeProducer: () -> androidx.lifecycle.ViewModelStore,
    extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras)?,
    factoryProducer: (() -> androidx.lifecycle.ViewModelProvider.Factory)?,
): androidx.lifecycle.ViewModelLazy<VM> = androidx.lifecycle.ViewModelLazy(
    viewModelClass,
    storeProducer,
    factoryProducer ?: { fragment.defaultViewModelProviderFactory },
    extrasProducer ?: { androidx.lifecycle.viewmodel.CreationExtras.Empty },
)

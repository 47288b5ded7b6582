package app.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import app.model.Story

// PreviewCallback calls LiveData, ListAdapter and view model members by their short compiled names.
internal fun <T> LiveData<T>.d(): T? = value

internal fun <T> MutableLiveData<T>.i(value: T) = postValue(value)

internal fun <T> ListAdapter<T, *>.r(list: List<T>?) = submitList(list)

internal fun PreviewViewModel.launch(loader: (() -> Unit)?, job: suspend () -> Unit) = launchLoad(loader, job)

internal fun <T> PreviewViewModel.load(loader: suspend () -> T, listener: ((T) -> Any?)?) = launchShow(loader) { listener?.invoke(it) }

/** The story's typing text (the footer's), as PreviewFragment names it. */
internal var Story.text: String?
    get() = inputtingText
    set(value) {
        inputtingText = value
    }

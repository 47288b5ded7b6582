/*
 * Hands out positional parameters in order, by requested type, using a cursor that advances on
 * each match and steps back on a mismatch.
 */
package app.di.params

import kotlin.reflect.KClass

open class DefinitionParameters(val _values: List<Any?>) {

    private var currentIndex: Int? = null

    private fun nextIndex() {
        val index = currentIndex
        // The cursor starts at null and moves to 0 on the first call, then stops at the last
        // index, so further matching calls keep returning the last value.
        currentIndex = if (index == null) {
            0
        } else {
            if (index < _values.lastIndex) {
                index + 1
            } else _values.lastIndex
        }
    }

    private fun prevIndex() {
        currentIndex = when (val index = currentIndex) {
            null -> null
            0 -> null
            else -> {
                if (index > 0) {
                    index - 1
                } else 0
            }
        }
    }

    open fun <T> nextValue(clazz: KClass<*>): T? {
        if (_values.isEmpty()) return null

        nextIndex()

        val value = _values[currentIndex!!]

        // A null or wrong-type value steps the cursor back, so the next call retries the same
        // slot; from index 0 it goes back to null.
        return if (value == null || !clazz.isInstance(value)) {
            prevIndex()
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            value as T
        }
    }

    final override fun toString(): String = "DefinitionParameters${_values.toList()}"
}

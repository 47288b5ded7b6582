package app.sequence

import app.sequence.f_2

/**
 * Pulls items lazily. c() gives the first item, b(previous) gives the next one, and null ends the
 * sequence.
 */
class SequenceIterator<T : Any>(private val sequence: f_2<T>) : Iterator<T> {
    // -2 before the first item, -1 for next is unknown, 0 for end, 1 for next is known
    private var state = -2
    private var nextValue: T? = null

    fun computeNext() {
        nextValue = when (state) {
            -2 -> sequence.c()
            else -> sequence.b(nextValue!!)
        }

        // a null value ends the sequence
        state = if (nextValue == null) {
            0
        } else {
            1
        }
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        // Repeated calls do not advance, because state stays 1 until next() runs.
        return state == 1
    }

    override fun next(): T {
        if (state < 0) {
            computeNext()
        }

        // Once the sequence ends, state stays 0, so every later next() throws.
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue as T
        // -1 makes the next call compute the item after the one returned.
        state = -1
        return result
    }
}

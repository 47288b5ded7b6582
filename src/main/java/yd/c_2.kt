/*
 * Holds a coroutine context as a linked chain, where each node has one element and a left context
 * that ends in a single element. Lookups walk left in a loop. Removal rebuilds only the nodes on
 * the path to the removed key. Equality compares chain size and membership, so element order does
 * not matter.
 */
package yd

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class c_2(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is c_2) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folds the left side first, so elements are visited from the innermost outward.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // If this node holds the key, dropping it leaves just the left context.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // The left side has emptied: for example, c_2(a, b) minus b's key yields a alone.
            newLeft === EmptyCoroutineContext -> element
            else -> c_2(element, newLeft)
        }
    }

    // Number of elements in the chain, counting the innermost left one
    private fun size(): Int {
        var cur = this
        // Starts at 2 for this node's element plus the terminal left; for example, c_2(a, c_2(b,
        // c)) returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? c_2 ?: return size
            size++
        }
    }

    // True when every element of this chain is also found in the given context
    private fun containsAll(context: c_2): Boolean {
        var cur = this
        while (true) {
            if (context[cur.element.key] != cur.element) return false
            val next = cur.left
            if (next !is c_2) {
                val last = next as CoroutineContext.Element
                return context[last.key] == last
            }
            cur = next
        }
    }

    override fun equals(other: Any?): Boolean =
        this === other || other is c_2 && other.size() == size() && containsAll(other)

    override fun hashCode() = left.hashCode() + element.hashCode()

    override fun toString() = "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
}

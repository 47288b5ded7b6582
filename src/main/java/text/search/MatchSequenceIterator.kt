/*
 * Splits input.text, from startIndex on, into the ranges lying between successive matches from
 * getNextMatch, ending with the rest of the text. A positive limit caps the number of ranges
 * returned.
 */
package text.search

class MatchSequenceIterator(
    val input: SearchPattern
) : Iterator<IntRange> {

    var currentRange: IntRange? = null
    var nextIndex = 0
    var matchCount = 0
    var searchEnd = input.startIndex.coerceIn(0, input.text.length)
    /**
     * -1 means the next range is not yet computed, 0 means there are no more ranges, and 1 means
     * currentRange is ready; hasNext and next compute lazily on -1.
     */
    var state: Int = -1

    init {
        nextIndex = searchEnd
    }

    fun calculateNext() {
        val index = nextIndex
        if (index < 0) {
            state = 0
            currentRange = null
            return
        }

        val maxCount = input.limit
        // With limit 2, the first call searches (matchCount 1), and the second returns the whole
        // remainder (matchCount 2).
        if (maxCount <= 0 || ++matchCount < maxCount) {
            if (index <= input.text.length) {
                val match = input.getNextMatch(input.text, index)
                if (match != null) {
                    val first = match.first
                    val last = match.second
                    // For "a,b" with a one-character match at 1, this gives 0..0, then searchEnd
                    // is 2, and the next call finds no match and returns 2..2.
                    val found = searchEnd until first
                    currentRange = found
                    searchEnd = first + last
                    // An empty match moves the search one position further
                    nextIndex = searchEnd + if (last == 0) 1 else 0
                } else {
                    currentRange = (searchEnd..input.text.lastIndex)
                    nextIndex = -1
                }
            } else {
                currentRange = (searchEnd..input.text.lastIndex)
                nextIndex = -1
            }
        } else {
            currentRange = (searchEnd..input.text.lastIndex)
            nextIndex = -1
        }

        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val result = currentRange as IntRange
        currentRange = null
        state = -1
        return result
    }
}

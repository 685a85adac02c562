/*
 * Pulls values lazily from a GeneratorSequence. Each value is computed only when hasNext or next
 * finds the state negative, and next only marks it pending again.
 */
package app.sequences

class GeneratorIterator<T : Any>(
    val sequence: GeneratorSequence<T>
) : Iterator<T> {
    /**
     * -2 means nothing fetched yet, -1 means the next value is pending, 0 means exhausted, and 1
     * means nextItem holds a value.
     */
    var nextState: Int = -2
    var nextItem: T? = null

    fun calcNext() {
        // The first value comes from getInitialValue; each later value is getNextValue applied to
        // the previous one. A null result ends the sequence.
        val item = if (nextState == -2) {
            sequence.getInitialValue()
        } else {
            // This runs only from state -1, which next sets right after it hands out a non-null
            // value, so nextItem is set here.
            sequence.getNextValue(nextItem!!)
        }
        nextItem = item
        nextState = if (item == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        // State 0 is never left, so once a null has ended the sequence the generators are not
        // called again.
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): T {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = nextItem as T
        // Marking the value pending instead of computing the next one now keeps getNextValue from
        // running until a caller asks.
        nextState = -1
        return result
    }
}

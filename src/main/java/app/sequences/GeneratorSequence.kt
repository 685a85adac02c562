/*
 * Each iterator() call builds a fresh GeneratorIterator, so every pass starts again from
 * getInitialValue.
 */
package app.sequences

/**
 * A generated sequence: getInitialValue gives the first value and getNextValue the next from the
 * previous one; a null ends it.
 */
class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratorIterator(this)
}

package j3

/**
 * A generated sequence: b gives the first value and c the next from the previous one; a null
 * ends it.
 */
class c_2<T : Any>(
    val b: () -> T?,
    val c: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = d_2(this)
}

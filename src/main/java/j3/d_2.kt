package j3

class d_2<T : Any>(
    val c: c_2<T>
) : Iterator<T> {
    /**
     * -2 means nothing fetched yet, -1 means the next value is pending, 0 means exhausted, and 1
     * means a holds a value.
     */
    var b: Int = -2
    var a: T? = null

    @Suppress("UNCHECKED_CAST")
    fun a() {
        // The first value comes from c.b; each later value is c.c applied to the previous one. A
        // null result ends the sequence.
        val o = if (b == -2) {
            (c.b as () -> T?).invoke()
        } else {
            (c.c as (T) -> T?).invoke(a!!)
        }
        a = o
        b = if (o == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (b < 0) a()
        return b == 1
    }

    override fun next(): T {
        if (b < 0) a()
        if (b == 0) throw NoSuchElementException()
        @Suppress("UNCHECKED_CAST")
        val result = a as T
        b = -1
        return result
    }
}

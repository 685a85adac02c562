/*
 * Tests GeneratorSequence, which is built from a seed function and a next-value function. Values
 * come out until the function returns null, hasNext can be called twice without advancing, next
 * past the end throws, and a null seed yields nothing.
 */
package app.sequences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SequenceTest {
    @Test
    fun yieldsEachValueUntilTheNextIsNull() {
        // Starting from 1, doubling gives 2 and then 4; at 4 the function returns null, so the
        // sequence ends with three values.
        val sequence = GeneratorSequence({ 1 }, { if (it < 4) it * 2 else null })
        assertEquals(listOf(1, 2, 4), sequence.toList())

        val iterator = sequence.iterator()
        assertTrue(iterator.hasNext())
        assertTrue(iterator.hasNext())
        assertEquals(1, iterator.next())
        assertEquals(2, iterator.next())
        assertEquals(4, iterator.next())
        assertFalse(iterator.hasNext())
        try {
            iterator.next()
            throw AssertionError("next past the end must throw")
        } catch (expected: NoSuchElementException) {
        }
    }

    @Test
    fun aNullSeedGivesAnEmptySequence() {
        assertEquals(emptyList<Int>(), GeneratorSequence<Int>({ null }, { it + 1 }).toList())
    }
}

package l3

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JobNodeTest {
    private class Node(job: a0_2) : W_2() {
        init { this.job = job }
        override fun j(): Boolean = false
        override fun k(cause: Throwable?) {}
    }

    @Test
    fun aJobWhoseStateIsTheNodeReturnsToEmptyActive() {
        val job = a0_2()
        val node = Node(job)
        a0_2.a.set(job, node)
        node.dispose()
        assertSame(w_2.j, a0_2.a.get(job))
    }

    @Test
    fun aNodeInTheJobsListIsUnlinked() {
        val job = a0_2()
        val list = c0_2()
        val first = Node(job)
        val second = Node(job)
        // The ring list -> first -> second -> list.
        for ((node, next) in listOf(list to first, first to second, second to list)) {
            q3.k_2.a.set(node, next)
            q3.k_2.b.set(next, node)
        }
        a0_2.a.set(job, list)

        first.dispose()

        assertSame(second, q3.k_2.a.get(list))
        assertSame(list, q3.k_2.b.get(second))
        assertTrue(q3.k_2.a.get(first) is q3.q_2)
        assertSame(list, a0_2.a.get(job))
        // A second dispose finds the node already removed.
        first.dispose()
        assertSame(second, q3.k_2.a.get(list))
    }

    @Test
    fun anotherNodesStateIsLeftAlone() {
        val job = a0_2()
        val other = Node(job)
        a0_2.a.set(job, other)
        Node(job).dispose()
        assertSame(other, a0_2.a.get(job))
    }
}

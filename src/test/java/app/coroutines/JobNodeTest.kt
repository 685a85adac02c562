/*
 * Checks JobNode.dispose against the job's state. A node that is the state itself is swapped back
 * to EMPTY_ACTIVE, a node inside a NodeList is unlinked from its ring, and a state that is another
 * node is left alone. Each shape is set up by writing STATE, NEXT and PREV directly.
 */
package app.coroutines

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class JobNodeTest {
    private class Node(job: JobSupport) : JobNode() {
        init { this.job = job }
        override fun j(): Boolean = false
        override fun k(cause: Throwable?) {}
    }

    @Test
    fun aJobWhoseStateIsTheNodeReturnsToEmptyActive() {
        val job = JobSupport()
        val node = Node(job)
        JobSupport.STATE.set(job, node)
        node.dispose()
        assertSame(Coroutines.EMPTY_ACTIVE, JobSupport.STATE.get(job))
    }

    @Test
    fun aNodeInTheJobsListIsUnlinked() {
        val job = JobSupport()
        val list = NodeList()
        val first = Node(job)
        val second = Node(job)
        // The ring list -> first -> second -> list.
        for ((node, next) in listOf(list to first, first to second, second to list)) {
            LockFreeLinkedListNode.NEXT.set(node, next)
            LockFreeLinkedListNode.PREV.set(next, node)
        }
        JobSupport.STATE.set(job, list)

        first.dispose()

        assertSame(second, LockFreeLinkedListNode.NEXT.get(list))
        assertSame(list, LockFreeLinkedListNode.PREV.get(second))
        // The removed node's NEXT now holds a Removed marker, and the list is still the job's
        // state.
        assertTrue(LockFreeLinkedListNode.NEXT.get(first) is Removed)
        assertSame(list, JobSupport.STATE.get(job))
        // A second dispose finds the node already removed.
        first.dispose()
        assertSame(second, LockFreeLinkedListNode.NEXT.get(list))
    }

    @Test
    fun anotherNodesStateIsLeftAlone() {
        val job = JobSupport()
        val other = Node(job)
        JobSupport.STATE.set(job, other)
        Node(job).dispose()
        assertSame(other, JobSupport.STATE.get(job))
    }
}

/*
 * A list head that always reports active and returns itself as its node list.
 */
package app.coroutines

/**
 * The list of nodes an active job holds once it has more than one; it is its own list head.
 */
class NodeList : LockFreeLinkedListNode(), Incomplete {
    override fun isActive(): Boolean = true

    override fun nodeList(): NodeList = this
}

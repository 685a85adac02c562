package app.coroutines

/**
 * Marks a node removed: it replaces the node's next link and wraps the next node ref.
 */
class Removed(@JvmField val ref: LockFreeLinkedListNode)

/*
 * The common view of unfinished job states, queried by isActive and walked through nodeList.
 */
package app.coroutines

/**
 * A job state that is not yet complete: isActive() tells whether it is active, nodeList() its node
 * list, if any.
 */
interface Incomplete {
    fun isActive(): Boolean

    fun nodeList(): NodeList?
}
